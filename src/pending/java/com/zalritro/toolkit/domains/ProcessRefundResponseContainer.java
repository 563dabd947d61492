/*
 * Extends ResponseContainer, maps the JSON "response" object to a FlightReFundResponse, and makes
 * the container Parcelable. The parcel holds only this nested response, written with
 * writeParcelable and read back with its class loader.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class ProcessRefundResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private FlightReFundResponse flightReFundResponse;

    public FlightReFundResponse getFlightReFundResponse() {
        return flightReFundResponse;
    }

    public void setFlightReFundResponse(FlightReFundResponse flightReFundResponse) {
        this.flightReFundResponse = flightReFundResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this field goes into the parcel; it is written with its class name so
        // readParcelable can rebuild it.
        dest.writeParcelable(this.flightReFundResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Private and the only constructor, so code outside this class builds instances only through
     * CREATOR, and a null nested response comes back as null.
     */
    private ProcessRefundResponseContainer(Parcel in) {
        this.flightReFundResponse = in.readParcelable(FlightReFundResponse.class.getClassLoader());
    }

    public static final Creator<ProcessRefundResponseContainer> CREATOR = new Creator<ProcessRefundResponseContainer>() {
        public ProcessRefundResponseContainer createFromParcel(Parcel source) {
            return new ProcessRefundResponseContainer(source);
        }

        public ProcessRefundResponseContainer[] newArray(int size) {
            return new ProcessRefundResponseContainer[size];
        }
    };
}
