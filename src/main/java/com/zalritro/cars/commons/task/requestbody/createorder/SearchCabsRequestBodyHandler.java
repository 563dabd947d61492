/*
 * Base for search-cabs JSON request bodies: a subclass gets a fixed Order at construction, reads
 * it via getOrder and builds the JSON in getBody.
 */
package com.zalritro.cars.commons.task.requestbody.createorder;

import com.zalritro.cars.commons.models.Order;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SearchCabsRequestBodyHandler {

    private final Order order;

    public abstract JSONObject getBody() throws JSONException;

    public SearchCabsRequestBodyHandler(Order order) {
        this.order = order;
    }

    protected Order getOrder() {
        return order;
    }
}
