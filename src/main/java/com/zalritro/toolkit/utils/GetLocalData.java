/*
 * Runs a listener's four callbacks around an AsyncTask: start on the UI thread, the work on a
 * background thread, then either complete or cancelled. The context and the listener are both held
 * weakly, so a listener that has been collected simply receives nothing. Exceptions from the
 * callbacks are printed, and one thrown from the background step also cancels the task.
 */
package com.zalritro.toolkit.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class GetLocalData extends AsyncTask<Void, Void, Void> {
	private WeakReference<Context> mContext;
	private WeakReference<OnLocalLoadHandlerListener> handler;
	private String message;
	

    // constructor
    public GetLocalData(Context context, final OnLocalLoadHandlerListener handler, final String mess) {
        this.mContext = new WeakReference<Context>(context);
        this.handler = new WeakReference<OnLocalLoadHandlerListener>(handler);
        this.message = mess == null ? "Loading" : mess;
    }

    public void execute() {
        // Passes an empty array to the varargs execute, so callers need not supply Void arguments.
        this.execute(new Void[0]);
    }

    @Override
    protected void onPreExecute() {
        try {
            super.onPreExecute();
            if (handler != null && handler.get() != null) {
                handler.get().onProcessStart();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Void doInBackground(final Void... params) {

        try {
            if (handler != null && handler.get() != null) {
                handler.get().onProcessBackground();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After cancel, AsyncTask delivers onCancelled instead of onPostExecute, so the
            // listener gets onProcessCancelled rather than onProcessComplete.
            cancel(false);
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (handler != null && handler.get() != null) {
            handler.get().onProcessCancelled();
        }
    }

    @Override
    protected void onPostExecute(final Void param) {
        try {
            if (handler != null && handler.get() != null) {
                handler.get().onProcessComplete();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnLocalLoadHandlerListener {
        void onProcessStart();

        void onProcessBackground();

        void onProcessCancelled();

        void onProcessComplete();

    }
}
