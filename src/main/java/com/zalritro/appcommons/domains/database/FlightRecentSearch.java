/*
 * Persists one flight search to the RecentFlightSearches table through ORMLite and exposes it
 * through RecentSearchItem. The constructor fills the route codes, passenger counts, depart date,
 * class and direct-only flag. The return date, city names and country codes start null and are
 * filled with their setters. A request code can be attached for the Responsible contract, but it
 * lives only in memory. Dates are stored exactly as given, with no format change.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.appcommons.interfaces.RecentSearchItem;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

@DatabaseTable(tableName ="RecentFlightSearches")
public class FlightRecentSearch implements Responsible,RecentSearchItem{

	/**
	 * The database picks this generated id on insert and ORMLite writes it back here; an unsaved
	 * object reads 0.
	 */
	@DatabaseField(columnName ="SlNo",generatedId = true,uniqueIndex = true)
	private int slNo;
	
	@DatabaseField(columnName ="OriginCityCode")
	private String originCityCode;
	
	@DatabaseField(columnName ="DestinationCityCode")
	private String destinationCityCode;
	
	/**
	 * Each passenger type has its own int count, stored as given with no range check in this
	 * class.
	 */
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
	
	/**
	 * The column is IsDirectOnly, while the accessors are isDirectonly and setDirectonly,
	 * following the field's spelling.
	 */
	@DatabaseField(columnName ="IsDirectOnly")
	private boolean isDirectonly;
	
	@DatabaseField(columnName ="OriginCityName")
	private String originCityName;
	
	@DatabaseField(columnName ="OriginCountryCode")
	private String originCountryCode;
	
	@DatabaseField(columnName ="DestinationCityName")
	private String destinationCityName;
	
	@DatabaseField(columnName ="DestinationCountryCode")
	private String destinationCountryCode;
	
	/**
	 * It has no DatabaseField, so it is not a column, and transient also keeps it out of Java
	 * serialization and Gson output; a row read back from the table has a null code.
	 */
	private transient RequestCodes requestCode;
	
	
	/**
	 * returnDate and the four city-name and country-code fields are not parameters, so they stay
	 * null here.
	 */
	public FlightRecentSearch(String originCityCode, String destinationCityCode, int noAdults, int noChildren,
			int noInfants, String departDate, String travelClass, boolean isDirectonly
			) {
		this.originCityCode = originCityCode;
		this.destinationCityCode = destinationCityCode;
		this.noAdults = noAdults;
		this.noChildren = noChildren;
		this.noInfants = noInfants;
		this.departDate = departDate;
		this.travelClass = travelClass;
		this.isDirectonly = isDirectonly;
	}

	/**
	 * ORMLite uses this no-argument constructor when it builds objects from query results.
	 */
	public FlightRecentSearch (){
		
	}
	
	public String getDepartDate() {
		return departDate;
	}
	public String getDestinationCityCode() {
		return destinationCityCode;
	}
	public String getDestinationCityName() {
		return destinationCityName;
	}
	public String getDestinationCountryCode() {
		return destinationCountryCode;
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
	public String getOriginCountryCode() {
		return originCountryCode;
	}
	@Override
	public RequestCodes getRequestCode() {
		return requestCode;
	}

	public String getReturnDate() {
		return returnDate;
	}
	
	public int getSlNo() {
		return slNo;
	}

	public String getTravelClass() {
		return travelClass;
	}

	public boolean isDirectonly() {
		return isDirectonly;
	}
	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}
	public void setDestinationCityCode(String destinationCityCode) {
		this.destinationCityCode = destinationCityCode;
	}
	public void setDestinationCityName(String destinationCityName) {
		this.destinationCityName = destinationCityName;
	}
	public void setDestinationCountryCode(String destinationCountryCode) {
		this.destinationCountryCode = destinationCountryCode;
	}
	public void setDirectonly(boolean isDirectonly) {
		this.isDirectonly = isDirectonly;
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
	public void setOriginCountryCode(String originCountryCode) {
		this.originCountryCode = originCountryCode;
	}
	@Override
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
	}
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}
	public void setTravelClass(String travelClass) {
		this.travelClass = travelClass;
	}
	
	
	
}
