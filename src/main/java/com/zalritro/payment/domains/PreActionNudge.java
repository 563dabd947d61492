/*
 * Pairs a message type string with a nested PreActionMessageJson, both filled by Gson from JSON
 * and passed between components as a Parcelable. The nested message is parcelled as its own
 * Parcelable, after the type string. It is read back in that same order using its own class
 * loader.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PreActionNudge implements Parcelable {
    @SerializedName("messageType")
    public String messageType;

    /**
     * The JSON key messageJson is mapped onto this differently named field through the annotation.
     */
    @SerializedName("messageJson")
    public PreActionMessageJson preActionMessageJson;

    protected PreActionNudge(Parcel in) {
        messageType = in.readString();
        // The class loader lets the platform find PreActionMessageJson's CREATOR. If the message
        // was null when written, it reads back as null.
        preActionMessageJson = in.readParcelable(PreActionMessageJson.class.getClassLoader());
    }

    public static final Creator<PreActionNudge> CREATOR = new Creator<PreActionNudge>() {
        @Override
        public PreActionNudge createFromParcel(Parcel in) {
            return new PreActionNudge(in);
        }

        @Override
        public PreActionNudge[] newArray(int size) {
            return new PreActionNudge[size];
        }
    };

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public PreActionMessageJson getPreActionMessageJson() {
        return preActionMessageJson;
    }

    public void setPreActionMessageJson(PreActionMessageJson preActionMessageJson) {
        this.preActionMessageJson = preActionMessageJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(messageType);
        // writeParcelable also records the nested object's class name, which readParcelable uses
        // on the other side to rebuild it.
        dest.writeParcelable(preActionMessageJson, flags);
    }
}
