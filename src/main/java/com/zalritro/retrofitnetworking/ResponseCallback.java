package com.zalritro.retrofitnetworking;

/**
 * What a caller of {@link TextRequest} hears back, on the main thread.
 */
public interface ResponseCallback {

    void onResponse(String response);

    /** The text could not be fetched (no connection, or the server answered with an error). */
    void onException();
}
