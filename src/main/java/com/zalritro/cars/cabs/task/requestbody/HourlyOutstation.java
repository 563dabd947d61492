/*
 * Wraps an order as a search request body handler whose getBody returns null, so it produces no
 * JSON body.
 */
package com.zalritro.cars.cabs.task.requestbody;

import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.commons.task.requestbody.createorder.SearchCabsRequestBodyHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class HourlyOutstation extends SearchCabsRequestBodyHandler {

    public HourlyOutstation(Order order) {
        super(order);
    }

    @Override
    public JSONObject getBody() throws JSONException {
        return null;
    }
}
