/*
 * Holds a voucher that Gson reads from the booking answer and that travels between Android
 * components as a Parcel. It has no setters, so its values come only from JSON or from a parcel.
 * The parcel constructor and writeToParcel must keep the same field order.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A voucher a hotel booking earned: title, description, code, amount (as text), expiry, the
 * partner's logo and its terms page.
 */
public class EarnedVouchers implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("voucherCode")
    private String voucherCode;

    @SerializedName("voucherAmount")
    private String voucherAmount;

    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("termsUrl")
    private String termsUrl;

    /**
     * Gson builds the object with this constructor and then fills each field by its serialized
     * name. A key that is absent from the JSON leaves its field null.
     */
    public EarnedVouchers() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Reordering only one
     * side would shift every later field into the wrong slot.
     */
    protected EarnedVouchers(Parcel in) {
        title = in.readString();
        description = in.readString();
        voucherCode = in.readString();
        voucherAmount = in.readString();
        expiryDate = in.readString();
        logoUrl = in.readString();
        termsUrl = in.readString();
    }

    /**
     * Android uses this to rebuild vouchers from a parcel, either singly or as arrays.
     */
    public static final Creator<EarnedVouchers> CREATOR = new Creator<EarnedVouchers>() {
        @Override
        public EarnedVouchers createFromParcel(Parcel in) {
            return new EarnedVouchers(in);
        }

        @Override
        public EarnedVouchers[] newArray(int size) {
            return new EarnedVouchers[size];
        }
    };

    /**
     * Parcel.writeString accepts null, so a missing field stays null after the round trip rather
     * than becoming an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(voucherCode);
        dest.writeString(voucherAmount);
        dest.writeString(expiryDate);
        dest.writeString(logoUrl);
        dest.writeString(termsUrl);
    }

    /**
     * Returns zero because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }
}
