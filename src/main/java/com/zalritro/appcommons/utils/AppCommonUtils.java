/*
 * Collects static helpers used across app screens: date and price text formatting, network error
 * messages taken from remote config tags with string-resource fallbacks, snackbars, dialogs and
 * toolbar headers, accessibility setup, analytics dispatch, and scheduling of the session timer
 * worker. The shared in-memory state is screenLoadHashMap. setStartTime creates a timing record
 * per screen name, setEndTime stamps its end, and either getScreenLoadInfo method then reads
 * durations and clears the whole map, so durations are only meaningful when calls come in that
 * order. appUpdateDialogLobWise keeps its state in shared preferences, combining the forced flag,
 * a remind-later limit from the response and an interval counter refreshed from remote config into
 * one decision on whether to show the update dialog. Several view helpers cast the passed Context
 * to an Activity and touch views, so they need an Activity context on the main thread.
 */
package com.zalritro.appcommons.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.logging.DebugLog;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.ApproverName;
import com.zalritro.appcommons.domains.PromoCodeResponseContainer;
import com.zalritro.appcommons.fragments.AppUpdateDialogFragment;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.services.SessionTimerService;
import com.zalritro.appcommons.views.ToggleButton;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.R;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AppCommonUtils is used to write common re-usable utility methods here
 */

public class AppCommonUtils {

    /**
     * Map keys under which buildUserTypeParams stores the resolved user type and booking mode.
     */
    public static final String KEY_BOOKING_MODE = "bookingMode";
    public static final String KEY_USER_MODE = "userMode";
    public static final String KEY_USER_TYPE = "userType";

    // promocode constants
    public static final String TEXT_CASH = "CASH";
    /**
     * Promo type value that isPromoCodeApplied treats as meaning no promo code is applied; the
     * comparison ignores case.
     */
    public static final String TEXT_PROMOTIONAL_EASH_REDEEM = "eCash Redeemed";
    public static final int PROMOTIONAL_ECASH_REDDEM = 1;

    /**
     * Timing records keyed by screen name. setStartTime inserts or replaces a record, setEndTime
     * stamps the end on an existing one, and both getScreenLoadInfo methods read from it and then
     * clear every entry. A concurrent map lets these static calls arrive from different threads
     * without corrupting the map.
     */
    private static Map<String, AdobeScreenLoadInfo> screenLoadHashMap = new ConcurrentHashMap<>();

    public static int userMessageCount = 0;

    protected static boolean isShowLogs = false;

    private static long startTime;
    private static long endTime;
    /**
     * Input-data key under which startSessionTimerService hands the timeout to the worker.
     */
    private static final String TIMEOUT = "timeout";

    /**
     * Remote config tag names read by getNetworkErrorMessage; each one has a local fallback used
     * when the tag comes back null or empty.
     */
    private static final String TAG_GENERIC_ERROR_MSG = "generic_error_msg";
    private static final String TAG_KEY_NO_NETWORK_ERROR_MSG = "no_network_error_msg";

    private static final String TAG_KEY_CONNECTION_TIMEOUT_ERROR_MSG = "connection_timeout_error_msg";
    private static final String TAG_KEY_NO_FLIGHT_FOUND_ERROR_MSG = "no_flight_found_error_msg";

    public static final String SCREEN_MESSGAING = "screen_messaging";

    /**
     * Threshold compared with the stored soft-update interval count. It is overwritten from remote
     * config on every soft-update pass and reset to 3 when that value does not parse. Being
     * static, the last value persists for the life of the process.
     */
    private static int SOFT_AAP_UPDATE_INTERVAL_COUNTER = 3;

    /**
     * Copies the billing entity of the profile into a new GSTDetails, or returns null when the
     * profile or its billing entity is null. The billing entity's contact and the SME user profile
     * are read without checks, so callers must pass a profile where both are set. The state code
     * fills both the state code and the state TIN fields, while client id and nav id come from the
     * SME user profile rather than the billing entity.
     */
    public static GSTDetails ConvertSmeGSTtoGstDetailsDTO(UserProfileViewModel userProfileViewModel) {
        if (userProfileViewModel != null && userProfileViewModel.getBillingEntity() != null) {
            GSTDetails gstDetails = new GSTDetails();
            gstDetails.setGstCity(userProfileViewModel.getBillingEntity().getCityName());
            gstDetails.setGstNumber(userProfileViewModel.getBillingEntity().getGstNumber());
            gstDetails.setGstCompanyAddress(userProfileViewModel.getBillingEntity().getAddressLine1());
            gstDetails.setGstCompanyName(userProfileViewModel.getBillingEntity().getName());
            gstDetails.setGstEmailId(userProfileViewModel.getBillingEntity().getEmail());
            gstDetails.setGstMobileIsd(userProfileViewModel.getBillingEntity().getContact().getCode());
            gstDetails.setGstMobileNo(userProfileViewModel.getBillingEntity().getContact().getNumber());
            gstDetails.setGstPinCode(userProfileViewModel.getBillingEntity().getPostalCode());
            gstDetails.setGstState(userProfileViewModel.getBillingEntity().getStateName());
            gstDetails.setGstStateCode(userProfileViewModel.getBillingEntity().getStateCode());
            gstDetails.setGstStateTIN(userProfileViewModel.getBillingEntity().getStateCode());
            gstDetails.setClientId(userProfileViewModel.getSmeUserProfile().getClientId());
            gstDetails.setNavId(userProfileViewModel.getSmeUserProfile().getNavisionId());
            gstDetails.setCountryCode(userProfileViewModel.getBillingEntity().getCountryCode());
            return gstDetails;
        }
        return null;
    }

    /**
     * Convert long variable representing ISO DateTime format.
     * @param longVaule
     * @return
     */
    public static String ISOToDateString(long longVaule) {
        // Formats epoch milliseconds in the device's default time zone, and ZZZZZ appends that
        // zone's offset. A new formatter is built per call, which avoids sharing a
        // SimpleDateFormat between threads, since that class is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        return simpleDateFormat.format(new Date(longVaule));
    }

    /**
     * Same pattern as the long overload, applied to a Date.
     */
    public static String ISOToDateString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(date);
    }

    /**
     * This function will cater the requirement of both hard and soft update.
     * @param appUpdateResponse
     * @param supportFragmentManager
     */
    public static void appUpdateDialogLobWise(Context context, AppUpdateResponse appUpdateResponse, FragmentManager supportFragmentManager) {

        // Any exception, such as a null response or a failing preference read, is logged and ends
        // the method without showing a dialog.
        try {
            // Only the text "true", in any case, means a forced update; null or any other value
            // takes the soft-update path.
            boolean isForceUpdate = "true".equalsIgnoreCase(appUpdateResponse.getIsForceUpdate());

            // When the installed version is newer than the version stored at the last dialog, the
            // remind-later count is reset so the soft-update limit starts over. For example,
            // stored 40 and current 41 resets the count and stores 41; stored 41 and current 41
            // changes nothing.
            int currentAppVersion = CommonUtils.getAppVersion(context);
            int lastUpdatedAppVersion = SharedPreferenceUtils.getAppVersionAppUpdateDialog(context);
            if (lastUpdatedAppVersion < currentAppVersion) {
                SharedPreferenceUtils.resetRemindMeLaterCount(context);
                SharedPreferenceUtils.setAppVersionForAppUpdateDialog(context, CommonUtils.getAppVersion(context));
            }

            if (isForceUpdate) {//In case of Hard Update, the update dialog is displayed every time.

                // A forced update resets the remind-later count and records the version before
                // showing, so it leaves no remind-later state that would later block soft updates.
                SharedPreferenceUtils.resetRemindMeLaterCount(context);
                SharedPreferenceUtils.setAppVersionForAppUpdateDialog(context, currentAppVersion);
                DialogFragment dialogFragment = AppUpdateDialogFragment.newInstance();
                dialogFragment.show(supportFragmentManager, "appUpdateDialog");

            } else if (SharedPreferenceUtils.getRemindMeLaterCount(context) <= appUpdateResponse.getRemindLaterCount()) {//Soft Update Logic

                //The interval between soft update dialogs comes from remote config, 3 by default.

                try {
                    // Integer.parseInt throws NumberFormatException for both null and non-numeric
                    // text, so a missing or malformed tag falls back to 3 in the catch below.
                    SOFT_AAP_UPDATE_INTERVAL_COUNTER = Integer.parseInt(FirebaseRemoteConfigSingleton.getTag("soft_app_update_interval_counter"));
                } catch (NumberFormatException e) {
                    SOFT_AAP_UPDATE_INTERVAL_COUNTER = 3;
                    DebugLog.error(e.getMessage());
                }

                // The soft path only runs while the stored remind-later count is at or below the
                // limit in the response. It then has three outcomes. When the interval count is
                // above the threshold, the dialog shows and setRemindMeLaterCount is called. When
                // both counts are zero, the dialog shows and setSoftUpdateIntervalCount is called.
                // Otherwise only setSoftUpdateIntervalCount is called and no dialog appears.
                if(SharedPreferenceUtils.getSoftUpdateIntervalCount(context) > SOFT_AAP_UPDATE_INTERVAL_COUNTER) {

                    SharedPreferenceUtils.setRemindMeLaterCount(context);
                    SharedPreferenceUtils.setAppVersionForAppUpdateDialog(context, currentAppVersion);
                    DialogFragment dialogFragment = AppUpdateDialogFragment.newInstance();
                    dialogFragment.show(supportFragmentManager, "appUpdateDialog");
                }else if ((SharedPreferenceUtils.getSoftUpdateIntervalCount(context) == 0) && (SharedPreferenceUtils.getRemindMeLaterCount(context) == 0)){
                    DialogFragment dialogFragment = AppUpdateDialogFragment.newInstance();
                    dialogFragment.show(supportFragmentManager, "appUpdateDialog");
                    SharedPreferenceUtils.setSoftUpdateIntervalCount(context);
                } else {

                    SharedPreferenceUtils.setSoftUpdateIntervalCount(context);
                }
            }
        }catch (Exception ex){
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Turns the stored login user type into the user-type and booking-mode params. Guests,
     * registered non-SME users and any unknown type get an empty booking mode, and unknown types
     * are reported as GUEST. An SME user with the flag set is reported under the same label as the
     * registered non-SME case, and no booking mode key is added for that user.
     */
    public static Map<String, String> buildUserTypeParams(Context context, boolean isFromYatra) {
        Map<String, String> params = new HashMap<>();
        String userType =  SharedPreferenceForLogin.getUserType(context);
        // A switch on a String needs a non-null value, so getUserType must not return null here; a
        // null would throw before the default case is reached.
        switch (userType) {
            case "GUEST":
                params.put(KEY_USER_TYPE, "GUEST");
                params.put(KEY_BOOKING_MODE,"");
                break;
            case "YATRA":
                params.put(KEY_USER_TYPE, "YATRA");
                params.put(KEY_BOOKING_MODE,"");
                break;
            case "SME":
                if(isFromYatra){
                    params.put(KEY_USER_TYPE, "YATRA");
                }else{
                    params.put(KEY_USER_TYPE, "SME");
                    // For SME users without the flag, booking mode follows the official/personal
                    // state held in SMEController, the same state written by the toggle listener
                    // in intiateClickToggleBusinessPersonal.
                    if(SMEController.getInstance().isSmeOfficial())
                    params.put(KEY_BOOKING_MODE,"OFFICIAL");
                    else
                    params.put(KEY_BOOKING_MODE,"PERSONAL");
                }
                break;
            default:
                params.put(KEY_USER_TYPE, "GUEST");
                params.put(KEY_BOOKING_MODE,"");
                break;
        }
        return params;
    }

    /**
     * this function will capitalise first letter of all the words of each string in strings arguments
     * @param strings
     * @return
     */
    public static String capitalizeFirstLetterOfWords(String... strings){

        // Every word of every non-blank argument is passed through capitaliseFirstLetter and
        // appended with one trailing space; null and blank arguments are skipped. For example, ("a
        // b", null, "c") appends the formatted a, b and c, each followed by a space, and the final
        // space is removed at the end.
        StringBuilder capitalizedDestination = new StringBuilder();

        for (String string : strings){

            if(!isNullOrEmpty(string)){

                String[] splitStrings = string.split(" ");
                for (String splitString : splitStrings) {

                    capitalizedDestination.append(TextFormatter.capitaliseFirstLetter(splitString)).append(" ");
                }
            }
        }
        // When nothing was appended (no arguments, or all of them null or blank), this returns an
        // empty string. Without this check, substring(0, -1) would throw.
        if (capitalizedDestination.length() == 0) {
            return "";
        }
        return capitalizedDestination.substring(0, capitalizedDestination.length()-1);
    }


    /**
     * Stops the animations that showShimmer started; like showShimmer, it only touches direct
     * children of the layout.
     */
    public static void clearShimmer(LinearLayout shimmerThumbnail) {
        if (shimmerThumbnail == null) { return; }

        int count = shimmerThumbnail.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = shimmerThumbnail.getChildAt(i);
            v.clearAnimation();
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat.getColor; 0 means no color and
     * leaves the dialog unchanged. A throwaway ProgressBar supplies the default indeterminate
     * drawable. mutate() gives that drawable its own state, so the color filter does not spread to
     * other drawables sharing the same constant state.
     */
    public static void colorProgressBarInProgressDialog(Context context, ProgressDialog progressDialog, int color) {
        if (context != null && progressDialog != null) {
            Drawable drawable;
            if (color != 0) {
            try {
                    ProgressBar progressBar = new ProgressBar(context);
                    drawable = progressBar.getIndeterminateDrawable().mutate();
                    drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
                    progressDialog.setIndeterminateDrawable(drawable);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Null input returns null. Otherwise the date is formatted to minute precision with an RFC 822
     * offset, so 09:30 in a +05:30 zone ends in T09:30+0530. convertFromFilterFormatToDate parses
     * the same pattern back, without seconds.
     */
    public static String convertDateToFilterFormat(Date date){

        if(date==null){
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        return simpleDateFormat.format(date);
    }


    /**
     * Returning the Date object from String having format yyyy-mm-ddTHH:mmZ
     * @param dateString
     * @return
     */

    public static Date convertFromFilterFormatToDate(String dateString){

        // Stays null when parsing fails for any reason, including null or text that doesn't match
        // the pattern; the failure is logged and null is returned.
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");

        try{
            date = format.parse(dateString);
        }catch(Exception ex){

            DebugLog.error(ex.getMessage());
        }
        return date;

    }
    /**
     * Copying the data to clipboard for later prompt paste.
     *
     * @param context
     * @param text
     */

    public static void copyDataToClipBoard(Context context, String text) {

        // The clip label is a fixed placeholder and the text replaces whatever was on the primary
        // clip.
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
    }


    /**
     * Function to display the snackbar toast
     *
     * @param context
     * @param msg
     * @param isSuccess
     */

    @SuppressLint("ResourceType")
    public static void displayErrorMessage(final Context context, final String msg, final boolean isSuccess) {

        // The context must be an Activity: the cast throws ClassCastException for any other
        // Context, and the null check only catches a null context. The activity layout must
        // contain a view with id main_content, which the snackbar is anchored to.
        Activity activity = (Activity) context;

        if (activity == null) {
            return;
        }

        final View parentLayout = activity.findViewById(R.id.main_content);

        // The keyboard is hidden only when some view has focus, using the window token of
        // main_content.
        if (((Activity) context).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(parentLayout.getWindowToken(), 0);
        }

        final Snackbar snackbar = Snackbar.make(parentLayout, msg, Snackbar.LENGTH_LONG);
        // setDuration(5000) replaces LENGTH_LONG with five seconds.
        snackbar.setDuration(5000);

        // The Ok action only dismisses the bar; it is also the action whose text color the failure
        // case changes below.
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });

        snackbar.show();

        // Styling is applied after show() on the same snackbar view object, so the changes reach
        // the bar already on screen.
        View sbView = snackbar.getView();

        sbView.setBackgroundColor(Color.parseColor("#595959"));

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);

        int success = android.graphics.Color.parseColor("#FFFFFF");

        textView.setTextColor(success);

        // Allows up to five lines of message text.
        textView.setMaxLines(5);

        // isSuccess only decides the action text color: a failure gets its own color, a success
        // keeps the theme default.
        if (!isSuccess) {
            snackbar.setActionTextColor(Color.parseColor("#d32f2f"));
        }
    }

    /**
     * Formats epoch milliseconds as short month name, two-digit day and four-digit year, using the
     * device's default zone and locale.
     */
    public static String epochToDateString(long epochTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(new Date(epochTime));
    }

    /**
     * @param inputs
     * @return
     */
    public static Float findMax(SparseArrayCompat<Float> inputs) {
        // Null or empty input gives 0. Because the running maximum starts at 0, the result is
        // never below 0: {-2, 3.5, 1} returns 3.5, while {-2, -1} returns 0.
        int max = inputs == null ? 0 : inputs.size();
        float result = 0;
        for(int i = 0; i < max; i++) {
            if (result < inputs.valueAt(i)) {
                result = inputs.valueAt(i);
            }
        }

        return result;
    }

    /**
     * This function formats Check In or Check Out date to read by device TTS
     *
     * @param date date
     * @return Formatted Check In Check out date
     */
    public static String formatCheckInOrCheckOutDateContentDescription(Date date) {
        // Pattern gives full weekday, day, full month name and year, separated by commas, in the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd, MMMM, yyyy");

        return sdf.format(date);
    }

    /**
     * This function formats Departure date to read by device TTS
     *
     * @param date date
     * @return Formatted Departure Date
     */
    public static String formatDepartDateContentDescription(Date date) {
        // Here the day and month come before the weekday, unlike the check-in pattern, and a
        // period is appended.
        SimpleDateFormat sdf = new SimpleDateFormat("dd, MMMM EEEE, yyyy");

        // formatted date's last digit should be "."
        return sdf.format(date) + ".";
    }

    public static String formatPriceRange(String priceRange) {
        // Removes everything except digits and whitespace, then takes the first two digit runs as
        // a and b; a missing number stays -1. The phrase checks below run on the original text in
        // order, so text containing "Less than" wins over "to". For example, "₹1,000 to ₹2,000"
        // cleans to "1000  2000", giving a=1000 and b=2000, and the result is "1000 to 2000
        // rupee".
        String cleanedString = priceRange.replaceAll("[^0-9\\s]", "").trim();
        String[] numbers = cleanedString.split("\\s+");

        int a = -1, b = -1;

        // Extract valid numbers
        for (String numStr : numbers) {
            // Splitting an empty cleaned string yields a single empty token, which fails this
            // match, so input without digits leaves both values at -1.
            if (numStr.matches("\\d+")) {
                if (a == -1) {
                    a = Integer.parseInt(numStr);
                } else if (b == -1) {
                    b = Integer.parseInt(numStr);
                }
            }
        }

        // Format output based on condition
        if (priceRange.contains("Less than")) {
            return "Less than " + a + " rupee";
        } else if (priceRange.contains("Greater than")) {
            return "Greater than " + a + " rupee";
        } else if (priceRange.contains("to")) {
            return a + " to " + b + " rupee";
        }

        // Text with none of the three phrases comes back unchanged.
        return priceRange; // In case input format doesn't match any case
    }
    /**
     * This function to find out the status of complete address of the user and then returns the address in the
     * form of "Address" object containing complete address details
     *
     * @param context  cotext to utils
     * @param location user currnet location
     * @return Address
     */
    public static Address getCurrentAddress(Context context, Location location) {

        // Asks the platform Geocoder for at most one address at the location's coordinates. A null
        // context, an empty or null result, or an IOException (which Geocoder raises when the
        // lookup service is unavailable) all return null. location itself must not be null.
        if (context != null) {
            List<Address> addresses;
            try {

                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                if (addresses != null && addresses.size() > 0) {

                    // Only single address is returned to access that the address in "get(0)"
                    return addresses.get(0);
                }
            } catch (IOException e) {
                DebugLog.error(e.getMessage());
            }
        }

        return null;
    }

    // Returns the string representation of the weekdays corresponding
    // to the int in the calendar
    public static String getDayOfWeek(Calendar calendar) {
        // Returns a three-letter English abbreviation whatever the locale. DAY_OF_WEEK only yields
        // SUNDAY through SATURDAY, so a normal Calendar never reaches the default branch.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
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
                throw new IllegalArgumentException("unknown day_of_week argument " + calendar.get(Calendar.DAY_OF_WEEK));
        }
    }

    /**
     * This function gets the Width and Height of the Device.
     *
     * @param context Application context
     * @return Array containing Width and Height
     */
    public static short[] getDeviceHeightAndWidth(Context context) {

        // Index 0 holds the width and index 1 the height, in pixels, each cast to short. A
        // non-null context must be an Activity, otherwise the cast throws. A null context yields
        // 720 and 1280.
        short[] heightWidth = new short[2];
        if (context != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((android.app.Activity) context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);

            heightWidth[0] = (short) metrics.widthPixels;
            heightWidth[1] = (short) metrics.heightPixels;
        } else {
            heightWidth[0] = 720;
            heightWidth[1] = 1280;
        }

        return heightWidth;
    }

    /**
     * Joins honorific, first, middle and last name with single spaces, using empty text for null
     * or blank parts, then trims only the ends. Inner gaps remain: honorific "Mr", first "A", no
     * middle and last "B" gives "Mr A  B" with two spaces. A null approver gives an empty string.
     */
    public static String getFormattedName(ApproverName approverName) {
        String name = "";
        if (approverName != null) {
            String honorific = "";
            String firstName = "";
            String middleName = "";
            String lastName = "";
            if (!CommonUtils.isNullOrEmpty(approverName.getHonorific())) {
                honorific = approverName.getHonorific();
            }
            if (!CommonUtils.isNullOrEmpty(approverName.getFirstName())) {
                firstName = approverName.getFirstName();
            }
            if (!CommonUtils.isNullOrEmpty(approverName.getMiddleName())) {
                middleName = approverName.getMiddleName();
            }
            if (!CommonUtils.isNullOrEmpty(approverName.getLastName())) {
                lastName = approverName.getLastName();
            }
            name = honorific + " " + firstName + " " + middleName + " " + lastName;
        }
        return name.trim();
    }

    /**
     * This method will convert the response code to appropriate error message to be shown to Customer.
     * @param responseCode
     * @return
     */
    public static String getNetworkErrorMessage(Context context, int responseCode) {

        // Each known response code first reads its remote config tag. It falls back to a string
        // resource, or a fixed sentence for the no-flights code, when the tag is null or empty.
        // Every other code uses the generic message. TextUtils.isEmpty treats null and "" as
        // empty, so a whitespace-only tag is still returned as is.
        String errorMsg;

        if(responseCode == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {

            errorMsg = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_CONNECTION_TIMEOUT_ERROR_MSG);

            if(TextUtils.isEmpty(errorMsg)) {

                errorMsg = context.getString(R.string.connection_timeout_errormessage);
            }
        }

        else if(responseCode == ResponseCodes.NO_FLIGHT_FOUND.getResponseValue()) {

            errorMsg = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_NO_FLIGHT_FOUND_ERROR_MSG);

            if(TextUtils.isEmpty(errorMsg)) {

                errorMsg = "No flights found.Please modify your search criteria and try again.";
            }
        }
        else if(responseCode == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {

            errorMsg = FirebaseRemoteConfigSingleton.getTag(TAG_KEY_NO_NETWORK_ERROR_MSG);

            if(TextUtils.isEmpty(errorMsg)) {

                errorMsg = context.getString(R.string.offline_error_message_text);
            }
        }

        else {

            errorMsg = FirebaseRemoteConfigSingleton.getTag(TAG_GENERIC_ERROR_MSG);

            if(TextUtils.isEmpty(errorMsg)) {

                errorMsg = context.getString(R.string.generic_error_message);
            }
        }
        return errorMsg;
    }


    /**
     * Takes the text after the first '?' up to any next '?', splits it on '&', then splits each
     * pair on '=' and URL-decodes key and value as UTF-8. A key without '=' gets an empty value,
     * and repeated keys collect their values in order. For example, "x?a=1&a=2&b" gives {a=[1, 2],
     * b=[""]}. A URL without a query, or ending in a bare '?', gives an empty map.
     */
    public static Map<String, List<String>> getQueryParams(String url) {
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    String[] pair = param.split("=");
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }

                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }
            return params;
        } catch (UnsupportedEncodingException ex) {
            // The platform always supports UTF-8, so this branch is not expected; the checked
            // exception is rethrown as an unchecked error.
            throw new AssertionError(ex);
        }
    }



    /**
     * Returns end minus start, in milliseconds, for the named screen as a string, then clears the
     * whole map, records of other screens included. An unknown screen name or any exception
     * returns "0".
     */
    public static String getScreenLoadInfoForCurrentScreen(String screenName) {
        try {
            if(screenLoadHashMap.containsKey(screenName)) {
                AdobeScreenLoadInfo adobeScreenLoadInfo = screenLoadHashMap.get(screenName);
                long timeTaken = adobeScreenLoadInfo.getEndtime() - adobeScreenLoadInfo.getStartTime();
                screenLoadHashMap.clear();

                return String.valueOf(timeTaken);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return "0";
    }

    /**
     * Adds up end minus start over every stored record and reports the total with the name of an
     * entry whose screen type is "activity", ignoring case. If several entries match, the last one
     * iterated wins, and the map does not define an iteration order. For example, an activity
     * timed 0..300 and a fragment timed 100..250 give 450 ms under the activity's name. The map is
     * then cleared.
     */
    public static AdobeScreenLoadInfo getScreenLoadInfoForPrevScreen() {
        AdobeScreenLoadInfo adobeScreenLoadInfo = new AdobeScreenLoadInfo();
        try {

            long viewLoadTime = 0;
            String activityScreenName = "";

            Iterator it = screenLoadHashMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                AdobeScreenLoadInfo adobeInfo = (AdobeScreenLoadInfo) pair.getValue();

                long endTime = adobeInfo.getEndtime() - adobeInfo.getStartTime();
                viewLoadTime  = viewLoadTime + endTime;
                if(((AdobeScreenLoadInfo) pair.getValue()).getScreenType().equalsIgnoreCase("activity")) {

                    activityScreenName = ((AdobeScreenLoadInfo) pair.getValue()).getScreenname();
                }
            }
            screenLoadHashMap.clear();

            adobeScreenLoadInfo.setScreenloadtime(viewLoadTime);
            adobeScreenLoadInfo.setScreenname(activityScreenName);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return adobeScreenLoadInfo;
    }

    /**
     * Non-SME users get the base tenant path. SME users get the same path with its last segment
     * swapped for the official or personal variant, according to SMEController.
     */
    public static String getSmeCommonAndroidTenant(Context context) {
        String tenantCommonAndroid = "common/mcommonandroid/";
        if (SharedPreferenceForLogin.isSmeUser(context)) {
            boolean isSmeOfficial = SMEController.getInstance().isSmeOfficial();
            if (isSmeOfficial) {
                tenantCommonAndroid = "common/mcommonandroid/".replace("mcommonandroid/", "smeocommonandroid/");
            } else {
                tenantCommonAndroid = "common/mcommonandroid/".replace("mcommonandroid/", "smepcommonandroid/");
            }
        }

        return tenantCommonAndroid;
    }

    /**
     * Hides the soft keyboard
     */
    public static void hideSoftKeyBoard(Activity activity) {
        // Any failure is caught and ignored, including a null current focus when the input method
        // is accepting text.
        try {

            Context appContext = activity.getApplicationContext();
            activity.getApplicationContext();
            InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm == null) {
                return;
            } else if (imm.isAcceptingText()) { // verify if the soft keyboard is open
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Clears the transaction-flow and deeplink flags on SMEController and shows the separator only
     * for a logged-in SME user. It then aligns the toggle with the stored official state and
     * attaches a listener that writes the toggle back into SMEController.
     */
    public static void intiateClickToggleBusinessPersonal(final ToggleButton toggleBtn, final View separatorLine, final ISMEToggleListener smeListener, Context context) {
        SMEController.getInstance().setLoginFromTransactionFlow(false);
        SMEController.getInstance().setFromDeeplinkFlow(false);
        if (!SharedPreferenceForLogin.isCurrentUserGuest(context) && SharedPreferenceForLogin.isSmeUser(context)) {
            separatorLine.setVisibility(View.VISIBLE);
        } else {
            separatorLine.setVisibility(View.GONE);
        }
        // setToggleOn is only called when the toggle's state differs from the official flag, and
        // this alignment is done before the new listener is attached.
        if(SMEController.getInstance().isSmeOfficial()){
            if(!toggleBtn.isOn())
                toggleBtn.setToggleOn(true);
        }else{
            if(toggleBtn.isOn())
                toggleBtn.setToggleOn(false);
        }

        toggleBtn.setToggleListener(new ToggleButton.OnToggleListener() {
            @Override
            public void onToggle(View view, Boolean isChecked) {
                // The official flag is written before the listener is notified, so the listener
                // already sees the new state through SMEController.
                if (isChecked) {
                    SMEController.getInstance().setSmeOfficial(true);
                } else {
                    SMEController.getInstance().setSmeOfficial(false);
                }
                smeListener.sendToggleEvent(isChecked);
            }
        });
    }

    /**
     * Returns false when no promo container is stored. Any failure while reading it, such as a
     * missing inner response, is printed and also leaves false.
     */
    public static boolean isDisableDiscountDisplay(Context mContext){
        boolean isDisableDiscountDisplay = false;
        try {
            final PromoCodeResponseContainer promoCodeResponseContainer = SharedPreferenceUtils.getPromoCodeResponseContainer(mContext);

            if (promoCodeResponseContainer != null) {
                isDisableDiscountDisplay = promoCodeResponseContainer.getPromoCodeResponse().isDisableDiscountDisplay();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isDisableDiscountDisplay;
    }

    /**
     * Whitespace-only strings count as empty here, unlike TextUtils.isEmpty used elsewhere in this
     * class.
     */
    public static boolean isNullOrEmpty(String data) {
        if (data == null) {
            return true;
        }

        return data.trim().equals("") ? true : false;
    }

    /**
     * The list and array overloads only check for null and for size zero; null elements are not
     * inspected.
     */
    public static boolean isNullOrEmpty(List subObjectCollection){
        return subObjectCollection == null || subObjectCollection.isEmpty();
    }

    public static boolean isNullOrEmpty(Object[] subObjectCollection){
        return subObjectCollection == null || subObjectCollection.length == 0;
    }

    /**
     * A stored promo type counts as applied unless it is null, blank or the eCash-redeemed value.
     */
    public static boolean isPromoCodeApplied(Context context) {
        String promoType = SharedPreferenceUtils.getPromoType(context);
        return !(CommonUtils.isNullOrEmpty(promoType) || promoType.equalsIgnoreCase(TEXT_PROMOTIONAL_EASH_REDEEM));
    }

    /**
     * Reads the whole raw resource as UTF-8 text in chunks of 1024 characters. A read error is
     * logged and whatever was read so far is returned, which may be an empty string. An invalid
     * resource id throws from openRawResource before the try block. The stream is closed in
     * finally, which also frees the resource behind the reader wrapping it.
     */
    public static String loadStringFromRawFolder(Context context, int rawFile) {
        //Create a InputStream to read the file into
        InputStream iS;

        //get the file as a stream
        iS = context.getResources().openRawResource(rawFile);

        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(iS, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            DebugLog.error(e.getMessage());
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
        } finally {
            try {
                iS.close();
            } catch (IOException e) {
                DebugLog.error(e.getMessage());
            }
        }
        return writer.toString();
    }

    /**
     * Parses the raw resource text as JSON into type using Gson; an empty text, as returned after
     * a failed read, makes fromJson return null.
     */
    public static <T> T getMockJSON(Context context, int file, Class<T> type){

        return new Gson().fromJson(loadStringFromRawFolder(context, file), type);
    }

    /**
     * Always returns true, so callers such as the view-based displayErrorMessage always take their
     * guarded branch.
     */
    public static boolean isBuildVersionGreaterHoneyComb() {
        return true;
    }

    /**
     * The answer comes from the is_tablet boolean resource chosen for the current configuration.
     */
    public static boolean isTablet(final Context context) {
        final boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        return isTablet;
    }

    /**
     * Stamps the current time only on a screen already registered through setStartTime; unknown
     * names are ignored. The put stores back the same object taken from the map.
     */
    public static void setEndTime(String screenName) {
        try {
            if(screenLoadHashMap.containsKey(screenName)) {
                AdobeScreenLoadInfo adobeScreenLoadInfo = screenLoadHashMap.get(screenName);
                long currentTimestamp = System.currentTimeMillis();

                adobeScreenLoadInfo.setEndtime(currentTimestamp);

                screenLoadHashMap.put(screenName, adobeScreenLoadInfo);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Zeroes the hour, minute, second and millisecond fields in place, keeping the calendar's date
     * and zone; null is ignored.
     */
    public static void setMidnight(Calendar calendar)
    {
        if (calendar == null)
        {
            return;
        }

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Replaces any earlier record for the same name, dropping its end time, so a screen started
     * again before being read is timed from the latest start.
     */
    public static void setStartTime(String screenName, String screenType) {
        try {
            AdobeScreenLoadInfo adobeScreenLoadInfo = new AdobeScreenLoadInfo();
            adobeScreenLoadInfo.setScreenname(screenName);
            long currentTimestamp = System.currentTimeMillis();

            adobeScreenLoadInfo.setStartTime(currentTimestamp);
            adobeScreenLoadInfo.setScreenType(screenType);

            screenLoadHashMap.put(screenName, adobeScreenLoadInfo);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * This function will set a gradient color on the text of the given TextView
     *
     * @param textView
     */
    public static void setTextColorGradient(TextView textView) {

        // The gradient runs horizontally across getWidth(), which is 0 until the view has been
        // laid out, so the span depends on when this is called. MIRROR repeats the two colors back
        // and forth beyond that span.
        Shader textShader = new LinearGradient(0, 0, textView.getWidth(), 0,
                new int[]{Color.parseColor("#B7333B"), Color.parseColor("#46234E")},
                null, Shader.TileMode.MIRROR);

        TextPaint paint = textView.getPaint();
        paint.setShader(textShader);

    }


    /**
     * Only acts when the support action bar has a custom view. getSupportActionBar() is
     * dereferenced in the check, so the activity must have one. setTextSize with a single argument
     * uses sp units. The accessibility-heading flag is only set on API 28 and higher, where
     * setAccessibilityHeading exists.
     */
    public static void setToolbarHeaderText(AppCompatActivity activity, String headerText) {
        if (activity != null && activity.getSupportActionBar().getCustomView() != null) {
            ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setText(headerText);
            ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setTextSize(16);
            ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview))
                    .setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setAccessibilityHeading(true);
        }
    }

    /**
     * Left-aligns the header text; like the other toolbar helpers, this needs a non-null support
     * action bar.
     */
    public static void setToolbarHeaderTextAlignment(AppCompatActivity activity) {
        if (activity != null && activity.getSupportActionBar().getCustomView() != null) {
            ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setGravity(Gravity.LEFT);
        }
    }

    /**
     * Centers the header text under the same conditions as the left-align helper.
     */
    public static void setToolbarHeaderTextCenterAlignment(AppCompatActivity activity) {
        if(activity != null && activity.getSupportActionBar().getCustomView() != null) {
            ((TextView)activity.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setGravity(Gravity.CENTER);
        }
    }

    /**
     * Only the content description changes: the visible text stays, and screen readers read the
     * header text followed by the word heading.
     */
    public static void setToolbarHeaderTextHeaderOnly(AppCompatActivity activity, String headerText) {
        if (activity != null && activity.getSupportActionBar().getCustomView() != null) {
            ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setContentDescription(headerText + "       heading");
        }
    }

    /**
     * Sets the subheader text and makes it visible; no method here hides it again.
     */
    public static void setToolbarSubHeaderText(AppCompatActivity activity, String subheaderText) {
        if (activity != null && activity.getSupportActionBar().getCustomView() != null) {
            ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview)).setText(subheaderText);
            ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * This function shows the error view with the given message and sets its selected state
     * @param context      Context of the view
     * @param msg          Message to be displayed
     * @param layout       View/Layout for which the error has to be displayed
     * @param isTextBoxSet Selected state of the error message view
     */
    public static void displayErrorMessage(final Context context, final String msg, final View layout, boolean isTextBoxSet) {

        // Slides the layout in only when it isn't already visible, so repeated errors update the
        // text without replaying the animation. The layout must contain error_msg_textview; any
        // failure is logged.
        if (layout != null && context != null) {

            try {
                if (layout.getVisibility() != View.VISIBLE) {

                    if (isBuildVersionGreaterHoneyComb()) {
                        // A hardware layer is set on the layout before the slide-down animation
                        // starts.
                        layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                    layout.setVisibility(View.VISIBLE);
                    layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_from_top));
                }

                ((TextView) layout.findViewById(R.id.error_msg_textview)).setText(msg);
                layout.findViewById(R.id.error_msg_textview).setSelected(isTextBoxSet);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }


    /**
     * Shows the message dialog with no dialog interaction - User will only see the message and should dismiss the dialog
     *
     * @param title                - Title of dialog
     * @param msg                  - Message of dialog
     * @param timeOut              - time out , after this the dialog dismisses automatically
     * @param context              - should be activity context
     */
    public static void showAlertMessage(final Context context, String title, String msg, int timeOut) {

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. The dialog cannot be cancelled by back or an outside
        // touch; it closes through Ok or through the delayed dismiss after timeOut milliseconds.
        final Handler handler = new Handler();

        final AlertDialog.Builder msgDialogBuilder = new AlertDialog.Builder(context);

        msgDialogBuilder.setTitle(title);

        msgDialogBuilder.setMessage(msg);

        msgDialogBuilder.setCancelable(false);

        // setting the OK button click listener for dialog
        msgDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    dialog.cancel();

                    if (handler != null) {

                        handler.removeCallbacks(null);

                    }

                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        final Dialog msgDialog = msgDialogBuilder.create();

        msgDialog.show();


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // isShowing is checked so a dialog already closed through Ok is not dismissed
                    // a second time.
                    if (msgDialog != null && msgDialog.isShowing()) {

                        msgDialog.dismiss();
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }, timeOut);
    }

    /**
     * Function to be used where validation on entered Field is to be displayed to user.
     * @param editText
     * @param errorMsg
     */

    public static void showEditTextErrorMsg(final TextInputLayout editText, final String errorMsg) {

        // Shows the error at once and adds a watcher that clears it when the trimmed text is
        // non-empty and restores it when the text is blank. The layout must wrap an EditText. Each
        // call adds another watcher, and earlier watchers keep their own message.
        editText.setErrorEnabled(true);
        editText.setError(errorMsg);
        editText.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The text is trimmed first, so whitespace-only input keeps the error.
                if (!TextUtils.isEmpty(editable.toString().trim()) && editable.toString().trim().length() > 0) {
                    editText.setError(null);
                    editText.setErrorEnabled(false);
                } else {
                    editText.setErrorEnabled(true);
                    editText.setError(errorMsg);

                }
            }
        });
    }

    /**
     * Common method to set the error message on edit text.
     * It should show error by default and during text change it should remove the error.
     *
     * @param editText (Input EditText)
     * @param errorMsg (Text for error message)
     */
    public static void showEditTextErrorMsgOnEditText(final EditText editText, final String errorMsg) {

        // Same behavior as the TextInputLayout version, applied to a bare EditText's own error
        // popup; each call adds one more watcher.
        editText.setError(errorMsg);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as blank because of the trim, so the error stays.
                if (!TextUtils.isEmpty(editable.toString().trim()) && editable.toString().trim().length() > 0) {
                    editText.setError(null);
                } else {
                    editText.setError(errorMsg);
                }
            }
        });
    }

    /**
     * The context must be able to host a dialog, normally an Activity. The OK button's empty
     * listener relies on AlertDialog closing the dialog after a button click.
     */
    public static void showPushNotificationsMessageDialogonActivity(final Context context, final String title, final String msg) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(msg);

        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * This function start the shimmer effect for shimmer thumbnail
     * Steps to be followed:-
     * In layout in which you want to display shimmer effect wrap the data layout into linear layout.
     * use shimmer_thumbnail layout before that linear layout.
     *
     * @param shimmerThumbnail linear layout wrapped around data layout
     */
    public static void showShimmer(LinearLayout shimmerThumbnail) {

        // Each direct child pulses from full to 40 percent alpha over one second, reversing
        // forever after a 100 ms start offset, until clearShimmer stops it.
        if (shimmerThumbnail == null) { return; }

        int count = shimmerThumbnail.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = shimmerThumbnail.getChildAt(i);
            AlphaAnimation anim = new AlphaAnimation(1.0f,0.4f);
            anim.setDuration(1000);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setStartOffset(100);
            v.startAnimation(anim);
        }
    }

    public static void showAlertMessageIfAny(Context context) {
    }

    /**
     * Enqueues one SessionTimerService run with the timeout under the TIMEOUT input key.
     * WorkRequest.Builder tags every request with the worker's class name, which is the tag
     * stopSessionTimerService cancels by.
     */
    public static void startSessionTimerService (final int timeOut){
        DebugLog.debugTagged("AppCommonUtils", String.valueOf(timeOut));
        Data data = new Data.Builder().putInt(TIMEOUT, timeOut).build();

        OneTimeWorkRequest sessionTimeOutWorker = new OneTimeWorkRequest
                .Builder(SessionTimerService.class)
                .setInputData(data)
                .build();

        WorkManager.getInstance().enqueue(sessionTimeOutWorker);



    }

    /**
     * Sends the shortcut label as a user property, together with fixed product, screen and method
     * values; failures are logged.
     */
    public static void trackAppShortcutClicked(String shortcutIntent) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.clear();
            map.put("prodcut_name", "Common");
            map.put("activity_name", "HomeActivity");
            map.put("method_name", "App Shortcut clicked");
            map.put("App Quick Shortcut Label", shortcutIntent);
            AnalyticsDispatcher.dispatchUserProperties(map);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }
    public static void stopCurrentWorker() {

            WorkManager.getInstance();
    }

    public static void stopSessionTimerService (){
        WorkManager.getInstance().cancelAllWorkByTag(SessionTimerService.class.getName());
    }

    /**
     * Common omniture tracking function for GST screens.
     * @param screenName
     * @param lobName
     * @param siteSection
     * @param siteSubSectionLevel1
     * @param siteSubSectionLevel2
     * @param siteSubSectionLevel3
     * @param context
     */
    public static void trackStateOmnitureForGST(String screenName, String lobName, String
            siteSection, String siteSubSectionLevel1, String siteSubSectionLevel2, String
                                                        siteSubSectionLevel3, Context context) {

        try{

            // Builds a page-state record with fixed platform, page type and screen-load fields and
            // passes it to the analytics helper. Login status is guest only when the current
            // user's id equals "guest", ignoring case. A null current user or id throws, the error
            // is logged and nothing is sent.
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName(screenName);
            omniturePOJO.setLob(lobName);
            omniturePOJO.setLoginStatus((!SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")) ? "logged-in" : "guest");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection(siteSection);
            omniturePOJO.setSiteSubsectionLevel1(siteSubSectionLevel1);
            omniturePOJO.setSiteSubsectionLevel2(siteSubSectionLevel2);
            omniturePOJO.setSiteSubsectionLevel3(siteSubSectionLevel3);
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, context);
        }catch(Exception e){

            DebugLog.error(e.getMessage());
        }

    }





    /**
     * Checks all given permissions have been granted.
     *
     * @param grantResults results
     * @return returns true if all permissions have been granted.
     */
    public static boolean verifyPermissionsGranted(int[] grantResults) {
        // An empty result array counts as not granted; the platform delivers one when a permission
        // request is interrupted. The loop stops at the first entry that is not
        // PERMISSION_GRANTED.
        if (grantResults.length < 1) {
            return false;
        }
        boolean result = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result = false;
                break;
            }
        }
        return result;
    }


    /**
     * Instance method, unlike the rest of the class. It moves accessibility focus to the view,
     * then sends a selected event, and returns the same view.
     */
    public View accessibilityFocus(View view) {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        return view;
    }

    /**
     * Posts to the main looper, so it can be called from any thread; the focused event is sent 200
     * ms later, and the view is referenced until then.
     */
    public static void sendAccessibilityEventWithDelay(final View view) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 200);
    }

    /**
     * Sets an accessibility delegate on the view that labels its click action with contentDescription.
     *
     * @param view               view to set the delegate on
     * @param contentDescription label for the click action
     */
    public static void setupAccessibility(final View view, final String contentDescription) {
        // Replaces any delegate already on the view. The default click action is removed and added
        // back under the same ACTION_CLICK id with contentDescription as its label, and the node
        // is reported as not clickable.
        ViewCompat.setAccessibilityDelegate(view, new androidx.core.view.AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.removeAction(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                info.setClickable(false);
                info.addAction(new androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, contentDescription));
            }
        });
    }

    /**
     * On every back stack change, only the last fragment with a view stays important for accessibility;
     * the views of the other fragments are hidden from accessibility with their descendants.
     *
     * @param fragmentManager fragment manager to listen on
     */
    public static void setupForAccessibility(final FragmentManager fragmentManager) {
        // The top fragment is the last one in getFragments() that has a view, so the list order
        // decides. When no fragment has a view, topFragment stays null and every view check fails,
        // so nothing changes. Only back stack changes trigger this, so fragments added without the
        // back stack are handled at the next change.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment topFragment = null;
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (fragment.getView() != null) {
                        topFragment = fragment;
                    }
                }
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (fragment == topFragment) {
                        if (fragment.getView() != null) {
                            fragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        }
                        continue;
                    }
                    if (fragment.getView() != null) {
                        fragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                }
            }
        });
    }


    /**The method will return color from color resource id passed
     * @return color
     */
    public static final int getColor(Context context, int id) {
        // Wraps ContextCompat.getColor; id must be a color resource id, otherwise
        // Resources.NotFoundException is thrown.
        return ContextCompat.getColor(context, id);
    }

}
