/*
 * Extends ResponseContainer with an AvailablePromoCodeResponse from the JSON key response and lets
 * it travel in an Android Parcel. The nested response is written with writeParcelable and read
 * back with readParcelable, so that class's own list parcelling does the inner work. The CREATOR
 * routes incoming parcels to the protected constructor.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class AvailablePromoCodeResponseContainer extends ResponseContainer implements Parcelable {


    /**
     * The class loader lets readParcelable find AvailablePromoCodeResponse.CREATOR; a response
     * written as null by writeToParcel comes back null here.
     */
    protected AvailablePromoCodeResponseContainer(Parcel in) {
        availablePromoCodeResponse = (AvailablePromoCodeResponse)in.readParcelable(AvailablePromoCodeResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(availablePromoCodeResponse,flags);
    }

    @Override
    public int describeContents() {
        return 0;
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

    @SerializedName("response")
    private AvailablePromoCodeResponse availablePromoCodeResponse;

    public AvailablePromoCodeResponse getAvailablePromoCodeResponse() {
        return availablePromoCodeResponse;
    }

    public void setAvailablePromoCodeResponse(AvailablePromoCodeResponse availablePromoCodeResponse) {
        this.availablePromoCodeResponse = availablePromoCodeResponse;
    }
}
