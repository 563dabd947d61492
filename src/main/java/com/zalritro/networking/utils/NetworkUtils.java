/*
 * Static helpers for connectivity checks, build-type queries, URL selection, query-string
 * encoding, stream reading and logging. One debug flag decides the build type: isProdBuild,
 * isRfsBuild, isQaBuild, getBaseUrl and getSecureBaseUrl all derive from it, so it must be set
 * before any URL is requested. Log gating relies on a second flag that only isLogFileExistInDevice
 * sets and forceShowLogs reads.
 */
package com.zalritro.networking.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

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
     * Once the marker-file check sets this to true, nothing here resets it, so forced logging
     * lasts for the life of the process.
     */
    protected static boolean isShowLogs = false;
    /**
     * Defaults to false, which makes the production URLs the default choice.
     */
    public static boolean isDebugBuild = Boolean.FALSE;

    public static boolean isNullOrEmpty(String string) {
		return string == null ? true : string.trim().equals("");
	}

    /**
     * Tries Wi-Fi, then mobile, then the active network, and reports true at the first one that is
     * connected; any exception, such as a null context, yields false.
     */
    public static boolean hasInternetConnection(Context context) {
        boolean isConnected = false;
        try {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWifi != null && mWifi.isConnected()) {
                isConnected = true;
            } else {
                mWifi=connManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mWifi != null && mWifi.isConnected()) {
                    isConnected = true;
                } else{
                    mWifi = connManager.getActiveNetworkInfo();
                    if (mWifi != null && mWifi.isConnected()) {
                        isConnected = true;
                    } else {
                        isConnected = false;
                    }
                }
            }
        } catch (Exception e) {
            isConnected = false;
        }

        return isConnected;
    }
    public static boolean isProdBuild() {
        return !isDebugBuild;
    }

    public static boolean isRfsBuild() {
        return isDebugBuild;
    }

    public static boolean isQaBuild() {
        return isDebugBuild;
    }
    public static String getDeviceId(Context ctx) {
        String id = "";
        try {
            id = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static boolean isLogsToBeShown() {
            // Always true, so setLog writes every message whatever the build type.
            return true;
    }

	public static boolean isLogsToBeShownCritical() {
		return !NetworkUtils.isProdBuild()
				|| NetworkUtils.forceShowLogs();
	}

    /**
     * Probes only in production builds, looking for a marker text file in the public Downloads
     * directory. Finding it also sets isShowLogs, which is what lets isLogsToBeShownCritical
     * report true afterwards. Any exception is swallowed and gives false.
     */
    public static boolean isLogFileExistInDevice() {
        if(isProdBuild())
        {
            try
            {
                File logCheckFileName = null;
                logCheckFileName = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "isYatraShowLogs.txt");
                if (logCheckFileName != null && logCheckFileName.exists()) {
                    isShowLogs = true;
                    return true;
                }
            }
            catch (Exception e)
            {
            }

        }
        return false;
    }
	
    public static boolean forceShowLogs() {
		return isShowLogs;
	}


    public static String getBaseUrl() {
        return isProdBuild() ? NetworkConstants.PROD_BASE_URL : NetworkConstants.RFS_BASE_URL;
    }

    public static String getSecureBaseUrl() {
        return (isDebugBuild==false ? NetworkConstants.PROD_BASE_SECURE_URL : NetworkConstants.RFS_BASE_SECURE_URL);
    }
    /**
     * Encodes each key and value as UTF-8 form data joined by ampersands, and a null value becomes
     * a space, encoded as a plus. Order follows HashMap iteration. For q mapped to "a b", the loop
     * builds "?q=a+b&" and the last character is cut to give "?q=a+b"; an empty map cuts "?" down
     * to "".
     */
    public static String buildEncodedQueryString(HashMap<String, String> queryMap)
    {

        if (queryMap == null)
            return "";

        String queryString = "?";
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            try
            {
                String value = " ";
                if (entry.getValue() != null)
                    value = entry.getValue().toString();
                queryString += URLEncoder.encode(entry.getKey().toString(),"UTF-8") + "=" + URLEncoder.encode(value,"UTF-8") + "&";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // drop the trailing separator
        if (queryString.length() > 0 )
            queryString = queryString.substring(0, queryString.length()-1);

        return queryString;
    }
    /**
     * Reads line by line and appends a newline after each line, so CRLF endings become LF and any
     * non-empty result ends with a newline; if reading fails partway, the text read so far is
     * returned.
     */
    public static String convertStreamToString(InputStream is) {

        BufferedReader reader = null;

        StringBuilder sb = new StringBuilder();

        try {

            reader = new BufferedReader(new InputStreamReader(is));

            try {

                String line;

                while ((line = reader.readLine()) != null) {

                    sb.append(line + "\n");

                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    public static void setLog(String strMessage){
        if(isLogsToBeShown()){
            Log.i("ytlog",strMessage);
        }
    }

}
