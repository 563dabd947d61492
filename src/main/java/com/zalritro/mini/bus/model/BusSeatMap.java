/*
 * Describes a bus's seat map and trip summary: cities, date and times, operator and bus type from
 * short JSON keys, plus identifiers and other values read under their own names. It also holds the
 * lower and upper decks, boarding and dropping points and the cancellation policy. Every nested
 * object starts as an empty instance, so a reply missing any of them still gives non-null parts.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.BusCancellationPolicy;

public class BusSeatMap {


    @SerializedName("dc")
    public String departureCity;
    @SerializedName("ac")
    public String arrivalCity;
    @SerializedName("dd")
    public String departureDate;
    @SerializedName("dt")
    public String departureTime;
    @SerializedName("at")
    public String arrivalTime;
    @SerializedName("opn")
    public String operatorName;
    @SerializedName("btn")
    public String busTypeName;
    @SerializedName("dur")
    public String duration;
    public String smid;
    public String searchId;

    /**
     * rd, sluid, tentativeSeats and durationInLong have no annotation and are read from JSON keys
     * of the same names; durationInLong is a string despite its name.
     */
    public String rd;
    public String sluid;
    public String tentativeSeats;
    public String durationInLong;

    /**
     * lowerDeck, upperDeck, boardingPoints and droppingPoints are matched by field name, so the
     * JSON keys must be exactly these names.
     */
    public BusSeatDeck lowerDeck = new BusSeatDeck();
    public BusSeatDeck upperDeck = new BusSeatDeck();

    public BoardingPoints boardingPoints = new BoardingPoints();
    public DroppingPoints droppingPoints = new DroppingPoints();
    @SerializedName("cancellationPolicy")
    public BusCancellationPolicy busCancellationPolicy = new BusCancellationPolicy();

    /**
     * Prints the summary fields and the nested decks and points, but leaves out duration,
     * durationInLong and the cancellation policy.
     */
    @Override
    public String toString() {
        return "BusSeatMap{" +
                "departureCity='" + departureCity + '\'' +
                ", arrivalCity='" + arrivalCity + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", busTypeName='" + busTypeName + '\'' +
                ", smid='" + smid + '\'' +
                ", searchId='" + searchId + '\'' +
                ", rd='" + rd + '\'' +
                ", sluid='" + sluid + '\'' +
                ", tentativeSeats='" + tentativeSeats + '\'' +
                ", lowerDeck=" + lowerDeck +
                ", upperDeck=" + upperDeck +
                ", boardingPoints=" + boardingPoints +
                ", droppingPoints=" + droppingPoints +
                '}';
    }
}
