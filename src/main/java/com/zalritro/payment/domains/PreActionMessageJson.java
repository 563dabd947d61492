package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PreActionMessageJson implements Parcelable {
    @SerializedName("messageLine1")
    public String messageLine1;

    @SerializedName("messageLine2")
    public String messageLine2;

    protected PreActionMessageJson(Parcel in) {
        messageLine1 = in.readString();
        messageLine2 = in.readString();
    }

    public static final Creator<PreActionMessageJson> CREATOR = new Creator<PreActionMessageJson>() {
        @Override
        public PreActionMessageJson createFromParcel(Parcel in) {
            return new PreActionMessageJson(in);
        }

        @Override
        public PreActionMessageJson[] newArray(int size) {
            return new PreActionMessageJson[size];
        }
    };

    public String getMessageLine1() {
        return messageLine1;
    }

    public void setMessageLine1(String messageLine1) {
        this.messageLine1 = messageLine1;
    }

    public String getMessageLine2() {
        return messageLine2;
    }

    public void setMessageLine2(String messageLine2) {
        this.messageLine2 = messageLine2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null line is accepted here and comes back as null when read.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(messageLine1);
        dest.writeString(messageLine2);
    }
}
