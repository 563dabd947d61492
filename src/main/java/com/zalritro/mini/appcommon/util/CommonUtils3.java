/*
 * Static helpers for the app: they pick server base URLs from the debugMode flag, stored
 * preferences and bundled property files, cache bitmaps in the app-private imageDir, build query
 * strings, parse dates and times, read streams, filter bus lists and map language and class codes.
 * No instance state is kept. The shared state is the mutable static debugMode. isProduction,
 * isDebugMode and getServerBaseUrl read it on each call, while UrlConstants reads it only once,
 * when it builds its URLs. saveBitmap and loadStoredImage must agree on the name productCode +
 * ".jpg" inside imageDir, and the URL helpers reload their property files from assets on every
 * call.
 */
package com.zalritro.mini.appcommon.util;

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

import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.utilities.utils.UtilitySharedPreference;
import app.logging.DebugLog;
import app.preferences.AppPreferences;
import model.TrainClass;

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
 * Class used for common utility
 *
 */
public class CommonUtils3 {
    /**
     * Global mutable switch where false means production. Flipping it later changes what
     * isProduction and getServerBaseUrl return, but not the URL strings UrlConstants has already
     * built.
     */
    public static boolean debugMode = false;

    public static boolean isProduction() {
        return !CommonUtils3.debugMode;
    }

    public static boolean isDebugMode() {
        return CommonUtils3.debugMode;
    }

    public static String getTestServerUrl() {
        return "http://192.168.61.82:8080/";
    }

    /**
     * Convert device independent pixel to actual pixel
     */
    public static int dpToPx(Context context, int dp) {
        // Multiplies by the screen density and truncates toward zero, so with a density of 2.75 a
        // value of 10 dp gives 27 px, not 28.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) (dp * (displayMetrics.density));
        return px;
    }

    /**
     * Method that logs long strings
     */
    public static void logLongString(String str) {
        // Splits the text into 3000-character pieces so each fits in one log entry. A
        // 7000-character string logs pieces tagged 0, 3000 and 6000, and the last piece holds 1000
        // characters. An empty string logs nothing and a null string throws.
        int maxLogStringLimit = 3000;
        for (int i = 0, len = str.length(); i < len; i = i + maxLogStringLimit) {
            // Every piece but the last is cut as substring(i, i + 3000); the final piece takes
            // everything from i to the end.
            if (str.length() > i + maxLogStringLimit) {
                DebugLog.debugTagged("JSON Response" + i + " String:", str.substring(i, Math.min(len, i + maxLogStringLimit)));
            } else {
                DebugLog.debugTagged("JSON Response" + i + " String:", str.substring(i));
            }
        }
    }


    public static String getServerBaseUrl() {
        // The choice depends only on debugMode: false yields SECURE_SERVER_URL_PROD and true
        // yields SECURE_MINI_SERVER_URL_PROD.
        if (isProduction()) {
            return UrlConstants.SECURE_SERVER_URL_PROD;
        } else if (isDebugMode()) {
            return UrlConstants.SECURE_MINI_SERVER_URL_PROD;
        } else {
            return UrlConstants.DEV_SERVER_URL;
        }
    }

    public static void saveBitmap(Bitmap bitmapImage, Context context, String productCode) {
        // A null bitmap leaves any previously saved file for this product code in place.
        if (bitmapImage == null) {
            return;
        }
        // The application context is wrapped, so the directory resolves the same way whichever
        // context is passed in, and matches the directory loadStoredImage opens.
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        // path to /data/data/yourapp/app_data/imageDir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        File fileIcon = new File(directory, productCode + ".jpg");
        // Any earlier image for the same product code is removed before writing, and the stream
        // below then creates the file again at the same path.
        if (fileIcon.exists()) {
            fileIcon.delete();
            fileIcon = new File(directory, productCode + ".jpg");
        }
        FileOutputStream fileOutputStream = null;
        try {
            // The image is encoded as PNG although the name ends in .jpg. BitmapFactory decodes by
            // content, so both sides only need to agree on the name.
            fileOutputStream = new FileOutputStream(fileIcon);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception exception) {
            // Write failures are logged and not rethrown, so the caller gets no signal that the
            // file is missing or partial.
            DebugLog.error(exception.getMessage());
        } finally {
            try {
                if (fileOutputStream != null) {
                    // Errors while closing are swallowed without logging.
                    fileOutputStream.close();
                }
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Builds "?k1=v1&k2=v2" with keys and values UTF-8 form-encoded. A null value becomes a single
     * space, encoded as "+". Pair order follows HashMap iteration, which is unspecified. Example:
     * {city: "New Delhi", seat: null} gives "?city=New+Delhi&seat=+" or the same pairs swapped. A
     * null key throws an uncaught NullPointerException.
     */
    public static String buildQueryString(HashMap<String, String> paramsMapForQuery) {
        String queryParam = "";
        if (paramsMapForQuery == null)
            return queryParam;
        queryParam += "?";
        for (Map.Entry<String, String> entry : paramsMapForQuery.entrySet()) {
            try {
                String value = " ";
                if (entry.getValue() != null) {
                    value = entry.getValue().toString();
                }
                queryParam += URLEncoder.encode(entry.getKey().toString(), "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&";
            } catch (UnsupportedEncodingException e) {
                DebugLog.error(e.getMessage());
            }
        }
        // Removes the trailing "&". For an empty map it removes the lone "?" instead, so empty and
        // null maps both give an empty string.
        if (queryParam.length() > 0) {
            queryParam = queryParam.substring(0, queryParam.length() - 1);
        }
        return queryParam;
    }

    /**
     * Uses UrlConstants.DATE_TIME_FORMAT with the default locale and time zone. A new
     * SimpleDateFormat is built on each call, so no formatter instance is shared between threads.
     */
    public static String formatDate(Date date) {
        if (date == null) return null;
        SimpleDateFormat formatter = new SimpleDateFormat(UrlConstants.DATE_TIME_FORMAT);
        String dateString = formatter.format(date);
        return dateString;
    }
    /**
     * Inverse of formatDate, using the same pattern. Any failure, including a null or non-matching
     * string, is logged and gives null.
     */
    public static Date parseDate(String dateString) {
        Date convertedDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat(UrlConstants.DATE_TIME_FORMAT);
        try {
            convertedDate = formatter.parse(dateString);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return convertedDate;
    }

    /**
     * Converts the InputStream into string
     *
     * @param inputStream The InputStream containing the stream to be read
     * @return The string retrieved from the InputStream
     */
    public static String readStream(InputStream inputStream) {
        // Every line, including the last, gets a trailing "\n", and "\r\n" endings come out as
        // "\n". Bytes are decoded with the platform default charset. The stream is left open, and
        // on a read error the lines read so far are returned.
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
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
     * Reads at most the first eight lines of the InputStream into a string
     *
     * @param inputStream The InputStream containing the stream to be read
     * @return The string retrieved from the InputStream
     */
    public static String readHeaderLines(InputStream inputStream) {
        // Reads one line, then up to seven more while k counts down from 7, so at most eight lines
        // come back, each ending in "\n". A three-line stream returns all three lines. The finally
        // block closes the reader, and with it the wrapped stream, even after the early return.
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            int k = 7;
            try {
                line = reader.readLine();
                while (line != null) {
                    sb.append(line + "\n");
                    if (k > 0) {
                        line = reader.readLine();
                        k--;
                    } else {
                        return sb.toString();
                    }
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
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

    public static boolean shouldUseLayerType() {
        return true;
    }

    public static boolean isFeatureEnabled() {
        return true;
    }

    public static View getCurrentView(Context context) {
        // No view is resolved from the context
        return null;
    }

    public static void showView(Context context, String animationType, View currentView, boolean isAnimationRequired) {
        try {
            if (currentView != null && context != null && currentView.getVisibility() != View.VISIBLE) {
                // shouldUseLayerType always returns true, so the view is switched to a hardware
                // layer before it is made visible.
                if (shouldUseLayerType()) {
                    currentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                // Acts only when the context and view are non-null and the view is not already
                // VISIBLE, so repeated calls change nothing.
                currentView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    public static void showCurrentView(Context context, String animationType, boolean isAnimationRequired) {
        try {
            // The cast throws ClassCastException for a context that is not an Activity, and the
            // exception is only logged.
            Activity activity = (Activity) context;
            // getCurrentView returns null, so showView's null check leaves every view unchanged on
            // this path.
            showView(context, animationType, CommonUtils3.getCurrentView(context), isAnimationRequired);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * trim drops leading and trailing characters up to U+0020, so a string of only tabs and
     * newlines counts as blank, but one of only non-breaking spaces does not.
     */
    public static boolean isNullOrBlank(String str) {
        if (str == null)
            return true;
        if (str.trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Removes entries in place through the iterator, so the passed list must support removal and
     * is changed for the caller. Example: with minSeats 2, buses with 2 or 5 seats are kept and
     * one with 1 seat is dropped.
     */
    public static void filterBusesBySeats(List<BusDataObject> busesList, int minSeats) {
        Iterator<BusDataObject> iterator = busesList.iterator();
        while (iterator.hasNext()) {
            BusDataObject busObj = iterator.next();
            if (busObj.getAvailableSeats() < minSeats) {
                iterator.remove();
            }
        }
    }

    /**
     * Loads tenant_product_code.properties from assets on each call. Only the first tenant token
     * found is replaced, checked in the order bus, train, common. Likewise only one product-code
     * token is replaced, bus before train. Each replace covers every occurrence of that token. A
     * token whose property is missing passes null to replace, which throws.
     */
    public static String replaceTenantPlaceholders(String url, Context context) {
        AssetPropertiesLoader assetPropertiesLoader = new AssetPropertiesLoader(context);
        Properties properties = assetPropertiesLoader.loadAssetProperties("tenant_product_code.properties");
        if (url.contains("TENANT_FOR_BUS_URL")) {
            url = url.replace("TENANT_FOR_BUS_URL", properties.getProperty("TENANT_FOR_BUS_URL"));
        } else if (url.contains("TENANT_FOR_TRAIN_URL")) {
            url = url.replace("TENANT_FOR_TRAIN_URL", properties.getProperty("TENANT_FOR_TRAIN_URL"));
        } else if (url.contains("TENANT_FOR_COMMON_URL")) {
            url = url.replace("TENANT_FOR_COMMON_URL", properties.getProperty("TENANT_FOR_COMMON_URL"));
        }
        if (url.contains("PRODUCT_CODE_FOR_BUS")) {
            url = url.replace("PRODUCT_CODE_FOR_BUS", properties.getProperty("PRODUCT_CODE_FOR_BUS"));
        } else if (url.contains("PRODUCT_CODE_FOR_TRAIN_URL")) {
            url = url.replace("PRODUCT_CODE_FOR_TRAIN_URL", properties.getProperty("PRODUCT_CODE_FOR_TRAIN_URL"));
        }
        return url;
    }

    /**
     * Codes match ignoring case. "bn" and "ba" both map to Bengali, and an unmatched code gives an
     * empty string. A null code throws.
     */
    public static String languageName(String languageCode) {
        if (languageCode.equalsIgnoreCase("en")) {
            return "English";
        } else if (languageCode.equalsIgnoreCase("hi")) {
            return "Hindi";
        } else if (languageCode.equalsIgnoreCase("ur")) {
            return "urdu";
        } else if (languageCode.equalsIgnoreCase("pa")) {
            return "Punjabi";
        } else if (languageCode.equalsIgnoreCase("gu")) {
            return "Gujarati";
        } else if (languageCode.equalsIgnoreCase("mr")) {
            return "Marathi";
        } else if (languageCode.equalsIgnoreCase("bn") || languageCode.equalsIgnoreCase("ba")) {
            return "Bengali";
        } else if (languageCode.equalsIgnoreCase("ta")) {
            return "Tamil";
        } else if (languageCode.equalsIgnoreCase("te")) {
            return "Telugu";
        } else if (languageCode.equalsIgnoreCase("kn")) {
            return "Kannada";
        } else if (languageCode.equalsIgnoreCase("ml")) {
            return "Malayalam";
        }
        return "";
    }

    /**
     * A stored server address (the non-production server setting) overrides the files for every
     * productFor; an address that carries its own scheme ("http://host:port") is used as is.
     * Otherwise reads produrl.properties in production and rfsurl.properties otherwise. Names match
     * case-insensitively, and an unknown name falls back to the bus URL. "BASE_URL_FOR_BUS_SEARCH"
     * is recognized only outside production. A key absent from the file gives null, and productFor
     * must not be null.
     */
    public static String getBaseUrl(String productFor, Context context) {
        AssetPropertiesLoader assetPropertiesLoader = new AssetPropertiesLoader(context);
        // Presence is checked with the address-with-port value, while the URL is built from the
        // secure-port value.
        if (UtilitySharedPreference.getRfsIpAddressWithPortNumber(context) != null && !UtilitySharedPreference.getRfsIpAddressWithPortNumber(context).isEmpty()) {
            String secureAddress = UtilitySharedPreference.getRfsIpAddressWithSecurePortNumber(context);
            return (secureAddress.contains("://") ? secureAddress : NetworkConstants.PREFIX_SECURE_URL + secureAddress) + "/";
        }
        if (CommonUtils3.isProduction()) {
            // The file is read again on every call; no Properties object is cached between calls.
            Properties rfsProdProperties = assetPropertiesLoader.loadAssetProperties("produrl.properties");
            if (productFor.equalsIgnoreCase("train")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_TRAIN_PROD");
            } else if (productFor.equalsIgnoreCase("bus")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_BUS_PROD");
            } else if (productFor.equalsIgnoreCase("bustransaction")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_BUS_TRANSACTION_PROD");
            } else if (productFor.equalsIgnoreCase("serverMobileController")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_CONTROLLER_PROD");
            } else if (productFor.equalsIgnoreCase("trainNoPort")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_TRAIN_NO_PORT_PROD");
            } else if (productFor.equalsIgnoreCase("myBooking")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_MY_BOOKING_PROD");
            } else if (productFor.equalsIgnoreCase("server_e_cash")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_E_CASH_PROD");
            } else if (productFor.equalsIgnoreCase("server_pax")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_PAX_PROD");
            } else if (productFor.equalsIgnoreCase("serverAppBundle")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_BUNDLE_PROD");
            } else if (productFor.equalsIgnoreCase("IRCTC_link")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_IRCTC_LINK_PROD");
            } else if (productFor.equalsIgnoreCase("server_hotel_offer")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_HOTEL_OFFER_PROD");
            } else if (productFor.equalsIgnoreCase("server_hotel_booking_detail")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_HOTEL_BOOKINGS_DETAIL");
            } else if (productFor.equalsIgnoreCase("server_irctc_password_reset")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_IRCTC_RESET_PASSWORD");
            } else if (productFor.equalsIgnoreCase("trainTransaction")) {
                return rfsProdProperties.getProperty("BASE_URL_FOR_TRAIN_TRANSACTION_PROD");
            } else { // default URL to bus prod.
                return rfsProdProperties.getProperty("BASE_URL_FOR_BUS_PROD");
            }
        } else {
            // Test keys are the production keys without the _PROD suffix, except the hotel booking
            // detail and IRCTC password reset keys, which have the same name in both files.
            Properties rfsTestProperties = assetPropertiesLoader.loadAssetProperties("rfsurl.properties");
            if (productFor.equalsIgnoreCase("train")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_TRAIN");
            } else if (productFor.equalsIgnoreCase("bus")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_BUS");
            } else if (productFor.equalsIgnoreCase("bustransaction")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_BUS_TRANSACTION");
            } else if (productFor.equalsIgnoreCase("serverMobileController")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_CONTROLLER");
            } else if (productFor.equalsIgnoreCase("BASE_URL_FOR_BUS_SEARCH")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_BUS_SEARCH");
            } else if (productFor.equalsIgnoreCase("trainNoPort")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_TRAIN_NO_PORT");
            } else if (productFor.equalsIgnoreCase("myBooking")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_MY_BOOKING");
            } else if (productFor.equalsIgnoreCase("server_e_cash")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_E_CASH");
            } else if (productFor.equalsIgnoreCase("server_pax")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_PAX");
            } else if (productFor.equalsIgnoreCase("serverAppBundle")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_BUNDLE");
            } else if (productFor.equalsIgnoreCase("IRCTC_link")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_IRCTC_LINK");
            } else if (productFor.equalsIgnoreCase("server_hotel_offer")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_HOTEL_OFFER");
            } else if (productFor.equalsIgnoreCase("server_hotel_booking_detail")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_HOTEL_BOOKINGS_DETAIL");
            } else if (productFor.equalsIgnoreCase("server_irctc_password_reset")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_IRCTC_RESET_PASSWORD");
            } else if (productFor.equalsIgnoreCase("trainTransaction")) {
                return rfsTestProperties.getProperty("BASE_URL_FOR_TRAIN_TRANSACTION");
            } else { // default URL to bus.
                return rfsTestProperties.getProperty("BASE_URL_FOR_BUS");
            }
        }
    }

    /**
     * Codes match exactly and case-sensitively. An unknown code gives null, and a null code throws
     * NullPointerException from the string switch. Labels come from the context's string
     * resources, so they follow the current locale.
     */
    public static TrainClass getTravelClass(Context context, String code) {
        TrainClass trainClass = null;

        switch (code) {
            case "any":
                trainClass = new TrainClass(code, context.getString(R.string.class_any), 92);
                break;
            case "2s":
                trainClass = new TrainClass(code, context.getString(R.string.class_2s), 93);
                break;
            case "3a":
                trainClass = new TrainClass(code, context.getString(R.string.class_3a), 98);
                break;
            case "2a":
                trainClass = new TrainClass(code, context.getString(R.string.class_2a), 99);
                break;
            case "1a":
                trainClass = new TrainClass(code, context.getString(R.string.class_1a), 100);
                break;

            case "ec":
                trainClass = new TrainClass(code, context.getString(R.string.class_ec), 97);
                break;
            case "3e":
                trainClass = new TrainClass(code, context.getString(R.string.class_3e), 92);
                break;
            case "cc":
                trainClass = new TrainClass(code, context.getString(R.string.class_cc), 96);
                break;
            case "fc":
                trainClass = new TrainClass(code, context.getString(R.string.class_fc), 95);
                break;
            case "sl":
                trainClass = new TrainClass(code, context.getString(R.string.class_sl), 94);
                break;
        }
        return trainClass;
    }

    /**
     * Checks Wi-Fi, then mobile, then the active network, and returns true at the first connected
     * one. A missing ConnectivityManager or any other exception is swallowed and reported as
     * offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Activity.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
            networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
            networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * On an exception the method returns the empty string it started with.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return androidId;
    }

    /**
     * Converts a time of day to milliseconds since midnight. With isAmPm, "02:30 PM" (English
     * markers, via Locale.US) is reformatted as "14:30:00", giving (14*3600 + 30*60 + 0) * 1000 =
     * 52,200,000. Without it, "01:02:03" gives 3,723,000. Any parse or number failure gives 0, the
     * same result as midnight.
     */
    public static long parseTimeToMillis(String timeString, boolean isAmPm) {
        Date startTime;
        // Holds seconds until the multiplication by 1000 further down.
        long diffInMillis = 0;
        try {
            if (isAmPm) {
                SimpleDateFormat mainDateFormat = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat amPmDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                // Parsing and then reformatting as 24-hour text turns the 12-hour input into hours
                // from 0 to 23 before the fields are split on ":".
                Object dateObject = amPmDateFormat.parse(timeString);
                StringTokenizer st = new StringTokenizer(mainDateFormat.format(dateObject), ":");
                int hours = Integer.parseInt(st.nextToken().toString());
                int minutes = Integer.parseInt(st.nextToken().toString());
                int seconds = Integer.parseInt(((String) st.nextElement()).toString());
                if (hours > 0) {
                    hours = hours * 60 * 60;
                }
                if (minutes > 0) {
                    minutes = minutes * 60;
                }
                diffInMillis = hours + minutes + seconds;
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // The default parser is lenient, so out-of-range fields roll over. "25:00:00" is
                // reformatted as "01:00:00" and yields 3,600,000.
                Object dateObject = formatter.parse(timeString);
                StringTokenizer st = new StringTokenizer(formatter.format(dateObject), ":");
                int hours = Integer.parseInt(st.nextToken().toString());
                int minutes = Integer.parseInt(st.nextToken().toString());
                int seconds = Integer.parseInt(((String) st.nextElement()).toString());
                if (hours > 0) {
                    hours = hours * 60 * 60;
                }
                if (minutes > 0) {
                    minutes = minutes * 60;
                }
                diffInMillis = hours + minutes + seconds;
            }
            diffInMillis = diffInMillis * 1000;
        } catch (ParseException e) {
            DebugLog.infoTagged("CommonUtils",
                    "Parse exception while parsing time:" + timeString + " into Date object." + e);
            diffInMillis = 0;
        } catch (IllegalArgumentException e) {
            DebugLog.infoTagged("CommonUtils",
                    "IllegalArgument exception while parsing time:" + timeString + " into Date object." + e);
            diffInMillis = 0;
        } catch (Exception e) {
            DebugLog.infoTagged("CommonUtils",
                    "exception during getting log value from time:" + timeString);
            diffInMillis = 0;
        }
        return diffInMillis;
    }

    /**
     * Returns true only for a non-null, non-empty SSO token; a token made of spaces counts as
     * present.
     */
    public static boolean hasUserId(Context context) {
        String ssoToken = AppPreferences.getInstance(context).getSsoToken();
        if (ssoToken != null) {
            if (ssoToken.equals(""))
                return false;

            return true;
        }

        return false;
    }

    public static boolean isDeviceRooted(Context context) {
        return false;
    }

    /**
     * Opens the same imageDir/productCode.jpg that saveBitmap writes. The result is null when the
     * file is absent, when BitmapFactory cannot decode it, or on a logged exception.
     */
    public static Bitmap loadStoredImage(Context context, String productCode) {
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File fileIcon = new File(directory, productCode + ".jpg");
        if (!fileIcon.exists()) {
            DebugLog.debugTagged("getStorageImage", "retuning null bcoz path does not exist");
            return null;
        }
        try {
            FileInputStream inputStream = new FileInputStream(fileIcon);
            Bitmap icon = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return icon;
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
        return null;
    }
}
