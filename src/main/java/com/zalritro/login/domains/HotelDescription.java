/*
 * A Gson-filled, Parcelable holder for one description section. The JSON keys "title" and "desc"
 * fill the two fields. The Parcel form writes them as two strings in that order, so a section can
 * travel between screens inside an Intent or Bundle.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One titled section of a hotel's description (e.g. "Location", "Rooms").
 */
public class HotelDescription implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    public HotelDescription() {
    }

    protected HotelDescription(Parcel in) {
        // Reads must follow writeToParcel's order, title then desc, or the two values come back
        // swapped.
        title = in.readString();
        desc = in.readString();
    }

    public static final Creator<HotelDescription> CREATOR = new Creator<HotelDescription>() {
        @Override
        public HotelDescription createFromParcel(Parcel in) {
            return new HotelDescription(in);
        }

        @Override
        public HotelDescription[] newArray(int size) {
            return new HotelDescription[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
