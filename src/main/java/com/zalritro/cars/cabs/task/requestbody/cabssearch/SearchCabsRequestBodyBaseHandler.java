/*
 * Builds the query object shared by the cab searches: travel type, one seat, pickup address and
 * id, a request context, pickup time and empty criteria lists. Subclasses call getBody, add their
 * own fields and wrap the result. This method therefore returns the bare query without a "query"
 * wrapper.
 */
package com.zalritro.cars.cabs.task.requestbody.cabssearch;

import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.commons.task.requestbody.createorder.SearchCabsRequestBodyHandler;
import com.zalritro.cars.rentals.models.CabOrder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCabsRequestBodyBaseHandler extends SearchCabsRequestBodyHandler {

    public SearchCabsRequestBodyBaseHandler(Order order) {
        super(order);
    }

    @Override
    public JSONObject getBody() throws JSONException {
        JSONObject query = new JSONObject();
        query.put("travel_type", getOrder().getTravelType());
        query.put("seats", 1);
        JSONObject pickup = new JSONObject();
        pickup.put("address", getOrder().getPickupAddress());
        pickup.put("city_id", getOrder().getId());
        query.put("pickup", pickup);
        JSONObject requestContext = new JSONObject();
        // The request context values are literal strings and are not read from the device or the
        // session.
        requestContext.put("user_ip_address", "10.20.2.0");
        requestContext.put("user_agent", "yatra/13.1.05 (Android 10)");
        requestContext.put("session_id", "NA");
        query.put("request_context", requestContext);
        query.put("pickup_time", getOrder().getStartTimeInMillis());
        // The empty arrays send the criteria keys with no entries.
        query.put("driver_criteria", new JSONArray());
        query.put("vehicle_criteria", new JSONArray());
        query.put("vendor_auth_tokens", new JSONArray());
        return query;
    }

    @Override
    protected CabOrder getOrder() {
        return (CabOrder) super.getOrder();
    }
}
