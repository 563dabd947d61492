/*
 * Gson-mapped set of promo message strings for cancelled, expired and missing earned bookings;
 * apart from getExpiredEarnedBooking, the getters and setters pass values straight through.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoMessages {

    @SerializedName("booking_cancelled")
    @Expose
    private String bookingCancelled;
    @SerializedName("expired_earned_booking")
    @Expose
    private String expiredEarnedBooking;
    @SerializedName("no_earned_booking")
    @Expose
    private String noEarnedBooking;


    /**
     * Prefers noEarnedBooking: whenever it is non-null it is returned here in place of
     * expiredEarnedBooking, which is returned only when noEarnedBooking is null. If both are null,
     * the result is null.
     */
    public String getExpiredEarnedBooking() {
        if(this.getNoEarnedBooking()!=null){
            return this.getNoEarnedBooking();
        }
        return expiredEarnedBooking;
    }

    public String getBookingCancelled() {
        return bookingCancelled;
    }

    public String getNoEarnedBooking() {
        return noEarnedBooking;
    }

    public void setBookingCancelled(String bookingCancelled) {
        this.bookingCancelled = bookingCancelled;
    }

    public void setExpiredEarnedBooking(String expiredEarnedBooking) {
        this.expiredEarnedBooking = expiredEarnedBooking;
    }

    public void setNoEarnedBooking(String noEarnedBooking) {
        this.noEarnedBooking = noEarnedBooking;
    }

}
