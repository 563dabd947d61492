package com.zalritro.flights.activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.asynctasks.TableClearTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightNimbleSearchRequestCriteria;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSearchResponseContainer;
import com.zalritro.flights.domains.NimbleTripList;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.fragments.VoiceSearchFabFragment;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnGetResponse;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.PersuasionModel;
import com.zalritro.flights.models.WebSocketBinaryChunkData;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import app.logging.DebugLog;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.wearappcommon.domain.FlightDetails;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketConnectionHandler;
import de.tavendo.autobahn.WebSocketOptions;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

/**
 * Activity showing flight search results and related browsing actions.
 */
public class FlightSearchResultsActivity extends FlightBaseActivity implements OnQueryCompleteListener,
        FlightOneWayResultsFragment.OnSortClickListener, FlightBookingFragment.DateClickListener,
        FareCalendarPickerFragment.HolidayPlannerListener,
        CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.OnDateSelectedClickListener,
        CalendarPickerFragment.OkClickListener, FlightRoundTripResultsFragment.SortClickListener,OnAirfareCalendarLoadListener,
        FlightRoundTripResultsFragment.SpecialReturnClickListener, OnDomesticFlightSelectedListener,
        CalendarPickerFragment.HolidayFetcher,
        FlightFilterFragment.OnFilterApplyListener,FlightFilterFragment.OnFilterResetListener,FlightFilterFragment.OnFilterLoadCompleteListener,
        FlightRoundTripResultsFragment.ResetFilterListener, OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener,
        FlightOneWayResultsFragment.OnOutsideFiltersClickListener, FlightOneWayResultsFragment.OnResetFilterClickListener,
        FlightRoundTripResultsFragment.RoundTripSortClickListener, SortOptionsDialogFragment.RoundTripSortListener,
        FareCalendarPickerFragment.PassengerSelectionListener , SessionTimerDialog.OnSessionTimerListener,
        FlightFilterFragment.FilterPanelListenerM,FlightFilterFragment.OnFlightStopsSelectListener, SpecialFareSheet.OnFareUpdateListener,
        AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {

    private boolean isOverviewShown = false;

    public static final String ACTION_TYPE_PROCEED = "action_type_proceed";
    ArrayList<WebSocketBinaryChunkData> webSocketChunks;

    private static final String TAG_SESSION_TIMED_OUT = "SESSION_TIMED_OUT";
    private static final int DELAY_MILLIS = 5000;
    private String cookie;


    public FlightSearchQueryObject searchQuery;
    private FlightSearchRequest searchRequest;
    private boolean includeNearbyAirports;

    private WebSocketConnection webSocketConnection;

    private Fragment currentFragment;

    private VoiceSearchFabFragment reviewFragment;
    private TextView headerLabel;
    private FlightDetails firstFlightDetails;

    public String searchId;
    private boolean isRoundTrip2 = false;
    private boolean isFromSearchButton;
    long lastDepartTimeMillis = 0L, lastReturnTimeMillis = 0L;
    long lastUpdateTime;
     int chunkCount = 0;
    private String currentLatitude = "";
    private String currentLongitude = "";
    private boolean isFilterApplied = false;

    public static OnGetResponse responseListener;
    private List<PersuasionModel> persuasionModels = new ArrayList<PersuasionModel>();
    private boolean hasFlightsFound = false;
    private boolean isPersuasionEnabled = false;
    private boolean isUserScrolledManually = false;
    int pendingResultCount = 0;

    /**
     * Clears the flight details, international combination, international data and leg details
     * tables in a background task. This activity is passed in as the completion listener. Errors
     * from the helper or from execute are only logged.
     */
    private void loadFlightDetailsFromDb() {
        CoroutinesAsyncTask<Dao, Void, Boolean> tableClearTask = new TableClearTask(FlightSearchResultsActivity.this, FlightSearchResultsActivity.this, AsyncTaskCodes.TASKCODE_TWELVE.ordinal(), false);
        try {
            tableClearTask.execute(getHelper().getFlightDetailsDao(), getHelper().getInternationalFlightCombinationsDao(), getHelper().getInternationalFlightDataDao(), getHelper().getLegDetailsDao());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * currentFragment must be the round trip fragment when isRoundTrip2 is true, and the one-way
     * fragment otherwise, or the cast fails.
     */
    private void handleSearchResponse(FlightSearchResponseContainer response) {
        searchId = response.getInteractionId();
        // The server's DB insertion wait is stored before the interaction id.
        SharedPreferenceUtils.setWaitTimeBeforeShowingError(this, response.getFlightSearchResponse().getWaitForDBInsertionInMillisecond());
        SharedPreferenceUtils.storeFlightSearchInteractionId(FlightSearchResultsActivity.this, response.getInteractionId());

        searchRequest = response.getFlightSearchResponse().getFlightSearchCriteria();
        if(isRoundTrip2) {
            ((FlightRoundTripResultsFragment) currentFragment).hide();
        } else {
            ((FlightOneWayResultsFragment) currentFragment).hide();
        }
    }

    /**
     * The failure data is stored before going back, so it is saved before the activity leaves.
     */
    private void storeLoadingFailAndGoBack(String loadingFailData) {
        FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData(loadingFailData, this);
        onBackPressed();
    }

    /**
     * fd1 must not be null, because it is dereferenced in the log lines. fd2 is passed on
     * unchanged.
     */
    private void openReviewActivity(Request request, FlightDetails fd1, FlightDetails fd2, boolean isSpecialFareApplied) {
        Log.d("team","inside review function");
        Log.d("team","inside review function : "+fd1.getAirlineName());
        Log.d("team","inside review function : "+fd1.getLegDetails());
        Intent intent = new Intent(this, FlightReviewActivity.class);
        intent.putExtra("FLIGHT_REVIEW_REQUEST", request);
        intent.putExtra("IS_CAME_FROM_ACTIVITY", "FlightSearchResultsActivity");
        intent.putExtra("departFlight", fd1);
        intent.putExtra("returnFlight", fd2);
        intent.putExtra("originCityName", searchQuery.getOriginCityCode());
        intent.putExtra("destinationCityName", searchQuery.getDestinationCityCode());
        intent.putExtra("isFromSearchButton", isFromSearchButton);
        intent.putExtra("cookie", cookie);
        intent.putExtra("isSpecialFareApplied", isSpecialFareApplied);
        // This brings an existing review activity to the front instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, REQUEST_CODE_REVIEW);
    }

    @AddTrace(name = "fligt_Search_Result_Activity_connectWebSocket", enabled = true /* optional */)
    private void connectWebSocket() {
        final Trace myTrace = FirebasePerformance.startTrace("fligt_Search_Result_Activity_connectWebSocket");
        // The chunk timing list starts empty for every connection.
        webSocketChunks=new ArrayList<>();
        final String nimbleSessionId = FlightService.getNimbleSearchUrl(this);
        final long startWebSocketCall = System.currentTimeMillis();

        try {
            // Each call works on a new connection. A still-connected old one is disconnected
            // first, so only one socket sends chunks to handleChunk.
            if (null == webSocketConnection) {
                webSocketConnection = new WebSocketConnection();
            } else {
                if (webSocketConnection.isConnected())
                    webSocketConnection.disconnect();
                webSocketConnection = new WebSocketConnection();
            }

            final WebSocketOptions options = new WebSocketOptions();
            options.setMaxMessagePayloadSize(256 * 2048);// setting max payload size to 512kb
            options.setSocketConnectTimeout(90 * 1000); //Timeout value in ms for WS connection establishment.
            options.setSocketReceiveTimeout(90 * 1000);
            DebugLog.debug(" WebSocket initiated ");

            webSocketConnection.connect(nimbleSessionId, new WebSocketConnectionHandler() {

                @Override
                public void onOpen() {
                    long executionTime = System.currentTimeMillis() - startWebSocketCall;
                    // This is the time from connect to open, for example 1200 ms, not a departure
                    // time. onClose also treats a non-zero value as proof the socket opened.
                    lastDepartTimeMillis = executionTime;
                    DebugLog.debug("WebSocket opened in " + executionTime + " ms");
                    DebugLog.debug(" websocket url " + nimbleSessionId);
                    lastUpdateTime = System.currentTimeMillis();
                    DebugLog.debug( "OnOpen websocket call time::::" + lastUpdateTime);
                    try {
                        // The search payload is sent only on a live connection. Progress and
                        // timeout views are hidden afterwards, whether or not the send worked.
                        if (null != getWebSocket(FlightSearchResultsActivity.this) && getWebSocket(FlightSearchResultsActivity.this).isConnected()) {
                            getWebSocket(FlightSearchResultsActivity.this).sendTextMessage(getSearchPayload(FlightSearchResultsActivity.this));
                        }
                        DebugLog.debug(" OnOpen call after sending Text Message");
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                    setProgressVisible(FlightSearchResultsActivity.this, false);
                    setTimeoutVisible(FlightSearchResultsActivity.this, false);
                }

                @Override
                public void onTextMessage(String chunk) {
                    long executionTime = System.currentTimeMillis() - startWebSocketCall;
                    DebugLog.debug(" WebSocket Received text message in " + executionTime + " ms");
                    DebugLog.debug(" chunk data is  = " + chunk);
                    handleChunk(FlightSearchResultsActivity.this, chunk);

                }

                @Override
                public void onRawTextMessage(byte[] payload) {
                    super.onRawTextMessage(payload);
                    long executionTime = System.currentTimeMillis() - startWebSocketCall;
                    DebugLog.debug("WebSocket Received raw text message in " + executionTime + " ms");
                    DebugLog.debug(" inside onRawTextMessage method ");
                    // Raw text frames arrive gzip-compressed too, so they are decompressed before
                    // handling, the same as binary frames.
                    String data = CommonUtils.decompressGzipResponse(payload);
                    DebugLog.debug(" decompressed chunk data onRawTextMessage is " + data);
                    handleChunk(FlightSearchResultsActivity.this, data);

                }

                @Override
                public void onBinaryMessage(byte[] payload) {
                    super.onBinaryMessage(payload);
                    long executionTime = System.currentTimeMillis() - startWebSocketCall;
                    DebugLog.debug("WebSocket Received binary message in " + executionTime + " ms");
                    String chunk = CommonUtils.decompressGzipResponse(payload);
                    DebugLog.debug("  OK_Received chunk data " + chunk);

                    // A missing or unparsable pollingId is only logged. chunkCount then does not
                    // advance, but the chunk is still passed to handleChunk below.
                    try {
                        JSONObject pollObj=new JSONObject(chunk);
                        String pollingId=pollObj.getString("pollingId");
                        chunkCount=chunkCount+1;
                        WebSocketBinaryChunkData webSocketBinaryChunkData=new WebSocketBinaryChunkData(chunkCount,String.valueOf(executionTime)+" ms",pollingId);
                        webSocketChunks.add(webSocketBinaryChunkData);

                    } catch (Exception e) {
                        DebugLog.infoTagged("GET_ERROR",e.getMessage());
                        DebugLog.error("ERROR_NOT_GETTING_POLLING_ID" + e.getMessage());
                    }

                    handleChunk(FlightSearchResultsActivity.this, chunk);
                }

                @Override
                public void onClose(int code, String reason) {
                    long executionTime = System.currentTimeMillis() - startWebSocketCall;
                    lastReturnTimeMillis = executionTime;
                    DebugLog.debug("WebSocket WebSocket closed in " + lastReturnTimeMillis + " ms");
                    DebugLog.debug("close called with reason = " + reason + " with code " + code);

                    try {
                        // lastDepartTimeMillis is only written in onOpen, so a close after a
                        // failed open skips this tracking and clearSelections().
                        if (lastDepartTimeMillis != 0) {
                            trackWebSocketResult(lastDepartTimeMillis, lastReturnTimeMillis, true, true, code, reason);
                            clearSelections();
                        }
                    } catch (Exception e) {
                        DebugLog.error("ERROR_WEBSOCKET" + e.getMessage());
                    }
                    // All result and UI work is skipped once the activity is finishing.
                    if(!isFinishing()) {
                        DebugLog.debug("web socket complete chunck time difference::::" + (System.currentTimeMillis()-lastUpdateTime));

                        ImageView filterBtn = getToolbarContainer(FlightSearchResultsActivity.this).findViewById(R.id.iv_filter_icon);
                        if(isFilterOn(FlightSearchResultsActivity.this)) {
                            setupRightMenu(R.drawable.ic_applied_filter_icon);
                            getFilterFragment(FlightSearchResultsActivity.this).setDirectOnly(isFilterOn(FlightSearchResultsActivity.this));
                            filterBtn.setImageResource(R.drawable.ic_applied_filter_icon);
                            getFilterBadge(FlightSearchResultsActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            setupRightMenu(R.drawable.ic_filter_icon);
                            getFilterFragment(FlightSearchResultsActivity.this).setDirectOnly(isFilterOn(FlightSearchResultsActivity.this));
                            filterBtn.setImageResource(R.drawable.ic_filter_icon);
                            getFilterBadge(FlightSearchResultsActivity.this).setVisibility(View.GONE);
                        }
                        setProgressVisible(FlightSearchResultsActivity.this, true);

                        // Close code 1 shows the timeout view on top of whichever branch below
                        // runs.
                        if (code == 1) {
                            setTimeoutVisible(FlightSearchResultsActivity.this, true);
                        }

                        // Time left of a 90000 ms budget, the same as the 90 s socket timeouts.
                        // For example, 30000 ms elapsed leaves 60000, which is still positive. The
                        // round trip case subtracts getSavedIndex(). The cast must match
                        // isRoundTrip(), or a ClassCastException is thrown.
                        int sessionTimeout = 90000 - (isRoundTrip(FlightSearchResultsActivity.this) ? ((FlightRoundTripResultsFragment)getResultsFragment(FlightSearchResultsActivity.this)).getSavedIndex() : ((FlightOneWayResultsFragment)getResultsFragment(FlightSearchResultsActivity.this)).getElapsedTime());
                        // Order matters. Pending results always win. Next comes the session
                        // timeout while time is left and the device is online. Only after that are
                        // close codes 3 and 2 checked. Every non-pending branch clears
                        // keep-screen-on.
                        if (getPendingResultCount(FlightSearchResultsActivity.this) > 0) {
                            if(!isLoadingComplete(FlightSearchResultsActivity.this))
                                pausePolling(FlightSearchResultsActivity.this);
                            if(isRoundTrip(FlightSearchResultsActivity.this)) {
                                getFilterFragment(FlightSearchResultsActivity.this).updateResultCount(getDepartResultCount(FlightSearchResultsActivity.this));
                            } else {
                                getFilterFragment(FlightSearchResultsActivity.this).updateResultCount(getResultCount(FlightSearchResultsActivity.this));
                            }
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            if (isLoadingComplete(FlightSearchResultsActivity.this) && getFilterFragment(FlightSearchResultsActivity.this) != null && getFilterFragment(FlightSearchResultsActivity.this).hasActiveFilters()) {
                                getFilterFragment(FlightSearchResultsActivity.this).applyFilters(true);
                            }
                            onResultsReady(FlightSearchResultsActivity.this);
                        } else if (sessionTimeout > 0 && !isOffline(FlightSearchResultsActivity.this)) {
                            // The static session flag is set before the timeout dialog is shown.
                            AppCommonsConstants2.HTTP_SESSION_FLAG = true;
                            showSessionTimeout(FlightSearchResultsActivity.this);
                        } else if (code == 3) {
                            if (getResultCount(FlightSearchResultsActivity.this) == 0) {
                                sendSearchEvent("action_type_searchresult");
                                showSearchError(FlightSearchResultsActivity.this, AppCommonUtils.getNetworkErrorMessage(FlightSearchResultsActivity.this, ResponseCodes.NO_FLIGHT_FOUND.getResponseValue()));
                            } else {
                                showSearchError(FlightSearchResultsActivity.this, AppCommonUtils.getNetworkErrorMessage(FlightSearchResultsActivity.this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()));
                            }
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else if (code == 2 && isOffline(FlightSearchResultsActivity.this)) {
                            showSearchError(FlightSearchResultsActivity.this, AppCommonUtils.getNetworkErrorMessage(FlightSearchResultsActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            try {
                                trackWebSocketResult(lastDepartTimeMillis, lastReturnTimeMillis, false, true, code, reason);
                                clearSelections();
                            } catch (Exception e) {
                                DebugLog.error(e.getMessage());
                            }
                        } else {
                            showSearchError(FlightSearchResultsActivity.this, AppCommonUtils.getNetworkErrorMessage(FlightSearchResultsActivity.this, ResponseCodes.UNKNOWN.getResponseValue()));
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            trackWebSocketResult(lastDepartTimeMillis, lastReturnTimeMillis, false, true, code, reason);
                            clearSelections();
                        }
                        // A single-thread scheduler runs one task after 1 second. Calling
                        // shutdown() straight away still lets that task run, because by default
                        // delayed tasks already queued run after shutdown. The thread then ends.
                        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                        scheduler.schedule(() -> {
                            SharedPreferenceUtils.setOverviewShownOneWay(FlightSearchResultsActivity.this, true);
                        }, 1, TimeUnit.SECONDS);
                        scheduler.shutdown();
                    }
                }
            }, options);
            // The location-sent flag is stored only when both coordinates are non-empty. This
            // happens right after connect() is called, not after the socket opens.
            if (currentLatitude != null && !currentLatitude.isEmpty() &&
                    currentLongitude != null && !currentLongitude.isEmpty()) {
                SharedPreferenceUtils.setCurrentLocationSentInFlightAndHotelSearchCall(FlightSearchResultsActivity.this);
            }
            // The stored meta key and deep link value are cleared once a search has been started.
            FlightSharedPreferenceUtils.SaveFlightMetaCiKeyAndDeepLinkValue(null, null, this);
        } catch (final Exception e) {
            DebugLog.error(e.getMessage());
            trackWebSocketTriggered(lastDepartTimeMillis, lastReturnTimeMillis, false, true, 0, "0");
            lastReturnTimeMillis = System.currentTimeMillis() - startWebSocketCall;
            trackWebSocketResult(lastDepartTimeMillis, lastReturnTimeMillis, false, true, 0, "0");
            clearSelections();
        }
        // The trace ends when this method returns, so callbacks that fire later fall outside it.
        myTrace.stop();
    }

    /**
     * Builds the JSON search body and returns "" if anything throws, for example a null city code.
     */
    private String buildNimbleSearchCriteriaJson() {
        String jsonData = "";
        try {
            FlightNimbleSearchRequestCriteria searchRequestCriteria = new FlightNimbleSearchRequestCriteria(searchQuery, currentLatitude, currentLongitude, includeNearbyAirports, true, this);
            searchRequestCriteria.setDeviceId(CommonUtils.getDeviceId(this));
            searchRequestCriteria.setAppVersion(CommonUtils.getAppVersionCode(this));

            // The outbound leg always comes first. A return leg, with origin and destination
            // swapped, is added only when a return date is set.
            ArrayList<NimbleTripList> tripLists = new ArrayList<>(2);
            NimbleTripList tripList = new NimbleTripList();
            tripList.setOrigin(searchQuery.getOriginCityCode().toUpperCase());
            tripList.setDestination(searchQuery.getDestinationCityCode().toUpperCase());
            tripList.setDepartureDate(FlightCommonUtils.convertDateToSearchFlightFormat(new Date(getSearchDepartDate())));
            tripLists.add(tripList);
            // A return date of 0 means one-way, so only one leg is sent.
            if (searchQuery.getReturnDate() != 0) {
                tripList = new NimbleTripList();
                tripList.setOrigin(searchQuery.getDestinationCityCode().toUpperCase());
                tripList.setDestination(searchQuery.getOriginCityCode().toUpperCase());
                tripList.setDepartureDate(FlightCommonUtils.convertDateToSearchFlightFormat(new Date(searchQuery.getReturnDate())));
                tripLists.add(tripList);
            }
            searchRequestCriteria.setTripList(tripLists);

            Map<String, String> userTypeMapData = null;
            if(searchQuery.isInternational()) {
                userTypeMapData = AppCommonUtils.buildUserTypeParams(this, true);
            } else {
                userTypeMapData = AppCommonUtils.buildUserTypeParams(this, false);
            }
            // Keys missing from the map leave userType and bookingMode at the criteria's defaults.
            if(userTypeMapData != null) {
                if(userTypeMapData.containsKey("userType")) {
                    searchRequestCriteria.setUserType(userTypeMapData.get("userType"));
                }
                if(userTypeMapData.containsKey("bookingMode")) {
                    searchRequestCriteria.setBookingMode(userTypeMapData.get("bookingMode"));
                }
            }
            jsonData = new Gson().toJson(searchRequestCriteria);

            DebugLog.debug(" Nimble search Criteria " + jsonData);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return jsonData;
    }

    /**
     * Only WebSocketBinaryChunkData is serialized. Any other type, and null, give "".
     */
    private String chunkToJson(Parcelable chunk) {
        if(chunk instanceof WebSocketBinaryChunkData) {
            WebSocketBinaryChunkData pollingData = (WebSocketBinaryChunkData)chunk;
            return new Gson().toJson(pollingData);
        }
        return "";
    }

    /**
     * Clears the per-search state and stops the timeout timer. Only a one-way results fragment has
     * its list reset.
     */
    private void resetSearchState() {
        if (persuasionModels != null) {
            persuasionModels.clear();
        }
        hasFlightsFound = false;
        isPersuasionEnabled = false;
        pendingResultCount = 0;
        if (currentFragment instanceof FlightOneWayResultsFragment) {
            ((FlightOneWayResultsFragment) currentFragment).resetResults();
        }
        stopTimeoutTimer();
    }

}
