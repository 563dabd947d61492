/*
 * Holds one feature's id, name and description strings. Gson sets them through the serialized
 * names, and the object moves between Android components as a Parcelable carrying the three
 * strings in the order id, name, desc.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One smart-stay feature a hotel offers, as the hotel answers list it: id, name and description.
 * YatraSmartObject turns these into the rows the hotel screens show.
 */
public class YatraSmartResponse implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    /**
     * Leaves every field null until Gson or a caller fills it.
     */
    public YatraSmartResponse() {
    }

    /**
     * Must read in the same order writeToParcel writes: id, then name, then desc. Changing one
     * side alone would swap values between fields.
     */
    protected YatraSmartResponse(Parcel in) {
        id = in.readString();
        name = in.readString();
        desc = in.readString();
    }

    public static final Creator<YatraSmartResponse> CREATOR = new Creator<YatraSmartResponse>() {
        @Override
        public YatraSmartResponse createFromParcel(Parcel in) {
            return new YatraSmartResponse(in);
        }

        @Override
        public YatraSmartResponse[] newArray(int size) {
            return new YatraSmartResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
