/*
 * Describes one promotion, with strings from the JSON keys "financer", "message", "offerUrl" and
 * "promoCode", plus a selection flag changed through setSelected. Parceling writes the four
 * strings in that order, and the Parcel constructor reads them back in the same order.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoResult implements Parcelable {
    @SerializedName("financer")
    private String financer;
    @SerializedName("message")
    private String message;
    @SerializedName("offerUrl")
    private String offerUrl;
    @SerializedName("promoCode")
    private String promoCode;

    /**
     * writeToParcel does not write this flag, so an object rebuilt from a parcel starts with it
     * false. It has no SerializedName, so Gson matches it by its field name.
     */
    private boolean isSelected;


    public String getFinancer() {
        return financer;
    }

    public void setFinancer(String mFinancer) {
        financer = mFinancer;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String mMessage) {
        message = mMessage;
    }

    public String getOfferUrl() {
        return offerUrl;
    }

    public void setOfferUrl(String mOfferUrl) {
        offerUrl = mOfferUrl;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String mPromoCode) {
        promoCode = mPromoCode;
    }


    /**
     * Reads the four strings in the order writeToParcel writes them and leaves isSelected at its
     * default of false.
     */
    protected PromoResult(Parcel in) {
        financer = in.readString();
        message = in.readString();
        offerUrl = in.readString();
        promoCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(financer);
        dest.writeString(message);
        dest.writeString(offerUrl);
        dest.writeString(promoCode);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PromoResult> CREATOR = new Parcelable.Creator<PromoResult>() {
        @Override
        public PromoResult createFromParcel(Parcel in) {
            return new PromoResult(in);
        }

        @Override
        public PromoResult[] newArray(int size) {
            return new PromoResult[size];
        }
    };

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
