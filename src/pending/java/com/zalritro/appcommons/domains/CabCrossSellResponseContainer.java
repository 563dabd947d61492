package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Envelope whose "response" key holds the cab cross-sell payload.
 */
public class CabCrossSellResponseContainer extends ResponseContainer implements Parcelable{

    @SerializedName("response")
    private CabCrossSellResponse cabCrossSellResponse;

    /**
     * Only the payload travels in the parcel. No ResponseContainer state is written or read here,
     * so it is not restored. A null payload round-trips as null.
     */
    protected CabCrossSellResponseContainer(Parcel parcel)
    {
        cabCrossSellResponse = parcel.readParcelable(CabCrossSellResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CabCrossSellResponseContainer> CREATOR = new Parcelable.Creator<CabCrossSellResponseContainer>() {

        @Override
        public CabCrossSellResponseContainer createFromParcel(Parcel source) {
            return new CabCrossSellResponseContainer(source);
        }

        @Override
        public CabCrossSellResponseContainer[] newArray(int size) {
            return new CabCrossSellResponseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeParcelable(cabCrossSellResponse, flags);
    }


    public CabCrossSellResponse getCabCrossSellResponse() {
        return cabCrossSellResponse;
    }

    public void setCabCrossSellResponse(CabCrossSellResponse cabCrossSellResponse) {
        this.cabCrossSellResponse = cabCrossSellResponse;
    }

}
