/*
 * Wraps a promo-code result that Gson fills from the response key, alongside the interactionId it
 * inherits, and makes both Parcelable. writeToParcel puts the nested response first and
 * interactionId second, and the Parcel constructor reads them back in that same order.
 */
package com.zalritro.toolkit.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

/**
 * interactionId is inherited from ResponseContainer. It travels through the Parcel together with
 * the nested promo response.
 */
public class PromoCodeResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private PromoCodeResponse promoCodeResponse;

    public static final Parcelable.Creator<PromoCodeResponseContainer> CREATOR = new Parcelable.Creator<PromoCodeResponseContainer>() {
        @Override
        public PromoCodeResponseContainer createFromParcel(Parcel in) {
            return new PromoCodeResponseContainer(in);
        }

        @Override
        public PromoCodeResponseContainer[] newArray(int size) {
            return new PromoCodeResponseContainer[size];
        }
    };

    public PromoCodeResponse getPromoCodeResponse() {
        return promoCodeResponse;
    }

    public void setPromoCodeResponse(PromoCodeResponse promoCodeResponse) {
        this.promoCodeResponse = promoCodeResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name with its contents, and a null
        // response is written as a null marker that reads back as null.
        dest.writeParcelable(promoCodeResponse, flags);
        dest.writeString(interactionId);
    }

    public PromoCodeResponseContainer(Parcel in) {
        // Uses the superclass's no-argument constructor, then overwrites interactionId with the
        // value read from the Parcel.
        super();
        // PromoCodeResponse's own class loader is passed so that the class named in the Parcel can
        // be found when it is rebuilt.
        this.promoCodeResponse = in.readParcelable(PromoCodeResponse.class.getClassLoader());
        this.interactionId = in.readString();
    }

}
