/*
 * Runs an international flight search and shows its results. restartSearch clears the stored rows
 * and sends the search. A successful answer goes to the filter screen and to
 * InternationalFlightsInsertTask, and once that task reports back, showCombinations queries the
 * stored combinations with the current sort and filter and hands them, grouped, to the results
 * fragment. Sorting and filtering rerun only that database query, while date changes, resets and
 * time-outs rerun the whole search. A pick is priced from the combination given earlier through
 * setSelectedCombination, on FlightReviewActivity. A fare-rules answer is reduced to a
 * cancellation text and a baggage text for the row at fareRuleIndex.
 */
package com.zalritro.flights.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.FareRulesBaggage;
import com.zalritro.appcommons.domains.FareRulesDetails;
import com.zalritro.appcommons.domains.FareRulesParentDetails;
import com.zalritro.appcommons.domains.FareRulesResponseContainer;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.asynctasks.InternationalFlightsInsertTask;
import com.zalritro.flights.utils.FlightFareType;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResponseContainer;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResults;
import com.zalritro.flights.fragments.FareCalendarFragment;
import com.zalritro.flights.fragments.FlightSortBottomSheet;
import com.zalritro.flights.fragments.InternationalFlightFilterFragment;
import com.zalritro.flights.fragments.InternationalFlightOneWayResultsFragment;
import com.zalritro.flights.fragments.InternationalOfferingsBottomSheet;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnErrorViewResetFilters;
import com.zalritro.flights.interfaces.OnInternationalFlightSelectedListner;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.analytics.flight.OmnitureFlightTracker;
import app.logging.DebugLog;
import appconfig.ClientInfo;
import calendar.FareCalendarDay;

/**
 * Results of an international search (one way or round trip): it searches the flights of the query
 * it is started with, stores the flights and their combinations, and lists the combinations grouped
 * as the server groups them, cheapest first. Picking a combination prices it on the review screen;
 * a group of several combinations opens the list screen (InternationalFlightsListActivity) or, for a
 * round trip, the detail screen (InternationalFlightsDetailRoundTrip).
 */
public class InternationalFlightResultFetcherActivity extends FlightBaseActivity implements
        OnQueryCompleteListener,
        OnInternationalFlightSelectedListner,
        OnErrorViewResetFilters,
        OnAirfareCalendarLoadListener,
        InternationalFlightOneWayResultsFragment.FareRulesListener,
        FlightSortBottomSheet.SortSelectionListener,
        FareCalendarFragment.OnDateSelectedListener,
        InternationalFlightFilterFragment.OnFilterApplyListener,
        InternationalFlightFilterFragment.OnFilterResetListener,
        InternationalFlightFilterFragment.OnFilterLoadCompleteListener,
        InternationalFlightFilterFragment.OnFlightStopsSelectListener,
        InternationalFlightFilterFragment.OnSyncSpecialFareListener {

    /** The search (FlightSearchQueryObject) this screen is started with. */
    public static final String SEARCH_QUERY_OBJECT_KEY = "InternationalFlightResultFetcherActivity";
    /** The same extra, as the detail and voice screens name it. */
    public static final String EXTRA_SEARCH_QUERY = SEARCH_QUERY_OBJECT_KEY;
    /**
     * All four extra names share one value, so an intent built with any of them is read by
     * readSearchQuery.
     */
    public static final String EXTRA_FLIGHT_SEARCH_QUERY = SEARCH_QUERY_OBJECT_KEY;
    /** The same extra, as links name it. */
    public static final String INTENT_EXTRA_REQUEST = SEARCH_QUERY_OBJECT_KEY;

    /** The fare graph of the results, while it is shown. */
    public static FareCalendarFragment fareCalendarFragment;

    private static final String TAG = "IntlResultFetcher";

    /**
     * The current search. restartSearch reads its cities, dates, passengers and class from it. The
     * date pickers change it in place and store it again before searching.
     */
    public FlightSearchQueryObject searchQuery;
    /**
     * Visible only while the filter screen reports an applied filter; refreshFilterState keeps it
     * in step.
     */
    public ImageView appliedFilterIcon;

    private InternationalFlightOneWayResultsFragment resultsFragment;
    /**
     * Replaced by a new instance on every restartSearch, so its filter choices do not outlive a
     * search.
     */
    private InternationalFlightFilterFragment filterFragment;
    /**
     * The request the server echoes in its last successful answer. It is passed with every list to
     * the fragment and is null until the first answer arrives.
     */
    private FlightSearchRequest searchRequest;
    /**
     * Set by the results side before a pick. Both onFlightSelected overloads and trackAction read
     * it.
     */
    private InternationalFlightCombinationsDataObject selectedCombination;
    /**
     * Price, ascending, until onSortSelected changes it. INTERNATIONAL_PRICE orders by
     * TotalFarePerAdult, and every other sort ends with TotalFare.
     */
    private FlightSortType sortType = FlightSortType.INTERNATIONAL_PRICE;
    private boolean sortAscending = true;
    /**
     * A return date of 0 means one way. It is worked out again each time a new query is taken.
     */
    private boolean isRoundTrip;
    /**
     * Taken from the last successful search answer and used as the first argument of the price
     * request in openReview.
     */
    private String interactionId;
    /**
     * Stays -1 until a row asks for fare rules. showFareRules ignores answers while it is
     * negative.
     */
    private int fareRuleIndex = -1;
    /**
     * The total the server reports. A restart sets it back to 0, and showCombinations then shows
     * the number of groups instead.
     */
    private int resultCount;

    @Override
    protected void initLayout() {
    }

    @Override
    protected void onActivityResume() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Takes the query from the intent or from storage, attaches the results fragment and
        // starts the first search. With no query at all the screen closes at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_international_flight_results);
        appliedFilterIcon = findViewById(R.id.iv_applied_filter);
        searchQuery = readSearchQuery(getIntent());
        if (searchQuery == null) {
            finish();
            return;
        }
        // Marked international and stored, so readSearchQuery can still find it through storage
        // when a later intent carries no query.
        searchQuery.setInternational(true);
        SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
        isRoundTrip = searchQuery.getReturnDate() != 0;
        AppCommonUtils.setToolbarHeaderText(this, searchQuery.getOriginCityCode() + " - " + searchQuery.getDestinationCityCode());

        resultsFragment = new InternationalFlightOneWayResultsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_ROUND_TRIP", isRoundTrip);
        arguments.putLong("SESSION_START_TIME", System.currentTimeMillis());
        resultsFragment.setArguments(arguments);
        // commitNow runs the transaction before returning instead of queuing it, so the fragment
        // is added before its setters below are called.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.international_results_container, resultsFragment)
                .commitNow();
        resultsFragment.setPassengerCounts(searchQuery.getNoAdults(), searchQuery.getNoChildren(), searchQuery.getNoInfants());
        // The departure day is formatted in the device's default time zone. The same millis can
        // therefore give a different day in another zone.
        resultsFragment.setSearchParams(searchQuery.getOriginCityCode(), searchQuery.getDestinationCityCode(),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(searchQuery.getDepartDate())));

        restartSearch();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new query replaces the current one unless the intent is marked SESSION_TIMED_OUT.
        // Either way the search runs again, with the kept query when nothing new was taken.
        super.onNewIntent(intent);
        FlightSearchQueryObject query = readSearchQuery(intent);
        if (query != null && !intent.getBooleanExtra("SESSION_TIMED_OUT", false)) {
            searchQuery = query;
            searchQuery.setInternational(true);
            SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
            isRoundTrip = searchQuery.getReturnDate() != 0;
            AppCommonUtils.setToolbarHeaderText(this, searchQuery.getOriginCityCode() + " - " + searchQuery.getDestinationCityCode());
            resultsFragment.setPassengerCounts(searchQuery.getNoAdults(), searchQuery.getNoChildren(), searchQuery.getNoInfants());
            resultsFragment.setSearchParams(searchQuery.getOriginCityCode(), searchQuery.getDestinationCityCode(),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(searchQuery.getDepartDate())));
        }
        restartSearch();
    }

    /**
     * The query from the intent, else the last stored search.
     */
    private FlightSearchQueryObject readSearchQuery(Intent intent) {
        // A null intent or a missing extra falls back to the stored search. That search can also
        // be null, and onCreate then closes the screen.
        FlightSearchQueryObject query = intent == null ? null : intent.getParcelableExtra(SEARCH_QUERY_OBJECT_KEY);
        if (query == null) {
            query = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        }
        return query;
    }

    public FlightSearchQueryObject getSearchQuery() {
        return searchQuery;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public FlightSortType getSortType() {
        return sortType;
    }

    public boolean isSortAscending() {
        return sortAscending;
    }

    public void setFareRuleIndex(int fareRuleIndex) {
        this.fareRuleIndex = fareRuleIndex;
    }

    public void setSelectedCombination(InternationalFlightCombinationsDataObject selectedCombination) {
        this.selectedCombination = selectedCombination;
    }

    /**
     * Searches the flights of the current query again (after a new date, a session time-out or a
     * reset). The earlier results are dropped first.
     */
    public void restartSearch() {
        // Set back to 0 first, so a list shown before the new answer counts its groups rather than
        // the old total.
        resultCount = 0;
        // Clearing both tables keeps combinations of an earlier search out of the next list.
        clearStoredResults();
        // a new filter screen for each search, as the domestic results make one: refreshFilters adds its views to those there
        filterFragment = new InternationalFlightFilterFragment();
        // If the drawer cannot take the fragment, the error is only logged and the search still
        // goes out.
        try {
            setupRightDrawer(filterFragment);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // Adults, children and infants, in the order the request builder takes them.
        int[] pax = {searchQuery.getNoAdults(), searchQuery.getNoChildren(), searchQuery.getNoInfants()};
        long returnDate = searchQuery.getReturnDate();
        // A one-way search still passes new Date(0) as the return date. The builder learns whether
        // the trip is round only from returnDate != 0. City codes are upper-cased in the US
        // locale, so the result does not depend on the device language.
        Request request = FlightServiceRequestBuilder.buildPrestoFlightSearchRequest(
                searchQuery.getOriginCityCode().toUpperCase(Locale.US),
                searchQuery.getDestinationCityCode().toUpperCase(Locale.US),
                new Date(searchQuery.getDepartDate()), new Date(returnDate), pax, returnDate != 0,
                searchQuery.getTravelClass(), true, 90000, BaseDrawerActivity.location, false, this,
                searchQuery.getSpecialFareType());
        // The answer comes back on REQUEST_CODES_ELEVEN through onServiceSuccess or
        // onServiceError.
        FlightService.searchFlights(request, true, RequestCodes.REQUEST_CODES_ELEVEN, this, this, ClientInfo.getClientKey());
    }

    private void clearStoredResults() {
        try {
            // Combinations are deleted before flights. This way no stored combination ever points
            // at a flight row that is already gone. A failure is only logged.
            getHelper().getInternationalFlightCombinationsDao().deleteBuilder().delete();
            getHelper().getInternationalFlightDataDao().deleteBuilder().delete();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // The fare-rules answer is handled here alone and is not passed on to the base activity.
        if (RequestCodes.REQUEST_CODE_FIVE.equals(requestCode)) {
            showFareRules(((FareRulesResponseContainer) responseContainer).getFareRulesParentDetails());
            return;
        }
        // Any code other than fare rules and search goes to the base activity unchanged.
        if (!RequestCodes.REQUEST_CODES_ELEVEN.equals(requestCode)) {
            super.onServiceSuccess(responseContainer, requestCode);
            return;
        }
        InternationalFlightsSearchResponseContainer container = (InternationalFlightsSearchResponseContainer) responseContainer;
        InternationalFlightsSearchResults results = container.getInternationalFlightSearchResponse() == null ? null
                : container.getInternationalFlightSearchResponse().getFlightSearchResults();
        // A non-OK code, a missing results block or an empty combination list all close the
        // screen. The server's message is used, or the stock not-found text when that message is
        // blank.
        if (container.getResCode() != ResponseCodes.OK.getResponseValue() || results == null
                || results.getFlightCombinationList() == null || results.getFlightCombinationList().isEmpty()) {
            String message = container.getResMessage();
            showNoFlights(CommonUtils.isNullOrEmpty(message) ? getString(R.string.flights_not_found_error_message) : message);
            return;
        }
        // Kept here for the price request and also stored under the flight search's interaction
        // id.
        interactionId = container.getInteractionId();
        SharedPreferenceUtils.storeFlightSearchInteractionId(this, interactionId);
        searchRequest = container.getInternationalFlightSearchResponse().getFlightSearchRequest();
        // Read before the insert task runs, so the total is known by the time showCombinations
        // needs it.
        resultCount = results.getTotalNoOfResults();
        FlightSharedPreferenceUtils.storeInternationalSearchResultsData(this, container);
        // the filter screen offers the options the results name (airlines...)
        filterFragment.setIsInternational(true);
        filterFragment.setDepartSectorDetails(results.getFilterDetails());
        filterFragment.refreshFilters(this);
        // The list is built only from what this task stores. It reports back with TASKCODE_ONE
        // through onTaskSuccess or onTaskError.
        new InternationalFlightsInsertTask(this, this, results.getSupplierSearchId(),
                AsyncTaskCodes.TASKCODE_ONE.ordinal(), false, getHelper()).execute(results);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // A failed search closes the screen with a network message for its code. A null container
        // counts as NULL_RESPONSE.
        if (RequestCodes.REQUEST_CODES_ELEVEN.equals(requestCode)) {
            showNoFlights(AppCommonUtils.getNetworkErrorMessage(this,
                    responseContainer == null ? ResponseCodes.NULL_RESPONSE.getResponseValue() : responseContainer.getResCode()));
            return;
        }
        super.onServiceError(responseContainer, requestCode);
    }

    /**
     * Back to the search form, which shows the message.
     */
    private void showNoFlights(String message) {
        // Stored before finish, so the message is still there once this screen is gone.
        FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData(message, this);
        finish();
    }

    @Override
    public void onTaskSuccess(List<Responsible> results, int taskCode) {
        // The task's result list is not read. showCombinations queries the database instead, so
        // sort and filter apply from the first display.
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            showCombinations();
        }
    }

    @Override
    public void onTaskError(String message, int taskCode) {
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            // A failed insert is reported the same way as a search that found nothing.
            showNoFlights(getString(R.string.flights_not_found_error_message));
        }
    }

    /**
     * The stored combinations in the chosen order, grouped by the server's group key (a group holds
     * the combinations of one fare).
     */
    private void showCombinations() {
        try {
            QueryBuilder<InternationalFlightCombinationsDataObject, Integer> queryBuilder =
                    getHelper().getInternationalFlightCombinationsDao().queryBuilder();
            // returnLeg picks the return flight's row for the two return sorts and the onward row
            // for the others.
            boolean returnLeg = sortType == FlightSortType.RETURN_DEPARTURE_TIME || sortType == FlightSortType.RETURN_ARRIVAL_TIME;
            // Price sorts get no raw order. For the time and duration sorts, "Return" is removed
            // from the sort value to name the column. For example, a value of
            // ReturnArrivalDateTime reads ArrivalDateTime from the row at ReturnFlightData_id,
            // with DESC added when the sort is descending.
            if (returnLeg || sortType == FlightSortType.DEPARTURE_TIME || sortType == FlightSortType.ARRIVAL_TIME || sortType == FlightSortType.DURATION) {
                // the onward (or, for the return sorts, the return) flight's column the sort names (DepartureDateTime, ArrivalDateTime, Duration); the fare breaks ties
                queryBuilder.orderByRaw("(SELECT " + sortType.getflightSortValue().replace("Return", "") + " FROM InternationalFlightDetails WHERE SlNo = "
                        + (returnLeg ? "ReturnFlightData_id" : "OnwardFlightData_id") + ")" + (sortAscending ? "" : " DESC"));
            }
            // Always added after any raw order. It is the only order for price sorts and the
            // tie-breaker for the others.
            queryBuilder.orderBy(sortType == FlightSortType.INTERNATIONAL_PRICE ? "TotalFarePerAdult" : "TotalFare", sortAscending);
            // Stays null unless the filter screen reports an applied filter.
            String filterQuery = filterFragment == null || !filterFragment.hasAppliedFilter() ? null : filterFragment.buildFilterQuery();
            // Adding 7 skips the seven characters of " WHERE ". For example, "SELECT * FROM t
            // WHERE a = 1" leaves "a = 1" as the raw condition.
            if (filterQuery != null) {
                // the filter screen's query: its conditions (after the first WHERE) on the combinations
                queryBuilder.where().raw(filterQuery.substring(filterQuery.indexOf(" WHERE ") + 7));
            }
            // A LinkedHashMap keeps groups in the order their first member comes out of the sorted
            // query. Each group therefore sits at the place of its best-ranked combination.
            Map<String, List<InternationalFlightCombinationsDataObject>> groups = new LinkedHashMap<>();
            for (InternationalFlightCombinationsDataObject combination : queryBuilder.query()) {
                // a queried combination holds only the ids of its flights; the rows read them
                getHelper().getInternationalFlightDataDao().refresh(combination.getOnwardFlightData());
                // Only round-trip combinations have a return flight to load.
                if (combination.getReturnFlightData() != null) {
                    getHelper().getInternationalFlightDataDao().refresh(combination.getReturnFlightData());
                }
                // A combination without a group key gets a group of its own, keyed by the current
                // group count. For example, with two groups already present it is keyed "2".
                String key = combination.getGroupKey() == null ? String.valueOf(groups.size()) : combination.getGroupKey();
                List<InternationalFlightCombinationsDataObject> group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(key, group);
                }
                group.add(combination);
            }
            List<List<InternationalFlightCombinationsDataObject>> list = new ArrayList<>(groups.values());
            // The total shown is the server's count when that count is positive, else the number
            // of groups listed.
            resultsFragment.updateFlightList(list, searchRequest, isRoundTrip, resultCount > 0 ? resultCount : list.size());
        } catch (Exception e) {
            // Any query or loading failure closes the screen as if nothing had been found.
            DebugLog.error(e.getMessage());
            showNoFlights(getString(R.string.flights_not_found_error_message));
        }
    }

    @Override
    public void onFlightSelected(InternationalFlightsData flight, float finalFare, boolean isConsumerRFare) {
        // Prices selectedCombination as a one-way pick at finalFare.
        openReview(selectedCombination, finalFare, false);
    }

    @Override
    public void onFlightSelected(InternationalFlightsData departureflight, InternationalFlightsData arrivalflight,
                                 float finalFare, boolean isConsumerRFare) {
        // Prices selectedCombination as a round trip, with one fare type for each leg.
        openReview(selectedCombination, finalFare, true);
    }

    /**
     * The review screen prices the picked combination (one normal fare per leg).
     */
    private void openReview(InternationalFlightCombinationsDataObject combination, float totalFare, boolean roundTrip) {
        // A pick made before any combination was set does nothing.
        if (combination == null) {
            return;
        }
        FlightFareType[] fareTypes = roundTrip
                ? new FlightFareType[]{FlightFareType.NORMAL_FARE, FlightFareType.NORMAL_FARE}
                : new FlightFareType[]{FlightFareType.NORMAL_FARE};
        UserDetails user = SharedPreferenceForLogin.getCurrentUser(this);
        // An empty email is used when nobody is signed in; the price request is still built.
        String emailId = user != null && user.getEmailId() != null ? user.getEmailId() : "";
        // The whole combination goes as one flight-id CSV and one supplier id, along with the
        // search's interactionId and the fare from the pick.
        Request priceRequest = FlightServiceRequestBuilder.buildFlightPriceRequest(interactionId, fareTypes,
                new String[]{combination.getFlightIdCSV()}, totalFare,
                new String[]{combination.getFltSupplierId()}, emailId, "", "");
        // FlightReviewActivity prices this request itself when it gets the extra on a fresh start,
        // and its proceed button stays disabled until that answer arrives.
        Intent intent = new Intent(this, FlightReviewActivity.class);
        intent.putExtra("FLIGHT_REVIEW_REQUEST", priceRequest);
        intent.putExtra("IS_CAME_FROM_ACTIVITY", "InternationalFlightResultFetcherActivity");
        startActivity(intent);
    }

    public void trackAction(String actionType) {
        if (selectedCombination == null) {
            return;
        }
        try {
            // Sends the onward fare type, plus the return fare type for round trips, with the row
            // at fareRuleIndex. Any tracking failure is only logged.
            OmnitureFlightTracker.trackIntSrpAction(actionType, isRoundTrip, null, null, fareRuleIndex,
                    selectedCombination,
                    selectedCombination.getOnwardFlightData().getfareType(),
                    selectedCombination.getReturnFlightData() == null ? null : selectedCombination.getReturnFlightData().getfareType(),
                    this);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * The session of the results has run out: search again.
     */
    public void showSessionTimeoutDialog() {
        // The message is shown and the search restarts at once, without waiting for the user.
        CommonUtils.displayErrorMessage(this, getString(R.string.session_expired_message), false);
        restartSearch();
    }

    public void showDatePicker() {
        Intent intent = new Intent(this, FlightBookingActivity.class);
        // With CLEAR_TOP, a FlightBookingActivity already in the task is brought back and the
        // screens above it, this one included, are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void openFilterDrawer() {
        try {
            // A failure to open the drawer is only logged.
            openRightDrawer();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void refreshFilterState() {
        if (appliedFilterIcon != null) {
            // The icon follows the filter screen's state. The list is then queried again with the
            // current sort and filter, without a new server search.
            appliedFilterIcon.setVisibility(filterFragment != null && filterFragment.hasAppliedFilter() ? View.VISIBLE : View.GONE);
        }
        showCombinations();
    }

    public void toggleCalendarFilter(boolean visible) {
        View filterButton = findViewById(R.id.iv_filter_icon);
        if (filterButton != null) {
            // The filter button is hidden while the calendar is visible and shown otherwise.
            filterButton.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public void refreshOptionsMenu(boolean enabled) {
        invalidateOptionsMenu();
    }

    public void updateBottomBar(boolean visible) {
        if (resultsFragment != null) {
            resultsFragment.setBottomBarVisible(this, visible);
        }
    }

    @Override
    public void onResetFilterClick() {
        if (filterFragment != null) {
            // Clears the filter screen's choices and then requeries the stored combinations
            // without a filter.
            filterFragment.resetFilters();
        }
        refreshFilterState();
    }

    @Override
    public void fetchAirfareValues(int start, int end, boolean loadPrevious) {
    }

    /** International results show no round-trip fare graph, so there are no values to fetch. */
    @Override
    public void fetchRoundTripAirfareValues(int previousStartIndex, int previousEndIndex, boolean loadPrevious) {
    }

    @Override
    public void toggleBottomBarDetails(boolean visibility) {
        // Shows or hides the fragment's bottom bar, if the fragment exists yet.
        updateBottomBar(visibility);
    }

    /**
     * A day picked on the fare graph ("yyyy-MM-dd"): search that day.
     */
    @Override
    public void searchForDate(String date) {
        // Parsed in the device's time zone. A text that does not parse is only logged, and no
        // search runs.
        try {
            searchQuery.setDepartDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime());
            SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
            restartSearch();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Days picked for both ways on the fare graph ("yyyy-MM-dd"): search those days.
     */
    @Override
    public void searchForRoundTripDate(String departureDate, String returnDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // If the return date does not parse, the depart date has already changed in
            // searchQuery but is neither stored nor searched.
            searchQuery.setDepartDate(format.parse(departureDate).getTime());
            searchQuery.setReturnDate(format.parse(returnDate).getTime());
            SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
            restartSearch();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onDateChosen(FareCalendarDay item) {
        // A null item or date is ignored. Only the departure changes, and any return date stays as
        // it was.
        if (item != null && item.getDate() != null) {
            searchQuery.setDepartDate(item.getDate().getTime());
            SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
            restartSearch();
        }
    }

    /**
     * The baggage and fare rules (getFareRules2.htm) of the row at fareRuleIndex: its first leg's
     * adult cancellation fee ("CNFBD") and first flight's baggage ("cabin 7 Kg, check-in 30 Kg")
     * go on the row and the offerings sheet.
     */
    private void showFareRules(FareRulesParentDetails details) {
        // Ignored until some row has asked for fare rules.
        if (details == null || fareRuleIndex < 0) {
            return;
        }
        String cancellation = null;
        if (details.getFareRulesResponseArrayList() != null && !details.getFareRulesResponseArrayList().isEmpty()
                && details.getFareRulesResponseArrayList().get(0).getFareRulesDetailsArrayList() != null) {
            // Only the first leg's rules are read. When several CNFBD nodes are present, the last
            // one wins.
            for (FareRulesDetails rule : details.getFareRulesResponseArrayList().get(0).getFareRulesDetailsArrayList()) {
                if ("CNFBD".equalsIgnoreCase(rule.getNode())) {
                    cancellation = rule.getDescription();
                }
            }
        }
        StringBuilder baggage = new StringBuilder();
        if (details.getFareRulesBaggageInfoArrayList() != null && !details.getFareRulesBaggageInfoArrayList().isEmpty()
                && details.getFareRulesBaggageInfoArrayList().get(0).getFareRulesBaggageArrayList() != null) {
            for (FareRulesBaggage allowance : details.getFareRulesBaggageInfoArrayList().get(0).getFareRulesBaggageArrayList()) {
                // Allowances are joined by ", " with the type before the adult value. For example,
                // types A and B with values 1 and 2 give "A 1, B 2".
                baggage.append(baggage.length() == 0 ? "" : ", ").append(allowance.getType()).append(" ").append(allowance.getADT());
            }
        }
        // An empty baggage text is passed on as null.
        resultsFragment.applyFareRules(cancellation, baggage.length() == 0 ? null : baggage.toString(), fareRuleIndex, details);
    }

    @Override
    public void onFareRulesLoaded(String cancelationCharges, String baggageInfo, int position,
                                  FareRulesParentDetails fareRulesParentDetails) {
        // Remembered so that showFareRules and trackAction work on this row.
        fareRuleIndex = position;
        // the offerings sheet that asked for them, while it is open
        androidx.fragment.app.Fragment sheet = getSupportFragmentManager().findFragmentByTag(InternationalOfferingsBottomSheet.OFFERING_INFO_TAG);
        if (sheet instanceof InternationalOfferingsBottomSheet) {
            ((InternationalOfferingsBottomSheet) sheet).onFareRulesLoaded(cancelationCharges, baggageInfo, position, fareRulesParentDetails);
        }
    }

    @Override
    public void onSortSelected(FlightSortType sortType, boolean isAscending, String pos) {
        // Only the stored list is reordered; the server is not asked again.
        this.sortType = sortType;
        this.sortAscending = isAscending;
        showCombinations();
    }

    @Override
    public void onFilterApply() {
        refreshFilterState();
    }

    @Override
    public void onFilterReset() {
        refreshFilterState();
    }

    @Override
    public void onFilterLoadComplete() {
    }

    @Override
    public void onFlightStopsSelect() {
        refreshFilterState();
    }

    @Override
    public void onSyncSpecialFare(boolean isToSync, String filterTag) {
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared so it no longer holds the fare graph once this screen is
        // destroyed.
        fareCalendarFragment = null;
        super.onDestroy();
    }
}
