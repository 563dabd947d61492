/*
 * Holds one voucher from a purchase summary, as VoucherPurchaseSummary lists it: brand, number,
 * status, value, expiry, purchase count and the amounts paid. Unlike GiftVoucher2, the value and
 * paid amounts are kept as Strings exactly as they arrive. Any caller that adds or compares them
 * must parse them first and deal with null or non-numeric text. voucherMap is the only field
 * without @Expose and is set only through its setter.
 */
package giftvoucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class PurchasedVoucher implements Serializable {

    /**
     * A fixed id keeps stored instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 918821725610532935L;
    @Expose
    @SerializedName("bookingDate")
    private long bookingDate;
    @Expose
    @SerializedName("brandLogoUrl")
    private String brandLogoUrl;
    @Expose
    @SerializedName("brandName")
    private String brandName;
    @Expose
    @SerializedName("cashPaidForVoucher")
    private String cashPaidForVoucher;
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
    @SerializedName("eCashPaidForVoucher")
    private String eCashPaidForVoucher;
    @Expose
    @SerializedName("expiryDate")
    private long expiryDate;
    @Expose
    @SerializedName("gstPaidForVoucher")
    private String gstPaidForVoucher;
    @Expose
    @SerializedName("handlingChargesPaidForVoucher")
    private String handlingChargesPaidForVoucher;
    private Map<String, GiftVoucher2> voucherMap;
    @Expose
    @SerializedName("voucherNo")
    private String voucherNo;
    @Expose
    @SerializedName("voucherStatus")
    private String voucherStatus;
    @Expose
    @SerializedName("voucherValue")
    private String voucherValue;
    @Expose
    @SerializedName("purchaseCount")
    private int purchaseCount;

    public void setGstPaidForVoucher(String gstPaidForVoucher) {
        this.gstPaidForVoucher = gstPaidForVoucher;
    }
    public void setHandlingChargesPaidForVoucher(String handlingChargesPaidForVoucher) {
        this.handlingChargesPaidForVoucher = handlingChargesPaidForVoucher;
    }
    public void setVoucherMap(Map<String, GiftVoucher2> voucherMap) {
        this.voucherMap = voucherMap;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherValue(String voucherValue) {
        this.voucherValue = voucherValue;
    }

    public long getBookingDate() {
        return bookingDate;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCashPaidForVoucher() {
        return cashPaidForVoucher;
    }

    public String getCategory() {
        return category;
    }

    public String getConfirmationNo() {
        return confirmationNo;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public String getDescription() {
        return description;
    }

    public String getECashPaidForVoucher() {
        return eCashPaidForVoucher;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public String getGstPaidForVoucher() {
        return gstPaidForVoucher;
    }

    public String getHandlingChargesPaidForVoucher() {
        return handlingChargesPaidForVoucher;
    }

    public Map<String, GiftVoucher2> getVoucherMap() {
        return voucherMap;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public String getVoucherValue() {
        return voucherValue;
    }

    public void setBookingDate(long bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCashPaidForVoucher(String cashPaidForVoucher) {
        this.cashPaidForVoucher = cashPaidForVoucher;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConfirmationNo(String confirmationNo) {
        this.confirmationNo = confirmationNo;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setECashPaidForVoucher(String eCashPaidForVoucher) {
        this.eCashPaidForVoucher = eCashPaidForVoucher;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }
}
