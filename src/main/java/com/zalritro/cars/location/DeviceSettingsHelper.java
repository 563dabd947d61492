package com.zalritro.cars.location;

import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zalritro.cars.utils.CabApplication;

/**
 * The device state the cab screens check: network, location services, the Android version that
 * brought runtime permissions, and dp sizes in pixels.
 */
public class DeviceSettingsHelper {

    private DeviceSettingsHelper() {
    }

    /** True when the device has a network that reaches the internet. */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) CabApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True when GPS or network location is switched on. */
    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) CabApplication.getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Runtime permissions (Android 6.0, API 23) apply. */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** A size given in dp, in pixels of this screen. */
    public static int getDPfromPX(int dp) {
        return convertDpToPixel(dp);
    }

    /** A size given in dp, in pixels of this screen. */
    public static int convertDpToPixel(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                CabApplication.getAppContext().getResources().getDisplayMetrics()));
    }

    /** The screen's width (x) and height (y) in pixels. */
    public static Point getDisplayDimens() {
        DisplayMetrics metrics = CabApplication.getAppContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
