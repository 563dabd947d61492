/*
 * Stores one AppInfo record on a background thread. It builds the row from the six values given to
 * the constructor and inserts it through the AppInfo DAO. No listener is involved: onPostExecute
 * does nothing, so a caller cannot learn the outcome.
 */
package com.zalritro.base.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.AppInfo;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

public class StoreAppInfoTask extends CoroutinesAsyncTask<Void, Void, Boolean> {
    private Context context;
    private String  infoName;
    private String  infoValue;
    private String  infoType;
    private int     infoCode;
    private String  infoTitle;
    private String  infoSource;
    private ORMDatabaseHelper databaseHelper;

    public StoreAppInfoTask(Context context, String name, String value, String type, int infoCode, String title, String source, ORMDatabaseHelper databaseHelper){
        this.context = context;
        this.infoName = name;
        this.infoValue = value;
        this.infoType = type;
        this.infoCode = infoCode;
        this.infoTitle = title;
        this.infoSource = source;
        this.databaseHelper = databaseHelper;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Uses the helper from the constructor while it is open; if it is null or closed, it takes
        // one from OpenHelperManager for the context.
        if(databaseHelper == null || !databaseHelper.isOpen()) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }
        try {
            Dao<AppInfo, Integer> appInfoDao = databaseHelper.getAppInfoDao();
            // The constructor values go to AppInfo in this order: name, value, type, code, title,
            // source.
            appInfoDao.create(new AppInfo(infoName, infoValue, infoType, infoCode, infoTitle, infoSource));
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        // Returns true even when the insert throws, because the catch only logs the message.
        return true;
     }

    /**
     * Nothing happens on completion, so a failed insert shows up only in the debug log.
     */
    @Override
    public void onPostExecute(Boolean result) {
    }
}
