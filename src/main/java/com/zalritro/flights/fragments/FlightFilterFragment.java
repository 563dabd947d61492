/*
 * Shows the flight filter screen and turns the user's filter choices into database queries over
 * stored flights. populateFilters joins the filter definitions in the stored metadata with the
 * depart and return sector values into one sorted list, flightFilters; createContentView and
 * addFilterViews then place a view for each filter into tabbed sections. Every change in a filter
 * view comes back through filterViewCallback, which enables or resets the apply button, tells the
 * host activity and rebuilds selectedFilterValues, the label map read by the analytics, apply and
 * back paths. buildInternationalFilterQuery produces a raw SQL string over flight combination
 * rows, while buildSortedFlightQuery produces an ORMLite Where for one sector. The host activity
 * must implement the five listener interfaces that onAttach casts it to.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.customviews.DigitTextView;
import com.zalritro.appcommons.domains.Filter;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.FilterDataTypes;
import com.zalritro.appcommons.utils.FlightTripType;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flights.domains.BooleanFilter;
import com.zalritro.flights.domains.BooleanTabFilter;
import com.zalritro.flights.domains.BooleanTabFilterWrapper;
import com.zalritro.flights.domains.FlightFilter;
import com.zalritro.flights.domains.FlightFilterMetaData;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.FlightStopsFilter;
import com.zalritro.flights.domains.MultiSelectFilter;
import com.zalritro.flights.domains.MultiSelectFilterItem;
import com.zalritro.flights.domains.RangeFilter;
import com.zalritro.flights.domains.SectorFilterDetails;
import com.zalritro.flights.domains.TimeRange;
import com.zalritro.flights.domains.TimeRangeFilter;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FilterSetType;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.FlightDetails;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;

public class FlightFilterFragment extends Fragment {
    /**
     * Tab view last chosen through tabClickListener. It stays null until onActivityCreated
     * simulates a click on priceNStopsTab, and updateFilterMapForTab and updateActiveIcons read
     * its id without a null check, so they depend on that first click.
     */
    View selectedTab = null;
    /**
     * Maps a filter key to a comma-joined text of its chosen values. Price and time filters are
     * keyed by their label, the others by their filter name. The map feeds the analytics events,
     * applyVoiceFilters and buildVoiceSearchResponse on the results activity, and the reset button
     * clears it.
     */
    HashMap<String, String> selectedFilterValues = new HashMap<>();
    /**
     * Vertical positions of the section containers, recorded in createContentView from getY()
     * right after inflation; the scroll listener reads getTop() of the containers at scroll time
     * instead.
     */
    int switchOffset;
    int priceOffset;
    int airlinesOffset;
    int timeOffset;
    int priceNStopsOffset;
    /**
     * Left-hand tabs. Each one's click goes to tabClickListener, and their ids choose the branch
     * taken in updateFilterMapForTab, updateActiveIcons and highlightSelectedTab.
     */
    RelativeLayout priceNStopsTab;
    RelativeLayout timeTab;
    RelativeLayout airlinesTab;
    RelativeLayout allianceTab;
    RelativeLayout reservedTab;
    RelativeLayout pricingTab;
    RelativeLayout layoverAirportsTab;
    /**
     * Section frames from the inflated layout. Each one hosts one of the vertical LinearLayouts
     * built in createContentView, and scrollToFilterSection scrolls to their getTop().
     */
    FrameLayout priceNStopsContainer;
    FrameLayout priceContainer;
    FrameLayout timeContainer;
    FrameLayout airlinesContainer;
    FrameLayout switchContainer;
    /**
     * Vertical LinearLayouts created in code; addFilterViews picks one of them for each filter by
     * the filter's name or data type.
     */
    LinearLayout priceFiltersContainer;
    LinearLayout topFiltersContainer;
    LinearLayout timeFiltersContainer;
    LinearLayout airlinesFiltersContainer;
    LinearLayout layoverFiltersContainer;
    LinearLayout allianceFiltersContainer;
    /**
     * Hidden with the layover and alliance tabs by addFilterViews when the search is domestic.
     */
    private View layoverDivider;
    private View allianceDivider;
    LinearLayout switchFiltersContainer;
    /**
     * One MATCH_PARENT params object, shared by every container created in createContentView.
     */
    private FrameLayout.LayoutParams matchParentLayoutParams;
    private Button applyFilterButton;
    private TextView resetButton;
    private ImageButton backButton;
    private TextView flightCountText;
    private LinearLayout resultsCountContainer;
    /**
     * Four digit views for the animated result counter, set from right to left by
     * updateCounterDigits; each use is null-checked in case the layout lacks one.
     */
    private DigitTextView onesCounterDigit;
    private DigitTextView tensCounterDigit;
    private DigitTextView hundredsCounterDigit;
    private DigitTextView thousandsCounterDigit;
    /**
     * All five listeners are the host activity itself, cast in onAttach; a host lacking any of the
     * interfaces fails there with a ClassCastException.
     */
    private OnFilterApplyListener filterApplyListener;
    private OnFlightStopsSelectListener stopsSelectListener;
    private FilterPanelListenerM specialFareSyncListener;
    private OnFilterLoadCompleteListener filterLoadCompleteListener;
    private OnFilterResetListener filterResetListener;
    /**
     * Scroll view holding all the sections; tab clicks scroll it, and in onActivityCreated its
     * scroll position drives which tab is highlighted.
     */
    private NestedScrollView filterScrollView;

    /**
     * Sector filter values, passed in through setters or restored in onCreateView from saved
     * state. populateFilters reads them to decide which metadata filters appear and to initialise
     * their ranges and values.
     */
    private SectorFilterDetails departSectorDetails;
    private SectorFilterDetails returnSectorDetails;
    /**
     * Last count given to setResultCount; onActivityCreated shows it again once the views exist.
     */
    private int resultCount;
    /**
     * Route key set by the host. When it is non-null on an international search, isFilterForTrip
     * drops filters that are not present in the group.
     */
    private String filterRouteKey;
    /**
     * Null until populateFilters runs; populateFilters replaces it with a new list on every call,
     * so views built from an earlier list stay bound to the older filter objects.
     */
    private List<FlightFilter> flightFilters;
    private List<View> filterViews = new ArrayList<>();
    /**
     * Derived in populateFilters from the stored search query: a non-zero return date makes the
     * trip a return trip.
     */
    private boolean isReturnTrip = false;

    /**
     * Set through setIsInternational; it must be set before populateFilters, because it picks
     * which metadata is loaded, how filters are labelled and which casts the tab handlers make.
     */
    private boolean isInternational = false;
    /**
     * Loaded in populateFilters only when the metadata has time range filters; its origin and
     * destination city names are used in the time filter labels.
     */
    private FlightSearchQueryObject searchQuery;
    RangeFilter fareRangeFilter;
    /**
     * Obtained lazily by getHelper and released in onDestroy, so each acquisition is paired with
     * one release.
     */
    private ORMDatabaseHelper databaseHelper;

    /**
     * Apply button handler; passing false lets applyFilters leave the filter screen.
     */
    View.OnClickListener applyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            applyFilters(false);

        }
    };

    /**
     * Reused parameter map for the query analytics; both query builders clear it first so values
     * from the previous query do not linger.
     */
    private HashMap<String, Object> trackingParams = new HashMap<>();
    /**
     * Turned off by setTabSelected when a tab is chosen so that the scroll animation that follows
     * does not move the highlight by scroll position; scrollToFilterSection turns it back on about
     * 1100 ms later (a 100 ms post delay plus a 1000 ms handler delay).
     */
    private boolean isScrollTrackingEnabled = true;
    /**
     * Joins the labels of the active values of a multi-select filter, walking the item list in its
     * own order rather than the sorted order of the active set. Example: items A "Alpha", B
     * "Beta", C "Gamma" with active values {C, A} give "Alpha,Gamma"; no active values give an
     * empty string.
     */
    private String joinActiveLabels(MultiSelectFilter filter) {
        TreeSet<String> activeValues = filter.getActiveValues();
        List<MultiSelectFilterItem> filterValues = filter.getFilterValues();
        StringBuffer joinedString = new StringBuffer();
        for (int i = 0; i < filterValues.size(); ++i) {
            if (activeValues.contains(filterValues.get(i).getFilterValue())) {
                // A comma is added only once the buffer already holds a label, so the result has
                // no leading or trailing separator.
                if (!TextUtils.isEmpty(joinedString.toString())) joinedString.append(",");
                joinedString.append(filterValues.get(i).getFilterLabel());
            }
        }
        return joinedString.toString();
    }

    /**
     * Sends a "Filter Applied" action built on the page payload from buildOmniturePojo, with every
     * map entry written as key:value and joined by "|". Example: {price label → "3000-5000", stops
     * → "Non stop"} becomes "label:3000-5000|stops:Non stop" in HashMap iteration order. With an
     * empty map the substring call throws StringIndexOutOfBoundsException, which the catch logs,
     * so nothing is sent.
     */
    private void trackFilterApplied() {
        try {
            OmniturePOJO omnitureData = buildOmniturePojo();
            StringBuilder filterValuesBuffer = new StringBuilder();
            for (Map.Entry e : selectedFilterValues.entrySet()) {
                filterValuesBuffer.append(e.getKey()).append(":").append(e.getValue()).append("|");
            }
            String filterValues = filterValuesBuffer.toString();
            // Drops the trailing "|" that the loop leaves after the last pair.
            filterValues = filterValues.substring(0, filterValues.length() - 1);
            HashMap<String, String> clickActionType = new HashMap<>();
            clickActionType.put("adobe.event.filter", "1");
            clickActionType.put("adobe.sort.filterterm", filterValues);
            omnitureData.setMap(clickActionType);
            omnitureData.setActionName("Filter Applied");
            CommonUtils.trackOmnitureActionData(omnitureData, getContext());

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }
    /**
     * Builds an event bundle of fixed screen, channel and user-type fields, then adds either the
     * filter_interactions fields (category, action, click text) or the cta_clicks fields (cta type
     * and text) depending on eventName. requireActivity and requireContext throw when the fragment
     * is detached, which is why callers such as sendResetEvent and the back button check isAdded
     * first.
     */
    private void sendGaEvent(String click_text, String filter_action, String filter_category, String eventName) {
        Bundle params=new Bundle();
        params.putString("channel","B2C");
        params.putString("screen_name","Android|B2C|Flight|"+ FlightService.getFlightTenant(requireActivity())+"|Flight Search Filter Screen");
        params.putString("previous_screen_name","Flight Search Results Screen");
        params.putString("screen_type","FlightFilterFragment");
        params.putString("login_status",SharedPreferenceForLogin.getGAUserType(requireContext()));
        params.putString("user_type",SharedPreferenceForLogin.getGAUserType(requireContext()));
        params.putString("market","dom");
        params.putString("lob","flight");

        if(eventName.equals("filter_interactions")) {
            params.putString("filter_category", filter_category);
            params.putString("filter_action", filter_action);
            params.putString("click_text", click_text);
        }
        else {
            params.putString("cta_type", filter_category);
            params.putString("cta_text", click_text);
        }

      AnalyticsTracker.Companion.getInstance().logCustomEvent(requireContext(),eventName,params);
    }
    /**
     * Reset button: resets every filter model and the apply button through resetFilters and clears
     * the label map. Only when hosted by FlightSearchResultsActivity does it also stop that
     * activity's refreshing state and leave the screen; under any other host the screen stays
     * open.
     */
    View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetFilters();

            selectedFilterValues.clear();

            if (getActivity() instanceof FlightSearchResultsActivity) {
                FlightSearchResultsActivity activity = ((FlightSearchResultsActivity) getActivity());
                if(activity!=null) {
                    activity.clearRefreshing();
                }
                // Leaves the filter screen after the reset so the results behind it show the
                // unfiltered list.
                requireActivity().onBackPressed();
            }
        }
    };

    /**
     * Reset CTA event, sent only while attached, because sendGaEvent needs a live context.
     */
    private void sendResetEvent(){
        if(isAdded()){
            sendGaEvent("reset","","Button","cta_clicks");
        }
    }

    /**
     * Callback that every filter view calls after a change. It syncs the airline choice for return
     * trips, tells the host about stop changes, then either resets everything or enables apply,
     * and finally refreshes the tab marker and the label map, in that order.
     */
    FilterViewCallbackListener filterViewCallback = new FilterViewCallbackListener() {
        @Override
        public void onFilterViewCallback(View view) {
            // For return trips each multi-select filter with active values reports to
            // specialFareSyncListener: more than one value sends (false, ""), exactly one sends
            // (true, that value), and none sends nothing. With several such filters the host gets
            // one call per filter during the same change.
            if(FlightFilterFragment.this.isReturnTrip) {
                for(FlightFilter f : flightFilters) {
                    if (f instanceof MultiSelectFilter)
                        if (((MultiSelectFilter) f).getActiveValues().size() > 1)
                            specialFareSyncListener.onAirlineSelected(false, "");
                        else if (((MultiSelectFilter) f).getActiveValues().size() == 1) {
                            specialFareSyncListener.onAirlineSelected(true,((MultiSelectFilter) f).getActiveValues().first());
                        }
                }

            }

            // The three stop choices are recognised by view id, so only a change made on a stops
            // view reaches stopsSelectListener.
            if (view != null && (view.getId() == R.id.tv_non_stop || view.getId() == R.id.tv_one_stop || view.getId() == R.id.tv_1_plus_stop)) {
                stopsSelectListener.onFlightStopsSelected();
            }
            // When the last active filter is cleared, resetFilters disables the apply button and
            // fires onFilterReset instead of onFilterApplied.
            if (!hasActiveFilters()) {
                resetFilters();
            } else {
                applyFilterButton.setEnabled(true);
                // getActivity() is used without a null check, so this callback relies on the
                // fragment still being attached.
                applyFilterButton.setBackground(getActivity().getDrawable(R.drawable.new_button_background));
                filterApplyListener.onFilterApplied();
            }

            updateActiveIcons();
            updateFilterMapForTab();
        }
    };

    /**
     * Hides the active markers on five tabs; the pricing tab has no marker here.
     */
    void hideActiveIcons() {

        airlinesTab.findViewById(R.id.active_filter_type_airlines).setVisibility(View.GONE);
        timeTab.findViewById(R.id.active_filter_time_icon).setVisibility(View.GONE);
        priceNStopsTab.findViewById(R.id.active_filter_type_price_n_stops_icon).setVisibility(View.GONE);
        layoverAirportsTab.findViewById(R.id.active_filter_type_layover_airports).setVisibility(View.GONE);
        allianceTab.findViewById(R.id.active_filter_type_alliance).setVisibility(View.GONE);

    }
    /**
     * Rebuilds the label-map entries that belong to the selected tab and sends one
     * filter_interactions event. Each matching key is removed first, so a deselected filter leaves
     * the map, and added back only if something is chosen. filterId ends up as the last matching
     * filter, while on the price-and-stops tab clickText is built by prepending. Example: a price
     * of 3000-5000 followed by "Non stop" gives "Non stop|3000-5000|".
     */
    private void updateFilterMapForTab() {
        int selectedTabId = selectedTab.getId();
        String filterId = "";
        String clickText ="";
        if (selectedTabId == R.id.ll_filter_type_price_n_stops) {
            for(FlightFilter f : flightFilters) {
                // Price is stored under its label, not its name, matching the key used by
                // trackFilterApplied and the time tab.
                if ("price".equalsIgnoreCase(f.getFilterName())) {
                    selectedFilterValues.remove(f.getFilterLabel());
                    RangeFilter rangefilter = (RangeFilter)f;
                    // The price counts as chosen only when either end has moved off the full
                    // range. Example: a range of 2000–9000 narrowed to 2000–6000 stores
                    // "2000-6000"; an untouched 2000–9000 stores nothing.
                    if (rangefilter.getCurMaxVal() != rangefilter.getActualMax() || rangefilter.getCurMinVal() != rangefilter.getActualMin()) {
                        selectedFilterValues.put(f.getFilterLabel(), rangefilter.getCurMinVal() + "-" + rangefilter.getCurMaxVal());
                        filterId = f.getFilterLabel();
                         clickText =rangefilter.getCurMinVal() + "-" + rangefilter.getCurMaxVal()+"|"+ clickText;
                    }

                } else if ("fareType".equalsIgnoreCase(f.getFilterName())) {
                    // A domestic fareType filter is a BooleanTabFilterWrapper and an international
                    // one is a BooleanFilter; the cast on each side relies on populateFilters
                    // having built the matching type.
                    if (!isInternational) {
                        BooleanTabFilterWrapper filterWrapper = (BooleanTabFilterWrapper) f;
                        BooleanTabFilter booleanFilter = filterWrapper.getBooleanFilter();
                        selectedFilterValues.remove(f.getFilterName());
                        if (booleanFilter.isActive()) {
                            selectedFilterValues.put(f.getFilterName(), f.getFilterLabel());
                            filterId = f.getFilterName();
                            clickText =f.getFilterLabel()+"|"+ clickText;

                        }
                    } else {
                        BooleanFilter booleanFilter = (BooleanFilter) f;
                        selectedFilterValues.remove(f.getFilterName());
                        if (booleanFilter.isFilterApplied()) {
                            selectedFilterValues.put(f.getFilterName(), f.getFilterLabel());
                            filterId = f.getFilterName();
                            clickText =f.getFilterLabel()+"|"+ clickText;

                        }

                    }
                } else if ("stops".equalsIgnoreCase(f.getFilterName())) {
                    // Reads the stops choice from the selected state of the filter's three text
                    // views rather than from its model. Example: non-stop and 1+ selected give
                    // "Non stop,1+ stop".
                    FlightStopsFilter flightStopsFilter = (FlightStopsFilter) f;
                    selectedFilterValues.remove(f.getFilterName());
                    StringBuffer selectedValues=new StringBuffer();
                    if(flightStopsFilter.tvNonStops.isSelected()){
                        selectedValues.append("Non stop");
                    }
                    if(flightStopsFilter.tvOneStops.isSelected()){
                        if (!TextUtils.isEmpty(selectedValues.toString())) selectedValues.append(",");
                        selectedValues.append("1 Stop");
                    }
                    if(flightStopsFilter.tv1PlusStops.isSelected()){
                        if (!TextUtils.isEmpty(selectedValues.toString())) selectedValues.append(",");
                        selectedValues.append("1+ stop");
                    }
                    if(!TextUtils.isEmpty(selectedValues.toString())){
                        selectedFilterValues.put(f.getFilterName(),selectedValues.toString());
                        filterId = f.getFilterName();
                        clickText =selectedValues+"|"+ clickText;

                    }

                } else if ("isMealAvailable".equalsIgnoreCase(f.getFilterName())) {
                    // The meal filter is recorded only for domestic searches, where it is built as
                    // a BooleanTabFilterWrapper.
                    if (!isInternational) {
                        BooleanTabFilterWrapper filterWrapper = (BooleanTabFilterWrapper) f;
                        BooleanTabFilter booleanFilter = filterWrapper.getBooleanFilter();
                        selectedFilterValues.remove(f.getFilterName());
                        if (booleanFilter.isActive()) {
                            selectedFilterValues.put(f.getFilterName(), f.getFilterLabel());
                            filterId = f.getFilterName();
                            clickText =f.getFilterLabel()+"|"+ clickText;

                        }

                    }
                    } else if ("layoverTime".equalsIgnoreCase(f.getFilterName()) && isInternational) {
                        // Layover time exists only on international searches; the labels of its
                        // active ranges are joined in list order.
                        TimeRangeFilter filter = (TimeRangeFilter) f;
                        selectedFilterValues.remove(f.getFilterName());
                        if (filter.isFilterApplied()) {
                            List<TimeRange> timeRangeList = filter.getTimeRangeList();
                            StringBuffer selectedFilterValuesStringBuffer=new StringBuffer();
                            for (int j = 0; j < timeRangeList.size(); ++j) {

                                if (timeRangeList.get(j).isActive()) {
                                    if (!TextUtils.isEmpty(selectedFilterValuesStringBuffer.toString())) selectedFilterValuesStringBuffer.append(",");
                                    selectedFilterValuesStringBuffer.append(timeRangeList.get(j).getLabel());
                                }
                            }
                            selectedFilterValues.put(f.getFilterName(),selectedFilterValuesStringBuffer.toString());
                            filterId = f.getFilterName();
                            clickText =selectedFilterValuesStringBuffer.toString()+"|"+ clickText;

                        }


                    }
            }

        } else if (selectedTab.getId() == R.id.ll_filter_type_airlines) {

            // On the airlines tab only the filter named airlines is recorded, with the labels of
            // its active items taken from joinActiveLabels.
            filterId = "";
            for (FlightFilter f : flightFilters
                    ) {


                if ("airlines".equalsIgnoreCase(f.getFilterName())) {
                    MultiSelectFilter filter = (MultiSelectFilter)f;
                    selectedFilterValues.remove(f.getFilterName());
                    if(filter.isFilterApplied()){
                        String labels = joinActiveLabels(filter);
                        selectedFilterValues.put(f.getFilterName(),labels);
                        filterId = f.getFilterName();
                        clickText = labels;
                    }
                }
            }
        } else if (selectedTab.getId() == R.id.ll_filter_type_layover_airports) {

            filterId = "";
            for (FlightFilter f : flightFilters
                    ) {


                // Same pattern as the airlines tab for the layover airports filter, which exists
                // only on international searches.
                if ("layoverAirports".equalsIgnoreCase(f.getFilterName())) {
                    MultiSelectFilter filter = (MultiSelectFilter)f;
                    selectedFilterValues.remove(f.getFilterName());
                    if(filter.isFilterApplied()){
                        String labels = joinActiveLabels(filter);
                        selectedFilterValues.put(f.getFilterName(),labels);
                        filterId = f.getFilterName();
                        clickText = labels;
                    }
                }
            }
        }else if (selectedTab.getId() == R.id.ll_filter_type_alliance) {

            filterId = "";
            for (FlightFilter f : flightFilters
                    ) {


                // Same pattern for the airline alliance filter, also international only.
                if ("airlineAlliance".equalsIgnoreCase(f.getFilterName())) {
                    MultiSelectFilter filter = (MultiSelectFilter)f;
                    selectedFilterValues.remove(f.getFilterName());
                    if(filter.isFilterApplied()){
                        String labels = joinActiveLabels(filter);
                        selectedFilterValues.put(f.getFilterName(),labels);
                        filterId = f.getFilterName();
                        clickText = labels;
                    }
                }
            }
        }
        else if (selectedTab.getId() == R.id.ll_filter_type_time) {

            // The time tab covers the departureTime filter and any filter whose data type is TIME
            // or TIME_RANGE, each keyed by label; for a TimeRangeFilter the labels of its active
            // ranges are joined, and continue moves on to the next filter once it is recorded.
            filterId = "";
            for (FlightFilter f : flightFilters) {

                if ("departureTime".equalsIgnoreCase(f.getFilterName()) || (f.getFilterDataType().equalsIgnoreCase(FilterDataTypes.TIME.getFilterDataTypeValue())
                ) || (f.getFilterDataType().equalsIgnoreCase(FilterDataTypes.TIME_RANGE.getFilterDataTypeValue()))) {
                    selectedFilterValues.remove(f.getFilterLabel());
                    if (f instanceof TimeRangeFilter) {

                        TimeRangeFilter filter = (TimeRangeFilter)f;
                        if(filter.isFilterApplied()){
                            List<TimeRange> timeRangeList = filter.getTimeRangeList();
                            StringBuilder selectedFilterValue=new StringBuilder();
                            for(int i =0;i<timeRangeList.size();++i){

                                TimeRange range = timeRangeList.get(i);
                                if(range.isActive()){
                                    if (!TextUtils.isEmpty(selectedFilterValue.toString()))
                                        selectedFilterValue.append(",");
                                    selectedFilterValue.append(range.getLabel());
                                }
                            }
                            selectedFilterValues.put(f.getFilterLabel(),selectedFilterValue.toString());
                            filterId = f.getFilterName();
                            clickText = selectedFilterValue.toString();
                            continue;
                        }

                    }
                    if (f instanceof RangeFilter) {
                        RangeFilter filter = (RangeFilter) f;
                        if (filter.isFilterApplied()) {
                        }

                    }
                }
            }
        }

                // Debug dump of the whole map after the update.
                for(Map.Entry<String,String> entry:selectedFilterValues.entrySet()){
                    DebugLog.verboseTagged("filterMapValues ", "filterMapValues " + entry.getKey() + " " + entry.getValue());

                }

          // The event is sent even when nothing on the tab is chosen; filterId and clickText are
          // then empty strings.
          sendGaEvent(clickText,"Filter tab clicked",filterId,"filter_interactions");
    }

    /**
     * Tab click: restyles the tabs around the new choice and scrolls to its section. Assigning
     * selectedTab here is what later callbacks read.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The previous tab is restyled first; the call for the new tab comes last, so it sets
            // the final look of all four tabs.
            if (selectedTab != null) {
                setTabSelected((ViewGroup) selectedTab, false);
            }
            selectedTab = view;
            setTabSelected((ViewGroup) selectedTab, true);


            // Only the price-and-stops, airlines, time and pricing tabs have a section to scroll
            // to; the scroll itself is posted by scrollToFilterSection, so it runs after the
            // current layout.
            if (selectedTab.getId() == R.id.ll_filter_type_price_n_stops) {
                scrollToFilterSection(filterScrollView, priceNStopsContainer);
            } else if (selectedTab.getId() == R.id.ll_filter_type_airlines) {
                scrollToFilterSection(filterScrollView, airlinesContainer);
            } else if (selectedTab.getId() == R.id.ll_filter_type_time) {
                scrollToFilterSection(filterScrollView, timeContainer);
            } else if (selectedTab.getId() == R.id.ll_filter_type_layover_airports) {
            } else if (selectedTab.getId() == R.id.ll_filter_type_alliance) {
            } else if (selectedTab.getId() == R.id.ll_filter_type_pricing) {
                scrollToFilterSection(filterScrollView, priceContainer);

            }

        }
    };
    /**
     * Turns off scroll-based tab tracking before restyling, so the scroll that follows a tab click
     * does not override the chosen highlight. A tab with no children is left as it is.
     */
    void setTabSelected(ViewGroup tabContainer, boolean isSelected) {
        isScrollTrackingEnabled = false;
        if (tabContainer.getChildCount() == 0) {
            return;
        }
        highlightSelectedTab(tabContainer);
    }

    /**
     * Builds the page-tracking payload. The page name and subsection depend on whether the search
     * is international, and the same page name starts a load timer that refreshFilters stops with
     * setEndTime.
     */
    private OmniturePOJO buildOmniturePojo() {

        OmniturePOJO omnitureData = new OmniturePOJO();
        if (com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(getActivity())) {
            omnitureData.setPageName("yt:flight:int:srp:filter");
            omnitureData.setSiteSubsectionLevel1("international flight");
            AppCommonUtils.setStartTime("yt:flight:int:srp:filter", "fragment");
        } else {
            omnitureData.setPageName("yt:flight:dom:srp:filter");
            omnitureData.setSiteSubsectionLevel1("domestic flight");
            AppCommonUtils.setStartTime("yt:flight:dom:srp:filter", "fragment");

        }
        omnitureData.setLob("flight");

        // A stored user id of "guest" marks a guest; any other id is reported as logged in and
        // sent as the user id, while guests send an empty id.
        omnitureData.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omnitureData.setPlatform("app android");
        omnitureData.setPageType("business");
        omnitureData.setSessionId(ServiceRequest.getSessionId());
        omnitureData.setScreenload("1");
        omnitureData.setScreenloadTime(" ");
        omnitureData.setUserId(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
        omnitureData.setSiteSection("flight srp");
        omnitureData.setSiteSubsectionLevel2("filter");
        omnitureData.setSiteSubsectionLevel3(" ");
        omnitureData.setMcvid(OmniturePOJO.getMCVID());
        return omnitureData;

    }

    /**
     * Passed to the stops filter in populateFilters, so setDirectOnly must be called before
     * population to take effect.
     */
    private boolean directOnly = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * arrives through setters, and the sector details survive recreation through
     * onSaveInstanceState.
     */
    public FlightFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a raw SQL string over flight combination rows. Range filters of neither the depart
     * nor the return set go into the outer WHERE; onward conditions go into a subquery on the
     * onward leg id and, for return trips, return conditions into a subquery on the return leg id.
     * The onwardStarted, returnStarted and bothStarted flags decide whether " AND " must come
     * before the next condition. Any exception is logged and null is returned.
     */
    public String buildInternationalFilterQuery() {
        try {
            StringBuffer selectedItems = new StringBuffer();
            StringBuilder onwardBuilder = new StringBuilder();
            StringBuilder returnBuilder = new StringBuilder();
            StringBuilder bothBuilder = new StringBuilder();
                boolean onwardStarted = false;
                boolean returnStarted = false;
                boolean bothStarted = false;
                String departRange = "";
                String returnRange = "";
                boolean isNonStops = false;
                boolean isFareType = false;
            // Start of the outer query; every condition appended below lands after this WHERE.
            bothBuilder.append(" SELECT * FROM ");
            bothBuilder.append("InternationalFlightCombinationsDataObject");
            bothBuilder.append(" WHERE ");

            // Each filter is routed by its runtime type; the order of the instanceof checks
            // matters when one class extends another.
            for (int j = 0; j < flightFilters.size(); j++) {
                      if (flightFilters.get(j) instanceof RangeFilter) {

                            // Current bounds are formatted by the filter's data type, so the
                            // BETWEEN literals match the stored text form of the column.
                            String filterMinValues = FlightTextFormatter.formatFilterDate(((RangeFilter) flightFilters.get(j)).getCurMinVal(), flightFilters.get(j).getFilterDataType());
                            String filterMaxValues = FlightTextFormatter.formatFilterDate(((RangeFilter) flightFilters.get(j)).getCurMaxVal(), flightFilters.get(j).getFilterDataType());

                            // departRange and returnRange come from list positions 0 and 1 and are
                            // used only for the analytics parameters.
                            if(j==0){
                                departRange = filterMinValues + " to " + filterMaxValues;
                            }else if(j==1){
                                returnRange = filterMinValues + " to " + filterMaxValues;
                            }

                            // Depart-set ranges constrain the onward subquery and return-set
                            // ranges the return subquery. Example: a field F with formatted bounds
                            // m and n adds " F  BETWEEN 'm' AND 'n'" to the chosen builder.
                            if (flightFilters.get(j).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {
                                if(onwardStarted) {
                                    onwardBuilder.append(" AND ");
                                }else{
                                    onwardStarted = true;
                                }

                            onwardBuilder.append(" ");
                            onwardBuilder.append(flightFilters.get(j).getFieldName());
                            onwardBuilder.append(" ");
                            onwardBuilder.append(" BETWEEN ");
                            onwardBuilder.append("'");
                            onwardBuilder.append(filterMinValues);
                            onwardBuilder.append("'");
                            onwardBuilder.append(" AND ");
                            onwardBuilder.append("'");
                            onwardBuilder.append(filterMaxValues);
                            onwardBuilder.append("'");
                        } else if (flightFilters.get(j).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                                if(returnStarted) {
                                    returnBuilder.append(" AND ");
                                }else{
                                    returnStarted = true;
                                }

                            returnBuilder.append(" ");
                            returnBuilder.append(flightFilters.get(j).getFieldName());
                            returnBuilder.append(" ");
                            returnBuilder.append(" BETWEEN ");
                            returnBuilder.append("'");
                            returnBuilder.append(filterMinValues);
                            returnBuilder.append("'");
                            returnBuilder.append(" AND ");
                            returnBuilder.append("'");
                            returnBuilder.append(filterMaxValues);
                            returnBuilder.append("'");
                        }else{
                            // Ranges of any other set type apply to the combination row itself
                            // through the outer WHERE.
                            if(bothStarted) {
                                bothBuilder.append(" AND ");
                            }else{
                                bothStarted = true;
                            }

                            bothBuilder.append(" ");
                            bothBuilder.append(flightFilters.get(j).getFieldName());
                            bothBuilder.append(" ");
                            bothBuilder.append(" BETWEEN ");
                            bothBuilder.append("'");
                            bothBuilder.append(filterMinValues);
                            bothBuilder.append("'");
                            bothBuilder.append(" AND ");
                            bothBuilder.append("'");
                            bothBuilder.append(filterMaxValues);
                            bothBuilder.append("'");
                        }
                    } else if (flightFilters.get(j) instanceof TimeRangeFilter) {

                        List<TimeRange> timeRangeList = ((TimeRangeFilter) flightFilters.get(j)).getTimeRangeList();
                        // Active ranges are collected first so that hasNext() on this list decides
                        // whether " OR " follows; iterating every range would leave a trailing OR
                        // after the last active one when later ranges are inactive.
                        List<TimeRange> activeTimeRanges = new ArrayList<>();
                        for(TimeRange range : timeRangeList){
                            if(range.isActive()){
                                activeTimeRanges.add(range);
                            }
                        }
                        // Per-filter buffers keep the OR group separate from the AND chain until
                        // it is wrapped in parentheses.
                        StringBuilder onwardInnerBuilder = new StringBuilder();
                        StringBuilder returnInnerBuilder = new StringBuilder();
                        Iterator<TimeRange> timeRangeIterator = activeTimeRanges.iterator();
                        for (Iterator<TimeRange> it = timeRangeIterator; it.hasNext(); ) {
                            TimeRange range = it.next();
                            if (range.isActive()) {
                                int start = range.getStart();
                                int end = range.getEnd();
                                String startTime = com.zalritro.appcommons.utils.CommonUtils.getFormattedTimeRange(start);
                                String endTime = com.zalritro.appcommons.utils.CommonUtils.getFormattedTimeRange(end);

                                // Time range filters of neither the depart nor the return set
                                // contribute no condition here.
                                if (flightFilters.get(j).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {
                                    onwardInnerBuilder.append(" ");
                                    onwardInnerBuilder.append(flightFilters.get(j).getFieldName());
                                    onwardInnerBuilder.append(" ");
                                    onwardInnerBuilder.append(" BETWEEN ");
                                    onwardInnerBuilder.append("'");
                                    onwardInnerBuilder.append(startTime);
                                    onwardInnerBuilder.append("'");
                                    onwardInnerBuilder.append(" AND ");
                                    onwardInnerBuilder.append("'");
                                    onwardInnerBuilder.append(endTime);
                                    onwardInnerBuilder.append("'");
                                    // Example: two active ranges give " F BETWEEN 's1' AND 'e1' OR
                                    // F BETWEEN 's2' AND 'e2'", which the block below wraps as " (
                                    // … ) ".
                                    if(it.hasNext()){
                                        onwardInnerBuilder.append(" ");
                                        onwardInnerBuilder.append(" OR ");
                                    }
                                } else if (flightFilters.get(j).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                                    returnInnerBuilder.append(" ");
                                    returnInnerBuilder.append(flightFilters.get(j).getFieldName());
                                    returnInnerBuilder.append(" ");
                                    returnInnerBuilder.append(" BETWEEN ");
                                    returnInnerBuilder.append("'");
                                    returnInnerBuilder.append(startTime);
                                    returnInnerBuilder.append("'");
                                    returnInnerBuilder.append(" AND ");
                                    returnInnerBuilder.append("'");
                                    returnInnerBuilder.append(endTime);
                                    returnInnerBuilder.append("'");
                                    if(it.hasNext()){
                                        returnInnerBuilder.append(" ");
                                        returnInnerBuilder.append(" OR ");
                                    }
                                }
                            }

                        }
                        // The group is added only when at least one range is active, so a filter
                        // with nothing chosen leaves the AND chain unchanged.
                        if(flightFilters.get(j).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {
                            if (onwardInnerBuilder.length() > 0) {
                                if(onwardStarted) {
                                    onwardBuilder.append(" AND ");
                                }else{
                                    onwardStarted = true;
                                }
                                onwardInnerBuilder.insert(0, " ( ");
                                onwardBuilder.append(onwardInnerBuilder.append(" ) "));
                            }

                        }else if(flightFilters.get(j).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())){
                            if(returnInnerBuilder.length() > 0){
                                if(returnStarted) {
                                    returnBuilder.append(" AND ");
                                }else{
                                    returnStarted = true;
                                }
                                returnInnerBuilder.insert(0, " ( ");
                                returnBuilder.append(returnInnerBuilder.append(" ) "));
                            }

                        }

                    } else if (flightFilters.get(j) instanceof MultiSelectFilter) {

                        // Multi-select conditions always go into the onward subquery, whatever the
                        // filter's set type.
                        TreeSet<String> filterItems;
                        filterItems = ((MultiSelectFilter) flightFilters.get(j)).getActiveValues();
                        if ((filterItems.size() > 0)) {
                            if (onwardStarted) {
                                onwardBuilder.append(" AND ");
                            } else {
                                onwardStarted = true;
                            }
                            // Layover airports and alliances are matched with LIKE '%,value,%',
                            // which matches only when the value sits between two commas in the
                            // stored text; example: value XYZ becomes LIKE '%,XYZ,%', and several
                            // values are ORed inside parentheses.
                            if(flightFilters.get(j).getFilterName().equals("layoverAirports")){
                                Iterator<String> activeItemsIterator = filterItems.iterator();
                                onwardBuilder.append(" ( ");
                                for (Iterator<String> it = activeItemsIterator; it.hasNext(); ) {
                                    String value = it.next();
                                    onwardBuilder.append(flightFilters.get(j).getFieldName());
                                    onwardBuilder.append(" LIKE ");
                                    onwardBuilder.append("'");
                                    // Single quotes inside a value are doubled so the SQL string
                                    // literal stays closed.
                                    onwardBuilder.append("%,"+value.replace("'", "''")+",%");
                                    onwardBuilder.append("'");
                                    if (it.hasNext()) {
                                        onwardBuilder.append(" OR ");
                                    }
                                }
                                onwardBuilder.append(" ) ");
                            }else if(flightFilters.get(j).getFilterName().equals("airlineAlliance")){
                                Iterator<String> activeItemsIterator = filterItems.iterator();
                                onwardBuilder.append(" ( ");
                                for (Iterator<String> it = activeItemsIterator; it.hasNext(); ) {
                                    String value = it.next();
                                    onwardBuilder.append(flightFilters.get(j).getFieldName());
                                    onwardBuilder.append(" LIKE ");
                                    onwardBuilder.append("'");
                                    onwardBuilder.append("%,"+value.replace("'", "''")+",%");
                                    onwardBuilder.append("'");
                                    if (it.hasNext()) {
                                        onwardBuilder.append(" OR ");
                                    }
                                }
                                onwardBuilder.append(" ) ");
                            }else{
                                // Other multi-select filters become an IN list. Example: active
                                // {A, B} gives "Field IN  ( 'A' , 'B' ) ".
                                Iterator<String> activeItemsIterator = filterItems.iterator();
                                onwardBuilder.append(flightFilters.get(j).getFieldName());
                                onwardBuilder.append(" IN ");
                                onwardBuilder.append(" ( ");
                                for (Iterator<String> it = activeItemsIterator; it.hasNext(); ) {
                                    String value = it.next();
                                    onwardBuilder.append("'");
                                    onwardBuilder.append(value.replace("'", "''"));
                                    onwardBuilder.append("'");
                                    if (it.hasNext()) {
                                        onwardBuilder.append(" , ");
                                    }
                                }
                                onwardBuilder.append(" ) ");
                            }
                        }
                        // Records the active set's text, such as "[A, B] : ", for analytics; an
                        // empty set still appends "[] : ".
                        selectedItems.append(filterItems + " : ");
                    } else if (flightFilters.get(j) instanceof BooleanFilter) {
                        // An enabled boolean filter matches its field against its true value.
                        // Depart and return sets go into their own subquery; any other set type
                        // goes into onward and, on return trips, into return as well.
                        if (((BooleanFilter) flightFilters.get(j)).isEnabled()) {

                            if (flightFilters.get(j).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue()) ) {
                                if(onwardStarted) {
                                    onwardBuilder.append(" AND ");
                                }else{
                                    onwardStarted = true;
                                }
                                onwardBuilder.append(flightFilters.get(j).getFieldName());
                                onwardBuilder.append(" = ");
                                onwardBuilder.append("'");
                                onwardBuilder.append(((BooleanFilter) flightFilters.get(j)).getTrueValue());
                                onwardBuilder.append("'");
                            } else if (flightFilters.get(j).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                                if(returnStarted) {
                                    returnBuilder.append(" AND ");
                                }else{
                                    returnStarted = true;
                                }
                                returnBuilder.append(flightFilters.get(j).getFieldName());
                                returnBuilder.append(" = ");
                                returnBuilder.append("'");
                                returnBuilder.append(((BooleanFilter) flightFilters.get(j)).getTrueValue());
                                returnBuilder.append("'");
                            }else{
                                if(onwardStarted) {
                                    onwardBuilder.append(" AND ");
                                }else{
                                    onwardStarted = true;
                                }
                                onwardBuilder.append(flightFilters.get(j).getFieldName());
                                onwardBuilder.append(" = ");
                                onwardBuilder.append("'");
                                onwardBuilder.append(((BooleanFilter) flightFilters.get(j)).getTrueValue());
                                onwardBuilder.append("'");

                                if(isReturnTrip){
                                    if(returnStarted) {
                                        returnBuilder.append(" AND ");
                                    }else{
                                        returnStarted = true;
                                    }
                                    returnBuilder.append(flightFilters.get(j).getFieldName());
                                    returnBuilder.append(" = ");
                                    returnBuilder.append("'");
                                    returnBuilder.append(((BooleanFilter) flightFilters.get(j)).getTrueValue());
                                    returnBuilder.append("'");
                                }
                            }

                        }try {
                            // Sets the fare-type analytics flag. The cast to
                            // BooleanTabFilterWrapper throws for filters of other classes, and the
                            // empty catch then leaves isFareType false.
                            if (flightFilters.get(j).getFieldName().equals("FareType")) {
                                BooleanTabFilterWrapper filterWrapper = (BooleanTabFilterWrapper) flightFilters.get(j);
                                BooleanTabFilter booleanFilter = filterWrapper.getBooleanFilter();
                                if(((BooleanFilter) flightFilters.get(j)).getTrueValue().equals(booleanFilter.getKey())){
                                    isFareType = true;
                                }
                            }
                        }catch (Exception e){

                        }
                     } else if (flightFilters.get(j) instanceof FlightStopsFilter) {

                        // A stops filter turns each selected index into a condition: indexes 0 and
                        // 1 match exactly, and index 2 or above matches that many stops or more.
                        // Example: stops [true, false, true] give "( F = 0 OR F >= 2 )".
                        FlightStopsFilter filter = (FlightStopsFilter) flightFilters.get(j);
                        if (filter != null && filter.isFilterApplied()) {
                            if (flightFilters.get(j).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {

                                if(onwardStarted) {
                                    onwardBuilder.append(" AND ");
                                }else{
                                    onwardStarted = true;
                                }
                                boolean[] stops = filter.getStops();
                                List<Integer> stopsDepartList = new ArrayList<>();
                                onwardBuilder.append(" ( ");
                                for (int i = 0; i < stops.length; i++) {
                                    if (stops[i]) {
                                        stopsDepartList.add(i);
                                    }
                                }
                                // Only selected indexes are in the list, so hasNext() places " OR
                                // " between conditions and never after the last one.
                                Iterator<Integer> iterator = stopsDepartList.iterator();
                                for (Iterator<Integer> it = iterator; it.hasNext(); ) {
                                    int count = it.next();
                                    if (stops[count]) {
                                        if (count >= 2) {
                                            onwardBuilder.append(filter.getFieldName());
                                            onwardBuilder.append(" >= ");
                                            onwardBuilder.append(count);
                                        } else {
                                            onwardBuilder.append(filter.getFieldName());
                                            onwardBuilder.append(" = ");
                                            onwardBuilder.append(count);
                                        }
                                        if (it.hasNext()) {
                                            onwardBuilder.append(" OR ");
                                        }
                                    }
                                }
                                onwardBuilder.append(" ) ");

                            } else if (flightFilters.get(j).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                                if (returnStarted) {
                                    returnBuilder.append(" AND ");
                                } else {
                                    returnStarted = true;
                                }
                                boolean[] stops = filter.getStops();
                                List<Integer> stopsReturnList = new ArrayList<>();
                                returnBuilder.append(" ( ");
                                for (int i = 0; i < stops.length; i++) {
                                    if (stops[i]) {
                                        stopsReturnList.add(i);
                                    }
                                }
                                Iterator<Integer> iterator = stopsReturnList.iterator();
                                for (Iterator<Integer> it = iterator; it.hasNext(); ) {
                                    int count = it.next();
                                    if (stops[count]) {
                                        if (count >= 2) {
                                            returnBuilder.append(filter.getFieldName());
                                            returnBuilder.append(" >= ");
                                            returnBuilder.append(count);
                                        } else {
                                            returnBuilder.append(filter.getFieldName());
                                            returnBuilder.append(" = ");
                                            returnBuilder.append(count);
                                        }
                                        if (it.hasNext()) {
                                            returnBuilder.append(" OR ");
                                        }
                                    }
                                }
                                returnBuilder.append(" ) ");

                            } else {

                                // A stops filter of neither set constrains the onward leg and, on
                                // return trips, repeats the same group for the return leg.
                                if(onwardStarted) {
                                    onwardBuilder.append(" AND ");
                                }else{
                                    onwardStarted = true;
                                }
                                boolean[] stops = filter.getStops();
                                List<Integer> stopsBothList = new ArrayList<>();
                                onwardBuilder.append(" ( ");
                                for (int i = 0; i < stops.length; i++) {
                                    if (stops[i]) {
                                        stopsBothList.add(i);
                                    }
                                }
                                Iterator<Integer> iterator = stopsBothList.iterator();
                                for (Iterator<Integer> it = iterator; it.hasNext(); ) {
                                    int count = it.next();
                                    if (stops[count]) {
                                        if (count >= 2) {
                                            onwardBuilder.append(filter.getFieldName());
                                            onwardBuilder.append(" >= ");
                                            onwardBuilder.append(count);
                                        } else {
                                            onwardBuilder.append(filter.getFieldName());
                                            onwardBuilder.append(" = ");
                                            onwardBuilder.append(count);
                                        }
                                        if (it.hasNext()) {
                                            onwardBuilder.append(" OR ");
                                        }
                                    }
                                }
                                onwardBuilder.append(" ) ");

                                if(isReturnTrip){
                                    if(returnStarted) {
                                        returnBuilder.append(" AND ");
                                    }else{
                                        returnStarted = true;
                                    }

                                    List<Integer> stopsBoth = new ArrayList<>();
                                    returnBuilder.append(" ( ");
                                    for (int i = 0; i < stops.length; i++) {
                                        if (stops[i]) {
                                            stopsBoth.add(i);
                                        }
                                    }
                                    Iterator<Integer> iterator2 = stopsBoth.iterator();
                                    for (Iterator<Integer> it = iterator2; it.hasNext(); ) {
                                        int count = it.next();
                                        if (stops[count]) {
                                            if (count >= 2) {
                                                returnBuilder.append(filter.getFieldName());
                                                returnBuilder.append(" >= ");
                                                returnBuilder.append(count);
                                            } else {
                                                returnBuilder.append(filter.getFieldName());
                                                returnBuilder.append(" = ");
                                                returnBuilder.append(count);
                                            }
                                            if (it.hasNext()) {
                                                returnBuilder.append(" OR ");
                                            }
                                        }
                                    }
                                    returnBuilder.append(" ) ");
                                }
                            }

                        }
                        try {
                            // The non-stop analytics flag applies only to a BooleanFilter on field
                            // NoStops with true value "0"; a failed cast is logged and leaves the
                            // flag false.
                            if (flightFilters.get(j).getFieldName().equals("NoStops") && ((BooleanFilter) flightFilters.get(j)).getTrueValue().equals("0")) {
                                isNonStops= true;
                            }
                        }catch (Exception e){
                            DebugLog.error(e.getMessage());
                        }
                    }
                }

                        // The sector clause is always added, so the onward subquery is never
                        // empty: with no onward filters it reads WHERE ( SectorNo = 0 ).
                        StringBuilder sectorInnerBuilder = new StringBuilder();

                        if(onwardStarted){
                            onwardBuilder.append(" AND ");
                        }

                        sectorInnerBuilder.append(" ( ");
                        sectorInnerBuilder.append(" SectorNo ");
                        sectorInnerBuilder.append(" = ");
                        sectorInnerBuilder.append(0);
                        sectorInnerBuilder.append(" ) ");

                        onwardBuilder.append(sectorInnerBuilder);
                        // Return legs are limited to SectorNo 1, and only for return trips;
                        // one-way queries have no return subquery.
                        if(isReturnTrip) {
                            if(returnStarted){
                                returnBuilder.append(" AND ");
                            }


                            sectorInnerBuilder = new StringBuilder();
                            sectorInnerBuilder.append(" ( ");
                            sectorInnerBuilder.append(" SectorNo ");
                            sectorInnerBuilder.append(" = ");
                            sectorInnerBuilder.append(1);
                            sectorInnerBuilder.append(" ) ");
                            returnBuilder.append(sectorInnerBuilder);


                        }

                        if(bothStarted){
                            bothBuilder.append(" AND ");
                        }
                        // Final shape: SELECT * FROM combinations WHERE [both conditions AND]
                        // OnwardFlightData_id IN (SELECT SlNo FROM details WHERE onward … (
                        // SectorNo = 0 )) [AND ReturnFlightData_id IN (… ( SectorNo = 1 ))].
                        bothBuilder.append(" OnwardFlightData_id ");
                        bothBuilder.append(" IN ");
                        bothBuilder.append(" ( ");
                        bothBuilder.append(" SELECT SlNo FROM ");
                        bothBuilder.append("InternationalFlightDetails");
                        bothBuilder.append(" WHERE ");
                        bothBuilder.append(onwardBuilder);
                        bothBuilder.append(" ) ");
                        if(isReturnTrip) {
                            bothBuilder.append(" AND ");
                            bothBuilder.append(" ReturnFlightData_id ");
                            bothBuilder.append(" IN ");
                            bothBuilder.append(" ( ");
                            bothBuilder.append(" SELECT SlNo FROM ");
                            bothBuilder.append("InternationalFlightDetails");
                            bothBuilder.append(" WHERE ");
                            bothBuilder.append(returnBuilder);
                            bothBuilder.append(" ) ");
                        }
                        // Query analytics; param1 "true" marks this international builder, while
                        // buildSortedFlightQuery sends "false".
                        trackingParams.clear();
                        trackingParams.put("prodcut_name", "flights");
                        trackingParams.put("activity_name", "FlightSearchResultsActivity");
                        trackingParams.put("method_name", "FlightFilterQuery");
                        trackingParams.put("param1", "true");
                        trackingParams.put("param2", !isReturnTrip);
                        trackingParams.put("param3", departRange);
                        trackingParams.put("param4", returnRange);
                        trackingParams.put("param5", isNonStops ? "Yes" : "No");
                        trackingParams.put("param6", isFareType ? "Yes" : "No");
                        trackingParams.put("param7", selectedItems);
                        AnalyticsDispatcher.dispatchUserProperties(trackingParams);
                        DebugLog.debug("****InternationalFinalQuery  " + bothBuilder.toString());
                        return bothBuilder.toString();

        }catch (Exception e){
            // Any failure, including a null flightFilters, yields null, so callers must handle a
            // null query.
            DebugLog.error(e.getMessage());
            return null;
        }

    }

    /**
     * Rebuilds flightFilters from scratch. A metadata filter enters the list only when a filter of
     * the same name exists in the sector details, and it is then initialised from those sector
     * values. Filters are inserted at their metadata position when the list is already long enough
     * and appended otherwise, and the final sort fixes the order.
     */
    public void populateFilters(Context context) {

        // The trip type is read from the stored search query; with no stored query isReturnTrip
        // keeps its previous value.
        if (SharedPreferenceUtils.getFlightSearchQueryObject(context) != null) {
            isReturnTrip = SharedPreferenceUtils.getFlightSearchQueryObject(context).getReturnDate() != 0;
        }

        // Return-sector multi-select items are merged into the depart details first, so the
        // multi-select filters below also offer values seen only on the return leg.
        if (isReturnTrip) {
            mergeReturnFilterValues(departSectorDetails, returnSectorDetails);
        }

        // Domestic and international searches load different metadata, which is why
        // isInternational must already be set.
        FlightFilterMetaData flightFilterMetadata = FlightSharedPreferenceUtils.getFlightFilterMetaData(isInternational, context).getFlightFilterMetadata();


        flightFilters = new ArrayList<>();

        try {
            DebugLog.debug("Depart Filters" + departSectorDetails);
            DebugLog.debug("Return filters" + returnSectorDetails);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // The stops filter appears only when the depart sector has a boolean tab filter named
        // "stops"; directOnly is passed to it before it is added.
        if (flightFilterMetadata.getFlightStopsFilter() != null) {
            if (departSectorDetails != null && departSectorDetails.getBooleanTabFilterList() != null){
            for (BooleanTabFilter booleanTabFilter : departSectorDetails.getBooleanTabFilterList()) {
                if ("stops".equalsIgnoreCase(booleanTabFilter.getFilterName())) {
                    FlightStopsFilter flightStopsFilter = flightFilterMetadata.getFlightStopsFilter();
                    flightStopsFilter.setDirectOnly(directOnly);

                    // Example: with 3 filters already in the list, position 1 inserts at index 1
                    // while position 5 appends; Collections.sort at the end decides the final
                    // order.
                    if (flightFilters.size() > flightStopsFilter.getFilterPosition()) {
                        flightFilters.add(flightStopsFilter.getFilterPosition(), flightStopsFilter);
                    } else {
                        flightFilters.add(flightStopsFilter);
                    }
                    }
                }
            }
        }
        // Boolean filters are built only when the depart sector has boolean tab filters. Domestic
        // searches add each metadata wrapper whose name matches one of them, initialised from it.
        if (flightFilterMetadata.getBooleanTabFilterWrapperList() != null || flightFilterMetadata.getBooleanFilterList() != null) {

            if (departSectorDetails != null && departSectorDetails.getBooleanTabFilterList() != null){
            for (BooleanTabFilter booleanTabFilter : departSectorDetails.getBooleanTabFilterList()) {


                if (!isInternational) {

                    for (BooleanTabFilterWrapper booleanTabFilterWrapper : flightFilterMetadata.getBooleanTabFilterWrapperList()) {

                        if (booleanTabFilterWrapper.getFilterName().equalsIgnoreCase(booleanTabFilter.getFilterName())) {
                            booleanTabFilterWrapper.initialiseBooleanFilter(booleanTabFilter);
                            if (flightFilters.size() > booleanTabFilterWrapper.getFilterPosition()) {
                                flightFilters.add(booleanTabFilterWrapper.getFilterPosition(), booleanTabFilterWrapper);
                            } else {
                                flightFilters.add(booleanTabFilterWrapper);
                            }
                        }
                    }


                } else {
                    // International searches take the first metadata BooleanFilter, relabel it and
                    // add it once; break stops the loop after the first depart entry, so it is
                    // never added twice.
                    FlightFilter f = flightFilterMetadata.getBooleanFilterList().get(0);
                    f.setFilterLabel("Partially Refundable Only");
                    if (flightFilters.size() > f.getFilterPosition()) {
                        flightFilters.add(f.getFilterPosition(), f);
                    } else {
                        flightFilters.add(f);
                    }
                    break;
                }

            }
            }

        }
        if (flightFilterMetadata.getTimeRangeFilterList() != null) {
            // The search query supplies the city names used in the time labels below.
            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(getActivity());
            for (int i = 0; i < flightFilterMetadata.getTimeRangeFilterList().size(); ++i) {
                TimeRangeFilter f = flightFilterMetadata.getTimeRangeFilterList().get(i);
                boolean isEntityFound = false;
                // Each time filter is looked up in the depart sector first, by name ignoring case;
                // isEntityFound stops the return sector from adding it a second time.
                if (departSectorDetails != null && departSectorDetails.getTimeRangeFilterList() != null) {
                    for (TimeRangeFilter f2 : departSectorDetails.getTimeRangeFilterList()) {
                        if (f2.getFilterName().equalsIgnoreCase(f.getFilterName())) {

                            // International labels name the city by direction: onward departures
                            // leave the origin, onward arrivals reach the destination, and the
                            // return leg is the reverse.
                            if (isInternational) {
                                if (f2.getFilterName().equalsIgnoreCase("onwardDepartureTime")) {
                                    f.setFilterLabel("Departure  From " + searchQuery.getOriginCityName());
                                }
                                if (f2.getFilterName().equalsIgnoreCase("onwardArrivalTime")) {
                                    f.setFilterLabel("Arrival At " + searchQuery.getDestinationCityName());
                                }
                                if (f2.getFilterName().equalsIgnoreCase("returnDepartureTime")) {
                                    f.setFilterLabel("Departure  From " + searchQuery.getDestinationCityName());
                                }
                                if (f2.getFilterName().equalsIgnoreCase("returnArrivalTime")) {
                                    f.setFilterLabel("Arrival At " + searchQuery.getOriginCityName());
                                }


                            } else {
                                // Domestic labels are replaced only when the metadata label reads
                                // "Depart Time" or "Return Time".
                                if (f.getFilterLabel().equalsIgnoreCase("Depart Time")) {
                                    if (isReturnTrip) {
                                        f.setFilterLabel("Departure from " + searchQuery.getOriginCityName());
                                    } else {
                                        f.setFilterLabel("Departure from " + searchQuery.getOriginCityName());
                                    }

                                } else if (f.getFilterLabel().equalsIgnoreCase("Return Time")) {
                                    if (searchQuery != null) {
                                        f.setFilterLabel("Departure from " + searchQuery.getDestinationCityName());
                                    }
                                }

                            }
                            // The boolean tells initialiseRangeFilter whether the filter is for an
                            // international search.
                            if (isInternational) {
                                f.initialiseRangeFilter(f2, true, f2.getFilterName());
                            } else {
                                f.initialiseRangeFilter(f2, false, f2.getFilterName());
                            }
                            if (flightFilters.size() > f.getFilterPosition()) {
                                flightFilters.add(f.getFilterPosition(), f);
                            } else {
                                // On domestic one-way trips an appended time filter is skipped if
                                // a filter with field name departureTime is already present, so
                                // only one departure time filter is shown.
                                if (!isReturnTrip && !isInternational) {
                                    boolean isDepartTimeAvailable = false;
                                    for (int j = 0; j < flightFilters.size(); j++) {
                                        if (flightFilters.get(j).getFieldName().equalsIgnoreCase("departureTime")) {
                                            isDepartTimeAvailable = true;
                                        }
                                    }

                                    if (!isDepartTimeAvailable) {
                                        flightFilters.add(f);
                                    }

                                } else {
                                    flightFilters.add(f);
                                }
                            }
                            isEntityFound = true;
                            break;
                        }
                    }
                }
                // The return sector is searched only when the depart sector had no match; that
                // search compares names case-sensitively.
                if (returnSectorDetails != null && returnSectorDetails.getTimeRangeFilterList() != null && !isEntityFound) {
                    for (TimeRangeFilter f2 : returnSectorDetails.getTimeRangeFilterList()) {
                        if (f2.getFilterName().equals(f.getFilterName())) {

                            if (isInternational) {
                                if (f2.getFilterName().equalsIgnoreCase("onwardDepartureTime")) {
                                    f.setFilterLabel("Departure Time");
                                }
                                if (f2.getFilterName().equalsIgnoreCase("onwardArrivalTime")) {
                                    f.setFilterLabel("Arrival Time");
                                }


                            } else {
                                if (f2.getFilterName().equalsIgnoreCase("DepartureTime")) {
                                    f.setFilterLabel("Departure From " + searchQuery.getDestinationCityName());
                                }

                            }

                            if (isInternational) {
                                f.initialiseRangeFilter(f2, true, f2.getFilterName());
                            } else {
                                f.initialiseRangeFilter(f2, false, f2.getFilterName());
                            }
                            if (flightFilters.size() > f.getFilterPosition()) {
                                flightFilters.add(f.getFilterPosition(), f);
                            } else {
                                flightFilters.add(f);
                            }
                            break;
                        }
                    }
                } else {
                    // Logged when the return sector was not searched: either the depart sector
                    // matched or the return details or their time list are missing.
                    DebugLog.debug(" Return Sector didn't initialize with returnSectorFilterDetails " + returnSectorDetails);
                }
            }

        }

        // Multi-select filters need multi-select values in the depart sector, which for return
        // trips already include the merged return values.
        if (departSectorDetails != null && departSectorDetails.getMultiSelectFilterList() != null
                && flightFilterMetadata.getMultiselectFilterList() != null) {
            for (int i = 0; i < flightFilterMetadata.getMultiselectFilterList().size(); ++i) {
                MultiSelectFilter f = flightFilterMetadata.getMultiselectFilterList().get(i);
                // isFilterForTrip drops filters not meant for this trip type, and on international
                // routes with a route key, those outside the group.
                if (!isFilterForTrip(f, isReturnTrip)) continue;
                for (MultiSelectFilter f2 : departSectorDetails.getMultiSelectFilterList()) {
                    if (f.getFilterName().equals(f2.getFilterName())) {
                        // A metadata filter matching several depart entries of the same name is
                        // initialised and added once per entry.
                        f.initialiseMultiSelectFilter(f2);

                        if (flightFilters.size() > f.getFilterPosition()) {
                            flightFilters.add(f.getFilterPosition(), f);
                        } else {
                            flightFilters.add(f);
                        }
                    }
                }
            }
        }


        // Range filters such as price are taken from the depart sector on international searches,
        // or when their set is depart or depart-and-return; otherwise only the return sector is
        // searched.
        if ((flightFilterMetadata.getRangeFilterList() != null)) {
            for (int i = 0; i < flightFilterMetadata.getRangeFilterList().size(); ++i) {
                RangeFilter f = flightFilterMetadata.getRangeFilterList().get(i);
                if (!isFilterForTrip(f, isReturnTrip)) continue;
                boolean isEntityFound = false;
                if (departSectorDetails != null &&
                        departSectorDetails.getRangeFilterList() != null &&
                        (isInternational || f.getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue()) ||
                                f.getFilterSetType().equals(FilterSetType.DEPART_RETURN_SET.getFilterSetValue() ))) {
                    for (RangeFilter f2 : departSectorDetails.getRangeFilterList()) {
                        if (f2.getFilterName().equals(f.getFilterName())) {
                            f.initialiseRangeFilter(f2);

                            // One-way international time ranges get plain "Departure Time" and
                            // "Arrival Time" labels.
                            if (!isReturnTrip) {
                                if (f.getFilterName().equalsIgnoreCase("onwardDepartureTime")) {
                                    f.setFilterLabel("Departure Time");
                                }
                                if (f.getFilterName().equalsIgnoreCase("onwardArrivalTime")) {
                                    f.setFilterLabel("Arrival Time");
                                }
                            }
                            // Every range filter on a domestic one-way search is relabelled
                            // "Pricing", overriding the labels set just above.
                            if (!isInternational && !isReturnTrip) {
                                f.setFilterLabel("Pricing");
                            }
                            if (flightFilters.size() > f.getFilterPosition()) {
                                flightFilters.add(f.getFilterPosition(), f);
                            } else {
                                flightFilters.add(f);
                            }
                            isEntityFound = true;
                            break;
                        }
                    }
                }
                // Fallback to the return sector when the depart sector gave no match or was not
                // eligible for this filter.
                if (returnSectorDetails != null &&
                        returnSectorDetails.getRangeFilterList() != null &&
                        !isEntityFound) {
                    for (RangeFilter f2 : returnSectorDetails.getRangeFilterList()) {
                        if (f2.getFilterName().equals(f.getFilterName())) {
                            f.initialiseRangeFilter(f2);
                            if (flightFilters.size() > f.getFilterPosition()) {
                                flightFilters.add(f.getFilterPosition(), f);
                            } else {
                                flightFilters.add(f);
                            }
                            break;

                        }

                    }
                }
            }
        }

        // The final order comes from FlightFilter's natural ordering, which is the order
        // addFilterViews adds views in.
        Collections.sort(flightFilters);

    }

    /**
     * Decides whether a metadata filter belongs on this search by its trip type list: ROUNDTRIP
     * when isDouble is true, ONEWAY otherwise. Example: a filter listing only ONEWAY is dropped
     * from a return trip.
     */
    public boolean isFilterForTrip(FlightFilter filter, boolean isDouble) {
        // On international searches with a route key, filters not present in the group are
        // excluded before the trip type is checked.
        if (isInternational && !filter.isPresentInGroup() && filterRouteKey != null) {
            return false;
        }
        if (isDouble) {
            return filter.getTripTypeList().contains(FlightTripType.ROUNDTRIP);
        } else {
            return filter.getTripTypeList().contains(FlightTripType.ONEWAY);
        }
    }

    /**
     * Reads the selected state of the non-stop view in the top section; false when that view was
     * never built, for example when there is no stops filter.
     */
    public boolean isNonStopSelected() {
        if (topFiltersContainer.findViewById(R.id.tv_non_stop) != null) {
            return ((TextView) topFiltersContainer.findViewById(R.id.tv_non_stop)).isSelected();
        } else {
            return false;
        }
    }

    /**
     * True when any filter reports itself applied. A null list is replaced by an empty one, so
     * later loops over flightFilters do not fail.
     */
    public boolean hasActiveFilters() {
        if (flightFilters == null) {
            flightFilters = new ArrayList<>();
            return false;
        }
        for (int i = 0; i < flightFilters.size(); i++) {
            if (flightFilters.get(i).isFilterApplied()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the switch in the top section if one was built; false otherwise.
     */
    public boolean isSwitchChecked() {
        if (topFiltersContainer.findViewById(R.id.filter_switch) != null) {
            return ((SwitchCompat) topFiltersContainer.findViewById(R.id.filter_switch)).isChecked();
        } else {
            return false;
        }

    }

    /**
     * Merges multi-select items by filter name: every return item whose value is not among the
     * depart items of the same filter is appended to the depart filter. Example: depart values {A,
     * B} and return values {B, C} leave depart with {A, B, C}. If the depart list is empty it
     * takes the return list object itself.
     */
    public void mergeReturnFilterValues(SectorFilterDetails departFilterDetails, SectorFilterDetails returnFilterDetails) {
        if (departFilterDetails == null) {
            departFilterDetails = new SectorFilterDetails();
        }
        if (returnFilterDetails == null) {
            returnFilterDetails = new SectorFilterDetails();
        }
        if (departFilterDetails.getMultiSelectFilterList().size() == 0
                && returnFilterDetails.getMultiSelectFilterList().size() != 0) {
            departFilterDetails.setMultiSelectFilterList(returnFilterDetails.getMultiSelectFilterList());
        }
        for (MultiSelectFilter departFilter : departFilterDetails.getMultiSelectFilterList()) {
            for (MultiSelectFilter returnFilter : returnFilterDetails.getMultiSelectFilterList()) {

                if (departFilter.getFilterName().equals(returnFilter.getFilterName())) {
                    for (MultiSelectFilterItem returnFilterItem : returnFilter.getFilterValues()) {
                        boolean isValueFound = false;
                        for (MultiSelectFilterItem departFilterItem : departFilter.getFilterValues()) {
                            // A return item with a null value never matches, so it is always
                            // appended.
                            if (returnFilterItem.getFilterValue() != null && returnFilterItem.getFilterValue().equals(departFilterItem.getFilterValue())) {
                                isValueFound = true;
                                break;
                            }
                        }
                        if (!isValueFound) {
                            departFilter.getFilterValues().add(returnFilterItem);
                        }
                    }
                }
            }
        }


    }

    /**
     * Hands the current selections to the host. An international host refreshes its filter state
     * and the screen closes unless shouldKeepCurrentScreen is set. A domestic results host
     * receives the label map and closes the screen only when it reports no filter applied and the
     * caller did not ask to stay. The close event is sent in both cases.
     */
    public void applyFilters(boolean shouldKeepCurrentScreen) {

        if (getActivity() instanceof InternationalFlightResultFetcherActivity) {
            InternationalFlightResultFetcherActivity activity = ((InternationalFlightResultFetcherActivity) getActivity());
            activity.refreshFilterState();
            if (!shouldKeepCurrentScreen) {
                getActivity().onBackPressed();
            }
        } else if (getActivity() instanceof FlightSearchResultsActivity) {

            FlightSearchResultsActivity activity = ((FlightSearchResultsActivity) getActivity());
            if(activity!=null) {
                // The domestic host works from the label map, so selectedFilterValues must be
                // current before apply is pressed; filterViewCallback keeps it current.
                activity.applyVoiceFilters(selectedFilterValues);
                activity.clearRefreshing();
                if (!activity.isFilterApplied() && !shouldKeepCurrentScreen) {
                    getActivity().onBackPressed();
                }
            }

        }


        sendCloseEvent();
    }

    /**
     * Rebuilds the filter list and adds its views to the containers, then stops the page timer
     * that buildOmniturePojo started under the same page name.
     */
    public void refreshFilters(Context context) {
        populateFilters(context);

        addFilterViews(LayoutInflater.from(context), context);

        if (com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(getActivity())) {
            AppCommonUtils.setEndTime("yt:flight:int:srp:filter");
        } else {
            AppCommonUtils.setEndTime("yt:flight:dom:srp:filter");
        }
    }

    /**
     * Sends a close event whose filter category is every chosen key followed by "|". Example: keys
     * stops and airlines give "stops|airlines|" in HashMap order; an empty map gives an empty
     * string.
     */
    public void sendCloseEvent() {

        StringBuilder selectedFilterValuesBuffer = new StringBuilder();
        for (Map.Entry e : selectedFilterValues.entrySet()) {
            selectedFilterValuesBuffer.append(e.getKey()).append("|");

        }
        String filterValues = selectedFilterValuesBuffer.toString();
        // requireActivity in sendFilterScreenEvent throws when detached, hence the isAdded check.
        if(isAdded()) {
            sendFilterScreenEvent("close", filterValues, "");
        }

    }
    public void sendFilterScreenEvent(String clickText,String filterCategory,String ctaType){
        Bundle params = new Bundle();
        params.putString("channel", "B2C");
        params.putString("screen_name", "Android|B2C|flights|" + FlightService.getFlightTenant(requireActivity()) + "|com/zalritro/flights/fragments/FlightFilterFragment");
        params.putString("previous_screen_name", "FlightSearchResultsActivity");
        params.putString("screen_type", "FlightFilterFragment");

        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireActivity()));
        params.putString("lob", "flights");
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()));
        params.putString("market", "dom");
        params.putString("click_text",clickText);
        params.putString("filterCategory",filterCategory);
        // The total is the number of keys in the label map, one per filter with a choice.
        params.putString("total_filter_count",String.valueOf(selectedFilterValues.size()));
        AnalyticsTracker.Companion.getInstance().logFlightEvent(getActivity(),"flight_lob_search_filter",params);
    }
    /**
     * Makes the given airline code active on every multi-select filter except allFares, which
     * includes layover and alliance filters when present, then tints the airlines tab marker.
     */
    public void applyAirlineFilterValue(String airlineCode) {

        List<FlightFilter> filters = getFlightFilters();
        for (FlightFilter filter : filters) {
            if (filter instanceof MultiSelectFilter && !filter.getFilterName().equalsIgnoreCase("allFares")) {
                ((MultiSelectFilter) filter).setActiveValue(airlineCode);
            }

        }
                ImageView activeIcon = (ImageView)airlinesTab.findViewById(R.id.active_filter_type_airlines);
        activeIcon.setColorFilter(  getResources().getColor(R.color.yatra_blue_new));

    }

    /**
     * Writes the count into four digit views from ones to thousands, padding higher places with 0.
     * Example: 87 sets thousands 0, hundreds 0, tens 8, ones 7.
     */
    public void updateCounterDigits(int results) {
        String finalDigits = "" + results;
        int numOfDigits = finalDigits.length();

        flightCountText.setText(String.valueOf(results));

        // More than four digits cannot be shown, so every digit is set to 9; example: 12345 shows
        // 9999 in the digits, while the text view still shows 12345.
        if (numOfDigits > 4) {
            if(onesCounterDigit!=null) {
                onesCounterDigit.setValue(9);
            }
            if(tensCounterDigit!=null) {
                tensCounterDigit.setValue(9);
            }

            if(hundredsCounterDigit!=null) {
                hundredsCounterDigit.setValue(9);
            }
            if(thousandsCounterDigit!=null){
            thousandsCounterDigit.setValue(9);
            }
            return;
        }


        // Each digit is taken from the decimal string, counting from its right end.
        if (numOfDigits == 1) {
            if(onesCounterDigit!=null) {
                onesCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(0))));
            }
            if(tensCounterDigit!=null) {
                tensCounterDigit.setValue(0);
            }

            if(hundredsCounterDigit!=null) {
                hundredsCounterDigit.setValue(0);
            }
            if(thousandsCounterDigit!=null) {
                thousandsCounterDigit.setValue(0);
            }
        } else if (numOfDigits == 2) {
            if(onesCounterDigit!=null) {
                onesCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(1))));
            }
            if(tensCounterDigit!=null) {
                tensCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(0))));
            }
            if(hundredsCounterDigit!=null) {
                hundredsCounterDigit.setValue(0);
            }
            if(thousandsCounterDigit!=null) {
                thousandsCounterDigit.setValue(0);
            }
        } else if (numOfDigits == 3) {
            if(onesCounterDigit!=null) {
                onesCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(2))));
            }
            if(tensCounterDigit!=null) {
                tensCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(1))));
            }
            if(hundredsCounterDigit!=null) {
                hundredsCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(0))));
            }
            if(thousandsCounterDigit!=null) {
                thousandsCounterDigit.setValue(0);
            }
        } else if (numOfDigits == 4) {
            if(onesCounterDigit!=null) {
                onesCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(3))));
            }
            if(tensCounterDigit!=null) {
                tensCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(2))));
            }
            if(hundredsCounterDigit!=null) {
                hundredsCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(1))));
            }
            if(thousandsCounterDigit!=null) {
                thousandsCounterDigit.setValue(Integer.parseInt(String.valueOf(finalDigits.charAt(0))));
            }

        }
    }

    /**
     * Inflates the filter layout, finds its views, creates the vertical containers and places them
     * in their sections, and wires the tab and button listeners. Filter views are not added here;
     * addFilterViews does that afterwards. getActivity() must be non-null because the apply button
     * background is read from it.
     */
    public View createContentView(LayoutInflater inflater, Context context) {
        ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.flight_filter_layout, null);
        priceNStopsContainer = rootView.findViewById(R.id.filter_container);
        timeContainer = rootView.findViewById(R.id.timeFilterContainer);
        airlinesContainer = rootView.findViewById(R.id.airlinesFilterContainer);
        switchContainer = rootView.findViewById(R.id.switchFilterContainer);
        priceContainer = rootView.findViewById(R.id.priceFilterContainer);

        filterScrollView = rootView.findViewById(R.id.filterScrollView);

        // Read immediately after inflation, before any layout pass.
        priceNStopsOffset = (int) priceNStopsContainer.getY();
        timeOffset = (int) timeContainer.getY();
        airlinesOffset = (int) airlinesContainer.getY();
        switchOffset = (int) switchContainer.getY();
        priceOffset = (int) priceContainer.getY();

        onesCounterDigit = rootView.findViewById(R.id.tv_filter_counter_digit_ones);
        tensCounterDigit = rootView.findViewById(R.id.tv_filter_counter_digit_tens);
        hundredsCounterDigit = rootView.findViewById(R.id.tv_filter_counter_digit_hundreds);
        thousandsCounterDigit = rootView.findViewById(R.id.tv_filter_counter_digit_thousands);

        flightCountText = rootView.findViewById(R.id.numOfFlights);
        resultsCountContainer = rootView.findViewById(R.id.tvResultsCount);
        priceNStopsTab = rootView.findViewById(R.id.ll_filter_type_price_n_stops);
        timeTab = rootView.findViewById(R.id.ll_filter_type_time);
        airlinesTab = rootView.findViewById(R.id.ll_filter_type_airlines);
        allianceTab = rootView.findViewById(R.id.ll_filter_type_alliance);
        pricingTab = rootView.findViewById(R.id.ll_filter_type_pricing);
        layoverAirportsTab = rootView.findViewById(R.id.ll_filter_type_layover_airports);

        matchParentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // These containers are created in code rather than declared in the layout, so
        // addFilterViews can fill them with views built by each filter.
        topFiltersContainer = new LinearLayout(context);
        topFiltersContainer.setLayoutParams(matchParentLayoutParams);
        topFiltersContainer.setOrientation(LinearLayout.VERTICAL);
        timeFiltersContainer = new LinearLayout(context);
        timeFiltersContainer.setLayoutParams(matchParentLayoutParams);
        timeFiltersContainer.setOrientation(LinearLayout.VERTICAL);
        airlinesFiltersContainer = new LinearLayout(context);
        airlinesFiltersContainer.setLayoutParams(matchParentLayoutParams);
        airlinesFiltersContainer.setOrientation(LinearLayout.VERTICAL);

        layoverFiltersContainer = new LinearLayout(context);
        layoverFiltersContainer.setLayoutParams(matchParentLayoutParams);
        layoverFiltersContainer.setOrientation(LinearLayout.VERTICAL);

        allianceFiltersContainer = new LinearLayout(context);
        allianceFiltersContainer.setLayoutParams(matchParentLayoutParams);
        allianceFiltersContainer.setOrientation(LinearLayout.VERTICAL);

        priceFiltersContainer = new LinearLayout(context);
        priceFiltersContainer.setLayoutParams(matchParentLayoutParams);
        priceFiltersContainer.setOrientation(LinearLayout.VERTICAL);

        switchFiltersContainer = new LinearLayout(context);
        switchFiltersContainer.setLayoutParams(matchParentLayoutParams);
        switchFiltersContainer.setOrientation(LinearLayout.VERTICAL);

        resetButton = rootView.findViewById(R.id.btn_reset_filter);
        resetButton.setOnClickListener(resetClickListener);
        applyFilterButton = rootView.findViewById(R.id.btn_apply_filter);
        applyFilterButton.setOnClickListener(applyClickListener);
        // Apply starts disabled and grey; filterViewCallback enables it once any filter becomes
        // active.
        applyFilterButton.setEnabled(false);
        applyFilterButton.setBackground(getActivity().getDrawable(R.drawable.button_grey_bg));

        backButton = rootView.findViewById(R.id.btn_navigate_back);

        priceNStopsTab.setOnClickListener(tabClickListener);
        airlinesTab.setOnClickListener(tabClickListener);
        pricingTab.setOnClickListener(tabClickListener);
        layoverAirportsTab.setOnClickListener(tabClickListener);
        allianceTab.setOnClickListener(tabClickListener);
        timeTab.setOnClickListener(tabClickListener);

        priceNStopsContainer.addView(topFiltersContainer, matchParentLayoutParams);
        timeContainer.addView(timeFiltersContainer, matchParentLayoutParams);
        airlinesContainer.addView(airlinesFiltersContainer, matchParentLayoutParams);
        priceContainer.addView(priceFiltersContainer, matchParentLayoutParams);
        switchContainer.addView(switchFiltersContainer, matchParentLayoutParams);
        // the layover airports and alliance sections follow the airlines section, as their tabs do
        ViewGroup sections = (ViewGroup) airlinesContainer.getParent();
        // The alliance index is read after the layover insert, so alliance lands right after
        // layover and both follow the airlines section in that order.
        sections.addView(layoverFiltersContainer, sections.indexOfChild(airlinesContainer) + 1);
        sections.addView(allianceFiltersContainer, sections.indexOfChild(layoverFiltersContainer) + 1);

        // A hardware layer is used for the whole root on API levels that support it.
        if (com.zalritro.appcommons.utils.CommonUtils.isBuildVersionGreaterHoneyComb()) {
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

         allianceDivider = rootView.findViewById(R.id.view_divider_alliance);
        layoverDivider = rootView.findViewById(R.id.view_divider_layover_airports);
        return rootView;
    }

    /**
     * Hides the selected tab's active marker when none of that tab's filters is applied, returning
     * early as soon as one is. It only hides markers and does not make one visible again; for an
     * active airlines filter it tints the icon instead.
     */
    void updateActiveIcons() {

        if (selectedTab.getId() == R.id.ll_filter_type_price_n_stops) {
            View activeIconForTab = selectedTab.findViewById(R.id.active_filter_type_price_n_stops_icon);
            for(FlightFilter f : flightFilters) {
                if ("price".equalsIgnoreCase(f.getFilterName())) {
                    RangeFilter rangefilter = (RangeFilter)f;
                    // Same moved-off-bounds test as updateFilterMapForTab, so the marker and the
                    // label map agree on when a price counts as chosen.
                    if (rangefilter.getCurMaxVal() != rangefilter.getActualMax() || rangefilter.getCurMinVal() != rangefilter.getActualMin()) {
                        return;
                    }
                } else if ("fareType".equalsIgnoreCase(f.getFilterName())) {
                    if (!isInternational) {
                        BooleanTabFilterWrapper filterWrapper = (BooleanTabFilterWrapper) f;
                        BooleanTabFilter booleanFilter = filterWrapper.getBooleanFilter();
                        if (booleanFilter.isActive()) {
                            return;
                        }
                    } else {
                        BooleanFilter booleanFilter = (BooleanFilter) f;
                        if (booleanFilter.isFilterApplied()) {
                            return;
                        }

                    }
                } else if ("stops".equalsIgnoreCase(f.getFilterName())) {
                    FlightStopsFilter flightStopsFilter = (FlightStopsFilter) f;
                    if (flightStopsFilter.isFilterApplied()) {
                        return;
                    }

                } else if ("freeMeals".equalsIgnoreCase(f.getFilterName())) {
                    if (!isInternational) {
                        BooleanTabFilterWrapper filterWrapper = (BooleanTabFilterWrapper) f;
                        BooleanTabFilter booleanFilter = filterWrapper.getBooleanFilter();
                        booleanFilter.isActive();
                    }
                } else if ("layoverTime".equalsIgnoreCase(f.getFilterName()) && isInternational) {
                    TimeRangeFilter filter = (TimeRangeFilter) f;
                    if (filter.isFilterApplied()) {
                        return;
                    }
                } else if ("allFares".equalsIgnoreCase(f.getFilterName()) && !isInternational) {
                    MultiSelectFilter filter = (MultiSelectFilter) f;
                    if (filter.isFilterApplied()) {
                        return;
                    }
                }
            }
                activeIconForTab.setVisibility(View.GONE);

            } else if (selectedTab.getId() == R.id.ll_filter_type_airlines) {
                View activeIconForTab1 = selectedTab.findViewById(R.id.active_filter_type_airlines);
            for(FlightFilter f:flightFilters){
                if ("airlines".equalsIgnoreCase(f.getFilterName())) {
                        // The airlines marker is tinted when the filter is active, matching
                        // applyAirlineFilterValue.
                        if(((MultiSelectFilter)f).isFilterApplied()){
                            ((ImageView) activeIconForTab1).setColorFilter(getResources().getColor(R.color.yatra_blue_new));
                            return;
                        }
                }
            }
            activeIconForTab1.setVisibility(View.GONE);
        }else if (selectedTab.getId() == R.id.ll_filter_type_layover_airports) {
            View activeIconForTab1 = selectedTab.findViewById(R.id.active_filter_type_layover_airports);
            for(FlightFilter f : flightFilters){
                if ("layoverAirports".equalsIgnoreCase(f.getFilterName())) {
                    if(((MultiSelectFilter)f).isFilterApplied()){
                        return;
                    }
                }
            }
            activeIconForTab1.setVisibility(View.GONE);
        }  else if (selectedTab.getId() == R.id.ll_filter_type_alliance) {
            View activeIconForTab1 = selectedTab.findViewById(R.id.active_filter_type_alliance);
            for(FlightFilter f : flightFilters){
                if ("airlineAlliance".equalsIgnoreCase(f.getFilterName())) {
                    if(((MultiSelectFilter)f).isFilterApplied()){
                        return;
                    }
                }
            }
            activeIconForTab1.setVisibility(View.GONE);
        }


        else if (selectedTab.getId() == R.id.ll_filter_type_time) {
            View greenStripTab = selectedTab.findViewById(R.id.active_filter_time_icon);

            for (FlightFilter f : flightFilters) {
                // The time tab's filters are departureTime and the onward departure and arrival
                // filters of TIME or TIME_RANGE data type; return time filters are not checked
                // here.
                if ("departureTime".equalsIgnoreCase(f.getFilterName()) || ((f.getFilterName().equals("onwardArrivalTime") ||
                        f.getFilterName().equals("onwardDepartureTime")) &&
                        f.getFilterDataType().equalsIgnoreCase(FilterDataTypes.TIME.getFilterDataTypeValue())
                ) || ((f.getFilterName().equals("onwardArrivalTime") ||
                        f.getFilterName().equals("onwardDepartureTime")) &&
                        f.getFilterDataType().equalsIgnoreCase(FilterDataTypes.TIME_RANGE.getFilterDataTypeValue())
                )) {

                    // Both filter kinds are checked because a time filter can be a TimeRangeFilter
                    // or a RangeFilter.
                    if (f instanceof TimeRangeFilter) {
                        if (((TimeRangeFilter) f).isFilterApplied()) {
                            return;
                        }
                    }
                    if (f instanceof RangeFilter) {
                        if (((RangeFilter) f).isFilterApplied()) {
                            return;
                        }
                    }
                }
            }
            greenStripTab.setVisibility(View.GONE);
        }

    }


    /**
     * Selects non-stop by clicking its view, so the view's own handler runs and the change flows
     * through filterViewCallback like a user tap; nothing happens when no non-stop view exists.
     */
    public void selectNonStopFilter(boolean hasError) {
        TextView tv = topFiltersContainer.findViewById(R.id.tv_non_stop);
        if (tv != null) {
            tv.performClick();
        }
    }

    /**
     * Sets the top-section switch if it was built.
     */
    public void setSwitchChecked(boolean checked) {
        SwitchCompat switchCompat = topFiltersContainer.findViewById(R.id.filter_switch);
        if (switchCompat != null) {
            switchCompat.setChecked(checked);
        }
    }

    /**
     * Clears the active values of every multi-select filter except allFares and hides the airlines
     * marker.
     */
    public void clearFilterSelections() {
        List<FlightFilter> filters = getFlightFilters();
        for (FlightFilter filter : filters) {
            if (filter instanceof MultiSelectFilter && !filter.getFilterName().equalsIgnoreCase("allFares")) {
                ((MultiSelectFilter) filter).clearActiveValues();
            }
        }
        View activeIconForTab = airlinesTab.findViewById(R.id.active_filter_type_airlines);
        activeIconForTab.setVisibility(View.GONE);

    }

    /**
     * Runs after the views exist: selects the first tab, which also sets selectedTab, tells the
     * host loading finished, shows the stored count, and installs the scroll and back handlers.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        tabClickListener.onClick(priceNStopsTab);
        filterLoadCompleteListener.onFilterLoadComplete();

        updateCounterDigits(resultCount);
        flightCountText.setText(String.valueOf(resultCount));

        // Enabled after the initial tab click, which had turned tracking off.
        isScrollTrackingEnabled = true;
        filterScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int prevScrollX, int prevScrollY) {
                // While a tab click's scroll is running, scrolling must not move the highlight.
                if (!isScrollTrackingEnabled) return;

                int priceStart = priceNStopsContainer.getTop();
                int airlineStart = airlinesContainer.getTop();
                int timeStart = timeContainer.getTop();
                priceContainer.getTop();

                // The highlighted tab is chosen by comparing scrollY with section tops in the
                // order price-and-stops, time, airlines, else pricing. Example: with tops 40, 600
                // and 1200, scrollY 30 highlights price-and-stops, 300 time, 900 airlines and 1500
                // pricing.
                if (scrollY < priceStart) {
                    priceNStopsTab.setBackgroundResource(R.drawable.filter_tab_selected_bg);
                    pricingTab.setBackgroundResource(R.drawable.white_background);
                    airlinesTab.setBackgroundResource(R.drawable.white_background);
                    timeTab.setBackgroundResource(R.drawable.white_background);

                    ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTextColor(getResources().getColor(R.color.new_red));
                    ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                } else if (scrollY < timeStart) {
                    timeTab.setBackgroundResource(R.drawable.filter_tab_selected_bg);
                    priceNStopsTab.setBackgroundResource(R.drawable.white_background);
                    pricingTab.setBackgroundResource(R.drawable.white_background);
                    airlinesTab.setBackgroundResource(R.drawable.white_background);

                 ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTextColor(getResources().getColor(R.color.new_red));
                    ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                } else if (scrollY < airlineStart) {
                    airlinesTab.setBackgroundResource(R.drawable.filter_tab_selected_bg);
                    priceNStopsTab.setBackgroundResource(R.drawable.white_background);
                    pricingTab.setBackgroundResource(R.drawable.white_background);
                    timeTab.setBackgroundResource(R.drawable.white_background);

              ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTextColor(getResources().getColor(R.color.new_red));
                    ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    pricingTab.setBackgroundResource(R.drawable.filter_tab_selected_bg);
                    priceNStopsTab.setBackgroundResource(R.drawable.white_background);
                    airlinesTab.setBackgroundResource(R.drawable.white_background);
                    timeTab.setBackgroundResource(R.drawable.white_background);

               ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTextColor(getResources().getColor(R.color.new_red));
                    ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTextColor(getResources().getColor(R.color.new_black));
                    ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }
        });


        // Back: sends the close CTA event, leaves the screen, then syncs the domestic results
        // host.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isAdded()){
                    sendGaEvent("close","","Button","cta_clicks");
                }

                getActivity().onBackPressed();
                if (getActivity() instanceof FlightSearchResultsActivity) {
                    FlightSearchResultsActivity activity = ((FlightSearchResultsActivity) getActivity());
                    if(activity!=null){
                        // With active filters the host rebuilds its voice search response from the
                        // label map; with none it receives an empty response container, which
                        // clears any earlier filter state there.
                        if (hasActiveFilters()) {
                            activity.buildVoiceSearchResponse(selectedFilterValues);
                            activity.clearRefreshing();
                        }else{
                            activity.clearRefreshing();
                            activity.sendVoiceSearchAction(new VoiceSearchResponseContainer());
                        }
                    }
                }
            }
        });

    }

    /**
     * Restyles the four main tabs: background, text colour and weight, and accessibility
     * descriptions announcing the position "n of 4". Any tab that is not price-and-stops, time or
     * airlines, including layover and alliance, falls to the last branch and highlights the
     * pricing tab.
     */
    private void highlightSelectedTab(ViewGroup selectedTab) {

        if (selectedTab == priceNStopsTab) {
            priceNStopsTab.setBackgroundResource(R.drawable.filter_tab_selected_bg);
            pricingTab.setBackgroundResource(R.drawable.white_background);
            airlinesTab.setBackgroundResource(R.drawable.white_background);
            timeTab.setBackgroundResource(R.drawable.white_background);

            priceNStopsTab.setContentDescription("selected tab Stops 1 of 4");
            pricingTab.setContentDescription("select tab price 4 of 4");
            airlinesTab.setContentDescription("select tab airlines 3 of 4");
            timeTab.setContentDescription("select tab time 2 of 4");

            ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTextColor(getResources().getColor(R.color.new_red));
            ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (selectedTab == timeTab) {
            priceNStopsTab.setContentDescription("select tab Stops 1 of 4");
            timeTab.setContentDescription("selected tab time 2 of 4");
            airlinesTab.setContentDescription("select tab airlines 3 of 4");
            pricingTab.setContentDescription("select tab price 4 of 4");
            timeTab.setBackgroundResource(R.drawable.filter_tab_selected_bg);
            priceNStopsTab.setBackgroundResource(R.drawable.white_background);
            pricingTab.setBackgroundResource(R.drawable.white_background);
            airlinesTab.setBackgroundResource(R.drawable.white_background);

            ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTextColor(getResources().getColor(R.color.new_red));
            ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (selectedTab == airlinesTab) {
            airlinesTab.setBackgroundResource(R.drawable.filter_tab_selected_bg);
            priceNStopsTab.setBackgroundResource(R.drawable.white_background);

            priceNStopsTab.setContentDescription("select tab Stops 1 of 4");
            timeTab.setContentDescription("select tab time 2 of 4");
            airlinesTab.setContentDescription("selected tab airlines 3 of 4");
            pricingTab.setContentDescription("select tab price 4 of 4");
            pricingTab.setBackgroundResource(R.drawable.white_background);

            timeTab.setBackgroundResource(R.drawable.white_background);

            ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTextColor(getResources().getColor(R.color.new_red));
            ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            pricingTab.setBackgroundResource(R.drawable.filter_tab_selected_bg);
            priceNStopsTab.setBackgroundResource(R.drawable.white_background);

            priceNStopsTab.setContentDescription("select tab Stops 1 of 4");
            timeTab.setContentDescription("select tab time 2 of 4");
            airlinesTab.setContentDescription("select tab airlines 3 of 4");
            pricingTab.setContentDescription("selected tab price 4 of 4");

            airlinesTab.setBackgroundResource(R.drawable.white_background);
            timeTab.setBackgroundResource(R.drawable.white_background);

            ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) priceNStopsTab.findViewById(R.id.tv_filter_type_price)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTextColor(getResources().getColor(R.color.new_red));
            ((TextView) pricingTab.findViewById(R.id.tv_filter_type_pricing)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) airlinesTab.findViewById(R.id.tv_filter_type_airlines)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTextColor(getResources().getColor(R.color.new_black));
            ((TextView) timeTab.findViewById(R.id.tv_filter_type_time)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * Implemented by the host to learn that a filter change made filters active.
     */
    public interface OnFilterApplyListener {
        public void onFilterApplied();
    }

    /**
     * Host callback fired once from onActivityCreated after the views exist.
     */
    public interface OnFilterLoadCompleteListener {
        public void onFilterLoadComplete();
    }

    /**
     * Host callback fired when a stops view changes.
     */
    public interface OnFlightStopsSelectListener {
        public void onFlightStopsSelected();
    }

    /**
     * Host callback fired by resetFilters after every filter is reset.
     */
    public interface OnFilterResetListener {
        public void onFilterReset();
    }


    /**
     * Casts the host to each listener, rethrowing a failed cast as a ClassCastException that names
     * the missing interface, so a wrong host fails here instead of on first use.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            filterApplyListener = (OnFilterApplyListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFilterApplyListener");
        }
        try {
            specialFareSyncListener = (FilterPanelListenerM) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnSyncSpecialFairListener");
        }
        try {
            filterLoadCompleteListener = (OnFilterLoadCompleteListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFilteLoadCompleteListener");
        }
        try {
            filterResetListener = (OnFilterResetListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFilterResetListener");
        }
        try {
            stopsSelectListener = (OnFlightStopsSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFlightStopsSelectListener");
        }
    }

    /**
     * Restores the sector details saved by onSaveInstanceState, rebuilds the filter list, then
     * inflates the container view; filter views themselves are added later by refreshFilters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            departSectorDetails = savedInstanceState.getParcelable("depart_sector_result");
            returnSectorDetails = savedInstanceState.getParcelable("return_sector_result");
        }

        populateFilters(getActivity());
        return createContentView(inflater, getActivity());

    }

    /**
     * Releases the ORMLite helper taken in getHelper; OpenHelperManager counts acquisitions, so
     * the release must match the single getHelper acquisition.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Only the sector details are saved; the filter list and selections are rebuilt from them on
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putParcelable("depart_sector_result", departSectorDetails);
        outState.putParcelable("return_sector_result", returnSectorDetails);
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores the count, then updates the digits, the text and the accessibility description, so
     * the views must already exist.
     */
    public void setResultCount(int results) {
        resultCount = results;
        updateCounterDigits(results);
        flightCountText.setText(String.valueOf(results));
        resultsCountContainer.setContentDescription(" showing " + results + " results ");
    }

    /**
     * Disables the apply button, resets each filter model, then tells the host through
     * onFilterReset.
     */
    public void resetFilters() {

        applyFilterButton.setEnabled(false);
        applyFilterButton.setBackgroundResource(R.drawable.button_grey_bg);
        for (Filter filter : flightFilters) {
            filter.resetFilter();
        }

        filterResetListener.onFilterReset();

    }

    /**
     * Sends a page view built by buildOmniturePojo; failures are logged and not rethrown.
     */
    public void sendOmnitureEvents() {
        try {
            CommonUtils.trackOmnitureData(buildOmniturePojo(), getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Adds one view per filter, chosen by name. Stops, layover time and allFares go to the top
     * section, fareType and isMealAvailable to the switch section, and price, airlines, layover
     * airports and alliance to their own sections. Time filters go to the time section. Names
     * outside these cases get no view.
     */
    public void addFilterViews(LayoutInflater inflater, Context context) {
        // Domestic searches have no layover or alliance filters, so their tabs and dividers are
        // hidden.
        if (!isInternational) {
            layoverAirportsTab.setVisibility(View.GONE);
            allianceTab.setVisibility(View.GONE);
            allianceDivider.setVisibility(View.GONE);
            layoverDivider.setVisibility(View.GONE);
        }
        // the "allFares" filter is only shown to domestic SME official users
        boolean isSmeOfficial = SharedPreferenceForLogin.isSmeUser(getContext()) && SMEController.getInstance().isSmeOfficial();
        for (int i = 0; i < flightFilters.size(); i++) {
            FlightFilter filter = flightFilters.get(i);
            if (!"stops".equalsIgnoreCase(filter.getFilterName())
                    && !"layoverTime".equalsIgnoreCase(filter.getFilterName())
                    && !"allFares".equalsIgnoreCase(filter.getFilterName())) {
                if (!"fareType".equalsIgnoreCase(filter.getFilterName())
                        && !"isMealAvailable".equalsIgnoreCase(filter.getFilterName())) {
                    if ("price".equalsIgnoreCase(filter.getFilterName())) {
                        priceFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else if ("airlines".equalsIgnoreCase(filter.getFilterName())) {
                        airlinesFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else if ("layoverAirports".equalsIgnoreCase(filter.getFilterName())) {
                        layoverFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else if (!"departureTime".equalsIgnoreCase(filter.getFilterName())
                            && !filter.getFilterDataType().equalsIgnoreCase(FilterDataTypes.TIME.getFilterDataTypeValue())) {
                        // Only these four time filter names and airlineAlliance are placed from
                        // this branch; other names reaching it are skipped.
                        if ("onwardDepartureTime".equalsIgnoreCase(filter.getFilterName())) {
                            timeFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if ("onwardArrivalTime".equalsIgnoreCase(filter.getFilterName())) {
                            timeFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if ("returnDepartureTime".equalsIgnoreCase(filter.getFilterName())) {
                            timeFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if ("returnArrivalTime".equalsIgnoreCase(filter.getFilterName())) {
                            timeFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if ("airlineAlliance".equalsIgnoreCase(filter.getFilterName())) {
                            allianceFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    } else {
                        // Filters named departureTime or of TIME data type go to the time section.
                        timeFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                } else {
                    // Fare type and meal filters share the switch section.
                    switchFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else if (!"allFares".equalsIgnoreCase(filter.getFilterName()) || !isInternational && isSmeOfficial) {
                // Stops and layover time are always shown here; allFares only when the condition
                // above holds.
                topFiltersContainer.addView(filter.buildFilterView(LayoutInflater.from(context), filterViewCallback, context),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if ("price".equalsIgnoreCase(filter.getFilterName())) {
                    RangeFilter rangeFilter = (RangeFilter) filter;
                    if (filter.getFilterLabel().equals("Return Price")) {
                        CommonUtils.storeFlightInfoForTracking("return_flight_cheaptest_price",
                                String.valueOf(rangeFilter.getActualMin()), getActivity());
                    } else {
                        CommonUtils.storeFlightInfoForTracking("depart_flight_cheaptest_price",
                                String.valueOf(rangeFilter.getActualMin()), getActivity());
                    }
                }
            }
        }
    }


    /**
     * Returns a Future whose get() builds the query on the calling thread each time it is called.
     * Sorting uses the chosen column first and fixed tie-breakers after it. Filters of the
     * depart-and-return set always apply, plus depart-set filters when andOperationNeeded is true
     * or return-set filters otherwise, and the result is restricted to sector 0 or 1 to match.
     */
    public Future<Where<FlightDetails, Integer>> buildSortedFlightQuery(FlightSortType flightSortType, boolean sortByAsc, boolean andOperationNeeded, boolean isForAirline, String marketingAirline) {

        // cancel, isCancelled and isDone return fixed false values; get() does all the work.
        return new Future<Where<FlightDetails, Integer>>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return false;
            }

            @Override
            public Where<FlightDetails, Integer> get() throws InterruptedException, ExecutionException {
                try {
                    StringBuffer selectedItems = new StringBuffer();
                    // The sort type's value is the column name that selects the ordering case.
                    String sortByDBName = flightSortType.getflightSortValue();
                    QueryBuilder<FlightDetails, Integer> queryBuilder;
                    Where<FlightDetails, Integer> where;
                    switch (sortByDBName) {
                        // Descending sorts reverse only the primary column and keep the
                        // tie-breakers ascending. Example: a descending PerAdultFare sort orders
                        // by PerAdultFare DESC, then Duration, DepartureDateTime and
                        // ArrivalDateTime ascending.
                        case "PerAdultFare":
                            queryBuilder = sortByAsc ? getHelper().getFlightDetailsDao().queryBuilder().orderBy("PerAdultFare", sortByAsc).orderBy("Duration", sortByAsc).orderBy("DepartureDateTime", sortByAsc).orderBy("ArrivalDateTime", sortByAsc) :
                                    getHelper().getFlightDetailsDao().queryBuilder().orderBy("PerAdultFare", sortByAsc).orderBy("Duration", !sortByAsc).orderBy("DepartureDateTime", !sortByAsc).orderBy("ArrivalDateTime", !sortByAsc);
                            where = queryBuilder.where();
                            break;
                        case "Duration":
                            queryBuilder = sortByAsc ? getHelper().getFlightDetailsDao().queryBuilder().orderBy("Duration", sortByAsc).orderBy("TotalFare", sortByAsc).orderBy("DepartureDateTime", sortByAsc).orderBy("ArrivalDateTime", sortByAsc) :
                                    getHelper().getFlightDetailsDao().queryBuilder().orderBy("Duration", sortByAsc).orderBy("TotalFare", !sortByAsc).orderBy("DepartureDateTime", !sortByAsc).orderBy("ArrivalDateTime", !sortByAsc);
                            where = queryBuilder.where();
                            break;

                        case "TotalFare":
                            queryBuilder = sortByAsc ? getHelper().getFlightDetailsDao().queryBuilder().orderBy("TotalFare", sortByAsc).orderBy("Duration", sortByAsc).orderBy("DepartureDateTime", sortByAsc).orderBy("ArrivalDateTime", sortByAsc) :
                                    getHelper().getFlightDetailsDao().queryBuilder().orderBy("TotalFare", sortByAsc).orderBy("Duration", !sortByAsc).orderBy("DepartureDateTime", !sortByAsc).orderBy("ArrivalDateTime", !sortByAsc);
                            where = queryBuilder.where();
                            break;
                        case "DepartureDateTime":
                            queryBuilder = sortByAsc ? getHelper().getFlightDetailsDao().queryBuilder().orderBy("DepartureDateTime", sortByAsc).orderBy("TotalFare", sortByAsc).orderBy("Duration", sortByAsc).orderBy("ArrivalDateTime", sortByAsc) :
                                    getHelper().getFlightDetailsDao().queryBuilder().orderBy("DepartureDateTime", sortByAsc).orderBy("TotalFare", !sortByAsc).orderBy("Duration", !sortByAsc).orderBy("ArrivalDateTime", !sortByAsc);
                            where = queryBuilder.where();
                            break;
                        case "ArrivalDateTime":
                            queryBuilder = sortByAsc ? getHelper().getFlightDetailsDao().queryBuilder().orderBy("ArrivalDateTime", sortByAsc).orderBy("TotalFare", sortByAsc).orderBy("Duration", sortByAsc).orderBy("DepartureDateTime", sortByAsc) :
                                    getHelper().getFlightDetailsDao().queryBuilder().orderBy("ArrivalDateTime", sortByAsc).orderBy("TotalFare", !sortByAsc).orderBy("Duration", !sortByAsc).orderBy("DepartureDateTime", !sortByAsc);
                            where = queryBuilder.where();
                            break;
                        default:
                            where = null;

                    }

                    // Chooses which filters apply to the sector being queried; each filter is
                    // added at most once because of the continue.
                    List<FlightFilter> filters = new ArrayList<>();

                    for (FlightFilter filter : flightFilters) {
                        if (filter.getFilterSetType().equals(FilterSetType.DEPART_RETURN_SET.getFilterSetValue())) {
                            filters.add(filter);
                            continue;
                        }

                        if(andOperationNeeded){
                            if(filter.getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {
                                filters.add(filter);
                            }
                        }else{
                            if(filter.getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                                filters.add(filter);
                            }
                        }
                    }

                    // query is true once a clause is on the Where, so the next condition must be
                    // joined with and(). ORMLite keeps clauses on a stack: and(n) and or(n)
                    // combine the latest n clauses, and the no-argument and() joins the previous
                    // clause with the next one.
                    boolean query = false;
                    boolean isNonStops = false;
                    boolean isFareType = false;
                    String departRange="";
                    String returnRange="";

                    for (int j = 0; j < filters.size(); j++) {

                        if (filters.get(j) instanceof RangeFilter) {
                            String filterMinValues;
                            String filterMaxValues;
                            if (query) {
                                where.and();
                            }

                            // Bounds are formatted by data type, as in the international builder.
                            filterMinValues = FlightTextFormatter.formatFilterDate(((RangeFilter) filters.get(j)).getCurMinVal(), filters.get(j).getFilterDataType());
                            filterMaxValues = FlightTextFormatter.formatFilterDate(((RangeFilter) filters.get(j)).getCurMaxVal(), filters.get(j).getFilterDataType());
                            where.between(filters.get(j).getFieldName(), filterMinValues, filterMaxValues);

                            // Index j counts positions in the filtered list, not in flightFilters.
                            if(j==0){
                                departRange = filterMinValues + " to " + filterMaxValues;
                            }else if(j==1){
                                returnRange = filterMinValues + " to " + filterMaxValues;
                            }
                            query = true;
                        } else if (filters.get(j) instanceof TimeRangeFilter) {
                            int timeRangeCount = 0;
                            TimeRangeFilter filter = (TimeRangeFilter) filters.get(j);
                            // Time range filters whose set type is "depart" are skipped when
                            // building the return query, and "return" ones when building the
                            // depart query.
                            if("depart".equalsIgnoreCase(filter.getFilterSetType()) && !andOperationNeeded){
                                continue;
                            }else if("return".equalsIgnoreCase(filter.getFilterSetType()) && andOperationNeeded){
                                continue;
                            }
                            List<TimeRange> timeRangeList = ((TimeRangeFilter) filters.get(j)).getTimeRangeList();
                            for (TimeRange range : timeRangeList) {
                                if(range.isActive()){
                                    int start = range.getStart();
                                    int end = range.getEnd();

                                    String startTime = com.zalritro.appcommons.utils.CommonUtils.getFormattedTimeRange(start);
                                    String endTime = com.zalritro.appcommons.utils.CommonUtils.getFormattedTimeRange(end);

                                    where.between(filters.get(j).getFieldName(), startTime, endTime);
                                    timeRangeCount++;
                                }

                            }
                            // Several active ranges are joined with or(count); example: three
                            // active ranges push three BETWEEN clauses and or(3) combines them
                            // into one.
                            if(timeRangeCount>1) {

                                where.or(timeRangeCount);
                            }

                            // The OR group is then combined with the earlier conditions by and(2).
                            if(filter.isFilterApplied()) {
                                if (query) {
                                    where.and(2);
                                }

                                query = true;
                            }

                        } else if (filters.get(j) instanceof MultiSelectFilter) {

                            // Only the airlines and allFares multi-select filters add IN
                            // conditions here; other multi-select filters add none.
                            if(filters.get(j).getFilterName().equals("airlines")) {
                                TreeSet<String> filterItems = ((MultiSelectFilter) filters.get(j)).getActiveValues();
                                if (filterItems.size() > 0) {
                                    if (query) {
                                        where.and();
                                    }
                                    where.in(filters.get(j).getFieldName(), filterItems);

                                    query = true;
                                }
                                selectedItems.append(filterItems + " : ");
                            }else if(filters.get(j).getFilterName().equalsIgnoreCase("allFares")) {
                                TreeSet<String> filterItems = ((MultiSelectFilter) filters.get(j)).getActiveValues();
                                if (filterItems.size() > 0) {
                                    if (query) {
                                        where.and();
                                    }

                                    where.in(filters.get(j).getFieldName(), filterItems);

                                    query = true;
                                }
                            }

                        } else if (filters.get(j) instanceof BooleanFilter) {
                            // The eq clause is pushed first and then and(2) joins it with the
                            // previous clause, the same order as the time range case.
                            if (((BooleanFilter) filters.get(j)).isEnabled()) {
                                where.eq(filters.get(j).getFieldName(), ((BooleanFilter) filters.get(j)).getTrueValue());


                                if (query) {
                                    where.and(2);
                                }
                                query = true;
                            }
                            try {
                                if (filters.get(j).getFieldName().equals("FareType")) {
                                    BooleanTabFilterWrapper filterWrapper = (BooleanTabFilterWrapper) filters.get(j);
                                    BooleanTabFilter booleanFilter = filterWrapper.getBooleanFilter();
                                    if(((BooleanFilter) filters.get(j)).getTrueValue().equals(booleanFilter.getKey())){
                                        isFareType = true;
                                    }
                                }
                            }catch (Exception e){

                            }
                        } else if (filters.get(j) instanceof BooleanTabFilterWrapper) {
                            // Fare type matches its database column, looked up by filter name in
                            // the metadata map, against the filter's key; a meal filter matches
                            // its column against TRUE.
                            BooleanTabFilterWrapper filterWrapper = (BooleanTabFilterWrapper) filters.get(j);
                            if (filterWrapper.isFilterApplied()) {
                                BooleanTabFilter booleanFilter = filterWrapper.getBooleanFilter();
                                if (booleanFilter.isActive()) {
                                    if (query) {
                                        where.and();
                                    }
                                    HashMap<String,String> map = FlightFilterMetaData.getFilterNameDBMap();
                                    String filterName = booleanFilter.getFilterName();
                                    if("fareType".equalsIgnoreCase(filterName)) {
                                        where.eq(map.get(filterName), booleanFilter.getKey());
                                        query=true;
                                    }else if("isMealAvailable".equalsIgnoreCase(filterName)) {
                                        where.eq(map.get(filterName), Boolean.TRUE);
                                    }
                                    query = true;

                                }
                            }
                        } else if (filters.get(j) instanceof FlightStopsFilter) {
                            // Stop choices push eq 0, eq 1 and ge 2 on the filter's field and are
                            // ORed when there is more than one. Example: stops [true, false, true]
                            // give field = 0 OR field >= 2.
                            FlightStopsFilter filter = (FlightStopsFilter) filters.get(j);
                            if (filter.isFilterApplied()) {

                                if (query) {
                                    where.and();
                                }
                                // The stops array is read at indexes 0 to 2, so it must have at
                                // least three entries.
                                boolean[] isNoOfStopSelected = filter.getStops();
                                int orQueryCount = 0;
                                if (isNoOfStopSelected[0]) {
                                    where.eq(filter.getFieldName(), 0);
                                    orQueryCount++;
                                }
                                if (isNoOfStopSelected[1]) {
                                    where.eq(filter.getFieldName(), 1);
                                    orQueryCount++;
                                }
                                if (isNoOfStopSelected[2]) {
                                    where.ge(filter.getFieldName(), 2);
                                    orQueryCount++;
                                }
                                if (orQueryCount > 1) {
                                    where.or(orQueryCount);
                                }


                                query = true;

                            }

                        } else if (isForAirline) {
                            // Reached only for a filter matching none of the earlier types, and
                            // only when isForAirline is set; it adds a marketing airline condition
                            // for each such filter.
                            if (query) {
                                where.and();
                            }
                            where.eq("MarketingAirlineCode", marketingAirline);
                            query = true;
                        }
                        // Analytics flag for non-stop, as in the international builder; a failed
                        // cast is logged and leaves the flag false.
                        try {
                            if (filters.get(j).getFieldName().equals("NoStops") && ((BooleanFilter) filters.get(j)).getTrueValue().equals("0")) {
                                isNonStops = true;
                            }
                        }catch (Exception e){
                            DebugLog.error(e.getMessage());
                        }
                    }

                    // The sector condition is always added, so the Where is never empty: sector 1
                    // for the return query and sector 0 for the depart query.
                    if (query) {
                        where.and();
                    }
                    if (!andOperationNeeded) {
                        where.eq("SectorNo", 1);
                    } else {
                        where.eq("SectorNo", 0);
                    }
                    DebugLog.debugTagged("SEC", where.getStatement());
                    DebugLog.debug(" filter query " + where.getStatement());

                    // Query analytics; param2 carries andOperationNeeded, which tells whether the
                    // depart or the return sector was queried.
                    trackingParams.clear();
                    trackingParams.put("prodcut_name", "flights");
                    trackingParams.put("activity_name", "FlightSearchResultsActivity");
                    trackingParams.put("method_name", "FlightFilterQuery");
                    trackingParams.put("param1", "false");
                    trackingParams.put("param2", andOperationNeeded);
                    trackingParams.put("param3", departRange);
                    trackingParams.put("param4", returnRange);
                    trackingParams.put("param5", isNonStops ? "Yes" : "No");
                    trackingParams.put("param6", isFareType ? "Yes" : "No");
                    trackingParams.put("param7", selectedItems);

                    AnalyticsDispatcher.dispatchUserProperties(trackingParams);

                    // Any exception is logged and get() returns null, so callers must handle a
                    // null Where.
                    return where;
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                    return null;
                }
            }

            @Override
            public Where<FlightDetails, Integer> get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return null;
            }
        };
    }


    /**
     * Obtains the ORMLite helper on first use and keeps it for the fragment's lifetime; onDestroy
     * releases it.
     */
    private ORMDatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper =
                    OpenHelperManager.getHelper(getActivity(), ORMDatabaseHelper.class);
        }
        return databaseHelper;
    }

    public RelativeLayout getAirlinesTab() {
        return airlinesTab;
    }

    public RelativeLayout getPriceNStopsTab() {
        return priceNStopsTab;
    }

    /**
     * Scrolls so the target section's top reaches the top of the scroll view. The 100 ms post lets
     * layout settle so getTop() is current, and tracking is restored 1000 ms after the scroll
     * starts so the animation does not move the tab highlight.
     */
    public void scrollToFilterSection(final NestedScrollView scrollView, final View targetView) {

        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {

                scrollView.smoothScrollTo(0, targetView.getTop());

                // Handler() binds to the current thread's looper; this runs inside a view post, so
                // that is the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isScrollTrackingEnabled = true;
                    }
                }, 1000);

            }
        }, 100);
    }

    /**
     * Returns the live list, so callers such as applyAirlineFilterValue change the same filter
     * objects the views and queries use.
     */
    public List<FlightFilter> getFlightFilters() {
        return flightFilters;
    }


    public RelativeLayout getTimeTab() {
        return timeTab;
    }


    /**
     * Implemented by the host; filterViewCallback reports through it on return trips whether a
     * single airline value is chosen.
     */
    public interface FilterPanelListenerM {

        public void onAirlineSelected(boolean flag, String airlineCount);
    }

    /**
     * Must be called before populateFilters and addFilterViews, which both branch on this flag.
     */
    public void setIsInternational(boolean value) {
        isInternational = value;
    }

    /**
     * Returns the empty extras instance instead of the default set, so ViewModels made by this
     * fragment's default factory receive no extras such as the fragment arguments.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Replaces the button used by filterViewCallback and resetFilters; createContentView assigns
     * it again from the layout when the view is created.
     */
    public void setApplyFilterButton(Button applyFilterButton) {
        this.applyFilterButton = applyFilterButton;
    }

    /**
     * Takes effect at the next populateFilters call, which reads these details;
     * resetDepartSectorDetails does the same.
     */
    public void setDepartSectorDetails(SectorFilterDetails departSectorDetails) {
        this.departSectorDetails = departSectorDetails;
    }

    /**
     * Read only when populateFilters adds the stops filter, so it must be set before population.
     */
    public void setDirectOnly(boolean directOnly) {
        this.directOnly = directOnly;
    }

    public void setAirlinesFiltersContainer(LinearLayout airlinesFiltersContainer) {
        this.airlinesFiltersContainer = airlinesFiltersContainer;
    }

    /**
     * A non-null key makes isFilterForTrip drop international filters that are not present in the
     * group.
     */
    public void setFilterRouteKey(String routeKey) {
        this.filterRouteKey = routeKey;
    }

    public void resetDepartSectorDetails(SectorFilterDetails departSectorDetails) {
        this.departSectorDetails = departSectorDetails;
    }

    /**
     * Read by populateFilters, both for the return merge and as the fallback lookup, and saved
     * with the instance state.
     */
    public void setReturnSectorDetails(SectorFilterDetails returnSectorFilterDetails) {
        this.returnSectorDetails = returnSectorFilterDetails;
    }


    public LinearLayout getAirlinesFiltersContainer() {
        return airlinesFiltersContainer;
    }

    public String getFilterRouteKey() {
        return filterRouteKey;
    }

    public Button getApplyFilterButton() {
        return applyFilterButton;
    }

    public void setAirlinesTab(RelativeLayout airlinesTab) {
        this.airlinesTab = airlinesTab;
    }

    public void setPriceNStopsTab(RelativeLayout priceNStopsTab) {
        this.priceNStopsTab = priceNStopsTab;
    }

    public void setTimeTab(RelativeLayout timeTab) {
        this.timeTab = timeTab;
    }
}
