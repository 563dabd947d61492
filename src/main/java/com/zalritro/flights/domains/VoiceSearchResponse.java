/*
 * Maps one leg of a voice flight-search reply from JSON through Gson and passes it between Android
 * components as a Parcelable. Most fields are strings or string lists under the server's key
 * names, with three booleans; the accessors only read or replace fields. writeToParcel writes all
 * thirty fields in one fixed order and the Parcel constructor reads them back in that same order,
 * so any added or moved field must change both together.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VoiceSearchResponse implements Parcelable {

    @SerializedName("Origin")
    private
    String origin;

    @SerializedName("Destination")
    private
    String destination;

    /**
     * Under the key "travellers" this is a list of plain strings, not a list of traveller objects.
     */
    @SerializedName("travellers")
    private
    List<String> travellersDataList;

    /**
     * Dates, like price, duration and arrival below, are kept as the raw strings received; this
     * class does no parsing or format checks.
     */
    @SerializedName("Flight_dept_date")
    private String flightDeptDate;

    @SerializedName("Flight_Return_Date")
    private String flightReturnDate;

    /**
     * This field is declared as ArrayList rather than List, so its getter and setter expose that
     * concrete type, unlike the other list fields.
     */
    @SerializedName("Time_of_day")
    private ArrayList<String> timeOfDay;

    @SerializedName("Flight_Class")
    private String flightClass;

    @SerializedName("Airline")
    private List<String> airlinesDataList;

    @SerializedName("price")
    private String price;

    @SerializedName("stop")
    private List<String> stop;

    @SerializedName("Refundable")
    private String refundable;

    @SerializedName("flights_codes")
    private String flights_codes;

    @SerializedName("Duration")
    private String duration;

    @SerializedName("arrival")
    private String arrival;

    @SerializedName("Alliance")
    private List<String> Alliance;

    @SerializedName("layoverAirports")
    private List<String> layoverAirports;

    /**
     * Together with flights_codes, Depart_Sort, Duration, price, arrival and Response, these keys
     * are the ones VoiceSearchRequest lists in its selection and sorting filters.
     */
    @SerializedName("ordinal")
    private String ordinal;

    @SerializedName("time")
    private String time;

    @SerializedName("IntFilters")
    private String IntFilters;

    @SerializedName("clear")
    private String clear;

    @SerializedName("Depart_Sort")
    private String Depart_Sort;

    /**
     * Filled from the JSON key "Food", and the value is kept as a string.
     */
    @SerializedName("Food")
    private String isFreeMeal;

    @SerializedName("Response")
    private String response;

    @SerializedName("Price_Range")
    private String priceRange;

    /**
     * When a key is missing from the JSON, the primitive flags keep their default of false, so a
     * missing isNewSearch, isError or remove reads as false.
     */
    @SerializedName("isNewSearch")
    private boolean isNewSearch;

    @SerializedName("isError")
    private boolean isError;

    @SerializedName("only")
    private String only;

    /**
     * Here the key "remove" holds a boolean, while VoiceSearchRequest sends a whole container
     * under the same key.
     */
    @SerializedName("remove")
    private boolean remove;

    @SerializedName("proceed")
    private String proceed;

    @SerializedName("page_move")
    private String pageMove;

    /**
     * The getters return the stored lists themselves, not copies, so callers that change them
     * change this object.
     */
    public List<String> getAirlinesDataList() {
        return airlinesDataList;
    }

    public List<String> getAlliance() {
        return Alliance;
    }

    public String getArrival() {
        return arrival;
    }

    public String getClear() {
        return clear;
    }

    public String getDepart_Sort() {
        return Depart_Sort;
    }

    public String getDestination() {
        return destination;
    }

    public String getDuration() {
        return duration;
    }

    public String getFlightClass() {
        return flightClass;
    }

    public String getFlightDeptDate() {
        return flightDeptDate;
    }

    public String getFlightReturnDate() {
        return flightReturnDate;
    }

    public String getFlights_codes() {
        return flights_codes;
    }

    public String getIntFilters() {
        return IntFilters;
    }

    public String getIsFreeMeal() {
        return isFreeMeal;
    }

    public List<String> getLayoverAirports() {
        return layoverAirports;
    }

    public String getOnly() {
        return only;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPageMove() {
        return pageMove;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public String getProceed() {
        return proceed;
    }

    public String getRefundable() {
        return refundable;
    }

    public String getResponse() {
        return response;
    }

    public List<String> getStop() {
        return stop;
    }

    public String getTime() {
        return time;
    }

    public ArrayList<String> getTimeOfDay() {
        return timeOfDay;
    }

    public List<String> getTravellersDataList() {
        return travellersDataList;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isNewSearch() {
        return isNewSearch;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setAirlinesDataList(List<String> airlinesDataList) {
        this.airlinesDataList = airlinesDataList;
    }

    public void setAlliance(List<String> alliance) {
        this.Alliance = alliance;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public void setDepart_Sort(String depart_Sort) {
        this.Depart_Sort = depart_Sort;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setFlightClass(String flightClass) {
        this.flightClass = flightClass;
    }

    public void setFlightDeptDate(String flightDeptDate) {
        this.flightDeptDate = flightDeptDate;
    }

    public void setFlightReturnDate(String flightReturnDate) {
        this.flightReturnDate = flightReturnDate;
    }

    public void setFlights_codes(String flights_codes) {
        this.flights_codes = flights_codes;
    }

    public void setIntFilters(String intFilters) {
        IntFilters = intFilters;
    }

    public void setIsFreeMeal(String isFreeMeal) {
        this.isFreeMeal = isFreeMeal;
    }

    public void setLayoverAirports(List<String> layoverAirports) {
        this.layoverAirports = layoverAirports;
    }

    public void setNewSearch(boolean newSearch) {
        isNewSearch = newSearch;
    }

    public void setOnly(String only) {
        this.only = only;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPageMove(String pageMove) {
        this.pageMove = pageMove;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setProceed(String proceed) {
        this.proceed = proceed;
    }

    public void setRefundable(String refundable) {
        this.refundable = refundable;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setStop(List<String> stop) {
        this.stop = stop;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeOfDay(ArrayList<String> timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public void setTravellersDataList(List<String> travellersDataList) {
        this.travellersDataList = travellersDataList;
    }

    /**
     * This public no-arg constructor leaves every field null or false until JSON or a setter fills
     * it, and Gson uses it when it is present.
     */
    public VoiceSearchResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which also carries null. Lists go through writeList, which
     * writes a length of -1 for a null list. Each boolean becomes one byte, 1 for true and 0 for
     * false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        dest.writeList(this.travellersDataList);
        dest.writeString(this.flightDeptDate);
        dest.writeString(this.flightReturnDate);
        dest.writeList(this.timeOfDay);
        dest.writeString(this.flightClass);
        dest.writeList(this.airlinesDataList);
        dest.writeString(this.price);
        dest.writeList(this.stop);
        dest.writeString(this.refundable);
        dest.writeString(this.flights_codes);
        dest.writeString(this.duration);
        dest.writeString(this.arrival);
        dest.writeList(this.Alliance);
        dest.writeList(this.layoverAirports);
        dest.writeString(this.ordinal);
        dest.writeString(this.time);
        dest.writeString(this.IntFilters);
        dest.writeString(this.clear);
        dest.writeString(this.Depart_Sort);
        dest.writeString(this.isFreeMeal);
        dest.writeString(this.response);
        dest.writeString(this.priceRange);
        // For example, isNewSearch true, isError false and remove true are written as the bytes 1,
        // 0 and 1, with the only string between the second and third.
        dest.writeByte(this.isNewSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isError ? (byte) 1 : (byte) 0);
        dest.writeString(this.only);
        dest.writeByte(this.remove ? (byte) 1 : (byte) 0);
        dest.writeString(this.proceed);
        dest.writeString(this.pageMove);
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them; reading a string where a list
     * was written, or the reverse, would shift every later value.
     */
    protected VoiceSearchResponse(Parcel in) {
        this.origin = in.readString();
        this.destination = in.readString();
        // Each list is created empty before the read because readList appends into an existing
        // list. A list that was null when written therefore reads back as this empty list, not as
        // null.
        this.travellersDataList = new ArrayList<>();
        in.readList(this.travellersDataList, String.class.getClassLoader());
        this.flightDeptDate = in.readString();
        this.flightReturnDate = in.readString();
        this.timeOfDay = new ArrayList<>();
        in.readList(this.timeOfDay, String.class.getClassLoader());
        this.flightClass = in.readString();
        this.airlinesDataList = new ArrayList<>();
        in.readList(this.airlinesDataList, String.class.getClassLoader());
        this.price = in.readString();
        this.stop = new ArrayList<>();
        in.readList(this.stop, String.class.getClassLoader());
        this.refundable = in.readString();
        this.flights_codes = in.readString();
        this.duration = in.readString();
        this.arrival = in.readString();
        this.Alliance = new ArrayList<>();
        in.readList(this.Alliance, String.class.getClassLoader());
        this.layoverAirports = new ArrayList<>();
        in.readList(this.layoverAirports, String.class.getClassLoader());
        this.ordinal = in.readString();
        this.time = in.readString();
        this.IntFilters = in.readString();
        this.clear = in.readString();
        this.Depart_Sort = in.readString();
        this.isFreeMeal = in.readString();
        this.response = in.readString();
        this.priceRange = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for each flag.
        this.isNewSearch = in.readByte() != 0;
        this.isError = in.readByte() != 0;
        this.only = in.readString();
        this.remove = in.readByte() != 0;
        this.proceed = in.readString();
        this.pageMove = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray when it
     * needs a typed array of this class.
     */
    public static final Creator<VoiceSearchResponse> CREATOR = new Creator<VoiceSearchResponse>() {
        @Override
        public VoiceSearchResponse createFromParcel(Parcel source) {
            return new VoiceSearchResponse(source);
        }

        @Override
        public VoiceSearchResponse[] newArray(int size) {
            return new VoiceSearchResponse[size];
        }
    };
}
