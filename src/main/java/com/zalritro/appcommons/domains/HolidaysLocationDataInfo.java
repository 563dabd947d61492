/*
 * Holds the city list that Gson fills from the "cityList" key of a holidays location payload. The
 * getter and setter pass the list through as is.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidaysLocationDataInfo
{
	@SerializedName("cityList")
	private List<HolidaysCityList> holidaysCityList;

	public List<HolidaysCityList> getHolidaysCityList() {
		return holidaysCityList;
	}

	public void setHolidaysCityList(
			List<HolidaysCityList> holidaysCityInfo) {
		this.holidaysCityList = holidaysCityInfo;
	}
	

}
