/*
 * Holds eleven string fields for one entry of AllTripsList's bookingMOs list and copies them
 * through an Android Parcel. The Parcel constructor reads the strings in the same order
 * writeToParcel writes them. AllTripsList reaches this class's CREATOR through readList when it
 * rebuilds its list. Counts such as travellers, rooms and stops are kept as strings, so whatever
 * text arrived is stored unchanged.
 */
package com.zalritro.toolkit.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingMOsForBusTripList implements Parcelable {

    private String startDate;

    private String destinationCity;

    private String isRefundable;

    private String numberOfTravellers;

    private String sourceCity;

    private String numberOfRooms;

    private String numberOfStops;

    private String endDate;

    private String clazz;

    private String trainName;

    private String trainNo;

    /**
     * The only constructor declared, so every instance is either rebuilt from a parcel or
     * allocated by a library. The read sequence must mirror writeToParcel: swapping sourceCity and
     * numberOfRooms here, for example, would put the room count into sourceCity.
     */
    public BookingMOsForBusTripList(Parcel in) {
        startDate = in.readString();
        destinationCity = in.readString();
        isRefundable = in.readString();
        numberOfTravellers = in.readString();
        sourceCity = in.readString();
        numberOfRooms = in.readString();
        numberOfStops = in.readString();
        endDate = in.readString();
        clazz = in.readString();
        trainName = in.readString();
        trainNo = in.readString();
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public String getIsRefundable() {
        return isRefundable;
    }

    public void setIsRefundable(String isRefundable) {
        this.isRefundable = isRefundable;
    }

    public String getNumberOfTravellers() {
        return numberOfTravellers;
    }

    public void setNumberOfTravellers(String numberOfTravellers) {
        this.numberOfTravellers = numberOfTravellers;
    }

    public String getSourceCity() {
        return sourceCity;
    }

    public void setSourceCity(String sourceCity) {
        this.sourceCity = sourceCity;
    }

    public String getNumberOfRooms() {
        return numberOfRooms;
    }

    public void setNumberOfRooms(String numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public String getNumberOfStops() {
        return numberOfStops;
    }

    public void setNumberOfStops(String numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString marks a null string so that readString returns null, so null fields survive the
     * round trip; the order below defines the parcel layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(destinationCity);
        dest.writeString(isRefundable);
        dest.writeString(numberOfTravellers);
        dest.writeString(sourceCity);
        dest.writeString(numberOfRooms);
        dest.writeString(numberOfStops);
        dest.writeString(endDate);
        dest.writeString(clazz);
        dest.writeString(trainName);
        dest.writeString(trainNo);
    }

    /**
     * AllTripsList's readList looks up this field, by its required name CREATOR, to rebuild each
     * list element.
     */
    public static final Creator<BookingMOsForBusTripList> CREATOR = new Creator<BookingMOsForBusTripList>() {
        @Override
        public BookingMOsForBusTripList createFromParcel(Parcel in) {
            return new BookingMOsForBusTripList(in);
        }

        @Override
        public BookingMOsForBusTripList[] newArray(int size) {
            return new BookingMOsForBusTripList[size];
        }
    };
}
