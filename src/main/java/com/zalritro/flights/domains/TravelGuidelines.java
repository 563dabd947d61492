/*
 * Holds two values that Gson fills: an int from "tgid" and an ImpMsg from "impmsg". It implements
 * Parcelable so it can be passed between Android components, writing and reading the int first and
 * then the nested ImpMsg.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TravelGuidelines implements Parcelable {

    @SerializedName("tgid")
    private int tgid;
    @SerializedName("impmsg")
    private ImpMsg impMsg;

    /**
     * The Parcel constructor reads the values back in this same order, so changing the order on
     * only one side would misread every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tgid);
        dest.writeParcelable(this.impMsg, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The ImpMsg class loader lets readParcelable resolve ImpMsg's CREATOR, and an impMsg that was
     * null when written comes back as null.
     */
    protected TravelGuidelines(Parcel in) {
        this.tgid = in.readInt();
        this.impMsg = in.readParcelable(ImpMsg.class.getClassLoader());
    }

    public static final Parcelable.Creator<TravelGuidelines> CREATOR = new Parcelable.Creator<TravelGuidelines>() {
        @Override
        public TravelGuidelines createFromParcel(Parcel source) {
            return new TravelGuidelines(source);
        }

        @Override
        public TravelGuidelines[] newArray(int size) {
            return new TravelGuidelines[size];
        }
    };

    public ImpMsg getImpMsg() {
        return impMsg;
    }

    public int getTgid() {
        return tgid;
    }

    public void setImpMsg(ImpMsg impMsg) {
        this.impMsg = impMsg;
    }

    public void setTgid(int tgid) {
        this.tgid = tgid;
    }
}
