package com.zalritro.login.utils;

import android.content.Context;

import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.utilities.utils.UtilitySharedPreference;

/**
 * Flags and the controller host of the login module. The application forces isDebugBuild to false
 * at start; while it is true the test (RFS) host is used.
 */
public class LoginConstants {

    public static boolean isDebugBuild = true;

    /**
     * Whether the hotel search in progress is international; LoginService reads it for the hotel
     * tenant.
     */
    public static boolean IS_INTERNATIONAL = false;

    /**
     * The fixed controller host for the build type, without the "/ccwebapp/mobile/" suffix that the
     * login request objects add themselves.
     */
    public static String getLoginControllerUrl() {
        if (isDebugBuild) {
            return NetworkConstants.CONTROLLER_RFS_SECURE_HOST_URL;
        }
        return NetworkConstants.CONTROLLER_PROD_SECURE_HOST_URL;
    }

    /**
     * A server address stored through the app's server setting (host:port) wins over the fixed
     * host; it is reached over plain http.
     */
    public static String getLoginControllerUrl(Context context) {
        String hostWithPort = context == null ? null : UtilitySharedPreference.getRfsIpAddressWithPortNumber(context);
        if (hostWithPort != null && !hostWithPort.isEmpty()) {
            return NetworkConstants.PREFIX_URL + hostWithPort;
        }
        return getLoginControllerUrl();
    }
}
