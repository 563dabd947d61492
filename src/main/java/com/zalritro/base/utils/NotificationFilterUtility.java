/*
 * Stores incoming push notifications in a local notification table, sends them to deep linking and
 * reports them to analytics. startFilter is the hub: the channel string picks which bundle keys
 * become the stored fields, strips non-ASCII text, tracks the push unless remote config turns
 * tracking off or the item is a placeholder, and then either starts a linking process and inserts
 * a row, or marks a matching row as read. Placeholder notifications come from a remote-config JSON
 * payload or a built-in three-entry payload and are seeded once, guarded by a shared-preference
 * flag. updateDummyNotification later rewrites stored placeholders whose content no longer matches
 * the payload. Every database write goes through a small CoroutinesAsyncTask subclass holding the
 * AppDatabase taken in the constructor.
 */
package com.zalritro.base.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.logging.DebugLog;

import com.zalritro.appcommons.analytics.AnalyticsFactory;
import com.zalritro.appcommons.analytics.AnalyticsParam;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.base.db.AppDatabase;
import com.zalritro.base.db.NotificationItemModel;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFilterUtility {

    /**
     * Database shared by all three write tasks; it is taken from the application context so it
     * does not hold on to the caller's context.
     */
    private AppDatabase mAppDatabase;
    /**
     * Used for preferences, deep linking and the main-looper handler in trackPushNotification;
     * trackPushNotification skips posting when it is null.
     */
    private Context mContext;

    private final String TAG = getClass().getName();
    /**
     * The NOTIFICATION_SOURCE_* values are what gets stored as pushFrom, so markAsRead and the
     * placeholder update both match rows on these exact strings.
     */
    private final String NOTIFICATION_SOURCE_ADOBE = "adobe";
    private final String NOTIFICATION_SOURCE_CONTROLLER = "yatra";
    private final String NOTIFICATION_SOURCE_GAMOOGA = "gamooga";
    private final String NOTIFICATION_SOURCE_WEBENGAGE = "webengage";

    /**
     * The caller's context is kept as given, while the database is built from its application
     * context.
     */
    public NotificationFilterUtility(Context mContext) {
        this.mContext = mContext;
        mAppDatabase = AppDatabase.getInstance(mContext.getApplicationContext());
    }

    /**
     * Bundles of different size are unequal at once. Taking the union of both key sets catches a
     * key present in only one of them: with sizes 3 and 3, the union holds 4 keys if exactly one
     * key differs, and that missing key returns false.
     */
    private boolean equalBundles(Bundle one, Bundle two) {
        if(one.size() != two.size())
            return false;

        Set<String> setOne = new HashSet<String>(one.keySet());
        setOne.addAll(two.keySet());

        Object valueOne;
        Object valueTwo;

        for(String key : setOne) {

            // Equal sizes do not mean equal key sets, so every union key must exist in both
            // bundles before their values are compared.
            if (!one.containsKey(key) || !two.containsKey(key)) {
                return false;
            }

            valueOne = one.get(key);
            valueTwo = two.get(key);
            if( valueOne instanceof Bundle && valueTwo instanceof Bundle &&
                    !equalBundles((Bundle) valueOne, (Bundle) valueTwo)) {
                return false;
            }
            else if(valueOne == null) {
                if(valueTwo != null) {
                    return false;
                }
            }
            else if(!valueOne.equals(valueTwo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives entry i of the built-in placeholder payload, which is parsed again on every call. An
     * index outside 0 to 2 throws inside the try, is logged, and gives null.
     */
    private JSONObject getJsonPayload(int i){

        JSONObject jsonObject;
        JSONObject object;
        String dummyDataJson = "{\n" +
                "  \"data\": [\n" +
                "    {\n" +
                "      \"title\": \"Party on your mind?\",\n" +
                "      \"message\": \"Book hotels in destination of your choice & Get up to 70% OFF | Extra 10% using eCash\",\n" +
                "      \"code\": \"HOTEL17\",\n" +
                "      \"inbox_expiry\": \"1514456904\",\n" +
                "      \"notificationType\": \"OPEN_HOTEL_BE\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"Welcome to Wanderly!\",\n" +
                "      \"message\": \"Free Rs. 300 eCash lying in your wallet. Login to claim now. Hurry!\",\n" +
                "      \"notificationType\": \"OPEN_HOME_PAGE\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"Let us help you plan a Holiday!\",\n" +
                "      \"message\": \"Use Xplore to find the best Airfares to your Dream Holiday Destination.\",\n" +
                "      \"notificationType\": \"OPEN_HOME_PAGE\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";

        try {
            jsonObject = new JSONObject(dummyDataJson);
            // Only entry 0 carries code and inbox_expiry; getUpdatedDummyData mirrors this, so
            // equalBundles can match it against entry 0.
            object = jsonObject.getJSONArray("data").getJSONObject(i);
        } catch (Throwable t) {
            DebugLog.infoTagged(TAG, "Dummy notification JSON parsing exception: \"" + dummyDataJson + "\"");
            object = null;
        }

        return object;
    }

    /**
     * Copies every top-level JSON value into the bundle as its toString text, so the number 5
     * becomes "5" and a nested object becomes its JSON text. A key whose read fails is logged and
     * left out.
     */
    private Bundle getPayloadFromJson(JSONObject jsonObject){
        Bundle bundle = new Bundle();
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String)iterator.next();
            try {
                bundle.putString(key, jsonObject.get(key).toString());
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }

        return bundle;
    }

    /**
     * Builds the JSON text stored as otherParams. Every caller in this class passes false, which
     * copies each key through getString. Bundle.getString gives null for a non-String value, and
     * putting null into a JSONObject removes that key, so only string entries survive.
     */
    private JSONObject getPayloadOtherParams(boolean isMoengage, Bundle bundle) {

        Set<String> keys;
        String gcmActivityName;
        JSONObject eventAttributes = new JSONObject();
        keys = bundle.keySet();
        // With true, output is produced only when gcm_activityName is present; string values are
        // copied, and Date values are formatted only for the two activity prefixes shown.
        if(isMoengage) {
            if (bundle.get("gcm_activityName") != null) {
                gcmActivityName = String.valueOf(bundle.get("gcm_activityName"));

                for (String k : keys) {
                    try {
                        if (bundle.get(k) instanceof String) {
                            eventAttributes.put(k, bundle.getString(k));
                        } else if (bundle.get(k) instanceof Date){
                            Date selectedDate = (Date) bundle.get(k);
                            if (gcmActivityName.startsWith("com.zalritro.flights")) {
                                eventAttributes.put(k, new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(selectedDate));
                            } else if (gcmActivityName.startsWith("com.zalritro.hotels")) {
                                eventAttributes.put(k, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedDate));
                            }
                        }
                    } catch (JSONException e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            }
        }
        else
        {
            for (String k : keys) {
                try {
                    eventAttributes.put(k, bundle.getString(k));
                }
                catch (JSONException e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }
        return eventAttributes;

    }

    /**
     * Rebuilds, from a stored row, a bundle with the same keys as placeholder entry index, so it
     * can be compared with the freshly parsed payload. Index 0 gets the promo code and expiry as
     * well, and every other index gets only title, message and notificationType.
     */
    private Bundle getUpdatedDummyData(int index, NotificationItemModel notificationItemModel) {

        Bundle bundle = new Bundle();
        if(index == 0) {
            bundle.putString("title", notificationItemModel.getTitle());
            bundle.putString("message", notificationItemModel.getMessage());
            bundle.putString("code", notificationItemModel.getPromoCode());
            bundle.putString("inbox_expiry", notificationItemModel.getValidity());
            bundle.putString("notificationType", notificationItemModel.getNotificationType());
        }
        else {
            bundle.putString("title", notificationItemModel.getTitle());
            bundle.putString("message", notificationItemModel.getMessage());
            bundle.putString("notificationType", notificationItemModel.getNotificationType());
        }

        return bundle;
    }

    /**
     * Does nothing without gcm_activityName. Otherwise string values are copied, and Date values
     * become day-month-year text for activities under the flights package, year-month-day for the
     * hotels package, and are left out for any other activity. Linking then starts with the
     * MOENGAGE_LINKING type and the original bundle.
     */
    private void startMoEngageLinkingProcess(Bundle bundle) {

        Set<String> keys;
        String gcmActivityName;
        JSONObject eventAttributes = new JSONObject();

        if (bundle.get("gcm_activityName") != null) {
            gcmActivityName = String.valueOf(bundle.get("gcm_activityName"));
            keys = bundle.keySet();
            for (String k : keys) {
                try {
                    if (bundle.get(k) instanceof String) {
                        eventAttributes.put(k, bundle.getString(k));
                    } else if (bundle.get(k) instanceof Date){ //check if date type.
                        Date selectedDate = (Date) bundle.get(k);
                        if (gcmActivityName.startsWith("com.zalritro.flights")) {
                            eventAttributes.put(k, new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(selectedDate));
                        } else if (gcmActivityName.startsWith("com.zalritro.hotels")) {
                            eventAttributes.put(k, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedDate));
                        }
                    }

                } catch (JSONException e) {
                    DebugLog.error(e.getMessage());
                }
            }

            new DeeplinkUtility(mContext).startLinkingProcess("MOENGAGE_LINKING", eventAttributes, bundle);
        }
    }

    /**
     * Copies the string values into the attributes and gives the bundle to DeeplinkUtility before
     * linking starts. The link type passed is PUSH_NOTIFICATION for ADOBE_LINKING and for any
     * other channel alike.
     */
    private void startPushLinkingProcess(String moengageLinkingConstant, Bundle bundle) {
        DebugLog.debug(TAG + "startPushLinkingProcess()_linkingType: " + moengageLinkingConstant);
        JSONObject eventAttributes = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String k : keys) {
            try {
                eventAttributes.put(k, bundle.getString(k));
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }

        DeeplinkUtility deeplinkUtility = new DeeplinkUtility(mContext);
        deeplinkUtility.setNotificationBundle(bundle);
        if (moengageLinkingConstant.equalsIgnoreCase("ADOBE_LINKING")) {
            deeplinkUtility.startLinkingProcess("PUSH_NOTIFICATION", eventAttributes, bundle);
        } else {
            deeplinkUtility.startLinkingProcess("PUSH_NOTIFICATION", eventAttributes, bundle);
        }
    }

    /**
     * Needs a lobType entry, since its toString is read before anything else; string values are
     * copied, and linking starts with the WEBENGAGE_LINKING type.
     */
    private void startWebEngageLinkingProcess(Bundle bundle) {
        DebugLog.debug("lob type in weblinking:::" + bundle.get("lobType").toString());
        String linkingType = bundle.get("lobType").toString();
        Set<String> keys;
        JSONObject eventAttributes = new JSONObject();
        keys = bundle.keySet();
        for (String k : keys) {
            try {
                if (bundle.get(k) instanceof String) {
                    eventAttributes.put(k, bundle.getString(k));
                }
                else if (bundle.get(k) instanceof Date){ //check if date type.

                    if ((linkingType.contains("flight") && k.equalsIgnoreCase("departDate")) ||(k.equalsIgnoreCase("returnDate"))) {
                        String dateInput = (String)bundle.get(k);
                        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z (z)", Locale.ENGLISH);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                        Date date = inputFormat.parse(dateInput);
                        String formattedDate = outputFormat.format(date);

                        DebugLog.debug("flight Formatted Date: " + formattedDate);

                        eventAttributes.put(k, formattedDate);
                    } else if ((linkingType.contains("hotel") && k.equalsIgnoreCase("checkInDate")) || (k.equalsIgnoreCase("checkOutDate"))) {

                        String dateInput = (String)bundle.get(k);
                        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z (z)", Locale.ENGLISH);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = inputFormat.parse(dateInput);
                        String formattedDate = outputFormat.format(date);

                        DebugLog.debug("hotel Formatted Date: " + formattedDate);

                        eventAttributes.put(k, formattedDate);

                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }

        new DeeplinkUtility(mContext).startLinkingProcess("WEBENGAGE_LINKING", eventAttributes, bundle);
    }

    /**
     * Reads the dummy_notification_json remote-config tag. Callers test it with isEmpty, so an
     * empty value means the built-in payload is used, or nothing happens in
     * updateDummyNotification.
     */
    public String getPayloadFromService() {
        String payloadFromService;
        payloadFromService = FirebaseRemoteConfigSingleton.getTag("dummy_notification_json");
        DebugLog.debug(TAG + "PayLoadFromService: " + payloadFromService);

        return payloadFromService;
    }

    /**
     * Seeds placeholder notifications only while the shared-preference flag is unset. The flag is
     * set after seeding even when the remote payload fails to parse, so a bad payload is not
     * retried.
     */
    public void pushDummyNotification() {

        if(!AppCommonsSharedPreference.isDummyNotificationAdded(mContext)) {

            Bundle bundle;
            JSONObject payload;
            JSONArray dummyPayloadArray;

            String payloadFromService = getPayloadFromService();
            if (!payloadFromService.isEmpty()) {
                try {
                    payload = new JSONObject(payloadFromService);
                    dummyPayloadArray = payload.getJSONArray("data");
                    // Walks the array from last to first. startFilter stamps each row with the
                    // current time as it is called, so entry 0 is stamped last and sorts first
                    // newest-first. updateDummyNotification relies on this to pair sorted row i
                    // with payload entry i.
                    for (int i = ((dummyPayloadArray.length()) - 1); i >= 0; i--) {
                        bundle = getPayloadFromJson(dummyPayloadArray.getJSONObject(i));
                        // Placeholders go through the PUSH_NOTIFICATION channel with isDummy set,
                        // which skips analytics tracking but still runs the push linking process
                        // and inserts a row flagged as a placeholder.
                        startFilter("PUSH_NOTIFICATION", bundle, false, true);
                    }

                } catch (Throwable t) {
                    DebugLog.infoTagged(TAG, "Dummy notification from service JSON parsing exception: \"" + payloadFromService + "\"");
                }
            }
            else
            {
                // The fallback indexes 2 down to 0 cover the three entries of the built-in
                // payload, in the same last-to-first order as above.
                for (int i = 2; i >= 0; i--) {
                    bundle = getPayloadFromJson(getJsonPayload(i));
                    startFilter("PUSH_NOTIFICATION", bundle, false, true);
                }
            }
            AppCommonsSharedPreference.addDummyNotification(mContext, true);

        }
    }

    /**
     * Inserts the three built-in entries without checking or setting the seeding flag, so each
     * call adds another full set of rows.
     */
    public void pushDuplicateNotificationTest() {
        Bundle bundle;
        for (int i = 2; i >= 0; i--) {
            bundle = getPayloadFromJson(getJsonPayload(i));
            startFilter("PUSH_NOTIFICATION", bundle, false, true);
        }
    }

    /**
     * The channel decides which keys are read. Only ADOBE_LINKING, PUSH_NOTIFICATION,
     * GAMOOGA_LINKING and WEBENGAGE_LINKING fill fields; any other channel leaves every field
     * empty. The empty title then blocks the insert but not the linking step. isRead switches
     * between linking plus insert, and marking an existing row read.
     */
    public void startFilter(String pushNotfChannel, Bundle pushNotfBundle, boolean isRead, boolean isDummy) {
        DebugLog.debug(TAG + "startFilter()_linkingType: " + pushNotfChannel);
        String title = "", message = "", imgUrl = "", lob = "", promoCode = "", validity = "", appAction = "",
                pushFrom = "", notificationType = "", gcmActivityName = "", webUrl = "", pushId = "", otherParams = "";
        boolean pushRead = false;

        if (pushNotfChannel.equalsIgnoreCase("ADOBE_LINKING")){

            title = pushNotfBundle.getString("title", "");
            title = title.replaceAll("[^\\x00-\\x7F]", "");
            message = pushNotfBundle.getString("message", "");
            message = message.replaceAll("[^\\x00-\\x7F]", "");
            imgUrl = pushNotfBundle.getString("imageUrl", "");
            lob = pushNotfBundle.getString("lob", "");
            promoCode = pushNotfBundle.getString("code", "");
            validity = pushNotfBundle.getString("inbox_expiry", "");
            appAction = pushNotfBundle.getString("action", "");
            notificationType = pushNotfBundle.getString("notificationType", "");

            notificationType = notificationType.replaceAll("[^\\x00-\\x7F]", "");

            gcmActivityName = pushNotfBundle.getString("gcm_activityName", "");
            webUrl = pushNotfBundle.getString("gcm_webUrl", "");
            pushId = pushNotfBundle.getString("pushId", "");
            otherParams = ((getPayloadOtherParams(false, pushNotfBundle)).toString());
            pushFrom = NOTIFICATION_SOURCE_ADOBE;
        }
        else if (pushNotfChannel.equalsIgnoreCase("PUSH_NOTIFICATION")){
            title = pushNotfBundle.getString("title", "");
            title = title.replaceAll("[^\\x00-\\x7F]", "");
            message = pushNotfBundle.getString("message", "");
            message = message.replaceAll("[^\\x00-\\x7F]", "");
            imgUrl = pushNotfBundle.getString("imageUrl", "");
            lob = pushNotfBundle.getString("lob", "");
            promoCode = pushNotfBundle.getString("code", "");
            validity = pushNotfBundle.getString("inbox_expiry", "");
            appAction = pushNotfBundle.getString("action", "");
            webUrl = pushNotfBundle.getString("gcm_webUrl", "");
            pushId = pushNotfBundle.getString("pushId", "");
            notificationType = pushNotfBundle.getString("notificationType", "");
            notificationType = notificationType.replaceAll("[^\\x00-\\x7F]", "");
            gcmActivityName = pushNotfBundle.getString("gcm_activityName", "");
            otherParams = ((getPayloadOtherParams(false, pushNotfBundle)).toString());
            pushFrom = NOTIFICATION_SOURCE_CONTROLLER;
        }else if(pushNotfChannel.equalsIgnoreCase("GAMOOGA_LINKING")){
            title = pushNotfBundle.getString("title", "");
            title = title.replaceAll("[^\\x00-\\x7F]", "");
            message = pushNotfBundle.getString("message", "");
            message = message.replaceAll("[^\\x00-\\x7F]", "");
            // This channel uses its own key names for the image, the activity and the push id,
            // unlike the other channels.
            imgUrl = pushNotfBundle.getString("bigimg", "");
            lob = pushNotfBundle.getString("lob", "");
            promoCode = pushNotfBundle.getString("code", "");
            validity = pushNotfBundle.getString("inbox_expiry", "");
            appAction = pushNotfBundle.getString("action", "");

            notificationType = pushNotfBundle.getString("notificationType", "");
            notificationType = notificationType.replaceAll("[^\\x00-\\x7F]", "");

            gcmActivityName = pushNotfBundle.getString("activity", "");
            webUrl = pushNotfBundle.getString("gcm_webUrl", "");
            pushId = pushNotfBundle.getString("__pa_uniqid", "");
            otherParams = ((getPayloadOtherParams(false, pushNotfBundle)).toString());
            pushFrom = NOTIFICATION_SOURCE_GAMOOGA;
        }else if (pushNotfChannel.equalsIgnoreCase("WEBENGAGE_LINKING")) {
            try {
                // message_data holds a JSON string; a failure to parse it is rethrown unchecked,
                // so a malformed value aborts startFilter before any tracking or storage.
                String messageData = pushNotfBundle.getString("message_data");
                JSONObject jsonObject = new JSONObject(messageData);

                title = message = "";

                try {
                    title = jsonObject.getString("title");
                    message = jsonObject.getString("message");
                }catch (Exception e){
                    // If either title or message is missing, the title is reset to empty, and an
                    // empty title means no row is inserted further down.
                    title = "";
                }
                try{
                    // expandableDetails is itself a JSON string inside the message data, so it is
                    // parsed a second time; a missing or null image gives an empty image URL.
                    String expandableDetails = jsonObject.getString("expandableDetails");
                    JSONObject expandableJson = new JSONObject(expandableDetails);
                    imgUrl = (expandableJson.has("image") && !expandableJson.isNull("image")) ?
                            expandableJson.getString("image") : "";
                } catch (JSONException e) {
                    e.printStackTrace();
                    imgUrl = "";
                }

                // Copy the custom key/value pairs into the bundle; stops at the first malformed entry.
                try{
                    JSONArray customArray = jsonObject.getJSONArray("custom");
                    DebugLog.debug("Custom data length: " + customArray.length());

                    for (int i = 0; i < customArray.length(); i++) {
                        JSONObject customItem = customArray.getJSONObject(i);

                        if (customItem.has("key") && customItem.has("value")) {
                            // These values are written into the caller's bundle, so the lookups
                            // below and the linking step both see the custom keys as ordinary
                            // string extras.
                            pushNotfBundle.putString(customItem.getString("key"),customItem.getString("value"));
                        } else {
                            DebugLog.warn("Missing 'key' or 'value' in custom object at index: " + i);
                        }
                    }
                } catch (JSONException e) {
                    DebugLog.error("Error parsing 'custom' array: " + e.getMessage());
                    e.printStackTrace();

                }
                DebugLog.debug("custom data:::::::;origin::"+pushNotfBundle.get("originCityName"));
                DebugLog.debug("custom data:::::::;dest::"+pushNotfBundle.get("destinationCityName"));

                DebugLog.debug("custom data:::::::;flightType::"+pushNotfBundle.get("flightType"));
                DebugLog.debug("custom data:::::::;adt::"+pushNotfBundle.get("adt"));
                DebugLog.debug("custom data:::::::;departDate::"+pushNotfBundle.get("departDate"));
                DebugLog.debug("custom data:::::::;classType::"+pushNotfBundle.get("classType"));

                DebugLog.debug("custom data:::::::;cityName::"+pushNotfBundle.get("cityName"));
                DebugLog.debug("custom data:::::::;checkInDate::"+pushNotfBundle.get("checkInDate"));
                DebugLog.debug("custom data:::::::;checkOutDate::"+pushNotfBundle.get("checkOutDate"));
                DebugLog.debug("custom data:::::::;notificationType::"+pushNotfBundle.get("notificationType"));

                DebugLog.debug("custom data:::::::;lobType::"+pushNotfBundle.get("lobType"));

                // For this channel the line of business comes from the lobType custom key, not
                // from lob.
                lob = pushNotfBundle.getString("lobType","");
                promoCode = pushNotfBundle.getString("code", "");
                validity = pushNotfBundle.getString("inbox_expiry", "");
                appAction = pushNotfBundle.getString("action", "");


                notificationType = pushNotfBundle.getString("notificationType", "");
                notificationType = notificationType.replaceAll("[^\\x00-\\x7F]", "");
                gcmActivityName = pushNotfBundle.getString("gcm_activityName", "");
                webUrl = pushNotfBundle.getString("gcm_webUrl", "");
                pushId = pushNotfBundle.getString("pushId", "");
                otherParams = (getPayloadOtherParams(false, pushNotfBundle).toString());
                pushFrom = NOTIFICATION_SOURCE_WEBENGAGE;

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        // Tracking is on only when the remote-config tag is exactly "0", ignoring case; any other
        // value, including empty, turns it off.
        boolean isAPIdisabled = FirebaseRemoteConfigSingleton.getTag("mevent_api_disabled_for_notification").equalsIgnoreCase("0")? false: true;
        if(!isAPIdisabled && !isDummy) {
            trackPushNotification(pushFrom, title, pushId, notificationType);
        }

        if(!isRead) {

            // MOENGAGE_LINKING and WEBENGAGE_LINKING both go to startMoEngageLinkingProcess, which
            // does nothing unless the bundle has gcm_activityName. MOENGAGE_LINKING fills no
            // fields above, so it links but stores nothing.
            if (pushNotfChannel.equalsIgnoreCase("MOENGAGE_LINKING")) {
                startMoEngageLinkingProcess(pushNotfBundle);
            } else if (pushNotfChannel.equalsIgnoreCase("WEBENGAGE_LINKING")) {
                startMoEngageLinkingProcess(pushNotfBundle);
            }else if(pushNotfChannel.equalsIgnoreCase("PUSH_NOTIFICATION") ||
                    pushNotfChannel.equalsIgnoreCase("ADOBE_LINKING") ) {

                startPushLinkingProcess(pushNotfChannel, pushNotfBundle);
            }

            // A row is stored only with a non-empty title, and it starts as unread because
            // pushRead stays false.
            if(!title.isEmpty()) {
                new addAsyncTask(mAppDatabase).execute(new NotificationItemModel(title, message, imgUrl, lob, promoCode, validity, appAction, pushFrom,
                        notificationType, gcmActivityName, webUrl, otherParams, getCurTimeStamp(), pushRead, isDummy));
            }

        }
        else {
            // Updating the Push Notification as read.
            new markAsReadAsyncTask(mAppDatabase).execute(new NotificationItemModel(title, message, imgUrl, lob, promoCode, validity, appAction, pushFrom,
                    notificationType, gcmActivityName, webUrl, otherParams, getCurTimeStamp(), true, isDummy));
        }
    }

    /**
     * Builds the analytics bundle on the calling thread and posts the track call to the main
     * looper; an exception while posting is only logged.
     */
    public void trackPushNotification(String source, String title, String pushId, String notificationType) {
        final Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParam.SOURCE.getVal(), source);
        bundle.putString(AnalyticsParam.CAMPAIGN_NAME.getVal(), title);
        bundle.putString(AnalyticsParam.CAMPAIGN_ID.getVal(), pushId);
        bundle.putString(AnalyticsParam.NOTIFICATION_TYPE.getVal(), notificationType);

        try {
            if (mContext != null) {
                Handler handler = new Handler(mContext.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AnalyticsFactory.createAnalytics("Pushnotification").track(mContext, bundle);
                    }
                });
            }
        } catch (Exception e){
            DebugLog.debug(e.getMessage());
        }
    }


    /**
     * Re-syncs stored placeholders with the remote payload; the built-in payload is never used
     * here. The given list is sorted newest first in place, so stored row i lines up with payload
     * entry i, as pushDummyNotification seeded them.
     */
    public void  updateDummyNotification(final List<NotificationItemModel> getNotificationList){

        Bundle bundle;
        JSONObject payload;
        JSONArray dummyPayloadArray;
        String payloadFromService = getPayloadFromService();

        if(!payloadFromService.isEmpty()) {
            List<NotificationItemModel> sortedNotificationList = SortNotifications(getNotificationList);
            try {
                payload = new JSONObject(payloadFromService);
                dummyPayloadArray = payload.getJSONArray("data");
                // When the list holds fewer rows than the payload has entries, get(i) throws, and
                // the Throwable catch below logs it as a parsing exception and ends the loop.
                for (int i = ((dummyPayloadArray.length()) - 1); i >= 0; i--) {
                    bundle = getPayloadFromJson(dummyPayloadArray.getJSONObject(i));

                    DebugLog.debug(TAG + "OldDummyBundleData: For " + i + ":: " + bundle.toString());
                    DebugLog.debug(TAG + "NewDummyBundleData: For " + i + ":: " + getUpdatedDummyData(i, sortedNotificationList.get(i)).toString());

                    String title = bundle.getString("title", "");
                    String message = bundle.getString("message", "");
                    String imgUrl = bundle.getString("imageUrl", "");
                    String lob = bundle.getString("lob", "");
                    String promoCode = bundle.getString("code", "");
                    String validity = bundle.getString("inbox_expiry", "");
                    String appAction = bundle.getString("action", "");
                    String webUrl = bundle.getString("gcm_webUrl", "");
                    String notificationType = bundle.getString("notificationType", "");
                    String gcmActivityName = bundle.getString("gcm_activityName", "");
                    String otherParams = ((getPayloadOtherParams(false, bundle)).toString());

                    // Only a placeholder whose stored fields differ from its payload entry is
                    // rewritten. For entry 1, a changed title in the remote payload makes the
                    // bundles differ, so sorted row 1 is updated in place by its id.
                    boolean isEqual = equalBundles(bundle,getUpdatedDummyData(i, sortedNotificationList.get(i)));
                    if(!isEqual) {
                        // The second argument is the stored row, whose id selects which record
                        // updateDummyAsyncTask overwrites.
                        new updateDummyAsyncTask(mAppDatabase).execute(new NotificationItemModel(title, message, imgUrl, lob, promoCode, validity, appAction, NOTIFICATION_SOURCE_CONTROLLER,
                                notificationType, gcmActivityName, webUrl, otherParams, getCurTimeStamp(), false, true), sortedNotificationList.get(i));
                    }
                }
            } catch (Throwable t) {
                DebugLog.infoTagged(TAG, "Dummy notification from service JSON parsing exception: \"" + payloadFromService + "\"");
            }
        }
    }

    /**
     * Acts only on a NOTIFICATION_PAYLOAD extra that has a notificationType. A bundle whose from
     * value is google.com/iid is only logged. An adobe-sourced bundle goes through
     * PUSH_NOTIFICATION, so the read match uses the controller source value as pushFrom. Every
     * other bundle goes through the channel chosen by its source value.
     */
    public void updatePushNotificationForRead(Intent intent) {
        Bundle bundle = intent.getBundleExtra("NOTIFICATION_PAYLOAD");
        if (null != bundle && bundle.getString("notificationType") != null) {
            DebugLog.debug(TAG + "updatePushNotificationForRead()");
            if ("google.com/iid".equalsIgnoreCase(bundle.getString("from"))) {
                DebugLog.debug("Received Push Notification Intent " + bundle + "from Google");
            } else if (NOTIFICATION_SOURCE_ADOBE.equalsIgnoreCase(bundle.getString("source"))) {
                DebugLog.debug("Received Push Notification Bundle " + bundle + "from adobe");
                startFilter("PUSH_NOTIFICATION", bundle, true, false);
            } else if (NOTIFICATION_SOURCE_WEBENGAGE.equalsIgnoreCase(bundle.getString("source"))) {
                DebugLog.debug("Received Push Notification Bundle " + bundle + "from webengage");
                startFilter("WEBENGAGE_LINKING", bundle, true, false);
            } else if (bundle.getString("notificationType") != null) {
                DebugLog.debug("Received Push Notification Bundle " + bundle + "from Wanderly");
                startFilter("PUSH_NOTIFICATION", bundle, true, false);
            }
        }
    }

    /**
     * Sorts the caller's list in place by timestamp, newest first, and returns that same list:
     * stamps 100, 300, 200 become 300, 200, 100.
     */
    private List<NotificationItemModel> SortNotifications(List<NotificationItemModel> notificationItemList){
        Collections.sort(notificationItemList, new Comparator<NotificationItemModel>() {
            @Override
            public int compare(NotificationItemModel o1, NotificationItemModel o2) {
                return Long.valueOf(o2.getTimeStamp()).compareTo(o1.getTimeStamp());
            }
        });

        return notificationItemList;
    }

    /**
     * Static copy of the clock read, needed by the static updateDummyAsyncTask, which cannot call
     * the instance method.
     */
    private static long getCurrentTimeStamp() {
        return Calendar.getInstance().getTimeInMillis();
    }

    private long getCurTimeStamp() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Inserts the single model passed to execute; only params[0] is used.
     */
    private static class addAsyncTask extends CoroutinesAsyncTask<NotificationItemModel, Void, Void> {

        private AppDatabase db;

        addAsyncTask(AppDatabase appDatabase) {
            db = appDatabase;
        }

        @Override
        public Void doInBackground(final NotificationItemModel... params) {
            db.notificationDao().insert(params[0]);
            return null;
        }

    }

    private static class markAsReadAsyncTask extends CoroutinesAsyncTask<NotificationItemModel, Void, Void> {

        private AppDatabase db;

        markAsReadAsyncTask(AppDatabase appDatabase) {
            db = appDatabase;
        }

        @Override
        public Void doInBackground(final NotificationItemModel... params) {
            // String.valueOf turns a null field into the text "null", so the match runs against
            // that text and not against SQL NULL.
            db.notificationDao().markAsRead(String.valueOf(params[0].getTitle()), String.valueOf(params[0].getMessage()),
                    String.valueOf(params[0].getPushFrom()),
                    String.valueOf(params[0].getNotificationType()));
            return null;
        }

    }

    /**
     * Expects two models: params[0] carries the new content and params[1] is the existing row
     * whose id selects the record. The row's timestamp is reset to now, which can change its place
     * in the newest-first order.
     */
    private static class updateDummyAsyncTask extends CoroutinesAsyncTask<NotificationItemModel, Void, Void> {


        private AppDatabase db;

        updateDummyAsyncTask(AppDatabase appDatabase) {
            db = appDatabase;
        }

        @Override
        public Void doInBackground(final NotificationItemModel... params) {
            db.notificationDao().updateDummyNotification(String.valueOf(params[0].getTitle()), String.valueOf(params[0].getMessage()),
                    String.valueOf(params[0].getImageUrl()), String.valueOf(params[0].getLob()), String.valueOf(params[0].getPromoCode()),
                    String.valueOf(params[0].getValidity()), String.valueOf(params[0].getNotificationType()), String.valueOf(getCurrentTimeStamp()),
                    String.valueOf(params[1].getId()));
            return null;

        }
    }

}
