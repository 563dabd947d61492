/*
 * Shows a booked train's details. onCreate first installs TrainDetailsFragment, then reads two tab
 * flags from the TAB_POSITION extra and the train part of the stored booking. It takes the PNR and
 * the journey origin from that part. The action-bar header is filled only when the journey details
 * are missing: the failing destination read drops into the catch, which writes a one-way header on
 * phones. The header takes dates as ready-made strings. A cancellation result either shows a
 * session-expired message or hands out a RefreshTripsEvent and closes. trackPageLoad calls
 * onRefresh on every call and reports the load time once after onCreate.
 */
package com.zalritro.mybookings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.appcommons.events.RefreshTripsEvent;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.mybookings.R;
import com.zalritro.mybookings.tasks.BookingLoadTask;
import com.zalritro.mybookings.fragments.TrainDetailsFragment;
import com.zalritro.mybookings.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.activity.CurrentContextProvider;
import com.zalritro.toolkit.domains.MyBookingTrainDetailResponse;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.util.List;

public class ViewBookedTrainTicketActivity extends BaseBookingActivity implements OnQueryCompleteListener,
        MyBookingsStoreAllTripsListener,OnServiceCompleteListener {

    /**
     * TAB_POSITION 1 sets isRoundTripTab and 2 sets isReturnTab; the default 0 leaves both false.
     */
    private static final int ROUND_TRIP_TAB = 1;
    private TrainDetailsFragment trainDetailsFragment;
    private String pnr;
    private String journeyDestination;
    private MyBookingTrainDetailResponse trainDetailResponse;
    private BookingLoadTask pendingTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        // The fragment is installed before the booking is read here, unlike the flight screen,
        // where the booking is read first.
        initContent();
        isRoundTripTab = getIntent().getIntExtra("TAB_POSITION", 0) == ROUND_TRIP_TAB;
        isReturnTab = getIntent().getIntExtra("TAB_POSITION", 0) == 2;
        trainDetailResponse = SharedPreferenceUtils.getCheckBookingDetailsResponse(this).getMyBookingTrainDetailResponse();
        String startCity = "";

        try {
            // A null train part skips everything, leaving pnr null and the header untouched, since
            // no exception is raised.
            if (trainDetailResponse != null) {
                pnr = trainDetailResponse.getPnr();
                if (trainDetailResponse.getTrainJourneyDetails() != null) {
                    startCity = trainDetailResponse.getTrainJourneyDetails().getJourneyOrigin();
                }
                // Throws when journey details are missing, which leads to the fallback header below
                trainDetailResponse.getTrainJourneyDetails().getJourneyDestination();
            }
        } catch (Exception e) {
            // Tablets get no header here; on phones the header shows the origin (or "" if none was
            // read), an empty destination and no dates.
            if (!CurrentContextProvider.isTablet) {
                populateTrainHeader(startCity, "", null, null, "", false);
            }
            e.printStackTrace();
        }
        onTrainReady();

        // The right menu button is looked up only when an action bar exists, and the lookup
        // reaches into its custom view.
        if (getSupportActionBar() != null) {
            Button rightButton = (Button) getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button);
            if (!CurrentContextProvider.isTablet) {

            }

        }
    }

    /**
     * Returns isRoundTripTab, so it is true only for TAB_POSITION 1; a return tab (2) gives false.
     */
    public boolean isReturnJourney() {
        return isRoundTripTab;
    }

    public void onTrainReady() {

    }

    private void initContent() {
        setupTrainView();
    }

    public void setupTrainView() {
        trainDetailsFragment = new TrainDetailsFragment();
        setContentView(false, trainDetailsFragment);
        setNavDrawerMode(-1);
    }

    /**
     * Unlike the flight header, this checks for an action bar but not the tablet flag, so the
     * caller decides for tablets. Round trip shows "startDate - endDate" in the subheader; one way
     * shows startDate alone.
     */
    public void populateTrainHeader(String startCity, String endCity, String startDate, String endDate, String homecard, boolean isRoundTrip) {
        if (getSupportActionBar() != null) {
            View view = getSupportActionBar().getCustomView();
            TextView startCityTextView = (TextView) view
                    .findViewById(R.id.origin_header_textview);
            startCityTextView.setText(startCity);
            TextView endCityTextView = (TextView) view
                    .findViewById(R.id.dest_header_textview);
            endCityTextView.setText(endCity);
            TextView homeCard = (TextView) view.findViewById(R.id.app_subheader_textview);

            if (isRoundTrip) {
                ImageView tripTypeIcon = (ImageView) view.findViewById(R.id.triptype_header_imageview);
                tripTypeIcon.setImageResource(R.drawable.arrow_nav_roundtrip);
                homeCard.setText(startDate + " - " + endDate);
            } else {
                ImageView tripTypeIcon = (ImageView) view.findViewById(R.id.triptype_header_imageview);
                tripTypeIcon.setImageResource(R.drawable.arrow_nav_oneway);
                homeCard.setText(startDate);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JavaUtilityLogger.log("****** onActivityResult Called with requestCode=" + requestCode + ", resultCode=" + resultCode+ ", Intent=" +data);
        // Only results for the MYBOOKING_BUS_CANCEL request code are handled here; other codes
        // just reach the superclass.
        if(requestCode == ActivityRequestCodes.MYBOOKING_BUS_CANCEL.ordinal()) {
            // A null Intent or any isLogout value other than "true" (any case) hands out a refresh
            // event and closes the screen.
            if(data!=null && "true".equalsIgnoreCase(data.getStringExtra("isLogout"))) {
                JavaUtilityLogger.log("************* MB Cancellation Session Expiry");
                CommonUtils.displayErrorMessage(this, "Your session has expired. Please login again", false);
            } else {
                JavaUtilityLogger.log("************* MB Cancellation is Successfull Or User pressed back button");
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
    protected void trackPageLoad() {
        // onRefresh runs on every call, before the once-only timing report.
        onRefresh();
        // The flag is cleared on first use, so timing is sent once per onCreate; param1 is elapsed
        // milliseconds, e.g. startTime 1000 and now 1850 give 850.
        if (DidComeFromOnCreate) {
            long localtime = System.currentTimeMillis() - startTime;
            DidComeFromOnCreate = false;
            evtActions.clear();
            evtActions.put("prodcut_name", "mybookings");
            evtActions.put("activity_name",
                    "MyBookings Bus Details page");
            evtActions.put("method_name",
                    "MyBookings Bus Details page");
            evtActions.put("param1", localtime);
            CommonSdkConnector.trackUserTiming(evtActions);
        }
    }

    @Override
    public void onTaskSuccess(List<Responsible> responsibles, int taskCode) {
        // Only TASKCODE_TWO has an effect, logging the stored results; other codes do nothing.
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
    }

    public void onRefresh() {

    }

    /**
     * Hiding happens only while the input method accepts text. If no view has focus,
     * getCurrentFocus() is null, the window-token read throws, and the empty catch swallows it, so
     * the call does nothing.
     */
    public void toggleKeyboard(boolean hide) {
        {
            try {
                InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    if (hide) {
                        if (inputManager.isAcceptingText()) {
                            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                        }
                    } else {
                        inputManager.showSoftInput(this.getCurrentFocus(), 0);
                    }
                }
            } catch (Exception e) {

            }

        }
    }
}
