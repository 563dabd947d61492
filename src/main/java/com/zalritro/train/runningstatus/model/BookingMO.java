/*
 * Gson model for one booked leg. It carries train fields (trainNo, trainPNR, trainName), a hotel
 * field (hotelName) and bus fields (busOperator, numberOfStops) in one flat shape. Three flags are
 * real booleans, and counts and price stay as Strings.
 */
package com.zalritro.train.runningstatus.model;

import com.google.gson.annotations.SerializedName;

public class BookingMO {
    /**
     * Gson leaves a boolean at its default false when its key is absent, so a missing flag reads
     * the same as an explicit false.
     */
    @SerializedName("isRefundable")
    public boolean isRefundable;

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("clazz")
    public String clazz;

    @SerializedName("sourceCity")
    public String sourceCity;

    @SerializedName("isCancelRequestSent")
    public boolean isCancelRequestSent;

    @SerializedName("destinationCity")
    public String destinationCity;

    /**
     * Numeric values such as room, traveller and stop counts, and price, arrive as text. They must
     * be parsed before any arithmetic.
     */
    @SerializedName("numberOfRooms")
    public String numberOfRooms;

    @SerializedName("numberOfTravellers")
    public String numberOfTravellers;

    @SerializedName("endDate")
    public String endDate;

    @SerializedName("trainName")
    public String trainName;

    @SerializedName("trainNo")
    public String trainNo;

    @SerializedName("trainPNR")
    public String trainPNR;

    @SerializedName("isHoldForFree")
    public boolean isHoldForFree;

    @SerializedName("price")
    public String price;

    @SerializedName("numberOfStops")
    public String numberOfStops;

    @SerializedName("hotelName")
    public String hotelName;

    @SerializedName("busOperator")
    public String busOperator;

    /**
     * Leaves out trainName, trainNo, trainPNR, price, hotelName and busOperator. The boolean flags
     * are printed wrapped in quotes like the strings.
     */
    @Override
    public String toString() {
        return "BookingMO{" +
                "startDate='" + startDate + '\'' +
                ", destinationCity='" + destinationCity + '\'' +
                ", isRefundable='" + isRefundable + '\'' +
                ", numberOfTravellers='" + numberOfTravellers + '\'' +
                ", sourceCity='" + sourceCity + '\'' +
                ", numberOfRooms='" + numberOfRooms + '\'' +
                ", numberOfStops='" + numberOfStops + '\'' +
                ", endDate='" + endDate + '\'' +
                ", isCancelRequestSent='" + isCancelRequestSent + '\'' +
                ", clazz='" + clazz + '\'' +
                ", isHoldForFree='" + isHoldForFree + '\'' +
                '}';
    }

}
