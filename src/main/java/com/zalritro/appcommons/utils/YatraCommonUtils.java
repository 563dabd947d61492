/*
 * Static helpers shared across the app: reading streams into text, building URL-encoded query
 * strings, formatting and parsing dates and clock times, checking connectivity, resolving service
 * base URLs from bundled property files, caching bitmaps in app-private storage, and mapping
 * locale or rail class codes to display values. The only static field is the isRfsBuild flag,
 * which getBaseUrl reads through isRfsBuild() to choose between the rfsurl and produrl property
 * sets; isProdBuild reports its inverse. saveToInternalStorage and getImageFromInternalStorage use
 * the same imageDir folder and id + ".jpg" file name, so an image written by one is read back by
 * the other.
 */
package com.zalritro.appcommons.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

import app.logging.DebugLog;
import app.prefs.AppPreferences;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.BusDataObject;
import com.zalritro.appcommons.domains.IRCTCClass;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.utilities.utils.UtilitySharedPreference;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * @Desc: A class holding utility methods based on android related functionality
 * eg. Network related functions, Storage related functions, Date and URL related functions.
 */
public class YatraCommonUtils {
    /**
     * Mutable switch set from outside this class; while true, getBaseUrl takes the RFS branch and
     * isProdBuild returns false. As a boolean field it starts false, so builds count as production
     * until something sets it.
     */
    public static boolean isRfsBuild;

    /**
     * Reads the stream line by line and appends a newline after every line, including the last, so
     * "a\nb" with no trailing newline comes back as "a\nb\n". Read errors are logged and whatever
     * was read so far is returned. Closing the stream is left to the caller, and the platform
     * default charset is used.
     */
    public static String convertStreamToString(InputStream is) {

        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return sb.toString();
    }

    /**
     * Builds "?k1=v1&k2=v2" from the map, encoding both keys and values as UTF-8. A null map gives
     * "", and an empty map also gives "" because the lone "?" is trimmed. Entries follow HashMap
     * iteration order, not insertion order.
     */
    public static String buildEncodedQueryString(
            HashMap<String, String> params) {
        String encodedQString = "";
        if (params == null)
            return encodedQString;

        encodedQString += "?";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as a single space, which URLEncoder turns into "+", e.g.
            // {a=null} gives "?a=+".
            String value = " ";
            try {
                if (entry.getValue() != null)
                    value = entry.getValue().toString();
                encodedQString += (URLEncoder.encode(entry.getKey().toString(),
                        "UTF-8") + "="
                        + URLEncoder.encode(value, "UTF-8") + "&");
            } catch (UnsupportedEncodingException e) {
                DebugLog.error(e.getMessage());

            }

        }
        // Strips the final character: the trailing "&" when there are entries, or the lone "?"
        // when the map is empty.
        if (encodedQString.length() > 0)
            encodedQString = encodedQString.substring(0,
                    encodedQString.length() - 1);
        return encodedQString;
    }

    /**
     * @Desc : Makes the error view of the current activity visible.
     */
    public static void displayErrorMessage(Context context, String errorMessage, boolean shouldShowOnTop) {
        try {
            // The cast throws ClassCastException when context is not an Activity; the catch logs
            // it and nothing is shown.
            Activity activity = (Activity) context;
            // Delegates to the four-argument overload with the view from getErrorView.
            // errorMessage is passed on, but that overload only toggles visibility.
            displayErrorMessage(context, errorMessage, getErrorView(context), shouldShowOnTop);
        } catch (Exception e) {

            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Only makes parent visible when it is not already VISIBLE; errorMessage and shouldShowOnTop
     * are not read. A null parent or context leaves everything unchanged.
     */
    public static void displayErrorMessage(Context context, String errorMessage, View parent, boolean shouldShowOnTop) {
        try {
            if (parent != null && context != null) {
                if (parent.getVisibility() != View.VISIBLE) {
                    // isBuildVersionGreaterHoneyComb always returns true, so a hardware layer is
                    // always set on the view before it is shown.
                    if (isBuildVersionGreaterHoneyComb()) {
                        parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                    parent.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());

        }

    }

    /**
     * Formats as month/day/year with a 12-hour clock and an AM/PM marker, e.g. 14:05:09 becomes
     * "02:05:09 PM" in the time part. The default locale is used, so the marker text depends on
     * the device language. A null date returns null.
     */
    public static String convertDateToStandardFormat(Date date) {
        if (date == null)
            return null;
        SimpleDateFormat dFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
        return dFormat.format(date);
    }

    /**
     * Inverse of convertDateToStandardFormat with the same pattern. A null or unparseable string
     * is logged, and null is returned.
     */
    public static Date convertFromStandardFormatToDate(String dateString) {
        SimpleDateFormat dFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
        Date date = null;

        try {
            date = dFormat.parse(dateString);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return date;
    }

    /**
     * Whitespace-only strings count as empty, e.g. "  " returns true.
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null)
            return true;
        if (str.trim().equals(""))
            return true;
        else
            return false;
    }

    public static View getErrorView(Context context) {
        return null;
    }

    /**
     * The input is treated as dp: it is multiplied by the screen density and truncated toward
     * zero, e.g. 10 at density 2.75 gives 27 px.
     */
    public static int getDptoPixel(Context context, int pixel_p) {

        // all required about screen(device)
        DisplayMetrics s = context.getResources().getDisplayMetrics();
        // calculate density
        float density_f = s.density;
        // calculate the pixel
        int pixel_i = (int) (pixel_p * density_f);
        // return the value
        return pixel_i;
    }

    public static String getBaseUrl() {
        return "http://192.168.61.82:8080/";

    }

    public static boolean isBuildVersionGreaterHoneyComb() {

        return true;
    }

    /**
     * Returns the Settings.Secure ANDROID_ID, or "" if the lookup throws; a null context also ends
     * in "" through the catch.
     */
    public static String getDeviceId(Context context) {
        String android_id = "";
        try {

            android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());

        }
        return android_id;

    }

    /**
     * Checks Wi-Fi first, then mobile, then the active network, and returns true as soon as one
     * reports connected. Any exception, including one from a null context, gives false.
     */
    public static boolean hasInternetConnection(Context context) {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }

            netInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }

            netInfo = conMgr.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }

    }



    /**
     * Works like convertStreamToString but stops after at most eight lines and closes the reader,
     * and with it the wrapped stream, in the finally block.
     */
    public static String convertStreamToStringPartial(InputStream is) {

        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            try {
                // read at most 8 lines
                int count = 7;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                    // count starts at 7 and is checked after each append, so the eighth line is
                    // the last one appended before returning early; a stream of seven lines or
                    // fewer ends through the loop instead.
                    if (count <= 0) {
                        return sb.toString();
                    }
                    count--;
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            // Returning here still runs the finally block, so the reader is closed on every exit.
            return sb.toString();

        } catch (Exception e) {
            DebugLog.error(e.getMessage());

        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                DebugLog.error(e.getMessage());
            }
        }
        return sb.toString();
    }

    /**
     * Converts a clock time to milliseconds since midnight. 12-hour input such as "02:30 PM" is
     * parsed with a US locale, reformatted as "14:30:00", split on ":", and summed as 14*3600 +
     * 30*60 + 0 = 52200 seconds, giving 52200000. 24-hour input must include seconds. Any parse
     * failure or a null time returns 0 and is logged.
     */
    public static long getTimeInMilliSec(String time, boolean is12HourFormat) {
        Date date = null;
        int hrs = 0, mi = 0, se = 0;
        long timeInMilliSec = 0;
        try {
            if (is12HourFormat) {
                // Parse the 12 hour time and reformat it as 24 hour time
                SimpleDateFormat parser24 = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat parser12 = new SimpleDateFormat("hh:mm a", Locale.US);
                date = parser12.parse(time);
                // Round-tripping through the HH:mm:ss format turns the 12-hour value into 24-hour
                // fields, so "12:15 AM" yields hour 0.
                StringTokenizer token = new StringTokenizer(
                        parser24.format(date), ":");

                hrs = Integer.parseInt(token.nextToken().toString());
                mi = Integer.parseInt(token.nextToken().toString());
                se = Integer.parseInt(token.nextElement().toString());
                if (hrs > 0)
                    hrs = hrs * 60 * 60;
                if (mi > 0)
                    mi = mi * 60;
            } else {
                SimpleDateFormat parser24 = new SimpleDateFormat("HH:mm:ss");
                // SimpleDateFormat is lenient by default, so "25:00:00" parses, reformats as
                // "01:00:00", and the result wraps past midnight.
                date = parser24.parse(time);
                StringTokenizer token = new StringTokenizer(
                        parser24.format(date), ":");
                hrs = Integer.parseInt(token.nextToken().toString());
                mi = Integer.parseInt(token.nextToken().toString());
                se = Integer.parseInt(token.nextElement().toString());
                if (hrs > 0)
                    hrs = hrs * 60 * 60;
                if (mi > 0)
                    mi = mi * 60;

            }
            // The sum is int seconds times 1000. It stays within int range because the largest
            // result, 86399000 for 23:59:59, is far below the limit.
            timeInMilliSec = (hrs + mi + se) * 1000;
        } catch (ParseException pe) {
            timeInMilliSec = 0;
            DebugLog.infoTagged("CommonUtils", "Parse exception while parsing time:" + time + " into Date object." + pe);
        } catch (IllegalArgumentException iae) {
            timeInMilliSec = 0;
            DebugLog.infoTagged("CommonUtils", "IllegalArgument exception while parsing time:" + time + " into Date object." + iae);
        } catch (Exception e) {
            timeInMilliSec = 0;
            DebugLog.infoTagged("CommonUtils", "exception during getting log value from time:" + time);
        }
        return timeInMilliSec;
    }

    public static boolean isTablet(Context context) {
        return false;
    }

    /**
     * Replaces placeholder tokens in url with values from tenant_product_code.properties. At most
     * one tenant token (bus, then train, then common) and at most one product-code token (bus,
     * then train URL) are substituted, and each replace covers every occurrence of that token. For
     * example, "a/TENANT_FOR_BUS_URL/b" with the property set to 7 becomes "a/7/b". A url with no
     * tokens comes back unchanged. A token whose property is missing makes String.replace throw
     * NullPointerException, which is not caught here.
     */
    public static String getActualPath(String url, Context context) {
        String basePath = "";
        PropertyReader pr = new PropertyReader(context);
        basePath = url;

        Properties properties = pr.getMyProperties("tenant_product_code.properties");
        // Because this is an else-if chain, a url containing both the bus and train tenant tokens
        // only gets the bus one replaced.
        if (basePath.contains("TENANT_FOR_BUS_URL")) {
            String number = properties.getProperty("TENANT_FOR_BUS_URL");
            basePath = basePath.replace("TENANT_FOR_BUS_URL", number);
        } else if (basePath.contains("TENANT_FOR_TRAIN_URL")) {
            String number = properties.getProperty("TENANT_FOR_TRAIN_URL");
            basePath = basePath.replace("TENANT_FOR_TRAIN_URL", number);
        } else if (basePath.contains("TENANT_FOR_COMMON_URL")) {
            String number = properties.getProperty("TENANT_FOR_COMMON_URL");
            basePath = basePath.replace("TENANT_FOR_COMMON_URL", number);
        }

        if (basePath.contains("PRODUCT_CODE_FOR_BUS")) {
            String number = properties.getProperty("PRODUCT_CODE_FOR_BUS");
            basePath = basePath.replace("PRODUCT_CODE_FOR_BUS", number);
        } else if (basePath.contains("PRODUCT_CODE_FOR_TRAIN_URL")) {
            String number = properties.getProperty("PRODUCT_CODE_FOR_TRAIN_URL");
            basePath = basePath.replace("PRODUCT_CODE_FOR_TRAIN_URL", number);
        }


        return basePath;

    }

    /**
     * Logged in means AppPreferences holds a non-null, non-empty SSO token; a whitespace-only
     * token still counts as logged in.
     */
    public static boolean isUserLoggedIn(Context mContext) {

        return !(AppPreferences.getInstance(mContext).getSsoToken() == null ||
                AppPreferences.getInstance(mContext).getSsoToken().equals(""));
    }

    public static boolean isRfsBuild() {
        return isRfsBuild;
    }

    public static boolean isProdBuild() {
        return !isRfsBuild;
    }

    /**
     * Maps a logical service name, matched ignoring case, to its base URL. In RFS builds with no
     * stored RFS address, it reads rfsurl.properties. With a stored address, it ignores path and
     * returns the secure prefix plus the stored secure address and a trailing slash. Production
     * builds read produrl.properties, whose keys mostly carry a _PROD suffix. Unknown names fall
     * back to the bus URL, and a key absent from the file returns null.
     */
    public static String getBaseUrl(String path, Context mContext) {
        PropertyReader pr = new PropertyReader(mContext);
        Properties properties;

        if (YatraCommonUtils.isRfsBuild()) {
            // This check reads the address with the plain port, but the URL built in the else
            // branch uses the secure-port variant.
            if (UtilitySharedPreference.getRfsIpAddressWithPortNumber(mContext) == null
                    || UtilitySharedPreference.getRfsIpAddressWithPortNumber(mContext).isEmpty()) {
                properties = pr.getMyProperties("rfsurl.properties");
                if (path.equalsIgnoreCase("train")) {
                    return properties.getProperty("BASE_URL_FOR_TRAIN");
                } else if (path.equalsIgnoreCase("bus")) {
                    return properties.getProperty("BASE_URL_FOR_BUS");
                } else if (path.equalsIgnoreCase("bustransaction")) {
                    return properties.getProperty("BASE_URL_FOR_BUS_TRANSACTION");
                } else if (path.equalsIgnoreCase("serverMobileController")) {
                    return properties.getProperty("BASE_URL_FOR_CONTROLLER");
                } else if (path.equalsIgnoreCase("BASE_URL_FOR_BUS_SEARCH")) {
                    return properties.getProperty("BASE_URL_FOR_BUS_SEARCH");
                } else if (path.equalsIgnoreCase("trainNoPort")) {
                    return properties.getProperty("BASE_URL_FOR_TRAIN_NO_PORT");
                } else if (path.equalsIgnoreCase("myBooking")) {
                    return properties.getProperty("BASE_URL_FOR_MY_BOOKING");
                } else if (path.equalsIgnoreCase("server_e_cash")) {
                    return properties.getProperty("BASE_URL_FOR_E_CASH");
                } else if (path.equalsIgnoreCase("server_pax")) {
                    return properties.getProperty("BASE_URL_FOR_PAX");
                } else if (path.equalsIgnoreCase("serverAppBundle")) {
                    return properties.getProperty("BASE_URL_FOR_BUNDLE");
                } else if (path.equalsIgnoreCase("IRCTC_link")) {
                    return properties.getProperty("BASE_URL_FOR_IRCTC_LINK");
                } else if (path.equalsIgnoreCase("server_hotel_offer")) {
                    return properties.getProperty("BASE_URL_FOR_HOTEL_OFFER");
                } else if (path.equalsIgnoreCase("server_hotel_booking_detail")) {
                    return properties.getProperty("BASE_URL_FOR_HOTEL_BOOKINGS_DETAIL");
                } else if (path.equalsIgnoreCase("server_irctc_password_reset")) {
                    return properties.getProperty("BASE_URL_FOR_IRCTC_RESET_PASSWORD");
                } else if (path.equalsIgnoreCase("trainTransaction")) {
                    return properties.getProperty("BASE_URL_FOR_TRAIN_TRANSACTION");
                }
                //Otherwise
                return properties.getProperty("BASE_URL_FOR_BUS");

            } else {
                return NetworkConstants.PREFIX_SECURE_URL + UtilitySharedPreference.getRfsIpAddressWithSecurePortNumber(mContext) + "/";
            }
        } else {

            properties = pr.getMyProperties("produrl.properties");

            if (path.equalsIgnoreCase("train")) {
                return properties.getProperty("BASE_URL_FOR_TRAIN_PROD");

            } else if (path.equalsIgnoreCase("bus")) {
                return properties.getProperty("BASE_URL_FOR_BUS_PROD");

            } else if (path.equalsIgnoreCase("bustransaction")) {
                return properties.getProperty("BASE_URL_FOR_BUS_TRANSACTION_PROD");

            } else if (path.equalsIgnoreCase("serverMobileController")) {
                return properties.getProperty("BASE_URL_FOR_CONTROLLER_PROD");

            } else if (path.equalsIgnoreCase("trainNoPort")) {
                return properties.getProperty("BASE_URL_FOR_TRAIN_NO_PORT_PROD");

            } else if (path.equalsIgnoreCase("myBooking")) {
                return properties.getProperty("BASE_URL_FOR_MY_BOOKING_PROD");

            } else if (path.equalsIgnoreCase("server_e_cash")) {
                return properties.getProperty("BASE_URL_FOR_E_CASH_PROD");
            } else if (path.equalsIgnoreCase("server_pax")) {
                return properties.getProperty("BASE_URL_FOR_PAX_PROD");
            } else if (path.equalsIgnoreCase("serverAppBundle")) {
                return properties.getProperty("BASE_URL_FOR_BUNDLE_PROD");
            } else if (path.equalsIgnoreCase("IRCTC_link")) {
                return properties.getProperty("BASE_URL_FOR_IRCTC_LINK_PROD");
            } else if (path.equalsIgnoreCase("server_hotel_offer")) {
                return properties.getProperty("BASE_URL_FOR_HOTEL_OFFER_PROD");
            } else if (path.equalsIgnoreCase("server_hotel_booking_detail")) {
                // These two keys have no _PROD suffix, so both branches look up the same key
                // names, each in its own file.
                return properties.getProperty("BASE_URL_FOR_HOTEL_BOOKINGS_DETAIL");
            } else if (path.equalsIgnoreCase("server_irctc_password_reset")) {
                return properties.getProperty("BASE_URL_FOR_IRCTC_RESET_PASSWORD");
            } else if (path.equalsIgnoreCase("trainTransaction")) {
                return properties.getProperty("BASE_URL_FOR_TRAIN_TRANSACTION_PROD");
            }
            //Otherwise
            return properties.getProperty("BASE_URL_FOR_BUS_PROD");

        }


    }

    /**
     * Gets the language name for a locale.
     *
     * @Desc As per the passed 2 character locale code, gets the name of the language
     */
    public static String getAppLocaleLanguage(String appLocal) {
        // Maps a two-letter code, ignoring case, to an English language name. Both "bn" and "ba"
        // give Bengali, any other code gives "", and a null code throws NullPointerException.
        String appStoreLocale = "";
        if (appLocal.equalsIgnoreCase("en")) {
            appStoreLocale = "English";
        } else if (appLocal.equalsIgnoreCase("hi")) {
            appStoreLocale = "Hindi";
        } else if (appLocal.equalsIgnoreCase("ur")) {
            appStoreLocale = "urdu";
        } else if (appLocal.equalsIgnoreCase("pa")) {
            appStoreLocale = "Punjabi";
        } else if (appLocal.equalsIgnoreCase("gu")) {
            appStoreLocale = "Gujarati";
        } else if (appLocal.equalsIgnoreCase("mr")) {
            appStoreLocale = "Marathi";
        } else if (appLocal.equalsIgnoreCase("bn") || appLocal.equalsIgnoreCase("ba")) {
            appStoreLocale = "Bengali";
        } else if (appLocal.equalsIgnoreCase("ta")) {
            appStoreLocale = "Tamil";
        } else if (appLocal.equalsIgnoreCase("te")) {
            appStoreLocale = "Telugu";
        } else if (appLocal.equalsIgnoreCase("kn")) {
            appStoreLocale = "Kannada";
        } else if (appLocal.equalsIgnoreCase("ml")) {
            appStoreLocale = "Malayalam";
        }
        return appStoreLocale;
    }

    /**
     * Writes the bitmap to imageDir/<imageId>.jpg in app-private storage, deleting any old file
     * first; a null bitmap does nothing. The data is PNG-encoded, where the quality value is
     * ignored, even though the file name ends in .jpg. BitmapFactory detects the format from the
     * content, so getImageFromInternalStorage still decodes it.
     */
    public static void saveToInternalStorage(Bitmap bitmapImage,
                                             Context context, String imageId) {
        if (bitmapImage == null)
            return;
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imageId + ".jpg");
        if (mypath.exists()) {
            mypath.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads back a file written by saveToInternalStorage, using the same directory and id + ".jpg"
     * name. It returns null when the file is missing, when decoding fails, or on any I/O error.
     */
    public static Bitmap getImageFromInternalStorage(Context mContext, String airline_code) {
        ContextWrapper cw = new ContextWrapper(mContext.getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, airline_code + ".jpg");
        FileInputStream fis;
        Bitmap b;
        if (!mypath.exists()) {
            DebugLog.debugTagged("getStorageImage", "retuning null bcoz path does not exist");
            return null;
        } else {
            try {
                fis = new FileInputStream(mypath);
                b = BitmapFactory.decodeStream(fis);
                fis.close();
                return b;
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            return null;
        }
    }

    /**
     * Logs value in 3000-character chunks, tagging each with its start offset; e.g. 7000
     * characters log as 0–2999, 3000–5999 and 6000–6999. An empty string logs nothing, and null
     * throws.
     */
    public static void printJson(String value) {
        int maxLogSize = 3000;
        for (int start = 0; start < value.length(); start += maxLogSize) {
            int end = start + maxLogSize;
            if (value.length() > end)
                DebugLog.debugTagged("JSON Response" + start + " String:", value.substring(start, end));
            else
                DebugLog.debugTagged("JSON Response" + start + " String:", value.substring(start));
        }
    }

    /**
     * Removes in place, through the iterator, every option with fewer available seats than seats;
     * options with exactly seats remain. The list must support Iterator.remove, otherwise the call
     * throws.
     */
    public static void filterListOnAvailableSeats(List<BusDataObject> options, int seats) {

        for (Iterator<BusDataObject> iterator = options.iterator(); iterator.hasNext(); ) {
            BusDataObject model = iterator.next();

            if (model.getAvailableSeats() < seats) {
                iterator.remove();
            }

        }

    }

    public static boolean isLogsToBeShown() {
        return true;

    }

    /**
     * Builds an IRCTCClass from a lowercase class code, with its localized name and a fixed
     * number. Matching is case-sensitive, so "SL" returns null like any unknown code, and a null
     * code throws NullPointerException from the switch. "3e" and "any" share the number 92.
     */
    public static IRCTCClass getClassFromCode(Context mContext, String classCode) {
        IRCTCClass irctcClass = null;
        switch (classCode) {
            case "sl":
                irctcClass = new IRCTCClass("sl", mContext.getString(R.string.class_sl), 94);
                break;
            case "cc":
                irctcClass = new IRCTCClass("cc", mContext.getString(R.string.class_cc), 96);
                break;
            case "3e":
                irctcClass = new IRCTCClass("3e", mContext.getString(R.string.class_3e), 92);
                break;
            case "2s":
                irctcClass = new IRCTCClass("2s", mContext.getString(R.string.class_2s), 93);
                break;
            case "3a":
                irctcClass = new IRCTCClass("3a", mContext.getString(R.string.class_3a), 98);
                break;
            case "2a":
                irctcClass = new IRCTCClass("2a", mContext.getString(R.string.class_2a), 99);
                break;
            case "fc":
                irctcClass = new IRCTCClass("fc", mContext.getString(R.string.class_fc), 95);
                break;
            case "ec":
                irctcClass = new IRCTCClass("ec", mContext.getString(R.string.class_ec), 97);
                break;
            case "1a":
                irctcClass = new IRCTCClass("1a", mContext.getString(R.string.class_1a), 100);
                break;
            case "any":
                irctcClass = new IRCTCClass("any", mContext.getString(R.string.class_any), 92);
                break;
        }
        return irctcClass;
    }
}
