/*
 * Describes one priced combination of flights: an id, the list of flight ids it joins, the total
 * fare and the fare per adult. Gson fills it from JSON, and it can carry a request code as a
 * Responsible. It is Parcelable, with the id list written first, then the combination id, then the
 * two fares.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

public class FlightCombinationDetail implements Parcelable,Responsible {

    @SerializedName("flightCombinationId")
    private String flightCombinationId;

    /**
     * Primitive float fields default to 0 when the key is absent from the JSON, so a fare of 0
     * cannot be told apart from a missing fare.
     */
    @SerializedName("totalFare")
    private float totalFare;

    @SerializedName("flightIds")
    private List <String> flightIds;

    @SerializedName("totalFarePerAdult")
    private float totalFarePerAdult;

    protected FlightCombinationDetail(Parcel in) {
        flightIds = new ArrayList <String>();
        // A null class loader is enough here because the list holds only Strings, which Parcel
        // reads without loading a class.
        in.readList(flightIds, null);
        flightCombinationId = in.readString();
        totalFare = in.readFloat();
        totalFarePerAdult = in.readFloat();
    }

    /**
     * Not written to the Parcel or to JSON, so it is null after unparcelling until it is set
     * again.
     */
    private transient RequestCodes requestCode;
    public static final Creator <FlightCombinationDetail> CREATOR = new Creator <FlightCombinationDetail>() {
        @Override
        public FlightCombinationDetail createFromParcel(Parcel in) {
            return new FlightCombinationDetail(in);
        }

        @Override
        public FlightCombinationDetail[] newArray(int size) {
            return new FlightCombinationDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(flightIds);
        dest.writeString(flightCombinationId);
        dest.writeFloat(totalFare);
        dest.writeFloat(totalFarePerAdult);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts with an empty id list so that getFlightIds on a new instance returns an empty list
     * rather than null.
     */
    public FlightCombinationDetail() {
        flightIds=new ArrayList <String>();
    }

    public String getFlightCombinationId() {
        return flightCombinationId;
    }

    public void setFlightCombinationId(String flightCombinationId) {
        this.flightCombinationId = flightCombinationId;
    }

    public float getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(float totalFare) {
        this.totalFare = totalFare;
    }

    public List <String> getFlightIds() {
        return flightIds;
    }

    public void setFlightIds(List <String> flightIds) {
        this.flightIds = flightIds;
    }

    public float getTotalFarePerAdult() {
        return totalFarePerAdult;
    }

    public void setTotalFarePerAdult(float totalFarePerAdult) {
        this.totalFarePerAdult = totalFarePerAdult;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
            this.requestCode = requestCode;
    }

    @Override
    public RequestCodes getRequestCode() {
     return requestCode;
    }
}
