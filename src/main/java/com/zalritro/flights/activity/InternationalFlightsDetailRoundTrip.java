/*
 * Shows a round-trip international search result as two linked lists: onward flights, and the
 * return flights that combine with the selected onward one. initialiseData unpacks the
 * combinations passed in the intent, groups returns by onward slNo and sorts both lists. Each row
 * tap runs InternationalFlightCombinationsTask with task code four to refresh the care and eCash
 * views. Proceeding runs the same task with code five; its result goes to proceedToPriceCheck,
 * which either fetches branded fares first or opens FlightReviewActivity. A broadcast receiver,
 * registered between onStart and onStop, together with a stored timer state, shows the
 * session-expiry dialog.
 */
package com.zalritro.flights.activity;

import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.InternationalRoundTripAdapter;
import com.zalritro.flights.asynctasks.InternationalFlightCombinationsTask;
import com.zalritro.flights.asynctasks.SaveRecentSelectionTask;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.international.InternationalBrandedFareResponseContainer;
import com.zalritro.flights.fragments.InternationalBrandedFareFragment;
import com.zalritro.flights.interfaces.OnInternationalBrandedFareGetItemClickListener;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flights.utils.DialogYatraCareInfoForFlights;
import com.zalritro.flights.utils.FlightFareType;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.utilities.utils.TextFormatter;

import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.builder.CompareToBuilder;

/**
 * One object receives every asynchronous answer this screen waits for: task results through
 * onTaskSuccess, service replies through onServiceSuccess and onServiceError, session dialog
 * buttons through onPositiveClick and onNegativeClick, and branded-fare picks through
 * onInternationalBrandedFareGetItemClickListener. These callbacks share the fields below, so a
 * value written by one callback is read by another later.
 */
public class InternationalFlightsDetailRoundTrip extends FlightBaseActivity implements OnQueryCompleteListener, SessionTimerDialog.OnSessionTimerListener, OnInternationalBrandedFareGetItemClickListener {

    private ListView departureListView;
    private ListView arrivalListView;
    /**
     * The departure adapter is built once in initialiseData. The arrival adapter is replaced by a
     * new instance on every onward tap, so code must read arrivalAdapter afresh rather than keep
     * an older reference.
     */
    private InternationalRoundTripAdapter departureAdapter;
    private InternationalRoundTripAdapter arrivalAdapter;
    /**
     * Onward flights, one per distinct onward slNo, in the order the chosen comparator gives.
     * departureAdapter shows this list, so a list position and an adapter position refer to the
     * same flight.
     */
    private List<InternationalFlightsData> departFlights = new ArrayList<>();
    /**
     * Return flights that pair with the currently selected onward flight. It is reassigned on each
     * onward tap.
     */
    private List<InternationalFlightsData> arrivalFlights = new ArrayList<>();
    private TextView departureCityOnward;
    private TextView arrivalCityOnward;
    private TextView departureCityReturn;
    private TextView arrivalCityReturn;
    private TextView departureDate;
    private TextView arrivalDate;
    private TextView totalPriceText;
    private TextView totalAmountText;
    private TextView strikeOffPriceText;
    private TextView rupeeSymbolText;
    private TextView ecashText;
    /**
     * Row last tapped in the onward list. selectDepartFlight reads its slNo to find the return
     * group, so it must be set before that lookup.
     */
    private InternationalFlightsData clickedDepartItem;
    /**
     * Row last tapped in the return list. The pricing path reads selectedArrivalFlight, not this
     * field.
     */
    private InternationalFlightsData clickedArrivalItem;
    private RelativeLayout.LayoutParams layoutParams = null;
    private ImageView closeButton;
    private ImageView yatraCareInfoIcon;
    /**
     * Whole-number copy of totalFare, taken the first time both lists have rows.
     * updateTotalPriceViews resets it to 0 whenever either list is empty.
     */
    private int cachedTotalPrice = 0;
    private boolean isSdfc;
    private boolean isBba;
    /**
     * True when the stored search has a non-zero return date. setupToolbar uses it to choose
     * between the round-trip and one-way sub-header.
     */
    private boolean isRoundTrip;
    /**
     * Epoch milliseconds from SESSION_START_TIME, or -1 if the extra is absent.
     * proceedClickListener subtracts it from the current time.
     */
    private long sessionStartTime;
    private boolean showSessionTimer = false;
    /**
     * Milliseconds of session allowed, from SESSION_TIME with a default of 1000. It is consulted
     * only when showSessionTimer is true.
     */
    private int sessionTimeLimit = 0;
    /**
     * Action carried by the session timer broadcasts. The receiver listens for it only while the
     * activity is started.
     */
    private static final String SESSION_TIMER_ACTION = "com.zalritro.SRPSessionTimer.TIMER";
    private BroadcastReceiver sessionTimerReceiver;
    /**
     * Maps each onward slNo to the return flights offered with it. groupReturnFlightsBySlNo builds
     * it from the same combinations list as departFlights.
     */
    private HashMap<Integer, List<InternationalFlightsData>> flightsBySlNo;
    /**
     * Onward half of the current pair. The proceed button prices this pair, and task-four lookups
     * use its slNo.
     */
    private InternationalFlightsData selectedDepartFlight;
    private float fareAmount;
    /**
     * Return half of the current pair. It defaults to the first row of each newly shown return
     * list.
     */
    private InternationalFlightsData selectedArrivalFlight;
    /**
     * Sort order passed in with the intent and applied to both lists. isAscending sets the
     * direction for every type except INTERNATIONAL_PRICE.
     */
    private FlightSortType sortType;
    private boolean isAscending;
    /**
     * Set when a branded-fare request errors or returns a non-OK reply. While it is true,
     * proceedToPriceCheck skips the branded step. onStart and an OK reply clear it.
     */
    private boolean brandedFareFailed = false;
    /**
     * Latest combinations task. Each selection replaces this reference with a new task; earlier
     * tasks are not cancelled here.
     */
    private InternationalFlightCombinationsTask fareTask;
    /**
     * Fare types of the pair captured in onFlightPairSelected. onServiceSuccess copies them onto
     * the review response before storing it.
     */
    private String departFareType;
    private String returnFareType;
    /**
     * Flight id list of the last priced combination, written by proceedToPriceCheck.
     * requestFlightPrice and the branded-fare callback reuse it after a branded pick.
     */
    private String flightIdCsv = "";
    /**
     * Key of the branded fare the user picked. Only requestFlightPrice sends it; the first pricing
     * pass sends an empty key.
     */
    private String brandedFareKey = "";
    FlightSearchQueryObject searchQuery;
    /**
     * Holds the supplier id of the combination last priced by proceedToPriceCheck. Until then it
     * holds the last element of FLIGHTS_LIST, as assigned in the initialiseData loop.
     */
    private String supplierId = "";
    private Float fareValue = 0.0f;
    /**
     * True from the moment a pair is submitted until a review response arrives in
     * onServiceSuccess. While it is set, an OK reply resets the navigation button state of the
     * booking screens.
     */
    private boolean isFareCheckPending = false;
    /**
     * Same test as isRoundTrip, made in initialiseData. It only feeds the flightType value in
     * buildAdobeSearchParams.
     */
    private boolean isRoundTripSearch = false;
    /**
     * Search request from the intent. Its trip list supplies the route and dates for the
     * recent-selection record; index 0 is read as the onward trip and index 1 as the return trip.
     */
    private FlightSearchRequest searchRequest;
    private String searchId;
    /**
     * Fare from the TotalFare extra, -1 if absent. The price bar, selection tracking and the
     * branded-fare fragment all show this value. Only initialiseData assigns it.
     */
    private float totalFare;
    /**
     * Pair last passed to onFlightPairSelected. It is read when task five completes and again when
     * a branded fare is picked.
     */
    private InternationalFlightsData departFlight;
    private InternationalFlightsData returnFlight;
    /**
     * Care badge area, shown or hidden by each task-four result.
     */
    private View yatraCareLayout;
    private SaveRecentSelectionTask selectionTask;
    /**
     * Record built by the last price request. It is saved once a REQUEST_CODE_BASE_ONE response
     * other than no-seats arrives.
     */
    private FlightRecentSelection recentSelection;
    /**
     * Last built price request. It is passed to the review screen both by openFlightReview and by
     * onServiceSuccess.
     */
    Request priceRequest;

    /**
     * Handles the proceed button. If the session timer is on and the limit has passed, only the
     * expiry dialog shows; otherwise the current pair is submitted for pricing.
     */
    View.OnClickListener proceedClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // With sessionStartTime 1000000 and a limit of 900000, a tap at 1900000 or later shows
            // the dialog and prices nothing.
            if (showSessionTimer && (currentTime - sessionStartTime) >= sessionTimeLimit) {
                showSessionTimerDialog();
            } else {
                // The button is disabled before pricing starts, so a second tap during the delay
                // cannot start another combinations task.
                v.setEnabled(false);
                // Pricing needs a row in both lists. The empty strings and false mark this as a
                // plain pick, and the 0 fare is not used on that path.
                if (departureAdapter.getCount() > 0 && arrivalAdapter.getCount() > 0) {
                    onFlightPairSelected(selectedDepartFlight, selectedArrivalFlight, 0, false, "", "");
                }

                // Re-enable the button shortly to avoid double submissions
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 500);
            }
        }
    };

    /**
     * Looks up the screen's views, wires the proceed button and fills the route and date headers
     * from searchQuery. searchQuery must therefore be set before this runs.
     */
    private void bindViews() {
        closeButton = (ImageView) findViewById(R.id.ivCloseButton);
        Button proceedButton = (Button) findViewById(R.id.proceed_button);
        proceedButton.setOnClickListener(proceedClickListener);
        totalPriceText = (TextView) findViewById(R.id.txt_total_price);
        rupeeSymbolText = (TextView) findViewById(R.id.rupee_symbol_textview);
        totalAmountText=(TextView)findViewById(R.id.txt_total_amount);
        ecashText = (TextView) findViewById(R.id.txt_ecash);
        strikeOffPriceText = (TextView) findViewById(R.id.txt_stike_off_price);

        departureCityOnward = (TextView) findViewById(R.id.departure_city_onward);
        arrivalCityOnward = (TextView) findViewById(R.id.arrival_city_onward);
        departureCityReturn = (TextView) findViewById(R.id.departure_city_return);
        arrivalCityReturn = (TextView) findViewById(R.id.arrival_city_return);

        departureDate = (TextView) findViewById(R.id.departure_date);
        arrivalDate = (TextView) findViewById(R.id.arrival_date);

        yatraCareLayout = findViewById(R.id.yatra_care_layout);
        yatraCareInfoIcon = (ImageView) findViewById(R.id.iv_yatra_care_info_icon);

        // The return leg runs the other way, so its labels swap the origin and destination codes.
        departureCityOnward.setText(searchQuery.getOriginCityCode());
        arrivalCityOnward.setText(searchQuery.getDestinationCityCode());
        departureCityReturn.setText(searchQuery.getDestinationCityCode());
        arrivalCityReturn.setText(searchQuery.getOriginCityCode());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");

        try {
            // getDepartDate and getReturnDate are epoch milliseconds. Each date is reformatted
            // twice: first into the search-page form, then into the list-header form.
            String modifiedDepDate = FlightTextFormatter.getModifiedSearchPageDate(new Date(searchQuery.getDepartDate()));
            String modifiedReturnDate = FlightTextFormatter.getModifiedSearchPageDate(new Date(searchQuery.getReturnDate()));

            String formattedDepDate = FlightTextFormatter.formatRoundtripListviewHeaderDate(modifiedDepDate);
            String formattedReturnDate = FlightTextFormatter.formatRoundtripListviewHeaderDate(modifiedReturnDate);
            departureDate.setText(formattedDepDate);
            arrivalDate.setText(formattedReturnDate);

        } catch (Exception e) {
            // A formatting failure is logged and leaves both header dates as the layout defines
            // them.
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Asks for branded fares of one combination, using the stored international search id, the
     * combination's flight id list and supplier id, and a literal false flag.
     */
    private void fetchBrandedFare(InternationalFlightCombinationsDataObject response) {
        String sessionId = SharedPreferenceUtils.getFlightSearchInternationId(this);

        Request brandedFareRequest = FlightServiceRequestBuilder.buildInternationalBrandedFareRequest(sessionId, response.getFlightIdCSV(), response.getFltSupplierId(), "false");
        // The reply comes back to onServiceSuccess, or to onServiceError on failure, under
        // REQUEST_CODES_NINE.
        FlightService.getInternationalBrandedFare(brandedFareRequest, RequestCodes.REQUEST_CODES_NINE, this, this, appconfig.ClientInfo.getInstance());
    }

    /** Sorts arrivalFlights by sortType, as the onward list is; an unmatched sortType leaves it as it is. */
    private void sortReturnFlights() {
        if (sortType == FlightSortType.INTERNATIONAL_PRICE) {
            Collections.sort(arrivalFlights, new InternationalFlightsDetailRoundTrip.DefaultFlightComparator());
        } else if (sortType == FlightSortType.DURATION) {
            Collections.sort(arrivalFlights, new InternationalFlightsDetailRoundTrip.DurationFirstComparator(isAscending));
        } else if (sortType == FlightSortType.DEPARTURE_TIME) {
            Collections.sort(arrivalFlights, new InternationalFlightsDetailRoundTrip.DepartureTimeFirstComparator(isAscending));
        } else if (sortType == FlightSortType.ARRIVAL_TIME) {
            Collections.sort(arrivalFlights, new InternationalFlightsDetailRoundTrip.ArrivalTimeFirstComparator(isAscending));
        }
    }

    /**
     * Groups return legs by the slNo of their onward leg. For combinations (1,A), (1,B) and (2,A)
     * the result is {1: [A, B], 2: [A]}. Every group holds at least one flight.
     */
    private HashMap<Integer, List<InternationalFlightsData>> groupReturnFlightsBySlNo(Object[] inputList) {
        HashMap<Integer, List<InternationalFlightsData>> uniqueMap = new HashMap<>();

        for (Object object : inputList) {
            InternationalFlightCombinationsDataObject inputData = (InternationalFlightCombinationsDataObject) object;
            // Return legs are appended in input order and are not de-duplicated, unlike the slNo
            // maps in initialiseData.
            int slNo = inputData.getOnwardFlightData().getSlNo();
            InternationalFlightsData returnFlightData = inputData.getReturnFlightData();

            if (uniqueMap.containsKey(slNo)) {
                List<InternationalFlightsData> returnFlights = uniqueMap.get(slNo);
                returnFlights.add(returnFlightData);
                uniqueMap.put(slNo, returnFlights);
            } else {
                List<InternationalFlightsData> returnFlights = new ArrayList<InternationalFlightsData>();
                returnFlights.add(returnFlightData);
                uniqueMap.put(slNo, returnFlights);
            }
        }

        return uniqueMap;
    }

    /**
     * Makes the onward row at position current. It swaps in the matching return list, defaults the
     * return choice to that list's first row, and fetches the new pair's extras.
     */
    private void selectDepartFlight(int position, boolean b) {

        // b is true for a real tap. The range check stops an out-of-range position from
        // overwriting clickedDepartItem.
        if (b && position < departureAdapter.getCount()) {
            clickedDepartItem = departureAdapter.getItem(position);
        }


        // Every row's selected flag is cleared before the adapter marks the new position.
        if (null != departureAdapter && departureAdapter.getCount() > 0) {
            for (int i = 0; i < departureAdapter.getCount(); i++) {
                InternationalFlightsData item = departureAdapter.getItem(i);
                item.setSelected(false);
            }
        }

        // This is the map's own list, not a copy, so the sort below reorders the group stored in
        // flightsBySlNo.
        arrivalFlights = flightsBySlNo.get(clickedDepartItem.getSlNo());

        sortReturnFlights();


        // A new adapter replaces the old one, so the return list shows only flights that pair with
        // the new onward choice.
        arrivalAdapter = new InternationalRoundTripAdapter(this, arrivalFlights);
        selectedArrivalFlight = arrivalFlights.get(0);

        arrivalListView.setAdapter(arrivalAdapter);
        arrivalAdapter.notifyDataSetChanged();

        departureAdapter.setSelectedPosition(position);
        departureAdapter.notifyDataSetChanged();
        departureAdapter.setSelectedIndex(position);

        // departureAdapter wraps departFlights, so the same position indexes both.
        selectedDepartFlight = departFlights.get(position);

        // Task four looks up the chosen pair's combination. onTaskSuccess uses the result to
        // refresh the care layout and the eCash line.
        fareTask = new InternationalFlightCombinationsTask(this, this, AsyncTaskCodes.TASKCODE_FOUR.ordinal(),false, getHelper(), selectedDepartFlight.getSlNo(), selectedArrivalFlight.getSlNo());
        fareTask.execute();

        // The price bar still shows totalFare, the intent's value. The new pair's own fare is not
        // read here.
        updateTotalPriceViews();

    }

    /**
     * Works like selectDepartFlight but for the return list: the onward choice and the arrival
     * adapter are kept. Any exception is logged and swallowed, so a failed step can leave the
     * selection half updated.
     */
    private void selectArrivalFlight(int position, boolean b) {
        try {
            if (b && position < arrivalAdapter.getCount()) {
                clickedArrivalItem = arrivalAdapter.getItem(position);
            }

            if (null != arrivalAdapter && arrivalAdapter.getCount() > 0) {
                for (int i = 0; i < arrivalAdapter.getCount(); i++) {
                    InternationalFlightsData item = arrivalAdapter.getItem(i);
                    item.setSelected(false);
                }
            }

            arrivalAdapter.setSelectedPosition(position);
            arrivalAdapter.notifyDataSetChanged();
            arrivalAdapter.setSelectedIndex(position);
            // setSelectedFlight tells the adapter which flight object is chosen.
            // selectedArrivalFlight is taken from arrivalFlights, the list this adapter wraps.
            arrivalAdapter.setSelectedFlight(arrivalAdapter.getItem(position));

            selectedArrivalFlight = arrivalFlights.get(position);

            fareTask = new InternationalFlightCombinationsTask(this, this, AsyncTaskCodes.TASKCODE_FOUR.ordinal(),false, getHelper(), selectedDepartFlight.getSlNo(), selectedArrivalFlight.getSlNo());
            fareTask.execute();

            updateTotalPriceViews();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * First pricing pass, fed by task five. It builds the price request and the recent-selection
     * record from the combination, then either opens the branded-fare picker or goes straight to
     * review.
     */
    private void proceedToPriceCheck(InternationalFlightsData departFlight, InternationalFlightsData returnFlight, InternationalFlightCombinationsDataObject responseDataObject, float totalFare) {
        int pos = 0;

        // One NORMAL_FARE entry per leg: one for a one-way pick, two when a return flight is
        // given.
        FlightFareType[] fareType = new FlightFareType[]{FlightFareType.NORMAL_FARE};
        String[] flightIdCSC = {responseDataObject.getFlightIdCSV()};
        // Kept in fields so requestFlightPrice can rebuild the request after a branded pick.
        flightIdCsv = responseDataObject.getFlightIdCSV();
        supplierId = responseDataObject.getFltSupplierId();
        String[] suppIdCSC = {responseDataObject.getFltSupplierId()};
        FlightFareType[] fareTypeSR;
        // This local flag depends only on returnFlight and hides the field of the same name.
        boolean isRoundTrip = false;

        if (returnFlight != null) {
            isRoundTrip = true;
            fareTypeSR = new FlightFareType[]{FlightFareType.NORMAL_FARE, FlightFareType.NORMAL_FARE};
        } else {
            fareTypeSR = fareType;
        }

        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);

        // A missing user or a missing email becomes an empty string.
        String currentUserEmailId = (userDetails != null && userDetails.getEmailId() != null) ? userDetails.getEmailId() : "";

        // The last two arguments are empty: on this first pass there is no branded supplier list
        // and no branded key.
        priceRequest = FlightServiceRequestBuilder.buildFlightPriceRequest(SharedPreferenceUtils.getFlightSearchInternationId(this),
                fareTypeSR, flightIdCSC, totalFare, suppIdCSC, currentUserEmailId, "", "");
        searchId = SharedPreferenceUtils.getFlightSearchInternationId(this);
        String flightTravelClass = FlightSharedPreferenceUtils.getSearchedFlightTravelClass(this);
        HashMap<String, String> requestParams=priceRequest.getRequestParams();

        // Trip 0 of searchRequest gives the onward route and date. The flight details come from
        // departFlight, and the fare from the combination.
        FlightRecentSelection recentSelection1 = new FlightRecentSelection(searchRequest.getTripList().get(pos).getOriginCode(),
                searchRequest.getTripList().get(pos).getDestinationCode(), searchRequest.getNoOfAdults(), searchRequest.getNoOfChildren(),
                searchRequest.getNoOfInfants(), searchRequest.getTripList().get(pos).getDepartureDate(), flightTravelClass,
                departFlight.getAirlineCode(), departFlight.getYatraAirlineCode(), departFlight.getFlightCode(), departFlight.getDepartureTime(),
                totalFare, searchRequest.getFlightDomain(), departFlight.getfareType());

        if (isRoundTrip) {
            // Trip 1 is read as the return trip, so searchRequest must hold two trips whenever a
            // return flight is passed.
            recentSelection1.setReturnDate(searchRequest.getTripList().get(1).getDepartureDate());
            recentSelection1.setReturnFlightCode(returnFlight.getFlightCode());
            recentSelection1.setReturnYatraAirlineCode(returnFlight.getYatraAirlineCode());
            recentSelection1.setReturnAirlineCode(returnFlight.getAirlineCode());
            recentSelection1.setReturnFlightTime(returnFlight.getArrivalTime());
        }

        recentSelection1.setRequestParams(requestParams);
        recentSelection = recentSelection1;

        // A combination flagged isBrandedFare() == 1, with no branded failure since the last
        // start, goes to the branded-fare picker first. Otherwise the request goes straight to the
        // review screen.
        if (responseDataObject.isBrandedFare() == 1 && !brandedFareFailed) {
            fetchBrandedFare(responseDataObject);

        } else {

            openFlightReview(priceRequest);
        }
    }
    /**
     * Second pricing pass, after a branded pick. It builds the request like proceedToPriceCheck,
     * but takes flight ids and supplier from the flightIdCsv and supplierId fields and adds
     * proceedSupIdCSC and brandedFareKey. It never checks for branded fares, so it cannot loop
     * back into the picker.
     */
    private void requestFlightPrice(InternationalFlightsData departFlight, InternationalFlightsData returnFlight, float totalFare, String fltIdCSC, String proceedSupIdCSC) {
        int pos = 0;

        FlightFareType[] fareType = new FlightFareType[]{FlightFareType.NORMAL_FARE};
        String[] flightIdCSC = {flightIdCsv};
        String[] suppIdCSC = {supplierId};
        FlightFareType[] fareTypeSR;
        boolean isRoundTrip = false;

        if (returnFlight != null) {
            isRoundTrip = true;
            fareTypeSR = new FlightFareType[]{FlightFareType.NORMAL_FARE, FlightFareType.NORMAL_FARE};
        } else {
            fareTypeSR = fareType;
        }

        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(this);

        String currentUserEmailId = (userDetails != null && userDetails.getEmailId() != null) ? userDetails.getEmailId() : "";

        priceRequest = FlightServiceRequestBuilder.buildFlightPriceRequest(SharedPreferenceUtils.getFlightSearchInternationId(this),
                fareTypeSR, flightIdCSC, totalFare, suppIdCSC, currentUserEmailId, proceedSupIdCSC, brandedFareKey);
        searchId = SharedPreferenceUtils.getFlightSearchInternationId(this);
        String flightTravelClass = FlightSharedPreferenceUtils.getSearchedFlightTravelClass(this);
        HashMap<String, String> requestParams=priceRequest.getRequestParams();

        // Same record as in proceedToPriceCheck, except that totalFare is now the branded fare the
        // user picked.
        FlightRecentSelection recentSelection1 = new FlightRecentSelection(searchRequest.getTripList().get(pos).getOriginCode(),
                searchRequest.getTripList().get(pos).getDestinationCode(), searchRequest.getNoOfAdults(), searchRequest.getNoOfChildren(),
                searchRequest.getNoOfInfants(), searchRequest.getTripList().get(pos).getDepartureDate(), flightTravelClass,
                departFlight.getAirlineCode(), departFlight.getYatraAirlineCode(), departFlight.getFlightCode(), departFlight.getDepartureTime(),
                totalFare, searchRequest.getFlightDomain(), departFlight.getfareType());

        if (isRoundTrip) {
            recentSelection1.setReturnDate(searchRequest.getTripList().get(1).getDepartureDate());
            recentSelection1.setReturnFlightCode(returnFlight.getFlightCode());
            recentSelection1.setReturnYatraAirlineCode(returnFlight.getYatraAirlineCode());
            recentSelection1.setReturnAirlineCode(returnFlight.getAirlineCode());
            recentSelection1.setReturnFlightTime(returnFlight.getArrivalTime());
        }

        recentSelection1.setRequestParams(requestParams);
        recentSelection = recentSelection1;

        openFlightReview(priceRequest);
    }

    /**
     * REORDER_TO_FRONT brings a review screen already in the task to the front instead of stacking
     * a new one. Request code retryLimit ties its result to the matching branch in
     * onActivityResult.
     */
    private void openFlightReview(Request priceRequest) {
        Intent flightReviewActivityIntent = new Intent(this, FlightReviewActivity.class);
        flightReviewActivityIntent.putExtra("FLIGHT_REVIEW_REQUEST", priceRequest);
        flightReviewActivityIntent.putExtra("IS_CAME_FROM_ACTIVITY", "InternationalFlightsDetailRoundTrip");
        flightReviewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(flightReviewActivityIntent, retryLimit);
    }

    /**
     * Fills the shared params map with search and pair details and dispatches it as user
     * properties. The map is cleared first because other methods reuse it. Any exception is
     * printed and the dispatch is skipped.
     */
    private void trackFlightSelection(InternationalFlightsData departFlight, InternationalFlightsData returnFlight) {
        try {
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "FlightSearchResultsActivity");
            params.put("method_name", "FlightSelectClick");
            params.put("param1", searchQuery.getOriginCityName());
            params.put("param2", searchQuery.getDestinationCityName());

            String onewayOrTwoway = "One Way";

            // A zero return date means a one-way search.
            if (searchQuery.getReturnDate() != 0l) {
                onewayOrTwoway = "Round Trip";
            }
            params.put("param3", onewayOrTwoway);
            params.put("param4", searchQuery.getTravelClass());
            params.put("param5", searchQuery.getNoAdults());
            params.put("param6", AppCommonUtils.ISOToDateString(searchQuery.getDepartDate()));
            params.put("departDateEpoch", CommonUtils.covertTimeIntoDate(searchQuery.getDepartDate()));
            if (searchQuery.getReturnDate() != 0l) {
                params.put("param7", AppCommonUtils.ISOToDateString(searchQuery.getReturnDate()));
                params.put("returnDateEpoch", CommonUtils.covertTimeIntoDate(searchQuery.getReturnDate()));
            }

            params.put("param8", searchQuery.getNoChildren());
            params.put("param9", searchQuery.getNoInfants());
            // Total travellers: for example, 2 adults, 1 child and 1 infant give 4.
            params.put("param10", searchQuery.getNoInfants() + searchQuery.getNoChildren() + searchQuery.getNoAdults());
            params.put("param_origin_city_code", searchQuery.getOriginCityCode());
            params.put("param_dest_city_code", searchQuery.getDestinationCityCode());

            params.put("depart_flight_id", departFlight.getFlightCode());
            String marketType = searchQuery.isInternational() ? "INT" : "DOM";
            params.put("flight_type", marketType);

            params.put("Departure Flight Airlines", departFlight.getAirlineName());
            params.put("Departing Arrival Date", departFlight.getArrivalDateTime());
            params.put("Departing Depart Date", departFlight.getDepartDateTime());

            // The return dates and id come from the return flight when present, or are empty
            // strings otherwise.
            if (returnFlight != null) {
                params.put("Returning Arrival Date", returnFlight.getArrivalDateTime());
                params.put("Returning Depart Date", returnFlight.getDepartDateTime());
                params.put("return_flight_id", returnFlight.getFlightCode());
            } else {
                params.put("Returning Arrival Date", "");
                params.put("return_flight_id", "");
            }
            params.put("Departure Flight Price", departFlight.getTotalfare());
            // totalFare here is the field, the value from the intent, not the priced combination.
            params.put("Total Price", totalFare);
            params.put("Returning Flight Airlines", returnFlight.getAirlineName());
            params.put("Returning Flight Price", returnFlight.getTotalfare());

            String fareType = "";

            // The fare type falls back to an empty string when the onward flight has none.
            if (departFlight.getfareType() != null) {
                fareType = departFlight.getfareType();
            }

            params.put("Fare Type", fareType);
            AnalyticsDispatcher.dispatchUserProperties(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a page view with the search parameters plus two fixed event keys. Failures are logged
     * and the event is dropped.
     */
    private void trackOmniturePageView(){
        try {
            OmniturePOJO pojo = buildOmniturePojo();
            HashMap<String, String> omnitureMap = buildAdobeSearchParams();
            omnitureMap.put("adobe.event.searchinter", "1");
            omnitureMap.put("adobe.moreflights.vendorname", "b2c");
            pojo.setMap(omnitureMap);

            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(pojo, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Makes the toolbar's sub-header visible and sets its text. A missing custom view or text view
     * is logged instead of thrown.
     */
    private void setSubHeaderText(String dateSpanAndPassanger){
        try{
            View toolbar=getSupportActionBar().getCustomView();
            toolbar.findViewById(R.id.app_subheader_textview).setVisibility(View.VISIBLE);
            TextView subHeaderTv= (TextView)getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview);
            subHeaderTv.setText(dateSpanAndPassanger);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Sends the bare page object, without search parameters. onStart calls it, so it runs each
     * time the screen starts.
     */
    private void sendOmnitureEvent(){
        try{
            OmniturePOJO omniturePOJO= buildOmniturePojo();
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO ,this);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Flattens the search into string pairs. flightType follows isRoundTripSearch. The dates are
     * raw epoch milliseconds as text, so a one-way search sends 0 as the return date.
     */
    public HashMap<String, String> buildAdobeSearchParams(){
        HashMap<String, String> omnitureParams = new HashMap<String, String>();
        omnitureParams.put("adobe.fsearch.flightType",isRoundTripSearch?"RoundTrip":"OneWay");
        omnitureParams.put("adobe.fsearch.origin",searchQuery.getOriginCityCode());
        omnitureParams.put("adobe.fsearch.destination",searchQuery.getDestinationCityCode());
        omnitureParams.put("adobe.fsearch.depdate",String.valueOf(searchQuery.getDepartDate()));
        omnitureParams.put("adobe.fsearch.arrdate",String.valueOf(searchQuery.getReturnDate()));
        omnitureParams.put("adobe.fsearch.adults",String.valueOf(searchQuery.getNoAdults()));
        omnitureParams.put("adobe.fsearch.infants",String.valueOf(searchQuery.getNoInfants()));
        omnitureParams.put("adobe.fsearch.class",searchQuery.getTravelClass());
        omnitureParams.put("adobe.fsearch.child",String.valueOf(searchQuery.getNoChildren()));
        return omnitureParams;
    }

    /**
     * Builds fixed page descriptors plus login state. A user id equal to guest, ignoring case,
     * gives guest status and an empty user id. getCurrentUser is dereferenced without a null
     * check; every caller here catches the resulting exception and drops the event.
     */
    public OmniturePOJO buildOmniturePojo() {
        OmniturePOJO pojo = new OmniturePOJO();
        pojo.setPageName("yt:flight:int:srp:select");
        pojo.setLob("flight");
        pojo.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")?"guest":"logged-in");
        pojo.setPlatform("app android");
        pojo.setPageType("business");
        pojo.setSessionId(ServiceRequest.getSessionId());
        pojo.setScreenload("1");
        pojo.setScreenloadTime(" ");
        pojo.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")?"":SharedPreferenceForLogin.getCurrentUser(this).getUserId());
        pojo.setSiteSection("flight srp");
        pojo.setSiteSubsectionLevel1("international flight");
        pojo.setSiteSubsectionLevel2("select route");
        pojo.setSiteSubsectionLevel3(" ");
        pojo.setMcvid(OmniturePOJO.getMCVID());

        return pojo;
    }

    /**
     * Installs the custom header: the title is origin to destination with the first letter
     * capitalised, and isRoundTrip chooses the sub-header. searchQuery and isRoundTrip must
     * already be set.
     */
    public void setupToolbar() {
        this.setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        this.setupRightMenu(R.drawable.actionbar_filter_layerlist);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View toolbar=getSupportActionBar().getCustomView();
        String headerText=searchQuery.getOriginCityName() +" to "+ searchQuery.getDestinationCityName();
        TextView headerTv= (TextView)toolbar.findViewById(R.id.app_header_textview);
        headerTv.setText(TextFormatter.capitaliseFirstLetterNimble(headerText));
        AppCommonUtils.setToolbarHeaderTextAlignment(this);

        if(isRoundTrip){
            setSubHeaderText(FlightTextFormatter.formatPrestoRoundTripSubHeaderText(searchQuery,this));
        }else{
            setSubHeaderText(FlightTextFormatter.formatPrestoOneWaySubHeaderText(searchQuery,this));
        }

        showOrHideRightDrawer(false);
    }

    /**
     * Entry point for submitting a pair, used both by the proceed button and by a branded pick.
     * Both flights are dereferenced, so neither may be null.
     */
    public void onFlightPairSelected(InternationalFlightsData departData, InternationalFlightsData returnData, float totalFare, boolean fromBrandedFare, String fltIdCSC, String proceedSupIdCSC) {
        // onServiceSuccess clears this after the review response.
        isFareCheckPending = true;

        departFlight = departData;
        returnFlight = returnData;
        String departFlightDuration = departData.getDuration();
        String returnFlightDuration = returnData.getDuration();
        // Durations and fare types of the pair are written to shared preferences before pricing
        // starts.
        SharedPreferenceUtils.storeDepartFlightDuration(departFlightDuration, this);
        SharedPreferenceUtils.storeReturnFlightDuration(returnFlightDuration, this);
        departFareType = departData.getfareType();
        returnFareType = returnData.getfareType();
        FlightSharedPreferenceUtils.storeDepartFareType(departFareType, this);
        FlightSharedPreferenceUtils.storeReturnFareType(returnFareType, this);

        // A branded pick already has its fare and supplier, so the request is built at once.
        // Otherwise task five fetches the pair's combination, and onTaskSuccess continues with
        // proceedToPriceCheck.
        if (fromBrandedFare) {
            requestFlightPrice(departData, returnData, totalFare, fltIdCSC,proceedSupIdCSC);
        } else {
            fareTask = new InternationalFlightCombinationsTask(this, this, AsyncTaskCodes.TASKCODE_FIVE.ordinal(),false, getHelper(), departData.getSlNo(), returnData.getSlNo());
            fareTask.execute();

            trackSearchResultItemClick(departData, returnData);
            trackFlightSelection(departData, returnData);
        }
        // This runs on both paths, so a branded pick also sends the pair event.
        params.clear();
        params.put("prodcut_name", "flights");
        params.put("activity_name", "InternationalFlightSearchResultsActivity");
        params.put("method_name", "FlightIntRoundTripFlightSelect");
        params.put("param1", departData.getAirlineName());
        params.put("param2", returnData.getAirlineName());
        AnalyticsDispatcher.dispatchUserProperties(params);
    }

    /**
     * Task six has no branch in onTaskSuccess, so its completion changes nothing on screen.
     */
    public void saveRecentSelection(FlightRecentSelection recentSelection) {
        selectionTask = new SaveRecentSelectionTask(this, this, AsyncTaskCodes.TASKCODE_SIX.ordinal(), false, this.getHelper());
        selectionTask.execute(recentSelection);
    }

    /**
     * Logs a result click with one item bundle per leg: index 1 for the onward flight and index 2
     * for the return. A null leg adds no bundle.
     */
    public void trackSearchResultItemClick(InternationalFlightsData departData, InternationalFlightsData returnData) {
        String tripTypeStr=SharedPreferenceUtils.getTripTypeGA(this);
        String fileNamePrefix= "Android|B2C|Flight|";
        String screenNameStr = fileNamePrefix +FlightService.getFlightTenant(this)+ "com/zalritro/flights/activity/InternationalFlightsDetailRoundTrip";
        String previousScreenNameStr = "InternationalFlightsResultFetcherActivity";
        String screenTypeStr = "InternationalFlightsDetailRoundTrip";
        String chennal = "B2C";
        String market = "int";

        Bundle firebaseParams = new Bundle();
        firebaseParams.putString("item_list_name", "Search Results|All");
        firebaseParams.putString("channel", chennal);
        firebaseParams.putString("screen_name", screenNameStr);
        firebaseParams.putString("previous_screen_name", previousScreenNameStr);
        firebaseParams.putString("screen_type", screenTypeStr);
        firebaseParams.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        firebaseParams.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        firebaseParams.putString("market", market);
        firebaseParams.putString("trip_type", tripTypeStr);
        firebaseParams.putString("lob", "flights");

        ArrayList<Bundle> items = new ArrayList<>();

        if (departData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", searchQuery.getOriginCityCode() + searchQuery.getDestinationCityCode() + departData.getAirlineCode());
            bundle.putString("item_name", searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName());
            bundle.putString("affiliation", "Yatra Android App");
            bundle.putString("item_category", searchQuery.isInternational() ? "INT" : "DOM");
            bundle.putString("item_variant", CommonUtils.getFormattedStops(departData.getStops()));
            bundle.putString("item_brand", departData.getAirlineName());
            bundle.putDouble("price", departData.getTotalfare());
            bundle.putString("item_list_name", "search list");
            bundle.putString("currency", "INR");
            bundle.putLong("index", 1L);
            bundle.putString("item_category2", tripTypeStr);
            bundle.putLong("quantity", 1L);

            items.add(bundle);
        }

        if (returnData != null) {
            Bundle bundle = new Bundle();
            // The return item id lists the destination first. For example, origin AAA, destination
            // BBB and airline XY give BBBAAAXY.
            bundle.putString("item_id", searchQuery.getDestinationCityCode() + searchQuery.getOriginCityCode() + returnData.getAirlineCode());
            bundle.putString("item_name", searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName());
            bundle.putString("affiliation", "Yatra Android App");
            bundle.putString("coupon", "NA");
            bundle.putString("discount", "NA");
            bundle.putString("item_category", searchQuery.isInternational() ? "INT" : "DOM");
            bundle.putString("item_variant", CommonUtils.getFormattedStops(returnData.getStops()));
            bundle.putString("item_brand", returnData.getAirlineName());
            bundle.putDouble("price", returnData.getTotalfare());
            bundle.putString("item_list_id", "NA");
            bundle.putString("item_list_name", "search list");
            bundle.putString("currency", "INR");
            bundle.putLong("index", 2L);
            bundle.putString("item_category2", tripTypeStr);
            bundle.putLong("quantity", 1L);

            items.add(bundle);
        }
        firebaseParams.putParcelableArrayList("items", items);

        AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "flight_lob_search_result_item_click", firebaseParams);
    }

    /**
     * Sends a sort action labelled with the text initialiseData picks for the sort type, such as
     * price or duration.
     */
    public void trackSortChange(String sortType) {
        try {
            OmniturePOJO pojo = buildOmniturePojo();
            HashMap<String, String> omnitureMap = new HashMap<String, String>();
            omnitureMap.put("adobe.event.sort", "1");
            omnitureMap.put("adobe.sort.sorttype", sortType);
            pojo.setMap(omnitureMap);
            pojo.setActionName("Sort");
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(pojo, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected void initLayout() {

    }

    /**
     * Shows the non-cancelable expiry dialog, so the user must pick a button. This activity
     * implements its listener through onPositiveClick, which starts a new search, and
     * onNegativeClick, which refreshes. The dialog is a framework DialogFragment, hence
     * getFragmentManager.
     */
    public void showSessionTimerDialog() {
        DialogFragment dialogFragment = new SessionTimerDialog();
        Bundle dialogArgs = new Bundle();
        dialogArgs.putString("ORIGIN_CITY", searchQuery.getOriginCityName());
        dialogArgs.putString("DESTINATION_CITY", searchQuery.getDestinationCityName());
        dialogArgs.putString("POSITIVE_BUTTON_TEXT", getResources().getString(R.string.new_search));
        dialogArgs.putString("NEGATIVE_BUTTON_TEXT", getResources().getString(R.string.refresh));
        dialogArgs.putBoolean("IS_SRP", true);

        dialogFragment.setArguments(dialogArgs);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getFragmentManager(), null);
    }

    /**
     * With rows in both lists, shows totalFare as a formatted price. Otherwise it blanks and hides
     * the price, strike-off, amount and eCash views. cachedTotalPrice takes the integer part once:
     * 45999.75 becomes 45999.
     */
    public void updateTotalPriceViews() {

        if (departureAdapter.getCount() > 0 && arrivalAdapter.getCount() > 0) {
            if (cachedTotalPrice == 0) {
                cachedTotalPrice = (int) totalFare;
            }

            String formattedPrice = TextFormatter.formatPriceText(totalFare,this);

            totalPriceText.setVisibility(View.VISIBLE);
            totalPriceText.setText(formattedPrice);

            totalAmountText.setVisibility(View.VISIBLE);
        } else {
            totalPriceText.setText("");
            totalPriceText.setVisibility(View.INVISIBLE);

            cachedTotalPrice = 0;

            strikeOffPriceText.setText("");
            totalAmountText.setVisibility(View.INVISIBLE);
            if (ecashText != null) {
                ecashText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first combination in a result is used, so an empty list would throw at get(0).
     */
    @Override
    public void onTaskSuccess(List<Responsible> responsibles, int taskCode) {

        if (taskCode == AsyncTaskCodes.TASKCODE_FIVE.ordinal()) {
            List<InternationalFlightCombinationsDataObject> responses = new ArrayList<InternationalFlightCombinationsDataObject>();

            for (Responsible responsible : responsibles) {
                InternationalFlightCombinationsDataObject combinationsDataObject = (InternationalFlightCombinationsDataObject) responsible;
                responses.add(combinationsDataObject);
            }

            InternationalFlightCombinationsDataObject responseDataObject = responses.get(0);

            // This local totalFare hides the field, which keeps the intent's value.
            float totalFare = responseDataObject.getTotalFare();
            proceedToPriceCheck(departFlight, returnFlight, responseDataObject, totalFare);
        } else if (taskCode == AsyncTaskCodes.TASKCODE_FOUR.ordinal()) {

            List<InternationalFlightCombinationsDataObject> responses = new ArrayList<InternationalFlightCombinationsDataObject>();

            for (Responsible responsible : responsibles) {
                InternationalFlightCombinationsDataObject combinationsDataObject = (InternationalFlightCombinationsDataObject) responsible;
                responses.add(combinationsDataObject);
            }

            // Task four only refreshes extras. The care flags saved here feed the info dialog, and
            // the badge shows or hides with them.
            InternationalFlightCombinationsDataObject responseDataObject = responses.get(0);
            if(responseDataObject.isYatraCare()){
                isSdfc=responseDataObject.isSdfc();
                isBba=responseDataObject.isBba();
                yatraCareLayout.setVisibility(View.VISIBLE);
                // The click listener is attached only when care is offered. onClick opens the info
                // dialog with the flags saved here.
                yatraCareInfoIcon.setOnClickListener(this);
            }else {
                yatraCareLayout.setVisibility(View.GONE);
            }
            // An eCash of 250 shows the formatted amount followed by the eCash label. Zero or less
            // hides the line.
            int ecash = responseDataObject.geteCash();
            if (ecashText != null) {
                if (ecash > 0) {
                    String eCashStr = TextFormatter.formatPriceText(ecash,this) + " " + getResources().getString(R.string.ecash_text);
                    ecashText.setText(eCashStr);
                    ecashText.setVisibility(View.VISIBLE);
                } else {
                    ecashText.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void onTaskError(String message, int taskCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code onServiceSuccess uses to open the review screen. A result of 1
        // from it is passed up, and this screen closes.
        if (requestCode == 111 && resultCode == 1) {
            setResult(1);
            finish();
        }else if(requestCode == retryLimit && resultCode == RESULT_OK){

            // A retryLimit result with RESULT_OK carries a message in res_message, so data must be
            // non-null here. After OK, the search is relaunched from the stored query and this
            // screen closes with RESULT_CANCELED.
            String res_message = data.getExtras().getString("res_message");
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true).setMessage(res_message).setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    Intent intent = new Intent(InternationalFlightsDetailRoundTrip.this, InternationalFlightResultFetcherActivity.class);
                    intent.putExtra(InternationalFlightResultFetcherActivity.EXTRA_SEARCH_QUERY, SharedPreferenceUtils.getFlightSearchQueryObject(InternationalFlightsDetailRoundTrip.this));
                    // this refers to the dialog listener here, so activity_key holds that inner
                    // class's name.
                    intent.putExtra("activity_key", this.getClass().getName());
                    intent.putExtra("isFromLastSeatBooked", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, ActivityRequestCodes.SEARCH_FLIGHTS_REQUEST.ordinal());
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            builder.show();
        }
    }

    @Override
    protected void onActivityResume() {
        // Shows a stored search-failure message once, then clears it so the next resume stays
        // quiet.
        if (!CommonUtils.isNullOrEmpty(FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(this))) {
            CommonUtils.displayErrorMessage(this,FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(this),false);
            FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData("",this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The info icon gets this listener only after a task-four result offers care, and the
        // dialog reuses the isSdfc and isBba flags from that result.
        if (v.getId() == R.id.iv_yatra_care_info_icon) {
            DialogYatraCareInfoForFlights.newInstance(isSdfc, isBba).show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. searchQuery feeds bindViews, bindViews sets closeButton for
        // initialiseData, and initialiseData builds the adapters updateTotalPriceViews reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.international_flight_new_round_trip_layout);

        searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        isRoundTrip = searchQuery.getReturnDate() != 0l;
        getSupportActionBar().hide();

        bindViews();
        initialiseData();
        updateTotalPriceViews();
        trackOmniturePageView();

        // The receiver is created here but registered only in onStart. Broadcasts are ignored
        // unless the intent enabled the timer.
        sessionTimerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(showSessionTimer){
                    long time = intent.getLongExtra("TIME", -1);
                    int state = intent.getIntExtra("STATE", -1);

                    // TIME is milliseconds left: 125000 gives 2 min 5 sec.
                    int minutes = (int) (time) / 60000;
                    int seconds = (int) (time % 60000) / 1000;

                    if (state == FlightSharedPreferenceUtils.SessionTimerState.STARTED.ordinal()) {
                        DebugLog.debugTagged(BaseDrawerActivity.class.getSimpleName(), "Time remaining : " + minutes + " min " + seconds + " sec");

                    } else if (state == FlightSharedPreferenceUtils.SessionTimerState.STOPPED.ordinal()) {
                        showSessionTimerDialog();
                    }
                }
            }
        };
    }

    @Override
    public void onNegativeClick() {
        // CLEAR_TOP returns to a fetcher screen already in the task and closes the screens above
        // it, this one included.
        Intent refreshIntent = new Intent(this, InternationalFlightResultFetcherActivity.class);
        refreshIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(refreshIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    public void onPositiveClick() {
        Intent newSearchIntent = new Intent(this, FlightBookingActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing booking screen instead of creating a new
        // one.
        newSearchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(newSearchIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
        // The receiver is unregistered while the screen is stopped, so an expiry that happened
        // then is caught here from the stored timer state.
        if(FlightSharedPreferenceUtils.getTimerState(this) == FlightSharedPreferenceUtils.SessionTimerState.STOPPED.ordinal()) {
            showSessionTimerDialog();
        }
    }

    @Override
    public void onInternationalBrandedFareGetItemClickListener(float fare, String key, String supplierId) {
        // The key is kept for requestFlightPrice. The pair is submitted again with the picked fare
        // and supplier and fromBrandedFare set, so pricing skips task five.
        brandedFareKey = key;
        onFlightPairSelected(departFlight, returnFlight, fare, true, flightIdCsv, supplierId);

    }
    @Override
    public void onServiceError(ResponseContainer container, RequestCodes requestCodes) {
        // Only a branded-fare failure is recorded, so the next proceed goes straight to review.
        if (null != requestCodes && requestCodes.equals(RequestCodes.REQUEST_CODES_NINE)) {
            brandedFareFailed = true;
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCodes) {
        // requestCodes is dereferenced here, so this branch needs it non-null, unlike the guarded
        // check in onServiceError.
        if (requestCodes.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
            FlightReviewResponseContainer tcontainer = (FlightReviewResponseContainer) container;
            if (tcontainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                if (isFareCheckPending) {
                    // A new price check resets the navigation button state of the review,
                    // passenger and payment screens.
                    SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, this);
                    SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, this);
                    SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, this);
                }

                Intent intent = new Intent(this, FlightReviewActivity.class);
                intent.putExtra("PRICE_REQUEST", priceRequest);
                tcontainer.getFlightReviewResponse().setDepartFareType(departFareType);
                tcontainer.getFlightReviewResponse().setReturnFareType(returnFareType);
                FlightSharedPreferenceUtils.storeFlightReviewData(this, tcontainer);
                FlightSharedPreferenceUtils.storeCurrencySymbol(this, tcontainer.getFlightReviewResponse().getCurrencySymbol());
                SharedPreferenceUtils.storeSuperPNR(this,tcontainer.getFlightReviewResponse().getSuperPnr());
                SharedPreferenceForPayment.storeYlp_Max(this,tcontainer.getFlightReviewResponse().getYlp_max());
                SharedPreferenceForPayment.storeMiscellaneousData("is_full_amount_key", true, this);
                // 111 links the review result to the first branch of onActivityResult.
                startActivityForResult(intent, 111);
            }
            // Any code other than NO_SEATS_AVAILABLE, errors included, saves the recent selection.
            // No seats shows the server message and relaunches the search.
            if (tcontainer.getResCode() != ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue()) {
                saveRecentSelection(recentSelection);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setCancelable(true)
                        .setMessage(container.getResMessage())
                        .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                Intent intent = new Intent(InternationalFlightsDetailRoundTrip.this, InternationalFlightResultFetcherActivity.class);
                                intent.putExtra(InternationalFlightResultFetcherActivity.EXTRA_SEARCH_QUERY, SharedPreferenceUtils.getFlightSearchQueryObject(InternationalFlightsDetailRoundTrip.this));
                                intent.putExtra("activity_key", this.getClass().getName());
                                intent.putExtra("isFromLastSeatBooked", true);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intent, ActivityRequestCodes.SEARCH_FLIGHTS_REQUEST.ordinal());
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        });

                builder.show();
            }

            // Cleared on every review response, whatever its code.
            isFareCheckPending = false;
        }
        else if (null != container.getRequestCode() && container.getRequestCode() == RequestCodes.REQUEST_CODES_NINE) {
            // Matched on the container's own request code. An OK reply with a body clears
            // brandedFareFailed and opens InternationalBrandedFareFragment for the current pair,
            // with this activity passed in. Any other reply sets brandedFareFailed and shows the
            // server message.
            InternationalBrandedFareResponseContainer brandedFareResponseContainer = (InternationalBrandedFareResponseContainer) container;
            if (brandedFareResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue() && brandedFareResponseContainer.getInternationalBrandedFareResponse() != null) {
                brandedFareFailed = false;
                DebugLog.debug("international branded fare data:::::::" + brandedFareResponseContainer.getInternationalBrandedFareResponse().getMsid());
                DebugLog.debug("international branded fare data type:::::::" + brandedFareResponseContainer.getInternationalBrandedFareResponse().getBrandBenefits().get(0).getType());
                // totalFare here is the field from the intent.
                InternationalBrandedFareFragment internationalBrandedFareFragment = new InternationalBrandedFareFragment(searchQuery, InternationalFlightsDetailRoundTrip.this, brandedFareResponseContainer.getInternationalBrandedFareResponse(), departFlight, returnFlight, totalFare);
                internationalBrandedFareFragment.show(getSupportFragmentManager(), "internationalbrandedFareFragment");
            } else {
                brandedFareFailed = true;
                CommonUtils.displayErrorMessage(this, brandedFareResponseContainer.getResMessage(), false);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on each start, so a branded failure only skips branded fares until the screen next
        // starts.
        brandedFareFailed = false;
        // From API 33, receivers registered at run time must say whether they are exported; older
        // releases accept no flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            registerReceiver(sessionTimerReceiver, new IntentFilter(SESSION_TIMER_ACTION), RECEIVER_EXPORTED);
        } else {
            registerReceiver(sessionTimerReceiver, new IntentFilter(SESSION_TIMER_ACTION));
        }
        sendOmnitureEvent();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart. Unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(sessionTimerReceiver);
    }

    /**
     * Reads the intent extras, builds both flight lists and their adapters, wires the list taps
     * and starts the extras lookup for the default pair. closeButton must already be bound.
     */
    public void initialiseData() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InternationalFlightsDetailRoundTrip.this.onBackPressed();
            }
        });

        // FLIGHTS_LIST must be present and non-empty, because the loop and departFlights.get(0)
        // below rely on it.
        Object[] commonDataList = (Object[]) getIntent().getSerializableExtra("FLIGHTS_LIST");
        searchRequest = (FlightSearchRequest) getIntent().getParcelableExtra("FlightSearchRequest");
        totalFare = getIntent().getFloatExtra("TotalFare", -1f);
        sortType = (FlightSortType) getIntent().getSerializableExtra("sortType");
        isAscending = getIntent().getBooleanExtra("isAscending", false);
        sessionStartTime = getIntent().getLongExtra("SESSION_START_TIME", -1);
        showSessionTimer = getIntent().getBooleanExtra("SHOW_TIMER", false);
        // The fallback limit is 1000 milliseconds.
        sessionTimeLimit = getIntent().getIntExtra("SESSION_TIME", 1000);


        // Keyed by slNo so each flight appears once. The first combination carrying a given slNo
        // supplies the object kept.
        HashMap<Integer, InternationalFlightsData> departSlno = new HashMap<Integer, InternationalFlightsData>();
        HashMap<Integer, InternationalFlightsData> returnSlno = new HashMap<Integer, InternationalFlightsData>();

        for (Object object : commonDataList) {
            InternationalFlightCombinationsDataObject internationalFlightCombinationsDataObject = (InternationalFlightCombinationsDataObject) object;
            InternationalFlightsData departFlightsData = internationalFlightCombinationsDataObject.getOnwardFlightData();
            InternationalFlightsData returnFlightsData = internationalFlightCombinationsDataObject.getReturnFlightData();

            if (!departSlno.containsKey(departFlightsData.getSlNo())) {
                departSlno.put(departFlightsData.getSlNo(), departFlightsData);
            }

            if (!returnSlno.containsKey(returnFlightsData.getSlNo())) {
                returnSlno.put(returnFlightsData.getSlNo(), returnFlightsData);
            }
            supplierId = internationalFlightCombinationsDataObject.getFltSupplierId();

            DebugLog.debug("CORRECT_CSC_ID" + flightIdCsv);
            DebugLog.debug("CORRECT_CSC_ID1" + supplierId);

        }

        flightsBySlNo = groupReturnFlightsBySlNo(commonDataList);
        // HashMap values come in hash order, so the list keeps that order when sortType matches
        // none of the cases below.
        departFlights = new ArrayList<InternationalFlightsData>(departSlno.values());

        if (sortType == FlightSortType.INTERNATIONAL_PRICE) {
            trackSortChange("price");
            Collections.sort(departFlights, new InternationalFlightsDetailRoundTrip.DefaultFlightComparator());
        } else if (sortType == FlightSortType.DURATION) {
            trackSortChange("duration");
            Collections.sort(departFlights, new InternationalFlightsDetailRoundTrip.DurationFirstComparator(isAscending));
        } else if (sortType == FlightSortType.DEPARTURE_TIME) {
            trackSortChange("depart");
            Collections.sort(departFlights, new InternationalFlightsDetailRoundTrip.DepartureTimeFirstComparator(isAscending));
        } else if (sortType == FlightSortType.ARRIVAL_TIME) {
            trackSortChange("arrive");
            Collections.sort(departFlights, new InternationalFlightsDetailRoundTrip.ArrivalTimeFirstComparator(isAscending));
        }

        // A copy, so reordering it leaves the map's group untouched. Its rows follow the same
        // sort type as the onward list.
        arrivalFlights = new ArrayList<InternationalFlightsData>(flightsBySlNo.get(departFlights.get(0).getSlNo()));

        sortReturnFlights();

        // Read again from shared preferences, the same source onCreate used. isRoundTripSearch is
        // derived from it for analytics.
        searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        isRoundTripSearch = (searchQuery.getReturnDate() != 0) ? true : false;

        departureListView = (ListView) findViewById(R.id.departure_flights);
        arrivalListView = (ListView) findViewById(R.id.arrival_flights);

        departureAdapter = new InternationalRoundTripAdapter(this, departFlights);
        arrivalAdapter = new InternationalRoundTripAdapter(this, arrivalFlights);

        departureListView.setAdapter(departureAdapter);
        arrivalListView.setAdapter(arrivalAdapter);

        arrivalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectArrivalFlight(position, true);
            }
        });

        departureListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectDepartFlight(position, true);
            }
        });

        // The first rows form the default pair. Task four fetches their extras at once, so the
        // care badge and eCash show before any tap.
        selectedDepartFlight = departFlights.get(0);
        selectedArrivalFlight = arrivalFlights.get(0);

        fareTask = new InternationalFlightCombinationsTask(this, this, AsyncTaskCodes.TASKCODE_FOUR.ordinal(),false, getHelper(), selectedDepartFlight.getSlNo(), selectedArrivalFlight.getSlNo());
        fareTask.execute();
    }

    /**
     * Orders by duration, then departure time, then arrival time, all in natural order with no
     * direction flag. CompareToBuilder stops at the first unequal pair and treats null as lower
     * than any value.
     */
    public static class DefaultFlightComparator implements Comparator<InternationalFlightsData> {

        @Override
        public int compare(InternationalFlightsData lhs, InternationalFlightsData rhs) {
            return new CompareToBuilder().append(lhs.getDuration(), rhs.getDuration()).append(lhs.getDepartureTime(), rhs.getDepartureTime()).append(lhs.getArrivalTime(), rhs.getArrivalTime()).toComparison();
        }
    }

    /**
     * Duration is the primary key: natural order when ascending is false, reversed when it is
     * true. Departure and arrival times break ties, always in natural order.
     */
    public static class DurationFirstComparator implements Comparator<InternationalFlightsData> {

        private boolean ascending;

        public DurationFirstComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(InternationalFlightsData lhs, InternationalFlightsData rhs) {

            if (!ascending) {
                return new CompareToBuilder().append(lhs.getDuration(), rhs.getDuration()).append(lhs.getDepartureTime(), rhs.getDepartureTime()).append(lhs.getArrivalTime(), rhs.getArrivalTime()).toComparison();
            }
            return new CompareToBuilder().append(rhs.getDuration(), lhs.getDuration()).append(lhs.getDepartureTime(), rhs.getDepartureTime()).append(lhs.getArrivalTime(), rhs.getArrivalTime()).toComparison();
        }
    }

    /**
     * Departure time is the primary key: natural order when ascending is false, reversed when it
     * is true. Duration and then arrival time break ties, always in natural order.
     */
    public static class DepartureTimeFirstComparator implements Comparator<InternationalFlightsData> {
        private boolean ascending;

        public DepartureTimeFirstComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(InternationalFlightsData lhs, InternationalFlightsData rhs) {

            if (!ascending) {
                return new CompareToBuilder().append(lhs.getDepartureTime(), rhs.getDepartureTime()).append(lhs.getDuration(), rhs.getDuration()).append(lhs.getArrivalTime(), rhs.getArrivalTime()).toComparison();
            }
            return new CompareToBuilder().append(rhs.getDepartureTime(), lhs.getDepartureTime()).append(lhs.getDuration(), rhs.getDuration()).append(lhs.getArrivalTime(), rhs.getArrivalTime()).toComparison();
        }
    }

    /**
     * Arrival time is the primary key: natural order when ascending is false, reversed when it is
     * true. Duration and then departure time break ties, always in natural order.
     */
    public static class ArrivalTimeFirstComparator implements Comparator<InternationalFlightsData> {

        private boolean ascending;

        public ArrivalTimeFirstComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(InternationalFlightsData lhs, InternationalFlightsData rhs) {

            if (!ascending) {
                return new CompareToBuilder().append(lhs.getArrivalTime(), rhs.getArrivalTime()).append(lhs.getDuration(), rhs.getDuration()).append(lhs.getDepartureTime(), rhs.getDepartureTime()).toComparison();
            }

            return new CompareToBuilder().append(rhs.getArrivalTime(), lhs.getArrivalTime()).append(lhs.getDuration(), rhs.getDuration()).append(lhs.getDepartureTime(), rhs.getDepartureTime()).toComparison();
        }
    }
}
