package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The lead guest of a room (hotel confirmation, my bookings): title, first and last name. The
 * my-bookings answers call the title "salutation"; getSalutation() falls back to the title.
 */
public class RoomUser implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("salutation")
    private String salutation;

    public RoomUser() {
    }

    public RoomUser(String title, String firstName, String lastName) {
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    protected RoomUser(Parcel in) {
        title = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        salutation = in.readString();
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(salutation);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitle() {
        return title != null ? title : salutation;
    }

    public String getSalutation() {
        return salutation != null ? salutation : title;
    }

}
