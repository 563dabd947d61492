/*
 * Maps one row of the HotelInclusions table through ORMLite, linking an inclusion id to a
 * HotelSearchResultsData row. The no-argument constructor lets ORMLite build instances and fill
 * the fields by reflection.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "HotelInclusions")
public class HotelInclusions {

	@DatabaseField(columnName = "SlNo", generatedId = true)
	private int slNo;

	/**
	 * Stored as the parent's SlNo in the Hotel_id column. On load ORMLite queries the parent again
	 * automatically, following nested foreign fields at most two levels deep.
	 */
	@DatabaseField(columnName = HOTEL_ID, foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 2, foreignColumnName = "SlNo")
	private HotelSearchResultsData hotelSearchResult;

	@DatabaseField(columnName = INCLUSION_ID)
	private int inclusion_id;

	/**
	 * These are compile-time constants, which is what lets the annotations above refer to them
	 * even though they are declared later.
	 */
	public static final String HOTEL_ID = "Hotel_id";

	public static final String INCLUSION_ID = "Inclusion_id";

	public HotelInclusions() {
		// needed by ormlite
	}

	public HotelSearchResultsData getHotelSearchResult() {
		return hotelSearchResult;
	}

	public int getInclusion_id() {
		return inclusion_id;
	}

	public int getSlNo() {
		return slNo;
	}

	public void setHotelSearchResult(HotelSearchResultsData hotelSearchResult) {
		this.hotelSearchResult = hotelSearchResult;
	}

	public void setInclusion_id(int inclusion_id) {
		this.inclusion_id = inclusion_id;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	@Override
	public String toString() {
		return "HotelInclusions [slNo=" + slNo + ", hotelSearchResult="
				+ hotelSearchResult + ", inclusion_id=" + inclusion_id + "]";
	}

}
