/*
 * Opens and versions the SQLite database that stores ActivityItem, CategoryItem and
 * RecentSearchItem rows through ORMLite, and hands out one DAO per table. getHelper keeps a single
 * shared instance, and each DAO getter creates its DAO on first call and caches it in a field.
 * onCreate builds all three tables. onUpgrade drops them, rebuilds them through onCreate and then
 * adds a tags column to ActivityItem, so any version change discards every stored row. SQL errors
 * in these paths are logged, not thrown.
 */
package com.zalritro.activities.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalritro.activities.R;
import com.zalritro.activities.SRP.ActivityItem;
import com.zalritro.activities.SRP.CategoryItem;
import com.zalritro.activities.SSP.RecentSearchItem;

import java.sql.SQLException;

import app.logging.DebugLog;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	// name of the database file
	private static final String DATABASE_NAME = "yatra_activity.db";
	// any time you make changes to your database objects, you may have to
	// increase the database version

	private static final int DATABASE_VERSION = 10;
	public static final int MAX_RECENT_SEARCH_ENTRIES = 5;

	private Context context;

	/**
	 * Shared instance created by the first getHelper call; the Context given then is the one kept,
	 * and contexts passed later are ignored.
	 */
	private static DatabaseHelper helper;

	// the DAO objects used to access the tables
	private Dao<ActivityItem, Integer> activityDao;
	private Dao<RecentSearchItem, Integer> recentSearchDao;
	private Dao<CategoryItem, Integer> activityCategoryDao;

	/**
	 * Initialise role for open database helper.
	 *
	 * @param context
	 *            : application context
	 */
	public DatabaseHelper(Context context) {
		// R.raw.ormlite_config supplies precomputed table configuration, so ORMLite need not
		// inspect the entity classes at runtime.
		super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
		this.context = context;
	}

	/**
	 * synchronized so two threads calling at once cannot each build a helper.
	 */
	public static synchronized DatabaseHelper getHelper(Context context) {
		if (helper == null) {
			helper = new DatabaseHelper(context);
		}

		return helper;
	}

	/**
	 * Empties the activity and category tables but keeps recent searches; a failure is only
	 * logged.
	 */
	public void clearActivityTable() {
		try {
			TableUtils.clearTable(connectionSource, ActivityItem.class);
			TableUtils.clearTable(connectionSource, CategoryItem.class);
		} catch (SQLException e) {
			DebugLog.error(e.getMessage());
		}
	}

	@Override
	public void close() {
		super.close();
		// Only the activity DAO is dropped here; the category and recent-search DAOs stay cached.
		activityDao = null;
	}

	/**
	 * Returns the activity category Dao, creating it on first use.
	 *
	 */
	public Dao<CategoryItem, Integer> getActivityCategoryDao() throws SQLException {
		if (activityCategoryDao == null) {
			activityCategoryDao = getDao(CategoryItem.class);
		}
		return activityCategoryDao;
	}

	/**
	 * Returns the activity Dao, creating it on first use.
	 *
	 */
	public Dao<ActivityItem, Integer> getActivityDao() throws SQLException {
		if (activityDao == null) {
			activityDao = getDao(ActivityItem.class);
		}
		return activityDao;
	}

	/**
	 * Returns the recent search Dao, creating it on first use.
	 *
	 */
	public Dao<RecentSearchItem, Integer> getRecentSearchDao() throws SQLException {
		if (recentSearchDao == null) {
			recentSearchDao = getDao(RecentSearchItem.class);
		}
		return recentSearchDao;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, ActivityItem.class);
			TableUtils.createTable(connectionSource, CategoryItem.class);
			TableUtils.createTable(connectionSource, RecentSearchItem.class);
		} catch (SQLException e) {
			DebugLog.debug(DatabaseHelper.class.getName() + "Unable to create datbases" + e);
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			TableUtils.dropTable(connectionSource, ActivityItem.class, true);
			TableUtils.dropTable(connectionSource, CategoryItem.class, true);
			TableUtils.dropTable(connectionSource, RecentSearchItem.class, true);
			// onCreate recreates all three tables before the column is added, so the ALTER runs
			// against a freshly created, empty ActivityItem table.
			onCreate(db, connectionSource);
			DatabaseHelper.getHelper(context).getActivityDao().executeRaw("ALTER TABLE `ActivityItem` ADD COLUMN tags SERIALIZABLE;");
		} catch (SQLException e) {
			DebugLog.debug(DatabaseHelper.class.getName() + "Unable to upgrade database from version " + oldVersion + " to new " + newVersion + e);
		}
	}
}
