/*
 * Posts to the path getSSRUrl builds for an ssr id to get a fare for a seat count and a pass, and
 * maps the reply to FareResponse. The progress-dialog flag is left to the base class.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.task.response.FareResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFareRequestObject extends ShuttleCommonRequestObject {

    private final String ssrId;
    private final int seats;
    private final String passId;

    public UpdateFareRequestObject(FragmentActivity activity, String ssrId, int seats, String passId, String tag) {
        super(activity, tag);
        this.ssrId = ssrId;
        this.seats = seats;
        this.passId = passId;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // The seat count and pass travel as query parameters, not in the body. For example, seats
        // 2 with pass p1 gives the entries seats=2 and pass_id=p1. A null passId is still stored
        // in the map.
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("seats", seats);
        queryParams.put("pass_id", passId);
        return queryParams;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {
        // An empty JSON object is sent as the POST body, because all inputs travel in the path and
        // the query string.
        return new JSONObject();
    }

    @Override
    public String getEndUrl() {
        return getSSRUrl(ssrId);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return FareResponse.class;
    }
}
