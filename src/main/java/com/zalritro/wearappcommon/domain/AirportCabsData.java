/*
 * Holds one airport cab entry (location, city, terminal, key, redirect URL and an availability
 * flag). Gson fills it through the SerializedName keys, and Android passes it between components
 * as a Parcelable. The parcel carries no field names, so writeToParcel and the Parcel constructor
 * must handle the fields in the same order. Android rebuilds instances through CREATOR. The
 * accessors are plain getters and setters with no checks.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AirportCabsData implements Parcelable {
    public static final Creator<AirportCabsData> CREATOR = new Creator<AirportCabsData>() {
        @Override
        public AirportCabsData createFromParcel(Parcel in) {
            return new AirportCabsData(in);
        }

        @Override
        public AirportCabsData[] newArray(int size) {
            return new AirportCabsData[size];
        }
    };

    @SerializedName("location")
    private String location;
    @SerializedName("city")
    private String city;
    @SerializedName("terminal")
    private String terminal;
    @SerializedName("key")
    private String key;
    @SerializedName("redirectUrl")
    private String redirectUrl;
    /**
     * The JSON key is isAvailable but the field is named available, and its getter is
     * isAvailable().
     */
    @SerializedName("isAvailable")
    private boolean available;

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then one byte for the flag,
     * where any nonzero byte means true.
     */
    protected AirportCabsData(Parcel in) {
        location = in.readString();
        city = in.readString();
        terminal = in.readString();
        key = in.readString();
        redirectUrl = in.readString();
        available = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(location);
        dest.writeString(city);
        dest.writeString(terminal);
        dest.writeString(key);
        dest.writeString(redirectUrl);
        // The boolean travels as a byte, 1 for true and 0 for false, which the constructor reads
        // back with != 0.
        dest.writeByte((byte) (available ? 1 : 0));
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
