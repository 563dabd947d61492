/*
 * Process-wide singleton holding state shared across cab screens. It keeps the current location
 * and country, the current BaseActivity, the vendor connect dialog and its started flag, the
 * installed package list, and cached hourly-package and category responses. Fields live only in
 * memory and start as null or false. They are read and written through plain getters and setters,
 * and the only synchronization is on creating the instance.
 */
package com.zalritro.cars.utils;

import android.location.Location;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.cabs.task.response.RentalPackagesResponse;
import com.zalritro.cars.p2p.dialogs.VendorOneTimeConnectDialog;
import com.zalritro.cars.task.response.YatraCategoriesResponse;

import org.json.JSONArray;

public class Globals {

    private static Globals ourInstance = null;
    private Location currentLocation;
    private String country;
    /**
     * A strong reference that stays until it is replaced or set to null.
     */
    private BaseActivity activity;
    private VendorOneTimeConnectDialog authDialog;
    private boolean vendorAuthInitiated;
    private JSONArray installedPackages;
    /**
     * Cached responses stay until they are overwritten; nothing here expires or clears them.
     */
    private RentalPackagesResponse hourlyPackagesResponse;
    private YatraCategoriesResponse yatraCategoriesResponse;

    /**
     * Synchronized so that two threads calling at the same time cannot create two instances. The
     * instance is built lazily on the first call and never replaced.
     */
    public static synchronized Globals getInstance() {
        if (ourInstance == null) {
            ourInstance = new Globals();
        }
        return ourInstance;
    }

    public JSONArray getInstalledPackages() {
        return installedPackages;
    }

    public void setInstalledPackages(JSONArray installedPackages) {
        this.installedPackages = installedPackages;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    public BaseActivity getActivity() {
        return activity;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public VendorOneTimeConnectDialog getAuthDialog() {
        return authDialog;
    }

    public void setAuthDialog(VendorOneTimeConnectDialog authDialog) {
        this.authDialog = authDialog;
    }

    public boolean isVendorAuthInitiated() {
        return vendorAuthInitiated;
    }

    public void setVendorAuthInitiated(boolean vendorAuthInitiated) {
        this.vendorAuthInitiated = vendorAuthInitiated;
    }

    public RentalPackagesResponse getHourlyPackagesResponse() {
        return hourlyPackagesResponse;
    }

    public void setHourlyPackagesResponse(RentalPackagesResponse hourlyPackagesResponse) {
        this.hourlyPackagesResponse = hourlyPackagesResponse;
    }

    public YatraCategoriesResponse getYatraCategoriesResponse() {
        return yatraCategoriesResponse;
    }

    public void setYatraCategoriesResponse(YatraCategoriesResponse yatraCategoriesResponse) {
        this.yatraCategoriesResponse = yatraCategoriesResponse;
    }

}
