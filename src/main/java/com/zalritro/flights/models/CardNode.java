/*
 * Carries an add-on card's label, text and image address, which Gson fills from JSON, and passes
 * them between screens as a Parcelable.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The card of an add-on offered on the review screen: its label, text and image.
 */
public class CardNode implements Parcelable {

    /**
     * Lets the framework rebuild cards, or arrays of them, from a Parcel through the protected
     * constructor.
     */
    public static final Creator<CardNode> CREATOR = new Creator<CardNode>() {
        @Override
        public CardNode createFromParcel(Parcel in) {
            return new CardNode(in);
        }

        @Override
        public CardNode[] newArray(int size) {
            return new CardNode[size];
        }
    };

    /**
     * The JSON key is label, although the field is called header.
     */
    @SerializedName("label")
    private String header;
    @SerializedName("text")
    private String text;
    @SerializedName("imgURL")
    private String imgURL;

    /**
     * Must read in the order writeToParcel writes: header, text, then image address.
     */
    protected CardNode(Parcel in) {
        header = in.readString();
        text = in.readString();
        imgURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeString(text);
        dest.writeString(imgURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
