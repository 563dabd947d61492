/*
 * Holds one gift voucher with Gson mapping for its JSON names: brand, number, value, expiry and
 * the cash, eCash, GST and handling amounts paid. Some fields have two sets of accessors, vendor,
 * product and cost names beside the booking names. Both sets read and write the same fields, so
 * the last setter called wins. Fields without @Expose are left out when Gson is set to honour only
 * @Expose, and they exist only on the client side.
 */
package giftvoucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class GiftVoucher2 implements Serializable {
    @Expose
    @SerializedName("bookingCreator")
    private String bookingCreator;
    @Expose
    @SerializedName("bookingDate")
    private long bookingDate;
    @Expose
    @SerializedName("brandLogoUrl")
    private String brandLogoUrl;
    /**
     * Amounts are floats, so sums of many vouchers may carry small rounding errors.
     */
    @Expose
    @SerializedName("cashPaid")
    private float cashPaid;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("confirmationNo")
    private String confirmationNo;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("ecashPaid")
    private float ecashPaid;
    @Expose
    @SerializedName("grossCashPaid")
    private float grossCashPaid;
    @Expose
    @SerializedName("gstPaid")
    private float gstPaid;
    @Expose
    @SerializedName("handlingChargesPaid")
    private float handlingChargesPaid;
    @Expose
    @SerializedName("expiryDate")
    private long expiryDate;
    private String remarks;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("voucherBrand")
    private String voucherBrand;
    private Map<String, GiftVoucher2> voucherMap;
    @Expose
    @SerializedName("voucherNo")
    private String voucherNo;
    @Expose
    @SerializedName("voucherValue")
    private float voucherValue;
    private int count;
    @Expose
    @SerializedName("productTermsAndConditions")
    private String productTermsAndConditions;
    /**
     * Set only through setLastUpdated, with no JSON key.
     */
    private long lastUpdated;
    private String notes;

    public void setProductTermsAndConditions(String productTermsAndConditions) {
        this.productTermsAndConditions = productTermsAndConditions;
    }
    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public void setVoucherBrand(String voucherBrand) {
        this.voucherBrand = voucherBrand;
    }
    public void setVoucherMap(Map<String, GiftVoucher2> voucherMap) {
        this.voucherMap = voucherMap;
    }
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
    public void setVoucherValue(float voucherValue) {
        this.voucherValue = voucherValue;
    }

    public void setEcashPaid(float ecashPaid) {
        this.ecashPaid = ecashPaid;

    }

    public long getBookingDate() {
        return bookingDate;
    }

    public String getNotes() {
        return notes;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public float getCashPaid() {
        return cashPaid;
    }

    public int getCount() {
        return count;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public float getGrossCashPaid() {
        return grossCashPaid;
    }

    public float getGstPaid() {
        return gstPaid;
    }

    public float getHandlingChargesPaid() {
        return handlingChargesPaid;
    }

    public String getProductTermsAndConditions() {
        return productTermsAndConditions;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVoucherBrand() {
        return voucherBrand;
    }

    public Map<String, GiftVoucher2> getVoucherMap() {
        return voucherMap;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public float getVoucherValue() {
        return voucherValue;
    }

    public float getEcashPaid() {
        return ecashPaid;
    }

    public void setBookingDate(long bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public void setCashPaid(float cashPaid) {
        this.cashPaid = cashPaid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGrossCashPaid(float grossCashPaid) {
        this.grossCashPaid = grossCashPaid;
    }

    public void setGstPaid(float gstPaid) {
        this.gstPaid = gstPaid;
    }

    public void setHandlingChargesPaid(float handlingChargesPaid) {
        this.handlingChargesPaid = handlingChargesPaid;
    }

    /*
     * The shopping-coupon cart (VoucherSearchResultsActivity) fills a GiftVoucher2 per unit under
     * the search answer's names; they are the same amounts the booked vouchers carry, so
     * VoucherUtils.getGroupByVoucherDetails groups the cart by product code (voucherNo) and adds up
     * its eCash, cash, GST and handling like booked vouchers.
     */

    public void setVendorLogoUrl(String vendorLogoUrl) {
        // Writes brandLogoUrl, so getBrandLogoUrl returns this vendor logo.
        this.brandLogoUrl = vendorLogoUrl;
    }

    public void setVendorName(String vendorName) {
        this.voucherBrand = vendorName;
    }

    public void setProductCode(String productCode) {
        // The product code is stored as voucherNo, so getVoucherNo returns it afterwards.
        this.voucherNo = productCode;
    }

    public void setExpiryDateMillis(long expiryDateMillis) {
        this.expiryDate = expiryDateMillis;
    }

    public void setQuantity(int quantity) {
        // Shares count with setCount, so getCount returns this quantity.
        this.count = quantity;
    }

    /** One unit's cash, handling and GST together: the cash the user pays for it. */
    public void setTotalPrice(float totalPrice) {
        // No getter uses the total-price name; getGrossCashPaid returns it.
        this.grossCashPaid = totalPrice;
    }

    /**
     * Same value as getCashPaid.
     */
    public float getCashCost() {
        return cashPaid;
    }

    public void setCashCost(float cashCost) {
        this.cashPaid = cashCost;
    }

    /**
     * Same value as getEcashPaid.
     */
    public float getECashCost() {
        return ecashPaid;
    }

    public void setECashCost(float eCashCost) {
        this.ecashPaid = eCashCost;
    }

    /**
     * Same value as getGstPaid.
     */
    public float getGstValue() {
        return gstPaid;
    }

    public void setGstValue(float gstValue) {
        this.gstPaid = gstValue;
    }

    /**
     * Same value as getHandlingChargesPaid.
     */
    public float getHandlingCharges() {
        return handlingChargesPaid;
    }

    public void setHandlingCharges(float handlingCharges) {
        this.handlingChargesPaid = handlingCharges;
    }

}
