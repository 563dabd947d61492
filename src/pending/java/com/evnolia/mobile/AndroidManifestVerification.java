package com.evnolia.mobile;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Checks that the host app's manifest and grants provide what the logger needs before anything is
 * sent.
 */
class AndroidManifestVerification {

    public static final String PERMISSION_PREFIX = "android.permission.";

    /**
     * Verifies the AndroidManifest.xml for specific entries
     * return true if all configurations are successful
     * return false otherwise
     */
    public static boolean verify() {

        // The check short-circuits, so permissions are checked only when the Play Services
        // meta-data check passes.
        boolean result =    isGooglePlayServicesConfigured() &&
                            checkPermissions();

        return result;
    }

    /**
     * Verifies if evnolia event logger has google play services configured
     * return true if integration is complete e.g AndroidManifest.xml has the entry
     * <meta-data android:name="com.google.android.gms.version" android:value="@integer/google_play_services_version" />
     * return false otherwise
     */
    public static boolean isGooglePlayServicesConfigured() {
        try {
            Context c = EvnoliaEventLogger.getContext();
            PackageManager packageManager = c.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);

            // metaData is null when the application declares no meta-data. The get below then
            // throws, and the exception is logged.
            Bundle bundle = applicationInfo.metaData;
            try {
                Object integer = bundle.get("com.google.android.gms.version");
                if (integer != null) {
                    return true;
                }
                VizLog.e("AndroidManifest.xml : Google Play Services Configuration Missing");
            } catch(NullPointerException ex) {
                VizLog.e("AndroidManifest.xml : Google Play Services Configuration Missing\n" + ex.toString());
            } catch(Throwable t) {
                VizLog.e("AndroidManifest.xml : Google Play Services Configuration Missing\n" + t.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Every failure ends in false rather than propagating to the caller.
            VizLog.e(e.toString());
        } catch (Throwable th) {
            VizLog.e(th.toString());
        }
        return false;
    }

    /**
     * Makes sure that the AndroidManifest.xml is properly configured for
     * the required permissions
     * return true if permission configuration is successful
     * return false otherwise
     */
    public static boolean checkPermissions() {
        // Permissions are checked in a fixed order. The first missing one is logged and ends the
        // check with false.
        boolean flag = true;

        Context c = EvnoliaEventLogger.getContext();

        String permission;

        permission = "READ_PHONE_STATE";
        // READ_PHONE_STATE is a runtime permission from API 23, so declaring it in the manifest is
        // not enough; it must also be granted.
        flag = ( c.checkCallingOrSelfPermission(PERMISSION_PREFIX + permission) == PackageManager.PERMISSION_GRANTED) ;
        if(!flag) {
            VizLog.e("AndroidManifest.xml : " + permission + " Permission Missing! Aborting Logging!");
            return false;
        }

        permission = "INTERNET";
        flag = ( c.checkCallingOrSelfPermission(PERMISSION_PREFIX + permission) == PackageManager.PERMISSION_GRANTED) ;
        if(!flag) {
            VizLog.e("AndroidManifest.xml : " + permission + " Permission Missing! Aborting Logging!");
            return false;
        }

        permission = "ACCESS_NETWORK_STATE";
        flag = ( c.checkCallingOrSelfPermission(PERMISSION_PREFIX + permission) == PackageManager.PERMISSION_GRANTED) ;
        if(!flag) {
            VizLog.e("AndroidManifest.xml : " + permission + " Permission Missing! Aborting Logging!");
            return false;
        }

        return true;
    }	

}
