/*
 * Posts a route suggestion built from a ShuttleRide's start place, end place, start time and
 * return time, and maps the reply to OrderResponse, showing a progress dialog. The ride is read
 * each time getRequestBody runs, so changes made to that same ride object after construction are
 * included.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.task.p2presponse.OrderResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestRouteRequestObject extends ShuttleCommonRequestObject{

    private ShuttleRide shuttleRide;

    public SuggestRouteRequestObject(FragmentActivity activity, ShuttleRide shuttleRide, String tag){
        super(activity, tag);
        this.shuttleRide = shuttleRide;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {
        JSONObject requestBody = new JSONObject();

        // Both places must be set on the ride, since a null GTLocation throws NullPointerException
        // here. A JSONException from put is thrown to the caller rather than caught. Each location
        // object carries only an address and a source.
        GTLocation startPlace = shuttleRide.getStartPlace();
        JSONObject startLocation = new JSONObject();
        startLocation.put("address", startPlace.getAddress());
        startLocation.put("source", startPlace.getSource());
        requestBody.put("start",startLocation);

        GTLocation endPlace = shuttleRide.getEndPlace();
        JSONObject endLocation = new JSONObject();
        endLocation.put("address", endPlace.getAddress());
        endLocation.put("source", endPlace.getSource());
        requestBody.put("end",endLocation);

        // The times go out in whatever form the ride's getters return; no conversion happens here.
        requestBody.put("start_time",shuttleRide.getStartTime());
        requestBody.put("return_time",shuttleRide.getReturnTime());


        return requestBody;
    }

    @Override
    public String getEndUrl() {
        return "/yshuttle/api/v1/routes/suggest";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return OrderResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }
}
