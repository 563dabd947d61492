/*
 * Runs a listener's four callbacks around an AsyncTask. onProcessStart runs before the work,
 * onProcessBackground runs on the worker thread, and then either onProcessComplete or, on cancel,
 * onProcessCancelled runs. The context and the listener are held only through WeakReferences, so
 * each callback is skipped once the listener is gone. Exceptions from the start, background and
 * complete callbacks are logged and not thrown.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;

import java.lang.ref.WeakReference;

public class GetLocalData extends AsyncTask<Void, Void, Void> {

    private WeakReference<OnLocalLoadHandlerListener> handler = null;
    private WeakReference<Context> mContext = null;
    private String message;

    /**
     * @param pContext Context
     * @param handler  Load handler
     */
    public GetLocalData(Context pContext, OnLocalLoadHandlerListener handler, String pMessage) {
        mContext = new WeakReference<Context>(pContext);
        this.handler = new WeakReference<OnLocalLoadHandlerListener>(handler);
        // A null message falls back to "Loading".
        this.message = pMessage == null ? "Loading" : pMessage;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        if (handler.get() != null) {
            handler.get().onProcessCancelled();
        }
    }

    @Override
    protected void onPreExecute() {
        try {
            super.onPreExecute();
            if (handler.get() != null) {
                handler.get().onProcessStart();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {

            if (handler.get() != null) {
                handler.get().onProcessBackground();
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // The task has no result; the listener carries any loaded data itself.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        try {
            if (handler.get() != null) {
                handler.get().onProcessComplete();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void execute() {
        // Calls the varargs AsyncTask.execute, which must be called on the main thread and only
        // once per instance.
        execute(new Void[0]);
    }

    public interface OnLocalLoadHandlerListener {
        void onProcessStart();

        void onProcessBackground();

        void onProcessComplete();

        void onProcessCancelled();
    }

}
