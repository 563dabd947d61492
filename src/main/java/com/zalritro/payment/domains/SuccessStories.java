/*
 * Holds two strings read from the JSON keys domestic and international, and passes them between
 * Android components as a Parcelable, writing domestic before international.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SuccessStories implements Parcelable {

    /**
     * Both fields have package access, so other classes in this package can read them without the
     * getters.
     */
    @SerializedName("domestic")
    String domestic;
    @SerializedName("international")
    String international;

    /**
     * The only declared constructor, so code creating an instance directly needs a Parcel; its
     * reads must stay in the order writeToParcel uses.
     */
    public SuccessStories(Parcel in) {
        domestic = in.readString();
        international = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domestic);
        dest.writeString(international);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SuccessStories> CREATOR = new Creator<SuccessStories>() {
        @Override
        public SuccessStories createFromParcel(Parcel in) {
            return new SuccessStories(in);
        }

        @Override
        public SuccessStories[] newArray(int size) {
            return new SuccessStories[size];
        }
    };

    public String getDomestic() {
        return domestic;
    }

    public void setDomestic(String domestic) {
        this.domestic = domestic;
    }

    public String getInternational() {
        return international;
    }

    public void setInternational(String international) {
        this.international = international;
    }
}
