package com.zalritro.login.utils;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.login.domains.GSTDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the GST calls of LoginService (fetch, addGstDetails, updateGstDetails): the signed-in
 * user's sso token, plus for add and update the GST details as form params named as their JSON fields.
 */
public class GSTServiceRequestBuilder {

    public static Request buildFetchGstRequest(Context context, String ssoToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ssoToken", ssoToken);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildAddGstDetailRequest(Context context, GSTDetails gstDetails, String ssoToken) {
        Request request = new Request();
        request.setRequestParams(gstParams(gstDetails, ssoToken));
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildUpdateGstDetailRequest(Context context, GSTDetails gstDetails, String ssoToken) {
        return buildAddGstDetailRequest(context, gstDetails, ssoToken);
    }

    private static Map<String, String> gstParams(GSTDetails gstDetails, String ssoToken) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ssoToken", ssoToken);
        requestParams.put("gstNumber", gstDetails.getGstNumber());
        requestParams.put("gstCompanyName", gstDetails.getGstCompanyName());
        requestParams.put("gstCompanyAddress1", gstDetails.getGstCompanyAddress1());
        requestParams.put("gstCompanyAddress2", gstDetails.getGstCompanyAddress2());
        requestParams.put("gstCity", gstDetails.getGstCity());
        requestParams.put("gstState", gstDetails.getGstState());
        requestParams.put("gstStateCode", gstDetails.getGstStateCode());
        requestParams.put("gstStateTIN", gstDetails.getGstStateTIN());
        requestParams.put("gstPinCode", gstDetails.getGstPinCode());
        requestParams.put("gstEmailId", gstDetails.getGstEmailId());
        requestParams.put("gstMobileIsd", gstDetails.getGstMobileIsd());
        requestParams.put("gstMobileNo", gstDetails.getGstMobileNo());
        requestParams.put("countryCode", gstDetails.getCountryCode());
        return requestParams;
    }
}
