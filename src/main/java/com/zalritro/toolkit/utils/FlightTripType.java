/*
 * Trip-type constants that map to and from their strings and can travel in a Parcel. getEnum needs
 * an exact match and returns null for unknown or null input. Parcelling stores only the ordinal.
 */
package com.zalritro.toolkit.utils;

import android.os.Parcel;
import android.os.Parcelable;

public enum FlightTripType implements Parcelable {
    ONEWAY("ONEWAY"),
    ROUNDTRIP("ROUNDTRIP"),
    MULTICITY("MULTICITY");

    private String value;

    private FlightTripType(String value) {
        this.value = value;
    }

    public String getTripTypeValue() {
        return value;
    }

    public static FlightTripType getEnum(String tripType) {
        FlightTripType[] values = values();
        for (FlightTripType flightTripType : values) {
            if (flightTripType.value.equals(tripType))
                return flightTripType;
        }
        return null;
    }

    public static final Creator<FlightTripType> CREATOR = new Creator<FlightTripType>() {
        @Override
        public FlightTripType createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel, so both sides must share the same
            // constant order; reordering the constants changes what existing parcels turn into.
            return FlightTripType.values()[in.readInt()];
        }

        @Override
        public FlightTripType[] newArray(int size) {
            return new FlightTripType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
