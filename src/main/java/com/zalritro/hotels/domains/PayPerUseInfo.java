/*
 * Groups a list of YatraMessage items with a PayPerUseHeaderInfo header, filled by Gson from the
 * "messageList" and "header" keys and sent between components as a Parcel.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.hotels.dialog.models.YatraMessage;

import java.util.List;

public class  PayPerUseInfo implements Parcelable {

    @SerializedName(value = "messageList")
    List<YatraMessage> messages;

    @SerializedName(value = "header")
    PayPerUseHeaderInfo headerInfo;

    protected PayPerUseInfo(Parcel in) {
        // Messages are rebuilt through YatraMessage.CREATOR and the header through its class
        // loader. This read order, list first and header second, must match writeToParcel.
        messages = in.createTypedArrayList(YatraMessage.CREATOR);
        headerInfo = in.readParcelable(PayPerUseHeaderInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(messages);
        // The parent's flags are passed on, so the header is written with the same parcel flags.
        dest.writeParcelable(headerInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayPerUseInfo> CREATOR = new Creator<PayPerUseInfo>() {
        @Override
        public PayPerUseInfo createFromParcel(Parcel in) {
            return new PayPerUseInfo(in);
        }

        @Override
        public PayPerUseInfo[] newArray(int size) {
            return new PayPerUseInfo[size];
        }
    };
    public PayPerUseHeaderInfo getHeaderInfo() {
        return headerInfo;
    }

    public List<YatraMessage> getMessages() {
        return messages;
    }

    public void setHeaderInfo(PayPerUseHeaderInfo headerInfo) {
        this.headerInfo = headerInfo;
    }

    public void setMessages(List<YatraMessage> messages) {
        this.messages = messages;
    }

}
