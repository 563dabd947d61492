/*
 * Groups the fares for adult, child and infant passengers, which Gson reads from the JSON keys
 * "ADT", "CHD" and "INF" into PaxFare objects. Parceling nests each PaxFare with writeParcelable
 * in adult, child, infant order. The Parcel constructor reads them back in that order using
 * PaxFare's class loader.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaxFareDetails implements Parcelable {

    @SerializedName("ADT")
    private PaxFare adultPaxFare;

    @SerializedName("CHD")
    private PaxFare childPaxFare;

    @SerializedName("INF")
    private PaxFare infantPaxFare;

    public PaxFare getAdultPaxFare() {
        return adultPaxFare;
    }

    public void setAdultPaxFare(PaxFare adultPaxFare) {
        this.adultPaxFare = adultPaxFare;
    }

    public PaxFare getChildPaxFare() {
        return childPaxFare;
    }

    public void setChildPaxFare(PaxFare childPaxFare) {
        this.childPaxFare = childPaxFare;
    }

    public PaxFare getInfantPaxFare() {
        return infantPaxFare;
    }

    public void setInfantPaxFare(PaxFare infantPaxFare) {
        this.infantPaxFare = infantPaxFare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the object's class, and for a null category it writes a
        // null marker, so readParcelable returns null for that slot.
        dest.writeParcelable(this.adultPaxFare, flags);
        dest.writeParcelable(this.childPaxFare, flags);
        dest.writeParcelable(this.infantPaxFare, flags);
    }

    private PaxFareDetails(Parcel in) {
        // The class loader lets the parcel find PaxFare's CREATOR while unmarshalling the nested
        // object.
        this.adultPaxFare = in.readParcelable(PaxFare.class.getClassLoader());
        this.childPaxFare = in.readParcelable(PaxFare.class.getClassLoader());
        this.infantPaxFare = in.readParcelable(PaxFare.class.getClassLoader());
    }

    public PaxFareDetails() {

    }

    public static final Creator<PaxFareDetails> CREATOR  = new Creator<PaxFareDetails>() {
        public PaxFareDetails createFromParcel(Parcel source) {
            return new PaxFareDetails(source);
        }

        public PaxFareDetails[] newArray(int size) {
            return new PaxFareDetails[size];
        }
    };

    @Override
    public String toString() {
        // Embeds each PaxFare's own toString, or "null" for a category that is absent.
        return "PaxFareDetails [adultPaxFare=" + adultPaxFare + ", childPaxFare=" + childPaxFare + ", infantPaxFare="
                + infantPaxFare + "]";
    }

}
