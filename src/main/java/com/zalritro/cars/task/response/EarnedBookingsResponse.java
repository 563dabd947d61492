/*
 * Gson model for an earned-bookings reply: each annotated field is filled from the JSON key named
 * in its @SerializedName, and the getters and setters read and replace those values.
 */
package com.zalritro.cars.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.EarnedBooking;
import com.zalritro.cars.models.PromoMessages;

import java.util.List;

public class EarnedBookingsResponse {
    @SerializedName("active_eb_exists")
    @Expose
    private Boolean activeEbExists;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("messages")
    @Expose
    private PromoMessages messages;
    @SerializedName("earned_bookings")
    @Expose
    private List<EarnedBooking> earnedBookings = null;

    public Boolean getActiveEbExists() {
        return activeEbExists;
    }

    /**
     * Calls size() on the list without a null check, so it throws NullPointerException whenever
     * earnedBookings is null, for example after parsing a reply without "earned_bookings".
     */
    public int getEarnedBookingSize(){
        return getEarnedBookings().size();
    }
    
    public List<EarnedBooking> getEarnedBookings() {
        return earnedBookings;
    }

    public String getMessage() {
        return message;
    }

    public PromoMessages getMessages() {
        return messages;
    }

    public void setActiveEbExists(Boolean activeEbExists) {
        this.activeEbExists = activeEbExists;
    }

    public void setEarnedBookings(List<EarnedBooking> earnedBookings) {
        this.earnedBookings = earnedBookings;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessages(PromoMessages messages) {
        this.messages = messages;
    }

}
