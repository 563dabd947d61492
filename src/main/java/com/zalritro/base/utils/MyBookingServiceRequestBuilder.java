/*
 * Static factories each create a new Request, fill a fresh HashMap of string parameters from their
 * arguments plus some fixed values, and mark it as POST. Nothing is kept between calls, so each
 * returned Request owns its own map. These methods only build requests; sending them and reading
 * replies happens in the callers. Keys are case-sensitive strings, so a renamed key here changes
 * what the receiving side sees.
 */
package com.zalritro.base.utils;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;

import java.util.HashMap;

public class MyBookingServiceRequestBuilder extends RequestBuilder {

    /**
     * The token is put even when null or empty, unlike the cancel and SMS/email builders, which
     * leave it out in that case.
     */
    public static Request BuildAllTripsListRequest(String ssoToken) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("ssoToken", ssoToken);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * Puts the same single ssoToken parameter as BuildAllTripsListRequest, so for one token both
     * builders produce requests with equal parameters and method.
     */
    public static Request BuildCovidRefundRequest(String ssoToken) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("ssoToken", ssoToken);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * Fixed values mark the request as a domestic ("DOM") activities cancellation with company id
     * "YT". When the token is null or empty it is left out, so the request then names the booking
     * only through emailId and superPnr.
     */
    public static Request buildCancelActivityRequest(String emailId, String superPnr, String ssoToken, String reasonForCancellation, boolean refundToWallet) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("superPnr",superPnr);
        requestParams.put("emailId", emailId);
        if(!CommonUtils.isNullOrEmpty(ssoToken)) {
            requestParams.put("ssoToken", ssoToken);
        }
        requestParams.put("reasonForCancellation", reasonForCancellation);
        requestParams.put("productType", "activities");
        requestParams.put("communicationType", "cancellation");
        requestParams.put("bookingType", "DOM");
        requestParams.put("companyId", "YT");
        // The boolean is sent as the text "true" or "false".
        requestParams.put("refundToWallet", String.valueOf(refundToWallet));
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * Sends an empty map rather than no map, so the request carries no parameters at all.
     */
    public static Request buildRecentBookingRequest() {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Every value comes from the caller; only ssoToken is dropped when null or empty, while other
     * null arguments are put into the map as null values.
     */
    public static Request buildSendSMSEmailRequest(String productType, String bookingType, String emailId, String companyId, String referenceNo, String ssoToken) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("productType", productType);
        if(!CommonUtils.isNullOrEmpty(ssoToken)) {
            requestParams.put("ssoToken", ssoToken);
        }
        requestParams.put("emailId", emailId);
        requestParams.put("companyId", companyId);
        requestParams.put("bookingType", bookingType);
        requestParams.put("referenceNo", referenceNo);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * A signed-in user's booking details (viewBookingDetails.htm): the token is always put, and
     * the domestic / international type goes under "tripType".
     */
    public static Request buildViewBookingDetailsRequest(String ssoToken, String companyId, String referenceNo, String productType, String tripType) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("ssoToken", ssoToken);
        requestParams.put("companyId", companyId);
        requestParams.put("referenceNo", referenceNo);
        requestParams.put("productType", productType);
        requestParams.put("tripType", tripType);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * Carries only the three hotel lookup values; no token is put.
     */
    public static Request buildGetLatLong(String hotelId, String bookingType, String supplierName) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("hotelId", hotelId);
        requestParams.put("bookingType", bookingType);
        requestParams.put("supplierName", supplierName);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The booking reference goes under the key "bookingRef" and the itinerary id under
     * "itineraryId1", and "source" is always "Flights".
     */
    public static Request buildBarCodeRequest(String bookingReference, String itineraryId, String fareType, String paxId) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("bookingRef", bookingReference);
        requestParams.put("itineraryId1", itineraryId);
        requestParams.put("paxId", paxId);
        requestParams.put("source", "Flights");
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }
}
