/*
 * Builds the POST request for the notification center from stored login data: the push token, the
 * email (blank for guests) and a last-synced value. getLastSyncedOn reads and clears a one-shot
 * reset flag, so building a request changes stored state.
 */
package com.zalritro.base.utils;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.HashMap;

public class YatraBaseRequestBuilder {

    /**
     * Parameter keys of the notification-center request map.
     */
    public static final String DEVICE_TOKEN_KEY = "deviceToken";
    public static final String DEVICE_EMAIL = "emailId";
    public static final String DEVICE_LAST_SYNCED_ON = "lastSyncedOn";
    public static final String GUEST_USERID = "guest";

    public static Request buildNotificationcenterRequest(Context context) {
        Request request = new Request();
        HashMap<String, String> reqParams = new HashMap<>();
        String emailId = "";
        // The comparison ignores case, so an id such as "Guest" also counts as a guest and sends
        // an empty email.
        if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase(GUEST_USERID)) {
            emailId = "";
        } else {
            emailId = SharedPreferenceForLogin.getCurrentUser(context).getEmailId();
        }

        reqParams.put(DEVICE_TOKEN_KEY, SharedPreferenceForLogin.getPushNotificationToken(context));
        reqParams.put(DEVICE_EMAIL, emailId);
        reqParams.put(DEVICE_LAST_SYNCED_ON, getLastSyncedOn(context));

        request.setRequestParams(reqParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * When the reset flag is set, it is cleared and "" is returned once; every later call returns
     * the current time in epoch milliseconds as a string, that is, the time of building.
     */
    private static String getLastSyncedOn(Context context) {
        if (SharedPreferenceForLogin.isLastSyncReset(context)) {
            SharedPreferenceForLogin.storeIfLastSyncReset(context, false);
            return "";
        } else {
            return String.valueOf(System.currentTimeMillis());
        }
    }
}
