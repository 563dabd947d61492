package com.zalritro.cars.task.stringrequest;

/**
 * Callback for a string request.
 * Results are delivered through a handler,
 * so callers other than an activity can receive them.
 * <br>
 * A failed request is reported through onException().
 */
public interface StringCallback {

    /**
     * <B>Call back method for string response.</b>
     *
     * @param stringResponse - the response body received as String.
     */
    void onResponse(final String stringResponse);
    /**
     * Called instead of onResponse when the request fails with an I/O error.
     */
    void onException();
}
