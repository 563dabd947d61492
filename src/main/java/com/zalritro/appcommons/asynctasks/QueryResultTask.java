/*
 * Runs a single ORMLite query off the main thread and reports the rows to an
 * OnQueryCompleteListener tagged with requestCode. onPreExecute shows a progress dialog when
 * requested, or cancels the task if the context is already collected. doInBackground runs only the
 * first QueryBuilder passed in. onPostExecute hides the dialog and delivers either the list or a
 * location-not-found message; onCancelled only hides the dialog.
 */
package com.zalritro.appcommons.asynctasks;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.DialogHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import app.logging.DebugLog;

public class QueryResultTask extends CoroutinesAsyncTask<QueryBuilder<? extends Responsible, Integer>, Void, List<? extends Responsible>> {

    private String tag = getClass().getName();
    private String loadingMessage = "Loading...";
    private boolean showDialog = false;
    private OnQueryCompleteListener listener;
    private WeakReference<Context> contextRef;
    private int requestCode;


    /**
     * Uses the default "Loading..." message, and the dialog is shown only when showDialog is true.
     */
    public QueryResultTask(Context context, OnQueryCompleteListener listener, int requestCode, boolean showDialog) {
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
        this.requestCode = requestCode;
        this.showDialog = showDialog;
    }

    /**
     * Always shows the dialog, with the given message.
     */
    public QueryResultTask(Context context, OnQueryCompleteListener listener, String loadingMessage, int requestCode) {
        this.listener = listener;
        this.contextRef = new WeakReference<>(context);
        this.loadingMessage = loadingMessage;
        this.requestCode = requestCode;
        this.showDialog = true;
    }

    @Override
    public List<? extends Responsible> doInBackground(QueryBuilder<? extends Responsible, Integer>... queryBuilders) {
        try {
            if (isCancelled()) {
                return null;
            }
            // Any further query builders are ignored.
            final QueryBuilder qb = queryBuilders[0];
            return qb.query();
        } catch (Exception ex) {
            DebugLog.infoTagged(tag, ex.getMessage());
            return null;
        }
    }

    @Override
    public void onCancelled(List<? extends Responsible> list) {
        DialogHelper.hideProgressDialog();
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (contextRef.get() != null) {
            if(showDialog) {
                DialogHelper.showProgressDialog(contextRef.get(), loadingMessage);
            }
        } else {
            cancel(true);
        }
    }

    @Override
    public void onPostExecute(List<? extends Responsible> list) {
        // With the context gone, neither listener method is called.
        if (contextRef.get()==null) {
            return;
        }
        DialogHelper.hideProgressDialog();
        // The raw List cast lets the wildcard-typed result be passed to onTaskSuccess.
        if (list != null)
            listener.onTaskSuccess((List) list, requestCode);
        else
            listener.onTaskError(contextRef.get().getString(R.string.location_notfound_error_message), requestCode);
    }
}
