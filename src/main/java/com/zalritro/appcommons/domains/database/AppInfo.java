package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Database entity for storing app version information in DB.
 */

@DatabaseTable(tableName = "AppInfo")
public class AppInfo {

	/** The sl no. */
	@DatabaseField(columnName = SLNO_FIELD_NAME, generatedId = true)
	private int SlNo;

	/** The playstore. */
	@DatabaseField(columnName = PLAYSTORE_FIELD_NAME)
	private String playstore;

	/** The mode. */
	@DatabaseField(columnName = MODE_FIELD_NAME)
	private String mode;

	/** The app version. */
	@DatabaseField(columnName = APP_VERSION_FIELD_NAME)
	private String appVersion;

	/** The app version code. */
	@DatabaseField(columnName = APP_VERSION_CODE_FIELD_NAME)
	private int appVersionCode;

	/** The location. */
	@DatabaseField(columnName = LOCATION_FIELD_NAME)
	private String location;

    /** The creation date. */
	@DatabaseField(columnName = CREATION_DATE_FIELD_NAME)
	private String creationDate;

	/**
	 * Gets the app version.
	 *
	 * @return the app version
	 */
	public String getAppVersion() {
		// Each column name comes from a *_FIELD_NAME constant at the end of the class. Changing a
		// constant changes the schema that existing AppInfo tables were created with.
		return appVersion;
	}

	/**
	 * Gets the app version code.
	 *
	 * @return the app version code
	 */
	public int getAppVersionCode() {
		// appVersionCode is an int column and reads 0 when it was never set.
		return appVersionCode;
	}

	/**
	 * Gets the creation date.
	 *
	 * @return the creation date
	 */
	public String getCreationDate() {
		return creationDate;
	}

	/**
	 * Gets the location.
	 *
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Gets the mode.
	 *
	 * @return the mode
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * Gets the playstore.
	 *
	 * @return the playstore
	 */
	public String getPlaystore() {
		return playstore;
	}

	/**
	 * Gets the sl no.
	 *
	 * @return the sl no
	 */
	public int getSlNo() {
		// SlNo is a generated id that ORMLite assigns on create, so both constructors leave it 0.
		return SlNo;
	}

	/**
	 * Sets the app version.
	 *
	 * @param appVersion
	 *            the new app version
	 */
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	/**
	 * Sets the app version code.
	 *
	 * @param appVersionCode
	 *            the new app version code
	 */
	public void setAppVersionCode(int appVersionCode) {
		this.appVersionCode = appVersionCode;
	}

	/**
	 * Sets the creation date.
	 *
	 * @param creationDate
	 *            the new creation date
	 */
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * Sets the location.
	 *
	 * @param location
	 *            the new location
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Sets the mode.
	 *
	 * @param mode
	 *            the new mode
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Sets the playstore.
	 *
	 * @param playstore
	 *            the new playstore
	 */
	public void setPlaystore(String playstore) {
		this.playstore = playstore;
	}

	/**
	 * Sets the sl no.
	 *
	 * @param slNo
	 *            the new sl no
	 */
	public void setSlNo(int slNo) {
		// Set this only to address an existing row, because ORMLite fills it on insert.
		this.SlNo = slNo;
	}

	/**
	 * Instantiates a new app info.
	 */
	public AppInfo() {

	}
	
	/**
	 * Instantiates a new app info.
	 *
	 * @param playStore the play store
	 * @param mode the mode
	 * @param appVersion the app version
	 * @param appVersionCode the app version code
	 * @param creationDate the creation date
	 * @param location the location
	 */
	public AppInfo(String playStore, String mode, String appVersion,
			int appVersionCode, String creationDate, String location) {
		// The argument order is playStore, mode, appVersion, appVersionCode, creationDate,
		// location. creationDate comes before location, unlike the field order. Swapping those two
		// String arguments at a call site still compiles but stores each value in the other's
		// column.
		this.playstore = playStore;
		this.mode = mode;
		this.appVersion = appVersion;
		this.appVersionCode = appVersionCode;
		this.location = location;
		this.creationDate = creationDate;
	}

	/** The Constant SLNO_FIELD_NAME. */
	public static final String SLNO_FIELD_NAME = "SlNo";
	
	/** The Constant PLAYSTORE_FIELD_NAME. */
	public static final String PLAYSTORE_FIELD_NAME = "Playstore";
	
	/** The Constant MODE_FIELD_NAME. */
	public static final String MODE_FIELD_NAME = "Mode";
	
	/** The Constant APP_VERSION_FIELD_NAME. */
	public static final String APP_VERSION_FIELD_NAME = "AppVersion";
	
	/** The Constant APP_VERSION_CODE_FIELD_NAME. */
	public static final String APP_VERSION_CODE_FIELD_NAME = "AppVersionCode";
	
	/** The Constant LOCATION_FIELD_NAME. */
	public static final String LOCATION_FIELD_NAME = "Location";
	
	/** The Constant CREATION_DATE_FIELD_NAME. */
	public static final String CREATION_DATE_FIELD_NAME = "CreationDate";
}
