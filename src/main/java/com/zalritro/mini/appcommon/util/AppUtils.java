/*
 * Static helpers shared by screens. They cover SimpleDateFormat formatting and parsing, request
 * header values chosen from the stored user type, and text and collection checks. They also cover
 * keyboard, clipboard, dialog, snackbar and action-bar helpers. Error messages are looked up first
 * through FirebaseRemoteConfigSingleton and then in string resources. Several UI helpers expect
 * views with specific ids to exist, and showSnackbar casts its Context to Activity.
 */
package com.zalritro.mini.appcommon.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.R;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;

import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class AppUtils {

    private final static String noNetworkMsgKey = "no_network_error_msg";
    private final static String genericErrorMsgKey = "generic_error_msg";
    private static final String connectionTimeoutMsgKey = "connection_timeout_error_msg";
    protected static InputFilter inputFilter;
    protected static InputFilter alternateInputFilter;
    protected static boolean filtersEnabled;

    /**
     * Returns true only for a non-empty array in which every entry is 0. For example, {0,0} gives
     * true, {0,3} gives false and {} gives false. A null array throws.
     */
    public static boolean allZero(int[] flags) {
        if (flags.length < 1) {
            return false;
        }

        for (int flag : flags) {
            if (flag != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a new formatter on each call, so callers on different threads never share one
     * SimpleDateFormat. The output uses the default time zone.
     */
    public static String formatIsoTimestampMillis(final long timestamp) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        return sdf.format(new Date(timestamp));
    }

    public static String formatIsoTimestamp(final Date timestamp) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        return sdf.format(timestamp);
    }

    /**
     * No zone is written, so the text shows local time in the default zone and the offset is lost.
     */
    public static String formatIsoDateTimeMillis(final long timestamp) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return sdf.format(new Date(timestamp));
    }

    /**
     * Fills userType and userMode from the stored user type. An SME user with mSmeRequest true
     * gets the first case's userType and no userMode key at all. Other SME calls get SME plus
     * official or personal, taken from SMEController. GUEST and any unrecognised type both map to
     * GUEST with an empty mode. A null stored type makes the string switch throw.
     */
    public static Map<String, String> getUserTypeParams(Context context, boolean mSmeRequest) {
        Map<String, String> headerParams = new HashMap<String, String>();
        switch (SharedPreferenceForLogin.getUserType(context)) {
            case "YATRA":
                headerParams.put("userType", "YATRA");
                headerParams.put("userMode", "");
                break;
            case "SME":
                if (mSmeRequest) {
                    headerParams.put("userType", "YATRA");
                } else {
                    headerParams.put("userType", "SME");
                    if (SMEController.getInstance().isSmeOfficial()) {
                        headerParams.put("userMode", "OFFICIAL".toLowerCase());
                    } else {
                        headerParams.put("userMode", "PERSONAL".toLowerCase());
                    }
                }
                break;
            case "GUEST":
                headerParams.put("userType", "GUEST");
                headerParams.put("userMode", "");
                break;
            default:
                headerParams.put("userType", "GUEST");
                headerParams.put("userMode", "");
                break;
        }
        return headerParams;
    }

    /**
     * Splits each non-blank argument on single spaces and passes every word through
     * TextFormatter.capitaliseFirstLetter, adding one space after each word. For example, ("new
     * delhi", "  ", "goa") joins the converted forms of new, delhi and goa, and skips the blank
     * argument.
     */
    public static String toTitleCase(String... strings) {
        StringBuilder toTitleCase = new StringBuilder();
        for (String sentence : strings) {
            if (!isBlank(sentence)) {
                for (String word : sentence.split(" ")) {
                    toTitleCase.append(TextFormatter.capitaliseFirstLetter(word)).append(" ");
                }
            }
        }
        // If every argument is blank, or none is given, the builder is empty and substring(0, -1)
        // would throw.
        if (toTitleCase.length() == 0) {
            return "";
        }
        return toTitleCase.substring(0, toTitleCase.length() - 1);
    }

    /**
     * Takes the indeterminate drawable from a throwaway ProgressBar and calls mutate so the colour
     * filter does not reach other users of that drawable. It then installs the drawable on the
     * dialog. Does nothing if an argument is null or colorID is 0, and only logs errors.
     */
    public static void tintProgressDialog(Context context, ProgressDialog pdialog, int colorID) {

        if (context == null || pdialog == null || colorID == 0) {
            return;
        }

        try {
            ProgressBar pb = new ProgressBar(context);
            Drawable progressDrawable = pb.getIndeterminateDrawable().mutate();
            progressDrawable.setColorFilter(ContextCompat.getColor(context, colorID), PorterDuff.Mode.SRC_IN);
            pdialog.setIndeterminateDrawable(progressDrawable);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Null gives null. Otherwise formats with the AppConstants pattern in the default zone.
     */
    public static String formatIsoDateTimeNoSeconds(final Date d) {
        if (d == null) {
            return null;
        }
        final String fmt = AppConstants.DATE_TIME_FORMAT_NO_SECONDS;
        return new SimpleDateFormat(fmt).format(d);
    }

    /**
     * Reverses formatIsoDateTimeNoSeconds. Text that is null or does not match is logged and gives
     * null, so callers must check the result.
     */
    public static Date parseIsoDateTimeNoSeconds(final String d) {
        final String fmt = AppConstants.DATE_TIME_FORMAT_NO_SECONDS;
        final SimpleDateFormat sdf = new SimpleDateFormat(fmt);

        Date dd = null;
        try {
            dd = sdf.parse(d);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return dd;
    }

    public static void copyToClipboard(final Context context, final String data) {
        final ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText("label", data);
        clipboard.setPrimaryClip(clip);
    }

    public static final int getColorCompat(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Show Error Message
     */
    public static void showErrorMessage(Context context, String msg, View errorMessageView, boolean isWarningMessage) {

        // Slides the banner in only when it is not already visible, so a repeated error updates
        // the text without replaying the animation. The text view's selected state carries
        // isWarningMessage. A null view or context does nothing, and errors are logged.
        if (errorMessageView != null && context != null) {

            try {

                if (errorMessageView.getVisibility() != View.VISIBLE) {

                    if (AppUtils.supportsLayerType()) {
                        errorMessageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }

                    errorMessageView.setVisibility(View.VISIBLE);
                    errorMessageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_from_top));
                }

                ((TextView) errorMessageView.findViewById(R.id.error_msg_textview))
                        .setText(msg);

                errorMessageView.findViewById(R.id.error_msg_textview).setSelected(isWarningMessage);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    /**
     * Whether Layer Types can be set on Views.
     */
    public static boolean supportsLayerType() {
        // Always true, so showErrorMessage sets a hardware layer every time it shows the banner.
        return true;
    }

    /**
     * Display Snackbar
     */
    public static void showSnackbar(Context context, String msg, boolean isWarning) {
        // A Context that is not an Activity throws ClassCastException here. The snackbar attaches
        // to main_content, which must exist in the activity's layout. The keyboard is hidden first
        // whenever some view has focus.
        Activity activity = (Activity) context;
        if (activity == null) {
            return;
        }
        View snackbarView = activity.findViewById(R.id.main_content);
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(snackbarView.getWindowToken(), 0);
        }

        final Snackbar snackbar = Snackbar.make(snackbarView, msg, Snackbar.LENGTH_LONG);
        // 5000 ms replaces the LENGTH_LONG passed to make.
        snackbar.setDuration(5000);
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });

        snackbar.show();
        View view = snackbar.getView();
        view.setBackgroundColor(Color.parseColor("#595959"));
        TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setMaxLines(5);
        // Warnings keep the default colour for the Ok action.
        if (!isWarning) {
            snackbar.setActionTextColor(Color.parseColor("#d32f2f")); //color red
        }
    }

    /**
     * Formats a timestamp as a medium date ("MMM dd, yyyy") in the default time zone.
     *
     * @param fromDateTime the timestamp in milliseconds
     * @return the formatted date String that is displayable
     */
    public static String formatDateMedium(final long fromDateTime) {
        final SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());

        return formatter.format(new Date(fromDateTime));
    }

    public static boolean isListEmpty(final List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Starts from 0, so an empty or null array gives 0.0, and so do all-negative values. For
     * example, {-2, -5} gives 0.0 and {1.5, 3.0} gives 3.0.
     */
    public static Float maxFloat(final androidx.collection.SparseArrayCompat<Float> list) {
        Float m = 0.0f;
        int size = list == null ? 0 : list.size();

        for (int i = 0; i < size; i++) {
            if (m < list.valueAt(i)) {
                m = list.valueAt(i);
            }
        }
        return m;
    }

    /**
     * Returns English three-letter names whatever the device locale is.
     */
    public static String getDayOfWeekShortName(final Calendar cal) {
        final int dow = cal.get(Calendar.DAY_OF_WEEK);

        switch (dow) {
            case Calendar.SUNDAY:
                return "Sun";
            case Calendar.MONDAY:
                return "Mon";
            case Calendar.TUESDAY:
                return "Tue";
            case Calendar.WEDNESDAY:
                return "Wed";
            case Calendar.THURSDAY:
                return "Thu";
            case Calendar.FRIDAY:
                return "Fri";
            case Calendar.SATURDAY:
                return "Sat";
            default:
                throw new IllegalArgumentException("unknown day_of_week argument " +
                        cal.get(Calendar.DAY_OF_WEEK));
        }
    }

    public static boolean isArrayEmpty(final Object[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Chooses a remote key by status. The connection-timeout and no-network codes each have their
     * own key, and any other status uses generic_error_msg. An empty remote value falls back to
     * the matching string resource.
     */
    public static String getErrorMessage(Context context, int httpStatusCode) {
        String message = "";
        if (httpStatusCode == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
            message = FirebaseRemoteConfigSingleton.getTag(connectionTimeoutMsgKey);
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.connection_timeout_errormessage);
            }
        } else if (httpStatusCode == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            message = FirebaseRemoteConfigSingleton.getTag(noNetworkMsgKey);
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.offline_error_message_text);
            }
        } else {
            message = FirebaseRemoteConfigSingleton.getTag(genericErrorMsgKey);
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.generic_error_message);
            }
        }
        return message;
    }

    /**
     * Hides the keyboard.
     *
     * @param activity - Activity
     */
    public static void hideKeyboard(final Activity activity) {

        // Acts only while the input method is accepting text. Every exception is swallowed,
        // including the one thrown when no view has focus, so the call never throws.
        try {
            final InputMethodManager imm =
                    (InputMethodManager) activity.getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }

            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the time of day for the given date.
     *
     * @param date the date to adjust
     */
    public static void clearTimeOfDay(final Calendar date) {

        // Changes the calendar in place, so a time of 14:35:20.500 becomes 00:00:00.000 on the
        // same day. Null is ignored.
        if (date == null) {
            return;
        }

        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Whitespace alone counts as blank, so "  " gives true.
     */
    public static boolean isBlank(final String str) {
        return str == null || str.trim().equals("");
    }

    public static void setHeaderText(AppCompatActivity activity, String text) {

        // The activity must have a support action bar; only whether its custom view exists is
        // checked.
        if (activity != null && activity.getSupportActionBar().getCustomView() != null) {
            ((TextView) activity.getSupportActionBar().getCustomView()
                    .findViewById(R.id.app_header_textview)).setText(text);
        }

    }

    public static void setSubHeaderText(AppCompatActivity activity, String text) {
        // Unlike setHeaderText, this also makes the subheader view visible.
        if (activity != null && activity.getSupportActionBar().getCustomView() != null) {
            ((TextView) activity.getSupportActionBar().getCustomView()
                    .findViewById(R.id.app_subheader_textview)).setText(text);
            activity.getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview).setVisibility(View.VISIBLE);

        }
    }

    public static void showAlertDialog(Context context, String title, String msg) {
        AlertDialog.Builder alerts = new AlertDialog.Builder(context);
        alerts.setTitle(title);
        alerts.setMessage(msg);
        // The empty listener still closes the dialog, because AlertDialog buttons dismiss it by
        // default.
        alerts.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Dialog dialog = alerts.create();
        dialog.show();
    }

    public static boolean isTablet(Context context) {
        // The answer comes from whichever is_tablet resource matches the device configuration.
        return (context.getResources().getBoolean(R.bool.is_tablet));
    }
}
