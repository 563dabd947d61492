/*
 * Flight trip types with string lookup and Parcelable support. A parcel carries each constant's
 * ordinal, and the constant is read back by indexing values(). The constant order must therefore
 * stay the same between writing and reading a parcel.
 */
package com.zalritro.appcommons.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Trip type enum used to identify different trip types
 */
public enum FlightTripType implements Parcelable {

    ONEWAY("ONEWAY"), ROUNDTRIP("ROUNDTRIP"), MULTICITY("MULTICITY");

    private String value;

    FlightTripType(String value) {
        this.value = value;
    }

    /**
     * Returns null for null or unmatched input; matching is case-sensitive.
     */
    public static FlightTripType getEnum(String filterValue) {
        for (FlightTripType flightTripType : FlightTripType.values()) {
            if (flightTripType.value.equals(filterValue)) {
                return flightTripType;
            }
        }
        return null;
    }

    public String getTripTypeValue() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<FlightTripType> CREATOR = new Parcelable.Creator<FlightTripType>() {
        @Override
        public FlightTripType createFromParcel(Parcel in) {
            // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return FlightTripType.values()[in.readInt()];
        }

        @Override
        public FlightTripType[] newArray(int size) {
            return new FlightTripType[size];
        }
    };
}
