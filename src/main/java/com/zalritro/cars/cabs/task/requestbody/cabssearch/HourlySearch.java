/*
 * Builds the search body for hourly trips. It takes the shared query from the base handler, adds
 * the id of the chosen hourly package and wraps the result as {"query": ...}.
 */
package com.zalritro.cars.cabs.task.requestbody.cabssearch;

import com.zalritro.cars.cabs.models.HourlyOrder;
import com.zalritro.cars.commons.models.Order;

import org.json.JSONException;
import org.json.JSONObject;

public class HourlySearch extends SearchCabsRequestBodyBaseHandler {

    public HourlySearch(Order order) {
        super(order);
    }

    @Override
    public JSONObject getBody() throws JSONException {
        JSONObject query = super.getBody();
        query.put("hourly_package_id", getOrder().getHourlyPackage().getId());

        JSONObject requestBody = new JSONObject();
        requestBody.put("query", query);
        return requestBody;
    }

    @Override
    protected HourlyOrder getOrder() {
        return (HourlyOrder) super.getOrder();
    }
}
