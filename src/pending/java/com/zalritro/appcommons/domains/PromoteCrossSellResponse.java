package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.ArrayList;

/**
 * Envelope whose "response" JSON array becomes the list of PromotionOffer entries.
 */
public class PromoteCrossSellResponse extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private ArrayList<PromotionOffer> promotionOffersArrayList = new ArrayList<>();

    public PromoteCrossSellResponse(Parcel in) {
        // Elements are rebuilt with PromotionOffer's class loader, matching what writeList stored.
        in.readList(this.promotionOffersArrayList, PromotionOffer.class.getClassLoader());
    }

    public static final Creator<PromoteCrossSellResponse> CREATOR = new Creator<PromoteCrossSellResponse>() {
        @Override
        public PromoteCrossSellResponse createFromParcel(Parcel in) {
            return new PromoteCrossSellResponse(in);
        }

        @Override
        public PromoteCrossSellResponse[] newArray(int size) {
            return new PromoteCrossSellResponse[size];
        }
    };

    public ArrayList<PromotionOffer> getPromotionOffersArrayList() {
        return promotionOffersArrayList;
    }

    @Override
    public String toString() {
        return "PromoteCrossSellResponse{" +
                "promotionOffersArrayList=" + promotionOffersArrayList +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element with its type, so readList in the constructor can
        // recreate PromotionOffer instances.
        dest.writeList(this.promotionOffersArrayList);
    }
}
