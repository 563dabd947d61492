/*
 * Holds five optional amenity strings for a flight, filled by Gson from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. The public no-arg constructor
 * serves Gson and callers. CREATOR rebuilds instances through the private Parcel constructor,
 * which reads the fields in the same order writeToParcel writes them.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightAmenities implements Parcelable {

    @SerializedName("aet")
    private String aet;

    @SerializedName("entTyp")
    private String entTyp;

    @SerializedName("power")
    private String power;

    @SerializedName("seat")
    private String seat;

    @SerializedName("wifi")
    private String wifi;

    public FlightAmenities() {

    }

    /**
     * This function should be changed when you change the CONSTRUCTOR
     * @param p
     */

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(aet);
        p.writeString(entTyp);
        p.writeString(power);
        p.writeString(seat);
        p.writeString(wifi);
    }

    /**
     *
     * This constructor should be changed when you change the contents of the object
     * @param p
     */
    private FlightAmenities(Parcel p) {
        // All five fields are strings, so reading them out of order would not fail; it would
        // silently shift values, for example putting power into entTyp, so this order must match
        // the writes one for one.
        aet = p.readString();
        entTyp = p.readString();
        power = p.readString();
        seat = p.readString();
        wifi = p.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getAet() {
        return aet;
    }

    public String getEntTyp() {
        return entTyp;
    }

    public String getPower() {
        return power;
    }

    public String getSeat() {
        return seat;
    }

    public String getWifi() {
        return wifi;
    }

    public void setAet(String aet) {
        this.aet = aet;
    }

    public void setEntTyp(String entTyp) {
        this.entTyp = entTyp;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<FlightAmenities> CREATOR = new Creator<FlightAmenities>() {
        @Override
        public FlightAmenities createFromParcel(Parcel parcel) {
            return new FlightAmenities(parcel);
        }

        @Override
        public FlightAmenities[] newArray(int size) {
            return new FlightAmenities[size];
        }
    };

}
