/*
 * Shows one shuttle route so the rider can pick pickup and drop stops, outbound and return
 * schedules and a pass, and then request a trip. onCreate fetches the route, and updateUi rebuilds
 * the stop rows and applies default choices; every choice is written into the shared ShuttleRide
 * held by the base class. The ssrTypeSelected field ("up" or "down") must be set before
 * onSsrDateTimeChanged or updateDisplayTime runs, because it decides which ride field and which
 * view they update. The request button either checks the booking status of the chosen schedule or
 * starts login, and a completed login reloads the profile and then the route.
 */
package com.zalritro.cars.shuttle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.cars.shuttle.fragments.bottomsheet.PassTypeSheetFragment;
import com.zalritro.cars.shuttle.fragments.bottomsheet.SsrTimeSheetFragment;
import com.zalritro.cars.shuttle.interfaces.OnItemSelectedListener;
import com.zalritro.cars.shuttle.interfaces.OnSsrDateTimeDelected;
import com.zalritro.cars.shuttle.models.Route;
import com.zalritro.cars.shuttle.models.ShuttlePass;
import com.zalritro.cars.shuttle.models.Ssr;
import com.zalritro.cars.shuttle.models.SsrDate;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.models.UserProfile;
import com.zalritro.cars.shuttle.task.ShuttleErrorHandler;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.shuttle.utility.ShuttleUtility;
import com.zalritro.cars.shuttle.views.StopListView;
import com.zalritro.cars.shuttle.views.TitleTextDropdownView;
import com.zalritro.cars.utils.CabDateUtils;
import com.zalritro.cars.utils.ImageDownloadUtils;
import com.zalritro.cars.utils.ShuttlePreference;
import com.zalritro.cars.utils.modules.LoginUtils;

import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteDetailsActivity extends ShuttleBaseActivity implements OnSsrDateTimeDelected, OnItemSelectedListener {

    /**
     * Set only by a successful route fetch; the click handlers, sheets and helpers below read it,
     * so they work only once the route has loaded.
     */
    private Route route;

    /**
     * One observer per built stop row; every stop selection and outbound schedule change is
     * broadcast to all of them.
     */
    private List<Stop.StopStatusChangeObserver> stopSelectStatusChangeObservers = new ArrayList<>();
    private LinearLayout mainView;
    private TextView routeTypeMessageText;
    private LinearLayout pickupStopsList;
    private LinearLayout dropStopsList;
    private TextView loginMessageText;
    private LinearLayout requestTripButton;
    private TextView fareButtonText;
    private TextView passTypeButtonText;
    /**
     * Pickup and drop stops in the route's own order; updateDefaultSelections picks the first
     * pickup and the last drop from these.
     */
    private List<Stop> pickupStopsArray = new ArrayList<>();
    private List<Stop> dropStopsArray = new ArrayList<>();
    private TitleTextDropdownView pickupTimeView;
    private TitleTextDropdownView returnPickupTimeView;
    private TitleTextDropdownView passTypeView;
    /**
     * "up" for the outbound schedule, "down" for the return one, or null before any choice.
     */
    private String ssrTypeSelected;
    private List<Ssr> filteredSSRList = new ArrayList<>();

    /**
     * A logged-in user goes straight to the booking status check. Otherwise login starts, and its
     * result later comes back through onUserAuthenticated.
     */
    private void checkForUserLogin() {
        if (LoginUtils.isUserLoggedIn()) {
            validateRouteType();
        } else {
            initiateLogin();
        }
    }

    /**
     * Needs a ride whose route already carries an id. A failed fetch shows an alert whose only
     * button closes the screen, because nothing can be shown without the route.
     */
    private void getRouteDetails() {
        ShuttleRestCallHandler.getRouteDetailsTask(this, getShuttleRide().getRoute().getId(), new CarsCallbackInterfaceImpl() {
            @Override
            public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException, IllegalStateException {
                super.onError(errorResponse);
                new CabAlertDialog(RouteDetailsActivity.this, new CabAlertDialog.OnDialogCallback() {
                    @Override
                    public void onPositiveSelected() {
                        finish();
                    }

                    @Override
                    public void onNegativeSelected() {
                    }
                }).createDialog(null, errorResponse.getRestCallError().getDescription(), "OK", null, false).show();
            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) throws JSONException, IllegalStateException {
                super.onResponse(response);
                // The fetched route also replaces the ride's route, so later screens get the full
                // stops, schedules and passes.
                route = (Route) response.getPojObject();
                getShuttleRide().setRoute(route);
                // The schedules replace those of an earlier load.
                filteredSSRList.clear();
                filteredSSRList.addAll(route.getSsrs());
                updateUi();
                // The content stays hidden from initializeView until this point, so a half-built
                // screen is never shown.
                mainView.setVisibility(View.VISIBLE);
            }
        }, ClientInfo.get());
    }

    /**
     * Asks for the booking status of the outbound schedule now stored in the ride. An existing
     * booking opens its confirmation, "booking not found" starts a new booking, and any other
     * error only shows a dialog.
     */
    private void getShuttleRideDetails() {
        ShuttleRestCallHandler.getBookingStatusTask(this, getShuttleRide().getSsr().getId(), new CarsCallbackInterfaceImpl() {
            @Override
            public void onError(@NotNull CabsErrorResponse errorResponse) throws JSONException, IllegalStateException {
                super.onError(errorResponse);
                if (ShuttleErrorHandler.isBookingNotFoundError(errorResponse.getRestCallError())) {
                    initiateB2CFlow();
                } else {
                    // The server's dialog description is preferred. When it is absent or parses to
                    // null, a plain dialog with the error text and an "OK" button is built
                    // instead.
                    JSONObject dialogInfoObject = errorResponse.getRestCallError().getDialogInfoObject();
                    DialogInfo dialogInfo = null;
                    if (dialogInfoObject != null) {
                        dialogInfo = new Gson().fromJson(dialogInfoObject.toString(), DialogInfo.class);
                    }
                    if (dialogInfo == null) {
                        dialogInfo = new DialogInfo();
                        dialogInfo.setContent(errorResponse.getRestCallError().getDescription());
                        dialogInfo.setPrimaryActionTitle("OK");
                    }
                    ShuttleErrorHandler.showErrorDialog(RouteDetailsActivity.this, dialogInfo, new CabAlertDialog.OnDialogCallback() {
                        @Override
                        public void onPositiveSelected() {

                        }

                        @Override
                        public void onNegativeSelected() {

                        }
                    });
                }
            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) throws JSONException, IllegalStateException {
                super.onResponse(response);
                // optString gives "" for a missing key, so a partial response still opens the
                // confirmation, just with empty extras.
                JSONObject bookingObject = response.getResponseObject();
                String rideId = bookingObject.optString("shuttle_ride_id");
                String bookingType = bookingObject.optString("booking_type");
                String bookingId = bookingObject.optString("booking_id");
                navigateToBookingConfirmation(bookingId, bookingType);
            }
        }, ClientInfo.get());
    }

    private void navigateToBookingConfirmation(String bookingId, String bookingType) {
        Intent intent = new Intent(this, BookingDetailsActivity.class);
        intent.putExtra("bookingId", bookingId);
        intent.putExtra("bookingType", bookingType);
        intent.putExtra("type", BookingDetailsActivity.BOOKING_CONFIRMATION);
        startActivity(intent);
    }

    /**
     * Unlike the base version, this one chains a route reload after saving the profile, so the
     * screen is rebuilt with the user's logged-in state.
     */
    @Override
    protected void getUserDetails(boolean showProgress) {
        ShuttleRestCallHandler.getUserProfileTask(this, showProgress, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) throws JSONException, IllegalStateException {
                super.onResponse(response);
                ShuttlePreference.saveUserProfile(((UserProfile)response.getPojObject()));
                getRouteDetails();
            }
        }, ClientInfo.get());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_route_details;
    }

    @Override
    protected void initializeView() {
        super.initializeView();

        mainView = findViewById(R.id.mainView);
        // Hidden until the first route response arrives.
        mainView.setVisibility(View.GONE);

        routeTypeMessageText = findViewById(R.id.routeTypeMessageText);

        pickupStopsList = findViewById(R.id.pickupStopsList);
        dropStopsList = findViewById(R.id.dropStopsList);

        returnPickupTimeView = findViewById(R.id.returnPickupTimeView);
        returnPickupTimeView.setData("Return Pickup Time", "");
        returnPickupTimeView.setOnClickListener(this);
        pickupTimeView = findViewById(R.id.pickupTimeView);
        pickupTimeView.setData("Pickup Time", "");
        pickupTimeView.setOnClickListener(this);

        passTypeView = findViewById(R.id.passTypeView);
        passTypeView.setData("Ride Plan", "");
        passTypeView.setOnClickListener(this);

        loginMessageText = findViewById(R.id.loginMessageText);
        requestTripButton = findViewById(R.id.requestTripButton);
        requestTripButton.setOnClickListener(this);
        fareButtonText = findViewById(R.id.fareButtonText);
        passTypeButtonText = findViewById(R.id.passTypeButtonText);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.requestTripButton) {
            checkForUserLogin();
        } else if (id == R.id.pickupTimeView) {
            // The direction is stored before the sheet opens so that the sheet's callback into
            // onSsrDateTimeChanged updates the matching schedule.
            setSsrTypeSelected("up");
            showSsrTimeSheetList("up");
        } else if (id == R.id.returnPickupTimeView) {
            setSsrTypeSelected("down");
            showSsrTimeSheetList("down");
        } else if (id == R.id.passTypeView) {
            showPassTypeSheetList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Confirm your stops");
        getRouteDetails();
    }

    /**
     * Preselects the pass chosen on the ride. The view that opens this sheet is hidden when the
     * route has no passes.
     */
    private void showPassTypeSheetList() {
        PassTypeSheetFragment.newInstance(route.getPasses(), getShuttleRide().getPassChosen().getId()).show(getSupportFragmentManager(), "");
    }

    /**
     * With one schedule or none in that direction there is nothing to choose, so a tap does
     * nothing; updateUi also hides the dropdown arrow in that case.
     */
    private void showSsrTimeSheetList(String ssr) {
        if (isMultipleSsrAvailable(ssr))
            SsrTimeSheetFragment.newInstance(getShuttleRide().getPickupStop().getId(), getShuttleRide().getSsr().getId(), ssr).show(getSupportFragmentManager(), "");

    }

    /**
     * Only a ShuttlePass is handled: it becomes the ride's pass, and its name is shown both in the
     * row and on the button.
     */
    @Override
    public void onObjectChosen(Object object, int position) {

        if (object instanceof ShuttlePass) {
            ShuttlePass pass = (ShuttlePass) object;
            getShuttleRide().setPassChosen(pass);
            passTypeView.setValueText(pass.getDisplayName());
            ((TextView)findViewById(R.id.passTypeButtonText)).setText(pass.getDisplayName());
        }
    }

    /**
     * The date argument is not used here. "up" stores the outbound schedule and also re-times
     * every stop row, while any other value stores the return schedule and only changes its
     * displayed time.
     */
    @Override
    public void onSsrDateTimeChanged(Ssr ssr, SsrDate date) {
        // This also absorbs the missing "down" schedule that getDownSSr can return during
        // updateUi.
        if (ssr == null || getSsrTypeSelected() == null)
            return;

        if (getSsrTypeSelected().equals("up")) {
            getShuttleRide().setSsr(ssr);
            updateDisplayTime(ssr);
            updateStopsTime(ssr);
        } else {
            getShuttleRide().setReturnSsr(ssr);
            updateDisplayTime(ssr);
        }
    }

    /**
     * Any stop change forces the "up" direction. A new pickup re-runs the outbound schedule so its
     * start time is shown for that stop, and then every row is told which stop was chosen.
     */
    @Override
    public void onStopSelectStateChange(Stop stop) {
        super.onStopSelectStateChange(stop);
        setSsrTypeSelected("up");
        if (stop.isTypePickup()) {
            getShuttleRide().setPickupStop(stop);
            onSsrDateTimeChanged(getShuttleRide().getSsr(), null);
        } else {
            getShuttleRide().setDropoffStop(stop);
        }
        for (Stop.StopStatusChangeObserver observer : stopSelectStatusChangeObservers) {
            observer.updateStatusChange(stop);
        }
    }

    /**
     * The outbound branch needs the ride's pickup stop to be set, because the start time is
     * formatted for that stop. The button reads "View Booking Details" when that schedule is
     * already reserved.
     */
    private void updateDisplayTime(Ssr ssr) {
        if (getSsrTypeSelected().equals("up")) {
            pickupTimeView.setValueText(ShuttleUtility.getFormattedStartTime(ssr, getShuttleRide().getPickupStop().getId()));
            if (ssr.getIsReserved()) {
                fareButtonText.setText("View Booking Details");
            } else {
                fareButtonText.setText("REQUEST PASS");
            }
        } else {
            // The return time shown is the expected arrival of the schedule's first route stop.
            Long time = ssr.getRouteSchedules().get(0).getExpectedArrivalTime();
            returnPickupTimeView.setValueText(CabDateUtils.getTimeString(time));
        }
    }

    /**
     * Selects the first pickup and the last drop, each through onStopSelectStateChange so the ride
     * and every row stay in step. The drop list is then scrolled to the end to show the selected
     * last stop.
     */
    private void updateDefaultSelections() {
        if (!pickupStopsArray.isEmpty()) {
            Stop stopToSelect = pickupStopsArray.get(0);
            onStopSelectStateChange(stopToSelect);
        }
        if (!dropStopsArray.isEmpty()) {
            Stop stopToSelect = dropStopsArray.get(dropStopsArray.size() - 1);
            onStopSelectStateChange(stopToSelect);
            ScrollView dropScrollView = findViewById(R.id.dropScrollView);
            dropScrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    /**
     * Fills the "Pickup Time" view with the arrival time of the stop that
     * ShuttleUtility.getDefaultReturnTimeStop picks from all schedules.
     */
    private void updatePickupTimeList() {
        Stop defaultStop = ShuttleUtility.getDefaultReturnTimeStop(route.getSsrs());
        pickupTimeView.setValueText(CabDateUtils.getTimeString(defaultStop.getExpectedArrivalTime()));
    }

    /**
     * Fills the return time view using getDefaultStop as the reference stop.
     */
    private void updateReturnPickupTimeList() {
        Stop defaultStop = ShuttleUtility.getDefaultTimeStop(route.getSsrs(), getDefaultStop());
        returnPickupTimeView.setValueText(CabDateUtils.getTimeString(defaultStop.getExpectedArrivalTime()));
    }

    private void updateStopsTime(Ssr selectedSsr) {
        for (Stop.StopStatusChangeObserver observer : stopSelectStatusChangeObservers)
            observer.updateTripTime(selectedSsr);
    }

    /**
     * Redraws the whole screen from route, so it can run again after login. The order matters: the
     * rows and the outbound schedule exist before default stops are picked, and "down" is set last
     * so the return time is filled in.
     */
    private void updateUi() {

        if (route.getMapUrl() != null)
            ImageDownloadUtils.loadImage(this, route.getMapUrl(), (ImageView) findViewById(R.id.mapImage));

        requestTripButton.setBackgroundColor(getResources().getColor(R.color.app_widget_btn_accent));
        loginMessageText.setVisibility(View.GONE);

        if (route.getTypeMessage() != null) {
            routeTypeMessageText.setText(route.getTypeMessage());
        } else {
            routeTypeMessageText.setVisibility(View.GONE);
        }

        // The dropdown arrow shows only when the direction has more than one schedule, which is
        // the same test showSsrTimeSheetList uses.
        if (!isMultipleSsrAvailable("up")) {
            pickupTimeView.setDropdownVisibility(View.GONE);

        } else {
            pickupTimeView.setDropdownVisibility(View.VISIBLE);
        }

        if (!isMultipleSsrAvailable("down")) {
            returnPickupTimeView.setDropdownVisibility(View.GONE);
        } else {
            returnPickupTimeView.setDropdownVisibility(View.VISIBLE);
        }

        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(16, 16, 16, 16);


        dropStopsList.removeAllViews();
        pickupStopsList.removeAllViews();
        // A reload after login rebuilds the rows, so the old stops and their rows are dropped too.
        stopSelectStatusChangeObservers.clear();
        pickupStopsArray.clear();
        dropStopsArray.clear();

        for (Stop stop : route.getStops()) {

            // Every row takes its reserved look from the first schedule. A stop that is neither
            // pickup nor drop still gets an observer, but no row is added for it.
            StopListView stopListView = new StopListView(this, stop);
            stopListView.setRouteType(route.getRouteType());
            stopListView.setReservedRoute(route.getSsrs().get(0).getIsReserved());
            stopSelectStatusChangeObservers.add(stopListView);
            if (stop.isTypeMatched(Stop.TYPE_PICKUP)) {
                pickupStopsArray.add(stop);
                pickupStopsList.addView(stopListView);
            } else if (stop.isTypeMatched(Stop.TYPE_DROPOFF)) {
                dropStopsArray.add(stop);
                dropStopsList.addView(stopListView);
            }

        }

        updatePickupTimeList();
        updateReturnPickupTimeList();

        // The first schedule becomes the outbound choice before default selection, because picking
        // a pickup stop re-applies it.
        getShuttleRide().setSsr(route.getSsrs().get(0));

        // A reserved route with a logged-in user keeps no automatic stop choices.
        if (!route.isReserved() || !LoginUtils.isUserLoggedIn()) {
            updateDefaultSelections();
        }

        if (route.getPasses().isEmpty()) {
            passTypeView.setVisibility(View.GONE);
        } else {
            passTypeView.setVisibility(View.VISIBLE);
            // The first pass is chosen by default through the same path a sheet choice takes.
            onObjectChosen(route.getPasses().get(0), 0);
        }

        setSsrTypeSelected("down");

        // The return schedule's time is shown last; a route with no "down" schedule leaves the
        // return view unchanged.
        onSsrDateTimeChanged(getDownSSr(),null);
    }

    /**
     * Returns the first pickup stop flagged as default, or else the route's first stop of any
     * type. An empty stop list would throw here.
     */
    public Stop getDefaultStop() {
        for (Stop stop : route.getStops()) {
            if (stop.isTypePickup() && stop.isDefault())
                return stop;
        }
        return route.getStops().get(0);

    }

    /**
     * Returns the first schedule whose direction is "down", or null when there is none.
     */
    public Ssr getDownSSr() {
        for (Ssr ssr : route.getSsrs()) {
            if (ssr.isDirectionType("down"))
                return ssr;
        }

        return null;
    }

    /**
     * Reached from the base class once login has returned a session token; the profile reload then
     * triggers the route reload.
     */
    @Override
    protected void onUserAuthenticated() {
        super.onUserAuthenticated();
        getUserDetails(true);
    }

    /**
     * Sends the serialised ride to the review screen with request code 1014.
     */
    private void initiateB2CFlow() {
        moveToActivityWithShuttleRide(ReviewBookingActivity.class, 1014);
    }

    private void validateRouteType() {
        getShuttleRideDetails();
    }

    public List<Ssr> getSsrList(String directionType) {
        return route.getSsrsBasedOnDirection(directionType);
    }

    public String getSsrTypeSelected() {
        return ssrTypeSelected;
    }

    /**
     * For example, with two "up" schedules and one "down" schedule, "up" gives true and "down"
     * gives false.
     */
    public boolean isMultipleSsrAvailable(String ssrType) {
        return route.getSsrsBasedOnDirection(ssrType).size() > 1;
    }

    public void setSsrTypeSelected(String ssrTypeSelected) {
        this.ssrTypeSelected = ssrTypeSelected;
    }
}
