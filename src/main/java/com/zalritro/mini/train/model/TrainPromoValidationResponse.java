/*
 * Holds the result of validating a promo code. It has parallel ecash and cash groups, each with a
 * value, a message list and a discount, plus status, context, auth code and message fields. All
 * amounts are strings, so arithmetic needs parsing first.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class TrainPromoValidationResponse extends ResponseContainer {
    public String success;
    /**
     * Gson binds ecashValue to the key "ecash" and cashValue to "cash"; the remaining fields use
     * their own names as keys.
     */
    @SerializedName("ecash")
    public String ecashValue;
    public List<String> ecashMsg;
    public String ecashDiscount;
    @SerializedName("cash")
    public String cashValue;
    public List<String> cashMsg;
    public String cashDiscount;
    public String promoContext;
    public String authCode;
    public String discnt;
    public String ecashdiscnt;
    public String msg;

    /**
     * Lists print through their own toString, and a null list shows as null.
     */
    @Override
    public String toString() {
        return "TrainPromoValidationResponse{" +
               "success='" + success + '\'' +
               ", ecashValue='" + ecashValue + '\'' +
               ", ecashMsg=" + ecashMsg +
               ", ecashDiscount='" + ecashDiscount + '\'' +
               ", cashValue='" + cashValue + '\'' +
               ", cashMsg=" + cashMsg +
               ", cashDiscount='" + cashDiscount + '\'' +
               ", promoContext='" + promoContext + '\'' +
               ", authCode='" + authCode + '\'' +
               ", discnt='" + discnt + '\'' +
               ", ecashdiscnt='" + ecashdiscnt + '\'' +
               ", msg='" + msg + '\'' +
               '}';
    }
}
