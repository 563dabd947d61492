/*
 * Holds one gift voucher booking as sent in JSON: its booking id, purchase time, super PNR and the
 * GiftVoucher2 list bought in it. It is Serializable with a fixed version id, so it can be stored
 * or passed between screens in serialized form.
 */
package giftvoucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftVoucherBooking implements Serializable {
    /**
     * Keeping this value fixed lets serialized bookings still load after compatible field changes.
     */
    private static final long serialVersionUID = 1608348926879051183L;

    @Expose
    @SerializedName("moBookingId")
    private String bookingId;
    @Expose
    @SerializedName("purchasedDate")
    private long purchasedDate;
    @Expose
    @SerializedName("giftVouchers")
    private List<GiftVoucher2> giftVouchers = new ArrayList<GiftVoucher2>();
    @Expose
    @SerializedName("superPnr")
    private String superPnr;

    public String getBookingId() {
        return bookingId;
    }

    public long getPurchasedDate() {
        return purchasedDate;
    }

    public String getSuperPnr() {
        return superPnr;
    }

    public List<GiftVoucher2> getGiftVouchers() {
        return giftVouchers;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setPurchasedDate(long purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }

    public void setGiftVouchers(List<GiftVoucher2> giftVouchers) {
        this.giftVouchers = giftVouchers;
    }
}
