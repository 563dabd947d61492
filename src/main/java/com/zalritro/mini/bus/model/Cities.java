/*
 * City record filled by Gson from "code", "stateName" and "name", or built by the constructor from
 * code, state name and city name in that order. It has getters only, so nothing in this class
 * changes the values after creation.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

public class Cities {

    @SerializedName("code")
    private String cityCode;

    @SerializedName("stateName")
    private String stateName;

    @SerializedName("name")
    private String cityName;

    public Cities(String cCode, String sName, String cName) {

        this.cityCode = cCode;
        this.stateName = sName;
        this.cityName = cName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }
}
