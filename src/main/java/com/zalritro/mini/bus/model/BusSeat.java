/*
 * Represents one seat in a seat map: number, availability, type, fare, service tax, reservation
 * target and grid position. isSelected and isEnabled are transient, so they hold UI state that is
 * neither read from JSON nor written by Java serialization.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusSeat implements Serializable {

    /**
     * Gson skips these transient fields and runs the constructor, so they start false and true.
     * After Java deserialization both read false, because field initializers do not run then.
     */
    public transient boolean isSelected = false;
    public transient boolean isEnabled = true;
    @SerializedName("sn")
    public String seatNumber;
    @SerializedName("avl")
    public String seatAvailability;
    @SerializedName("stax")
    public float serviceTax;
    public String seatTypeId;
    @SerializedName("f")
    public float fair;
    @SerializedName("st")
    public String seatType;
    @SerializedName("rf")
    public String reserveFor;

    @SerializedName("rn")
    private int rowNumber;

    @SerializedName("cn")
    private int columnNumber;

    /**
     * Two seats are equal when their seat numbers match, whatever their other fields. hashCode
     * uses the same key, so sets and maps treat seats with one number as a single entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BusSeat) {
            BusSeat busSeat = (BusSeat) obj;
            return seatNumber.equals(busSeat.seatNumber);
        }
        return false;
    }

    public int getRowNumber() {
        return columnNumber;
    }

    public int getColumnNumber() {
        return rowNumber;
    }

    @Override
    public int hashCode() {
        return seatNumber.hashCode();
    }

}
