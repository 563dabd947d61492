/*
 * Runs a flight search behind a loading screen and then opens the matching results screen.
 * onCreate reads the search Request from the launching intent, fills the action-bar header, starts
 * background database queries and posts the search through FlightService with this activity as
 * listener. onServiceSuccess branches on the international flag set on resultView before the
 * request. International combinations are grouped, sorted by starting price and passed to an
 * AirlineFetchTask; its TASKCODE_FOUR completion in onTaskSuccess opens
 * FlightGroupResultsActivity. Domestic results get special fares written into nextIntent and open
 * FlightSearchResultsActivity at once. Failures go through finishWithError, which cancels pending
 * work, returns the message to the caller and finishes.
 */
package com.zalritro.flights.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.flights.R;
import com.zalritro.flights.tasks.AirlineFetchTask;
import com.zalritro.flights.tasks.FlightDetailsFetchTask;
import com.zalritro.flights.tasks.InternationalResultsFetchTask;
import com.zalritro.flights.views.FlightResultsView;
import com.zalritro.flights.domains.FlightGroup;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSearchResponse;
import com.zalritro.flights.domains.FlightSearchResponseContainer;
import com.zalritro.flights.domains.FlightSectorResult;
import com.zalritro.flights.domains.SpecialReturnAirline;
import com.zalritro.flights.domains.TripCriteria;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResponse;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResponseContainer;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResults;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.RequestMethod;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.network.NetworkConnector;
import com.zalritro.toolkit.tasks.DaoQueryTask;
import com.zalritro.toolkit.domains.FlightDomainType;
import com.zalritro.toolkit.domains.FlightSearchCriteriaComplete;
import com.zalritro.toolkit.domains.database.FlightDetails;
import com.zalritro.toolkit.domains.database.InternationalFlightCombinations;
import com.zalritro.toolkit.utils.FlightTripType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements OnQueryCompleteListener so every background task started here reports back through
 * onTaskSuccess and onTaskError. Implements FlightResultsView.ViewCallback so the loading view can
 * trigger navigation (onNavigateToResults) or a timeout error (onSearchTimeout).
 */
public class FlightResultFetcherActivity extends BaseFlightActivity implements
        OnQueryCompleteListener, FlightResultsView.ViewCallback {

    /**
     * Target of the navigation after a successful search. It stays null until onServiceSuccess
     * assigns it, and storeSpecialFares, onTaskSuccess and onNavigateToResults all write to or
     * start it.
     */
    private Intent nextIntent;
    /**
     * Created only when the airline task finishes, to carry the flight groups to the group results
     * screen.
     */
    private Bundle resultsBundle;
    /**
     * Kept so cancelPendingRequests can cancel it. It is null until startInternationalFetch runs.
     */
    private InternationalResultsFetchTask internationalResultsTask;
    /**
     * Kept for cancellation like the international task. It is null until startFlightDetailsFetch
     * runs.
     */
    private FlightDetailsFetchTask flightDetailsTask;
    /**
     * Loading view that owns the progress timer, the international flag and the loaded and
     * complete flags read in onTaskSuccess. It is created in onCreate before anything reads it.
     */
    private FlightResultsView resultView;
    /**
     * Raw travel class from the request parameters. The header may show a relabelled value, but
     * this field keeps the raw one so it can be written into stored criteria and onto the
     * international request.
     */
    private String travelClass;

    /**
     * On a network error, drops all pending work and closes the screen without setting a result or
     * an error extra.
     */
    NetworkConnector.ErrorListener errorListener = new NetworkConnector.ErrorListener() {
        @Override
        public void onError(String errorMessage) {
            cancelPendingRequests();
            finish();
        }
    };

    /**
     * Orders groups in ascending order of starting price, cheapest first, for the sort in
     * groupInternationalFlights.
     */
    Comparator<FlightGroup> startingPriceComparator = new Comparator<FlightGroup>() {
        @Override
        public int compare(FlightGroup lhs, FlightGroup rhs) {
            return compareStartingPrice(lhs, rhs);
        }

        public int compareStartingPrice(FlightGroup flightListItem1, FlightGroup flightListItem2) {
            // The difference is cast to int, so its sign decides the order. For example, 4500.5
            // minus 4200 gives 300, so the first group sorts after the second. If prices are
            // fractional, a gap smaller than 1 truncates to 0 and the two groups count as equal.
            return (int) (flightListItem1.getStartingPrice() - flightListItem2
                    .getStartingPrice());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the user waits for the search.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resultView = new FlightResultsView();
        setContentView(resultView, false);

        setNavDrawerMode(-1);
        // Starts the database queries before the search request is sent.
        loadDatabaseTables();
        Intent intent = getIntent();
        Bundle args = intent.getExtras();

        // The launching intent must carry extras holding the Request under this key. Otherwise
        // args or request is null and onCreate throws.
        Request request = args.getParcelable("search_flight_request_key");
        HashMap<String, String> params = request.getRequestParams();

        // Forces POST whatever method the caller set on the request.
        request.setRequestMethod(RequestMethod.POST);
        boolean isReturnTrip = false;
        boolean isInternational = args.getBoolean("is_international");
        final String originCityCode = params.get("tripList[0].origin");
        final String desinationCityCode = params.get("tripList[0].destination");
        final String departDate = params.get("tripList[0].departureDate");
        // Null for a one-way search, because only a round trip has a second trip entry.
        final String returnDate = params.get("tripList[1].departureDate");
        // The passenger counts must be numeric strings. Integer.parseInt throws
        // NumberFormatException for a missing or non-numeric value, which aborts onCreate.
        final int noOfAdults = Integer.parseInt(params.get("noOfAdults"));
        final int noOfChildren = Integer.parseInt(params.get("noOfChildren"));
        final int noOfInfants = Integer.parseInt(params.get("noOfInfants"));
        // The search counts as a round trip only when the second trip's departure date is present.
        if (params.get("tripList[1].departureDate") != null) {
            isReturnTrip = true;
        }
        travelClass = params.get("travelClass");

        String disaplyTravelClassHeader;
        // The value "special", in any letter case, is shown as Premium Economy. Only the header
        // text changes; the travelClass field keeps the raw value.
        if ("special".equalsIgnoreCase(travelClass)) {
            disaplyTravelClassHeader = "Premium Economy";
        } else {
            disaplyTravelClassHeader = travelClass;
        }
        setupSearchHeader(params.get("tripList[0].origin"), params.get("tripList[0].destination"),
                FlightCommonUtils.convertSearchFlightFormatToDate(params.get("tripList[0].departureDate")),
                FlightCommonUtils.convertSearchFlightFormatToDate(params.get("tripList[1].departureDate")),
                disaplyTravelClassHeader, isReturnTrip);

        // The flag must be set before the search is sent, because onServiceSuccess reads it to
        // choose which response container type to cast to.
        resultView.setInternational(isInternational);
        // The response comes back through onServiceSuccess or onServiceError tagged with
        // REQUEST_CODE_ONE, which onServiceSuccess checks before acting.
        FlightService.searchFlights(request, resultView.isInternational(), RequestCodes.REQUEST_CODE_ONE, this, this);
        //Saving the selected search recent criteria
        FlightSharedPreferenceUtils.storeFlightSearchRequestCriteria(originCityCode, desinationCityCode, departDate, returnDate, new int[]{noOfAdults, noOfChildren, noOfInfants}, travelClass, isInternational? FlightDomainType.Int : FlightDomainType.DOM, isReturnTrip ? FlightTripType.ROUNDTRIP :FlightTripType.ONEWAY, FlightResultFetcherActivity.this);
        FlightCommonUtils.cancelTimer(FlightResultFetcherActivity.this);
    }

    public void onSearchReady() {
    }

    /**
     * Stops everything still in flight: the service call, either fetch task and the view timer.
     * The null checks are needed because each task field is set only when its start method runs,
     * and neither start method may have run yet.
     */
    public void cancelPendingRequests() {
        FlightService.abortFlightServiceCall();
        if (null != flightDetailsTask) {
            flightDetailsTask.cancel(true);
        }
        if (internationalResultsTask != null) {
            internationalResultsTask.cancel(false);
        }
        // Reached only after onCreate has created resultView, since every caller runs later than
        // onCreate.
        resultView.stopTimer();

    }

    @Override
    public void onBackPressed() {
        // Cancels first so that no service or task callback can start navigation after back has
        // closed the screen.
        cancelPendingRequests();
        super.onBackPressed();
    }

    /**
     * Starts four DaoQueryTask instances. The first reports with TASKCODE_TWO and the other three
     * with TASKCODE_THREE. onTaskSuccess has no dedicated branch for either code; their
     * completions only reach its timer adjustment.
     */
    public void loadDatabaseTables() {
        DaoQueryTask flightAvailableTask = new DaoQueryTask(this,
                this, AsyncTaskCodes.TASKCODE_TWO.ordinal(),false);
        // Each task sits in its own try so that a failure getting one DAO does not stop the later
        // queries from starting.
        try {
            flightAvailableTask.execute(getHelper().getFlightDetailsDao());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DaoQueryTask internationalCombinationsTask = new DaoQueryTask(this,
                this, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false);
        try {
            internationalCombinationsTask.execute(getHelper().getInternationalFlightCombinationsDao());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DaoQueryTask internationalFlightsTask = new DaoQueryTask(this,
                this, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false);
        try {
            internationalFlightsTask.execute(getHelper().getInternationalFlightDataDao());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DaoQueryTask internationalLegDetailsTask = new DaoQueryTask(this,
                this, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false);
        try {
            internationalLegDetailsTask.execute(getHelper().getLegDetailsDao());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Origin and destination names come from the complete search criteria stored in shared
     * preferences, not from the city codes passed in. The dates and the class only feed the
     * sub-header.
     */
    public void setupSearchHeader(String depCityCode, String arrCityCode,
                                  Date departDate, Date returnDate, String travelClass,
                                  boolean isRoundTrip) {

        // The custom layout must be set first, because the next call reads it back from the action
        // bar to find the header views.
        setCustomView(R.layout.actionbar_flightresults_layout);
        View header = getSupportActionBar()
                .getCustomView();
        FlightSearchCriteriaComplete searchCriteria = FlightSharedPreferenceUtils.getCompleteSearchCriteria(this);

        TextView originHeaderTextView = (TextView) header.findViewById(R.id.origin_header_textview);
        originHeaderTextView.setText(TextFormatter.capitaliseFirstLetterNimble(searchCriteria.getOriginCityName()));

        TextView destHeaderTextView = (TextView) header.findViewById(R.id.dest_header_textview);
        destHeaderTextView.setText(TextFormatter.capitaliseFirstLetterNimble(searchCriteria.getDestinationCityName()));

        // A round trip gets the two-way arrow and a sub-header with both dates. A one-way trip
        // gets the single arrow and only the departure date.
        if (isRoundTrip) {
            ImageView tripTypeImageView = (ImageView) header.findViewById(R.id.triptype_header_imageview);
            tripTypeImageView.setImageResource(R.drawable.white_arrow_roundtrip);
            setSubHeaderText(FlightTextFormatter.formatRoundTripSubHeaderText(departDate, returnDate, travelClass));
        } else {
            ImageView tripTypeImageView = (ImageView) header.findViewById(R.id.triptype_header_imageview);
            tripTypeImageView.setImageResource(R.drawable.white_arrow_oneway);
            setSubHeaderText(FlightTextFormatter.formatOneWaySubHeaderText(departDate, travelClass));
        }
    }

    /**
     * Any exception, such as a missing action bar or header view, is printed and ignored, so the
     * sub-header simply stays unchanged.
     */
    private void setSubHeaderText(String subHeader) {
        try {
            View header = getSupportActionBar().getCustomView();
            TextView appSubHeader = (TextView) header.findViewById(R.id.app_subheader_textview);
            appSubHeader.setText(subHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the launching extras to contain a non-null "activity_key" string, which it compares
     * against both caller class names. If the key is absent, getString returns null and equals
     * throws.
     */
    public void finishWithError(String message) {
        // When launched from FlightSearchResultsActivity, stores a true navigation button state
        // for that screen.
        if (getIntent().getExtras().getString("activity_key").equals(FlightSearchResultsActivity.class.getName())) {
            FlightSharedPreferenceUtils.storeNavButtonState(FlightSearchResultsActivity.class.getName(), true, this);
        }

        // When launched from the speech screen, stores the connection-timeout message for it,
        // whatever message was passed in.
        if (getIntent().getExtras().getString("activity_key").equals(SpeechToTextConvertorActivity.class.getName())) {
            String errmsg = AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue());
            FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData(errmsg, this);
        }

        cancelPendingRequests();
        Intent data = new Intent();
        // Receivers must read the extra with this exact key, including the trailing equals sign.
        data.putExtra("errorMessage=", message);
        // The result code is RESULT_OK even on failure. The error is carried only by the extra set
        // above.
        this.setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Tags each flight with its sector index and sets its special fare fields. For a flight not
     * marked as a special fare, they are copied from its total and per-adult fares. For round
     * trips, it also keeps, per marketing airline code, the cheapest per-adult special fare in the
     * first sector (depart map) and in all later sectors (return map). For example, two
     * first-sector flights of one airline at 5200 then 4800 leave one entry with the second
     * flight's code and 4800. An equal price keeps the earlier flight. Requires nextIntent to be
     * set already.
     */
    public void storeSpecialFares(FlightSearchResponse searchResponse) {
        Map<String, SpecialReturnAirline> depSplAirlineMap = new HashMap<String, SpecialReturnAirline>();
        Map<String, SpecialReturnAirline> retSplAirlineMap = new HashMap<String, SpecialReturnAirline>();
        // More than one sector means a round trip. Any sector after the first goes into the return
        // map.
        final boolean isReturnTrip = searchResponse.getFlightSearchResults().getSectorResults().size() > 1;
        for (int i = 0; i < searchResponse.getFlightSearchResults().getSectorResults().size(); i++) {
            FlightSectorResult flightSectorResultObj = searchResponse.getFlightSearchResults().getSectorResults().get(i);
            SpecialReturnAirline specialReturnAirline;
            for (int j = 0; j < searchResponse.getFlightSearchResults().getSectorResults().get(i).getFlights().size(); j++) {
                FlightDetails flightObj = flightSectorResultObj.getFlights().get(j);
                // The index is set for one-way searches too, even though they build no maps.
                flightObj.setSectorNo(i);
                if (!flightObj.isSplFare()) {
                    flightObj.setSpecialFare(flightObj.getTotalFare());
                    flightObj.setSpecialFarePerAdult(flightObj.getPerAdultFare());
                } else {
                    flightObj.setSpecialFare(flightObj.getSpecialFare());
                    flightObj.setSpecialFarePerAdult(flightObj.getSpecialFarePerAdult());
                }
                if (isReturnTrip) {
                    if (i == 0) {
                        //filling up depart special fare map
                        if (!depSplAirlineMap.containsKey(flightObj.getMarketingAirlineCode())) {
                            specialReturnAirline = new SpecialReturnAirline(flightObj.getFlightCode(), null, flightObj.getMarketingAirlineCode(), flightObj.getSpecialFarePerAdult(), flightObj.getSpecialFarePairing(), flightObj.isSplFare(), flightObj.getAirlineName());
                            depSplAirlineMap.put(flightObj.getMarketingAirlineCode(), specialReturnAirline);
                        } else {
                            specialReturnAirline = depSplAirlineMap.get(flightObj.getMarketingAirlineCode());
                            if (specialReturnAirline.getTotalPrice() > flightObj.getSpecialFarePerAdult()) {
                                depSplAirlineMap.get(flightObj.getMarketingAirlineCode()).setDepartFlightCode(flightObj.getFlightCode());
                                depSplAirlineMap.get(flightObj.getMarketingAirlineCode()).setTotalPrice(flightObj.getSpecialFarePerAdult());
                            }
                        }
                    } else {
                        //filling up return special fare map
                        if (!retSplAirlineMap.containsKey(flightObj.getMarketingAirlineCode())) {
                            specialReturnAirline = new SpecialReturnAirline(null, flightObj.getFlightCode(), flightObj.getMarketingAirlineCode(), flightObj.getSpecialFarePerAdult(), flightObj.getSpecialFarePairing(), flightObj.isSplFare(), flightObj.getAirlineName());
                            retSplAirlineMap.put(flightObj.getMarketingAirlineCode(), specialReturnAirline);
                        } else {
                            specialReturnAirline = retSplAirlineMap.get(flightObj.getMarketingAirlineCode());
                            if (specialReturnAirline.getTotalPrice() > flightObj.getSpecialFarePerAdult()) {
                                retSplAirlineMap.get(flightObj.getMarketingAirlineCode()).setReturnFlightCode(flightObj.getFlightCode());
                                retSplAirlineMap.get(flightObj.getMarketingAirlineCode()).setTotalPrice(flightObj.getSpecialFarePerAdult());
                            }
                        }
                    }
                }
            }
            // Both maps are put on every pass of the outer loop, each time replacing the same
            // extras. The last pass leaves the complete maps; for one-way searches they are empty.
            nextIntent.putExtra("depart_special_map", (Serializable) depSplAirlineMap);
            nextIntent.putExtra("return_special_map", (Serializable) retSplAirlineMap);
        }
    }

    /**
     * Flattens the flights of all sectors into one array for a single FlightDetailsFetchTask. It
     * reports with TASKCODE_ONE, which onTaskSuccess turns into the details-loaded flag.
     */
    public void startFlightDetailsFetch(FlightSearchResponse flightSearchResponse) {
        List<FlightSectorResult> sectorResultList = flightSearchResponse.getFlightSearchResults().getSectorResults();
        flightDetailsTask = new FlightDetailsFetchTask(FlightResultFetcherActivity.this,
                FlightResultFetcherActivity.this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), false, this.getHelper());
        List<FlightDetails> allFlightsList = new ArrayList<>();
        for (FlightSectorResult sectorResult : sectorResultList) {
            allFlightsList.addAll(sectorResult.getFlights());
        }
        flightDetailsTask.execute(allFlightsList.toArray(new FlightDetails[allFlightsList.size()]));
    }

    public void startInternationalFetch(InternationalFlightsSearchResults searchResults) {
        // Also reports with TASKCODE_ONE, so its completion sets the same details-loaded flag as
        // the domestic details task.
        internationalResultsTask = new InternationalResultsFetchTask(FlightResultFetcherActivity.this, FlightResultFetcherActivity.this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), false, this.getHelper());
        internationalResultsTask.execute(searchResults);
    }

    /**
     * Ignores every completion once resultView is null.
     */
    @Override
    public void onTaskSuccess(List<Responsible> objects, int operation_code) {
        if (null != resultView) {
            if (operation_code == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
                resultView.setFlightDetailsLoaded(true);
            } else if (operation_code == AsyncTaskCodes.TASKCODE_FOUR.ordinal()) {
                // Every object from the airline task is cast to FlightGroup, so any other type
                // throws ClassCastException.
                ArrayList<FlightGroup> flightGroups = new ArrayList<>();
                for (Responsible responsible : objects) {
                    flightGroups.add((FlightGroup) responsible);
                }
                resultsBundle = new Bundle();
                resultsBundle.putParcelableArrayList("flight_group_key", flightGroups);
                // nextIntent was assigned in onServiceSuccess before the airline task was started,
                // so it is non-null here.
                nextIntent.putExtras(resultsBundle);
                resultView.setGroupsLoaded(true);
                // Opens the group results screen and finishes. The timer adjustment below still
                // runs for this completion.
                startActivity(nextIntent);
                finish();
            }

            // Speeds up a running timer, for domestic searches always and for international ones
            // only once the search is complete. The interval becomes one hundredth of the current
            // duration, and the duration becomes steps times 16. For example, a duration of 20000
            // gives an interval of 200, and 40 steps give a new duration of 640.
            if (resultView.isTimerRunning()) {
                if (!resultView.isInternational()) {
                    resultView.setTimerInterval(resultView.getTimerDuration() / 100);
                    resultView.setTimerDuration(resultView.getTimerSteps() * 16);
                } else {
                    if (resultView.isSearchComplete()) {
                        resultView.setTimerInterval(resultView.getTimerDuration() / 100);
                        resultView.setTimerDuration(resultView.getTimerSteps() * 16);
                    }
                }
            }
        }
    }

    @Override
    public void onTaskError(String errorMessage, int operation_code) {

    }

    /**
     * Only responses tagged REQUEST_CODE_ONE are handled. Any other request code is ignored.
     */
    @Override
    protected void onServiceSuccess(ResponseContainer responseContainer) {
        //handling success of fetch call
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            if (resultView.isInternational()) {
                // The cast holds only while the international flag matches the kind of search that
                // was sent.
                InternationalFlightsSearchResponseContainer container = (InternationalFlightsSearchResponseContainer) responseContainer;
                InternationalFlightsSearchResponse intFlightsSearchResponse = container.getInternationalFlightSearchResponse();
                // An empty or missing result set fails the screen. If the server still reported OK
                // with a "Success" message, a generic text is shown instead of that message;
                // otherwise the server's own message is shown.
                if ((intFlightsSearchResponse == null) || (intFlightsSearchResponse.getFlightSearchResults() == null) || (intFlightsSearchResponse.getFlightSearchResults().getTotalNoOfResults() == 0)) {
                    if (container.getResCode() == ResponseCodes.OK.getResponseValue() && "Success".equalsIgnoreCase(container.getResMessage())) {
                        finishWithError("Oops, there’s some issue. Please try again!");
                    } else {
                        finishWithError(container.getResMessage());
                    }
                } else {
                    FlightSearchRequest flightRequest = intFlightsSearchResponse.getFlightSearchRequest();
                    //STORE SEARCH CRITERIA
                    if (flightRequest.getTripList().size() == 1) {
                        FlightSharedPreferenceUtils.storeFlightSearchCriteria(new int[]{flightRequest.getNoOfAdults(), flightRequest.getNoOfChildren(), flightRequest.getNoOfInfants()}, flightRequest.getTripList().get(0).getDepartureDate(),
                                flightRequest.getTripType(), travelClass, flightRequest.getFlightDomain(), FlightResultFetcherActivity.this);
                    } else if (flightRequest.getTripList().size() == 2) {
                        FlightSharedPreferenceUtils.storeFlightSearchCriteria(new int[]{flightRequest.getNoOfAdults(), flightRequest.getNoOfChildren(), flightRequest.getNoOfInfants()}, flightRequest.getTripList().get(0).getDepartureDate(), flightRequest.getTripList().get(1).getDepartureDate(),
                                flightRequest.getTripType(), travelClass, flightRequest.getFlightDomain(), FlightResultFetcherActivity.this);
                    }
                    // Assigned before the airline task starts, because that task's TASKCODE_FOUR
                    // completion puts the groups into this intent and starts it.
                    nextIntent = new Intent(FlightResultFetcherActivity.this, FlightGroupResultsActivity.class);
                    try {
                        // The grouping runs right here, before the task starts. The task receives
                        // the already sorted groups with the airline DAO.
                        AirlineFetchTask internationalCarrierAirlineFetchTask = new AirlineFetchTask(FlightResultFetcherActivity.this, this,
                                AsyncTaskCodes.TASKCODE_FOUR.ordinal(), false, this.getHelper().getAirlineDao(),
                                groupInternationalFlights(intFlightsSearchResponse));
                        internationalCarrierAirlineFetchTask.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Puts the raw travel class onto the request before the container is stored,
                    // so the stored results carry that value.
                    intFlightsSearchResponse.getFlightSearchRequest().setTravelClass(travelClass);
                    //STORE SEARCH RESULTS
                    FlightSharedPreferenceUtils.storeInternationalSearchResultsData(FlightResultFetcherActivity.this, container);
                    FlightSharedPreferenceUtils.storeFlightResultCount(FlightResultFetcherActivity.this, intFlightsSearchResponse.getFlightSearchResults().getTotalNoOfResults());
                    FlightSharedPreferenceUtils.storeCurrencySymbol(FlightResultFetcherActivity.this, container.getInternationalFlightSearchResponse().getCurrencySymbol());
                    trackSearchResultsEvent();

                }
            } else {
                FlightSearchResponseContainer flightSearchResponseContainer = (FlightSearchResponseContainer) responseContainer;
                FlightSearchResponse flightSearchResponse = flightSearchResponseContainer.getFlightSearchResponse();
                // Besides the checks made for international responses, the domestic check also
                // fails when the sector list itself is null.
                if ((flightSearchResponse == null) || (flightSearchResponse.getFlightSearchResults() == null) || (flightSearchResponse.getFlightSearchResults().getSectorResults() == null) || (flightSearchResponse.getFlightSearchResults().getTotalNoOfResults() == 0)) {
                    if (flightSearchResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue() && "Success".equalsIgnoreCase(flightSearchResponseContainer.getResMessage())) {
                        finishWithError("Oops, there’s some issue. Please try again!");
                    } else {
                        finishWithError(flightSearchResponseContainer.getResMessage());
                    }
                } else {
                    FlightSearchRequest flightSearchCriteria = flightSearchResponse.getFlightSearchCriteria();
                    FlightSharedPreferenceUtils.storeFlightResultCount(FlightResultFetcherActivity.this, flightSearchResponse.getFlightSearchResults().getTotalNoOfResults());
                    //STORE SEARCH CRITERIA
                    FlightSharedPreferenceUtils.storeFlightSearchCriteria(new int[]{flightSearchCriteria.getNoOfAdults(), flightSearchCriteria.getNoOfChildren(), flightSearchCriteria.getNoOfInfants()}, flightSearchCriteria.getTripList().get(0).getDepartureDate(),
                            flightSearchCriteria.getTripType(), travelClass, flightSearchCriteria.getFlightDomain(), FlightResultFetcherActivity.this);

                    //Abort with an error if any sector has no flights
                    for (int i = 0; i < flightSearchResponse.getFlightSearchResults().getSectorResults().size(); i++) {
                        // A single sector without flights fails the whole search, using the same
                        // message choice as above. The return stops the navigation below from also
                        // running after finishWithError.
                        if (flightSearchResponse.getFlightSearchResults().getSectorResults().get(i).getFlights().size() == 0) {
                            if (flightSearchResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue() && "Success".equalsIgnoreCase(flightSearchResponseContainer.getResMessage())) {
                                finishWithError("Oops, there’s some issue. Please try again!");
                            } else {
                                finishWithError(flightSearchResponseContainer.getResMessage());
                            }
                            return;
                        }
                    }
                    // Must be assigned before storeSpecialFares, which writes the special fare
                    // maps into this intent.
                    nextIntent = new Intent(this, FlightSearchResultsActivity.class);
                    storeSpecialFares(flightSearchResponse);
                    //STORE SEARCH RESULTS
                    FlightSharedPreferenceUtils.storeSearchResultsData(FlightResultFetcherActivity.this, flightSearchResponseContainer);
                    trackSearchResultsEvent();
                    // Domestic results open the list screen at once. International results wait
                    // for the airline task instead.
                    startActivity(nextIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Reads every tracking value from the search criteria stored in shared preferences. Any
     * exception, such as missing stored criteria, is printed and no event is sent.
     */
    private void trackSearchResultsEvent() {
        try {
            // The map is cleared first so that no key from an earlier event stays behind. For
            // example, a one-way search sets no param7, so an earlier return date would otherwise
            // be sent again.
            trackingEventMap.clear();
            trackingEventMap.put("prodcut_name", "flights");
            trackingEventMap.put("activity_name", "FlightSearchResultsActivity");
            trackingEventMap.put("method_name", "Flight received results");
            trackingEventMap.put("param1", FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getOriginCityName());
            trackingEventMap.put("param2", FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getDestinationCityName());
            trackingEventMap.put("param3", FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).isRoundTrip() ? "Round Trip" : "One Way");
            trackingEventMap.put("param4", FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getFlightRecentSearch().getTravelClass());
            trackingEventMap.put("param5", FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getFlightRecentSearch().getNoAdults());
            trackingEventMap.put("param6", AppCommonUtils.ISOToDateString(FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getDepartureDate().getTime()));
            if (FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getReturnDate() != null) {
                trackingEventMap.put("param7", AppCommonUtils.ISOToDateString(FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getReturnDate().getTime()));
            }
            trackingEventMap.put("param8", FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getFlightRecentSearch().getNoChildren());
            trackingEventMap.put("param9", FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getFlightRecentSearch().getNoInfants());
            // Total passenger count. For example, 2 adults, 1 child and 1 infant give 4.
            trackingEventMap.put("param10", (FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getFlightRecentSearch().getNoInfants() + FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getFlightRecentSearch().getNoChildren() + FlightSharedPreferenceUtils.getCompleteSearchCriteria(this).getFlightRecentSearch().getNoAdults()));
            CommonSdkConnector.trackEvent(trackingEventMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Groups combinations by group key. The first combination with a key creates a group with a
     * count of 1. Each later one adds 1 to the count and lowers the group's starting price when it
     * is cheaper. It also lowers the struck price when its strike-off fare is non-zero and not
     * above the current value. For example, keys A, A, B at 30000, 28000 and 25000 give A with 2
     * flights from 28000 and B with 1 flight from 25000.
     */
    public List<FlightGroup> groupInternationalFlights(InternationalFlightsSearchResponse searchResponse) {
        Map<String, FlightGroup> flightGroupMap = new HashMap<>();
        List<InternationalFlightCombinations> internationalFlightsList = searchResponse.getFlightSearchResults().getFlightCombinationList();
        for (int i = 0; i < internationalFlightsList.size(); i++) {
            if (!flightGroupMap.containsKey(internationalFlightsList.get(i).getGroupKey())) {
                flightGroupMap.put(internationalFlightsList.get(i).getGroupKey(), new FlightGroup(internationalFlightsList.get(i).getGroupKey(), "",
                        internationalFlightsList.get(i).getGroupName(), internationalFlightsList.get(i).getTotalFarePerAdult(), 1, internationalFlightsList.get(i).getPerAdultFareStrikeOff()));
            } else {
                FlightGroup existingFlightGroup = flightGroupMap.get(internationalFlightsList.get(i).getGroupKey());
                existingFlightGroup.incrementNoFlights(1);
                if (existingFlightGroup.getStartingPrice() > internationalFlightsList.get(i).getTotalFarePerAdult()) {
                    existingFlightGroup.setStartingPrice(internationalFlightsList.get(i).getTotalFarePerAdult());
                }
                if (internationalFlightsList.get(i).getPerAdultFareStrikeOff() != 0 && existingFlightGroup.getStrikedStartingPrice() >= internationalFlightsList.get(i).getPerAdultFareStrikeOff()) {
                    existingFlightGroup.setStrikedStartingPrice(internationalFlightsList.get(i).getPerAdultFareStrikeOff());
                }
            }
        }
        List<FlightGroup> tempGroups = new ArrayList<>();
        // Moves the groups out of the map into a list, removing each entry as it goes.
        for (Iterator<Map.Entry<String, FlightGroup>> it = flightGroupMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, FlightGroup> entry = it.next();
            tempGroups.add(entry.getValue());
            it.remove();
        }
        // HashMap iteration order is arbitrary, so this sort alone sets the cheapest-first order
        // that is returned.
        Collections.sort(tempGroups, startingPriceComparator);
        return tempGroups;
    }

    @Override
    protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

        // With no network, only this message is used. The timeout check below cannot also match,
        // because the code already equals the no-network value.
        if (responseContainer != null && responseContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            //Internet not found
            finishWithError(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
        }
        // Only no network, a null container and a timeout end the screen. Any other error code
        // leaves it open with its timer running.
        if (responseContainer == null) {
            //NULL Response
            finishWithError(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NULL_RESPONSE.getResponseValue()));
        } else {
            if (responseContainer.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                //Server timedout
                finishWithError(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()));
            }
        }
    }

    @Override
    protected void onResumeHook() {

    }

    @Override
    public void onNavigateToResults() {
        startActivity(nextIntent);
        finish();
    }

    @Override
    public void onSearchTimeout() {
        finishWithError(getString(R.string.search_timeout_errormessage));
    }

    @Override
    protected void onSessionEnded() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resultView may still be null if onCreate stopped before creating it, so the timer is
        // stopped only when the view exists.
        if (resultView != null) {
            resultView.stopTimer();
        }
    }
}
