/*
 * Holds the search parameters of a flight query as Gson-mapped fields, each tied by its annotation
 * to the JSON key it reads from and writes to. It also moves a subset of those fields between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the same
 * eleven fields in the same order: origin, destination, travellers, departure date, return date,
 * time of day, class, airlines, price, refundable, stop. The other seven string fields (Alliance
 * through IntFilters) are not written to the Parcel, so they read back as null after a round trip.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParametersData implements Parcelable{
    /**
     * The JSON keys mix case and style (travellers, Airline, Flight_dept_date), so the annotation
     * strings, not the field names, fix the wire format; a field can be renamed freely but a key
     * string cannot.
     */
    @SerializedName("travellers")
    private List<String> travellersDataList;
    @SerializedName("Airline")
    private List<String> airlinesDataList;
    @SerializedName("Flight_Return_Date")
    private String  flightReturnDate;
    @SerializedName("Flight_dept_date")
    private String flightDeptDate;
    @SerializedName("Flight_Class")
    private String flightClass;
    @SerializedName("Destination")
    private String destination;
    @SerializedName("Origin")
    private String origin;
    @SerializedName("Refundable")
    private List<String> refundableList;
    @SerializedName("price")
    private String price;
    @SerializedName("Time_of_day")
    private String timeOfDay;
    @SerializedName("stop")
    private String stop;
    @SerializedName("Alliance")
    private String Alliance ;
    @SerializedName("ordinal")
    private String ordinal ;
    @SerializedName("flights_codes")
    private String flights_codes ;
    @SerializedName("arrival")
    private String arrival ;
    @SerializedName("time")
    private String time ;
    @SerializedName("layoverAirports")
    private String layoverAirports ;
    @SerializedName("IntFilters")
    private String IntFilters ;

    /**
     * Reads in exactly the order writeToParcel writes, so any reordered or added field must change
     * in both places, or values land in the wrong fields.
     */
    protected ParametersData(Parcel in) {
        origin = in.readString();
        destination = in.readString();
        // readArrayList returns a new list, or null when a null list was written.
        travellersDataList = in.readArrayList(String.class.getClassLoader());
        flightDeptDate = in.readString();
        flightReturnDate = in.readString();
        timeOfDay = in.readString();
        flightClass = in.readString();
        airlinesDataList = in.readArrayList(AirlinesData.class.getClassLoader());
        price = in.readString();
        refundableList = in.readArrayList(String.class.getClassLoader());
        stop = in.readString();
    }
    /**
     * Android finds this field by the name CREATOR when rebuilding an instance from a Parcel, so
     * it must stay public, static and named as is.
     */
    public static final Creator<ParametersData> CREATOR = new Creator<ParametersData>() {
        @Override
        public ParametersData createFromParcel(Parcel in) {
            return new ParametersData(in);
        }

        @Override
        public ParametersData[] newArray(int size) {
            return new ParametersData[size];
        }
    };

    public static Creator<ParametersData> getCREATOR() {
        return CREATOR;
    }

    public String getAlliance() {
        return Alliance;
    }

    public String getArrival() {
        return arrival;
    }

    public String getLayoverAirports() {
        return layoverAirports;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public String getTime() {
        return time;
    }

    public String getFlights_codes() {
        return flights_codes;
    }

    public String getIntFilters() {
        return IntFilters;
    }

    public void setAlliance(String alliance) {
        Alliance = alliance;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setLayoverAirports(String layoverAirports) {
        this.layoverAirports = layoverAirports;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFlights_codes(String flights_codes) {
        this.flights_codes = flights_codes;
    }

    public void setIntFilters(String intFilters) {
        IntFilters = intFilters;
    }

    public List<String> getAirlinesDataList() {
        return airlinesDataList;
    }
    public void setAirlinesDataList(List<String> airlinesDataList) {
        this.airlinesDataList = airlinesDataList;
    }
    public List<String> getTravellersDataList() {
        return travellersDataList;
    }

    public void setTravellersDataList(List<String> travellersDataList) {
        this.travellersDataList = travellersDataList;
    }
    public String getFlightDeptDate() {
        return flightDeptDate;
    }
    public void setFlightDeptDate(String flightDeptDate) {
        this.flightDeptDate = flightDeptDate;
    }
    public String getFlightReturnDate() {
        return flightReturnDate;
    }
    public void setFlightReturnDate(String flightReturnDate) {
        this.flightReturnDate = flightReturnDate;
    }
    public String getTimeOfDay() {
        return timeOfDay;
    }
    public void setTimeOfDay(String timeOfDay) {
        this.timeOfDay = timeOfDay;
    }
    public String getFlightClass() {
        return flightClass;
    }

    public void setFlightClass(String flightClass) {
        this.flightClass = flightClass;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public List<String> getRefundableList() {
        return refundableList;
    }

    public void setRefundableList(List<String> refundableList) {
        this.refundableList = refundableList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists go through writeList, which records a null marker or the length followed by each
     * element; strings may be null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeList(travellersDataList);
        dest.writeString(flightDeptDate);
        dest.writeString(flightReturnDate);
        dest.writeString(timeOfDay);
        dest.writeString(flightClass);
        dest.writeList(airlinesDataList);
        dest.writeString(price);
        dest.writeList(refundableList);
        dest.writeString(stop);

    }

}
