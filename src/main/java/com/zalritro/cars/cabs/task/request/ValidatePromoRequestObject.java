/*
 * Describes a POST request that checks one promo code against a cab booking and expects an
 * AppliedPromoResponse. The booking details go in a JSON body instead of query parameters. Unlike
 * the listing request, it passes the activity and tag to the base class.
 */
package com.zalritro.cars.cabs.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.cabs.task.response.AppliedPromoResponse;
import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidatePromoRequestObject extends CommonRequestObject {

    private final Double amount;
    private final String vendorId;
    private final String searchId;
    private final String promoCode;
    private String context;
    private String travelType;
    private String tripType;
    private String hourlyPackageId;

    public ValidatePromoRequestObject(FragmentActivity fragmentActivity, Double amount, String vendorId,
                                      String searchId,
                                      String promoCode, String travelType,
                                      String tripType,
                                      String hourlyPackageId,
                                      String tag) {
        super(fragmentActivity, tag);
        // Always "REVIEW" and sent as the context field of the body.
        this.context = "REVIEW";
        this.amount = amount;
        this.vendorId = vendorId;
        this.searchId = searchId;
        this.promoCode = promoCode;
        this.travelType = travelType;
        this.tripType = tripType;
        this.hourlyPackageId = hourlyPackageId;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {
        // Builds a new object on each call. With org.json, putting a null value removes the key,
        // so any null field is left out of the body.
        JSONObject json = new JSONObject();

        json.put("promo_code", promoCode);
        json.put("context", context);
        json.put("total_amount", amount);
        json.put("search_id", searchId);
        json.put("vendor_id", vendorId);
        json.put("travel_type", travelType);

        // The optional trip fields are added only when set, the same way as the query parameters
        // of the promo listing request.
        if (tripType != null) {
            json.put("trip_type", tripType);
        }
        if (hourlyPackageId != null) {
            json.put("hourly_package_id", hourlyPackageId);
        }

        return json;
    }

    @Override
    public String getEndUrl() {
        return "/cabs/v1/promocodes/validate/partial";
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return AppliedPromoResponse.class;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }
}
