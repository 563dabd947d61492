/*
 * Carries plan confirmation data (name, amount, dates, validity text and a benefit list), filled
 * from JSON by Gson through the @SerializedName keys and passed between components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the seven fields in the same
 * order, and that order is not the declaration order. CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.zalritro.wearappcommon.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YatraPrimeConfirmation implements Parcelable {
    @SerializedName("planName")
    private String planName;

    @SerializedName("totalAmount")
    private String totalAmount;

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds because only strings and a
        // typed list are written.
        return 0;
    }

    /**
     * Android looks up this static field to unparcel the class, so it must keep this name and stay
     * public static final.
     */
    public static final Creator<YatraPrimeConfirmation> CREATOR = new Creator<YatraPrimeConfirmation>() {
        @Override
        public YatraPrimeConfirmation createFromParcel(Parcel in) {
            return new YatraPrimeConfirmation(in);
        }

        @Override
        public YatraPrimeConfirmation[] newArray(int size) {
            return new YatraPrimeConfirmation[size];
        }
    };

    @SerializedName("createdDt")
    private String createdDt;

    @SerializedName("validity")
    private String validity;

    @SerializedName("planExpiryDate")
    private String planExpiryDate;

    @SerializedName("validityMessage")
    private String validityMessage;

    @SerializedName("primeBenefits")
    private List<PrimeBenefitConfirmation> primeBenefits;


    /**
     * Reads must follow writeToParcel exactly: validity comes before createdDt here, although
     * createdDt is declared first; swapping either side alone would put each value in the other
     * field.
     */
    protected YatraPrimeConfirmation(Parcel in) {
        planName = in.readString();
        totalAmount = in.readString();
        validity = in.readString();
        createdDt = in.readString();
        planExpiryDate = in.readString();
        validityMessage = in.readString();
        // Each benefit is rebuilt through PrimeBenefitConfirmation.CREATOR, so that class must
        // write and read itself consistently too.
        primeBenefits = in.createTypedArrayList(PrimeBenefitConfirmation.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planName);
        dest.writeString(totalAmount);
        dest.writeString(validity);
        dest.writeString(createdDt);
        dest.writeString(planExpiryDate);
        dest.writeString(validityMessage);
        // Pairs with createTypedArrayList in the constructor; both take the list as the last item.
        dest.writeTypedList(primeBenefits);
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public String getPlanExpiryDate() {
        return planExpiryDate;
    }

    public String getPlanName() {
        return planName;
    }

    public List<PrimeBenefitConfirmation> getPrimeBenefits() {
        return primeBenefits;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidityMessage() {
        return validityMessage;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public void setPlanExpiryDate(String planExpiryDate) {
        this.planExpiryDate = planExpiryDate;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPrimeBenefits(List<PrimeBenefitConfirmation> primeBenefits) {
        this.primeBenefits = primeBenefits;
    }


    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setValidityMessage(String validityMessage) {
        this.validityMessage = validityMessage;
    }
}
