/*
 * Carries a user balance and a status, both as strings, and moves them between Android components
 * as a Parcelable. The fields have no @SerializedName, so Gson would match them by their own
 * names.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class CashPoolResponse implements Parcelable{

    private String userBalance;
    private String status;

    /**
     * The only constructor; it reads userBalance and then status, the same order writeToParcel
     * writes them, so both methods must change together.
     */
    protected CashPoolResponse(Parcel in) {
        userBalance = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userBalance);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CashPoolResponse> CREATOR = new Creator<CashPoolResponse>() {
        @Override
        public CashPoolResponse createFromParcel(Parcel in) {
            return new CashPoolResponse(in);
        }

        @Override
        public CashPoolResponse[] newArray(int size) {
            return new CashPoolResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setUserBalance(final String userBalance) {
        this.userBalance = userBalance;
    }
}
