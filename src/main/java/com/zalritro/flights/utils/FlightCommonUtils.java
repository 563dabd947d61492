/*
 * Gathers the static helpers that flight screens share: date and duration text, signed price
 * strings, airline-logo and flag image URLs, JSON round-tripping of multi-city legs, the
 * cancellation-protection dialog and snackbar, and writes of fare, rank and fare-difference values
 * into a tracking store. One session countdown lives in two static fields. startSessionTimer
 * creates the timer and takes the listener from the Context it is given, setSessionListener and
 * assignSessionListener replace that listener, and cancelTimer stops the timer, drops the listener
 * and stores the running flag as false. Most tracking writers read a cheapest price stored earlier
 * under a fixed key, so that value must exist before they run; if it cannot be parsed, the
 * exception is logged and the rest of that method's writes are skipped.
 */
package com.zalritro.flights.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.FlightOneWayAdapter;
import com.zalritro.flights.adapters.InternationalFlightAdapter;
import com.zalritro.flights.adapters.AdapterFlightRoundTripDepartResults;
import com.zalritro.flights.adapters.AdapterFlightRoundTripReturnResults;
import com.zalritro.flights.adapters.RoundTripResultAdapter;
import com.zalritro.flights.asynctasks.SaveRecentSearchTask;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightSearchResults;
import com.zalritro.flights.interfaces.OnSessionTimerUpdateListener;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.models.MultiCityItemModelMetaData;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.wearappcommon.domain.FlightDetails;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.logging.DebugLog;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Extends CommonUtils so inherited helpers such as createSpannnableStringForGivenColorAndString
 * can be called without a class prefix; every member declared directly here is static, so no
 * instance is needed.
 */
public class FlightCommonUtils extends CommonUtils {

    /**
     * A countdown on the main looper that, unlike a plain timer, stops at once when cancel() is
     * called from inside its own onTick: no further tick nor onFinish is delivered.
     */
    public abstract static class CustomCountDownTimer {
        /**
         * Total run length in milliseconds, added to the clock on each start() to set the
         * deadline.
         */
        private final long millisInFuture;
        /**
         * Largest gap between two ticks; near the end the gap shrinks to the time left.
         */
        private final long countdownInterval;
        /**
         * Bound to the main looper, so onTick and onFinish run on the main thread whichever thread
         * calls start().
         */
        private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        /**
         * Absolute deadline on the elapsedRealtime clock. Remaining time is computed against this
         * deadline on every tick rather than by counting ticks, so a late tick does not add drift.
         */
        private long stopAt;
        /**
         * cancel() removes pending posts, but a tick that is already running would post itself
         * again after onTick returns; this flag, checked before and after onTick, stops that
         * repost.
         */
        private boolean cancelled;

        public CustomCountDownTimer(long millisInFuture, long countdownInterval) {
            this.millisInFuture = millisInFuture;
            this.countdownInterval = countdownInterval;
        }

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                // Example: millisInFuture 5000 started at clock 100000 gives stopAt 105000; a tick
                // at 103400 sees left = 1600.
                long left = stopAt - android.os.SystemClock.elapsedRealtime();
                // At or past the deadline only onFinish runs; onTick is never called with zero or
                // a negative value.
                if (left <= 0) {
                    onFinish();
                    return;
                }
                onTick(left);
                if (!cancelled) {
                    // With interval 1000 and left 400, the next run comes after 400 ms, at or just
                    // after the deadline, so it takes the onFinish branch instead of giving one
                    // more short tick.
                    handler.postDelayed(this, Math.min(countdownInterval, left));
                }
            }
        };

        /**
         * Clears any pending tick before posting, so calling start() again restarts one chain
         * instead of running two. The first tick is posted with no delay, so onTick fires almost
         * at once with close to the full duration left.
         */
        public final synchronized CustomCountDownTimer start() {
            cancelled = false;
            stopAt = android.os.SystemClock.elapsedRealtime() + millisInFuture;
            handler.removeCallbacks(tick);
            handler.post(tick);
            return this;
        }

        /**
         * Safe to call from inside onTick: the flag makes the running tick skip its repost, and
         * removeCallbacks drops any tick already queued.
         */
        public final synchronized void cancel() {
            cancelled = true;
            handler.removeCallbacks(tick);
        }

        /**
         * Receives the milliseconds left until stopAt, always greater than zero.
         */
        public abstract void onTick(long millisUntilFinished);

        /**
         * Called once when a tick finds the deadline reached, unless cancel() came first.
         */
        public abstract void onFinish();
    }

    /**
     * Shared receiver of session updates and timeouts. The timer's onTick reads it on each tick
     * and returns early when it is null, so clearing it silences a timer that is still running.
     */
    private static OnSessionTimerUpdateListener sessionListener;
    /**
     * The one running session countdown, held so cancelTimer can stop it.
     */
    private static CustomCountDownTimer sessionTimer;

    /**
     * Shows nothing when the slab data is null. Otherwise it fills a dialog from the slab messages
     * and an add-on price line; for example, an amount of 299 gives a space, the formatted price
     * and " per person". "Got it" closes the dialog.
     */
    public static void ShowDialogYatraCareSlab(final FlightSearchResults.YatraCancelProgSlabs yatraCancelProgSlabs,
                                               int yatraCancelAmt, Activity context) {

        if ((yatraCancelProgSlabs == null)) {
            return;
        }

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.yatra_care_protection_slabs);
        dialog.setCancelable(true);

        TextView ycpHeader = (TextView) dialog.findViewById(R.id.tv_yatra_care_slab_header);
        ycpHeader.setText(yatraCancelProgSlabs.getHeaderMsg());
        TextView ycpText1 = (TextView) dialog.findViewById(R.id.tv_yatra_care_slab_text1);
        ycpText1.setText(yatraCancelProgSlabs.getCpFeeMsg());
        TextView ycpText2 = (TextView) dialog.findViewById(R.id.tv_yatra_care_slab_text2);
        ycpText2.setText(yatraCancelProgSlabs.getAddMsg());
        TextView ycpPrice = (TextView) dialog.findViewById(R.id.tv_yatra_care_slab_addon_price);
        ycpPrice.setText(" " + formatPriceText(yatraCancelAmt, context) + " per person");

        TextView gotItButton = (TextView) dialog.findViewById(R.id.tv_got_it);
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // A non-empty slab list adds one inflated row per slab, showing its range message and
        // amount. An empty list hides the sub-header, the divider and the fare header instead.
        if (yatraCancelProgSlabs.getSlabsList().size() > 0) {
            TextView tvSubHeader = (TextView) dialog.findViewById(R.id.tv_yatra_care_slab_subheader);
            tvSubHeader.setVisibility(View.VISIBLE);
            tvSubHeader.setText(yatraCancelProgSlabs.getSubheadMsg());
            for (int i = 0; i < yatraCancelProgSlabs.getSlabsList().size(); i++) {
                LinearLayout inflaterLayout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.yatra_care_protection_slab_item, null);
                TextView tvSlabRange = (TextView) inflaterLayout.findViewById(R.id.tv_slab_range);
                tvSlabRange.setText(yatraCancelProgSlabs.getSlabsList().get(i).getSlabRangeMsg());
                TextView tvSlabCharge = (TextView) inflaterLayout.findViewById(R.id.tv_slab_charge);
                tvSlabCharge.setText(yatraCancelProgSlabs.getSlabsList().get(i).getAmount());
                // Each pass finds the same container and appends the new row to it, so rows appear
                // in list order.
                LinearLayout layoutContainer = (LinearLayout) dialog.findViewById(R.id.ll_yatra_care_slabs);
                layoutContainer.addView(inflaterLayout);
            }
        } else {
            TextView tvSubHeader = (TextView) dialog.findViewById(R.id.tv_yatra_care_slab_subheader);
            tvSubHeader.setVisibility(View.GONE);

            View view = dialog.findViewById(R.id.divider_slab);
            view.setVisibility(View.GONE);

            LinearLayout tvFareSlabHeader = (LinearLayout) dialog.findViewById(R.id.tv_fare_slab_header);
            tvFareSlabHeader.setVisibility(View.GONE);
        }


        // Reads back the header text that was set from getHeaderMsg above. It then passes that
        // text, a phrase and a color resource to the inherited span helper and shows the result,
        // so this step must come after that setText.
        TextView dialogHeaderText = (TextView) dialog.findViewById(R.id.tv_yatra_care_slab_header);

        dialogHeaderText.setText(createSpannnableStringForGivenColorAndString("Cancellation Protection", dialogHeaderText.getText().toString(), R.color.yatra_care_text_color_green, context));
        dialog.show();
    }
    
    /**
     * The Context is used only for the preference write. Nulling the timer and the listener after
     * cancel lets the next startSessionTimer begin cleanly and stops a late tick from reaching the
     * old listener.
     */
    public static void cancelTimer(Context context) {
        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer = null;
        }
        if (sessionListener != null) {
            sessionListener = null;
        }

        SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, context);
    }
    
    /**
     * Uses a zero-padded day and month with a four-digit year, the same pattern that
     * convertSearchFlightFormatToDate parses back.
     */
    public static String convertDateToSearchFlightFormat(Date date) {
        // Search format is always dd/MM/yyyy.
        return DateFormat.format("dd/MM/yyyy", date).toString();
    }

    public static Date convertReviewFlightFormatToDate(String strDate) {

        // The pattern matches the text that Date.toString() produces. Locale.US keeps English day
        // and month names parseable on devices with other locales.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
        Date date = null;

        try {

            // Null input returns null. Unparseable input is logged and also returns null, so
            // callers must check for null.
            if (strDate == null)
                return null;
            date = dateFormat.parse(strDate);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return date;
    }

    public static Date convertSearchFlightFormatToDate(String strDate) {
        // Search format is always dd/MM/yyyy.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date date = null;

        try {

            if (strDate == null)
                return null;
            date = dateFormat.parse(strDate);

        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
        }

        return date;
    }

    public static long convertUTCDate(String strDate) {
        long timestamp = 0l;

        // The Z pattern letter expects a numeric offset such as +0530 after hours and minutes;
        // seconds are not accepted. The default locale is used.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");

        try {
            Date dateStamp = input.parse(strDate);
            timestamp = dateStamp.getTime();

        } catch (ParseException e) {
            // On a ParseException the method returns 0, the epoch, so callers cannot tell a bad
            // string from a real zero timestamp.
            DebugLog.error(e.getMessage());
        }

        return timestamp;

    }

    public static String formatDuration(String inputDuration) {
        // Text without a colon is returned unchanged; for example, "95" stays "95".
        if (inputDuration.contains(":")) {
            // split drops trailing empty parts, so "3:" gives one element and becomes "3h".
            // Leading zeros are kept: "02:05" becomes "02h 05m".
            String[] arrDuration = inputDuration.split(":");
            StringBuffer strDuration = new StringBuffer();

            // With minutes present the result looks like "1h 25m", otherwise just the hours.
            if (arrDuration.length > 1) {
                strDuration.append(arrDuration[0]);
                strDuration.append("h");
                strDuration.append(" ");
                strDuration.append(arrDuration[1]);
                strDuration.append("m");

            } else {
                strDuration.append(arrDuration[0]);
                strDuration.append("h");
            }
            inputDuration = strDuration.toString();
        }

        return inputDuration;
    }

    public static String formatPriceText(int price, Context context) {
        String priceStr = "";
        String symbol = "";
        // A new formatter is built on every call; DecimalFormat instances are not thread-safe, so
        // this keeps concurrent calls apart.
        NumberFormat formatter = new DecimalFormat("###,##,##,###");

        // A null context returns an empty string, because the currency symbol comes from a string
        // resource.
        if (context == null)
            return priceStr;

        // The absolute value is formatted and the sign is added in front of the symbol, so -500
        // becomes "-", then the symbol, then "500".
        priceStr = formatter.format(Math.abs(price));
        symbol = context.getString(com.zalritro.utilities.R.string.rupee_symbol);
        return (price < 0.0f ? "-" : "") + symbol + priceStr;
    }

    /**
     * The logo URL template comes from the stored app-update response, with a built-in template
     * used when that is missing or empty. Everything from the first "{" up to the last "." is
     * replaced by the airline code, so "{ac}.webp" with "XY" gives "XY.webp". The image is loaded
     * at 48 by 48 with the multi-airline icon as placeholder.
     */
    public static void getAirineLogoDrawable(String airineCode, Context context, ImageView logoImageView) {
        try {
            AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(context);
            String strUrl = null;
            if (appUpdateResponse != null)
                strUrl = appUpdateResponse.getAirlineLogoBaseURL();
            if (strUrl == null || strUrl.equals("")) {
                strUrl = "https://secure.travel.example/ccwebapp/content/images/airlinelogo/{ac}.webp";
            }
            // A template without "{" makes indexOf return -1, and substring then throws; the catch
            // logs it and no image is requested.
            strUrl = strUrl.substring(0, strUrl.indexOf("{")) + airineCode + strUrl.substring(strUrl.lastIndexOf("."));
            PicassoUtils.newInstance().loadImage(context, strUrl, logoImageView, R.drawable.icn_multiairline, 48, 48);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Builds the URL the same way as getAirineLogoDrawable but loads a 26 by 26 image for the
     * bottom sheet.
     */
    public static void getAirineLogoDrawableBottomSheet(String airineCode, Context context, ImageView logoImageView) {
        try {
            AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(context);
            String strUrl = null;
            if (appUpdateResponse != null)
                strUrl = appUpdateResponse.getAirlineLogoBaseURL();
            if (strUrl == null || strUrl.equals("")) {
                strUrl = "https://secure.travel.example/ccwebapp/content/images/airlinelogo/{ac}.webp";
            }
            strUrl = strUrl.substring(0, strUrl.indexOf("{")) + airineCode + strUrl.substring(strUrl.lastIndexOf("."));
            PicassoUtils.newInstance().loadImage(context, strUrl, logoImageView, R.drawable.icn_multiairline, 26, 26);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    public static void getCountryFlagDrawable(String countryCode, Context context, ImageView logoImageView) {
        try {

            // The country code is upper-cased and ".png" is appended. A null code throws inside
            // the try, so the error is logged and nothing loads.
            String strUrl = "https://secure.travel.example/ccwebapp/content/images/contFlag/" + countryCode.toUpperCase() + ".png";
            PicassoUtils.newInstance().loadImage(context, strUrl, logoImageView, 48, 48);

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Joins each leg's duration with "-", for example legs "2h" and "1h 10m" give "2h-1h 10m"; an
     * empty list gives "".
     */
    public static String getFlightDuration(List<LegDetails> legsList) {
        int legLength = legsList.size();
        StringBuffer strbFlightDuration = new StringBuffer("");
        for (int i = 0; i < legLength; i++) {
            strbFlightDuration.append(legsList.get(i).getDuration());
            if (i != legLength - 1)
                strbFlightDuration.append("-");
        }

        return strbFlightDuration.toString();
    }

    /**
     * Each leg gives its preferred airline code when one is set, otherwise its airline code, then
     * ":" and the flight number. Legs are joined by "-", for example "XY:101-XY:205".
     */
    public static String getFlightId(List<LegDetails> legDetailsList) {
        int legLength = legDetailsList.size();
        StringBuffer strbFlightId = new StringBuffer("");
        for (int i = 0; i < legLength; i++) {
            if (legDetailsList.get(i).getPreferredAirlineCode() != null) {
                strbFlightId.append(legDetailsList.get(i).getPreferredAirlineCode());
                strbFlightId.append(":");
                strbFlightId.append(legDetailsList.get(i).getFlightNumber());
            } else {
                strbFlightId.append(legDetailsList.get(i).getAirlineCode());
                strbFlightId.append(":");
                strbFlightId.append(legDetailsList.get(i).getFlightNumber());
            }
            if (i != legLength - 1)
                strbFlightId.append("-");
        }
        return strbFlightId.toString();
    }

    /**
     * Only a JSON syntax error keeps the pre-built empty object. Any parse that succeeds replaces
     * it with whatever Gson returns for the input.
     */
    public static MultiCityItemModelMetaData getMultiCityModelData(String jsonString) {
        MultiCityItemModelMetaData multiCityItemModelMetaData = new MultiCityItemModelMetaData();

        try {
            Gson gson = new Gson();
            multiCityItemModelMetaData = gson.fromJson(jsonString, MultiCityItemModelMetaData.class);


        } catch (JsonSyntaxException e) {
            DebugLog.error(e.getMessage());
        }

        return multiCityItemModelMetaData;
    }

    /**
     * Wraps the list in the metadata holder before serializing, which gives the shape
     * getMultiCityModelData reads back. Any failure is logged and returns "".
     */
    public static String getMultiCityStringData(List<MultiCityItemModel> multiCityItemModelList) {
        Gson gson = null;
        String jsonStringData = "";
        try {
            MultiCityItemModelMetaData multiCityItemModelMetaData = new MultiCityItemModelMetaData();
            multiCityItemModelMetaData.setMultiCityItemModelList(multiCityItemModelList);
            gson = new Gson();
            jsonStringData = gson.toJson(multiCityItemModelMetaData);

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

        return jsonStringData;
    }

    /**
     * Splits the combined flight code on "/" and uses one airline code for every segment; for
     * example, code "101/205" with airline XY gives "XY:101-XY:205", the same shape getFlightId
     * produces from separate legs.
     */
    public static String getNewFlightId(FlightDetails flightDetails) {
        String strFlightIds[] = flightDetails.getFlightCode().split("/");
        StringBuffer strbFlightId = new StringBuffer("");
        for (int i = 0; i < strFlightIds.length; i++) {
            if (flightDetails.getPreferredAirlineCode() != null) {
                strbFlightId.append(flightDetails.getPreferredAirlineCode());
                strbFlightId.append(":");
                strbFlightId.append(strFlightIds[i]);
            } else {
                strbFlightId.append(flightDetails.getAirlineCode());
                strbFlightId.append(":");
                strbFlightId.append(strFlightIds[i]);
            }
            if (i != strFlightIds.length - 1)
                strbFlightId.append("-");
        }
        return strbFlightId.toString();

    }

    public static String getNoOfDaysRemaining(long expiryDate) {
        // Truncating now to local midnight counts whole days from the start of today. For example,
        // an expiry 36 hours after today's midnight gives 36 h, and TimeUnit truncates that to
        // "1"; an expiry in the past gives zero or a negative count.
        Date now = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);
        long i = 0;
        try {
            i = expiryDate - now.getTime();
            return String.valueOf(TimeUnit.DAYS.convert(i, TimeUnit.MILLISECONDS));
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

        return String.valueOf(i);
    }

    public static Drawable getTimeRangeLogoDrawable(Context context, String timeRangeToShow, boolean isDataSelected, boolean isInternational) {
        Drawable drawable = null;

        // Resource names are built from the range text. For example, range "Before11", selected
        // and international, gives "int_filter_before11_selected" after lower-casing.
        String strNormalImg = "filter_" + timeRangeToShow + "_normal";
        String strSelectedImg = "filter_" + timeRangeToShow + "_selected";
        String strIntlFilterPrefix = "int_";
        if (isDataSelected)
            strNormalImg = strSelectedImg;

        if (isInternational)
            strNormalImg = strIntlFilterPrefix + strNormalImg;

        try {
            // getIdentifier returns 0 when no drawable has the name, and getDrawable(0) then
            // throws Resources.NotFoundException, which leads to the fallback below.
            drawable = context.getResources().getDrawable(
                    context.getResources().getIdentifier(strNormalImg.toLowerCase(), "drawable", context.getPackageName()));

        } catch (Exception ex) {
            drawable = context.getResources().getDrawable(R.drawable.filter_before11_normal);
        }


        return drawable;
    }

    public static int roundOffECash(float amountTobeConverted) {
        // The BigDecimal holds the float's exact binary value before rounding half up to a whole
        // number, so 12.5f becomes 13 and 12.49f becomes 12.
        BigDecimal amount = new BigDecimal(amountTobeConverted);
        BigDecimal roundedAmount = amount.setScale(0, RoundingMode.HALF_UP);
        return (int) roundedAmount.floatValue();
    }
    
    /**
     * The Context must be an Activity, because it is cast and used to find the content view and
     * the inflater. The stock snackbar text is hidden and a custom layout is inserted at index 0
     * with an OK button that dismisses it.
     */
    public static void showSnackBarYatraCancellation(Context context)
    {
        final Activity activity = (Activity)context;
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG);

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView tv = (TextView)snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setVisibility(View.INVISIBLE);
        View yatraCancelLayout = activity.getLayoutInflater().inflate(R.layout.yatra_cancellation_snackbar_layout, null);
        TextView btnSnackOk = (TextView)yatraCancelLayout.findViewById(R.id.tv_snack_ok__yatra_cancellation);
        snackbarLayout.addView(yatraCancelLayout, 0);

        TextView tvYatraCancel = (TextView)yatraCancelLayout.findViewById(R.id.tv_snack_yatra_cancellation);

        tvYatraCancel.setText(CommonUtils.createSpannnableStringForGivenColorAndString("Cancellation Protection", tvYatraCancel.getText().toString(), R.color.yatra_care_text_color_green, context));

        btnSnackOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        // Replaces the LENGTH_LONG given at creation with a fixed 5000 ms.
        snackbar.setDuration(5000);
        snackbar.show();



    }

    /**
     * The Context must implement OnSessionTimerUpdateListener, because it is cast and kept as the
     * shared listener. The start time is saved in preferences, and each tick measures the session
     * against that saved time.
     */
    public static void startSessionTimer(
            final Context context) {// Storing session start time to compute the time left
        FlightSharedPreferenceUtils.storeSessionMaxTime(context, Calendar.getInstance().getTimeInMillis());
        sessionListener = ((OnSessionTimerUpdateListener) context);
        // The timer runs for 2000 seconds with one-second ticks. The session length itself is the
        // 20 minutes computed below from the saved start time, so the timer's own deadline does
        // not decide the timeout.
        sessionTimer = new CustomCountDownTimer(2000 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: a saved start 19 minutes 30 seconds ago gives timeDifference 1170000
                // and timeLeftinMillis 30000.
                long timeDifference = Calendar.getInstance().getTimeInMillis() - FlightSharedPreferenceUtils.getSessionMaxTime(context);
                long timeLeftinMillis = (20 * 60 * 1000) - timeDifference;

                if (sessionListener == null) {
                    return;
                }

                // A remaining time of exactly 0 sends onUpdate(0) and also enters the timeout
                // branch below; a negative remaining time skips the update.
                if (timeLeftinMillis >= 0) {
                    sessionListener.onUpdate(timeLeftinMillis);
                }

                if (timeLeftinMillis <= 0) {
                    // The timeout waits while a payment is in progress or the screen is off. Ticks
                    // keep coming each second and the check repeats until both conditions allow
                    // it, then onTimeOut fires once, the timer stops itself and the listener is
                    // cleared.
                    boolean bIsPaymentProgress = SharedPreferenceForPayment.getMiscellaneousBooleanData("is_payment_progress", context);
                    if (!bIsPaymentProgress) {
                        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                        if (pm.isScreenOn()) {
                            sessionListener.onTimeOut();
                            cancel();
                            sessionListener = null;
                        }
                    }

                }
            }

            // Nothing happens when the 2000 seconds run out, because the timeout is handled in
            // onTick.
            @Override
            public void onFinish() {

            }
        };
        sessionTimer.start();
    }


    //Domestic Flight data tracking files.
    
    public static void storeDepartDataForDomesticRoundtripFlight(int position,
                                                                 AdapterFlightRoundTripDepartResults flightRoundTripDepartResultsAdapter, Context context) {
        try {

            // Writes the 1-based rank of the chosen departure flight, then its fare at the
            // flight's sort index cast to int. Last it writes the difference from the stored
            // departure cheapest price; a parse failure on that price skips only the difference.
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_index", String.valueOf(position + 1), context);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_peradult_fare", String.valueOf((int) flightRoundTripDepartResultsAdapter.getFlightDetailsAt(position).getAllFares().get(flightRoundTripDepartResultsAdapter.getFlightDetailsAt(position).getSortIndex()).getTotalFare()), context);
            float cheaptestPrice = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context));
            float peradult = flightRoundTripDepartResultsAdapter.getFlightDetailsAt(position).getAllFares().get(flightRoundTripDepartResultsAdapter.getFlightDetailsAt(position).getSortIndex()).getTotalFare();
            // Example: a fare of 5400.0 against a cheapest price of 5000.0 stores "400".
            storeFlightFareDiffWithCheapestFlight(peradult, cheaptestPrice, "depart_flight_diff_price", context);

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }
    
    public static void storeDepartDataForOneWayFlight(int position, FlightOneWayAdapter oneWayAdapter, InternationalFlightAdapter intlAdapter, Context context) {
        try {

            // When both adapters are given, the domestic one-way adapter wins. The international
            // adapter uses the first fare in the group at this position.
            if (oneWayAdapter != null) {
                float peradult = oneWayAdapter.getFlightAt(position).getAllFares().get(oneWayAdapter.getFlightAt(position).getSortIndex()).getTotalFare();
                float cheaptestPrice = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context));
                storeFlightFareDiffWithCheapestFlight(peradult, cheaptestPrice, "depart_flight_diff_price", context);
                com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_peradult_fare", String.valueOf((int) oneWayAdapter.getFlightAt(position).getAllFares().get(oneWayAdapter.getFlightAt(position).getSortIndex()).getTotalFare()), context);
            } else if (intlAdapter != null) {
                float peradult = intlAdapter.getFlightList().get(position).get(0).getTotalFare();
                float cheaptestPrice = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context));
                storeFlightFareDiffWithCheapestFlight(peradult, cheaptestPrice, "depart_flight_diff_price", context);
                com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_peradult_fare", String.valueOf((int) intlAdapter.getFlightList().get(position).get(0).getTotalFare()), context);
            }

            // The rank is written last, so a failure while parsing the cheapest price also leaves
            // the rank unwritten for this selection.
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_index", String.valueOf(position + 1), context);


        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }
    
    public static void storeFlightFareDiffWithCheapestFlight(float originalFare, float cheapestFare, String strkey, Context context) {
        try {

            // The int cast truncates toward zero, so 5400.7 - 5000 stores "400" and a difference
            // of -0.5 stores "0".
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking(strkey, String.valueOf((int) (originalFare - cheapestFare)), context);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }
    
    public static void storeIntlOneWayDataToSharedPreference(float originalFare, Context context) {
        try {

            // The fare is stored as float text such as "5400.0", while the other writers mostly
            // store int text.
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_peradult_fare", String.valueOf(originalFare), context);
            float peradult = originalFare;
            float cheaptestPrice = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context));
            storeFlightFareDiffWithCheapestFlight(peradult, cheaptestPrice, "depart_flight_diff_price", context);

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }
    
    public static void storeIntlRoundTripDataToSharedPreference(float originalFare, Context context) {
        try {
            float departPerAdult = 0.0f;
            float departCheapestFlight = 0.0f;
            float returnPerAdult = 0.0f;
            float returnCheapestFlight = 0.0f;
            // The round-trip total is split evenly between the two legs; for example, 9000 gives
            // 4500.0 for each leg, and the stored cheapest price is halved the same way for both
            // differences.
            departPerAdult = originalFare / 2;
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_peradult_fare", String.valueOf(departPerAdult), context);
            returnPerAdult = originalFare / 2;
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_flight_peradult_fare", String.valueOf(returnPerAdult), context);
            departCheapestFlight = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context)) / 2;
            returnCheapestFlight = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context)) / 2;
            storeFlightFareDiffWithCheapestFlight(departPerAdult, departCheapestFlight, "depart_flight_diff_price", context);
            storeFlightFareDiffWithCheapestFlight(returnPerAdult, returnCheapestFlight, "return_flight_diff_price", context);

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }
    
    public static void storeIntlRoundTripDataWhenInternalListPresent(int position, float originalFare, Context context) {
        try {
            float departPerAdult = 0.0f;
            float departCheapestFlight = 0.0f;
            float returnPerAdult = 0.0f;
            float returnCheapestFlight = 0.0f;

            departCheapestFlight = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context)) / 2;
            // The total is split in half. The departure fare is rounded up and the return fare
            // rounded down, so the two stored strings add back to a whole total: 9001 gives "4501"
            // and "4500". Both differences use the unrounded half.
            departPerAdult = originalFare / 2;

            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_index", String.valueOf(position + 1), context);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_peradult_fare", String.valueOf((int) Math.ceil(departPerAdult)), context);
            storeFlightFareDiffWithCheapestFlight(departPerAdult, departCheapestFlight, "depart_flight_diff_price", context);
            DebugLog.debugTagged("Departperadultfare", "peradult =" + com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_peradult_fare", context));


            returnCheapestFlight = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context)) / 2;
            returnPerAdult = originalFare / 2;

            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_flight_index", String.valueOf(position + 1), context);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_flight_peradult_fare", String.valueOf((int) Math.floor(returnPerAdult)), context);
            storeFlightFareDiffWithCheapestFlight(returnPerAdult, returnCheapestFlight, "return_flight_diff_price", context);
            DebugLog.debugTagged("Returnperadultfare", "peradult =" + com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("return_flight_peradult_fare", context));


        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    public static void storeIntlRoundTripRankForInnerList(int position, Context context) {
        try {

            // Rank for an inner list: the same 1-based position is written for both departure and
            // return.
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_index", String.valueOf(position + 1), context);

            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_flight_index", String.valueOf(position + 1), context);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }
    
    public static void storeIntlRoundTripDataToSharedPreference(int position, RoundTripResultAdapter intlRoundtripAdaper,
                                                                Context context) {
        try {
            float departPerAdult = 0.0f;
            float departCheapestFlight = 0.0f;
            float returnCheapestFlight = 0.0f;
            departCheapestFlight = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context)) / 2;
            // Uses the first fare of the group at this position, halved, and the halved departure
            // cheapest price for both legs.
            departPerAdult = intlRoundtripAdaper.getFlightGroups().get(position).get(0).getTotalFare() / 2;

            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_index", String.valueOf(position + 1), context);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_peradult_fare", String.valueOf((int) Math.ceil(intlRoundtripAdaper.getFlightGroups().get(position).get(0).getTotalFare() / 2)), context);
            // The differences use the rounded-up and rounded-down halves, so they match the stored
            // fares: a total of 9001 against a cheapest of 8000 gives 501 and 500.
            storeFlightFareDiffWithCheapestFlight((int) Math.ceil(departPerAdult), departCheapestFlight, "depart_flight_diff_price", context);
            DebugLog.debugTagged("Departperadultfare", "peradult =" + com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_peradult_fare", context));

            returnCheapestFlight = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("depart_flight_cheaptest_price", context)) / 2;

            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_flight_index", String.valueOf(position + 1), context);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_flight_peradult_fare", String.valueOf((int)Math.floor(intlRoundtripAdaper.getFlightGroups().get(position).get(0).getTotalFare() / 2)), context);
            storeFlightFareDiffWithCheapestFlight((int) Math.floor(departPerAdult), returnCheapestFlight, "return_flight_diff_price", context);
            DebugLog.debugTagged("Returnperadultfare", "peradult =" + com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("return_flight_peradult_fare", context));

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    public static void storeFlightRecentSearch(FlightRecentSearch flightRecentSearch, ORMDatabaseHelper databaseHelper, AsyncTaskCodes asyncCode, Context context, OnQueryCompleteListener onQueryCompleteListener) {
        // The task gets the enum's ordinal as its int code, plus the helper and the listener, and
        // the recent search is handed to execute.
        new SaveRecentSearchTask(context, onQueryCompleteListener, asyncCode.ordinal(), false, databaseHelper).execute(flightRecentSearch);
    }
    
    public static void storeReturnDataForDomesticRoundtripFlight(int position,
                                                                 AdapterFlightRoundTripReturnResults adapter, Context context) {
        try {

            // Writes the same rank, fare and difference as the departure version, but under the
            // return keys, reading the return cheapest price.
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_flight_index", String.valueOf(position + 1), context);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_flight_peradult_fare", String.valueOf((int) adapter.getFlightDetail(position).getAllFares().get(adapter.getFlightDetail(position).getSortIndex()).getTotalFare()), context);
            float cheaptestPrice = Float.parseFloat(com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("return_flight_cheaptest_price", context));
            float peradult = adapter.getFlightDetail(position).getAllFares().get(adapter.getFlightDetail(position).getSortIndex()).getTotalFare();
            storeFlightFareDiffWithCheapestFlight(peradult, cheaptestPrice, "return_flight_diff_price", context);
            DebugLog.verboseTagged("Returnperadultfare", "peradult =" + com.zalritro.googleanalytics.utils.CommonUtils.getFlightInfoForTracking("return_flight_peradult_fare", context));
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Replaces the shared listener, for example when another screen takes over updates from the
     * running timer; the Context must implement the interface or the cast throws.
     */
    public static void setSessionListener(Context context){
        sessionListener = (OnSessionTimerUpdateListener) context;
    }

    static OnSessionTimerUpdateListener getSessionListener(){
        return sessionListener;
    }

    /**
     * Package-private counterparts that let code in this package read or swap the shared listener
     * without a Context.
     */
    static void assignSessionListener(OnSessionTimerUpdateListener onSessionTimerUpdateListener){
        sessionListener = onSessionTimerUpdateListener;
    }

    /**
     * International codes 1, 2 and 3 map to Business, First Class and Premium Economy. Domestic
     * codes 1 and 2 map to Business and Premium Economy. Any other code, such as a domestic 3,
     * gives "Economy".
     */
    public static String getSelectedClass(boolean isInternational, int selectedClass) {
        String className = "Economy";
        if(isInternational) {
            switch (selectedClass) {
                case 1:
                    className = "Business";
                    break;
                case 2:
                    className = "First Class";
                    break;
                case 3:
                    className = "Premium Economy";
                    break;
            }
        } else {
            switch (selectedClass) {
                case 1:
                    className = "Business";
                    break;
                case 2:
                    className = "Premium Economy";
                    break;
            }
        }
        return className;
    }

    public static float getReviewPrice(FlightReviewResponseContainer flightReviewResponseContainer) {
        try {
            // Any exception along the getter chain, such as a null container or a null nested
            // response, returns 0 instead of propagating.
            return flightReviewResponseContainer.getFlightReviewResponse().getFlightFareDetails().getTotalFare();
        } catch (Exception e) {
           return 0;
        }
    }
}
