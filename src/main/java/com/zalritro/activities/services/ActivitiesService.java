/*
 * Starts activities network calls through ApplicationRestCallHandler.RestCallBuilder. Each call
 * sets the API method, request code, parameters or JSON body and the response class, passed by
 * canonical name. Results go to the CallbackObject given to the constructor, or, for the static
 * booking call, to the one passed in. Base URLs are chosen by build type: prod, then RFS,
 * otherwise QA. Search and details calls use the "activities/actandroid/" path, and booking and
 * JSON posts use "activitiesBook/actandroid/".
 */
package com.zalritro.activities.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.activities.payment.BookingResponseContainer;
import com.zalritro.appcommons.utils.ActivitiesConstants;
import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestFormat;

import java.util.HashMap;

import app.logging.DebugLog;

import org.json.JSONObject;

public class ActivitiesService extends YatraService {

    /**
     * The callback and activity are set once in the constructor and used by every instance call.
     */
    CallbackObject callbackObject;
    FragmentActivity fragmentActivity;

    public ActivitiesService(FragmentActivity fragmentActivity, CallbackObject callbackObject) {
        this.fragmentActivity   = fragmentActivity;
        this.callbackObject     = callbackObject;
    }

    /**
     * Unlike searchHotels, this targets the non-secure base URL. Its last argument is passed in
     * the same initNetWorkCallTask slot that other methods fill with a tenant id.
     */
    public void autosuggestHotelsRequest(Request request, RequestCodes requestCode,
                                         String apiMethod, Class responseClass, String pref) {
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity)
                .setApiMethod(apiMethod)
                .setCallbackObject(callbackObject)
                .setUrl(getActivitiesBaseUrl())
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(responseClass.getCanonicalName())
                .setFromActivities(true)
                .setLoadingMessage(null)
                .build()
                .initNetWorkCallTask("activities/actandroid/", pref);
    }

    /**
     * Static, so callers supply the activity and callback themselves. The API method is always
     * "bookActivity.htm", the reply is parsed into BookingResponseContainer, and a loading message
     * is shown while the call runs.
     */
    public static void activityBookingService(Request request, RequestCodes requestCode,
                                              FragmentActivity fragmentActivity, CallbackObject callbackObject,
                                              String pref) {
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity)
                .setApiMethod("bookActivity.htm")
                .setCallbackObject(callbackObject)
                .setUrl(getActivitiesBaseUrl())
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(BookingResponseContainer.class.getCanonicalName())
                .setFromActivities(true)
                .setLoadingMessage("Booking activity...")
                .build()
                .initNetWorkCallTask("activitiesBook/actandroid/", pref);

    }

    /**
     * Wraps a flat string map into a Request marked for JSON format.
     */
    public static Request buildActivityBookingRequest(HashMap<String,String> requestMap) {
        Request request = new Request();
        request.setRequestParams(requestMap);
        request.setRequestFormat(RequestFormat.JSON);
        return request;
    }

    /**
     * Returns the same "actandroid/" fragment that ends the call paths used in this class.
     */
    public static String getTenantId() {
        return "actandroid/";
    }

    /**
     * Prod is checked before RFS, so a build reporting both gets the prod URL; any other build
     * falls back to QA.
     */
    private static String getActivitiesBaseSecureUrl() {
        if (NetworkUtils.isProdBuild()) {
            return ActivitiesConstants.PROD_BASE_SECURE_URL;
        } else if (NetworkUtils.isRfsBuild()) {
            return ActivitiesConstants.RFS_BASE_SECURE_URL;
        } else {
            return ActivitiesConstants.QA_BASE_SECURE_URL;
        }
    }

    private static String getActivitiesBaseUrl() {
        if (NetworkUtils.isProdBuild()) {
            return ActivitiesConstants.PROD_BASE_URL;
        } else if (NetworkUtils.isRfsBuild()) {
            return ActivitiesConstants.RFS_BASE_URL;
        } else {
            return ActivitiesConstants.QA_BASE_URL;
        }
    }

    /**
     * Returns the same constants as getActivitiesBaseSecureUrl, so both JSON post methods reach
     * the same host.
     */
    private static String getControllerBaseSecureUrl(){
        if (NetworkUtils.isProdBuild()) {
            return ActivitiesConstants.PROD_BASE_SECURE_URL;
        } else if (NetworkUtils.isRfsBuild()) {
            return ActivitiesConstants.RFS_BASE_SECURE_URL;
        } else {
            return ActivitiesConstants.QA_BASE_SECURE_URL;
        }
    }

    public void searchHotels(Request request, RequestCodes requestCode, String apiMethod,Class responseClass, String tenantId) {
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity)
                .setApiMethod(apiMethod)
                .setCallbackObject(callbackObject)
                .setUrl(getActivitiesBaseSecureUrl())
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(responseClass.getCanonicalName())
                .setFromActivities(true)
                .setLoadingMessage(null)
                .build()
                .initNetWorkCallTask("activities/actandroid/", tenantId);
    }

    public void activityDetailsRequest(Request request, RequestCodes requestCode, String apiMethod,Class responseClass, String tenantId) {
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity)
                .setApiMethod(apiMethod)
                .setCallbackObject(callbackObject)
                .setUrl(getActivitiesBaseSecureUrl())
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setFromActivities(true)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(responseClass.getCanonicalName())
                .setLoadingMessage(null)
                .build()
                .initNetWorkCallTask("activities/actandroid/", tenantId);
    }

    /**
     * Sends the JSON object as a string body through setJson. The request parameters are an empty
     * map.
     */
    public void makeJsonPostRequest(JSONObject jsonRequest, RequestCodes requestCode, String apiMethod,Class responseClass,  String loadingMessage, String tenantId) {
        HashMap<String, String> headerParams = new HashMap<>();
        ApplicationRestCallHandler.RestCallBuilder builder =
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity)
                .setApiMethod(apiMethod)
                .setCallbackObject(callbackObject)
                .setUrl(getActivitiesBaseSecureUrl())
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(headerParams)
                .setJson(jsonRequest.toString())
                .setFromActivities(true)
                .setResponseContainer(responseClass.getCanonicalName())
                .setLoadingMessage(loadingMessage);
        // the request body may carry the SSO token, so only the API method is logged
        DebugLog.debug("ActivitiesService, request for " + apiMethod);
        DebugLog.debug("ActivitiesService, request for " + apiMethod);

        // The builder is kept in a variable so the log line runs before build() and the network
        // task start.
        builder.build()
                .initNetWorkCallTask("activitiesBook/actandroid/", tenantId);
    }

    /**
     * Same as makeJsonPostRequest except that the URL comes from getControllerBaseSecureUrl and no
     * log line is written.
     */
    public void makeJsonPostRequestToccwebapp(JSONObject jsonRequest, RequestCodes requestCode, String apiMethod,Class responseClass,  String loadingMessage, String tenantId) {
        HashMap<String, String> headerParams    = new HashMap<>();
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity)
                .setApiMethod(apiMethod)
                .setCallbackObject(callbackObject)
                .setUrl(getControllerBaseSecureUrl())
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setFromActivities(true)
                .setRequestParams(headerParams)
                .setJson(jsonRequest.toString())
                .setResponseContainer(responseClass.getCanonicalName())
                .setLoadingMessage(loadingMessage)
                .build()
                .initNetWorkCallTask("activitiesBook/actandroid/", tenantId);
    }
}
