/*
 * Holds a list of PromoResult entries and six related text values, which Gson fills from the
 * annotated JSON keys. Every non-list value is a String, including success and ecash, so callers
 * decide how to interpret them. The Parcel constructor reads the six strings and then the list, in
 * exactly the order writeToParcel writes them. Getters and setters give full read and write access
 * after parsing.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AvailablePromoCodeResponse implements Parcelable {

    /**
     * Kept as text, so checking it against a success value is left to callers.
     */
    @SerializedName("success")
    private String success;

    @SerializedName("message")
    private String message;

    @SerializedName("ecash")
    private String ecash;

    @SerializedName("totalEcashText")
    private String totalEcashText;

    @SerializedName("ylpText")
    private String ylpText;

    @SerializedName("ecashPromoText")
    private String ecashPromoText;

    @SerializedName("promoList")
    private List<PromoResult> promoResultList;

    /**
     * All six strings share a type, so a change in read order would silently swap values between
     * fields instead of failing.
     */
    protected AvailablePromoCodeResponse(Parcel in) {
        success = in.readString();
        message = in.readString();
        ecash = in.readString();
        totalEcashText = in.readString();
        ylpText = in.readString();
        ecashPromoText = in.readString();
        // readList appends into the list it is given, so the list is created fresh first.
        // PromoResult's class loader lets the parcel rebuild each element.
        promoResultList = new ArrayList<>();
        in.readList(promoResultList, PromoResult.class.getClassLoader());
    }

    public static final Creator<AvailablePromoCodeResponse> CREATOR = new Creator<AvailablePromoCodeResponse>() {
        @Override
        public AvailablePromoCodeResponse createFromParcel(Parcel in) {
            return new AvailablePromoCodeResponse(in);
        }

        @Override
        public AvailablePromoCodeResponse[] newArray(int size) {
            return new AvailablePromoCodeResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeString(message);
        dest.writeString(ecash);
        dest.writeString(totalEcashText);
        dest.writeString(ylpText);
        dest.writeString(ecashPromoText);
        // writeList writes the element count and then each element by its runtime type, so each
        // element must be a type that Parcel can write.
        dest.writeList(promoResultList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEcash() {
        return ecash;
    }

    public String getEcashPromoText() {
        return ecashPromoText;
    }

    public String getMessage() {
        return message;
    }

    public List<PromoResult> getPromoResultList() {
        return promoResultList;
    }

    public String getSuccess() {
        return success;
    }

    public String getTotalEcashText() {
        return totalEcashText;
    }

    public String getYlpText() {
        return ylpText;
    }

    public void setEcash(String ecash) {
        this.ecash = ecash;
    }

    public void setEcashPromoText(String ecashPromoText) {
        this.ecashPromoText = ecashPromoText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The given list is stored as is, not copied, so later changes the caller makes to it show up
     * here.
     */
    public void setPromoResultList(List<PromoResult> promoResultList) {
        this.promoResultList = promoResultList;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTotalEcashText(String totalEcashText) {
        this.totalEcashText = totalEcashText;
    }

    public void setYlpText(String ylpText) {
        this.ylpText = ylpText;
    }
}
