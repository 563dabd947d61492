/*
 * Holds one route entry that Gson fills from JSON through the SerializedName keys, and that
 * travels between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor move the same four fields in the same order: departure date, name, flight count,
 * route id. requestCode is transient, so Gson skips it, and it is not written to the parcel
 * either, so it comes back null after a parcel round trip.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class FlightRoute implements Responsible, Parcelable {

    @SerializedName("routeId")
    private String routeId;

    @SerializedName("name")
    private String routeName;

    /**
     * Gson matches this key exactly as spelled, mixed case included, so the count stays 0 if the
     * JSON uses another spelling.
     */
    @SerializedName("noOFFlights")
    private int noOfFlights;

    @SerializedName("dd")
    private String departureDate;

    /**
     * Set only through the Responsible getter and setter, never from JSON or a parcel.
     */
    private transient RequestCodes requestCode;

    public FlightRoute(){

    }

    public String getDd() {
        return departureDate;
    }

    public String getName() {
        return routeName;
    }

    public int getNoOfFlights() {
        return noOfFlights;
    }

    @Override
    public RequestCodes getRequestCode() {
        return requestCode;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setDd(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setName(String routeName) {
        this.routeName = routeName;
    }

    public void setNoOfFlights(int noOfFlights) {
        this.noOfFlights = noOfFlights;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag){
        parcel.writeString(departureDate);
        parcel.writeString(routeName);
        parcel.writeInt(noOfFlights);
        parcel.writeString(routeId);
    }

    public static final Creator<FlightRoute> CREATOR = new Creator<FlightRoute>() {
        @Override
        public FlightRoute createFromParcel(Parcel parcel) {
            return new FlightRoute(parcel);
        }

        @Override
        public FlightRoute[] newArray(int size) {
            return new FlightRoute[size];
        }
    };

    /**
     * Reached only through CREATOR; each read consumes the next value in the order writeToParcel
     * wrote it.
     */
    private FlightRoute(Parcel parcel){
        departureDate = parcel.readString();
        routeName = parcel.readString();
        noOfFlights = parcel.readInt();
        routeId = parcel.readString();
    }
}
