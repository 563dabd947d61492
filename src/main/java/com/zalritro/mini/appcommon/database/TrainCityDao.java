/*
 * Manages the train-station city list in the city_list_train SQLite table. insert and updateWhere
 * map a City's fields onto columns, and clearTable empties the table. Several query methods read
 * rows back in different shapes: full TrainStationDetail objects, "code:name" strings, a single
 * City, or a station name found by code. The query methods that take a selection pass the caller's
 * text straight in, treat the groupBy argument as the sort order, and return null when no row
 * matches. Query and update failures are logged and rethrown, while insert logs them and returns
 * -1.
 */
package com.zalritro.mini.appcommon.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;

import app.logging.DebugLog;

import com.zalritro.mini.appcommon.model.TrainStationDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * TrainCityDao class for all DB operation for City list for train station.
 * 
 */

public class TrainCityDao extends BaseDao<City, Integer> {

	public static final String LOG_TAG = "com.zalritro.mini.appcommon.database.i";

	
	/**
	 * Sets the inherited tableName to city_list_train once the BaseDao constructor has run.
	 */
	public TrainCityDao(Context context) {
		super(context);
		tableName = TABLE_NAME;
	}
	
	//========================================================
	// Column name
	//========================================================

	public final static String CITY_ID = "city_id";
	public final static String CITY_CODE_EN = "city_code_en";
	public final static String CITY_NAME_EN = "city_name_en";
	public final static String CITY_LOCATION_NAME_EN = "city_location_name_en";
	public final static String CITY_RELEVANCE_NUMBER_EN = "city_relevance_number_en";
	public final static String CITY_GROUP_CODE_EN = "city_group_code_en";

	public static final String TABLE_NAME = "city_list_train";

	/**
	 * city_relevance_number_en is the only INTEGER column besides the key. The text columns use
	 * NOCASE collation, so lookups such as queryCityNameByCode match codes regardless of ASCII
	 * letter case.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " (" +       
            CITY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + CITY_CODE_EN + " TEXT COLLATE NOCASE, " 
            + CITY_NAME_EN + " TEXT COLLATE NOCASE, " 
            + CITY_LOCATION_NAME_EN + " TEXT COLLATE NOCASE, " 
            + CITY_RELEVANCE_NUMBER_EN + " INTEGER, "  
            + CITY_GROUP_CODE_EN + " TEXT COLLATE NOCASE " 
            + " )";

	
	//========================================================
	// functions for CRUD of DB Operations for City list for train 
	//========================================================

	@Override
	public int deleteWhere(String whereClause) throws Exception {
		// An empty result counts as failure (-1) only when a non-empty whereClause was given, and
		// a null whereClause with zero rows deleted returns 0. For instance, whereClause
		// "city_code_en='X'" that deletes 2 rows returns 2.
		try {
			int id = db.delete(TABLE_NAME, whereClause, null);
			if ((id <= 0)&&(((whereClause != null) && (whereClause.length() > 0))||(id!=0))) {
				return -1;
			} else {
				DebugLog.errorTagged(LOG_TAG, id + " row deleted successfully into " + TABLE_NAME + " table :");
				return id;
			}
		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL delete command) : " + e);
			throw e;
		}
	}

	public List<TrainStationDetail> queryTrainCities(String whereClause, String groupBy) throws Exception {
		Cursor cursor = null;
		String stnCode = null;
		String stnName = null;
		String locName = null;
		String grpCode = null;

		try {

			// groupBy lands in the orderBy slot of SQLiteDatabase.query, so rows are sorted by it.
			// distinct is requested, but every column including the unique city_id is selected, so
			// no rows are merged.
			cursor = db.query(true, TABLE_NAME, null, whereClause, null, null, null, groupBy, null);
		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL select all) : " + e);
			throw e;
		}

		if (cursor == null) {
			return null;
		}
		DebugLog.debugTagged(LOG_TAG, "Cursor Size: " + cursor.getCount());
		if (cursor.moveToNext()) {
			List<TrainStationDetail> stationList = new ArrayList<TrainStationDetail>();
			do {
				stnCode = cursor.getString(cursor.getColumnIndex(CITY_CODE_EN));
				stnName = cursor.getString(cursor.getColumnIndex(CITY_NAME_EN));
				locName = cursor.getString(cursor.getColumnIndex(CITY_LOCATION_NAME_EN));
				grpCode = cursor.getString(cursor.getColumnIndex(CITY_GROUP_CODE_EN));

				// Only the code, name, location and group-code columns are copied. city_id and the
				// relevance number are not read into the result.
				TrainStationDetail trainStation = new TrainStationDetail();

				DebugLog.debugTagged("DB_LOGS", "stnCode: " + stnCode + " stnName: " + stnName);
				DebugLog.debugTagged("DB_LOGS", "stnCodeWithStnName: " + stnCode + ":" + stnName);

				trainStation.setGroupCode(grpCode);
				trainStation.setLocationName(locName);
				trainStation.setStationCode(stnCode);
				trainStation.setStationName(stnName);

				stationList.add(trainStation);

			} while (cursor.moveToNext());

			cursor.close();

			return stationList;

		}
		cursor.close();
		return null;
	}

	public List<String> queryStationNames(String whereClause, String groupBy) throws Exception {
		Cursor cursor = null;
		String stnCode = null;
		String stnName = null;
		String stnCodeWithStnName = null;

		try {
			
			cursor = db.query(true, TABLE_NAME, null, whereClause, null, null, null, groupBy, null);
		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL select all) : " + e);
			throw e;
		}
		if (cursor == null) {
			return null;
		}

		DebugLog.debugTagged("DB_LOGS", "Cursor Size: " + cursor.getCount());
		if (cursor.moveToNext()) {
			List<String> stationList = new ArrayList<String>();
			do {
				stnCode = cursor.getString(cursor.getColumnIndex(CITY_CODE_EN));
				stnName = cursor.getString(cursor.getColumnIndex(CITY_NAME_EN));
				DebugLog.debugTagged("DB_LOGS", "stnCode: " + stnCode + " stnName: " + stnName);
				// Each entry joins code and name with a colon, so code "ABC" and name "Alpha" give
				// "ABC:Alpha". A null column shows up as the text "null".
				stnCodeWithStnName = stnCode+":"+stnName;
                DebugLog.debugTagged("DB_LOGS", "stnCodeWithStnName: " + stnCode + ":" + stnName);
				
                 stationList.add(stnCodeWithStnName);
				
			} while (cursor.moveToNext());
			cursor.close();
			return stationList;

		}
		cursor.close();
		return null;
	}

	public City queryCity(String whereClause, String groupBy) throws Exception {
		Cursor cursor = null;
		try {
			cursor = db.query(true, TABLE_NAME, null, whereClause, null, null, null, groupBy, null);
		} catch (Exception e) {

			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL style condition) : " + e);
			throw e;
		}
		if (cursor == null) {
			return null;
		}

		// Builds a City from the first row only, filling just id and name, and leaves the other
		// City fields unset.
		if (cursor.moveToFirst()) {

			City city = new City();

			city.id = cursor.getInt(cursor.getColumnIndex(this.CITY_ID));
			city.name = cursor.getString(cursor.getColumnIndex(this.CITY_NAME_EN));

			cursor.close();
			return city;

		}
		cursor.close();
		return null;
	}
	
	public String queryCityNameByCode(String whereClause) throws Exception {
		Cursor cursor = null;
		String stnCode = null;
		String stnName = null;

		
		try {

			// The argument is bound as the city_code_en value rather than used as a clause. A null
			// argument becomes the literal text "null" through String.valueOf.
			cursor = db.query(true, TABLE_NAME, null, CITY_CODE_EN + " =?", new String[] { String.valueOf(whereClause) }, null, null, null, null);
		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL select all) : " + e);
			throw e;
		}
		if (cursor == null) {
			return null;
		}
		DebugLog.debugTagged(LOG_TAG, "Cursor Size: " + cursor.getCount());
		// The loop walks every matching row and overwrites stnName each time, so when several rows
		// share a code, the name from the last row is returned.
		if (cursor.moveToNext()) {
			List<String> stationList = new ArrayList<String>();
			do {
				stnCode = cursor.getString(cursor.getColumnIndex(CITY_CODE_EN));
				stnName = cursor.getString(cursor.getColumnIndex(CITY_NAME_EN));
				DebugLog.debugTagged(LOG_TAG, "stnCode: " + stnCode + " stnName: " + stnName);
				
                DebugLog.debugTagged(LOG_TAG, "stnCodeWithStnName: " + stnCode + ":" + stnName);
				
			} while (cursor.moveToNext());
			cursor.close();
			return stnName;

		}
		cursor.close();
		return null;
	}

	@Override
	public long insert(City city) throws Exception {
		if (city == null) {
			return -1;
		}
		try {
			
			ContentValues values = new ContentValues();

			// city_id is omitted so SQLite assigns it. The relevance column is filled from
			// city.group and the group-code column from city.state.
			values.put(CITY_CODE_EN, city.code );
			values.put(CITY_NAME_EN, city.name );
			values.put(CITY_LOCATION_NAME_EN, city.location );
			values.put(CITY_RELEVANCE_NUMBER_EN, city.group );
			values.put(CITY_GROUP_CODE_EN, city.state );

			long id = db.insertOrThrow(TABLE_NAME, null, values);
			return id;

		} catch (SQLiteConstraintException e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL insert command) : " + e);
		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL insert command) : " + e);
		}
		// Any insert failure, constraint or otherwise, ends here as -1 after logging.
		return -1;		
	}
	

	@Override
	public int updateWhere(City city, String whereClause) throws Exception {
		if (city == null) {
			return -1;
		}
		
		try {

			ContentValues values = new ContentValues();
			// city_id is rewritten from city.id, so the matched row takes a new key if city.id
			// differs from the whereClause value.
			values.put(CITY_ID, city.id);
			values.put(CITY_CODE_EN, city.code );
			values.put(CITY_NAME_EN, city.name );
			values.put(CITY_LOCATION_NAME_EN, city.location );
			values.put(CITY_RELEVANCE_NUMBER_EN, city.group );
		    values.put(CITY_GROUP_CODE_EN, city.state );

			// whereClause is not a SQL clause here. Its string form is bound as the city_id value,
			// so "7" updates the row whose id is 7, and the returned number is the count of rows
			// changed.
			int id = db.update(TABLE_NAME, values, CITY_ID + "=?", new String[] { String.valueOf(whereClause) });

			DebugLog.errorTagged(LOG_TAG, id + " row updated successfully into " + TABLE_NAME + " table :");
			return id;

		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database (SQL update command) : " + e);
			throw e;
		}
	}
	
	public void clearTable() {
		// Removes every row with a raw statement. Unlike deleteWhere, it returns nothing and lets
		// any SQL error propagate unlogged.
		db.execSQL("delete from " + TABLE_NAME);
	}
	@Override
	public int updateById(City city, Integer id) throws SQLException, Exception {
		// Performs no update and returns 0 for any argument.
		return 0;
	}

	@Override
	public City findById(Integer id) throws SQLException, Exception {
		// Performs no lookup and returns null for any id.
		return null;
	}

	@Override
	public int deleteById(Integer id) throws SQLException, Exception {
		// Deletes nothing and returns 0 for any id.
		return 0;
	}
}
