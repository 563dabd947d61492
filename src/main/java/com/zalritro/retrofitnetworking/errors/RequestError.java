package com.zalritro.retrofitnetworking.errors;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

/**
 * A failed cab call as the server described it: the HTTP status and, from the error body
 * {"status", "code", "message", "payload"}, the error code, the message to show and the payload
 * (which may carry a "dialog_info" to show instead of the plain message).
 */
public class RequestError {

    /** Error code of a promo booking that was cancelled before it could be used. */
    public static final String EARNED_BOOKING_CANCELLED = "earned_booking_cancelled";

    static final String DEFAULT_MESSAGE = "Something went wrong. Please try again.";

    private final int status;
    private final String code;
    private final String message;
    private final JSONObject payload;

    public RequestError(int status, String code, String message, JSONObject payload) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.payload = payload;
    }

    /**
     * Reads the error from the failed call's answer. A body that is no JSON object (or carries no
     * "message") leaves the code empty and gives the HTTP reason or a plain message.
     */
    public static RequestError from(RetrofitError retrofitError) {
        Response response = retrofitError.getResponse();
        if (response == null) {
            return new RequestError(0, null, DEFAULT_MESSAGE, null);
        }
        int status = response.getStatus();
        String fallback = response.getReason() != null && !response.getReason().isEmpty()
                ? response.getReason() : DEFAULT_MESSAGE;
        String body = bodyOf(response.getBody());
        if (body != null) {
            try {
                JSONObject json = new JSONObject(body);
                return new RequestError(json.optInt("status", status),
                        json.has("code") ? json.optString("code") : null,
                        json.optString("message", fallback),
                        json.optJSONObject("payload"));
            } catch (JSONException notJson) {
                // plain-text answer: keep the status, show the fallback
            }
        }
        return new RequestError(status, null, fallback, null);
    }

    static String bodyOf(TypedInput body) {
        if (body instanceof TypedByteArray) {
            return new String(((TypedByteArray) body).getBytes(), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** HTTP status (0 when no answer came). */
    public int getStatus() {
        return status;
    }

    /** The server's error code, e.g. "vendor_fare_not_available"; null when it sent none. */
    public String getCode() {
        return code;
    }

    /** The message to show the user. */
    public String getMessage() {
        return message;
    }

    public JSONObject getPayload() {
        return payload;
    }

    /** The payload's "dialog_info" object, null when there is none. */
    public JSONObject getDialogInfoObject() {
        return payload != null ? payload.optJSONObject("dialog_info") : null;
    }
}
