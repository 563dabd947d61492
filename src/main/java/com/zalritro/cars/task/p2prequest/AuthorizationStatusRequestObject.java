/*
 * Describes a GET call that asks for the user's authorization status with one vendor. The vendor
 * id given to the constructor is the only state, and getQueryParams sends it under vendor_id. The
 * reply is mapped onto AuthorizationStatus, and the default error message is turned on.
 */
package com.zalritro.cars.task.p2prequest;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.models.p2p.AuthorizationStatus;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

public class AuthorizationStatusRequestObject extends CommonRequestObject {

    private final String vendorId;

    public AuthorizationStatusRequestObject(FragmentActivity fragmentActivity, String vendorID, String endURL) {
        super(fragmentActivity, endURL);
        this.vendorId = vendorID;
    }

    @Override
    public Map<String, Object> getQueryParams() {

        // A new map is built on each call, so a caller may change the returned map without
        // touching what later calls return.
        Map<String, Object> map = new HashMap<>();
        map.put("vendor_id", vendorId);

        return map;
    }

    @Override
    public String getEndUrl() {
        return "/cabs/p2p/v1.3/authorization/status";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return AuthorizationStatus.class;
    }

    @Override
    public Boolean isShowDefaultErrorMessage() {
        return true;
    }
}
