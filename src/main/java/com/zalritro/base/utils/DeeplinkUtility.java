/*
 * Turns a JSON payload from a notification or link into an Intent for the matching app screen.
 * Depending on the linking type it then posts a system notification, starts the screen over a
 * home-screen back stack, copies the intent's extras into a caller bundle, or starts the screen
 * directly. startLinkingProcess is the entry point: it maps notificationType to a target, stores
 * flight or hotel search state in shared preferences where needed, and hands off to
 * processPushNotification or processDeepLinking. When a flight link lacks a city name or code, the
 * linking type, bundle and payload are kept in fields while QueryResultTask runs a database
 * lookup, and onTaskSuccess or onTaskError re-enters startLinkingProcess with the completed or an
 * empty payload. The analytics label field is set by each branch and read by the deep-link event,
 * so one instance carries that state across calls.
 */
package com.zalritro.base.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;
import com.zalritro.activities.landingpage.ActivitiesLandingPage;
import com.zalritro.appcommons.activity.ShowECashActivity;
import com.zalritro.appcommons.activity.WebCheckInActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.DealsActivity;
import com.zalritro.base.activity.HolidaysWebviewActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.KYCCActivity;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.base.notification.NotificationListActivity;
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.exploretheworld.activity.EtwHomeActivity;
import com.zalritro.flights.activity.FlightBookingActivity;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.feedback.activities.HotelFeedbackActivity;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SMEController;
import com.zalritro.mini.train.pnr.ui.activity.CheckPNRActivity;
import com.zalritro.train.runningstatus.ui.activity.TrainSearchActivity;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.voucher.ecash.activity.TransferEcashActivity;

import app.login.LoginEntryPoint;
import app.logging.DebugLog;
import app.preferences.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds the context used to build intents and, for flight links, the pending state
 * between a database lookup and its callback, so one instance handles one pending lookup at a
 * time.
 */
public class DeeplinkUtility implements OnQueryCompleteListener {

    /**
     * Fixed id used only by getBitmapFromURL, so each call there replaces the same notification;
     * sendNotification takes fresh ids from getID instead.
     */
    private final int NOTIFICATION_ID = 1;
    /**
     * Assigned on each sendNotification call; getBitmapFromURL reads it without assigning it.
     */
    private NotificationManager notificationManager;
    private Context context;
    /**
     * Payload awaiting a city lookup; it is the caller's JSONObject itself, so onTaskSuccess
     * writes the found value into that same object.
     */
    private JSONObject deepLinkingPayload;
    /**
     * Linking type saved before a lookup so the callback can restart the same flow; empty until a
     * flight lookup begins.
     */
    private String deepLinkingType = "";
    /**
     * Bundle saved alongside deepLinkingType so the restart after a lookup receives the same
     * bundle.
     */
    private Bundle deepLinkBundlePayload;
    /**
     * Extras supplied through setNotificationBundle; only the cab branch copies them into its
     * intent.
     */
    private Bundle notificationBundle;
    /**
     * Written by the download thread in getBitmapFromURL and read after join; it keeps the last
     * downloaded image between calls.
     */
    private Bitmap myBitmap;
    /**
     * Payload key whose string value is unescaped and handed to the feedback form loader.
     */
    public static final String UNIQUE_IDENTIFIER_ARRAY = "idArray";
    /**
     * Line-of-business label for the deep-link analytics event; it starts as "home", branches in
     * startLinkingProcess overwrite it, and nothing resets it, so a later link whose branch sets
     * no label reports the previous one.
     */
    private String lobForDeeplinkGA = "home";

    /**
     * The context must be an Activity for processDeepLinking and the login branch, since both cast
     * it.
     */
    public DeeplinkUtility(Context context) {
        this.context = context;
    }

    /**
     * Resolves a city code from a city name: for "origin" it reads originCityName, otherwise
     * destinationCityName, and matches that text against four airport columns. Results arrive in
     * onTaskSuccess under TASKCODE_THREE or TASKCODE_FOUR. getString throws when the chosen key is
     * absent, and the exception propagates to the caller.
     */
    private void getCityCodeFromLocationAsyncTask(JSONObject object, String location) throws Exception {
        String city;
        if (location.equalsIgnoreCase("origin"))
            city = object.getString("originCityName");
        else
            city = object.getString("destinationCityName");

        // A name equal to "delhi" in any case is replaced, so the lookup searches for "New Delhi".
        if(city.equalsIgnoreCase("delhi"))
            city = "New Delhi";
        DebugLog.infoTagged("city name", city);
        // Saved so onTaskSuccess can add the found code to this same payload.
        deepLinkingPayload = object;
        ORMDatabaseHelper databaseHelper = ORMDatabaseHelper.getHelper(context);
        QueryBuilder<AirportLocation, Integer> airportLocationDao = databaseHelper.getAirportLocationDao().queryBuilder();
        // The like conditions use the name with no wildcards added, and a match in any one of the
        // four columns is enough; onTaskSuccess reads only the first row.
        airportLocationDao.where().like("CityName", city).or().like("LocationName", city).or().like("LocationCode", city).or().like("CityCode", city);
        // The task code tells the callback which key to fill: THREE fills originCityCode, FOUR
        // fills destinationCityCode.
        if (location.equalsIgnoreCase("origin"))
            new QueryResultTask(context, this, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false).execute(new QueryBuilder[] {airportLocationDao});
        else
            new QueryResultTask(context, this, AsyncTaskCodes.TASKCODE_FOUR.ordinal(), false).execute(new QueryBuilder[] {airportLocationDao});
    }


    /**
     * Reverse of the method above: finds a city name by exact CityCode match and reports under
     * TASKCODE_ONE for origin or TASKCODE_TWO for destination, which onTaskSuccess maps to
     * originCityName and destinationCityName.
     */
    private void getCityNameFromLocationAsyncTask(JSONObject object, String location) throws Exception {
        String city;
        if (location.equalsIgnoreCase("origin"))
            city = object.getString("originCityCode");
        else
            city = object.getString("destinationCityCode");
        deepLinkingPayload = object;
        ORMDatabaseHelper databaseHelper = ORMDatabaseHelper.getHelper(context);
        QueryBuilder<AirportLocation, Integer> airportLocationDao = databaseHelper.getAirportLocationDao().queryBuilder();
        airportLocationDao.where().eq("CityCode", city);
        if (location.equalsIgnoreCase("origin"))
            new QueryResultTask(context, this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), false).execute(new QueryBuilder[] {airportLocationDao});
        else
            new QueryResultTask(context, this, AsyncTaskCodes.TASKCODE_TWO.ordinal(), false).execute(new QueryBuilder[] {airportLocationDao});
    }

    /**
     * Static, so ids run 1, 2, 3 and onward across every instance in the process; after
     * Integer.MAX_VALUE, incrementAndGet wraps to negative values.
     */
    private static final AtomicInteger atomicInteger = new AtomicInteger(0);

    /**
     * Supplies both the notification id and the PendingIntent request code in sendNotification.
     * Each posted notification therefore stays separate and keeps its own extras, instead of
     * sharing one PendingIntent that FLAG_UPDATE_CURRENT would overwrite.
     */
    public static int getID() {
        if (atomicInteger != null) {
            return atomicInteger.incrementAndGet();
        }
        return 0;
    }

    /**
     * Builds a new stack whose bottom entry is HomeActivity; processDeepLinking adds the target on
     * top so Back from it lands on the home screen.
     */
    private androidx.core.app.TaskStackBuilder getParentStackBuilder() {
        androidx.core.app.TaskStackBuilder parentStackBuilder = androidx.core.app.TaskStackBuilder.create(context);
        Intent parentIntent = new Intent(context, HomeActivity.class);
        parentStackBuilder.addNextIntent(parentIntent);
        return parentStackBuilder;
    }

    /**
     * Downloads and decodes an image on the calling thread and blocks until it finishes. Returns
     * null when the URL is malformed, the connection fails or the bytes cannot be decoded. The
     * cast assumes an HTTP or HTTPS URL.
     */
    private Bitmap getUrlBitmap(String strURL) {
        URL aURL;
        Bitmap bitmap = null;
        try {
            aURL = new URL(strURL);

            URLConnection conn = FirebasePerfUrlConnection.instrument(aURL.openConnection());
            ((HttpURLConnection) conn).setDoInput(true);
            try {
                // try-with-resources closes the stream, and finally disconnects the connection
                // even when connecting or decoding fails.
                conn.connect();
                try (InputStream is = conn.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(is);
                }
            } finally {
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a bad URL also ends here and the method
            // returns null.
            DebugLog.error(e.getMessage());
        }
        return bitmap;
    }

    /**
     * Posts one system notification that opens sendIntent when tapped. The intent carries the
     * message, the title, a "fromNotification" marker and the raw payload bundle as extras, and is
     * wrapped together with its declared parent stack. A non-empty imageUrl is downloaded
     * synchronously here, so the call blocks until that download ends.
     */
    private void sendNotification(Intent sendIntent, String channelId, String tickerText, String message, String imageUrl, String title, Bundle notificationPayload) {
        // A null or empty channel id falls back to "Promotional".
        if(CommonUtils.isNullOrEmpty(channelId)){
            channelId = "Promotional";
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sendIntent.putExtra("message", message);
        sendIntent.putExtra("fromNotification", "yes");
        sendIntent.putExtra("title", title);
        sendIntent.putExtra("NOTIFICATION_PAYLOAD", notificationPayload);
        // NEW_TASK lets the target start from a context outside an activity task.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int notificationId = getID();
        // addNextIntentWithParentStack adds the parent activities declared for the target, so Back
        // from a tapped notification walks up that chain. FLAG_IMMUTABLE meets the mutability flag
        // that Android 12 and later require for PendingIntents.
        PendingIntent intent = TaskStackBuilder.create(context).addNextIntentWithParentStack(sendIntent).getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Channels exist only from Android 8.0. Re-creating an existing channel does not change
        // its importance, so these settings apply when the channel is first created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Product", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("Notifications regarding our products");
            notificationChannel.enableLights(true);
            // Pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // BigTextStyle shows the full message when expanded; it is replaced below when an image
        // loads.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_y)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_app_launcher))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setChannelId(channelId)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(tickerText)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(intent)
                .setWhen(System.currentTimeMillis());

        // A null or empty image URL skips the download entirely.
        boolean isImage = true;
        if (CommonUtils.isNullOrEmpty(imageUrl)) {
            isImage = false;
        }

        if (isImage) {
            Bitmap urlBitmap = getUrlBitmap(imageUrl);
            // When the download fails, the notification still posts with the text style.
            if (urlBitmap != null) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(urlBitmap);
                builder.setStyle(bigPictureStyle);
            }
        }
        // Uses the same id as the PendingIntent request code, so each call adds a new notification
        // rather than replacing an earlier one.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Fetches an image on a new thread but joins it at once, so the caller waits for the download,
     * and the image comes back through the myBitmap field. After downloading, the thread puts the
     * image into remoteViews, attaches them as the expanded view of the given notification, and
     * reposts it under NOTIFICATION_ID.
     */
    public Bitmap getBitmapFromURL(final String strURL, final Notification builder, final RemoteViews remoteViews) {
        final Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL aURL = new URL(strURL);
                    URLConnection conn = FirebasePerfUrlConnection.instrument(aURL.openConnection());
                    ((HttpURLConnection) conn).setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    myBitmap = BitmapFactory.decodeStream(is);
                    ((HttpURLConnection) conn).disconnect();
                    // Build.VERSION.SDK is the API level as text; levels 11 to 13 return after the
                    // download without touching the notification.
                    String android_sdk_version = android.os.Build.VERSION.SDK;
                    if (Integer.valueOf(android_sdk_version) > 10 && Integer.valueOf(android_sdk_version) < 14)
                        return;
                    try {
                        remoteViews.setImageViewBitmap(R.id.notification_main_image_view, myBitmap);
                        builder.bigContentView = remoteViews;
                        // Uses the notificationManager from an earlier sendNotification call on
                        // this instance; a RuntimeException in this block is logged and the thread
                        // ends.
                        notificationManager.notify(NOTIFICATION_ID, builder);
                    } catch (RuntimeException RE) {
                        DebugLog.error(RE.getMessage());
                    }
                } catch (IOException e) {
                    DebugLog.error(e.getMessage());
                }
            }
        };

        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns whatever myBitmap holds at that moment,
            // which can be an earlier image or null.
            Thread.currentThread().interrupt();
        }
        return myBitmap;
    }

    /**
     * Reads a remote config tag. Any value other than "0", compared ignoring case, counts as
     * enabled. The international hotel search passes "PREPAY" when this is true.
     */
    public boolean isPrePayAndPostPayTabEnabled() {
        String isPrePayAndPostPayTabEnabledTag = FirebaseRemoteConfigSingleton.getTag("is_show_prepay_postpay_tab");
        return !isPrePayAndPostPayTabEnabledTag.equalsIgnoreCase("0");
    }

    /**
     * Receives the city lookups started from the flight branch. Each task code fills one key in
     * the saved payload with the first row's value and re-runs startLinkingProcess with the saved
     * type and bundle. The flight branch then checks its four conditions again and may start
     * another lookup. Example: a payload with only originCityCode and destinationCityCode passes
     * through ONE, then TWO, then builds the search. An empty result or any exception restarts
     * with an empty JSONObject, which has no notificationType and so falls through to the
     * HomeActivity intent.
     */
    @Override
    public void onTaskSuccess(List<Responsible> responseObjectList, int taskCode) {

        // ONE fills originCityName from the matched row's city name.
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            try {
                if (responseObjectList.size() > 0) {
                    AirportLocation airportLocation = (AirportLocation) responseObjectList.get(0);
                    deepLinkingPayload.put("originCityName", airportLocation.getCityName());
                    startLinkingProcess(deepLinkingType, deepLinkingPayload, deepLinkBundlePayload);
                } else {
                    startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
                }
            } catch (Exception RE) {
                // A failed put or cast abandons the lookup and restarts with an empty payload; the
                // log call runs after that restart.
                startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
                DebugLog.error(RE.getMessage());
            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
            // TWO fills destinationCityName from the matched row's city name.
            try {
                if (responseObjectList.size() > 0) {
                    AirportLocation airportLocation = (AirportLocation) responseObjectList.get(0);
                    deepLinkingPayload.put("destinationCityName", airportLocation.getCityName());
                    startLinkingProcess(deepLinkingType, deepLinkingPayload, deepLinkBundlePayload);
                } else {
                    startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
                }
            } catch (Exception RE) {
                startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
                DebugLog.error(RE.getMessage());
            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
            // THREE fills originCityCode from the matched row's city code.
            try {
                if (responseObjectList.size() > 0) {
                    AirportLocation airportLocation = (AirportLocation) responseObjectList.get(0);
                    deepLinkingPayload.put("originCityCode", airportLocation.getCityCode());
                    startLinkingProcess(deepLinkingType, deepLinkingPayload, deepLinkBundlePayload);
                } else {
                    startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
                }
            } catch (Exception RE) {
                startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
                DebugLog.error(RE.getMessage());
            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_FOUR.ordinal()) {
            // FOUR fills destinationCityCode from the matched row's city code.
            try {
                if (responseObjectList.size() > 0) {
                    AirportLocation airportLocation = (AirportLocation) responseObjectList.get(0);
                    deepLinkingPayload.put("destinationCityCode", airportLocation.getCityCode());
                    startLinkingProcess(deepLinkingType, deepLinkingPayload, deepLinkBundlePayload);
                } else {
                    startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
                }
            } catch (Exception RE) {
                startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
                DebugLog.error(RE.getMessage());
            }
        }
    }

    /**
     * Builds a flight search on top of the search last saved in shared preferences. Fields the
     * payload supplies overwrite the saved ones, and the result is stored back and returned.
     * Returns null when updating or storing the object fails. It also returns null when
     * originCityCode or destinationCityCode is absent, because getString throws for a missing key
     * and the outer catch then returns fsq while it is still null.
     */
    public FlightSearchQueryObject prepareFlightSearchParams(JSONObject object) {
        boolean isInternational = false;
        FlightSearchQueryObject fsq = null;
        String travelClass = null;
        String originCityName = null, destinationCityName = null;
        String originCityCode = null, destinationCityCode = null;
        int[] passengerCount = null;
        Date checkInDate = null, checkOutDate = null;

        try {
            String domain = object.optString("domain");
            // Only a domain of "int", in any case, marks the search international; any other
            // value, including a missing key, is domestic.
            if ((domain != null) && (domain.equalsIgnoreCase("int"))) {
                isInternational = true;
            }

            //set location
            if (object.optString("originCityName") != null && !object.optString("originCityName").equalsIgnoreCase("null")) {
                // optString gives the text "null" for a JSON null, so that text is rejected and
                // the name stays unset.
                originCityName = object.optString("originCityName");
            }
            if (object.optString("destinationCityName") != null && !object.optString("destinationCityName").equalsIgnoreCase("null")) {
                destinationCityName = object.optString("destinationCityName");
            }

            if (object.getString("originCityCode") != null && !object.optString("originCityCode").equalsIgnoreCase("null")) {
                originCityCode = object.getString("originCityCode");
            }
            // A code given as "goa" in any case is stored as "GOI"; the same rule applies to the
            // destination below.
            if ((originCityCode != null) && (originCityCode.equalsIgnoreCase("goa"))) originCityCode = "GOI";
            if (object.getString("destinationCityCode") != null && !object.optString("destinationCityCode").equalsIgnoreCase("null")) {
                destinationCityCode = object.getString("destinationCityCode");
            }
            if ((destinationCityCode != null) && (destinationCityCode.equalsIgnoreCase("goa")))
                destinationCityCode = "GOI";

            //set dates
            String startDate = null;
            // departDate must exist and must not be the text "null", whereas returnDate is taken
            // as given whenever its key exists.
            if (object.has("departDate") && !object.optString("departDate").equalsIgnoreCase("null")) {
                startDate = object.getString("departDate");
            }

            String endDate = null;
            if (object.has("returnDate")) {
                endDate = object.getString("returnDate");
            }

            String isConnecting;

            travelClass = object.optString("classType");

            String adtCount = object.optString("adt");
            String chdCount = object.optString("chd");
            String infCount = object.optString("inf");

            String flightType = object.optString("flightType");

            // Missing or empty counts default to one adult, no children and no infants; for
            // example, only "adt":"2" gives {2, 0, 0}. A non-numeric count throws into the outer
            // catch, and the method returns null.
            if (CommonUtils.isNullOrEmpty(adtCount)) {
                adtCount = "1";
            }

            if (CommonUtils.isNullOrEmpty(chdCount)) {
                chdCount = "0";
            }

            if (CommonUtils.isNullOrEmpty(infCount)) {
                infCount = "0";
            }

            passengerCount = new int[]{Integer.parseInt(adtCount), Integer.parseInt(chdCount), Integer.parseInt(infCount)};

            // a failure while converting or parsing the dates skips the default-date adjustment
            boolean datesParsed = true;
            try {
                // Payloads whose pushType or source has this value carry dates in another format,
                // which convertToDateFormat turns into the slash form parsed below.
                if (object.optString("pushType").equalsIgnoreCase("webengage") || object.optString("source").equalsIgnoreCase("webengage")) {
                    if (startDate != null) {
                        if (!startDate.isEmpty()) {
                            startDate = CommonUtils.convertToDateFormat(startDate);
                        }
                    }

                    if (endDate != null) {
                        if (!endDate.isEmpty()) {
                            endDate = CommonUtils.convertToDateFormat(endDate);
                        }
                    }
                }

            } catch (Exception RE) {
                datesParsed = false;
                DebugLog.error(RE.getMessage());
            }

            if (datesParsed) {
                try {

                    if (startDate != null) {
                        if (!startDate.isEmpty()) {
                            // Expects day/month/year separated by "/". Index 0 is the day, index 1
                            // the month and index 2 the year. The month is reduced by one because
                            // Calendar months start at 0, so a month field of 3 becomes index 2.
                            // The time of day stays at the current time until setMidnight below.
                            String[] dateMonthYearSpit = startDate.split("/");
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.set(Calendar.YEAR, Integer.parseInt(dateMonthYearSpit[2]));
                            calendar1.set(Calendar.MONTH, Integer.parseInt(dateMonthYearSpit[1]) - 1);
                            calendar1.set(Calendar.DATE, Integer.parseInt(dateMonthYearSpit[0]));
                            checkInDate = calendar1.getTime();
                        }
                    }

                    if (endDate != null) {
                        if (!endDate.isEmpty()) {
                            // Same day/month/year parsing for the return date.
                            Calendar calendar2 = Calendar.getInstance();
                            String[] dateMonthYearSplit2 = endDate.split("/");
                            calendar2.set(Calendar.YEAR, Integer.parseInt(dateMonthYearSplit2[2]));
                            calendar2.set(Calendar.MONTH, Integer.parseInt(dateMonthYearSplit2[1]) - 1);
                            calendar2.set(Calendar.DATE, Integer.parseInt(dateMonthYearSplit2[0]));
                            checkOutDate = calendar2.getTime();
                        }
                    }
                } catch (Exception RE) {
                    datesParsed = false;
                    DebugLog.error(RE.getMessage());
                }
            }

            if (datesParsed) {
                try {

                    // A depart date of today or earlier becomes today at midnight. A missing one
                    // is derived from today through getModifiedDate with an amount of 5 days.
                    checkInDate = CommonUtils.setMidnight(checkInDate);
                    Date date = Calendar.getInstance().getTime();
                    date = CommonUtils.setMidnight(date);

                    if (checkInDate != null) {
                        if (checkInDate.getTime() <= date.getTime()) {
                            checkInDate = date;
                        }
                    } else {
                        try {
                            checkInDate = CommonUtils.getModifiedDate(date, Calendar.DAY_OF_MONTH, 5);
                        } catch (Exception RE) {
                            checkInDate = date;
                            // The depart date falls back to today before the exception leaves this
                            // block, which skips the return-date rules and leaves checkOutDate as
                            // parsed.
                            throw RE;
                        }
                    }

                    // A return date not after the depart date is derived from the depart date with
                    // an amount of 2 days; a missing one with an amount of 1 day.
                    if (checkOutDate != null) {
                        checkOutDate = CommonUtils.setMidnight(checkOutDate);
                        if (checkOutDate.getTime() <= checkInDate.getTime()) {
                            checkOutDate = CommonUtils.getModifiedDate(checkInDate, Calendar.DAY_OF_MONTH, 2);
                        }
                    } else {
                        checkOutDate = CommonUtils.getModifiedDate(checkInDate, Calendar.DAY_OF_MONTH, 1);
                    }
                } catch (Exception RE) {
                    DebugLog.error(RE.getMessage());
                }
            }

            isConnecting = "";
            // Only a flightType of "RoundTrip", in any case, keeps a return date.
            if (flightType != null && flightType.equalsIgnoreCase("RoundTrip")) {
                isConnecting = flightType;
            }

            if ((travelClass == null) || travelClass.isEmpty()) {
                travelClass = "Economy";
            }

            try {
                // Starts from the saved search, so any value the payload does not supply keeps its
                // stored value.
                fsq = SharedPreferenceUtils.getFlightSearchQueryObject(context);

                if (originCityName != null) fsq.setOriginCityName(originCityName);
                if (destinationCityName != null) fsq.setDestinationCityName(destinationCityName);
                fsq.setInternational(isInternational);
                fsq.setTravelClass(travelClass);
                if (originCityCode != null) fsq.setOriginCityCode(originCityCode);
                if (destinationCityCode != null) fsq.setDestinationCityCode(destinationCityCode);
                fsq.setNoAdults(passengerCount[0]);
                fsq.setNoChildren(passengerCount[1]);
                fsq.setNoInfants(passengerCount[2]);
                // checkInDate is still null when the date steps were skipped before a depart date
                // was parsed; the exception is caught below and the method returns null.
                fsq.setDepartDate(checkInDate.getTime());
                fsq.setDirectOnly(false);

                // 0 is stored as the return date for every flight type other than RoundTrip.
                long returnDate = 0;
                if (isConnecting.equalsIgnoreCase("RoundTrip")) {
                    returnDate = checkOutDate.getTime();
                }
                fsq.setReturnDate(returnDate);
                SharedPreferenceUtils.storeFlightSearchQueryObject(context, fsq);
            } catch (Exception RE) {
                DebugLog.error(RE.getMessage());
                return null;
            }
        } catch (Exception RE) {
            DebugLog.error(RE.getMessage());
        }

        return fsq;
    }

    /**
     * Turns the first roomsCount rooms into adult and child counts; roomsCount must not exceed the
     * list size, or get throws.
     */
    public ArrayList<GuestCount> prepareGuestList(int roomsCount, ArrayList<RoomData> roomDetailList) {
        ArrayList<GuestCount> guestCountList = new ArrayList<>();
        for (int i = 0; i < roomsCount; i++) {
            RoomData roomData = roomDetailList.get(i);
            GuestCount guestCountObj = new GuestCount(roomData.getAdtCount(), roomData.getChdCount());
            guestCountList.add(guestCountObj);
        }
        return guestCountList;
    }

    /**
     * Reads hotel fields from the payload, normalises the stay dates and expands
     * room_passenger_info into rooms. It then builds a search request when isSearchRequest is
     * true, or a hotel details request otherwise. In the details case, and in the search case when
     * a request was built, it also stores a HotelBookingRequestObject with dates, rooms, star
     * rating and location in hotel preferences. An exception outside the inner field block is
     * logged, and the method returns whatever request existed by then.
     */
    public Request prepareHotelSearchAndDetailRequest(boolean isSearchRequest, JSONObject object) {
        Request hotelTravellersRoomsRequest = null;
        String locationType = "hotel";
        String cityName = "", displayName = "", countryCode = "", stateCode = "", locationCode = "";
        Date checkInDate = null, checkOutDate = null;
        int roomsCount = 0, starRating = 0;
        String supplierCode = "", hotelId = "";
        String propertyType = "";

        try {
            try {
                // getString throws when locationType is absent. That skips every field read in
                // this block and leaves all the defaults, including null dates.
                if (object.getString("locationType") != null && !object.getString("locationType").isEmpty()) {
                    locationType = object.getString("locationType");
                }

                if (object.has("propType")) {
                    propertyType = object.getString("propType");
                }

                if (object.has("cityName")) {
                    cityName = object.getString("cityName");
                }

                // Both date keys are read with getString, so a missing one also ends the field
                // reads here, and none of the keys after it are read.
                String checkInStr = object.getString("checkInDate");

                String checkOutStr = object.getString("checkOutDate");

                if (object.has("supplierCode")) {
                    supplierCode = object.getString("supplierCode");
                }

                if (object.has("countryCode")) {
                    countryCode = object.getString("countryCode");
                }

                if (object.has("hotelId")) {
                    hotelId = object.getString("hotelId");
                }

                // A "ci" value is saved to hotel preferences together with the hotelId read just
                // above.
                if (object.has("ci")) {
                    String metaCallKey = object.getString("ci");
                    HotelSharedPreferenceUtils.SaveMetaCiKeyAndMetaCallTimeAndHotelId(metaCallKey, hotelId, context);
                }

                if (object.has("stateCode")) {
                    stateCode = object.getString("stateCode");
                }

                if (object.has("displayName")) {
                    displayName = object.getString("displayName");
                }

                if (object.has("locationCode")) {
                    locationCode = object.getString("locationCode");
                }

                if (object.has("roomsCount") && !object.getString("roomsCount").isEmpty()) {
                    roomsCount = Integer.parseInt(object.getString("roomsCount"));
                }

                // A non-numeric star value is logged and leaves the rating at 0.
                if (object.has("star")) {
                    try {
                        starRating = Integer.parseInt(object.getString("star"));
                    } catch (Exception exception) {
                        DebugLog.error(exception.getMessage());
                    }
                }

                // Today at midnight is the lower bound for check-in, and the default when no
                // check-in text is given.
                Date currentDate = CommonUtils.setMidnight(Calendar.getInstance().getTime());
                try {
                    // Dates from this push source use the hotel conversion. Other payloads try two
                    // parsers in turn, the second only when the first returns null.
                    if (object.optString("pushType").equalsIgnoreCase("webengage") || object.optString("source").equalsIgnoreCase("webengage")) {
                        if (checkInStr != null) {
                            if (!checkInStr.isEmpty()) {
                                checkInDate = CommonUtils.convertToDateFormatForHotel(checkInStr);
                            }
                        }

                        if (checkOutStr != null) {
                            if (!checkOutStr.isEmpty()) {
                                checkOutDate = CommonUtils.convertToDateFormatForHotel(checkOutStr);
                            }
                        }
                    } else {
                        if (checkInStr != null) {
                            if (!checkInStr.isEmpty()) {
                                checkInDate = CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime(checkInStr);
                                if (checkInDate == null)
                                    checkInDate = CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTimeForHotelShare(checkInStr);
                            } else {
                                checkInDate = currentDate;
                            }
                        } else {
                            checkInDate = currentDate;
                        }

                        if (checkOutStr != null) {
                            if (!checkOutStr.isEmpty()) {
                                checkOutDate = CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime(checkOutStr);
                                if (checkOutDate == null)
                                    checkOutDate = CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTimeForHotelShare(checkOutStr);
                            } else {
                                // With no check-out text, check-out starts equal to check-in, and
                                // the rule below then moves it. For example, check-in today with
                                // no check-out gets a check-out derived from today through
                                // getModifiedDate with an amount of 2 days.
                                checkOutDate = checkInDate;
                            }
                        } else {
                            checkOutDate = checkInDate;
                        }
                    }

                    // A check-in of today or earlier becomes today.
                    if (checkInDate != null) {
                        if (checkInDate.getTime() <= currentDate.getTime()) {
                            checkInDate = currentDate;
                        }
                    }

                    if (checkOutDate != null) {
                        // A check-out not after check-in is derived from check-in with an amount
                        // of 2 days. When checkInDate is null here, the comparison throws and is
                        // logged, leaving the dates as parsed.
                        if (checkOutDate.getTime() <= checkInDate.getTime()) {
                            checkOutDate = CommonUtils.getModifiedDate(checkInDate, Calendar.DAY_OF_MONTH, 2);
                        }
                    }
                } catch (Exception exception) {
                    DebugLog.error(exception.getMessage());
                }
            } catch (Exception exception) {
                DebugLog.error(exception.getMessage());
            }

            ArrayList<RoomData> roomDetailList = new ArrayList<>();
            // room_passenger_info holds three arrays: room ids, then adult and child counts in
            // pairs per room, then all child ages in room order. Example: [[1,2],[2,1,1,0],[5]]
            // gives room 1 with 2 adults and 1 child aged 5, and room 2 with 1 adult and no
            // children. A missing key or a short array throws into the outer catch before any
            // request is built, so the method returns null.
            JSONArray roomTravelerArray = object.getJSONArray("room_passenger_info");
            JSONArray roomDetailArray = (JSONArray) roomTravelerArray.get(0);
            JSONArray roomTravelerArray2 = (JSONArray) roomTravelerArray.get(1);
            JSONArray roomTravelerArray3 = (JSONArray) roomTravelerArray.get(2);

            List<Integer> childAgesArrayList = new ArrayList<>();
            for (int i = 0; i < roomTravelerArray3.length(); i++) {
                childAgesArrayList.add(roomTravelerArray3.getInt(i));
            }
            int startValue = 0;
            for (int i = 0; i < roomDetailArray.length(); i++) {
                RoomData roomData = new RoomData();
                roomData.setRoomId(roomDetailArray.getInt(i));
                roomData.setAdtCount(roomTravelerArray2.getInt(i * 2));
                roomData.setChdCount(roomTravelerArray2.getInt((i * 2) + 1));

                List<Integer> childAgesList = new ArrayList<>();
                // Each room takes as many ages as its child count, starting where the previous
                // room stopped; too few ages make subList throw.
                childAgesList.addAll(childAgesArrayList.subList(startValue, startValue + roomData.getChdCount()));
                startValue += childAgesList.size();
                roomData.setChildAgeCountList(childAgesList);
                roomDetailList.add(roomData);
            }


            // An empty room array still yields one default room, so the builders below always
            // receive at least one room.
            if (roomDetailList.size() == 0) {
                roomDetailList.add(new RoomData(1, 1, 0));
            }

            ArrayList<GuestCount> guestCountList = prepareGuestList(roomDetailList.size(), roomDetailList);
            // The age grid holds at most four rooms and five children per room; larger inputs
            // throw ArrayIndexOutOfBoundsException.
            int[][] childCount = setChildAgesBasedOnPreviouslySavedData(roomDetailList);

            if (isSearchRequest) {
                boolean isHomeStay = false;
                if ("homestay".equalsIgnoreCase(propertyType)) {
                    isHomeStay = true;
                }
                // A locationType of "location" searches by city with locationCode. Otherwise the
                // country decides: "IN" or "IND" gives a domestic search, and any other value,
                // including no country, gives an international one with country, state and the
                // prepay tag. The two country paths also set the static IS_INTERNATIONAL flag.
                if ("location".equalsIgnoreCase(locationType)) {
                    hotelTravellersRoomsRequest = HotelServiceRequestBuilder.BuildHotelSearchRequest("city", cityName,
                            checkInDate, checkOutDate,
                            roomDetailList.size(), guestCountList, childCount, locationCode, false, isHomeStay, null, true, context, false);
                } else if ("IN".equalsIgnoreCase(countryCode) || "IND".equalsIgnoreCase(countryCode)) {
                    AppCommonsConstants2.IS_INTERNATIONAL = false;
                    hotelTravellersRoomsRequest = HotelServiceRequestBuilder.BuildHotelSearchRequest(locationType, cityName,
                            checkInDate, checkOutDate,
                            roomDetailList.size(), guestCountList, childCount, null, false, isHomeStay, null, true, context, false);
                } else {
                    String isPrepayTabEnabled = isPrePayAndPostPayTabEnabled() ? "PREPAY" : "";
                    AppCommonsConstants2.IS_INTERNATIONAL = true;
                    hotelTravellersRoomsRequest = HotelServiceRequestBuilder.BuildHotelSearchRequest(locationType, cityName, checkInDate, checkOutDate,
                            roomDetailList.size(), guestCountList, childCount, "", countryCode, stateCode, false, isHomeStay, null, false, context, false, isPrepayTabEnabled);
                }
            } else {
                // For a details request, the same country rule sets both the local flag passed to
                // the builder and the static IS_INTERNATIONAL flag.
                boolean isInternational = true;
                if ("IN".equalsIgnoreCase(countryCode) || "IND".equalsIgnoreCase(countryCode)) {
                    isInternational = false;
                    AppCommonsConstants2.IS_INTERNATIONAL = false;
                } else {
                    isInternational = true;
                    AppCommonsConstants2.IS_INTERNATIONAL = true;
                }

                boolean isHomeStay = false;
                if ("homestay".equalsIgnoreCase(propertyType)) {
                    isHomeStay = true;
                }
                hotelTravellersRoomsRequest = HotelServiceRequestBuilder.buildHotelDetailsFromBookingEngine(hotelId, "", checkInDate, checkOutDate, roomDetailList.size(),
                        guestCountList, childCount, isInternational, null, SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(context), isHomeStay, supplierCode, context, false, "");
            }

            // Searches save the booking object only when a request was built; the details flow
            // saves it regardless.
            if (hotelTravellersRoomsRequest != null || !isSearchRequest) {
                HotelBookingRequestObject hotelBookingRequestObject = new HotelBookingRequestObject(context);
                hotelBookingRequestObject.setCheckInDate(checkInDate);
                hotelBookingRequestObject.setCheckOutDate(checkOutDate);
                hotelBookingRequestObject.setRoomsCount(roomDetailList.size());
                hotelBookingRequestObject.setRoomDetailList(roomDetailList);
                hotelBookingRequestObject.setStarRating(starRating);

                // With no locationCode, the details flow uses hotelId in its place and the search
                // flow uses displayName.
                if (CommonUtils.isNullOrEmpty(locationCode)) {
                    if (!isSearchRequest) {
                        locationCode = hotelId;
                    } else {
                        locationCode = displayName;
                    }
                }

                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setCityName(cityName);
                locationInfo.setDisplayName(displayName);
                locationInfo.setCountryCode(countryCode);
                locationInfo.setStateCode(stateCode);
                locationInfo.setLocationCode(locationCode);
                locationInfo.setLocationType(locationType);
                locationInfo.setSupplierCode(supplierCode);
                locationInfo.setHotelId(hotelId);

                hotelBookingRequestObject.setLocationInfo(locationInfo);
                HotelSharedPreferenceUtils.storeBookingRequest(hotelBookingRequestObject, context);
            }
        } catch (Exception RE) {
            DebugLog.error(RE.getMessage());
        }

        return hotelTravellersRoomsRequest;
    }

    /**
     * Starts a deep-link intent from the current Activity and finishes that Activity. When the
     * payload has both ac_bid and ac_cid, they travel as _mId and _dId extras and a receive event
     * is sent with them. A HomeActivity target starts on its own; any other target gets
     * HomeActivity beneath it, so Back returns home. The intent needs an explicit component, since
     * its class name is read.
     */
    public void processDeepLinking(Intent intent, JSONObject object) {
        try {
            if (object.has("ac_bid") && object.has("ac_cid")) {
                intent.putExtra("_mId", object.getString("ac_bid"));
                intent.putExtra("_dId", object.getString("ac_cid"));
                Bundle bundle = new Bundle();
                bundle.putString("_mId", object.getString("ac_bid"));
                bundle.putString("_dId", object.getString("ac_cid"));
                AnalyticsDispatcher.dispatchEventBundle(bundle, "notification_event_receive");
            }
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
        if (intent.getComponent().getClassName().contains("HomeActivity")) {
            Activity activity = (Activity) context;
            activity.startActivity(intent);
            activity.finish();
        } else {
            androidx.core.app.TaskStackBuilder taskStackBuilder = getParentStackBuilder();
            taskStackBuilder.addNextIntent(intent);
            taskStackBuilder.startActivities();
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    /**
     * Shows a push payload as a notification that opens sendIntent. message is required, because
     * getString throws without it and nothing is shown. tickerText and imageUrl default to empty,
     * and title to "Travel Portal". The notification posts only when both the user's push
     * preference check and the FCM status check return true. Any exception, including a missing
     * notificationType read by the debug line, is logged and no notification is posted.
     */
    public void processPushNotification(Intent sendIntent, JSONObject object, Bundle payloadPushNotification) {
        try {
            String tickerText = object.has("tickerText") ? object.getString("tickerText") : "";
            String message = object.getString("message");
            String imageUrl = object.has("imageUrl") ? object.getString("imageUrl") : "";
            String title = object.has("title") ? object.getString("title") : "Travel Portal";
            String channel = object.optString("channel");

            // Message and delivery ids travel with the tap intent and are reported in a receive
            // event right away, before the preference checks.
            if (object.has("_mId") && object.has("_dId")) {
                sendIntent.putExtra("_mId", object.getString("_mId"));
                sendIntent.putExtra("_dId", object.getString("_dId"));
                Bundle bundle = new Bundle();
                bundle.putString("_mId", object.getString("_mId"));
                bundle.putString("_dId", object.getString("_dId"));
                DebugLog.debugTagged("deliveryid & messageid", "deliveryid = " + object.getString("_dId") + ", messageId " + object.getString("_mId"));
                AnalyticsDispatcher.dispatchEventBundle(bundle, "notification_event_receive");
            }

            if (object.has("campaignID")) {
                sendIntent.putExtra("campaignID", object.getString("campaignID"));
            }

            DebugLog.debug("notificationType: " + object.getString("notificationType") + "tickerText: " + tickerText + "message: " + message + "imageUrl: " + imageUrl);

            boolean appPrefEnabled = SharedPreferenceUtils.checkUserChoiceForPushNotifications(context);
            boolean fcmEnabled = SharedPreferenceUtils.checkFCMStatusForPushNotifications(context);
            if (appPrefEnabled && fcmEnabled) {
                if (message != null) {
                    sendNotification(sendIntent, channel, tickerText, message, imageUrl, title, payloadPushNotification);
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Logs a "deep_linking" analytics event with the link type, the app index URL from the bundle
     * or "na", and the current lobForDeeplinkGA. It must therefore run after startLinkingProcess
     * has chosen the branch for the label to match.
     */
    public void sendFirebaseDeepLinkingGAEvents(String link, Bundle bundle) {
        String url = "na";
        if (bundle != null && bundle.containsKey("appindexUrl")) {
            url = bundle.getString("appindexUrl", "na");
        }

        Bundle bundleFirebase = new Bundle();
        bundleFirebase.putString("url", url);
        bundleFirebase.putString("type", link);
        bundleFirebase.putString("lob", lobForDeeplinkGA);
        AnalyticsTracker.Companion.getInstance().logCustomEvent(context,"deep_linking", bundleFirebase);
    }

    /**
     * Copies each room's child ages into a fixed 4 by 5 grid, with rooms as rows, child positions
     * as columns, and unused slots set to 0. Example: rooms with ages [5] and [] give row 0 =
     * {5,0,0,0,0} and rows 1 to 3 all zero. More than four rooms, or more than five children in a
     * room, throws ArrayIndexOutOfBoundsException.
     */
    public int[][] setChildAgesBasedOnPreviouslySavedData(ArrayList<RoomData> roomDetailsArrayList) {
        int noOfRooms = 4;
        int noOfChildren = 5;
        int[][] roomWiseChildAgesArray = (int[][]) Array.newInstance(int.class, noOfRooms, noOfChildren);  //for all rooms with children age in each room

        for (int k = 0; k < noOfRooms; k++) {
            for (int l = 0; l < noOfChildren; l++) {
                roomWiseChildAgesArray[k][l] = 0;
            }
        }

        for (int i = 0; i < roomDetailsArrayList.size(); i++) {
            List<Integer> list = roomDetailsArrayList.get(i).getChildAgeCountList();
            for (int j = 0; j < list.size(); j++) {
                roomWiseChildAgesArray[i][j] = list.get(j);
            }
        }

        return roomWiseChildAgesArray;
    }


    /**
     * Entry point for every link. It picks a target Intent from notificationType, falls back to
     * gcm_activityName or HomeActivity, then acts by linkingType. PUSH_NOTIFICATION posts a
     * notification, DEEP_LINKING and APP_INDEX_LINKING start the screen and finish the caller, and
     * NOTIFICATION_CENTER_LINKING starts the screen directly. One further type copies the intent's
     * extras into bundle, and any other type builds the intent and does nothing with it. An
     * exception, such as a missing required key, is logged, and no screen or notification follows,
     * though preference writes made earlier in the branch remain.
     */
    public void startLinkingProcess(String linkingType, JSONObject object, Bundle bundle) {
        // A null context stops everything, since every intent is built from it.
        if (context == null) return;
        try {
            Intent intent = null;
            String notificationType = null;
            if (object.has("notificationType")) {
                notificationType = object.getString("notificationType");
                if (notificationType.equalsIgnoreCase("OPEN_HOME_PAGE")) {
                    // A non-empty deeplinkUrl opens that URL in the web view instead of the home
                    // screen.
                    if (object.has("deeplinkUrl") && !TextUtils.isEmpty(object.getString("deeplinkUrl"))) {
                        intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", object.getString("deeplinkUrl"));
                    } else {
                        intent = new Intent(context, HomeActivity.class);
                    }
                } else if (notificationType.equalsIgnoreCase("OPEN_FLIGHT_BE")) {
                    intent = new Intent(context, FlightBookingActivity.class);
                    // The lob type is written to preferences before the module screen opens.
                    // CLEAR_TOP closes screens above an existing instance of the target in the
                    // task.
                    SharedPreferenceUtils.setViaWebViewActivityLobType("fli", context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    lobForDeeplinkGA = "flights";
                } else if (notificationType.equalsIgnoreCase("OPEN_HOTEL_FEEDBACK")) {
                    SMEController.getInstance().setFromDeeplinkFlow(true);
                    // The idArray value must be a string. Its Java escape sequences are undone
                    // before the feedback form loads it, and a non-string value throws and aborts
                    // the link.
                    FeedbackManager.getInstance().loadFormValues(StringEscapeUtils.unescapeJava((String) object.get(UNIQUE_IDENTIFIER_ARRAY)));
                    intent = new Intent(context, HotelFeedbackActivity.class);
                    lobForDeeplinkGA = "hotel feedback";
                } else if (notificationType.equalsIgnoreCase("OPEN_HOTEL_BE")) {
                    intent = new Intent(context, ModulesActivity.class);
                    intent.putExtra("fragment", "hotel");
                    SharedPreferenceUtils.setViaWebViewActivityLobType("hot", context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    lobForDeeplinkGA = "hotels";
                } else if (notificationType.equalsIgnoreCase("OPEN_BUS_BE")) {

                    // Both cities must be present for them to be saved, title-cased and flagged as
                    // coming from a link; otherwise the bus screen opens without them.
                    if (object.has("source_city") && object.has("destination_city")) {
                        AppPreferences.getInstance(context).setCitySource(AppCommonUtils.capitalizeFirstLetterOfWords(object.getString("source_city")));
                        AppPreferences.getInstance(context).setCityDestination(AppCommonUtils.capitalizeFirstLetterOfWords(object.getString("destination_city")));
                        AppPreferences.getInstance(context).setFromDeepLink(true);
                    }

                    intent = new Intent(context, ModulesActivity.class);
                    intent.putExtra("fragment", "bus");
                    SharedPreferenceUtils.setViaWebViewActivityLobType("bus", context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    lobForDeeplinkGA = "Bus".toLowerCase();

                } else if (notificationType.equalsIgnoreCase("OPEN_TRAIN_BE")) {

                    intent = new Intent(context, ModulesActivity.class);
                    intent.putExtra("fragment", "train");
                    SharedPreferenceUtils.setViaWebViewActivityLobType("tra", context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    lobForDeeplinkGA = "trains";

                } else if (notificationType.equalsIgnoreCase("OPEN_ACTIVITY_BE")) {

                    // Opens the activities landing page unless an activityId is given, which opens
                    // that activity's details instead. Otherwise cityId with cityName, or else a
                    // searchString, is passed to the landing page.
                    intent = new Intent(context, ActivitiesLandingPage.class);
                    if (object.has("activityId")) {
                        intent = new Intent(context, ActivityDetailsActivity.class);
                        intent.putExtra("activityId", object.getString("activityId"));
                    } else if (object.has("cityId") && object.has("cityName")) {
                        intent.putExtra("cityId", object.getString("cityId"));
                        intent.putExtra("cityName", object.getString("cityName"));
                    } else if (object.has("searchString")) {
                        intent.putExtra("searchString", object.getString("searchString"));
                    }
                    intent.putExtra("FROM_DEEP_LINK", true);
                    lobForDeeplinkGA = "activities";

                } else if (notificationType.equalsIgnoreCase("OPEN_HOMESTAYS_BE")) {

                    intent = new Intent(context, ModulesActivity.class);
                    intent.putExtra("fragment", "villa");
                    SharedPreferenceUtils.setViaWebViewActivityLobType("vill", context);
                    intent.putExtra("viaHomeStay", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    lobForDeeplinkGA = "homestay";

                } else if (notificationType.equalsIgnoreCase("OPEN_CABS_BE") || notificationType.contains("cabs")) {

                    // The condition also matches any type containing the lowercase text "cabs",
                    // because contains is case-sensitive. Extras from setNotificationBundle go
                    // along when they were set.
                    intent = new Intent(context, CabHomeActivity.class);
                    if (notificationBundle != null) {
                        intent.putExtras(notificationBundle);
                    }
                    lobForDeeplinkGA = "Cars".toLowerCase();

                } else if (notificationType.equalsIgnoreCase("OPEN_HOLIDAYS_PAGE")) {

                    intent = new Intent(context, HolidaysWebviewActivity.class);
                    // An empty remote config value falls back to a built-in URL.
                    String remoteConfigHolidayUrl = FirebaseRemoteConfigSingleton.getTag("holiday_webview_url");
                    if (remoteConfigHolidayUrl.equalsIgnoreCase("")) {
                        remoteConfigHolidayUrl = "http://www.travelportal.example/holidays?appview=true";
                        intent.putExtra("url", remoteConfigHolidayUrl);
                    } else {
                        intent.putExtra("url", remoteConfigHolidayUrl);
                    }
                    lobForDeeplinkGA = "miniappcommon_holidays";

                } else if (notificationType.equalsIgnoreCase("OPEN_WEB_CHECKIN")) {

                    intent = new Intent(context, WebCheckInActivity.class);

                } else if (notificationType.equalsIgnoreCase("OPEN_FLIGHT_STAUTS_PAGE")) {

                    // Airline code and flight number are passed only when both exist.
                    intent = new Intent(context, StatusByFlightNoActivity.class);
                    if (object.has("airlineCode") && object.has("flightNumber")) {
                        intent.putExtra("airlineCode", object.getString("airlineCode"));
                        intent.putExtra("flightNumber", object.getString("flightNumber"));
                    }

                } else if (notificationType.equalsIgnoreCase("OPEN_OFFER_SCREEN")) {

                    intent = new Intent(context, DealsActivity.class);
                    lobForDeeplinkGA = "Offers & Discounts";

                } else if (notificationType.equalsIgnoreCase("OPEN_OFFER_SCREEN_DETAIL")) {

                    intent = new Intent(context, WebViewActivity.class);
                    if (object.has("landingUrl")) {
                        // landingUrl is appended to a fixed offer details path; without it, the
                        // web view opens with no url extra.
                        intent.putExtra("url", "https://www.travelportal.example/mobile/offer/details/" + object.getString("landingUrl"));
                        intent.putExtra("title", "Offers & Discounts");
                    }
                    lobForDeeplinkGA = "Offers & Discounts";

                } else if (notificationType.equalsIgnoreCase("OPEN_LOGIN_PAGE")) {

                    // Shows login only to a logged-out user. No intent is set here, so the
                    // fallback below still supplies HomeActivity or the gcm_activityName screen
                    // for the linking step.
                    if (!CommonUtils.isLoggedIn(context)) {
                        UtilsYatraBase.showLogin((Activity) context, LoginEntryPoint.SETTINGS_LOGIN);
                    }

                } else if (notificationType.equalsIgnoreCase("OPEN_ECASH_SCREEN")) {

                    // A logged-out user gets no ECash intent and falls through to the default
                    // intent below.
                    if (CommonUtils.isLoggedIn(context)) {
                        intent = new Intent(context, ShowECashActivity.class);
                    }

                } else if (notificationType.equalsIgnoreCase("OPEN_MY_ACCOUNT_PAGE")) {

                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("extra_goto_my_bookings_page", true);

                } else if (notificationType.equalsIgnoreCase("OPEN_INVITE_AND_EARN_PAGE")) {

                    // Without internet an error message shows; without login no intent is set. In
                    // both cases the default intent below is used.
                    if(LoginUtility.hasInternetConnection(context)){
                        if (CommonUtils.isLoggedIn(context)) {
                            intent = new Intent(context, ReferAndEarnLandingActivity.class);
                        }
                    }else{
                        CommonUtils.displayErrorMessage(context, context.getString(R.string.error_message_in_no_internet_connection), false);
                    }

                } else if (notificationType.equalsIgnoreCase("OPEN_FYCC_PAGE")) {
                    // These four types open the same screen with different pageType values: 1, 2,
                    // 4 and 3, in the order written.
                    intent = new Intent(context, KYCCActivity.class);
                    intent.putExtra("pageType", 1);
                } else if (notificationType.equalsIgnoreCase("OPEN_FYRC_PAGE")) {
                    intent = new Intent(context, KYCCActivity.class);
                    intent.putExtra("pageType", 2);
                } else if (notificationType.equalsIgnoreCase("OPEN_FRS_PAGE")) {
                    intent = new Intent(context, KYCCActivity.class);
                    intent.putExtra("pageType", 4);
                } else if (notificationType.equalsIgnoreCase("OPEN_FBS_PAGE")) {
                    intent = new Intent(context, KYCCActivity.class);
                    intent.putExtra("pageType", 3);
                } else if (notificationType.equalsIgnoreCase("OPEN_CHECK_PNR_PAGE")) {

                    intent = new Intent(context, CheckPNRActivity.class);

                } else if (notificationType.equalsIgnoreCase("OPEN_TRAIN_RUNNING_PAGE")) {

                    SMEController.getInstance().setFromDeeplinkFlow(true);
                    intent = new Intent(context, TrainSearchActivity.class);
                } else if (notificationType.equalsIgnoreCase("OPEN_NOTIFICATION_PAGE")) {

                    intent = new Intent(context, NotificationListActivity.class);

                } else if (notificationType.equalsIgnoreCase("OPEN_EXPLORE_THE_WORLD_PAGE")) {

                    intent = new Intent(context, EtwHomeActivity.class);
                    lobForDeeplinkGA = "xplore_the_world";

                } else if (notificationType.equalsIgnoreCase("OPEN_WEB_PAGE")) {

                    intent = new Intent(context, WebViewActivity.class);
                    // url and headerName are both required; a missing one throws and aborts the
                    // whole link.
                    intent.putExtra("url", object.getString("url"));
                    intent.putExtra("title", object.getString("headerName"));

                } else if (notificationType.equalsIgnoreCase("OPEN_MB_SCREEN")) {

                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("open_my_booking", true);
                    lobForDeeplinkGA = "mybookings";

                } else if (notificationType.equalsIgnoreCase("OPEN_FLIGHT_SEARCH_PAGE")) {
                    // Flight search first fills in missing city names from codes, then missing
                    // codes from names, one lookup per pass. Each lookup saves the linking state,
                    // returns at once, and continues through onTaskSuccess or onTaskError.
                    DebugLog.error("coming to to notification type OPEN_FLIGHT_SEARCH_PAGE");
                    SMEController.getInstance().setFromDeeplinkFlow(true);
                    FlightSearchQueryObject searchRequest;
                    // The origin has a code but no usable name (missing, empty or the text
                    // "null"), so the name is looked up by code; the next condition does the same
                    // for the destination.
                    if ((!object.has("originCityName") || (object.has("originCityName") && (object.optString("originCityName").equalsIgnoreCase("") || object.optString("originCityName").equalsIgnoreCase("null")))) && object.has("originCityCode") && !object.optString("originCityCode").equalsIgnoreCase("") && !object.optString("originCityCode").equalsIgnoreCase("null")) {
                        deepLinkingType = linkingType;
                        deepLinkBundlePayload = bundle;
                        getCityNameFromLocationAsyncTask(object, "origin");
                        return;
                    } else if ((!object.has("destinationCityName") || (object.has("destinationCityName") && (object.optString("destinationCityName").equalsIgnoreCase("") || object.optString("destinationCityName").equalsIgnoreCase("null")))) && object.has("destinationCityCode") && !object.optString("destinationCityCode").equalsIgnoreCase("") && !object.optString("destinationCityCode").equalsIgnoreCase("null")) {
                        deepLinkingType = linkingType;
                        deepLinkBundlePayload = bundle;
                        getCityNameFromLocationAsyncTask(object, "destination");
                        return;
                    }

                    else if ((!object.has("originCityCode") || (object.has("originCityCode") && (object.optString("originCityCode").equalsIgnoreCase("") || object.optString("originCityCode").equalsIgnoreCase("null")))) && object.has("originCityName") && !object.optString("originCityName").equalsIgnoreCase("") && !object.optString("originCityName").equalsIgnoreCase("null")) {
                        // Reached only when both names are usable or neither side has a code. The
                        // origin has a name but no usable code, so the code is looked up by name;
                        // the next condition does the same for the destination.
                        deepLinkingType = linkingType;
                        deepLinkBundlePayload = bundle;
                        DebugLog.error("get city1 code");
                        getCityCodeFromLocationAsyncTask(object, "origin");
                        return;
                    } else if ((!object.has("destinationCityCode") || (object.has("destinationCityCode") && (object.optString("destinationCityCode").equalsIgnoreCase("") || object.optString("destinationCityCode").equalsIgnoreCase("null")))) && object.has("destinationCityName") && !object.optString("destinationCityName").equalsIgnoreCase("") && !object.optString("destinationCityName").equalsIgnoreCase("null")) {
                        deepLinkingType = linkingType;
                        deepLinkBundlePayload = bundle;
                        DebugLog.error("get city2 code");
                        getCityCodeFromLocationAsyncTask(object, "destination");
                        return;
                    }
                    // Reached when no lookup is pending. A null result, or a search lacking both
                    // city names and both city codes, falls to the booking form.
                    searchRequest = prepareFlightSearchParams(object);

                    // Domestic searches with both city names go straight to results, with the
                    // search as an extra. International ones go to the fetcher screen, which also
                    // receives this class name.
                    if (searchRequest != null && (!CommonUtils.isNullOrEmpty(searchRequest.getOriginCityName())) && (!CommonUtils.isNullOrEmpty(searchRequest.getDestinationCityName()))) {
                        if (!searchRequest.isInternational()) {
                            if ((!CommonUtils.isNullOrEmpty(searchRequest.getOriginCityName())) && (!CommonUtils.isNullOrEmpty(searchRequest.getDestinationCityName()))) {
                                intent = new Intent(context, FlightSearchResultsActivity.class);
                            } else {
                                intent = new Intent(context, FlightBookingActivity.class);
                                SharedPreferenceUtils.setViaWebViewActivityLobType("fli", context);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            intent.putExtra("com.zalritro.flights.activity.extra_search_request", searchRequest);
                        } else {
                            intent = new Intent(context, InternationalFlightResultFetcherActivity.class);
                            intent.putExtra(InternationalFlightResultFetcherActivity.INTENT_EXTRA_REQUEST, searchRequest);
                            intent.putExtra("activity_key", this.getClass().getName());
                        }
                    } else if (searchRequest != null && (!CommonUtils.isNullOrEmpty(searchRequest.getOriginCityCode())) && (!CommonUtils.isNullOrEmpty(searchRequest.getDestinationCityCode()))) {
                        // Same routing when the names are missing but both codes exist.
                        if (!searchRequest.isInternational()) {
                            if ((!CommonUtils.isNullOrEmpty(searchRequest.getOriginCityCode())) && (!CommonUtils.isNullOrEmpty(searchRequest.getDestinationCityCode()))) {
                                intent = new Intent(context, FlightSearchResultsActivity.class);
                            } else {
                                intent = new Intent(context, FlightBookingActivity.class);
                                SharedPreferenceUtils.setViaWebViewActivityLobType("fli", context);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            intent.putExtra("com.zalritro.flights.activity.extra_search_request", searchRequest);
                        } else {
                            intent = new Intent(context, InternationalFlightResultFetcherActivity.class);
                            intent.putExtra(InternationalFlightResultFetcherActivity.INTENT_EXTRA_REQUEST, searchRequest);
                            intent.putExtra("activity_key", this.getClass().getName());
                        }
                    } else {
                        intent = new Intent(context, FlightBookingActivity.class);
                        SharedPreferenceUtils.setViaWebViewActivityLobType("fli", context);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    lobForDeeplinkGA = "flights";

                } else if (notificationType.equalsIgnoreCase("OPEN_HOTEL_SEARCH_PAGE")) {

                    // A built request opens search results with it; otherwise the hotel module
                    // opens. When a request was built, a payload without cityName makes getString
                    // throw and aborts the link.
                    Request request = prepareHotelSearchAndDetailRequest(true, object);

                    if (request != null) {
                        SMEController.getInstance().setFromDeeplinkFlow(true);
                        intent = new Intent(context, HotelSearchResultsActivity.class);
                        intent.putExtra("is_came_from_deep_link_key", true);
                        intent.putExtra("city_name", object.getString("cityName"));
                        intent.putExtra("is_hotel_to_night_key", false);
                        intent.putExtra("com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location", request);
                    } else {
                        intent = new Intent(context, ModulesActivity.class);
                        intent.putExtra("fragment", "hotel");
                        intent.putExtra("is_came_from_deep_link_key", true);
                        SharedPreferenceUtils.setViaWebViewActivityLobType("hot", context);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    lobForDeeplinkGA = "hotels";
                } else if (notificationType.equalsIgnoreCase("OPEN_HOTEL_DETAIL_PAGE")) {
                    SMEController.getInstance().setFromDeeplinkFlow(true);
                    // Called for its side effect of saving the booking request in hotel
                    // preferences; the returned request is discarded.
                    prepareHotelSearchAndDetailRequest(false, object);
                    intent = new Intent(context, ModulesActivity.class);
                    intent.putExtra("fragment", "hotel");
                    SharedPreferenceUtils.setViaWebViewActivityLobType("hot", context);
                    intent.putExtra("is_hotel_to_night_key", false);
                    intent.putExtra("is_came_from_deep_link_key", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (notificationType.equalsIgnoreCase("OPEN_REFER_AND_EARN")) {

                    intent = new Intent(context, ReferAndEarnLandingActivity.class);
                    // rc is required, since getString throws without it.
                    intent.putExtra("rc", object.getString("rc"));
                    intent.putExtra("isfromDeepLink", true);
                } else if (notificationType.equalsIgnoreCase("OPEN_VOUCHER_SCREEN")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("open_voucher", true);
                } else if (notificationType.equalsIgnoreCase("OPEN_TRANSFER_ECASH_PAGE")) {
                    if(CommonUtils.isLoggedIn(context)) {
                        intent = new Intent(context, TransferEcashActivity.class);
                    } else {
                        intent = new Intent(context, HomeActivity.class);
                        intent.putExtra("open_voucher", true);
                    }
                } else if (notificationType.equalsIgnoreCase("OPEN_PLAY_STORE")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("appUpdate", true);
                } else if (notificationType.equalsIgnoreCase("OPEN_BENGALURU_METRO_BE")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("url", "https://www.travelportal.example/bangalore-metro");
                    intent.putExtra("module_name",YatraModuleID.METRO_MODULE);
                    lobForDeeplinkGA = "bengaluru metro";
                } else if (notificationType.equalsIgnoreCase("OPEN_MONUMENTS_BE")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("url", "https://www.travelportal.example/pwa/monuments/srp?src=anApp");
                    intent.putExtra("module_name",YatraModuleID.MONUMENTS_MODULE);
                    lobForDeeplinkGA = "Monuments";
                }
                else if (notificationType.equalsIgnoreCase("EXTERNAL_BROWSER_URL")) {
                    // Passes the url to HomeActivity, marked with type EXTERNAL_BROWSER_URL.
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("url", object.getString("url"));
                    intent.putExtra("type", "EXTERNAL_BROWSER_URL");
                    lobForDeeplinkGA = "EXTERNAL_BROWSER_URL";
                }
            }

            // Fallback when no branch set an intent: an explicit class from gcm_activityName, or
            // else HomeActivity. The one hotel review name is rewritten, written back into the
            // payload and resolved against the context's package; any other name is resolved
            // against the fixed package string.
            if (intent == null) {
                if (object.has("gcm_activityName")) {
                    intent = new Intent();
                    if (object.getString("gcm_activityName").equals("com.zalritro.hotels.activity.HotelReviewActivity")) {
                        object.put("gcm_activityName", "com.zalritro.hotels.activity.HotelFinalReviewActivity");
                        intent.setClassName(context, object.getString("gcm_activityName"));
                    } else {
                        intent.setClassName("com.zalritro.base", object.getString("gcm_activityName"));
                    }
                } else {
                    intent = new Intent(context, HomeActivity.class);
                }
            }

            // The built intent becomes the tap target of the notification.
            if (linkingType.equalsIgnoreCase("PUSH_NOTIFICATION")) {

                processPushNotification(intent, object, bundle);

            } else if (linkingType.equalsIgnoreCase("DEEP_LINKING") || linkingType.equalsIgnoreCase("APP_INDEX_LINKING")) {

                // Only DEEP_LINKING sends the analytics event; app index links skip it.
                if (linkingType.equalsIgnoreCase("DEEP_LINKING")) {
                    sendFirebaseDeepLinkingGAEvents("DEEP_LINKING", bundle);
                }

                if (bundle != null) {
                    // A non-empty app index URL travels with the started intent.
                    if (!TextUtils.isEmpty(bundle.getString("appindexUrl"))) {
                        intent.putExtra("appindexUrl", bundle.getString("appindexUrl"));
                    }
                }
                processDeepLinking(intent, object);
            } else if (linkingType.equalsIgnoreCase("MOENGAGE_LINKING")) {
                // Only when a notificationType was given, the intent's extras are copied into the
                // caller's bundle, which serves as the output here; bundle must be non-null, or
                // the exception is logged.
                if (notificationType != null) {
                    Bundle intentBundle = intent.getExtras();
                    if (intentBundle != null) {
                        bundle.putAll(intentBundle);
                    }
                }
            } else if (linkingType.equalsIgnoreCase("NOTIFICATION_CENTER_LINKING")) {
                // Starts the intent without the home back stack and without finishing the caller.
                context.startActivity(intent);
            }

        } catch (Exception RE) {
            DebugLog.error(RE.getMessage());
        }
    }

    /**
     * Any lookup failure restarts with an empty payload, which yields the HomeActivity fallback
     * for the saved linking type.
     */
    @Override
    public void onTaskError(String errorMessage, int taskCode) {
        startLinkingProcess(deepLinkingType, new JSONObject(), deepLinkBundlePayload);
    }

    /**
     * Must be called before startLinkingProcess for the cab branch to include these extras.
     */
    public void setNotificationBundle(Bundle mNotificationBundle) {
        this.notificationBundle = mNotificationBundle;
    }
}
