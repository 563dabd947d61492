package com.zalritro.retrofitnetworking;

import com.zalritro.retrofitnetworking.errors.RequestError;

import org.json.JSONObject;

/**
 * What a caller of {@link RetrofitTask} hears back, on the main thread.
 */
public interface CallbackObject {

    /**
     * @param responseObject     the answer as the request's Retrofit interface declares it
     * @param requestObject      the request that was run
     * @param responseDataObject the answer's body as JSON (null when the body is no JSON object)
     */
    void onResponse(Object responseObject, Object requestObject, JSONObject responseDataObject);

    /**
     * The server refused the call.
     *
     * @param showError whether the request asks for failures to be shown to the user
     */
    void onError(RequestError requestError, boolean showError);

    /** No answer came (no connection, time-out) or the answer could not be read. */
    void onException();
}
