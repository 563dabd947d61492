/*
 * Holds a promo code result that Gson fills from the JSON keys in the annotations, and lets it
 * pass between Android components as a Parcelable. The Parcel constructor reads the fields in the
 * same order writeToParcel writes them: status, the two float discounts, message, the two message
 * lists, then the nested response status. CREATOR hands each parcel to that constructor. The class
 * has getters and no setters, so a parsed or unparceled instance is read-only to its callers.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActivityPromoCodeResponse implements Parcelable {

    @SerializedName("status")
    private String status;

    @SerializedName("cashDiscount")
    private float cashDiscount;

    @SerializedName("ecashDiscount")
    private float ecashDiscount;

    @SerializedName("message")
    private String message;

    @SerializedName("eCashDiscountSuccessMessage")
    private List<String> eCashDiscountSuccessMessage;

    @SerializedName("cashDiscountSuccessMessage")
    private List<String> cashDiscountSuccessMessage;

    @SerializedName("responseStatus")
    private PromoCodeResponseStatus promoCodeResponseStatus;

    /**
     * Each read must match a write in writeToParcel by position. The two floats and the two
     * strings share a type, so reading them in a different order would silently swap their values
     * instead of failing.
     */
    public ActivityPromoCodeResponse(Parcel in) {
        status = in.readString();
        cashDiscount = in.readFloat();
        ecashDiscount = in.readFloat();
        message = in.readString();
        // readList appends into a list it is given rather than creating one, so each list is
        // created empty here before it is filled.
        eCashDiscountSuccessMessage = new ArrayList<String>();
        in.readList(eCashDiscountSuccessMessage, String.class.getClassLoader());
        cashDiscountSuccessMessage = new ArrayList<String>();
        in.readList(cashDiscountSuccessMessage, String.class.getClassLoader());
        // The nested object's class loader lets the parcel find its CREATOR when it rebuilds that
        // object.
        promoCodeResponseStatus = in.readParcelable(PromoCodeResponseStatus.class.getClassLoader());
    }

    public static final Creator<ActivityPromoCodeResponse> CREATOR = new Creator<ActivityPromoCodeResponse>() {
        @Override
        public ActivityPromoCodeResponse createFromParcel(Parcel in) {
            return new ActivityPromoCodeResponse(in);
        }

        @Override
        public ActivityPromoCodeResponse[] newArray(int size) {
            return new ActivityPromoCodeResponse[size];
        }
    };

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeFloat(cashDiscount);
        dest.writeFloat(ecashDiscount);
        dest.writeString(message);
        dest.writeList(eCashDiscountSuccessMessage);
        dest.writeList(cashDiscountSuccessMessage);
        dest.writeParcelable(promoCodeResponseStatus, flags);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public float getCashDiscount() {
        return cashDiscount;
    }

    public List<String> getCashDiscountSuccessMessage() {
        return cashDiscountSuccessMessage;
    }

    public float getEcashDiscount() {
        return ecashDiscount;
    }

    public String getMessage() {
        return message;
    }

    public PromoCodeResponseStatus getPromoCodeResponseStatus() {
        return promoCodeResponseStatus;
    }

    public String getStatus() {
        return status;
    }

    public List<String>
    geteCashDiscountSuccessMessage() {
        return eCashDiscountSuccessMessage;
    }
}
