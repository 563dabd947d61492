/*
 * Wraps the list of service options sent under "serviceOptions" and carries it through a Parcel as
 * one list. The only constructor reads from a Parcel, and writeToParcel writes the list that
 * constructor reads back.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlightServiceRequest implements Parcelable {
    @SerializedName("serviceOptions")
    ArrayList<FlightServiceOptions> flightServiceOptionsArrayList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Each element is written with its own FlightServiceOptions parcel layout, nested
            // inside this one.
            dest.writeList(flightServiceOptionsArrayList);
    }

    public static final Parcelable.Creator<FlightServiceRequest> CREATOR = new Creator<FlightServiceRequest>() {
        @Override
        public FlightServiceRequest createFromParcel(Parcel source) {

            return new FlightServiceRequest(source);
        }

        @Override
        public FlightServiceRequest[] newArray(int size) {

            return new FlightServiceRequest[size];
        }
    };

    public FlightServiceRequest(Parcel source) {
        // Created empty first so readList has a target and the field is never null after
        // unparcelling.
        this.flightServiceOptionsArrayList = new ArrayList<>();
        source.readList(flightServiceOptionsArrayList, FlightServiceOptions.class.getClassLoader());
    }

    public ArrayList<FlightServiceOptions> getFlightServiceOptionsArrayList() {
        return flightServiceOptionsArrayList;
    }

    public void setFlightServiceOptionsArrayList(ArrayList<FlightServiceOptions> flightServiceOptionsArrayList) {
        this.flightServiceOptionsArrayList = flightServiceOptionsArrayList;
    }

}
