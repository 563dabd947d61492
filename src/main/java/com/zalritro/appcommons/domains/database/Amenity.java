package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

/**
 * 
 * This is the model class which gives the amenity details.
 *
 */
@DatabaseTable(tableName = "Amenities")
public class Amenity implements Responsible {

    /** The sl no. */
	@DatabaseField(generatedId = true, columnName = "SlNo")
	private int slNo;

	
    /** The amenity name. */
	@DatabaseField(columnName = "AmenityName")
	private String amenityName;

    /** The amenity code. */
	@DatabaseField(columnName = "AmenityCode")
	private String amenityCode;
	
	
	/**
	 * Amenities carry no request code. This always returns null, and setRequestCode ignores its
	 * argument.
	 */
	public RequestCodes getRequestCode() {
		return null;
	}
	
	/**
	 * Gets the sl no.
	 *
	 * @return the slNo
	 */
	public int getSlNo() {
		return slNo;
	}
	
	/**
	 * Sets the sl no.
	 *
	 * @param slNo the slNo to set
	 */
	public void setSlNo(int slNo) {
		// slNo is a generated id that ORMLite fills when the row is created. Set it only to
		// address an existing row.
		this.slNo = slNo;
	}
	
	/**
	 * Gets the amenity name.
	 *
	 * @return the amenityName
	 */
	public String getAmenityName() {
		return amenityName;
	}
	
	/**
	 * Sets the amenity name.
	 *
	 * @param aminityName the amenityName to set
	 */    
	public void setAmenityName(String aminityName) {
		this.amenityName = aminityName;
	}
	
	/**
	 * Gets the amenity code.
	 *
	 * @return the amenityCode
	 */
	public String getAmenityCode() {
		return amenityCode;
	}
	
	/**
	 * Sets the amenity code.
	 *
	 * @param amenityCode the amenityCode to set
	 */
	public void setAmenityCode(String amenityCode) {
		this.amenityCode = amenityCode;
	}
	
	
	/**
	 * The argument is discarded.
	 */
	public void setRequestCode(RequestCodes requestCode) {
		
	}
	
	@Override
	public String toString() {
		return "Amenity [slNo=" + slNo + ", amenityName=" + amenityName + ", amenityCode=" + amenityCode + "]";
	}
	
}
