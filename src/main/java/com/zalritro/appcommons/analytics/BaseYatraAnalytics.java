/*
 * Shared base for analytics senders: it extends BaseActivity and is also the callback for the
 * requests it starts. Subclasses turn an event into JSON with buildEventJson and wrap a batch with
 * buildAnalyticsPayload, which adds device info to the event array. They send the result through
 * sendPushNotification, and the reply comes back to onServiceSuccess or onServiceError on the same
 * object. Stored events are read back through getStoredRecords, which reaches the database through
 * a helper created lazily for each instance.
 */
package com.zalritro.appcommons.analytics;

import android.content.Context;
import android.os.Build;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.domains.database.Analytics;
import com.zalritro.appcommons.interfaces.IyatraAnalytics;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.ActivitiesConstants;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.utilities.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseYatraAnalytics extends BaseActivity implements IyatraAnalytics {

    public static final String apiKey = "YOUR_API_KEY";
    /**
     * These are static, so all instances share them. buildDeviceInfo rewrites deviceId,
     * deviceBrand and deviceOs each time a payload is built.
     */
    private static String deviceOs;
    private static String deviceId;
    private static String deviceBrand;
    private static String deviceName;

    private static JSONArray pendingEvents;
    /**
     * Set by the first getHelper call and reused after that for this instance.
     */
    private ORMDatabaseHelper databaseHelper;

    /**
     * The array is created on first use, so callers can start from null and chain:
     * appendToArray(a, null), then appendToArray(b, thatResult), gives [a, b]. A non-null array is
     * changed in place and returned.
     */
    public static JSONArray appendToArray(JSONObject newEvent, JSONArray eventArray) {
        if (eventArray == null) {
            eventArray = new JSONArray();
        }

        eventArray.put(newEvent);
        return eventArray;
    }

    public static String getContactSyncBaseUrl() {
        String baseUrl = null;
        // Production builds get the production URL; every other build, RFS or not, gets the RFS
        // URL.
        boolean isProd = NetworkUtils.isProdBuild();

        if (isProd) {
            baseUrl = ActivitiesConstants.PROD_CONTACT_SYNC_BASE_URL;
        } else if (NetworkUtils.isRfsBuild()) {
            baseUrl = ActivitiesConstants.RFS_CONTACT_SYNC_BASE_URL;
        } else {
            baseUrl = ActivitiesConstants.RFS_CONTACT_SYNC_BASE_URL;
        }

        return baseUrl;
    }

    public static String getPushNotificationBaseUrl() {
        String baseUrl = null;
        // Same choice as the contact-sync URL: production, or else the RFS URL.
        boolean isProd = NetworkUtils.isProdBuild();

        if (isProd) {
            baseUrl = ActivitiesConstants.PROD_PUSH_NOTIFICATION_BASE_URL;
        } else if (NetworkUtils.isRfsBuild()) {
            baseUrl = ActivitiesConstants.RFS_PUSH_NOTIFICATION_BASE_URL;
        } else {
            baseUrl = ActivitiesConstants.RFS_PUSH_NOTIFICATION_BASE_URL;
        }

        return baseUrl;
    }

    /**
     * The shared statics are written before the map is built, so the most recent payload decides
     * their values. The brand fills the model slot of buildDeviceMap.
     */
    private JSONObject buildDeviceInfo(Context context) {

        deviceId = Utils.getDeviceId(context);
        deviceBrand = Build.BRAND;
        deviceOs = "Android";

        return buildDeviceMap(deviceId, deviceOs, deviceBrand);

    }

    public ORMDatabaseHelper getHelper(Context context) {
        if (databaseHelper == null) {
            databaseHelper = ORMDatabaseHelper.getHelper(context);
        }

        return databaseHelper;
    }

    /**
     * The third argument is stored under the DEVICE_MODEL key, whatever the caller passes in it.
     */
    public JSONObject buildDeviceMap(String deviceId, String deviceOs, String deviceModel) {
        HashMap<String, String> deviceMap = new HashMap<String, String>();
        deviceMap.put(AnalyticsParam.DEVICE_ID.getVal(), deviceId);
        deviceMap.put(AnalyticsParam.DEVICE_OS.getVal(), deviceOs);
        deviceMap.put(AnalyticsParam.DEVICE_MODEL.getVal(), deviceModel);

        return new JSONObject(deviceMap);
    }

    /**
     * Returns null when a JSONException is raised. On success the object holds two keys, device
     * info and the event list as given.
     */
    public JSONObject buildAnalyticsPayload(Context context, JSONArray events) {
        try {
            JSONObject mainJson = new JSONObject();
            mainJson.put(AnalyticsParam.DEVICE_INFO.getVal(), buildDeviceInfo(context));
            mainJson.put(AnalyticsParam.EVENT_OBJECTLIST.getVal(), events);
            return mainJson;
        } catch (JSONException ex) {
            DebugLog.error(ex.getMessage());
            return null;
        }
    }


    /**
     * Returns each stored record string in the order queryForAll yields them. On any error it logs
     * and returns what it has collected, which is an empty list if the query itself failed. The
     * result is an ArrayList, which GenericFailureAnalytics relies on when it casts.
     */
    public List getStoredRecords(Context context) {
        List<String> records = new ArrayList<String>();
        try {
            for (Analytics analytice : getHelper(context).getAnalyticsDao().queryForAll()) {
                records.add(analytice.getRecord());
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return records;
    }


    protected void sendPushNotification(Context context, String json) {
        // This object is passed as the callback, so the reply arrives at onServiceSuccess or
        // onServiceError as overridden by the subclass. The json goes both into the built request
        // and in the call itself, tagged with REQUEST_CODE_ONE.
        YatraService.sendPushNotificationRequest(RequestBuilder.buildPushNotificationRequest(json),
                RequestCodes.REQUEST_CODE_ONE, json, this, ClientInfo.getClientId());
    }


    /**
     * Builds one entry of the event list: name, type and data map under their AnalyticsParam keys.
     */
    public JSONObject buildEventJson(String eventName, String eventType, JSONObject eventDataMap) {
        HashMap<String, Object> eventData = new HashMap<String, Object>();
        eventData.put(AnalyticsParam.EVENT_NAME.getVal(), eventName);
        eventData.put(AnalyticsParam.EVENT_TYPE.getVal(), eventType);
        eventData.put(AnalyticsParam.EVENT_DATAMAP.getVal(), eventDataMap);
        return new JSONObject(eventData);
    }


    /**
     * Empty by default; subclasses call super and then add their own handling.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer,
            @NotNull RequestCodes requestCodes) {

    }

    @Override
    public void onServiceError(@NotNull ResponseContainer ex, @NotNull RequestCodes taskCode) {

    }

}
