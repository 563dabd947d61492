/*
 * Holds the payment side of a confirmed booking: the discount, the add-on list, the fare breakup,
 * wallet details and a set of amounts. Every amount is a string except serviceTax, so callers
 * parse amounts before adding or comparing them. The nested objects come from keys
 * discountDetails, addonDetails, breakup and eWalletDetails.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BusConfirmBookingPaymentDetail implements Serializable {
    @SerializedName("discountDetails")
    public BusConfirmBookingDiscount busConfirmBookingDiscount;

    public String totalDiscountAmount;
    public String pgAmount;
    public String totalFare;

    @SerializedName("addonDetails")
    public List<BusConfirmBookingAddon> busConfirmBookingAddonList;

    @SerializedName("breakup")
    public BusConfirmBookingBreakupResponse busConfirmBookingBreakupResponse;

    @SerializedName("transId")
    public String paymentTransId;

    /**
     * Unlike the amounts around it, this is a double read from key sTax; if the key is missing it
     * stays 0.0 instead of null.
     */
    @SerializedName("sTax")
    public double serviceTax;
    public String paymentMode;
    public String eCashEarn;
    public String paidAmount;
    public String addOnsAmount;

    @SerializedName("eWalletDetails")
    public BusEWalletDetails busEWalletDetails;
}
