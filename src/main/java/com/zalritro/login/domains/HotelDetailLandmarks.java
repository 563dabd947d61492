/*
 * Describes a landmark near a hotel by name, distance and SEO name, all kept as strings from the
 * JSON keys name, distance and seoName. It is Parcelable for passing between Android components.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelDetailLandmarks implements Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * Distance is stored as the text received, not as a number, so no unit conversion happens
     * here.
     */
    @SerializedName("distance")
    private String distance;

    @SerializedName("seoName")
    private String seoName;

    /**
     * This is the only constructor. It reads name, distance, then seoName in the order
     * writeToParcel writes them, so both methods must change together.
     */
    public HotelDetailLandmarks(Parcel in){
        name = in.readString();
        distance = in.readString();
        seoName = in.readString();
    }

    public static final Parcelable.Creator<HotelDetailLandmarks> CREATOR = new Parcelable.Creator<HotelDetailLandmarks>() {
        @Override
        public HotelDetailLandmarks createFromParcel(Parcel source) {
            return new HotelDetailLandmarks(source);
        }

        @Override
        public HotelDetailLandmarks[] newArray(int size) {
            return new HotelDetailLandmarks[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(distance);
        dest.writeString(seoName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public String getSeoName() {
        return seoName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeoName(String seoName) {
        this.seoName = seoName;
    }
}
