/*
 * Holds a voucher type lookup result that Gson fills from JSON and that can travel through an
 * Android Parcel. writeToParcel and the Parcel constructor share one fixed order: displayMessage,
 * resMsg, status, resCode, type, then the payment flag. This order differs from the declaration
 * order, so the two methods must always change together.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoucherTypeResponse implements Parcelable {
    @SerializedName("displayMessage")
    public String displayMessage;

    @SerializedName("resMsg")
    public String resMsg;

    /**
     * A primitive int, so it can never be null; when no value is set it reads as 0.
     */
    @SerializedName("resCode")
    public int resCode;

    @SerializedName("type")
    public String type;

    @SerializedName("status")
    public String status;

    @SerializedName("isPaymentRequired")
    public boolean isPaymentRequired;


    /**
     * Android finds this static field by name when unparceling; newArray only allocates an empty
     * array.
     */
    public static final Creator<VoucherTypeResponse> CREATOR = new Creator<VoucherTypeResponse>() {
        @Override
        public VoucherTypeResponse createFromParcel(Parcel in) {
            return new VoucherTypeResponse(in);
        }

        @Override
        public VoucherTypeResponse[] newArray(int size) {
            return new VoucherTypeResponse[size];
        }
    };

    protected VoucherTypeResponse(Parcel in) {
        displayMessage = in.readString();
        resMsg = in.readString();
        status = in.readString();
        resCode = in.readInt();
        type = in.readString();
        // The flag travels as one byte: it is written as 1 or 0 and read back as true for any
        // nonzero value.
        isPaymentRequired = in.readByte() != 0;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(displayMessage);
        out.writeString(resMsg);
        out.writeString(status);
        out.writeInt(resCode);
        out.writeString(type);
        out.writeByte((byte) (isPaymentRequired ? 1 : 0));
    }

    public String getDisplayMessage() {
        return this.displayMessage;
    }

    public int getResCode() {
        return this.resCode;
    }

    public String getResMsg() {
        return this.resMsg;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    /**
     * The getter shares the field's name isPaymentRequired, while the setter below drops the is
     * prefix.
     */
    public boolean isPaymentRequired() {
        return this.isPaymentRequired;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setPaymentRequired(boolean isPaymentRequired) {
        this.isPaymentRequired = isPaymentRequired;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
