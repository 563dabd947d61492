/*
 * Holds one weather forecast entry as Gson-mapped fields: date and time text, a condition, an icon
 * name and URL, and high, low and average numbers. Values are stored as received, with no
 * conversion or checks.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class WeatherForecast {

    /**
     * The numbers are boxed Integers, so a missing key leaves null. Unboxing, as in int h =
     * getHigh(), then throws NullPointerException.
     */
    public Integer getAverage() {
        return average;
    }

    public String getCondition() {
        return condition;
    }

    /**
     * date and time are separate raw strings; nothing here parses them or checks their format.
     */
    public String getDate() {
        return date;
    }

    public Integer getHigh() {
        return high;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getLow() {
        return low;
    }

    public String getTime() {
        return time;
    }

    public void setAverage(Integer average) {
        this.average = average;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLow(Integer low) {
        this.low = low;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @SerializedName("average")
    private Integer average;
    @SerializedName("condition")
    private String condition;
    @SerializedName("date")
    private String date;
    @SerializedName("high")
    private Integer high;
    @SerializedName("icon")
    private String icon;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("low")
    private Integer low;
    @SerializedName("time")
    private String time;
}
