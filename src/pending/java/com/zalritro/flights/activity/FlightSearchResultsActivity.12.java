package com.zalritro.flights.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import appconfig.ClientInfo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.asynctasks.FlightFareGroupingTask;
import com.zalritro.flights.asynctasks.SaveRecentSelectionTask;
import com.zalritro.flights.domains.BrandedFare;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSearchResponseContainer;
import com.zalritro.flights.domains.FlightSearchResults;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.BrandedFareDialogFragment;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.fragments.VoiceSearchFabFragment;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.PersuasionModel;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightFareType;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;
import app.logging.DebugLog;

import de.tavendo.autobahn.WebSocketConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Results screen for one-way and round-trip searches. currentFragment holds a
 * FlightOneWayResultsFragment or a FlightRoundTripResultsFragment depending on isRoundTrip, and
 * several methods cast it on that basis.
 */
public class FlightSearchResultsActivity extends FlightBaseActivity
        implements OnQueryCompleteListener, FlightOneWayResultsFragment.OnSortClickListener, FlightBookingFragment.DateClickListener,
        FareCalendarPickerFragment.HolidayPlannerListener, CalendarPickerFragment.HolidayClickListenerForTab,
        CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.OkClickListener,
        FlightRoundTripResultsFragment.SortClickListener,
        OnAirfareCalendarLoadListener, FlightRoundTripResultsFragment.SpecialReturnClickListener,
        OnDomesticFlightSelectedListener, CalendarPickerFragment.HolidayFetcher,
        FlightFilterFragment.OnFilterApplyListener, FlightFilterFragment.OnFilterResetListener,
        FlightFilterFragment.OnFilterLoadCompleteListener, FlightRoundTripResultsFragment.ResetFilterListener,
        OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener,
        FlightOneWayResultsFragment.OnOutsideFiltersClickListener,
        FlightOneWayResultsFragment.OnResetFilterClickListener, FlightRoundTripResultsFragment.RoundTripSortClickListener, SortOptionsDialogFragment.RoundTripSortListener, FareCalendarPickerFragment.CalendarDismissListener, SessionTimerDialog.OnSessionTimerListener, FlightFilterFragment.FilterPanelListenerM, FlightFilterFragment.OnFlightStopsSelectListener, SpecialFareSheet.OnFareUpdateListener, AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {

    public static final String ACTION_TYPE_SEARCH_RESULT = "action_type_searchresult";
    private  static final String LOADER_TIME_OUT = "loader_time_out";

    private FareCalendarResponse fareCalendar;
    private FlightFilterFragment filterController;
    private ProgressDialog progressDialog;
    private LinearLayout filterLayout;

    private FareCalendarPickerFragment resultsFragment;

    public FlightSearchQueryObject searchQuery;
    private boolean isLoading = false, isRoundTrip = false;
    public FlightDetails selectedFlight;
    private boolean hasSelectedFlight = false;
    public Request priceRequest;
    private boolean isFilterApplied;
    private String cookie;
    private FlightRecentSelection recentSelection;
    public String searchId;
    private String cacheKey;
    private String travelClass;
    private String departFareType;

    private FlightSearchRequest searchRequest;
    public List<BrandedFare> outboundBrandedFares;
    private int totalFlightCount = 0 ;
    private boolean isDirectOnly = false;
    private int chunksReceived = 0;
    private int filteredCount = 0;
    private boolean hasFilters = false;

    private boolean isDurationSorted = false;
    private boolean filtersChanged = false;

    private ImageView appliedFilterIcon;
    private boolean directOnly = false;
    private boolean isRefreshPending;
    private boolean isResultReceived;
    private List<PersuasionModel> persuasionModels = new ArrayList<>();

    private Fragment currentFragment;

    private BottomSheetDialogFragment bottomSheet2;

    /**
     * Reads both legs' current sort type and direction so the sheet opens with them preselected.
     * isDepart says which leg is being sorted and must not be null, since putBoolean unboxes it.
     */
    @Override
    public void showRoundTripSortDialog(Boolean isDepart) {
        FlightSortType departSort = ((FlightRoundTripResultsFragment) currentFragment).getDepartSortType();
        FlightSortType returnSort = ((FlightRoundTripResultsFragment) currentFragment).getReturnSortType();
        boolean departAsc = ((FlightRoundTripResultsFragment) currentFragment).isDepartSortAscending();
        boolean returnAsc = ((FlightRoundTripResultsFragment) currentFragment).isReturnSortAscending();
        bottomSheet2 = new SortOptionsDialogFragment();
        Bundle b=new Bundle();
        b.putString("ONWARD_SORT_TYPE",departSort.getflightSortValue());
        b.putString("RETURN_SORT_TYPE",returnSort.getflightSortValue());
        b.putBoolean("IS_ONWARD_ASCENDING",departAsc);
        b.putBoolean("IS_RETURN_ASCENDING",returnAsc);
        b.putBoolean("IS_DEPART",isDepart);
        bottomSheet2.setArguments(b);
        bottomSheet2.show(getSupportFragmentManager(),bottomSheet2.getTag());

    }

    private Task fareCalendarTask;
    public void fetchFareCalendar(Date departDate) {
        // Only drops the reference; the new task is assigned below.
        if(fareCalendarTask != null)
            fareCalendarTask = null;
        // Clears the stored fare calendar before the new request, so it no longer holds the
        // earlier calendar while this one runs.
        FlightSharedPreferenceUtils.storeFareCalendar(FlightSearchResultsActivity.this, null);
        String originAirportCode = FlightSharedPreferenceUtils.getOriginCode(FlightSearchResultsActivity.this);
        String destinationAirportCode = FlightSharedPreferenceUtils.getDestinationCode(FlightSearchResultsActivity.this);
        String fareType = "R";
        String searchType = "DOM";
        Request request;
        // DOM only when both origin and destination country codes equal the domestic code and the
        // saved query is not marked international. Any other combination is INT.
        if ( getString(R.string.domestic_countrycode).equalsIgnoreCase(FlightSharedPreferenceUtils
                .getOriginCountryCode(FlightSearchResultsActivity.this))
                && getString(R.string.domestic_countrycode).equalsIgnoreCase(FlightSharedPreferenceUtils
                .getDestinationCountryCode(FlightSearchResultsActivity.this))
                && !SharedPreferenceUtils.getFlightSearchQueryObject(this).isInternational()) {
            searchType = "DOM";
        } else
            searchType = "INT";
        // The undated request is used whenever departDate is null or the search is domestic. Only
        // an international search with a date uses the dated builder, which formats the date as
        // "dd-MM-yyyy".
        if (departDate == null || !searchType.equalsIgnoreCase("INT"))
            request = FlightServiceRequestBuilder.buildFareCalendarRequest(originAirportCode, destinationAirportCode,
                    fareType, isDomesticOnly, isFilterEnabled);
        else
            request = FlightServiceRequestBuilder.buildFareCalendarRequestForInternational(originAirportCode, destinationAirportCode,
                     fareType, isDomesticOnly, isFilterEnabled, CommonUtils.convertDateToInternationalFormat(departDate, "dd-MM-yyyy"));

        fareCalendarTask = FlightService.fetchFareCalendarService(request, searchType, RequestCodes.FETCH_FARE_CALENDAR_REQUEST_CODE,
                FlightSearchResultsActivity.this, FlightSearchResultsActivity.this, ClientInfo.get());
    }

    @Override
    public void onFilterReset(){
        // Empty views are updated before the filters themselves are reset.
        updateEmptyViews(true, "Reset");
        filterController.resetFilters();
    }
    public void fetchSortedResults(final boolean ascending, final boolean reverse, final int taskCode, int requestCode) {
        // Does nothing until the search results have been stored, because the sorted query reads
        // them.
        if( !SharedPreferenceUtils.isDatabaseInsertionComplete(FlightSearchResultsActivity.this)) {
            return;
        }
        String s;
        // currentFragment must match isRoundTrip: the depart sort of the round-trip fragment, or
        // the one-way sort. A mismatched fragment throws ClassCastException.
        final FlightSortType sortType= (isRoundTrip)?(
                ((FlightRoundTripResultsFragment)currentFragment).getDepartSortType()
        ):(
                ((FlightOneWayResultsFragment)currentFragment).getSortType()
        );
        // Only round-trip searches filter by a selected special airline. Otherwise the code is "",
        // as it is when no airline is selected.
        if(isRoundTrip) {
            s=(((FlightRoundTripResultsFragment)currentFragment).getSelectedSpecialAirline() != null)
                    ? (((FlightRoundTripResultsFragment) currentFragment).getSelectedSpecialAirline().getAirlineCode()):"";
        } else {
            s = "";
        }

        // The sort query is built and the task started on a new single-thread executor, not on the
        // calling thread. shutdown() lets this one submitted runnable finish and then ends the
        // thread; the executor accepts nothing further.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        final String airlineCode = s;
        executorService.execute(new Runnable() {
            @Override public void run ()
            {
                // runs in background

                FlightFareGroupingTask task = new FlightFareGroupingTask(
                        FlightSearchResultsActivity.this,
                        FlightSearchResultsActivity.this, taskCode, false
                );

                // This field is written from the executor thread, not from the thread that called
                // fetchSortedResults.
                activeResultsTask = task;
                // The third argument is true here, where fetchRoundTripResults passes false when
                // it builds the return list's query.
                task.execute(filterController.buildSortedFlightQuery(sortType, ascending, true, reverse, airlineCode)
                );
            }
        } );
        executorService.shutdown();
    }


    private SaveRecentSelectionTask fareFetchTask;
    public void saveRecentSelection(FlightRecentSelection flightSelected) {
        FlightRecentSelection recentSelection = flightSelected;
        fareFetchTask = new SaveRecentSelectionTask(FlightSearchResultsActivity.this, FlightSearchResultsActivity.this,
                AsyncTaskCodes.TASKCODE_FIVE.ordinal(), false,  getHelper());
        fareFetchTask.execute(recentSelection);
    }

    private FlightFareGroupingTask priceFetchTask;
    private FlightFareGroupingTask activeResultsTask;

    public void fetchRoundTripResults(boolean ascending, boolean reverse, final int taskCode) {

        // Only round-trip searches have a separate return list
        if (!isRoundTrip) return;


        // Sorting needs the stored search results
        if (!SharedPreferenceUtils.isDatabaseInsertionComplete(FlightSearchResultsActivity.this)) return;

        // The return list keeps its own sort type, separate from the depart sort.
        FlightSortType sortType = ((FlightRoundTripResultsFragment) currentFragment).getReturnSortType();

        final FlightFareGroupingTask task = new FlightFareGroupingTask(
                    FlightSearchResultsActivity.this,
                    FlightSearchResultsActivity.this,
                    taskCode,
                    false
            );

        // Holds the return-list task, apart from activeResultsTask, which fetchSortedResults sets
        // for the depart list.
        priceFetchTask = task;
        String airlineCode = "";

        // Get the selected airline code if available
        FlightRoundTripResultsFragment fragment = (FlightRoundTripResultsFragment) currentFragment;
        if (fragment.getSelectedSpecialAirline() != null) {
            airlineCode = fragment.getSelectedSpecialAirline().getAirlineCode();
        }

        // Build the sorted return-leg query and execute the fare grouping task
        task.execute(filterController.buildSortedFlightQuery(
                    sortType,
                    ascending,
                    false,
                    reverse,
                    airlineCode
            ));



    }
    /**
     * A nonzero departDateMillis overrides the query's date, but only while the one-way fragment
     * is current. Round-trip views always use the search query's date.
     */
    public long getSearchDepartDate() {
        if(departDateMillis != 0 && currentFragment instanceof FlightOneWayResultsFragment) {
            return departDateMillis;
        }
        return searchQuery.getDepartDate();
    }

    /**
     * Any exception along this chain, such as a missing level, yields 0. So 0 covers both no
     * results and an unreadable response.
     */
    private int getTotalResultCount (FlightSearchResponseContainer response){
        try {
            return response.getFlightSearchResponse().getFlightSearchResults().getTotalNoOfResults();
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean hasReturnDate() {
        // A return date of 0 means a one-way search.
        return searchQuery.getReturnDate() != 0;
    }

    private boolean isOverviewShown = false;

    private void initialiseData() {
        loadFlightDetailsFromDb();
    }

    private Boolean holidayPlannerPending = Boolean.TRUE;

    public  FlightFilterFragment getFilterFragment() {
        return  filterController;
    }

    private boolean isLazyLoading = false;

    @Override
    protected void initLayout() {
    }

    @Override
    protected void onNavDrawerStateChanged(boolean isOpen, boolean animate) {
        isNavDrawerOpen();
    }

    public FlightSearchQueryObject getQueryObject(){
        return searchQuery;
    }
    public boolean isFilterApplied(){
        return isFilterApplied;
    }
    private boolean isDomesticOnly = true;
    private boolean isFilterEnabled = true;
    /**
     * 0 means no override has been set.
     */
    private long departDateMillis = 0;
    public void setDepartDateMillis(long departDateMillis){
        this.departDateMillis = departDateMillis;
    }
    public void setDepartDate2(String departDate){
        // Converts the UTC date string to epoch millis, which feed the override in
        // getSearchDepartDate.
        this.departDateMillis = FlightCommonUtils.convertUTCDate(departDate);
    }
    private VoiceSearchFabFragment reviewFragment;
    private FlightDetails selectedFlight2;
    private FlightDetails inboundFlight;
    private WebSocketConnection webSocketConnection;
    private VoiceSearchResponseContainer pendingVoiceContainer;
    private VoiceSearchResponseContainer voiceOutboundResponse;
    private VoiceSearchResponseContainer voiceInboundResponse;
    public void setSelectedDepartDetails(FlightDetails flightDetails){
        this.selectedFlight2 = flightDetails;
    }

    public String getTripTypeCode(){
        return travelClass;
    }

    public void setFilterApplied(boolean filterApplied){
        this.isFilterApplied = filterApplied;
    }
    public boolean isNoFlightsShown(){
        return filtersChanged;
    }
    public void setNoFlightsShown(boolean noFlightsShown){
        this.filtersChanged = noFlightsShown;
    }
    public VoiceSearchResponseContainer getVoiceSearchData() {
        return voiceInboundResponse;
    }
    public void setVoiceSearchData(VoiceSearchResponseContainer voiceSearchData) {
        this.voiceInboundResponse = voiceSearchData;
    }

    public void setSelectedReturnDetails(FlightDetails inboundFlightDetails) {
        this.inboundFlight = inboundFlightDetails;
    }

    public boolean isLoadingDialogShowing() {
        // False when no dialog was ever created.
        if(progressDialog != null && progressDialog.isShowing()){
            return true;
        }
        return false;
    }


    @Override
    public void fetchAirfareValues(int month, int year, boolean isRoundTrip) {
    }
    @Override
    public void fetchRoundTripAirfareValues(int month, int year, boolean isRoundTrip) {
    }

    @Override
    public void onFiltersLoaded() {

        DebugLog.debug(" Filters Loaded Successfully");
    }
    @Override
    public void clearFilterLoading() {
        directOnly = false;
    }
    public boolean hasActiveFilters() {
        // True if either flag is set.
        return hasFilters || filtersChanged;
    }

    @Override
    public void onResetFilterClick() {
        filterController.resetFilters();
    }

    @Override
    public void onNoFlightsChanged(int count) {
    }

    @Override
    public void onPositiveClick() {
        finish();
    }

    @Override
    public void onReloadRequested() {
        reloadResults(true);
    }

    public String getAirlineFilter() {
        return cookie;
    }
    public void setAirlineFilter(String cookie) {
        this.cookie = cookie;
    }

    public int getNoFlightsCount() {
        return filteredCount;
    }
    public void clearRefreshing() {
        isLoading = false;
    }

    public void trackPrestoTrigger(
            long prestoStartTime,
            long prstoCloseTime,
            boolean isSuccess,
            boolean isPrestoCall,
            int prestoCode,
            String reason,
            String pollingId
    ) {
        // params is a shared map, so it is cleared before this event's keys are added. Any
        // exception is logged and dropped, so tracking never propagates to the caller.
        try {
            String tripType = SharedPreferenceUtils.getTripTypeGA(FlightSearchResultsActivity.this);
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "FlightSearchResultsActivity");
            params.put("method_name", "FlightPrestoTriggered");
            params.put("channel", "B2C");
            params.put("screen_name", "Android|B2C|Flight|"
                    + FlightService.getFlightTenant(FlightSearchResultsActivity.this)
                    + "com/zalritro/flights/activity/FlightSearchResultsActivity");
            // login_status and user_type are sent with the same value.
            params.put("login_status", SharedPreferenceForLogin.getGAUserType(FlightSearchResultsActivity.this));
            params.put("user_type", SharedPreferenceForLogin.getGAUserType(FlightSearchResultsActivity.this));
            params.put("trip_type", tripType);
            params.put("lob", "flight");
            params.put("presto_open_time", prestoStartTime);
            params.put("prestro_close_time", prstoCloseTime);
            params.put("isSuccess", isSuccess);
            params.put("isPrestoCall", isPrestoCall);
            params.put("presto_code", prestoCode);
            params.put("pollingId", pollingId);
            params.put("presto_reason", reason);
            com.zalritro.googleanalytics.AnalyticsDispatcher.dispatchUserProperties(params);
        } catch (Exception e) {
            DebugLog.debugTagged("ERROR_STATE", e.getMessage());
        }
    }


    public void showLoadingDelayed() {
        // 7000 ms, so the update runs 7 seconds after this call.
        scheduleDelayedUpdate(7000);
    }


    @Override
    public void onFlightSelected(FlightDetails flight, float eligibleIntlOfferPrice, boolean hasOtherBrandedFare, boolean isAssuredSelected, FlightSearchResults.DfcText dfcText) {
        /*
         * Called when a flight is selected in the one-way results.
         * Shows the branded fare dialog when other branded fares exist; otherwise stores the
         * selected fare, builds the price request and opens the review screen or the special fare dialog.
         */

        Log.d("team","res from callback: " + flight.getAirlineName());
        Log.d("team","res from callback: " + flight.getLegDetails());


        // The branded fare dialog opens only if the flight has other branded fares, the outbound
        // branded list is non-empty and the hasOtherBrandedFare argument is false. A call with
        // true goes straight to the fare path below.
        if (flight.hasOtherBrandedFare() && outboundBrandedFares!= null && outboundBrandedFares.size() > 0 &&  !hasOtherBrandedFare ) {


             BrandedFareDialogFragment dialogFragment = new BrandedFareDialogFragment();
             dialogFragment.setFlightSelectedListener(this);
            // Assumes the one-way results fragment is current.
            List<FlightDetails>  flight1 = ((FlightOneWayResultsFragment)currentFragment).getOneWayFlights();
            dialogFragment.setBrandedFareData(outboundBrandedFares, flight,flight1, dfcText,searchQuery.getTravelClass(),searchQuery.getOriginCityName(),searchQuery.getDestinationCityName());
             dialogFragment.show(getSupportFragmentManager(), "brandedFragment");

        } else {


            Log.d("team","inside else block" );

            trackFlightSelection(flight, null);

            hasSelectedFlight = true;
            AllFare selectedFare = null;
            // A sort index of -1 leaves selectedFare null. Then only the tracking call and
            // hasSelectedFlight = true take effect, and no price request or navigation follows.
            if (flight.getSortIndex() != -1)
                selectedFare = flight.getAllFares().get(flight.getSortIndex());

            if (selectedFare != null) {

                departFareType = selectedFare.getFareType();
                FlightSharedPreferenceUtils.storeDepartFareType(departFareType, FlightSearchResultsActivity.this);
                SharedPreferenceUtils.storeDepartFlightDuration(flight.getDuration(), FlightSearchResultsActivity.this);
                UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(FlightSearchResultsActivity.this);
                // Stays empty when no user is logged in or the user has no email.
                String emailId = "";

                if (userDetails != null && userDetails.getEmailId() != null) {
                    emailId = userDetails.getEmailId();
                }
                priceRequest = FlightServiceRequestBuilder.buildNimbleFlightPriceRequestBackground(searchId,
                        new FlightFareType[]{FlightFareType.NORMAL_FARE},
                        new String[]{selectedFare.getFlightId()}, eligibleIntlOfferPrice, new String[]{selectedFare.getSupplierId()},
                        emailId, selectedFare.getFlightId(), isAssuredSelected, flight.getSpecialFareType());

                FlightRecentSelection temp = null;
                // Uses only the first trip of the search request for origin, destination and date,
                // so the trip list must not be empty.
                temp = new FlightRecentSelection(searchRequest.getTripList().get(0).getOriginCode(),
                        searchRequest.getTripList().get(0).getDestinationCode(), searchRequest.getNoOfAdults(),
                        searchRequest.getNoOfChildren(), searchRequest.getNoOfInfants(),
                        searchRequest.getTripList().get(0).getDepartureDate(), travelClass,
                        flight.getAirlineCode(), flight.getYatraAirlineCode(), flight.getFlightCode(),
                        flight.getDepartureTime(), eligibleIntlOfferPrice, searchRequest.getFlightDomain(),
                        selectedFare.getFareType());
                // The recent selection carries the same parameters as the price request.
                temp.setRequestParams(priceRequest.getRequestParams());
                recentSelection = temp;
                selectedFlight = flight;
                // The special fare dialog is shown only when the remote flag is "1", a special
                // fare type is stored, this flight has an empty special fare type and the branded
                // path was not taken. In every other case the review screen opens.
                if (FirebaseRemoteConfigSingleton.getTag("is_enable_special_fare_message_for_OW").equalsIgnoreCase("1")
                        && !CommonUtils.isNullOrEmpty(FlightSharedPreferenceUtils.getSpecialFareTypePref(this)) && flight.getSpecialFareType().equals("")
                        && !hasOtherBrandedFare) {
                    // show Special Fare dialog
                    Log.d("team","no redirection");
                    showSpecialFareDialog();

                } else {
                    // Launch Review Screen
                    Log.d("team","redirection");
                    openReviewActivity(priceRequest, flight, null, false);

                }

                com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_price", String
                        .valueOf(selectedFare.getTotalFare()), this);
                // One-way selection: the return price is stored as empty, and the inclusion is
                // "MEALS" only for a fare with a free meal.
                com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_price", "", this);
                com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_inc", selectedFare.hasFreeMeal() ? "MEALS" : "", this);


                params.clear();
                params.put("prodcut_name", "flights");
                params.put("activity_name", "FlightSearchResultsActivity");
                params.put("method_name", "FlightOneWaySelectClick");
                params.put("param1", flight.getAirlineName());

                com.zalritro.googleanalytics.AnalyticsDispatcher.dispatchUserProperties(params);
            }
        }
    }

    private void scheduleDelayedLoad() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one. The filters are applied 300 ms later on that thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                applyFlightFilters();
            }
        };
        handler.postDelayed(runnable, 300);
    }

    @Override
    public void onCancelClick() {

    }
}
