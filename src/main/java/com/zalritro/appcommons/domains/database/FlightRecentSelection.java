/*
 * Persists one chosen flight to the RecentFlightSelections table through ORMLite. A row holds the
 * search inputs, the depart leg's airline, flight code, time and fare type, an optional return
 * leg, the price, a domain type and a map of request parameters. The full constructor fills the
 * search and depart-leg data, stores the FlightDomainType as its string value and rewrites slashes
 * in the depart date to hyphens; return-leg values and city names come later through setters.
 * setReturnDate applies the same slash rewrite, but setDepartDate stores its input unchanged, and
 * getflightDomainValue turns the stored string back into the enum.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.appcommons.domains.FlightDomainType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.HashMap;

@DatabaseTable(tableName ="RecentFlightSelections")
public class FlightRecentSelection implements Responsible{
 
	@DatabaseField(columnName ="SlNo",generatedId = true,uniqueIndex = true)
	private int slNo;
	
	@DatabaseField(columnName ="OriginCityCode")
	private String originCityCode;
	
	@DatabaseField(columnName ="DestinationCityCode")
	private String destinationCityCode;
	
	@DatabaseField(columnName ="NoAdults")
	private int noAdults;
	
	@DatabaseField(columnName ="NoChildren")
	private int noChildren;
	
	@DatabaseField(columnName ="NoInfants")
	private int noInfants;
	
	@DatabaseField(columnName ="DepartDate")
	private String departDate;
	
	@DatabaseField(columnName ="ReturnDate")
	private String returnDate;
	
	@DatabaseField(columnName ="TravelClass")
	private String travelClass;
	
	@DatabaseField(columnName ="DepartAirlineCode")
	private String departAirlineCode;
	
	@DatabaseField(columnName ="DepartFlightCode")
	private String departFlightCode;
	
	@DatabaseField(columnName ="DepartFlightTime")
	private String departFlightTime;
	
	@DatabaseField(columnName ="ReturnAirlineCode")
	private String returnAirlineCode;
	
	@DatabaseField(columnName ="ReturnFlightCode")
	private String returnFlightCode;
	
	@DatabaseField(columnName ="ReturnFlightTime")
	private String returnFlightTime;
	
	@DatabaseField(columnName ="ReturnFareType")
	private String returnFareType;
	
	/**
	 * DataType.SERIALIZABLE makes ORMLite write the whole HashMap as one Java-serialized blob in a
	 * single column. The field starts as an empty map, so setRequestParams and getRequestParams
	 * never meet null.
	 */
	@DatabaseField(columnName ="RequestParams",dataType = DataType.SERIALIZABLE,id=false)
	private HashMap<String, String> requestParams = new HashMap<String, String>();
	
	@DatabaseField(columnName ="OriginCityName")
	private String originCityName;
	
	
	
	@DatabaseField(columnName ="DestinationCityName")
	private String destinationCityName;
	
	@DatabaseField(columnName ="FlightPrice")
	private float flightPrice;
	
	@DatabaseField(columnName ="DepartYatraAirlineCode")
	private String departYatraAirlineCode;

	@DatabaseField(columnName ="ReturnYatraAirlineCode")
	private String returnYatraAirlineCode;
	
	/**
	 * The column holds the plain string from getFlightDomainValue rather than the enum;
	 * getflightDomainValue converts it back.
	 */
	@DatabaseField(columnName ="FlightDomain")
	private String flightDomainType;
	
	@DatabaseField(columnName ="DepartFareType")
	private String departFareType;
	
	
	/**
	 * Not a column, and transient, so it lives only in memory and is null on rows loaded from the
	 * table.
	 */
	private transient RequestCodes requestCode;
	
	
	/**
	 * flightDomainType and departDate must be non-null: the first is dereferenced for its value
	 * and the second for the slash replacement, and either null throws NullPointerException. The
	 * parameter depatFareType feeds the departFareType field.
	 */
	public FlightRecentSelection(String originCityCode, String destinationCityCode, int noAdults, int noChildren,
			int noInfants, String departDate, String travelClass, String departAirlineCode, String departYatraAirlineCode, String departFlightCode, String departFlightTime,
			float flightPrice, FlightDomainType flightDomainType, String depatFareType) {
		this.originCityCode = originCityCode;
		this.destinationCityCode = destinationCityCode;
		this.noAdults = noAdults;
		this.noChildren = noChildren;
		this.noInfants = noInfants;
		this.departDate = departDate;
		this.travelClass = travelClass;
		this.departAirlineCode = departAirlineCode;
		this.departFlightCode = departFlightCode;
		this.departFlightTime = departFlightTime;
		this.flightPrice = flightPrice;
		this.departYatraAirlineCode = departYatraAirlineCode;
		this.flightDomainType = flightDomainType.getFlightDomainValue();
		this.departFareType = depatFareType;
		// This runs after departDate is assigned, so the rewritten value is the one stored: every
		// slash becomes a hyphen, e.g. "a/b/c" becomes "a-b-c".
		this.departDate = this.departDate.replace("/", "-");
		
	}
	
	/**
	 * Copies the entries into the map this object owns instead of keeping the caller's map, so
	 * later changes to the argument don't reach this object. Because clear runs first, passing the
	 * map from getRequestParams leaves it empty, and a null argument throws NullPointerException
	 * from putAll.
	 */
	public void setRequestParams(HashMap<String, String> hashMap) {
		this.requestParams.clear();
		this.requestParams.putAll(hashMap);
		
	}
	
	/**
	 * A null returnDate stays null.
	 */
	public void setReturnDate(String returnDate) {
		// Same rewrite as the constructor: "a/b/c" is stored as "a-b-c".
		this.returnDate = returnDate == null ? null : returnDate.replace("/", "-");
		
	}

	/**
	 * ORMLite uses this no-argument constructor. It skips the date rewrite and leaves
	 * requestParams as the empty map from its initializer.
	 */
	public FlightRecentSelection(){
		
	}

	public String getDepartAirlineCode() {
		return departAirlineCode;
	}

	public String getDepartDate() {
		return departDate;
	}

	public String getDepartFareType() {
		return departFareType;
	}

	public String getDepartFlightCode() {
		return departFlightCode;
	}

	public String getDepartFlightTime() {
		return departFlightTime;
	}

	public String getDepartYatraAirlineCode() {
		return departYatraAirlineCode;
	}

	public String getDestinationCityCode() {
		return destinationCityCode;
	}

	public String getDestinationCityName() {
		return destinationCityName;
	}

	public float getFlightPrice() {
		return flightPrice;
	}

	public int getNoAdults() {
		return noAdults;
	}

	public int getNoChildren() {
		return noChildren;
	}

	public int getNoInfants() {
		return noInfants;
	}

	public String getOriginCityCode() {
		return originCityCode;
	}

	public String getOriginCityName() {
		return originCityName;
	}

	@Override
	public RequestCodes getRequestCode() {
		return requestCode;
	}

	/**
	 * Returns the live map, so edits made through it change this object's parameters and what is
	 * saved next.
	 */
	public HashMap<String, String> getRequestParams() {
		return requestParams;
	}

	public String getReturnAirlineCode() {
		return returnAirlineCode;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public String getReturnFareType() {
		return returnFareType;
	}

	public String getReturnFlightCode() {
		return returnFlightCode;
	}

	public String getReturnFlightTime() {
		return returnFlightTime;
	}

	public String getReturnYatraAirlineCode() {
		return returnYatraAirlineCode;
	}

	public int getSlNo() {
		return slNo;
	}

	public String getTravelClass() {
		return travelClass;
	}

	/**
	 * The result is whatever FlightDomainType.getEnum returns for the stored string.
	 */
	public FlightDomainType getflightDomainValue(){
		return FlightDomainType.getEnum(flightDomainType);
	}
	
	
	public void setDepartAirlineCode(String departAirlineCode) {
		this.departAirlineCode = departAirlineCode;
	}

	/**
	 * Stores the value as given, without the slash rewrite that the constructor and setReturnDate
	 * apply.
	 */
	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}

	public void setDepartFareType(String departFareType) {
		this.departFareType = departFareType;
	}

	public void setDepartFlightCode(String departFlightCode) {
		this.departFlightCode = departFlightCode;
	}

	public void setDepartFlightTime(String departFlightTime) {
		this.departFlightTime = departFlightTime;
	}

	public void setDepartYatraAirlineCode(String departYatraAirlineCode) {
		this.departYatraAirlineCode = departYatraAirlineCode;
	}

	public void setDestinationCityCode(String destinationCityCode) {
		this.destinationCityCode = destinationCityCode;
	}

	public void setDestinationCityName(String destinationCityName) {
		this.destinationCityName = destinationCityName;
	}

	public void setFlightPrice(float flightPrice) {
		this.flightPrice = flightPrice;
	}

	public void setNoAdults(int noAdults) {
		this.noAdults = noAdults;
	}

	public void setNoChildren(int noChildren) {
		this.noChildren = noChildren;
	}

	public void setNoInfants(int noInfants) {
		this.noInfants = noInfants;
	}

	public void setOriginCityCode(String originCityCode) {
		this.originCityCode = originCityCode;
	}

	public void setOriginCityName(String originCityName) {
		this.originCityName = originCityName;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
	}

	public void setReturnAirlineCode(String returnAirlineCode) {
		this.returnAirlineCode = returnAirlineCode;
	}

	public void setReturnFareType(String returnFareType) {
		this.returnFareType = returnFareType;
	}

	public void setReturnFlightCode(String returnFlightCode) {
		this.returnFlightCode = returnFlightCode;
	}

	public void setReturnFlightTime(String returnFlightTime) {
		this.returnFlightTime = returnFlightTime;
	}

	public void setReturnYatraAirlineCode(String returnYatraAirlineCode) {
		this.returnYatraAirlineCode = returnYatraAirlineCode;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	public void setTravelClass(String travelClass) {
		this.travelClass = travelClass;
	}


}
