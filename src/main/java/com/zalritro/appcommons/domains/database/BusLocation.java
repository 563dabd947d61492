/*
 * Maps one bus city name to the cityName column of the BusLocation table via ORMLite;
 * getRequestCode returns null and setRequestCode stores nothing.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

@DatabaseTable(tableName = "BusLocation")
public class BusLocation implements Responsible {
	
	/**
	 * Compile-time constant, so it can be used both in the annotation below and in queries.
	 */
	public static final String BUS_CITY_NAME_FIELD = "cityName";

	@DatabaseField(columnName = BUS_CITY_NAME_FIELD)
	private String cityName;

	/**
	 * ORMLite needs this no-argument constructor to build the rows it reads.
	 */
	public BusLocation() {

	}
	
	public BusLocation(String cityName) {
		this.cityName = cityName;
	}


	public String getCityName() {
		return cityName;
	}

	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}


	@Override
	public void setRequestCode(RequestCodes requestCode) {
		
	}
	
}
