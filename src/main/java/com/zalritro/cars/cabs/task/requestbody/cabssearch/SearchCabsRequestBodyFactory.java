/*
 * Chooses the search body handler from the order's travel type. Hourly is checked first, then
 * outstation, and any other type yields null, which callers must handle.
 */
package com.zalritro.cars.cabs.task.requestbody.cabssearch;

import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.handler.OrderValidationHelper;

public class SearchCabsRequestBodyFactory {

    public static SearchCabsRequestBodyBaseHandler getCabsSearchRequestBodyHandler(Order order) {
        if (OrderValidationHelper.isTravelTypeHourly(order))
            return new HourlySearch(order);
        if (OrderValidationHelper.isTravelTypeOutstation(order))
            return new OutstationSearch(order);
        return null;
    }
}
