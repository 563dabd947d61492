package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.database.LegDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * FlightLegInfo is an Inventory for FlightLegInfo Details.
 * Entries :: fareType,flightLegDetails,departureDateTime,arrivalDateTime,baggageInfo,isChkBga,chkBgaMsgList,isHandBaggageFlight,
 * departureCity,arrivalCity,departureDate,arrivalDate,totalDuration, travelClass.
 */
public class FlightLegInfo implements Parcelable {

    /**
     * Rebuilds instances through the private Parcel constructor. newArray lets the framework
     * allocate typed arrays.
     */
    public static final Creator<FlightLegInfo> CREATOR = new Creator<FlightLegInfo>() {
        @Override
        public FlightLegInfo createFromParcel(Parcel flightLegInfoParcel) {
            return new FlightLegInfo(flightLegInfoParcel);
        }

        @Override
        public FlightLegInfo[] newArray(int i) {
            return new FlightLegInfo[i];
        }
    };
    @SerializedName("flightId")
	private String flightId;
	@SerializedName("stop")
	private String stop;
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
	/**
	 * The JSON key is "legDetails", while the field and its accessors use the name
	 * flightLegDetails.
	 */
	@SerializedName("legDetails")
	private List<LegDetails> flightLegDetails;
    @SerializedName("travelClass")
    private String travelClass;
    private String fareType;
	@SerializedName("totalDuration")
	private String totalDuration;
	@SerializedName("departureDateTime")
	private String departureDateTime;
	@SerializedName("arrivalDateTime")
	private String arrivalDateTime;
	@SerializedName("baggage")
	private String baggageInfo;
	@SerializedName("isChkBga")
	private boolean isChkBga;
	@SerializedName("chkBgaMsgList")
	private List<String> chkBgaMsgList;
	@SerializedName("baggageMessageList")
	private List<String> baggageMessageList;
	@SerializedName("isHandBaggageFlight")
	private boolean isHandBaggageFlight;
	@SerializedName("displayFareRule")
	private boolean displayFareRule;

    /**
     * Constructor for FlightLegInfo
     */
    private FlightLegInfo(Parcel parcel) {
        // Reads must follow writeToParcel exactly: ten values in the same order. A swap shifts
        // every later value into the wrong field. Only these fields are carried. After
        // unparceling, stop, the two date-time fields, the baggage fields, the two flags and
        // displayFareRule are null or false.
        this.flightId = parcel.readString();
        this.sectorId = parcel.readString();
        this.departureCity = parcel.readString();
        this.arrivalCity = parcel.readString();
        this.departureDate = parcel.readString();
        this.arrivalDate = parcel.readString();
        // The list is created first because readList adds into an existing list. A null list
        // written by writeToParcel therefore arrives here as an empty list, not null.
        this.flightLegDetails = new ArrayList<LegDetails>();
        // LegDetails's class loader lets each element be rebuilt as a LegDetails.
        parcel.readList(this.flightLegDetails, LegDetails.class.getClassLoader());
        this.travelClass = parcel.readString();
        this.fareType = parcel.readString();
        this.totalDuration = parcel.readString();
    }

    /**
     * Constructor for FlightLegInfo
     */
    public FlightLegInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order defines the Parcel layout. It must stay in step with the private
        // constructor, one value per read.
        parcel.writeString(this.flightId);
        parcel.writeString(this.sectorId);
        parcel.writeString(this.departureCity);
        parcel.writeString(this.arrivalCity);
        parcel.writeString(this.departureDate);
        parcel.writeString(this.arrivalDate);
        // Every element must be a type Parcel.writeValue can write, or this call throws at
        // runtime.
        parcel.writeList(this.flightLegDetails);
        parcel.writeString(this.travelClass);
        parcel.writeString(this.fareType);
        parcel.writeString(this.totalDuration);
    }

    /**
     * This method returns Arrival City.
     * 
     * @return String
     */
    public String getArrivalCity() {
        return this.arrivalCity;
    }

    /**
     * This method returns Arrival Date.
     * 
     * @return String
     */
    public String getArrivalDate() {
        return this.arrivalDate;
    }

    /**
     * This method returns Arrival DateTime.
     * 
     * @return String
     */
    public String getArrivalDateTime() {
        return this.arrivalDateTime;
    }

    /**
     * This method returns Baggage Information.
     * 
     * @return String
     */
    public String getBaggageInfo() {
        return this.baggageInfo;
    }

    /**
     * This method returns BaggageMessageList.
     * 
     * @return List<String>
     */
    public List<String> getBaggageMessageList() {
        return this.baggageMessageList;
    }

    /**
     * This method returns ChkBgaMsgList.
     * 
     * @return List<String>
     */
    public List<String> getChkBgaMsgList() {
        return this.chkBgaMsgList;
    }

    /**
     * This method returns Departure City.
     * 
     * @return String
     */
    public String getDepartureCity() {
        return this.departureCity;
    }

    /**
     * This method returns Departure Date.
     * 
     * @return String
     */
    public String getDepartureDate() {
        return this.departureDate;
    }

    public String getDepartureDateTime() {
        return this.departureDateTime;
    }

    /**
     * This method returns Display Fare Rule.
     * 
     * @return boolean
     */
    public boolean getDisplayFareRule() {
        return this.displayFareRule;
    }

    /**
     * This method returns FareType.
     * 
     * @return String
     */
    public String getFareType() {
        return this.fareType;
    }

    public String getFlightId() {
        return this.flightId;
    }

    /**
     * This method returns FlightLegDetails.
     * 
     * @return List<LegDetails>
     */
    public List<LegDetails> getFlightLegDetails() {
        // Returns the stored list itself, not a copy, so changes made by a caller show up in this
        // object.
        return this.flightLegDetails;
    }

    public String getSectorId() {
        return this.sectorId;
    }

    public String getStop() {
        return this.stop;
    }

    public String getTotalDuration() {
        return this.totalDuration;
    }

    /**
     * This method returns Travel Class Information.
     * 
     * @return String
     */
    public String getTravelClass() {
        return this.travelClass;
    }

    /**
     * This method returns check for isChkBga.
     * 
     * @return boolean
     */
    public boolean isChkBga() {
        return this.isChkBga;
    }

    /**
     * This method returns FlightLegInfo has isHandBaggageFlight.
     * 
     * @return boolean
     */
    public boolean isHandBaggageFlight() {
        return this.isHandBaggageFlight;
    }

    /**
     * This Method is used to set ArrivalCity.
     * 
     * @param arrivalCity
     * @return void
     */
    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    /**
     * This Method is used to set ArrivalDate.
     * 
     * @param arrivalDate
     * @return void
     */
    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    /**
     * This Method is used to set Arrival DateTime.
     * 
     * @param arrivalDateTime
     * @return void
     */
    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    /**
     * This Method is used to set Baggage Information.
     * 
     * @param baggageInfo
     * @return void
     */
    public void setBaggageInfo(String baggageInfo) {
        this.baggageInfo = baggageInfo;
    }

    /**
     * This Method is used to set Baggage MessageList.
     * 
     * @param baggageMessageList
     * @return void
     */
    public void setBaggageMessageList(List<String> baggageMessageList) {
        this.baggageMessageList = baggageMessageList;
    }

    /**
     * This Method is used to set ChkBgaMsgList.
     * 
     * @param chkBgaMsgList
     * @return void
     */
    public void setChkBgaMsgList(List<String> chkBgaMsgList) {
        this.chkBgaMsgList = chkBgaMsgList;
    }

    /**
     * This Method is used to set Departure City.
     * 
     * @param departureCity
     * @return void
     */
    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    /**
     * This Method is used to set Departure Date.
     * 
     * @param departureDate
     * @return void
     */
    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    /**
     * This Method is used to set Departure DateTime.
     * 
     * @param departureDateTime
     * @return void
     */
    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    /**
     * This Method is used to set Display Fare Rule.
     * 
     * @param displayFareRule
     * @return void
     */
    public void setDisplayFareRule(boolean displayFareRule) {
        this.displayFareRule = displayFareRule;
    }

    /**
     * This Method is used to set FareType.
     * 
     * @param setFareType
     * @return void
     */
    public void setFareType(String setFareType) {
        this.fareType = setFareType;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    /**
     * This Method is used to set FlightLegDetails.
     * 
     * @param flightLegDetails
     * @return void
     */
    public void setFlightLegDetails(List<LegDetails> flightLegDetails) {
        this.flightLegDetails = flightLegDetails;
    }

    /**
     * This Method sets the Value of isChkBga.
     * 
     * @param isChkBga
     * @return void
     */
    public void setIsChkBga(boolean isChkBga) {
        this.isChkBga = isChkBga;
    }

    /**
     * This Method sets the Value of isHandBaggageFlight.
     * 
     * @param isHandBaggageFlight
     * @return void
     */
    public void setIsHandBaggageFlight(boolean isHandBaggageFlight) {
        this.isHandBaggageFlight = isHandBaggageFlight;
    }

    public void setSectorId(String sectorId) {
        this.sectorId = sectorId;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * This Method sets the Travel Class Information.
     * 
     * @param travelClass
     * @return void
     */
    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    /**
     * Method to get String
     */
    @Override
    public String toString() {
        // Leaves out stop and the baggage, date-time, flag and fare-rule fields. A null field
        // prints as "null".
        return "FlightLegInfo [flightId=" + flightId + ", sectorId=" + sectorId + ", departureCity=" + departureCity + ", arrivalCity=" + arrivalCity
                + ", departureDate=" + departureDate + ", arrivalDate=" + arrivalDate + ", flightLegDetails=" + flightLegDetails + ", fareType=" + fareType
                + ",totalDuration=" + totalDuration + ", travelClass=" + travelClass + "]";
    }

}
