/*
 * Carries one passenger of a train booking, filled by Gson from JSON through the SerializedName
 * keys and moved between Android components as a Parcelable. The private Parcel constructor and
 * writeToParcel share a single field order, and every field declared here takes part in it. The
 * remaining members are plain accessors, plus a toString that shows no field values.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson creates instances without running a constructor.
 * Any key missing from the JSON leaves its field null, false or 0.
 */
public class MyBookingTrainDetailPaxInfo implements Parcelable {

    /**
     * The key strings here, including paxRefernce and bearth on the berth field, are what Gson
     * matches against the payload. The Java field names can differ, but changing a key stops that
     * value from binding.
     */
    @SerializedName("paxRefernce")
    private String paxReference;

    @SerializedName("title")
    private String title;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("middleName")
    private String middleName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * Parsed as an int, so a non-numeric JSON value fails parsing, and the field stays 0 when the
     * key is absent.
     */
    @SerializedName("age")
    private int age;

    @SerializedName("mealPreference")
    private String mealPreference;

    @SerializedName("bedRoll")
    private boolean bedRoll;

    @SerializedName("paxCode")
    private String paxCode;

    @SerializedName("seatNumber")
    private String seatNumber;

    @SerializedName("bearth")
    private String berth;

    @SerializedName("coach")
    private String coach;

    @SerializedName("gender")
    private String gender;

    /**
     * JSON key isCancelled maps here; like bedRoll, it crosses the parcel as a single byte.
     */
    @SerializedName("isCancelled")
    private boolean cancelled;

    @SerializedName("idType")
    private String idType;

    @SerializedName("idNumber")
    private String idNumber;

    @SerializedName("idTypeDetails")
    private String idTypeDetails;

    @SerializedName("status")
    private String status;

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so a change to one side alone
     * misaligns every later value. A boolean reads as true only for byte 1, which matches the 1 or
     * 0 that writeToParcel stores.
     */
    private MyBookingTrainDetailPaxInfo(Parcel in) {
        paxReference = in.readString();
        title = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        age = in.readInt();
        mealPreference = in.readString();
        bedRoll = in.readByte() == 1;
        paxCode = in.readString();
        seatNumber = in.readString();
        berth = in.readString();
        coach = in.readString();
        gender = in.readString();
        cancelled = in.readByte() == 1;
        idType = in.readString();
        idNumber = in.readString();
        idTypeDetails = in.readString();
        status = in.readString();

    }

    /**
     * The platform looks up this public static CREATOR to rebuild passengers from a parcel;
     * createFromParcel delegates to the private constructor.
     */
    public static final Creator<MyBookingTrainDetailPaxInfo> CREATOR = new Creator<MyBookingTrainDetailPaxInfo>() {
        @Override
        public MyBookingTrainDetailPaxInfo createFromParcel(Parcel in) {
            return new MyBookingTrainDetailPaxInfo(in);
        }

        @Override
        public MyBookingTrainDetailPaxInfo[] newArray(int size) {
            return new MyBookingTrainDetailPaxInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eighteen fields in the order the constructor reads them: age as an int, the two
     * booleans as 1 or 0 bytes and the rest as strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paxReference);
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeInt(age);
        dest.writeString(mealPreference);
        dest.writeByte((byte) (bedRoll ? 1 : 0));
        dest.writeString(paxCode);
        dest.writeString(seatNumber);
        dest.writeString(berth);
        dest.writeString(coach);
        dest.writeString(gender);
        dest.writeByte((byte) (cancelled ? 1 : 0));
        dest.writeString(idType);
        dest.writeString(idNumber);
        dest.writeString(idTypeDetails);
        dest.writeString(status);
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdTypeDetails(String idTypeDetails) {
        this.idTypeDetails = idTypeDetails;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMealPreference(String mealPreference) {
        this.mealPreference = mealPreference;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPaxCode(String paxCode) {
        this.paxCode = paxCode;
    }

    public void setPaxReference(String paxReference) {
        this.paxReference = paxReference;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAge() {
        return age;
    }

    public String getBerth() {
        return berth;
    }

    public String getCoach() {
        return coach;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdTypeDetails() {
        return idTypeDetails;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMealPreference() {
        return mealPreference;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPaxCode() {
        return paxCode;
    }

    public String getPaxReference() {
        return paxReference;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean getBedRoll() {
        return bedRoll;
    }

    public boolean getCancelled() {
        return cancelled;
    }

    /**
     * Returns an empty string rather than field values, so logging a passenger shows none of its
     * name or ID details.
     */
    @Override
    public String toString() {
        return "";
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBerth(String berth) {
        this.berth = berth;
    }

    public void setBedRoll(boolean bedRoll) {
        this.bedRoll = bedRoll;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }


}
