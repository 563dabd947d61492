/*
 * Holds one flight leg as read from JSON by Gson through the @SerializedName keys, and carries it
 * between Android components as a Parcelable. The route, dates, fare and baggage values are plain
 * fields set through setters or by Gson. The leg's segments live in legDetails, and the origin and
 * destination city codes are read from the first and last of them. A parcel carries only ten
 * values, in a fixed order that writeToParcel and the Parcel constructor must share: flightId,
 * sectorId, departureCity, arrivalCity, departureDate, arrivalDate, legDetails, travelClass,
 * fareType and totalDuration. Every other field comes back from a parcel as null or false.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlightLegInfo implements Parcelable
{

    /**
     * Android calls createFromParcel to rebuild a leg through the private Parcel constructor, and
     * newArray when it needs a typed array of legs.
     */
    public static final Creator<FlightLegInfo> CREATOR = new Creator<FlightLegInfo>()
    {

        public FlightLegInfo createFromParcel(Parcel in)
        {
            return new FlightLegInfo(in);
        }


        public FlightLegInfo[] newArray(int size)
        {
            return (new FlightLegInfo[size]);
        }
    };

    @SerializedName("flightId")
    private String flightId;

    @SerializedName("sectorId")
    private String sectorId;

    /**
     * Ordered segments of the leg; getOriginCityCode reads index 0 and getDestinationCityCode
     * reads the last index.
     */
    @SerializedName("legDetails")
    private List<LegDetails> legDetails;

    @SerializedName("departureCity")
    private String departureCity;

    @SerializedName("arrivalCity")
    private String arrivalCity;

    @SerializedName("departureDate")
    private String departureDate;

    @SerializedName("departureDateTime")
    private String departureDateTime;

    @SerializedName("arrivalDate")
    private String arrivalDate;

    @SerializedName("arrivalDateTime")
    private String arrivalDateTime;

    @SerializedName("travelClass")
    private String travelClass;
    @SerializedName("displayFareRule")
    private boolean displayFareRule;

    @SerializedName("fareType")
    private String fareType;

    @SerializedName("baggage")
    private String baggage;

    /**
     * The JSON key keeps its "is" prefix while the field drops it; isHandBaggageFlight() reads it
     * back.
     */
    @SerializedName("isHandBaggageFlight")
    private boolean handBaggageFlight;

    @SerializedName("stop")
    private String stop;

    @SerializedName("nbaMsg")
    private String nbaMsg;

    /**
     * Same key-to-field pattern as isHandBaggageFlight: JSON "isChkBga" fills chkBga, read through
     * isChkBga().
     */
    @SerializedName("isChkBga")
    private boolean chkBga;

    @SerializedName("title")
    private String title;

    @SerializedName("chkBgaMsgList")
    private List<String> chkBgaMsgList;

    @SerializedName("baggageMessageList")
    private List<String> baggageMessageList;
    @SerializedName("totalDuration")
    private String totalDuration;


    /**
     * Reads values in exactly the order writeToParcel writes them; reordering or adding a read on
     * one side only shifts every later value into the wrong field.
     */
    private FlightLegInfo(Parcel in) {
        this.flightId = in.readString();
        this.sectorId = in.readString();
        this.departureCity = in.readString();
        this.arrivalCity = in.readString();
        this.departureDate = in.readString();
        this.arrivalDate = in.readString();
        // readList fills an existing list rather than returning one, so the list is allocated
        // first; the LegDetails class loader lets each parcelled element be rebuilt.
        this.legDetails = new ArrayList<LegDetails>();
        in.readList(this.legDetails, (LegDetails.class.getClassLoader()));
        this.travelClass = in.readString();
        this.fareType = in.readString();
        this.totalDuration = in.readString();
    }

    /**
     * Used by Gson and by callers that fill the leg through setters; every field starts as null or
     * false, so legDetails is null until it is set.
     */
    public FlightLegInfo() {
    }


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * The write order here is the contract the Parcel constructor reads back; fields not written
     * here, such as baggage, stop or the message lists, are lost on a round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flightId);
        dest.writeString(sectorId);
        dest.writeString(departureCity);
        dest.writeString(arrivalCity);
        dest.writeString(departureDate);
        dest.writeString(arrivalDate);
        dest.writeList(this.legDetails);
        dest.writeString(travelClass);
        dest.writeString(fareType);
        dest.writeString(totalDuration);
    }

    /** The city code the leg starts from: its first segment's departure. */
    public String getOriginCityCode() {
        // A null or empty segment list gives null instead of throwing. For segments A to B and B
        // to C, this returns A.
        return legDetails == null || legDetails.isEmpty() ? null : legDetails.get(0).getDepartureCityCode();
    }

    /** The city code the leg ends at: its last segment's arrival. */
    public String getDestinationCityCode() {
        // Takes the last segment, so for segments A to B and B to C the result is C; a null or
        // empty list gives null.
        return legDetails == null || legDetails.isEmpty() ? null : legDetails.get(legDetails.size() - 1).getArrivalCityCode();
    }

    public void setChkBgaMsgList(List<String> chkBgaMsgList) {
        this.chkBgaMsgList = chkBgaMsgList;
    }


    public void setDepartureCity(String departureCity)
    {
        this.departureCity = departureCity;
    }


    public void setDepartureDate(String departureDate)
    {
        this.departureDate = departureDate;
    }


    public void setDepartureDateTime(String departureDateTime)
    {
        this.departureDateTime = departureDateTime;
    }


    public void setDisplayFareRule(boolean displayFareRule)
    {
        this.displayFareRule = displayFareRule;
    }


    public void setFareType(String fareType)
    {
        this.fareType = fareType;
    }


    public void setFlightId(String flightId)
    {
        this.flightId = flightId;
    }


    public void setLegDetails(List<LegDetails> legDetails)
    {
        this.legDetails = legDetails;
    }

    public void setChkBga(boolean chkBga) {
        this.chkBga = chkBga;
    }

    public void setHandBaggageFlight(boolean handBaggageFlight) {
        this.handBaggageFlight = handBaggageFlight;
    }


    public void setTitle(String title)
    {
        this.title = title;
    }


    public void setNbaMsg(String nbaMsg)
    {
        this.nbaMsg = nbaMsg;
    }


    public void setSectorId(String sectorId)
    {
        this.sectorId = sectorId;
    }


    public void setStop(String stop)
    {
        this.stop = stop;
    }


    public void setTotalDuration(String totalDuration)
    {
        this.totalDuration = totalDuration;
    }


    public void setTravelClass(String travelClass)
    {
        this.travelClass = travelClass;
    }


    public String getArrivalCity()
    {
        return arrivalCity;
    }


    public String getArrivalDate()
    {
        return arrivalDate;
    }


    public String getArrivalDateTime()
    {
        return arrivalDateTime;
    }


    public String getBaggage()
    {
        return baggage;
    }


    public List<String> getBaggageMessageList()
    {
        return baggageMessageList;
    }

    public List<String> getChkBgaMsgList() {
        return chkBgaMsgList;
    }

    public String getDepartureCity()
    {
        return departureCity;
    }


    public String getDepartureDate()
    {
        return departureDate;
    }


    public String getDepartureDateTime()
    {
        return departureDateTime;
    }


    public boolean isDisplayFareRule()
    {
        return displayFareRule;
    }


    public String getFareType()
    {

        return fareType;
    }


    public String getFlightId()
    {
        return flightId;
    }


    public List<LegDetails> getLegDetails()
    {
        return legDetails;
    }



    public String getTitle()
    {
        return title;
    }


    public String getNbaMsg()
    {
        return nbaMsg;
    }


    public String getSectorId()
    {
        return sectorId;
    }


    public String getStop()
    {
        return stop;
    }

    public String getTotalDuration()
    {
        return totalDuration;
    }


    public String getTravelClass()
    {
        return travelClass;
    }

    public boolean isChkBga() {
        return chkBga;
    }

    public boolean isHandBaggageFlight() {
        return handBaggageFlight;
    }

    @Override
    public String toString()
    {
        // Prints only the parcelled fields. The baggage, stop, message and date-time values are
        // not included.
        return "FlightLegInfo [flightId=" + flightId + ", sectorId=" + sectorId + ", departureCity=" + departureCity + ", arrivalCity="
                + arrivalCity + ", departureDate=" + departureDate + ", arrivalDate=" + arrivalDate + ", flightLegDetails=" + legDetails
                + ", fareType=" + fareType + ",totalDuration=" + totalDuration + ", travelClass=" + travelClass + "]";
    }


    public void setArrivalCity(String arrivalCity)
    {
        this.arrivalCity = arrivalCity;
    }


    public void setArrivalDate(String arrivalDate)
    {
        this.arrivalDate = arrivalDate;
    }


    public void setArrivalDateTime(String arrivalDateTime)
    {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setBaggage(String baggage)
    {
        this.baggage = baggage;
    }


    public void setBaggageMessageList(List<String> baggageMessageList)
    {
        this.baggageMessageList = baggageMessageList;
    }



}
