/*
 * One passenger of a train booking as Gson reads it. Every value, including age, the cancel flag
 * and the ID data, is a String. Gson's string adapter also accepts JSON numbers and booleans and
 * turns them into text such as `"34"` or `"true"`, so any check on these fields must compare
 * strings. `toString` prints all seventeen fields, including the identity number and type.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainPaxMO implements Serializable {
    @SerializedName("name")
    public String trainPaxMoName;
    @SerializedName("surName")
    public String trainPaxMoSurName;
    @SerializedName("title")
    public String trainPaxMoTitle;
    /**
     * Text, not a number: an age sent as `34` arrives as `"34"` and must be parsed before use in
     * arithmetic.
     */
    @SerializedName("age")
    public String trainPaxMoAge;
    @SerializedName("gender")
    public String trainPaxMoGender;
    @SerializedName("coach")
    public String  trainPaxMoCoach;
    @SerializedName("seat")
    public String trainPaxMOSeat;
    @SerializedName("status")
    public String trainPaxMoStatus;
    /**
     * Holds the `"berth"` key; the field name differs from it.
     */
    @SerializedName("berth")
    public String trainPaxMoBirth;
    @SerializedName("type")
    public String trainPaxMoType;
    @SerializedName("rph")
    public String trainPaxMoRph;
    /**
     * A String rather than a boolean, so a test like `"true".equals(...)` is needed instead of a
     * direct boolean check.
     */
    @SerializedName("isCanceled")
    public String trainPaxMoIsCanceled;
    /**
     * The annotation must match the server's key exactly, spelling included, or Gson leaves this
     * field null.
     */
    @SerializedName("consessionCode")
    public String trainPaxMoConsCode;
    @SerializedName("bookingStatus")
    public String trainPaxMoBookingStatus;
    @SerializedName("idNumber")
    public String trainPaxMoidNo;
    @SerializedName("idType")
    public String trainPaxMoIdType;
    @SerializedName("idTypeDetail")
    public String trainPaxMoIdDetail;

    @Override
    public String toString() {
        // The output includes identity data verbatim, so wherever it is logged receives the
        // passenger's ID number.
        return "TrainPaxMO{" +
                "trainPaxMoName='" + trainPaxMoName + '\'' +
                ", trainPaxMoSurName='" + trainPaxMoSurName + '\'' +
                ", trainPaxMoTitle='" + trainPaxMoTitle + '\'' +
                ", trainPaxMoAge='" + trainPaxMoAge + '\'' +
                ", trainPaxMoGender='" + trainPaxMoGender + '\'' +
                ", trainPaxMoCoach='" + trainPaxMoCoach + '\'' +
                ", trainPaxMOSeat='" + trainPaxMOSeat + '\'' +
                ", trainPaxMoStatus='" + trainPaxMoStatus + '\'' +
                ", trainPaxMoBirth='" + trainPaxMoBirth + '\'' +
                ", trainPaxMoType='" + trainPaxMoType + '\'' +
                ", trainPaxMoRph='" + trainPaxMoRph + '\'' +
                ", trainPaxMoIsCanceled='" + trainPaxMoIsCanceled + '\'' +
                ", trainPaxMoConsCode='" + trainPaxMoConsCode + '\'' +
                ", trainPaxMoBookingStatus='" + trainPaxMoBookingStatus + '\'' +
                ", trainPaxMoidNo='" + trainPaxMoidNo + '\'' +
                ", trainPaxMoIdType='" + trainPaxMoIdType + '\'' +
                ", trainPaxMoIdDetail='" + trainPaxMoIdDetail + '\'' +
                '}';
    }
}
