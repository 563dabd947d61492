/*
 * Holds one flight leg of a booking as a single mutable bean that three mechanisms fill and read.
 * Gson binds JSON keys through the SerializedName annotations, ORMLite persists the annotated
 * subset into the FlightLegDetails table, and Android's Parcel carries a different subset between
 * components. The three sets of fields overlap only partly, so a value that arrives by JSON may be
 * lost on a database round trip or a parcel hop. The parcel constructor and writeToParcel share
 * one fixed field order, which must stay identical on both sides. The rest is plain accessors, the
 * Responsible hooks and two lookups for the airline code and flight number.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

/**
 * Only fields with a DatabaseField annotation become columns of FlightLegDetails: departure city,
 * flight code, arrival city, the yatraAirlineCode value, airline name, SlNo, FlightId and LegNo.
 * Everything else lives only in memory, in JSON or in the parcel.
 */
@DatabaseTable(tableName = "FlightLegDetails")
public class LegDetails implements Responsible,Parcelable {

    /**
     * Rebuilds a leg from a parcel produced by writeToParcel by reading values back strictly in
     * the order they were written. Each read takes the next slot, so inserting, removing or
     * swapping a line here without the same change in writeToParcel shifts every later field into
     * the wrong member or reads data of the wrong type. Fields that writeToParcel never writes,
     * such as via, chkBga, the web check-in values, handBaggageFlight, slNo, legNo and
     * flightDetails, come back at null, false or 0.
     */
    private LegDetails(Parcel in) {
        arrivalAirport = in.readString();
        airlineCode = in.readString();
        arrivalCity = in.readString();
        arrivalDate = in.readString();
        arrivalTime = in.readString();
        arrivalTerminal = in.readString();
        departureAirport = in.readString();
        departureCity = in.readString();
        departureDate = in.readString();
        departureTime = in.readString();
        departureTerminal = in.readString();
        duration = in.readString();
        flightCode = in.readString();
        stop = in.readString();
        stopDuration = in.readString();
        arrivalCityCode = in.readString();
        departureCityCode = in.readString();
        baggage = in.readString();
        gdsPnr = in.readString();
        airlinePnr = in.readString();
        yatraAirlineCode = in.readString();
        departureDateTime = in.readString();
        arrivalDateTime = in.readString();
        baggage = in.readString();
        // readList only appends into an existing list, so the list is created first. A null list
        // written on the other side reads back as this empty list rather than null.
        stats = new ArrayList<>();
        in.readList(stats, FlightStatsData.class.getClassLoader());
        yatraAirlineCode = in.readString();
        airlineName = in.readString();
        fareBasisCode = in.readString();
        visa = in.readString();
        layoverTime = in.readString();
        // The FlightStopOver class loader lets Parcel instantiate the stored type. A null stopOver
        // written by writeParcelable reads back as null.
        stopOver = in.readParcelable(FlightStopOver.class.getClassLoader());
        travelClass = in.readString();
        fareType = in.readString();
        // Booleans travel as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        mealAvailable = in.readByte() != 0;
        airBusName = in.readString();
        equipment = in.readString();
        operatedBy = in.readString();
        mealType = in.readString();
        cbga = in.readString();
        fareId = in.readString();
        seatMandatory = in.readString();
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR. The platform calls
     * createFromParcel to unmarshal one leg and newArray to build typed arrays of legs.
     */
    public static final Creator<LegDetails> CREATOR = new Creator<LegDetails>() {
        @Override
        public LegDetails createFromParcel(Parcel in) {
            return new LegDetails(in);
        }

        @Override
        public LegDetails[] newArray(int size) {
            return new LegDetails[size];
        }
    };

    /**
     * Fallback value for getPreferredAirlineCode; it is parcelled but not stored in the table.
     */
    @SerializedName("airlineCode")
    private String airlineCode ;

    @DatabaseField(columnName = "DepartureCity")
    @SerializedName("departureCity")
    private String departureCity ;

    @DatabaseField(columnName = "FlightCode")
    @SerializedName("flightCode")
    private String flightCode ;

    /**
     * JSON key isChkBga binds to this boolean. When the key is absent, it keeps false from
     * construction.
     */
    @SerializedName(value = "isChkBga")
    private boolean chkBga;

    @SerializedName("chkBgaMsgList")
    private List<String> chkBgaMessages;

    @SerializedName("via")
    private String via;

    @SerializedName("arrivalAirport")
    private String arrivalAirport ;

    @SerializedName("arrivalCity")
    @DatabaseField(columnName = "ArrivalCity")
    private String arrivalCity ;

    @SerializedName("arrivalDate")
    private String arrivalDate ;

    @SerializedName("arrivalTime")
    private String arrivalTime ;

    @SerializedName("departureAirport")
    private String departureAirport ;

    @SerializedName("departureDate")
    private String departureDate ;

    @SerializedName("departureTime")
    private String departureTime ;

    @SerializedName("duration")
    private String duration ;

    @SerializedName("stop")
    private String stop ;

    @SerializedName("arrivalCityCode")
    private String arrivalCityCode ;

    @SerializedName("departureCityCode")
    private String departureCityCode ;

    @SerializedName("baggage")
    private String baggage ;

    @SerializedName("gdsPnr")
    private String gdsPnr ;

    @SerializedName("airlinePnr")
    private String airlinePnr ;

    /**
     * Persisted and parcelled; getPreferredAirlineCode returns it in place of airlineCode whenever
     * it is non-null and non-empty.
     */
    @SerializedName("yatraAirlineCode")
    @DatabaseField(columnName = "YatraAirlineCode")
    private String yatraAirlineCode ;

    @SerializedName("departureDateTime")
    private String departureDateTime ;

    @SerializedName("arrivalDateTime")
    private String arrivalDateTime ;

    /**
     * writeList sends each element through Parcel.writeValue, so FlightStatsData must be a type
     * Parcel can marshal, or writeToParcel throws.
     */
    @SerializedName("stats")
    private List<FlightStatsData> stats ;

    @SerializedName("airlineName")
    @DatabaseField(columnName = "AirlineName")
    private String airlineName ;

    @SerializedName("fareBasisCode")
    private String fareBasisCode ;

    @SerializedName("visa")
    private String visa ;

    @SerializedName("layoverTime")
    private String layoverTime ;

    @SerializedName("stopOver")
    private FlightStopOver stopOver ;

    @SerializedName("travelClass")
    private String travelClass ;

    @SerializedName("fareType")
    private String fareType ;

    @SerializedName("isMealAvailable")
    private boolean mealAvailable ;

    @SerializedName("airBusName")
    private String airBusName ;

    @SerializedName("equipment")
    private String equipment ;

    @SerializedName("operatedBy")
    private String operatedBy ;

    @SerializedName("mealType")
    private String mealType ;

    @SerializedName("stopDuration")
    private String stopDuration ;

    @SerializedName("cbga")
    private String cbga ;

    @SerializedName("fareId")
    private String fareId ;

    @SerializedName("seatMndr")
    private String seatMandatory ;

    @SerializedName(value="webCheckInURL")
    private String webCheckInUrl;

    /**
     * Kept as the raw JSON string, not a boolean, so callers receive whatever text the server sent
     * and must interpret it themselves. The same holds for pnrAppendedToUrl.
     */
    @SerializedName(value="isPrintOutRequired")
    private String printOutRequired;

    @SerializedName(value="isPnrAppendedToURL")
    private String pnrAppendedToUrl;

    /**
     * Set only from JSON or setHandBaggageFlight. It is neither persisted nor parcelled, so it
     * reads false after either round trip.
     */
    @SerializedName(value="isHandBaggageFlight")
    private boolean handBaggageFlight;

    @SerializedName("arrivalTerminal")
    private String arrivalTerminal;

    @SerializedName("departureTerminal")
    private String departureTerminal;

    /**
     * Without SerializedName, Gson binds this field under its own name, remarks, unless the Gson
     * instance uses another naming policy. The same holds for additionalInfo, slNo and legNo.
     */
    private String remarks;

    @SerializedName("baggageMessageList")
    private List<String> baggageMessages;

    /**
     * ORMLite assigns SlNo when the row is created and writes it back into this field. A leg built
     * from JSON or a parcel keeps 0 here until it is saved.
     */
    @DatabaseField(columnName = "SlNo", generatedId = true)
    private int slNo;

    /**
     * Stored as a foreign key: the FlightId column holds the linked FlightDetails object's SlNo
     * value, so that object needs its SlNo set before this leg is saved for the link to point at a
     * row. When a leg is read back without a refresh, the FlightDetails instance has only that key
     * filled in. The same field is also bound to the JSON key flightId, so Gson expects an object
     * shape under that key.
     */
    @SerializedName("flightId")
    @DatabaseField(columnName = "FlightId", foreign = true,foreignColumnName="SlNo" )
    private FlightDetails flightDetails;

    public String getFareType() {
        return fareType;
    }

    /**
     * Persisted as LegNo but never written to a parcel. It is set through setLegNo, loaded from
     * the database, or bound by Gson under the key legNo.
     */
    @DatabaseField(columnName = "LegNo")
    private int legNo;

    private String additionalInfo;


    /**
     * ORMLite builds rows into objects through a no-argument constructor, and Gson uses it too, so
     * fields start at null, false or 0 before any binding.
     */
    public LegDetails(){
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public String getFlightCode() {
        return this.flightCode;
    }
    public void setFlightDetails(FlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public void setStopOver(FlightStopOver stopOver) {
        this.stopOver = stopOver;
    }

    public FlightStopOver getStopOver(){
        return this.stopOver;
    }

    public void setMealAvailable(boolean mealAvailable) {
        this.mealAvailable = mealAvailable;
    }

    public String getGdsPnr() {
        return gdsPnr;
    }

    public void setGdsPnr(String gdsPnr) {
        this.gdsPnr = gdsPnr;
    }

    public String getPnrAppendedToUrl() {
        return pnrAppendedToUrl;
    }

    public void setChkBga(boolean chkBga) {
        this.chkBga = chkBga;
    }

    public String getPrintOutRequired() {
        return printOutRequired;
    }

    public void setHandBaggageFlight(boolean handBaggageFlight) {
        this.handBaggageFlight = handBaggageFlight;
    }

    public String getLayoverTime() {
        return layoverTime;
    }

    public void setPnrAppendedToUrl(String pnrAppendedToUrl) {
        this.pnrAppendedToUrl = pnrAppendedToUrl;
    }

    public int getLegNo() {
        return legNo;
    }

    public void setPrintOutRequired(String printOutRequired) {
        this.printOutRequired = printOutRequired;
    }

    public String getMealType() {
        return mealType;
    }

    public void setLayoverTime(String layoverTime) {
        this.layoverTime = layoverTime;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setLegNo(int legNo) {
        this.legNo = legNo;
    }

    public String getSeatMandatory() {
        return seatMandatory;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setOperatedBy(String operatedBy) {
        this.operatedBy = operatedBy;
    }

    public List<FlightStatsData> getStats() {
        return stats;
    }

    public void setSeatMandatory(String seatMandatory) {
        this.seatMandatory = seatMandatory;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getStop() {
        return stop;
    }

    public void setStats(List<FlightStatsData> stats) {
        this.stats = stats;
    }

    public String getStopDuration() {
        return stopDuration;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getVia() {
        return via;
    }

    public void setStopDuration(String stopDuration) {
        this.stopDuration = stopDuration;
    }

    public String getVisa() {
        return visa;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public String getWebCheckInUrl() {
        return webCheckInUrl;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public String getYatraAirlineCode() {
        return yatraAirlineCode;
    }

    public void setVisa(String visa) {
        this.visa = visa;
    }

    public boolean getChkBga() {
        return chkBga;
    }

    public void setWebCheckInUrl(String webCheckInUrl) {
        this.webCheckInUrl = webCheckInUrl;
    }

    public boolean getMealAvailable() {
        return mealAvailable;
    }

    public void setYatraAirlineCode(String yatraAirlineCode) {
        this.yatraAirlineCode = yatraAirlineCode;
    }

    public boolean getHandBaggageFlight() {
        return handBaggageFlight;
    }

    public void setAirBusName(String airBusName) {
        this.airBusName = airBusName;
    }

    public String getAirBusName() {
        return airBusName;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlinePnr(String airlinePnr) {
        this.airlinePnr = airlinePnr;
    }

    public String getAirlinePnr() {
        return airlinePnr;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCityCode(String arrivalCityCode) {
        this.arrivalCityCode = arrivalCityCode;
    }

    public String getArrivalCityCode() {
        return arrivalCityCode;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    /**
     * Always returns null; this leg carries no request code of its own.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }


    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }


    public String getArrivalDate() {
        return this.arrivalDate;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public String getBaggage() {
        return baggage;
    }

    public void setBaggageMessages(List<String> baggageMessages) {
        this.baggageMessages = baggageMessages;
    }

    public List<String> getBaggageMessages() {
        return baggageMessages;
    }

    public void setCbga(String cbga) {
        this.cbga = cbga;
    }

    public String getCbga() {
        return cbga;
    }

    public void setChkBgaMessages(List<String> chkBgaMessages) {
        this.chkBgaMessages = chkBgaMessages;
    }

    public List<String> getChkBgaMessages() {
        return chkBgaMessages;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCityCode(String departureCityCode) {
        this.departureCityCode = departureCityCode;
    }

    public String getDepartureCityCode() {
        return departureCityCode;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    /**
     * Stores nothing, so getRequestCode still returns null after any call here.
     */
    @Override
    public void setRequestCode(RequestCodes requestCode) {
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public String getFareId() {
        return fareId;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }



    /**
     * Covers only slNo, the linked flightDetails, airlineCode, departureCity, flightCode, legNo
     * and stopOver. Nested objects print through their own toString, and a null one prints as
     * null.
     */
    @Override
    public String toString() {
        return new StringBuffer("LegDetails{")
                .append("slNo=").append(slNo)
                .append(", flightId=").append(flightDetails)
                .append(", airlineCode='").append(airlineCode).append('\'')
                .append(", departureCity='").append(departureCity).append('\'')
                .append(", flightCode='").append(flightCode).append('\'')
                .append(", legNo=").append(legNo)
                .append(", flightstopOver=").append(stopOver)
                .append('}').toString();
    }

    /**
     * Writes the layout that the private Parcel constructor reads back, one write per read. flags
     * is passed on to writeParcelable for stopOver, so a return-value write also applies to the
     * nested object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arrivalAirport);
        dest.writeString(airlineCode);
        dest.writeString(arrivalCity);
        dest.writeString(arrivalDate);
        dest.writeString(arrivalTime);
        dest.writeString(arrivalTerminal);
        dest.writeString(departureAirport);
        dest.writeString(departureCity);
        dest.writeString(departureDate);
        dest.writeString(departureTime);
        dest.writeString(departureTerminal);
        dest.writeString(duration);
        dest.writeString(flightCode);
        dest.writeString(stop);
        dest.writeString(stopDuration);
        dest.writeString(arrivalCityCode);
        dest.writeString(departureCityCode);
        dest.writeString(baggage);
        dest.writeString(gdsPnr);
        dest.writeString(airlinePnr);
        dest.writeString(yatraAirlineCode);
        dest.writeString(departureDateTime);
        dest.writeString(arrivalDateTime);
        dest.writeString(baggage);
        // writeList records the size before the elements, or -1 when stats is null.
        dest.writeList(stats);
        dest.writeString(yatraAirlineCode);
        dest.writeString(airlineName);
        dest.writeString(fareBasisCode);
        dest.writeString(visa);
        dest.writeString(layoverTime);
        dest.writeParcelable(stopOver, flags);
        dest.writeString(travelClass);
        dest.writeString(fareType);
        dest.writeByte((byte) (mealAvailable ? 1 : 0));
        dest.writeString(airBusName);
        dest.writeString(equipment);
        dest.writeString(operatedBy);
        dest.writeString(mealType);
        dest.writeString(cbga);
        dest.writeString(fareId);
        dest.writeString(seatMandatory);
    }

	/** The airline that sells this leg, else the one that flies it. */
	public String getPreferredAirlineCode() {
		// Example: yatraAirlineCode null or "" with airlineCode "AI" gives "AI", while
		// yatraAirlineCode "XY" gives "XY" whatever airlineCode holds. A blank value such as " "
		// is not empty, so it is returned as is. If both values are missing, the result is null.
		return yatraAirlineCode == null || yatraAirlineCode.isEmpty() ? airlineCode : yatraAirlineCode;
	}

	/**
	 * Returns the same value as getFlightCode under a second name; both read flightCode.
	 */
	public String getFlightNumber() {
		return flightCode;
	}
}
