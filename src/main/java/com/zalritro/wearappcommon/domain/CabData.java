/*
 * Holds a title, the "disc" string and a list of AirportCabsData decoded by Gson, and carries them
 * as a Parcelable. The list uses the typed Parcel calls, which write no class names and rebuild
 * each element through AirportCabsData.CREATOR, so both sides must keep using the typed pair.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CabData implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("disc")
    private String disc;
    @SerializedName("airportInfo")
    private List<AirportCabsData> airportInfo;

    /**
     * Only this Parcel constructor exists. createTypedArrayList returns a new list, or null if a
     * null list was written, so airportInfo may be null after unparcelling.
     */
    protected CabData(Parcel in) {
        title = in.readString();
        disc = in.readString();
        airportInfo = in.createTypedArrayList(AirportCabsData.CREATOR);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(disc);
        dest.writeTypedList(airportInfo);
    }

    public List<AirportCabsData> getAirportInfo() {
        return airportInfo;
    }

    public String getDisc() {
        return disc;
    }

    public String getTitle() {
        return title;
    }

    public void setAirportInfo(List<AirportCabsData> airportInfo) {
        this.airportInfo = airportInfo;
    }

    public static final Creator<CabData> CREATOR = new Creator<CabData>() {
        @Override
        public CabData createFromParcel(Parcel in) {
            return new CabData(in);

        }

        @Override
        public CabData[] newArray(int size) {
            return new CabData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
