/*
 * Holds a header's color code, color text and text, read from JSON by Gson and passed between
 * components as a Parcel through CREATOR.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayPerUseHeaderInfo implements Parcelable {

    @SerializedName(value = "colorCode")
    private String colorCode;

    @SerializedName(value = "colorText")
    private String colorText;

    @SerializedName(value = "text")
    private String text;

    /**
     * The parcel order is colorText, colorCode, text, which differs from the declaration order.
     * writeToParcel uses the same order, and because all three are plain strings, changing only
     * one side would silently put the color text in the code field and the code in the text field.
     */
    protected PayPerUseHeaderInfo(Parcel in) {
        colorText = in.readString();
        colorCode = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(colorText);
        dest.writeString(colorCode);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayPerUseHeaderInfo> CREATOR = new Creator<PayPerUseHeaderInfo>() {
        @Override
        public PayPerUseHeaderInfo createFromParcel(Parcel in) {
            return new PayPerUseHeaderInfo(in);
        }

        @Override
        public PayPerUseHeaderInfo[] newArray(int size) {
            return new PayPerUseHeaderInfo[size];
        }
    };
    public String getColorCode() {
        return colorCode;
    }

    public String getColorText() {
        return colorText;
    }

    public String getText() {
        return text;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setColorText(String colorText) {
        this.colorText = colorText;
    }

    public void setText(String text) {
        this.text = text;
    }
}
