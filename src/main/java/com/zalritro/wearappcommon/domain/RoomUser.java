/*
 * Built either by Gson from JSON or directly from three names, and parcelled as three strings in
 * the order title, first name, last name.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The guest a hotel room or an activity booking is held for: title (salutation) and name.
 */
public class RoomUser implements Parcelable {

    /**
     * Gson accepts this value under either key. If both keys appear, the one read last wins. When
     * Gson serializes the object, it writes only "title".
     */
    @SerializedName(value = "title", alternate = {"salutation"})
    private String title;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    public RoomUser() {
    }

    /**
     * Stores the three values as given, with no checks, so any of them may be null.
     */
    public RoomUser(String title, String firstName, String lastName) {
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Reads in the same order writeToParcel writes. A change on one side must be mirrored on the
     * other.
     */
    protected RoomUser(Parcel in) {
        title = in.readString();
        firstName = in.readString();
        lastName = in.readString();
    }

    public static final Creator<RoomUser> CREATOR = new Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel in) {
            return new RoomUser(in);
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same field as getTitle. Both getters give one value, whichever JSON key supplied
     * it.
     */
    public String getSalutation() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
