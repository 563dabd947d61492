/*
 * Posts a scanned code to a booking's check_in sub-path and maps the reply to Checkin, without
 * asking for a progress dialog.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.Checkin;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckinRequestObject extends ShuttleCommonRequestObject {

    private final String bookingId;
    private final String scanResult;

    public CheckinRequestObject(FragmentActivity activity, String bookingId,
                                String scanResult, String tag) {
        super(activity, tag);
        this.bookingId = bookingId;
        this.scanResult = scanResult;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {
        // The body carries only the scanned text, under "code"; the booking is identified by the
        // path, not the body.
        JSONObject requestBody = new JSONObject();
        requestBody.put("code", scanResult);
        return requestBody;
    }

    @Override
    public String getEndUrl() {
        // Appends /check_in to the path getBookingUrl builds for this booking, which is the same
        // booking path BookingByIdRequestObject reads.
        return getBookingUrl(bookingId) + "/check_in";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return Checkin.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return false;
    }
}
