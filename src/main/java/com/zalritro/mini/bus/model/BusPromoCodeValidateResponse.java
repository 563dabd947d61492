/*
 * Reply to a promo code check, built on ResponseContainer. It carries the success flag, status,
 * promo id, the cash and eCash discount values with their display messages, and a failure message.
 */
package com.zalritro.mini.bus.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class BusPromoCodeValidateResponse extends ResponseContainer {

    /**
     * Every field is a string, flags included, so success and status must be compared as text.
     */
    public String success;
    public String cashValue;
    public String promoId;
    public String cashMsg1;
    public String status;
    public String ecashDiscount;
    public String ecashMsg1;
    public String ecashValue;
    public String failureMsg;
    public String cashDiscount;

    @Override
    public String toString() {
        return "BusPromoCodeValidateResponse{" +
                "success='" + success + '\'' +
                ", cashValue='" + cashValue + '\'' +
                ", promoId='" + promoId + '\'' +
                ", cashMsg1='" + cashMsg1 + '\'' +
                ", status='" + status + '\'' +
                ", ecashDiscount='" + ecashDiscount + '\'' +
                ", ecashMsg1='" + ecashMsg1 + '\'' +
                ", ecashValue='" + ecashValue + '\'' +
                ", failureMsg='" + failureMsg + '\'' +
                '}';
    }
}
