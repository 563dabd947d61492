/*
 * Holds a title and content pair, read from JSON by Gson and passed between components as a
 * Parcelable. TNCResponse.Response holds a list of these.
 */
package com.zalritro.base.referearn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Footer implements Parcelable{

    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;

    /**
     * Reads title first, then content, which is the reverse of the declaration order.
     * writeToParcel writes in the same title-then-content order, and the two methods must stay in
     * step.
     */
    protected Footer(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<Footer> CREATOR = new Creator<Footer>() {
        @Override
        public Footer createFromParcel(Parcel in) {
            return new Footer(in);
        }

        @Override
        public Footer[] newArray(int size) {
            return new Footer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(title);
        dest.writeString(content);

    }


    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
