/*
 * Holds the response that summarises one voucher purchase: the booking id, purchase time, super
 * PNR, each PurchasedVoucher and the totals of cash, eCash, GST, handling charges and gross cash
 * paid. Like PurchasedVoucher, all amounts stay as the text the server sends. It extends
 * ResponseContainer, so it also carries the fields that class adds.
 */
package giftvoucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoucherPurchaseSummary extends ResponseContainer implements Serializable {

    @Expose
    @SerializedName("moBookingId")
    private String bookingId;
    @Expose
    @SerializedName("purchasedDate")
    private long purchasedDate;
    @Expose
    @SerializedName("purchasedVouchers")
    private List<PurchasedVoucher> purchasedVouchers = new ArrayList<PurchasedVoucher>();
    @Expose
    @SerializedName("superPnr")
    private String superPnr;
    @Expose
    @SerializedName("totalCashPaid")
    private String totalCashPaid;
    @Expose
    @SerializedName("totalECashPaid")
    private String totalEcashPaid;
    @Expose
    @SerializedName("totalGstPaid")
    private String totalGst;
    @Expose
    @SerializedName("totalHandlingChargesPaid")
    private String totalHandlingCharges;
    @Expose
    @SerializedName("grossCashPaid")
    private String grossCashPaid;

    public String getGrossCashPaid() {
        return grossCashPaid;
    }

    public String getBookingId() {
        return bookingId;
    }

    public long getPurchasedDate() {
        return purchasedDate;
    }

    public List<PurchasedVoucher> getPurchasedVouchers() {
        return purchasedVouchers;
    }

    public String getSuperPnr() {
        return superPnr;
    }

    public String getTotalCashPaid() {
        return totalCashPaid;
    }

    public String getTotalEcashPaid() {
        return totalEcashPaid;
    }

    public String getTotalGst() {
        return totalGst;
    }

    public String getTotalHandlingCharges() {
        return totalHandlingCharges;
    }

    public void setGrossCashPaid(String grossCashPaid) {
        this.grossCashPaid = grossCashPaid;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setPurchasedDate(long purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public void setPurchasedVouchers(List<PurchasedVoucher> purchasedVouchers) {
        this.purchasedVouchers = purchasedVouchers;
    }

    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }

    public void setTotalCashPaid(String totalCashPaid) {
        this.totalCashPaid = totalCashPaid;
    }

    public void setTotalEcashPaid(String totalEcashPaid) {
        this.totalEcashPaid = totalEcashPaid;
    }

    public void setTotalGst(String totalGst) {
        this.totalGst = totalGst;
    }

    public void setTotalHandlingCharges(String totalHandlingCharges) {
        this.totalHandlingCharges = totalHandlingCharges;
    }
}
