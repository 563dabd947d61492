package com.zalritro.flights.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.flights.R;
import com.zalritro.flights.asynctasks.FlightFareGroupingTask;
import com.zalritro.flights.asynctasks.StoreDomesticResultsTask;
import com.zalritro.flights.domains.FlightSearchResponse;
import com.zalritro.flights.domains.FlightSectorResult;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.SpecialReturnAirline;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.fragments.VoiceSearchFabFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.FarePredictorResponse;
import com.zalritro.flights.models.WebSocketBinaryChunkData;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;
import app.logging.DebugLog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Results screen that holds either the one-way or the round-trip results fragment in
 * currentFragment. It fills the outbound and return lists, and reports search, selection, filter
 * and connection events through the shared params map or Bundles.
 */
public class FlightSearchResultsActivity extends FlightBaseActivity implements OnQueryCompleteListener, FlightOneWayResultsFragment.OnSortClickListener, FlightBookingFragment.DateClickListener, FareCalendarPickerFragment.HolidayPlannerListener, CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.OkClickListener, FlightRoundTripResultsFragment.SortClickListener, OnAirfareCalendarLoadListener, FlightRoundTripResultsFragment.SpecialReturnClickListener, OnDomesticFlightSelectedListener, CalendarPickerFragment.HolidayFetcher, FlightFilterFragment.OnFilterApplyListener, FlightFilterFragment.OnFilterResetListener, FlightFilterFragment.OnFilterLoadCompleteListener, FlightRoundTripResultsFragment.ResetFilterListener, OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener, FlightOneWayResultsFragment.OnOutsideFiltersClickListener, FlightOneWayResultsFragment.OnResetFilterClickListener, FlightRoundTripResultsFragment.RoundTripSortClickListener, SortOptionsDialogFragment.RoundTripSortListener, FareCalendarPickerFragment.CalendarDismissListener, SessionTimerDialog.OnSessionTimerListener, FlightFilterFragment.FilterPanelListenerM, FlightFilterFragment.OnFlightStopsSelectListener, SpecialFareSheet.OnFareUpdateListener, AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {

    public FlightSearchQueryObject searchQuery;
    public FlightDetails selectedFlight;
    public Request priceRequest;

    /**
     * Chunk records reported by the web-socket tracking methods; trackWebSocketResult iterates it,
     * so it must be set before that call.
     */
    ArrayList<WebSocketBinaryChunkData> webSocketChunks;

    private StoreDomesticResultsTask airfareTask;
    private FlightFareGroupingTask activeResultsTask;
    private FlightDetails selectedFlight2;
    private Fragment currentFragment;
    private VoiceSearchFabFragment reviewFragment;
    /**
     * Decides whether currentFragment is cast to the round-trip or the one-way results fragment.
     */
    private boolean isRoundTrip2 = false;
    private List<FlightDetails> outboundFlights = new ArrayList<>();
    private List<FlightDetails> returnFlights = new ArrayList<>();
    private boolean departDatePickerShown = false;
    private FlightFilterFragment filterController;
    private boolean isFilterApplied = false;
    private BottomSheetDialogFragment bottomSheet2;
    /**
     * Null-checked before every dismiss.
     */
    private SpecialFareSheet bottomSheet = null;
    private FarePredictorResponse farePredictorResponse;

    // Dialog cancellation needs no handling.
    private DialogInterface.OnCancelListener dialogCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
    };

    /**
     * Flattens every sector's flights into one array for the store task, tagging each with its
     * sector and setting its duration, brand and baggage fields on the way.
     */
    private void processSearchResponse(FlightSearchResponse response) {
        List<FlightSectorResult> sectorResults = response.getFlightSearchResults().getSectorResults();
        airfareTask = new StoreDomesticResultsTask(this, this, AsyncTaskCodes.TASKCODE_EIGHT.ordinal(), false, getHelper());
        List<FlightDetails> flattenedFlights = new ArrayList<>();

        for (int sectorIndex = 0; sectorIndex < sectorResults.size(); sectorIndex++) {
            for (FlightDetails flight : sectorResults.get(sectorIndex).getFlights()) {
                // The duration is overwritten in place on the response object with its formatted
                // form.
                flight.setDuration(FlightTextFormatter.getFormattedDuration(flight.getDuration()));
                // The sector number is the 0-based position of the sector in the response, so the
                // flat list below still tells which sector each flight came from.
                flight.setSectorNo(sectorIndex);
                if (flight.getBrandedFareData() != null) {
                    flight.setBrandedFareType(flight.getBrandedFareData().toString());
                }
                if (flight.getAllFares() != null) {
                    // The fare picked is the one at the flight's sort index, so that index must
                    // lie inside getAllFares(). Only that fare gets its baggage messages copied
                    // into its hand-baggage field.
                    AllFare fareInfo = flight.getAllFares().get(flight.getSortIndex());
                    fareInfo.setHandBaggageMessages(fareInfo.getBaggageMessages());
                }
                flattenedFlights.add(flight);
            }
        }

        // The array keeps sector order, then flight order within each sector.
        airfareTask.execute(flattenedFlights.toArray(new FlightDetails[flattenedFlights.size()]));
        trackSearchResultsViewed();
    }

    private void trackResultsReceived() {
        try {
            HashMap<String, Object> eventParams;
            // With no search query nothing is tracked and the shared params map is left untouched.
            if (searchQuery == null) {
                return;
            } else {
                eventParams = params;
            }
            eventParams.clear();
            eventParams.put("prodcut_name", "flights");
            eventParams.put("activity_name", "FlightSearchResultsActivity");
            eventParams.put("method_name", "Flight received results");
            eventParams.put("param1", searchQuery.getOriginCityName());
            eventParams.put("param2", searchQuery.getDestinationCityName());
            // A return date of 0 marks a one-way search.
            eventParams.put("param3", searchQuery.getReturnDate() != 0L ? "Round Trip" : "One Way");
            eventParams.put("param4", searchQuery.getTravelClass());
            eventParams.put("param5", searchQuery.getNoAdults());
            eventParams.put("param6", AppCommonUtils.ISOToDateString(searchQuery.getDepartDate()));
            eventParams.put("departDateEpoch", CommonUtils.covertTimeIntoDate(searchQuery.getDepartDate()));

            if (searchQuery.getReturnDate() != 0L) {
                eventParams.put("param7", AppCommonUtils.ISOToDateString(searchQuery.getReturnDate()));
                eventParams.put("returnDateEpoch", CommonUtils.covertTimeIntoDate(searchQuery.getReturnDate()));
            }
            eventParams.put("param8", searchQuery.getNoChildren());
            eventParams.put("param9", searchQuery.getNoInfants());
            // Total travellers, e.g. 2 adults, 1 child and 1 infant give 4.
            eventParams.put("param10", searchQuery.getNoInfants()  + searchQuery.getNoChildren() +
                    searchQuery.getNoAdults());
            eventParams.put("param_origin_city_code", searchQuery.getOriginCityCode());
            eventParams.put("param_dest_city_code", searchQuery.getDestinationCityCode());
            eventParams.put("flight_type", searchQuery.isInternational() ? "INT" : "DOM");
            AnalyticsDispatcher.dispatchUserProperties(eventParams);
            AppCommonUtils.setEndTime("yt:flight:dom:srp");
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    private void showAllResults() {
        // params is the shared map used by the other tracking calls; clearing it first keeps their
        // keys out of this event.
        HashMap<String, Object> eventParams = params;
        eventParams.clear();

        // The casts below rely on currentFragment being the round-trip results fragment whenever
        // isRoundTrip2 is set and the one-way one otherwise; a mismatch throws ClassCastException.
        if (isRoundTrip2) {
            // A round trip needs flights on both legs; if either list is null or empty, the load
            // is stored as failed and the screen goes back.
            if (CommonUtils.isNullOrEmpty(outboundFlights) || CommonUtils.isNullOrEmpty(returnFlights)) {

                storeLoadingFailAndGoBack(getString(R.string.flights_not_found_error_message));
                return;
            }


            // Both legs are sorted by the natural order of FlightDetails before they are handed to
            // the fragment.
            Collections.sort(outboundFlights);
            Collections.sort(returnFlights);
            DebugLog.debug(" Total number of results are " + (outboundFlights.size() + returnFlights.size()));
            ((FlightRoundTripResultsFragment) currentFragment).setDepartList(outboundFlights, false, "AllChunksCame");
            ((FlightRoundTripResultsFragment) currentFragment).setReturnList(returnFlights, false, "AllChunksCame");
            // Element 0 is passed first and element 1 second to combineReturnFares, after the
            // loading state is switched off.
            HashMap<String, SpecialReturnAirline>[] splitFares = splitFaresByDirection();
            ((FlightRoundTripResultsFragment) currentFragment).setLoadingState(FlightSearchResultsActivity.this, false);
            combineReturnFares(splitFares[0], splitFares[1]);
            // The count is the sum of both legs, e.g. 40 outbound plus 35 return gives 75.
            eventParams.put("param3", outboundFlights.size() + returnFlights.size());
        } else {
            ((FlightOneWayResultsFragment) currentFragment).clearFlightList();
            Collections.sort(outboundFlights);
            DebugLog.debug(" Total number of results are " + (outboundFlights.size()));
            ((FlightOneWayResultsFragment) currentFragment).setFlightList(outboundFlights, "AllChunksCame");
            ((FlightOneWayResultsFragment) currentFragment).setLoadingState(this, false);
            eventParams.put("param3", outboundFlights.size());
        }

        setEmptyState(true);
        filterController.refreshFilters(this);

        // The voice container is shown and the voice response applied one second after the results
        // are set, on the looper of the thread that called this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.container_voice).setVisibility(View.VISIBLE);
                applyVoiceSearchResponse(getVoiceSearchResponseContainer(FlightSearchResultsActivity.this), getVoiceSearchText(FlightSearchResultsActivity.this));
            }
        },1000);
    }

    private void trackFlightSelected(FlightDetails departure, FlightDetails returnFlight) {
        try {
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "FlightSearchResultsActivity");
            params.put("method_name", "FlightSelectClick");
            params.put("param1", searchQuery.getOriginCityName());
            params.put("param2", searchQuery.getDestinationCityName());
            params.put("param3", searchQuery.getReturnDate() != 0L ? "Round Trip" : "One Way");
            params.put("param4", searchQuery.getTravelClass());
            params.put("param5", searchQuery.getNoAdults());
            params.put("param6", AppCommonUtils.ISOToDateString(searchQuery.getDepartDate()));
            params.put("departDateEpoch", CommonUtils.covertTimeIntoDate(searchQuery.getDepartDate()));
            if (searchQuery.getReturnDate() != 0L) {
                params.put("param7", AppCommonUtils.ISOToDateString(searchQuery.getReturnDate()));
                params.put("returnDateEpoch", CommonUtils.covertTimeIntoDate(searchQuery.getReturnDate()));
            }

            params.put("param8", searchQuery.getNoChildren());
            params.put("param9", searchQuery.getNoInfants());
            params.put("param10", searchQuery.getNoInfants() + searchQuery.getNoChildren() +
                    searchQuery.getNoAdults());
            params.put("param_origin_city_code", searchQuery.getOriginCityCode());
            params.put("param_dest_city_code", searchQuery.getDestinationCityCode());
            params.put("depart_flight_id", departure.getFlightCode());

            params.put("flight_type", searchQuery.isInternational() ? "INT" : "DOM");
            params.put("Departure Flight Airlines", departure.getAirlineName());
            params.put("Departing Arrival Date", departure.getArrivalDateTime());
            params.put("Departing Depart Date", departure.getDepartureDateTime());


            // One-way selections still send most return keys as empty strings, but "Returning
            // Depart Date" is not sent.
            if(returnFlight != null) {
                params.put("Returning Arrival Date", returnFlight.getArrivalDateTime());
                params.put("Returning Depart Date", returnFlight.getDepartureDateTime());
                params.put("return_flight_id",returnFlight.getFlightCode());
            }else{
                params.put("Returning Arrival Date", "");
                params.put("return_flight_id","");
            }
            // Prices here always come from fare 0, not from the flight's sort index.
            params.put("Departure Flight Price", departure.getAllFares().get(0).getTotalFarePerAdult());

            String typeCheck = searchQuery.getReturnDate() != 0L ? "Round Trip" : "One Way";
            // Round trip is decided from the query's return date, not from returnFlight. If
            // returnFlight is null on a round-trip query, the lookups below throw and the catch
            // drops the whole event.
            if (typeCheck.equals("Round Trip")) {
                params.put("Returning Flight Airlines",returnFlight.getAirlineName());
                params.put("Returning Flight Price", returnFlight.getAllFares().get(0).getTotalFarePerAdult());
                // The total is the sum of the first fare of each leg, e.g. 4500 + 5200 = 9700.
                params.put("Total Price", departure.getAllFares().get(0).getTotalFare() + returnFlight.getAllFares().get(0).getTotalFare());
            }else{
                params.put("Total Price", departure.getAllFares().get(0).getTotalFare() );
            }

            String type = departure.getSpecialFareType()!=null? departure.getSpecialFareType(): "";
            params.put("Fare Type", type );


            AnalyticsDispatcher.dispatchUserProperties(params);
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }


    private void trackFilterInteraction(String clickText, String filterAction) {

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("channel", "B2C");
        analyticsBundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "|Flight Search Results Screen");
        analyticsBundle.putString("previous_screen_name", "Home Screen");
        analyticsBundle.putString("screen_type", "Flight Search Results Screen");
        analyticsBundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        analyticsBundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        analyticsBundle.putString("market", "dom");
        analyticsBundle.putString("lob", "flight");
        analyticsBundle.putString("click_text", clickText);
        analyticsBundle.putString("filter_action", filterAction);
        // click_text doubles as the filter category.
        analyticsBundle.putString("filter_category", clickText);

        AnalyticsTracker.Companion.getInstance().logCustomEvent(this, "filter_interactions", analyticsBundle);

    }

    public void trackPrestoResult(long j, long j2, boolean z, boolean z2, int status, String err, String pollingUrl) {
        try {
            Bundle bundle = new Bundle();
            String tripTypeGA = SharedPreferenceUtils.getTripTypeGA(this);
            bundle.putString("channel", "B2C");
            bundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "com/zalritro/flights/activity/FlightSearchResultsActivity");
            bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
            bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
            bundle.putString("trip_type", tripTypeGA);
            bundle.putString("lob", "flight");
            // The two times are sent as text with " ms" appended, e.g. 120 becomes "120 ms".
            bundle.putString("presto_open_time", String.valueOf(j) + " ms");
            bundle.putString("prestro_close_time", String.valueOf(j2) + " ms");
            bundle.putBoolean("isSuccess", z);
            bundle.putBoolean("isPrestoCall", z2);
            bundle.putInt("presto_code", status);
            bundle.putString("pollingId", pollingUrl);
            bundle.putString("presto_reason", err);
            AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "flight_presto_result_call", bundle);
            return;
        } catch (Exception exception) {
            DebugLog.errorTagged("ERROR_STATE", exception.getMessage());
            return;
        }
    }


    public void trackWebSocketTriggered(long j, long j2, boolean z, boolean z2, int status, String err) {
        try {
            String tripTypeGA = SharedPreferenceUtils.getTripTypeGA(this);
            params.clear();
            params.put("prodcut_name", "flights");
            params.put("activity_name", "FlightSearchResultsActivity");
            params.put("method_name", "FlightWebSocketTriggered");
            params.put("channel", "B2C");
            params.put("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "com/zalritro/flights/activity/FlightSearchResultsActivity");
            params.put("login_status", SharedPreferenceForLogin.getGAUserType(this));
            params.put("user_type", SharedPreferenceForLogin.getGAUserType(this));
            params.put("trip_type", tripTypeGA);
            params.put("lob", "flight");
            params.put("websocket_open_time", j);
            // The chunk list object itself goes into the map, not the per-chunk JSON used by
            // trackWebSocketResult.
            params.put("websocket_chunk_receving", webSocketChunks);
            params.put("websocket_close_time", j2);
            params.put("isSuccess", z);
            params.put("isWebSocketCall", z2);
            params.put("web_socket_code", status);
            params.put("web_socket_reason", err);
            AnalyticsDispatcher.dispatchUserProperties(params);
            return;
        } catch (Exception exception) {
            DebugLog.errorTagged("ERROR_STATE", exception.getMessage());
            return;
        }
    }

    @Override
    public void onSearchSortListener(boolean z) {
        // Nothing happens until both a price request and a selected flight exist; the argument is
        // not read.
        if (this.priceRequest != null && this.selectedFlight != null) {
            openReviewActivity(this.priceRequest, selectedFlight, null, false);
            if (this.bottomSheet != null) {
                bottomSheet.dismiss();
            }
        }
    }

    @Override
    public void onRoundTripSortSelected(FlightSortType sortType, FlightSortType sortDepartReturn, boolean isAscendingSelected, boolean b, boolean z3) {
        // The departing leg uses isAscendingSelected and true, the return leg uses b and false. A
        // leg whose sort type is null keeps its current sort.
        if (sortType != null) {
            ((FlightRoundTripResultsFragment) currentFragment).setDepartSortType(sortType);
            ((FlightRoundTripResultsFragment) currentFragment).setDepartAscending(isAscendingSelected);
            applySortType(sortType, true, isAscendingSelected);
            onRoundTripToggled(isAscendingSelected, true);
        }

        if (sortDepartReturn != null) {
            ((FlightRoundTripResultsFragment) currentFragment).setReturnSortType(sortDepartReturn);
            ((FlightRoundTripResultsFragment) currentFragment).setReturnAscending(b);
            applySortType(sortDepartReturn, false, b);
            onRoundTripToggled(b, false);
        }

        // The sheet is dismissed even when both sort types are null.
        if (bottomSheet2 != null) {

            bottomSheet2.dismiss();
        }

    }
    public void trackWebSocketResult(long j, long j2, boolean z, boolean z2, int status, String err) {
        try {
            Bundle bundle = new Bundle();
            String tripTypeGA = SharedPreferenceUtils.getTripTypeGA(this);
            bundle.putString("channel", "B2C");
            bundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "com/zalritro/flights/activity/FlightSearchResultsActivity");
            bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
            bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
            bundle.putString("trip_type", tripTypeGA);
            bundle.putString("lob", "flight");
            bundle.putLong("websocket_open_time", j);
            // Each chunk is logged under its own numbered key starting at 1, so three chunks give
            // websocket_chunk_receving_1 to websocket_chunk_receving_3. A null chunk list throws
            // here and the catch drops the event.
            Iterator<WebSocketBinaryChunkData> it = webSocketChunks.iterator();
            int chunkIndex = 1;
            while (it.hasNext()) {
                String chunkJson = chunkToJson(it.next());
                bundle.putString("websocket_chunk_receving_" + chunkIndex, chunkJson);
                chunkIndex++;
            }
            bundle.putLong("websocket_close_time", j2);
            bundle.putBoolean("is_Success", z);
            bundle.putBoolean("is_web_socket_call", z2);
            bundle.putInt("web_socket_code", status);
            bundle.putString("web_socket_reason", err);
            AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "flight_web_socket_result_call", bundle);
        } catch (Exception exception) {
            DebugLog.errorTagged("ERROR_STATE", exception.getMessage());
        }
    }

    /**
     * Unlike the other tracking methods this one has no try/catch, so a null searchQuery or a
     * listed flight with an empty fare list throws out to the caller.
     */
    public void trackSearchResultsViewed() {
        String tripTypeGA = SharedPreferenceUtils.getTripTypeGA(this);
        Bundle parameters1 = new Bundle();
        parameters1.putString("item_list_name", "Search Results|All");
        parameters1.putString("channel", "B2C");
        parameters1.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "com/zalritro/flights/activity/FlightSearchResultsActivity");
        parameters1.putString("previous_screen_name", "HomeActivity");
        parameters1.putString("screen_type", "Flight Search Results Screen");
        parameters1.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        parameters1.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        parameters1.putString("market", "dom");
        parameters1.putString("trip_type", tripTypeGA);
        parameters1.putString("lob", "flights");
        ArrayList<Bundle> items = new ArrayList<Bundle>();
        int index = 0;
        // Only the first two flights of each list are reported.
        while (true) {
            FlightDetails flightDetails;
            Bundle parameters;
            if ((index >= outboundFlights.size())) {
                break;
            }
            flightDetails = outboundFlights.get(index);
            parameters = new Bundle();
            // The return items below swap the city codes: with origin "AAA", destination "BBB" and
            // airline "CC" the outbound id is "AAABBBCC" and the return id "BBBAAACC".
            parameters.putString("item_id", searchQuery.getOriginCityCode() + searchQuery.getDestinationCityCode() + flightDetails.getAirlineCode());
            parameters.putString("item_name", searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName());
            parameters.putString("affiliation", "Tripco Android App");
            parameters.putString("item_category", searchQuery.isInternational() ? "INT" : "DOM");
            parameters.putString("item_variant", CommonUtils.getFormattedStops(flightDetails.getStops()));
            parameters.putString("item_brand", flightDetails.getAirlineName());
            parameters.putDouble("price", flightDetails.getAllFares().get(0).getTotalFare());
            parameters.putString("item_list_name", "search list");
            parameters.putString("currency", "INR");
            // Positions are reported 1-based, so the first flight goes out as index 1.
            parameters.putLong("index", index + 1);
            parameters.putString("item_category2", tripTypeGA);
            parameters.putLong("quantity", 1);
            items.add(parameters);
            // Breaking at index 1 caps the outbound items at two, indexes 0 and 1, even when the
            // list is longer; an empty list adds none.
            if (index == 1) {
                break;
            }
            index++;
        }
        index = 0;
        while (index < returnFlights.size()) {
            FlightDetails flightDetails = returnFlights.get(index);
            Bundle parameters = new Bundle();
            parameters.putString("item_id", searchQuery.getDestinationCityCode() + searchQuery.getOriginCityCode() + flightDetails.getAirlineCode());
            parameters.putString("item_name", searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName());
            parameters.putString("affiliation", "Tripco Android App");
            parameters.putString("coupon", "NA");
            parameters.putString("discount", "NA");
            parameters.putString("item_category", searchQuery.isInternational() ? "INT" : "DOM");
            parameters.putString("item_variant", CommonUtils.getFormattedStops(flightDetails.getStops()));
            parameters.putString("item_brand", flightDetails.getAirlineName());
            parameters.putDouble("price", flightDetails.getAllFares().get(0).getTotalFare());
            parameters.putString("item_list_id", "NA");
            parameters.putString("item_list_name", "search results");
            parameters.putString("currency", "INR");
            parameters.putLong("index", index + 1);
            parameters.putString("item_category2", tripTypeGA);
            parameters.putLong("quantity", 1);
            items.add(parameters);
            // The return leg has the same cap: after index 1 the loop stops, so at most two return
            // items follow the outbound ones.
            if (index != 1) {
                index++;
            } else {
                break;
            }
        }
        parameters1.putParcelableArrayList("items", items);
        AnalyticsTracker.Companion.getInstance().logFlightEvent(this, "flight_lob_search_result", parameters1);

    }
}
