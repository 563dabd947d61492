package com.zalritro.flights.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import app.logging.DebugLog;
import appconfig.ClientInfo;
import com.google.gson.Gson;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.BrandedFare;
import com.zalritro.flights.domains.FlightSearchResponseContainer;
import com.zalritro.flights.domains.FlightSectorResult;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.FlightSRPLoadEvent;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.flights.utils.SessionTimerUtil;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.wearappcommon.domain.FlightDetails;

import de.tavendo.autobahn.WebSocketConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;

public class FlightSearchResultsActivity
        extends FlightBaseActivity
        implements OnQueryCompleteListener,
        FlightOneWayResultsFragment.OnSortClickListener,
        FlightBookingFragment.DateClickListener, FareCalendarPickerFragment.HolidayPlannerListener,
        CalendarPickerFragment.HolidayClickListenerForTab,
        CalendarPickerFragment.OnDateSelectedClickListener,
        CalendarPickerFragment.OkClickListener,
        FlightRoundTripResultsFragment.SortClickListener,
        OnAirfareCalendarLoadListener,
        FlightRoundTripResultsFragment.SpecialReturnClickListener,
        OnDomesticFlightSelectedListener, CalendarPickerFragment.HolidayFetcher,
        FlightFilterFragment.OnFilterApplyListener, FlightFilterFragment.OnFilterResetListener,
        FlightFilterFragment.OnFilterLoadCompleteListener,
        FlightRoundTripResultsFragment.ResetFilterListener,
        OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener, FlightOneWayResultsFragment.OnOutsideFiltersClickListener,
        FlightOneWayResultsFragment.OnResetFilterClickListener,
FlightRoundTripResultsFragment.RoundTripSortClickListener, SortOptionsDialogFragment.RoundTripSortListener, FareCalendarPickerFragment.CalendarDismissListener,
        SessionTimerDialog.OnSessionTimerListener,FlightFilterFragment.FilterPanelListenerM,FlightFilterFragment.OnFlightStopsSelectListener, SpecialFareSheet.OnFareUpdateListener, AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {

    private Handler timeoutHandler;

    private LinearLayout filterLayout;

    private Fragment currentFragment;

    public FlightSearchQueryObject searchQuery;

    private ImageView appliedFilterIcon;

    private FlightFilterFragment filtercontroller;

    private String travelClass;

    public String searchId;

    long lastUpdateTime;

    private FlightDetails selectedFlight;

    private WebSocketConnection webSocketConnection;

    public List<BrandedFare> outboundBrandedFares;

    public List<BrandedFare> returnBrandedFares;

    private FlightSRPLoadEvent loadEvent;

    private boolean isRoundTrip = false;

    private boolean filterPending = false;

    private int totalFlightCount = 0;
    private int departCount = 0;
    private int returnCount = 0;
    private boolean isDirectOnly = false;

    private int pendingInserts = 0;
    private int chunksReceived = 0;
    private int filteredCount = 0;

    private boolean filtersChanged = false;
    private List<FlightDetails> departFlights = new ArrayList<>();
    private List<FlightDetails> filteredInbound = new ArrayList<>();

    private boolean filterActive = false;

    private boolean calendarLoaded = false;
    private int pollIntervalMs = 1000;
    private boolean isFilterApplied = false;
    private boolean isDirectFilter = false;
    private List<FlightDetails> directDepartFlights = new ArrayList<>();
    private List<FlightDetails> directReturnFlights = new ArrayList<>();

    // Flight count of the previous filter pass
    private int combinedCount = 0;

    // Sets the action bar text with the given count. The options menu is enabled only for economy
    // searches after the last chunk has set filtersChanged. A null travelClass leaves it disabled.
    private void refreshSearchSummary(int count) {

        searchQuery.setDepartDate(getSearchDepartDate());

        setActionBarDetails(FlightTextFormatter.formatPrestoTextWithFlightResult(searchQuery, count, isRoundTrip, FlightSearchResultsActivity.this));
        if (isRoundTrip) {
            isNoFlightsShown();
        }

        if (travelClass != null && travelClass.equalsIgnoreCase("economy") && filtersChanged) {
            setOptionsMenuEnabled(true);
        } else {
            setOptionsMenuEnabled(false);
        }
    }

    // Logs nothing unless the chunk text, the response and its inner search response are all
    // present. The size is the chunk's byte length in the platform default charset. The elapsed
    // time is measured from startTime.
    private void logChunkEvent(String chunk, FlightSearchResponseContainer response, boolean isCacheChunk, long responseTime) {
        if (response != null && response.getFlightSearchResponse() != null && chunk != null) {
            String eventSource = (isCacheChunk) ? "HTTPS_Flight_SL" :
                    "WS_Flight_SL";

            String eventTripType = (isRoundTrip) ? "ROUNDTRIP" : "ONEWAY";

            String subSourceName = response.getFlightSearchResponse().getSupplierName();
            boolean isCacheResp = response.getFlightSearchResponse().isCacheResp();
            String fromTo = null;

            // The round-trip key joins the two city codes with no separator, for example origin
            // DEL and destination BOM give "DELBOM".
            if (isRoundTrip)
                fromTo = searchQuery.getOriginCityCode() + searchQuery.getDestinationCityCode();
            else
                fromTo = searchQuery.getOriginCityCode();

            loadEvent.initializeEventObject(eventSource, "Time_Log", eventTripType, fromTo, isCacheChunk, searchId, false);
            loadEvent.addChunkData(response.getPollingId(), subSourceName, isCacheResp, chunk.getBytes().length, responseTime, System.currentTimeMillis()- startTime);
            JSONObject json = loadEvent.getRoot();
            DebugLog.debugTagged(FlightSearchResultsActivity.class.getSimpleName(),json.toString());
        }
    }

    // Loads today's promo list
    private void loadTodaysPromos() {
        // The sub-source is the client id from ClientInfo, and REQUEST_CODE_EIGHT tags this
        // request.
        Request request = FlightServiceRequestBuilder.buildTodaysPromoListRequest();
        String subSource = ClientInfo.getClientId();
        FlightService.getTodaysPromoList(request, RequestCodes.REQUEST_CODE_EIGHT, this, this, subSource);
    }

    // Reuses an existing fragment instead of replacing it, so currentFragment must already be a
    // FlightOneWayResultsFragment or be null. travelClass must be set, because it is dereferenced
    // here.
    private void showOneWayResults(FlightSearchQueryObject searchQuery) {

        if(currentFragment==null)
        currentFragment = new FlightOneWayResultsFragment();
        ((FlightOneWayResultsFragment) currentFragment)
                .setEconomyOnly(travelClass
                        .equalsIgnoreCase(
                                "economy"));

        ((FlightOneWayResultsFragment) currentFragment)
                        .setPassengerCounts(searchQuery.getNoAdults(), searchQuery.getNoChildren(),
                                searchQuery.getNoInfants());

        Date date = new Date(searchQuery.getDepartDate());

        ((FlightOneWayResultsFragment) currentFragment)
                .setRoute(searchQuery.getOriginCityCode(),
                        searchQuery.getDestinationCityCode(),
                        FlightTextFormatter.getModifiedSearchPageDate(date));

    }

    // Removing the pending runnable first keeps at most one scheduled. Each call restarts the
    // delay. The handler is created on first use and bound to the calling thread's looper.
    private void scheduleDelayedUpdate(int delay) {

        if (timeoutHandler == null) {
            timeoutHandler = new Handler();
        }
        timeoutHandler.removeCallbacks(persuasionRunnable);
        timeoutHandler.postDelayed(persuasionRunnable,delay);
    }

    // Unlike the one-way path, this always creates a new fragment. The depart index is half the
    // display width, for example 540 on a 1080-pixel-wide screen. The return route swaps origin
    // and destination.
    private void showRoundTripResults(FlightSearchQueryObject searchQuery) {
        currentFragment = new FlightRoundTripResultsFragment();
        int halfWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;

        ((FlightRoundTripResultsFragment) currentFragment)
                .setDepartFlightIndex(halfWidth);

        ((FlightRoundTripResultsFragment) currentFragment)
                .setAirlineTabVisible(travelClass
                        .equalsIgnoreCase("economy"));

        ((FlightRoundTripResultsFragment) currentFragment)
                .setPaxText(searchQuery.getNoAdults(), searchQuery.getNoChildren(), searchQuery.getNoInfants());

        ((FlightRoundTripResultsFragment) currentFragment)
                .setRouteInfo(searchQuery.getOriginCityCode(),
                        searchQuery.getDestinationCityCode(),
                        FlightTextFormatter.getModifiedSearchPageDate(new Date(searchQuery.getDepartDate())));

        ((FlightRoundTripResultsFragment) currentFragment)
                .setReturnRoute(searchQuery.getDestinationCityCode(),
                        searchQuery.getOriginCityCode(),
                        FlightTextFormatter.getModifiedSearchPageDate(new Date(searchQuery.getReturnDate())));
    }

    // applyStyle with force set to true overrides attributes already in the theme. Views inflated
    // before this call keep their old attributes.
    private void applyAccessibilityTheme(boolean isEnabled) {
        if (isEnabled) {
            DebugLog.debugTagged("TalkBack", "TalkBack enabled");
            getTheme().applyStyle(R.style.Theme_Yatra_BaseAccessibility, true);
        } else {
            DebugLog.debugTagged("TalkBack", "TalkBack disabled");
            getTheme().applyStyle(R.style.Theme_Yatra_Base, true);
        }
    }

    // Re-applies the refundable and direct filter flags on the one-way list.
    private void applyFilterFlags() {
        ((FlightOneWayResultsFragment) currentFragment)
                .setFilterChecked(this, "refundable", filtercontroller.isSwitchChecked());
        ((FlightOneWayResultsFragment) currentFragment)
                .setFilterChecked(this, "direct", filtercontroller.isNonStopSelected());
    }
    // Reapplies the active filters to the current lists and refreshes the title count, the
    // empty-state views and the fragment lists. For one-way, departCount is compared with
    // filteredCount; for round trip, departCount plus returnCount is compared with
    // totalFlightCount. Early returns skip the update of the stored previous-pass count at the
    // end.
    private void applyFlightFilters() {

        if (!isRoundTrip) {
            if (isDirectFilter) {

                List<FlightDetails> directFlightList = new ArrayList<>();
                for (FlightDetails fd : departFlights) {
                    if (fd.getStops() == 0) {
                        directFlightList.add(fd);
                    }
                }
                // This records the direct-only result even when it is empty. The code handling
                // response code 211 reads it to decide whether to drop the direct filter.
                directDepartFlights=directFlightList;
                // departFlights is replaced only by a non-empty direct list, so a filter that
                // matches nothing keeps the full list.
                if (directFlightList.size() > 0) {
                    departFlights = directFlightList;
                }


                if (directFlightList.size() == 0) {

                    // filtersChanged becomes true only on the last chunk. Before then, an empty
                    // direct result falls through and shows the unfiltered list. After it, the
                    // filter icon and the direct checkbox are cleared and the list is left as it
                    // was.
                    if (filtersChanged) {
                        ((ImageView) filterLayout.findViewById(R.id.iv_filter_icon)).setImageResource(R.drawable.ic_filter_icon);
                        ((FlightOneWayResultsFragment) currentFragment).setFilterChecked(this, "direct", false);
                        return;
                    }

                }

            }
            ((FlightOneWayResultsFragment) currentFragment).updateFlightList(departFlights, "filtersApply");
            if (filterPending && departCount > 0 && departCount < filteredCount) {
                filterPending = false;
                refreshSearchSummary(departCount);
                if(departFlights!=null){
                    updateEmptyViews(false, "Depart");
                }
            }else {
                // The shared-preference flag is consumed here: it is set back to false, so this
                // branch runs at most once per flag set.
                if(FlightSharedPreferenceUtils.isFilterApplied(this) && departCount<filteredCount){
                    FlightSharedPreferenceUtils.setFilterAppliedFlag(this,false);
                    refreshSearchSummary(departCount);
                    updateEmptyViews(false, "Depart");
                }else
                {
                    refreshSearchSummary(departCount);
                    if (departFlights.size() == 0) {
                        updateEmptyViews(true, "DepartOneWay");
                    } else {
                        updateEmptyViews(false, null);
                    }
                }
            }

        } else {

            if (isDirectFilter) {

                List<FlightDetails> directFlightList = new ArrayList<>();
                List<FlightDetails> directFlightList_inbound = new ArrayList<>();
                for (FlightDetails fd : departFlights) {
                    if (fd.getStops() == 0) {
                        directFlightList.add(fd);
                    }
                }

                directDepartFlights=directFlightList;

                for (FlightDetails fd : filteredInbound) {
                    if (fd.getStops() == 0) {
                        directFlightList_inbound.add(fd);
                    }
                }
                directReturnFlights=directFlightList_inbound;

                // Both legs are narrowed only when each has at least one direct flight. If exactly
                // one leg has none, both lists keep their unfiltered contents and the method
                // carries on.
                if (directFlightList.size() > 0&&directFlightList_inbound.size()>0) {
                    departFlights = directFlightList;
                    filteredInbound = directFlightList_inbound;
                }

                else if (directFlightList.size() == 0&&directFlightList_inbound.size()==0 ) {
                    if (filtersChanged) {
                        CommonUtils.displayErrorMessage(this,"No Direct Flights Found",false);
                        filtercontroller.setDirectOnly(false);
                        filtercontroller.resetFilters();
                        isDirectFilter=false;
                        return;
                    }
            }

            }
        }
        // This section runs for both trip types, because the one-way branch above only returns in
        // its no-direct case. returnCount is always the size of filteredInbound at this point.
        returnCount = filteredInbound.size();
        // This local shadows the field of the same name. The field still holds the previous pass's
        // count, which the toast checks compare against, and it is only overwritten at the end of
        // the method.
        final int combinedCount = departCount + returnCount;

        if (filterPending && combinedCount > 0 && combinedCount<totalFlightCount) {
            filterPending = false;
            if (this.combinedCount > 0 && combinedCount <= this.combinedCount) {
                Toast.makeText(getApplicationContext(),
                        "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getApplicationContext(),
                        "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
            }
            // Both per-leg counts are zeroed after a pending filter pass is consumed.
            returnCount = departCount = 0;

            refreshSearchSummary(combinedCount);
            if (filteredInbound.size() != 0) {
                updateEmptyViews(false, "Return");
            }else if (departFlights.size()!=0) {
                    updateEmptyViews(false, "Depart");
            }


        }

        else {
            if (FlightSharedPreferenceUtils.isFilterApplied(this) && combinedCount < totalFlightCount) {
                if (this.combinedCount > 0 && combinedCount <= this.combinedCount) {
                    Toast.makeText(getApplicationContext(),
                            "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getApplicationContext(),
                            "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
                }
                FlightSharedPreferenceUtils.setFilterAppliedFlag(this, false);

                refreshSearchSummary(combinedCount);
                if(combinedCount > 0) {
                    if (filteredInbound.size() != 0 && departFlights.size() == 0) {
                        updateEmptyViews(true, "Depart");
                    } else if (filteredInbound.size() == 0 && departFlights.size() != 0) {
                        updateEmptyViews(true, "Return");
                    } else if (filteredInbound.size() == 0 && departFlights.size() == 0) {
                        updateEmptyViews(true, "Error");
                    }
                }else {
                    refreshSearchSummary(combinedCount);
                    if (combinedCount == 0) {
                        updateEmptyViews(true, "Error");
                    } else if (departFlights.size() != 0 && filteredInbound.size()!=0){
                        updateEmptyViews(false, "Error");
                    }
                    else if (filteredInbound.size() != 0 && departFlights.size() == 0) {
                        updateEmptyViews(true, "Depart");
                    } else if (departFlights.size() != 0 && filteredInbound.size() == 0) {
                        updateEmptyViews(true, "Return");
                    } else {
                        updateEmptyViews(true, "Error");
                    }
                }

                if(currentFragment instanceof FlightRoundTripResultsFragment){
                    ((FlightRoundTripResultsFragment) currentFragment)
                            .setDepartList(departFlights, true, "filtersApply");
                    ((FlightRoundTripResultsFragment) currentFragment)
                            .setReturnList(filteredInbound, true, "filtersApply");
                }else {
                    ((FlightOneWayResultsFragment) currentFragment).updateFlightList(departFlights, "filtersApply");
                }
            }
            else{
                refreshSearchSummary(combinedCount);

                if (isRoundTrip) {
                    if (combinedCount == 0) {
                        updateEmptyViews(true, "Error");
                    } else if (departFlights.size() != 0 && filteredInbound.size()!=0){
                        updateEmptyViews(false, "Error");
                    }
                    else if (filteredInbound.size() != 0 && departFlights.size() == 0) {
                        updateEmptyViews(true, "Depart");
                    } else if (departFlights.size() != 0 && filteredInbound.size() == 0) {
                        updateEmptyViews(true, "Return");
                    } else {
                        updateEmptyViews(true, "Error");
                    }
                }else {
                    if (departFlights.size()!=0){
                        updateEmptyViews(false, "Error");
                    }else {
                        updateEmptyViews(true, "Error");
                    }
                }
                if(currentFragment instanceof FlightRoundTripResultsFragment){
                    ((FlightRoundTripResultsFragment) currentFragment)
                            .setDepartList(departFlights, true, "filtersApply");
                    ((FlightRoundTripResultsFragment) currentFragment)
                            .setReturnList(filteredInbound, true, "filtersApply");
                }else {
                    ((FlightOneWayResultsFragment) currentFragment).updateFlightList(departFlights, "filtersApply");
                }
            }

        }
        // Stored for the next pass. A pass that returns early in the direct-only handling leaves
        // the previous value in place.
        this.combinedCount = combinedCount;

    }

    // params is cleared first so keys from an earlier event do not go out with this one.
    // currentFragment must be the round-trip fragment.
    private void trackSpecialReturnClick() {
        params.clear();
        params.put("prodcut_name", "flights");
        params.put("activity_name", "FlightSearchResultsActivity");
        params.put("method_name", "FlightSpecialReturnClick");

        params.put("param1", ((FlightRoundTripResultsFragment) currentFragment).getSelectedSpecialAirline());

        AnalyticsDispatcher.dispatchUserProperties(params);
    }

    // Parses one search result chunk and updates the result views with it.
    private void handleSearchChunk(String jsonResponse) {
        DebugLog.debug("web socket open and first chunck time difference::::"+(System.currentTimeMillis()-lastUpdateTime));

        FlightSearchResponseContainer response = null;

        // A parse failure is only logged. response stays null and the chunk is handled by the
        // error branch below.
        try{
        response = new Gson().fromJson(jsonResponse,
                FlightSearchResponseContainer.class);
        } catch(Exception e){
            DebugLog.error(e.getMessage());
        }

        // This runs before the null check, so an unparseable chunk passes null to
        // getTotalResultCount. filteredCount is a running total across all chunks, and the final
        // title uses it.
        filteredCount += getTotalResultCount(response);

        if (response != null && response.getResCode() == 200) {
            // chunksReceived only counts chunks with response code 200. So handleSearchResponse
            // runs for the first successful chunk, even if earlier chunks failed.
            if(chunksReceived ==0)
                handleSearchResponse(response);

            if (response.getFlightSearchResponse() != null) {

                if ((response.getFlightSearchResponse().getStod() != null)
                        && (response.getFlightSearchResponse().getStod().getTimeout() > 0))  {

                        // calendarLoaded reflects only the latest chunk: it is true when that
                        // chunk carried a positive Stod timeout.
                        calendarLoaded = true;
                        pollIntervalMs = response.getFlightSearchResponse().getStod().getTimeout();
                    // isFilterApplied guards this block, so the session timer is started once per
                    // search, using the first positive timeout. Any older timer is stopped first
                    // so that two never run together. Later timeouts still update pollIntervalMs.
                    if (!isFilterApplied) {

                        if (sessionTimer != null) {
                            sessionTimer.stop();
                            sessionTimer = null;
                        }
                        sessionTimer = new SessionTimerUtil(pollIntervalMs, getApplicationContext());
                        sessionTimer.start();
                        isFilterApplied = true;

                    }
                } else {
                        calendarLoaded = false;
                }
            }

                chunksReceived++;

            pendingInserts++;

            if (isRoundTrip) {
                onSearchResultsLoaded(response.getFlightSearchResponse(), response, jsonResponse, false, System.currentTimeMillis()-startTime, true);

                if (response.getFlightSearchResponse().getFlightSearchResults().getYatraCancelProgSlabs() != null && response.getFlightSearchResponse().getFlightSearchResults().getYatraCareProgram() != null && response.getFlightSearchResponse().getFlightSearchResults() != null)
                    ((FlightRoundTripResultsFragment) currentFragment)
                            .setYatraCareData(response.getFlightSearchResponse().getFlightSearchResults().getYatraCancelProgSlabs(),
                                    response.getFlightSearchResponse().getFlightSearchResults().getYatraCareProgram(),
                                    response.getFlightSearchResponse().getFlightSearchResults());

                if (response.getFlightSearchResponse().getFlightSearchResults().getDfcText() != null) {
                    ((FlightRoundTripResultsFragment) currentFragment)
                            .setDfcText(response.getFlightSearchResponse().getFlightSearchResults().getDfcText());

                }

                // Branded fares come from the first chunk that has a non-empty list. Sector 0 is
                // the outbound leg and sector 1 is the return leg, so a round-trip chunk needs at
                // least two sector results.
                if (outboundBrandedFares == null || outboundBrandedFares.size() == 0) {
                    outboundBrandedFares = ((FlightSectorResult) response.getFlightSearchResponse().getFlightSearchResults().getFlightSectorResultsList().get(0)).getBrandedFareList();
                    ((FlightRoundTripResultsFragment) currentFragment).setDepartBrandedFares(outboundBrandedFares);
                }
                if (returnBrandedFares == null || returnBrandedFares.size() == 0) {
                    returnBrandedFares = ((FlightSectorResult) response.getFlightSearchResponse().getFlightSearchResults().getFlightSectorResultsList().get(1)).getBrandedFareList();
                    ((FlightRoundTripResultsFragment) currentFragment).setReturnBrandedFares(returnBrandedFares);
                }
            } else {

                initialiseOneWayViews(response.getFlightSearchResponse(), response, jsonResponse, false, System.currentTimeMillis()-startTime, true);

                if (response.getFlightSearchResponse().getFlightSearchResults().getYatraCancelProgSlabs() != null && response.getFlightSearchResponse().getFlightSearchResults().getYatraCareProgram() != null)
                {
                    try {
                        ((FlightOneWayResultsFragment) currentFragment)
                                .setYatraCareData(response.getFlightSearchResponse().getFlightSearchResults().getYatraCancelProgSlabs(),
                                        response.getFlightSearchResponse().getFlightSearchResults().getYatraCareProgram(),
                                        response.getFlightSearchResponse().getFlightSearchResults());

                        // In one-way mode, branded fares are only picked up from chunks that also
                        // carry both Yatra Care fields. Any exception here is logged, and the rest
                        // of the chunk is still processed.
                        if (outboundBrandedFares == null || outboundBrandedFares.size() == 0) {
                            outboundBrandedFares = ((FlightSectorResult) response.getFlightSearchResponse().getFlightSearchResults().getFlightSectorResultsList().get(0)).getBrandedFareList();
                            ((FlightOneWayResultsFragment) currentFragment).getBrandedFareHolder().setBrandedFares(outboundBrandedFares);
                        }
                    }
                    catch (Exception e)
                    {
                        DebugLog.error(e.getMessage());
                    }
                }

                if (response.getFlightSearchResponse().getFlightSearchResults().getDfcText() != null) {
                    ((FlightOneWayResultsFragment) currentFragment)
                            .setDfcText(response.getFlightSearchResponse().getFlightSearchResults().getDfcText());

                }

            }
            // The last chunk marks the search complete. That completion enables the options menu
            // for economy searches and changes how an empty direct filter is handled. The web
            // socket is only disconnected if it is still connected.
            if (response.isLastChunk()) {
                filtersChanged = true;
                if (webSocketConnection != null && webSocketConnection.isConnected()) {
                    webSocketConnection.disconnect();
                }

                if (isRoundTrip) {
                    refreshSearchSummary(filteredCount);
                } else {
                    refreshSearchSummary(filteredCount);
                }
            }

            // This runs for every successful chunk, after the fragments have been given that
            // chunk's data.
            processSearchResponse(response.getFlightSearchResponse());



        } else { // chunk could not be parsed or carries an error code
            if (response == null)
                DebugLog.debug( " Invalid Chunck improper json string "+jsonResponse);
            else if (response.getResCode() == 211) {
                isDirectOnly = true;
                refreshSearchSummary(filteredCount);
                if (isDirectFilter) {

                    if (isRoundTrip) {

                        if (directReturnFlights.size() == 0 || directDepartFlights.size() == 0) {
                            CommonUtils.displayErrorMessage(this, getResources().getString(R.string.search_result_error_no_direct_flight), false);
                            filtercontroller.setDirectOnly(false);
                            filtercontroller.resetFilters();
                            isDirectFilter = false;

                        }
                    } else {
                        if (directDepartFlights.size() == 0) {
                            CommonUtils.displayErrorMessage(this, getResources().getString(R.string.search_result_error_no_direct_flight), false);
                            filtercontroller.setDirectOnly(false);
                            filtercontroller.resetFilters();
                            isDirectFilter = false;

                        }
                    }
                }
            }
        }
    }

    // Updates the filter icons, then re-sorts the visible lists. For round trip, depart results
    // are requested under TASKCODE_ONE and return results under TASKCODE_TWO, so the two responses
    // can be told apart.
    private void updateFilterIcon() {
        boolean cleared = true;
        if (isRoundTrip && ((FlightRoundTripResultsFragment) currentFragment).isSpecialReturnFlag()) {
            // With the special-return flag set, the right menu always shows the applied icon, and
            // the indicator is made visible before the active-filter check below may hide it
            // again.
            setupRightMenu(R.drawable.ic_applied_filter_icon);

            appliedFilterIcon.setVisibility(View.VISIBLE);

            try {
                ImageView filterImage = (ImageView) filterLayout.findViewById(R.id.iv_filter_icon);
                if (filtercontroller.hasActiveFilters()) {
                    filterImage.setImageResource(R.drawable.ic_applied_filter_icon);
                    appliedFilterIcon.setVisibility(View.VISIBLE);

                } else {
                    filterImage.setImageResource(R.drawable.ic_filter_icon);
                    appliedFilterIcon.setVisibility(View.GONE);
                }

            }
            catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            cleared = true;

        } else if (isRoundTrip) {

            try {
                ImageView filterImage = (ImageView) filterLayout.findViewById(R.id.iv_filter_icon);
                if (filtercontroller.hasActiveFilters()) {
                    filterImage.setImageResource(R.drawable.ic_applied_filter_icon);
                    appliedFilterIcon.setVisibility(View.VISIBLE);
                } else {
                    filterImage.setImageResource(R.drawable.ic_filter_icon);
                    appliedFilterIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            // Only the plain round-trip case passes false to onAirlineFilterChanged and skips the
            // empty-view reset. The one-way value of cleared is never read.
            cleared = false;
        }

        else {

            try {
                ImageView filterImage = (ImageView) filterLayout.findViewById(R.id.iv_filter_icon);
                // One-way also counts the local filterActive flag, not just the filter
                // controller's state.
                if (filterActive || filtercontroller.hasActiveFilters()) {
                    filterImage.setImageResource(R.drawable.ic_applied_filter_icon);
                    appliedFilterIcon.setVisibility(View.VISIBLE);
                } else {
                    filterImage.setImageResource(R.drawable.ic_filter_icon);
                    appliedFilterIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            cleared = true;
        }

        if(isRoundTrip) {
            ((FlightRoundTripResultsFragment) currentFragment).onAirlineFilterChanged(cleared);

            if (cleared)
                updateEmptyViews(false, "Reset");
            fetchSortedResults(((FlightRoundTripResultsFragment) currentFragment).isDepartSortAscending(), ((FlightRoundTripResultsFragment) currentFragment).isSpecialReturnFlag(), AsyncTaskCodes.TASKCODE_ONE.ordinal(),0);
            fetchRoundTripResults(((FlightRoundTripResultsFragment) currentFragment).isReturnSortAscending(), ((FlightRoundTripResultsFragment) currentFragment).isSpecialReturnFlag(), AsyncTaskCodes.TASKCODE_TWO.ordinal());
        }
        else {
            fetchSortedResults(((FlightOneWayResultsFragment) currentFragment).isSortAscending(), false, AsyncTaskCodes.TASKCODE_ONE.ordinal(), 0);
        }
    }
}
