/*
 * Represents one bus in search results, with Gson mapping compact JSON keys such as "BP", "sc" and
 * "as" onto its fields. It is Serializable so whole instances can go through Java serialization,
 * which only works if ArrayListNoCaseSensitive and every other field type can be serialized too.
 * The ticket flag is kept in two forms: the integer mTicket from JSON and the boolean isMTicket.
 * isMTicket() and setIsMTicket keep these two forms in step.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.ArrayListNoCaseSensitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusDataObject implements Serializable {


    public String layId;
    @SerializedName("opId")
    public String opId;
    /**
     * Both point lists start empty so callers can iterate them without a null check. Gson still
     * stores null when the JSON value is null, and the setters accept null as well.
     */
    @SerializedName("BP")
    private List<Integer> boardingPoints = new ArrayList<Integer>();
    @SerializedName("DP")
    private List<Integer> droppingPoints = new ArrayList<Integer>();
    @SerializedName("sc")
    public String SC;
    public double fare;
    @SerializedName("at")
    public String arrivalTime;
    public String opNm;
    @SerializedName("bType")
    public String busType;
    @SerializedName("bId")
    public String busId;
    public boolean isPremium;
    @SerializedName("st")
    public String seatType;
    @SerializedName("as")
    public int availableSeats;
    @SerializedName("du")
    public String duration;
    @SerializedName("dt")
    public String depTime;
    /**
     * Starts as an empty list. Because of this declared type, Gson builds the JSON array into an
     * ArrayListNoCaseSensitive rather than a plain list.
     */
    @SerializedName("amenities")
    private ArrayListNoCaseSensitive amenities = new ArrayListNoCaseSensitive();
    public int eCash;
    /**
     * 0 means no mobile ticket. isMTicket() treats any other value as a mobile ticket, including
     * negative ones.
     */
    @SerializedName("mtkt")
    public int mTicket;
    public boolean idProof;
    public long departureTimeLong;
    /**
     * Cached copy of the flag. Every isMTicket() call overwrites it from mTicket, so a value set
     * here without changing mTicket does not survive the next read.
     */
    private boolean isMTicket;

    /**
     * Recomputes the answer from mTicket on each call and stores it back in isMTicket. For
     * example, mTicket 2 gives true and mTicket 0 gives false.
     */
    public boolean isMTicket() {
        if (mTicket == 0) {
            isMTicket = false;
        } else {
            isMTicket = true;
        }

        return isMTicket;
    }

    /**
     * Updates both forms so a later isMTicket() returns the same value: true stores mTicket 1 and
     * false stores 0.
     */
    public void setIsMTicket(boolean isMTicket) {
        this.isMTicket = isMTicket;
        if (isMTicket) {
            mTicket = 1;
        } else {
            mTicket = 0;
        }
    }

    public ArrayListNoCaseSensitive getAmenities() {
        return amenities;
    }

    public void setAmenities(ArrayListNoCaseSensitive amenities) {
        this.amenities = amenities;
    }

    public String getOpNm() {
        return opNm;
    }

    public void setOpNm(String opNm) {
        this.opNm = opNm;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String operatorID) {
        this.opId = operatorID;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String travelTime) {
        this.duration = travelTime;
    }

    public String getLayId() {
        return layId;
    }

    public void setLayId(String layId) {
        this.layId = layId;
    }

    public List<Integer> getBoardingPoints() {
        return boardingPoints;
    }

    public void setBoardingPoints(List<Integer> boardingID) {
        this.boardingPoints = boardingID;
    }

    public List<Integer> getDroppingPoints() {
        return droppingPoints;
    }

    public void setDroppingPoints(List<Integer> arrivalID) {
        this.droppingPoints = arrivalID;
    }

    public String getSC() {
        return SC;
    }

    public void setSC(String SC) {
        this.SC = SC;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double pricePerPerson) {
        this.fare = pricePerPerson;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getDepTime() {
        return depTime;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    /**
     * Builds a debug string from the listed fields. The boarding and dropping points, layId, opId,
     * SC and the boolean flags are not included.
     */
    @Override
    public String toString() {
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

    public boolean isIdProof() {
        return idProof;
    }

    public void setIdProof(boolean idProof) {
        this.idProof = idProof;
    }


}
