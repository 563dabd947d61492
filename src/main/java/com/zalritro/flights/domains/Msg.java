/*
 * Holds one message line, filled by Gson from the "desc" and "link" keys and passed between
 * Android components as a Parcelable, with the Parcel constructor and writeToParcel moving the two
 * strings in the same order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an important message (travel guidelines): its text and an optional link to read more.
 */
public class Msg implements Parcelable {

    @SerializedName("desc")
    private String desc;

    @SerializedName("link")
    private String link;

    /**
     * Reads desc then link, the order writeToParcel writes them; changing the order on one side
     * only would swap the two fields.
     */
    protected Msg(Parcel in) {
        desc = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild Msg objects and arrays from a Parcel.
     */
    public static final Creator<Msg> CREATOR = new Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel in) {
            return new Msg(in);
        }

        @Override
        public Msg[] newArray(int size) {
            return new Msg[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }
}
