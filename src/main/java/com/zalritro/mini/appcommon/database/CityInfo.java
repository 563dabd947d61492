package com.zalritro.mini.appcommon.database;

/**
 * Code, state and name of a city, as held by {@link RecentCity}.
 */
public class CityInfo {
	
	/**
	 * Any field may be null. CityRecentSearchDao builds instances with all three null and then
	 * fills them from a row through the setters.
	 */
	private String code;
	private String state; 
	private String name;
	
	/**
	 * Creates the city info from its code, state and name.
	 */
	public CityInfo(String code,String state,String name) {
		// Values are stored as given, with no check for null or empty text.
		this.code = code;
		this.state = state;
		this.name = name;
	}
	
	/** 
	 * Getter for private String {@code code}
	 * 
	 * @return {@code code}, if it has a value it returns {@code code} else returns null.
	 */
	public String getCode() {
		return code;
	}
	
	/**
	 * Getter for private String {@code name}
	 * 
	 * @return {@code name}, if it has a value it returns {@code name} else returns null.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Getter for private String {@code state}
	 * 
	 * @return {@code state}, if it has a value it returns {@code state} else returns null.
	 */
	public String getState() {
		return state;
	}  
	
	/**
	 * Setter for private String {@code code}
	 * 
	 * @param code Value to set the instance variable to.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	
	/**
	 * Setter for private String {@code name}
	 * 
	 * @param name Value to set the instance variable to.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Setter for private String {@code state}
	 * 
	 * @param state Value to set the instance variable to.
	 */
	public void setState(String state) {
		this.state = state;
	}
}
