/*
 * Represents one earnings entry of the refer-and-earn payload, read from JSON by Gson and passed
 * between Android components as a Parcelable. Gson fills the fields by reflection without calling
 * a constructor. The parcel path goes through CREATOR and the protected constructor, which must
 * stay in step with writeToParcel.
 */
package com.zalritro.base.referearn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Earning implements Parcelable {

    @Expose
    @SerializedName("creditedOn")
    private String creditedOn;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("promocode")
    private String promoCode;

    /**
     * Unlike the other keys, this JSON key starts with a capital letter.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("rewardType")
    private String rewardType;

/**
 * ReferAndEarnResponse.Response uses this creator when it rebuilds its earnings list with
 * createTypedArrayList.
 */
public static final Creator<Earning> CREATOR=new Creator<Earning>()
{

    @Override
    public Earning createFromParcel(Parcel parcel)
    {
        return new Earning(parcel);
    }

    @Override
    public Earning[] newArray(int size)
    {
        return new Earning[size];
    }
};
    /**
     * Reads creditedOn, description, amount, rewardType, promoCode, which differs from the
     * declaration order. Parcel strings carry no names, so this order must match writeToParcel
     * exactly, or values land silently in the wrong fields.
     */
    protected Earning(Parcel p){
        creditedOn=p.readString();
        description=p.readString();
        amount=p.readString();
        rewardType= p.readString();
        promoCode=p.readString();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag)
    {
        // Writes the same five strings in the order the constructor reads them. A new field must
        // be added at the same point in both methods.
        p.writeString(creditedOn);
        p.writeString(description);
        p.writeString(amount);
        p.writeString(rewardType);
        p.writeString(promoCode);
    }

    public String getCreditedOn() {
        return creditedOn;
    }

    public String getDescription() {
        return description;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setCreditedOn(String creditedOn) {
        this.creditedOn = creditedOn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

}
