/*
 * Holds a title, a delay note, mobile and email strings, a login text and a list of message
 * strings, read by Gson from JSON and passed between Android components as a Parcelable. The
 * Parcel constructor reads the five strings and then the list in the exact order writeToParcel
 * writes them, so those two methods must change together. The only constructor is private and used
 * by CREATOR.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlightReFundResponse implements  Parcelable{
    @SerializedName("titleText")
    private String titleText;

    /**
     * The initializer creates the list before any constructor body runs, so the Parcel constructor
     * has a list to fill.
     */
    @SerializedName("MessageList")
    private List<String> MessageList = new ArrayList<String>();

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("delayInfo")
    private String delayInfo;

    @SerializedName("loginText")
    private String loginText;

    /**
     * readStringList fills the list it is given rather than returning a new one. This works only
     * because the field initializer has already created MessageList.
     */
    private FlightReFundResponse(Parcel parcel){
        this.titleText = parcel.readString();
        this.delayInfo = parcel.readString();
        this.mobile = parcel.readString();
        this.email = parcel.readString();
        this.loginText = parcel.readString();
        parcel.readStringList(MessageList);
    }


    public String getLoginText() {
        return loginText;
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object and
     * in what it later parcels.
     */
    public List<String> getMessageList() {
        return MessageList;
    }

    public void setMessageList(List<String> messageList) {
        this.MessageList = messageList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDelayInfo() {
        return delayInfo;
    }

    public void setDelayInfo(String delayInfo) {
        this.delayInfo = delayInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is titleText, delayInfo, mobile, email, loginText, then the list. This is
     * not the order the fields are declared in, so match it against the constructor, not the field
     * list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(titleText);
        parcel.writeString(delayInfo);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeString(loginText);
        parcel.writeStringList(MessageList);
    }

    public static final Parcelable.Creator<FlightReFundResponse> CREATOR = new Parcelable.Creator<FlightReFundResponse>() {

        public FlightReFundResponse createFromParcel(Parcel parcel)
        {
            return new FlightReFundResponse(parcel);
        }

        public FlightReFundResponse[] newArray(int size)
        {
            return new FlightReFundResponse[size];
        }
    };
}
