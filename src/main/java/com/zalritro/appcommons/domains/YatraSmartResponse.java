package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One smart feature of a hotel (id, name and description) in the search and details answers.
 */
public class YatraSmartResponse implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    public YatraSmartResponse() {
    }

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(desc);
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
