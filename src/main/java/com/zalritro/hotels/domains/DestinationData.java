package com.zalritro.hotels.domains;

import com.google.gson.annotations.SerializedName;

/**
 * One suggestion of the hotel destination search: a city, a locality or a hotel (type), with the
 * code the search is made for (redirectionCode). Comes from the autosuggest answer, the recent
 * destinations kept in preferences, or the popular cities built in LocationSearchActivity
 * (fromLocal: picked from the local list, so its details are asked of the server afterwards).
 */
public class DestinationData {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("type")
    private String type;

    @SerializedName("redirectionCode")
    private String redirectionCode;

    @SerializedName("stateCode")
    private String stateCode;

    @SerializedName("stateName")
    private String stateName;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("propertyType")
    private String propertyType;

    @SerializedName("supplier")
    private String supplier;

    @SerializedName("payPerUseEnable")
    private boolean payPerUseEnable;

    @SerializedName("fromLocal")
    private boolean fromLocal;

    public DestinationData() {
    }

    public DestinationData(String displayName, String type, String redirectionCode, String stateCode, String stateName, String countryName, String countryCode, String cityName, String propertyType, String supplier, boolean payPerUseEnable, boolean fromLocal) {
        this.displayName = displayName;
        this.type = type;
        this.redirectionCode = redirectionCode;
        this.stateCode = stateCode;
        this.stateName = stateName;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.cityName = cityName;
        this.propertyType = propertyType;
        this.supplier = supplier;
        this.payPerUseEnable = payPerUseEnable;
        this.fromLocal = fromLocal;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    public String getRedirectionCode() {
        return redirectionCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getSupplier() {
        return supplier;
    }

    public boolean isPayPerUseEnable() {
        return payPerUseEnable;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

}
