/*
 * Holds a response that carries the user's gift voucher bookings as a list of GiftVoucherBooking,
 * beside the fields ResponseContainer adds.
 */
package giftvoucher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftVoucherBookingsResponse extends ResponseContainer implements Serializable {
    @Expose
    @SerializedName("giftVoucherBookings")
    private List<GiftVoucherBooking> giftVoucherBookings = new ArrayList<GiftVoucherBooking>();

    public List<GiftVoucherBooking> getGiftVoucherBookings() {
        return giftVoucherBookings;
    }

    public void setGiftVoucherBookings(List<GiftVoucherBooking> giftVoucherBookings) {
        this.giftVoucherBookings = giftVoucherBookings;
    }
}
