/*
 * Static helpers shared by the app's screens: tinting drawables, showing styled snackbars and
 * toasts, lenient number parsing, string and rupee formatting, time conversion, clipboard,
 * keyboard and connectivity checks, and dp/pixel conversion. No state is kept between calls, and
 * each method works only on its arguments and the Context or View passed in. Each snackbar method
 * builds a Snackbar, then searches its layout for the message TextView and restyles it white at
 * the regular text size before showing it. Several formatters use Locale.US with a grouping
 * pattern, so digits and separators do not vary with the device locale.
 */
package com.zalritro.train.runningstatus.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zalritro.train.runningstatus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonUtils2 {

    /**
     * Single-method hook run when a snackbar action is tapped; only showSnackBarWithCallback
     * invokes it.
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * mutate() comes first so the colour filter changes only this view's drawable, not drawable
     * state shared with other users of the same resource; colorId is a colour resource resolved
     * through the view's context, and a view without a drawable throws NullPointerException.
     */
    public static void tintImage(ImageView imageView, int colorId) {
        imageView.getDrawable().mutate();
        imageView.getDrawable().setColorFilter(ContextCompat.getColor(imageView.getContext(), colorId), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * drawableIndex follows getCompoundDrawables order, 0 left, 1 top, 2 right, 3 bottom; the slot
     * must hold a drawable, and an index outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    public static void tintCompoundDrawable(TextView target, int drawableIndex, int colorId) {
        target.getCompoundDrawables()[drawableIndex].mutate();
        target.getCompoundDrawables()[drawableIndex].setColorFilter(ContextCompat.getColor(target.getContext(), colorId), PorterDuff.Mode.SRC_ATOP);
    }

    public static void setBackgroundResource(View target, int res) {
        target.setBackground(ContextCompat.getDrawable(target.getContext(), res));
    }

    /**
     * With action true the bar stays until dismissed and shows a button labelled actionBtnText
     * whose handler does nothing, so tapping it only closes the bar; with action false it shows
     * for LENGTH_LONG and actionBtnText is never read. Any exception while building or showing is
     * logged, not thrown.
     */
    public static void showSnackBarWithAction(Context context, View view, String msg, boolean action, String actionBtnText) {
        try {
            Snackbar snackbar;
            if (action) {
                snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE).setAction(actionBtnText,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
            } else {
                snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
            }

            View sbView = snackbar.getView();

            // Style the message text inside the snackbar layout
            for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
                View messageView = ((Snackbar.SnackbarLayout) sbView).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
                // getDimension returns pixels, which is why setTextSize is given COMPLEX_UNIT_PX;
                // passing the same number as sp would scale it a second time.
                if (messageView instanceof TextView) {
                    ((TextView) messageView)
                            .setTextColor(context.getResources().getColor(R.color.white));
                    ((TextView) messageView)
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            app.logging.DebugLog.debug("showSnackBarexception during display snackbar" + e);
        }
    }

    /**
     * Picks one of three shapes: a button with an empty handler when showAction is true and
     * performCallback false; a button that runs callback when both flags are true and callback is
     * non-null; otherwise a plain bar with no button, which is also what both flags true with a
     * null callback give. duration goes straight to Snackbar.make, so it may be a LENGTH_ constant
     * or a millisecond count. Unlike the other snackbar helpers, exceptions here are not caught.
     */
    public static void showSnackBarWithCallback(Context context, View view,
                                                String msg,
                                                boolean showAction,
                                                String actionText,
                                                int duration,
                                                boolean performCallback,
                                                final ActionCallback callback) {
        Snackbar snackbar;
        if (showAction && !performCallback) {
            snackbar = Snackbar.make(view, msg, duration).setAction(actionText,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
        } else if (showAction && performCallback && callback != null) {
            snackbar = Snackbar.make(view, msg, duration).setAction(actionText,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // callback is final so the anonymous listener can capture it; it runs
                            // each time the button is tapped.
                            callback.onAction();
                        }
                    });
            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
        } else {
            snackbar = Snackbar.make(view, msg, duration);
        }

        View sbView = snackbar.getView();

        for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
            View messageView = ((Snackbar.SnackbarLayout) sbView).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
            if (messageView instanceof TextView) {
                ((TextView) messageView)
                        .setTextColor(context.getResources().getColor(R.color.white));
                ((TextView) messageView)
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
                break;
            }
        }
        snackbar.show();
    }

    /**
     * Always takes the no-callback branch, so with action true the button only dismisses the bar.
     */
    public static void showSnackBarWithDuration(Context context, View view, String msg, boolean action, String actionBtnText, int duration) {
        showSnackBarWithCallback(context, view, msg, action, actionBtnText, duration, false, null);
    }

    /**
     * Delegates with action false, giving a LENGTH_LONG bar with no button, so the null action
     * text is never read.
     */
    public static void showSnackBar(Context context, View view, String msg) {
        showSnackBarWithAction(context, view, msg, false, null);
    }

    /**
     * The fixed "Dismiss" button has an empty handler, so the indefinite bar stays until the user
     * taps it; failures are logged at info level rather than debug.
     */
    public static void showDismissSnackBar(Context context, View view, String msg) {
        try {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
                    .setAction("Dismiss",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));

            View sbView = snackbar.getView();

            for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
                View messageView = ((Snackbar.SnackbarLayout) sbView).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
                if (messageView instanceof TextView) {
                    ((TextView) messageView)
                            .setTextColor(context.getResources().getColor(R.color.white));
                    ((TextView) messageView)
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            app.logging.DebugLog.info("showSnackBarexception during display snackbar" + e);
        }
    }

    /**
     * LENGTH_LONG bar with no action, styled like the others; exceptions are logged, not thrown.
     */
    public static void showLongSnackBar(Context context, View view, String msg) {
        try {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);

            View sbView = snackbar.getView();

            for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
                View messageView = ((Snackbar.SnackbarLayout) sbView).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
                if (messageView instanceof TextView) {
                    ((TextView) messageView)
                            .setTextColor(context.getResources().getColor(R.color.white));
                    ((TextView) messageView)
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            app.logging.DebugLog.debug("showSnackBarexception during display snackbar" + e);
        }
    }

    /**
     * Same as showLongSnackBar but shown for LENGTH_SHORT.
     */
    public static void showShortSnackBar(Context context, View view, String msg) {
        try {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);

            View sbView = snackbar.getView();

            for (int i = 0; i < ((Snackbar.SnackbarLayout) sbView).getChildCount(); i++) {
                View messageView = ((Snackbar.SnackbarLayout) sbView).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
                if (messageView instanceof TextView) {
                    ((TextView) messageView)
                            .setTextColor(context.getResources().getColor(R.color.white));
                    ((TextView) messageView)
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_regular));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            app.logging.DebugLog.debug("showSnackBarexception during display snackbar" + e);
        }
    }

    /**
     * id is a string resource; duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToastResource(Context context, int id, int duration) {
        Toast.makeText(context, id, duration).show();
    }

    public static void showToastMessage(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * Makes the view visible before setting the text, so a view hidden by hideText comes back with
     * the new message.
     */
    public static void showTextResource(TextView view, int id) {
        view.setVisibility(View.VISIBLE);
        view.setText(id);
    }

    /**
     * GONE also removes the view from layout, so surrounding views close up the space.
     */
    public static void hideText(TextView view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Returns 0 for null or unparseable input instead of throwing: "12.5" gives 12.5, while "abc"
     * and null give 0.0. Double.parseDouble ignores surrounding whitespace, so " 3 " gives 3.0.
     */
    public static double parseDoubleSafe(String value) {
        double num = 0;
        try {
            if (value != null) {
                num = Double.parseDouble(value);
            }
        } catch (NumberFormatException error) {
            return num;
        }
        return num;
    }

    /**
     * Same rules as parseDoubleSafe at float precision: null or bad text gives 0.
     */
    public static float parseFloatSafe(String value) {
        float num = 0;
        try {
            if (value != null) {
                num = Float.parseFloat(value);
            }
        } catch (NumberFormatException error) {
            return num;
        }
        return num;
    }

    /**
     * Parses as int, so "3.5" or a value beyond the int range gives 0, and the result is widened
     * to double, e.g. "42" returns 42.0. Integer.parseInt does not skip whitespace, so " 42" also
     * gives 0.
     */
    public static double parseIntSafe(String value) {
        int num = 0;
        try {
            if (value != null) {
                num = Integer.parseInt(value);
            }
        } catch (NumberFormatException error) {
            return num;
        }
        return num;
    }

    /**
     * Math.round picks the nearest whole number, with halves going up, and %,d then groups
     * thousands with commas: 1234567.6 becomes "1,234,568". Locale.US keeps the comma separator on
     * every device.
     */
    public static String formatAmount(double amount) {
        long val = Math.round(amount);
        return String.format(Locale.US, "%,d", val);
    }

    // Keeps only letters and space characters
    public static InputFilter createLetterOnlyFilter() {
        // What this filter returns replaces the typed or pasted range source[start, end).
        InputFilter letterFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                if (source instanceof SpannableStringBuilder) {
                    SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                    // Walks backwards so each delete only shifts characters already checked; with
                    // source "a1b2", start 0 and end 4, index 3 and then index 1 are removed,
                    // leaving "ab".
                    for (int i = end - 1; i >= start; i--) {
                        char currentChar = source.charAt(i);

                        if (!Character.isLetter(currentChar) && !Character.isSpaceChar(currentChar)) {
                            sourceAsSpannableBuilder.delete(i, i + 1);
                        }
                    }
                    return source;
                } else {
                    // Other sources, such as a plain String, are copied instead, keeping only
                    // letters and space characters and dropping any spans: "Ab 9" becomes "Ab ".
                    StringBuilder filteredStringBuilder = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char currentChar = source.charAt(i);

                        if (Character.isLetter(currentChar) || Character.isSpaceChar(currentChar)) {
                            filteredStringBuilder.append(currentChar);
                        }
                    }
                    return filteredStringBuilder.toString();
                }
            }
        };
        return letterFilter;
    }

    /**
     * Caps the field at length characters; extra typed or pasted text is cut off by the platform
     * filter.
     */
    public static InputFilter createLengthFilter(int length) {
        return new InputFilter.LengthFilter(length);
    }

    /**
     * Writes msg to the debug log under the fixed "ytlog" tag.
     */
    public static void logDebug(String msg) {
        app.logging.DebugLog.debugTagged("ytlog", msg);
    }

    /**
     * True for null, empty or whitespace-only text; trim strips every character up to U+0020, so a
     * string of tabs, spaces and newlines counts as blank.
     */
    public static boolean isBlank(String string) {
        if (string == null) {
            return true;
        }
        String varTrim = string.trim();
        if (varTrim.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Lower-cases the whole string, splits on single spaces, upper-cases the first character of
     * each non-empty word and appends a space after every word: "hELLO  wORLD" gives "Hello World
     * ", with the doubled space collapsed and a trailing space added. Null input throws
     * NullPointerException.
     */
    public static String capitalizeWords(String string) {
        StringBuffer sb = new StringBuffer();
        String[] words = string.toLowerCase().split(" ");
        for (String word : words) {
            char[] wordArray = word.trim().toCharArray();
            if (wordArray.length > 0) {
                wordArray[0] = Character.toUpperCase(wordArray[0]);
                sb.append(new String(wordArray));
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Uses Double.parseDouble as the test, so "1e3", " 7 " and "NaN" count as numeric while ""
     * does not; null throws NullPointerException instead of returning false.
     */
    public static boolean isNumeric(String str) {
        try {
            double s = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Reads versionCode from this app's own PackageInfo; the checked not-found exception is
     * wrapped in an unchecked RuntimeException, so callers need no throws clause.
     */
    private static int getAppVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String formatRupeeAmount(double amount) {
        long val = Math.round(amount);
        return "\u20B9 " + String.format(Locale.US, "%,d", val);
    }

    // Colours only the rupee sign
    public static SpannableString formatRupeeSpanned(double amount, int color) {
        long val = Math.round(amount);
        SpannableString returnStr = new SpannableString("\u20B9 " + String.format(Locale.US, "%,d", val));
        // The span covers index 0 up to 1, just the sign; color is an already resolved colour int,
        // not a resource id.
        returnStr.setSpan(new ForegroundColorSpan(color), 0, 1, 0);
        return returnStr;
    }

    /**
     * msg is used as both the clip label and the copied text.
     */
    public static void copyToClipboard(String msg, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(msg, msg);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * "--", null, empty and unparseable input return "--". Otherwise "H:mm" input such as "21:05"
     * becomes "9:05 PM". Locale.US fixes the AM/PM text.
     */
    public static String convertTo12HourFormat(String TimeIn24HFormat) {
        app.logging.DebugLog.debugTagged("CommonUtils", "TimeIn24HFormat: " + TimeIn24HFormat);
        if (TimeIn24HFormat == null || TimeIn24HFormat.isEmpty() || TimeIn24HFormat.equals("--")) {
            return "--";
        }

        String timeString = null;
        Date dateObj = null;
        try {
            // Lenient parsing is the SimpleDateFormat default, so "25:00" rolls over to print
            // "1:00 AM", and parse stops after a valid prefix, so "9:05xyz" still reads as 9:05.
            SimpleDateFormat inputFormat = new SimpleDateFormat("H:mm", Locale.US);
            dateObj = inputFormat.parse(TimeIn24HFormat);
        } catch (Exception ex) {
            app.logging.DebugLog.error(ex.getMessage());
        }

        // h gives 1 to 12 with no leading zero, so "00:30" becomes "12:30 AM".
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.US);
        timeString = dateObj != null ? outputFormat.format(dateObj) : "--";

        return timeString;
    }

    // Both strings are "H:mm" offsets added to the date
    public static Date addHoursAndMinutes(Date currDate, String hours, String minutes) {
        // Each string must hold a colon with integers on both sides, otherwise the split indexing
        // or Integer.valueOf throws; negative parts subtract. Example: 10:00 plus "2:30" and
        // "0:45" ends at 13:15. A null currDate throws at setTime.
        Calendar cal = Calendar.getInstance();
        cal.setTime(currDate);

        String[] hoursParts = hours.split(":");
        cal.add(Calendar.HOUR, Integer.valueOf(hoursParts[0]));
        cal.add(Calendar.MINUTE, Integer.valueOf(hoursParts[1]));

        String[] minutesParts = minutes.split(":");
        cal.add(Calendar.HOUR, Integer.valueOf(minutesParts[0]));
        cal.add(Calendar.MINUTE, Integer.valueOf(minutesParts[1]));

        return cal.getTime();
    }

    /**
     * Upper-cases the first letter and lower-cases the rest of each space-separated word; null
     * returns null.
     */
    public static String toCamelCase(String s) {
        if (s == null) return null;
        final String ACTIONABLE_DELIMITERS = " ";
        StringBuilder sb = new StringBuilder(s.length());
        for (String word : s.split(ACTIONABLE_DELIMITERS)) {
            if (!word.isEmpty()) {
                sb.append(word.substring(0, 1).toUpperCase());
                sb.append(word.substring(1).toLowerCase());
            }
            // A space is appended after each piece until the builder reaches the input's length,
            // so runs of spaces survive and no space is added after the last word: "hELLO  wORLD"
            // (12 chars) builds "Hello ", then "Hello  ", then "Hello  World", which stops at 12.
            if (!(sb.length() == s.length()))
                sb.append(ACTIONABLE_DELIMITERS);
        }
        app.logging.DebugLog.debugTagged("CommonUtils", "CamelCaseName: " + sb.toString());
        return sb.toString();
    }

    /**
     * format is a SimpleDateFormat pattern; millis are epoch milliseconds rendered in the device's
     * default time zone, with Locale.US fixing month and day names.
     */
    public static String formatDate(long millis, String format) {
        Date calendar = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(calendar);
    }

    // Normalises spacing around ":" and "-" separators to " : " and " - "
    public static String formatDelimitedText(String str) {
        String newString = "";
        if (isBlank(str)) {
            return "";
        }
        // Text without a colon is returned untouched, so its hyphens are not respaced either.
        if (!str.contains(":")) {
            return str;
        }
        // Each colon-separated piece is trimmed and rejoined with " : ", then cutting one
        // character before the last colon drops the trailing " : ". The same pass then runs on
        // hyphens: "PNR:  123 - A-B" becomes "PNR : 123 - A-B" and then "PNR : 123 - A - B".
        // String.split discards trailing empty pieces, so "a:" gives "a".
        String[] list = str.split(":");

        for (int i = 0; i < list.length; i++) {
            newString += list[i].replaceAll("^\\s+|\\s+$", "") + " : ";
        }
        newString = newString.substring(0, newString.lastIndexOf(":") - 1);
        if (!newString.contains("-")) {
            return newString;
        }
        String[] list2 = newString.split("-");
        newString = "";

        for (int i = 0; i < list2.length; i++) {
            newString += list2[i].replaceAll("^\\s+|\\s+$", "") + " - ";
        }
        newString = newString.substring(0, newString.lastIndexOf("-") - 1);
        return newString;
    }

    /**
     * Checks Wi-Fi, then mobile, then the active network, returning true at the first one that is
     * connected; any exception is reported as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork = null, mobileNetwork = null, ethernetNetwork = null, active = null;

            wifiNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnected()) {
                return true;
            }

            mobileNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnected()) {
                return true;
            }

            active = connectivity.getActiveNetworkInfo();
            if (active != null && active.isConnected()) {
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Closes the soft keyboard using the window token of the given view; a null view is ignored.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // False only when a query parameter reads "paystatus=false" (case-insensitive)
    public static boolean isPayStatusSuccess(String url) {

        // Splits on '&' only and does no URL decoding, so a path or "?" stays attached to the
        // first parameter: "pay?paystatus=false" does not match, while "a=1&PayStatus=FALSE"
        // returns false. A null url throws NullPointerException.
        String[] params = url.split("&");
        for (String param : params) {

            if ("paystatus=false".equals(param.toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses xdpi / 160 as the scale factor, the horizontal physical dots per inch relative to a 160
     * dpi baseline; with xdpi 320, 100 px gives 50 dp, rounded to the nearest whole number.
     */
    public static int pxToDp(Context context, int px) {
        float logicalDensity = context.getResources().getDisplayMetrics().xdpi / 160;
        int dp = Math.round(px / logicalDensity);
        return dp;

    }

    /**
     * Inverse of pxToDp with the same xdpi-based factor: 50 dp at xdpi 320 gives 100 px.
     */
    public static int dpToPixels(Context context, int dp) {
        float logicalDensity = context.getResources().getDisplayMetrics().xdpi / 160;
        int pixles = Math.round(dp * logicalDensity);
        return pixles;
    }

    /**
     * Pixel width of the activity's default display, read into a fresh DisplayMetrics.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

}
