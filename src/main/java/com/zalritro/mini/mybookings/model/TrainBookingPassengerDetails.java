/*
 * One train passenger's booking record as Gson reads it: reference, name parts, age, status, meal
 * preference, code, seat, berth, coach, gender, cancellation flag and identity document. It adds a
 * bedroll flag and a selection flag used only on the client. TrainBookingDetailsMO holds these in
 * its passengerDetails list.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainBookingPassengerDetails implements Serializable {

    /**
     * The annotation string is the server's key exactly as spelled. Changing its spelling stops
     * this field from being filled.
     */
    @SerializedName("paxRefernce")
    public String trainBookingPaxRef;

    @SerializedName("title")
    public String trainBookingTitle;

    @SerializedName("firstName")
    public String trainBookingFirstName;

    @SerializedName("middleName")
    public String trainBookingMiddleName;

    @SerializedName("lastName")
    public String trainBookingLastName;

    /**
     * An int, so an absent age reads as 0 instead of null.
     */
    @SerializedName("age")
    public int trainBookingAge;

    @SerializedName("status")
    public String trainBookingStatus;

    @SerializedName("mealPreference")
    public String trainBookingMealPreference;

    @SerializedName("paxCode")
    public String trainBookingPaxCode;

    @SerializedName("seatNumber")
    public String trainBookingSeatNo;

    /**
     * This key is mapped as spelled, so it must match the JSON exactly.
     */
    @SerializedName("bearth")
    public String trainBookingBearth;

    @SerializedName("coach")
    public String trainBookingCoach;

    @SerializedName("gender")
    public String trainBookingGender;

    /**
     * Reads false when absent, the same as a passenger who is not cancelled.
     */
    @SerializedName("isCancelled")
    public boolean trainBookingIsCancelled;

    @SerializedName("idType")
    public String trainBookingIdType;

    @SerializedName("idNumber")
    public String trainBookingIdNo;

    @SerializedName("idTypeDetails")
    public String trainBookingIdTypeDetails;

    /**
     * No annotation, so Gson fills it from a JSON key named exactly "bedRoll".
     */
    public boolean bedRoll;
    /**
     * transient keeps this flag out of Java serialization and out of Gson's default mapping. It
     * returns as false after any round trip.
     */
    public transient boolean isSelected;

    /**
     * Leaves out bedRoll and isSelected, so two records that print the same may still differ in
     * those flags.
     */
    @Override
    public String toString() {
        return "TrainBookingPassengerDetails{" +
                "trainBookingPaxRef='" + trainBookingPaxRef + '\'' +
                ", trainBookingTitle='" + trainBookingTitle + '\'' +
                ", trainBookingFirstName='" + trainBookingFirstName + '\'' +
                ", trainBookingMiddleName='" + trainBookingMiddleName + '\'' +
                ", trainBookingLastName='" + trainBookingLastName + '\'' +
                ", trainBookingAge=" + trainBookingAge +
                ", trainBookingMealPreference='" + trainBookingMealPreference + '\'' +
                ", trainBookingPaxCode='" + trainBookingPaxCode + '\'' +
                ", trainBookingSeatNo='" + trainBookingSeatNo + '\'' +
                ", trainBookingBearth='" + trainBookingBearth + '\'' +
                ", trainBookingCoach='" + trainBookingCoach + '\'' +
                ", trainBookingGender='" + trainBookingGender + '\'' +
                ", trainBookingIsCancelled=" + trainBookingIsCancelled +
                ", trainBookingIdType='" + trainBookingIdType + '\'' +
                ", trainBookingIdNo='" + trainBookingIdNo + '\'' +
                ", trainBookingIdTypeDetails='" + trainBookingIdTypeDetails + '\'' +
                ", trainBookingStatus='" + trainBookingStatus + '\'' +
                '}';
    }
}
