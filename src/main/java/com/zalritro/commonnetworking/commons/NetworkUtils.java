/*
 * Static helpers for the networking layer: choosing prod or debug base URLs from the isDebugBuild
 * flag, building URL-encoded query strings, reading a stream into text, checking connectivity and
 * the device ID, and picking user-facing error text. Two static flags are shared state.
 * isDebugBuild drives every build check. isShowLogs is set only by isLogFileExistInDevice, after
 * which forceShowLogs and isLogsToBeShownCritical report true. Error messages are looked up in
 * remote config first and fall back to bundled string resources.
 */
package com.zalritro.commonnetworking.commons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.utilities.R;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NetworkUtils {

    /**
     * Mutable static flag that every build-type check and both base-URL getters read, so it must
     * be set before any request is built.
     */
    public static boolean isDebugBuild = false;

    protected static boolean isShowLogs  = false;

    private static final String TAG_GENERIC_ERROR_MSG = "generic_error_msg";
    private static final String TAG_KEY_CONNECTION_TIMEOUT_ERROR_MSG = "connection_timeout_error_msg";
    private static final String TAG_KEY_NO_NETWORK_ERROR_MSG = "no_network_error_msg";

    /**
     * isRfsBuild and isQaBuild both mirror isDebugBuild, so they are always true or false
     * together.
     */
    public static boolean isRfsBuild() {
        return isDebugBuild;
    }

    public static boolean isProdBuild() {
        return !isDebugBuild;
    }

    public static boolean isQaBuild() {
        return isDebugBuild;
    }

    public static boolean isLogsToBeShown() {
        return true;
    }

    /**
     * True in any debug build; in a prod build, true only after isShowLogs has been switched on.
     */
    public static boolean isLogsToBeShownCritical() {
        return !isProdBuild() || forceShowLogs();
    }

    public static boolean forceShowLogs() {
        return isShowLogs;
    }

    public static void setLog(String msg) {
        if (isLogsToBeShown()) {
            Log.i("ytlog",msg);
        }
    }

    /**
     * A null map gives "". Otherwise the result is "?" followed by each pair encoded as key=value
     * and joined by "&", with the trailing "&" cut off. An empty map leaves just "?", which the
     * final trim reduces to "". Pair order follows HashMap iteration.
     */
    public static String buildEncodedQueryString(HashMap<String, String> parameters) {
        String paramString = "";
        if (parameters == null) {
            return paramString;
        }
        paramString += "?";
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            try {
                // A null value is sent as a single space, which URLEncoder turns into "+", so
                // {b:null} gives "?b=+".
                String value = " ";
                if (entry.getValue() != null) {
                    value = entry.getValue().toString();
                }

                String namevar = URLEncoder.encode(entry.getKey().toString(), "UTF-8");
                namevar += "=";
                namevar += URLEncoder.encode(value, "UTF-8");

                paramString += namevar + "&";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Drops the last "&" after the loop, or the lone "?" when no pair was appended.
        if (paramString.length() > 0) {
            paramString = paramString.substring(0, paramString.length() - 1);
        }

        return paramString;
    }


    public static String getBaseUrl() {
        if (isProdBuild()) {
            return NetworkConstants.PROD_BASE_URL;
        } else {
           return NetworkConstants.RFS_BASE_URL;
        }
    }


    /**
     * Tests isDebugBuild directly rather than through isProdBuild, with the same outcome since one
     * is the negation of the other.
     */
    public static String getSecureBaseUrl() {
        if (!isDebugBuild) {
            return NetworkConstants.PROD_BASE_SECURE_URL;
        } else {
            return NetworkConstants.RFS_BASE_SECURE_URL;
        }
    }

    /**
     * Each line read gets "\n" appended, so non-empty output always ends with a newline and "\r\n"
     * endings become "\n". A failure while reading returns null. A failure while setting up the
     * reader returns whatever was collected, which is empty.
     */
    public static String convertStreamToString(java.io.InputStream is) {

        String line;
        StringBuilder total = new StringBuilder();
        try {
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            try {
                while ((line = rd.readLine()) != null) {
                    total.append(line + '\n');
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total.toString();
    }

    /**
     * Checked only in prod builds. Finding the marker file in the public Downloads directory
     * switches isShowLogs on for the rest of the process. Any exception, such as storage not being
     * accessible, is treated as the file being absent.
     */
    public static boolean isLogFileExistInDevice() {
        if (isProdBuild()) {
            try {
                File logFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "isYatraShowLogs.txt");
                if (logFile.exists()) {
                    isShowLogs = true;
                    return true;
                }

            } catch (Exception e) {
                //ignored
            }
            //ignored or Log file does not exist
        }

        return false;
    }


    /**
     * Returns true when the response code equals NO_NETWORK_CONNECTION's value, and in that case
     * also shows the offline message. A null response returns false without touching context.
     */
    public static boolean isNoNetworkForCallShowMsg(ResponseContainer response,Context context){
        if(response==null){
            return false;
        }
        boolean isNetworkAvailable =response.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue();
        if(isNetworkAvailable) {
            ValidationUtils.displayErrorMessage(context, context.getString(R.string.offline_error_message_text), false);
        }
        return isNetworkAvailable;
    }

    /**
     * Returns the Android ID from secure settings, or "" if the lookup throws.
     */
    public static String getDeviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * False when there is no active network, when it is not connected, or when any exception
     * occurs while asking ConnectivityManager.
     */
    public static boolean hasInternetConnection(Context context) {
        boolean isconnected = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

                isconnected = true;

            }

        } catch (Exception e) {


        }
        return isconnected;
    }

    /**
     * Whitespace-only strings count as empty, so "  " returns true.
     */
    public static boolean isNullOrEmpty(String checkString) {
        if (checkString == null) {
            return true;
        } else {
            return (checkString.trim().equals("")) ? true : false;
        }
    }

    /**
     * Timeout and no-network codes each have their own remote config key, and every other code
     * uses the generic key. A null or empty remote value falls back to the bundled string
     * resource.
     */
    public static String getNetworkErrorMessage(Context context, int errorCode) {
        String errorMessage = "";
        if (errorCode == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
            errorMessage = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_CONNECTION_TIMEOUT_ERROR_MSG);
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = context.getString(R.string.connection_timeout_errormessage);
            }
        } else if (errorCode == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            errorMessage = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_NO_NETWORK_ERROR_MSG);
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = context.getString(R.string.offline_error_message_text);
            }
        } else {
            errorMessage = FirebaseRemoteConfigSingleton.getTag(TAG_GENERIC_ERROR_MSG);
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = context.getString(R.string.generic_error_message);
            }
        }

        return errorMessage;
    }


}
