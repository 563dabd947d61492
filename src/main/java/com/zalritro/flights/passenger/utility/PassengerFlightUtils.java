/*
 * Static helpers for the passenger screen format the final price and the session countdown into
 * TextViews, reopen search results or the review screen after a session timeout, show a one-time
 * tap-target prompt, and open a date-of-birth picker. The picker bounds come from the stored
 * flight search query, shifted back by the age limits. The chosen date is kept as the input's tag,
 * so a later opening starts from it. Some helpers cast the Context to an Activity, so callers must
 * pass one.
 */
package com.zalritro.flights.passenger.utility;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalritro.appcommons.fragments.DatePickerDialogFragment;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightReviewActivity;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flights.activity.MultiCityWebViewActivity;
import com.zalritro.flights.activity.PassengerActivity;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.customviews.MaterialTapTargetPrompt;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FlightDetails;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PassengerFlightUtils {

    /**
     * Uses the return date when the stored query has a nonzero one, otherwise the depart date. Any
     * exception while reading the query is logged and null is returned, which showDobPicker
     * replaces with today.
     */
    private static Date getSearchDate(Context context){
        Date searchDate = null;
        try{
            if(SharedPreferenceUtils.
                    getFlightSearchQueryObject(context).getReturnDate() == 0){
                searchDate = new Date(SharedPreferenceUtils
                        .getFlightSearchQueryObject(context)
                        .getDepartDate());
            } else {
                searchDate = new Date(SharedPreferenceUtils
                        .getFlightSearchQueryObject(context)
                        .getReturnDate());
            }
        }catch (Exception e){
            DebugLog.infoTagged(PassengerFlightUtils.class.getSimpleName(),e.getMessage());
        }
        return searchDate;
    }

    public static void setFinalPriceText(Context context, View failedPassengerErrorText) {
        // PaymentUtils supplies the final price as a float, which TextFormatter turns into display
        // text; the passed View must be a TextView.
        float amount = PaymentUtils.getFinalPrice(context);
        ((TextView)failedPassengerErrorText).setText(TextFormatter.formatPriceText(amount, context));
    }

    public static void setSessionExpiryText(Context context, int timerStatus, long timeLeft,
                                            View expiryText) {

        // timeLeft is in milliseconds. For 125000, the remainder 5000 gives 5 seconds and the
        // division gives 2 minutes.
        int seconds = (int) (timeLeft % 60000L) / 1000;
        int minutes = (int) timeLeft / 60000;
        // Status 1 shows the running countdown and status 0 the expired message; any other status
        // leaves the text unchanged.
        if (timerStatus == 1){
            ((TextView) expiryText).setText(
                    context.getResources().getString(R.string.session_expiry_alert_text_pre)+" "+ minutes +context.getResources().getString(R.string.session_expiry_alert_text_mid)+
                            " "+seconds+ context.getResources().getString(R.string.session_expiry_alert_text_end));
        } else if (timerStatus == 0){

            ((TextView) expiryText).setText(
                    context.getResources().getString(R.string.session_expired_alert));
        }
    }

    /**
     * Shows the prompt only while the saved launch count is 0. context must be a
     * PassengerActivity, because of the cast below.
     */
    private static void showPaxTapTarget(final Context context) {
        if (context == null) return ;
        // The launch count only rises when the prompt is hidden, so the prompt appears on each
        // call until the user dismisses it once.
        if (SharedPreferenceUtils.getFlightPaxLaunchCount(context) == 0){
            DisplayMetrics metrics= new DisplayMetrics();
            ((PassengerActivity)context).
                    getWindowManager().
                    getDefaultDisplay().
                    getMetrics(metrics);

            // Dividing xdpi by 160 converts dp to pixels, placing the target 26 dp in from the
            // right edge and 52 dp down. At an xdpi of 320 that is 52 px in and 104 px down.
            int initialX = (metrics.widthPixels - Math.round((metrics.xdpi / 160.0f * 26.0f)));
            int initialY = Math.round((metrics.xdpi / 160.0f * 52.0f));

            MaterialTapTargetPrompt.Builder builder =  new MaterialTapTargetPrompt.Builder((Activity)context)
                    .setBackgroundColour(context.getResources().getColor(R.color.yatra_primary_color))
                    .setPrimaryText(context.getResources().getString(R.string.saved_traveller_header))
                    .setSecondaryText(context.getResources().getString(R.string.saved_traveller_subheader))
                    .setAnimationInterpolator(new FastOutSlowInInterpolator())
                    .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                    .setIcon(R.drawable.ic_person_add_white);

            builder.setTarget(initialX,initialY);

            builder.setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
                @Override
                public void onHidePrompt(MotionEvent event, boolean tappedTarget) {
                    // Counting on hide, whether or not the target was tapped, is what stops the
                    // prompt from showing again.
                    SharedPreferenceUtils.increaseFlightPaxLaunchCountByOne(context);
                }

                @Override
                public void onHidePromptComplete() {
                }
            });

            builder.show();
        }
    }

    public static void openSearchResults(Context context) {
        Intent child ;
        // Multi-city is checked before international, so a search that is both opens the
        // multi-city web view.
        if(CommonUtils.isFlightMultiCity(context)){
            child = new Intent(context, MultiCityWebViewActivity.class);
        } else if (CommonUtils.isFlightInternational(context)) {
            child = new Intent(context, InternationalFlightResultFetcherActivity.class);
        } else {
            child = new Intent(context, FlightSearchResultsActivity.class);
            // Only this branch reads the calling Activity's intent, so context must be an Activity
            // here. The depart flight's departure time is passed on only when the intent carries
            // that flight.
            Intent parentIntent = ((Activity) context).getIntent();
            FlightDetails departFlight = parentIntent.getParcelableExtra("departFlight");

            if(departFlight != null) {
                child.putExtra("fare_graph_changed_date", departFlight.getDepartureDateTime());
            }

        }

        // CLEAR_TOP with SINGLE_TOP returns to an existing instance in the back stack, closing the
        // screens above it and handing it this intent instead of creating a new copy.
        child.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Marks this navigation as caused by a session timeout for the screen being opened.
        child.putExtra("SESSION_TIMED_OUT",true);
        context.startActivity(child);
    }

    public static void openFlightReview(Context context) {
        Intent childIntent = new Intent(context, FlightReviewActivity.class);
        // Uses the same flags and timeout extra as openSearchResults, so an existing review screen
        // is reused and the screens above it are closed.
        childIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        childIntent.putExtra("SESSION_TIMED_OUT",true);
        context.startActivity(childIntent);
    }

    static void triggerPaxTapTarget(Context context){
        showPaxTapTarget(context);
    }

    public static void showPaxTapTargetDelayed(final Context context){
        // A Handler built without a Looper binds to the calling thread's Looper, so this must be
        // called from a thread that has one, such as the main thread.
        Handler mHandler = new Handler();
        // The prompt runs 100 ms later on that Looper's thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                triggerPaxTapTarget(context);
            }
        },100);
    }

    public static void showDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, FragmentManager fragmentManager,
                                      Calendar minCalendar, Calendar maxCalendar, Calendar dob) {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        // Each bound and the preselected date are added only when non-null, so a null Calendar
        // leaves its key absent from the arguments.
        if(dob != null){
            bundle.putLong("dobInMillis", dob.getTimeInMillis());
        }
        if(minCalendar != null){
            bundle.putLong("minDateInMillis", minCalendar.getTimeInMillis());
        }
        if(maxCalendar != null){
            bundle.putLong("maxDateInMillis", maxCalendar.getTimeInMillis());
        }
        datePickerDialogFragment.setArguments(bundle);
        datePickerDialogFragment.setOnDateSetListener(onDateSetListener);
        // The tag Date Picker names this fragment within the FragmentManager.
        datePickerDialogFragment.show(fragmentManager, "Date Picker");
    }


    public static void showDobPicker(final Context mContext, final MaterialInputText dobEditText, final int minAgeLimit, final int maxAgeLimit,
                                     FragmentManager fragmentManager) {
        // Age limits are measured from the trip date, falling back to today when the search date
        // cannot be read.
        Date searchDate = getSearchDate(mContext);
        final Date todayDate = new Date();
        if (searchDate == null) {
            searchDate = todayDate;
        }

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar selectedCalendar;

        //Move minAge back in startDate
        final Calendar minDate = Calendar.getInstance();
        minDate.setTime(searchDate);
        // minDate is the reference date moved back minAgeLimit years. With minAgeLimit 2 it lands
        // on the same day and month two years earlier.
        minDate.set(Calendar.YEAR, (minDate.get(Calendar.YEAR) - minAgeLimit));

        minDate.set(Calendar.DATE,minDate.get(Calendar.DATE));

        //Move maxAge back in startDate
        final Calendar maxDate = Calendar.getInstance();
        // With a maxAgeLimit of 0, the second bound starts from today instead of the search date.
        if(maxAgeLimit == 0) {
            maxDate.setTime(todayDate);
        }else {
            maxDate.setTime(searchDate);
        }

        maxDate.set(Calendar.YEAR, (maxDate.get(Calendar.YEAR) - maxAgeLimit));
        // One day is taken off after the year shift, so maxAgeLimit 12 gives the reference date 12
        // years back, less one day. Calendar rolls a day of 0 back into the previous month.
        maxDate.set(Calendar.DATE,maxDate.get(Calendar.DATE)-1);

        selectedCalendar= Calendar.getInstance();
        // A Date stored as the field's tag by an earlier pick becomes the preselected date;
        // otherwise the picker opens on minDate.
        if(dobEditText.getTag() != null){
            selectedCalendar.setTime((Date)dobEditText.getTag());
        } else {
            selectedCalendar.setTime(minDate.getTime());
        }

        // Setting midnight keeps the time of day out of the stored date.
        CommonUtils.setMidnight(selectedCalendar);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The listener reuses the same Calendar, so each pick overwrites the last. Day,
                // month (0-based, as DatePicker passes it) and year replace the earlier values.
                CommonUtils.setMidnight(selectedCalendar);
                selectedCalendar.set(Calendar.DATE,dayOfMonth);
                selectedCalendar.set(Calendar.MONTH,monthOfYear);
                selectedCalendar.set(Calendar.YEAR, year);
                // Storing the Date as the tag lets the next showDobPicker call open on it, while
                // the visible text shows the formatted version.
                dobEditText.setTag(selectedCalendar.getTime());
                dobEditText.getAutoCompleteTextView().setText(FlightTextFormatter.formatDOB(selectedCalendar.getTime()));
            }
        };
        PassengerFlightUtils.showDatePicker(dateSetListener, fragmentManager, minDate, maxDate, selectedCalendar);
    }


}
