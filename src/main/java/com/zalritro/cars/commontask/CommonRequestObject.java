/*
 * Base request for the cabs backend. It fixes the host from APIConstants, selects Retrofit
 * networking and assembles a header map shared by its requests. getHeaders adds the app and device
 * versions, the SSO token, channel and content type. It then takes YT-TENANT-CODE from the
 * request's activity when that is a BaseActivity, otherwise from Globals, and lets a subclass's
 * getTenantCode override it. The yshuttle path helpers append a provider name to fixed API paths
 * for subclasses.
 */
package com.zalritro.cars.commontask;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.logging.DebugLog;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.utils.Globals;
import com.zalritro.cars.utils.modules.LoginUtils;
import com.zalritro.commonnetworking.commons.RequestObject;
import com.zalritro.commonnetworking.commons.enums.NetworkingType;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.HashMap;
import java.util.Map;

public abstract class CommonRequestObject extends RequestObject {

    String akamaiHeader;
    private FragmentActivity fragmentActivity;

    public CommonRequestObject(FragmentActivity fragmentActivity, String akamaiHeader) {
        this.fragmentActivity = fragmentActivity;
        this.akamaiHeader = akamaiHeader;
    }

    /**
     * Leaves the activity null, so getHeaders falls back to the Globals activity for the tenant
     * code.
     */
    public CommonRequestObject() {
    }

    @Override
    public FragmentActivity getActivity() {
        return fragmentActivity;
    }

    @Override
    public String getBaseUrl() {
        return APIConstants.Companion.getCabsHostURL();
    }

    @Override
    public NetworkingType getNetworkingTye() {
        return NetworkingType.RETROFIT;
    }

    @Override
    public Map<String, String> getHeaders() {

        // A new map is built on every call, so header changes never carry over between requests.
        Map<String, String> headers = new HashMap<>();

        headers.put("X-YT-APP-VERSION", CabCommonUtils.getAppVersionName());
        headers.put("X-YT-APP-VERSION_CODE", CabCommonUtils.getAppVersionCode());
        headers.put("X-YT-OS-VERSION", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("X-YT-DEVICE-MODEL", Build.MODEL);
        headers.put("X-YT-DEVICE-BRAND", Build.BRAND);
        headers.put("Content-Type", "application/json");
        headers.put("YT-SSO-TOKEN", LoginUtils.getSSOToken());
        headers.put("YT-CHANNEL", "ANDROID");

        BaseActivity baseActivity;
        // Only a BaseActivity supplies a product code; any other activity, or none, falls back to
        // the activity held by Globals.
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            baseActivity = (BaseActivity) getActivity();
        else
            baseActivity = Globals.getInstance().getActivity();

        // The tenant header is always sent, set to an empty string when no product code is found.
        if(baseActivity != null && baseActivity.getProductCode() != null)
            headers.put("YT-TENANT-CODE", baseActivity.getProductCode());
        else
            headers.put("YT-TENANT-CODE", "");

        // A subclass-specific tenant code overrides the activity's product code
        if(getTenantCode() != null)
            headers.put("YT-TENANT-CODE",getTenantCode());

        // A failed remote-config lookup is logged and the yt-code header is left out; a null tag
        // also omits it.
        try {
            String tag = FirebaseRemoteConfigSingleton.getTag("yt_code");
            if(tag != null)
                headers.put("yt-code",tag);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }

        return headers;
    }

    /**
     * Default null keeps the activity-derived tenant code; subclasses return a value to replace
     * it.
     */
    public String getTenantCode() {
        return null;
    }

    protected String getRoutesUrl(String provider) {
        // Example: provider "abc" gives "/yshuttle/api/v1/routes/abc"; the other helpers build
        // their paths the same way.
        return "/yshuttle/api/v1/routes/" + provider;
    }

    protected String getBookingUrl(String provider) {
        return  "/yshuttle/api/v1/booking/" + provider;
    }

    protected String getSSRUrl(String provider) {
        return  "/yshuttle/api/v1/ssrs/" + provider;
    }

    protected String getShuttleRideUrl(String provider) {
        return "/yshuttle/api/v1/shuttle_ride/"+provider;
    }

    protected String getPassUrl(String provider) {
        return "/yshuttle/api/v1/pass/booking/"+provider;
    }
}
