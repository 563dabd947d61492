package com.zalritro.mini.appcommon.database;

/**
 * This class models the table in database for recently searched city
 * 
 *
 */
public class RecentCity {
	/**
	 * CityRecentSearchDao reads and writes only id and cityInfo, never name. Its insert and update
	 * methods need cityInfo to be non-null.
	 */
	public int id;
	
	public CityInfo cityInfo;
	public String name;
	
	public RecentCity(String name) {
		this.name = name;
	}
	
	/**
	 * id stays 0 here until set.
	 */
	public RecentCity(CityInfo cityInfo) {
		this.cityInfo = cityInfo;
	}
	
	public RecentCity(int id,String name) {
		this.id = id;
		this.name = name;
	}
	
	public RecentCity(int id,CityInfo cityInfo) {
		this.id = id;
		this.cityInfo = cityInfo;
	}
	
	public RecentCity(){
	
	}
	
	/**
	 * Getter for {@code cityInfo}
	 * @return {@code cityInfo}, if it has a value it returns {@code cityInfo} else returns null.
	 */
	public CityInfo getCityInfo() {
		return cityInfo;
	}	
	
	/**
	 * Getter for {@code name}
	 * @return {@code name}, if it has a value it returns {@code name} else returns null.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Setter for {@code cityInfo}
	 * @param cityInfo Value to set the instance variable to.
	 */
	public void setCityInfo(CityInfo cityInfo) {
		this.cityInfo = cityInfo;
	}
	
	/**
	 * Setter for {@code name}
	 * @param name Value to set the instance variable to.
	 */
	public void setName(String name) {
		this.name = name;
	}
}
