/*
 * Wraps the userCards array of a reply as a list of CardDetails and makes it Parcelable.
 * writeToParcel writes the whole list with writeList, and the Parcel constructor reads it back
 * with readList.
 */
package com.zalritro.toolkit.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardResponse implements Parcelable {

    @SerializedName("userCards")
    private ArrayList<CardDetails> cardDetails = new ArrayList<CardDetails>();

    public ArrayList<CardDetails> getCardDetails() {
        return cardDetails;
    }

    public void setCardDetails(ArrayList<CardDetails> cardDetails) {
        this.cardDetails = cardDetails;
    }

    public static final Creator<CardResponse> CREATOR = new Creator<CardResponse>() {
        @Override
        public CardResponse createFromParcel(Parcel in) {
            return new CardResponse(in);
        }

        @Override
        public CardResponse[] newArray(int size) {
            return new CardResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(cardDetails);
    }

    /**
     * readList appends into the list created by the field initializer, which runs before this
     * body. The class loader lets the Parcel rebuild each element as a CardDetails.
     */
    public CardResponse(Parcel source) {
        source.readList(cardDetails, CardDetails.class.getClassLoader());
    }
}
