/*
 * Tracks seat selection for one flight. All fields but the selected count are fixed at
 * construction, and the count changes through setSelectedCount as travellers get seats. The object
 * travels between screens as a Parcelable.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A flight whose airline makes seat selection mandatory: its route, flight and airline code, the
 * trip leg it belongs to, how many travellers need a seat (total) and how many have one (selected).
 */
public class FlightDetailSeatSelection implements Parcelable {

    private final String arrivalCity;
    private final String departureCity;
    /**
     * This is the only field that is not final, so it is the only state that changes after
     * construction.
     */
    private int selectedCount;
    private final String flightCode;
    private final String airlineCode;
    private final int totalCount;
    private final String tripType;

    public FlightDetailSeatSelection(String arrivalCity, String departureCity, int selectedCount, String flightCode,
                                     String airlineCode, int totalCount, String tripType) {
        this.arrivalCity = arrivalCity;
        this.departureCity = departureCity;
        this.selectedCount = selectedCount;
        this.flightCode = flightCode;
        this.airlineCode = airlineCode;
        this.totalCount = totalCount;
        this.tripType = tripType;
    }

    /**
     * Reads in the order writeToParcel writes, with the two ints third and sixth; a change to one
     * order must be made in the other, or every later value is read wrongly.
     */
    protected FlightDetailSeatSelection(Parcel in) {
        arrivalCity = in.readString();
        departureCity = in.readString();
        selectedCount = in.readInt();
        flightCode = in.readString();
        airlineCode = in.readString();
        totalCount = in.readInt();
        tripType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arrivalCity);
        dest.writeString(departureCity);
        dest.writeInt(selectedCount);
        dest.writeString(flightCode);
        dest.writeString(airlineCode);
        dest.writeInt(totalCount);
        dest.writeString(tripType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild the object, or an array of it, from a Parcel.
     */
    public static final Creator<FlightDetailSeatSelection> CREATOR = new Creator<FlightDetailSeatSelection>() {
        @Override
        public FlightDetailSeatSelection createFromParcel(Parcel in) {
            return new FlightDetailSeatSelection(in);
        }

        @Override
        public FlightDetailSeatSelection[] newArray(int size) {
            return new FlightDetailSeatSelection[size];
        }
    };

    public String getArrivalCity() {
        return arrivalCity;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    /**
     * Compared with getTotalCount, this gives the seats still needed; for example, 1 of 3 selected
     * leaves 2.
     */
    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Stores the count as given; keeping it between 0 and getTotalCount is up to the caller.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTripType() {
        return tripType;
    }
}
