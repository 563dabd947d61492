/*
 * Flat record of one passenger in a booking, with every value kept as a String and a toString that
 * prints all of them.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class TrainPassengerDetails implements Serializable {
    /**
     * The booking-prefixed and current-prefixed fields form two parallel sets sharing the suffixes
     * BerthCode, BerthNo, CoachId, Status and StatusIndex; only the current set also has
     * BerthChoice.
     */
    public String bookingBerthCode;
    public String bookingBerthNo;
    public String bookingCoachId;
    public String bookingStatus;
    public String bookingStatusIndex;
    public String connessionOpted;
    public String currentBerthChoice;
    public String currentBerthCode;
    public String currentBerthNo;
    public String currentCoachId;
    public String currentStatus;
    public String currentStatusIndex;
    /**
     * Age and net fare are held as text, not numbers, so a null or non-numeric value is kept
     * unchecked and any conversion happens outside this class.
     */
    public String passengerAge;
    public String passengerBedrollChoice;
    public String passengerBerthChoice;
    public String passengerConcession;
    public String passengerGender;
    public String passengerIcardFlag;
    public String passengerName;
    public String passengerNetFare;
    public String passengerSerialNumber;
    /**
     * softMemberFlag and softMemberId are separate strings; nothing in this class ties one to the
     * other.
     */
    public String softMemberFlag;
    public String softMemberId;

    /**
     * Lists all 23 fields in declaration order, each in single quotes, so a missing value shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "TrainPassengerDetails{" +
                "bookingBerthCode='" + bookingBerthCode + '\'' +
                ", bookingBerthNo='" + bookingBerthNo + '\'' +
                ", bookingCoachId='" + bookingCoachId + '\'' +
                ", bookingStatus='" + bookingStatus + '\'' +
                ", bookingStatusIndex='" + bookingStatusIndex + '\'' +
                ", connessionOpted='" + connessionOpted + '\'' +
                ", currentBerthChoice='" + currentBerthChoice + '\'' +
                ", currentBerthCode='" + currentBerthCode + '\'' +
                ", currentBerthNo='" + currentBerthNo + '\'' +
                ", currentCoachId='" + currentCoachId + '\'' +
                ", currentStatus='" + currentStatus + '\'' +
                ", currentStatusIndex='" + currentStatusIndex + '\'' +
                ", passengerAge='" + passengerAge + '\'' +
                ", passengerBedrollChoice='" + passengerBedrollChoice + '\'' +
                ", passengerBerthChoice='" + passengerBerthChoice + '\'' +
                ", passengerConcession='" + passengerConcession + '\'' +
                ", passengerGender='" + passengerGender + '\'' +
                ", passengerIcardFlag='" + passengerIcardFlag + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerNetFare='" + passengerNetFare + '\'' +
                ", passengerSerialNumber='" + passengerSerialNumber + '\'' +
                ", softMemberFlag='" + softMemberFlag + '\'' +
                ", softMemberId='" + softMemberId + '\'' +
                '}';
    }
}
