package com.zalritro.flights.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.logging.DebugLog;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.SpecialReturnAirline;
import com.zalritro.flights.domains.VoiceSearchResponse;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.fragments.FlightResultsOverlayFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.WebSocketBinaryChunkData;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hosts flight search results for one-way and round-trip searches. Many methods cast
 * currentFragment to FlightOneWayResultsFragment or FlightRoundTripResultsFragment, so
 * currentFragment must match isRoundTrip before they run, or a ClassCastException follows.
 */
public class FlightSearchResultsActivity extends FlightBaseActivity implements OnQueryCompleteListener, FlightOneWayResultsFragment.OnSortClickListener,
        FlightBookingFragment.DateClickListener, FareCalendarPickerFragment.HolidayPlannerListener,
        CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.OkClickListener,
        FlightRoundTripResultsFragment.SortClickListener, OnAirfareCalendarLoadListener, FlightRoundTripResultsFragment.SpecialReturnClickListener, OnDomesticFlightSelectedListener,
        CalendarPickerFragment.HolidayFetcher, FlightFilterFragment.OnFilterApplyListener, FlightFilterFragment.OnFilterResetListener, FlightFilterFragment.OnFilterLoadCompleteListener,
        FlightRoundTripResultsFragment.ResetFilterListener, OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener, FlightOneWayResultsFragment.OnOutsideFiltersClickListener, FlightOneWayResultsFragment.OnResetFilterClickListener,
        FlightRoundTripResultsFragment.RoundTripSortClickListener, SortOptionsDialogFragment.RoundTripSortListener, FareCalendarPickerFragment.CalendarDismissListener, SessionTimerDialog.OnSessionTimerListener, FlightFilterFragment.FilterPanelListener, FlightFilterFragment.OnFlightStopsSelectListener, SpecialFareSheet.OnFareUpdateListener, AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {

    ArrayList<WebSocketBinaryChunkData> webSocketChunks;
    private Fragment currentFragment;
    public FlightSearchQueryObject searchQuery;
    private ImageView appliedFilterIcon;
    private FlightFilterFragment filterController;
    private FlightDetails selectedFlightDetails;
    private VoiceSearchResponseContainer voiceSearchContainer;
    private boolean isFromSearchButton;
    private FlightResultsOverlayFragment resultsOverlayFragment;
    private VoiceSearchResponseContainer voiceOutboundResponse;
    private boolean isRoundTrip = false;
    private boolean filterPending = false;
    private int totalFlightCount = 0;
    private int departCount = 0;
    private int returnCount = 0;
    private int resultsCount = 0;
    private int filteredCount = 0;
    long lastDepartTimeMillis = 0L;
    long lastReturnTimeMillis = 0L;
    int chunkCount = 0;
    long departRefreshMillis = 0L;
    long elapsedTimeMs = 0L;
    private List<FlightDetails> outboundFlights = new ArrayList<>();
    private List<FlightDetails> returnFlights = new ArrayList<>();
    /**
     * This list instance is handed to the round-trip fragment and refilled in place, so it must
     * not be replaced while the fragment holds it.
     */
    private List<SpecialReturnAirline> specialReturnAirlines = new ArrayList<>();
    private boolean isCalendarShown = false;
    private boolean isResultsLoaded = false;
    private boolean filterReset = false;
    private List<FlightDetails> directReturnFlights = new ArrayList<>();
    private ArrayList<FlightDetails> allDepartFlights = new ArrayList<>();
    private ArrayList<FlightDetails> allReturnFlights = new ArrayList<>();
    private int combinedCount =0;

    /**
     * Orders airlines by ascending total price. The float difference is cast to int, so 1200.5 and
     * 1200.9 compare as equal; Collections.sort is stable, so such entries keep their input order.
     */
    private Comparator<SpecialReturnAirline> airlineComparator = new Comparator<SpecialReturnAirline>() {
        @Override
        public int compare(SpecialReturnAirline airline1, SpecialReturnAirline airline2) {
            return (int) (airline1.getTotalPrice() - airline2.getTotalPrice());
        }
    };

    /**
     * Keeps only airline codes present in both maps. The depart flight code and airline name come
     * from the depart entry; the return flight code, pairing and special flag come from the return
     * entry. The price is the sum of both legs, e.g. 4000 + 3500 = 7500.
     */
    public void combineReturnFares(HashMap<String, SpecialReturnAirline> departAirline, HashMap<String, SpecialReturnAirline> returnAirline) {
        List<SpecialReturnAirline> airlineList = new ArrayList<SpecialReturnAirline>();

        for (Map.Entry<String, SpecialReturnAirline> entry : departAirline.entrySet()) {
            if (returnAirline.containsKey(entry.getKey())) {
                SpecialReturnAirline specialReturnAirline = new SpecialReturnAirline(
                        departAirline.get(entry.getKey()).getDepartFlightCode(),
                        returnAirline.get(entry.getKey()).getReturnFlightCode(),
                        entry.getKey(), departAirline.get(entry.getKey()).getTotalPrice() + returnAirline.get(entry.getKey()).getTotalPrice(),
                        returnAirline.get(entry.getKey()).getPairing(),
                        returnAirline.get(entry.getKey()).isSpecialFare(),
                        departAirline.get(entry.getKey()).getAirlineName()
                );
                airlineList.add(specialReturnAirline);
            }
        }

        if (specialReturnAirlines == null) {
            specialReturnAirlines = new ArrayList<SpecialReturnAirline>();
        }

        // Cleared and refilled rather than reassigned, so the fragment sees the new contents in
        // the same list.
        specialReturnAirlines.clear();
        specialReturnAirlines.addAll(airlineList);
        Collections.sort(specialReturnAirlines, airlineComparator);
        ((FlightRoundTripResultsFragment) currentFragment).setSpecialReturnAirlines(specialReturnAirlines);
    }

    @Override
    public void onResultsReady() {
        // Filter flags are applied here only for one-way results.
        if (!isRoundTrip) {
            applyFilterFlags();
        }
        scheduleRefresh();
        isCalendarShown = false;
    }

    @Override
    public void onFiltersReset() {
        trackSpecialReturnClick();
        filterReset = true;
        ((FlightRoundTripResultsFragment) currentFragment).setAirlineTabsEnabled(false);
        FlightSharedPreferenceUtils.setFilterAppliedFlag(this, true);
        updateEmptyViews(true, "Reset");
        // Selections are cleared before the airline filter is reapplied, so the selected
        // special-return airline survives the reset. With no selection, the empty code is applied
        // instead.
        filterController.clearFilterSelections();
        String airlinesCode = "";
        if (((FlightRoundTripResultsFragment) currentFragment).getSelectedSpecialAirline() != null) {
            airlinesCode = ((FlightRoundTripResultsFragment) currentFragment).getSelectedSpecialAirline().getAirlineCode();
        }

        filterController.applyAirlineFilterValue(airlinesCode);
        updateFilterIcon();
    }

    /**
     * Returns {depart, return} maps from airline code to that airline's cheapest per-adult fare
     * for each leg. When both flight lists are null or empty, both array slots stay null. As a
     * side effect, this overwrites each flight's sector number and the special-fare fields of its
     * AllFare at the sort index.
     */
    public HashMap<String, SpecialReturnAirline>[] splitFaresByDirection() {
        ArrayList<HashMap<String, SpecialReturnAirline>> departAirlines = new ArrayList<>();
        ArrayList<HashMap<String, SpecialReturnAirline>> returnAirlines = new ArrayList<>();
        HashMap[] ret = new HashMap[2];
        // Runs when either list has flights; the pass for an empty list adds nothing.
        if (!CommonUtils.isNullOrEmpty(allDepartFlights) || !CommonUtils.isNullOrEmpty(allReturnFlights)) {

            departAirlines.add(new HashMap<String, SpecialReturnAirline>());  //special fare map
            departAirlines.add(new HashMap<String, SpecialReturnAirline>());  //Normal fare map
            returnAirlines.add(new HashMap<String, SpecialReturnAirline>());  //special fare map
            returnAirlines.add(new HashMap<String, SpecialReturnAirline>());  //Normal fare map
            // Pass j == 0 walks the depart flights and pass j == 1 the return flights; the same
            // working list is reused.
            List<FlightDetails> detailsList = new ArrayList<>(allDepartFlights);

            for (int j = 0; j < 2; j++) {
                if (j == 1) {  //for return flights
                    detailsList.clear();
                    detailsList.addAll(allReturnFlights);
                }

                for (int i = 0; i < detailsList.size(); i++) {
                    FlightDetails details = detailsList.get(i);
                    details.setSectorNo(j);
                    AllFare allFare = details.getAllFares().get(details.getSortIndex());
                    // Afterwards every fare has a usable special price. A special fare with a
                    // pairing falls back to its total when the special value is zero or less; any
                    // other fare uses its total as the special price.
                    if (allFare.isSpecialFare() && !CommonUtils.isNullOrEmpty(details.getSpecialFarePairing())) {
                        float specialFare = allFare.getSpecialFare();
                        float farePerAdult = allFare.getSpecialFarePerAdult();
                        if (specialFare <= 0) {
                            specialFare = allFare.getTotalFare();
                        }
                        if (farePerAdult <= 0) {
                            farePerAdult = allFare.getTotalFarePerAdult();
                        }
                        allFare.setSpecialFare(specialFare);
                        allFare.setSpecialFarePerAdult(farePerAdult);
                    } else {
                        allFare.setSpecialFare(allFare.getTotalFare());
                        allFare.setSpecialFarePerAdult(allFare.getTotalFarePerAdult());
                    }


                    if (j == 0) {
                        // Empty or "one" pairings go only into the special map. For non-special
                        // fares that map holds the total fare, because of the normalisation above.
                        if (CommonUtils.isNullOrEmpty(details.getSpecialFarePairing()) || details.getSpecialFarePairing().equalsIgnoreCase("one")) {
                            if (!departAirlines.get(0).containsKey(details.getYatraAirlineCode())) {
                                departAirlines.get(0).put(details.getYatraAirlineCode(), new SpecialReturnAirline(details.getFlightCode(), null, details.getYatraAirlineCode(),
                                        allFare.getSpecialFarePerAdult(), details.getSpecialFarePairing(), allFare.isSpecialFare(), details.getAirlineName()));
                            } else {
                                // Strict comparison: on a price tie the first flight seen for the
                                // airline is kept.
                                if (departAirlines.get(0).get(details.getYatraAirlineCode()).getTotalPrice() > allFare.getSpecialFarePerAdult()) {
                                    departAirlines.get(0).get(details.getYatraAirlineCode()).setDepartFlightCode(details.getFlightCode());
                                    departAirlines.get(0).get(details.getYatraAirlineCode()).setTotalPrice(allFare.getSpecialFarePerAdult());
                                    departAirlines.get(0).get(details.getYatraAirlineCode()).setPairing(details.getSpecialFarePairing());
                                    departAirlines.get(0).get(details.getYatraAirlineCode()).setSpecialFare(allFare.isSpecialFare());
                                }
                            }
                        } else if (details.getSpecialFarePairing().equalsIgnoreCase("both")) {
                            for (int sf = 0; sf < 2; sf++) {
                                float fare;
                                if (sf == 0) {
                                    fare = allFare.getSpecialFarePerAdult();
                                } else {
                                    fare = allFare.getTotalFarePerAdult();
                                }

                                if (!departAirlines.get(sf).containsKey(details.getYatraAirlineCode())) {

                                    departAirlines.get(sf).put(details.getYatraAirlineCode(), new SpecialReturnAirline(details.getFlightCode(), null, details.getYatraAirlineCode(),
                                            fare, details.getSpecialFarePairing(), allFare.isSpecialFare(), details.getAirlineName()));
                                } else {
                                    if (departAirlines.get(sf).get(details.getYatraAirlineCode()).getTotalPrice() > fare) {
                                        departAirlines.get(sf).get(details.getYatraAirlineCode()).setDepartFlightCode(details.getFlightCode());
                                        departAirlines.get(sf).get(details.getYatraAirlineCode()).setTotalPrice(fare);
                                        departAirlines.get(sf).get(details.getYatraAirlineCode()).setPairing(details.getSpecialFarePairing());
                                        departAirlines.get(sf).get(details.getYatraAirlineCode()).setSpecialFare(allFare.isSpecialFare());
                                    }
                                }
                            }
                        }
                    } else {
                        if (CommonUtils.isNullOrEmpty(details.getSpecialFarePairing()) || details.getSpecialFarePairing().equalsIgnoreCase("one")) {
                            if (!returnAirlines.get(0).containsKey(details.getYatraAirlineCode())) {
                                returnAirlines.get(0).put(details.getYatraAirlineCode(), new SpecialReturnAirline(null, details.getFlightCode(), details.getYatraAirlineCode(),
                                        allFare.getSpecialFarePerAdult(), details.getSpecialFarePairing(), allFare.isSpecialFare(), details.getAirlineName()));
                            } else {
                                if (returnAirlines.get(0).get(details.getYatraAirlineCode()).getTotalPrice() > allFare.getSpecialFarePerAdult()) {
                                    returnAirlines.get(0).get(details.getYatraAirlineCode()).setReturnFlightCode(details.getFlightCode());
                                    returnAirlines.get(0).get(details.getYatraAirlineCode()).setTotalPrice(allFare.getSpecialFarePerAdult());
                                    returnAirlines.get(0).get(details.getYatraAirlineCode()).setPairing(details.getSpecialFarePairing());
                                    returnAirlines.get(0).get(details.getYatraAirlineCode()).setSpecialFare(allFare.isSpecialFare());
                                }
                            }
                        } else if (details.getSpecialFarePairing().equalsIgnoreCase("both")) {
                            for (int rt = 0; rt < 2; rt++) {
                                float fare;
                                if (rt == 0) {
                                    fare = allFare.getSpecialFarePerAdult();
                                } else {
                                    fare = allFare.getTotalFarePerAdult();
                                }

                                if (!returnAirlines.get(rt).containsKey(details.getYatraAirlineCode())) {
                                    returnAirlines.get(rt).put(details.getYatraAirlineCode(), new SpecialReturnAirline(null, details.getFlightCode(), details.getYatraAirlineCode(),
                                            fare, details.getSpecialFarePairing(), allFare.isSpecialFare(), details.getAirlineName()));
                                } else {
                                    if (returnAirlines.get(rt).get(details.getYatraAirlineCode()).getTotalPrice() > fare) {
                                        returnAirlines.get(rt).get(details.getYatraAirlineCode()).setReturnFlightCode(details.getFlightCode());
                                        returnAirlines.get(rt).get(details.getYatraAirlineCode()).setTotalPrice(fare);
                                        returnAirlines.get(rt).get(details.getYatraAirlineCode()).setPairing(details.getSpecialFarePairing());
                                        returnAirlines.get(rt).get(details.getYatraAirlineCode()).setSpecialFare(allFare.isSpecialFare());
                                    }
                                }
                            }
                        }
                    }
                }
            }


            ret[0] = new HashMap<>();  //Depart
            ret[1] = new HashMap<>();  //Return
            HashMap<String, SpecialReturnAirline> mapDepartSpecial = departAirlines.get(0);
            HashMap<String, SpecialReturnAirline> mapDepartNormal = departAirlines.get(1);
            HashMap<String, SpecialReturnAirline> mapReturnSpecial = returnAirlines.get(0);
            HashMap<String, SpecialReturnAirline> mapReturnNormal = returnAirlines.get(1);
            // Candidate airlines come from the special maps only; an airline found only in a
            // normal map is never returned.
            Set<String> airlineCodeList = new HashSet<>(mapDepartSpecial.keySet());
            airlineCodeList.addAll(mapReturnSpecial.keySet());

            Iterator<String> iterator = airlineCodeList.iterator();
            while (iterator.hasNext()) {
                String airlineCode = iterator.next();
                // An airline priced on just one leg is returned for that leg alone, so
                // combineReturnFares will drop it.
                if (!mapDepartSpecial.containsKey(airlineCode)) {
                    ret[1].put(airlineCode, mapReturnSpecial.get(airlineCode));
                } else if (!mapReturnSpecial.containsKey(airlineCode)) {
                    ret[0].put(airlineCode, mapDepartSpecial.get(airlineCode));
                } else {

                    // The pairing checked is the one stored with the cheapest depart entry. For
                    // empty or "one", both special entries are used as they are.
                    if (CommonUtils.isNullOrEmpty(mapDepartSpecial.get(airlineCode).getPairing()) || mapDepartSpecial.get(airlineCode).getPairing().equalsIgnoreCase("one")) {
                        ret[0].put(airlineCode, mapDepartSpecial.get(airlineCode));
                        ret[1].put(airlineCode, mapReturnSpecial.get(airlineCode));

                    } else if (mapDepartSpecial.get(airlineCode).getPairing().equalsIgnoreCase("both")) {
                        // Special fares are used only if both legs are special and their sum is
                        // strictly lower than the normal pair. For example, 4000 + 3500 = 7500
                        // beats 4200 + 3600 = 7800, while equal sums fall back to the normal
                        // fares. A depart pairing of any other value leaves the airline out of
                        // both result maps.
                        if (mapDepartSpecial.get(airlineCode).isSpecialFare() && mapReturnSpecial.get(airlineCode).isSpecialFare()) {
                            if ((mapDepartSpecial.get(airlineCode).getTotalPrice() + mapReturnSpecial.get(airlineCode).getTotalPrice()) < (mapDepartNormal.get(airlineCode).getTotalPrice() + mapReturnNormal.get(airlineCode).getTotalPrice())) {
                                ret[0].put(airlineCode, mapDepartSpecial.get(airlineCode));
                                ret[1].put(airlineCode, mapReturnSpecial.get(airlineCode));
                            } else {
                                ret[0].put(airlineCode, mapDepartNormal.get(airlineCode));
                                ret[1].put(airlineCode, mapReturnNormal.get(airlineCode));
                            }
                        } else {
                            ret[0].put(airlineCode, mapDepartNormal.get(airlineCode));
                            ret[1].put(airlineCode, mapReturnNormal.get(airlineCode));
                        }
                    }
                }
            }
        } else {
            return ret;
        }

        return ret;
    }

    /**
     * The filter-applied preference is set only when the filter controller reports active filters.
     * The voice search response is built only for searches started from the search button.
     */
    public void applyVoiceFilters(HashMap<String, String> filtersMap) {
        setupRightMenu(R.drawable.ic_applied_filter_icon);
        appliedFilterIcon.setVisibility(View.VISIBLE);
        if (filterController.hasActiveFilters()) {
            FlightSharedPreferenceUtils.setFilterAppliedFlag(this, true);
        }
        if (currentFragment instanceof FlightRoundTripResultsFragment) {
            ((FlightRoundTripResultsFragment) currentFragment).refreshAdapters();
        }
        scheduleDelayedLoad();

        if(isFromSearchButton) {
            buildVoiceSearchResponse(filtersMap);
        }

    }

    /**
     * isOutBoundFlight chooses which round-trip list is pushed to the fragment; one-way searches
     * ignore it.
     */
    public void refreshFlightList(boolean isOutBoundFlight) {
        if (!isRoundTrip) {
            ((FlightOneWayResultsFragment) currentFragment).setFlightList(outboundFlights, "filtersApply");
            // For one-way results the summary is refreshed only in these three cases. When no
            // filter is pending and the applied flag is off, the summary keeps its previous count.
            if (filterPending && departCount > 0 && departCount < filteredCount) {
                FlightSharedPreferenceUtils.setFilterAppliedFlag(this, false);
                refreshSearchSummary(departCount);
            } else if (FlightSharedPreferenceUtils.isFilterApplied(this) && departCount < filteredCount) {
                FlightSharedPreferenceUtils.setFilterAppliedFlag(this, false);
                refreshSearchSummary(departCount);
            } else if (filterPending) {
                refreshSearchSummary(departCount);
            }

        } else {
            // returnCount is recomputed from the list, while departCount is used as already set.
            returnCount = returnFlights.size();
            int totalAdded = returnCount + departCount;
            // Example: 40 depart plus 35 return flights gives 75, which is below a total of 120,
            // so the user is told the selection changed and both counters restart from zero.
            if (filterPending && totalAdded > 0 && totalAdded < totalFlightCount) {
                FlightSharedPreferenceUtils.setFilterAppliedFlag(this, false);

                if (combinedCount > 0 && totalAdded <= combinedCount) {
                    Toast.makeText(getApplicationContext(), "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
                }
                departCount = 0;
                returnCount = 0;
                refreshSearchSummary(totalAdded);
            } else if (FlightSharedPreferenceUtils.isFilterApplied(this)  && totalAdded < totalFlightCount) {
                if (combinedCount > 0 && totalAdded <= combinedCount) {
                    Toast.makeText(getApplicationContext(), "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
                }
                FlightSharedPreferenceUtils.setFilterAppliedFlag(this, false);
                refreshSearchSummary(totalAdded);
            } else {
                refreshSearchSummary(totalAdded);
            }

            if (isOutBoundFlight) {
                ((FlightRoundTripResultsFragment) currentFragment).setDepartList(outboundFlights, true, "filtersApply");
            } else {
                ((FlightRoundTripResultsFragment) currentFragment).setReturnList(returnFlights, true, "filtersApply");
            }
        }
    }

    public void resetRefreshTimers() {
        departRefreshMillis = 0;
        elapsedTimeMs = 0;
    }

    /**
     * Each filter list holds at most one value. Keys are matched case-insensitively, and
     * searchQuery must be set because the "From ..." keys are built from its city names.
     */
    public void buildVoiceSearchResponse(HashMap<String, String> filtersMap) {
        voiceOutboundResponse = new VoiceSearchResponseContainer();
        List<String> stops = null;
        String isMealAvailable = "", selectedPrice = "",refundable="",selectedReturnPrice="";
        List<String> airlinesList = null;
        ArrayList<String> departtime = null,returnTimeArray=null;

        for (Map.Entry<String, String> entry : filtersMap.entrySet()) {
			if (entry.getKey().equalsIgnoreCase("stops")) {
				String value = entry.getValue();
				stops = new ArrayList<String>();
				stops.add(value);
			} else if (entry.getKey().equalsIgnoreCase("isMealAvailable")) {
				isMealAvailable = entry.getValue();
			} else if (entry.getKey().equalsIgnoreCase("airlines")) {
				String value = entry.getValue();
				airlinesList = new ArrayList<String>();
				airlinesList.add(value);
			} else if(entry.getKey().equalsIgnoreCase("Depart Time")){
                String value = entry.getValue();
                departtime = new ArrayList<String>();
                departtime.add(value);
            }else if(entry.getKey().equalsIgnoreCase("Price")){
                selectedPrice = entry.getValue();
            }else if(entry.getKey().equalsIgnoreCase("fareType")){
                refundable = entry.getValue();
            }else if(entry.getKey().equalsIgnoreCase("Return Price")){
                selectedReturnPrice = entry.getValue();
            }else if(entry.getKey().equalsIgnoreCase("Depart Price")){
                selectedPrice = entry.getValue();
            }else if(entry.getKey().equalsIgnoreCase("From "+searchQuery.getOriginCityName())){
                String value = entry.getValue();
                departtime = new ArrayList<String>();
                departtime.add(value);
            }else if(entry.getKey().equalsIgnoreCase("From "+searchQuery.getDestinationCityName())){
                String value = entry.getValue();
                returnTimeArray = new ArrayList<String>();
                returnTimeArray.add(value);
            }

			// Unmatched keys are only logged.
			DebugLog.debug(">>>key>>"+entry.getKey()+">>>value>>>>"+entry.getValue());
        }

        VoiceSearchResponse voiceSearchResponse = new VoiceSearchResponse();
        VoiceSearchResponse voiceSearchReturnResponse = new VoiceSearchResponse();

        // Defaults to "false" unless the exact phrase is present. Likewise, refundable defaults to
        // "NON_REFUNDABLE" when no fare type is given.
        if (isMealAvailable != null && isMealAvailable.equalsIgnoreCase("Free Meals Only")) {
            voiceSearchResponse.setIsFreeMeal("true");
        }else {
            voiceSearchResponse.setIsFreeMeal("false");
        }

        if (refundable != null && refundable.equalsIgnoreCase("Refundable Only")) {
            voiceSearchResponse.setRefundable("REFUNDABLE");
        }else {
            voiceSearchResponse.setRefundable("NON_REFUNDABLE");
        }
        voiceSearchResponse.setTimeOfDay(departtime);
        voiceSearchResponse.setStop(stops);
        voiceSearchResponse.setAirlinesDataList(airlinesList);
        voiceSearchResponse.setPriceRange(selectedPrice);

        // The return leg carries only a price range and a time of day.
        voiceSearchReturnResponse.setPriceRange(selectedReturnPrice);
        voiceSearchReturnResponse.setTimeOfDay(returnTimeArray);


        voiceOutboundResponse.setVoiceSearchResponse(voiceSearchResponse);
        voiceOutboundResponse.setVoiceSearchReturnResponse(voiceSearchReturnResponse);
        sendVoiceSearchAction(voiceOutboundResponse);
    }
    /**
     * Requires webSocketChunks to be non-null. Also resets the chunk timing and count.
     */
    public void clearSelections() {
        if (!webSocketChunks.isEmpty()) {
            webSocketChunks.clear();
        }

        lastDepartTimeMillis = 0;
        lastReturnTimeMillis = 0;
        chunkCount = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the search request only RESULT_OK is handled, and data must carry extras.
        if (requestCode == ActivityRequestCodes.SEARCH_FLIGHTS_REQUEST.ordinal()) {
            if (resultCode == RESULT_OK) {
                String errorMessage = data.getExtras().getString("errorMessage=");
                if (errorMessage == null) {
                    // Fallback order for the dialog text: res_message, then "errorMessage=", then
                    // the generic network message for a null response.
                    errorMessage = AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NULL_RESPONSE.getResponseValue());
                }

                // Bundle.getInt returns 0 when "res_code" is absent, so a missing code takes the
                // generic error path.
                final int responseStatusCode = data.getExtras().getInt("res_code");
                String responseMessage = data.getExtras().getString("res_message");
                if (responseMessage == null) {
                    responseMessage = errorMessage;
                }

                // Only the no-seats case shows a dialog, and only its OK button restarts the
                // search. Cancelling with back just closes the dialog. Every other code shows
                // errorMessage, not res_message.
                if (responseStatusCode == ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true)
                            .setMessage(responseMessage)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    FlightSearchResultsActivity.restartSearch(FlightSearchResultsActivity.this);
                                }
                            })
                            .show();
                } else {
                    CommonUtils.displayErrorMessage(this, errorMessage, false);
                }
            }
        } else if (requestCode == PRICE_CHANGE_CODE && resultCode == RESULT_OK) {
            // The message may be null here since no fallback applies. As above, only OK restarts
            // the search.
            String responseMessage = data.getExtras().getString("res_message");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true)
                    .setMessage(responseMessage)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            FlightSearchResultsActivity.restartSearch(FlightSearchResultsActivity.this);
                        }
                    })
                    .show();
        }

    }
}
