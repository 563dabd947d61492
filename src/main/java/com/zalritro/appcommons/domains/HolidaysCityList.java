package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A holiday destination as holidaysCities.htm lists it (cityCode, cityName, country), or a row of
 * the destination picker (a name and its type, "city"). Two entries are the same destination when
 * code, name, country and type all match, which is how the picker drops repeats.
 */
public class HolidaysCityList {

    @SerializedName("cityCode")
    private String cityCode;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("country")
    private String country;

    @SerializedName("type")
    private String type;

    public HolidaysCityList(String cityName, String type) {
        this.cityName = cityName;
        this.type = type;
    }

    public HolidaysCityList(String cityCode, String cityName, String country) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.country = country;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountry() {
        return country;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HolidaysCityList)) {
            return false;
        }
        HolidaysCityList other = (HolidaysCityList) o;
        return Objects.equals(cityCode, other.cityCode) && Objects.equals(cityName, other.cityName)
                && Objects.equals(country, other.country) && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cityCode, cityName, country, type);
    }

    @Override
    public String toString() {
        return cityName;
    }
}
