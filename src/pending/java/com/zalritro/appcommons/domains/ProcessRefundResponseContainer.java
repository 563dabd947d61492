package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.wearappcommon.domain.FlightReFundResponse;

/**
 * Gson fills flightReFundResponse from the "response" key. Only that field is parceled, so fields
 * inherited from ResponseContainer are not carried through a Parcel.
 */
public class ProcessRefundResponseContainer extends ResponseContainer implements Parcelable {

    @SerializedName("response")
    private FlightReFundResponse flightReFundResponse;

    /**
     * Uses the FlightReFundResponse class loader so the nested Parcelable can be resolved. A null
     * written by writeToParcel reads back as null.
     */
    private ProcessRefundResponseContainer(Parcel in) {
        flightReFundResponse = in.readParcelable(FlightReFundResponse.class.getClassLoader());
    }

    public static final Creator<ProcessRefundResponseContainer> CREATOR = new Creator<ProcessRefundResponseContainer>() {
        @Override
        public ProcessRefundResponseContainer createFromParcel(Parcel in) {
            return new ProcessRefundResponseContainer(in);
        }

        @Override
        public ProcessRefundResponseContainer[] newArray(int size) {
            return new ProcessRefundResponseContainer[size];
        }
    };

    public FlightReFundResponse getFlightReFundResponse() {
        return flightReFundResponse;
    }

    public void setFlightReFundResponse(FlightReFundResponse flightReFundResponse) {
        this.flightReFundResponse = flightReFundResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(flightReFundResponse, flags);
    }
}
