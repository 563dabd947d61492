/*
 * Posts a rating for a shuttle ride to that ride's resource path and maps the reply to
 * ShuttleRide, showing a progress dialog.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingRequestObject extends ShuttleCommonRequestObject{

    private final String shuttleRideId;
    private final int rating;

    public RatingRequestObject(FragmentActivity activity, String shuttleRideId, int rating, String tag){
        super(activity, tag);
        this.shuttleRideId = shuttleRideId;
        this.rating = rating;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {
        JSONObject requestBody = new JSONObject();
        // The int goes out unchanged under "rate". No range check happens here, so a value such as
        // 0 or -1 is sent as is.
        requestBody.put("rate", rating);
        return requestBody;
    }

    @Override
    public String getEndUrl() {
        // Targets the same path that ShuttleRideByIdRequestObject reads with GET; here the POST
        // method and the body are what carry the rating.
        return getShuttleRideUrl(shuttleRideId);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return ShuttleRide.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }
}
