/*
 * Holds a person's honorific, first, middle and last names, mapped to JSON keys for Gson and
 * writable to an Android Parcel. getFullName and getNameWithoutHonorific build display strings
 * from these four parts. The Parcel constructor must read the four strings in the exact order
 * writeToParcel writes them.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

public class PersonName implements Parcelable {

    @SerializedName("middleName")
    private String middleName = " ";
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("honorific")
    private String honorific;

    @SerializedName("firstName")
    private String firstName;

    /**
     * Leaves middleName at its default; use setMiddleName to give one.
     */
    public PersonName(String honorific, String firstName, String lastName) {
        this.honorific = honorific;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Works on copies, so the fields stay as they are. Null or empty parts become "", and the
     * other parts before lastName gain a trailing space. For example, "Mr", "A", empty middle, "B"
     * gives "Mr A B".
     */
    public String getFullName() {
        String honorific = this.honorific, firstName = this.firstName, middleName = this.middleName, lastName = this.lastName;

        if (MobileWearUtils.isNullOrEmpty(honorific)) {
            honorific = "";
        } else {
            honorific += " ";
        }

        if (MobileWearUtils.isNullOrEmpty(firstName)) {
            firstName = "";
        } else {
            firstName += " ";
        }

        if (MobileWearUtils.isNullOrEmpty(middleName)) {
            middleName = "";
        } else {
            middleName += " ";
        }

        if (MobileWearUtils.isNullOrEmpty(lastName)) {
            // lastName gets no trailing space so the result does not end in one, unless lastName
            // is empty: honorific "Mr", first "A", empty middle and null last give "Mr A " with a
            // space at the end.
            lastName = "";
        }
        return honorific + firstName + middleName + lastName;
    }

    /**
     * Does the same as getFullName, on copies, but leaves out the honorific. For example,
     * "A", empty middle, "B" gives "A B".
     */
    public String getNameWithoutHonorific() {
        String firstName = this.firstName, middleName = this.middleName, lastName = this.lastName;

        if (MobileWearUtils.isNullOrEmpty(firstName)) {
            firstName = "";
        } else {
            firstName += " ";
        }

        if (MobileWearUtils.isNullOrEmpty(middleName)) {
            middleName = "";
        } else {
            middleName += " ";
        }

        if (MobileWearUtils.isNullOrEmpty(lastName)) {
            lastName = "";
        }
        return firstName + middleName + lastName;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is middleName, lastName, honorific, firstName, and PersonName(Parcel) reads in
        // this same order. Parcel stores values by position, not by name, so swapping either side
        // mixes up the names.
        parcel.writeString(middleName);
        parcel.writeString(lastName);
        parcel.writeString(honorific);
        parcel.writeString(firstName);
    }

    /**
     * Android looks up this static CREATOR to rebuild a PersonName from a Parcel, for example when
     * another Parcelable reads one with readParcelable.
     */
    public static final Creator<PersonName> CREATOR = new Creator<PersonName>() {
        @Override
        public PersonName createFromParcel(Parcel in) {
            return new PersonName(in);
        }

        @Override
        public PersonName[] newArray(int size) {
            return new PersonName[size];
        }
    };

    protected PersonName(Parcel in) {
        middleName = in.readString();
        lastName = in.readString();
        honorific = in.readString();
        firstName = in.readString();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHonorific() {
        return honorific;

    }

    public String getLastName() {
        return lastName;

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getMiddleName() {
        return middleName;

    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;

    }

    public void setHonorific(String honorific) {
        this.honorific = honorific;

    }

    public void setLastName(String lastName) {
        this.lastName = lastName;

    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }


}
