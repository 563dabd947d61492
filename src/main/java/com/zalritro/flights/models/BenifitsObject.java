/*
 * One benefit entry that Gson fills from JSON keys such as label, text, isChecked and amount, with
 * an optional nested AddOnParms, and that moves between Android components as a Parcelable. Apart
 * from setChecked it has no setters, so its values come only from JSON or a parcel.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BenifitsObject implements Parcelable {
    public static final Parcelable.Creator<BenifitsObject> CREATOR = new Parcelable.Creator<BenifitsObject>() {
        @Override
        public BenifitsObject createFromParcel(Parcel source) {
            return new BenifitsObject(source);
        }

        @Override
        public BenifitsObject[] newArray(int size) {
            return new BenifitsObject[size];
        }
    };
    /**
     * The JSON key is label, while the field and its getter are named heading.
     */
    @SerializedName("label")
    private String heading;
    @SerializedName("text")
    private String text;
    @SerializedName("isChecked")
    private boolean isChecked;
    /**
     * amount and worthAmount are ints here, while AddOnParms keeps its amounts as long.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("farebreaklabel")
    private String farebreaklabel;
    @SerializedName("addonCode")
    private String addonCode;
    @SerializedName("worthAmount")
    private int worthAmount;
    @SerializedName("addonParams")
    private AddOnParms addonParams;

    protected BenifitsObject(Parcel in) {
        this.heading = in.readString();
        this.text = in.readString();
        this.isChecked = in.readByte() != 0;
        this.amount = in.readInt();
        this.farebreaklabel = in.readString();
        this.addonCode = in.readString();
        this.worthAmount = in.readInt();
        // The nested addon goes through the parcel code of AddOnParms, which does not write O and
        // R, so they are null after a round trip.
        this.addonParams = in.readParcelable(AddOnParms.class.getClassLoader());
    }

    public String getHeading() {
        return heading;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public int getAmount() {
        return amount;
    }

    public String getFarebreaklabel() {
        return farebreaklabel;
    }

    public String getAddonCode() {
        return addonCode;
    }

    public int getWorthAmount() {
        return worthAmount;
    }

    public AddOnParms getAddonParams() {
        return addonParams;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly: heading, text, the checked byte,
     * amount, farebreaklabel, addonCode, worthAmount, addonParams.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.heading);
        dest.writeString(this.text);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.amount);
        dest.writeString(this.farebreaklabel);
        dest.writeString(this.addonCode);
        dest.writeInt(this.worthAmount);
        dest.writeParcelable(this.addonParams, flags);
    }
}
