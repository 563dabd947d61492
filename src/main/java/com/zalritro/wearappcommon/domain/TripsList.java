/*
 * Groups a user's trips into upcoming, cancelled and completed lists of AllTripsList. It also
 * holds recent bookings, the active value, a response message and one message string paired with
 * each of the three lists. The fields are mapped to JSON keys for Gson, and an instance can go
 * either through an Android Parcel or through Java serialization.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs every element of the lists, the AllTripsList and
 * RecentBooking objects, to be Serializable, or writing fails with NotSerializableException.
 */
public class TripsList implements Parcelable,Serializable {

    @SerializedName("upcoming")
    private List<AllTripsList> upcoming;

    @SerializedName("cancelled")
    private List<AllTripsList> cancelled;

    @SerializedName("completed")
    private List<AllTripsList> completed;

    @SerializedName("recentBookings")
    private List<RecentBooking> recentBookings;

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("active")
    private String active;

    @SerializedName("noUpcomingMessage")
    private String noUpcomingMessage;

    @SerializedName("noCancelledMessage")
    private String noCancelledMessage;

    @SerializedName("noCompletedMessage")
    private String noCompletedMessage;

    /**
     * The three trip lists, active, the three no*Message fields and responseMessage are parcelled.
     * recentBookings comes back null. The order must match writeToParcel.
     */
    public TripsList(Parcel in) {
        // readArrayList returns a raw ArrayList that is assigned unchecked, so element types are
        // not verified here; a null list written by writeList comes back as null.
        upcoming=in.readArrayList(AllTripsList.class.getClassLoader());
        cancelled=in.readArrayList(AllTripsList.class.getClassLoader());
        completed=in.readArrayList(AllTripsList.class.getClassLoader());
        active = in.readString();
        // The messages go upcoming, completed, cancelled, which differs from the order of the
        // lists above; both sides must keep it.
        noUpcomingMessage = in.readString();
        noCompletedMessage = in.readString();
        noCancelledMessage = in.readString();
        responseMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes each element through Parcel's generic value writer, so every
        // AllTripsList must be a type it accepts, such as Parcelable or Serializable.
        parcel.writeList(upcoming);
        parcel.writeList(cancelled);
        parcel.writeList(completed);
        parcel.writeString(active);
        parcel.writeString(noUpcomingMessage);
        parcel.writeString(noCompletedMessage);
        parcel.writeString(noCancelledMessage);
        parcel.writeString(responseMessage);
    }

    public static final Creator<TripsList> CREATOR = new Creator<TripsList>() {
        @Override
        public TripsList createFromParcel(Parcel in) {
            return new TripsList(in);
        }

        @Override
        public TripsList[] newArray(int size) {
            return new TripsList[size];
        }
    };

    /**
     * Leaves every field null until setters or a JSON parser fill them.
     */
    public TripsList() {

    }


    public String getActive() {
        return this.active;
    }

    public List<AllTripsList> getCancelled() {
        return this.cancelled;
    }

    public List<AllTripsList> getCompleted() {
        return this.completed;
    }


    public String getNoCancelledMessage() {
        return this.noCancelledMessage;
    }

    /**
     * 0 means no file descriptors are in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getNoCompletedMessage() {
        return this.noCompletedMessage;
    }

    public String getNoUpcomingMessage() {
        return this.noUpcomingMessage;
    }

    public List<RecentBooking> getRecentBookings() {
        return this.recentBookings;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    /**
     * Returns the list itself, not a copy, so the caller's edits change this object.
     */
    public List<AllTripsList> getUpcoming() {
        return this.upcoming;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setCancelled(List<AllTripsList> cancelled) {
        this.cancelled = cancelled;

    }

    public void setCompleted(List<AllTripsList> completed) {
        this.completed = completed;

    }

    public void setNoCancelledMessage(String noCancelledMessage) {
        this.noCancelledMessage = noCancelledMessage;
    }

    public void setNoCompletedMessage(String noCompletedMessage) {
        this.noCompletedMessage = noCompletedMessage;

    }

    public void setNoUpcomingMessage(String noUpcomingMessage) {
        this.noUpcomingMessage = noUpcomingMessage;

    }

    public  void  setRecentBookings(List<RecentBooking> recentBookings)
    {
        this.recentBookings=recentBookings;
    }
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;

    }

    public void setUpcoming(List<AllTripsList> upcoming) {
        this.upcoming = upcoming;

    }
}
