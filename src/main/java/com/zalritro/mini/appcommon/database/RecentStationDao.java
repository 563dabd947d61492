/*
 * Keeps the recent-station list in the station_recent_search SQLite table, turning each row into a
 * RecentCity whose CityInfo holds name, code and state. Every method works through the inherited
 * db handle. Inserts leave city_id to SQLite's autoincrement, while reads copy columns from a
 * cursor into new RecentCity objects and yield null rather than an empty result when nothing
 * matches. removeOldest trims the list by deleting the first row a plain query returns. Query,
 * delete and update failures are logged and rethrown, whereas insert logs them and reports -1.
 */
package com.zalritro.mini.appcommon.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * RecentStationDao class for all DB operation for recent station list for train.
 * 
 */

public class RecentStationDao extends BaseDao<RecentCity, Intent> {

	public static final String LOG_TAG = "com.zalritro.mini.appcommon.database.j";

	/**
	 * Runs the BaseDao constructor first, then points the inherited tableName field at this
	 * class's table.
	 */
	public RecentStationDao(Context context) {
		super(context);
		tableName = TABLE_NAME;
	}

	//========================================================
	// Column name
	//========================================================

	public final static String CITY_ID = "city_id";
	private final static String CITY_NAME_EN = "city_name_en";
	private final static String CITY_CODE_EN = "city_code_en";
	private final static String STATE_NAME_EN = "state_name_en";
	public final static String TIME_STAMP_COLUMN = "column_time_stamp";

	public static final String TABLE_NAME = "station_recent_search";

	/**
	 * city_id is the autoincrement primary key. The three text columns use NOCASE collation, so
	 * equality and sorting on name, code or state ignore ASCII letter case; for example,
	 * city_code_en='abc' matches a stored 'ABC'.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " (" +       
			CITY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ CITY_NAME_EN + " TEXT COLLATE NOCASE, " 
			+ CITY_CODE_EN + " TEXT COLLATE NOCASE, " 
			+ STATE_NAME_EN + " TEXT COLLATE NOCASE "  
			+ " )";


	//========================================================
	// functions for CRUD of DB Operations for recently searched cities data
	//========================================================


	@Override
	public int deleteWhere(String selection) throws Exception {
		// Returns -1 when nothing was deleted under a non-empty selection, while a null or empty
		// selection that deletes zero rows falls through and returns 0. For example, selection
		// null on an empty table logs and returns 0, but selection "city_id=3" with no such row
		// returns -1.
		try {
			int id = db.delete(TABLE_NAME, selection, null);
			if ((id <= 0)&&(((selection != null) && (selection.length() > 0))||(id!=0))) {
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
	
	// Deletes the first row returned by the query
	public void removeOldest() throws Exception{
		Cursor cursor = null;
		try {
			// No orderBy is passed, so the row that comes first is whichever row SQLite returns
			// first. On an empty table moveToNext fails and nothing is deleted.
			cursor = db.query(true, TABLE_NAME, null, null, null, null, null, null, null);
		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL select all) : " + e);
			throw e;
		}
		if(cursor.moveToNext()) {
			String oldest = cursor.getString(cursor.getColumnIndex(CITY_ID));
			db.delete(RecentStationDao.TABLE_NAME, RecentStationDao.CITY_ID+"=?", new String[] { oldest });
		}
		cursor.close();
	}

	/**
	 * The groupBy argument sits in the orderBy position of SQLiteDatabase.query, so it sorts the
	 * rows rather than grouping them. Selection is used without bound arguments, so any values
	 * must already be written into the string.
	 */
	public List<RecentCity> queryRecentStations(String selection, String groupBy) throws Exception {
		Cursor cursor = null;
		try {
			cursor = db.query(true, TABLE_NAME, null, selection, null, null, null, groupBy, null);
		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL select all) : " + e);
			throw e;
		}
		if (cursor == null) {
			return null;
		}

		DebugLog.debug("Cursor Size: " + cursor.getCount());
		if (cursor.moveToNext()) {
			List<RecentCity> cityList = new ArrayList<RecentCity>();
			do {
				RecentCity city = new RecentCity(new CityInfo(null, null, null));
				city.id=cursor.getInt(cursor.getColumnIndex(this.CITY_ID))  ;               
				city.cityInfo.setName(cursor.getString(cursor.getColumnIndex(this.CITY_NAME_EN)));
				city.cityInfo.setCode(cursor.getString(cursor.getColumnIndex(this.CITY_CODE_EN)));
				city.cityInfo.setState(cursor.getString(cursor.getColumnIndex(this.STATE_NAME_EN)));
				
				 cityList.add(city);
			} while (cursor.moveToNext());
			cursor.close();
			return cityList;

		}
		cursor.close();
		// Reached when the query matched no rows, so callers get null instead of an empty list.
		return null;
	}
	
	public RecentCity queryRecentStation(String whereClause ) throws Exception {
		Cursor cursor = null;
		try {
			cursor = db.query(true, TABLE_NAME, null, whereClause, null, null, null, null, null);
		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL style condition) : " + e);
			throw e;
		}
		if (cursor == null) {
			return null;
		}

		// Only the first matching row is read, and any further matches are ignored.
		if (cursor.moveToFirst()) {

			RecentCity city = new RecentCity(new CityInfo(null, null, null));

			city.id = cursor.getInt(cursor.getColumnIndex(this.CITY_ID));
			city.cityInfo.setName(cursor.getString(cursor.getColumnIndex(this.CITY_NAME_EN)));
			city.cityInfo.setCode(cursor.getString(cursor.getColumnIndex(this.CITY_CODE_EN)));
			city.cityInfo.setState(cursor.getString(cursor.getColumnIndex(this.STATE_NAME_EN)));
			
			cursor.close();
			return city;

		}
		cursor.close();
		return null;
	}
	@Override
	public long insert(RecentCity city) throws SQLException, Exception {
		if (city == null) {
			return -1;
		}

		try {

			ContentValues values = new ContentValues();
			// city_id is left out so SQLite assigns the next autoincrement value, which
			// insertOrThrow returns as the new row id.
			values.put(CITY_NAME_EN, city.cityInfo.getName());
			values.put(CITY_CODE_EN, city.cityInfo.getCode());
			values.put(STATE_NAME_EN, city.cityInfo.getState());


			long id = db.insertOrThrow(TABLE_NAME, null, values);

			DebugLog.errorTagged(LOG_TAG, "1 row inserted successfully into " + TABLE_NAME + " table :");

			DebugLog.errorTagged(LOG_TAG, "1 row inserted successfullyAtTime: "+TIME_STAMP_COLUMN);

			return id;

		} catch (SQLiteConstraintException e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL insert command) : " + e);

		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database(SQL insert command) : " + e);

		}

		// Reached after either catch block, so constraint violations and other failures alike are
		// logged and turned into -1 instead of being thrown.
		return -1;
	}

	@Override
	public int updateById(RecentCity city, Intent id) throws SQLException, Exception {
		if (city == null) {
			return -1;
		}
		

		try {

			ContentValues values = new ContentValues();
			// city_id is written from city.id, so the matched row's key is replaced by whatever id
			// the RecentCity carries.
			values.put(CITY_ID, city.id);
			values.put(CITY_NAME_EN, city.cityInfo.getName());
			values.put(CITY_CODE_EN, city.cityInfo.getCode());
			values.put(STATE_NAME_EN, city.cityInfo.getState());

			// The row is matched on the string form of the id argument. The returned value is the
			// count of changed rows, not a row id.
			int rowId = db.update(TABLE_NAME, values, CITY_ID + "=?", new String[] { String.valueOf(id) });

			DebugLog.errorTagged(LOG_TAG, rowId + " row updated successfully into " + TABLE_NAME + " table :");


			return rowId;

		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database (SQL update command) : " + e);
			throw e;
		}
		
	}
	
	public int updateById(RecentCity city, int id) throws SQLException, Exception {
		if (city == null) {
			return -1;
		}
		

		try {

			ContentValues values = new ContentValues();
			values.put(CITY_ID, city.id);
			values.put(CITY_NAME_EN, city.cityInfo.getName());
			values.put(CITY_CODE_EN, city.cityInfo.getCode());
			values.put(STATE_NAME_EN, city.cityInfo.getState());

			// The id is put inside quotes, so 5 becomes city_id='5'. Because the column has
			// INTEGER affinity, SQLite converts the text to a number before comparing, and row 5
			// still matches.
			int updatedId = db.update(TABLE_NAME, values, CITY_ID + "='" + Integer.toString(id) + "'", null);

			DebugLog.errorTagged(LOG_TAG, updatedId + " row updated successfully into " + TABLE_NAME + " table :");


			return updatedId;

		} catch (Exception e) {
			DebugLog.infoTagged(LOG_TAG, "Exception while processing Database (SQL update command) : " + e);
			throw e;
		}
		
	}

	@Override
	public RecentCity findById(Intent id) throws SQLException, Exception {

		// Performs no query and returns null for any argument.
		return null;
	}

	@Override
	public int deleteById(Intent id) throws SQLException, Exception {


		// Deletes nothing and returns 0 for any argument.
		return 0;
	}


}
