/*
 * Shows the detail screen for one recent booking passed in through the launching intent. In
 * onCreate it picks a layout and a pair of bind methods from the booking's product type. Each
 * details method fills text views from the booking and, for a guest user, swaps the action row for
 * a login prompt. Each actions method walks the booking's action list and reveals, labels and
 * wires one fixed row for each recognised action id. Taps open other screens, the manage-booking
 * web page or service calls, whose answers return through onServiceSuccess and onServiceError
 * keyed by request code. Hotel and homestay screens request the property's coordinates and show
 * the map, directions and cab row only when that request succeeds.
 */
package com.zalritro.base.recentbooking.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import app.logging.DebugLog;
import appconfig.ClientInfo;
import booking.view.DateTimeUtils;
import com.zalritro.appcommons.activity.ActivityFeedback;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.activity.WebCheckInWebviewActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.domains.flightstats.FlightStatsResponseContainer;
import com.zalritro.appcommons.domains.flightstats.FlightStatus;
import com.zalritro.appcommons.domains.flightstats.Response;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.BarcodeActivity;
import com.zalritro.base.activity.MBCancelTktWebviewActivity;
import com.zalritro.base.domains.ActivityActionsResponseContainer;
import com.zalritro.base.domains.HotelLatLongContainer;
import com.zalritro.base.domains.SMSEmailResponseContainer;
import com.zalritro.base.recentbooking.model.PlaceLocation;
import com.zalritro.base.recentbooking.model.TripRoute;
import com.zalritro.base.services.MyBookingService;
import com.zalritro.base.utils.MyBookingServiceRequestBuilder;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity;
import com.zalritro.flightstatus.utils.FlightStatusUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.UtilitySharedPreference;
import com.zalritro.wearappcommon.domain.MyBookingsResponse;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;
import com.zalritro.wearappcommon.domain.RecentBooking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every service call here passes this activity as its callback. onServiceSuccess and
 * onServiceError therefore have to branch on the request code to know which container type a
 * response holds.
 */
public class RecentBookingsDetailActivity extends BaseActivity {

    /**
     * First flight status from the latest flight-stats response. The departure and arrival time
     * helpers and the air-position check read it. A response with an empty list leaves it
     * unchanged.
     */
    FlightStatus flightStatus;
    /**
     * Row holding the directions and cab buttons on the hotel and homestay layouts. It is hidden
     * at bind time and shown only after a successful coordinates response.
     */
    LinearLayout cabDirectionLayout;
    /**
     * Status label of whichever layout was inflated; each details method reassigns it.
     */
    TextView statusView;

    /**
     * Booking deserialized from the launching intent in onCreate. Every bind method and click
     * handler reads it, and it stays null when the extra is missing.
     */
    private RecentBooking booking;
    /**
     * Airline name and code recorded by fetchFlightStatus before its request goes out.
     */
    private String airlineName;
    private String airlineCode;
    private Toolbar toolbar;
    /**
     * Root of the inflated layout. It is looked up after setContentView so the background bitmap
     * can be applied to it.
     */
    private RelativeLayout rootLayout;
    /**
     * Air-position bar on the flight layout. bindFlightDetails finds it, and it is styled only
     * after a flight status arrives.
     */
    private SeekBar progressBar;
    /**
     * Bitmap that onCreate sets as the root background whenever it is not null.
     */
    private Bitmap background;
    /**
     * Map handed over by the map fragment's asynchronous callback. loadMap requests a map only
     * while this is null, so calls made after it is set do nothing.
     */
    private GoogleMap map;
    /**
     * Map fragment container; it stays hidden until the coordinates response succeeds.
     */
    private View mapFragmentView;
    /**
     * Property coordinates as text, filled by a successful coordinates response. The directions
     * and cab handlers read whatever value is current when tapped, not the value at bind time.
     */
    private String latitude, longitude;
    /**
     * Label shown beside the map on the hotel and homestay layouts. It is toggled together with
     * the map, divider and directions row.
     */
    private TextView currentFlightStatusView;
    /**
     * Loader from the most recent showLoader call, kept so onStop can dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Second divider, hidden and shown together with the map or the flight status panel.
     */
    private View divider;
    /**
     * Live flight status panel; it stays hidden until flight stats arrive with a numeric air
     * position.
     */
    private LinearLayout flightStatusLayout;
    /**
     * Forty-eight hours in milliseconds: 48 × 60 × 60 × 1000 = 172,800,000, well inside the int
     * range. The flight-status action compares the time left before departure against it.
     */
    private int statusWindowMillis = 48 * 60 * 60 * 1000;

    /**
     * Starts both coordinates as empty strings instead of null. String concatenation and loadMap's
     * emptiness check then get a defined value before any coordinates response.
     */
    public RecentBookingsDetailActivity() {
        this.latitude = "";
        this.longitude = "";
    }

    /**
     * Fills the flight layout from the booking. Dates are millisecond timestamps formatted by
     * DateTimeUtils: the start date drives the header day and month plus the departure time and
     * date, the end date drives the arrival ones. The live status panel, its label, the cab link
     * and the second divider start hidden. The flight-stats branch of onServiceSuccess reveals
     * them once a usable status arrives.
     */
    private void bindFlightDetails() {
        // Keeps the panel in a field, then hides it and its companions so nothing from the layout
        // shows before flight stats arrive.
        flightStatusLayout = (LinearLayout) findViewById(R.id.rl_flight_status);
        findViewById(R.id.rl_flight_status).setVisibility(View.GONE);
        findViewById(R.id.tv_current_flight_status).setVisibility(View.GONE);
        findViewById(R.id.tv_book_cab_to_airport).setVisibility(View.GONE);
        findViewById(R.id.iv_divider_2).setVisibility(View.GONE);
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        TextView tvMonth = (TextView) findViewById(R.id.tv_month);
        TextView tvBookCab = (TextView) findViewById(R.id.tv_book_cab_to_airport);
        TextView tvDepartCity = (TextView) findViewById(R.id.tv_city_name_depart);
        TextView tvDepartCityCode = (TextView) findViewById(R.id.tv_depart_city_code);
        TextView tvDepartTime = (TextView) findViewById(R.id.tv_time_depart);
        TextView tvDepartFullDate = (TextView) findViewById(R.id.tv_full_date_depart);
        TextView tvArriveCity = (TextView) findViewById(R.id.tv_city_name_arrive);
        TextView tvArriveCityCode = (TextView) findViewById(R.id.tv_arrival_city_code);
        TextView tvArriveTime = (TextView) findViewById(R.id.tv_time_arrive);
        TextView tvArriveFullDate = (TextView) findViewById(R.id.tv_full_date_arrive);
        statusView = (TextView) findViewById(R.id.tv_status);
        LinearLayout loginView = (LinearLayout) findViewById(R.id.ll_login_view);
        LinearLayout actionItemsLayout = (LinearLayout) findViewById(R.id.ll_action_items);
        TextView tvPnr = (TextView) findViewById(R.id.tv_pnr_number);
        TextView tvDisclaimer = (TextView) findViewById(R.id.tv_disclaimer);
        // Stored in a field because styleProgressBar and the flight-stats branch reach it later,
        // outside this method.
        progressBar = (SeekBar) findViewById(R.id.progress_bar_air_position);

        // Day of month and month name come from the departure timestamp, so a flight arriving the
        // next day still shows its departure date in the header.
        tvDate.setText(DateTimeUtils.formatDayOfMonthIst(booking.getStartDate()));
        tvMonth.setText(DateTimeUtils.formatMonthName(booking.getStartDate()));
        tvDepartCity.setText(booking.getOriginCity());
        tvDepartCityCode.setText(booking.getOriginCode());
        tvDepartTime.setText(DateTimeUtils.formatTime12HourLower(booking.getStartDate()));
        tvDepartFullDate.setText(DateTimeUtils.formatDayMonthYearIst(booking.getStartDate()));
        tvArriveCity.setText(booking.getDestinationCity());

        // Guests get the login prompt and no action row. The action handlers read the signed-in
        // user's email and session token from SharedPreferenceForLogin.
        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            loginView.setVisibility(View.VISIBLE);
            actionItemsLayout.setVisibility(View.GONE);
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracks the tap, opens the login screen and finishes this screen, so Back
                    // after login does not return here. This prompt passes no recent-trip extras,
                    // unlike the other products' prompts.
                    trackLoginClick(booking.getPnr());
                    Intent intent = new Intent(RecentBookingsDetailActivity.this, YatraLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            actionItemsLayout.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        }
        // A flight whose end time has already passed keeps the cab link hidden here.
        if (System.currentTimeMillis() > booking.getEndDate()) {
            tvBookCab.setVisibility(View.GONE);
        }
        // The listener is attached whether the link is shown or not. It opens the cab home screen
        // with no route extras, unlike the hotel cab link.
        tvBookCab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackCabBookingFromFlight(booking.getPnr());
                Intent intent = new Intent(RecentBookingsDetailActivity.this, CabHomeActivity.class);
                startActivity(intent);
            }
        });
        // The disclaimer shows only for booking type "int" in any case. Any other value, including
        // null, hides it.
        if ("int".equalsIgnoreCase(booking.getBookingType())) {
            tvDisclaimer.setVisibility(View.VISIBLE);
        } else {
            tvDisclaimer.setVisibility(View.GONE);
        }
        // A local code of 1 blanks the status text. The colour below is still applied to the empty
        // label.
        if (booking.getLocalCode() == 1) {
            statusView.setText("");
        } else {
            statusView.setText(booking.getStatus());
        }
        // getStatusColor takes the whole booking, so the colour depends on more than the text
        // shown.
        statusView.setTextColor(DateTimeUtils.getStatusColor(booking, this));
        tvPnr.setText(booking.getPnr());
        tvArriveCityCode.setText(booking.getDestinationCode());
        // Arrival time and date use the end timestamp, formatted like the departure fields above.
        tvArriveTime.setText(DateTimeUtils.formatTime12HourLower(booking.getEndDate()));
        tvArriveFullDate.setText(DateTimeUtils.formatDayMonthYearIst(booking.getEndDate()));
    }

    /**
     * Reveals and wires the flight action rows. Each action whose id matches a known id, compared
     * ignoring case, turns on one fixed row and gives it the action's name and a fixed icon. Null
     * or unknown ids are skipped, so their rows keep whatever visibility the layout gives them. A
     * repeated id rebinds the same row, and the later action's label, tag and listener win.
     */
    private void bindFlightActions() {
        // v1 to v7 hold each row's name and icon views, while the clickable containers are found
        // separately as ll_1 to ll_7. Cancellation uses v6/ll_6 and feedback uses v7/ll_7.
        View v1 = findViewById(R.id.v1);
        View v2 = findViewById(R.id.v2);
        View v3 = findViewById(R.id.v3);
        View v4 = findViewById(R.id.v4);
        View v5 = findViewById(R.id.v5);
        View v6 = findViewById(R.id.v6);
        View v7 = findViewById(R.id.v7);

        // A null booking, a null action list or an empty list binds nothing.
        if (booking != null && booking.getActions() != null && booking.getActions().size() > 0) {
            for (int i = 0; i < booking.getActions().size(); i++) {
                if (booking.getActions().get(i).getId() == null) {
                    continue;
                }
                if (booking.getActions().get(i).getId().equalsIgnoreCase("itinerary")) {
                    findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
                    ((TextView) v1.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                    ((ImageView) v1.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_itinerary);
                    // The row's tag holds its action index. The listener casts it back to Integer
                    // and reads that action's name for tracking, so the index has to stay valid
                    // for the action list.
                    findViewById(R.id.ll_1).setTag(i);
                    findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Every row here checks connectivity first. Offline, it shows the
                            // no-network message and does nothing else.
                            if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                // Opens the manage-booking web page, passing status as trip type,
                                // booking type for the scope, and the reference number.
                                openManageBookingPage(booking.getProductType(), booking.getStatus(), booking.getBookingType(), booking.getReferenceNo());
                            } else {
                                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                            }
                        }
                    });
                } else if (booking.getActions().get(i).getId().equalsIgnoreCase("smsEmail")) {
                    findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
                    ((TextView) v2.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                    ((ImageView) v2.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_email_recent_booking);
                    findViewById(R.id.ll_2).setTag(i);
                    findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                // Sends the ticket by SMS and email for the current user. The
                                // answer arrives in onServiceSuccess under REQUEST_CODE_ONE, which
                                // shows the server's message or the session-expired message.
                                Request request = MyBookingServiceRequestBuilder.buildSendSMSEmailRequest(booking.getProductType(), booking.getProductType(),
                                        SharedPreferenceForLogin.getCurrentUser(RecentBookingsDetailActivity.this).getEmailId(),
                                        booking.getCompanyId(), booking.getReferenceNo(),
                                        SharedPreferenceForLogin.getSSOToken(RecentBookingsDetailActivity.this));
                                // The activity is passed twice: once as the context for the call
                                // and once as the callback that receives the response.
                                MyBookingService.sendSMSEmailTicket(request, RequestCodes.REQUEST_CODE_ONE, RecentBookingsDetailActivity.this, RecentBookingsDetailActivity.this, ClientInfo.get());
                            } else {
                                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                            }
                        }
                    });
                } else if (booking.getActions().get(i).getId().equalsIgnoreCase("webCheckIn")) {
                    findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
                    ((TextView) v3.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                    ((ImageView) v3.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_webcheckin);
                    // The check-in URL is captured in a final local at bind time. The click
                    // therefore uses the URL of the action this row was bound to.
                    final String webCheckInUrl = booking.getActions().get(i).getWebViewUrl();
                    findViewById(R.id.ll_3).setTag(i);
                    findViewById(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                // Opens the web check-in screen with the airline name and the
                                // captured URL.
                                Intent intent = new Intent(RecentBookingsDetailActivity.this, WebCheckInWebviewActivity.class);
                                intent.putExtra("airlineName", booking.getAirlineName());
                                intent.putExtra("webCheckInURL", webCheckInUrl);
                                startActivity(intent);
                            } else {
                                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                            }
                        }
                    });
                } else if (booking.getActions().get(i).getId().equalsIgnoreCase("flightStatus")) {
                    findViewById(R.id.ll_4).setVisibility(View.VISIBLE);
                    ((TextView) v4.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                    ((ImageView) v4.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_flightstatus);
                    // Hides the "available 48 hours before" hint only while the flight is inside
                    // the window: departure less than 48 hours away and end time still ahead.
                    // Example: departure in 30 hours gives 108,000,000 ms, below 172,800,000, so
                    // with a future end time the hint is hidden. Departure in 60 hours gives
                    // 216,000,000 and the hint shows, as it also does once the end time has
                    // passed.
                    if (booking.getStartDate() - System.currentTimeMillis() < statusWindowMillis && booking.getEndDate() - System.currentTimeMillis() > 0L) {
                        v4.findViewById(R.id.tv_item_sub_text).setVisibility(View.GONE);
                    } else {
                        v4.findViewById(R.id.tv_item_sub_text).setVisibility(View.VISIBLE);
                        ((TextView) v4.findViewById(R.id.tv_item_sub_text)).setText("Status will be available 48 hours before");
                    }
                    findViewById(R.id.ll_4).setTag(i);
                    findViewById(R.id.ll_4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                // The window is tested again at tap time because the screen may
                                // stay open while the flight enters or leaves it. Outside the
                                // window, only the message is shown.
                                if (booking.getStartDate() - System.currentTimeMillis() < statusWindowMillis && booking.getEndDate() - System.currentTimeMillis() > 0L) {
                                    // Opens status-by-flight-number with the booking's airline
                                    // code, flight number and airline name.
                                    Intent intent = new Intent(RecentBookingsDetailActivity.this, StatusByFlightNoActivity.class);
                                    intent.putExtra("airlineCode", booking.getAirlineCode());
                                    intent.putExtra("flightNumber", booking.getFlightNumber());
                                    intent.putExtra("airlineName", booking.getAirlineName());
                                    startActivity(intent);
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, "Status will be available 48 hours before the departure time", false);
                                }
                            } else {
                                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                            }
                        }
                    });
                } else if (booking.getActions().get(i).getId().equalsIgnoreCase("barCode")) {
                    findViewById(R.id.ll_5).setVisibility(View.VISIBLE);
                    ((TextView) v5.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                    ((ImageView) v5.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_flightbarcode);
                    findViewById(R.id.ll_5).setTag(i);
                    findViewById(R.id.ll_5).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                Intent intent = new Intent(RecentBookingsDetailActivity.this, BarcodeActivity.class);
                                // Copies each passenger into a PassengerConfirmationDetails, with
                                // the passenger id used as the unique registration number. An
                                // empty passenger list gives an empty ArrayList extra.
                                ArrayList<PassengerConfirmationDetails> passengerList = new ArrayList<>();
                                for (RecentBooking.RecentBookingPassenger passenger : booking.getPassengerDetails()) {
                                    PassengerConfirmationDetails details = new PassengerConfirmationDetails();
                                    details.setFirstName(passenger.getFirstName());
                                    details.setLastName(passenger.getLastName());
                                    details.setTitle(passenger.getTitle());
                                    details.setTicketNumber(passenger.getTicketNumber());
                                    details.setUniqueRegNo(passenger.getId());
                                    passengerList.add(details);
                                }
                                // The barcode screen receives the passenger list plus the PNR, the
                                // flight id and the reference number under the keys it reads.
                                intent.putExtra("passengerList", passengerList);
                                intent.putExtra("superPnr", booking.getPnr());
                                intent.putExtra("itinerary1", booking.getFlightId());
                                intent.putExtra("refNumber", booking.getReferenceNo());
                                startActivity(intent);
                            } else {
                                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                            }
                        }
                    });
                } else if (booking.getActions().get(i).getId().equalsIgnoreCase("feedback")) {
                    // Feedback uses row ll_7 with item views v7 and simply opens the feedback
                    // screen.
                    findViewById(R.id.ll_7).setVisibility(View.VISIBLE);
                    ((TextView) v7.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                    ((ImageView) v7.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_feedback);
                    findViewById(R.id.ll_7).setTag(i);
                    findViewById(R.id.ll_7).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                Intent intent = new Intent(RecentBookingsDetailActivity.this, ActivityFeedback.class);
                                startActivity(intent);
                            } else {
                                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                            }
                        }
                    });
                } else if (booking.getActions().get(i).getId().equalsIgnoreCase("startCancellation")) {
                    // Cancellation uses row ll_6 with item views v6.
                    findViewById(R.id.ll_6).setVisibility(View.VISIBLE);
                    ((TextView) v6.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                    ((ImageView) v6.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_cancel_recent_new);
                    findViewById(R.id.ll_6).setTag(i);
                    findViewById(R.id.ll_6).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                // The loader is shown just before the cancellation screen opens.
                                // onStop dismisses it once this screen is covered.
                                showLoader();
                                Intent cancelScreen = new Intent(RecentBookingsDetailActivity.this, MBCancelTktWebviewActivity.class);
                                cancelScreen.putExtra("yrefNo", booking.getReferenceNo());
                                cancelScreen.putExtra("companyId", booking.getCompanyId());
                                cancelScreen.putExtra("product", booking.getProductType());
                                cancelScreen.putExtra("tripType", booking.getStatus());
                                // Scope for the cancellation screen: "dom" in any case gives "D",
                                // any other non-null booking type gives "I", and null defaults to
                                // "D". For example, "INT" gives "I" and "Dom" gives "D".
                                if (booking.getBookingType() != null) {
                                    if (booking.getBookingType().equalsIgnoreCase("dom")) {
                                        cancelScreen.putExtra("scope", "D");
                                    } else {
                                        cancelScreen.putExtra("scope", "I");
                                    }
                                } else {
                                    cancelScreen.putExtra("scope", "D");
                                }
                                // Started for a result, so onActivityResult receives the outcome
                                // with this enum ordinal as the request code.
                                startActivityForResult(cancelScreen, ActivityRequestCodes.MYBOOKING_HOTEL_CANCEL.ordinal());
                            } else {
                                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Fills the homestay layout and starts the coordinates lookup. The map, the directions/cab
     * row, the divider and the label beside the map all start hidden. The coordinates branch of
     * onServiceSuccess shows them only when the lookup succeeds and keeps them hidden otherwise.
     */
    private void bindHomestayDetails() {
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        TextView tvMonth = (TextView) findViewById(R.id.tv_month);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvCheckIn = (TextView) findViewById(R.id.tv_time_check_in);
        TextView tvRooms = (TextView) findViewById(R.id.tv_number_rooms);
        TextView tvCheckOut = (TextView) findViewById(R.id.tv_time_check_out);
        TextView tvNights = (TextView) findViewById(R.id.tv_number_nights);
        TextView tvPnr = (TextView) findViewById(R.id.tv_pnr_number);
        statusView = (TextView) findViewById(R.id.tv_status);
        TextView tvGetDirection = (TextView) findViewById(R.id.tv_get_direction);
        TextView tvBookCab = (TextView) findViewById(R.id.tv_book_cab_to_hotel);
        LinearLayout loginView = (LinearLayout) findViewById(R.id.ll_login_view);
        LinearLayout actionItemsLayout = (LinearLayout) findViewById(R.id.ll_action_items);
        // Stored in fields because the coordinates branch of onServiceSuccess toggles these views
        // after this method returns.
        cabDirectionLayout = (LinearLayout) findViewById(R.id.ll_cab_direction);
        currentFlightStatusView = (TextView) findViewById(R.id.tv_current_flight_status);
        mapFragmentView = findViewById(R.id.map_fragment);
        divider = findViewById(R.id.iv_divider_2);

        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            loginView.setVisibility(View.VISIBLE);
            actionItemsLayout.setVisibility(View.GONE);
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackLoginClick(booking.getPnr());
                    Intent intent = new Intent(RecentBookingsDetailActivity.this, YatraLoginActivity.class);
                    // Marks the login as coming from recent trips. When the PNR is non-null it is
                    // also passed under its own key.
                    intent.putExtra("loginFromRecenttrips", true);
                    if (booking != null && booking.getPnr() != null) {
                        intent.putExtra("spnr_for_login_via_recent_trips", booking.getPnr());
                    }
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            actionItemsLayout.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        }
        cabDirectionLayout.setVisibility(View.GONE);
        mapFragmentView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        tvDate.setText(DateTimeUtils.formatDayOfMonthIst(booking.getStartDate()));
        tvMonth.setText(DateTimeUtils.formatMonthName(booking.getStartDate()));
        // Shown as "name - city", for example "Lake House - Pune".
        tvName.setText(booking.getName() + " - " + booking.getCity());
        tvCheckIn.setText(DateTimeUtils.formatTimeAmPmUpper(booking.getStartDate()));
        tvCheckOut.setText(DateTimeUtils.formatTimeAmPmUpper(booking.getEndDate()));
        // Stay duration is shown exactly as the server sends it; null or empty gives a blank
        // label.
        if (!CommonUtils.isNullOrEmpty(booking.getStayDuration())) {
            tvNights.setText(booking.getStayDuration());
        } else {
            tvNights.setText("");
        }
        // Chooses the plural by count: 1 gives "1 Room", 2 gives "2 Rooms" and 0 gives "0 Rooms".
        // intValue unboxes the Integer for the comparison.
        if (booking.getNumberOfRooms().intValue() == 1) {
            tvRooms.setText(booking.getNumberOfRooms() + " Room");
        } else {
            tvRooms.setText(booking.getNumberOfRooms() + " Rooms");
        }
        tvPnr.setText(booking.getPnr());
        if (booking.getLocalCode() == 1) {
            statusView.setText("");
        } else {
            statusView.setText(booking.getStatus());
        }
        statusView.setTextColor(DateTimeUtils.getStatusColor(booking, this));
        // The cab link is hidden once the stay has ended or when the booking type is "int" in any
        // case.
        if (System.currentTimeMillis() > booking.getEndDate() || "int".equalsIgnoreCase(booking.getBookingType())) {
            tvBookCab.setVisibility(View.GONE);
        }
        // Directions use the coordinate fields as they are at tap time. The row holding this
        // button stays hidden until the lookup has filled them.
        tvGetDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMapsDirections(latitude, longitude);
            }
        });
        tvBookCab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecentBookingsDetailActivity.this, CabHomeActivity.class);
                // Only the destination is set on the route, carrying the coordinates, city and
                // property name to the cab screen.
                TripRoute tripRoute = new TripRoute();
                // A JSON string, as the hotel screen puts and CabHomeActivity reads under this key.
                tripRoute.setDestination(new PlaceLocation(latitude, longitude, booking.getCity(), booking.getName()));
                intent.putExtra("address_json", new Gson().toJson(tripRoute));
                startActivity(intent);
            }
        });
        // Requests the property's coordinates using hotel id, booking type and supplier name. The
        // answer comes back under REQUEST_CODES_SEVENTEEN, and failures are only logged by
        // onServiceError.
        MyBookingService.sendGetLatLongOfHotel(MyBookingServiceRequestBuilder.buildGetLatLong(booking.getHotelId(), booking.getBookingType(), booking.getSupplierName()),
                RequestCodes.REQUEST_CODES_SEVENTEEN, this, this, ClientInfo.get());
    }

    /**
     * Homestay actions use rows view1 to view4 and dividers div1 to div3. Each recognised id shows
     * its row and, for the first three, the divider next to it. Null or unknown ids are skipped.
     */
    private void bindHomestayActions() {
        View v1 = findViewById(R.id.view1);
        View v2 = findViewById(R.id.view2);
        View v3 = findViewById(R.id.view3);
        View v4 = findViewById(R.id.view4);
        View div1 = findViewById(R.id.div1);
        View div2 = findViewById(R.id.div2);
        View div3 = findViewById(R.id.div3);

        if (booking != null && booking.getActions() != null && booking.getActions().size() > 0) {
            for (int i = 0; i < booking.getActions().size(); i++) {
                if (booking.getActions().get(i).getId() != null) {
                    if (booking.getActions().get(i).getId().equalsIgnoreCase("itinerary")) {
                        v1.setVisibility(View.VISIBLE);
                        div1.setVisibility(View.VISIBLE);
                        ((TextView) v1.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v1.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_itinerary);
                        // view1 is looked up again here. It is the same view as v1, so the tag and
                        // listener land on the row just made visible.
                        findViewById(R.id.view1).setTag(i);
                        findViewById(R.id.view1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    openManageBookingPage(booking.getProductType(), booking.getStatus(), booking.getBookingType(), booking.getReferenceNo());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("smsEmail")) {
                        v2.setVisibility(View.VISIBLE);
                        div2.setVisibility(View.VISIBLE);
                        ((TextView) v2.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v2.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_email_recent_booking);
                        findViewById(R.id.view2).setTag(i);
                        findViewById(R.id.view2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This row sends at once, without the connectivity check and
                                // tracking the other rows do. It passes "Hotel" and the booking
                                // type as the builder's first two arguments. The reply arrives
                                // under REQUEST_CODE_ONE.
                                Request request = MyBookingServiceRequestBuilder.buildSendSMSEmailRequest("Hotel", booking.getBookingType(),
                                        SharedPreferenceForLogin.getCurrentUser(RecentBookingsDetailActivity.this).getEmailId(),
                                        booking.getCompanyId(), booking.getReferenceNo(),
                                        SharedPreferenceForLogin.getSSOToken(RecentBookingsDetailActivity.this));
                                MyBookingService.sendSMSEmailTicket(request, RequestCodes.REQUEST_CODE_ONE, RecentBookingsDetailActivity.this, RecentBookingsDetailActivity.this, ClientInfo.get());
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("startCancellation")) {
                        // Cancellation also shows its divider, div3.
                        v3.setVisibility(View.VISIBLE);
                        div3.setVisibility(View.VISIBLE);
                        ((TextView) v3.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v3.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_cancel_recent_new);
                        findViewById(R.id.view3).setTag(i);
                        findViewById(R.id.view3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    showLoader();
                                    Intent cancelScreen = new Intent(RecentBookingsDetailActivity.this, MBCancelTktWebviewActivity.class);
                                    cancelScreen.putExtra("yrefNo", booking.getReferenceNo());
                                    cancelScreen.putExtra("companyId", booking.getCompanyId());
                                    cancelScreen.putExtra("product", booking.getProductType());
                                    cancelScreen.putExtra("tripType", booking.getStatus());
                                    if (booking.getBookingType() != null) {
                                        if (booking.getBookingType().equalsIgnoreCase("dom")) {
                                            cancelScreen.putExtra("scope", "D");
                                        } else {
                                            cancelScreen.putExtra("scope", "I");
                                        }
                                    } else {
                                        cancelScreen.putExtra("scope", "D");
                                    }
                                    startActivityForResult(cancelScreen, ActivityRequestCodes.MYBOOKING_HOTEL_CANCEL.ordinal());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("feedback")) {
                        // Feedback has no divider of its own and opens the feedback screen when
                        // online.
                        v4.setVisibility(View.VISIBLE);
                        ((TextView) v4.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v4.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_feedback);
                        findViewById(R.id.view4).setTag(i);
                        findViewById(R.id.view4).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    Intent intent = new Intent(RecentBookingsDetailActivity.this, ActivityFeedback.class);
                                    startActivity(intent);
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Fills the hotel layout and starts the coordinates lookup, as the homestay screen does. Here
     * the directions button text is set in code and taps on directions and cab are tracked. The
     * map, the directions/cab row, the divider and the label beside the map are hidden before the
     * lookup is sent, so a failed or slow answer never shows an empty map.
     */
    private void bindHotelDetails() {
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        TextView tvMonth = (TextView) findViewById(R.id.tv_month);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvRooms = (TextView) findViewById(R.id.tv_number_rooms);
        TextView tvNights = (TextView) findViewById(R.id.tv_number_nights);
        currentFlightStatusView = (TextView) findViewById(R.id.tv_current_flight_status);
        TextView tvCheckIn = (TextView) findViewById(R.id.tv_time_check_in);
        TextView tvCheckOut = (TextView) findViewById(R.id.tv_time_check_out);
        TextView tvPnr = (TextView) findViewById(R.id.tv_pnr_number);
        statusView = (TextView) findViewById(R.id.tv_status);
        TextView tvGetDirection = (TextView) findViewById(R.id.tv_get_direction);
        TextView tvBookCab = (TextView) findViewById(R.id.tv_book_cab_to_hotel);
        LinearLayout loginView = (LinearLayout) findViewById(R.id.ll_login_view);
        LinearLayout actionItemsLayout = (LinearLayout) findViewById(R.id.ll_action_items);
        cabDirectionLayout = (LinearLayout) findViewById(R.id.ll_cab_direction);
        mapFragmentView = findViewById(R.id.map_fragment);
        divider = findViewById(R.id.iv_divider_2);

        // The button text is set here, and the same string is used as the tracking label below.
        tvGetDirection.setText("Get Direction");
        tvDate.setText(DateTimeUtils.formatDayOfMonthIst(booking.getStartDate()));
        tvMonth.setText(DateTimeUtils.formatMonthName(booking.getStartDate()));
        if (!CommonUtils.isNullOrEmpty(booking.getStayDuration())) {
            tvNights.setText(booking.getStayDuration());
        } else {
            tvNights.setText("");
        }
        // Same room pluralisation as the homestay screen: only a count of exactly 1 is singular.
        if (booking.getNumberOfRooms().intValue() == 1) {
            tvRooms.setText(booking.getNumberOfRooms() + " Room");
        } else {
            tvRooms.setText(booking.getNumberOfRooms() + " Rooms");
        }
        tvName.setText(booking.getName() + " - " + booking.getCity());
        tvCheckIn.setText(DateTimeUtils.formatTimeAmPmUpper(booking.getStartDate()));
        tvCheckOut.setText(DateTimeUtils.formatTimeAmPmUpper(booking.getEndDate()));
        tvPnr.setText(booking.getPnr());
        if (booking.getLocalCode() == 1) {
            statusView.setText("");
        } else {
            statusView.setText(booking.getStatus());
        }
        statusView.setTextColor(DateTimeUtils.getStatusColor(booking, this));

        // Guest users get a login prompt that passes the recent-trips flag and, when present, the
        // PNR.
        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            loginView.setVisibility(View.VISIBLE);
            actionItemsLayout.setVisibility(View.GONE);
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackLoginClick(booking.getPnr());
                    Intent intent = new Intent(RecentBookingsDetailActivity.this, YatraLoginActivity.class);
                    intent.putExtra("loginFromRecenttrips", true);
                    if (booking != null && booking.getPnr() != null) {
                        intent.putExtra("spnr_for_login_via_recent_trips", booking.getPnr());
                    }
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            actionItemsLayout.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        }
        // The cab link is hidden for a stay that has ended or for an international booking.
        if (System.currentTimeMillis() > booking.getEndDate() || "int".equalsIgnoreCase(booking.getBookingType())) {
            tvBookCab.setVisibility(View.GONE);
        }
        tvGetDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is tracked before Maps opens, so the event is recorded even if the user
                // never returns.
                trackHotelCabBooking(booking.getPnr(), "Get Direction");
                openMapsDirections(latitude, longitude);
            }
        });
        // Everything tied to the property location starts hidden; only the coordinates response
        // can show it.
        currentFlightStatusView.setVisibility(View.GONE);
        cabDirectionLayout.setVisibility(View.GONE);
        mapFragmentView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        tvBookCab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackHotelCabBooking(booking.getPnr(), "Cab book");
                Intent intent = new Intent(RecentBookingsDetailActivity.this, CabHomeActivity.class);
                TripRoute tripRoute = new TripRoute();
                tripRoute.setDestination(new PlaceLocation(latitude, longitude, booking.getCity(), booking.getName()));
                intent.putExtra("address_json", new Gson().toJson(tripRoute));
                startActivity(intent);
            }
        });
        // The coordinates answer comes back under REQUEST_CODES_SEVENTEEN and fills latitude and
        // longitude for the handlers above.
        MyBookingService.sendGetLatLongOfHotel(MyBookingServiceRequestBuilder.buildGetLatLong(booking.getHotelId(), booking.getBookingType(), booking.getSupplierName()),
                RequestCodes.REQUEST_CODES_SEVENTEEN, this, this, ClientInfo.get());
    }

    /**
     * Hotel actions use rows ll_1 to ll_4 with item views v1 to v4. Unlike the other products, the
     * itinerary row can open a plain web view, and cancellation for one supplier can open an
     * external URL.
     */
    private void bindHotelActions() {
        View v1 = findViewById(R.id.v1);
        View v2 = findViewById(R.id.v2);
        View v3 = findViewById(R.id.v3);
        View v4 = findViewById(R.id.v4);

        if (booking != null && booking.getActions() != null && booking.getActions().size() > 0) {
            for (int i = 0; i < booking.getActions().size(); i++) {
                if (booking.getActions().get(i).getId() != null) {
                    if (booking.getActions().get(i).getId().equalsIgnoreCase("itinerary")) {
                        findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
                        ((TextView) v1.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v1.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_itinerary);
                        // Both the web-view flag and the URL are captured from this action at bind
                        // time.
                        final boolean openInWebView = booking.getActions().get(i).isRedirectToWebView();
                        final String itineraryUrl = booking.getActions().get(i).getUrl();
                        findViewById(R.id.ll_1).setTag(i);
                        findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    if (openInWebView) {
                                        Intent intent = new Intent(RecentBookingsDetailActivity.this, WebViewActivity.class);
                                        intent.putExtra("url", itineraryUrl);
                                        // Builds the title from the status with its first letter
                                        // upper-cased, so "upcoming" becomes "Upcoming". A null or
                                        // one-character status falls back to "Booking".
                                        if (booking.getStatus() != null && booking.getStatus().length() > 1) {
                                            intent.putExtra("title", booking.getStatus().substring(0, 1).toUpperCase() + booking.getStatus().substring(1));
                                        } else {
                                            intent.putExtra("title", "Booking");
                                        }
                                        startActivity(intent);
                                    } else {
                                        // Without the web-view flag, the itinerary opens the
                                        // manage-booking page, as on the other screens.
                                        openManageBookingPage(booking.getProductType(), booking.getStatus(), booking.getBookingType(), booking.getReferenceNo());
                                    }
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("smsEmail")) {
                        findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
                        ((TextView) v2.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v2.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_email_recent_booking);
                        findViewById(R.id.ll_2).setTag(i);
                        findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    Request request = MyBookingServiceRequestBuilder.buildSendSMSEmailRequest(booking.getProductType(), booking.getProductType(),
                                            SharedPreferenceForLogin.getCurrentUser(RecentBookingsDetailActivity.this).getEmailId(),
                                            booking.getCompanyId(), booking.getReferenceNo(),
                                            SharedPreferenceForLogin.getSSOToken(RecentBookingsDetailActivity.this));
                                    MyBookingService.sendSMSEmailTicket(request, RequestCodes.REQUEST_CODE_ONE, RecentBookingsDetailActivity.this, RecentBookingsDetailActivity.this, ClientInfo.get());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("startCancellation")) {
                        findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
                        ((TextView) v3.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v3.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_cancel_recent_new);
                        // Only bookings from this supplier come with their own cancellation URL
                        final String cancelUrl = booking.getSupplierName() != null && booking.getSupplierName().equalsIgnoreCase("Booking.Com")
                                ? booking.getActions().get(i).getUrl() : null;
                        findViewById(R.id.ll_3).setTag(i);
                        findViewById(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    // The supplier check is repeated at tap time, together with a
                                    // non-empty URL. When both hold, the URL opens in whatever app
                                    // handles ACTION_VIEW and the method returns before the
                                    // loader, so no dialog is left up. Otherwise the in-app
                                    // cancellation screen is used.
                                    if (booking.getSupplierName() != null && booking.getSupplierName().equalsIgnoreCase("Booking.Com") && !CommonUtils.isNullOrEmpty(cancelUrl)) {
                                        DebugLog.debug("Recent booking.com cancel url:::" + cancelUrl + ":::supplier name ::::" + booking.getSupplierName());
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cancelUrl));
                                        startActivity(browserIntent);
                                        return;
                                    }
                                    // The loader is dismissed by onStop once the cancellation
                                    // screen covers this one.
                                    showLoader();
                                    Intent cancelScreen = new Intent(RecentBookingsDetailActivity.this, MBCancelTktWebviewActivity.class);
                                    cancelScreen.putExtra("yrefNo", booking.getReferenceNo());
                                    cancelScreen.putExtra("companyId", booking.getCompanyId());
                                    cancelScreen.putExtra("product", booking.getProductType());
                                    cancelScreen.putExtra("tripType", booking.getStatus());
                                    if (booking.getBookingType() != null) {
                                        if (booking.getBookingType().equalsIgnoreCase("dom")) {
                                            cancelScreen.putExtra("scope", "D");
                                        } else {
                                            cancelScreen.putExtra("scope", "I");
                                        }
                                    } else {
                                        cancelScreen.putExtra("scope", "D");
                                    }
                                    startActivityForResult(cancelScreen, ActivityRequestCodes.MYBOOKING_HOTEL_CANCEL.ordinal());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("feedback")) {
                        findViewById(R.id.ll_4).setVisibility(View.VISIBLE);
                        ((TextView) v4.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v4.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_feedback);
                        findViewById(R.id.ll_4).setTag(i);
                        findViewById(R.id.ll_4).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    Intent intent = new Intent(RecentBookingsDetailActivity.this, ActivityFeedback.class);
                                    startActivity(intent);
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Fills the train layout. The header uses the start date, the name line reads "train number -
     * train name", and departure and arrival each show city, time and date from the start and end
     * timestamps.
     */
    private void bindTrainDetails() {
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        TextView tvMonth = (TextView) findViewById(R.id.tv_month);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvDepartCity = (TextView) findViewById(R.id.tv_city_name_depart);
        TextView tvDepartTime = (TextView) findViewById(R.id.tv_time_depart);
        TextView tvDepartFullDate = (TextView) findViewById(R.id.tv_full_date_depart);
        TextView tvArriveCity = (TextView) findViewById(R.id.tv_city_name_arrive);
        TextView tvArriveTime = (TextView) findViewById(R.id.tv_time_arrive);
        TextView tvArriveFullDate = (TextView) findViewById(R.id.tv_full_date_arrive);
        TextView tvPnr = (TextView) findViewById(R.id.tv_pnr_number);
        statusView = (TextView) findViewById(R.id.tv_status);
        LinearLayout actionItemsLayout = (LinearLayout) findViewById(R.id.ll_action_items);
        LinearLayout loginView = (LinearLayout) findViewById(R.id.ll_login_view);

        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            loginView.setVisibility(View.VISIBLE);
            actionItemsLayout.setVisibility(View.GONE);
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackLoginClick(booking.getPnr());
                    Intent intent = new Intent(RecentBookingsDetailActivity.this, YatraLoginActivity.class);
                    intent.putExtra("loginFromRecenttrips", true);
                    if (booking != null && booking.getPnr() != null) {
                        intent.putExtra("spnr_for_login_via_recent_trips", booking.getPnr());
                    }
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            actionItemsLayout.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        }
        tvDate.setText(DateTimeUtils.formatDayOfMonthIst(booking.getStartDate()));
        tvMonth.setText(DateTimeUtils.formatMonthName(booking.getStartDate()));
        // For example, a train numbered 12345 shows as "12345 - " followed by its name.
        tvName.setText(booking.getTrainNo() + " - " + booking.getName());
        tvDepartCity.setText(booking.getOriginCity());
        tvDepartTime.setText(DateTimeUtils.formatTime12HourLower(booking.getStartDate()));
        tvDepartFullDate.setText(DateTimeUtils.formatDayMonthYearIst(booking.getStartDate()));
        tvArriveCity.setText(booking.getDestinationCity());
        tvArriveTime.setText(DateTimeUtils.formatTime12HourLower(booking.getEndDate()));
        tvArriveFullDate.setText(DateTimeUtils.formatDayMonthYearIst(booking.getEndDate()));
        tvPnr.setText(booking.getPnr());
        // A local code of 1 blanks the status text, as on the other screens.
        if (booking.getLocalCode() == 1) {
            statusView.setText("");
        } else {
            statusView.setText(booking.getStatus());
        }
        statusView.setTextColor(DateTimeUtils.getStatusColor(booking, this));
    }

    /**
     * Train actions use the same four rows as the hotel screen. Itinerary always opens the
     * manage-booking page, and cancellation always opens the in-app screen.
     */
    private void bindTrainActions() {
        View v1 = findViewById(R.id.view1);
        View v2 = findViewById(R.id.view2);
        View v3 = findViewById(R.id.view3);
        View v4 = findViewById(R.id.view4);

        if (booking != null && booking.getActions() != null && booking.getActions().size() > 0) {
            for (int i = 0; i < booking.getActions().size(); i++) {
                if (booking.getActions().get(i).getId() != null) {
                    if (booking.getActions().get(i).getId().equalsIgnoreCase("itinerary")) {
                        findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
                        ((TextView) v1.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v1.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_itinerary);
                        findViewById(R.id.ll_1).setTag(i);
                        findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    openManageBookingPage(booking.getProductType(), booking.getStatus(), booking.getBookingType(), booking.getReferenceNo());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("smsEmail")) {
                        findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
                        ((TextView) v2.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v2.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_email_recent_booking);
                        findViewById(R.id.ll_2).setTag(i);
                        findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    Request request = MyBookingServiceRequestBuilder.buildSendSMSEmailRequest(booking.getProductType(), booking.getProductType(),
                                            SharedPreferenceForLogin.getCurrentUser(RecentBookingsDetailActivity.this).getEmailId(),
                                            booking.getCompanyId(), booking.getReferenceNo(),
                                            SharedPreferenceForLogin.getSSOToken(RecentBookingsDetailActivity.this));
                                    MyBookingService.sendSMSEmailTicket(request, RequestCodes.REQUEST_CODE_ONE, RecentBookingsDetailActivity.this, RecentBookingsDetailActivity.this, ClientInfo.get());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("startCancellation")) {
                        findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
                        ((TextView) v3.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v3.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_cancel_recent_new);
                        findViewById(R.id.ll_3).setTag(i);
                        findViewById(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    showLoader();
                                    Intent cancelScreen = new Intent(RecentBookingsDetailActivity.this, MBCancelTktWebviewActivity.class);
                                    cancelScreen.putExtra("yrefNo", booking.getReferenceNo());
                                    cancelScreen.putExtra("companyId", booking.getCompanyId());
                                    cancelScreen.putExtra("product", booking.getProductType());
                                    cancelScreen.putExtra("tripType", booking.getStatus());
                                    if (booking.getBookingType() != null) {
                                        if (booking.getBookingType().equalsIgnoreCase("dom")) {
                                            cancelScreen.putExtra("scope", "D");
                                        } else {
                                            cancelScreen.putExtra("scope", "I");
                                        }
                                    } else {
                                        cancelScreen.putExtra("scope", "D");
                                    }
                                    // Trains use the hotel-cancel request code for their
                                    // cancellation result.
                                    startActivityForResult(cancelScreen, ActivityRequestCodes.MYBOOKING_HOTEL_CANCEL.ordinal());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("feedback")) {
                        findViewById(R.id.ll_4).setVisibility(View.VISIBLE);
                        ((TextView) v4.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v4.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_feedback);
                        findViewById(R.id.ll_4).setTag(i);
                        findViewById(R.id.ll_4).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    Intent intent = new Intent(RecentBookingsDetailActivity.this, ActivityFeedback.class);
                                    startActivity(intent);
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Fills the bus layout: the operator name, then departure and arrival city, time and date from
     * the start and end timestamps, then the PNR and status.
     */
    private void bindBusDetails() {
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        TextView tvMonth = (TextView) findViewById(R.id.tv_month);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvDepartCity = (TextView) findViewById(R.id.tv_city_name_depart);
        TextView tvDepartTime = (TextView) findViewById(R.id.tv_time_depart);
        TextView tvDepartFullDate = (TextView) findViewById(R.id.tv_full_date_depart);
        TextView tvArriveCity = (TextView) findViewById(R.id.tv_city_name_arrive);
        TextView tvArriveTime = (TextView) findViewById(R.id.tv_time_arrive);
        TextView tvArriveFullDate = (TextView) findViewById(R.id.tv_full_date_arrive);
        TextView tvPnr = (TextView) findViewById(R.id.tv_pnr_number);
        statusView = (TextView) findViewById(R.id.tv_status);
        LinearLayout loginView = (LinearLayout) findViewById(R.id.ll_login_view);
        LinearLayout actionItemsLayout = (LinearLayout) findViewById(R.id.ll_action_items);

        // Guests get the login prompt, which passes the recent-trips flag and the PNR when it is
        // present.
        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            loginView.setVisibility(View.VISIBLE);
            actionItemsLayout.setVisibility(View.GONE);
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackLoginClick(booking.getPnr());
                    Intent intent = new Intent(RecentBookingsDetailActivity.this, YatraLoginActivity.class);
                    intent.putExtra("loginFromRecenttrips", true);
                    if (booking != null && booking.getPnr() != null) {
                        intent.putExtra("spnr_for_login_via_recent_trips", booking.getPnr());
                    }
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            actionItemsLayout.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        }
        tvName.setText(booking.getName());
        tvDate.setText(DateTimeUtils.formatDayOfMonthIst(booking.getStartDate()));
        tvMonth.setText(DateTimeUtils.formatMonthName(booking.getStartDate()));
        tvDepartCity.setText(booking.getOriginCity());
        tvDepartTime.setText(DateTimeUtils.formatTime12HourLower(booking.getStartDate()));
        tvDepartFullDate.setText(DateTimeUtils.formatDayMonthYearIst(booking.getStartDate()));
        tvArriveCity.setText(booking.getDestinationCity());
        tvArriveTime.setText(DateTimeUtils.formatTime12HourLower(booking.getEndDate()));
        tvArriveFullDate.setText(DateTimeUtils.formatDayMonthYearIst(booking.getEndDate()));
        tvPnr.setText(booking.getPnr());
        if (booking.getLocalCode() == 1) {
            statusView.setText("");
        } else {
            statusView.setText(booking.getStatus());
        }
        statusView.setTextColor(DateTimeUtils.getStatusColor(booking, this));
    }

    /**
     * Bus actions use rows ll_1 to ll_4, whose name and icon views are found through view1 to
     * view4. Null or unknown ids are skipped.
     */
    private void bindBusActions() {
        View v1 = findViewById(R.id.view1);
        View v2 = findViewById(R.id.view2);
        View v3 = findViewById(R.id.view3);
        View v4 = findViewById(R.id.view4);

        if (booking != null && booking.getActions() != null && booking.getActions().size() > 0) {
            for (int i = 0; i < booking.getActions().size(); i++) {
                if (booking.getActions().get(i).getId() != null) {
                    if (booking.getActions().get(i).getId().equalsIgnoreCase("itinerary")) {
                        ((TextView) v1.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v1.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_itinerary);
                        // The label and icon are set before the row is made visible; both happen
                        // in the same pass, so the order does not show on screen.
                        findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_1).setTag(i);
                        findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    openManageBookingPage(booking.getProductType(), booking.getStatus(), booking.getBookingType(), booking.getReferenceNo());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("smsEmail")) {
                        findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
                        ((TextView) v2.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v2.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_email_recent_booking);
                        findViewById(R.id.ll_2).setTag(i);
                        findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    Request request = MyBookingServiceRequestBuilder.buildSendSMSEmailRequest(booking.getProductType(), booking.getProductType(),
                                            SharedPreferenceForLogin.getCurrentUser(RecentBookingsDetailActivity.this).getEmailId(),
                                            booking.getCompanyId(), booking.getReferenceNo(),
                                            SharedPreferenceForLogin.getSSOToken(RecentBookingsDetailActivity.this));
                                    MyBookingService.sendSMSEmailTicket(request, RequestCodes.REQUEST_CODE_ONE, RecentBookingsDetailActivity.this, RecentBookingsDetailActivity.this, ClientInfo.get());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("startCancellation")) {
                        findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
                        ((TextView) v3.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v3.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_cancel_recent_new);
                        findViewById(R.id.ll_3).setTag(i);
                        findViewById(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    showLoader();
                                    Intent cancelScreen = new Intent(RecentBookingsDetailActivity.this, MBCancelTktWebviewActivity.class);
                                    cancelScreen.putExtra("yrefNo", booking.getReferenceNo());
                                    cancelScreen.putExtra("companyId", booking.getCompanyId());
                                    cancelScreen.putExtra("product", booking.getProductType());
                                    cancelScreen.putExtra("tripType", booking.getStatus());
                                    if (booking.getBookingType() != null) {
                                        if (booking.getBookingType().equalsIgnoreCase("dom")) {
                                            cancelScreen.putExtra("scope", "D");
                                        } else {
                                            cancelScreen.putExtra("scope", "I");
                                        }
                                    } else {
                                        cancelScreen.putExtra("scope", "D");
                                    }
                                    // Bus cancellation is the one flow started with the bus-cancel
                                    // request code, and onActivityResult checks that code for a
                                    // session-expiry flag.
                                    startActivityForResult(cancelScreen, ActivityRequestCodes.MYBOOKING_BUS_CANCEL.ordinal());
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    } else if (booking.getActions().get(i).getId().equalsIgnoreCase("feedback")) {
                        findViewById(R.id.ll_4).setVisibility(View.VISIBLE);
                        ((TextView) v4.findViewById(R.id.tv_item_name)).setText(booking.getActions().get(i).getName());
                        ((ImageView) v4.findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_feedback);
                        findViewById(R.id.ll_4).setTag(i);
                        findViewById(R.id.ll_4).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                    trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                    Intent intent = new Intent(RecentBookingsDetailActivity.this, ActivityFeedback.class);
                                    startActivity(intent);
                                } else {
                                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                }
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Fills the activity layout: the header date and name, the start time, and a duration from end
     * minus start. For example, a start of 10:00 and an end of 12:30 pass 9,000,000 ms to
     * formatDuration.
     */
    private void bindActivityDetails() {
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        TextView tvMonth = (TextView) findViewById(R.id.tv_month);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvActivityTimestamp = (TextView) findViewById(R.id.tv_activity_time);
        TextView tvDuration = (TextView) findViewById(R.id.tv_duration_value);
        TextView tvPnr = (TextView) findViewById(R.id.tv_pnr_number);
        statusView = (TextView) findViewById(R.id.tv_status);
        LinearLayout loginView = (LinearLayout) findViewById(R.id.ll_login_view);
        LinearLayout actionItemsLayout = (LinearLayout)findViewById(R.id.ll_action_items);

        tvDate.setText(DateTimeUtils.formatDayOfMonthIst(booking.getStartDate()));
        tvMonth.setText(DateTimeUtils.formatMonthName(booking.getStartDate()));
        tvName.setText(booking.getName());
        tvActivityTimestamp.setText(DateTimeUtils.formatTimeAmPmUpper(booking.getStartDate()));
        tvDuration.setText(DateTimeUtils.formatDuration(booking.getEndDate() - booking.getStartDate()));
        tvPnr.setText(booking.getPnr());
        if (booking.getLocalCode() == 1)
        {
            statusView.setText("");
        }else{
            statusView.setText(booking.getStatus());
        }
        // The colour is computed from the booking even when the text was blanked.
        statusView.setTextColor(DateTimeUtils.getStatusColor(booking, RecentBookingsDetailActivity.this));

        // Guests get the login prompt with the recent-trips flag and, when present, the PNR, and
        // the action row is hidden.
        if (SharedPreferenceForLogin.isCurrentUserGuest(this)) {
            loginView.setVisibility(View.VISIBLE);
            actionItemsLayout.setVisibility(View.GONE);
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackLoginClick(booking.getPnr());
                    Intent intent = new Intent(RecentBookingsDetailActivity.this, YatraLoginActivity.class);
                    intent.putExtra("loginFromRecenttrips", true);
                    if (booking != null && booking.getPnr() != null) {
                        intent.putExtra("spnr_for_login_via_recent_trips", booking.getPnr());
                    }
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            actionItemsLayout.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        }

    }

    /**
     * Activity actions label and wire the itinerary, SMS/email and cancellation rows when online.
     * The feedback id only gets its label and icon, with no visibility change or listener, so that
     * row keeps the layout's own settings.
     */
    private void bindActivityActions() {
        View v1 = findViewById(R.id.view1);
        View v2 = findViewById(R.id.view2);
        View v3 = findViewById(R.id.view3);
        View v4 = findViewById(R.id.view4);

        // A null booking or action list, or an empty list, leaves every row as the layout defines
        // it.
        if(booking!=null && booking.getActions()!=null) {
            if (booking.getActions().size()>0) {
                for (int i = 0; i < booking.getActions().size(); i++) {
                    if (booking.getActions().get(i).getId() != null) {
                        if (booking.getActions().get(i).getId().equalsIgnoreCase("itinerary")) {
                            TextView textView1 = (TextView) v1.findViewById(R.id.tv_item_name);
                            textView1.setText(booking.getActions().get(i).getName());
                            ImageView iv = (ImageView) v1.findViewById(R.id.iv_item_icon);
                            iv.setImageResource(R.drawable.ic_itinerary);
                            findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_1).setTag(i);
                            findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                        trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                        openManageBookingPage(booking.getProductType(), booking.getStatus(), booking.getBookingType(), booking.getReferenceNo());
                                    } else {
                                        CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                    }
                                }
                            });

                        } else if (booking.getActions().get(i).getId().equalsIgnoreCase("smsEmail")) {
                            TextView textView2 = (TextView) v2.findViewById(R.id.tv_item_name);
                            textView2.setText(booking.getActions().get(i).getName());
                            ImageView iv = (ImageView) v2.findViewById(R.id.iv_item_icon);
                            iv.setImageResource(R.drawable.ic_email_recent_booking);
                            findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_2).setTag(i);
                            findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                        trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                        // Uses the hand-built activities SMS request keyed by the
                                        // PNR, not the shared builder the other products use.
                                        sendActivitySmsEmail(booking.getPnr());
                                    } else {
                                        CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                    }
                                }
                            });
                        } else if (booking.getActions().get(i).getId().equalsIgnoreCase("startCancellation")) {
                            TextView textView3 = (TextView) v3.findViewById(R.id.tv_item_name);
                            textView3.setText(booking.getActions().get(i).getName());
                            ImageView iv = (ImageView) v3.findViewById(R.id.iv_item_icon);
                            iv.setImageResource(R.drawable.ic_cancel_recent_new);
                            findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_3).setTag(i);
                            findViewById(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (CommonUtils.hasInternetConnection(RecentBookingsDetailActivity.this)) {
                                        trackCallToActionEvent(booking.getProductType(), booking.getStatus(), booking.getActions().get((Integer) view.getTag()).getName(), booking.getPnr());
                                        // This cancellation opens with startActivity and no
                                        // loader. No result comes back, and no dialog is left for
                                        // onStop.
                                        Intent cancelScreen = new Intent(RecentBookingsDetailActivity.this, MBCancelTktWebviewActivity.class);
                                        cancelScreen.putExtra("yrefNo", booking.getReferenceNo());
                                        cancelScreen.putExtra("companyId", booking.getCompanyId());
                                        cancelScreen.putExtra("product", booking.getProductType());
                                        cancelScreen.putExtra("tripType", booking.getStatus());
                                        if(booking.getBookingType() != null) {
                                            if (booking.getBookingType().equalsIgnoreCase("dom")) {
                                                cancelScreen.putExtra("scope", "D");
                                            } else {
                                                cancelScreen.putExtra("scope", "I");
                                            }
                                        }
                                        else {
                                            cancelScreen.putExtra("scope", "D");
                                        }
                                        startActivity(cancelScreen);

                                    } else {
                                        CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, NetworkUtils.getNetworkErrorMessage(RecentBookingsDetailActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                                    }
                                }
                            });
                        } else if (booking.getActions().get(i).getId().equalsIgnoreCase("feedback"))
                        {
                            TextView textView4 = (TextView) v4.findViewById(R.id.tv_item_name);
                            textView4.setText(booking.getActions().get(i).getName());
                            ImageView iv = (ImageView) v4.findViewById(R.id.iv_item_icon);
                            iv.setImageResource(R.drawable.ic_feedback);

                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onCreate after setContentView. Every bind method looks up views in the layout
     * that was just inflated, so calling one before inflation would find nothing.
     */
    private void bindActivitiesScreen() {
        bindActivityActions();
        bindActivityDetails();
    }

    private void bindBusScreen()
    {
        bindBusDetails();
        bindBusActions();
    }

    private void bindFlightScreen() {
        bindFlightActions();
        bindFlightDetails();
    }

    private void bindHomestayScreen()
    {
        bindHomestayDetails();
        bindHomestayActions();
    }

    private void bindHotelScreen()
    {
        bindHotelDetails();
        bindHotelActions();
    }

    private void bindTrainScreen()
    {
        bindTrainDetails();
        bindTrainActions();
    }

    /**
     * Builds the activities SMS request by hand as a POST. It carries the current user's email,
     * mobile number and ISD code, the session token, a fixed booking type and company id, and the
     * PNR reused as reference, booking id and super PNR. The response arrives under
     * REQUEST_CODES_TWELVE: onServiceSuccess shows its message, and onServiceError shows the
     * failure.
     */
    private void sendActivitySmsEmail(String pnr) {
        Request req = new Request();
        req.setRequestMethod(RequestMethod.POST);

        HashMap<String, String> params = new HashMap<>();
        String email = SharedPreferenceForLogin.getCurrentUser(this).getEmailId();
        String mobile = SharedPreferenceForLogin.getCurrentUser(this).getMobileNo();
        String isd = SharedPreferenceForLogin.getCurrentUser(this).getIsdCode();
        // Removes every "+" from a non-empty ISD code, so "+44" becomes "44". A null or empty code
        // is put into the parameters unchanged.
        if (isd != null && !isd.isEmpty()) {
            isd = isd.replace("+", "");
        }
        params.put("emailId", email);
        params.put("mobile", mobile);
        params.put("isd", isd);
        params.put("ssoToken", SharedPreferenceForLogin.getSSOToken(this));
        params.put("bookingType", "DOM");
        params.put("companyId", "YT");
        params.put("referenceNo", pnr);
        params.put("bookingId", pnr);
        params.put("superPnr", pnr);
        params.put("productType", "activities");

        // This code is what routes the reply to the activities branch of onServiceSuccess and to
        // the error message in onServiceError.
        RequestCodes requestCode = RequestCodes.REQUEST_CODES_TWELVE;


        // Only SMS is requested as the communication type.
        params.put("communicationType", "sms");

        req.setRequestParams(params);

        // Passes a wait message and the response class the service should parse into.
        MyBookingService.activitiesHeaderActions(req, requestCode, "Please wait...", this, this, ActivityActionsResponseContainer.class, ClientInfo.get());

    }

    /**
     * Sends one analytics event for an action-row tap. The action field reads "product - status -
     * button", for example "hotel - upcoming - Itinerary", and the label is the PNR.
     */
    private void trackCallToActionEvent(String prodcutType, String status, String buttonText, String pnrNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("prodcut_name", "Common");
        map.put("activity_name", "recent_trips_details_page");
        map.put("method_name", "call_to_action_clicked");
        map.put("eventCategory", "Home Page - Recent Trip - Detail");
        map.put("eventAction", prodcutType + " - " + status + " - " + buttonText);
        map.put("eventLabel", pnrNumber);
        AnalyticsDispatcher.dispatchUserProperties(map);

    }

    /**
     * Event for the cab link on the flight screen, labelled with the PNR; its action is always
     * "Flight - Cab book".
     */
    private void trackCabBookingFromFlight(String pnr) {
        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("prodcut_name", "Common");
        map.put("activity_name", "recent_trips_details_page");
        map.put("method_name", "book_a_cab_from_hotel");
        map.put("eventCategory", "Home Page - Recent Trip - Detail");
        map.put("eventAction", "Flight - Cab book");
        map.put("eventLabel", pnr);
        AnalyticsDispatcher.dispatchUserProperties(map);
    }

    /**
     * Hotel screen taps. eventText is the button's purpose, giving "Hotel - Cab book" or "Hotel -
     * Get Direction".
     */
    private void trackHotelCabBooking(String pnr, String eventText) {
        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("prodcut_name", "Common");
        map.put("activity_name", "recent_trips_details_page");
        map.put("method_name", "book_a_cab_from_hotel");
        map.put("eventCategory", "Home Page - Recent Trip - Detail");
        map.put("eventAction", "Hotel - " + eventText);
        map.put("eventLabel", pnr);
        AnalyticsDispatcher.dispatchUserProperties(map);
    }

    /**
     * Records the outcome of the coordinates lookup as "Hotel - Location available" or "Hotel -
     * Location not available", labelled with the PNR.
     */
    private void trackHotelLocationEvent(String pnr, String eventText) {
        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("prodcut_name", "Common");
        map.put("activity_name", "HomeActivity");
        map.put("method_name", "book_a_cab_from_hotel");
        map.put("eventCategory", "Home Page - Recent Trip - Detail");
        map.put("eventAction", "Hotel - " + eventText);
        map.put("eventLabel", pnr);
        AnalyticsDispatcher.dispatchUserProperties(map);
    }

    /**
     * Event for the login prompt, labelled with the PNR so guest logins can be tied to a booking.
     */
    private void trackLoginClick(String pnr) {
        HashMap<String, Object> map = new HashMap<>();
        map.clear();
        map.put("prodcut_name", "Common");
        map.put("activity_name", "recent_trips_details_page");
        map.put("method_name", "login_from_reccent_bookings");
        map.put("eventCategory", "Home Page - Recent Trip - Detail");
        map.put("eventAction", "Login");
        map.put("eventLabel", pnr);
        AnalyticsDispatcher.dispatchUserProperties(map);
    }

    /**
     * Tints the bar's progress drawable a translucent grey and disables the bar so the plane thumb
     * cannot be dragged. Progress is fixed at the midpoint, 50 of a maximum of 100.
     */
    private void styleProgressBar(int airPositionIndex) {
        progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#88666666"), PorterDuff.Mode.SRC_IN);

        progressBar.setEnabled(false);
        progressBar.setMax(100);
        progressBar.setProgress(50);
    }

    /**
     * Opens a Google Maps directions URL with the coordinates as destination. It goes to whatever
     * app handles ACTION_VIEW for that URL.
     */
    private void openMapsDirections(String lat, String lon) {
        Intent directionsIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + lon));
        startActivity(directionsIntent);
    }

    /**
     * Creates a new non-cancelable dialog on each call and replaces the field, so onStop can
     * dismiss only the latest one.
     */
    private void showLoader()
    {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Adds a marker titled with the location name and drawn with the pin resource. map must
     * already be set, which holds because loadMap calls this from inside onMapReady.
     */
    private void addMarkerAt(LatLng hotelLocation, String locationName) {
        MarkerOptions marker = new MarkerOptions();
        marker.title(locationName);
        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
        marker.position(hotelLocation);
        map.addMarker(marker);
    }

    /**
     * FlightStatusUtils picks which arrival time to show from flightStatus and formats it with the
     * pattern "h:mm a", for example "9:05 PM".
     */
    private String getArrivalTimeText() {
        String arrivalTime = FlightStatusUtils.getSuitableArrivalTime(flightStatus);
        return FlightStatusUtils.getFormattedTimeFromServerTime(arrivalTime, "h:mm a");
    }

    /**
     * Same as the arrival text, using the departure time FlightStatusUtils selects.
     */
    private String getDepartureTimeText() {
        String departuretime = FlightStatusUtils.getSuitableDepartureTime(flightStatus);
        return FlightStatusUtils.getFormattedTimeFromServerTime(departuretime, "h:mm a");
    }

    /**
     * Requests live flight stats for a flight number, source and date; offline it returns without
     * a request. The context is cast to FragmentActivity for the service call. The response
     * arrives under REQUEST_CODE_GET_OFFERS and is handled by the final flight-stats branch of
     * onServiceSuccess.
     */
    public void fetchFlightStatus(Context context, String source, String flightNumber, String date, String carrierCode, String carrierName) {
        airlineCode = carrierCode;
        airlineName = carrierName;
        if (CommonUtils.hasInternetConnection(context)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("flightnumber", flightNumber);
            params.put("sc", source);
            params.put("date", date);
            Request request = RequestBuilder.buildGetFlightStatsRequest(context, params);
            YatraService.getFlightStatus(request, RequestCodes.REQUEST_CODE_GET_OFFERS, (FragmentActivity) context, this, false, ClientInfo.get());

        }
    }

    /**
     * Dispatches each successful response by request code and casts it to the container type that
     * request returns. Any code not matched by an earlier branch is treated as flight stats. A new
     * request code sent from here needs its own branch, or its response will be cast to
     * FlightStatsResponseContainer.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer res, @NotNull RequestCodes code) {
        // Activities SMS reply: shows the server message. The cast sits inside try, so a different
        // container type is logged instead of thrown.
        if (code.equals(RequestCodes.REQUEST_CODES_TWELVE)) {
            try {
                ActivityActionsResponseContainer activityActionsResponseContainer = (ActivityActionsResponseContainer) res;

                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, activityActionsResponseContainer.getResMessage(),
                        true);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (code.equals(RequestCodes.REQUEST_CODE_ONE)) {
            try {
                SMSEmailResponseContainer smsEmailResponseContainer = (SMSEmailResponseContainer) res;
                // SMS/email reply. OK shows the nested response message. Session expired stores
                // the message as the last error and shows it. Any other code shows the container's
                // message.
                if (smsEmailResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, smsEmailResponseContainer.getSmsEmailResponse().getResponseMessage(),
                            true);
                } else if (smsEmailResponseContainer.getResCode() == ResponseCodes.SESSION_EXPIRED.getResponseValue()) {
                    UtilitySharedPreference.setLastErrorMessage(this, smsEmailResponseContainer.getResMessage());
                    CommonUtils.displayErrorMessage(this, smsEmailResponseContainer.getResMessage(), false);
                } else {
                    CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, res.getResMessage(),
                            false);
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else if (code.equals(RequestCodes.REQUEST_CODES_SEVENTEEN)) {
            // Coordinates reply; unlike the branches above, this cast is not inside a try. On OK,
            // the coordinates go into the fields the directions and cab handlers read, the map
            // loads, and the map, directions/cab row, divider and label are shown. Any other code
            // keeps them hidden.
            HotelLatLongContainer hotelLatLongContainer = (HotelLatLongContainer) res;
            if (hotelLatLongContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                trackHotelLocationEvent(booking.getPnr(), "Location available");
                latitude = hotelLatLongContainer.getLatLongResponse().getLatitude();
                longitude = hotelLatLongContainer.getLatLongResponse().getLongitude();
                loadMap(latitude, longitude, hotelLatLongContainer.getLatLongResponse().getOriginalName());
                // These views were found by the hotel or homestay details method, the only places
                // that start this lookup.
                cabDirectionLayout.setVisibility(View.VISIBLE);
                mapFragmentView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                currentFlightStatusView.setVisibility(View.VISIBLE);
            } else {
                trackHotelLocationEvent(booking.getPnr(), "Location not available");
                cabDirectionLayout.setVisibility(View.GONE);
                mapFragmentView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                currentFlightStatusView.setVisibility(View.GONE);
            }
        } else if(code.equals(RequestCodes.REQUEST_CODE_FIVE)){
            // Booking-detail replies under FIVE, SIX, TEN and ELEVEN are handled alike: on OK the
            // payload is stored through SharedPreferenceUtils, and otherwise the server message is
            // shown.
            MyBookingsResponse container = (MyBookingsResponse)res;
            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeCheckBookingDetailsResponse(this,container.getResponse());
            }
            else {
                LoginUtility.displayErrorMessage(this, container.getResMessage(), false);
            }
        }
        else if(code.equals(RequestCodes.REQUEST_CODE_SIX)){
            MyBookingsResponse container = (MyBookingsResponse)res;
            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeCheckBookingDetailsResponse(this,container.getResponse());
            }
            else {
                LoginUtility.displayErrorMessage(this, container.getResMessage(), false);
            }
        }
        else if(code.equals(RequestCodes.REQUEST_CODES_TEN)){
            MyBookingsResponse container = (MyBookingsResponse)res;
            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeCheckBookingDetailsResponse(this,container.getResponse());
            }
            else {
                LoginUtility.displayErrorMessage(this, container.getResMessage(), false);
            }
        }
        else if(code.equals(RequestCodes.REQUEST_CODES_ELEVEN)){
            MyBookingsResponse container = (MyBookingsResponse)res;
            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeCheckBookingDetailsResponse(this,container.getResponse());
               if(booking.getStatus().equalsIgnoreCase("upcoming")){
               }
               else if(booking.getStatus().equalsIgnoreCase("completed")){
               }
            }
            else {

                LoginUtility.displayErrorMessage(this, container.getResMessage(), false);
            }
        }
        else {
            // Flight stats: takes the first status in the response. A null response or null list
            // returns early, and an empty list leaves flightStatus unchanged. Exceptions while
            // reading are logged, and the code goes on with whatever flightStatus already holds.
            FlightStatsResponseContainer flightStatsResponseContainer = (FlightStatsResponseContainer) res;
            FlightStatsResponseContainer container = (FlightStatsResponseContainer) res;
            List<FlightStatus> flightStatusList;
            try {
                Response response = container.getResponse();

                if (flightStatsResponseContainer.getResponse() == null) {
                    return;
                }
                flightStatusList = response.getFlightStatuses();
                if (flightStatusList == null) {
                    return;
                }
                if (flightStatusList.size() > 0) {
                    flightStatus = flightStatusList.get(0);
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            // With a status, the panel and its three companions are shown and filled. The air
            // position then decides whether they stay: a numeric position styles the bar, anything
            // else hides all four again.
            if (flightStatus != null) {
                findViewById(R.id.rl_flight_status).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_current_flight_status).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_book_cab_to_airport).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_divider_2).setVisibility(View.VISIBLE);

                // The plane icon replaces the bar's thumb.
                progressBar.setThumb(getResources().getDrawable(R.drawable.ic_flight_icon));

                TextView tvDepartCode = (TextView) findViewById(R.id.tv_depart_code);
                TextView tvArrivalCode = (TextView) findViewById(R.id.tv_arrive_code);
                TextView tvFlightInterval = (TextView) findViewById(R.id.tv_flight);
                TextView tvDepartStatus = (TextView) findViewById(R.id.tv_depart_time);
                TextView tvArrivalStatus = (TextView) findViewById(R.id.tv_arrive_time);

                tvDepartCode.setText(flightStatus.getDepartureAirportFsCode());
                tvArrivalCode.setText(flightStatus.getArrivalAirportFsCode());
                tvDepartStatus.setText(getDepartureTimeText());
                tvArrivalStatus.setText(getArrivalTimeText());
                // Carrier code and flight number separated by a space, for example "AB 123".
                tvFlightInterval.setText(flightStatus.getCarrierFsCode() + " " + flightStatus.getFlightNumber());
                TextView tvPrimaryStatus = (TextView) findViewById(R.id.tv_primaryStatus);
                String primaryStatusLine = FlightStatusUtils.getPrimaryStatusLine(flightStatsResponseContainer,flightStatus);
                // An empty primary status line hides its label instead of leaving a blank row.
                if (primaryStatusLine.equals("")) {
                    tvPrimaryStatus.setVisibility(View.GONE);
                } else {

                    tvPrimaryStatus.setVisibility(View.VISIBLE);
                    tvPrimaryStatus.setText(primaryStatusLine);
                }
                // getAirPositionIndex parses the same value each time it is called, so both calls
                // here agree.
                if (getAirPositionIndex() != -1) {
                    styleProgressBar(getAirPositionIndex());
                } else {
                    findViewById(R.id.rl_flight_status).setVisibility(View.GONE);
                    findViewById(R.id.tv_current_flight_status).setVisibility(View.GONE);
                    findViewById(R.id.tv_book_cab_to_airport).setVisibility(View.GONE);
                    findViewById(R.id.iv_divider_2).setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Errors are logged. A failed location request leaves the map hidden, and a failed SMS/email
     * request shows the error message.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer errorResponse, @NotNull RequestCodes res) {
        // Every failure is logged under this class's simple name together with the server message.
        DebugLog.infoTagged(RecentBookingsDetailActivity.class.getSimpleName(),errorResponse.getResMessage());
        // Only the two SMS request codes show the failure to the user.
        if (res.equals(RequestCodes.REQUEST_CODE_ONE) || res.equals(RequestCodes.REQUEST_CODES_TWELVE)) {
            CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, errorResponse.getResMessage(), false);
        }
    }

    /**
     * Dismisses a showing loader when the screen stops, for example once the cancellation screen
     * opened after showLoader covers this one. The user then does not come back to a stuck dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(progressDialog != null)
        {
            if(progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Builds the manage-booking web URL and opens it in WebViewActivity under "url". The product
     * type, ignoring case, picks the path: hotel and homestay share the hotel path, and activity
     * and activities share the activity path. Each path adds companyId, tripType, scope and
     * bookingRef query parameters. "&src=anapp" is appended last in every case, so an unmatched
     * product type gets only that suffix after the base path.
     */
    public void openManageBookingPage(String productType, String tripType, String bookingType, String referenceNo) {
        Intent webViewTravelerInfoIntent = new Intent(RecentBookingsDetailActivity.this, WebViewActivity.class);
        String url;
        // Scope starts as "D", stays "D" for "dom" in any case, and becomes "I" for any other
        // non-null booking type. For example, "int" gives "I".
        String scope = "D";
        if(bookingType != null) {
            if (bookingType.equalsIgnoreCase("dom")) {
                scope = "D";
            } else {
                scope = "I";
            }
        }

        url = "https://secure.travel.example/pwa/manage-bookings-v2/app/tripDetails/";
        if("flight".equalsIgnoreCase(productType))
            url = url.concat("flight?companyId=YT&tripType=" + tripType + "&scope=" + scope + "&bookingRef=" + referenceNo);
        else if("hotel".equalsIgnoreCase(productType) || "homestay".equalsIgnoreCase(productType))
            url = url.concat("hotel?companyId=YT&tripType=" + tripType + "&scope=" + scope + "&bookingRef=" + referenceNo);
        else if("bus".equalsIgnoreCase(productType))
            url = url.concat("bus?companyId=YT&tripType=" + tripType + "&scope=" + scope + "&bookingRef=" + referenceNo);
        else if("train".equalsIgnoreCase(productType))
            url = url.concat("train?companyId=YT&tripType=" + tripType + "&scope=" + scope + "&bookingRef=" + referenceNo);
        else if("activities".equalsIgnoreCase(productType) || "activity".equalsIgnoreCase(productType))
            url = url.concat("activity?companyId=YT&tripType=" + tripType + "&scope=" + scope + "&bookingRef=" + referenceNo);

        url = url.concat("&src=anapp");

        webViewTravelerInfoIntent.putExtra("url", url);
        startActivity(webViewTravelerInfoIntent);
    }

    /**
     * Sets up the toolbar on the first call only: back-arrow icon, support action bar, and a
     * navigation click that calls onBackPressed. Later calls only change the title.
     */
    public void setToolbarTitle(String title) {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
                setSupportActionBar(toolbar);
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        toolbar.setTitle(title);
    }

    /**
     * Loads the map only while none has been obtained. The first call requests it asynchronously,
     * and parsing, the camera move and the marker all happen inside onMapReady. Null or empty
     * coordinate text leaves the map without camera move or marker.
     */
    public void loadMap(final String latitudeText, final String longitudeText, final String locationName) {

        try {
            if (map == null) {
                // The fragment is found by the same id as the container shown and hidden
                // elsewhere, so this works only on layouts that have it, which are the hotel and
                // homestay ones.
                final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map = googleMap;
                        if (latitudeText != null && longitudeText != null && !latitudeText.isEmpty() && !longitudeText.isEmpty()) {
                            final Double payloadLatitude = Double.parseDouble(latitudeText);
                            final Double payloadLongitude = Double.parseDouble(longitudeText);
                            final LatLng payloadLocation = new LatLng(payloadLatitude, payloadLongitude);
                            // The camera animation, centred at zoom 15, is posted to a Handler on
                            // the callback's thread. It runs after onMapReady returns, when the
                            // marker has already been added.
                            final Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(payloadLocation, 15));
                                }
                            });
                            addMarkerAt(payloadLocation, locationName);
                        }
                    }
                });
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Parses the status's air position as an integer; for example, "37" gives 37. Null or
     * non-numeric text makes parseInt throw NumberFormatException, leaving -1, which the
     * flight-stats branch treats as no position.
     */
    private int getAirPositionIndex() {
        int index = -1;
        try {
            index = Integer.parseInt(flightStatus.getAirPosition());
        } catch (NumberFormatException ignored) {
        }
        return index;
    }

    /**
     * Logs every result but examines only the bus-cancel request code. There, an "isLogout" extra
     * equal to "true" in any case shows the session-expired message. Anything else, including no
     * data, is logged as success or back press.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug("****** onActivityResult Called with requestCode=" + requestCode + ", resultCode=" + resultCode + ", Intent=" + data);
        if (requestCode == ActivityRequestCodes.MYBOOKING_BUS_CANCEL.ordinal()) {
            if(data != null && "true".equalsIgnoreCase(data.getStringExtra("isLogout")))
            {
                DebugLog.debug("************* MB Cancellation Session Expiry");
                CommonUtils.displayErrorMessage(RecentBookingsDetailActivity.this, "Your session has expired. Please login again", false);
            }
            else {
                DebugLog.debug("************* MB Cancellation is Successfull Or User pressed back button");
            }

        }
    }

    /**
     * Sets the status bar colour, reads the booking from the "user_selected_booking" serializable
     * extra, then inflates and binds by product type. A missing booking or product type falls back
     * to the flight layout. The switch compares exact strings, so "Flight" reaches the default,
     * which is also the flight layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        if (getIntent() != null) {
            booking = (RecentBooking) getIntent().getSerializableExtra("user_selected_booking");
        }
        String product = null;

        if (booking != null && booking.getProductType() != null)
            product = booking.getProductType();


        if (product == null) {
            setContentView(R.layout.layout_flight_details_recent_bookings);
            bindFlightScreen();
        } else {

            switch (product) {
                case "flight":
                    setContentView(R.layout.layout_flight_details_recent_bookings);
                    bindFlightScreen();
                    break;

                case "hotel":
                    setContentView(R.layout.layout_hotel_details_recent_bookings);
                    bindHotelScreen();
                    break;

                // Holiday bookings only get their layout and a toast; nothing is bound.
                case "holiday":
                    setContentView(R.layout.layout_holidays_details_recent_bookings);
                    showHolidayMessage();
                    break;

                case "activity":
                case "activities":
                    setContentView(R.layout.layout_activities_details_recent_bookings);
                    bindActivitiesScreen();
                    break;

                case "bus":
                    setContentView(R.layout.layout_bus_details_recent_bookings);
                    bindBusScreen();
                    break;

                case "train":
                    setContentView(R.layout.layout_train_details_reccent_bookings);
                    bindTrainScreen();
                    break;

                case "homestay":
                    setContentView(R.layout.layout_homestay_details_recent_bookings);
                    bindHomestayScreen();
                    break;

                default:
                    setContentView(R.layout.layout_flight_details_recent_bookings);
                    bindFlightScreen();
                    break;
            }
        }
        // Root layout, toolbar and background are set after the switch because each needs the
        // layout that was just inflated.
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        setToolbarTitle("Recent Bookings");
        if (background != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), background);
            rootLayout.setBackground(bitmapDrawable);
        }
    }

    /**
     * Shows a short "Holiday" toast as the whole holiday screen behaviour.
     */
    private void showHolidayMessage() {
        Toast.makeText(this, "Holiday", Toast.LENGTH_SHORT).show();
    }


}
