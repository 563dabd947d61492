/*
 * Holds one element of a trip's bookingMOs array, decoded by Gson from the keys in its
 * @SerializedName annotations and carried between Android components as a Parcelable. Every value
 * is kept as a String, counts such as numberOfTravellers and numberOfRooms included, so callers
 * parse numbers themselves. writeToParcel and the Parcel constructor move the same eleven strings
 * in the same order. AllTripsList relies on that pair when it parcels its list of these objects.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * There is no no-arg constructor, so Gson creates instances without running any constructor, and
 * every field stays null until the JSON fills it.
 */
public class BookingMOsForBusTripList implements Parcelable {
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("destinationCity")
    private String destinationCity;
    @SerializedName("isRefundable")
    private String isRefundable;
    @SerializedName("numberOfTravellers")
    private String numberOfTravellers;
    @SerializedName("sourceCity")
    private String sourceCity;
    @SerializedName("numberOfRooms")
    private String numberOfRooms;
    @SerializedName("numberOfStops")
    private String numberOfStops;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("clazz")
    private String clazz;
    @SerializedName("trainName")
    private String trainName;
    @SerializedName("trainNo")
    private String trainNo;

    public String getClazz() {
        return clazz;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIsRefundable() {
        return isRefundable;
    }

    public String getNumberOfRooms() {
        return numberOfRooms;
    }

    public String getNumberOfStops() {
        return numberOfStops;
    }

    public String getNumberOfTravellers() {
        return numberOfTravellers;
    }

    public String getSourceCity() {
        return sourceCity;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getTrainNo() {
        return trainNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
     * AllTripsList's readList reaches this field by its exact name, through the class loader it
     * passes, to rebuild each list element.
     */
    public static final Parcelable.Creator<BookingMOsForBusTripList> CREATOR = new Parcelable.Creator<BookingMOsForBusTripList>() {
        @Override
        public BookingMOsForBusTripList createFromParcel(Parcel in) {
            return new BookingMOsForBusTripList(in);
        }

        @Override
        public BookingMOsForBusTripList[] newArray(int size) {
            return new BookingMOsForBusTripList[size];
        }
    };

    /**
     * Makes one read per field in write order. A different order or count would misalign this
     * object and also every value AllTripsList reads after the list from the same Parcel.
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
    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsRefundable(String isRefundable) {
        this.isRefundable = isRefundable;
    }

    public void setNumberOfRooms(String numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public void setNumberOfStops(String numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    public void setNumberOfTravellers(String numberOfTravellers) {
        this.numberOfTravellers = numberOfTravellers;
    }

    public void setSourceCity(String sourceCity) {
        this.sourceCity = sourceCity;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }
}
