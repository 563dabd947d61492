/*
 * Fetches a URL with OkHttp as a plain string and reports the outcome to a StringCallback. Results
 * are posted back through a Handler bound to the thread that built the task. execute() first shows
 * an optional progress dialog, then queues the call. Either the response or the failure path posts
 * one callback and then dismisses the dialog. setActivity and setShowProgressDialog must be called
 * before execute() for the dialog to appear.
 */
package com.zalritro.cars.task.stringrequest;

import android.app.ProgressDialog;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import app.logging.DebugLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StringRequestTask {

    /**
     * Used only to host the progress dialog; it may stay null.
     */
    private FragmentActivity activity;

    /**
     * Defaults to false, so no dialog is shown unless it is enabled.
     */
    private boolean showProgressDialog;

    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog progressDialog;

    /** String url that should be executed **/
    private final String url;

    /** Callback notified with the response or the failure **/
    private final StringCallback stringCallback;

    /** Handler of the thread that created this task **/
    private Handler handler = new Handler();

    /**
     * Initialize Http String request
     * that should be done.
     *
     * @param url - Target URL to be executes
     * @param stringCallback - listener to get response for the request url
     */
    public StringRequestTask(final String url, final StringCallback stringCallback) {
        this.url = url;
        this.stringCallback = stringCallback;
    }



    /**
     * Returns at once. The response or failure arrives later on an OkHttp worker thread.
     */
    public void execute() {

        onPreExecute();
        // A new client is built for each call.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try {
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (stringCallback != null) {
                        // Moves the callback onto the Handler's thread, since onFailure runs on an
                        // OkHttp worker thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                stringCallback.onException();
                            }
                        });
                    }
                    // Runs on the worker thread rather than through the handler; any exception is
                    // swallowed inside onPostExecute.
                    onPostExecute();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String responseString;
                    try {
                        // Reads the whole body into memory.
                        responseString = response.body().string();
                    } catch (IOException e) {
                        // Routes a body read failure through onFailure, so the caller gets
                        // onException and the dialog is dismissed. The return that follows keeps
                        // the success path from also running.
                        onFailure(call, e);
                        return;
                    }
                    if (stringCallback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                stringCallback.onResponse(responseString);
                            }
                        });

                    }
                    onPostExecute();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or queuing the call and only logs their
            // message; the callback is not notified.
            DebugLog.error(e.getMessage());
        }
    }

    protected void onPostExecute() {
        try {
            if (isShowProgressDialog()) {
                // Dismisses only a dialog that exists and is still showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }


    protected void onPreExecute() {
        try {
            // Needs both the flag and an activity; either one missing skips the dialog.
            if (isShowProgressDialog() && getActivity() != null) {
                progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage("Please wait..");
                // Non-cancelable, so the user cannot dismiss the dialog before the request
                // finishes.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

        } catch (Exception ignored) {}
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }
}
