/*
 * Carries a promo outcome as five strings, including the discount, and is Serializable so it can
 * sit inside ReviewItinerary as promoDetails.
 */
package com.zalritro.mini.train.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class TrainPromoDetailResponse extends ResponseContainer implements Serializable {
    public String status;
    public String message;
    public String discount;
    public String promoType;
    public String promoCode;

}
