/*
 * Extends ResponseContainer, maps the JSON "response" object to a PromoCodeResponse, and is
 * Parcelable. The parcel carries only that nested response, written with writeParcelable and
 * restored through its class loader.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class PromoCodeResponseContainer extends ResponseContainer implements Parcelable{

    @SerializedName("response")
    private PromoCodeResponse promoCodeResponse;


    public PromoCodeResponse getPromoCodeResponse() {
        return promoCodeResponse;
    }

    public void setPromoCodeResponse(PromoCodeResponse promoCodeResponse) {
        this.promoCodeResponse = promoCodeResponse;
    }

    /**
     * No-arg constructor that Gson can use before it fills the response field from JSON.
     */
    public PromoCodeResponseContainer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.promoCodeResponse, flags);
    }

    /**
     * Reads back the nested PromoCodeResponse, whose own CREATOR restores its fields; it is
     * protected, so subclasses can reuse it.
     */
    protected PromoCodeResponseContainer(Parcel in) {
        this.promoCodeResponse = in.readParcelable(PromoCodeResponse.class.getClassLoader());
    }

    public static final Creator<PromoCodeResponseContainer> CREATOR = new Creator<PromoCodeResponseContainer>() {
        public PromoCodeResponseContainer createFromParcel(Parcel source) {
            return new PromoCodeResponseContainer(source);
        }

        public PromoCodeResponseContainer[] newArray(int size) {
            return new PromoCodeResponseContainer[size];
        }
    };
}
