/*
 * Wraps the cab cross-sell payload: Gson maps the JSON "routes" array to a list of
 * CabCrossSellObjectData and "fixedFare" to an int. When parcelled, the fare is written first and
 * the route list second, and the Parcel constructor reads them back in that order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CabCrossSellResponse implements Parcelable{

    @SerializedName("routes")
    private List<CabCrossSellObjectData> cabCrossSellObjectDataList;
    /**
     * This is a primitive int, so a missing "fixedFare" key leaves it at 0 rather than null.
     */
    @SerializedName("fixedFare")
    private int fixedFare;

    protected CabCrossSellResponse(Parcel parcel)
    {
        fixedFare = parcel.readInt();
        cabCrossSellObjectDataList = parcel.createTypedArrayList(CabCrossSellObjectData.CREATOR);
    }

    public static final Parcelable.Creator<CabCrossSellResponse> CREATOR = new Parcelable.Creator<CabCrossSellResponse>() {

        @Override
        public CabCrossSellResponse createFromParcel(Parcel source) {
            return new CabCrossSellResponse(source);
        }

        @Override
        public CabCrossSellResponse[] newArray(int size) {
            return new CabCrossSellResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeInt(fixedFare);
        // Each route is written by its own writeToParcel, so route selection flags are not carried
        // across.
        parcel.writeTypedList(cabCrossSellObjectDataList);
    }

    public List<CabCrossSellObjectData> getCabCrossSellObjectDataList() {
        return cabCrossSellObjectDataList;
    }

    public void setCabCrossSellObjectDataList(List<CabCrossSellObjectData> cabCrossSellObjectDataList) {
        this.cabCrossSellObjectDataList = cabCrossSellObjectDataList;
    }

    public int getFixedFare() {
        return fixedFare;
    }

    public void setFixedFare(int fixedFare) {
        this.fixedFare = fixedFare;
    }
}
