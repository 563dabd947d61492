/*
 * Lets a bus traveller choose a boarding point and a dropping point, then saves that choice to the
 * server and moves on to traveler details. onCreate reads the journey extras and the seat
 * selection object from the intent, loads the boarding points from the seat-map singleton, sorts
 * them by time and shows the boarding fragment in a shared container. The fragment callbacks write
 * each chosen point into seatSelection and switch to the other tab until both are chosen, which
 * reveals the proceed button. Proceed posts seatSelection, and a successful reply either opens
 * TravelerDetailsActivity or, with no SSO token, first runs guest login through onActivityResult.
 * The point lists, seatSelection and saveSeatResponse are the state these steps share.
 */
package com.zalritro.mini.bus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.IRCTCLinkResponseContainer;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusDroppingPointModel;
import com.zalritro.mini.bus.model.BusPoint;
import com.zalritro.mini.bus.model.BusSaveSeatSelectionResponse;
import com.zalritro.mini.bus.model.BusSeatMapResponse;
import com.zalritro.mini.bus.model.BusSeatSelectionObject;
import com.zalritro.mini.bus.ui.adapter.BusPointAdapter;
import com.zalritro.mini.bus.ui.fragment.BoardingPointFragment;
import com.zalritro.mini.bus.ui.fragment.DroppingPointFragment;
import com.zalritro.utilities.utils.DialogHelper;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.activity.result.ActivityResult2;
import org.greenrobot.eventbus.EventBus;
import app.logging.DebugLog;
import app.login.LoginEntryCode;
import app.login.LoginEntryPoint;
import app.preferences.AppPreferences;
import appconfig.ClientInfo;

/**
 * <DL>
 * <DT>ConfirmBoardingPointActivity</DT>
 * <DD>Description - Class to handle the boarding and dropping details.</DD>
 *
 * </DL>
 */
public class ConfirmBoardingPointActivity extends BaseActivity
        implements View.OnClickListener, BusPointAdapter.OnBusPointClickListener,
        BoardingPointFragment.BoardingPointClickListener, DroppingPointFragment.DroppingPointClickListener {

    /**
     * Tag for every DebugLog call in this activity, including the log helper.
     */
    private static final String LOG_TAG = "ConfirmBoardingAct";
    private static final boolean LOG_ENABLED = true;
    private TextView boardingTimeView;
    private TextView boardingAddressView;
    private Button proceedButton;
    private RecyclerView boardingPointsList;

    private LinearLayoutManager layoutManager;
    /**
     * Starts null and is only assigned in onClick, from the RecyclerView inside the fragment
     * container, so the sort methods notify it only once a header has been tapped.
     */
    private RecyclerView.Adapter pointsAdapter;
    /**
     * Holds the very list object inside the seat-map singleton, not a copy, so filtering and
     * sorting here change that shared list in place.
     */
    private List<BusPoint> boardingPoints;
    private List<BusDroppingPointModel> droppingPoints;

    /**
     * True means the next address sort is descending; onClick flips it before each sort.
     */
    private boolean addressSortDescending;

    /**
     * Same role as addressSortDescending for the time column; onCreate sets it to true before the
     * first sort.
     */
    private boolean timeSortDescending;

    /**
     * Comes from the intent, receives the chosen boarding and dropping points, and is serialized
     * as the body of the save request.
     */
    private BusSeatSelectionObject seatSelection;
    /**
     * Filled by onServiceSuccess for the save request; both navigation paths read its URL and
     * superPnr.
     */
    private BusSaveSeatSelectionResponse saveSeatResponse;
    /**
     * Only the dismissable snackbar from showPersistentMessage is kept here, so onStop can close
     * it.
     */
    private Snackbar snackbar;
    LinearLayout boardingLayout;
    /**
     * Read from the intent and forwarded unchanged to TravelerDetailsActivity.
     */
    private boolean isIdProofRequired;
    /**
     * Set to true after a guest mobile login; it makes navigateToNextScreen start the next screen
     * for a result and pass the guestLoginRequest extra.
     */
    private boolean guestLoginRequested;

    /**
     * Type keys that pick which list loadPointsFromSeatMap fills and which bundle key
     * replaceFragment uses; any other string is treated as the dropping type.
     */
    private static final String BOARDING_POINT_TYPE = "boardingPoint";
    private static final String DROPPING_POINT_TYPE = "droppingPoint";

    private FragmentManager fragmentManager;

    private RadioButton boardingRadio, droppingRadio;
    /**
     * Boxed flags, unboxed in the callbacks; the proceed button appears only once both are true.
     */
    private Boolean boardingSelected = Boolean.FALSE, droppingSelected = Boolean.FALSE;
    private Toolbar toolbar;

    private SegmentedGroupCustomView segmentedGroup;
    /**
     * droppingIndex feeds the analytics sent on proceed and stays 0 if no dropping point was ever
     * chosen.
     */
    int boardingIndex, droppingIndex;

    /**
     * Journey details from the intent; each one is copied into every fragment bundle and into the
     * dropping-point analytics map.
     */
    String operatorName;
    String busId;
    int seatsLeft;
    String date;
    String departureTime;
    String arrivalTime;
    String duration;
    String departureCity;
    String destinationCity;
    int price;

    /**
     * Reused for each analytics send and cleared first, so no keys carry over from an earlier
     * send.
     */
    private HashMap<String, Object> analyticsMap = new HashMap<String, Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        log("onCreate invoked !");
        setContentView(R.layout.activity_confirm_boarding_point);
        fragmentManager = getSupportFragmentManager();

        // Without extras, every journey field keeps its default (null, 0 or false) and
        // seatSelection stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            seatSelection = (BusSeatSelectionObject) getIntent().getSerializableExtra("keySaveSeatSelection");
            isIdProofRequired = getIntent().getBooleanExtra("isIdProofRequired", false);
            operatorName = getIntent().getStringExtra("operator_name");
            busId = getIntent().getStringExtra("bus_id");
            seatsLeft = getIntent().getIntExtra("seat_left", 0);
            date = getIntent().getStringExtra("date");
            departureTime = getIntent().getStringExtra("departure_time");
            arrivalTime = getIntent().getStringExtra("arrival_time");
            duration = getIntent().getStringExtra("duration");
            departureCity = getIntent().getStringExtra("departure_city");
            destinationCity = getIntent().getStringExtra("destination_city");
            price = getIntent().getIntExtra("price", 0);
        }
        timeSortDescending = true;
        addressSortDescending = true;
        // Load points
        loadPointsFromSeatMap(BOARDING_POINT_TYPE);

        // loadPointsFromSeatMap must run before initViews and sortByTime, because both read
        // boardingPoints and the sort works on it in place.
        setUpToolbar();

        initViews();

        // Runs after initViews because it sets drawables on the header views; with
        // timeSortDescending true, the first view shows a down arrow on the time column.
        sortByTime();

        log("onCreate exit !");

        // Records the boarding-point page view; any failure inside is logged and swallowed, so
        // onCreate still finishes.
        sendOmnitureEvent();
        // The boarding fragment is shown first and gets the list already sorted by time.
        replaceFragment(new BoardingPointFragment(), BOARDING_POINT_TYPE);

    }

    /**
     * Sorts the shared boardingPoints list in place, puts the direction arrow on the time header
     * and clears the address arrow, so only one column ever shows an arrow.
     */
    private void sortByTime() {
        Collections.sort(boardingPoints, new BusPoint.TIME_COMPARATOR(timeSortDescending));
        if (pointsAdapter != null) {
            pointsAdapter.notifyDataSetChanged();
        }
        if (timeSortDescending) {
            boardingTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);  // Arrow down
        } else {
            boardingTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0); // Arrow up
        }
        boardingAddressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // With zero or one point, sorting changes nothing, so the time arrow is hidden as well.
        if (boardingPoints != null && boardingPoints.size() <= 1) {
            boardingTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Mirrors sortByTime for the address column; both branches run the same comparator with the
     * current flag, and only the arrow icon differs, down for descending and up for ascending.
     */
    private void sortByAddress() {
        if (addressSortDescending) {
            Collections.sort(boardingPoints, new BusPoint.ADDRESS_COMPARATOR(addressSortDescending));
            boardingAddressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);  // Arrow down
        } else {
            Collections.sort(boardingPoints, new BusPoint.ADDRESS_COMPARATOR(addressSortDescending));
            boardingAddressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0); // Arrow up
        }
        if (pointsAdapter != null) {
            pointsAdapter.notifyDataSetChanged();
        }
        boardingTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // As in sortByTime, a list of zero or one point shows no arrow at all.
        if (boardingPoints != null && boardingPoints.size() <= 1) {
            boardingAddressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
            int id = v.getId();
            // the rows shown are the fragment's, over the same list: its adapter is told of a sort
            pointsAdapter = ((RecyclerView) findViewById(R.id.fragment_container).findViewById(R.id.list_boarding_points)).getAdapter();
            // Tapping a header flips its direction before sorting: the first tap on time after
            // onCreate turns true into false, sorts ascending and shows the up arrow.
            if (id == R.id.boarding_time) {
                timeSortDescending = !timeSortDescending;
                sortByTime();
            } else if (id == R.id.boarding_address) {
                addressSortDescending = !addressSortDescending;
                sortByAddress();
            } else if (id == R.id.btn_proceed) {
                saveBoardingPointSelection();
            }
    }

    /**
     * Called by BusPointAdapter; position is read as an index into boardingPoints in its current
     * sorted order.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (boardingPoints != null && boardingPoints.size() > 0) {

            // set the boarding point to the selection object.
            seatSelection.getSaveSelection().setBusBoardingPoint(boardingPoints.get(position));
            // Saving here runs right after the boarding point is set, without waiting for a
            // dropping point to be chosen.
            saveBoardingPointSelection();
        }
    }


    /**
     * method to set up the toolbar
     */
    private void setUpToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(R.string.title_confirm_boarding_point);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar back arrow through onBackPressed, so it gets the same finish
                // and transition.
                ConfirmBoardingPointActivity.this.onBackPressed();
            }
        });
        // The status bar color comes from the payment module's resources.
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
    }

    /**
     * Method to initialize the required views
     */
    private void initViews() {

        proceedButton = (Button) findViewById(R.id.btn_proceed);
        boardingLayout = (LinearLayout) findViewById(R.id.confirmBoardingPoint);
        // This list sits in the activity layout; the rows that the sort headers reorder are in the
        // fragment's own list.
        boardingPointsList = (RecyclerView) findViewById(R.id.list_boarding_points);
        boardingTimeView = (TextView) findViewById(R.id.boarding_time);
        CommonUtils2.tintCompoundDrawable(boardingTimeView, 2, R.color.dark_gray_icon);

        boardingAddressView = (TextView) findViewById(R.id.boarding_address);
        CommonUtils2.tintCompoundDrawable(boardingAddressView, 2, R.color.dark_gray_icon);



        // Adapter and layout manager for the points.
        layoutManager = new LinearLayoutManager(this);
        boardingPointsList.setLayoutManager(layoutManager);
        // pointsAdapter is still null at this point, since it is only assigned in onClick.
        boardingPointsList.setAdapter(pointsAdapter);

        // Listen for column clicks
        boardingTimeView.setOnClickListener(this);
        boardingAddressView.setOnClickListener(this);

        boardingRadio = (RadioButton) findViewById(R.id.boardingRadioButton);
        droppingRadio = (RadioButton) findViewById(R.id.droppingRadioButton);
        segmentedGroup = (SegmentedGroupCustomView) findViewById(R.id.boardingDroppingSegmented);
        // The checked-change listener is attached before the boarding radio is checked.
        setupRadioGroupListener();
        boardingRadio.setChecked(true);

        // Proceed the journey after confirming boarding point selection
        proceedButton.setOnClickListener(this);

        // With no list or a single point there is nothing to reorder, so both header arrows are
        // hidden.
        if (boardingPoints == null || boardingPoints.size() <= 1) {
            boardingAddressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            boardingTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    // Loads the boarding or dropping points from the seat map and removes those without an id
    private void loadPointsFromSeatMap(String type) {
        // Requires BusSeatMapResponse to already hold seat map data; the chain of getters and
        // fields is read without null checks.
        if (type.equalsIgnoreCase(BOARDING_POINT_TYPE)) {
            boardingPoints = BusSeatMapResponse.getInstance().getBusSeatMapDataCollection().getBusSeatMap().boardingPoints.busBoardingPoints;
            // Removing by index shifts later items down, so i-- re-checks the same slot; ids [A,
            // null, null, B] become [A, B], with the loop removing at index 1 twice. A repeat call
            // finds nothing left to remove.
            for (int i = 0; i< boardingPoints.size(); i++) {
                if (boardingPoints.get(i).id == null) {
                    boardingPoints.remove(i);
                    i--;
                }
            }
        }
        else {
            // Same filtering for dropping points, again on the singleton's own list.
            droppingPoints = BusSeatMapResponse.getInstance().getBusSeatMapDataCollection().getBusSeatMap().droppingPoints.busDroppingPoints;
            for (int i = 0; i< droppingPoints.size(); i++) {
                if (droppingPoints.get(i).id == null) {
                    droppingPoints.remove(i);
                    i--;
                }
            }
        }
    }

    // Method to proceed the journey after the boarding point selection
    private void saveBoardingPointSelection() {

        // When offline, only a snackbar is shown and no request is made.
        if (!CommonUtils3.isNetworkAvailable(getApplicationContext())) {
            showMessage(getResources().getString(R.string.offline_error_message_text));
        } else {
            // Analytics go out before the request, using the last dropping index and the boarding
            // point already set on seatSelection.
            sendDroppingPointAnalytics(droppingIndex);
            Request request = new Request();
            request.setRequestMethod(RequestMethod.POST);
            HashMap<String, String> requestParams = new HashMap<String, String>();
            try {
                // URLEncoder turns spaces into '+', which is then rewritten as %20; "Main Road"
                // inside the JSON becomes "Main%20Road".
                requestParams.put("seatsSelected", URLEncoder.encode(toJson(seatSelection), "UTF-8").replaceAll("\\+", "%20"));
            } catch (UnsupportedEncodingException e) {
                DebugLog.infoTagged(LOG_TAG, e.getMessage());
            }

            request.setRequestParams(requestParams);

            // POSTs to saveSeatSelection.htm under REQUEST_CODE_SEVEN; the reply is parsed as
            // BusSaveSeatSelectionResponse and delivered to onServiceSuccess or onServiceError on
            // this activity.
            YatraService
                    .sendRequestToServer(request, RequestCodes.REQUEST_CODE_SEVEN, ConfirmBoardingPointActivity.this,
                            "saveSeatSelection.htm", BusSaveSeatSelectionResponse.class, ConfirmBoardingPointActivity.this, true,
                            ClientInfo.get());
        }

    }

    /**
     * method to navigate to next screen of travelers details activity
     */
    private void navigateToTravelerDetails() {

        if (saveSeatResponse != null && saveSeatResponse.URL != null) {
            // An empty SSO token means no signed-in user, so guest login runs first and
            // onActivityResult carries on from there.
            if (AppPreferences.getInstance(this).getSsoToken().equals("")) {
                launchGuestLogin();
            } else {
                Intent intent = new Intent(this, TravelerDetailsActivity.class);
                // Casting to the raw ArrayList makes putExtra take the list as Serializable.
                intent.putExtra("keyTravellerSeatDetail", (ArrayList) seatSelection.getSaveSelection()
                        .getBusSelectedSeatList());
                intent.putExtra("keyUrl", saveSeatResponse.URL);
                intent.putExtra("isIdProofRequired", isIdProofRequired);
                intent.putExtra("superPnr", saveSeatResponse.superPnr);
                startActivity(intent);
                TransitionUtils.resetTransitionB(this);
            }
        } else {
            // Reached when the save reply carried no URL.
            Toast.makeText(getApplicationContext(), "Url is null, can not process to review page !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the train server for the IRCTC link of the current user's email, but only when the
     * stored flag is set, the device is online and the email is not empty; the reply arrives under
     * REQUEST_CODES_ELEVEN.
     */
    private void fetchIrctcLinkStatus() {
        if (!AppPreferences.getInstance(this).isIrctcLinkStatusEnabled()) {
            return;
        }
        if (CommonUtils3.isNetworkAvailable(this)) {
            if (!SharedPreferenceForLogin.getCurrentUser(this).getEmailId().isEmpty()) {
                Request request = new Request();
                request.setRequestMethod(RequestMethod.GET);
                YatraService
                        .sendRequestToTrainServer(request, RequestCodes.REQUEST_CODES_ELEVEN, ConfirmBoardingPointActivity.this,
                                "TrainsRegistration/b2c/trains/users/" + SharedPreferenceForLogin.getCurrentUser(this).getEmailId(), "IRCTC_link", IRCTCLinkResponseContainer.class, ConfirmBoardingPointActivity.this,
                                false,
                                ClientInfo.get());
            }
        }
    }

    /** convert given object to JSON string */
    private String toJson(Object object) {
        // If Gson throws, the error is logged and an empty string is returned instead.
        String jsonString = "";
        try {
            jsonString = new Gson().toJson(object);
            log("converted JSON" + jsonString);
        } catch (Exception e) {
            DebugLog.infoTagged(LOG_TAG, e.getMessage());
        }
        return jsonString;
    }

    /**
     * method to launch guest login dialog page
     */
    private void launchGuestLogin() {
        // Opens the login screen by class name in guest mode, tagged "Bus Flow", limited to
        // national numbers; request code 1 routes the result to onActivityResult.
        Intent i = new Intent().setClassName(this, "com.zalritro.login.activities.BaseLoginActivity");
        i.putExtra("launch_mode", LoginEntryPoint.GUEST_LOGIN);
        i.putExtra("login_category", "Bus Flow");
        Bundle bundle = new Bundle();
        bundle.putBoolean("national_number_only",true);
        i.putExtras(bundle);

        startActivityForResult(i, 1);
        TransitionUtils.resetTransitionB(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The branches test only resultCode, never requestCode, and are independent ifs; a
        // TravelerDetailsActivity result, which was also started with request code 1, passes
        // through the same checks.
        if (resultCode == LoginEntryCode.GUEST_MOBILE_LOGIN.getId()) {
            // logged in successfully via mobile number, proceed to the next screen
            guestLoginRequested = true;
            navigateToNextScreen();
        }
        if (resultCode == 1) {
            // guest login failed. signin/signup failed.
            guestLoginRequested = false;
            showMessage(getResources().getString(R.string.guestloginapi_errorResponse));

        }
        // After a member login, the result is posted on the default EventBus, the IRCTC link is
        // refreshed, a login flag is stored and a progress dialog is shown; the next screen opens
        // after 1000 ms.
        if (resultCode == LoginEntryCode.GUEST_MEMBER_LOGIN.getId() || resultCode == LoginEntryCode.MEMBER_LOGIN.getId()) {
            // successful login: publish the result, refresh the IRCTC link and proceed after a short delay
            EventBus.getDefault().post(new ActivityResult2(requestCode, resultCode, data));
            fetchIrctcLinkStatus();
            DialogHelper.showProgressDialog(this, "Loading profile data..");
            AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(this,true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogHelper.hideProgressDialog();
                    navigateToNextScreen();
                }
            },1000);

        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs after super, so Back closes the screen even when super only popped a
        // fragment from the back stack.
        super.onBackPressed();
        finish();
        TransitionUtils.resetTransitionA(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        log("onStop invoked !");
        // Closes the persistent error snackbar so it does not remain after the screen is hidden.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        log("onResume invoked !");
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        log("onDestroy invoked !");
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer error, @NotNull RequestCodes
            requestCodes) {
        DebugLog.errorTagged(LOG_TAG, "onError invoked ");
        DebugLog.errorTagged(LOG_TAG, "error response from server:" + error);
        // Cancelled requests and failed IRCTC link lookups fail silently.
        if (RequestCodes.REQUEST_CODE_CANCEL == requestCodes) {
            return;
        }

        if (RequestCodes.REQUEST_CODES_ELEVEN == requestCodes) {
            return;
        }

        // Any other failure shows the offline message, or else a persistent "something went wrong"
        // snackbar that onStop will dismiss.
        if (!CommonUtils3.isNetworkAvailable(this)) {
            showMessage(getResources().getString(R.string.offline_error_message_text));
        } else {
            showPersistentMessage(getResources().getString(R.string.err_something_went_wrong));
        }
    }


    @Override
    public void onServiceSuccess(@NotNull ResponseContainer response, @NotNull RequestCodes requestCodes) {
        log("onSuccess invoked ");
        if (requestCodes == RequestCodes.REQUEST_CODE_SEVEN) {
            saveSeatResponse = (BusSaveSeatSelectionResponse) response;
            if (saveSeatResponse != null) {
                log("received Response:" + saveSeatResponse.toString());
                // A server-reported error stops here with a message, and no navigation follows.
                if (saveSeatResponse.errorResponse != null && saveSeatResponse.errorResponse.isError) {
                    showMessage(getResources().getString(R.string.save_boardingpoint_error));
                } else {
                    // A missing URL only shows a message and does not return; the superPnr check
                    // still runs, and navigateToTravelerDetails then shows its own toast for the
                    // null URL.
                    if (saveSeatResponse == null || saveSeatResponse.URL == null) {
                        showMessage(getResources().getString(R.string.boardingpoint_url_invalid));
                    }

                    if (saveSeatResponse.superPnr == null) {
                        showMessage(getResources().getString(R.string.boardingpoint_superPnr_not_received));
                    } else {
                        navigateToTravelerDetails();
                    }
                }
            }
        } else if (requestCodes == RequestCodes.REQUEST_CODES_ELEVEN) {
            IRCTCLinkResponseContainer responseContainer = (IRCTCLinkResponseContainer) response;
            // Step "3" in the flow data is the only case in which the IRCTC user id is stored.
            if (responseContainer.flowData.step.equalsIgnoreCase("3")) {
                AppPreferences.getInstance(this).setIrctcId(responseContainer.formData.irctcUserId);
            }
            // The flag is cleared after every successful reply, so fetchIrctcLinkStatus does
            // nothing on later calls.
            AppPreferences.getInstance(this).setIrctcLinkStatus(false);
        }
    }

    /**
     * Sends every lifecycle and response message through DebugLog's error level under LOG_TAG.
     */
    private void log(String msg) {
        DebugLog.errorTagged(LOG_TAG, msg);
    }

    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:bus:dom:checkout:boarding point");
            omniturePOJO.setLob("bus");
            // A user id equal to "guest", compared without case, reports guest; any other id
            // reports logged-in.
            if (!SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
                omniturePOJO.setLoginStatus("logged-in");
            } else {
                omniturePOJO.setLoginStatus("guest");
            }
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus checkout");
            omniturePOJO.setSiteSubsectionLevel1("domestic bus");
            omniturePOJO.setSiteSubsectionLevel2("boarding point");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.infoTagged(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Each tab switch sets the toolbar title, reloads that type's list from the seat map and swaps
     * in a new fragment built with it.
     */
    private void setupRadioGroupListener() {
        if (segmentedGroup != null) {
            segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.boardingRadioButton) {
                        toolbar.setTitle(R.string.title_confirm_boarding_point);
                        loadPointsFromSeatMap(BOARDING_POINT_TYPE);
                        replaceFragment(new BoardingPointFragment(), BOARDING_POINT_TYPE);
                    } else {
                        toolbar.setTitle(R.string.title_confirm_dropping_point);
                        loadPointsFromSeatMap(DROPPING_POINT_TYPE);
                        replaceFragment(new DroppingPointFragment(), DROPPING_POINT_TYPE);
                    }
                }
            });
        }
    }

    /**
     * A long snackbar anchored on boardingLayout; unlike showPersistentMessage, it is not kept for
     * dismissal.
     */
    public void showMessage(String message) {
        CommonUtils2.showLongSnackbar(getApplicationContext(), boardingLayout, message);
    }

    public void showPersistentMessage(String message) {
        snackbar = CommonUtils2.showDismissableSnackbar(getApplicationContext(), boardingLayout, message);
    }

    /**
     * Stores the dropping choice; if no boarding point is chosen yet, it jumps to the boarding
     * tab, and once both are chosen it shows proceed.
     */
    @Override
    public void onDroppingPointSelected(int index) {
        droppingSelected = true;
        droppingIndex = index;
        // Reloads boardingPoints from the seat map before any boarding fragment is built from it.
        loadPointsFromSeatMap(BOARDING_POINT_TYPE);
        if (!boardingSelected) {

            toolbar.setTitle(R.string.title_confirm_boarding_point);
            boardingRadio.setChecked(true);
            replaceFragment(new BoardingPointFragment(), BOARDING_POINT_TYPE);
        }
        if (boardingSelected && droppingSelected) {
            proceedButton.setVisibility(View.VISIBLE);
        }
        // index is read as a position in droppingPoints; the point's name and time are also saved
        // to shared preferences.
        seatSelection.getSaveSelection().setBusDroppingPoint(droppingPoints.get(index));
        SharedPreferenceUtils.storeDropingPoint(this, droppingPoints.get(index).name);
        SharedPreferenceUtils.storeDropingPointTime(this, droppingPoints.get(index).time);
    }

    /**
     * Mirror of onDroppingPointSelected: records the boarding choice and moves to the dropping tab
     * until a dropping point has been chosen.
     */
    @Override
    public void onBoardingPointSelected(int index) {
        boardingSelected = true;
        boardingIndex = index;
        loadPointsFromSeatMap(DROPPING_POINT_TYPE);
        if (!droppingSelected) {
            toolbar.setTitle(R.string.title_confirm_dropping_point);
            droppingRadio.setChecked(true);
            replaceFragment(new DroppingPointFragment(), DROPPING_POINT_TYPE);
        }
        if (boardingSelected && droppingSelected) {
            proceedButton.setVisibility(View.VISIBLE);
        }
        // Stored on seatSelection, where sendDroppingPointAnalytics later reads its name and time.
        seatSelection.getSaveSelection().setBusBoardingPoint(boardingPoints.get(index));
    }

    /**
     * Used after login; if the URL, superPnr or selection is missing, the activity simply
     * finishes.
     */
    private void navigateToNextScreen() {
        if (saveSeatResponse == null || saveSeatResponse.URL == null || saveSeatResponse.superPnr == null || seatSelection == null) {
            DebugLog.errorTagged(LOG_TAG, "URL is null, can not proceed to next !");
            finish();
            return;
        }
        Intent reviewBookingIntent = new Intent(this, TravelerDetailsActivity.class);
        // CLEAR_TOP removes any activities above an existing TravelerDetailsActivity in the task
        // instead of stacking a second one.
        reviewBookingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        reviewBookingIntent.putExtra("keyTravellerSeatDetail", (ArrayList) seatSelection.getSaveSelection()
                .getBusSelectedSeatList());
        reviewBookingIntent.putExtra("keyUrl", saveSeatResponse.URL);
        reviewBookingIntent.putExtra("isIdProofRequired", isIdProofRequired);
        reviewBookingIntent.putExtra("superPnr", saveSeatResponse.superPnr);
        // After a guest login, the next screen is started for a result under code 1, and its
        // result returns to onActivityResult.
        if (guestLoginRequested) {
            reviewBookingIntent.putExtra("guestLoginRequest", guestLoginRequested);
            startActivityForResult(reviewBookingIntent, 1);
        } else {
            this.startActivity(reviewBookingIntent);
        }
        TransitionUtils.resetTransitionB(this);
    }

    /**
     * Builds the fragment arguments from the list for the given type, the journey details and the
     * shared selection object, then swaps the fragment into fragment_container.
     */
    private void replaceFragment(Fragment fragment, String type) {

        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // Each fragment gets only its own list: boarding under boardingPointList, dropping under
        // droppingPointList.
        if (type.equalsIgnoreCase(BOARDING_POINT_TYPE)) {
            bundle.putSerializable("boardingPointList", (Serializable) boardingPoints);
        }
        else {
            bundle.putSerializable("droppingPointList", (Serializable) droppingPoints);
        }

        // Pass the journey details received in the intent to the bundle

        bundle.putString("operator_name", operatorName);
        bundle.putString("bus_id", busId);
        bundle.putInt("seat_left", seatsLeft);
        bundle.putString("date", date);
        bundle.putString("departure_time", departureTime);
        bundle.putString("arrival_time", arrivalTime);
        bundle.putString("duration", duration);
        bundle.putString("departure_city", departureCity);
        bundle.putString("destination_city", destinationCity);
        bundle.putInt("price", price);

        bundle.putSerializable("busSeatSelectionObject", seatSelection);
        // Set fragment arguments
        fragment.setArguments(bundle);
        // Apply fragment
        ft.replace(R.id.fragment_container, fragment);
        // Each swap is added to the back stack, so Back first pops a swap inside
        // super.onBackPressed before onBackPressed finishes the screen.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Sends the journey details plus the chosen dropping and boarding points as user properties;
     * any exception while reading them, such as from an index out of range, is logged and
     * swallowed, so the save request still goes out.
     */
    public void sendDroppingPointAnalytics(int index) {

        try {
            analyticsMap.clear();
            analyticsMap.put("prodcut_name", "Bus");
            analyticsMap.put("activity_name", "Bus Dropping Point");
            analyticsMap.put("method_name", "bus dropping proceed");
            analyticsMap.put("bus_origin", departureCity);
            analyticsMap.put("bus_destination", destinationCity);
            analyticsMap.put("bus_final_amount", price);
            analyticsMap.put("date", date);
            analyticsMap.put("bus_departure_time", departureTime);
            analyticsMap.put("bus_arrival_time", arrivalTime);
            analyticsMap.put("no_of_seats_left", seatsLeft);
            analyticsMap.put("duration", duration);
            analyticsMap.put("bus_id", busId);
            analyticsMap.put("operator_name", operatorName);
            analyticsMap.put("dropping_point_address", droppingPoints.get(index).name);
            analyticsMap.put("dropping_point_time", droppingPoints.get(index).time);
            analyticsMap.put("boarding_point_address", seatSelection.getSaveSelection().getBusBoardingPoint().name);
            analyticsMap.put("boarding_point_time", seatSelection.getSaveSelection().getBusBoardingPoint().time);
            AnalyticsDispatcher.dispatchUserProperties(analyticsMap);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Returns the same object that the point callbacks update and that the save request
     * serializes.
     */
    public BusSeatSelectionObject getSeatSelection() {
        return this.seatSelection;
    }

}
