/*
 * Describes one voucher with type, code and pin strings and four float amounts, which Gson fills
 * from JSON and Android passes through Parcels. The Parcel constructor and writeToParcel must keep
 * the same order: the three strings, then availableBalance, redeemedBalance, totalBalance and
 * refundAmount. CREATOR sits between the field declarations, but that placement has no effect on
 * the Parcel order.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Vouchers implements Parcelable{
    @SerializedName("type")
    public String type;

    @SerializedName("code")
    public String code;

    @SerializedName("pin")
    public String pin;

    /**
     * Static, so Gson skips it by default and it is not part of the JSON shape.
     */
    public static final Creator<Vouchers> CREATOR = new Creator<Vouchers>() {
        @Override
        public Vouchers createFromParcel(Parcel in) {
            return new Vouchers(in);
        }

        @Override
        public Vouchers[] newArray(int size) {
            return new Vouchers[size];
        }
    };
    /**
     * A float keeps about seven significant digits, so a JSON amount of 123456.78 is stored as
     * 123456.78125; none of the four amounts is checked against the others anywhere here.
     */
    @SerializedName("availableBalance")
    public float availableBalance;

    @SerializedName("redeemedBalance")
    public float redeemedBalance;

    @SerializedName("totalBalance")
    public float totalBalance;

    @SerializedName("refundAmount")
    public float refundAmount;

    /**
     * Swapping two of the float reads would raise no error, because all four are floats, but it
     * would silently exchange the amounts; keep the order in step with writeToParcel.
     */
    protected Vouchers(Parcel in) {
        type = in.readString();
        code = in.readString();
        pin = in.readString();
        availableBalance = in.readFloat();
        redeemedBalance = in.readFloat();
        totalBalance = in.readFloat();
        refundAmount = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(code);
        out.writeString(pin);
        out.writeFloat(availableBalance);
        out.writeFloat(redeemedBalance);
        out.writeFloat(totalBalance);
        out.writeFloat(refundAmount);
    }

    public float getAvailableBalance() {
        return this.availableBalance;
    }

    public String getCode() {
        return this.code;
    }

    public String getPin() {
        return this.pin;
    }

    public float getRedeemedBalance() {
        return this.redeemedBalance;
    }

    public float getRefundAmount() {
        return this.refundAmount;
    }

    public float getTotalBalance() {
        return this.totalBalance;
    }

    public String getType() {
        return this.type;
    }

    public void setAvailableBalance(float availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRedeemedBalance(float redeemedBalance) {
        this.redeemedBalance = redeemedBalance;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setTotalBalance(float totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setType(String type) {
        this.type = type;
    }
}
