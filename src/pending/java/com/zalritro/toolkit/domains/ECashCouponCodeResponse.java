/*
 * Holds the outcome of applying a redemption code as Gson binds it: amount, message, an applied
 * flag, validity and redeemable dates, a status code, and a nested eCashResponse read from the
 * JSON key getEcashResponse. Every value except the flag is a string, and the accessors pass
 * values through unchanged.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ECashCouponCodeResponse implements Parcelable {

    @SerializedName("amount")
    String amount;
    @SerializedName("message")
    String message;
    /**
     * This is a primitive boolean, so a missing key leaves it false rather than null.
     */
    @SerializedName("isRedemptionCodeApplied")
    boolean isRedemptionCodeApplied;
    @SerializedName("validUpto")
    String validUpto;
    @SerializedName("redeemableDate")
    String redeemableDate;
    @SerializedName("statusCode")
    String statusCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isRedemptionCodeApplied() {
        return isRedemptionCodeApplied;
    }

    public void setIsRedemptionCodeApplied(boolean isRedemptionCodeApplied) {
        this.isRedemptionCodeApplied = isRedemptionCodeApplied;
    }

    public String getValidUpto() {
        return validUpto;
    }

    public void setValidUpto(String validUpto) {
        this.validUpto = validUpto;
    }
    public String getRedeemableDate() {
        return redeemableDate;
    }

    public void setRedeemableDate(String redeemableDate) {
        this.redeemableDate = redeemableDate;
    }
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public com.zalritro.toolkit.domains.eCashResponse geteCashResponse() {
        return eCashResponse;
    }

    public void seteCashResponse(com.zalritro.toolkit.domains.eCashResponse eCashResponse) {
        this.eCashResponse = eCashResponse;
    }

    /**
     * Bound to the JSON key getEcashResponse, which differs from the field name. The field is
     * declared below its accessors, which Java allows.
     */
    @SerializedName("getEcashResponse")
    private eCashResponse eCashResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

    }

    /**
     * Gson uses this no-arg constructor, so fields absent from the JSON stay null or false.
     */
    public ECashCouponCodeResponse() {
    }
}
