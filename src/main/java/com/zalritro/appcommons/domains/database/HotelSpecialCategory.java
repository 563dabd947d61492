/*
 * Maps a named category row in HotelSpecialCategory, through ORMLite, to the
 * HotelSearchResultsData it belongs to.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "HotelSpecialCategory")
public class HotelSpecialCategory {

	@DatabaseField(columnName = "SlNo", generatedId = true)
	private int slNo;

	@DatabaseField(columnName = "CategoryName")
	private String categoryName;

	/**
	 * Only the parent's id is stored. Without auto-refresh, a loaded object holds a parent with
	 * just its id filled until that parent is refreshed through its DAO.
	 */
	@DatabaseField(columnName = "HotelSearchResult_id", foreign = true)
	private HotelSearchResultsData hotelSearchResult;

	public HotelSpecialCategory() {
		// needed by ormlite
	}

	public String getCategoryName() {
		return categoryName;
	}

	public HotelSearchResultsData getHotelSearchResult() {
		return hotelSearchResult;
	}

	public int getSlNo() {
		return slNo;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setHotelSearchResult(HotelSearchResultsData hotelSearchResult) {
		this.hotelSearchResult = hotelSearchResult;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

}
