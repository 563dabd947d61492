/*
 * Wraps one notification record: when it was sent, its source and email, and a nested
 * NotificationCenterPayload. Gson fills it from JSON by the annotated keys. It parcels itself by
 * writing source, email and the send time, then the payload, which parcels its own subset of
 * fields.
 */
package com.zalritro.base.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationCenterResponse implements Parcelable{

    /**
     * pushSentOn is a primitive long, so a missing JSON key leaves it at 0.
     */
    @SerializedName("pushSentOn")
    private long pushSentOn;
    @SerializedName("source")
    private String source;
    @SerializedName("email")
    private String email;
    @SerializedName("payload")
    private NotificationCenterPayload payloads;

    /**
     * Reads in the same order writeToParcel writes: two strings, the long, then the payload. The
     * payload's class loader is passed so the nested Parcelable class can be resolved when
     * unparceling.
     */
    protected NotificationCenterResponse(Parcel in) {
        source = in.readString();
        email = in.readString();
        pushSentOn= in.readLong();
        payloads = in.readParcelable(NotificationCenterPayload.class.getClassLoader());

    }

    public static final Creator<NotificationCenterResponse> CREATOR = new Creator<NotificationCenterResponse>() {
        @Override
        public NotificationCenterResponse createFromParcel(Parcel in) {
            return new NotificationCenterResponse(in);
        }

        @Override
        public NotificationCenterResponse[] newArray(int size) {
            return new NotificationCenterResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(source);
        parcel.writeString(email);
        parcel.writeLong(pushSentOn);
        // writeParcelable records the payload's class name ahead of its data, and readParcelable
        // uses that name with the class loader. A null payload is written as a null marker and
        // reads back as null.
        parcel.writeParcelable(payloads, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public NotificationCenterPayload getPayloads() {
        return payloads;
    }

    public long getPushSentOn() {
        return pushSentOn;
    }

    public String getSource() {
        return source;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPayloads(NotificationCenterPayload payloads) {
        this.payloads = payloads;
    }

    public void setPushSentOn(long pushSentOn) {
        this.pushSentOn = pushSentOn;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
