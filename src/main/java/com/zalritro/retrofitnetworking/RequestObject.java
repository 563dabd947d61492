package com.zalritro.retrofitnetworking;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import retrofit.Callback;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

/**
 * One cab call on Retrofit 1: a subclass builds its RestAdapter interface and starts the call in
 * {@link #execute(Callback)}; {@link RetrofitTask} runs it with the progress dialog and error
 * display this object asks for.
 */
public abstract class RequestObject {

    /** Starts the call; the answer goes to the given Retrofit callback. */
    public abstract void execute(Callback callback);

    /** Whether a progress dialog shows while the call runs (off unless a subclass asks). */
    public boolean isShowProgressDialog() {
        return false;
    }

    /** Whether a failed call is shown to the user (passed on to the callback's onError). */
    public boolean isShowExceptionDialog() {
        return true;
    }

    public String getProgressMessage() {
        return "Please wait...";
    }

    /** A JSON request body as Retrofit 1 sends it. */
    protected TypedInput getTypedInputFromJson(JSONObject json) {
        return new TypedByteArray("application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
