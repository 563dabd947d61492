/*
 * Stores one recent bus search per row of the RecentBusSearches table via ORMLite: origin and
 * destination city names, seat count, and depart and return dates as plain strings. The database
 * assigns the row key, while the request code lives only in memory alongside the row.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

@DatabaseTable(tableName = "RecentBusSearches")
public class BusRecentSearch implements Responsible {
	
	/**
	 * Has no DatabaseField and is transient, so it is neither written to the table nor serialized
	 * by Gson.
	 */
	private transient RequestCodes requestCode;

	/**
	 * The database generates this on insert and ORMLite writes it back; it stays 0 on objects not
	 * yet created.
	 */
	@DatabaseField(columnName = "SlNo", generatedId = true, uniqueIndex = true)
	private int slNo;

	@DatabaseField(columnName = "OriginCityName")
	private String originCityName;


	@DatabaseField(columnName = "DestinationCityName")
	private String destinationCityName;

	@DatabaseField(columnName = "NoSeats")
	private int noSeats;
	
	@DatabaseField(columnName = "DepartDate")
	private String departDate;
	
	@DatabaseField(columnName = "ReturnDate")
	private String returnDate;

	public BusRecentSearch() {

	}

	/**
	 * Leaves slNo at 0 so the insert assigns it; the date strings are stored exactly as given,
	 * with no format check.
	 */
	public BusRecentSearch(String originCityName, String destinationCityName, int noSeats, String departDate, String returnDate) {
		this.originCityName = originCityName;
		this.destinationCityName = destinationCityName;
		this.noSeats = noSeats;
		this.departDate = departDate;
		this.returnDate = returnDate;
	}

	public String getDepartDate() {
		return departDate;
	}

	public String getDestinationCityName() {
		return destinationCityName;
	}

	public int getNoSeats() {
		return noSeats;
	}

	public String getOriginCityName() {
		return originCityName;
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

	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}

	public void setDestinationCityName(String destinationCityName) {
		this.destinationCityName = destinationCityName;
	}

	public void setNoSeats(int noSeats) {
		this.noSeats = noSeats;
	}

	public void setOriginCityName(String originCityName) {
		this.originCityName = originCityName;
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

}
