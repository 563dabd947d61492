/*
 * Stores one hotel search as a row of HotelRecentSearches and exposes it through the Responsible
 * and RecentSearchItem interfaces. Destination fields are stored as given. Dates are passed
 * through CommonUtils.setMidnight and kept as formatted strings. The guest list and child ages are
 * kept as JSON text, which the getters parse back on every call. The full constructor serializes
 * and formats its inputs; the no-argument one, used by ORMLite, leaves every field to the setters
 * or the database.
 */
package com.zalritro.appcommons.domains.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.appcommons.interfaces.RecentSearchItem;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "HotelRecentSearches")
public class HotelRecentSearch implements Responsible, RecentSearchItem {

	/**
	 * The database generates SlNo on insert, and the column also carries a unique index. It stays
	 * 0 on a new object until ORMLite assigns it.
	 */
	@DatabaseField(columnName = "SlNo", generatedId = true, uniqueIndex = true)
	private int slNo;

	@DatabaseField(columnName = "DestinationDisplayName")
	private String destinationDisplayName;

	@DatabaseField(columnName = "DestinationCode")
	private String destinationCode;

	@DatabaseField(columnName = "DestinationType")
	private String destinationType;

	@DatabaseField(columnName = "DestinationCityName")
	private String cityCode;

	@DatabaseField(columnName = "DestinationSupplier")
	private String supplier;

	@DatabaseField(columnName = "DestinationStateCode")
	private String stateCode;

	@DatabaseField(columnName = "DestinationStateName")
	private String stateName;

	@DatabaseField(columnName = "DestinationCountryCode")
	private String countryCode;

	@DatabaseField(columnName = "DestinationCountryName")
	private String countryName;

	@DatabaseField(columnName = "HotelRooms")
	private int noRooms;

	/**
	 * The full constructor leaves both of these at 0; only setCheckInTime and setCheckOutTime, or
	 * a database load, fill them.
	 */
	@DatabaseField(columnName = "checkInTime")
	private long checkInTime;

	@DatabaseField(columnName = "checkOutTime")
	private long checkOutTime;

	@DatabaseField(columnName = "CheckInDate")
	private String checkinDate;

	@DatabaseField(columnName = "CheckOutDate")
	private String checkoutDate;

	@DatabaseField(columnName = "HotelPropertyTypeSearch")
	private String propertyType;

	@DatabaseField(columnName = "HotelGuestList")
	private String guestCountList;

	@DatabaseField(columnName = "HotelChildAges")
	private String childAges;
	
	/**
	 * Stored as an int flag; isPayPerUse treats only the value 1 as true.
	 */
	@DatabaseField(columnName = "isPayPerUse")
	private int isPayPerUse;


	/**
	 * Parses the stored JSON on every call and returns a new array each time, so edits to the
	 * result are not saved. A stored "[[5,7],[3]]" gives {{5,7},{3}}, and a null column or the
	 * text "null" gives null.
	 */
	public int[][] getChildAges() {
		Type childAgeGsonType = new TypeToken<int[][]>() {
		}.getType();
		return new Gson().fromJson(childAges, childAgeGsonType);
	}

	/**
	 * Parses the JSON afresh on each call. Gson builds an ArrayList for a List type token, which
	 * lets the result match the ArrayList return type.
	 */
	public ArrayList<GuestCount> getGuestCountList() {

		Type guestCountGsonType = new TypeToken<List<GuestCount>>() {
		}.getType();
		return new Gson().fromJson(guestCountList, guestCountGsonType);

	}

	/**
	 * Takes a Date, not a String. The date goes through setMidnight and is then formatted, and the
	 * formatted text is what gets stored.
	 */
	public void setCheckinDate(Date checkin_date) {
		CommonUtils.setMidnight(checkin_date);
		this.checkinDate = CommonUtils
				.convertDateToStandardDateTimeStringFormat(checkin_date);
	}

	public void setCheckoutDate(Date checkout_date) {
		CommonUtils.setMidnight(checkout_date);
		this.checkoutDate = CommonUtils
				.convertDateToStandardDateTimeStringFormat(checkout_date);
	}

	public HotelRecentSearch() {
		// needed by ormlite
	}

	public HotelRecentSearch(String destinationDisplayName,
			String destinationCode, String destinationType, String cityCode,
			String supplier, String stateCode, String stateName,
			String countryCode, String countryName, int noRooms,
			Date checkinTime, Date checkOutTime,
			ArrayList<GuestCount> guestCountList, int[][] childAges,
			String propertyType) {
		super();
		this.destinationDisplayName = destinationDisplayName;
		this.destinationCode = destinationCode;
		this.destinationType = destinationType;
		this.cityCode = cityCode;
		this.supplier = supplier;
		this.stateCode = stateCode;
		this.stateName = stateName;
		this.countryCode = countryCode;
		this.countryName = countryName;
		this.noRooms = noRooms;
		// Here the Date returned by setMidnight replaces the argument before formatting, so the
		// stored strings come from the returned values.
		checkinTime = CommonUtils.setMidnight(checkinTime);
		checkOutTime = CommonUtils.setMidnight(checkOutTime);
		this.checkinDate = CommonUtils
				.convertDateToStandardDateTimeStringFormat(checkinTime);
		this.checkoutDate = CommonUtils
				.convertDateToStandardDateTimeStringFormat(checkOutTime);
		this.propertyType = propertyType;
		
		// Gson writes both values as JSON text. A null guest list or child-age array becomes the
		// text "null", which the getters turn back into null.
		Gson gson = new Gson();
		this.guestCountList = gson.toJson(guestCountList);
		this.childAges = gson.toJson(childAges);

	}

	public long getCheckInTime() {
		return checkInTime;
	}

	public long getCheckOutTime() {
		return checkOutTime;
	}

	public String getCheckinDate() {
		return checkinDate;
	}

	public String getCheckoutDate() {
		return checkoutDate;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getDestinationCode() {
		return destinationCode;
	}

	public String getDestinationDisplayName() {
		return destinationDisplayName;
	}

	public String getDestinationType() {
		return destinationType;
	}

	public int getNoRooms() {
		return noRooms;
	}

	public String getPropertyType() {
		return propertyType;
	}

	/**
	 * No request code is kept for this row type: the getter always returns null and the setter
	 * below discards its argument.
	 */
	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	public int getSlNo() {
		return slNo;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getStateName() {
		return stateName;
	}

	public String getSupplier() {
		return supplier;
	}
	
	/**
	 * Only 1 counts as pay-per-use; 0, 2 or any other value gives false.
	 */
	public boolean isPayPerUse() {
		return (isPayPerUse==1);
	}


	public void setCheckInTime(long checkInTime) {
		this.checkInTime = checkInTime;
	}

	public void setCheckOutTime(long checkOutTime) {
		this.checkOutTime = checkOutTime;

	}

	/**
	 * Takes JSON text that is already serialized, unlike the constructor, which accepts the int
	 * array. The text must parse as a two-dimensional int array for getChildAges to work.
	 */
	public void setChildAges(String childAges) {
		this.childAges = childAges;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}

	public void setDestinationDisplayName(String destinationDisplayName) {
		this.destinationDisplayName = destinationDisplayName;
	}

	public void setDestinationType(String destinationType) {
		this.destinationType = destinationType;
	}

	/**
	 * Also takes raw JSON text, which must describe a list of GuestCount objects for
	 * getGuestCountList to parse it.
	 */
	public void setGuestCountList(String guestCountList) {
		this.guestCountList = guestCountList;
	}
	
	public void setIsPayPerUse(int isPayPerUse) {
	    this.isPayPerUse = isPayPerUse;
	}

	public void setNoRooms(int noRooms) {
		this.noRooms = noRooms;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	@Override
	public void setRequestCode(RequestCodes codes) {

	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

}
