/*
 * Abstract base for network tasks. It holds the callback, request code, request object and tag set
 * through setters, and wraps execution with an optional blocking progress dialog. onPreExecute
 * creates and shows the dialog when the request asks for one and has an activity. onPostExecute
 * dismisses that same dialog, so the two must be called in that order on the same instance.
 * execute does nothing here and is left to subclasses to override.
 */
package com.zalritro.commonnetworking.commons;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.zalritro.commonnetworking.commons.enums.RequestCodes;

import java.net.HttpURLConnection;

import app.logging.DebugLog;

public abstract class Task implements TaskImpl {

    /**
     * Package-private, so classes in this package can read it directly as well as through the
     * getter.
     */
    CallbackObject mCallbackObject;
    private RequestCodes requestCode;

    private RequestObject mRequestObj;
    private ProgressDialog progressDialog;
    private String progressTitle;
    private String tag;

    public CallbackObject getCallbackObject() {
        return mCallbackObject;
    }

    public RequestCodes getRequestCode() {
        return requestCode;
    }

    public RequestObject getRequestObj() {
        return mRequestObj;
    }

    public String getTag() {
        return tag;
    }

    /**
     * True only for 200 through 299: 204 passes, while 199 and 300 fail.
     */
    protected boolean isSuccessCall(int httpStatusCode) {
        return (!(httpStatusCode < HttpURLConnection.HTTP_OK || httpStatusCode >= HttpURLConnection.HTTP_MULT_CHOICE));
    }

    @Override
    public void setCallbackObject(CallbackObject callbackObj) {
        mCallbackObject = callbackObj;
    }

    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void setRequestObj(RequestObject requestObj) {
        mRequestObj = requestObj;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void execute() {

    }

    /**
     * Any exception, including one from a null request object, is swallowed, so cleanup never
     * throws.
     */
    protected void onPostExecute() {
        try {
            if (getRequestObj().isShowProgressDialog() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            //ignored
        }
    }

    protected void onPreExecute() {
        try {
            // Without an activity there is nothing to attach the dialog to, so none is shown.
            if (getRequestObj().isShowProgressDialog() && getRequestObj().getActivity() != null) {
                progressDialog = new ProgressDialog(getRequestObj().getActivity(),
                        AlertDialog.THEME_HOLO_LIGHT);
                if (getRequestObj().getProgressTitle() != null) {
                    progressDialog.setTitle(getRequestObj().getProgressTitle());
                }
                progressDialog.setMessage(getRequestObj().getProgressMessage());
                // Not cancelable, so the user cannot dismiss it; it stays until onPostExecute
                // runs.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception ex) {
            //ignored
        }
    }

    /**
     * Prefixes the message with this task's toString so that entries from different tasks can be
     * told apart.
     */
    private void log(String msg, String tag) {
        DebugLog.debugTagged(this + " " + msg, tag);
    }

}
