/*
 * Carries today's offers response, mapped by Gson from showPosition and data, and passes it
 * between Android components as a Parcelable.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TodaysOfferResponse implements Parcelable {
    @SerializedName("showPosition")
    private int showPosition;

    @SerializedName("data")
    private ArrayList<PromoCodes> promoCodesList;

    /**
     * Reads showPosition and then the promo list, matching writeToParcel's order; readList fills
     * the new list using PromoCodes' class loader.
     */
    protected TodaysOfferResponse(Parcel in) {
        showPosition = in.readInt();
        promoCodesList = new ArrayList<>();
        in.readList(promoCodesList, PromoCodes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showPosition);
        dest.writeList(promoCodesList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate the response, or arrays of it, from a Parcel.
     */
    public static final Creator<TodaysOfferResponse> CREATOR = new Creator<TodaysOfferResponse>() {
        @Override
        public TodaysOfferResponse createFromParcel(Parcel in) {
            return new TodaysOfferResponse(in);
        }

        @Override
        public TodaysOfferResponse[] newArray(int size) {
            return new TodaysOfferResponse[size];
        }
    };

    public ArrayList<PromoCodes> getPromoCodesList() {
        return promoCodesList;
    }

    public int getShowPosition() {
        return showPosition;
    }

    public void setPromoCodesList(ArrayList<PromoCodes> promoCodesList) {
        this.promoCodesList = promoCodesList;
    }

    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
    }
}
