/*
 * Describes one gift voucher product as sent by the server, with its costs, tax, vendor, time
 * stamps and purchase limits filled by Gson from the annotated fields. Alongside these it keeps
 * client-side state: cartCount and the sold-out and disable flags, which carry no JSON key and are
 * changed through their setters or, for isSoldOut, directly from within the package. No method
 * computes anything; each accessor reads or writes one field.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftVoucher {
    @Expose
    @SerializedName("productCode")
    private String productCode;

    /**
     * Amounts are float, which keeps about seven significant digits: 1234567.89 is held as
     * 1234567.875, so any total built from these fields carries that rounding.
     */
    @Expose
    @SerializedName("voucherCashValue")
    private float voucherCashValue;

    @Expose
    @SerializedName("productCashCost")
    private float productCashCost;

    @Expose
    @SerializedName("productECashCost")
    private float productECashCost;

    @Expose
    @SerializedName("yatraCostPaid")
    private float yatraCostPaid;

    @Expose
    @SerializedName("yatraTaxesPaid")
    private float yatraTaxesPaid;

    @Expose
    @SerializedName("gstType")
    private String gstType;

    @Expose
    @SerializedName("gstValue")
    private float gstValue;

    @Expose
    @SerializedName("productHandlingCharges")
    private float productHandlingCharges;

    @Expose
    @SerializedName("vendorName")
    private String vendorName;

    @Expose
    @SerializedName("vendorLogoUrl")
    private String vendorLogoUrl;

    /**
     * Millisecond values need a long; an int tops out at 2147483647, which is only about 24.8 days
     * of milliseconds.
     */
    @Expose
    @SerializedName("createdDateMillis")
    private long createdDateMillis;

    @Expose
    @SerializedName("expiryDateMillis")
    private long expiryDateMillis;

    @Expose
    @SerializedName("updateDateMillis")
    private long updateDateMillis;

    @Expose
    @SerializedName("productTermsAndConditions")
    private String productTermsAndConditions;

    @Expose
    @SerializedName("productCategory")
    private String productCategory;

    /**
     * This limit is an int while purcahseCount below is a float, so comparing the two promotes
     * this value to float.
     */
    @Expose
    @SerializedName("purchaseRestriction")
    private int purchaseRestriction;

    /**
     * The key is spelled "purcahseCount" and Gson matches it exactly. The field starts at 0 and
     * keeps that value when the key is absent, because the implicit no-arg constructor runs the
     * initializer before Gson sets any fields.
     */
    @Expose
    @SerializedName("purcahseCount")
    private float purcahseCount=0;

    private int cartCount=0;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * This field is package-private and starts as true, so a voucher reads as sold out until
     * setSoldOut(false) is called or code in this package assigns the field.
     */
    boolean isSoldOut=true;
    private boolean isDisableAdd=false;
    private boolean isDisablePlus=false;

    public float getPurcahseCount() {
        return purcahseCount;
    }

    public void setPurcahseCount(float purcahseCount) {
        this.purcahseCount = purcahseCount;
    }
    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }



    public String getProductCode() {
        return productCode;
    }

    public float getProductCashCost() {
        return productCashCost;
    }

    public float getProductECashCost() {
        return productECashCost;
    }

    public float getProductHandlingCharges() {
        return productHandlingCharges;
    }

    public String getProductTermsAndConditions() {
        return productTermsAndConditions;
    }

    public String getVendorLogoUrl() {
        return vendorLogoUrl;
    }

    public String getVendorName() {
        return vendorName;
    }

    public float getVoucherCashValue() {
        return voucherCashValue;
    }

    public float getYatraCostPaid() {
        return yatraCostPaid;
    }

    public float getYatraTaxesPaid() {
        return yatraTaxesPaid;
    }

    public float getGstValue() {
        return gstValue;
    }

    public String getGstType() {
        return gstType;
    }

    public long getCreatedDateMillis() {
        return createdDateMillis;
    }

    public long getExpiryDateMillis() {
        return expiryDateMillis;
    }

    public long getUpdateDateMillis() {
        return updateDateMillis;
    }

    public void setCreatedDateMillis(long createdDateMillis) {
        this.createdDateMillis = createdDateMillis;
    }

    public void setExpiryDateMillis(long expiryDateMillis) {
        this.expiryDateMillis = expiryDateMillis;
    }

    public void setGstType(String gstType) {
        this.gstType = gstType;
    }

    public void setGstValue(float gstValue) {
        this.gstValue = gstValue;
    }

    public void setProductCashCost(float productCashCost) {
        this.productCashCost = productCashCost;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductECashCost(float productECashCost) {
        this.productECashCost = productECashCost;
    }

    public void setProductHandlingCharges(float productHandlingCharges) {
        this.productHandlingCharges = productHandlingCharges;
    }

    public void setProductTermsAndConditions(String productTermsAndConditions) {
        this.productTermsAndConditions = productTermsAndConditions;
    }

    public void setUpdateDateMillis(long updateDateMillis) {
        this.updateDateMillis = updateDateMillis;
    }

    public void setVendorLogoUrl(String vendorLogoUrl) {
        this.vendorLogoUrl = vendorLogoUrl;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVoucherCashValue(float voucherCashValue) {
        this.voucherCashValue = voucherCashValue;
    }

    public void setYatraCostPaid(float yatraCostPaid) {
        this.yatraCostPaid = yatraCostPaid;
    }

    public void setYatraTaxesPaid(float yatraTaxesPaid) {
        this.yatraTaxesPaid = yatraTaxesPaid;
    }

    public int getPurchaseRestriction() {
        return purchaseRestriction;
    }

    public void setPurchaseRestriction(int purchaseRestriction) {
        this.purchaseRestriction = purchaseRestriction;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }


    public boolean isDisableAdd() {
        return isDisableAdd;
    }

    public void setDisableAdd(boolean disableAdd) {
        isDisableAdd = disableAdd;
    }

    public boolean isDisablePlus() {
        return isDisablePlus;
    }

    public void setDisablePlus(boolean disablePlus) {
        isDisablePlus = disablePlus;
    }
}
