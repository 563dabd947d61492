/*
 * Maps one holiday destination (city code, city name and country name) to an ORMLite table row.
 * Public constants give the table and column names, so code elsewhere can build queries without
 * repeating the strings. It implements Responsible, but it keeps no request code.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

@DatabaseTable(tableName = HolidaysLocation.TABLE_NAME)
public class HolidaysLocation implements Responsible {
    /**
     * The annotations in this class refer to these constants, so a change here renames the table
     * or column in the schema itself.
     */
    public static final String TABLE_NAME = "HolidaysLocation";
    public static final String SLNO_FIELD_NAME = "SlNo";
    public static final String CITY_CODE_FIELD_NAME = "CityCode";
    public static final String CITY_NAME_FIELD_NAME = "CityName";
    public static final String COUNTRY_NAME_FIELD_NAME = "CountryName";

    /**
     * Generated by the database on insert, so objects built with the three-argument constructor
     * keep 0 until they are saved.
     */
    @DatabaseField(columnName = SLNO_FIELD_NAME, generatedId = true)
    private int slNo;
    @DatabaseField(columnName = CITY_NAME_FIELD_NAME)
    private String cityName;
    @DatabaseField(columnName = COUNTRY_NAME_FIELD_NAME)
    private String countryName;
    @DatabaseField(columnName = CITY_CODE_FIELD_NAME)
    private String cityCode;

    /**
     * Used by ORMLite to create instances when it reads rows.
     */
    public HolidaysLocation() {
        super();
    }

    public HolidaysLocation(String cityCode, String cityName, String countryName) {
        super();
        this.cityName = cityName;
        this.countryName = countryName;
        this.cityCode = cityCode;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    @Override
    public RequestCodes getRequestCode() {
        // Always returns null, whatever was passed to setRequestCode.
        return null;
    }

}
