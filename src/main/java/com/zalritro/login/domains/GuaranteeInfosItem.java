/*
 * Holds one guarantee or deposit entry (amount, nights, percent, type and description) and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair: the constructor must read the five fields in exactly the order they are written
 * (int, int, String, int, String), or values land in the wrong fields. CREATOR is how Android
 * rebuilds instances through that constructor.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class GuaranteeInfosItem implements Parcelable {


    private int depositAmount;
    private int depositNights;
    private String guaranteeType;
    private int depositPercent;
    private String description;

    public GuaranteeInfosItem() {

    }

    public void setDepositAmount(int depositAmount) {
        this.depositAmount = depositAmount;
    }

    public int getDepositAmount() {
        return depositAmount;
    }

    public void setDepositNights(int depositNights) {
        this.depositNights = depositNights;
    }

    public int getDepositNights() {
        return depositNights;
    }

    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }


    public void setDepositPercent(int depositPercent) {
        this.depositPercent = depositPercent;
    }

    public int getDepositPercent() {
        return depositPercent;
    }

    /**
     * Returns an empty string instead of null, so callers can use the text directly; toString
     * still prints the raw field and shows null when it is unset.
     */
    public String getDescription() {
        String strDescription = description;


        if (strDescription == null) {
            strDescription = "";
        }


        return strDescription;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return
                "GuaranteeInfosItem{" +
                        "depositAmount = '" + depositAmount + '\'' +
                        ",depositNights = '" + depositNights + '\'' +
                        ",guaranteeType = '" + guaranteeType + '\'' +
                        ",depositPercent = '" + depositPercent + '\'' +
                        ",description = '" + description + '\'' +
                        "}";
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor below, so a new field must go
        // at the same position in both.
        dest.writeInt(this.depositAmount);
        dest.writeInt(this.depositNights);
        dest.writeString(this.guaranteeType);
        dest.writeInt(this.depositPercent);
        dest.writeString(this.description);
    }

    protected GuaranteeInfosItem(Parcel in) {
        this.depositAmount = in.readInt();
        this.depositNights = in.readInt();
        this.guaranteeType = in.readString();
        this.depositPercent = in.readInt();
        this.description = in.readString();
    }

    /**
     * Android calls createFromParcel for each parceled item and newArray to allocate typed arrays
     * of this class.
     */
    public static final Parcelable.Creator<GuaranteeInfosItem> CREATOR = new Parcelable.Creator<GuaranteeInfosItem>() {
        @Override
        public GuaranteeInfosItem createFromParcel(Parcel source) {
            return new GuaranteeInfosItem(source);
        }

        @Override
        public GuaranteeInfosItem[] newArray(int size) {
            return new GuaranteeInfosItem[size];
        }
    };
}
