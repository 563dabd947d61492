/*
 * Wraps a list of PromoResult items, read from the JSON key promocodeList, so the list can cross
 * Android component boundaries as a Parcelable. writeToParcel and the parcel constructor carry
 * only that list, and the CREATOR rebuilds instances through the protected constructor.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AvailablePromoCodeResponse implements Parcelable {

    /**
     * Field initializers run before this body, so promoResultList is already an empty ArrayList
     * here and readList appends the parcelled items into it.
     */
    protected AvailablePromoCodeResponse(Parcel in) {
        in.readList(promoResultList, PromoResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(promoResultList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AvailablePromoCodeResponse> CREATOR = new Parcelable.Creator<AvailablePromoCodeResponse>() {
        @Override
        public AvailablePromoCodeResponse createFromParcel(Parcel in) {
            return new AvailablePromoCodeResponse(in);
        }

        @Override
        public AvailablePromoCodeResponse[] newArray(int size) {
            return new AvailablePromoCodeResponse[size];
        }
    };

    @SerializedName("promocodeList")
    private List<PromoResult> promoResultList = new ArrayList<PromoResult>() ;

    public List<PromoResult> getPromoResultList() {
        return promoResultList;
    }

    public void setPromoResultList(List<PromoResult> promoResultList) {
        this.promoResultList = promoResultList;
    }
}
