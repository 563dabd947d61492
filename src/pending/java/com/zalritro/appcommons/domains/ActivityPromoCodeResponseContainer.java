package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ActivityPromoCodeResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private ActivityPromoCodeResponse promoCodeResponse;

    public ActivityPromoCodeResponseContainer() {

    }

    protected ActivityPromoCodeResponseContainer(Parcel in) {
        promoCodeResponse = in.readParcelable(PromoCodeResponse.class.getClassLoader());
    }

    public static final Creator<ActivityPromoCodeResponseContainer> CREATOR = new Creator<ActivityPromoCodeResponseContainer>() {
        @Override
        public ActivityPromoCodeResponseContainer createFromParcel(Parcel in) {
            return new ActivityPromoCodeResponseContainer(in);
        }

        @Override
        public ActivityPromoCodeResponseContainer[] newArray(int size) {
            return new ActivityPromoCodeResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ActivityPromoCodeResponse getPromoCodeResponse() {
        return promoCodeResponse;
    }

    public void setPromoCodeResponse(ActivityPromoCodeResponse promoCodeResponse) {
        this.promoCodeResponse = promoCodeResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(promoCodeResponse, flags);
    }
}
