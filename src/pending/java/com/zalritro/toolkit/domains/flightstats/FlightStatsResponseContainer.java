/*
 * Wraps a flight-status Response, which Gson reads from the "response" key, in a ResponseContainer
 * that can also travel through a Parcel. It also carries a historyItemIndex that callers set.
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.zalritro.toolkit.domains.flightstats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class FlightStatsResponseContainer extends ResponseContainer implements Parcelable
{
    @SerializedName("response")
    private Response response;

    /**
     * An int, so it is 0 until setHistoryItemIndex is called.
     */
    private int historyItemIndex;

    /**
     * Must read fields back in the same order writeToParcel writes them.
     */
    protected FlightStatsResponseContainer(Parcel in) {
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android finds this static CREATOR field by name to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Creator<FlightStatsResponseContainer> CREATOR = new Creator<FlightStatsResponseContainer>() {
        @Override
        public FlightStatsResponseContainer createFromParcel(Parcel in) {
            return new FlightStatsResponseContainer(in);
        }

        @Override
        public FlightStatsResponseContainer[] newArray(int size) {
            return new FlightStatsResponseContainer[size];
        }
    };

    public int getHistoryItemIndex() {
        return historyItemIndex;
    }

    public void setHistoryItemIndex(int historyItemIndex) {
        this.historyItemIndex = historyItemIndex;
    }
}
