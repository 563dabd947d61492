/*
 * Carries the details of one flight leg, filled either by Gson from JSON or rebuilt from an
 * Android Parcel. JSON keys come from the @SerializedName annotations, so a field can be renamed
 * in Java without changing the wire format. For inter-process transfer, writeToParcel flattens the
 * fields in a fixed order and CREATOR hands the Parcel to the private constructor, which reads
 * them back in that same order. Booleans travel as single bytes, and lists travel either as typed
 * lists or as string lists.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.toolkit.domains.database.LegDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * This will hold the details for for a particular leg
 *
 */
public class FlightLegInfo implements Parcelable {

    /**
     * A primitive boolean, so a key missing from the JSON leaves it false rather than null; the
     * same holds for the other two flags.
     */
    @SerializedName("displayFareRule")
    private boolean displayFareRule;

    @SerializedName("sectorId")
    private String sectorId;

    @SerializedName("departureCity")
    private String departureCity;

    @SerializedName("arrivalCity")
    private String arrivalCity;

    @SerializedName("departureDate")
    private String departureDate;

    @SerializedName("arrivalDate")
    private String arrivalDate;

    @SerializedName("departureDateTime")
    private String departureDateTime;

    @SerializedName("arrivalDateTime")
    private String arrivalDateTime;

    @SerializedName("totalDuration")
    private String totalDuration;

    @SerializedName("stop")
    private String stop;

    /**
     * The JSON key is "baggage", not "baggageInfo".
     */
    @SerializedName("baggage")
    private String baggageInfo;
    /**
     * Gson leaves this null when the key is absent, so callers cannot assume a list is present.
     */
    @SerializedName("baggageMessageList")
    private List<String> baggageMessageList;

    @SerializedName("legDetails")
    private List<LegDetails> flightLegDetails;

    private String fareType;

    @SerializedName("isHandBaggageFlight")
    private boolean isHandBaggageFlight;

    @SerializedName("isChkBga")
    private boolean isChkBga;

    @SerializedName("chkBgaMsgList")
    private List<String> chkBgaMsgList;

    @SerializedName("travelClass")
    private String travelClass;

    @SerializedName("flightId")
    private String flightId;

    public String getBaggageInfo() {
        return baggageInfo;
    }

    public void setBaggageInfo(String baggageInfo) {
        this.baggageInfo = baggageInfo;
    }

    /**
     * The getter is named isHandBaggageFlight and the setter setIsHandBaggageFlight. Both serve
     * the JSON key "isHandBaggageFlight".
     */
    public boolean isHandBaggageFlight() {
        return isHandBaggageFlight;
    }

    public void setIsHandBaggageFlight(boolean isHandBaggageFlight) {
        this.isHandBaggageFlight = isHandBaggageFlight;
    }

    public List<String> getBaggageMessageList() {
        return baggageMessageList;
    }

    public void setBaggageMessageList(List<String> baggageMessageList) {
        this.baggageMessageList = baggageMessageList;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public String getFlightId() {
        return flightId;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    public String getSectorId() {
        return sectorId;
    }

    public void setSectorId(String sectorId) {
        this.sectorId = sectorId;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * object.
     */
    public List<LegDetails> getFlightLegDetails() {
        return flightLegDetails;
    }

    public void setFlightLegDetails(List<LegDetails> flightLegDetails) {
        this.flightLegDetails = flightLegDetails;
    }

    /**
     * This boolean getter uses the get prefix, not is.
     */
    public boolean getDisplayFareRule() {
        return displayFareRule;
    }

    public void setDisplayFareRule(boolean displayFareRule) {
        this.displayFareRule = displayFareRule;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Flag for the JSON key "isChkBga". The messages that go with it come from "chkBgaMsgList".
     */
    public boolean isChkBga() {
        return isChkBga;
    }

    public void setIsChkBga(boolean isChkBga) {
        this.isChkBga = isChkBga;
    }

    public List<String> getChkBgaMsgList() {
        return chkBgaMsgList;
    }

    public void setChkBgaMsgList(List<String> chkBgaMsgList) {
        this.chkBgaMsgList = chkBgaMsgList;
    }
    /**
     * Write order must match the Parcel constructor read for read, starting with flightId. A field
     * added to one side alone shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is independent of declaration order, so flightId can lead here; only the
        // mirror in the constructor matters.
        dest.writeString(flightId);
        dest.writeString(sectorId);
        dest.writeString(departureCity);
        dest.writeString(arrivalCity);
        dest.writeString(departureDate);
        dest.writeString(arrivalDate);
        dest.writeList(flightLegDetails);
        dest.writeString(travelClass);
        dest.writeString(fareType);
        dest.writeString(totalDuration);
        // Written as 1 or 0 and read back with readByte() != 0, because this code carries booleans
        // as single bytes.
        dest.writeByte((byte) (displayFareRule ? 1 : 0));
        dest.writeString(departureDateTime);
        dest.writeString(arrivalDateTime);
        dest.writeString(stop);
        dest.writeString(baggageInfo);
        // A null list is written as a marker, and createStringArrayList turns that marker back
        // into null, so unlike flightLegDetails this list can still be null after unparcelling.
        dest.writeStringList(baggageMessageList);
        dest.writeByte((byte) (isHandBaggageFlight ? 1 : 0));
        // This byte must stay after the isHandBaggageFlight byte; swapping only one side silently
        // exchanges the two flags, since both are plain bytes.
        dest.writeByte((byte) (isChkBga ? 1 : 0));
        dest.writeStringList(chkBgaMsgList);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * it or making it non-static breaks reading instances from a Parcel.
     */
    public static final Creator<FlightLegInfo> CREATOR = new Creator<FlightLegInfo>() {
        @Override
        public FlightLegInfo createFromParcel(Parcel in) {
            return new FlightLegInfo(in);
        }

        @Override
        public FlightLegInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them.
            return new FlightLegInfo[size];
        }
    };

    /**
     * Private, so outside code builds instances from a Parcel only through CREATOR.
     */
    private FlightLegInfo(Parcel input) {
        flightId = input.readString();
        sectorId = input.readString();
        departureCity = input.readString();
        arrivalCity = input.readString();
        departureDate = input.readString();
        arrivalDate = input.readString();
        // readList appends, so a fresh list is created first. After unparcelling it is never null,
        // but it may be empty.
        flightLegDetails = new ArrayList<LegDetails>();
        input.readList(flightLegDetails, LegDetails.class.getClassLoader());
        travelClass = input.readString();
        fareType = input.readString();
        totalDuration = input.readString();
        displayFareRule = input.readByte() != 0;
        departureDateTime = input.readString();
        arrivalDateTime = input.readString();
        stop = input.readString();
        baggageInfo = input.readString();
        // createStringArrayList allocates and returns its own list, so no list is prepared
        // beforehand as with readList above.
        baggageMessageList = input.createStringArrayList();
        isHandBaggageFlight = input.readByte() != 0;
        isChkBga = input.readByte() != 0;
        chkBgaMsgList = input.createStringArrayList();
    }

    /**
     * Gson uses this constructor. Unlike the Parcel constructor, it leaves every list null until
     * the JSON or a setter fills it.
     */
    public FlightLegInfo() {
    }

    /**
     * Lists only the identity, route, date, leg, fare, duration and class fields; the baggage
     * fields, the message lists and the three flags are left out of the text.
     */
    @Override
    public String toString() {
        return "FlightLegInfo [flightId=" + flightId + ", sectorId=" + sectorId + ", departureCity=" + departureCity
                + ", arrivalCity=" + arrivalCity + ", departureDate=" + departureDate + ", arrivalDate=" + arrivalDate
                + ", flightLegDetails=" + flightLegDetails + ", fareType=" + fareType + ",totalDuration=" + totalDuration
                + ", travelClass=" + travelClass + "]";
    }
}
