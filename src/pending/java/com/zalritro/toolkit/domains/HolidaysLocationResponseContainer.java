/*
 * Extends ResponseContainer with one HolidaysLocationDataInfo, which Gson reads from the JSON key
 * "response" into a field named locationCityList.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.domains.ResponseContainer;

public class HolidaysLocationResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private HolidaysLocationDataInfo locationCityList;

    public HolidaysLocationDataInfo getLocationCityList() {
        return locationCityList;
    }

    public void setLocationCityList(HolidaysLocationDataInfo locationCityList) {
        this.locationCityList = locationCityList;
    }
}
