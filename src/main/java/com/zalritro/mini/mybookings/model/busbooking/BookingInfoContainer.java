/*
 * Booking header read from the "Booking" key of MasterContainer; every value, the partial-cancel
 * and partial-confirm flags included, stays a raw string.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingInfoContainer implements Serializable {

    public String type;
    public String refNo;
    public String date;
    public String time;
    public String product;
    public String sourceCode;
    public String creator;
    public String partiallyCancelled;
    public String partiallyConfirmed;
    public String status;
    /**
     * Only this field is renamed; its JSON key is "yBookingRef".
     */
    @SerializedName("yBookingRef")
    public String yatraBookingRef;
}
