/*
 * Holds the contact details and message lines returned with a flight refund, filled from JSON by
 * Gson through the @SerializedName keys and carried between Android components as a Parcelable.
 * The parcel order is titleText, delayInfo, mobile, email, loginText, then messageList.
 * writeToParcel and the private Parcel constructor must keep that order in step.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlightReFundResponse implements Parcelable
{
    public static final Creator<FlightReFundResponse> CREATOR = new Creator<FlightReFundResponse>()
    {
        public FlightReFundResponse createFromParcel(Parcel in)
        {
            return new FlightReFundResponse(in);
        }


        public FlightReFundResponse[] newArray(int size)
        {
            return (new FlightReFundResponse[size]);
        }

    };
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("loginText")
    private String loginText;

    /**
     * The JSON key is capitalised, unlike the other keys. The list starts empty so the Parcel
     * constructor can fill it in place.
     */
    @SerializedName("MessageList")
    private List<String> messageList = new ArrayList<String>();

    @SerializedName("delayInfo")
    private String delayInfo;

    @SerializedName("titleText")
    private String titleText;

    /**
     * readStringList appends into the list already created by the field initializer instead of
     * allocating one.
     */
    private FlightReFundResponse(Parcel in) {
        this.titleText = in.readString();
        this.delayInfo = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.loginText = in.readString();
        in.readStringList(this.messageList);
    }


    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleText);
        dest.writeString(delayInfo);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(loginText);
        dest.writeStringList(this.messageList);
    }



    public String getDelayInfo() {
        return delayInfo;
    }



    public String getEmail() {
        return email;
    }



    public String getLoginText() {
        return loginText;
    }


    public List<String> getMessageList() {
        return messageList;
    }


    public String getMobile() {
        return mobile;
    }

    public String getTitleText() {
        return titleText;
    }


    public void setDelayInfo(String delayInfo)
    {
        this.delayInfo = delayInfo;
    }


    public void setEmail(String email)
    {
        this.email = email;
    }


    public void setLoginText(String loginText)
    {
        this.loginText = loginText;
    }


    /**
     * Replaces the list wholesale; writeToParcel parcels whatever list is set here.
     */
    public void setMessageList(List<String> messageList)
    {
        this.messageList = messageList;
    }


    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }


    public void setTitleText(String titleText)
    {
        this.titleText = titleText;
    }

}
