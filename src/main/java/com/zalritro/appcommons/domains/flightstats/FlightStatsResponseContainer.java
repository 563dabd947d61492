/*
 * Wraps a Response value read by Gson from the JSON key response, together with an int index set
 * by callers. It implements Parcelable so Android can rebuild it through the static CREATOR.
 */
package com.zalritro.appcommons.domains.flightstats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class FlightStatsResponseContainer extends ResponseContainer implements Parcelable {
    @SerializedName("response")
    private Response response;

    /**
     * Android finds this field by name when unparceling; createFromParcel calls the protected
     * Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<FlightStatsResponseContainer> CREATOR
            = new Parcelable.Creator<FlightStatsResponseContainer>() {
        @Override
        public FlightStatsResponseContainer createFromParcel(Parcel p) {
            return new FlightStatsResponseContainer(p);
        }

        @Override
        public FlightStatsResponseContainer[] newArray(int size) {
            return new FlightStatsResponseContainer[size];
        }
    };

    private int historyItemIndex;

    protected FlightStatsResponseContainer(Parcel in) {
    }

    /**
     * Returning 0 tells Parcelable the contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {

    }

    public Response getResponse() {
        return this.response;
    }

    public int getHistoryItemIndex() {
        return this.historyItemIndex;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setHistoryItemIndex(int historyItemIndex) {
        this.historyItemIndex = historyItemIndex;
    }

}
