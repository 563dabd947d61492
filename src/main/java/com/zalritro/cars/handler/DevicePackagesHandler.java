/*
 * Builds a list of short labels for installed apps whose package names match a fixed set, and
 * sends that list to the server along with an optional location. The one-argument handle passes a
 * null location to the two-argument form. The two-argument form asks the package manager for every
 * installed application, adds one label per match, and hands the array to
 * P2PRestCallHandler.postInstalledPackages.
 */
package com.zalritro.cars.handler;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;

import com.zalritro.cars.p2p.task.P2PRestCallHandler;

import org.json.JSONArray;

import java.util.List;

public class DevicePackagesHandler {
    public static void handle(Context context) {
        handle(context, null);
    }

    public static void handle(Context context, Location location) {
        List<ApplicationInfo> packages;
        String packageName;
        JSONArray jsArray = new JSONArray();
        PackageManager pm = context.getPackageManager();
        packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo applicationInfo : packages) {
            packageName = applicationInfo.packageName;
            // This test uses contains rather than equals, so any package whose name includes that
            // fragment adds a label, and several such packages each add the same label again.
            if(packageName.contains("com.ubercab")) {
                jsArray.put("uber");
            }
            if(packageName.equals("com.olacabs.customer")) {
                jsArray.put("ola");
            }
            if(packageName.equals("com.winit.merucab")) {
                jsArray.put("meru");
            }
            if(packageName.equals("com.makemytrip")) {
                jsArray.put("mmt");
            }
            if(packageName.equals("com.cleartrip.android")) {
                jsArray.put("cleartrip");
            }
            if(packageName.equals("com.goibibo")) {
                jsArray.put("goibibo");
            }
        }

        // Runs even when nothing matched, sending an empty array and possibly a null location.
        P2PRestCallHandler.Companion.postInstalledPackages(jsArray, location);
    }
}
