/*
 * Carries the user's saved cards from the JSON key userCards and moves them between components as
 * one Parcelable list. Each element is a CardDetails, so writing and reading the list rely on that
 * class's own Parcel code.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardResponse implements Parcelable {

    @SerializedName("userCards")
	private ArrayList<CardDetails> cardDetails;

    /**
     * Creates an empty list first because readList fills an existing list; the CardDetails class
     * loader lets each element be rebuilt through its CREATOR.
     */
    public CardResponse(Parcel in) {
        cardDetails = new ArrayList<CardDetails>();
        in.readList(cardDetails, CardDetails.class
                .getClassLoader());
    }

    public ArrayList<CardDetails> getCardDetails() {
        return cardDetails;
    }

    public void setCardDetails(ArrayList<CardDetails> obj) {
        cardDetails = obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(cardDetails);
    }

    public static final Parcelable.Creator<CardResponse> CREATOR = new Parcelable.Creator<CardResponse>() {
        public CardResponse createFromParcel(Parcel in) {
            return new CardResponse(in);
        }

        public CardResponse[] newArray(int size) {
            return new CardResponse[size];
        }
    };
}
