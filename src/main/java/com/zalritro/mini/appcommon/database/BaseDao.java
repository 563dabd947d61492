package com.zalritro.mini.appcommon.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.logging.DebugLog;

/**
 * Base for the table DAOs. The database handle, the helper and openCount are static, so every DAO
 * instance shares one connection. The count is the number of open() calls not yet matched by
 * release(), summed over all instances.
 */
public abstract class BaseDao<T, PK> {

    public static SQLiteDatabase db = null;
    public static final String TAG = "com.zalritro.mini.appcommon.database.a";
    public static LiteDatabaseHelper dbHelper = null;
    /**
     * Raised by open(), lowered by release() and set back to 0 by closeAll().
     */
    private static int openCount = 0;

    private Context context = null;
    protected String tableName = null;

    public BaseDao(Context context) {
        this.context = context;
    }

    /**
     * Delete a row by a given id.
     *
     * @param id
     *            id of the row to delete.
     * @return The number of rows deleted.
     */
    public abstract int deleteById(PK id) throws SQLException, Exception;

    /**
     * Delete rows by a given clause.
     *
     * @param clause
     *            SQL where clause selecting the rows to delete.
     * @return The number of rows deleted.
     */
    public int deleteWhere(String clause) throws SQLException, Exception {
        return 0;
    }

    public abstract T findById(PK id) throws SQLException, Exception;

    /**
     * Find one item matching the given clause.
     *
     * @param clause
     *            SQL clause used to select the data.
     * @return The matching <code>T</code> item, or null.
     */
    public T findWhere(String clause) throws SQLException, Exception {
        return null;
    }

    /**
     * Create a new entry in the DB.
     *
     * @param object
     *            Entity to create.
     * @return The row id of the new entry.
     */
    public abstract long insert(T object) throws SQLException, Exception;

    /**
     * Close all databases.
     */
    public static synchronized void closeAll() {
        // Reset first, so the next open() builds a new helper and database instead of counting on
        // the closed ones.
        openCount = 0;
        if (db != null) {
            db.close();
            db = null;
        }
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    /**
     * Releases one {@link #open()}; the database is closed when no user is left.
     */
    public void release() {
        synchronized (BaseDao.class) {
            // Opens dropped by closeAll() have nothing left to release.
            if (openCount <= 0) {
                return;
            }
            openCount--;
            // Closing keeps both references set. The next open() finds the closed handle through
            // isOpen() and reopens it through the same helper.
            if (openCount == 0) {
                db.close();
                dbHelper.close();
            }
        }
    }

    /**
     * Open the database for reading and/or writing.
     *
     * @return This instance.
     */
    public BaseDao<T, PK> open() throws SQLException {
        synchronized (BaseDao.class) {
            try {
                // Only the first user creates the helper and opens the database. Later callers only
                // raise the count.
                if (openCount == 0) {
                    if (dbHelper == null) {
                        dbHelper = new LiteDatabaseHelper(context);
                    }
                    // A handle closed by release() is still non-null, so isOpen() decides whether to
                    // reopen it.
                    if (db == null || !db.isOpen()) {
                        db = dbHelper.getWritableDatabase();
                    }
                }
            }
            catch (SQLException sql) {
                DebugLog.infoTagged(TAG, "Exception while processing Database : " + sql);
                throw sql;
            }

            // Counted only after a successful open. A rethrown SQLException leaves the count
            // unchanged.
            openCount++;
        }

        return this;
    }

    /**
     * Update a row by its id.
     *
     * @param object
     *            Entity to update.
     * @param id
     *            id of the row to update.
     * @return The number of rows updated.
     */

    public abstract int updateById(T object, PK id) throws SQLException, Exception;

    /**
     * Update a row.
     *
     * @param object
     *            Entity to update.
     * @param clause
     *            Value identifying the record.
     * @return The number of rows updated.
     */

    public int updateWhere(T object, String clause) throws SQLException, Exception {
        return 0;
    }
}
