/*
 * Holds a benefit that Gson reads from the confirmation answer and that is parcelled as four
 * strings. The two name-and-picture pairs are independent fields, and each is null when its key is
 * absent. Callers pick whichever pair is filled; nothing here falls back from one pair to the
 * other.
 */
package com.zalritro.wearappcommon.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One benefit of a prime membership on the confirmation: its name and icon (the adapters show
 * either the benefit name and icon or the name and image URL, as the answer fills them).
 */
public class PrimeBenefitConfirmation implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("benefitName")
    private String benefitName;

    @SerializedName("benefitIcon")
    private String benefitIcon;

    /**
     * Gson fills the fields by key after this constructor runs. There are no setters, so values
     * come only from JSON or a parcel.
     */
    public PrimeBenefitConfirmation() {
    }

    /**
     * The reads follow name, image URL, benefit name, benefit icon, the exact order of
     * writeToParcel. Changing one side alone shifts every later value.
     */
    protected PrimeBenefitConfirmation(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        benefitName = in.readString();
        benefitIcon = in.readString();
    }

    public static final Creator<PrimeBenefitConfirmation> CREATOR = new Creator<PrimeBenefitConfirmation>() {
        @Override
        public PrimeBenefitConfirmation createFromParcel(Parcel in) {
            return new PrimeBenefitConfirmation(in);
        }

        @Override
        public PrimeBenefitConfirmation[] newArray(int size) {
            return new PrimeBenefitConfirmation[size];
        }
    };

    /**
     * Parcel.writeString accepts null, so an unfilled pair stays null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(benefitName);
        dest.writeString(benefitIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public String getBenefitIcon() {
        return benefitIcon;
    }
}
