/*
 * Describes one flight leg that is filled by Gson from JSON through the @SerializedName keys and
 * stored by ORMLite in the InternationalFlightDetails table. The list-valued fields read from JSON
 * (layover airports, stops, alliances, amenities) are not columns. Their stored forms are separate
 * string columns set through their own setters, and nothing here converts one form into the other.
 * A combination object links two of these rows and writes the sector number into each leg. Both
 * Responsible methods are no-ops, so this type never carries a request code.
 */
package com.zalritro.appcommons.domains.database;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.appcommons.domains.FlightAmenities;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = "InternationalFlightDetails")
@SuppressWarnings({ "unused", "serial" })
public class InternationalFlightsData implements Responsible, Serializable {

	// The database assigns this on insert, and ORMLite writes it back into the object after
	// create. A combination's foreign columns refer to this id, not to flightId, so a leg must be
	// created before the combination that references it is stored.
	@DatabaseField(generatedId = true, columnName = "SlNo")
	private int slNo;
	@SerializedName("airlineCode")
	@DatabaseField(columnName = "AirlineCode")
	private String airlineCode;
	@SerializedName("airlineName")
	@DatabaseField(columnName = "AirlineName")
	private String airlineName;
	@DatabaseField(columnName = "Ecash")
	@SerializedName("eCash")
	private int eCash;
	// Has no @SerializedName, so with default Gson settings it maps to the key fltSupplierId.
	@DatabaseField(columnName = "FltSupplierId")
	private String fltSupplierId;
	@SerializedName("stops")
	@DatabaseField(columnName = "Stops")
	private int stops;
	@SerializedName("departureTime")
	@DatabaseField(columnName = "DepartureTime")
	private String departureTime;
	@SerializedName("arrivalTime")
	@DatabaseField(columnName = "ArrivalTime")
	private String arrivalTime;
	@SerializedName("departureDateTime")
	@DatabaseField(columnName = "DepartureDateTime")
	private String departureDateTime;
	@SerializedName("arrivalDateTime")
	@DatabaseField(columnName = "ArrivalDateTime")
	private String arrivalDateTime;
	// The unique constraint makes inserting a second row with the same flightId fail. The JSON key
	// is flightId, but the column is named InternationalFlightDetails_id.
	@SerializedName("flightId")
	@DatabaseField(columnName = "InternationalFlightDetails_id", unique = true)
	private String flightId;
	@SerializedName("flightCode")
	@DatabaseField(columnName = "FlightCode")
	private String flightCode;
	@SerializedName("fareType")
	@DatabaseField(columnName = "FareType")
	private String fareType;
	@SerializedName("duration")
	@DatabaseField(columnName = "Duration")
	private String duration;
	@SerializedName("departureTerminal")
	@DatabaseField(columnName = "DepartureTerminal")
	private String departureTerminal;
	@SerializedName("arrivalTerminal")
	@DatabaseField(columnName = "ArrivalTerminal")
	private String arrivalTerminal;
	@SerializedName("yatraAirlineCode")
	@DatabaseField(columnName = "YatraAirlineCode")
	private String yatraAirlineCode;
	// The column named stopsListArray stores this string form; the JSON list in stopsListArray
	// below is not stored.
	@DatabaseField(columnName = "stopsListArray")
	private String stopsListCSV;
	// The persisted alliance text; the JSON list airlineAllianceList is kept separately and is not
	// a column.
	@DatabaseField(columnName = "AirlineAlliance")
	private String airlineAlliances;
	@DatabaseField(columnName = "yatraCare")
	private boolean yatraCare;
	@DatabaseField(columnName = "sdfc")
	private boolean sdfc;
	@DatabaseField(columnName = "bba")
	private boolean bba;
	@SerializedName("uniqAirCount")
	@DatabaseField(columnName = "uniqAirCount")
	private int uniqAirCount; //specifies unique number of airlines
	@SerializedName("classtype")
	@DatabaseField(columnName = "classtype")
	private String classType;
	@SerializedName("totalLayOverTime")
	@DatabaseField(columnName = "TotalLayOverTime")
	private String totalLayOverTime;
	@DatabaseField(columnName = "FlightKey")
	private String flightkey;
	// Unlike the JSON-mapped fields it has no @SerializedName, so its JSON key is the field name
	// under default Gson settings.
	@DatabaseField(columnName = "TotalFare")
	private float totalfare;
	@DatabaseField(columnName = "FmtTotalFarePerAdult")
	private String fmtTotalFarePerAdult;
	// Written as 0 or 1 by the combination's leg setters. There is no getter, so outside code can
	// only see it through toString or by querying the column.
	@DatabaseField(columnName = "SectorNo")
	private int sectorNo;
	@SerializedName("departureCityCode")
	@DatabaseField(columnName = "departureCityCode")
	private String departureCityCode;
	@SerializedName("arrivalCityCode")
	@DatabaseField(columnName = "arrivalCityCode")
	private String arrivalCityCode;
	@SerializedName("departureCityName")
	@DatabaseField(columnName = "departureCityName")
	private String departureCityName;
	@SerializedName("arrivalCityName")
	@DatabaseField(columnName = "arrivalCityName")
	private String arrivalCityName;
	// String form of the layover airports; the JSON list layoverAirportsList is not a column.
	@DatabaseField(columnName = "layoverAirports")
	private String layoverAirportsName;
	// String form of the amenities; amenitiesList, read from JSON key amenitiesList, is not a
	// column.
	@DatabaseField(columnName = "amenitiesArray")
	private String amenitiesArray;
	// Not a column and not transient, so it is kept by Java serialization and written by Gson,
	// unlike the combination's transient flag.
	private boolean isSelected;
	@SerializedName("layoverAirportCity")
	private ArrayList<String> layoverAirportsList;
	@SerializedName("stopsList")
	private ArrayList<String> stopsListArray;
	@SerializedName("airlineAlliance")
	private ArrayList<String> airlineAllianceList;
	@SerializedName("amenitiesList")
	private ArrayList<FlightAmenities> amenitiesList;
	// In memory only; it has a setter but is neither a column nor part of toString.
	private long flightCounts;
	
	public ArrayList<FlightAmenities> getAmenitiesList() {
		return amenitiesList;
	}

	public void setAmenitiesList(ArrayList<FlightAmenities> amenitiesList) {
		this.amenitiesList = amenitiesList;
	}

	public ArrayList<String> getAirlineAllianceList() {
		return airlineAllianceList;
	}

	public void setAirlineAllianceList(ArrayList<String> airlineAllianceList) {
		this.airlineAllianceList = airlineAllianceList;
	}

	// Both ORMLite and Gson create instances through this no-argument constructor before filling
	// the fields.
	public InternationalFlightsData() {
		super();
	}

	public String getFlightCode() {
		return flightCode;
	}

	public String getfareType() {
		return fareType;
	}

	public int geteCash() {
		return eCash;
	}

	public void seteCash(int eCash) {
		this.eCash = eCash;
	}

	public String getFltSupplierId() {
		return fltSupplierId;
	}

	public void setFltSupplierId(String fltSupplierId) {
		this.fltSupplierId = fltSupplierId;
	}

	public boolean isYatraCare() {
		return yatraCare;
	}

	public void setYatraCare(boolean yatraCare) {
		this.yatraCare = yatraCare;
	}

	public boolean isSdfc() {
		return sdfc;
	}

	public void setSdfc(boolean sdfc) {
		this.sdfc = sdfc;
	}

	public boolean isBba() {
		return bba;
	}

	public void setBba(boolean bba) {
		this.bba = bba;
	}

	public int getUniqAirCount() {
		return uniqAirCount;
	}

	public void setUniqAirCount(int uniqAirCount) {
		this.uniqAirCount = uniqAirCount;
	}

	// Returns the stored alliance string column, not the list from JSON.
	public String getAirportAlliance() {
		return airlineAlliances;
	}

	public void setAirlineAlliances(String airlineAlliances) {
		this.airlineAlliances = airlineAlliances;
	}

	public String getStopsListCSV() {
		return stopsListCSV;
	}

	public void setStopsListCSV(String stopsListCSV) {
		this.stopsListCSV = stopsListCSV;
	}

	// Always returns null, and the setter below discards its argument.
	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
	}

	public String getArrivalCityName() {
		return arrivalCityName;
	}

	public String getTotalLayOverTime() {
		return totalLayOverTime;
	}

	public void setTotalLayOverTime(String totalLayOverTime) {
		this.totalLayOverTime = totalLayOverTime;
	}
	
	public String getFlightkey() {
		return flightkey;
	}

	public void setFlightkey(String flightkey) {
		this.flightkey = flightkey;
	}

	public float getTotalfare() {
		return totalfare;
	}

	public void setTotalfare(float totalfare) {
		this.totalfare = totalfare;
	}

	public String getDepartureCityName() {
		return departureCityName;
	}

	public void setArrivalCityName(String arrivalCityName) {
		this.arrivalCityName = arrivalCityName;
	}

	public void setDepartureCityName(String departureCityName) {
		this.departureCityName = departureCityName;
	}

	public String getClassType() {
		return classType;
	}
	
	public void setSectorNo(int sectorNo) {
		this.sectorNo = sectorNo;
	}

	
	public String getDepartureCityCode() {
		return departureCityCode;
	}

	public String getArrivalCityCode() {
		return arrivalCityCode;
	}

	public void setDepartureCityCode(String departureCityCode) {
		this.departureCityCode = departureCityCode;
	}

	public void setArrivalCityCode(String arrivalCityCode) {
		this.arrivalCityCode = arrivalCityCode;
	}

	public boolean isSelected() {
		return isSelected;
	}

	
	public ArrayList<String> getStopsListArray() {
		return stopsListArray;
	}

	public void setStopsListArray(ArrayList<String> stopsListArray) {
		this.stopsListArray = stopsListArray;
	}


	public ArrayList<String> getLayoverAirportsList() {
		return layoverAirportsList;
	}


	public void setLayoverAirportsList(ArrayList<String> layoverAirportsList) {
		this.layoverAirportsList = layoverAirportsList;
	}


	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}
	
	
	public int getSlNo() {
		return slNo;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	public String getLayoverAirportsName() {
		return layoverAirportsName;
	}

	public void setLayoverAirportsName(String layoverAirportsName) {
		this.layoverAirportsName = layoverAirportsName;
	}


	public String getAmenitiesArray() {
		return amenitiesArray;
	}

	public void setAmenitiesArray(String amenitiesArray) {
		this.amenitiesArray = amenitiesArray;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public String getAirlineName() {
		return airlineName;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	public int getStops() {
		return stops;
	}

	public void setStops(int stops) {
		this.stops = stops;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setFlightId(String flightId) {
		this.flightId = flightId;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getYatraAirlineCode() {
		return yatraAirlineCode;
	}

	// Returns the value read from JSON key departureDateTime.
	public String getDepartDateTime() {
		return departureDateTime;
	}

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}

	public void setFlightCounts(long flightCounts) {
		this.flightCounts = flightCounts;
	}

	// Prints the scalar leg details and sector number; the list fields, flags, fares and
	// string-column forms are left out.
	@Override
	public String toString() {
		return "InternationalFlightsData [slNo=" + slNo + ", airlineCode="
				+ airlineCode + ", airlineName=" + airlineName + ", stops="
				+ stops + ", departureTime=" + departureTime + ", arrivalTime="
				+ arrivalTime + ", departureDateTime=" + departureDateTime
				+ ", arrivalDateTime=" + arrivalDateTime + ", flightId="
				+ flightId + ", flightCode=" + flightCode + ", fareType="
				+ fareType + ", duration=" + duration + ", departureTerminal="
				+ departureTerminal + ", yatraAirlineCode=" + yatraAirlineCode
				+ ", arrivalTerminal=" + arrivalTerminal + ", sectorNo="
				+ sectorNo + ", isSelected=" + isSelected
				+ ", departureCityCode=" + departureCityCode
				+ ", arrivalCityCode=" + arrivalCityCode
				+ ", departureCityName=" + departureCityName
				+ ", arrivalCityName=" + arrivalCityName + "]";
	}


}
