/*
 * Shows a booked flight's details. onCreate reads the stored CheckBookingResponse from
 * SharedPreferenceUtils and installs a phone or tablet fragment as the content. It then fills the
 * action-bar header from the flight legs: more than one leg gives a round-trip header, otherwise a
 * one-way header. Dates come from the first segment of each leg, parsed as yyyy-MM-dd. Returning
 * from the cancellation screen either shows a session-expired message or hands out a
 * RefreshTripsEvent and closes. trackPageLoad reports the load time once after onCreate, and
 * onDestroy cancels any held load task.
 */
package com.zalritro.mybookings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.appcommons.events.RefreshTripsEvent;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.mybookings.R;
import com.zalritro.mybookings.tasks.BookingLoadTask;
import com.zalritro.mybookings.fragments.FlightDetailsTabletFragment;
import com.zalritro.mybookings.fragments.FlightDetailsFragment;
import com.zalritro.mybookings.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.activity.CurrentContextProvider;
import com.zalritro.toolkit.domains.CheckBookingResponse;
import com.zalritro.toolkit.domains.ConfirmTicketResponse;
import com.zalritro.toolkit.domains.FlightLegInfo;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ViewBookedFlightTicketActivity extends BaseBookingActivity implements OnQueryCompleteListener, MyBookingsStoreAllTripsListener, OnServiceCompleteListener {

    /**
     * TAB_POSITION value that marks the round-trip tab; any other value, including the default 0
     * when the extra is absent, leaves isRoundTripTab false.
     */
    private static final int ROUND_TRIP_TAB = 1;
    private FlightDetailsFragment flightDetailsFragment;
    private FlightDetailsTabletFragment secondaryFragment;
    /**
     * Flight part of the stored booking, read in onCreate before the views are built so fragments
     * created in initViews can reach it through this activity.
     */
    ConfirmTicketResponse confirmTicketResponse = null;
    private String superPnr;
    private String companyId;
    private BookingLoadTask pendingTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        isRoundTripTab = (getIntent().getIntExtra("TAB_POSITION", 0) == ROUND_TRIP_TAB);
        confirmTicketResponse = SharedPreferenceUtils.getCheckBookingDetailsResponse(ViewBookedFlightTicketActivity.this).getFlightResponse();
        initViews();
        // The stored response is read a second time here; superPnr, companyId, bookingStatus and
        // the header all come from this copy.
        CheckBookingResponse checkBookingDetailsResponse = SharedPreferenceUtils
                .getCheckBookingDetailsResponse(this);

        String startCity = "";
        String endCity = "";

        // Any failure inside this block, such as an empty leg list making get(0) throw, drops to
        // the outer catch, which still draws a one-way header with whatever cities were read
        // before the failure.
        try {
            superPnr = checkBookingDetailsResponse.getFlightResponse().getSuperPnr();
            companyId = checkBookingDetailsResponse.getFlightResponse().getCompanyId();
            bookingStatus = checkBookingDetailsResponse.getFlightResponse().getBookingStatus();

            List<FlightLegInfo> flightInfoLegs = checkBookingDetailsResponse.getFlightResponse().getFlightLegInfoList();
            startCity = flightInfoLegs.get(0).getDepartureCity();
            endCity = flightInfoLegs.get(0).getArrivalCity();

            // SimpleDateFormat.parse reads from the start of the string and ignores trailing text,
            // so a departure value with a time after the date still parses, to midnight of that
            // day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = null, returnDate = null;
            // Leg 0 is taken as onward and leg 1 as return; with three legs only the first two are
            // used. Each date comes from the first segment of its leg only.
            if (flightInfoLegs.size() > 1) {
                // A parse failure is caught here so the header is still drawn; any date not parsed
                // stays null and is passed on as null.
                try {
                    String onwardDepartDate = flightInfoLegs.get(0).getFlightLegDetails()
                            .get(0).getDepartureDateTime();
                    String returnDepartDate = flightInfoLegs.get(1).getFlightLegDetails()
                            .get(0).getDepartureDateTime();
                    startDate = formatter.parse(onwardDepartDate);
                    returnDate = formatter.parse(returnDepartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The empty string is passed as the homecard text for both header forms.
                populateHeader(startCity, endCity, startDate, returnDate,"", true);
            } else {
                try {
                    String departDate = flightInfoLegs.get(0).getFlightLegDetails()
                            .get(0).getDepartureDateTime();
                    startDate = formatter.parse(departDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                populateHeader(startCity, endCity, startDate, null, "",false);
            }
        } catch(Exception e) {
            // Fall back to a one-way header without dates
            populateHeader(startCity, endCity, null, null, "", false);
            e.printStackTrace();
        }
    }


    public void onDataLoaded() {

    }

    private void initViews() {
        setupContentView();
    }

    /**
     * Both fragments are created every time, but only one is installed, chosen by the tablet flag;
     * the other is kept in its field without being shown.
     */
    public void setupContentView() {

        flightDetailsFragment = new FlightDetailsFragment();
        secondaryFragment = new FlightDetailsTabletFragment();
        if (CurrentContextProvider.isTablet) {
            setContentView(false, secondaryFragment);
        } else {
            setContentView(false, flightDetailsFragment);
        }
        setNavDrawerMode(-1);
    }

    /**
     * On tablets this does nothing, so the header there is left to the tablet fragment. On phones
     * it installs the flight action-bar layout and fills the origin, destination, trip-type icon
     * and the formatted date subheader.
     */
    public void populateHeader(String startCity, String endCity, Date startDate, Date returnDate, String homecard, boolean isRoundTrip) {
        if (!CurrentContextProvider.isTablet) {
            setCustomView(R.layout.actionbar_mybooking_flight_details);
            View view = getSupportActionBar().getCustomView();
            TextView startCityTextView = (TextView) view
                    .findViewById(R.id.origin_header_textview);
            startCityTextView.setText(startCity);
            TextView endCityTextView = (TextView) view
                    .findViewById(R.id.dest_header_textview);
            endCityTextView.setText(endCity);

            if (isRoundTrip) {
                ImageView tripTypeIcon = (ImageView) view.findViewById(R.id.triptype_header_imageview);
                tripTypeIcon.setImageResource(R.drawable.arrow_nav_roundtrip);
                AppCommonUtils.setToolbarSubHeaderText(this, FlightTextFormatter.formatRoundTripSubHeaderText(startDate, returnDate, homecard));
            } else {
                ImageView tripTypeIcon = (ImageView) view.findViewById(R.id.triptype_header_imageview);
                tripTypeIcon.setImageResource(R.drawable.arrow_nav_oneway);
                AppCommonUtils.setToolbarSubHeaderText(this, FlightTextFormatter.formatOneWaySubHeaderText(startDate, homecard));
            }
        }
    }

    /**
     * Reports once per onCreate: the flag is cleared on the first call, so later calls skip
     * reporting. param1 is the elapsed milliseconds, e.g. startTime 1000 and now 1850 give 850.
     */
    @Override
    protected void trackPageLoad() {
        if (DidComeFromOnCreate) {
            long localtime = System.currentTimeMillis() - startTime;
            DidComeFromOnCreate = false;
            evtActions.clear();
            evtActions.put("prodcut_name", "mybookings");
            evtActions.put("activity_name",
                    "MyBookings Flight Details page");
            evtActions.put("method_name",
                    "MyBookings Flight Details page");
            evtActions.put("param1", localtime);
            CommonSdkConnector.trackUserTiming(evtActions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JavaUtilityLogger.log("****** onActivityResult Called with requestCode=" + requestCode + ", resultCode=" + resultCode+ ", Intent=" +data);
        // Only results for the flight cancellation request code are handled; all other request
        // codes just reach the superclass.
        if(requestCode == ActivityRequestCodes.MYBOOKING_FLIGHT_CANCEL.ordinal()) {
            // The isLogout extra is compared as the string "true", ignoring case. A null Intent or
            // any other value takes the else branch, which covers both a completed cancellation
            // and a plain back press.
            if(data!=null && "true".equalsIgnoreCase(data.getStringExtra("isLogout"))) {
                JavaUtilityLogger.log("************* MB Cancellation Session Expiry");
                CommonUtils.displayErrorMessage(this, "Your session has expired. Please login again", false);
            } else {
                JavaUtilityLogger.log("************* MB Cancellation is Successfull Or User pressed back button");
                // A RefreshTripsEvent goes to the event-bus call before finish(), so any screen
                // listening can reload its trip list.
                org.greenrobot.eventbus.c.a().c(new RefreshTripsEvent());
                finish();
            }
        }
    }

    @Override
    protected void onServiceSuccess(ResponseContainer responseContainer) {

    }

    @Override
    protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    public void onTaskSuccess(List<Responsible> responsibles, int taskCode) {
        // Only TASKCODE_TWO has an effect, a log line with the results; TASKCODE_FOUR and all
        // other codes do nothing.
        if(taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()){
            JavaUtilityLogger.log("Confirmation ticket stored successfully "+responsibles);
        } else if(taskCode == AsyncTaskCodes.TASKCODE_FOUR.ordinal()){

        }
    }

    @Override
    public void onAllTripsStoreTaskSuccess(int tasktype) {

    }

    @Override
    public void onTaskError(String errorMessage, int taskCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(false) is called and the reference dropped, so a repeated onDestroy finds null
        // and skips this.
        if(pendingTask != null){
            pendingTask.cancel(false);
            pendingTask = null;
        }
    }

    public void onTicketRefresh() {

    }
}
