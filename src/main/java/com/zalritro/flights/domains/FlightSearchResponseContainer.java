/*
 * Wraps one FlightSearchResponse in the shared ResponseContainer, from which interactionId is
 * inherited. The chunk fields (isLastChunk, pollingId, noOfChunks) have no SerializedName, so Gson
 * maps them by their field names. The parcel carries only the wrapped response followed by
 * interactionId, so after a round trip the chunk fields fall back to false, null and 0.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class FlightSearchResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private FlightSearchResponse flightSearchResponse;

    /**
     * Gson maps this under the key "isLastChunk", which is the field name itself; isLastChunk()
     * and setLastChunk() are the accessors.
     */
    private boolean isLastChunk;
    private String pollingId;
    private int noOfChunks;


    public FlightSearchResponseContainer() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The response goes first and interactionId second; the private constructor depends on
        // this order.
        parcel.writeParcelable(flightSearchResponse, flag);
        parcel.writeString(interactionId);
    }


    public static final Creator<FlightSearchResponseContainer> CREATOR = new Creator<FlightSearchResponseContainer>() {
        @Override
        public FlightSearchResponseContainer createFromParcel(Parcel parcel) {
            return new FlightSearchResponseContainer(parcel);
        }

        @Override
        public FlightSearchResponseContainer[] newArray(int size) {
            return new FlightSearchResponseContainer[size];
        }
    };

    /**
     * readParcelable returns null when a null response was written, so getFlightSearchResponse can
     * be null after unparceling.
     */
    private FlightSearchResponseContainer(Parcel parcel) {
        flightSearchResponse = parcel.readParcelable(FlightSearchResponse.class.getClassLoader());
        interactionId = parcel.readString();
    }



    public FlightSearchResponse getFlightSearchResponse() {
        return flightSearchResponse;
    }

    public int getNoOfChunks() {
        return noOfChunks;
    }

    public String getPollingId() {
        return pollingId;
    }

    public boolean isLastChunk() {
        return isLastChunk;
    }

    public void setFlightSearchResponse(FlightSearchResponse flightSearchResponse) {
        this.flightSearchResponse = flightSearchResponse;
    }

    public void setLastChunk(boolean lastChunk) {
        isLastChunk = lastChunk;
    }

    public void setNoOfChunks(int noOfChunks) {
        this.noOfChunks = noOfChunks;
    }

    public void setPollingId(String pollingId) {
        this.pollingId = pollingId;
    }
}
