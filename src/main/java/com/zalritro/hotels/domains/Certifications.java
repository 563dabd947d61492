/*
 * Describes a certification with a logo, a name, a validity string and a list of info messages.
 * Gson fills it from the keys named in @SerializedName, and it is parceled so it can pass between
 * components. writeToParcel writes validTill, name, logo and then the message list, and the
 * protected Parcel constructor and readFromParcel both read in that same order. readFromParcel
 * refills an existing instance, while CREATOR builds a new one.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Certifications implements Parcelable {

    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    @SerializedName("validTill")
    private String validTill;
    @SerializedName("nidhiInfoMessages")
    private ArrayList<String> nidhiInfoMessages;

    /**
     * Used where no parcel is involved; all four fields start null until set or filled by Gson.
     */
    public Certifications(){}

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getNidhiInfoMessages() {
        return nidhiInfoMessages;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNidhiInfoMessages(ArrayList<String> nidhiInfoMessages) {
        this.nidhiInfoMessages = nidhiInfoMessages;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites all four fields of this instance. It gives the messages a fresh list rather than
     * adding to the old one, and the parcel must be positioned at data that writeToParcel wrote.
     */
    public void readFromParcel(Parcel inParcel){
        this.validTill = inParcel.readString();
        this.name = inParcel.readString();
        this.logo = inParcel.readString();
        this.nidhiInfoMessages = new ArrayList<String>();
        inParcel.readList(this.nidhiInfoMessages,String.class.getClassLoader());
    }

    /**
     * The order here (validTill first, not declaration order) is the parcel layout; both readers
     * below depend on it.
     */
    @Override
    public void writeToParcel(Parcel inParcel, int i) {
        inParcel.writeString(this.validTill);
        inParcel.writeString(this.name);
        inParcel.writeString(this.logo);
        inParcel.writeList(this.nidhiInfoMessages);
    }

    /**
     * Performs the same reads as readFromParcel, so any change to the parcel layout must be made
     * in both places.
     */
    protected Certifications(Parcel in){
        this.validTill = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.nidhiInfoMessages = new ArrayList<String>();
        in.readList(this.nidhiInfoMessages,String.class.getClassLoader());
    }

    public static final Creator<Certifications> CREATOR
            = new Creator<Certifications>() {
        public Certifications createFromParcel(Parcel in) {
            return new Certifications(in);
        }

        public Certifications[] newArray(int size) {
            return new Certifications[size];
        }
    };



}
