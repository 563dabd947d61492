package com.zalritro.appcommons.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.R;
import com.zalritro.base.BuildConfig;
import com.zalritro.login.domains.UserDetails;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import app.logging.DebugLog;

/**
 * Static helpers shared by the screens of every line of business: emptiness checks, the app's
 * date formats, error display, network and build state, and a few view helpers.
 *
 * <p>Date strings kept in the recent-search tables use the standard date-time format
 * {@value #STANDARD_DATE_TIME_FORMAT}; their date part {@value #STANDARD_DATE_FORMAT} sorts in date
 * order, which the recent-search queries rely on.
 */
public class CommonUtils {

    /** Date-time text stored by the recent searches and selections. */
    private static final String STANDARD_DATE_TIME_FORMAT = "yyyy-MM-dd hh:mm:ss aa";
    /** The date part of the standard format. */
    private static final String STANDARD_DATE_FORMAT = "yyyy-MM-dd";
    /** Dates in shared hotel links and in the app's search forms. */
    private static final String SHARE_DATE_FORMAT = "dd/MM/yyyy";
    /** Short date shown on the recent-search cards, e.g. "Fri 12 Jan". */
    private static final String RECENT_SEARCH_DISPLAY_FORMAT = "EEE dd MMM";
    /** Date shown next to the times of a branded fare, e.g. "Fri, 12 Jan". */
    private static final String FARE_DISPLAY_FORMAT = "EEE, dd MMM";
    /** Date sent with the analytics events. */
    private static final String GA_DATE_FORMAT = "yyyy-MM-dd";

    /** Date-time texts that servers and booking responses send, tried in this order. */
    private static final String[] SERVER_DATE_TIME_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd'T'hh:mm a",
            "dd-MM-yyyy'T'HH:mm:ss",
            "dd-MM-yyyy'T'HH:mm",
            "dd/MM/yyyy'T'HH:mm",
            "dd MMM yyyy'T'HH:mm",
            "dd-MMM-yyyy'T'HH:mm",
            "yyyy-MM-dd HH:mm:ss",
            STANDARD_DATE_TIME_FORMAT,
            "yyyy-MM-dd",
    };

    /** Plain dates that links and campaign pushes carry, tried in this order. */
    private static final String[] LINK_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd",
            "dd-MM-yyyy",
            "dd/MM/yyyy",
            "yyyyMMdd",
            "dd MMM yyyy",
    };

    private static final String FLIGHT_SEARCH_REQUEST_FILE = "com.zalritro.toolkit.pref_flight_search_request_file";
    private static final String FLIGHT_REQUEST_IS_INTERNATIONAL_KEY = "com.zalritro.toolkit.pref_flight_request_is_international";
    private static final String FLIGHT_REQUEST_ORIGIN_COUNTRY_CODE_KEY = "com.zalritro.toolkit.pref_flight_request_origin_country_code";
    private static final String FLIGHT_REQUEST_DESTINATION_COUNTRY_CODE_KEY = "com.zalritro.toolkit.pref_flight_request_destination_country_code";
    private static final String FLIGHT_REQUEST_MULTI_CITY_FLAG = "com.zalritro.toolkit.pref_flight_multi_city_flag";
    private static final String HOTEL_INTERNATIONAL_FILE = "hotel_is_international";
    private static final String HOTEL_INTERNATIONAL_KEY = "ishotelinternational";
    private static final String AUTH_PREFS = "authdetails_prefs";
    private static final String AUTH_TOKEN_KEY = "authKey";
    private static final String CURRENT_USER_PREFS = "guest_user_prefs";
    private static final String COMMON_PREF_FILE = "CommonPrefFile";
    private static final String LAT_LONG_PASSING_TIME_KEY = "latLongPassingTime";
    /** Location goes out with the search requests at most once in this period. */
    private static final long LAT_LONG_PASSING_INTERVAL_MS = TimeUnit.HOURS.toMillis(24);

    /** The country whose trips count as domestic. */
    private static final String HOME_COUNTRY_CODE = "IN";

    /** File whose presence in Downloads turns logging on in a prod build. */
    private static final String LOG_SWITCH_FILE_NAME = "isYatraShowLogs.txt";

    private static final String AIRLINE_LOGO_URL_TEMPLATE = "https://secure.travel.example/ccwebapp/content/images/airlinelogo/{ac}.webp";
    private static final String WEB_VIEW_ACTIVITY = "com.zalritro.appcommons.activity.WebViewActivity";
    private static final String APPLICATION_CLASS = "com.zalritro.appcommons.activity.YatraToolkitApplication";

    private static boolean isShowLogs = false;
    private static InputFilter numberInputFilter;

    // ------------------------------------------------------------------ emptiness

    /**
     * True for null and for text that is empty after trimming, so "  " counts as empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Same rule as for String, for Editable and other text.
     */
    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    // ------------------------------------------------------------------ messages

    /**
     * Shows the message in a snackbar at the bottom of the screen, with an "Ok" action that
     * dismisses it. Failures (isSuccess false) get a red action. The snackbar hangs on the
     * screen's main_content view when it has one, otherwise on its content view; the keyboard is
     * closed first. Without an Activity the message is shown as a toast. Returns the
     * snackbar shown, or null when none is.
     */
    public static Snackbar displayErrorMessage(final Context context, final String message, final boolean isSuccess) {
        if (context == null || message == null) {
            return null;
        }
        if (!(context instanceof Activity)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return null;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return null;
        }
        View anchor = activity.findViewById(R.id.main_content);
        if (anchor == null) {
            anchor = activity.findViewById(android.R.id.content);
        }
        if (anchor == null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return null;
        }
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        final Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        snackbar.setDuration(5000);
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#595959"));
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(5);
        }
        if (!isSuccess) {
            snackbar.setActionTextColor(Color.parseColor("#d32f2f"));
        }
        snackbar.show();
        return snackbar;
    }

    /**
     * The screen's inline error banner (error_msg_include), or null when the screen has none or
     * the context is not an Activity.
     */
    public static View getErrorView(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        return ((Activity) context).findViewById(R.id.error_msg_include);
    }

    /**
     * True while the screen's inline error banner is showing.
     */
    public static boolean isErrorViewExist(Context context) {
        View errorView = getErrorView(context);
        return errorView != null && errorView.getVisibility() == View.VISIBLE;
    }

    /**
     * Back pressed while the booking is still being confirmed: the user is told to wait, and the
     * screen stays.
     */
    public static void showBackBtnDialogOnPreBookingConfirmation(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage("Your booking is being confirmed. Please wait on this screen until it is complete.")
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    // ------------------------------------------------------------------ network and device

    /**
     * True when the active network is connected and offers internet. Any failure, such as a
     * missing permission, counts as offline.
     */
    public static boolean hasInternetConnection(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = manager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return false;
        }
    }

    /**
     * The device's ANDROID_ID, or "" when it can't be read.
     */
    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return "";
        }
    }

    /**
     * Tablets are devices whose smallest width is at least 600dp.
     */
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /**
     * Converts dp to whole pixels for the device's display density, rounding to nearest.
     */
    public static int getPixelFromDp(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /**
     * The id of the view resource with this name, or 0 when there is none. Screens build the
     * names of numbered rows this way, e.g. "timerangefilteritem_layout" + 2.
     */
    public static int getIdFromString(Context context, String idName) {
        if (context == null || isNullOrEmpty(idName)) {
            return 0;
        }
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }

    public static String getTextFromView(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString();
    }

    public static boolean verifyPermissionsGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBuildVersionLessThanMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isBuildVersionGreaterHoneyComb() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB;
    }

    // ------------------------------------------------------------------ build and app version

    /**
     * The app's one build switch: YatraCommonUtils.isRfsBuild (false, i.e. production, unless an
     * RFS build sets it).
     */
    public static boolean isProdBuild() {
        return YatraCommonUtils.isProdBuild();
    }

    public static boolean isQaBuild() {
        return "qa".equalsIgnoreCase(BuildConfig.BUILD_TYPE);
    }

    /**
     * Logs show in debug and test builds, or when forced on by the log switch file.
     */
    public static boolean isLogsToBeShown() {
        return BuildConfig.DEBUG || !isProdBuild() || forceShowLogs();
    }

    /**
     * Crash-level logging (the uncaught exception hook, booking dumps) outside prod, or when
     * forced on.
     */
    public static boolean isLogsToBeShownCritical() {
        return !isProdBuild() || forceShowLogs();
    }

    public static boolean forceShowLogs() {
        return isShowLogs;
    }

    /**
     * In a prod build, a file named isYatraShowLogs.txt in the public Downloads folder turns the
     * logs on for this run.
     */
    public static boolean isLogFileExistInDevice() {
        if (!isProdBuild()) {
            return false;
        }
        try {
            File logFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), LOG_SWITCH_FILE_NAME);
            if (logFile.exists()) {
                isShowLogs = true;
                return true;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return false;
    }

    public static void setLog(String message) {
        if (isLogsToBeShown()) {
            DebugLog.debugTagged("ytlog", message);
        }
    }

    public static String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getAppVersionCode() {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    public static String getAppVersionCode(Context context) {
        return String.valueOf(getAppVersion(context));
    }

    public static int getAppVersion() {
        return BuildConfig.VERSION_CODE;
    }

    /**
     * The installed version code, falling back to the build's own when the package manager has
     * none.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionCode > 0) {
                return info.versionCode;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return BuildConfig.VERSION_CODE;
    }

    /**
     * The analytics client id of the running application, or "" before its tracker exists. The
     * application class is reached by name so that this class does not tie every screen to the
     * analytics SDKs it starts.
     */
    public static String getGAClientID() {
        try {
            Class<?> appClass = Class.forName(APPLICATION_CLASS);
            Object app = appClass.getMethod("getInstance").invoke(null);
            if (app == null) {
                return "";
            }
            Object clientId = appClass.getMethod("getClientId").invoke(app);
            return clientId == null ? "" : clientId.toString();
        } catch (Exception e) {
            DebugLog.error("GA client id unavailable: " + e);
            return "";
        }
    }

    // ------------------------------------------------------------------ user and trip state

    /**
     * Signed in means an auth token is stored and the current user is not the guest.
     */
    public static boolean isLoggedIn(Context context) {
        if (context == null) {
            return false;
        }
        String token = context.getSharedPreferences(AUTH_PREFS, Context.MODE_PRIVATE).getString(AUTH_TOKEN_KEY, "");
        String userId = context.getSharedPreferences(CURRENT_USER_PREFS, Context.MODE_PRIVATE).getString("id", "guest");
        return !isNullOrEmpty(token) && !isNullOrEmpty(userId) && !"guest".equalsIgnoreCase(userId);
    }

    /**
     * "Title First Last" from the parts that are present, e.g. "Mr Ravi Kumar"; "" for no user.
     */
    public static String getCompleteName(UserDetails userDetails) {
        if (userDetails == null) {
            return "";
        }
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{userDetails.getUserTitle(), userDetails.getFirstName(), userDetails.getLastName()}) {
            if (!isNullOrEmpty(part)) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part.trim());
            }
        }
        return name.toString();
    }

    /**
     * The stored flight search is international when it was flagged so, or when its origin or
     * destination country is known and lies outside the home country.
     */
    public static boolean isFlightInternational(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);
        if (prefs.getBoolean(FLIGHT_REQUEST_IS_INTERNATIONAL_KEY, false)) {
            return true;
        }
        String origin = prefs.getString(FLIGHT_REQUEST_ORIGIN_COUNTRY_CODE_KEY, "");
        String destination = prefs.getString(FLIGHT_REQUEST_DESTINATION_COUNTRY_CODE_KEY, "");
        return isAbroad(origin) || isAbroad(destination);
    }

    private static boolean isAbroad(String countryCode) {
        return !isNullOrEmpty(countryCode) && !HOME_COUNTRY_CODE.equalsIgnoreCase(countryCode.trim());
    }

    public static boolean isFlightMultiCity(Context context) {
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE)
                .getBoolean(FLIGHT_REQUEST_MULTI_CITY_FLAG, false);
    }

    /**
     * Follows the flag the last hotel search response stored; false before any search.
     */
    public static boolean isHotelInternational(Context context) {
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(HOTEL_INTERNATIONAL_FILE, Context.MODE_PRIVATE)
                .getBoolean(HOTEL_INTERNATIONAL_KEY, false);
    }

    /**
     * The sales channel of the hotel booking: domestic or international, phone or tablet.
     */
    public static String getHotelProductCode(Context context) {
        boolean tablet = isTablet(context);
        if (isHotelInternational(context)) {
            return tablet ? "minthoteltabandroid" : "minthotelandroid";
        }
        return tablet ? "mdomhoteltabandroid" : "mdomhotelandroid";
    }

    /**
     * Whether the search requests should carry the user's location now. It is due when it was
     * last sent more than a day ago (or never); answering true records now as the last time.
     */
    public static boolean latLongPassingStatus(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(COMMON_PREF_FILE, Context.MODE_PRIVATE);
        long lastPassed = prefs.getLong(LAT_LONG_PASSING_TIME_KEY, 0);
        long now = System.currentTimeMillis();
        if (lastPassed == 0 || now - lastPassed >= LAT_LONG_PASSING_INTERVAL_MS || now < lastPassed) {
            prefs.edit().putLong(LAT_LONG_PASSING_TIME_KEY, now).apply();
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ dates

    /**
     * Moves the calendar to midnight of its own day, in its own time zone. Null is ignored.
     */
    public static void setMidnight(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Moves the date itself to midnight of its day in the device time zone and returns it, so
     * both {@code setMidnight(d)} and {@code d = setMidnight(d)} work. Null gives null.
     */
    public static Date setMidnight(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setMidnight(calendar);
        date.setTime(calendar.getTimeInMillis());
        return date;
    }

    /**
     * A new date moved by amount units of the Calendar field; the given date is left as it is.
     */
    public static Date getModifiedDate(Date date, int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    /**
     * The date in the standard date-time format, e.g. "2024-01-12 12:00:00 AM"; null for null.
     */
    public static String convertDateToStandardDateTimeStringFormat(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(STANDARD_DATE_TIME_FORMAT, Locale.US).format(date);
    }

    /**
     * Parses the standard date-time format; null for null or text in another format.
     */
    public static Date convertStandardDateTimeStringFormatToDate(String dateTime) {
        return parse(dateTime, STANDARD_DATE_TIME_FORMAT, false);
    }

    /**
     * Parses the date part of the standard format ("2024-01-12"); text after the date, such as
     * the time of a full standard date-time, is ignored. Null when it does not start with a date.
     */
    public static Date convertDateToStandardDateTimeStringFormatWithoutTime(String date) {
        return parse(date, STANDARD_DATE_FORMAT, false);
    }

    /**
     * Parses the day-first date of shared hotel links ("12/01/2024"); null otherwise.
     */
    public static Date convertDateToStandardDateTimeStringFormatWithoutTimeForHotelShare(String date) {
        return parse(date, SHARE_DATE_FORMAT, true);
    }

    /**
     * The standard date-time text of that day's midnight. Stored dates on or after that day
     * compare greater or equal to it as text.
     */
    public static String getMidNightDateStr(Date date) {
        if (date == null) {
            return null;
        }
        return convertDateToStandardDateTimeStringFormat(setMidnight(new Date(date.getTime())));
    }

    /**
     * Standard date-time text shown as a short card date, e.g. "Fri 12 Jan"; "" when the text is
     * missing or not a date (a one-way search has no return date).
     */
    public static String convertDateTimeStringFormatToDate(String dateTime) {
        Date date = convertStandardDateTimeStringFormatToDate(dateTime);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(RECENT_SEARCH_DISPLAY_FORMAT, Locale.ENGLISH).format(date);
    }

    /**
     * Parses the date-time of a booking or leg as the servers send it ("2024-01-12T10:30+0530",
     * "2024-01-12T10:30", "12 Jan 2024T10:30" ...); null when none of the known formats fits the
     * whole text.
     */
    public static Date convertGivenStringFormatToDate(String dateTime) {
        return parseAny(dateTime, SERVER_DATE_TIME_FORMATS);
    }

    /**
     * Parses the text with the given pattern; null when it does not fit.
     */
    public static Date convertGivenStringFormatToDate(String format, String dateTime) {
        return parse(dateTime, format, false);
    }

    /**
     * Formats the date with the pattern in English, e.g. ("dd-MM-yyyy") "12-01-2024" for the fare
     * calendar requests.
     */
    public static String convertDateToInternationalFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * Formats epoch millis with the given pattern in the device time zone.
     */
    public static String convertDateToGivenFormat(long epochMillis, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(epochMillis));
    }

    /**
     * A campaign link date ("2024-01-12", "12-01-2024" ...) rewritten day first, "12/01/2024".
     *
     * @throws IllegalArgumentException when the text is not a known date
     */
    public static String convertToDateFormat(String date) {
        Date parsed = parseAny(date, LINK_DATE_FORMATS);
        if (parsed == null) {
            throw new IllegalArgumentException("Not a date: " + date);
        }
        return new SimpleDateFormat(SHARE_DATE_FORMAT, Locale.US).format(parsed);
    }

    /**
     * A campaign link date for hotels as a Date at midnight; null when it is not a known date.
     */
    public static Date convertToDateFormatForHotel(String date) {
        return setMidnight(parseAny(date, LINK_DATE_FORMATS));
    }

    /**
     * A search date for the analytics events, e.g. "2024-01-12".
     */
    public static String getDateRequiredByGA(long epochMillis) {
        return new SimpleDateFormat(GA_DATE_FORMAT, Locale.US).format(new Date(epochMillis));
    }

    public static String getDateRequiredByGA(Date date) {
        if (date == null) {
            return "";
        }
        return getDateRequiredByGA(date.getTime());
    }

    /**
     * A leg's departure date-time shown as "Fri, 12 Jan"; "" when missing or unreadable.
     */
    public static String convertDateRoundTrip(String dateTime) {
        Date date = convertGivenStringFormatToDate(dateTime);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(FARE_DISPLAY_FORMAT, Locale.ENGLISH).format(date);
    }

    /**
     * Epoch millis as a Date, for events that take date attributes.
     */
    public static Date covertTimeIntoDate(long epochMillis) {
        return new Date(epochMillis);
    }

    /**
     * A flight leg's date-time in epoch millis; 0 when it can't be read.
     */
    public static long covertFlightDateAndTimeIntoEpochTime(String dateTime) {
        Date date = convertGivenStringFormatToDate(dateTime);
        return date == null ? 0L : date.getTime();
    }

    /**
     * A hotel check-in or check-out date-time ("2024-01-12T00:00:00+05:30", "2024-01-12" ...) in
     * epoch millis; 0 when it can't be read.
     */
    public static long covertHotelDateAndTimeIntoEpochTime(String dateTime) {
        Date date = convertGivenStringFormatToDate(dateTime);
        return date == null ? 0L : date.getTime();
    }

    /**
     * Nights between check-in and check-out epoch millis, by calendar day, so a stay from the
     * 12th to the 14th is 2 whatever the hours; never negative, 0 when either is unknown.
     */
    public static int calculateNights(long checkInMillis, long checkOutMillis) {
        if (checkInMillis <= 0 || checkOutMillis <= 0) {
            return 0;
        }
        long days = daysBetween(new Date(checkInMillis), new Date(checkOutMillis));
        return (int) Math.max(0, days);
    }

    /**
     * Whole calendar days from the second date to the first (later minus earlier gives a positive
     * count); 0 when either is null.
     */
    public static long getDateDifference(Date laterDate, Date earlierDate) {
        if (laterDate == null || earlierDate == null) {
            return 0;
        }
        return daysBetween(earlierDate, laterDate);
    }

    private static long daysBetween(Date from, Date to) {
        Date start = setMidnight(new Date(from.getTime()));
        Date end = setMidnight(new Date(to.getTime()));
        // Rounding absorbs the hour a daylight-saving change adds or removes.
        return Math.round((end.getTime() - start.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Turns a UTC midnight selection of the date picker into the same wall-clock time in the
     * device's time zone, and the other way for picker defaults.
     */
    public static long adjustMillisToLocalTimezone(long millis) {
        return millis + TimeZone.getDefault().getOffset(millis);
    }

    /**
     * An hour of the day as the "HH:mm" text the flight tables store, e.g. 6 gives "06:00"; the
     * end of the day (24) gives "23:59".
     */
    public static String getFormattedTimeRange(int hour) {
        if (hour >= 24) {
            return "23:59";
        }
        if (hour < 0) {
            hour = 0;
        }
        return String.format(Locale.US, "%02d:00", hour);
    }

    // ------------------------------------------------------------------ text

    /**
     * "CONFIRMED" gives "Confirmed", "new delhi" gives "New delhi"; null and "" come back as they
     * are.
     */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1).toLowerCase(Locale.ENGLISH);
    }

    /**
     * 0 stops is "Non Stop", 1 is "1 Stop", more are "n Stops".
     */
    public static String getFormattedStops(int stops) {
        if (stops <= 0) {
            return "Non Stop";
        }
        return stops == 1 ? "1 Stop" : stops + " Stops";
    }

    /**
     * The stop count as text ("0", "1" ...); text that is not a number is returned as given, so
     * "Non Stop" stays "Non Stop".
     */
    public static String getFormattedStops(String stops) {
        if (isNullOrEmpty(stops)) {
            return getFormattedStops(0);
        }
        try {
            return getFormattedStops(Integer.parseInt(stops.trim()));
        } catch (NumberFormatException e) {
            return stops;
        }
    }

    /**
     * Accepts only the digits 0-9; a paste with anything else is dropped whole.
     */
    public static InputFilter getNumberInputFilter() {
        if (numberInputFilter == null) {
            numberInputFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    CharSequence typed = source.subSequence(start, end);
                    if (typed.length() == 0 || typed.toString().matches("[0-9]+")) {
                        return null;
                    }
                    return dest.subSequence(dstart, dend);
                }
            };
        }
        return numberInputFilter;
    }

    /**
     * The first occurrence of the part is shown in the colour resource; the whole text when the
     * part is absent.
     */
    public static Spannable createSpannnableStringForGivenColorAndString(String part, String text, int colorRes, Context context) {
        Spannable spannable = new SpannableString(text == null ? "" : text);
        if (text == null || isNullOrEmpty(part)) {
            return spannable;
        }
        int start = text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start,
                    start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Makes the text a link to the cab booking page of an airport transfer ("Book cab to
     * airport" or "... from airport"), opened in the app's web view.
     */
    public static void setClickableLinkForCab(final TextView textView, String fromTo, final String url) {
        if (textView == null || isNullOrEmpty(url)) {
            return;
        }
        String direction = "To".equalsIgnoreCase(fromTo) ? "from" : "to";
        final String label = "Book cab " + direction + " airport";
        SpannableString text = new SpannableString(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Context context = widget.getContext();
                Intent intent = new Intent();
                intent.setClassName(context, WEB_VIEW_ACTIVITY);
                intent.putExtra("url", url);
                intent.putExtra("title", label);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
            }
        }, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // ------------------------------------------------------------------ views

    /**
     * Gives a list inside a scroll view the full height of its rows, so it doesn't scroll on its
     * own.
     */
    public static void setListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Sets the Roboto (sans-serif) family on every text of the tree, keeping each text's style.
     */
    public static void setRobotoFont(Context context, ViewGroup root) {
        if (root == null) {
            return;
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                setRobotoFont(context, (ViewGroup) child);
            } else if (child instanceof TextView) {
                TextView textView = (TextView) child;
                Typeface current = textView.getTypeface();
                int style = current == null ? Typeface.NORMAL : current.getStyle();
                textView.setTypeface(Typeface.create("sans-serif", style));
            }
        }
    }

    /**
     * Loads the airline's logo from the logo server into the view, with the multi-airline icon
     * while loading and on failure.
     */
    public static void getAirineLogoDrawable(String airlineCode, Context context, ImageView logoImageView) {
        if (logoImageView == null || isNullOrEmpty(airlineCode)) {
            return;
        }
        try {
            String url = AIRLINE_LOGO_URL_TEMPLATE.substring(0, AIRLINE_LOGO_URL_TEMPLATE.indexOf('{'))
                    + airlineCode.trim() + AIRLINE_LOGO_URL_TEMPLATE.substring(AIRLINE_LOGO_URL_TEMPLATE.lastIndexOf('.'));
            int size = getPixelFromDp(context, 48);
            Picasso.get().load(url).placeholder(R.drawable.icn_multiairline).error(R.drawable.icn_multiairline)
                    .resize(size, size).centerInside().into(logoImageView);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    // ------------------------------------------------------------------ links and payloads

    /**
     * A query parameter of the link, or null when absent.
     */
    public static String getUriQueryParam(Uri uri, String name) {
        if (uri == null || name == null) {
            return null;
        }
        try {
            return uri.getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            // not a hierarchical URI
            return null;
        }
    }

    /**
     * "a=1&b=x%20y" as a map {a=1, b=x y}; a key without "=" maps to "". Null or empty gives an
     * empty map.
     */
    public static HashMap<String, String> getParametersMapFromUri(String query) {
        HashMap<String, String> params = new HashMap<>();
        if (isNullOrEmpty(query)) {
            return params;
        }
        String q = query;
        int questionMark = q.indexOf('?');
        if (questionMark >= 0) {
            q = q.substring(questionMark + 1);
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * The text of a gzip-compressed message (UTF-8); "" for no data or data that isn't gzip.
     */
    public static String decompressGzipResponse(byte[] payload) {
        if (payload == null || payload.length == 0) {
            return "";
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(payload));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            DebugLog.error("gzip: " + e.getMessage());
            return "";
        }
    }

    /**
     * Great-circle distance in kilometres between two points given as (latitude, longitude).
     */
    public static double getDistanceBetweenTwoPoints(PointF from, PointF to) {
        double earthRadiusKm = 6371.0;
        double lat1 = Math.toRadians(from.x);
        double lat2 = Math.toRadians(to.x);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.y - from.y);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * earthRadiusKm * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /**
     * The airlines offered on the web check-in screen when the app settings carry no list.
     */
    public static List<WebCheckInItem> getDefaultWebCheckInList() {
        List<WebCheckInItem> items = new ArrayList<>();
        items.add(new WebCheckInItem("IndiGo", "6E", "https://www.goindigo.in/web-check-in.html"));
        items.add(new WebCheckInItem("Air India", "AI", "https://www.airindia.com/in/en/manage/web-checkin.html"));
        items.add(new WebCheckInItem("SpiceJet", "SG", "https://www.spicejet.com/check-in"));
        items.add(new WebCheckInItem("Akasa Air", "QP", "https://www.akasaair.com/check-in"));
        items.add(new WebCheckInItem("Air India Express", "IX", "https://www.airindiaexpress.com/checkin-home"));
        return items;
    }

    // ------------------------------------------------------------------ parsing

    private static Date parse(String text, String pattern, boolean whole) {
        if (isNullOrEmpty(text) || pattern == null) {
            return null;
        }
        String trimmed = text.trim();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(trimmed, position);
        if (date == null || position.getErrorIndex() >= 0) {
            return null;
        }
        if (whole && position.getIndex() != trimmed.length()) {
            return null;
        }
        return date;
    }

    private static Date parseAny(String text, String[] patterns) {
        for (String pattern : patterns) {
            Date date = parse(text, pattern, true);
            if (date != null) {
                return date;
            }
        }
        return null;
    }
}
