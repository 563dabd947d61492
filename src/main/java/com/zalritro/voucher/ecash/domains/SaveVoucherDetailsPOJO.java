/*
 * Holds the payment breakdown of a voucher purchase as plain fields that Gson maps to and from the
 * JSON keys named in @SerializedName, plus a list of purchased vouchers and one extra URL string.
 * Getters and setters only read and write the fields, with no checks or derived values.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveVoucherDetailsPOJO {

    /**
     * The amounts are floats, so a JSON key that is absent leaves 0.0f, and values with many
     * decimal digits are kept only to float precision.
     */
    @SerializedName("grossCashTobePaid")
    @Expose
    private float grossCashTobePaid;
    /**
     * This stays null rather than empty when the JSON has no purchasedVouchers key, so callers
     * must check it before iterating.
     */
    @SerializedName("purchasedVouchers")
    @Expose
    private List<PurchasedVoucher> purchasedVouchers = null;
    @SerializedName("totalCashToBePaid")
    @Expose
    private float totalCashToBePaid;
    @SerializedName("totalECashToBePaid")
    @Expose
    private float totalECashToBePaid;
    @SerializedName("totalGstToBePaid")
    @Expose
    private float totalGstToBePaid;
    @SerializedName("totalHandlingChargesTobePaid")
    @Expose
    private float totalHandlingChargesTobePaid;
    private String rUrl;

    public float getGrossCashTobePaid() {
        return grossCashTobePaid;
    }

    public List<PurchasedVoucher> getPurchasedVouchers() {
        return purchasedVouchers;
    }

    public float getTotalCashToBePaid() {
        return totalCashToBePaid;
    }

    public float getTotalECashToBePaid() {
        return totalECashToBePaid;
    }

    public float getTotalGstToBePaid() {
        return totalGstToBePaid;
    }

    public float getTotalHandlingChargesTobePaid() {
        return totalHandlingChargesTobePaid;
    }

    public String getrUrl() {
        return rUrl;
    }

    public void setGrossCashTobePaid(float grossCashTobePaid) {
        this.grossCashTobePaid = grossCashTobePaid;
    }

    public void setPurchasedVouchers(List<PurchasedVoucher> purchasedVouchers) {
        this.purchasedVouchers = purchasedVouchers;
    }

    public void setTotalCashToBePaid(float totalCashToBePaid) {
        this.totalCashToBePaid = totalCashToBePaid;
    }

    public void setTotalECashToBePaid(float totalECashToBePaid) {
        this.totalECashToBePaid = totalECashToBePaid;
    }

    public void setTotalGstToBePaid(float totalGstToBePaid) {
        this.totalGstToBePaid = totalGstToBePaid;
    }

    public void setTotalHandlingChargesTobePaid(float totalHandlingChargesTobePaid) {
        this.totalHandlingChargesTobePaid = totalHandlingChargesTobePaid;
    }

    public void setrUrl(String rUrl) {
        this.rUrl = rUrl;
    }


}
