package com.zalritro.appcommons.domains.database;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.Locale;

/**
 * 
 * This is the model class which contains the airport location information.
 *
 */
@DatabaseTable(tableName = "AirportLocations")
public class AirportLocation implements Responsible {

    /** The LOCATION_CODE, the airport code, e.g. MAA, BLR. */
	@SerializedName("LocationCode")
	@DatabaseField(columnName = "LocationCode")
	String locationCode;

    /** The LOCATION_NAME, the airport name. */
	@SerializedName("LocationName")
	@DatabaseField(columnName = "LocationName")
	String locationName;

    /** The CITY_CODE, e.g. MAA, BLR. */ 
	@SerializedName("CityCode")
	@DatabaseField(columnName = "CityCode")
	String cityCode;

    /** The CITY_NAME, e.g. Chennai, Bangalore. */ 
	@SerializedName("CityName")
	@DatabaseField(columnName = "CityName")
	String cityName;

    /** The CONTINENT, e.g. Asia, Europe. */
	@SerializedName("Continent")
	@DatabaseField(columnName = "Continent")
	String continent;

    /** The COUNTRY_CODE, e.g. IN, UK.  */
	@SerializedName("CountryCode")
	@DatabaseField(columnName = "CountryCode")
	String countryCode;
	
	/**The COUNTRY_NAME, e.g. India, UK.*/
	@SerializedName("CountryName")
	@DatabaseField(columnName = "CountryName")
	String countryName;
	
	
	/**The LATTITUDE.*/
	@SerializedName("Lattitude")
	@DatabaseField(columnName = "Lattitude")
	String lattitude;
	
	/**The LONGITUDE.*/
	@SerializedName("Longitude")
	@DatabaseField(columnName = "Longitude")
	String longitude;
	
	/** The POPULAR_CITY value. */ 
	@SerializedName("PopularCity")
	@DatabaseField(columnName = "PopularCity")
	int popularCitySlNo;
	
	/**
	 * SlNo is a generated, unique-indexed id that ORMLite assigns when the row is created. Gson
	 * can also fill it from the "SlNo" key.
	 */
	@SerializedName("SlNo")
    @DatabaseField(columnName = "SlNo",generatedId = true,uniqueIndex = true)
	int slNo;
	
	/** The request code. */
	private transient RequestCodes requestCode;
	
	/**The distance.*/
	private String distance;

	private String searchCityName;
	
	/**
	 * Two locations are equal when their city codes match, ignoring case. Airport code, name and
	 * slNo play no part, so two airports in one city compare equal. This object's cityCode must be
	 * non-null or a NullPointerException follows. A null cityCode on the other object gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (! (o instanceof AirportLocation)) return false;
		if (! cityCode.equalsIgnoreCase(((AirportLocation)o).cityCode)) return false;
		return true;
	}

	/**
	 * Gets the city code.
	 *
	 * @return the cityCode
	 */
	public String getCityCode() {
		return cityCode;
	}

	/**
	 * Gets the city name.
	 *
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * Gets the continent.
	 *
	 * @return the continent
	 */
	public String getContinent() {
		return continent;
	}

	/**
	 * Gets the country code.
	 *
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * Gets the country name.
	 *
	 * @return the countryName
	 */
	public String getCountryName() {
		return countryName;
	}

	/**
	 * Gets the distance.
	 *
	 * @return the distance
	 */
	public String getDistance() {
		return distance;
	}

	/**
	 * Gets the lattitude.
	 *
	 * @return the lattitude
	 */
	public String getLattitude() {
		// Latitude and longitude are kept as text. No parsing or range check happens here.
		return lattitude;
	}

	/**
	 * Gets the location code.
	 *
	 * @return the locationCode
	 */
	public String getLocationCode() {
		return locationCode;
	}

	/**
	 * Gets the location name.
	 *
	 * @return the locationName
	 */
	public String getLocationName() {
		return locationName;
	}

	/**
	 * Gets the longitude.
	 *
	 * @return the longitude
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * Gets the popular city.
	 *
	 * @return the popularCity
	 */
	public int getPopularCity() {
		// Backed by popularCitySlNo. It reads 0 when neither the PopularCity key nor the column
		// supplied a value.
		return popularCitySlNo;
	}

	
	/**
	 * @return the requestCode
	 */
	public RequestCodes getRequestCode() {
		// requestCode is transient, so Gson neither reads nor writes it. It has no column either,
		// so it lives only on this instance.
		return requestCode;
	}

	public String getSearchCityName() {
		return searchCityName;
	}
	
	
	/**
	 * @return the slNo
	 */
	public int getSlNo() {
		return slNo;
	}
	
	
	/**
	 * The hash comes from cityCode alone, the same field equals compares. It throws
	 * NullPointerException when cityCode is null.
	 */
	@Override
	public int hashCode() {
		return this.cityCode.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
	}
	
	/**
	 * Sets the city code.
	 *
	 * @param cityCode the cityCode to set
	 */
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
	/**
	 * Sets the city name.
	 *
	 * @param cityName the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	/**
	 * Sets the continent.
	 *
	 * @param continent the continent to set
	 */
	public void setContinent(String continent) {
		this.continent = continent;
	}
	
	/**
	 * Sets the country code.
	 *
	 * @param countryCode the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Sets the country name.
	 *
	 * @param countryName the countryName to set
	 */
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
	 * Sets the distance.
	 *
	 * @param distance the distance to set
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * Sets the lattitude.
	 *
	 * @param lattitude the lattitude to set
	 */
	public void setLattitude(String lattitude) {
		this.lattitude = lattitude;
	}

	/**
	 * Sets the location code.
	 *
	 * @param locationCode the locationCode to set
	 */
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	
	/**
	 * Sets the location name.
	 *
	 * @param locationName the locationName to set
	 */
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	/**
	 * Sets the longitude.
	 *
	 * @param longitude the longitude to set
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	
	/**
	 * Sets the popular city.
	 *
	 * @param popularCity the popularCity to set
	 */
	public void setPopularCity(int popularCity) {
		this.popularCitySlNo = popularCity;
	}
	
	/**
	 * @param requestCode the requestCode to set
	 */
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
	}

	public void setSearchCityName(String searchCityName) {
		this.searchCityName = searchCityName;
	}
	
	/**
	 * @param slNo the slNo to set
	 */
	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}
	
	/**
	 * slNo, distance and searchCityName are left out of this text.
	 */
	@Override
	public String toString() {
		return "AirportLocation{locationCode='" + locationCode + "', locationName='" + locationName + "', cityCode='"
				+ cityCode + "', cityName='" + cityName + "', continent='" + continent + "', countryCode='"
				+ countryCode + "', countryName='" + countryName + "', lattitude='" + lattitude + "', longitude='"
				+ longitude + "', popularCitySlNo=" + popularCitySlNo + ", requestCode=" + requestCode + "}";
	}
}
