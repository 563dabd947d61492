package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class HolidayListResponseContainer extends ResponseContainer {

	@SerializedName("heading")
	private String heading;
	/**
	 * The Java name differs from the JSON key "holidayList"; the annotation is what binds them.
	 */
	@SerializedName("holidayList")
	private List<HolidayList> holidaySlots;
	/**
	 * The JSON key is "holidaysHeadLines" with an "s" after "holiday", unlike the field name.
	 */
	@SerializedName("holidaysHeadLines")
	private List<String> holidayHeadLines;

	public String getHeading() {
		return heading;
	}

	public List<String> getHolidayHeadLines() {
		return holidayHeadLines;
	}

	public List<HolidayList> getHolidaySlots() {
		return holidaySlots;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	public void setHolidayHeadLines(List<String> holidayHeadLines) {
		this.holidayHeadLines = holidayHeadLines;
	}

	public void setHolidaySlots(List<HolidayList> holidaySlots) {
		this.holidaySlots = holidaySlots;
	}


}
