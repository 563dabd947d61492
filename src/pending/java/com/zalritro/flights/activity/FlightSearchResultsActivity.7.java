package com.zalritro.flights.activity;

import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.HolidayList;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.domains.BooleanTabFilterWrapper;
import com.zalritro.flights.domains.FlightFilter;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.FlightStopsFilter;
import com.zalritro.flights.domains.MultiSelectFilter;
import com.zalritro.flights.domains.RangeFilter;
import com.zalritro.flights.domains.TimeRangeFilter;
import com.zalritro.flights.domains.VoiceSearchResponse;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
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
import com.zalritro.flights.models.FarePredictorResponse;
import com.zalritro.flights.models.FlightSRPLoadEvent;
import com.zalritro.flights.models.PersuasionModel;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.wearappcommon.domain.FlightDetails;
import app.logging.DebugLog;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class FlightSearchResultsActivity extends FlightBaseActivity implements OnQueryCompleteListener,
        FlightOneWayResultsFragment.OnSortClickListener, FlightBookingFragment.DateClickListener,
        FareCalendarPickerFragment.HolidayPlannerListener,
        CalendarPickerFragment.HolidayClickListenerForTab,
        CalendarPickerFragment.OnDateSelectedClickListener,
        CalendarPickerFragment.OkClickListener,
        FlightRoundTripResultsFragment.SortClickListener,
        OnAirfareCalendarLoadListener,
        FlightRoundTripResultsFragment.SpecialReturnClickListener,
        OnDomesticFlightSelectedListener,
        CalendarPickerFragment.HolidayFetcher,
        FlightFilterFragment.OnFilterApplyListener,
        FlightFilterFragment.OnFilterResetListener,
        FlightFilterFragment.OnFilterLoadCompleteListener,
        FlightRoundTripResultsFragment.ResetFilterListener,
        OnNoFlightsChangeListener,
        ResultLoaderFragment.OnVisibilityListener,
        FlightOneWayResultsFragment.OnResetFilterClickListener,
        FlightOneWayResultsFragment.OnOutsideFiltersClickListener,
        FlightRoundTripResultsFragment.RoundTripSortClickListener,
        SortOptionsDialogFragment.RoundTripSortListener,
        FareCalendarPickerFragment.CalendarDismissListener,
        SessionTimerDialog.OnSessionTimerListener,
        FlightFilterFragment.FilterPanelListenerM,
        FlightFilterFragment.OnFlightStopsSelectListener,
        SpecialFareSheet.OnFareUpdateListener, AirfareCalendarFragment.CalendarDestroyListener,
        onRoundTripSortSelection {

    private FarePredictorResponse farePredictorResponse;
    private Fragment currentFragment;
    private FlightFilterFragment filterController;
    private FlightDetails selectedFlight2;
    private String cookie;
    private boolean isFilterApplied2;
    private BottomSheetDialogFragment bottomSheet;
    private FlightSRPLoadEvent loadEvent;
    private boolean isFilterApplied = false;
    private List<PersuasionModel> persuasionModels = new ArrayList<>();
    private boolean isPersuasionEnabled = false;

    private boolean hasFlightsFound = false;

    // Applies one parsed voice command to the results screen. Filters are applied first, then
    // sorts, airline, time, price and stop filters, then flight selection, proceed and clear, in
    // this order. If several sort fields are present, each one re-sorts, so the later block
    // decides the final order; duration is last.
    public void applyVoiceSearchResponse(VoiceSearchResponseContainer voiceSearchResponseContainer, String cookie2) {
        // A null cookie keeps the previous one. The cookie is stored before the guard below, so it
        // is kept even when nothing else is applied.
        if (cookie2 != null) {
            cookie = cookie2;
        }

        // An early return here also leaves isFilterApplied2 unchanged.
        if (filterController == null || voiceSearchResponseContainer == null)
            return;

        VoiceSearchResponse voiceSearchResponse = voiceSearchResponseContainer.getVoiceSearchResponse(),
                voiceSearchReturnResponse = voiceSearchResponseContainer.getVoiceSearchReturnResponse();

        // Any fragment other than the one-way results counts as a round trip, and later blocks
        // cast currentFragment to FlightRoundTripResultsFragment on that basis.
        boolean isRoundtrip = !(currentFragment instanceof FlightOneWayResultsFragment);

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getRefundable())) {
            boolean refundable = voiceSearchResponse.getRefundable().equalsIgnoreCase("refundable");
            // Each filter block clicks its tab first and reads getFlightFilters only afterwards.
            // Keep this order in every block.
            filterController.getPriceNStopsTab().callOnClick();
            List<FlightFilter> flightFilters = filterController.getFlightFilters();
            for (int i = 0; i < flightFilters.size(); i++) {
                FlightFilter flightFilter = flightFilters.get(i);
                if (flightFilter instanceof BooleanTabFilterWrapper) {
                    BooleanTabFilterWrapper booleanTabFilterWrapper = ((BooleanTabFilterWrapper) flightFilter);
                    booleanTabFilterWrapper.udpateFilterSelection(refundable);
                    break;
                }
            }
        }
        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getIsFreeMeal())) {
            boolean freeMeal = voiceSearchResponse.getIsFreeMeal().equalsIgnoreCase("true");
            filterController.getPriceNStopsTab().callOnClick();
            List<FlightFilter> flightFilters = filterController.getFlightFilters();
            for (int i = 0; i < flightFilters.size(); i++) {
                FlightFilter flightFilter = flightFilters.get(i);
                if (flightFilter instanceof BooleanTabFilterWrapper) {
                    BooleanTabFilterWrapper booleanTabFilterWrapper = ((BooleanTabFilterWrapper) flightFilter);
                    // Free meal is matched by the field name "isMealAvailable", not by position in
                    // the list.
                    if (booleanTabFilterWrapper.getFieldName().equalsIgnoreCase("isMealAvailable")) {
                        booleanTabFilterWrapper.udpateFilterSelection(freeMeal);
                        break;
                    }
                }
            }
        }
        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getPrice()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getPrice()))) {
            // A leg with no spoken value passes a null sort type and false. This lets
            // onRoundTripSortSelected change only the leg that was mentioned.
            boolean asending = false;
            FlightSortType flightSortType = null;
            if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getPrice())) {
                asending = voiceSearchResponse.getPrice().equalsIgnoreCase("ASC");
                flightSortType = FlightSortType.PRICE;
            }
            if (!isRoundtrip) {
                FlightOneWayResultsFragment flightOneWayResultsFragment = (FlightOneWayResultsFragment) currentFragment;
                flightOneWayResultsFragment.setSortType(FlightSortType.PRICE);
                flightOneWayResultsFragment.sortByPrice(asending);
            } else {
                FlightSortType flightSortType2 = null;
                boolean asending2 = false;

                if (voiceSearchReturnResponse != null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getPrice())) {
                    flightSortType2 = FlightSortType.PRICE;
                    if (voiceSearchReturnResponse.getPrice().equalsIgnoreCase("ASC")) {
                        asending2 = true;
                    } else {
                        asending2 = false;
                    }
                }
                onRoundTripSortSelected(flightSortType, flightSortType2, asending, asending2, false);
            }
        }

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getArrival()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getArrival()))) {
            FlightSortType flightSortType = null;
            boolean asending = false;
            if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getArrival())) {
                asending = voiceSearchResponse.getArrival().equalsIgnoreCase("ASC");
                flightSortType = FlightSortType.ARRIVAL_TIME;
            }

            if (!isRoundtrip) {
                FlightOneWayResultsFragment flightOneWayResultsFragment = (FlightOneWayResultsFragment) currentFragment;
                flightOneWayResultsFragment.setSortType(FlightSortType.ARRIVAL_TIME);
                flightOneWayResultsFragment.sortByArrivalTime(asending);
            } else {
                FlightSortType flightSortType2 = null;
                boolean asending2 = false;

                if (voiceSearchReturnResponse != null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getArrival())) {
                    flightSortType2 = FlightSortType.ARRIVAL_TIME;
                    if (voiceSearchReturnResponse.getArrival().equalsIgnoreCase("ASC")) {
                        asending2 = true;
                    } else {
                        asending2 = false;
                    }
                }

                onRoundTripSortSelected(flightSortType, flightSortType2, asending, asending2, false);
            }


        }

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getDepart_Sort()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getDepart_Sort()))) {
            boolean assending = false;
            FlightSortType flightSortType = null;
            if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getDepart_Sort())) {
                assending = voiceSearchResponse.getDepart_Sort().equalsIgnoreCase("ASC");
                flightSortType = FlightSortType.DEPARTURE_TIME;
            }

            if (!isRoundtrip) {
                FlightOneWayResultsFragment flightOneWayResultsFragment = (FlightOneWayResultsFragment) currentFragment;
                flightOneWayResultsFragment.setSortType(FlightSortType.DEPARTURE_TIME);
                flightOneWayResultsFragment.sortByDepartureTime(assending);
            } else {

                FlightSortType flightSortType2 = null;
                boolean asending2 = false;

                if (voiceSearchReturnResponse != null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getDepart_Sort())) {
                    flightSortType2 = FlightSortType.DEPARTURE_TIME;
                    if (voiceSearchReturnResponse.getDepart_Sort().equalsIgnoreCase("ASC")) {
                        asending2 = true;
                    } else {
                        asending2 = false;
                    }

                }
                onRoundTripSortSelected(flightSortType, flightSortType2, assending, asending2, false);
            }
        }

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getDuration()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getDuration()))) {
            FlightSortType flightSortType = null;
            boolean alterntiveAscending = false;
            if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getDuration())) {
                alterntiveAscending = voiceSearchResponse.getDuration().equalsIgnoreCase("ASC");
                flightSortType = FlightSortType.DURATION;
            }

            if (!isRoundtrip) {
                FlightOneWayResultsFragment flightOneWayResultsFragment = (FlightOneWayResultsFragment) currentFragment;
                flightOneWayResultsFragment.setSortType(FlightSortType.DURATION);
                flightOneWayResultsFragment.sortByDuration(alterntiveAscending);
            } else {

                FlightSortType flightSortType2 = null;
                boolean asending2 = false;

                if (voiceSearchReturnResponse != null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getDuration())) {
                    flightSortType2 = FlightSortType.DURATION;
                    if (voiceSearchReturnResponse.getDuration().equalsIgnoreCase("ASC")) {
                        asending2 = true;
                    } else {
                        asending2 = false;
                    }
                }

                onRoundTripSortSelected(flightSortType, flightSortType2, alterntiveAscending, asending2, false);
            }
        }

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getAirlinesDataList())) {

            filterController.getAirlinesTab().callOnClick();

            List<FlightFilter> flightFilters = filterController.getFlightFilters();
            for (int i = 0; i < flightFilters.size(); i++) {
                FlightFilter flightFilter = flightFilters.get(i);
                if (flightFilter instanceof MultiSelectFilter) {
                    List<String> airlines = voiceSearchResponse.getAirlinesDataList();
                    // An entry with no "|" throws inside the try. It is logged and skipped, and
                    // the remaining airlines are still applied.
                    for (int j = 0, len = airlines.size(); j < len; j++) {
                        try {
                            // entries are "name|code"; the code selects the airline
                            ((MultiSelectFilter) flightFilter).notifyAirlines(airlines.get(j).split("\\|")[1].trim());
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    }
                    // Only the first MultiSelectFilter receives the airlines.
                    break;
                }
            }
        }

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getTimeOfDay()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getTimeOfDay()))) {
            filterController.getTimeTab().callOnClick();
            List<FlightFilter> flightFilters = filterController.getFlightFilters();
            boolean appliedAlready = false;

            for (int i = 0; i < flightFilters.size(); i++) {
                FlightFilter flightFilter = flightFilters.get(i);
                if (flightFilter instanceof TimeRangeFilter) {
                    TimeRangeFilter tabRangesFilter = ((TimeRangeFilter) flightFilter);
                    String filterSetType = tabRangesFilter.getFilterSetType();
                    // Depart filters take the onward leg's times and return filters take the
                    // return leg's times. Each spoken value is passed as-is to selectTabs.
                    if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getTimeOfDay()) && filterSetType.equalsIgnoreCase("depart")) {
                        ArrayList<String> timeList = voiceSearchResponse.getTimeOfDay();
                        for (int j = 0, len = timeList.size(); j < len; j++) {
                            tabRangesFilter.selectTabs(timeList.get(j));
                        }
                    }
                    if (voiceSearchReturnResponse != null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getTimeOfDay()) && filterSetType.equalsIgnoreCase("return")) {
                        ArrayList<String> timeList = voiceSearchReturnResponse.getTimeOfDay();
                        for (int j = 0, len = timeList.size(); j < len; j++) {
                            tabRangesFilter.selectTabs(timeList.get(j));
                        }
                    }
                    // For a one-way search the loop stops at the first TimeRangeFilter. For a
                    // round trip it handles two TimeRangeFilters, so both the depart and the
                    // return set are reached, and then stops.
                    if (appliedAlready || !isRoundtrip)
                        break;
                    appliedAlready = true;
                }
            }
        }

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getPriceRange()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getPriceRange()))) {
            filterController.getPriceNStopsTab().callOnClick();
            List<FlightFilter> flightFilters = filterController.getFlightFilters();

            boolean appliedAlready = false;
            for (int i = 0; i < flightFilters.size(); i++) {
                FlightFilter flightFilter = flightFilters.get(i);
                if (flightFilter instanceof RangeFilter) {
                    RangeFilter tabRangesFilter = ((RangeFilter) flightFilter);
                    String filterSetType = tabRangesFilter.getFilterSetType();
                    if (filterSetType.equalsIgnoreCase("depart")) {
                        try {
                            String[] prices = voiceSearchResponse.getPriceRange().split(",");
                            // The spoken range is "min,max" in thousands. For example, "5,10"
                            // moves the slider to 5000 and 10000. A value without a comma, or a
                            // part that is not a number, throws; the error is logged and the
                            // slider is left as it was.
                            long min = Long.parseLong(prices[0]) * 1000L;
                            long max = Long.parseLong(prices[1]) * 1000L;
                            tabRangesFilter.updatePriceSlider(min, max);
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    }
                    // The return slider is updated only when the return leg has its own price
                    // range.
                    if (filterSetType.equalsIgnoreCase("return") && voiceSearchReturnResponse != null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getPriceRange())) {
                        try {
                            String[] prices = voiceSearchReturnResponse.getPriceRange().split(",");
                            long min = Long.parseLong(prices[0]) * 1000L;
                            long max = Long.parseLong(prices[1]) * 1000L;
                            tabRangesFilter.updatePriceSlider(min, max);
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    }
                    // Same rule as the time filters: one RangeFilter for a one-way search, two for
                    // a round trip.
                    if (appliedAlready || !isRoundtrip)
                        break;
                    appliedAlready = true;
                }
            }

        }

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getStop())) {
            filterController.getPriceNStopsTab().callOnClick();
            List<FlightFilter> flightFilters = filterController.getFlightFilters();

            for (int i = 0; i < flightFilters.size(); i++) {
                FlightFilter flightFilter = flightFilters.get(i);
                if (flightFilter instanceof FlightStopsFilter) {
                    FlightStopsFilter flightStopsFilter = ((FlightStopsFilter) flightFilter);
                    for (int j = 0, len = voiceSearchResponse.getStop().size(); j < len; j++) {
                        // Spoken stop values are passed through unchanged.
                        flightStopsFilter.selectStopsFilters((String) voiceSearchResponse.getStop().get(j));
                    }
                    break;
                }
            }
        }
        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getOrdinal()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getOrdinal()))) {
            if (!isRoundtrip) {
                if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getOrdinal())){
                    int ordinal = Integer.parseInt(voiceSearchResponse.getOrdinal());
                    ((FlightOneWayResultsFragment) currentFragment).selectFlight(ordinal - 1);
                    // The voice response is stored only for a positive ordinal. The selection
                    // above is attempted for any number.
                    if (ordinal > 0)
                        storeVoiceResponse(null, null, ordinal + "", null, null);
                }
            } else {
                if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getOrdinal())) {
                    int ordinal = Integer.parseInt(voiceSearchResponse.getOrdinal());
                    ((FlightRoundTripResultsFragment) currentFragment).selectDepartFlight(ordinal - 1, true);
                }
                if (voiceSearchReturnResponse!=null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getOrdinal())) {
                    int ordinal = Integer.parseInt(voiceSearchReturnResponse.getOrdinal());
                    ((FlightRoundTripResultsFragment) currentFragment).selectReturnFlight(ordinal - 1, true);
                }
            }
        }
        // In selectFlightBySearch, the second argument is false for a spoken time and true for
        // flight codes. For a round trip, the third argument is true for the depart leg and false
        // for the return leg.
        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getTime()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getTime()))) {
            if (!isRoundtrip) {
                if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getTime())){
                    ((FlightOneWayResultsFragment) currentFragment).selectFlightBySearch(voiceSearchResponse.getTime(), false);
                    // Only the one-way path stores the voice response here. The round-trip path
                    // stores it only when proceeding.
                    storeVoiceResponse(voiceSearchResponse.getTime(), null, null, null, null);
                }
            } else {
                if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getTime())) {
                    ((FlightRoundTripResultsFragment) currentFragment).selectFlightBySearch(voiceSearchResponse.getTime(), false, true);
                }
                if (voiceSearchReturnResponse!=null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getTime())) {
                    ((FlightRoundTripResultsFragment) currentFragment).selectFlightBySearch(voiceSearchReturnResponse.getTime(), false, false);
                }
            }
        }

        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getFlights_codes()) || !(voiceSearchReturnResponse == null ||
                CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getFlights_codes()))) {
            if (!isRoundtrip) {
                ((FlightOneWayResultsFragment) currentFragment).selectFlightBySearch(voiceSearchResponse.getFlights_codes(), true);
                storeVoiceResponse(null, null, null, voiceSearchResponse.getFlights_codes(), null);
            } else {
                if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getFlights_codes())) {
                    ((FlightRoundTripResultsFragment) currentFragment).selectFlightBySearch(voiceSearchResponse.getFlights_codes(), true, true);
                }
                if (voiceSearchReturnResponse!=null && !CommonUtils.isNullOrEmpty(voiceSearchReturnResponse.getFlights_codes())) {
                    ((FlightRoundTripResultsFragment) currentFragment).selectFlightBySearch(voiceSearchReturnResponse.getFlights_codes(), true, false);
                }
            }
        }

        // Proceed applies to round trips only. The stored values come from the return leg, plus
        // the proceed flag from the onward leg.
        if (isRoundtrip && !CommonUtils.isNullOrEmpty(voiceSearchResponse.getProceed()) && voiceSearchResponse.getProceed().equalsIgnoreCase("true")) {
            (((FlightRoundTripResultsFragment) currentFragment)).clickProceed();
            storeVoiceResponse(voiceSearchReturnResponse.getTime(), voiceSearchReturnResponse.getResponse(),
                    voiceSearchReturnResponse.getOrdinal(), voiceSearchReturnResponse.getFlights_codes(), voiceSearchResponse.getProceed());
        }
        // Clear resets the filters before closing the screen. It is ignored when the command
        // starts a new search.
        if (!CommonUtils.isNullOrEmpty(voiceSearchResponse.getClear()) && voiceSearchResponse.getClear().equalsIgnoreCase("true")
                && !voiceSearchResponse.isNewSearch()) {
            filterController.resetFilters();
            finish();
        }

        // This is set on every call that passes the guard, whether or not any field matched,
        // including after finish().
        isFilterApplied2 = true;
    }

    // month is a 0-based index into the default locale's month names.
    @Override
    public List<String> getHolidays(int year, int month) {

        List<HolidayList> holidayListList = SharedPreferenceUtils.getHolidayList(this);
        List<String> holidays = new ArrayList<>();
        // For example, month 2 gives "March" in an English locale. Holiday headers must use the
        // same locale's names, because they are compared by name, ignoring case.
        String monthName = DateFormatSymbols.getInstance().getMonths()[month];
        if (holidayListList != null) {
            for (HolidayList holidayList : holidayListList) {
                // If several entries share the month, the last one wins. With no match, or no
                // stored list, an empty list is returned.
                if (holidayList.getSlotHeader().equalsIgnoreCase(monthName))
                    holidays = holidayList.getSlotHolidays();
            }
        }
        return holidays;
    }

    // Schedules the fare persuasion update at most once per activity instance. It runs only when
    // persuasion is enabled, there is at least one model, and the predictor reports a fare
    // increase.
    public void checkFarePersuasion() {
        if (persuasionModels != null && persuasionModels.size() > 0 && isPersuasionEnabled) {
            if (!hasFlightsFound && farePredictorResponse != null && farePredictorResponse.isFareIncreased()) {
                // The flag is set before scheduling, so repeated calls never schedule a second
                // update.
                hasFlightsFound = true;
                scheduleDelayedUpdate(5000);
            }
        }
    }


}
