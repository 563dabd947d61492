package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Wraps the "response" object of the reply envelope. writeToParcel writes only the nested
 * PromoCodeResponse, through that class's own CREATOR.
 */
public class PromoCodeResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private PromoCodeResponse promoCodeResponse;

    /**
     * Public no-argument constructor, so Gson can create instances.
     */
    public PromoCodeResponseContainer() {
    }

    public PromoCodeResponse getPromoCodeResponse() {
        return promoCodeResponse;
    }

    public void setPromoCodeResponse(PromoCodeResponse promoCodeResponse) {
        this.promoCodeResponse = promoCodeResponse;
    }


    protected PromoCodeResponseContainer(Parcel in) {
        // Reads the single nested parcelable written by writeToParcel. It is null if a null
        // response was written.
        promoCodeResponse = in.readParcelable(PromoCodeResponse.class.getClassLoader());
    }

    public static final Creator<PromoCodeResponseContainer> CREATOR = new Creator<PromoCodeResponseContainer>() {
        @Override
        public PromoCodeResponseContainer createFromParcel(Parcel in) {
            return new PromoCodeResponseContainer(in);
        }

        @Override
        public PromoCodeResponseContainer[] newArray(int size) {
            return new PromoCodeResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(promoCodeResponse, flags);
    }
}
