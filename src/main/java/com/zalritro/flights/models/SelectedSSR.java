/*
 * One selected special-service item, made up of a type string and an integer amount, that can be
 * passed around as an Android Parcelable; SelectedSSRs holds a list of these.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedSSR implements Parcelable {

    public static final Creator<SelectedSSR> CREATOR = new Creator<SelectedSSR>() {
        @Override
        public SelectedSSR createFromParcel(Parcel source) {
            return new SelectedSSR(source);
        }

        @Override
        public SelectedSSR[] newArray(int size) {
            return new SelectedSSR[size];
        }
    };
    private String type;
    private int amount;

    public SelectedSSR(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /**
     * Writes type and then amount; the Parcel constructor reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.amount);
    }

    /**
     * Must read the values in the order writeToParcel writes them, type first and amount second,
     * because parcel values are read back by position.
     */
    protected SelectedSSR(Parcel in) {
        this.type = in.readString();
        this.amount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Example: type "X" and amount 250 produce SelectedSSR{type='X', amount=250}.
     */
    @Override
    public String toString() {
        return "SelectedSSR{" +
                "type='" + type + '\'' +
                ", amount=" + amount +
                '}';
    }
}
