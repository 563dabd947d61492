package com.zalritro.appcommons.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;

/**
 * Task for clearing the content of a given table
 */
public class TableClearTask extends CoroutinesAsyncTask<Dao, Void, Boolean> {

    private Context context;
    private OnQueryCompleteListener listener;
    private int requestId;
    private String progressMessage = "";
    private boolean showProgress;

    /**
     * Constructor for this task class
     *
     * @param context  The context of the Activity from which it is called
     * @param listener The listener of the TableClearTask
     * @param id       The id of request
     */
    public TableClearTask(Context context, OnQueryCompleteListener listener, int id, boolean showProgressDialog) {
        this.listener = listener;
        this.context = context;
        this.requestId = id;
        this.showProgress = showProgressDialog;
    }

    /**
     * Constructor for this task class
     *
     * @param context         The context of the Activity from which it is called
     * @param listener        The listener of the TableClearTask
     * @param progressMessage The message to show in progress dialog
     * @param id              The id of request
     */
    public TableClearTask(Context context, OnQueryCompleteListener listener, String progressMessage, int id) {
        this.listener = listener;
        this.context = context;
        this.progressMessage = progressMessage;
        this.requestId = id;
        this.showProgress = true;
    }

    /**
     * At least one Dao is required; an empty array throws, which is caught and returns false. Only
     * the first Dao is checked and reopened when its connection is closed; the rest are used as
     * passed.
     */
    @Override
    public Boolean doInBackground(Dao... table) {

        OrmLiteSqliteOpenHelper sqLiteOpenHelper = null;
        try {
            DebugLog.errorTagged(TableClearTask.class.getSimpleName(),"Calling clear table");
            if(!table[0].getConnectionSource().isOpen(table[0].getTableName())) {
                sqLiteOpenHelper = OpenHelperManager.getHelper(context,ORMDatabaseHelper.class);
                table[0]=sqLiteOpenHelper.getDao(table[0].getDataClass());
            }
            TableUtils.clearTable(table[0].getConnectionSource(), table[0].getDataClass());
            if (table.length > 1) {
                int i = 1;
                // Tables are cleared one by one with no transaction, so a failure stops the loop
                // and leaves earlier tables already empty.
                while (i < table.length) {
                    TableUtils.clearTable(table[i].getConnectionSource(), table[i].getDataClass());
                    i++;
                }
            }
            return true;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            if (sqLiteOpenHelper != null) {
                OpenHelperManager.releaseHelper();
            }
        }
        return false;
    }


    @Override
    public void onPostExecute(Boolean success) {
        // Called even when no dialog was shown. The listener has no null check, so it must be
        // non-null.
        DialogHelper.hideDialog();
        if (success) {
            listener.onTaskSuccess(null, requestId);
        } else {
            // The literal string "NULL" is passed as the error message, not a null value.
            listener.onTaskError("NULL", requestId);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The message constructor always shows the dialog; the other one shows it with an empty
        // message.
        if (showProgress) {
            DialogHelper.showProgressDialog(context, progressMessage);
        }
    }
}
