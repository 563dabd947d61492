/*
 * Holds the details of one booked journey as strings with getters and setters. These cover dates
 * and times, the train, the class, the source, destination and boarding stations, the reservation
 * limit, the quota, auto-upgrade and the coach. Most fields start with a capital letter, so a
 * serializer that uses field names writes those capitalised names as keys, while trainName stays
 * lower case. Renaming a field changes its key. toString prints every field quoted, giving a full
 * dump of the object.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class TrainItinerary implements Serializable {



    /**
     * Dates and times are separate strings with no format enforced here, so any parsing happens
     * wherever they are read.
     */
    public String DepartureDate;
    public String ArrivalDate;
    public String DepartureTime;
    public String ArrivalTime;
    /**
     * Boarding date and time are kept apart from the departure pair and are set independently of
     * it.
     */
    public String BoardingDepartureDate;
    public String BoardingDepartureTime;
    /**
     * Several values come as a Code and Value pair: ClassCode/ClassValue,
     * SourceStnCode/SourceStnValue, DestStnCode/DestStnValue, Quota/QuotaValue,
     * ReservationUpto/ReservationUptoValue and BoardingPoint/BoardingValue. Each member is set
     * separately, so nothing keeps a pair consistent.
     */
    public String ClassCode;
    public String ClassValue;
    public String TrainNo;
    public String SourceStnCode;
    public String SourceStnValue;
    public String DestStnCode;
    public String DestStnValue;
    public String BoardingPoint;
    public String BoardingValue;
    public String Duration;
    public String ReservationUpto;
    public String ReservationUptoValue;
    public String Quota;
    public String QuotaValue;
    /**
     * ClassAutoUpgrade is a String rather than a boolean, so its meaning depends on the exact text
     * stored.
     */
    public String ClassAutoUpgrade;
    public String CoachId;

    /**
     * Unlike the other fields it starts lower case, so its key under field-name serialization is
     * trainName.
     */
    public String trainName;

    /**
     * Getters return the stored references unchanged, including null for any field never set.
     */
    public String getArrivalDate() {
        return ArrivalDate;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getBoardingDepartureDate() {
        return BoardingDepartureDate;
    }

    public String getBoardingDepartureTime() {
        return BoardingDepartureTime;
    }

    public String getBoardingPoint() {
        return BoardingPoint;
    }

    public String getBoardingValue() {
        return BoardingValue;
    }

    public String getClassAutoUpgrade() {
        return ClassAutoUpgrade;
    }

    public String getClassCode() {
        return ClassCode;
    }

    public String getClassValue() {
        return ClassValue;
    }

    public String getCoachId() {
        return CoachId;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getDestStnCode() {
        return DestStnCode;
    }

    public String getDestStnValue() {
        return DestStnValue;
    }

    public String getDuration() {
        return Duration;
    }

    public String getQuota() {
        return Quota;
    }

    public String getQuotaValue() {
        return QuotaValue;
    }

    public String getReservationUpto() {
        return ReservationUpto;
    }

    public String getReservationUptoValue() {
        return ReservationUptoValue;
    }

    public String getSourceStnCode() {
        return SourceStnCode;
    }

    public String getSourceStnValue() {
        return SourceStnValue;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getTrainNo() {
        return TrainNo;
    }

    /**
     * Setters assign without trimming or validation. Because the parameter names are lower case,
     * the plain assignment reaches the capitalised field without needing this.
     */
    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setBoardingDepartureDate(String boardingDepartureDate) {
        BoardingDepartureDate = boardingDepartureDate;
    }

    public void setBoardingDepartureTime(String boardingDepartureTime) {
        BoardingDepartureTime = boardingDepartureTime;
    }

    public void setBoardingPoint(String boardingPoint) {
        BoardingPoint = boardingPoint;
    }

    public void setBoardingValue(String boardingValue) {
        BoardingValue = boardingValue;
    }

    public void setClassAutoUpgrade(String classAutoUpgrade) {
        ClassAutoUpgrade = classAutoUpgrade;
    }

    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    public void setClassValue(String classValue) {
        ClassValue = classValue;
    }

    public void setCoachId(String coachId) {
        CoachId = coachId;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public void setDestStnCode(String destStnCode) {
        DestStnCode = destStnCode;
    }

    public void setDestStnValue(String destStnValue) {
        DestStnValue = destStnValue;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setQuota(String quota) {
        Quota = quota;
    }

    public void setQuotaValue(String quotaValue) {
        QuotaValue = quotaValue;
    }

    public void setReservationUpto(String reservationUpto) {
        ReservationUpto = reservationUpto;
    }

    public void setReservationUptoValue(String reservationUptoValue) {
        ReservationUptoValue = reservationUptoValue;
    }

    public void setSourceStnCode(String sourceStnCode) {
        SourceStnCode = sourceStnCode;
    }

    public void setSourceStnValue(String sourceStnValue) {
        SourceStnValue = sourceStnValue;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public void setTrainNo(String trainNo) {
        TrainNo = trainNo;
    }

    /**
     * Every field appears in the output, including trainName, each wrapped in single quotes, so an
     * unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "TrainItinerary{" +
               "DepartureDate='" + DepartureDate + '\'' +
               ", ArrivalDate='" + ArrivalDate + '\'' +
               ", DepartureTime='" + DepartureTime + '\'' +
               ", ArrivalTime='" + ArrivalTime + '\'' +
               ", BoardingDepartureDate='" + BoardingDepartureDate + '\'' +
               ", BoardingDepartureTime='" + BoardingDepartureTime + '\'' +
               ", ClassCode='" + ClassCode + '\'' +
               ", ClassValue='" + ClassValue + '\'' +
               ", TrainNo='" + TrainNo + '\'' +
               ", SourceStnCode='" + SourceStnCode + '\'' +
               ", SourceStnValue='" + SourceStnValue + '\'' +
               ", DestStnCode='" + DestStnCode + '\'' +
               ", DestStnValue='" + DestStnValue + '\'' +
               ", BoardingPoint='" + BoardingPoint + '\'' +
               ", BoardingValue='" + BoardingValue + '\'' +
               ", Duration='" + Duration + '\'' +
               ", ReservationUpto='" + ReservationUpto + '\'' +
               ", ReservationUptoValue='" + ReservationUptoValue + '\'' +
               ", Quota='" + Quota + '\'' +
               ", QuotaValue='" + QuotaValue + '\'' +
               ", ClassAutoUpgrade='" + ClassAutoUpgrade + '\'' +
               ", CoachId='" + CoachId + '\'' +
               ", trainName='" + trainName + '\'' +
               '}';
    }
}
