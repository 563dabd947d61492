/*
 * Holds a seat availability flag and a message, read from the JSON keys avl and msg, and sent
 * between Android components as a Parcel, where the write and read steps must use the same field
 * order.
 */
package com.zalritro.mini.appcommon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SeatStatus implements Parcelable {

    @SerializedName("avl")
    public boolean avl;
    @SerializedName("msg")
    public String msg;

    /**
     * Reads in the same order writeToParcel writes, one byte then one string; any non-zero byte
     * gives true, so a written 1 comes back as true.
     */
    protected SeatStatus(Parcel in) {
        avl = in.readByte() != 0;
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (avl ? 1 : 0));
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SeatStatus> CREATOR = new Creator<SeatStatus>() {
        @Override
        public SeatStatus createFromParcel(Parcel in) {
            return new SeatStatus(in);
        }

        @Override
        public SeatStatus[] newArray(int size) {
            return new SeatStatus[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isAvl() {
        return avl;
    }

    public void setAvl(boolean avl) {
        this.avl = avl;
    }

}
