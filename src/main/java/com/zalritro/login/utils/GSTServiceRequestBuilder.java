/*
 * Builds the request objects for reading and saving a user's GST details. Each factory returns a
 * new POST Request whose parameter map holds the SSO token. The two save factories share one
 * builder that copies the GSTDetails fields into the map.
 */
package com.zalritro.login.utils;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.login.domains.GSTDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Static factories for the GST-details calls (fetch, add, update). Each returns a new POST Request
 * carrying the user's SSO token; add and update also carry the GST record under the field names
 * the server's GST DTO uses (GSTDetails' JSON names).
 */
public class GSTServiceRequestBuilder {

    public static Request buildFetchGstRequest(Context context, String ssoToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        // Fetching needs only the token; no GST fields are sent.
        requestParams.put("ssoToken", ssoToken);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildAddGstDetailRequest(Context context, GSTDetails gstDetails, String ssoToken) {
        // Add and update both delegate to the same builder, so their parameter maps are identical.
        return buildGstDetailRequest(gstDetails, ssoToken);
    }

    public static Request buildUpdateGstDetailRequest(Context context, GSTDetails gstDetails, String ssoToken) {
        return buildGstDetailRequest(gstDetails, ssoToken);
    }

    /**
     * A null getter value is stored as a null map value, since HashMap accepts one; gstDetails
     * itself must not be null.
     */
    private static Request buildGstDetailRequest(GSTDetails gstDetails, String ssoToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ssoToken", ssoToken);
        requestParams.put("gstNumber", gstDetails.getGstNumber());
        // Local names differ from the sent keys: GstCompanyName is sent as companyName and
        // GstEmailId as companyEmail. GstCompanyAddress1 and 2 go as addressLine1 and 2,
        // GstPinCode as pincode and GstState as stateName.
        requestParams.put("companyName", gstDetails.getGstCompanyName());
        requestParams.put("companyEmail", gstDetails.getGstEmailId());
        requestParams.put("addressLine1", gstDetails.getGstCompanyAddress1());
        requestParams.put("addressLine2", gstDetails.getGstCompanyAddress2());
        requestParams.put("city", gstDetails.getGstCity());
        requestParams.put("pincode", gstDetails.getGstPinCode());
        requestParams.put("stateName", gstDetails.getGstState());
        requestParams.put("stateCode", gstDetails.getGstStateCode());
        requestParams.put("isdCode", gstDetails.getGstMobileIsd());
        requestParams.put("mobileNumber", gstDetails.getGstMobileNo());
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }
}
