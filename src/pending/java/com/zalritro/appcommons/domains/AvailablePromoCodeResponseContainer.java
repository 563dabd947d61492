package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class AvailablePromoCodeResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private AvailablePromoCodeResponse availablePromoCodeResponse;

    protected AvailablePromoCodeResponseContainer(Parcel in) {
        availablePromoCodeResponse = in.readParcelable(AvailablePromoCodeResponse.class.getClassLoader());
    }

    public static final Creator<AvailablePromoCodeResponseContainer> CREATOR = new Creator<AvailablePromoCodeResponseContainer>() {
        @Override
        public AvailablePromoCodeResponseContainer createFromParcel(Parcel in) {
            return new AvailablePromoCodeResponseContainer(in);
        }

        @Override
        public AvailablePromoCodeResponseContainer[] newArray(int size) {
            return new AvailablePromoCodeResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AvailablePromoCodeResponse getAvailablePromoCodeResponse() {
        return availablePromoCodeResponse;
    }

    public void setAvailablePromoCodeResponse(AvailablePromoCodeResponse availablePromoCodeResponse) {
        this.availablePromoCodeResponse = availablePromoCodeResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(availablePromoCodeResponse, flags);
    }
}
