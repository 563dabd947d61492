/*
 * Wraps an ECashCouponCodeResponse, bound by Gson to the "response" key, with the
 * ResponseContainer fields and makes the pair Parcelable. Only the nested response and
 * interactionId go into the parcel, in that order. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ECashCouponCodeResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private com.zalritro.appcommons.domains.ECashCouponCodeResponse eCashCouponCodeResponse;

    public static final Parcelable.Creator<ECashCouponCodeResponseContainer> CREATOR = new Parcelable.Creator<ECashCouponCodeResponseContainer>() {
        @Override
        public ECashCouponCodeResponseContainer createFromParcel(Parcel parcel) {
            return new ECashCouponCodeResponseContainer(parcel);
        }

        @Override
        public ECashCouponCodeResponseContainer[] newArray(int size) {
            return new ECashCouponCodeResponseContainer[size];
        }
    };

    /**
     * This is the only constructor, so every instance built in code needs a Parcel.
     */
    public ECashCouponCodeResponseContainer(Parcel parcel) {
        eCashCouponCodeResponse = parcel.readParcelable(com.zalritro.appcommons.domains.ECashCouponCodeResponse.class.getClassLoader());
        this.interactionId = parcel.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalritro.appcommons.domains.ECashCouponCodeResponse geteCashCouponCodeResponse () {
        return eCashCouponCodeResponse;
    }

    public void seteCashCouponCodeResponse(com.zalritro.appcommons.domains.ECashCouponCodeResponse eCashCouponCodeResponse) {
        this.eCashCouponCodeResponse = eCashCouponCodeResponse;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Must write in the order the Parcel constructor reads: the response first, then
     * interactionId.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(eCashCouponCodeResponse, flags);
        parcel.writeString(this.interactionId);
    }
}
