/*
 * Static Android UI and text helpers: styled snackbars, toasts, keyboard hiding, connectivity
 * checks, lenient number parsing, date, time and rupee formatting, string case and separator
 * cleanup, drawable tinting, dp/px conversion and input filters. No state is shared, and every
 * method works only on its arguments. showDefaultSnackBar delegates to showSnackBarWithAction, and
 * showSnackBarWithDuration delegates to showConfigurableSnackBar. The other snackbar helpers build
 * their own snackbar, and all of them apply the same message restyling loop before calling show.
 */
package com.zalritro.mini.train.pnr.util;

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
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zalritro.mini.train.pnr.R;

import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Utility class with common helper functions.
 */

public class CommonUtils2 {

    /**
     * Sends the message through DebugLog under one fixed tag, so every call from here shares that
     * tag.
     */
    public static void logDebug(String message) {
        DebugLog.debugTagged("ytlog", message);
    }

    /**
     * Makes the view visible before setting the string resource, so a view hidden by hideText
     * reappears with the new text.
     */
    public static void setTextResource(TextView textView, int res) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(res);
    }

    public static void hideText(TextView textView) {
        // GONE rather than INVISIBLE, so the view also stops taking space in the layout.
        textView.setVisibility(View.GONE);
    }

    public static void showDefaultSnackBar(Context context, View view, String message) {
        // isActionRequired is false, so the delegate uses LENGTH_LONG and adds no button.
        showSnackBarWithAction(context, view, message, false, null);
    }

    public static void showLongSnackBar(Context context, View view, String message) {
        try {
            // The loop searches each child of the snackbar layout for the standard message view,
            // restyles the first TextView it finds and then breaks. getDimension returns pixels,
            // which is why the size unit is COMPLEX_UNIT_PX.
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            for (int i = 0; i < ((Snackbar.SnackbarLayout) snackbar.getView()).getChildCount(); i++) {
                View childAt = ((Snackbar.SnackbarLayout) snackbar.getView()).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(context.getResources()
                            .getColor(R.color.white));
                    ((TextView) childAt).setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                            .getResources().getDimension(R.dimen.text_size_regular));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            // Any exception from building, casting or showing is logged and swallowed, so callers
            // never receive it.
            DebugLog.debug("showSnackBar" + "exception during display snackbar" + e);
        }
    }

    public static void showShortSnackBar(Context context, View view, String message) {
        try {
            // Same styling as showLongSnackBar, but with LENGTH_SHORT.
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
            for (int i = 0; i < ((Snackbar.SnackbarLayout) snackbar.getView()).getChildCount(); i++) {
                View childAt = ((Snackbar.SnackbarLayout) snackbar.getView()).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(context.getResources()
                            .getColor(R.color.white));
                    ((TextView) childAt).setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                            .getResources().getDimension(R.dimen.text_size_regular));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            DebugLog.debug("showSnackBar" + "exception during display snackbar" + e);
        }
    }

    public static void showDismissSnackBar(Context context, View view, String message) {
        try {
            // Indefinite duration with an action whose listener does nothing. Tapping the action
            // only dismisses the snackbar, because Snackbar dismisses itself after any action
            // click.
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                    .setAction("Dismiss", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            // The action label gets the warning color, while the loop below sets the message text
            // to white.
            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
            for (int i = 0; i < ((Snackbar.SnackbarLayout) snackbar.getView()).getChildCount(); i++) {
                View childAt = ((Snackbar.SnackbarLayout) snackbar.getView()).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(context.getResources()
                            .getColor(R.color.white));
                    ((TextView) childAt).setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                            .getResources().getDimension(R.dimen.text_size_regular));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            DebugLog.debug("showSnackBar" + "exception during display snackbar" + e);
        }
    }

    /**
     * Unlike the other snackbar helpers, this one has no try/catch, so failures reach the caller.
     * An action without a callback gets a no-op button. An action with a non-null callback runs
     * callback.onAction on tap. Anything else, including withCallback true with a null callback,
     * gets a plain snackbar. duration goes straight to Snackbar.make.
     */
    public static void showConfigurableSnackBar(Context context, View view, String message, boolean isActionRequired, String actionTitle, int duration, boolean withCallback, ActionCallback callback) {
        Snackbar snackbar = null;
        if (isActionRequired && !withCallback) {
            snackbar = Snackbar.make(view, message, duration).setAction(actionTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
        } else if (isActionRequired && withCallback && callback != null) {
            snackbar = Snackbar.make(view, message, duration).setAction(actionTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onAction();
                }
            });
            snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
        } else {
            snackbar = Snackbar.make(view, message, duration);
        }
        // Same restyling as the other helpers: the first matching TextView gets white text and the
        // regular size in pixels.
        for (int i = 0; i < ((Snackbar.SnackbarLayout) snackbar.getView()).getChildCount(); i++) {
            View childAt = ((Snackbar.SnackbarLayout) snackbar.getView()).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextColor(context.getResources()
                        .getColor(R.color.white));
                ((TextView) childAt).setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                        .getResources().getDimension(R.dimen.text_size_regular));
                break;
            }
        }
        snackbar.show();
    }

    /**
     * With an action, the snackbar stays until it is dismissed. Without one, it uses LENGTH_LONG.
     * Errors are logged and swallowed.
     */
    public static void showSnackBarWithAction(Context context, View view, String message, boolean isActionRequired, String actionTitle) {
        try {
            Snackbar snackbar = null;
            if (isActionRequired) {
                snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(actionTitle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                snackbar.setActionTextColor(context.getResources().getColor(R.color.color_warning));
            } else {
                snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            }
            for (int i = 0; i < ((Snackbar.SnackbarLayout) snackbar.getView()).getChildCount(); i++) {
                View childAt = ((Snackbar.SnackbarLayout) snackbar.getView()).getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(context.getResources()
                            .getColor(R.color.white));
                    ((TextView) childAt).setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                            .getResources().getDimension(R.dimen.text_size_regular));
                    break;
                }
            }
            snackbar.show();
        } catch (Exception e) {
            DebugLog.debug("showSnackBar" + "exception during display snackbar" + e);
        }
    }

    /**
     * length is passed to Toast.makeText unchanged, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String toastText, int length) {
        Toast toast = Toast.makeText(context, toastText, length);
        toast.show();
    }

    public static void showToastResource(Context context, int res, int length) {
        Toast toast = Toast.makeText(context, res, length);
        toast.show();
    }

    public static void showSnackBarWithDuration(Context context, View view, String message, boolean isActionRequired, String actionTitle, int duration) {
        // Always passes no callback, so any action here is a no-op button that only dismisses the
        // snackbar.
        showConfigurableSnackBar(context, view, message, isActionRequired, actionTitle, duration, false, null);
    }

    /**
     * A null view is ignored. Otherwise the keyboard is hidden for the window the view is attached
     * to, using its window token.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Checks Wi-Fi first, then mobile data, then the active network, and returns true at the first
     * one that is connected. Any exception thrown while querying yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null && wifiInfo.isConnected()) {
                return true;
            }
            // The same variable is reused for the mobile and active-network results.
            wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifiInfo != null && wifiInfo.isConnected()) {
                return true;
            } else if ((wifiInfo = connectivityManager.getActiveNetworkInfo()) != null && wifiInfo.isConnected()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static int getScreenWidth(Activity activity) {
        // Returns the width in physical pixels of the default display, read through the activity's
        // window manager.
        DisplayMetrics metrics = new DisplayMetrics();
        Display d = activity.getWindowManager().getDefaultDisplay();
        d.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Null or unparseable text yields 0.0, so a result of 0.0 cannot tell "0" apart from bad
     * input. For example, "12.5" gives 12.5 and "abc" gives 0.0.
     */
    public static double parseDoubleSafe(String string) {
        double val = 0.0;
        if (string != null) {
            try {
                val = Double.parseDouble(string);
            } catch (NumberFormatException e) {
            }
        }
        return val;
    }

    /**
     * Float counterpart of parseDoubleSafe, with the same 0 default for null or bad text.
     */
    public static float parseFloatSafe(String string) {
        float val = 0.0f;
        if (string != null) {
            try {
                val = Float.parseFloat(string);
            } catch (NumberFormatException e) {
            }
        }
        return val;
    }

    /**
     * Parses as an int, so "7" gives 7 but "7.5" fails and gives 0. The int result is returned
     * widened to double.
     */
    public static double parseIntSafe(String string) {
        int val = 0;
        if (string != null) {
            try {
                val = Integer.parseInt(string);
            } catch (NumberFormatException e) {
            }
        }
        return val;
    }

    /**
     * value is epoch milliseconds. The pattern is applied with the US locale in the default time
     * zone, using a new formatter on each call.
     */
    public static String formatDate(long value, String pattern) {
        Date date = new Date(value);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        return simpleDateFormat.format(date);
    }

    public static String formatAmount(double amount) {
        // Rounds to the nearest whole number and groups thousands with commas, so 1234567.6
        // becomes "1,234,568". Math.round returns a long here, which suits %d.
        return String.format(Locale.US, "%,d", Math.round(amount));
    }

    public static SpannableString formatRupeeSpanned(double amount, int color) {
        // Only the first character, the rupee sign, gets the color; the amount keeps the default
        // text color. For 1500 the text is the sign, a space and "1,500".
        String str = "\u20B9 " + CommonUtils2.formatAmount(amount);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, 1, 0);
        return spannableString;
    }

    public static String formatRupee(double amount) {
        return "\u20B9 " + CommonUtils2.formatAmount(amount);
    }

    public static void tintImage(ImageView img, int color) {
        // mutate gives this ImageView its own drawable state, so the filter does not tint other
        // views sharing that drawable. color is a color resource id. The image must have a
        // drawable.
        img.getDrawable().mutate();
        int actualColor = ContextCompat.getColor(img.getContext(), color);
        img.getDrawable().setColorFilter(actualColor,
                PorterDuff.Mode.SRC_ATOP);
    }

    public static void tintCompoundDrawable(TextView textView, int position, int color) {
        // position indexes getCompoundDrawables, whose order is left, top, right, bottom, and a
        // drawable must be set there. The drawable is mutated before tinting for the same reason
        // as in tintImage.
        textView.getCompoundDrawables()[position].mutate();
        int actualColor = ContextCompat.getColor(textView.getContext(), color);
        textView.getCompoundDrawables()[position].setColorFilter(actualColor,
                PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Splits on single spaces, uppercases each word's first letter and lowercases the rest. A
     * space is appended after each word until the builder reaches the input's length, so runs of
     * spaces are kept. "hELLO wORLD" becomes "Hello World": at length 5 < 11 a space is added, and
     * at 11 == 11 none is. Null input returns null.
     */
    public static String toCamelCase(String inputString) {
        if (inputString == null) {
            return null;
        }
        StringBuilder fixedString = new StringBuilder(inputString.length());
        for (String word : inputString.split(" ")) {
            if (!word.isEmpty()) {
                fixedString.append(word.substring(0, 1).toUpperCase());
                fixedString.append(word.substring(1).toLowerCase());
            }
            if (!(fixedString.length() == inputString.length())) {
                fixedString.append(" ");
            }
        }
        DebugLog.debugTagged("CommonUtils", "CamelCaseName: " + fixedString.toString());

        return fixedString.toString();
    }

    /**
     * Both offsets must be in H:M form with an integer on each side of the colon, or parsing
     * throws. Both offsets are added, so "1:30" and "0:45" move the date forward by 2 hours 15
     * minutes.
     */
    public static Date addTimeOffsets(Date inputDate, String delTimeOffset, String arrTimeOffset) {
        Calendar date = Calendar.getInstance();
        date.setTime(inputDate);

        String[] delOffsets = delTimeOffset.split(":");
        date.add(Calendar.HOUR, Integer.valueOf(delOffsets[0]));
        date.add(Calendar.MINUTE, Integer.valueOf(delOffsets[1]));

        String[] arrOffsets = arrTimeOffset.split(":");
        date.add(Calendar.HOUR, Integer.valueOf(arrOffsets[0]));
        date.add(Calendar.MINUTE, Integer.valueOf(arrOffsets[1]));

        return date.getTime();
    }

    /**
     * Converts 24-hour H:mm text to 12-hour time with AM/PM, so "13:05" becomes "1:05 PM". Null,
     * empty, "--" or unparseable input returns "--", and a parse failure is logged.
     */
    public static String to12HourFormat(String time) {
        DebugLog.debugTagged("CommonUtils", "TimeIn24HFormat: " + time);
        String output = "--";
        if (time != null && !time.isEmpty() && !time.equals("--")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm", Locale.US);
            Date date = null;
            try {
                date = simpleDateFormat.parse(time);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("h:mm a", Locale.US);
            if (date != null)
                output = simpleDateFormat1.format(date);
        }

        return output;
    }

    /**
     * Accepts anything Double.parseDouble accepts, such as "1e3", "NaN" or a number with
     * surrounding whitespace. A null argument throws NullPointerException, which is not caught
     * here.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }


    /**
     * Reads versionCode for this app's own package and rethrows a failed lookup as an unchecked
     * exception.
     */
    private static int getVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Splits on '&' and compares each piece case-insensitively. Only an exact "paystatus=false"
     * returns false; any other value, or no status at all, returns true. For example,
     * "id=9&PayStatus=FALSE" gives false.
     */
    public static boolean isPaymentSuccessful(String urlParams) {
        String[] splitUrl = urlParams.split("&");
        for (String str : splitUrl) {
            String paramValue = str.toLowerCase();
            if ("paystatus=false".equals(paramValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lowercases the whole input, then uppercases the first character of each word. Empty pieces
     * from repeated spaces are dropped, so "hELLO   wORLD" becomes "Hello World". Input must not
     * be null.
     */
    public static String toTitleCase(String input) {
        StringBuffer titleCase = new StringBuffer();
        String delimiter = " ";
        for (String word : input.toLowerCase().split(delimiter)) {
            char[] chars = word.trim().toCharArray();
            if (chars.length > 0) {
                chars[0] = Character.toUpperCase(chars[0]);
                titleCase.append(new String(chars));
                titleCase.append(" ");
            }
        }
        return titleCase.toString().trim();
    }


    /**
     * Blank input gives "" and input without ':' comes back unchanged. Otherwise each ':' part is
     * trimmed and rejoined with " : ". If a '-' is then present, each '-' part is trimmed and
     * rejoined with " - ". For example, "x:1-2" becomes "x : 1-2" and then "x : 1 - 2".
     */
    public static String normalizeSeparators(String input) {
        if (isNullOrBlank(input)) {
            return "";
        }
        if (!input.contains(":")) {
            return input;
        }
        String[] separateStrings = input.split(":");
        String output = "";

        for (int i = 0; i < separateStrings.length; i++) {
            String temp = separateStrings[i];
            output += temp.replaceAll("^\\s+|\\s+$", "") + " : ";
        }
        // Every part was followed by " : ", so cutting one character before the last ':' drops the
        // trailing separator and its space: "A : B : " becomes "A : B".
        output = output.substring(0, output.lastIndexOf(":") - 1);
        if (!output.contains("-")) {
            return output;
        }
        String[] temp = output.split("-");
        output = "";
        for (int i = 0; i < temp.length; i++) {
            output += temp[i].replaceAll("^\\s+|\\s+$", "") + " - ";
        }

        return output.substring(0, output.lastIndexOf("-") - 1);
    }

    /**
     * True for null, and for text that trim reduces to nothing, meaning every character is at or
     * below the space character.
     */
    public static boolean isNullOrBlank(String param) {
        if (param == null) {
            return true;
        } else if (param.trim().equals("")) {
            return true;
        } else {
            return false;
        }
    }


    public static void copyToClipboard(String str, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used as both the clip label and the clip content.
        ClipData clip = ClipData.newPlainText(str, str);
        clipboard.setPrimaryClip(clip);
    }

    public static int dpToPx(Context context, int sizeInDp) {
        // Multiplies by the display density and rounds, so 16dp at density 2.0 gives 32px.
        int sizeInPixel = Math.round(sizeInDp * context.getResources().getDisplayMetrics().density);
        return sizeInPixel;
    }

    public static int pxToDp(Context context, int sizeInPixel) {
        // density is a float, so the division keeps its fraction: 33px at density 2.0 is 16.5,
        // which rounds to 17dp.
        int sizeInDp = Math.round(sizeInPixel / context.getResources().getDisplayMetrics().density);
        return sizeInDp;
    }

    public static void setBackgroundFromRes(View view, int resId) {
        view.setBackground(ContextCompat.getDrawable(view.getContext(), resId));
    }

    /**
     * Keeps only letters and Unicode space characters, so typed "ab1 c" becomes "ab c".
     */
    public static InputFilter createAlphaSpaceFilter() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // A SpannableStringBuilder source is edited in place and then returned.
                if (source instanceof SpannableStringBuilder) {
                    SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                    // Walks backwards so that deleting a character does not shift the indexes
                    // still to be checked.
                    for (int i = end - 1; i >= start; i--) {
                        char currentChar = source.charAt(i);
                        if (!Character.isLetter(currentChar) && !Character.isSpaceChar(currentChar)) {
                            sourceAsSpannableBuilder.delete(i, i + 1);
                        }
                    }
                    return source;
                } else {
                    // Any other source is copied character by character into a new string.
                    // Returning that string replaces the inserted text, even when nothing was
                    // removed.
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
        return inputFilter;
    }

    public static InputFilter createLengthFilter(int length) {
        // Caps the total text length at length characters.
        return new InputFilter.LengthFilter(length);
    }

    /**
     * showConfigurableSnackBar calls onAction when its action button is tapped and withCallback is
     * true.
     */
    public interface ActionCallback {
        void onAction();
    }

}
