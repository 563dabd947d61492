/*
 * Holds the amounts and counts for one voucher purchase as Gson reads them from JSON: cash,
 * e-cash, GST and handling charges to be paid, the voucher value, and the purchase and
 * availability counts, identified by productCode and vendorName. Every field carries @Expose and
 * @SerializedName, so each one is still read and written under an expose-only Gson. Nothing here
 * sums or checks the amounts.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchasedVoucher {
    @Expose
    @SerializedName("cashToBePaid")
    private float cashToBePaid;

    /**
     * This class reads the key "purchaseCount" into an int, while GiftVoucher reads
     * "purcahseCount" into a float; each class matches only its own spelling.
     */
    @Expose
    @SerializedName( "purchaseCount")
    private int purchaseCount;

    @Expose
    @SerializedName("vendorName")
    private String vendorName;

    @Expose
    @SerializedName("voucherCashValue")
    private float voucherCashValue;

    @Expose
    @SerializedName("eCashToBePaid")
    private float eCashToBePaid;

    @Expose
    @SerializedName("gstToBePaid")
    private float gstToBePaid;

    /**
     * The key spells "Tobe" with a lower-case b, and the accessors keep that spelling.
     */
    @Expose
    @SerializedName("handlingChargesTobePaid")
    private float handlingChargesTobePaid;

    /**
     * This field is a float although it holds a count, so a fractional value from the server is
     * stored as sent.
     */
    @Expose
    @SerializedName("availabilityCount")
    private float availabilityCount;

    @Expose
    @SerializedName("productCode")
    private String productCode;

    public String getProductCode() {
        return productCode;
    }

    public float getCashToBePaid() {
        return cashToBePaid;
    }



    public int getPurchaseCount() {
        return purchaseCount;
    }

    public String getVendorName() {
        return vendorName;
    }

    public float getVoucherCashValue() {
        return voucherCashValue;
    }

    public float getECashToBePaid() {
        return eCashToBePaid;
    }

    public float getAvailabilityCount() {
        return availabilityCount;
    }

    public float getGstToBePaid() {
        return gstToBePaid;
    }

    public float getHandlingChargesTobePaid() {
        return handlingChargesTobePaid;
    }

    public void setAvailabilityCount(float availabilityCount) {
        this.availabilityCount = availabilityCount;
    }

    public void setCashToBePaid(float cashToBePaid) {
        this.cashToBePaid = cashToBePaid;
    }

    public void setECashToBePaid(float eCashToBePaid) {
        this.eCashToBePaid = eCashToBePaid;
    }

    public void setGstToBePaid(float gstToBePaid) {
        this.gstToBePaid = gstToBePaid;
    }

    public void setHandlingChargesTobePaid(float handlingChargesTobePaid) {
        this.handlingChargesTobePaid = handlingChargesTobePaid;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVoucherCashValue(float voucherCashValue) {
        this.voucherCashValue = voucherCashValue;
    }
}
