/*
 * Carries five text values and a message list received as JSON, and moves them between Android
 * components as a Parcelable. writeToParcel writes the five strings and then the string list, and
 * the private Parcel constructor, reached through the CREATOR, reads them back in that same order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlightReFundResponse implements Parcelable {

    public static final Creator<FlightReFundResponse> CREATOR = new Creator<FlightReFundResponse>() {
        @Override
        public FlightReFundResponse createFromParcel(Parcel parcel) {
            return new FlightReFundResponse(parcel);
        }

        @Override
        public FlightReFundResponse[] newArray(int i) {
            return new FlightReFundResponse[i];
        }
    };

    @SerializedName("titleText")
    private String titleText;

    @SerializedName("delayInfo")
    private String delayInfo;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("loginText")
    private String loginText;

    /**
     * Starts as an empty ArrayList; field initializers run before the constructor body, so the
     * Parcel constructor already has a list for readStringList to fill in place. The JSON key is
     * capitalised, matching the field name.
     */
    @SerializedName("MessageList")
    private List<String> MessageList = new ArrayList<String>();

    /**
     * The read order must mirror writeToParcel exactly, since the parcel holds values by position
     * only; moving one line shifts every following field.
     */
    private FlightReFundResponse(Parcel parcel) {
        this.titleText = parcel.readString();
        this.delayInfo = parcel.readString();
        this.mobile = parcel.readString();
        this.email = parcel.readString();
        this.loginText = parcel.readString();
        parcel.readStringList(this.MessageList);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.titleText);
        parcel.writeString(this.delayInfo);
        parcel.writeString(this.mobile);
        parcel.writeString(this.email);
        parcel.writeString(this.loginText);
        // The list goes last, matching the constructor, which reads it after the five strings.
        parcel.writeStringList(this.MessageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDelayInfo() {
        return this.delayInfo;
    }

    public String getEmail() {
        return this.email;
    }

    public String getLoginText() {
        return this.loginText;
    }

    public List<String> getMessageList() {
        return this.MessageList;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getTitleText() {
        return this.titleText;
    }

    public void setDelayInfo(String delayInfo) {
        this.delayInfo = delayInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show through getMessageList and are what writeToParcel writes.
     */
    public void setMessageList(List<String> messageList) {
        this.MessageList = messageList;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

}
