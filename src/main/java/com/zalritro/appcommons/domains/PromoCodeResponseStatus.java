/*
 * Holds a status code and message that Gson reads from "code" and "message", and carries them
 * across Android parcels. Only getters are exposed, so the values come from JSON or a parcel.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoCodeResponseStatus implements Parcelable {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;


    /**
     * Reads code and then message, the same order writeToParcel uses; swapping either side would
     * swap the two values.
     */
    public PromoCodeResponseStatus(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    public static final Creator<PromoCodeResponseStatus> CREATOR = new Creator<PromoCodeResponseStatus>() {
        @Override
        public PromoCodeResponseStatus createFromParcel(Parcel in) {
            return new PromoCodeResponseStatus(in);
        }

        @Override
        public PromoCodeResponseStatus[] newArray(int size) {
            return new PromoCodeResponseStatus[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(message);
    }
}
