/*
 * Shows the detail of one flight status taken from the response stored in
 * StatusByFlightNoActivity.lastResponseContainer, picked by the "position" intent extra. onCreate
 * reads that entry, saves a summary of it to the flight history, binds every view through
 * initViews and then sends a page-view analytics event; if no response is stored the screen closes
 * at once. Binding goes through small getters that turn the FlightStatus and its airport resources
 * into display strings, using "-" where a gate or terminal is missing. A seek bar animates the
 * flight's progress, and a share menu item hands the same FlightStatus to
 * FlightStatusUtils.shareStatus.
 */
package com.zalritro.flightstatus.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.domains.flightstats.Cache;
import com.zalritro.appcommons.domains.flightstats.FlightStatsHistoryItem;
import com.zalritro.appcommons.domains.flightstats.FlightStatsResponseContainer;
import com.zalritro.appcommons.domains.flightstats.FlightStatus;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.utils.FlightStatusUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StatusResultActivity extends BaseDrawerActivity {

    private FlightStatus flightStatus;
    /**
     * Read once when the activity object is built, so it holds whatever response was in the static
     * field at that moment; onCreate treats null as nothing to show.
     */
    private FlightStatsResponseContainer statusResponse = StatusByFlightNoActivity.lastResponseContainer;
    /**
     * Index into the response's flight status list, from the "position" intent extra; used both to
     * pick flightStatus and again inside saveToHistory.
     */
    private int position;

    // Views
    private TextView primaryStatusView, lastUpdatedView, srcCityView, destCityView, departTimeView, arrivalTimeView, departDateView,
            departDayView, departMonthView, arrivalDateView, arrivalDayView, arrivalMonthView, departTimeLabelView, arrivalTimeLabelView, departTerminalView, arrivalTerminalView, departGateView, arrivalGateView, departAirportView, arrivalAirportView,
            airPositionDepartTimeView, airPositionArrivalTimeView, departFsView, arrivalFsView;
    private TextView departureBaggageView, arrivalBaggageView, secondaryStatusView, disclaimerView;
    private LinearLayout departureBaggageLayout, arrivalBaggageLayout, statusBgLayout, shareLayout;
    private RelativeLayout shareProgressLayout, airPositionLayout;

    private SeekBar airPositionSeekBar;

    /**
     * Finds every view and then fills it. setupActionBar must run first so the custom toolbar
     * layout exists before setupToolbar writes its title at the end, and every findViewById call
     * must come before bindFlightDetails, which writes into these fields.
     */
    private void initViews() {
        setupActionBar();
        primaryStatusView = (TextView) findViewById(R.id.tv_primaryStatus);
        lastUpdatedView = (TextView) findViewById(R.id.tv_last_updated);
        srcCityView = (TextView) findViewById(R.id.tv_src_city);
        destCityView = (TextView) findViewById(R.id.tv_dest_city);
        departTimeView = (TextView) findViewById(R.id.tv_depart_time);
        arrivalTimeView = (TextView) findViewById(R.id.tv_arrival_time);
        departDateView = (TextView) findViewById(R.id.tv_depart_date);
        departDayView = (TextView) findViewById(R.id.tv_depart_day);
        departMonthView = (TextView) findViewById(R.id.tv_depart_month);
        arrivalDateView = (TextView) findViewById(R.id.tv_arrival_date);
        arrivalDayView = (TextView) findViewById(R.id.tv_arrival_day);
        arrivalMonthView = (TextView) findViewById(R.id.tv_arrival_month);
        departTimeLabelView = (TextView) findViewById(R.id.tv_departure_time_label);
        arrivalTimeLabelView = (TextView) findViewById(R.id.tv_arrival_time_label);
        departAirportView = (TextView) findViewById(R.id.tv_depart_airport);
        arrivalAirportView = (TextView) findViewById(R.id.tv_arrival_airport);
        airPositionDepartTimeView = (TextView) findViewById(R.id.tv_air_position_depart_time);
        airPositionArrivalTimeView = (TextView) findViewById(R.id.tv_air_position_arrival_time);
        departTerminalView = (TextView) findViewById(R.id.tv_depart_terminal);
        departGateView = (TextView) findViewById(R.id.tv_depart_gate);
        arrivalTerminalView = (TextView) findViewById(R.id.tv_arrival_terminal);
        arrivalGateView = (TextView) findViewById(R.id.tv_arrival_gate);
        departFsView = (TextView) findViewById(R.id.tv_depart_fs);
        arrivalFsView = (TextView) findViewById(R.id.tv_arrival_fs);
        statusBgLayout = (LinearLayout) findViewById(R.id.status_bg_layout);
        departureBaggageLayout = (LinearLayout) findViewById(R.id.departure_baggage_layout);
        arrivalBaggageLayout = (LinearLayout) findViewById(R.id.tv_arrival_baggage_layout);
        departureBaggageView = (TextView) findViewById(R.id.tv_departure_baggage);
        arrivalBaggageView = (TextView) findViewById(R.id.tv_arrival_baggage);
        secondaryStatusView = (TextView) findViewById(R.id.tv_secondary_status);
        shareLayout = (LinearLayout) findViewById(R.id.share_layout);
        airPositionLayout = (RelativeLayout) findViewById(R.id.air_position_layout);
        disclaimerView = (TextView) findViewById(R.id.tv_disclaimer);

        shareProgressLayout = (RelativeLayout) findViewById(R.id.share_progress_layout);
        shareProgressLayout.setVisibility(View.GONE);

        airPositionSeekBar = (SeekBar) findViewById(R.id.progress_bar_air_position);

        setupClippedViews();
        bindFlightDetails();
        setupToolbar();
    }

    /**
     * Runs the progress of the seek bar from 0 up to position over two seconds, easing in and out,
     * so the thumb appears to travel along the route. The range is fixed at 0 to 100, so position
     * acts as a percentage: 40 moves the thumb two fifths of the way, and anything past 100 stops
     * at the end because ProgressBar clamps progress to its max.
     */
    private void animateAirPosition(int position) {
        // Tints only the track drawable; the thumb set in bindFlightDetails is a separate drawable
        // and keeps its own look.
        airPositionSeekBar.getProgressDrawable().setColorFilter(Color.parseColor("#88ffffff"), PorterDuff.Mode.SRC_IN);
        // Disabled so the user cannot drag the thumb and change the shown position.
        airPositionSeekBar.setEnabled(false);
        airPositionSeekBar.setMax(100);
        ValueAnimator animator = ValueAnimator.ofInt(0, position);
        animator.setDuration(2000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ValueAnimator.ofInt yields Integer values, so this cast always matches.
                int animatedValue = (Integer) valueAnimator.getAnimatedValue();
                airPositionSeekBar.setProgress(animatedValue);
            }
        });
        animator.start();
    }

    /**
     * Each background must be a ClipDrawable or the cast fails. A ClipDrawable's level runs from 0
     * (nothing drawn) to 10000 (fully drawn), so adding 5000 reveals another half; from level 0
     * each image ends at 5000 and shows exactly half of itself.
     */
    private void setupClippedViews() {
        ImageView leftClipView = (ImageView) findViewById(R.id.left_clipped_view);
        ClipDrawable leftClip = (ClipDrawable) leftClipView.getBackground();
        leftClip.setLevel(leftClip.getLevel() + 5000);
        ImageView rightClipView = (ImageView) findViewById(R.id.right_clipped_view);
        ClipDrawable rightClip = (ClipDrawable) rightClipView.getBackground();
        rightClip.setLevel(rightClip.getLevel() + 5000);
    }

    /**
     * Header joins airline name, carrier code and flight number, so carrier "AB" and flight "123"
     * give "<airline name> AB - 123"; the subheader is the local departure date in the "dd MMM,
     * EEE" pattern. Relies on setupActionBar having installed the custom header view.
     */
    private void setupToolbar() {
        String title = FlightStatusUtils.getAirlineNameFromFsCode(statusResponse, flightStatus.getCarrierFsCode()) + " " + flightStatus.getCarrierFsCode() + " - " + flightStatus.getFlightNumber();
        String subtitle = FlightStatusUtils.getFormattedTimeFromServerTime(flightStatus.getDepartureDate().getDateLocal(), "dd MMM, EEE");
        AppCommonUtils.setToolbarHeaderText(StatusResultActivity.this, title);
        AppCommonUtils.setToolbarSubHeaderText(StatusResultActivity.this, subtitle);
    }

    /**
     * Switches the action bar to the shared header and sub-header layout and blanks the header, so
     * nothing stale shows until setupToolbar fills it.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(com.zalritro.appcommons.R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(StatusResultActivity.this, "");
    }

    /**
     * Copies the route, dates, carrier and flight number of the selected status into a history
     * item, resolves airline and city names from the response's lookup data, and passes it to
     * FlightStatusUtils. It runs from every onCreate that has a response, so each opening of this
     * screen passes a new item to the history.
     */
    private void saveToHistory(FlightStatsResponseContainer response) {
        FlightStatsHistoryItem historyItem = new FlightStatsHistoryItem();

        // Reads by position rather than from the flightStatus field, so it depends only on the
        // response passed in.
        FlightStatus status = response.getResponse().getFlightStatuses().get(position);
        historyItem.setDepartureAirportFsCode(status.getDepartureAirportFsCode());
        historyItem.setArrivalAirportFsCode(status.getArrivalAirportFsCode());
        historyItem.setDepartureDate(status.getDepartureDate());
        historyItem.setArrivalDate(status.getArrivalDate());
        historyItem.setCarrierFsCode(status.getCarrierFsCode());
        historyItem.setFlightNumber(status.getFlightNumber());
        historyItem.setAirlineName(FlightStatusUtils.getAirlineNameFromFsCode(response, historyItem.getCarrierFsCode()));
        historyItem.setDepartureCity(FlightStatusUtils.getCityFromFsCode(response, historyItem.getDepartureAirportFsCode()));
        historyItem.setArrivalCity(FlightStatusUtils.getCityFromFsCode(response, historyItem.getArrivalAirportFsCode()));

        FlightStatusUtils.addToFlightStatsHistory(StatusResultActivity.this, historyItem);
    }

    /**
     * Fills all detail views from flightStatus and statusResponse. Optional parts (secondary
     * status, last-updated line, baggage rows, air-position bar, disclaimer) are set to GONE
     * rather than left blank, so their space collapses.
     */
    private void bindFlightDetails() {
        String primaryStatus = FlightStatusUtils.getPrimaryStatusLine(statusResponse, flightStatus);
        if (primaryStatus.equals("")) {
            primaryStatusView.setVisibility(View.GONE);
        } else {
            primaryStatusView.setVisibility(View.VISIBLE);
            primaryStatusView.setText(primaryStatus);
        }

        String sec = FlightStatusUtils.getSecondaryStatusLine(statusResponse, flightStatus);
        if (sec != null && !sec.equals("")) {
            secondaryStatusView.setVisibility(View.VISIBLE);
            secondaryStatusView.setText(sec);
        } else {
            secondaryStatusView.setVisibility(View.GONE);
        }

        // Background colour depends on both the status and the delays, through a colour resource
        // id chosen by FlightStatusUtils.
        statusBgLayout.setBackgroundColor(getResources().getColor(FlightStatusUtils.getColorByStatus(flightStatus.getStatus(), flightStatus.getDelays())));
        // City name followed by the upper-cased airport code, in the form "<city> - ABC".
        srcCityView.setText(getDepartureCity() + " - " + flightStatus.getDepartureAirportFsCode().toUpperCase());
        destCityView.setText(getArrivalCity() + " - " + flightStatus.getArrivalAirportFsCode().toUpperCase());
        departTimeView.setText(getFormattedDepartureTime());
        arrivalTimeView.setText(getFormattedArrivalTime());
        // The air-position row repeats the same departure and arrival times as the main row.
        airPositionDepartTimeView.setText(getFormattedDepartureTime());
        airPositionArrivalTimeView.setText(getFormattedArrivalTime());
        // Day of month, weekday and month are cut from the local dates with the patterns "dd",
        // "EEE" and "MMM", each into its own view.
        departDateView.setText(FlightStatusUtils.getFormattedTimeFromServerTime(flightStatus.getDepartureDate().getDateLocal(), "dd"));
        departDayView.setText(FlightStatusUtils.getFormattedTimeFromServerTime(flightStatus.getDepartureDate().getDateLocal(), "EEE"));
        departMonthView.setText(FlightStatusUtils.getFormattedTimeFromServerTime(flightStatus.getDepartureDate().getDateLocal(), "MMM"));
        arrivalDateView.setText(FlightStatusUtils.getFormattedTimeFromServerTime(flightStatus.getArrivalDate().getDateLocal(), "dd"));
        arrivalDayView.setText(FlightStatusUtils.getFormattedTimeFromServerTime(flightStatus.getArrivalDate().getDateLocal(), "EEE"));
        arrivalMonthView.setText(FlightStatusUtils.getFormattedTimeFromServerTime(flightStatus.getArrivalDate().getDateLocal(), "MMM"));
        departTimeLabelView.setText(getDepartureTimeLabel());
        arrivalTimeLabelView.setText(getArrivalTimeLabel());
        departAirportView.setText(getDepartureAirportName());
        arrivalAirportView.setText(getArrivalAirportName());
        departTerminalView.setText(getDepartureTerminal());
        departGateView.setText(getDepartureGate());
        arrivalTerminalView.setText(getArrivalTerminal());
        arrivalGateView.setText(getArrivalGate());
        departFsView.setText(getDepartureAirportCode());
        arrivalFsView.setText(getArrivalAirportCode());

        Cache cache = statusResponse.getResponse().getCache();
        // Only compute the elapsed time when there is a cache timestamp to parse
        String lastUpdatedText = cache != null && cache.getCacheLastUpdated() != null ? this.getLastUpdatedText() : null;
        // Shown only if all of these hold: a cache timestamp exists, the response is marked as
        // cached, at least one whole minute has passed (lastUpdatedText is non-null), and the status is not
        // "L".
        if (cache != null && cache.getCacheLastUpdated() != null &&
                cache.getIsCacheResponse() && lastUpdatedText != null && !flightStatus.getStatus().equals("L")) {
            lastUpdatedView.setVisibility(View.VISIBLE);
            // lastUpdatedText is an elapsed time, so the sentence reads "Last updated <elapsed>
            // ago".
            lastUpdatedView.setText("Last updated " + lastUpdatedText + " ago");
        } else {
            lastUpdatedView.setVisibility(View.GONE);
        }

        // A baggage row needs both the airport resources and its own value; if either is missing
        // the row is hidden instead of showing a placeholder, unlike gates and terminals.
        if (flightStatus.getAirportResources() == null ||
                flightStatus.getAirportResources().getDepartureBaggage() == null) {
            departureBaggageLayout.setVisibility(View.GONE);
        } else {
            departureBaggageLayout.setVisibility(View.VISIBLE);
            departureBaggageView.setText(flightStatus.getAirportResources().getDepartureBaggage());
        }

        if (flightStatus.getAirportResources() == null ||
                flightStatus.getAirportResources().getArrivalBaggage() == null) {
            arrivalBaggageLayout.setVisibility(View.GONE);
        } else {
            arrivalBaggageLayout.setVisibility(View.VISIBLE);
            arrivalBaggageView.setText(flightStatus.getAirportResources().getArrivalBaggage());
        }

        // Thumb drawable chosen by status and delays, set before the animation starts so the
        // moving thumb already has its final look.
        airPositionSeekBar.setThumb(this.getResources().getDrawable(FlightStatusUtils.getSeekBarThumb(flightStatus.getStatus(), flightStatus.getDelays())));
        // -1 means the air position was missing or not an integer and hides the whole row; any
        // other value drives the animation.
        if (getAirPositionValue() != -1) {
            airPositionLayout.setVisibility(View.VISIBLE);
            animateAirPosition(getAirPositionValue());
        } else {
            airPositionLayout.setVisibility(View.GONE);
        }

        // Whenever the response carries a disclaimer it is shown with a "Note : " prefix.
        if (statusResponse.getResponse().getDisclaimerMessage() != null) {
            disclaimerView.setVisibility(View.VISIBLE);
            disclaimerView.setText("Note : " + statusResponse.getResponse().getDisclaimerMessage());
        } else {
            disclaimerView.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the cache timestamp as "yyyy-MM-dd HH:mm:ss" in the device's default time zone, takes
     * whole minutes up to now and formats them, or returns null when under one minute has passed.
     * Division truncates, so 59 seconds give 0 and null while 90 minutes 30 seconds give 90. If
     * parsing fails the error is logged and cal keeps the time it was created, so the difference
     * is normally 0 and the result is null.
     */
    private String getLastUpdatedText() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(statusResponse.getResponse().getCache().getCacheLastUpdated()));
        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
        }
        Calendar now = Calendar.getInstance();
        long diff = (now.getTimeInMillis() - cal.getTimeInMillis()) / (1000 * 60);
        if (diff == 0)
            return null;
        return FlightStatusUtils.formatMinutesToHrMin(diff);
    }

    private String getArrivalAirportName() {
        return FlightStatusUtils.getAirportFromFsCode(statusResponse, flightStatus.getArrivalAirportFsCode());
    }

    private String getArrivalCity() {
        return FlightStatusUtils.getCityFromFsCode(statusResponse, flightStatus.getArrivalAirportFsCode());
    }

    /**
     * Builds the detail-page analytics payload and sends it through CommonUtils.trackOmnitureData.
     * A user id equal to "guest" in any case marks a guest and sends an empty user id; any other
     * id is sent as it is. An Exception while building or sending is caught and logged rather than
     * reaching onCreate.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO o = new OmniturePOJO();
            o.setPageName("yt:flight:generic:check flight status:detail");
            o.setLob("flight");
            o.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            o.setPlatform("app android");
            o.setPageType("business");
            o.setSessionId(ServiceRequest.getSessionId());
            o.setScreenload("1");
            o.setScreenloadTime(" ");
            o.setUserId(SharedPreferenceForLogin.getCurrentUser(this)
                    .getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin
                    .getCurrentUser(this).getUserId());
            o.setSiteSection("flight check status");
            o.setSiteSubsectionLevel1("generic flight");
            o.setSiteSubsectionLevel2("detail");
            // The flight number fills the third subsection level, so each tracked detail view
            // names its flight.
            o.setSiteSubsectionLevel3(flightStatus.getFlightNumber());
            o.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(o, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Gate and terminal getters fall back to "-" when the airport resources or the specific value
     * are absent, so those views never end up blank for lack of data.
     */
    private String getArrivalGate() {
        if (flightStatus.getAirportResources() == null ||
                flightStatus.getAirportResources().getArrivalGate() == null) {
            return "-";
        }
        return flightStatus.getAirportResources().getArrivalGate();
    }

    private String getArrivalTerminal() {
        if (flightStatus.getAirportResources() == null ||
                flightStatus.getAirportResources().getArrivalTerminal() == null) {
            return "-";
        }
        return flightStatus.getAirportResources().getArrivalTerminal();
    }

    /**
     * Uses whichever arrival time FlightStatusUtils.getSuitableArrivalTime picks, in the 12-hour
     * "h:mm a" pattern; the departure getter below works the same way.
     */
    private String getFormattedArrivalTime() {
        return FlightStatusUtils.getFormattedTimeFromServerTime(FlightStatusUtils.getSuitableArrivalTime(flightStatus), "h:mm a");
    }

    private String getDepartureAirportName() {
        return FlightStatusUtils.getAirportFromFsCode(statusResponse, flightStatus.getDepartureAirportFsCode());
    }

    private String getDepartureCity() {
        return FlightStatusUtils.getCityFromFsCode(statusResponse, flightStatus.getDepartureAirportFsCode());
    }

    private String getDepartureGate() {
        if (flightStatus.getAirportResources() == null ||
                flightStatus.getAirportResources().getDepartureGate() == null) {
            return "-";
        }
        return flightStatus.getAirportResources().getDepartureGate();
    }

    private String getDepartureTerminal() {
        if (flightStatus.getAirportResources() == null ||
                flightStatus.getAirportResources().getDepartureTerminal() == null) {
            return "-";
        }
        return flightStatus.getAirportResources().getDepartureTerminal();
    }

    private String getFormattedDepartureTime() {
        return FlightStatusUtils.getFormattedTimeFromServerTime(FlightStatusUtils.getSuitableDepartureTime(flightStatus), "h:mm a");
    }

    /**
     * flightStatus must be set before saveToHistory and initViews, which both read it. With no
     * stored response there is nothing to bind, so the activity finishes without building its
     * views or sending analytics.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_result);
        setNavDrawerMode(-1);

        // Defaults to 0, the first status, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        if (statusResponse != null) {
            flightStatus = statusResponse.getResponse().getFlightStatuses().get(position);
            saveToHistory(statusResponse);
            initViews();
            sendOmnitureEvent();
        } else {
            finish();
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    /**
     * Adds the share item on top of whatever the base class builds; returning true lets the menu
     * show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_status_share, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shares the same FlightStatus the views show; the call still falls through to super so
        // base-class items keep working.
        if (item.getItemId() == R.id.menu_share) {
            FlightStatusUtils.shareStatus(this, flightStatus);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    /**
     * Key of the form carrier-number, so carrier "AB" and flight "123" give "AB-123".
     */
    @SuppressWarnings("unused")
    private String getFlightKey() {
        return flightStatus.getCarrierFsCode() + "-" + flightStatus.getFlightNumber();
    }

    private String getDepartureAirportCode() {
        return flightStatus.getDepartureAirportFsCode();
    }

    private String getArrivalAirportCode() {
        return flightStatus.getArrivalAirportFsCode();
    }

    private String getDepartureTimeLabel() {
        return FlightStatusUtils.getSuitableDepartureTimeLabel(flightStatus);
    }

    @SuppressWarnings("unused")
    private String getPrimaryStatusText() {
        return FlightStatusUtils.getPrimaryStatusLine(statusResponse, flightStatus);
    }

    private String getArrivalTimeLabel() {
        return FlightStatusUtils.getSuitableArrivalTimeLabel(flightStatus);
    }

    /**
     * A null, empty or non-numeric air position makes Integer.parseInt throw
     * NumberFormatException, which leaves -1 as the "no position" result checked in
     * bindFlightDetails. A value of exactly "-1" is treated the same way.
     */
    private int getAirPositionValue() {
        int value = -1;
        try {
            value = Integer.parseInt(flightStatus.getAirPosition());
        } catch (NumberFormatException nfe) {
        }
        return value;
    }
}
