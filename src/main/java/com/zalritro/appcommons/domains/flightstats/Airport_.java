package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Flat holder for one airport entry. Numeric and flag fields are boxed, so a missing key leaves
 * null rather than zero or false.
 */
public class Airport_ {
    /**
     * Boolean has three states: true, false, or null when absent. Unboxing into a boolean throws
     * NullPointerException on null.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("cityCode")
    @Expose
    private String cityCode;
    /**
     * Integer fields, like this and elevationFeet, throw NullPointerException if unboxed to int
     * while null.
     */
    @SerializedName("classification")
    @Expose
    private Integer classification;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    /**
     * This and weatherUrl are stored unvalidated as plain strings, and are null when absent.
     */
    @SerializedName("delayIndexUrl")
    @Expose
    private String delayIndexUrl;
    @SerializedName("elevationFeet")
    @Expose
    private Integer elevationFeet;
    @SerializedName("fs")
    @Expose
    private String fs;
    @SerializedName("iata")
    @Expose
    private String iata;
    @SerializedName("icao")
    @Expose
    private String icao;
    /**
     * Latitude and longitude are boxed Doubles. Either can be null independently, so check both
     * before using a position.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    /**
     * Kept as the raw string from the JSON. Nothing here parses it or relates it to
     * utcOffsetHours.
     */
    @SerializedName("localTime")
    @Expose
    private String localTime;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("regionName")
    @Expose
    private String regionName;
    @SerializedName("timeZoneRegionName")
    @Expose
    private String timeZoneRegionName;
    /**
     * A Double, so fractional offsets fit. For example, 5.5 is 5 h 30 min, which is 5.5 × 60 = 330
     * minutes.
     */
    @SerializedName("utcOffsetHours")
    @Expose
    private Double utcOffsetHours;
    @SerializedName("weatherUrl")
    @Expose
    private String weatherUrl;

    /**
     * 
     * @return
     *     The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @return
     *     The cityCode
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * 
     * @return
     *     The classification
     */
    public Integer getClassification() {
        return classification;
    }

    /**
     * 
     * @return
     *     The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 
     * @return
     *     The countryName
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * 
     * @return
     *     The delayIndexUrl
     */
    public String getDelayIndexUrl() {
        return delayIndexUrl;
    }

    /**
     * 
     * @return
     *     The elevationFeet
     */
    public Integer getElevationFeet() {
        return elevationFeet;
    }

    /**
     * 
     * @return
     *     The fs
     */
    public String getFs() {
        return fs;
    }

    /**
     * 
     * @return
     *     The iata
     */
    public String getIata() {
        return iata;
    }

    /**
     * 
     * @return
     *     The icao
     */
    public String getIcao() {
        return icao;
    }

    /**
     * 
     * @return
     *     The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * 
     * @return
     *     The localTime
     */
    public String getLocalTime() {
        return localTime;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The regionName
     */
    public String getRegionName() {
        return regionName;
    }

    /**
     * 
     * @return
     *     The timeZoneRegionName
     */
    public String getTimeZoneRegionName() {
        return timeZoneRegionName;
    }

    /**
     * 
     * @return
     *     The utcOffsetHours
     */
    public Double getUtcOffsetHours() {
        return utcOffsetHours;
    }

    /**
     * 
     * @return
     *     The weatherUrl
     */
    public String getWeatherUrl() {
        return weatherUrl;
    }

    /**
     * 
     * @param active
     *     The active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @param cityCode
     *     The cityCode
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * 
     * @param classification
     *     The classification
     */
    public void setClassification(Integer classification) {
        this.classification = classification;
    }

    /**
     * 
     * @param countryCode
     *     The countryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 
     * @param countryName
     *     The countryName
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * 
     * @param delayIndexUrl
     *     The delayIndexUrl
     */
    public void setDelayIndexUrl(String delayIndexUrl) {
        this.delayIndexUrl = delayIndexUrl;
    }

    /**
     * 
     * @param elevationFeet
     *     The elevationFeet
     */
    public void setElevationFeet(Integer elevationFeet) {
        this.elevationFeet = elevationFeet;
    }

    /**
     * 
     * @param fs
     *     The fs
     */
    public void setFs(String fs) {
        this.fs = fs;
    }

    /**
     * 
     * @param iata
     *     The iata
     */
    public void setIata(String iata) {
        this.iata = iata;
    }

    /**
     * 
     * @param icao
     *     The icao
     */
    public void setIcao(String icao) {
        this.icao = icao;
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * 
     * @param localTime
     *     The localTime
     */
    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param regionName
     *     The regionName
     */
    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * 
     * @param timeZoneRegionName
     *     The timeZoneRegionName
     */
    public void setTimeZoneRegionName(String timeZoneRegionName) {
        this.timeZoneRegionName = timeZoneRegionName;
    }

    /**
     * 
     * @param utcOffsetHours
     *     The utcOffsetHours
     */
    public void setUtcOffsetHours(Double utcOffsetHours) {
        this.utcOffsetHours = utcOffsetHours;
    }

    /**
     * 
     * @param weatherUrl
     *     The weatherUrl
     */
    public void setWeatherUrl(String weatherUrl) {
        this.weatherUrl = weatherUrl;
    }

}
