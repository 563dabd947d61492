/*
 * Holds a sector value and the list of flight combinations returned for it. Gson parses it, and it
 * is handed through the networking layer as a Responsible that can carry the request code of its
 * call. It is also Parcelable: the list is written first, then the sector, and the Parcel
 * constructor reads them back in that order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

public class FareDetailSr implements Responsible, Parcelable {

    /**
     * transient keeps the request code out of both Gson and the Parcel. An instance rebuilt from a
     * Parcel therefore has a null request code until setRequestCode is called again.
     */
    private transient RequestCodes requestCode;

    @SerializedName("sector")
    private String sector;

    @SerializedName("flightCombinationDetail")
    private List <FlightCombinationDetail> flightCombinationDetailList;

    protected FareDetailSr(Parcel in) {
        flightCombinationDetailList = new ArrayList <FlightCombinationDetail>();
        // The class loader of FlightCombinationDetail is passed so that each Parcelable element
        // written by writeList can be recreated.
        in.readList(flightCombinationDetailList, FlightCombinationDetail.class.getClassLoader());
        sector = in.readString();
    }

    public static final Creator <FareDetailSr> CREATOR = new Creator <FareDetailSr>() {
        @Override
        public FareDetailSr createFromParcel(Parcel in) {
            return new FareDetailSr(in);
        }

        @Override
        public FareDetailSr[] newArray(int size) {
            return new FareDetailSr[size];
        }
    };

    public static Creator <FareDetailSr> getCREATOR() {
        return CREATOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(flightCombinationDetailList);
        dest.writeString(sector);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts with an empty list so that getFlightCombinationDetailList on a fresh instance returns
     * an empty list rather than null.
     */
    public FareDetailSr() {
        flightCombinationDetailList = new ArrayList <FlightCombinationDetail>();
    }

    public List <FlightCombinationDetail> getFlightCombinationDetailList() {
        return flightCombinationDetailList;
    }

    public void setFlightCombinationDetailList(List <FlightCombinationDetail> flightCombinationDetailList) {
        this.flightCombinationDetailList = flightCombinationDetailList;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    @Override
    public RequestCodes getRequestCode() {
        return this.requestCode;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }
}
