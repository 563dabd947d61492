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
 * Object representing database table city_recent_search and its contained data for communicating
 * with other parts of code easily.It extends the BaseDao to give support to database operations.
 * 
 * 
 */
public class CityRecentSearchDao extends BaseDao<RecentCity, Intent> {

    public static final String TABLE_NAME          = "city_recent_search";
    public static final String TAG4                = "com.zalritro.mini.appcommon.database.h";
    public static final String COLUMN_ID           = "city_id";
    private static final String COLUMN_CITY_NAME   = "city_name_en";
    private static final String COLUMN_CITY_CODE   = "city_code_en";
    private static final String COLUMN_STATE_NAME  = "state_name_en";
    public static final String COLUMN_TIME_STAMP   =  "column_time_stamp";

    /**
     * There is no timestamp column. AUTOINCREMENT keeps city_id rising, so a higher id always
     * means a later insert.
     */
    public static final String CREATE_TABLE_SQL =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_CITY_NAME + " TEXT COLLATE NOCASE, "
                    + COLUMN_CITY_CODE + " TEXT COLLATE NOCASE, "
                    + COLUMN_STATE_NAME + " TEXT COLLATE NOCASE "
                    + " )";

    /**
     * Constructor for class creates an object from the super class and sets the value of
     * {@code table_name} to "city_recent_search".
     * 
     * @param context The context passed to super constructor.
     */
    public CityRecentSearchDao(Context context) {
        super(context);
        // As in CityListDao, every method uses the shared static db without opening it, so open()
        // must be called first.
        tableName = TABLE_NAME;

    }

    /**
     * Delete rows by a given clause.
     * 
     * @param clause SQL where clause selecting the rows to delete.
     * @return The number of rows deleted, or -1 if a non-empty clause deleted nothing.
     * @throws Exception
     */
    @Override
    public int deleteWhere(String clause) throws Exception {
        int val = -1;
        try {
            // The clause is raw SQL with no bound arguments, and a null clause deletes every row.
            val = db.delete(TABLE_NAME, clause, null);
            if (val <= 0 && (clause != null && clause.length() > 0 || val != 0))
                return -1;
            DebugLog.errorTagged(TAG4,val + " row deleted successfully into " + TABLE_NAME + " table :" );
        } catch (Exception e) {
            DebugLog.infoTagged(TAG4, "Exception while processing Database(SQL delete command) : " + e);
            throw e;
        }
        return val;
    }
    
    /**
     * Deletes the first row returned by the table query.
     */
    public void deleteLatest() throws Exception {
        // No ORDER BY is given, so SQLite decides which row comes first. At most one row is
        // deleted, and none when the table is empty.
        Cursor c = null;
        try {
            c = db.query(true, TABLE_NAME, null,  null, null, null, null, null, null);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG4, "Exception while processing Database(SQL select all) : " + e);
            throw e;
        }
        if (null!= c){
            if (c.moveToNext()) {
                String id = c.getString(c.getColumnIndex(COLUMN_ID));
                // The id is read as text and bound back as an argument, so only that one row is
                // deleted.
                db.delete(TABLE_NAME,COLUMN_ID+"=?",new String[]{id});
            }
        }
        c.close();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int deleteById(Intent id) throws SQLException, Exception {

        return 0;
    }

    /**
     * Returns the recent cities matching the clause, or null if there are none.
     */
    public List<RecentCity> findAll(String clause, String orderBy) throws Exception
    {
        Cursor c = null;
        try {
            c = db.query(true, TABLE_NAME, null, clause, null, null, null, orderBy, null);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG4, "Exception while processing Database(SQL select all) : " + e);
            throw e;
        }

        if (null == c)
            return null;
        else
        DebugLog.debugTagged("DB_LOGS","Cursor Size: "+c.getCount());

        // An empty result gives null, not an empty list.
        if (c.moveToNext()) {
            List<RecentCity> items = new ArrayList<RecentCity>();
            do {
                // The CityInfo must exist before the setters below run, because the no-argument
                // RecentCity leaves cityInfo null.
                RecentCity item = new RecentCity(new CityInfo(null, null, null));

                item.id = c.getInt(c.getColumnIndex(COLUMN_ID));
                item.getCityInfo().setName(c.getString(c.getColumnIndex(COLUMN_CITY_NAME)));
                item.getCityInfo().setCode(c.getString(c.getColumnIndex(COLUMN_CITY_CODE)));
                item.getCityInfo().setState(c.getString(c.getColumnIndex(COLUMN_STATE_NAME)));
                items.add(item);
            } while (c.moveToNext());
            c.close();
            return items;
        } else {
            c.close();
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RecentCity findById(Intent id) throws SQLException, Exception {

        return null;
    }

    /**
     * Returns the first recent city matching the clause, or null if there is none.
     */
    public RecentCity findOne(String clause) throws Exception
    {
        Cursor c = null;
        try {
            // The clause is raw SQL. With no ORDER BY, which matching row comes back is not fixed.
            c = db.query(true, TABLE_NAME, null, clause, null, null, null, null, null);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG4, "Exception while processing Database(SQL style condition) : " + e);
            throw e;
        }

        if (c == null)
            return null;
        else
            if (c.moveToFirst()) {
            RecentCity item = new RecentCity(new CityInfo(null, null, null));

            item.id = c.getInt(c.getColumnIndex(COLUMN_ID));
            item.getCityInfo().setName(c.getString(c.getColumnIndex(COLUMN_CITY_NAME))); 
            item.getCityInfo().setCode(c.getString(c.getColumnIndex(COLUMN_CITY_CODE))); 
            item.getCityInfo().setState(c.getString(c.getColumnIndex(COLUMN_STATE_NAME)));

            c.close();
            return item;
        } else {
            c.close();
            return null;
        }
    }

    /**
     * Create a new entry in the DB.
     * 
     * @param city object to create.
     * @return The row id of the new entry, or -1 on failure.
     * @throws SQLException
     * @throws Exception
     */
    @Override
    public long insert(RecentCity city) throws SQLException, Exception
    {
        // A null city gives -1. Insert failures are logged and also give -1 rather than being
        // rethrown.
        long val = -1;
        if (city == null)
            return -1;
        try {
            ContentValues values = new ContentValues();
            // A RecentCity built without cityInfo throws NullPointerException here. city.id is not
            // stored, because city_id comes from AUTOINCREMENT.
            values.put(COLUMN_CITY_NAME, city.getCityInfo().getName());
            values.put(COLUMN_CITY_CODE, city.getCityInfo().getCode());
            values.put(COLUMN_STATE_NAME, city.getCityInfo().getState());
            val = db.insertOrThrow(TABLE_NAME, null, values);
            
            DebugLog.errorTagged(TAG4,"1 row inserted successfully into " + TABLE_NAME + " table :" );

            DebugLog.errorTagged(TAG4,"1 row inserted successfullyAtTime: "+COLUMN_TIME_STAMP);
        } catch (SQLiteConstraintException e) {
            DebugLog.infoTagged(TAG4, "Exception while processing Database(SQL insert command) : " + e);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG4, "Exception while processing Database(SQL insert command) : " + e);
        }
        return val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateById(RecentCity city, Intent id) throws SQLException, Exception {
        if (city == null)
            return -1;
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_ID, city.id);
            values.put(COLUMN_CITY_NAME, city.getCityInfo().getName());
            values.put(COLUMN_CITY_CODE, city.getCityInfo().getCode());
            values.put(COLUMN_STATE_NAME, city.getCityInfo().getState());

            int val = db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[]{String.valueOf(id)});
            DebugLog.errorTagged(TAG4,val + " row updated successfully into " + TABLE_NAME + " table :" );
            return val;
        } catch (Exception e) {
            DebugLog.infoTagged(TAG4, "Exception while processing Database (SQL update command) : " + e);
            throw e;
        }
    }

    /**
     * Update the row with the given city id.
     * 
     * @param city
     * @param clause id of the record to update.
     * @return The number of rows updated.
     * @throws SQLException
     * @throws Exception
     */
    public int updateByCityId(RecentCity city, int clause) throws SQLException, Exception {
        // A null city gives -1. A city whose cityInfo is null throws NullPointerException below.
        if (city == null)
            return -1;
        try {
            ContentValues values = new ContentValues();

            // city.id is written into city_id as well, so an id that differs from clause moves the
            // row to that id. If another row already has that id, the update throws
            // SQLiteConstraintException, which is rethrown.
            values.put(COLUMN_ID, city.id);
            values.put(COLUMN_CITY_NAME, city.getCityInfo().getName());
            values.put(COLUMN_CITY_CODE, city.getCityInfo().getCode());
            values.put(COLUMN_STATE_NAME, city.getCityInfo().getState());

            int val = db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[]{String.valueOf(clause)});
            DebugLog.errorTagged(TAG4,val + " row updated successfully into " + TABLE_NAME + " table :" );
            return val;
        } catch (Exception e) {
            DebugLog.infoTagged(TAG4, "Exception while processing Database (SQL update command) : " + e);
            throw e;
        }
    }
}
