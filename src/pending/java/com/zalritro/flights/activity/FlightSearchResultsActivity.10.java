package com.zalritro.flights.activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.HolidayListResponseContainer;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.asynctasks.FlightFareGroupingTask;
import com.zalritro.flights.domains.BrandedFare;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSearchResponseContainer;
import com.zalritro.flights.domains.FlightSectorResult;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.TodaysOfferResponseContainer;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnGetResponse;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.FarePredictorResponse;
import com.zalritro.flights.models.PersuasionModel;
import com.zalritro.flights.models.PersuasionResponseContainer;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponseContainer;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.wearappcommon.domain.FlightDetails;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import app.logging.DebugLog;

/**
 * Search results screen. It hosts either the one-way or the round-trip results fragment in
 * currentFragment and receives every service callback for search, review, holidays, persuasion,
 * offers and fare calendar. Several callbacks cast currentFragment according to isRoundTrip2, so
 * the two must agree.
 */
public class FlightSearchResultsActivity extends FlightBaseActivity implements OnQueryCompleteListener, FlightOneWayResultsFragment.OnSortClickListener, FlightBookingFragment.DateClickListener, FareCalendarPickerFragment.HolidayPlannerListener, CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.OkClickListener, FlightRoundTripResultsFragment.SortClickListener, OnAirfareCalendarLoadListener, FlightRoundTripResultsFragment.SpecialReturnClickListener, OnDomesticFlightSelectedListener, CalendarPickerFragment.HolidayFetcher, FlightFilterFragment.OnFilterApplyListener, FlightFilterFragment.OnFilterResetListener, FlightFilterFragment.OnFilterLoadCompleteListener, FlightRoundTripResultsFragment.ResetFilterListener, OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener, FlightOneWayResultsFragment.OnOutsideFiltersClickListener, FlightOneWayResultsFragment.OnResetFilterClickListener, FlightRoundTripResultsFragment.RoundTripSortClickListener, SortOptionsDialogFragment.RoundTripSortListener, FareCalendarPickerFragment.CalendarDismissListener, SessionTimerDialog.OnSessionTimerListener, FlightFilterFragment.FilterPanelListenerM, FlightFilterFragment.OnFlightStopsSelectListener, SpecialFareSheet.OnFareUpdateListener, AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {

    public static final String ACTION_TYPE_PRICESTRIP = "action_type_pricestrip";
    /**
     * Static, so it is shared by all instances and outlives any one of them. It is called when a
     * fare calendar arrives.
     */
    public static OnGetResponse responseListener;
    private FareCalendarPickerFragment resultsFragment;
    private FarePredictorResponse farePredictorResponse;
    private Fragment currentFragment;
    private boolean finishPending;
    private ProgressDialog progressDialog;
    private TextView labelTextView;
    private boolean isLoading2;
    public FlightSearchQueryObject searchQuery;
    private FlightFilterFragment filterController;
    private FlightSearchRequest searchRequest;
    private FlightRecentSelection recentSelection;
    private String departFareType;
    private String returnFareType;
    private FareCalendarResponse fareCalendar;
    private FlightFareGroupingTask fareGroupingTask;
    private FlightDetails selectedFlightDetails;
    public List<BrandedFare> outboundBrandedFares;
    private boolean isFromSearchButton;
    public List<BrandedFare> returnBrandedFares;
    public Request priceRequest;
    long searchStartTime;
    private boolean isLoading = false;
    private boolean isRoundTrip2 = false;
    private boolean hasSelectedFlight = false;
    private FlightSearchResponseContainer lastSearchResponse = null;
    private int totalFlightCount = 0;
    private int pendingInserts = 0;
    private int chunksReceived = 0;
    private int filteredCount = 0;
    long departureRefreshTimeInMillis = 0L;
    long elapsedTime = 0L;
    private boolean isMultiCity = false;
    private boolean calendarLoaded = false;
    /**
     * Defaults to 1000 ms and is replaced by the timeout from a search response.
     */
    private int pollIntervalMillis = 1000;
    private boolean isOverviewShown = false;
    private boolean isFareGraphEnabled = true;
    private List<PersuasionModel> persuasionModels = new ArrayList<>();
    private boolean isPersuasionEnabled = false;
    private boolean isDataInitialised = false;
    private boolean isResultsTracked = false;

    @Override
    public void onOkClick() {
        getSupportFragmentManager().popBackStack();
        getSupportActionBar().getCustomView();
        setVoiceFragmentVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Round trip forwards to proceed, while one-way does nothing. The event is consumed either
        // way.
        if (id == R.id.menu_fare_graph) {
            if (currentFragment != null) {
                if (currentFragment instanceof FlightRoundTripResultsFragment) {
                    FlightRoundTripResultsFragment roundTrip = (FlightRoundTripResultsFragment) currentFragment;
                    if (roundTrip != null) {
                        roundTrip.onProceedClicked();
                    }
                } else if (currentFragment instanceof FlightOneWayResultsFragment) {
                    FlightOneWayResultsFragment oneWay = (FlightOneWayResultsFragment) currentFragment;

                }

            }

            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Sent on every pause.
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // One-shot: the flag is cleared even when drawer setup throws, so setup is not retried on
        // later resumes.
        if (isMultiCity) {
            try {
                setupRightDrawer(filterController);
                showOrHideRightDrawer(true);
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
            isMultiCity = false;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            // In every branch the fare graph item ends up hidden.
            if (isLoading2) {
                if (currentFragment instanceof FlightOneWayResultsFragment) {

                    menu.findItem(R.id.menu_fare_graph).setVisible(false);
                } else {
                    menu.findItem(R.id.menu_fare_graph).setIcon(R.drawable.ic_baseline_bar_chart_24);
                    menu.findItem(R.id.menu_fare_graph).setVisible(false);
                    if (isFareGraphEnabled) {
                        menu.findItem(R.id.menu_fare_graph).setEnabled(false);
                    } else {
                        menu.findItem(R.id.menu_fare_graph).setEnabled(false);
                    }
                }
            } else menu.findItem(R.id.menu_fare_graph).setVisible(false);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        // The right drawer is locked open while loading and locked closed otherwise.
        if (!isLoading) {
            lockRightDrawerClosed();
        } else {
            lockRightDrawerOpen();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only after a search response carried a positive timeout. With
        // FLAG_ACTIVITY_SINGLE_TOP and this activity already on top, the intent is delivered to
        // onNewIntent instead of creating a second instance. The location extras are carried over
        // from the current intent.
        if (calendarLoaded) {
            if (FlightSharedPreferenceUtils.getTimerState(this) == FlightSharedPreferenceUtils.SessionTimerState.STOPPED.ordinal()) {
                Intent flightResultsIntent = new Intent(this, FlightSearchResultsActivity.class);
                flightResultsIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                flightResultsIntent.putExtra("SESSION_TIMED_OUT", true);
                flightResultsIntent.putExtra("latitude", getIntent().getStringExtra("latitude"));
                flightResultsIntent.putExtra("longitude", getIntent().getStringExtra("longitude"));
                startActivity(flightResultsIntent);
            }
        }
        // Load time is reported once, on the first resume after creation. params is cleared first
        // because the map is reused.
        if (DidComeFromOnCreate) {
            long loadDuration = System.currentTimeMillis() - startTime;
            DidComeFromOnCreate = false;
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "FlightSearchResultsActivity");
            params.put("method_name", "FlightSearchResultsActivity");
            params.put("param1", loadDuration);
            AnalyticsDispatcher.dispatchFirstMap(params);
            AnalyticsDispatcher.dispatchActivityStopped(this);
        }
    }


    @Override
    public void onRoundTripSortItemSelected(FlightSortType departSort, FlightSortType returnSort, boolean departSortedAscending, boolean returnSortedAscending, boolean IsReset) {
        // Both sorts must be non-null or nothing changes. The casts require currentFragment to be
        // the round-trip fragment. Depart is applied and toggled before return.
        if (departSort != null && returnSort != null) {
            ((FlightRoundTripResultsFragment) currentFragment).setDepartSortType(departSort);
            ((FlightRoundTripResultsFragment) currentFragment).setDepartAscending(departSortedAscending);
            applySortType(departSort, true, departSortedAscending);
            onRoundTripToggled(departSortedAscending, Boolean.TRUE);
            ((FlightRoundTripResultsFragment) currentFragment).setReturnSortType(returnSort);
            ((FlightRoundTripResultsFragment) currentFragment).setReturnAscending(returnSortedAscending);
            applySortType(returnSort, false, returnSortedAscending);
            onRoundTripToggled(returnSortedAscending, Boolean.FALSE);
        }

    }

    @Override
    public void onServiceError(ResponseContainer response, RequestCodes requestCode) {
        int resCode = response.getResCode();
        if (resCode == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            // Without network, a failed search (ELEVEN) stores the failure and leaves the screen.
            // Other requests only show the message.
            if (requestCode.equals(RequestCodes.REQUEST_CODES_ELEVEN)) {
                storeLoadingFailAndGoBack(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
            } else {
                CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Clears the selection flag after a failed review request, as is also done after a
            // successful one.
            hasSelectedFlight = false;
        } else if (requestCode.equals(RequestCodes.REQUEST_CODES_ELEVEN)) {
            if (response.getResMessage() != null && !response.getResMessage().isEmpty()) {
                storeLoadingFailAndGoBack(response.getResMessage());
            } else {
                storeLoadingFailAndGoBack(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.UNKNOWN.getResponseValue()));
            }

            // lastSearchResponse starts null, so the tracking call sits inside try and a null
            // there is only logged.
            try {
                elapsedTime = System.currentTimeMillis() - searchStartTime;
                trackPrestoResult(departureRefreshTimeInMillis, elapsedTime, false, true, lastSearchResponse.getResCode(), lastSearchResponse.getResMessage(), lastSearchResponse.getPollingId());
                resetRefreshTimers();
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes requestCode) {
        if (requestCode != null && requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            FlightReviewResponseContainer reviewResponse = (FlightReviewResponseContainer) response;
            if (reviewResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Resets the navigation state of the review, passenger and payment screens only
                // when a flight was selected.
                if (hasSelectedFlight) {
                    SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, this);
                    SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, this);
                    SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, this);
                }
                Intent intent = new Intent(this, FlightReviewActivity.class);
                intent.putExtra("PRICE_REQUEST", priceRequest);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The fare types are set on the review response before it is stored, so the stored
                // copy carries them.
                reviewResponse.getFlightReviewResponse().setDepartFareType(departFareType);
                reviewResponse.getFlightReviewResponse().setReturnFareType(returnFareType);
                FlightSharedPreferenceUtils.storeFlightReviewData(this, reviewResponse);
                FlightSharedPreferenceUtils.storeCurrencySymbol(this, reviewResponse.getFlightReviewResponse().getCurrencySymbol());
                SharedPreferenceUtils.storeSuperPNR(this, reviewResponse.getFlightReviewResponse().getSuperPnr());
                SharedPreferenceForPayment.storeYlp_Max(this, reviewResponse.getFlightReviewResponse().getYlp_max());
                // recentSelection must be non-null by the time a review succeeds.
                this.recentSelection.setFlightPrice(reviewResponse.getFlightReviewResponse().getFlightFareDetails().getTotalFare());
                intent.putExtra("isFromSearchButton", isFromSearchButton);
                startActivity(intent);
                finishPending = true;
            }
            // Every result except NO_SEATS_AVAILABLE saves the recent selection, including non-OK
            // codes.
            if (reviewResponse.getResCode() != ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue()) {
                saveRecentSelection(recentSelection);
            } else {
                // On no seats, OK relaunches the search with the same query, search-button flag
                // and cookie, then closes this screen.
                new AlertDialog.Builder(this).setCancelable(true).setMessage(response.getResMessage()).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(FlightSearchResultsActivity.this, FlightSearchResultsActivity.class);
                        intent.putExtra("com.zalritro.flights.activity.extra_search_request", searchQuery);
                        intent.putExtra("isFromSearchButton", FlightSearchResultsActivity.getIsFromSearchButton(FlightSearchResultsActivity.this));
                        intent.putExtra("cookie", FlightSearchResultsActivity.getCookie(FlightSearchResultsActivity.this));
                        startActivity(intent);
                        finish();
                    }
                }).show();
            }
            hasSelectedFlight = false;
        }

        // From this point on requestCode is dereferenced, so it must be non-null.
        if (requestCode.equals(RequestCodes.REQUEST_CODES_ELEVEN)) {
            AppCommonUtils.setEndTime("yt:flight:dom:srp");
        }

        if (requestCode.equals(RequestCodes.REQUEST_CODES_ELEVEN)) {
            FlightSearchResponseContainer flightSearchResponse = (FlightSearchResponseContainer) response;
            elapsedTime = System.currentTimeMillis() - searchStartTime;
            // A result code of 500 is handled as a failed search, the same way as a service error.
            if (flightSearchResponse != null && flightSearchResponse.getResCode() == 500) {
                if (response.getResMessage() != null && !response.getResMessage().isEmpty()) {
                    storeLoadingFailAndGoBack(response.getResMessage());
                } else {
                    storeLoadingFailAndGoBack(AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.UNKNOWN.getResponseValue()));
                }
                try {
                    trackPrestoResult(departureRefreshTimeInMillis, elapsedTime, false, true, flightSearchResponse.getResCode(), flightSearchResponse.getResMessage(), flightSearchResponse.getPollingId());
                    resetRefreshTimers();
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
            } else {
                // Each search response handled here sets both counters to 1, as for a first chunk.
                chunksReceived = 1;
                pendingInserts = 1;
                if (flightSearchResponse.getFlightSearchResponse() != null) {
                    if (flightSearchResponse.getFlightSearchResponse().getStod() != null && flightSearchResponse.getFlightSearchResponse().getStod().getTimeout() > 0) {
                        // This flag lets onResume relaunch the screen once the session timer reads
                        // STOPPED. It is only changed when the inner response is non-null;
                        // otherwise the previous value is kept.
                        calendarLoaded = true;
                        // The timeout arrives in minutes and is turned into milliseconds, e.g. 15
                        // gives 15 * 1000 * 60 = 900000. The product is int arithmetic, so it
                        // stays correct only up to 35791 minutes.
                        pollIntervalMillis = flightSearchResponse.getFlightSearchResponse().getStod().getTimeout() * 1000 * 60;
                    } else {
                        calendarLoaded = false;
                    }
                }

                handleSearchResponse(flightSearchResponse);
                filteredCount = getTotalResultCount(flightSearchResponse);
                setNoFlightsShown(flightSearchResponse.isLastChunk());
                // Round trip reports totalFlightCount to the summary, while one-way reports
                // filteredCount. The same split is used for setResultCount below.
                if (isRoundTrip2) {
                    onSearchResultsLoaded(flightSearchResponse.getFlightSearchResponse(), flightSearchResponse, response.toString(), true, System.currentTimeMillis() - startTime, false);
                    if (flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getYatraCancelProgSlabs() != null) {
                        ((FlightRoundTripResultsFragment) currentFragment).setYatraCareData(flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getYatraCancelProgSlabs(), flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getYatraCareProgram(), flightSearchResponse.getFlightSearchResponse().getFlightSearchResults());
                    }
                    if (flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getDfcText() != null) {
                        ((FlightRoundTripResultsFragment) currentFragment).setDfcText(flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getDfcText());
                    }

                    refreshSearchSummary(totalFlightCount);
                    // Branded fares are read only while the stored list is null or empty, then
                    // kept for later responses. Sector 0 is read as outbound and sector 1 as
                    // return, so a round-trip response must hold at least two sectors.
                    if (outboundBrandedFares == null || outboundBrandedFares.size() == 0)
                        outboundBrandedFares = ((FlightSectorResult) flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getFlightSectorResultsList().get(0)).getBrandedFareList();
                    ((FlightRoundTripResultsFragment) currentFragment).setDepartBrandedFares(outboundBrandedFares);
                    if (returnBrandedFares == null || returnBrandedFares.size() == 0)
                        returnBrandedFares = ((FlightSectorResult) flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getFlightSectorResultsList().get(1)).getBrandedFareList();
                    ((FlightRoundTripResultsFragment) currentFragment).setReturnBrandedFares(returnBrandedFares);

                } else {

                    initialiseOneWayViews(flightSearchResponse.getFlightSearchResponse(), flightSearchResponse, response.toString(), true, System.currentTimeMillis() - startTime, false);
                    if (flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getYatraCancelProgSlabs() != null) {
                        ((FlightOneWayResultsFragment) currentFragment).setYatraCareData(flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getYatraCancelProgSlabs(), flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getYatraCareProgram(), flightSearchResponse.getFlightSearchResponse().getFlightSearchResults());
                    }
                    if (flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getDfcText() != null) {
                        ((FlightOneWayResultsFragment) currentFragment).setDfcText(flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getDfcText());
                    }

                    refreshSearchSummary(filteredCount);
                    if (outboundBrandedFares == null || outboundBrandedFares.size() == 0)
                        outboundBrandedFares = ((FlightSectorResult) flightSearchResponse.getFlightSearchResponse().getFlightSearchResults().getFlightSectorResultsList().get(0)).getBrandedFareList();

                    ((FlightOneWayResultsFragment) currentFragment).getResultsAdapter().setBrandedFares(outboundBrandedFares);
                }

                searchRequest = flightSearchResponse.getFlightSearchResponse().getFlightSearchCriteria();
                SharedPreferenceUtils.storeFlightSearchInteractionId(this, flightSearchResponse.getInteractionId());
                // Until the data is initialised all results are shown. After that, any active
                // filters are re-applied to the new results instead.
                if (!isDataInitialised)
                    showAllResults();
                if (isRoundTrip2) {
                    filterController.setResultCount(totalFlightCount);
                } else {
                    filterController.setResultCount(filteredCount);
                }
                // Results have arrived, so the screen may turn off again.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                if (isDataInitialised) {
                    if (filterController != null && filterController.hasActiveFilters())
                        filterController.applyFilters(true);
                }
                processSearchResponse(flightSearchResponse.getFlightSearchResponse());
                trackResultsReceived();
                setLoadingVisible(false);
                // The one-way overview flag is stored one second later on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferenceUtils.setOverviewShownOneWay(FlightSearchResultsActivity.this, true);

                    }
                }, 1000);
                try {
                    trackPrestoResult(departureRefreshTimeInMillis, elapsedTime, true, true, flightSearchResponse.getResCode(), flightSearchResponse.getResMessage(), flightSearchResponse.getPollingId());
                    resetRefreshTimers();
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
            }

        } else if (requestCode == RequestCodes.REQUEST_CODE_SEVEN) {
            // A non-OK holiday response only shows its message; nothing is stored.
            HolidayListResponseContainer holidayResponse = (HolidayListResponseContainer) response;
            if (holidayResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeHolidayList(this, holidayResponse.getHolidaySlots());
                SharedPreferenceUtils.setHolidayPlannerHeading(this, holidayResponse.getHeading());
                SharedPreferenceUtils.storeHolidayHeadingList(this, holidayResponse.getHolidayHeadLines());
                if (resultsFragment != null) {

                    Timer task = new Timer();

// Schedule the timer to run after 5 seconds
                    task.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // java.util.Timer runs this on its own background thread, not the main
                            // thread. It runs five seconds after the holiday list is stored.
                            FlightSearchResultsActivity.getResultsFragment(FlightSearchResultsActivity.this).isEnabled = Boolean.TRUE;
                        }
                    }, 5000); // 5000 milliseconds = 5 seconds
                }
            } else {
                CommonUtils.displayErrorMessage(this, holidayResponse.getResMessage(), false);
            }
        } else if (response.getRequestCode() != null && response.getRequestCode() == RequestCodes.REQUEST_CODES_NINE) {
            if (response instanceof PersuasionResponseContainer) {
                PersuasionResponseContainer persuasion = (PersuasionResponseContainer) response;
                if (persuasion.getPersuasionResponse() != null) {
                    persuasionModels = persuasion.getPersuasionResponse().getPersuasionModelList();
                    farePredictorResponse = persuasion.getPersuasionResponse().getFarePredictorResponse();
                    // The cast requires currentFragment to be the one-way fragment whenever
                    // isRoundTrip2 is false.
                    if (!isRoundTrip2)
                        ((FlightOneWayResultsFragment) currentFragment).setFarePredictorResponse(farePredictorResponse);

                    // A round trip always schedules an update at 5000 ms. A second update at 7000
                    // ms follows whenever the predictor is null or reports a fare increase, for
                    // one-way and round trip alike. So a round trip with a rising fare gets both.
                    if (isRoundTrip2)
                        scheduleDelayedUpdate(5000);
                    if (farePredictorResponse == null || farePredictorResponse.isFareIncreased()) {
                        scheduleDelayedUpdate(7000);
                    }
                    isPersuasionEnabled = true;
                }
            }
        } else if (response.getRequestCode() != null && response.getRequestCode() == RequestCodes.REQUEST_CODE_EIGHT) {
            TodaysOfferResponseContainer todaysOfferResponse = (TodaysOfferResponseContainer) response;
            if (todaysOfferResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                if (todaysOfferResponse.getTodaysOfferResponse() != null) {
                    FlightSharedPreferenceUtils.storeTodaysOfferResponse(this, todaysOfferResponse.getTodaysOfferResponse());
                }
            }
        } else if (requestCode == RequestCodes.FETCH_FARE_CALENDAR_REQUEST_CODE) {
            // On success the calendar is stored, the static listener notified and the calendar
            // fragment redrawn. With no return date the depart tab is selected.
            FareCalendarResponseContainer fareCalendarResponseHeading = (FareCalendarResponseContainer) response;
            if (fareCalendarResponseHeading.getResCode() == ResponseCodes.OK.getResponseValue()) {
                fareCalendar = fareCalendarResponseHeading.getFareCalendarResponse();
                FlightSharedPreferenceUtils.storeFareCalendar(this, fareCalendar);
                if (responseListener != null)
                    responseListener.onGetResponse();
                if (resultsFragment != null){
                    resultsFragment.setFareCalendarResponse(fareCalendar);
                    resultsFragment.invalidateMonthView();
                    if(!hasReturnDate()){
                        resultsFragment.departTabSelect();
                    }
                }
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        // Only the one-way fragment receives preference changes.
        if (currentFragment != null && currentFragment instanceof FlightOneWayResultsFragment) {
            ((FlightOneWayResultsFragment) currentFragment).onPreferenceChanged(prefs, key);
        }
    }
}
