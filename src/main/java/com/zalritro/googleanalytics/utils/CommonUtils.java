/*
 * Builds analytics maps for state (screen) and action (click) events from an OmniturePOJO, then
 * hands them to AnalyticsDispatcher.dispatchUserProperties. Both builders fill a raw map with
 * fixed fields, contact details and a timestamp, and merge the POJO's own map over it. They then
 * drop empty values and lowercase all but a few identifier keys. Static fields carry state between
 * calls: guest contact values, the previous screen name written into state events, and per-screen
 * load times. setScreenLoadStartTime and setScreenLoadEndTime fill those load times, and
 * trackScreenLoadTimeOfPrevScreen flushes them. Smaller helpers store flight info in
 * SharedPreferences, format dates and register the device on a background thread.
 */
package com.zalritro.googleanalytics.utils;

import static com.zalritro.googleanalytics.utils.GoogleAnalyticsConstants.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import campaign.ErrorReporter;
import campaign.ReferEarnShareDialog;
import campaign.SignUpPresenter;
import app.logging.DebugLog;

public class CommonUtils {
    /**
     * Read by the build-type checks: isProdBuild returns its negation, while isQaBuild and
     * isRfsBuild both return it unchanged.
     */
    public static boolean isDebugBuild;
    /**
     * Holds a start time in epoch milliseconds after setScreenLoadStartTime, and the elapsed
     * milliseconds after setScreenLoadEndTime. ConcurrentHashMap rejects null keys, so a null
     * screen name throws inside the callers' try blocks and is only printed.
     */
    private static Map<String, Long> screenLoadHashMap = new ConcurrentHashMap<>();
    /**
     * Read only when a POJO's login status is exactly "guest"; otherwise both builders take the
     * stored values from SharedPreferenceForAnalytics.
     */
    private static String guestencryptedEmaildId;
    private static String guestencryptedPhoneNumber;
    /**
     * getCommonData sends this value as the previous page and then replaces it with the current
     * page name.
     */
    private static String previousScreenName;

    /**
     * The pattern uses the 24-hour HH field and the default locale, so 14:05:09 and 02:05:09
     * stay distinct.
     */
    private static void addTimeDetailsToEventAction(HashMap<String, Object> omnitureTrackMap) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        omnitureTrackMap.put(ADOBE_TIMESTAMP_ACTION, simpleDateFormat.format(date));
    }

    /**
     * Uses the same timestamp pattern as the action variant but stores it under the state key.
     */
    private static void addTimeDetailsToEventState(HashMap<String, Object> omnitureTrackMap) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        omnitureTrackMap.put(ADOBE_TIMESTAMP_STATE, simpleDateFormat.format(date));
    }

    /**
     * Trims the whitespace around each ':'-separated part and rejoins the parts with " : ", then
     * does the same for '-' with " - ". Example: "a:b- c" becomes "a : b- c" after the first pass
     * and "a : b - c" after the second. Null or blank input returns "". Text without ':' comes
     * back untouched even when it contains '-'.
     */
    public static String formattedString(String keyWithoutFormatting) {
        String keyFormatted = "";

        if (isNullOrEmpty(keyWithoutFormatting)) {
            return keyFormatted;
        }

        if (!keyWithoutFormatting.contains(":")) {
            return keyWithoutFormatting;
        }
        // String.split drops trailing empty parts, so "a:" yields one part and ends as "a".
        String[] split = keyWithoutFormatting.split(":");
        for (int i = 0; i < split.length; i++) {
            split[i] = split[i].replaceAll("^\\s+|\\s+$", "");
            keyFormatted = keyFormatted + split[i] + " : ";
        }
        // The last separator appended is the trailing one; cutting at its index minus one also
        // removes the space before it.
        keyFormatted = keyFormatted.substring(0, (keyFormatted.lastIndexOf(":") - 1));
        if (!keyFormatted.contains("-")) {
            return keyFormatted;
        }
        split = keyFormatted.split("-");
        keyFormatted = "";
        for (int i = 0; i < split.length; i++) {
            split[i] = split[i].replaceAll("^\\s+|\\s+$", "");
            keyFormatted = keyFormatted + split[i] + " - ";
        }
        keyFormatted = keyFormatted.substring(0, (keyFormatted.lastIndexOf("-") - 1));

        return keyFormatted;
    }

    /**
     * Builds the action map under adobe.link.* keys. It follows the same steps as getCommonData,
     * but adds the click name and both load-time keys instead of the campaign, vendor, token and
     * previous-page fields.
     */
    private static HashMap<String, Object> getCommonActionData(final OmniturePOJO omniturePOJO,
                                                              Context context) {
        HashMap<String, Object> omniturePojoMap = null;
        HashMap<String, Object> omnitureTrackMap = null;
        omniturePojoMap = new HashMap<>();
        omnitureTrackMap = new HashMap<>();
        omnitureTrackMap.put(ADOBE_ACTION_KEY_PAGENAME, omniturePOJO.getPageName());
        omnitureTrackMap.put(ADOBE_ACTION_KEY_LOGINSTATUS, omniturePOJO.getLoginStatus());
        omnitureTrackMap.put(ADOBE_ACTION_KEY_SITESECTION, omniturePOJO.getSiteSection());
        omnitureTrackMap.put(ADOBE_KEY_SITESUBSECTIONLEVEL1, omniturePOJO.getSiteSubsectionLevel1());
        omnitureTrackMap.put(ADOBE_KEY_SITESUBSECTIONLEVEL2, omniturePOJO.getSiteSubsectionLevel2());
        omnitureTrackMap.put(ADOBE_KEY_SITESUBSECTIONLEVEL3, omniturePOJO.getSiteSubsectionLevel3());
        omnitureTrackMap.put(ADOBE_ACTION_KEY_PAGETYPE, omniturePOJO.getPageType());
        omnitureTrackMap.put(ADOBE_ACTION_KEY_LOB, omniturePOJO.getLob());
        omnitureTrackMap.put(ADOBE_ACTION_KEY_SESSIONID, omniturePOJO.getSessionId());
        omnitureTrackMap.put(ADOBE_ACTION_KEY_PLATFORM, "app android");
        omnitureTrackMap.put(ADOBE_ACTION_KEY_MCVID, omniturePOJO.getMcvid());
        omnitureTrackMap.put(ADOBE_ACTION_KEY_CLINKNAME, omniturePOJO.getActionName());
        // for screenLoadtime
        omnitureTrackMap.put(ADOBE_ACTION_KEY_SCREENLOADTIME, omniturePOJO.getScreenloadTime());

        // for screenLoadtime for SRP
        omnitureTrackMap.put(ADOBE_ACTION_KEY_SCREENLOADTIME_SRP, omniturePOJO.getScreenloadTime());


        addTimeDetailsToEventAction(omnitureTrackMap);

        // Calls equals on the login status, so a null status throws; the public track methods
        // catch it and nothing is dispatched.
        if (omniturePOJO.getLoginStatus().equals("guest")) {
            omnitureTrackMap.put(ADOBE_ACTION_KEY_EMAIL, getGuestencryptedEmaildId());
            omnitureTrackMap.put(ADOBE_ACTION_KEY_NUMBER, getGuestencryptedPhoneNumber());
        } else {
            omnitureTrackMap.put(ADOBE_ACTION_KEY_EMAIL,
                                  SharedPreferenceForAnalytics.getEmaildIdEncrypted(context));

            omnitureTrackMap.put(ADOBE_ACTION_KEY_NUMBER,
                                  SharedPreferenceForAnalytics.getPhoneNoEncrypted(context));

        }


        // Merged after the built-in fields, so a POJO entry with the same key replaces them,
        // including email and number.
        if (omniturePOJO.getMap() != null && !omniturePOJO.getMap().isEmpty()) {
            omnitureTrackMap.putAll(omniturePOJO.getMap());
        }


        // Drops null values, empty strings and a single space, but keeps longer whitespace. Each
        // kept value outside the protected keys becomes a lowercase String in the default locale,
        // so a Long 450 becomes "450" and "Flight Home" becomes "flight home".
        for (Map.Entry<String, Object> entry : omnitureTrackMap.entrySet()) {
            if (entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().toString())
                    && !entry.getValue().toString().equals(" ")) {
                if (shouldNotBeConvertedToLowerCase(entry.getKey())) {
                    omniturePojoMap.put(entry.getKey(), entry.getValue());
                } else {
                    omniturePojoMap.put(entry.getKey(), entry.getValue().toString().toLowerCase());
                }
            }
        }
        return omniturePojoMap;
    }

    /**
     * Builds the state map under adobe.content.* keys. Besides the fields it shares with the
     * action map, it adds the screenload flag, push token, vendor id and previous page, plus the
     * campaign id when one applies.
     */
    private static HashMap<String, Object> getCommonData(final OmniturePOJO omniturePOJO, Context context) {
        HashMap<String, Object> omniturePojoMap = null;
        HashMap<String, Object> omnitureTrackMap = null;
        omniturePojoMap = new HashMap<>();
        omnitureTrackMap = new HashMap<>();
        omnitureTrackMap.put(ADOBE_KEY_PAGENAME, omniturePOJO.getPageName());
        omnitureTrackMap.put(ADOBE_KEY_SCREENLOAD, omniturePOJO.getScreenload());
        omnitureTrackMap.put(ADOBE_KEY_LOGINSTATUS, omniturePOJO.getLoginStatus());
        omnitureTrackMap.put(ADOBE_KEY_SITESECTION, omniturePOJO.getSiteSection());
        omnitureTrackMap.put(ADOBE_KEY_SITESUBSECTIONLEVEL1, omniturePOJO.getSiteSubsectionLevel1());
        omnitureTrackMap.put(ADOBE_KEY_SITESUBSECTIONLEVEL2, omniturePOJO.getSiteSubsectionLevel2());
        omnitureTrackMap.put(ADOBE_KEY_SITESUBSECTIONLEVEL3, omniturePOJO.getSiteSubsectionLevel3());

        omnitureTrackMap.put(ADOBE_KEY_PAGETYPE, omniturePOJO.getPageType());
        omnitureTrackMap.put(ADOBE_KEY_LOB, omniturePOJO.getLob());
        omnitureTrackMap.put(ADOBE_KEY_SESSIONID, omniturePOJO.getSessionId());
        omnitureTrackMap.put(ADOBE_KEY_PLATFORM, "app android");
        omnitureTrackMap.put(ADOBE_KEY_REGISTRATION_TOKEN,
                             SharedPreferenceForAnalytics.getPushNotificationToken(context));

        // The campaign id is attached only when one is stored and the POJO asks for it. Storing ""
        // afterwards means one stored id rides on a single state event.
        if (!TextUtils.isEmpty(SharedPreferenceForAnalytics.getCampaignId(context)) &&
                omniturePOJO.isAddCid()) {
            omnitureTrackMap.put(ADOBE_KEY_CAMPAIGN_TOKEN_CODE,
                                  SharedPreferenceForAnalytics.getCampaignId(context));
            omnitureTrackMap.put(ADOBE_KEY_CAMPAIGN_DL, "1");
            omnitureTrackMap.put(ADOBE_KEY_CAMPAIGN_EXTCAMP, "1");
            SharedPreferenceForAnalytics.storeCampaignId(context, "");
        }
        omnitureTrackMap.put(ADOBE_KEY_VENDOR_ID, omniturePOJO.getVendorId());
        omnitureTrackMap.put(ADOBE_KEY_MCVID, omniturePOJO.getMcvid());
        // Reads the previous name before it is updated: with state events for pages A then B, B's
        // map carries A as prevpage and the stored name becomes B.
        omnitureTrackMap.put(ADOBE_KEY_PREVIOUSPAGENAME, getPreviousScreenName());


        // A null page name throws here, before anything is dispatched.
        if (!omniturePOJO.getPageName().equals(getPreviousScreenName())) {
            setPreviousScreenName(omniturePOJO.getPageName());
        }
        addTimeDetailsToEventState(omnitureTrackMap);

        if (omniturePOJO.getLoginStatus().equals("guest")) {
            omnitureTrackMap.put(ADOBE_KEY_EMAIL, getGuestencryptedEmaildId());
            omnitureTrackMap.put(ADOBE_KEY_NUMBER, getGuestencryptedPhoneNumber());
        } else {
            omnitureTrackMap.put(ADOBE_KEY_EMAIL,
                                  SharedPreferenceForAnalytics.getEmaildIdEncrypted(context));

            omnitureTrackMap.put(ADOBE_KEY_NUMBER,
                                  SharedPreferenceForAnalytics.getPhoneNoEncrypted(context));

        }


        if (omniturePOJO.getMap() != null && !omniturePOJO.getMap().isEmpty()) {
            omnitureTrackMap.putAll(omniturePOJO.getMap());
        }


        for (Map.Entry<String, Object> entry : omnitureTrackMap.entrySet()) {

            if (entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().toString())
                    && !entry.getValue().toString().equals(" ")) {

                if (shouldNotBeConvertedToLowerCase(entry.getKey())) {
                    omniturePojoMap.put(entry.getKey(), entry.getValue());
                } else {
                    omniturePojoMap.put(entry.getKey(), entry.getValue().toString().toLowerCase());
                }
            }
        }

        return omniturePojoMap;
    }

    /**
     * The long is boxed and formatted as epoch milliseconds in the device's default time zone; for
     * example, 0 gives "01/01/1970" in UTC.
     */
    public static String getDateFormat(long timestamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        DebugLog.debug("GMT time: " + sdf.format(timestamp));
        return sdf.format(timestamp);
    }

    /**
     * Long division truncates toward zero before the int cast: 36 hours ahead gives "1", 12 hours
     * ago gives "0" and 30 hours ago gives "-1". A null argument throws on unboxing.
     */
    public static String getDayRemainingForTravel(Long travelTimeStamp) {
        return String.valueOf((int) ((travelTimeStamp - System.currentTimeMillis()) / (24 * 60 * 60
                * 1000)));
    }

    /**
     * Reads the private preferences file that storeFlightInfoForTracking writes; a missing key
     * yields "".
     */
    public static String getFlightInfoForTracking(String flightInfo, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(FLIGHT_INFO_FOR_TRACKING_FILENAME,
                                                                    Context.MODE_PRIVATE);
        return sharedPref.getString(flightInfo, "");
    }

    /**
     * Returns at once and does the registration on a new thread. Null arguments are first replaced
     * by "", and the email goes under both the Email and BookingEmail keys. Token, email, map and
     * context are then passed to registerDevice. The listener's callbacks only log, as does any
     * exception raised while setting up the call.
     */
    public static void registerInNeolane(final String adobeToken,
                                         final String emaildId,
                                         final String phoneNo,
                                         final String mcvid,
                                         final String appversion, final Context context) {
        DebugLog.debug("Inside registerInNeolane");
        new Thread() {
            public void run() {
                super.run();

                try {
                    ErrorReporter reporter = new ErrorReporter(ReferEarnShareDialog.getInstance());

                    String finalemaildId= emaildId;
                    String finalphoneNo = phoneNo;
                    String finalmcvid=mcvid;
                    String finalappversion=appversion;
                    String finaladobeToken=adobeToken;

                    if(emaildId==null){
                        finalemaildId="";
                    }
                    if(phoneNo==null){
                        finalphoneNo="";
                    }
                    if(mcvid==null){
                        finalmcvid="";
                    }
                    if(appversion==null){
                        finalappversion="";
                    }
                    if(adobeToken==null){
                        finaladobeToken="";
                    }

                    Map<String, Object> keyValues = new HashMap<String, Object>();
                    keyValues.put(NEOLANE_HASHMAP_EMAIL, finalemaildId);
                    keyValues.put(NEOLANE_HASHMAP_EMAIL_KEY, finalemaildId);
                    keyValues.put(NEOLANE_HASHMAP_PHONE_KEY, finalphoneNo);
                    keyValues.put(NEOLANE_HASHMAP_MCVID, finalmcvid);
                    keyValues.put(NEOLANE_HASHMAP_APP_VERSION, finalappversion);


                    reporter.registerDevice(finaladobeToken, finalemaildId, keyValues, context, new ErrorReporter.RequestListener() {
                        @Override
                        public void onComplete(String responseJson, Object arg) {

                            DebugLog.debug("Registered successfully to Adobe Campaign");

                        }

                        @Override
                        public void onNeolaneException(SignUpPresenter exception, Object arg) {

                            DebugLog.debugTagged("Register adobe NEOEx", exception.toString());

                        }

                        @Override
                        public void onIOException(IOException exception, Object arg) {

                            DebugLog.debugTagged("Register adobe IOEx", exception.toString());

                        }


                    });

                } catch (Exception e) {
                    DebugLog.debugTagged("Register adobe Ex", e.toString());
                }
            }
        }.start();
    }

    /**
     * Acts only when a start time was recorded, replacing that start with the elapsed time; for
     * example, start 1000 and end 1450 store 450.
     */
    public static void setScreenLoadEndTime(String screenName) {
        try {

            if (screenLoadHashMap.containsKey(screenName)) {

                long screenLoadEndTime = System.currentTimeMillis();

                long screenLoadTime = screenLoadEndTime - screenLoadHashMap.get(screenName);

                screenLoadHashMap.put(screenName, screenLoadTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites whatever was stored for that screen, whether a start time or a finished duration.
     */
    public static void setScreenLoadStartTime(String screenName) {
        try {

            screenLoadHashMap.put(screenName, System.currentTimeMillis());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values under these keys keep their original object. The action and state email, number and
     * mcvid constants share one string, so those keys are protected in both maps. The state
     * session id key differs from the link one, so its value is lowercased.
     */
    private static boolean shouldNotBeConvertedToLowerCase(String key) {
        return key.equals(ADOBE_ACTION_KEY_SESSIONID) ||
                key.equals(ADOBE_ACTION_KEY_EMAIL) || key.equals(ADOBE_ACTION_KEY_NUMBER) ||
                key.equals(ADOBE_ACTION_KEY_MCVID) || key.equals(ADOBE_KEY_CONFIRMATION_FLIGHT_EMAIL) ||
                key.equals(ADOBE_KEY_CONFIRMATION_FLIGHT_PHONE) || key.equals(ADOBE_KEY_CONFIRMATION_HOTEL_EMAIL) ||
                key.equals(ADOBE_KEY_CONFIRMATION_HOTEL_PHONE);
    }

    /**
     * apply writes to disk asynchronously, but getFlightInfoForTracking in this process sees the
     * new value at once.
     */
    public static void storeFlightInfoForTracking(String flightInfo, String value, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(FLIGHT_INFO_FOR_TRACKING_FILENAME,
                                                                    Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(flightInfo, value);
        editor.apply();
    }

    /**
     * Adds the product and event-type markers to the caller's own map before dispatch, so the
     * caller sees those entries afterwards.
     */
    public static void trackLifeTimeValueIncrease(HashMap<String, Object> lifeTimeValueAdditionMap,
                                                  Context context) {
        try {

            lifeTimeValueAdditionMap.put("prodcut_name",
                                          "omniture");
            lifeTimeValueAdditionMap.put("omnitureEventType",
                                          "omnitureTrackTimecyclevalueIncrease");

            AnalyticsDispatcher.dispatchUserProperties(lifeTimeValueAdditionMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw action name is added after filtering, so it is sent in its original case even though
     * the clinkname copy is lowercased.
     */
    public static void trackOmnitureActionData(final OmniturePOJO omniturePOJO, Context context) {
        try {
            HashMap<String, Object> omniturePojoMap = getCommonActionData(omniturePOJO, context);
            omniturePojoMap.put("omnitureActionName", omniturePOJO.getActionName());
            omniturePojoMap.put("prodcut_name", "omniture");
            omniturePojoMap.put("omnitureEventType", "omnitureTrackAction");

            AnalyticsDispatcher.dispatchUserProperties(omniturePojoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackOmnitureData(final OmniturePOJO omniturePOJO, Context context) {
        try {
            HashMap<String, Object> omniturePojoMap = getCommonData(omniturePOJO, context);
            omniturePojoMap.put("prodcut_name",
                                 "omniture");
            omniturePojoMap.put("omnitureEventType",
                                 "omnitureTrackState");

            AnalyticsDispatcher.dispatchUserProperties(omniturePojoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one state event per stored screen with its load value, then empties the map. A screen
     * whose end was never recorded still holds its start timestamp and is sent as that number.
     */
    public static void trackScreenLoadTimeOfPrevScreen() {
        try {
            for (Map.Entry<String, Long> entry : screenLoadHashMap.entrySet()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("prodcut_name",
                         "omniture");
                map.put("omnitureEventType",
                         "omnitureTrackState");
                map.put(ADOBE_KEY_PAGENAME, entry.getKey());
                map.put(ADOBE_KEY_SCREENLOADTIME, entry.getValue());
                AnalyticsDispatcher.dispatchUserProperties(map);
            }
            screenLoadHashMap.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getGuestencryptedEmaildId() {
        return guestencryptedEmaildId;
    }

    public static String getGuestencryptedPhoneNumber() {
        return guestencryptedPhoneNumber;
    }

    public static String getPreviousScreenName() {
        return previousScreenName;
    }

    /**
     * Whitespace-only text counts as empty because of trim.
     */
    public static boolean isNullOrEmpty(final String inputString) {
        if (inputString == null) {
            return true;
        }
        return inputString.trim().equals("");
    }

    public static boolean isProdBuild() {
        return !isDebugBuild;
    }

    public static boolean isQaBuild() {
        return isDebugBuild;
    }

    public static boolean isRfsBuild() {
        return isDebugBuild;
    }

    public static void setGuestencryptedEmaildId(String guestencryptedEmaildId) {
        CommonUtils.guestencryptedEmaildId = guestencryptedEmaildId;
    }

    public static void setGuestencryptedPhoneNumber(String guestencryptedPhoneNumber) {
        CommonUtils.guestencryptedPhoneNumber = guestencryptedPhoneNumber;
    }

    public static void setLog(String message) {
        DebugLog.debugTagged("ytlog", message);
    }

    public static void setPreviousScreenName(String previousScreenName) {
        CommonUtils.previousScreenName = previousScreenName;
    }
}
