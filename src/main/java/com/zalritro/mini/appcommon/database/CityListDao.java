package com.zalritro.mini.appcommon.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Object representing database table cityList and its contained data for communicating with other
 * parts of code easily.It extends the BaseDao to give support to database operations.
 * 
 * 
 */
public class CityListDao extends BaseDao<City, Integer> {

    public static final String COLUMN_ID                = "city_id";
    public static final String COLUMN_CITY_NAME         = "city_name_en";
    public static final String TAG2                     = "com.zalritro.mini.appcommon.database.d";
    public static final String TABLE_NAME               = "city_list";
    /**
     * COLLATE NOCASE makes name comparisons and ordering ignore case. AUTOINCREMENT keeps SQLite
     * from reusing the ids of deleted rows.
     */
    public static final String CREATE_TABLE_SQL =
  "CREATE TABLE " + TABLE_NAME + " ("
  + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
  + COLUMN_CITY_NAME + " TEXT COLLATE NOCASE "
  + " )";
    
    /**
     * Constructor for class creates an object from the super class and sets the value of
     * {@code table_name} to "city_list".
     * 
     * @param context The context passed to super constructor.
     */
    public CityListDao(Context context) {
        super(context);
        // Every method here works on the shared static db from BaseDao without opening it, so
        // open() must be called first and release() afterwards.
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
            // The clause is passed as raw SQL with no arguments to bind. A null clause deletes
            // every row.
            val = db.delete(TABLE_NAME, clause, null);
            if (val <= 0 && (clause != null && clause.length() > 0 || val != 0))
                return -1;
            DebugLog.errorTagged(TAG2,val + " row deleted successfully into " + TABLE_NAME + " table :" );
        }catch (Exception e) {
            DebugLog.infoTagged(TAG2, "Exception while processing Database(SQL delete command) : " + e);
            throw e;
        }
        return val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int deleteById(Integer id) throws SQLException, Exception {
        return 0;
    }

    /**
     * Returns the cities matching the clause, or null if there are none.
     */
    public List<City> findAll(String clause, String orderBy) throws Exception {
        Cursor c = null;
        try {
            // distinct is true, but city_id is unique, so every matching row still comes back. A
            // null clause selects all rows, and a null orderBy leaves the order to SQLite.
            c = db.query(true, TABLE_NAME, null, clause, null, null, null, orderBy, null);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG2, "Exception while processing Database(SQL select all) : " + e);
            throw e;
        }

        if (null == c)
            return null;
        else
        DebugLog.debugTagged("DB_LOGS","Cursor Size: "+c.getCount());

            // An empty result gives null, not an empty list, so callers must check for null.
            if (c.moveToNext()) {
                List<City> items = new ArrayList<City>();
                do {
                    City item = new City();
                    item.id = c.getInt(c.getColumnIndex(COLUMN_ID));
                    item.name = c.getString(c.getColumnIndex(COLUMN_CITY_NAME));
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
     * Returns only the city names matching the clause, in orderBy order, or null if none match.
     * Names may repeat, since distinct applies to whole rows including city_id.
     */
    public List<String> findAllNames(String clause, String orderBy) throws Exception {
        Cursor c = null;
        try {
            c = db.query(true, TABLE_NAME, null, clause, null, null, null, orderBy, null);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG2, "Exception while processing Database(SQL select all) : " + e);
            throw e;
        }

        if (null == c)
            return null;
        else
            if (c.moveToNext()) {
                List<String> items = new ArrayList<String>();
                do {
                    items.add(c.getString(c.getColumnIndex(COLUMN_CITY_NAME)));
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
    public City findById(Integer id) throws SQLException, Exception {
        return null;
    }

    /**
     * Returns the first city matching the clause, or null if there is none.
     */
    public City findOne(String clause, String orderBy) throws Exception {
        Cursor c = null;
        try {
            c = db.query(true, TABLE_NAME, null, clause, null, null, null, orderBy, null);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG2, "Exception while processing Database(SQL style condition) : " + e);
            throw e;
        }
        if (c == null)
            return null;
        else if (c.moveToFirst()) {
            // Only the first row is read, so orderBy decides which city comes back when several
            // match.
            City item = new City();
            item.id = c.getInt(c.getColumnIndex(COLUMN_ID));
            item.name = c.getString(c.getColumnIndex(COLUMN_CITY_NAME));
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
     * @param city
     *            City to create.
     * @return The row id of the new entry, or -1 on failure.
     * @throws Exception
     */
    @Override
    public long insert(City city) throws Exception {
        // Failures, including constraint violations, are logged and not rethrown. The caller then
        // gets the -1 still held in val.
        long val = -1;
        if (city == null)
            return -1;
        try {
            ContentValues values = new ContentValues();
            // Only the name is written. city_id comes from AUTOINCREMENT, and city.id is ignored
            // here.
            values.put(COLUMN_CITY_NAME, city.name);
            val = db.insertOrThrow(TABLE_NAME, null, values);
        } catch (SQLiteConstraintException e) {
            DebugLog.infoTagged(TAG2, "Exception while processing Database(SQL insert command) : " + e);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG2, "Exception while processing Database(SQL insert command) : " + e);
        }
        return val;
    }

    /*
     * Deletes all rows of the city list table.
     */
    public void clearAll(){
        // A plain DELETE does not reset the AUTOINCREMENT counter, so ids of new rows continue
        // after the highest one ever used.
        db.execSQL("delete from "+TABLE_NAME);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateWhere(City city, String clause) throws Exception {
        if (city == null)
            return -1;
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_ID, city.id);
            values.put(COLUMN_CITY_NAME, city.name);
            // Here the clause is not SQL. It is the city_id value of the row to change, bound as
            // an argument. city.id is written as well, so the row can take a new id.
            int val = db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[]{String.valueOf(clause)});
            DebugLog.errorTagged(TAG2,val + " row updated successfully into " + TABLE_NAME + " table :" );
            return val;
        } catch (Exception e) {
            DebugLog.infoTagged(TAG2, "Exception while processing Database (SQL update command) : " + e);
            throw e;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateById(City object, Integer id) throws SQLException, Exception {
        return 0;
    }

}
