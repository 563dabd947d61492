/*
 * Holds one segment of a sector as six strings: a source and destination, departure and arrival
 * dates, and source and destination airports. Gson fills them from the JSON keys given by
 * @SerializedName. For Android Parcels, writeToParcel writes the six strings in a fixed order, and
 * the Parcel constructor reads them back in that order. Dates stay as the raw JSON strings, and
 * nothing here parses or compares them.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Segments implements Parcelable{

    @SerializedName("source")
    private String source;

    @SerializedName("destination")
    private String destination;

    @SerializedName("departureDate")
    private String departureDate;

    @SerializedName("arrivalDate")
    private String arrivalDate;

    @SerializedName("sourceAirport")
    private String sourceAirport;

    @SerializedName("destinationAirport")
    private String destinationAirport;

    /**
     * The six reads must match the write order exactly. All of the fields are strings, so a
     * mismatch would not throw. For example, swapping the two date reads would make a departure
     * look like an arrival.
     */
    protected Segments(Parcel in) {
        source = in.readString();
        destination = in.readString();
        departureDate = in.readString();
        arrivalDate = in.readString();
        sourceAirport = in.readString();
        destinationAirport = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds Segments elements from the list
     * written by Sectors.
     */
    public static final Creator<Segments> CREATOR = new Creator<Segments>() {
        @Override
        public Segments createFromParcel(Parcel in) {
            return new Segments(in);
        }

        @Override
        public Segments[] newArray(int size) {
            return new Segments[size];
        }
    };

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationAirport() {
        return destinationAirport;
    }

    public String getSource() {
        return source;
    }

    public String getSourceAirport() {
        return sourceAirport;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationAirport(String destinationAirport) {
        this.destinationAirport = destinationAirport;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceAirport(String sourceAirport) {
        this.sourceAirport = sourceAirport;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all six strings in declaration order. A new field must be added at the same position
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        dest.writeString(destination);
        dest.writeString(departureDate);
        dest.writeString(arrivalDate);
        dest.writeString(sourceAirport);
        dest.writeString(destinationAirport);
    }
}
