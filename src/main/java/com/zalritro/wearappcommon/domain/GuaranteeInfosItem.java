/*
 * Holds one guarantee or deposit entry for a hotel booking, with amount, nights, percent, type and
 * description, and carries it between Android components as a Parcelable. The type is stored as
 * the raw string it was set with and converted into a GuaranteeType2 on every read. The
 * description getter turns null into an empty string. Ints and strings are parcelled interleaved
 * as amount, nights, type, percent, description, and the protected Parcel constructor reads them
 * back in that same order.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class GuaranteeInfosItem implements Parcelable {

    private int depositAmount;
    private int depositNights;
    /**
     * Kept as the raw value; getGuaranteeType maps it on each call and toString prints it
     * unconverted.
     */
    private String guaranteeType;
    private int depositPercent;
    private String description;

    public static final Creator<GuaranteeInfosItem> CREATOR = new Creator<GuaranteeInfosItem>() {
        @Override
        public GuaranteeInfosItem createFromParcel(Parcel in) {
            return new GuaranteeInfosItem(in);
        }

        @Override
        public GuaranteeInfosItem[] newArray(int size) {
            return new GuaranteeInfosItem[size];
        }
    };

    public GuaranteeInfosItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeInt must line up with a readInt and each writeString with a readString in the
     * Parcel constructor; swapping an int and a string slot would misread every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    /**
     * Not a plain getter: the setter takes a String while this returns GuaranteeType2, resolved by
     * GuaranteeType2's static lookup each time it is called.
     */
    public GuaranteeType2 getGuaranteeType() {
        return GuaranteeType2.getGuaranteeTypeBasedOnGuaranteeTypeValue(guaranteeType);
    }

    public void setDepositPercent(int depositPercent) {
        this.depositPercent = depositPercent;
    }

    public int getDepositPercent() {
        return depositPercent;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Callers get "" rather than null when no description was set.
     */
    public String getDescription() {
        return description == null ? "" : description;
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
}
