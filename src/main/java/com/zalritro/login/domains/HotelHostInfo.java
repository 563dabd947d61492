/*
 * Holds a host profile: when hosting began, name, gender, photo, introduction, lists of language
 * and hobby strings, verification entries, and the host's other listings as
 * HotelSearchResultsData. Gson fills it through the @SerializedName keys, and the Parcelable
 * methods let it pass between Android components. writeToParcel writes the four leading strings,
 * then the four lists, and introduction last. The Parcel constructor must read them back in
 * exactly that sequence.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelHostInfo implements Parcelable {

    @SerializedName("hostingFrom")
    private String hostingFrom;

    @SerializedName("name")
    private String name;

    @SerializedName("gender")
    private String gender;

    @SerializedName("photo")
    private String photo;

    /**
     * The JSON key here is spelled varifications, and Gson matches keys exactly, so the annotation
     * must keep that spelling to match the incoming JSON.
     */
    @SerializedName("varifications")
    private ArrayList<HotelHostProfileVerification> varificationsArrayList;

    @SerializedName("languages")
    private ArrayList<String> languagesArrayList;

    @SerializedName("hobbies")
    private ArrayList<String> hobbiesArrayList;

    @SerializedName("listings")
    private ArrayList<HotelSearchResultsData> listingsArrayList;

    @SerializedName("introduction")
    private String introduction;

    /**
     * All four lists start empty, so the getters return an empty list rather than null for a new
     * object or for JSON that omits the key; the five strings stay null.
     */
    public HotelHostInfo() {
        varificationsArrayList = new ArrayList<>();
        languagesArrayList = new ArrayList<>();
        hobbiesArrayList = new ArrayList<>();
        listingsArrayList = new ArrayList<>();
    }

    public String getGender() {
        return gender;
    }

    public ArrayList<String> getHobbiesArrayList() {
        return hobbiesArrayList;
    }

    public String getHostingFrom() {
        return hostingFrom;
    }

    public String getIntroduction() {
        return introduction;
    }

    public ArrayList<String> getLanguagesArrayList() {
        return languagesArrayList;
    }

    /**
     * Returns the live list, so adding to it changes what a later writeToParcel sends.
     */
    public ArrayList<HotelSearchResultsData> getListingsArrayList() {
        return listingsArrayList;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public ArrayList<HotelHostProfileVerification> getVarificationsArrayList() {
        return varificationsArrayList;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHobbiesArrayList(ArrayList<String> hobbiesArrayList) {
        this.hobbiesArrayList = hobbiesArrayList;
    }

    public void setHostingFrom(String hostingFrom) {
        this.hostingFrom = hostingFrom;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLanguagesArrayList(ArrayList<String> languagesArrayList) {
        this.languagesArrayList = languagesArrayList;
    }

    public void setListingsArrayList(ArrayList<HotelSearchResultsData> listingsArrayList) {
        this.listingsArrayList = listingsArrayList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setVarificationsArrayList(ArrayList<HotelHostProfileVerification> varificationsArrayList) {
        this.varificationsArrayList = varificationsArrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hostingFrom);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.photo);
        // Each list is written with writeList, which tags every element's type through
        // Parcel.writeValue; the order of verifications, languages, hobbies and listings must
        // match the reads in the Parcel constructor.
        dest.writeList(this.varificationsArrayList);
        dest.writeList(this.languagesArrayList);
        dest.writeList(this.hobbiesArrayList);
        dest.writeList(this.listingsArrayList);
        dest.writeString(this.introduction);
    }

    /**
     * Rebuilds the object in write order; each list is created fresh and then filled, because
     * readList adds into an existing list rather than allocating one.
     */
    public HotelHostInfo(Parcel in) {
        this.hostingFrom = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.photo = in.readString();
        this.varificationsArrayList = new ArrayList<HotelHostProfileVerification>();
        in.readList(this.varificationsArrayList, HotelHostProfileVerification.class.getClassLoader());
        this.languagesArrayList = new ArrayList<String>();
        in.readList(this.languagesArrayList, String.class.getClassLoader());
        this.hobbiesArrayList = new ArrayList<String>();
        in.readList(this.hobbiesArrayList, String.class.getClassLoader());
        this.listingsArrayList = new ArrayList<HotelSearchResultsData>();
        // The HotelSearchResultsData class loader lets Parcel resolve listing elements of that
        // type when it rebuilds them.
        in.readList(this.listingsArrayList, HotelSearchResultsData.class.getClassLoader());
        this.introduction = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to unparcel a HotelHostInfo;
     * createFromParcel just delegates to the Parcel constructor.
     */
    public static final Creator<HotelHostInfo> CREATOR = new Creator<HotelHostInfo>() {
        @Override
        public HotelHostInfo createFromParcel(Parcel source) {
            return new HotelHostInfo(source);
        }

        @Override
        public HotelHostInfo[] newArray(int size) {
            return new HotelHostInfo[size];
        }
    };
}
