/*
 * Holds one bus search result as Gson reads it from JSON: the operator, the bus, its timing, fare
 * and seat data, and the lists of boarding points, dropping points and amenities. Most JSON keys
 * are short and are mapped through @SerializedName. Fields without the annotation use their own
 * field name as the key under Gson's default naming. The m-ticket flag is stored twice, as the int
 * mTicket and as the boolean isMTicket. The accessors at the end keep the two in step, with
 * mTicket as the value that decides.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusDataObject implements Serializable {

    @SerializedName("opId")
    public String opId;

    public String opNm;

    /**
     * Starts as an empty list, so getBoardingPoints returns an empty list rather than null until
     * JSON or the setter replaces it. The getter hands out this same list object.
     */
    @SerializedName("BP")
    private List<Integer> boardingPoints = new ArrayList<>();

    /**
     * Starts empty, like boardingPoints, and the getter returns this same list rather than a copy.
     */
    @SerializedName("DP")
    private List<Integer> droppingPoints = new ArrayList<>();

    /**
     * Read from the "amenities" key into ArrayListNoCaseSensitive. It also starts empty so that
     * callers get a list before any data is set.
     */
    @SerializedName("amenities")
    private ArrayListNoCaseSensitive amenities = new ArrayListNoCaseSensitive();

    @SerializedName("bId")
    public String busId;

    @SerializedName("bType")
    public String busType;

    @SerializedName("sc")
    public String SC;

    @SerializedName("du")
    public String duration;

    /**
     * Has no annotation, so it is read from the key "fare"; when that key is absent it stays 0.0.
     */
    public double fare;

    @SerializedName("dt")
    public String depTime;

    @SerializedName("at")
    public String arrivalTime;

    public String layId;

    @SerializedName("st")
    public String seatType;

    /**
     * Read from "as"; when the key is absent it is 0.
     */
    @SerializedName("as")
    public int availableSeats;

    public boolean idProof;

    /**
     * Read from "mtkt". Any nonzero value makes isMTicket() return true.
     */
    @SerializedName("mtkt")
    public int mTicket;

    public boolean isPremium;

    public int eCash;

    /**
     * Not read from JSON. It is only a cache that setIsMTicket and isMTicket() overwrite from
     * mTicket.
     */
    private boolean isMTicket;

    /**
     * Has no annotation, so it is read from a "departureTimeLong" key if present; otherwise it
     * stays 0.
     */
    public long departureTimeLong;

    public ArrayListNoCaseSensitive getAmenities() {
        return amenities;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public List<Integer> getBoardingPoints() {
        return boardingPoints;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusType() {
        return busType;
    }

    public String getDepTime() {
        return depTime;
    }

    public List<Integer> getDroppingPoints() {
        return droppingPoints;
    }

    public String getDuration() {
        return duration;
    }

    public double getFare() {
        return fare;
    }

    public String getLayId() {
        return layId;
    }

    public String getOpId() {
        return opId;
    }

    public String getOpNm() {
        return opNm;
    }

    public String getSC() {
        return SC;
    }

    public String getSeatType() {
        return seatType;
    }

    public boolean isIdProof() {
        return idProof;
    }

    public void setAmenities(ArrayListNoCaseSensitive amenities) {
        this.amenities = amenities;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public void setBoardingPoints(List<Integer> boardingPoints) {
        this.boardingPoints = boardingPoints;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public void setDroppingPoints(List<Integer> droppingPoints) {
        this.droppingPoints = droppingPoints;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public void setIdProof(boolean idProof) {
        this.idProof = idProof;
    }

    public void setLayId(String layId) {
        this.layId = layId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setOpNm(String opNm) {
        this.opNm = opNm;
    }

    public void setSC(String SC) {
        this.SC = SC;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    @Override
    public String toString() {
        // Writes busType under the label "description" and fare under "pricePerPerson", so log
        // text does not use the field names.
        return "Bus{" +
                "id=" + busId +
                ", operatorName='" + opNm + '\'' +
                ", description='" + busType + '\'' +
                ", departTime='" + depTime + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", pricePerPerson='" + fare + '\'' +
                ", seatType='" + seatType + '\'' +
                ", travelTime='" + duration + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", availableSeats='" + availableSeats + '\'' +
                ", amenities=" + amenities +
                '}';
    }

    /**
     * Sets mTicket along with the flag so both views agree: true stores 1 and false stores 0.
     */
    public void setIsMTicket(boolean isMTicket) {
        this.isMTicket = isMTicket;
        if (this.isMTicket){

            this.mTicket = 1;
        }else{
            this.mTicket = 0;
        }
    }

    /**
     * Recomputes the flag from mTicket on every call, so a value of 2 from JSON gives true and 0
     * gives false. Whatever setIsMTicket stored earlier is replaced.
     */
    public boolean isMTicket() {
        if (this.mTicket == 0){
            isMTicket = false;
        }else{
            isMTicket = true;
        }
        return isMTicket;
    }
}
