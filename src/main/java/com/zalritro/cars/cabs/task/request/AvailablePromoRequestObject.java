/*
 * Describes a GET request that lists the promo codes offered for a cab booking and expects the
 * reply to be parsed into PromoResponse. The constructor stores the booking values once, and
 * getQueryParams turns them into a new map of query parameters on each call.
 */
package com.zalritro.cars.cabs.task.request;

import com.zalritro.cars.cabs.task.response.PromoResponse;
import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

public class AvailablePromoRequestObject extends CommonRequestObject {

    /**
     * Set to "REVIEW" by the constructor and sent as promo_context.
     */
    private String promoContext;
    private final Double amount;
    private final String vendorId;
    private String searchId;
    private String travelType;
    private String tripType;
    private String hourlyPackageId;

    public AvailablePromoRequestObject(Double amount, String vendorId,
                                       String searchId,
                                       String travelType,
                                       String tripType,
                                       String hourlyPackageId) {
        this.promoContext = "REVIEW";
        this.amount = amount;
        this.vendorId = vendorId;
        this.searchId = searchId;
        this.travelType = travelType;
        this.tripType = tripType;
        this.hourlyPackageId = hourlyPackageId;
    }

    @Override
    public String getEndUrl() {
        return "/cabs/v1.2/promocodes/list";
    }

    @Override
    public Map<String, Object> getQueryParams() {
        Map<String, Object> queryParams = new HashMap<>();

        // These five keys are always added, even when their value is null, since HashMap accepts
        // null values.
        queryParams.put("promo_context", promoContext);
        queryParams.put("total_amount", amount);
        queryParams.put("vendor_id", vendorId);
        queryParams.put("search_id", searchId);
        queryParams.put("travel_type", travelType);

        // trip_type and hourly_package_id are optional and are added only when set, so a request
        // without an hourly package carries no hourly_package_id key.
        if (tripType != null) {
            queryParams.put("trip_type", tripType);
        }
        if (hourlyPackageId != null) {
            queryParams.put("hourly_package_id", hourlyPackageId);
        }

        return queryParams;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return PromoResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        // No progress dialog is shown while this request runs.
        return false;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }


}
