/*
 * Describes one add-on service option: its type, a tip text, a label and the legs it applies to,
 * filled by Gson from the "addonType", "proTip", "label" and "legs" keys. As a Parcelable,
 * writeToParcel writes the three strings and then the leg list, and the public Parcel constructor
 * reads them back in that order, so the two must change together. The no-argument constructor
 * leaves every field null.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlightServiceOptions implements Parcelable {

    @SerializedName("addonType")
    private String addonType;
    @SerializedName("proTip")
    private String proTip;
    @SerializedName("label")
    private String label;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("FlightServiceOptions{");
        sb.append("addonType='").append(addonType).append('\'');
        sb.append(", proTip='").append(proTip).append('\'');
        sb.append(", label='").append(label).append('\'');
        sb.append(", flightServiceRequestLegsArrayList=").append(flightServiceRequestLegsArrayList);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Declared after toString but parcelled last, after the three strings.
     */
    @SerializedName("legs")
    private ArrayList<FlightServiceRequestLegs> flightServiceRequestLegsArrayList;

    public FlightServiceOptions() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addonType);
        dest.writeString(proTip);
        dest.writeString(label);
        // writeList stores each FlightServiceRequestLegs element through that class's own
        // writeToParcel, so its parcel layout becomes nested inside this one.
        dest.writeList(flightServiceRequestLegsArrayList);
    }

    public static final Parcelable.Creator<FlightServiceOptions> CREATOR = new Creator<FlightServiceOptions>() {
        @Override
        public FlightServiceOptions createFromParcel(Parcel source) {

            return new FlightServiceOptions(source);
        }

        @Override
        public FlightServiceOptions[] newArray(int size) {

            return new FlightServiceOptions[size];
        }
    };

    public FlightServiceOptions(Parcel source) {
        this.addonType = source.readString();
        this.proTip = source.readString();
        this.label = source.readString();
        // The list is created before reading, so this field is never null after unparcelling.
        this.flightServiceRequestLegsArrayList = new ArrayList<>();
        source.readList(flightServiceRequestLegsArrayList, FlightServiceRequestLegs.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddonType() {
        return addonType;
    }

    public ArrayList<FlightServiceRequestLegs> getFlightServiceRequestLegsArrayList() {
        return flightServiceRequestLegsArrayList;
    }

    public String getLabel() {
        return label;
    }

    public String getProTip() {
        return proTip;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public void setFlightServiceRequestLegsArrayList(ArrayList<FlightServiceRequestLegs> flightServiceRequestLegsArrayList) {
        this.flightServiceRequestLegsArrayList = flightServiceRequestLegsArrayList;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProTip(String proTip) {
        this.proTip = proTip;
    }

}
