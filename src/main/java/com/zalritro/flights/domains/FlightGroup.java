/*
 * Summarises a set of flights under one group key, with the airline name and code, a starting
 * price, a struck-through price and a flight count. It has no Gson annotations; it is built
 * through its constructor and then passed between components as a Parcelable. It implements
 * Responsible but does not keep a request code.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class FlightGroup implements Responsible,Parcelable {

    private String airlineName;

    private String airlineCode;

    private float startingPrice;

    private int noFlights;

    private String groupKey;

    private float strikedStartingPrice;

    /**
     * The constructor takes groupKey first, but the Parcel order starts with airlineName, so the
     * two argument lists must not be matched by position.
     */
    public FlightGroup(String groupKey, String airlineName, String airlineCode, float startingPrice, int noFlights, float strikedStartingPrice) {
        this.groupKey = groupKey;
        this.airlineName = airlineName;
        this.airlineCode = airlineCode;
        this.startingPrice = startingPrice;
        this.noFlights = noFlights;
        this.strikedStartingPrice = strikedStartingPrice;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: airlineName, airlineCode,
     * startingPrice, noFlights, groupKey, strikedStartingPrice.
     */
    private FlightGroup(Parcel in) {
        airlineName = in.readString();
        airlineCode = in.readString();
        startingPrice = in.readFloat();
        noFlights = in.readInt();
        groupKey = in.readString();
        strikedStartingPrice = in.readFloat();
    }

    public static final Creator <FlightGroup> CREATOR = new Creator <FlightGroup>() {
        @Override
        public FlightGroup createFromParcel(Parcel in) {
            return new FlightGroup(in);
        }

        @Override
        public FlightGroup[] newArray(int size) {
            return new FlightGroup[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airlineName);
        dest.writeString(airlineCode);
        dest.writeFloat(startingPrice);
        dest.writeInt(noFlights);
        dest.writeString(groupKey);
        dest.writeFloat(strikedStartingPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setNoFlights(int noFlights) {
        this.noFlights = noFlights;
    }

    /**
     * Adds to the current count rather than replacing it. A group at 3 flights becomes 5 after
     * incrementNoFlights(2), and a negative argument lowers the count.
     */
    public void incrementNoFlights(int fc) {
        this.noFlights += fc;
    }

    public float getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(float startingPrice) {
        this.startingPrice = startingPrice;
    }

    public float getStrikedStartingPrice() {
        return strikedStartingPrice;
    }

    public void setStrikedStartingPrice(float strikedStartingPrice) {
        this.strikedStartingPrice = strikedStartingPrice;
    }

    public int getNoFlights(){
        return noFlights;
    }

    /**
     * Always returns null, and setRequestCode discards its argument, so code using this object
     * through Responsible cannot tell which request produced it.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }
}
