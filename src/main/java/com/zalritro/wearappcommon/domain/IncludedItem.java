/*
 * Describes one charge item with an amount, a charge, a mode, a name, two currencies and a type,
 * which Gson fills from the JSON keys and Android passes through a Parcel. writeToParcel sends
 * seven values (a float, an int, then five strings), and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two methods must change together.
 * toString lists every field for logging.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IncludedItem implements Parcelable {

    @SerializedName("totalAmount")
    private float totalAmount;

    @SerializedName("charge")
    private int charge;

    @SerializedName("chargeMode")
    private String chargeMode;

    @SerializedName("name")
    private String name;

    @SerializedName("currency")
    private String currency;

    @SerializedName("type")
    private String type;

    @SerializedName("chargeCurrency")
    private String chargeCurrency;

    public IncludedItem() {

    }

    public int getCharge() {
        return charge;
    }

    public String getChargeCurrency() {
        return chargeCurrency;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setChargeCurrency(String chargeCurrency) {
        this.chargeCurrency = chargeCurrency;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Quotes each value and prints unset fields as null; for example, totalAmount 1200.5 and
     * charge 18 give "IncludedItem{totalAmount = '1200.5',charge = '18',chargeMode = 'null',..."
     * when chargeMode is unset.
     */
    @Override
    public String toString() {
        return "IncludedItem{" +
                "totalAmount = '" + totalAmount + '\'' +
                ",charge = '" + charge + '\'' +
                ",chargeMode = '" + chargeMode + '\'' +
                ",name = '" + name + '\'' +
                ",currency = '" + currency + '\'' +
                ",type = '" + type + '\'' +
                ",chargeCurrency = '" + chargeCurrency + '\'' +
                "}";
    }


    public static final Creator<IncludedItem> CREATOR = new Creator<IncludedItem>() {
        @Override
        public IncludedItem createFromParcel(Parcel in) {
            return new IncludedItem(in);
        }

        @Override
        public IncludedItem[] newArray(int size) {
            return new IncludedItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the float and the int go first, ahead of the strings,
     * matching the read order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(totalAmount);
        parcel.writeInt(charge);
        parcel.writeString(chargeMode);
        parcel.writeString(name);
        parcel.writeString(currency);
        parcel.writeString(type);
        parcel.writeString(chargeCurrency);
    }

    /**
     * Each read consumes the next value in the parcel, so reading a string where the float was
     * written would shift every later field.
     */
    protected IncludedItem(Parcel in) {
        totalAmount = in.readFloat();
        charge = in.readInt();
        chargeMode = in.readString();
        name = in.readString();
        currency = in.readString();
        type = in.readString();
        chargeCurrency = in.readString();
    }
}
