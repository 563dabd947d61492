/*
 * Describes one benefit row of a cancellation add-on: header text, a penalty label, a cancellation
 * price, a refund label and amount, and a strike-off flag with its price. Gson fills the fields
 * from the JSON keys named in @SerializedName, and Parcelable lets the object travel inside a
 * Parcel. writeToParcel goes through the getters and the Parcel constructor through the setters.
 * Both handle the seven fields in the same order, and that order must stay matched whenever a
 * field is added.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YatraBenefits implements Parcelable {

    /**
     * The JSON key differs from the Java name. Renaming the field leaves parsing unchanged, but
     * changing the annotation value changes which key is read.
     */
    @SerializedName("header")
    private String yatraCancelMsg;
    @SerializedName("cp_label")
    private String penaltyMsg;
    @SerializedName("ca_price")
    private String yatraCancelPrice;
    @SerializedName("ra_label")
    private String refundLabel;
    @SerializedName("ra_price")
    private String refundAmount;
    /**
     * Paired with strikeOffPrice; both values are carried through the Parcel next to each other at
     * the end.
     */
    @SerializedName("strikeoff_ca")
    private boolean isStrikeOff;
    /**
     * The key is matched exactly as written, so it must equal the JSON key character for
     * character.
     */
    @SerializedName("stikeoff_ca_price")
    private String strikeOffPrice;


    public YatraBenefits(String yatraCancelMsg,
                         String penaltyMsg,
                         String yatraCancelPrice,
                         String refundLabel,
                         String refundAmount,
                         boolean isStrikeOff,
                         String strikeOffPrice) {
        this.yatraCancelMsg = yatraCancelMsg;
        this.penaltyMsg = penaltyMsg;
        this.yatraCancelPrice = yatraCancelPrice;
        this.refundLabel = refundLabel;
        this.refundAmount = refundAmount;
        this.isStrikeOff = isStrikeOff;
        this.strikeOffPrice = strikeOffPrice;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getYatraCancelMsg());
        dest.writeString(getPenaltyMsg());
        dest.writeString(getYatraCancelPrice());
        dest.writeString(getRefundLabel());
        dest.writeString(getRefundAmount());
        // The flag is written as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isStrikeOff() ? 1 : 0));
        dest.writeString(getStrikeOffPrice());
    }

    /**
     * Any nonzero byte reads back as true, so the 1 written for true restores true and 0 restores
     * false.
     */
    protected YatraBenefits(Parcel in) {
        setYatraCancelMsg(in.readString());
        setPenaltyMsg(in.readString());
        setYatraCancelPrice(in.readString());
        setRefundLabel(in.readString());
        setRefundAmount(in.readString());
        setStrikeOff(in.readByte() != 0);
        setStrikeOffPrice(in.readString());
    }

    public static final Creator<YatraBenefits> CREATOR = new Creator<YatraBenefits>() {
        @Override
        public YatraBenefits createFromParcel(Parcel in) {
            return new YatraBenefits(in);
        }

        @Override
        public YatraBenefits[] newArray(int size) {
            return new YatraBenefits[size];
        }
    };

    public String getPenaltyMsg() {
        return penaltyMsg;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundLabel() {
        return refundLabel;
    }

    public String getStrikeOffPrice() {
        return strikeOffPrice;
    }

    public String getYatraCancelMsg() {
        return yatraCancelMsg;
    }

    public String getYatraCancelPrice() {
        return yatraCancelPrice;
    }

    public boolean isStrikeOff() {
        return isStrikeOff;
    }

    public void setPenaltyMsg(String penaltyMsg) {
        this.penaltyMsg = penaltyMsg;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundLabel(String refundLabel) {
        this.refundLabel = refundLabel;
    }

    public void setStrikeOff(boolean strikeOff) {
        isStrikeOff = strikeOff;
    }

    public void setStrikeOffPrice(String strikeOffPrice) {
        this.strikeOffPrice = strikeOffPrice;
    }

    public void setYatraCancelMsg(String yatraCancelMsg) {
        this.yatraCancelMsg = yatraCancelMsg;
    }

    public void setYatraCancelPrice(String yatraCancelPrice) {
        this.yatraCancelPrice = yatraCancelPrice;
    }

}
