/*
 * Takes an activity, a request and a callback through setters, then execute starts the request
 * with one Retrofit callback. On both success and failure it first closes any progress dialog it
 * opened and then reaches the CallbackObject: a success comes with the body parsed as JSON, an
 * HTTP failure comes as a RequestError with the request's show flag, and every other failure kind
 * goes to onException. Only the request object is required, and the setters must run before
 * execute; with no callback set, the answer is dropped.
 */
package com.zalritro.retrofitnetworking;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.retrofitnetworking.errors.RequestError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Runs one {@link RequestObject}: shows the progress dialog the request asks for on the given
 * activity, then hands the answer to the callback (Retrofit 1 delivers it on the main thread).
 */
public class RetrofitTask {

    private FragmentActivity activity;
    private RequestObject requestObject;
    private CallbackObject callbackObject;
    /**
     * Non-null only between showProgress opening a dialog and hideProgress closing it.
     */
    private ProgressDialog progressDialog;

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setRequestObject(RequestObject requestObject) {
        this.requestObject = requestObject;
    }

    public void setCallback(CallbackObject callbackObject) {
        this.callbackObject = callbackObject;
    }

    /**
     * Throws IllegalStateException when no request was set; showProgress runs before the request
     * starts, so the dialog is up while the call is in flight.
     */
    public void execute() {
        if (requestObject == null) {
            throw new IllegalStateException("RetrofitTask needs a request object");
        }
        showProgress();
        requestObject.execute(new Callback<Object>() {
            @Override
            public void success(Object responseObject, Response response) {
                // The dialog is closed on both paths before any callback runs, so it never
                // outlives the call, even when no callback is set.
                hideProgress();
                if (callbackObject != null) {
                    callbackObject.onResponse(responseObject, requestObject, jsonOf(response));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideProgress();
                if (callbackObject == null) {
                    return;
                }
                // Kind HTTP means the server answered with an error status; NETWORK, CONVERSION
                // and UNEXPECTED failures go to onException and carry no show flag.
                if (error.getKind() == RetrofitError.Kind.HTTP) {
                    callbackObject.onError(RequestError.from(error), requestObject.isShowExceptionDialog());
                } else {
                    callbackObject.onException();
                }
            }
        });
    }

    /**
     * Only a TypedByteArray body can be read again here; a missing response, any other body type,
     * or text that is no JSON object (a JSON array, say) gives null rather than an exception.
     */
    private static JSONObject jsonOf(Response response) {
        if (response == null) {
            return null;
        }
        if (!(response.getBody() instanceof TypedByteArray)) {
            return null;
        }
        try {
            return new JSONObject(new String(((TypedByteArray) response.getBody()).getBytes(), StandardCharsets.UTF_8));
        } catch (JSONException notAnObject) {
            return null;
        }
    }

    private void showProgress() {
        // Skipped when the request does not ask for it, when no activity was set, or when the
        // activity is finishing, so no window is opened on a closing screen.
        if (requestObject.isShowProgressDialog() && activity != null && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(requestObject.getProgressMessage());
            // Not cancelable, so back does not close it; only the answer does.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
