/*
 * Holds one traveller that Gson reads from the confirmation or my-bookings answer, and carries it
 * between screens as a Parcel. Unlike the other models here, it has setters for the title, name
 * parts, ticket number, registration number and barcode URL. Code can therefore fill or change
 * these after parsing, and writeToParcel carries the changed values on. The traveller id, status
 * and insurance id have no setters and come only from JSON or a parcel.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One traveller of a confirmed booking as the confirmation and my-bookings answers carry it:
 * name parts, ticket number and status ("confirmed"...), the boarding-pass barcode (its unique
 * registration number, and the image URL once the app has fetched it) and the insurance policy id.
 */
public class PassengerConfirmationDetails implements Parcelable {

    @SerializedName("paxId")
    private String paxId;

    @SerializedName("title")
    private String title;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("ticketNumber")
    private String ticketNumber;

    @SerializedName("status")
    private String status;

    @SerializedName("uniqueRegNo")
    private String uniqueRegNo;

    @SerializedName("barCodeUrl")
    private String barCodeUrl;

    @SerializedName("insuranceId")
    private String insuranceId;

    /**
     * Used by Gson, and by code that builds a traveller through the setters. Any field that is
     * never set stays null.
     */
    public PassengerConfirmationDetails() {
    }

    /**
     * The nine reads mirror the order of writeToParcel exactly. A new field must be inserted at
     * the same place in both methods, or every later field is read into the wrong one.
     */
    protected PassengerConfirmationDetails(Parcel in) {
        paxId = in.readString();
        title = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        ticketNumber = in.readString();
        status = in.readString();
        uniqueRegNo = in.readString();
        barCodeUrl = in.readString();
        insuranceId = in.readString();
    }

    public static final Creator<PassengerConfirmationDetails> CREATOR = new Creator<PassengerConfirmationDetails>() {
        @Override
        public PassengerConfirmationDetails createFromParcel(Parcel in) {
            return new PassengerConfirmationDetails(in);
        }

        @Override
        public PassengerConfirmationDetails[] newArray(int size) {
            return new PassengerConfirmationDetails[size];
        }
    };

    /**
     * Writes each value as it stands. A barcode URL set after parsing therefore survives the
     * parcel, and a null one stays null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paxId);
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(ticketNumber);
        dest.writeString(status);
        dest.writeString(uniqueRegNo);
        dest.writeString(barCodeUrl);
        dest.writeString(insuranceId);
    }

    /**
     * Returns zero because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPaxId() {
        return paxId;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqueRegNo() {
        return uniqueRegNo;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    /**
     * Sets only the registration number and leaves the barcode URL untouched. Callers that change
     * one must update the other themselves.
     */
    public void setUniqueRegNo(String uniqueRegNo) {
        this.uniqueRegNo = uniqueRegNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Until this is called, getBarCodeUrl returns the value from the JSON or the parcel, which may
     * be null.
     */
    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }
}
