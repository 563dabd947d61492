/*
 * Logs the user out locally and on the server. logout first sends analytics while the user is
 * still stored, then resets the stored user to guest and clears credentials, encrypted contact
 * data and GST data, and only then sends the logout request. The order matters because both
 * tracking steps read the current user from preferences, which clearUserSession overwrites. Server
 * responses get no handling beyond the base class's error messages.
 */
package com.zalritro.login.presenters;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstDetailsStorage;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.HashMap;

import app.logging.DebugLog;

public class LogoutPresenter extends BaseResponsePresenter {

    /**
     * Same key string the Facebook presenter uses, so events from both presenters share their
     * keys.
     */
    private static final String KEY_PRODUCT_NAME = "prodcut_name";
    private static final String KEY_ACTIVITY_NAME = "activity_name";
    private static final String KEY_METHOD_NAME = "method_name";
    private static final String PRODUCT_COMMON = "Common";
    private static final String ACTIVITY_HOME = "HomeActivity";
    private static final String METHOD_LOGOUT = "logout";

    /**
     * The context must be a FragmentActivity, because logout casts it when sending the request.
     */
    public LogoutPresenter(Context context) {
        this.context = context;
    }

    /**
     * Built the same way as in the Facebook presenter but for the sign-in page and with "loggedin"
     * as the status; returns null on any exception.
     */
    private OmniturePOJO buildOmniturePojo() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setLob("sso");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase(
                    "guest") ? "guest" : "loggedin");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase(
                    "guest") ? "" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
            omniturePOJO.setSiteSection("sso login");
            omniturePOJO.setSiteSubsectionLevel1("login");
            omniturePOJO.setPageName("yt:common:b2c:login:sign in");
            omniturePOJO.setSiteSubsectionLevel2("login");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            return omniturePOJO;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return null;
        }
    }

    /**
     * Guest state: a user whose id is "guest", an empty user type and token, and empty encrypted
     * email and phone; the guest id makes later tracking report guest status.
     */
    private void clearUserSession() {
        UserDetails userDetails = new UserDetails();
        userDetails.setUserId("guest");
        SharedPreferenceForLogin.storeCurrentUser(userDetails, context);
        SharedPreferenceForLogin.storeAuthCredentials("", "", "guest", false, context);
        SharedPreferenceForAnalytics.storeEmailIdEncrypted("", context);
        SharedPreferenceForAnalytics.storePhoneEncrypted("", context);
    }

    private void trackLogoutAnalytics() {

        try {
            analyticsParams.clear();
            analyticsParams.put(KEY_PRODUCT_NAME, PRODUCT_COMMON);
            analyticsParams.put(KEY_ACTIVITY_NAME, ACTIVITY_HOME);
            analyticsParams.put(KEY_METHOD_NAME, METHOD_LOGOUT);

            UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(context);
            analyticsParams.put("param1", userDetails.getEmailId());
            analyticsParams.put("param2", userDetails.getFirstName());
            analyticsParams.put("param3", userDetails.getLastName());
            analyticsParams.put("param4", userDetails.getMobileNo());
            // param5 is the logout time in epoch milliseconds.
            analyticsParams.put("param5", System.currentTimeMillis());

            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    public void trackLogoutOmniture() {
        OmniturePOJO omniturePOJO = buildOmniturePojo();
        if (omniturePOJO == null) {
            return;
        }

        HashMap<String, String> extraHashMap = new HashMap<String, String>();
        extraHashMap.put("adobe.event.logout", "1");

        omniturePOJO.setMap(extraHashMap);

        omniturePOJO.setActionName("Logout Success");

        CommonUtils.trackOmnitureActionData(omniturePOJO, context);
    }

    public void logout(String token, String tag) {
        trackLogoutAnalytics();
        // The logout action is tracked only when a token is present; the analytics above are sent
        // in every case.
        if (!TextUtils.isEmpty(token))
            trackLogoutOmniture();
        // set sync reset to true
        SharedPreferenceForLogin.storeIfLastSyncReset(context, true);
        // Cleared only after tracking, so both events still see the logged-in user.
        clearUserSession();
        GSTLoginPrefs.ClearGSTDataFromServer(context);
        GstDetailsStorage.clearGstDetails(context);
        // Sent after local data is cleared, so the device is logged out locally whatever the
        // server answers; request code two is reused here.
        LoginService.logoutService(LoginServiceRequestBuilder.buildLogoutRequest(token), RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) context, this, tag);
    }

    @Override
    public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void handleError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

}
