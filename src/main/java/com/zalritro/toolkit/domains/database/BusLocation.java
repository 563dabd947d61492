/*
 * Maps a row of the ORMLite table BusLocation, which has a single city-name column. The column
 * name is held in the public constant BUS_CITY_NAME_FIELD so other code can name that column in
 * queries.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

@DatabaseTable(tableName = "BusLocation")
public class BusLocation implements Responsible {

	public static final String BUS_CITY_NAME_FIELD = "cityName";

	@DatabaseField(columnName = BUS_CITY_NAME_FIELD)
	private String cityName;

	/**
	 * ORMLite needs a no-argument constructor to instantiate the rows it reads from the table.
	 */
	public BusLocation() {
		super();
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public BusLocation(String cityName) {
		super();
		this.cityName = cityName;
	}

	@Override
	public void setRequestCode(RequestCodes responseCode) {

	}

	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

}
