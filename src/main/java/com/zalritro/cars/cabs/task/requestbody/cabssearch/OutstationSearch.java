/*
 * Builds the search body for outstation trips. It extends the base handler's query with the trip
 * type and an empty via_cities list, then wraps the result under a "query" key.
 */
package com.zalritro.cars.cabs.task.requestbody.cabssearch;

import com.zalritro.cars.cabs.models.OutstationOrder;
import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.handler.OrderValidationHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutstationSearch extends SearchCabsRequestBodyBaseHandler {

    public OutstationSearch(Order order) {
        super(order);
    }

    @Override
    public JSONObject getBody() throws JSONException {
        JSONObject query = super.getBody();
        query.put("trip_type", getOrder().getTripType());
        query.put("via_cities", new JSONArray());
        // drop_time is sent only for round trips, so a one-way trip's body has no return time.
        if (OrderValidationHelper.isTripTypeRoundTrip(getOrder())) {
            query.put("drop_time", getOrder().getEndTimeInMillis());
        }

        JSONObject requestBody = new JSONObject();
        requestBody.put("query", query);
        return requestBody;
    }

    @Override
    protected OutstationOrder getOrder() {
        return (OutstationOrder) super.getOrder();
    }
}
