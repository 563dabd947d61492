/*
 * Row type for the HolidaysLocation table, holding a city code, city name and country name under a
 * generated SlNo id. Public constants give the column names, so queries can name the columns
 * without repeating string literals; each constant must stay equal to the column it labels.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

@DatabaseTable(tableName ="HolidaysLocation")
public class HolidaysLocation implements Responsible {

    /**
     * Holds the same text as the literal in the annotation below; queries built from this constant
     * only find the column while the two match.
     */
    public static final String SLNO_FIELD_NAME = "SlNo";
    @DatabaseField(columnName ="SlNo",generatedId = true)
    private int slNo;

    public static final String CITY_NAME_FIELD_NAME = "CityName";
    @DatabaseField(columnName = CITY_NAME_FIELD_NAME)
    private String cityName;

    public static final String COUNTRY_NAME_FIELD_NAME = "CountryName";
    @DatabaseField(columnName = COUNTRY_NAME_FIELD_NAME)
    private String countryName;

    public static final String CITY_CODE_FIELD_NAME = "CityCode";
    @DatabaseField(columnName = CITY_CODE_FIELD_NAME)
    private String cityCode;

    public HolidaysLocation()
    {
    }
    /**
     * The arguments come in the order code, name, country, which differs from the order of the
     * fields above.
     */
    public HolidaysLocation(String cityCode,String cityName, String countryName) {
        this.cityName = cityName;
        this.countryName = countryName;
        this.cityCode = cityCode;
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

    /**
     * Always returns null.
     */
    @Override
    public RequestCodes getRequestCode()
    {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode)
    {} // this class doesn't support any request codes

    public int getSlNo() {
        return slNo;
    }
    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }
}
