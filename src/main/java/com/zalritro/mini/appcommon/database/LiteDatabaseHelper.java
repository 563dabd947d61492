package com.zalritro.mini.appcommon.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.logging.DebugLog;

/**
 * SQLiteOpenHelper to create City database
 * 
 *
 */
public class LiteDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade drop and recreate every table, which loses all stored rows.
     */
    private static final int DB_VERSION = 2;
    private static final String DB_NAME = "yatra_lite";
    private static LiteDatabaseHelper instance;
    private final Context context;

    /**
     * Creates a helper which will provide access to an underlying SQLite
     * database file which is managed internally by Android.
     * 
     * @param context to use for locating paths to the the database.
     */
    public LiteDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context.getApplicationContext();
    }
    
    
    /**
     * Creates tables according to DAO's CREATE_TABLE_SQL queries
     * and creates Index on specified column.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CityListDao.CREATE_TABLE_SQL);
        db.execSQL("CREATE INDEX city_name_index ON "+ CityListDao.TABLE_NAME + "(" + CityListDao.COLUMN_CITY_NAME +");");
        db.execSQL("CREATE TABLE city_list_train (city_id INTEGER PRIMARY KEY AUTOINCREMENT, city_code_en TEXT COLLATE NOCASE, city_name_en TEXT COLLATE NOCASE, city_location_name_en TEXT COLLATE NOCASE, city_relevance_number_en INTEGER, city_group_code_en TEXT COLLATE NOCASE  )");
        // Despite its name, this index covers city_code_en.
        db.execSQL("CREATE INDEX city_name_index_train ON city_list_train(city_code_en);");
        // The station names the train results look up by code (TrainCityDao), shipped with the app.
        try (BufferedReader stations = new BufferedReader(new InputStreamReader(context.getAssets().open("train_stations.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = stations.readLine()) != null; ) {
                db.execSQL("INSERT INTO city_list_train (city_code_en, city_name_en, city_location_name_en, city_group_code_en) VALUES (?, ?, ?, ?)",
                        line.split(",", 4));
            }
        } catch (IOException e) {
            DebugLog.error("train stations: " + e);
        }
        db.execSQL(CityRecentSearchDao.CREATE_TABLE_SQL);
        // Same columns as city_recent_search, created from literal SQL rather than from a DAO
        // constant.
        db.execSQL("CREATE TABLE station_recent_search (city_id INTEGER PRIMARY KEY AUTOINCREMENT, city_name_en TEXT COLLATE NOCASE, city_code_en TEXT COLLATE NOCASE, state_name_en TEXT COLLATE NOCASE  )");
        db.execSQL(RecentTrainsDao.CREATE_TABLE_SQL);
    }

    /**
     * Drops all tables and creates them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Every table is dropped whatever oldVersion is, so any upgrade clears all recent
        // searches.
        db.execSQL("DROP TABLE IF EXISTS " + CityListDao.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CityRecentSearchDao.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS station_recent_search");
        db.execSQL("DROP TABLE IF EXISTS city_list_train");
        db.execSQL("DROP TABLE IF EXISTS " + RecentTrainsDao.TABLE_NAME);
        // The drops above must cover every table onCreate makes. Otherwise CREATE TABLE fails on a
        // table that already exists.
        onCreate(db);
    }
}
