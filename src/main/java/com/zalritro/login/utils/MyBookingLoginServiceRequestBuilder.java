/*
 * Builds the POST request for looking up one booking, carrying the email and booking reference as
 * its two request parameters. It inherits from LoginServiceRequestBuilder and adds only this
 * factory.
 */
package com.zalritro.login.utils;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;

import java.util.HashMap;

public class MyBookingLoginServiceRequestBuilder extends LoginServiceRequestBuilder {


    public static Request buildViewBookingDetailsRequest(String emailId, String bookingReferenceNumber) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("emailId", emailId);
        requestParams.put("referenceNo", bookingReferenceNumber);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

}
