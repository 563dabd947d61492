/*
 * Runs the bus search form: the user picks a source and a destination city through
 * LeavingFromGoingToActivity, a departure date through the tomorrow and day-after shortcuts or the
 * calendar screen, and a seat value in RequiredSeatCountView. searchBuses then validates the form
 * and sends a GET to search.htm. onServiceSuccess takes the first non-empty bus list, trims and
 * filters it and opens SRPActivity, while onServiceError and empty results show a snackbar. The
 * two city TextViews also hold state: the placeholder strings lb_leaving_from and lb_going_to mean
 * a side is still unset, and most checks compare against them. The cities, selectedDate and the
 * seat value are saved in onStop and read back in initViews and onCreate.
 */
package com.zalritro.mini.bus.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.analytics.AnalyticsFactory;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppTrafficSourceGAUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.views.ToggleButton;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.gps.GpsLocationHelper;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.model.BusErrorResponse;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.activity.YatraCalenderActivity;
import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.QuoteDialog;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusResult;
import com.zalritro.mini.bus.ui.customview.RequiredSeatCountView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import appconfig.ClientInfo;
import app.util.flight.DateTimeUtil;
import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.preferences.BundlePreferences;

public class BookBusTicketActivity extends BaseActivity implements View.OnClickListener,
        LeavingFromGoingToActivity.CityResultListener, ISMEToggleListener {

    /**
     * Key handed to AnalyticsFactory.createAnalytics in onCreate, which then tracks the launching
     * intent's extras.
     */
    public static final String PUSH_NOTIFICATION_EVENT = "Pushnotification";
    private static final String LOG_TAG = "BookBusTicketActivity";
    /**
     * Wait, in milliseconds, before onActivityResult opens the second city picker after the first
     * one returns. With 500, the follow-up picker starts half a second after the first result
     * arrives.
     */
    private static final int DELAY_MILLIS = 500;
    public static final String OFFER_COUNT_KEY = "bus_be_offer_count";
    /**
     * Compared case-insensitively with AppUpdateResponse.getLobs() in onCreate, so the update
     * dialog shows only when the response targets this line of business.
     */
    public static final String LOB_BUS = "bus";

    /**
     * Created fresh for each search that passes validation and the network check. onServiceError
     * and onServiceSuccess dismiss it on every path, and onDestroy dismisses it and drops the
     * reference.
     */
    public QuoteDialog progressDialog;
    /**
     * One map shared by every analytics dispatch in this class. Each dispatch clears it first, so
     * a dispatch only carries the keys put since its own clear call.
     */
    HashMap<String, Object> analyticsParams = new HashMap<String, Object>();
    // Booking Engine Layout
    ImageButton switchPlaceButton;
    TextView goingToLabel;
    TextView leavingFromLabel;
    TextView sourceText;
    TextView destinationText;
    TextView departureText;
    YTextView todayText;
    YTextView tomorrowText;
    YTextView dayAfterText;
    Button findBusesButton;
    CheckBox premiumCheckBox;
    LinearLayout bookingEngineLayout;
    RequiredSeatCountView seatCountView;
    /**
     * Seat index selected when the seat view is first built. onCreate loads it from
     * BundlePreferences before calling setupSeatCountView, and onStop writes the current selection
     * back.
     */
    int defaultSeatIndex = 0;
    private RelativeLayout leavingFromLayout;
    private RelativeLayout goingToLayout;
    private RelativeLayout premiumContainer;
    private LinearLayout tomorrowLayout;
    private LinearLayout dateSeatContainer;
    private LinearLayout dayAfterLayout;
    /**
     * Departure date sent with the search. It starts as CalendarUtil's today and is then replaced
     * by selectDateOption, the calendar result, the value restored in onCreate, or the current
     * instant in onResume once it has fallen into the past.
     */
    public Date selectedDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TODAY);
    /**
     * Only created in onCreate when the launching intent carries a notification type extra; it
     * stays null otherwise.
     */
    private AppTrafficSourceGAUtils trafficSourceUtils;

    /**
     * Handles picker results that arrive through onCityResult, where resultCode is always
     * RESULT_OK. Request code 1 is the source side and 2 the destination side. When the other side
     * still shows its placeholder, it opens the other picker at once with startActivity and passes
     * the request code as an extra, so that result also comes back through onCityResult rather
     * than onActivityResult. Example: the source is picked while the destination reads
     * lb_going_to, so the destination picker opens next.
     */
    private void handleCityPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // setLeavingFromCity ignores a null, blank or placeholder name, so a result
                // without a usable CityName leaves the current source text as it was.
                setLeavingFromCity(data.getStringExtra("CityName"));
                resetCityError();
                // Compares against the placeholder only after the new source is applied, so the
                // chained picker opens only while the destination is still unset.
                if (destinationText.getText().toString().trim()
                        .equalsIgnoreCase(getString(R.string.lb_going_to))) {
                    Intent cityPickerIntent = new Intent(BookBusTicketActivity.this,
                            LeavingFromGoingToActivity.class);
                    cityPickerIntent.putExtra("LeavingFromCity", sourceText.getText());
                    cityPickerIntent.putExtra("GoingToCity",
                            destinationText.getText().toString());
                    cityPickerIntent.putExtra("RequestedScreen", "GoingToCity");
                    cityPickerIntent.putExtra("RequestFrom", "leavingOrGoing");
                    cityPickerIntent.putExtra("requestCode", 2);
                    startActivity(cityPickerIntent);
                    TransitionUtils.slideUpTransition(BookBusTicketActivity.this);
                }
            }
            if (resultCode == RESULT_CANCELED) {
                resetCityError();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Mirror of the source branch: the new destination is applied first, then the
                // source placeholder check decides whether to open the source picker.
                setGoingToCity(data.getStringExtra("CityName"));
                resetCityError();
                DebugLog.debugTagged("GPSActivity", " LeavingFromText: " + sourceText.getText().toString());
                if (sourceText.getText().toString().trim()
                        .equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
                    Intent cityPickerIntent = new Intent(BookBusTicketActivity.this,
                            LeavingFromGoingToActivity.class);
                    cityPickerIntent.putExtra("GoingToCity", destinationText.getText());
                    cityPickerIntent.putExtra("LeavingFromCity", sourceText.getText()
                            .toString());
                    cityPickerIntent.putExtra("RequestedScreen", "LeavingFromCity");
                    cityPickerIntent.putExtra("RequestFrom", "leavingOrGoing");
                    cityPickerIntent.putExtra("requestCode", 1);
                    startActivity(cityPickerIntent);
                    TransitionUtils.slideUpTransition(BookBusTicketActivity.this);
                }
            }
            if (resultCode == RESULT_CANCELED) {
                resetCityError();
            }
        }
    }

    /**
     * Checks the two city texts in a fixed order and stops at the first failure. Each failing
     * branch shows tv_error_cities_same with its own message, shows img_error, and turns
     * div_source_destination red at divider_height_large; resetCityError undoes this. Example:
     * source "Delhi" with the destination still lb_going_to skips the first two branches and fails
     * the third with err_destination_blank.
     */
    private boolean validateCities() {
        // && binds tighter than ||, so this branch means both texts are empty, or both show their
        // placeholders. One empty side with one placeholder side falls through to the source check
        // below.
        if (sourceText.getText().toString().trim().isEmpty()
                && destinationText.getText().toString().trim().isEmpty()
                || (sourceText.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.lb_leaving_from)) && destinationText
                .getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.lb_going_to)))) {
            findViewById(R.id.tv_error_cities_same).setVisibility(View.VISIBLE);
            findViewById(R.id.img_error).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_error_cities_same))
                    .setText(R.string.err_source_destination_blank);
            findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.div_source_destination).setBackgroundColor(
                    ContextCompat.getColor(this, R.color.red));
            return false;
        } else if (sourceText.getText().toString().trim().isEmpty()
                || sourceText.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
            findViewById(R.id.tv_error_cities_same).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_error_cities_same))
                    .setText(R.string.err_source_blank);
            findViewById(R.id.img_error).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.div_source_destination).setBackgroundColor(
                    ContextCompat.getColor(this, R.color.red));
            return false;
        } else if (destinationText.getText().toString().trim().isEmpty()
                || destinationText.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.lb_going_to))) {
            findViewById(R.id.tv_error_cities_same).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_error_cities_same))
                    .setText(R.string.err_destination_blank);
            findViewById(R.id.img_error).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.div_source_destination).setBackgroundColor(
                    ContextCompat.getColor(this, R.color.red));
            return false;
        } else if (destinationText.getText().toString().trim()
                .equalsIgnoreCase(sourceText.getText().toString().trim())) {
            findViewById(R.id.tv_error_cities_same).setVisibility(View.VISIBLE);
            findViewById(R.id.img_error).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_error_cities_same))
                    .setText(R.string.err_source_destination_not_same);
            findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
            findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.divider_height_large);
            findViewById(R.id.div_source_destination).setBackgroundColor(
                    ContextCompat.getColor(this, R.color.red));
            return false;

        }
        // Reached only when both sides hold non-empty, non-placeholder names that differ ignoring
        // case.
        return true;
    }

    /**
     * Exchanges the trimmed texts only; labels and text colours stay as they are. This works
     * because onSwitchPlaceClick returns before the swap if either side still shows a placeholder.
     */
    private void swapCityNames() {
        String cityName = sourceText.getText().toString().trim();
        sourceText.setText(destinationText.getText().toString().trim());
        destinationText.setText(cityName);
    }

    /**
     * Fills departureTimeLong on each bus from its departure time string, using
     * CommonUtils3.parseTimeToMillis with the flag true. The objects are changed in place, so the
     * caller's list carries the parsed values. A null or empty list returns without doing
     * anything.
     */
    private void computeDepartureTimes(List<BusDataObject> busses) {
        if (null == busses) {
            return;
        } else if (busses.size() == 0) {
            return;
        }

        for (BusDataObject bus : busses) {
            bus.departureTimeLong = CommonUtils3.parseTimeToMillis(bus.getDepTime(), true);
        }
    }

    /**
     * Validation runs before the network check, so a city error is shown even when offline. Only
     * after both pass is the progress dialog shown and the request built. The cities are saved to
     * AppPreferences before sending, so any search that reaches the network also remembers its
     * pair.
     */
    private void searchBuses() {

        if (!validateCities()) {
            return;
        } else if (!CommonUtils3.isNetworkAvailable(this)) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
            return;
        }

        progressDialog = new QuoteDialog(this);
        progressDialog.showQuote();
        AppPreferences.getInstance(getApplicationContext()).setCitySource(sourceText.getText().toString());
        AppPreferences.getInstance(getApplicationContext()).setCityDestination(destinationText.getText().toString());
        Request request = new Request();
        request.setRequestMethod(RequestMethod.GET);
        HashMap<String, String> requestParams = new HashMap<String, String>();
        // Locale.US keeps the pattern's digits in ASCII whatever locale the app uses. The result
        // is a four-digit year, two-digit month and two-digit day joined by hyphens.
        String busQueryDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate);
        String src = sourceText.getText().toString().trim();
        String dest = destinationText.getText().toString().trim();
        requestParams.put("src", src);
        requestParams.put("dest", dest);
        requestParams.put("ddate", busQueryDate);
        requestParams.put("tt", "o");
        // The selected seat index is sent as a string, the same value later used for filtering
        // results and passed on as seat_count. An index of 2 becomes "2".
        requestParams.put("qty", seatCountView.getSelectedSeatIndex() + "");
        request.setRequestParams(requestParams);
        // The outcome comes back to onServiceSuccess or onServiceError, which receive the request
        // code sent here.
        YatraService.sendRequestToServer(request, RequestCodes.REQUEST_CODE_SEVEN, this,
                "search.htm", BusResult.class, this, false, ClientInfo.getDefault());
        DebugLog.debugTagged("Request Made", "request sent");
        // Called right after the request is sent, so the search event is logged even when the
        // request later fails.
        trackBusSearchEvent();
    }

    /**
     * Returns the city area to its normal look: it hides the error text and icon, resets the text
     * to the blank-cities message, and restores the divider's normal height and divider colour.
     * The divider itself stays visible.
     */
    private void resetCityError() {
        findViewById(R.id.tv_error_cities_same).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_error_cities_same))
                .setText(R.string.err_source_destination_blank);
        findViewById(R.id.img_error).setVisibility(View.GONE);
        findViewById(R.id.div_source_destination).setVisibility(View.VISIBLE);
        findViewById(R.id.div_source_destination).getLayoutParams().height = getResources()
                .getDimensionPixelSize(R.dimen.divider_height);
        findViewById(R.id.div_source_destination).setBackgroundColor(
                ContextCompat.getColor(this, R.color.divider));
    }

    /**
     * Stores the pair only when neither side shows its placeholder, so a half-filled form never
     * overwrites a complete pair saved earlier. onStop calls it.
     */
    private void saveCitySelection() {
        if (!sourceText.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.lb_leaving_from))
                && !destinationText.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.lb_going_to))) {
            AppPreferences.getInstance(getApplicationContext()).setCitySource(sourceText.getText().toString());
            AppPreferences.getInstance(getApplicationContext()).setCityDestination(destinationText.getText().toString());
        }
    }

    /**
     * Sends the calendar page record built in OmniturePOJO. Any exception thrown while building or
     * sending it, including from the current-user lookup, is caught and logged at info level.
     * Because onClick calls this after the calendar activity has been started, a tracking failure
     * cannot stop the calendar from opening.
     */
    private void trackCalendarOmniture() {
        try {
            OmniturePOJO pojo = new OmniturePOJO();

            pojo.setPageName("yt:bus:home:calendar");
            pojo.setLob("bus");
            // A user id of "guest", ignoring case, is reported as guest; any other id is reported
            // as logged-in.
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
                pojo.setLoginStatus("guest");
            } else {
                pojo.setLoginStatus("logged-in");
            }
            pojo.setPlatform("app android");
            pojo.setPageType("business");
            pojo.setSessionId(ServiceRequest.getSessionId());
            pojo.setScreenload("1");
            pojo.setScreenloadTime(" ");
            pojo.setSiteSection("bus home");

            pojo.setSiteSubsectionLevel1("calendar");
            pojo.setSiteSubsectionLevel2(" ");
            pojo.setSiteSubsectionLevel3(" ");

            pojo.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(pojo, this);
        } catch (Exception e) {
            DebugLog.infoTagged(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Never clears or resets the destination. A null, blank or placeholder name is ignored, and a
     * real name also shows the floating label and switches to the dark text colour used for chosen
     * cities.
     */
    private void setGoingToCity(String destCity) {
        if (destCity == null) {
            return;
        }
        if (!destCity.trim().isEmpty() && !destCity.trim().equalsIgnoreCase(getString(R.string.lb_going_to))) {
            goingToLabel.setVisibility(View.VISIBLE);
            destinationText.setText(destCity);
            destinationText.setTextColor(ContextCompat.getColor(this, R.color.black_opac));
        }
    }

    /**
     * Same record as trackCalendarOmniture except for the home page name and a blank first
     * subsection. onCreate calls it once, as its last step.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO pojo = new OmniturePOJO();

            pojo.setPageName("yt:bus:home");
            pojo.setLob("bus");
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
                pojo.setLoginStatus("guest");
            } else {
                pojo.setLoginStatus("logged-in");
            }
            pojo.setPlatform("app android");
            pojo.setPageType("business");
            pojo.setSessionId(ServiceRequest.getSessionId());
            pojo.setScreenload("1");
            pojo.setScreenloadTime(" ");
            pojo.setSiteSection("bus home");

            pojo.setSiteSubsectionLevel1(" ");
            pojo.setSiteSubsectionLevel2(" ");
            pojo.setSiteSubsectionLevel3(" ");


            pojo.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(pojo, this);
        } catch (Exception e) {
            DebugLog.infoTagged(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Source-side counterpart of setGoingToCity, with the same rules for null, blank and
     * placeholder names.
     */
    private void setLeavingFromCity(String srcCity) {
        if (srcCity == null) {
            return;
        }
        if (!srcCity.trim().isEmpty() && !srcCity.trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
            leavingFromLabel.setVisibility(View.VISIBLE);
            sourceText.setText(srcCity);
            sourceText.setTextColor(ContextCompat.getColor(this, R.color.black_opac));
        }
    }

    /**
     * Each seat cell gets (screen width minus screen_margin) divided by the larger of maxSeatCount
     * and 6. Example: 1080 px wide with a 48 px margin gives 1032; a max of 4 gives 172 per cell
     * and a max of 8 gives 129. Because the divisor is never below 6, a max of 0 cannot divide by
     * zero. Width and count are set before initSeatViews, and defaultSeatIndex must already be
     * loaded before this runs.
     */
    private void setupSeatCountView(int maxSeatCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = (int) (displayMetrics.widthPixels - getResources().getDimension(R.dimen.screen_margin));
        seatCountView = (RequiredSeatCountView) findViewById(R.id.seat_count_view);
        int viewWidth = (maxSeatCount > 6) ? screenWidth / maxSeatCount : screenWidth / 6;

        seatCountView.setWidth(viewWidth);
        seatCountView.setSeatCount(maxSeatCount);
        seatCountView.initSeatViews();
        seatCountView.selectSeat(defaultSeatIndex, false);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Routing the navigation icon through onBackPressed gives it the same analytics
            // dispatch and back transition as the system back key.
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setTitle(R.string.title_book_bus_tickets);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        Window window = getWindow();
        // The status bar colour comes from the payment module's resources, not this module's.
        window.setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
    }

    /**
     * Starts an in animation on both city texts together. When the source's in animation ends, the
     * names are swapped and the source plays its out animation; when the destination's ends, the
     * destination plays its out animation. The swap is triggered only from the source listener, so
     * the text change lands between the two phases of the source animation. Returns early if
     * either view is not bound yet.
     */
    private void animateCitySwap() {
        if (destinationText == null || sourceText == null) {
            return;
        }
        final Animation leftToRightInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_to_right_in);
        final Animation rightToLeftInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_to_left_in);
        final Animation leftToRightOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_to_right_out);
        final Animation rightToLeftOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_to_left_out);

        leftToRightInAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                swapCityNames();
                sourceText.startAnimation(leftToRightOutAnim);
            }
        });

        rightToLeftInAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                destinationText.startAnimation(rightToLeftOutAnim);
            }
        });

        sourceText.startAnimation(leftToRightInAnim);
        destinationText.startAnimation(rightToLeftInAnim);
    }

    /**
     * The analytics dispatch runs before the checks, so every tap is logged even when nothing is
     * swapped. Only placeholders and case-insensitive equality block the swap; empty strings are
     * not checked here.
     */
    public void onSwitchPlaceClick() {
        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus booking engine page");
            analyticsParams.put("method_name", "Bus City Swap");
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.infoTagged(LOG_TAG, e.getMessage());
        }

        if (sourceText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_leaving_from))
                || (destinationText.getText().toString().trim().equalsIgnoreCase(getString(R.string.lb_going_to)))) {
            return;
        } else if ((sourceText.getText().toString().trim()
                .equalsIgnoreCase(destinationText.getText().toString().trim()))) {
            return;
        }
        // The button rotates half a turn clockwise, is hidden, then rotates half a turn back and
        // reappears when that ends. The city slide starts at the same time as the first rotation,
        // not after it.
        Animation hotelExchangeAnimLeftToRight = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.rotate_half_clockwise);
        final Animation hotelExchangeAnimRightToLeft = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.rotate_half_anti_clockwise);

        hotelExchangeAnimRightToLeft.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switchPlaceButton.setVisibility(View.VISIBLE);
            }
        });
        hotelExchangeAnimLeftToRight.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switchPlaceButton.setVisibility(View.INVISIBLE);
                switchPlaceButton.startAnimation(hotelExchangeAnimRightToLeft);
            }
        });
        switchPlaceButton.startAnimation(hotelExchangeAnimLeftToRight);
        animateCitySwap();
    }

    /**
     * Binds every form view, sets click listeners and fills the initial cities and premium state.
     * It must run before any code that reads sourceText, destinationText or the date views;
     * onCreate calls it right after the toolbar is set up. The margin and padding choices depend
     * only on screen metrics and the stored app locale.
     */
    public void initViews() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;

        dateSeatContainer = (LinearLayout) findViewById(R.id.lin_date_seat_container);
        tomorrowLayout = (LinearLayout) findViewById(R.id.lin_tomorrow);
        dayAfterLayout = (LinearLayout) findViewById(R.id.lin_day_after);
        tomorrowLayout.setOnClickListener(this);
        dayAfterLayout.setOnClickListener(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dateSeatContainer.getLayoutParams();
        RelativeLayout.LayoutParams tomorrowLayoutParams = (RelativeLayout.LayoutParams) tomorrowLayout.getLayoutParams();

        // Exact float comparison with 1.5, which is exactly representable, so only devices
        // reporting density 1.5 together with an xdpi of at most 240 take this branch.
        if (density == 1.5 && metrics.xdpi <= 240) {
            // On that screen size, "en", "ur" and "ta" get semi-large container margins and a
            // medium right margin on the tomorrow shortcut; any other locale gets large margins
            // plus padding on both shortcuts.
            if (AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("en") ||
                    AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("ur") ||
                    AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("ta")) {
                layoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_semi_large), 0,
                        (int) getResources().getDimension(R.dimen.margin_semi_large), 0);
                tomorrowLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.margin_medium), 0);
            } else {
                layoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_large), 0,
                        (int) getResources().getDimension(R.dimen.margin_large), 0);
                tomorrowLayout.setPadding((int) getResources().getDimension(R.dimen.padding_large),
                        0, (int) getResources().getDimension(R.dimen.padding_large), 0);
                dayAfterLayout.setPadding((int) getResources().getDimension(R.dimen.padding_large),
                        0, 0, 0);
            }
        } else {
            // On other screens only "en" and "ta" use a right margin on the tomorrow shortcut;
            // every other locale pads the two shortcuts instead.
            if (AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("en") ||
                    AppPreferences.getInstance(getApplicationContext()).getAppLocale().equalsIgnoreCase("ta")) {
                tomorrowLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.margin_large), 0);
            } else {
                tomorrowLayout.setPadding((int) getResources().getDimension(R.dimen.padding_large),
                        0, (int) getResources().getDimension(R.dimen.padding_large), 0);
                dayAfterLayout.setPadding((int) getResources().getDimension(R.dimen.padding_xlarge),
                        0, 0, 0);
            }
        }

        todayText = (YTextView) findViewById(R.id.tv_today);
        todayText.setOnClickListener(this);
        // mutate() gives this view its own drawable state, so the grey filter on the left icon
        // does not tint other views that share the same drawable resource.
        todayText.getCompoundDrawables()[0].mutate();
        todayText.getCompoundDrawables()[0].setColorFilter(
                ContextCompat.getColor(getApplicationContext(), R.color.light_gray),
                PorterDuff.Mode.SRC_ATOP);
        todayText.setText(CalendarUtil.formatDayMonth(CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TODAY)));
        tomorrowText = (YTextView) findViewById(R.id.tv_tomorrow);
        tomorrowText.setOnClickListener(this);
        dayAfterText = (YTextView) findViewById(R.id.tv_day_after);
        dayAfterText.setOnClickListener(this);

        departureText = (YTextView) findViewById(R.id.tv_departure);
        departureText.setOnClickListener(this);

        findBusesButton = (Button) findViewById(R.id.btn_find_buses);
        findBusesButton.setOnClickListener(this);

        goingToLabel = (TextView) findViewById(R.id.tv_going_to);
        leavingFromLabel = (TextView) findViewById(R.id.tv_leaving_from);
        destinationText = (TextView) findViewById(R.id.tv_destination);
        sourceText = (TextView) findViewById(R.id.tv_source);

        // The GPS label is applied first, and a non-empty saved source then overwrites it. With
        // nothing saved, the GPS label stays as the source.
        setLeavingFromCity(GpsLocationHelper.getInstance().getLabel());
        if (!AppPreferences.getInstance(getApplicationContext()).getCitySource().trim().isEmpty()) {
            setLeavingFromCity(AppPreferences.getInstance(getApplicationContext()).getCitySource().trim());
        }
        if (!AppPreferences.getInstance(getApplicationContext()).getCityDestination().trim().isEmpty()) {
            setGoingToCity(AppPreferences.getInstance(getApplicationContext()).getCityDestination().trim());
        }

        goingToLayout = (RelativeLayout) findViewById(R.id.rel_going_to);
        leavingFromLayout = (RelativeLayout) findViewById(R.id.rel_leaving_from);
        goingToLayout.setOnClickListener(this);
        leavingFromLayout.setOnClickListener(this);
        switchPlaceButton = (ImageButton) findViewById(R.id.btn_switch_place);
        switchPlaceButton.setOnClickListener(this);
        premiumCheckBox = (CheckBox) findViewById(R.id.chk_premium_only);
        premiumContainer = (RelativeLayout) findViewById(R.id.rel_premium_checkbox_container);
        // The whole row toggles the checkbox, giving it a larger touch area, and each toggle is
        // logged.
        premiumContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                premiumCheckBox.toggle();
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus booking engine page");
                    analyticsParams.put("method_name", "bus premium only check");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.infoTagged(LOG_TAG, e.getMessage());
                }
            }
        });
        // The initial checked state and the row's visibility both come from BundlePreferences.
        premiumCheckBox.setChecked(BundlePreferences
                .getInstance(getApplicationContext()).isPremiumSelected());
        if (BundlePreferences.getInstance(getApplicationContext()).isPremiumVisible()) {
            premiumContainer.setVisibility(View.VISIBLE);
        } else {
            premiumContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles pickers this class started with startActivityForResult, meaning the chained ones
     * below, plus the calendar with code 3. A chained picker is posted DELAY_MILLIS later on a new
     * Handler created on the calling thread and uses startActivityForResult, so its result returns
     * here, unlike handleCityPickerResult, which uses startActivity. The three request-code checks
     * are separate ifs, but the codes differ, so at most one runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setLeavingFromCity(data.getStringExtra("CityName"));
                resetCityError();
                if (destinationText.getText().toString().trim()
                        .equalsIgnoreCase(getString(R.string.lb_going_to))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent cityPickerIntent = new Intent(BookBusTicketActivity.this,
                                    LeavingFromGoingToActivity.class);
                            cityPickerIntent.putExtra("LeavingFromCity", sourceText.getText());
                            cityPickerIntent.putExtra("GoingToCity",
                                    destinationText.getText().toString());
                            cityPickerIntent.putExtra("RequestedScreen", "GoingToCity");
                            cityPickerIntent.putExtra("RequestFrom", "leavingOrGoing");
                            startActivityForResult(cityPickerIntent, 2);
                            TransitionUtils.startForResultTransition(BookBusTicketActivity.this);
                        }
                    }, DELAY_MILLIS);

                }
            }
            if (resultCode == RESULT_CANCELED) {
                resetCityError();
            }
        }

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                setGoingToCity(data.getStringExtra("CityName"));
                resetCityError();
                DebugLog.debugTagged("GPSActivity", " LeavingFromText: " + sourceText.getText().toString());
                if (sourceText.getText().toString().trim()
                        .equalsIgnoreCase(getString(R.string.lb_leaving_from))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent cityPickerIntent = new Intent(BookBusTicketActivity.this,
                                    LeavingFromGoingToActivity.class);
                            cityPickerIntent.putExtra("GoingToCity", destinationText.getText());
                            cityPickerIntent.putExtra("LeavingFromCity", sourceText.getText()
                                    .toString());
                            cityPickerIntent.putExtra("RequestedScreen", "LeavingFromCity");
                            cityPickerIntent.putExtra("RequestFrom", "leavingOrGoing");
                            startActivityForResult(cityPickerIntent, 1);
                            TransitionUtils.startForResultTransition(BookBusTicketActivity.this);
                        }
                    }, DELAY_MILLIS);
                }
            }
            if (resultCode == RESULT_CANCELED) {
                resetCityError();
            }
        }

        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // The calendar returns the date as the string extra "selectedDate". It becomes
                // selectedDate and is shown on the today label before the shortcut check.
                Date d = CommonUtils3.parseDate(data.getExtras().getString("selectedDate"));
                todayText.setText(CalendarUtil.formatDayMonth(d));
                selectedDate = d;

                // tomorrow and dayAfter come from adding one day, twice, to the same Calendar set
                // to now. Comparing yyyyMMdd strings ignores the time of day. Example: if today is
                // day N, a pick of N+1 highlights tomorrow, N+2 highlights day after, and N+5
                // takes the TODAY branch.
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.DATE, 1);
                Date tomorrow = c.getTime();

                SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
                c.add(Calendar.DATE, 1);
                Date dayAfter = c.getTime();

                // The TOMORROW and DAY_AFTER_TOMORROW branches of selectDateOption replace
                // selectedDate with CalendarUtil's own date for that day. The TODAY branch only
                // clears the highlights and keeps the picked date, so a far-off pick survives.
                if (date.format(selectedDate).equals(date.format(tomorrow))) {
                    selectDateOption(CalendarUtil.RelativeDay.TOMORROW);
                } else if (date.format(selectedDate).equals(date.format(dayAfter))) {
                    selectDateOption(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
                } else {
                    selectDateOption(CalendarUtil.RelativeDay.TODAY);
                }
            }
            // A cancelled calendar only clears the city error; the date stays as it was.
            if (resultCode == RESULT_CANCELED) {
                resetCityError();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the analytics pause dispatch and the back transition.
        super.onBackPressed();
        DebugLog.errorTagged(LOG_TAG, "onBackPressed invoked !,stopping all thread from yatraService");
        AnalyticsDispatcher.dispatchActivityPaused(this);
        CommonSdkDispatcher.dispatchActivityPaused(this);
        TransitionUtils.backTransition(this);
        DebugLog.errorTagged(LOG_TAG, "onBackPressed exit !");
    }

    /**
     * Dispatches on the clicked view's id. The find-buses branch calls searchBuses before its
     * analytics, so both dispatches are sent even when validation fails or the device is offline.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_find_buses) {
            searchBuses();
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "Bus find bus click");
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.infoTagged(LOG_TAG, e.getMessage());
            }
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "bus_search_button_click");
                analyticsParams.put("bus_origin", sourceText.getText());
                analyticsParams.put("bus_destination", destinationText.getText());
                analyticsParams.put("no_of_seats", seatCountView.getSelectedSeatIndex());
                analyticsParams.put("bus_departure_date", selectedDate);
                // The same yyyy-MM-dd string used in the request is converted by
                // DateTimeUtil.toIsoDateTime for the epoch field.
                analyticsParams.put("bus_departure_date_epoch", DateTimeUtil.toIsoDateTime (new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate)));
                analyticsParams.put("is_luxury_bus", premiumCheckBox.isChecked() ? "Yes" : "No");
                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.infoTagged(LOG_TAG, e.getMessage());
            }
        } else if (v.getId() == R.id.rel_leaving_from) {
            // Opened with startActivity and the request code passed as an extra, so the picked
            // city arrives through onCityResult via the listener registered in onCreate, not
            // through onActivityResult.
            Intent cityPickerIntent = new Intent(BookBusTicketActivity.this, LeavingFromGoingToActivity.class);
            cityPickerIntent.putExtra("LeavingFromCity", sourceText.getText());
            cityPickerIntent.putExtra("GoingToCity", destinationText.getText().toString());
            cityPickerIntent.putExtra("RequestedScreen", "LeavingFromCity");
            cityPickerIntent.putExtra("RequestFrom", "bookingEngine");
            cityPickerIntent.putExtra("requestCode", 1);
            startActivity(cityPickerIntent);
            TransitionUtils.slideUpTransition(BookBusTicketActivity.this);
        } else if (v.getId() == R.id.rel_going_to) {
            Intent cityPickerIntent = new Intent(BookBusTicketActivity.this, LeavingFromGoingToActivity.class);
            cityPickerIntent.putExtra("LeavingFromCity", sourceText.getText());
            cityPickerIntent.putExtra("GoingToCity", destinationText.getText());
            cityPickerIntent.putExtra("RequestedScreen", "GoingToCity");
            cityPickerIntent.putExtra("RequestFrom", "bookingEngine");
            cityPickerIntent.putExtra("requestCode", 2);
            startActivity(cityPickerIntent);
            TransitionUtils.slideUpTransition(BookBusTicketActivity.this);
        } else if (v.getId() == R.id.btn_switch_place) {
            onSwitchPlaceClick();
        } else if (v.getId() == R.id.tv_departure || v.getId() == R.id.tv_today) {
            // The calendar gets the advance-booking limit from BundlePreferences and the current
            // selection in epoch millis; its result returns under request code 3.
            Intent i = new Intent(this, YatraCalenderActivity.class);
            i.putExtra("maxDaysAllowBooking", BundlePreferences.getInstance(this).getBusAdvanceBookingDays());
            i.putExtra("departDate", selectedDate.getTime());
            startActivityForResult(i, 3);
            TransitionUtils.startForResultTransition(this);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "bus departure date");
                analyticsParams.put("param1", "Departure on - " + selectedDate);
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.infoTagged(LOG_TAG, e.getMessage());
            }
            trackCalendarOmniture();
        } else if (v.getId() == R.id.lin_tomorrow || v.getId() == R.id.tv_tomorrow) {
            CalendarUtil.RelativeDay relativeDay = CalendarUtil.RelativeDay.TOMORROW;
            selectDateOption(relativeDay);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "bus departure date");
                analyticsParams.put("param1", "Departure on - " + CalendarUtil.getRelativeDate(relativeDay));
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.infoTagged(LOG_TAG, e.getMessage());
            }
        } else if (v.getId() == R.id.lin_day_after || v.getId() == R.id.tv_day_after) {
            CalendarUtil.RelativeDay relativeDay = CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW;
            selectDateOption(relativeDay);
            try {
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Bus");
                analyticsParams.put("activity_name", "Bus booking engine page");
                analyticsParams.put("method_name", "bus departure date");
                analyticsParams.put("param1", "Departure on - " + CalendarUtil.getRelativeDate(relativeDay));
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            } catch (Exception e) {
                DebugLog.infoTagged(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Order matters: the views must be bound by initViews before defaultSeatIndex and the seat
     * view are set up, and bookingEngineLayout must be bound before showErrorMessage can anchor a
     * snackbar. selectDateOption(TODAY) clears the shortcut highlights before any saved date is
     * restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_bus_ticket);
        AppUpdateResponse appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(this);
        // Each null check short-circuits, so a missing response, flag or lobs value skips the
        // dialog. It opens only for the "true" flag and the bus line of business, both compared
        // case-insensitively.
        if (appUpdateResponse != null && appUpdateResponse.getIsUpdateRequired() != null && appUpdateResponse.getIsUpdateRequired().equalsIgnoreCase("true")
                && appUpdateResponse.getLobs() != null && appUpdateResponse.getLobs().equalsIgnoreCase(LOB_BUS)) {
            AppCommonUtils.appUpdateDialogLobWise(this, appUpdateResponse, getSupportFragmentManager());
        }
        setupToolbar();
        initViews();
        bookingEngineLayout = (LinearLayout) findViewById(R.id.bookingengine);
        defaultSeatIndex = BundlePreferences.getInstance(getApplicationContext()).getSelectedSeatCount();
        setupSeatCountView(BundlePreferences.getInstance(getApplicationContext()).getMaxSeatCountBus());
        selectDateOption(CalendarUtil.RelativeDay.TODAY);
        if (getIntent() != null) {
            // Either notification-type extra is enough to send the push payload to the traffic
            // source tracker.
            if ((getIntent().getStringExtra("gcm_notificationType") != null) || (getIntent()
                    .getStringExtra("notificationType") != null)) {
                DebugLog.debugTagged(LOG_TAG, "Sending push notification data to GA");
                trafficSourceUtils = new AppTrafficSourceGAUtils();
                trafficSourceUtils.extractPushNotificationData(getIntent());
                trafficSourceUtils.sendPushNotificationDataToGA();
            }
        }
        AnalyticsFactory.createAnalytics(PUSH_NOTIFICATION_EVENT).track(this, getIntent().getExtras());
        // restore a previously chosen future departure date
        if (AppPreferences.getInstance(getApplicationContext()).getDate() > new Date().getTime()) {
            // The saved millis must be later than now, so a past date is ignored and today stays
            // selected. A saved tomorrow or day-after highlights its shortcut, which also resets
            // selectedDate to CalendarUtil's date for that day. Any other future date keeps the
            // restored value, with the highlights left cleared.
            todayText.setText(CalendarUtil.formatDayMonth(new Date(AppPreferences.getInstance(getApplicationContext()).getDate())));
            selectedDate = new Date(AppPreferences.getInstance(getApplicationContext()).getDate());
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.DATE, 1);
            Date tomorrow = c.getTime();
            SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
            c.add(Calendar.DATE, 1);
            Date dayAfter = c.getTime();

            if (date.format(selectedDate).equals(date.format(tomorrow))) {
                selectDateOption(CalendarUtil.RelativeDay.TOMORROW);
            } else if (date.format(selectedDate).equals(date.format(dayAfter))) {
                selectDateOption(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
            }
        } else {
            DebugLog.debugTagged(LOG_TAG, "Today date is selected");
        }

        // Registers this instance as the static receiver for pickers launched with startActivity,
        // so onCityResult gets their picks. Each onCreate registers the newest instance.
        LeavingFromGoingToActivity.setCityResultListener(this);
        sendOmnitureEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog and drops the reference once the activity is destroyed.
        if (null != progressDialog) {
            progressDialog.dismissDialogs();
            progressDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityCreated(this);
        CommonSdkDispatcher.dispatchActivityCreated(this);
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares in milliseconds, so any selectedDate whose instant is before now is replaced by
        // the current instant and relabelled. The shortcut highlights are left as they were.
        if (selectedDate.getTime() < new Date().getTime()) {
            todayText.setText(CalendarUtil.formatDayMonth(new Date()));
            selectedDate = new Date();
        }

        AnalyticsDispatcher.dispatchActivityStarted(this);
        CommonSdkDispatcher.dispatchActivityStarted(this);
        AnalyticsDispatcher.dispatchActivityStopped(this);

        // The business/personal toggle is wired again on every resume, with this activity as its
        // listener.
        ToggleButton busToggle = (ToggleButton) findViewById(R.id.switch_business_personal);
        View meSLayout = findViewById(R.id.ll_toggle_view);
        AppCommonUtils.intiateClickToggleBusinessPersonal(busToggle, meSLayout, this, this);
    }

    /**
     * The dialog is dismissed before anything else, so it closes even for cancelled requests. A
     * cancel returns silently; otherwise the message depends on connectivity at the time of the
     * error.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer serviceErrorCode, @NotNull RequestCodes requestCode) {
        DebugLog.debugTagged("Error received", "ERROR");
        if (null != progressDialog) {
            progressDialog.dismissDialogs();
        }
        if (RequestCodes.REQUEST_CODE_CANCEL == requestCode) {
            return;
        }
        if (!CommonUtils3.isNetworkAvailable(this)) {
            showErrorMessage(getResources().getString(R.string.offline_error_message_text));
        } else {
            showErrorMessage(getResources().getString(R.string.no_matching_cities_error));
        }
    }

    /**
     * A BLOCKED response code only closes the dialog, with no message. Any other response is cast
     * to BusResult, so this handler expects only the bus search started in searchBuses.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer response, @NotNull RequestCodes requestCode) {
        DebugLog.debugTagged("Response received", "Response");
        if (response.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {
            if (null != progressDialog) {
                progressDialog.dismissDialogs();
            }
            return;
        }

        boolean dataFlag = false;
        List<BusDataObject> nonSortedBuses = null;
        BusResult result = (BusResult) response;
        BusErrorResponse busErrorResponse = result.busErrorResponse;

        // Goes on only when there is no error flag, getBusResult() is present and its collection
        // holds at least one list.
        if ((busErrorResponse == null || !busErrorResponse.isError) && result.getBusResult() != null
                && (result.getBusResult() == null || result.getBusResult().getBusDataCollection().size() != 0)) {
            if (result.getBusResult() != null && result.getBusResult().getBusDataCollection().size() > 0) {
                // The first list is used, unless it is null or empty and a second exists. Example:
                // a collection of [], [A, B, C] yields [A, B, C].
                nonSortedBuses = result.getBusResult().getBusDataCollection().get(0);
                if ((nonSortedBuses == null || nonSortedBuses.size() == 0) && result.getBusResult().getBusDataCollection().size() > 1) {
                    nonSortedBuses = result.getBusResult().getBusDataCollection().get(1);
                }
                if (nonSortedBuses != null && nonSortedBuses.size() > 0) {
                    // The last entry is dropped before parsing and filtering. [A, B, C] becomes
                    // [A, B], and a one-entry list becomes empty, which ends in the no-matching
                    // message below.
                    nonSortedBuses.remove(nonSortedBuses.size() - 1);
                    computeDepartureTimes(nonSortedBuses);
                    // The seat filter uses the current selection in seatCountView, the same
                    // value sent as qty.
                    CommonUtils3.filterBusesBySeats(nonSortedBuses, seatCountView.getSelectedSeatIndex());
                }
            }

            // The screen opens only if buses remain after filtering. The whole BusResult goes in
            // the bundle together with the form values; journey_date uses the same format as the
            // request.
            if (null != nonSortedBuses && nonSortedBuses.size() > 0) {
                DebugLog.debugTagged("Booking Engine", "Data Received.");
                Intent intent = new Intent(BookBusTicketActivity.this, SRPActivity.class);
                SimpleDateFormat searchDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String searchDateString = searchDateFormat.format(selectedDate);
                Bundle data = new Bundle();
                data.putSerializable("search data bus result", result);
                intent.putExtra("destination_city", destinationText.getText().toString());
                intent.putExtra("source_city", sourceText.getText().toString());
               intent.putExtra("journey_date", searchDateString);
                intent.putExtra("premium_selected", premiumCheckBox.isChecked());
                intent.putExtra("seat_count", seatCountView.getSelectedSeatIndex());
                intent.putExtras(data);
                startActivity(intent);
                TransitionUtils.nextScreenTransition(BookBusTicketActivity.this);
                if (null != progressDialog) {
                    progressDialog.dismissDialogs();
                }
                dataFlag = true;
            }
        }
        // Covers every path that did not open the results screen: an error flag, a missing or
        // empty collection, empty lists, or a list emptied by the trim or the seat filter.
        if (!dataFlag) {
            if (null != progressDialog) {
                progressDialog.dismissDialogs();
            }
            showErrorMessage(getResources().getString(R.string.no_matching_cities_error));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsDispatcher.dispatchActivityResumed(this);
        CommonSdkDispatcher.dispatchActivityResumed(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the cities (only when both are set), the date in millis and the seat index, which
        // initViews and onCreate read on the next launch.
        saveCitySelection();
        if (selectedDate != null) {
            AppPreferences.getInstance(getApplicationContext()).setDate(selectedDate.getTime());
        }
        BundlePreferences.getInstance(getApplicationContext()).setSelectedSeatCount(seatCountView.getSelectedSeatIndex());
        AnalyticsDispatcher.dispatchActivityPaused(this);
        CommonSdkDispatcher.dispatchActivityPaused(this);
    }

    /**
     * Builds the search event from the current form values. user_type and login_status both carry
     * SharedPreferenceForLogin.getGAUserType.
     */
    public void trackBusSearchEvent() {
        Bundle params = new Bundle();
        params.putString("origin_city", sourceText.getText().toString());
        params.putString("destination_city", destinationText.getText().toString());
        params.putString("departure_date", com.zalritro.appcommons.utils.CommonUtils.getDateRequiredByGA(selectedDate));
        params.putString("channel", "B2C");
        params.putString("screen_name", "Android|B2C|Bus|" + YatraService.getBusTenant() + "|BookBusTicketActivity");
        params.putString("previous_screen_name", "Home Screen");
        params.putString("screen_type", "BookBusTicketActivity");
        params.putString("market", "dom");
        params.putString("lob", "Bus".toLowerCase());
        String trackeruserType = SharedPreferenceForLogin.getGAUserType(this);
        params.putString("user_type", trackeruserType);
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        AnalyticsTracker.Companion.getInstance().logBusEvent(this, "bus_lob_search_click", params);
    }

    /**
     * Sets the resources' configuration locale, then starts a new instance of this activity and
     * finishes the current one, so the new screen loads its strings in the new locale.
     */
    public void changeLanguage(String language) {
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, BookBusTicketActivity.class);
        startActivity(refresh);
        finish();
    }

    /**
     * TODAY only clears both shortcut highlights and changes neither selectedDate nor the label.
     * TOMORROW and DAY_AFTER_TOMORROW set selectedDate from CalendarUtil, show it on the today
     * label, and mark their own shortcut while clearing the other. Example: choosing tomorrow
     * after a calendar pick replaces the picked date with CalendarUtil's tomorrow.
     */
    public void selectDateOption(CalendarUtil.RelativeDay day) {
        switch (day) {
            case TODAY:
                dayAfterText.setTextColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.app_widget_text_accent));
                tomorrowText.setTextColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.app_widget_text_accent));
                findViewById(R.id.img_tomorrow).setVisibility(View.GONE);
                findViewById(R.id.img_day_after).setVisibility(View.GONE);
                break;

            case TOMORROW:
                selectedDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.TOMORROW);
                todayText.setText(CalendarUtil.formatDayMonth(selectedDate));
                tomorrowText.setTextColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.label_floating_opac));
                dayAfterText.setTextColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.app_widget_text_accent));
                findViewById(R.id.img_tomorrow).setVisibility(View.VISIBLE);
                findViewById(R.id.img_day_after).setVisibility(View.GONE);
                break;

            case DAY_AFTER_TOMORROW:
                selectedDate = CalendarUtil.getRelativeDate(CalendarUtil.RelativeDay.DAY_AFTER_TOMORROW);
                todayText.setText(CalendarUtil.formatDayMonth(selectedDate));
                dayAfterText.setTextColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.label_floating_opac));
                tomorrowText.setTextColor(
                        ContextCompat.getColor(getApplicationContext(), R.color.app_widget_text_accent));
                findViewById(R.id.img_tomorrow).setVisibility(View.GONE);
                findViewById(R.id.img_day_after).setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Every result from the listener is handled as RESULT_OK.
     */
    @Override
    public void onCityResult(int requestCode, Intent data) {
        handleCityPickerResult(requestCode, RESULT_OK, data);
    }

    @Override
    public void sendToggleEvent(boolean status) {

    }

    /**
     * Anchors the long snackbar on bookingEngineLayout, which onCreate binds after initViews.
     */
    public void showErrorMessage(String message) {
        CommonUtils2.showLongSnackbar(getApplicationContext(),
                bookingEngineLayout, message);
    }
}
