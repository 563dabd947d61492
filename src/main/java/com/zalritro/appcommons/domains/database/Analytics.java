package com.zalritro.appcommons.domains.database;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

/**
 * This is the model class which contains the analytics information.
 * 
 */
@DatabaseTable(tableName = "AnalyticsDetails")
public class Analytics implements Responsible {

	/** The record. */
	@SerializedName("Record")
	@DatabaseField(columnName = "Record")
	String Record;

	/** The sl no. */
	@SerializedName("SlNo")
	@DatabaseField(columnName = "SlNo")
	String SlNo;

	/**
	 * @return the record
	 */
	public String getRecord() {
		return Record;
	}
	
	
	public RequestCodes getRequestCode() {
		return null;
	}
	
	/**
	 * @return the slNo
	 */
	public String getSlNo() {
		// SlNo is text here, not a generated id. There is no setter, so only the database or Gson
		// fills it.
		return SlNo;
	}
	
	/**
	 * @param record the record to set
	 */
	public void setRecord(String record) {
		Record = record;
	}
	
	/**
	 * The request code is discarded, and getRequestCode always returns null.
	 */
	public void setRequestCode(RequestCodes requestCode) {
		
	}

}
