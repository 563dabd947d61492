/*
 * Describes one flight search: the domain, the trip type, a list of TripCriteria legs, adult,
 * child and infant counts, and a travel class. Gson fills it through the SerializedName keys, and
 * it is passed between components as a Parcelable. writeToParcel writes trip type, leg list, the
 * three counts, domain and class, and the private constructor reads them back in that same
 * sequence. requestCode is transient and is not parceled, so it is null after either path.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.FlightDomainType;
import com.zalritro.appcommons.utils.FlightTripType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

public class FlightSearchRequest implements Responsible, Parcelable {

    @SerializedName("domain")
    private FlightDomainType flightDomain;

    /**
     * Can become null through setTripList(null); getTripList guards against that, but direct field
     * use inside this class does not.
     */
    @SerializedName("tripList")
    private List<TripCriteria> flightTripList;


    @SerializedName("tripType")
    private FlightTripType flightTripType;

    @SerializedName("noOfAdults")
    private int noOfAdults;

    @SerializedName("noOfChildren")
    private int noOfChildren;

    @SerializedName("noOfInfants")
    private int noOfInfants;

    @SerializedName("travelClass")
    private String travelClass;

    private transient RequestCodes requestCode;

    /**
     * Gson also calls this no-argument constructor, so the leg list stays empty rather than null
     * when the JSON has no tripList key.
     */
    public FlightSearchRequest() {
        flightTripList = new ArrayList<>();
    }


    @Override
    public void writeToParcel(Parcel parcel, int flag){
        // Both values go through writeParcelable, so FlightTripType and FlightDomainType must be
        // Parcelable, and a null is written and read back as null.
        parcel.writeParcelable(flightTripType, flag);
        // writeList stores each leg by its value type; the constructor reads the legs back with
        // TripCriteria's class loader.
        parcel.writeList(flightTripList);
        parcel.writeInt(noOfAdults);
        parcel.writeInt(noOfChildren);
        parcel.writeInt(noOfInfants);
        parcel.writeParcelable(flightDomain, flag);
        parcel.writeString(travelClass);
    }


    public static final Creator<FlightSearchRequest> CREATOR = new Creator<FlightSearchRequest>() {
        @Override
        public FlightSearchRequest createFromParcel(Parcel parcel) {
            return new FlightSearchRequest(parcel);
        }

        @Override
        public FlightSearchRequest[] newArray(int size) {
            return new FlightSearchRequest[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote: trip type, legs, adults, children, infants,
     * domain, class.
     */
    private FlightSearchRequest(Parcel parcel){
        flightTripType = parcel.readParcelable(FlightTripType.class.getClassLoader());
        // readList adds into an existing list, so the list has to be created before the call.
        flightTripList = new ArrayList<>();
        parcel.readList(flightTripList, TripCriteria.class.getClassLoader());
        noOfAdults = parcel.readInt();
        noOfChildren = parcel.readInt();
        noOfInfants = parcel.readInt();
        flightDomain = parcel.readParcelable(FlightDomainType.class.getClassLoader());
        travelClass = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FlightDomainType getFlightDomain() {
        return flightDomain;
    }


    public int getNoOfAdults() {
        return noOfAdults;
    }

    public int getNoOfChildren() {
        return noOfChildren;
    }

    public int getNoOfInfants() {
        return noOfInfants;
    }

    @Override
    public RequestCodes getRequestCode() {
        return requestCode;
    }

    public String getTravelClass() {
        return travelClass;
    }

    /**
     * When the list is set, the live list is returned, so a caller's additions change this
     * request. When it is null, a fresh empty list is returned without being stored, so anything
     * added to it is lost.
     */
    public List<TripCriteria> getTripList() {
        if(null == flightTripList) {
            return new ArrayList<>();
        } else {
            return flightTripList;
        }
    }

    public FlightTripType getTripType() {
        return flightTripType;
    }

    public void setFlightDomain(FlightDomainType flightDomain) {
        this.flightDomain = flightDomain;
    }

    public void setNoOfAdults(int noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public void setNoOfChildren(int noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setNoOfInfants(int noOfInfants) {
        this.noOfInfants = noOfInfants;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public void setTripList(List<TripCriteria> flightTripList) {
        this.flightTripList = flightTripList;
    }

    public void setTripType(FlightTripType flightTripType) {
        this.flightTripType = flightTripType;
    }
}
