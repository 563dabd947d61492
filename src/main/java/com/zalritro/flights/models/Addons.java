/*
 * Groups a header string with a CardNode and a SaveChildNode. Gson fills them from the header,
 * cardNode and saveChildNode keys, or they are rebuilt from a Parcel, and setters can replace each
 * one.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Addons implements Parcelable {

    public static final Parcelable.Creator<Addons> CREATOR = new Parcelable.Creator<Addons>() {
        @Override
        public Addons createFromParcel(Parcel source) {
            return new Addons(source);
        }

        @Override
        public Addons[] newArray(int size) {
            return new Addons[size];
        }
    };
    @SerializedName("header")
    private String header;
    @SerializedName("cardNode")
    private CardNode cardNode;
    @SerializedName("saveChildNode")
    private SaveChildNode saveChildNode;

    protected Addons(Parcel in) {
        this.header = in.readString();
        // Nested objects are read with their own class loaders, in the order writeToParcel writes
        // them: header, cardNode, saveChildNode.
        this.cardNode = in.readParcelable(CardNode.class.getClassLoader());
        this.saveChildNode = in.readParcelable(SaveChildNode.class.getClassLoader());
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public CardNode getCardNode() {
        return cardNode;
    }

    public void setCardNode(CardNode cardNode) {
        this.cardNode = cardNode;
    }

    public SaveChildNode getSaveChildNode() {
        return saveChildNode;
    }

    public void setSaveChildNode(SaveChildNode saveChildNode) {
        this.saveChildNode = saveChildNode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.header);
        // writeParcelable records the nested class name, and a null node is written so that it
        // reads back as null.
        dest.writeParcelable(this.cardNode, flags);
        dest.writeParcelable(this.saveChildNode, flags);
    }
}
