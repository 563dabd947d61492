/*
 * Maps the two flight domain codes "DOM" and "INT" to enum constants and looks them up from a
 * string with getEnum. A constant is parcelled as its ordinal, so CREATOR can pick it back out of
 * values().
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public enum FlightDomainType implements Parcelable {

    DOM("DOM"),
    Int("INT");

    private String value;

    private FlightDomainType(String value) {
        this.value = value;
    }


    /**
     * Matching is exact and case-sensitive: "INT" gives Int, but "int", null or any unknown code
     * falls through to null, so callers must handle a null result.
     */
    public static FlightDomainType getEnum( String value){
        for(FlightDomainType type: FlightDomainType.values()){
            if(type.value.equals(value)){
                return type;
            }
        }
        return null;
    }

    public String getFlightDomainValue() {
        return value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Int has ordinal 1, so it is written as 1 and read back as values()[1]; reordering the
        // constants changes which one a parcelled ordinal means.
        dest.writeInt(this.ordinal());
    }

    public static final Creator<FlightDomainType> CREATOR = new Creator<FlightDomainType>() {
        public FlightDomainType createFromParcel(Parcel source) {
            return FlightDomainType.values()[source.readInt()];
        }

        public FlightDomainType[] newArray(int size) {
            return new FlightDomainType[size];
        }
    };
}
