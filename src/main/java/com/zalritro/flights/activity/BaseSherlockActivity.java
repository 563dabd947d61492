/*
 * Base activity for the flight booking screens: it installs a custom action bar, caps the font
 * scale and applies the Roboto font, and forwards lifecycle events to analytics. It also drives
 * the booking session timer and price checks. When the timer runs out, onTimeOut shows an alert
 * whose button sends a price request tagged REQUEST_CODE_BASE_ONE. A good reply to that request is
 * stored in payment preferences, the shown price is redrawn and the timer restarts. A no-seats
 * reply stops the timer and queues navigation that runs once the error message is dismissed. The
 * listener fields, pendingAction, pendingIntent and messageDismissedListener pass state between
 * the response handlers and the dialogs they open.
 */
package com.zalritro.flights.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.activity.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.zalritro.appcommons.interfaces.OnMessageDismissedListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.SliderPosition;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.interfaces.OnSessionTimerUpdateListener;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.payment.asynctasks.PriceAnimator;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FlightLegInfo;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BaseSherlockActivity extends BaseActivity implements OnSessionTimerUpdateListener {

    HashMap<String, Object> dataMap = new HashMap<>();

    /**
     * Used as a dialog button handler. If the search results screen is marked as navigable, it
     * brings that screen to the front and clears the stored nav state of the review, passenger and
     * payment screens. Otherwise it opens the home activity named in a string resource. CLEAR_TOP
     * with SINGLE_TOP finishes any activities above an existing home instance and reuses that
     * instance.
     */
    DialogInterface.OnClickListener navigateHomeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (SharedPreferenceUtils.getNavButtonState(FlightSearchResultsActivity.class.getName(), BaseSherlockActivity.this)) {
                Intent intent = new Intent(BaseSherlockActivity.this, FlightSearchResultsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, BaseSherlockActivity.this);
                SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, BaseSherlockActivity.this);
                SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, BaseSherlockActivity.this);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClassName(BaseSherlockActivity.this, BaseSherlockActivity.this.getResources().getString(R.string.home_activity_classname));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        }
    };
    /**
     * Rebuilds the price request from the stored recent selection parameters and sends it as a
     * POST tagged REQUEST_CODE_BASE_ONE, so the pricing branch of onServiceSuccess handles the
     * reply. The session is marked as not running until a successful reply calls
     * restartSessionTimer.
     */
    DialogInterface.OnClickListener refreshPriceListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Request request = new Request();
            request.setRequestParams(FlightSharedPreferenceUtils.getFlightRecentSelectionParams(BaseSherlockActivity.this));
            request.setRequestMethod(RequestMethod.POST);

            FlightService.getFlightPrice(request, RequestCodes.REQUEST_CODE_BASE_ONE, BaseSherlockActivity.this, BaseSherlockActivity.this, CommonUtils.isFlightInternational(BaseSherlockActivity.this), ClientInfo.get());

            SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, BaseSherlockActivity.this);
        }
    };
    /**
     * Set in onCreate from the saved state bundle; while hasRestoredIntent is true, getIntent
     * returns this in place of the launch intent.
     */
    private Intent restoredIntent;
    private boolean hasRestoredIntent = false;
    /**
     * This field and the five partial-payment fields after it are filled from the latest
     * successful price response and reset to zero, null or "" when that response has no partial
     * payment. They are then passed to storePricingResponseData.
     */
    private float partialPaymentAmount = 0.0f;
    private String pricingId = null;
    private String superPnr = null;
    private float partialPaymentAmountWithFee = 0.0f;
    DialogInterface.OnClickListener rateAppListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                //Possible google play app present -try launching market
                startActivity(intent);
            } else {
                //No Google play app present -Need to notify user
                CommonUtils.displayErrorMessage(BaseSherlockActivity.this, "Not able to Rate the Tripnest App because GooglePlayStore is not available or disabled", false);
            }
        }
    };
    /**
     * Installed by the no-seats branch of onServiceSuccess, so the chosen screen opens only after
     * the user has seen and dismissed the message.
     */
    OnMessageDismissedListener startPendingIntentListener = new OnMessageDismissedListener() {
        @Override
        public void onMessageDismissed() {
            if (pendingIntent != null)
                startActivity(pendingIntent);
        }
    };
    /**
     * Opens pendingAction as a URI. The BLOCKED branch of onServiceSuccess sets pendingAction just
     * before it shows the alert that uses this listener.
     */
    DialogInterface.OnClickListener openUrlListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(pendingAction));
            startActivity(browserIntent);
        }
    };
    private View sessionTimerView;
    private TextView sessionTimerText;
    private OnMessageDismissedListener messageDismissedListener;
    private String pendingAction;
    private Intent pendingIntent;
    private float balanceAmount = 0.0f;
    private String balanceDueDate = "";

    /**
     * Static, so all instances of this class and its subclasses share one helper. getHelper
     * creates it lazily, and onStop releases it and sets it back to null.
     */
    protected static ORMDatabaseHelper dbHelper;

    public long lastUpdateTime;
    public boolean pendingFlag;

    /**
     * Called from attachBaseContext. Any system font scale above 1 becomes 1.11 and any other
     * scale becomes 1. For example, 1.3 gives 1.11 and 0.85 gives 1, which keeps text sizes within
     * a narrow band.
     */
    private Context applyCustomFontScale(Context context) {

        Configuration configuration =  context.getResources().getConfiguration();

        configuration.fontScale = (float) (configuration.fontScale>1 ? 1.11 : 1);

        Context newContext = context.createConfigurationContext(configuration);
        return newContext;
    }

    /**
     * Creates the helper on first use, and again after onStop has released it. Callers should use
     * this method rather than the field, which may be null.
     */
    protected ORMDatabaseHelper getHelper() {
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
        }
        return dbHelper;
    }

    /**
     * After a state restore this returns an Intent that holds only the saved extras, with no
     * action or component. Subclasses that read extras through getIntent() therefore keep them
     * when the activity is recreated.
     */
    @Override
    public Intent getIntent() {
        if (hasRestoredIntent)
            return restoredIntent;
        else
            return super.getIntent();
    }


    /**
     * Needs the custom action bar view to contain the menu button ids. INVISIBLE keeps the
     * button's space in the layout. Positions other than LEFT and RIGHT do nothing.
     */
    public void hideMenuButton(SliderPosition position) {
        if (position.equals(SliderPosition.LEFT)) { //Left Slider
            getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button).setVisibility(View.INVISIBLE);
        } else if (position.equals(SliderPosition.RIGHT)) {// Right Slider
            getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The layout is inflated with no parent and cast to RelativeLayout. Any failure is caught and
     * only logged, for example a missing action bar or a root of another type. DISPLAY_SHOW_CUSTOM
     * replaces the other display options, so only the custom view is shown.
     */
    public void setCustomActionBarLayout(int layout) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout rl = (RelativeLayout) layoutInflater.inflate(layout, null);
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(rl);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Needs the custom action bar view to contain app_header_textview; no failure here is caught.
     */
    public void setAppHeaderText(String title) {
        TextView textView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
        textView.setText(title);
    }

    /**
     * Needs the custom action bar view to contain app_subheader_textview; no failure here is
     * caught.
     */
    public void setAppSubheaderText(String subtitle) {
        TextView textView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview);
        textView.setText(subtitle);
    }

    /**
     * The action bar is set up after super.onCreate, and the font is then applied to the decor
     * view. Saved extras are stored under the runtime class name, so each subclass restores only
     * the bundle it saved itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomActionBarLayout(R.layout.actionbar_nonslider_layout);
        setActivityProperties();

        // Here getIntent() still returns the launch intent, because hasRestoredIntent has not been
        // set yet.
        if (getIntent() == null)
            return;

        // Restore the extras saved in onSaveInstanceState
        if (savedInstanceState != null && savedInstanceState.getBundle(getClass().getName()) != null) {
            restoredIntent = new Intent();
            hasRestoredIntent = true;
            restoredIntent.putExtras(savedInstanceState.getBundle(getClass().getName()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityCreated(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStarted(this);
        // Redraws the price from stored preferences each time the screen returns, so a price saved
        // while another screen was in front is shown.
        refreshDisplayedPrice(0);
    }

    /**
     * Saves the extras of whatever getIntent() returns. After one restore that is the restored
     * intent, so the extras survive repeated recreations.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (getIntent() != null && getIntent().getExtras() != null) {
            outState.putBundle(getClass().getName(), getIntent().getExtras());
        }
    }

    /**
     * A cancelled request shows nothing. A null response shows the null-response network message,
     * and a timeout shows the timeout message. Other error codes show no message here.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (!requestCode.equals(RequestCodes.REQUEST_CODE_CANCEL)) {
            if (responseContainer == null) {
                CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NULL_RESPONSE.getResponseValue()), false);
            } else if (responseContainer.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), false);
            }
        }
        // Any error on the price request, including a cancelled one, marks the price as not
        // updated.
        if (requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
            SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", false, this);
        }
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        // BLOCKED is checked first, whatever the request code. The action "upgrade", compared
        // without case, leads to the rate-app dialog; any other action is kept and opened later as
        // a URL.
        if (responseContainer.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {
            if (responseContainer.getAction().equalsIgnoreCase("upgrade")) {
                DialogHelper.showAlert(this, "Alert", responseContainer.getResMessage(), rateAppListener, null, true);
            } else {
                pendingAction = responseContainer.getAction();
                DialogHelper.showAlert(this, "Alert", responseContainer.getResMessage(), openUrlListener, null, true);
            }
        } else if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {

            // This cast works only when price replies arrive as FlightReviewResponseContainer.
            FlightReviewResponseContainer flightReviewResponseContainer = (FlightReviewResponseContainer) responseContainer;

            if (flightReviewResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                float currentPrice = FlightCommonUtils.getReviewPrice(flightReviewResponseContainer);
                // A price of zero or less returns at once and leaves the stored pricing, the flags
                // and the timer as they were.
                if (currentPrice <= 0)
                    return;
                // Total durations are replaced with the stored values: index 0 gets the departing
                // flight's duration and index 1, when present, gets the return flight's. The list
                // must have at least one entry.
                List<FlightLegInfo> flightInfoList=flightReviewResponseContainer.getFlightReviewResponse().getFlightLegInfoList();
                flightInfoList.get(0).setTotalDuration(SharedPreferenceUtils.getDepartFlightDuration(BaseSherlockActivity.this));

                if (flightInfoList.size() > 1) {
                    flightInfoList.get(1).setTotalDuration(SharedPreferenceUtils.getReturnFlightDuration(BaseSherlockActivity.this));
                }

                FlightReviewResponse contentObject = flightReviewResponseContainer.getFlightReviewResponse();

                SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, this);
                SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", true, this);

                // The server's message is shown only when the price changed. A positive
                // changedAmount passes false as the last argument; zero or negative passes true.
                if (flightReviewResponseContainer.getFlightReviewResponse().hasPriceChanged()) {
                    if (flightReviewResponseContainer.getFlightReviewResponse().getChangedAmount() > 0) {
                        CommonUtils.displayErrorMessage(this, flightReviewResponseContainer.getFlightReviewResponse().getMessage(), false);
                    } else {
                        CommonUtils.displayErrorMessage(this, flightReviewResponseContainer.getFlightReviewResponse().getMessage(), true);
                    }
                }
                try {

                    // The partial-payment values are copied when the object is present and reset
                    // otherwise, so values from an earlier response are never stored with this
                    // one. If an exception is thrown partway, the fields keep whatever was
                    // assigned before it.
                    if (contentObject.getFlightPartialPayment() != null && !TextUtils.isEmpty(contentObject.getFlightPartialPayment() + "")) {
                        partialPaymentAmount = contentObject.getFlightPartialPayment().getPartialPaymentAmt();
                        pricingId = contentObject.getFlightPartialPayment().getPricingId();
                        superPnr = contentObject.getFlightPartialPayment().getSuperPnr();
                        partialPaymentAmountWithFee = contentObject.getFlightPartialPayment().getPartialPaymentAmtWithConvenienceFee();
                        balanceAmount = contentObject.getFlightPartialPayment().getBalanceAmt();
                        balanceDueDate = contentObject.getFlightPartialPayment().getBalanceAmtDueDate();

                    }
                    else {
                        partialPaymentAmount = 0;
                        pricingId = null;
                        superPnr = null;
                        partialPaymentAmountWithFee = 0;
                        balanceAmount = 0;
                        balanceDueDate = "";
                    }


                }
                catch (Exception e)
                {
                    DebugLog.error(e.getMessage());
                }
                // Pricing is stored before refreshDisplayedPrice runs, because that method reads
                // the price back from these preferences.
                FlightSharedPreferenceUtils.storePricingResponseData(flightReviewResponseContainer.getInteractionId(), contentObject.getSuperPnr(), contentObject.getFlightFareDetails().getTotalFare(), this, contentObject.getFlightFareDetails(), contentObject.getConvenienceFee().getAmount(),  contentObject.getConvenienceFee().getPerPaxAmount(),  contentObject.getYatraMiles(), contentObject.getEbsSessionId(), contentObject.getEbsAccountId(), contentObject.getSupplierInteractionId(), partialPaymentAmount, pricingId, superPnr,partialPaymentAmountWithFee,balanceAmount,contentObject.getSearchId(),balanceDueDate);
                refreshDisplayedPrice(0);
                restartSessionTimer();
            } else {
                // With no seats left, the timer is hidden, reset to 00:00 and cancelled. The next
                // screen is then picked in order: search results if marked navigable, else the
                // international result fetcher if marked, else home. It opens only when the
                // message is dismissed.
                if (responseContainer.getResCode() == ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue()) {
                    if (sessionTimerView != null) {
                        sessionTimerView.setVisibility(View.GONE);
                        sessionTimerText.setText("00:00");
                    }
                    FlightCommonUtils.cancelTimer(this);
                    if (SharedPreferenceUtils.getNavButtonState(FlightSearchResultsActivity.class.getName(), BaseSherlockActivity.this)) {
                        pendingIntent = new Intent(BaseSherlockActivity.this, FlightSearchResultsActivity.class);
                        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, BaseSherlockActivity.this);
                        SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, BaseSherlockActivity.this);
                        SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, BaseSherlockActivity.this);

                    } else if (SharedPreferenceUtils.getNavButtonState(InternationalFlightResultFetcherActivity.class.getName(), BaseSherlockActivity.this)) {
                        pendingIntent = new Intent(BaseSherlockActivity.this, InternationalFlightResultFetcherActivity.class);
                        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, BaseSherlockActivity.this);
                        SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, BaseSherlockActivity.this);
                        SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, BaseSherlockActivity.this);
                    } else {

                        pendingIntent = new Intent();
                        pendingIntent.setClassName(BaseSherlockActivity.this, BaseSherlockActivity.this.getResources().getString(R.string.home_activity_classname));
                        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    }
                    messageDismissedListener = startPendingIntentListener;
                }
                // Every non-OK price response shows its message and leaves the session timer
                // stopped. A listener set above runs once, when that message is dismissed.
                Snackbar message = CommonUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
                if (message != null && messageDismissedListener != null) {
                    // The listener is copied to a local and the field cleared, so it runs at most
                    // once and does not carry over to a later message.
                    final OnMessageDismissedListener listener = messageDismissedListener;
                    messageDismissedListener = null;
                    message.addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            listener.onMessageDismissed();
                        }
                    });
                }
                //If price is not updated, not starting session timer
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsDispatcher.dispatchActivityResumed(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsDispatcher.dispatchActivityPaused(this);

        // The shared helper is released on every stop. The next getHelper call from any instance
        // opens a new one.
        if (dbHelper != null && dbHelper.isOpen()) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

    /**
     * Shows 00:00 with the warning shadow and marks the session as not running and the price as
     * not updated. The alert's button runs refreshPriceListener to fetch a fresh price.
     */
    @Override
    public void onTimeOut() {
        if (sessionTimerText != null) {
            sessionTimerText.setShadowLayer(4.0f, 0.0f, 0.0f, Color.parseColor("#ed0000"));
            sessionTimerText.setText("00:00");
        }
        SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, this);
        DialogHelper.showAlert(this, "Alert", getString(R.string.session_expire_message), refreshPriceListener, null, true);
        SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", false, this);
    }

    /**
     * Below 30000 ms the text gets the first shadow color, otherwise the second. For example,
     * 29999 gets the first and 30000 gets the second. The text comes from
     * FlightTextFormatter.formatSessionTime.
     */
    @Override
    public void onUpdate(long timeLeft) {
        if (sessionTimerText != null) {
            if (timeLeft < 30000) {
                sessionTimerText.setShadowLayer(4.0f, 0.0f, 0.0f, Color.parseColor("#ed0000"));
            } else {
                sessionTimerText.setShadowLayer(4.0f, 0.0f, 0.0f, Color.parseColor("#1ead02"));
            }
            sessionTimerText.setText(FlightTextFormatter.formatSessionTime(timeLeft));
        }
    }

    /**
     * Positions other than LEFT and RIGHT leave both buttons unchanged.
     */
    public void setMenuButtonClickListener(View.OnClickListener clickListener, SliderPosition side) {
        if (side.equals(SliderPosition.LEFT)) { //Left Slider
            getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button).setOnClickListener(clickListener);
        } else if (side.equals(SliderPosition.RIGHT)) { // Right Slider
            getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button).setOnClickListener(clickListener);
        }
    }

    /**
     * Needs edit_location_search_in_actionbar in the custom action bar view.
     */
    public void setLocationSearchHint(String hint) {
        EditText editText = (EditText) getSupportActionBar().getCustomView().findViewById(R.id.edit_location_search_in_actionbar);
        editText.setHint(hint);
    }

    public void setMenuButtonState(int buttonState, SliderPosition side) {
    }

    /**
     * Positions other than LEFT and RIGHT do nothing.
     */
    public void showMenuButton(SliderPosition position) {
        if (position.equals(SliderPosition.LEFT)) { //Left Slider
            getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button).setVisibility(View.VISIBLE);
        } else if (position.equals(SliderPosition.RIGHT)) {// Right Slider
            getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The old timer is cancelled before the new one starts. Both session flags are then set to
     * true, and onTimeOut and the price handlers later clear them.
     */
    public void restartSessionTimer() {
        FlightCommonUtils.cancelTimer(this);
        FlightCommonUtils.startSessionTimer(this);
        SharedPreferenceForPayment.storeMiscellaneousData("is_session_started", true, this);
        SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", true, this);
    }

    public void setActivityProperties() {
        CommonUtils.setRobotoFont(this, (ViewGroup) getWindow().getDecorView());
    }

    /**
     * is_full_amount_key picks the full flight price or the stored partial amount. For example,
     * with the flag false and a stored partial amount of 2500.0, the price view animates to 2500.
     * Negative values are skipped.
     */
    public void updateDisplayedPrice() {
        float priceFromResults = 0;
        if (SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", BaseSherlockActivity.this)) {
            priceFromResults = PaymentUtils.getTotalFlightPrice(this);
        } else {
            priceFromResults = SharedPreferenceForPayment.getPricingDataFloat("partialPaymentAmt_key", BaseSherlockActivity.this);
        }

        if (priceFromResults < 0)
            return;
        priceTextViewsUpdate(priceFromResults);
    }

    /**
     * Both branches assign priceFromResults, so the shown price depends only on the stored
     * preferences and the is_full_amount_key flag.
     */
    public void refreshDisplayedPrice(float priceFromResults) {
        if (SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", BaseSherlockActivity.this)) {
            priceFromResults = PaymentUtils.getTotalFlightPrice(this);
        } else {
            priceFromResults = SharedPreferenceForPayment.getPricingDataFloat("partialPaymentAmt_key", BaseSherlockActivity.this);
        }

        if (priceFromResults < 0)
            return;
        priceTextViewsUpdate(priceFromResults);
    }

    /**
     * The animation starts from the number now shown, parsed from the price text. If the price
     * view is missing, nothing happens. If an exception is thrown, the formatted price is set
     * directly with no animation.
     */
    private void priceTextViewsUpdate(float priceFromResults) {
        TextView priceTextView = null;
        try {
            priceTextView = (TextView) findViewById(R.id.selected_price_textview);
            TextView rupeeTextView = (TextView) findViewById(R.id.rupee_symbol_textview);
            float oldPrice = 0;
            if(priceTextView != null) {
                oldPrice = PaymentUtils.convertDisplayedPriceToFloat(priceTextView.getText().toString());

                PriceAnimator priceAnimator = new PriceAnimator();
                priceAnimator.startAnimation(oldPrice, priceFromResults, priceTextView, rupeeTextView, BaseSherlockActivity.this);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            if(priceTextView != null) {
                priceTextView.setText(TextFormatter.formatPriceValue(priceFromResults, this));
            }
        }
    }

    /**
     * The font scale is capped before the base context is attached, so every resource this
     * activity loads uses the capped scale.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(applyCustomFontScale(context));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
