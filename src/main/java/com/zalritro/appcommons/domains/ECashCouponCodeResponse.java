/*
 * Holds the reply to an e-cash coupon code request as Gson reads it. The redeemable date, amount,
 * validity, message and status code are strings, alongside a redemption flag and a nested
 * eCashResponse object read from the JSON key "getEcashResponse". ECashCouponCodeResponseContainer
 * passes instances to writeParcelable and readParcelable through the Parcelable members declared
 * here.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ECashCouponCodeResponse implements Parcelable{

    /**
     * The amount, dates and statusCode stay strings exactly as sent, so a caller must parse them
     * and handle null when a key is absent.
     */
    @SerializedName("redeemableDate")
    String redeemableDate;
    @SerializedName("amount")
    String amount;
    @SerializedName("validUpto")
    String validUpto;
    @SerializedName("message")
    String message;
    @SerializedName("statusCode")
    String statusCode;
    /**
     * Defaults to false when the JSON has no such key, since a primitive boolean cannot be null.
     */
    @SerializedName("isRedemptionCodeApplied")
    boolean isRedemptionCodeApplied;
    /**
     * The field and its type share the name eCashResponse, and Java resolves each use by context.
     * In the setter's parameter, for example, the first eCashResponse is the type and the second
     * is the variable.
     */
    @SerializedName("getEcashResponse")
    private eCashResponse eCashResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }

    public String getRedeemableDate() {
        return redeemableDate;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getValidUpto() {
        return validUpto;
    }

    public eCashResponse geteCashResponse() {
        return eCashResponse;
    }

    public boolean isRedemptionCodeApplied() {
        return isRedemptionCodeApplied;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsRedemptionCodeApplied(boolean isRedemptionCodeApplied) {
        this.isRedemptionCodeApplied = isRedemptionCodeApplied;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedeemableDate(String redeemableDate) {
        this.redeemableDate = redeemableDate;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setValidUpto(String validUpto) {
        this.validUpto = validUpto;
    }

    public void seteCashResponse(eCashResponse eCashResponse) {
        this.eCashResponse = eCashResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Creator<ECashCouponCodeResponse> CREATOR = new Creator<ECashCouponCodeResponse>() {
        @Override
        public ECashCouponCodeResponse createFromParcel(Parcel in) {
            return new ECashCouponCodeResponse();
        }

        @Override
        public ECashCouponCodeResponse[] newArray(int size) {
            return new ECashCouponCodeResponse[size];
        }
    };
}
