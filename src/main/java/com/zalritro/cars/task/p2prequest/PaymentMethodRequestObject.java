/*
 * Describes a GET that lists the payment methods for one vendor. The vendor id stored at
 * construction is sent as the vendor_id query parameter. The reply is mapped onto
 * PaymentMethodResponse, with the default error message turned on and the progress dialog off.
 */
package com.zalritro.cars.task.p2prequest;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.p2p.models.response.PaymentMethodResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

public class PaymentMethodRequestObject extends CommonRequestObject {

    private final String vendorID;

    public PaymentMethodRequestObject(FragmentActivity fragmentActivity, String vendorID, String endURL) {
        super(fragmentActivity, endURL);
        this.vendorID = vendorID;
    }

    @Override
    public Map<String, Object> getQueryParams() {

        // A new map is built per call. If vendorID is null, it goes in as a null value, since
        // HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("vendor_id", vendorID);

        return map;
    }

    @Override
    public String getEndUrl() {
        return "/cabs/p2p/v1/payment_methods";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return PaymentMethodResponse.class;
    }

    @Override
    public Boolean isShowDefaultErrorMessage() {
        return true;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return false;
    }
}
