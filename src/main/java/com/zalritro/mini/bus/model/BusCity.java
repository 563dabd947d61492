package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

/** The bus cities matching what the user typed (cityList.htm): the cities under "response". */
public class BusCity extends ResponseContainer {

    @SerializedName("response")
    private List<Cities> cityList;

    public List<Cities> getCityList() {
        return cityList;
    }
}
