/*
 * Wraps a holidays booking engine reply. Gson maps the JSON "response" object into a
 * HolidaysBookingEngineResponse, on top of the fields inherited from ResponseContainer. The
 * constructor only calls the base constructor.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;


public class HolidaysBookingEngineResponseContainer extends ResponseContainer {
	
	
	
	@SerializedName("response")
	private HolidaysBookingEngineResponse holidaysBookingEngineResponse; 
	
	
	public HolidaysBookingEngineResponse getHolidaysBookingEngineResponse() {
		return holidaysBookingEngineResponse;
	}

	public void setHolidaysBookingEngineResponse(
			HolidaysBookingEngineResponse holidaysBookingEngineResponse) {
		this.holidaysBookingEngineResponse = holidaysBookingEngineResponse;
	}

	

	public HolidaysBookingEngineResponseContainer() {
		super();
		
	}

}
