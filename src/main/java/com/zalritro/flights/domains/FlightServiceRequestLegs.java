/*
 * Models one flight leg for add-on services: route, timing and booking codes as strings, plus four
 * lists of FlightMealsBagageOption for meals, baggage, other options and seats, each mapped by
 * Gson from the key in its @SerializedName. writeToParcel writes thirteen strings and then the
 * four lists, and the Parcel constructor reads them in the same order, so a field added to one
 * side must be added to the other at the same place. Passenger details and the three counters stay
 * in memory and are not parcelled.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.login.domains.PaxDetails;

import java.util.ArrayList;
import java.util.List;

public class FlightServiceRequestLegs implements Parcelable {

    private List<PaxDetails> paxDetailsArrayList;
    @SerializedName("isSeatOptionAvailable")
    private String isSeatOptionAvailable;
    @SerializedName("cabin")
    private String cabin;

    @SerializedName("depLocationCode")
    private String depLocationCode;

    @SerializedName("arrivalLocationCode")
    private String arrivalLocationCode;

    /**
     * Kept as the unparsed string; no date parsing happens anywhere in this class.
     */
    @SerializedName("departureDateTime")
    private String departureDateTime;
    @SerializedName("oac")
    private String oac;
    @SerializedName("flightNumber")
    private String flightNumber;
    @SerializedName("resBookDesigCode")
    private String resBookDesigCode;
    @SerializedName("label")
    private String label;
    @SerializedName("legKey")
    private String legKey;
    @SerializedName("trip")
    private String trip;
    @SerializedName("uid")
    private String uid;
    @SerializedName("rph")
    private String rph;

    /**
     * All four option lists share the element type FlightMealsBagageOption and are told apart only
     * by field and JSON key.
     */
    @SerializedName("mealOptions")
    private ArrayList<FlightMealsBagageOption> flightMealsOptionArrayList;
    @SerializedName("baggageOptions")
    private ArrayList<FlightMealsBagageOption> flightBagageOptionArrayList;
    @SerializedName("otherOptions")
    private ArrayList<FlightMealsBagageOption> flightOtherOptionsArrayList;
    @SerializedName("seatOptions")
    private ArrayList<FlightMealsBagageOption> flightSeatOptionArrayList;
    /**
     * The three counters start at 0 in every constructor, are never parcelled and change only
     * through their setters, so a copy made by CREATOR starts each at 0.
     */
    private int totalCount=0;
    private int totalCountRound=0;
    private int totalCountSingle=0;

    /**
     * With this constructor every String and list stays null until set, while the counters are 0.
     */
    public FlightServiceRequestLegs() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is isSeatOptionAvailable, cabin, depLocationCode, arrivalLocationCode,
        // departureDateTime, oac, flightNumber, resBookDesigCode, label, legKey, trip, uid and
        // rph, followed by the meal, baggage, other and seat lists.
        dest.writeString(isSeatOptionAvailable);
        dest.writeString(cabin);
        dest.writeString(depLocationCode);
        dest.writeString(arrivalLocationCode);
        dest.writeString(departureDateTime);
        dest.writeString(oac);
        dest.writeString(flightNumber);
        dest.writeString(resBookDesigCode);
        dest.writeString(label);
        dest.writeString(legKey);
        dest.writeString(trip);
        dest.writeString(uid);
        dest.writeString(rph);
        // Each list entry is written through FlightMealsBagageOption's own Parcelable code, and
        // each of the four lists takes its own slot in the parcel.
        dest.writeList(flightMealsOptionArrayList);
        dest.writeList(flightBagageOptionArrayList);
        dest.writeList(flightOtherOptionsArrayList);
        dest.writeList(flightSeatOptionArrayList);
    }

    public static final Creator<FlightServiceRequestLegs> CREATOR = new Creator<FlightServiceRequestLegs>() {
        @Override
        public FlightServiceRequestLegs createFromParcel(Parcel source) {

            return new FlightServiceRequestLegs(source);
        }

        @Override
        public FlightServiceRequestLegs[] newArray(int size) {

            return new FlightServiceRequestLegs[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step; reading one string too few or too many shifts every
     * later field, so the two sequences of calls must stay aligned.
     */
    public FlightServiceRequestLegs(Parcel source) {
        this.isSeatOptionAvailable = source.readString();
        this.cabin = source.readString();
        this.depLocationCode = source.readString();
        this.arrivalLocationCode = source.readString();
        this.departureDateTime = source.readString();
        this.oac = source.readString();
        this.flightNumber = source.readString();
        this.resBookDesigCode = source.readString();
        this.label = source.readString();
        this.legKey = source.readString();
        this.trip = source.readString();
        this.uid = source.readString();
        this.rph = source.readString();
        // Each list is created empty before readList appends to it, so all four are non-null after
        // unparcelling; one class loader serves all four because they hold one element type.
        this.flightMealsOptionArrayList = new ArrayList<>();
        source.readList(flightMealsOptionArrayList, FlightMealsBagageOption.class.getClassLoader());
        this.flightBagageOptionArrayList = new ArrayList<>();
        source.readList(flightBagageOptionArrayList, FlightMealsBagageOption.class.getClassLoader());
        this.flightOtherOptionsArrayList = new ArrayList<>();
        source.readList(flightOtherOptionsArrayList, FlightMealsBagageOption.class.getClassLoader());
        flightSeatOptionArrayList = new ArrayList<>();
        source.readList(flightSeatOptionArrayList, FlightMealsBagageOption.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getArrivalLocationCode() {
        return arrivalLocationCode;
    }

    public String getCabin() {
        return cabin;
    }

    public String getDepLocationCode() {
        return depLocationCode;
    }


    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public ArrayList<FlightMealsBagageOption> getFlightBagageOptionArrayList() {
        return flightBagageOptionArrayList;
    }

    public ArrayList<FlightMealsBagageOption> getFlightMealsOptionArrayList() {
        return flightMealsOptionArrayList;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public ArrayList<FlightMealsBagageOption> getFlightOtherOptionsArrayList() {
        return flightOtherOptionsArrayList;
    }

    public String getIsSeatOptionAvailable() {
        return isSeatOptionAvailable;
    }

    public String getLabel() {
        return label;
    }

    public String getLegKey() {
        return legKey;
    }

    public String getOac() {
        return oac;
    }

    /**
     * Returns null for an unparcelled copy or for any instance whose list was never set.
     */
    public List<PaxDetails> getPaxDetailsArrayList() {
        return paxDetailsArrayList;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public String getRph() {
        return rph;
    }

    /**
     * Only setTotalCount changes this value; nothing in this class derives it from the option
     * lists.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalCountRound() {
        return totalCountRound;
    }

    public int getTotalCountSingle() {
        return totalCountSingle;
    }

    public String getTrip() {
        return trip;
    }

    public String getUid() {
        return uid;
    }

    public void setArrivalLocationCode(String arrivalLocationCode) {
        this.arrivalLocationCode = arrivalLocationCode;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setDepLocationCode(String depLocationCode) {
        this.depLocationCode = depLocationCode;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setFlightBagageOptionArrayList(ArrayList<FlightMealsBagageOption> flightBagageOptionArrayList) {
        this.flightBagageOptionArrayList = flightBagageOptionArrayList;
    }

    public void setFlightMealsOptionArrayList(ArrayList<FlightMealsBagageOption> flightMealsOptionArrayList) {
        this.flightMealsOptionArrayList = flightMealsOptionArrayList;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightOtherOptionsArrayList(ArrayList<FlightMealsBagageOption> flightOtherOptionsArrayList) {
        this.flightOtherOptionsArrayList = flightOtherOptionsArrayList;
    }

    /**
     * Stores the text as given; no check limits it to particular values.
     */
    public void setIsSeatOptionAvailable(String seatOptionAvailable) {
        isSeatOptionAvailable = seatOptionAvailable;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLegKey(String legKey) {
        this.legKey = legKey;
    }

    public void setOac(String oac) {
        this.oac = oac;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setPaxDetailsArrayList(List<PaxDetails> paxDetailsArrayList) {
        this.paxDetailsArrayList = paxDetailsArrayList;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalCountRound(int totalCountRound) {
        this.totalCountRound = totalCountRound;
    }

    public void setTotalCountSingle(int totalCountSingle) {
        this.totalCountSingle = totalCountSingle;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
