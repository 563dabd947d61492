/*
 * Checks how AppCommonsConstants2.updateBaseURL chooses the controller URLs. With no stored
 * address, the static NetworkUtils.isDebugBuild flag chooses between the production and RFS host
 * constants. Once an address is written to shared preferences, that address is used whatever the
 * build type. Each check calls updateBaseURL after changing the flag or the preferences, because
 * the getters return what the last call computed.
 */
package com.zalritro.appcommons.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.utilities.utils.UtilConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The controller base URLs: the server address setting when it is set, else the build's hosts. */
@RunWith(RobolectricTestRunner.class)
public class AppCommonsConstants2Test {

    /**
     * Robolectric's application context, whose shared preferences hold the address that
     * updateBaseURL picks up in the second test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The debug flag is static and outlives the test instance, so it is set back after every test.
     * Otherwise a test that switches to a debug build would leak that setting into the next one.
     */
    @After
    public void prodBuild() {
        NetworkUtils.isDebugBuild = false;
    }

    @Test
    public void withoutAddressTheBuildPicksProductionOrRfsHosts() {
        AppCommonsConstants2.updateBaseURL(context);
        assertEquals(NetworkConstants.CONTROLLER_PROD_SECURE_HOST_URL + "/", AppCommonsConstants2.getControllerBaseUrl());
        assertEquals(NetworkConstants.CONTROLLER_PROD_HOST_URL + "/", AppCommonsConstants2.getControllerBaseUrlNonHttps());

        // updateBaseURL is called again after the switch, so the URLs are recomputed for the debug
        // build.
        NetworkUtils.isDebugBuild = true;
        AppCommonsConstants2.updateBaseURL(context);
        assertEquals(NetworkConstants.CONTROLLER_RFS_SECURE_HOST_URL + "/", AppCommonsConstants2.getControllerBaseUrl());
        // getIpWithPort gives the RFS host exactly as the constant holds it, without the trailing
        // slash the base URLs get.
        assertEquals(NetworkConstants.CONTROLLER_RFS_HOST_URL, AppCommonsConstants2.getIpWithPort(context));
    }

    @Test
    public void addressSettingWinsInEveryBuild() {
        // An empty secure address counts as not set.
        setAddress("10.0.0.5:8080", "");
        AppCommonsConstants2.updateBaseURL(context);
        // no secure address: both URLs use the plain one, over http
        assertEquals("http://10.0.0.5:8080/", AppCommonsConstants2.getControllerBaseUrl());
        assertEquals("http://10.0.0.5:8080/", AppCommonsConstants2.getControllerBaseUrlNonHttps());
        assertEquals("http://10.0.0.5:8080", AppCommonsConstants2.getIpWithPort(context));

        // With a secure address stored, the secure base URL uses it, prefixed with https and
        // ending in a slash.
        setAddress("10.0.0.5:8080", "10.0.0.5:8443");
        AppCommonsConstants2.updateBaseURL(context);
        assertEquals("https://10.0.0.5:8443/", AppCommonsConstants2.getControllerBaseUrl());

        // A secure value that already has a scheme and trailing slash is kept as it is, without
        // gaining a second prefix or slash.
        setAddress("10.0.0.5:8080", "http://10.0.0.5:8080/");
        AppCommonsConstants2.updateBaseURL(context);
        assertEquals("http://10.0.0.5:8080/", AppCommonsConstants2.getControllerBaseUrl());
    }

    private void setAddress(String address, String secureAddress) {
        // commit writes synchronously, so the values are in place before the next updateBaseURL
        // call reads them.
        context.getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE).edit()
                .putString(UtilConstants.RFS_IP_WITH_PORT_NUMBER, address)
                .putString(UtilConstants.RFS_IP_WITH_SECURE_PORT_NUMBER, secureAddress)
                .commit();
    }
}
