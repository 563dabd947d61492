/*
 * Background task that removes every row of the Analytics table. It uses the caller's database
 * helper when that helper is open, and otherwise borrows one from OpenHelperManager for the
 * duration of the delete.
 */
package com.zalritro.appcommons.analytics;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.zalritro.appcommons.domains.database.Analytics;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

/**
 * Task that deletes all
 * Analytics records
 * from DB.
 */
public class AnalyticsRecordDeleteTask extends CoroutinesAsyncTask<Void, Void, Boolean> {

    private Context context;

    private ORMDatabaseHelper databaseHelper;

    public AnalyticsRecordDeleteTask(Context context, ORMDatabaseHelper databaseHelper) {
        this.context = context;
        this.databaseHelper = databaseHelper;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Records whether this task borrowed the helper, so the finally block releases only a
        // helper it acquired and never the caller's.
        boolean acquiredHelper = false;
        if (databaseHelper == null || !databaseHelper.isOpen()) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
            acquiredHelper = true;
        }
        try {
            DeleteBuilder<Analytics, Integer> deleteBuilder = databaseHelper.getAnalyticsDao().deleteBuilder();
            // With no where clause the built statement matches all rows. Errors are only logged,
            // and the task returns true in either case.
            deleteBuilder.prepare();
            deleteBuilder.delete();

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            if (acquiredHelper) {
                OpenHelperManager.releaseHelper();
            }
        }
        return true;
    }

    /**
     * Nothing is reported back when the delete finishes.
     */
    @Override
    public void onPostExecute(Boolean aBoolean) {

    }


}
