/*
 * Builds the flight-results filter panel and turns its state into a SQLite query. loadFilters
 * matches filter metadata from shared preferences against the depart sector details (merged with
 * return details on round trips) and sorts the result. inflateFilterLayout and buildFilterViews
 * then render those filters into a scrolling container reached through six tabs. Each edit comes
 * back through filterViewCallback, which resets or notifies the host's apply listener, updates
 * reset visibility and rebuilds appliedFilterValues for analytics. buildFilterQuery reads the same
 * list to produce nested SELECTs. The host must implement the five listener interfaces, and sector
 * details and flags must be set before onCreateView runs loadFilters.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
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
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class InternationalFlightFilterFragment extends Fragment {

    private final String logTag = getClass().getName();
    private LinearLayout filterContainer;
    /**
     * Replaced with a new list partway through each loadFilters pass and sorted at its end. Every
     * method that renders, queries or tracks filters reads this same list, so its order also
     * defines the container's child order.
     */
    private List<FlightFilter> filters;
    private RelativeLayout pricingTab;
    private RelativeLayout priceTab;
    private RelativeLayout timeTab;
    private RelativeLayout airlinesTab;
    private RelativeLayout layoverTab;
    private RelativeLayout allianceTab;
    private ORMDatabaseHelper databaseHelper;
    /**
     * Assigned in inflateFilterLayout; setFlightCount writes to it, so that setter may be called
     * only after the layout has been inflated.
     */
    public TextView flightCountView;
    private int flightCount;
    /**
     * Read by loadFilters and, on round trips, enriched in place by mergeSectorFilters; saved and
     * restored under the depart_sector_result key so the filters can be rebuilt after recreation.
     */
    private SectorFilterDetails departSectorDetails;
    /**
     * Assigned in this class only when onCreateView restores it from saved state under
     * return_sector_result; loadFilters consults it for return time filters and for multi-select
     * merging.
     */
    private SectorFilterDetails returnSectorDetails;
    /**
     * Set by setApplyButton or by inflateFilterLayout, which overwrites any earlier value with the
     * layout's own button and attaches applyClickListener to it.
     */
    private Button applyButton;
    private Button resetButton;
    private ImageButton backButton;
    private FrameLayout.LayoutParams containerParams;
    private RangeFilter rangeFilter;
    private OnFilterApplyListener applyListener;
    private OnFilterLoadCompleteListener loadCompleteListener;
    private OnFilterResetListener resetListener;
    private OnSyncSpecialFareListener specialFareListener;
    private FlightSearchQueryObject searchQuery;
    /**
     * When non-null on an international search, isFilterForTrip drops every filter that is not
     * present in the group.
     */
    private String groupKey;
    private OnFlightStopsSelectListener stopsSelectListener;
    NestedScrollView scrollView;
    /**
     * Last tab routed through filterTabClickListener; null until buildFilterViews adds a view or
     * the user clicks a tab.
     */
    View selectedTab = null;
    /**
     * Set to true by filterViewCallback whenever an edit leaves some filter applied; nothing in
     * this class sets it back to false, so isFilterApplied reports whether any edit has applied a
     * filter.
     */
    private boolean filterApplied;
    private View allianceDivider;
    private View layoverDivider;

    /**
     * Readable value of each applied filter, keyed by filter name, or by filter label for price
     * and time filters. updateFilterMap removes and re-adds entries on each edit; the map feeds
     * applied-filter tracking, the lob events (its size is the filter count) and the voice-filter
     * hand-off to FlightSearchResultsActivity.
     */
    HashMap<String, String> appliedFilterValues = new HashMap<String, String>();
    /**
     * Passing false lets closeFilter also trigger a back press, subject to the host's own rules.
     */
    View.OnClickListener applyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeFilter(false);
        }
    };

    private List<View> filterViews = new ArrayList<>();
    /**
     * Set by loadFilters from the stored search query, where a non-zero return date means round
     * trip. It decides whether return-sector clauses join the query and which container child each
     * tab scrolls to.
     */
    private boolean roundTrip = false;
    private boolean isInternational = false;
    /**
     * Reused map of user properties; buildFilterQuery clears and refills it before every dispatch.
     */
    private HashMap<String, Object> trackingParams = new HashMap<String, Object>();

    /**
     * Call back that is responsible for updating filter view. It will be called when filter value of any of the RangeFilter, BooleanFilter, MultiSelectFilter is change.
     */

    FilterViewCallbackListener filterViewCallback = new FilterViewCallbackListener() {
        @Override
        public void onFilterViewCallback(View view) {
            try {
                // A tap on any of the three stop views notifies the host's stops listener first,
                // before the applied-or-reset decision below.
                if (view != null && (view.getId() == R.id.tv_non_stop || view.getId() == R.id.tv_one_stop ||
                        view.getId() == R.id.tv_1_plus_stop)) {
                    stopsSelectListener.onFlightStopsSelect();
                }
                // When the edit leaves no filter applied, the full reset path runs, which also
                // notifies the reset listener and sends reset tracking; otherwise the fragment is
                // marked applied and the host is asked to re-apply the filters.
                if (!hasAppliedFilter()) {
                    resetFilters();
                } else {
                    filterApplied = true;
                    applyListener.onFilterApply();
                }
                // Runs after the decision above so the reset button and the map reflect the final
                // filter state.
                updateResetVisibility();
                updateFilterMap();
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    };

    /**
     * Rebuilds appliedFilterValues from the current filter state and then sends one interaction
     * event. For example, a price filter set to 5000-20000 inside actual bounds 3000-40000 maps
     * its label to 5000-20000, and allNames becomes 5000-20000| followed by whatever was collected
     * before.
     */
    private void updateFilterMap() {
        // Prepended with a trailing bar by the price, fare-type, stops, meal and layover-time
        // branches, but replaced outright by the multi-select and time branches. Its final text
        // therefore depends on the sorted filter order: price followed by airlines ends as the
        // airline labels alone.
        String allNames = "";
        // Ends as the last applied filter in list order, not necessarily the one the user just
        // changed; it stays empty when nothing is applied.
        String lastUpdatedFilter = "";
        for (FlightFilter filter : filters) {
            if ("price".equalsIgnoreCase(filter.getFilterName())) {
                appliedFilterValues.remove(filter.getFilterLabel());
                // Assumes a price filter is a RangeFilter; any other type throws
                // ClassCastException, which the calling callback catches and logs.
                RangeFilter rangeFilter = (RangeFilter) filter;
                // A price range counts as applied only when either handle has moved off its actual
                // bound; an untouched range leaves no entry.
                if(rangeFilter.getCurMaxVal() == rangeFilter.getActualMax() && rangeFilter.getCurMinVal() == rangeFilter.getActualMin()){
                    // not applied, so nothing to track
                }else {
                    appliedFilterValues.put(filter.getFilterLabel(), rangeFilter.getCurMinVal() + "-" + rangeFilter.getCurMaxVal());
                    lastUpdatedFilter = filter.getFilterLabel();
                    allNames = rangeFilter.getCurMinVal() + "-" + rangeFilter.getCurMaxVal() + "|" + allNames;
                }

            }
            else if("fareType".equalsIgnoreCase(filter.getFilterName())){
                // The fare-type filter is cast to BooleanTabFilterWrapper when isInternational is
                // false and to BooleanFilter otherwise, so the applied test differs per market.
                if (!isInternational) {
                    BooleanTabFilterWrapper booleanFlightFilter = (BooleanTabFilterWrapper) filter;
                    BooleanTabFilter filterType = booleanFlightFilter.getBooleanFilter();
                    appliedFilterValues.remove(filter.getFilterName());
                    if (filterType.isActive()) {
                        appliedFilterValues.put(filter.getFilterName(), filter.getFilterLabel());
                        lastUpdatedFilter = filter.getFilterName();
                        allNames = filter.getFilterLabel() + "|" + allNames;
                    }
                }else{
                    BooleanFilter filterType = (BooleanFilter) filter;
                    appliedFilterValues.remove(filter.getFilterName());
                    if (filterType.isFilterApplied()) {
                        appliedFilterValues.put(filter.getFilterName(),filter.getFilterLabel());
                        lastUpdatedFilter = filter.getFilterName();
                        allNames = filter.getFilterLabel() + "|" + allNames;
                    }
                }
            } else if ("stops".equalsIgnoreCase(filter.getFilterName())) {
                FlightStopsFilter stopFilter = (FlightStopsFilter) filter;
                appliedFilterValues.remove(filter.getFilterName());
                // Reads the selection state of the stop views directly and joins the selected ones
                // with commas; for example, non-stop and one-plus selected give Non stop,1+ stop.
                StringBuffer sbMulti = new StringBuffer();
                if(stopFilter.tvNonStops.isSelected()){
                    sbMulti.append("Non stop");
                }
                if(stopFilter.tvOneStops.isSelected()){
                    if(!TextUtils.isEmpty(sbMulti.toString()))
                    sbMulti.append(",");
                    sbMulti.append("1 Stop");
                }if(stopFilter.tv1PlusStops.isSelected()){
                    if(!TextUtils.isEmpty(sbMulti.toString()))
                    sbMulti.append(",");
                    sbMulti.append("1+ stop");
                }
                if (!TextUtils.isEmpty(sbMulti.toString())) {
                    appliedFilterValues.put(filter.getFilterName(), sbMulti.toString());
                    lastUpdatedFilter = filter.getFilterName();
                    allNames = sbMulti + "|" + allNames;
                }
            }
            else if("isMealAvailable".equalsIgnoreCase(filter.getFilterName())){
                // Meal availability is tracked only when isInternational is false; otherwise its
                // entry is left as it was.
                if (!isInternational) {
                    BooleanTabFilterWrapper booleanFlightFilter = (BooleanTabFilterWrapper) filter;
                    BooleanTabFilter filterType = booleanFlightFilter.getBooleanFilter();
                    appliedFilterValues.remove(filter.getFilterName());
                    if (filterType.isActive()) {
                        appliedFilterValues.put(filter.getFilterName(), filter.getFilterLabel());
                        lastUpdatedFilter = filter.getFilterName();
                        allNames = filter.getFilterLabel() + "|" + allNames;
                    }
                }
            }else if("layoverTime".equalsIgnoreCase(filter.getFilterName())){
                    // Layover time is tracked only on international searches; the value lists the
                    // active range labels, comma-separated in list order.
                    if(isInternational) {
                    TimeRangeFilter filterType = (TimeRangeFilter) filter;
                        appliedFilterValues.remove(filter.getFilterName());
                        if (filterType.isFilterApplied()) {
                            List<TimeRange> timeRangeList = filterType.getTimeRangeList();
                            StringBuffer layoverBuffer = new StringBuffer();

                            for (int k = 0; k < timeRangeList.size(); k++) {
                                TimeRange timeRange = timeRangeList.get(k);
                                if (timeRange.isActive()) {
                                    if(!TextUtils.isEmpty(layoverBuffer.toString()))
                                        layoverBuffer.append(",");
                                    layoverBuffer.append(timeRange.getLabel());
                                }
                            }

                            appliedFilterValues.put(filter.getFilterName(), layoverBuffer.toString());

                            lastUpdatedFilter = filter.getFilterName();
                            allNames = layoverBuffer.toString() + "|" + allNames;
                       }
                    }

                }
            else if ("airlines".equalsIgnoreCase(filter.getFilterName())) {
                // Airline, layover-airport and alliance values come from joinActiveLabels, so they
                // show labels in the filter's display order rather than raw values.
                MultiSelectFilter multiSelect = (MultiSelectFilter) filter;
                appliedFilterValues.remove(filter.getFilterName());
                if (multiSelect.isFilterApplied()) {
                        String allAirlines = joinActiveLabels(multiSelect);
                        appliedFilterValues.put(filter.getFilterName(), allAirlines);
                        lastUpdatedFilter = filter.getFilterName();
                    allNames = allAirlines;
                }
            }
            else if ("layoverAirports".equalsIgnoreCase(filter.getFilterName())) {
                MultiSelectFilter multiSelect = (MultiSelectFilter) filter;
                appliedFilterValues.remove(filter.getFilterName());
                if (multiSelect.isFilterApplied()) {
                        String allLayovers = joinActiveLabels(multiSelect);
                        appliedFilterValues.put(filter.getFilterName(), allLayovers);
                        lastUpdatedFilter = filter.getFilterName();
                    allNames = allLayovers;
                }
            }
            else if ("airlineAlliance".equalsIgnoreCase(filter.getFilterName())) {
                MultiSelectFilter multiSelect = (MultiSelectFilter) filter;
                appliedFilterValues.remove(filter.getFilterName());
                if (multiSelect.isFilterApplied()) {
                    String allAlliance = joinActiveLabels(multiSelect);
                    allNames = allAlliance;
                        appliedFilterValues.put(filter.getFilterName(), allAlliance.toString());
                        lastUpdatedFilter = filter.getFilterName();
                }

            }
            else if ("departureTime".equalsIgnoreCase(filter.getFilterName()) || filter.getFilterDataType().equalsIgnoreCase(FilterDataTypes.TIME.getFilterDataTypeValue()) || filter.getFilterDataType().equalsIgnoreCase(FilterDataTypes.TIME_RANGE.getFilterDataTypeValue())) {
                // Time entries are keyed by label, so time filters sharing a label write to the
                // same entry.
                appliedFilterValues.remove(filter.getFilterLabel());
               if (filter instanceof TimeRangeFilter) {
                    TimeRangeFilter timeRangeFilter = (TimeRangeFilter) filter;
                    if (timeRangeFilter.isFilterApplied()) {
                        List<TimeRange> timeRangeList = timeRangeFilter.getTimeRangeList();
                        StringBuilder allTimeFrame = new StringBuilder();
                        for (int i = 0; i < timeRangeList.size(); i++) {
                            TimeRange timeRange = timeRangeList.get(i);
                            if (timeRange.isActive()) {
                                if(!TextUtils.isEmpty(allTimeFrame.toString()))
                                allTimeFrame.append(",");
                                allTimeFrame.append( timeRange.getLabel());
                            }
                        }
                        appliedFilterValues.put(filter.getFilterLabel(), allTimeFrame.toString());
                        lastUpdatedFilter = filter.getFilterName();
                        allNames = allTimeFrame.toString();
                        // Skips the RangeFilter test below once an applied time-range filter has
                        // been recorded.
                        continue;
                    }
                }
                // A range-typed time filter records its min-max pair but leaves allNames
                // unchanged.
                if (filter instanceof RangeFilter && ((RangeFilter) filter).isFilterApplied()) {
                    RangeFilter appliedRange = (RangeFilter) filter;
                    appliedFilterValues.put(filter.getFilterLabel(), appliedRange.getCurMinVal() + "-" + appliedRange.getCurMaxVal());
                    lastUpdatedFilter = filter.getFilterName();
                }
            }
        }

        for (Map.Entry entry : appliedFilterValues.entrySet()) {
            DebugLog.verboseTagged("filterMapValues ","filterMapValues "+entry.getKey()+" "+entry.getValue());
        }
        // Sent on every pass, even when nothing is applied; in that case the click text and the
        // category are empty strings.
        sendFilterScreenEvent(allNames, "Filter tab clicked",lastUpdatedFilter, "filter_interactions");

    }

    /**
     * Builds the shared page payload for the filter screen. The market is chosen with
     * isFlightInternational, not with the isInternational field, and the start time set here pairs
     * with the end time set in refreshFilters. Guests are identified by the user id guest, which
     * yields a guest login status and an empty user id. A null current user would throw, and each
     * caller in this class catches that.
     */
    private OmniturePOJO createOmniturePojo() {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        if (com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(getActivity())) {
            omniturePOJO.setPageName("yt:flight:int:srp:filter");
            omniturePOJO.setSiteSubsectionLevel1("international flight");
            AppCommonUtils.setStartTime("yt:flight:int:srp:filter", "fragment");
        } else {
            omniturePOJO.setPageName("yt:flight:dom:srp:filter");
            omniturePOJO.setSiteSubsectionLevel1("domestic flight");
            AppCommonUtils.setStartTime("yt:flight:dom:srp:filter", "fragment");
        }
        omniturePOJO.setLob("flight");
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
        omniturePOJO.setSiteSection("flight srp");
        omniturePOJO.setSiteSubsectionLevel2("filter");
        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Sends a Filter Applied action whose filter term lists every map entry as key:value, joined
     * by bars in HashMap iteration order.
     */
    private void trackAppliedFilters() {
        try{
            OmniturePOJO omniturePOJO = createOmniturePojo();

            StringBuilder filters = new StringBuilder();
            for (Map.Entry entry : appliedFilterValues.entrySet()) {
                filters.append(entry.getKey()).append(":").append(entry.getValue()).append("|");
            }
            String listOfString = filters.toString();
            // drop the trailing separator
            String subStr = listOfString.substring(0, listOfString.length() - 1);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("adobe.event.filter", "1");
            map.put("adobe.sort.filterterm", subStr);
            omniturePOJO.setMap(map);

            omniturePOJO.setActionName("Filter Applied");
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }
    /**
     * Logs an analytics event whose extra keys depend on eventName: filter_interactions carries
     * category, action and click text, while any other name (cta_clicks here) carries CTA type and
     * text. requireContext and requireActivity throw IllegalStateException when the fragment is
     * detached, and resetClickListener and the back button call this without a catch.
     */
    private void sendFilterScreenEvent(String clickText, String buttonText, String lastUpdatedFilter, String eventName) {
        Context context = requireContext();
        Bundle bundle = new Bundle();

        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(requireActivity()) + "|Flight Search Filter Screen");
        bundle.putString("previous_screen_name", "Flight Search Results Screen");
        bundle.putString("screen_type", "InternationalFlightFilterFragment");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(context));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(context));
        // The market is sent as int whichever market the search is in.
        bundle.putString("market", "int");
        bundle.putString("lob", "flight");

        if (eventName.equals("filter_interactions")) {
            bundle.putString("filter_category", lastUpdatedFilter);
            bundle.putString("filter_action", buttonText);
            bundle.putString("click_text", clickText);
        } else {
            bundle.putString("cta_type", lastUpdatedFilter);
            bundle.putString("cta_text", clickText);
        }


        AnalyticsTracker.Companion.getInstance().logFlightEvent(context, eventName, bundle);
    }

    /**
     * Sends the same Filter Applied action as trackAppliedFilters but with a fixed reset term,
     * once per resetFilters call.
     */
    private void trackResetFilters() {
        try{
            OmniturePOJO omniturePOJO = createOmniturePojo();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("adobe.event.filter", "1");
            map.put("adobe.sort.filterterm", "reset:reset all filters");
            omniturePOJO.setMap(map);

            omniturePOJO.setActionName("Filter Applied");
            CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * resetFilters already notifies the host and sends reset tracking; the visibility update and
     * the CTA event follow it.
     */
    View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetFilters();
            updateResetVisibility();
            sendFilterScreenEvent("Clear all","reset filters", "Button", "cta_clicks");
        }
    };

    /**
     * Casts the host to InternationalFlightResultFetcherActivity in both branches, so any other
     * host makes this throw ClassCastException. inflateFilterLayout calls it, so the filters must
     * already be loaded by then for the button and the icon to reflect their state.
     */
    private void updateResetVisibility() {
        if (!hasAppliedFilter()) {
            resetButton.setVisibility(View.GONE);
            ((InternationalFlightResultFetcherActivity)requireActivity()).appliedFilterIcon.setVisibility(View.GONE);
        } else {
            resetButton.setVisibility(View.VISIBLE);
            ((InternationalFlightResultFetcherActivity)requireActivity()).appliedFilterIcon.setVisibility(View.VISIBLE);
            ((InternationalFlightResultFetcherActivity)requireActivity()).appliedFilterIcon.bringToFront();
        }
    }

    /**
     * The selected flag is not read: any non-empty tab is highlighted. The deselect call made by
     * filterTabClickListener is therefore overridden by the select call that follows it. Empty
     * tabs are left untouched.
     */
    private void selectTab(ViewGroup tab, boolean selected) {
        if (tab.getChildCount() == 0) {
            return;
        }
        highlightTab(tab);
    }

    /**
     * Marks the given tab as selected (background, red bold label) and resets all other tabs.
     */
    private void highlightTab(ViewGroup tab) {
        // Maps the argument onto one of the six tab fields; anything that is not one of the first
        // five falls through to allianceTab.
        RelativeLayout selected;
        if (tab == priceTab) {
            selected = priceTab;
        } else if (tab == timeTab) {
            selected = timeTab;
        } else if (tab == airlinesTab) {
            selected = airlinesTab;
        } else if (tab == pricingTab) {
            selected = pricingTab;
        } else if (tab == layoverTab) {
            selected = layoverTab;
        } else {
            selected = allianceTab;
        }
        styleTab(priceTab, R.id.tv_filter_type_price, selected);
        styleTab(pricingTab, R.id.tv_filter_type_pricing, selected);
        styleTab(airlinesTab, R.id.tv_filter_type_airlines, selected);
        styleTab(timeTab, R.id.tv_filter_type_time, selected);
        styleTab(layoverTab, R.id.tv_filter_type_layover_airports, selected);
        styleTab(allianceTab, R.id.tv_filter_type_alliance, selected);
    }

    /**
     * Styles one tab as selected or not. Each tab must contain a TextView with labelId; otherwise
     * findViewById returns null and setTextColor throws.
     */
    private void styleTab(RelativeLayout tab, int labelId, RelativeLayout selected) {
        boolean isSelected = tab == selected;
        tab.setBackgroundResource(isSelected ? R.drawable.filter_tab_selected_bg : R.drawable.white_background);
        TextView label = (TextView) tab.findViewById(labelId);
        label.setTextColor(getResources().getColor(isSelected ? R.color.new_red : R.color.new_black));
        label.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Passed to the stops filter in loadFilters, so set it before onCreateView or refreshFilters
     * runs for it to take effect.
     */
    private boolean directOnly = false;

    /**
     * Highlights the clicked tab and scrolls to a fixed child of filterContainer. The indices
     * assume the sorted order produced by loadFilters and buildFilterViews. On round trips two
     * extra children come before the airline, layover and alliance sections, so airlines is child
     * 7 instead of 5. An index past the last child makes getChildAt return null, and scrollToView
     * then does nothing.
     */
    View.OnClickListener filterTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(selectedTab!=null){
                selectTab((ViewGroup) selectedTab,false);
            }
            selectedTab = v;
            selectTab((ViewGroup)selectedTab,true);
            if(selectedTab.getId() == R.id.ll_filter_type_price_n_stops){
                scrollToView(scrollView, filterContainer.getChildAt(0));
            }
            else if(selectedTab.getId() == R.id.ll_filter_type_airlines){
                if (roundTrip)
                scrollToView(scrollView,filterContainer.getChildAt(7));
                else
                scrollToView(scrollView,filterContainer.getChildAt(5));
            } else if(selectedTab.getId() == R.id.ll_filter_type_time){
                scrollToView(scrollView,filterContainer.getChildAt(3));
            } else if(selectedTab.getId() == R.id.ll_filter_type_layover_airports){
                if (roundTrip)
                scrollToView(scrollView,filterContainer.getChildAt(9));
                else
                    scrollToView(scrollView,filterContainer.getChildAt(7));
            } else if(selectedTab.getId() == R.id.ll_filter_type_alliance){
                if (roundTrip)
                scrollToView(scrollView,filterContainer.getChildAt(10));
                else
                scrollToView(scrollView,filterContainer.getChildAt(8));
            } else if(selectedTab.getId() == R.id.ll_filter_type_pricing){
                scrollToView(scrollView,filterContainer.getChildAt(2));
            }
        }
    };

    /**
     * Returns the labels of active items in the filter's list order, comma-separated; the TreeSet
     * is used only for lookups. For example, items X/Alpha, Y/Beta and Z/Gamma with active {Z, X}
     * give Alpha,Gamma, and no active items give an empty string.
     */
    private String joinActiveLabels(MultiSelectFilter filter) {
        TreeSet<String> activeValues = filter.getActiveValues();
        List<MultiSelectFilterItem> filterValues = filter.getFilterValues();
        StringBuffer labels = new StringBuffer();
        for (int i = 0; i < filterValues.size(); i++) {
            if (activeValues.contains(filterValues.get(i).getFilterValue())) {
                if (!TextUtils.isEmpty(labels.toString())) {
                    labels.append(",");
                }
                labels.append(filterValues.get(i).getFilterLabel());
            }
        }
        return labels.toString();
    }

    // Quotes inside a value would otherwise end the SQL string literal
    private static String escapeSqlLiteral(String value) {
        // For example, O'Hare becomes O''Hare. A null input returns null, which
        // StringBuilder.append writes as the text null.
        return value == null ? null : value.replace("'", "''");
    }

   /**
    * Needs inflateFilterLayout to have assigned flightCountView first.
    */
   public void setFlightCount(int flightCount){
        this.flightCount = flightCount;
        flightCountView.setText(String.valueOf(this.flightCount));
    }
    /**
     * inflateFilterLayout overwrites this field, so a button set before inflation is replaced and
     * never receives applyClickListener from this class.
     */
    public void setApplyButton(Button btn){
        this.applyButton = btn;
    }

    public void setDirectOnly(boolean directOnly){
        this.directOnly = directOnly;
    }

    /**
     * Read by isFilterForTrip during loadFilters, so set it before the filters load.
     */
    public void setGroupKey(String key){
        this.groupKey = key;
    }

    /**
     * loadFilters reads this, and on round trips mergeSectorFilters may add return values into its
     * multi-select lists; set it before onCreateView.
     */
    public void setDepartSectorDetails(SectorFilterDetails departSectorDetails){
        this.departSectorDetails = departSectorDetails;
    }

    public Button getApplyButton(){
        return this.applyButton;
    }
    /**
     * Method to create all layout corresponding to different domain filters.
     * @param inflater
     * @param ctx
     */
    public void buildFilterViews(LayoutInflater inflater,Context ctx){
        // Appends one view per accepted filter in list order, so the container's child indices
        // follow the sorted filters that filterTabClickListener relies on. The inflater parameter
        // is not used; views are inflated from ctx. Existing children are kept, so each call adds
        // to what the container already holds. Each added view also re-selects the price tab. An
        // exception stops the loop but keeps the views added so far.
        try{
            // 1 only for a logged-in SME user who is also an SME official; it gates the allFares
            // filter.
            int smeCriteria = SharedPreferenceForLogin.isSmeUser(getContext()) && SMEController.getInstance().isSmeOfficial() ? 1 :0;
            for(int i =0;i<filters.size();i++) {
                // Accepts only the listed filter names. allFares passes only on a domestic search
                // by an SME official; every other listed name always passes.
                if (("price".equalsIgnoreCase(filters.get(i).getFilterName()) || "fareType".equalsIgnoreCase(filters.get(i).getFilterName()) || "stops".equalsIgnoreCase(filters.get(i).getFilterName()) || "isMealAvailable".equalsIgnoreCase(filters.get(i).getFilterName()) || "layoverTime".equalsIgnoreCase(filters.get(i).getFilterName())||"allFares".equalsIgnoreCase(filters.get(i).getFilterName()) || "airlines".equalsIgnoreCase(filters.get(i).getFilterName()) || "layoverAirports".equalsIgnoreCase(filters.get(i).getFilterName()) ||
                        "departureTime".equalsIgnoreCase(filters.get(i).getFilterName())
                        || "onwardDepartureTime".equalsIgnoreCase(filters.get(i).getFilterName()) || "onwardArrivalTime".equalsIgnoreCase(filters.get(i).getFilterName()) || "returnDepartureTime".equalsIgnoreCase(filters.get(i).getFilterName()) || "returnArrivalTime".equalsIgnoreCase(filters.get(i).getFilterName()) || "airlineAlliance".equalsIgnoreCase(filters.get(i).getFilterName()))&&(!"allFares".equalsIgnoreCase(filters.get(i).getFilterName())||(!isInternational&&smeCriteria!=0))) {

                    filterContainer.addView(filters.get(i).buildFilterView(LayoutInflater.from(ctx), filterViewCallback, ctx),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    filterTabClickListener.onClick(priceTab);
                    if("price".equalsIgnoreCase(filters.get(i).getFilterName())) {
                        RangeFilter priceFilter = (RangeFilter) filters.get(i);
                        // The cheapest price is the range's actual minimum. It is stored under the
                        // return key when the label is exactly Return Price and under the depart
                        // key otherwise.
                        if(filters.get(i).getFilterLabel().equals("Return Price")){
                            CommonUtils.storeFlightInfoForTracking("return_flight_cheaptest_price", String.valueOf(priceFilter.getActualMin()) , getActivity());
                        }else{
                            CommonUtils.storeFlightInfoForTracking("depart_flight_cheaptest_price", String.valueOf(priceFilter.getActualMin()), getActivity());
                        }
                    }
                }
            }
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Method to inflate filter layout that will contain container  and other UI component (Apply button,reset button)
     * @param inflater
     * @param ctx
     * @return View
     */
    public View inflateFilterLayout(LayoutInflater inflater, Context ctx){
        // Inflated with a null root, so the layout has no parent layout params until the caller
        // attaches it. Every tab is routed to filterTabClickListener and the reset and apply
        // buttons to their listeners; the back button gets its listener later, in
        // onActivityCreated.
        RelativeLayout filterLayout = (RelativeLayout) inflater.inflate(R.layout.internataion_flight_filter_layout,null);
        filterContainer = (LinearLayout)filterLayout.findViewById(R.id.filter_container);
        containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

        flightCountView = (TextView)filterLayout.findViewById(R.id.numOfFlights);
        priceTab = (RelativeLayout) filterLayout.findViewById(R.id.ll_filter_type_price_n_stops);
        timeTab = (RelativeLayout) filterLayout.findViewById(R.id.ll_filter_type_time);
        airlinesTab = (RelativeLayout) filterLayout.findViewById(R.id.ll_filter_type_airlines);
        allianceTab = (RelativeLayout) filterLayout.findViewById(R.id.ll_filter_type_alliance);
        pricingTab = (RelativeLayout) filterLayout.findViewById(R.id.ll_filter_type_pricing);
        layoverTab = (RelativeLayout) filterLayout.findViewById(R.id.ll_filter_type_layover_airports);
        priceTab.setOnClickListener(filterTabClickListener);
        airlinesTab.setOnClickListener(filterTabClickListener);
        pricingTab.setOnClickListener(filterTabClickListener);
        layoverTab.setOnClickListener(filterTabClickListener);
        allianceTab.setOnClickListener(filterTabClickListener);
        timeTab.setOnClickListener(filterTabClickListener);
        scrollView = (NestedScrollView)filterLayout.findViewById(R.id.scrollView);
        // reset and apply button
        resetButton = (Button) filterLayout.findViewById(R.id.btn_reset_filter);
        // Needs resetButton assigned above and the filters already loaded, which onCreateView
        // ensures by calling loadFilters first.
        updateResetVisibility();
        resetButton.setOnClickListener(resetClickListener);
        applyButton = (Button) filterLayout.findViewById(R.id.btn_apply_filter);
        applyButton.setOnClickListener(applyClickListener);
        backButton = (ImageButton) filterLayout.findViewById(R.id.btn_navigate_back);

        // A hardware layer is requested only above Honeycomb.
        if(com.zalritro.appcommons.utils.CommonUtils.isBuildVersionGreaterHoneyComb()){
            filterLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        allianceDivider = filterLayout.findViewById(R.id.view_divider_alliance);
        layoverDivider = filterLayout.findViewById(R.id.view_divider_layover_airports);

        return filterLayout;

    }

    /**
     * Method to create query for sqlite searching for flight based on filter.
     * @return
     */
    public String buildFilterQuery(){
        // Builds one SELECT over InternationalFlightCombinationsDataObject from three buffers.
        // onward_slNo_builder holds outer conditions on the combination table, import_list_tmp the
        // depart-leg conditions on InternationalFlightDetails, and return_sector the return-leg
        // ones. Each set flag records whether its buffer already has a clause, so the next clause
        // is preceded by AND. Returns null when any step throws, and callers must handle that.
        try {
            StringBuffer sbLogs = new StringBuffer();
            StringBuilder import_list_tmp = new StringBuilder();
            StringBuilder depart_sector = new StringBuilder();
            StringBuilder return_sector = new StringBuilder();
            StringBuilder onward_slNo_builder = new StringBuilder();
            onward_slNo_builder.append(" SELECT * FROM ");
            onward_slNo_builder.append("InternationalFlightCombinationsDataObject");
            onward_slNo_builder.append(" WHERE ");
            boolean setBuilder = false;
            boolean setReturnBuilder = false;
            boolean setOnwardBuilder = false;
            // Tracking strings filled from whichever RangeFilter sits at position 0 or 1 of the
            // sorted list, written as min to max.
            String  priceOnwardFilter ="";
            String priceReturnFilter ="";
            // Tracking-only flags reported as param5 and param6; they do not change the query.
            String fareTypeFlagYesNo = "No";
            String nonStopFlagYesNo = "No";
            for(int i = 0; i< filters.size(); i++) {



                // A clause is written for every RangeFilter, applied or not, using its current
                // bounds as formatted by FlightTextFormatter for the filter's data type. With
                // untouched handles the clause spans the full range.
                if (filters.get(i) instanceof RangeFilter) {
                    String first = null;
                    String second = null;
                    String min = FlightTextFormatter.formatFilterDate(((RangeFilter) filters.get(i)).getCurMinVal(),filters.get(i).getFilterDataType());
                    first = min;
                    String max = FlightTextFormatter.formatFilterDate(((RangeFilter) filters.get(i)).getCurMaxVal(),filters.get(i).getFilterDataType());
                    second = max;
                    if (i==0)
                    {
                        priceOnwardFilter = min +" to "+ max;
                    }else if (i==1)
                    {
                        priceReturnFilter = min +" to "+ max;
                    }
                    // DEPART_SET clauses go to the depart subquery and RETURN_SET clauses to the
                    // return one. Any other set type becomes a condition on the combination table
                    // itself, such as F BETWEEN 'a' AND 'b'.
                    if (filters.get(i).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {
                        if (setBuilder) {
                            import_list_tmp.append(" AND ");
                        } else {
                            setBuilder = true;
                        }
                        import_list_tmp.append(" ");
                        import_list_tmp.append(filters.get(i).getFieldName());
                        import_list_tmp.append(" ");
                        import_list_tmp.append(" BETWEEN ");
                        import_list_tmp.append("'");
                        import_list_tmp.append(first);
                        import_list_tmp.append("'");
                        import_list_tmp.append(" AND ");
                        import_list_tmp.append("'");
                        import_list_tmp.append(second);
                        import_list_tmp.append("'");
                    } else if (filters.get(i).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                        if (setReturnBuilder) {
                            return_sector.append(" AND ");
                        } else {
                            setReturnBuilder = true;
                        }
                        return_sector.append(" ");
                        return_sector.append(filters.get(i).getFieldName());
                        return_sector.append(" ");
                        return_sector.append(" BETWEEN ");
                        return_sector.append("'");
                        return_sector.append(first);
                        return_sector.append("'");
                        return_sector.append(" AND ");
                        return_sector.append("'");
                        return_sector.append(second);
                        return_sector.append("'");
                    } else {
                        if (setOnwardBuilder) {
                            onward_slNo_builder.append(" AND ");
                        } else {
                            setOnwardBuilder = true;
                        }
                        onward_slNo_builder.append(" ");
                        onward_slNo_builder.append(filters.get(i).getFieldName());
                        onward_slNo_builder.append(" ");
                        onward_slNo_builder.append(" BETWEEN ");
                        onward_slNo_builder.append("'");
                        onward_slNo_builder.append(first);
                        onward_slNo_builder.append("'");
                        onward_slNo_builder.append(" AND ");
                        onward_slNo_builder.append("'");
                        onward_slNo_builder.append(second);
                        onward_slNo_builder.append("'");
                    }

                }

                else if (filters.get(i) instanceof TimeRangeFilter)
                {
                    // Active ranges are OR-joined and wrapped in parentheses; two active ranges
                    // give ( F BETWEEN 'a' AND 'b'  OR  F BETWEEN 'c' AND 'd' ). Times are
                    // formatted by getFormattedTimeRange. Set types other than depart and return
                    // write nothing.
                    List<TimeRange> onwardTimeRange = ((TimeRangeFilter) filters.get(i)).getTimeRangeList();
                    List<TimeRange> timeRangesActive = new ArrayList<TimeRange>();
                    for(TimeRange timeRange : onwardTimeRange)
                    {
                        if(timeRange.isActive())
                        {
                            timeRangesActive.add(timeRange);
                        }
                    }
                    StringBuilder onward_builder = new StringBuilder();
                    StringBuilder return_builder = new StringBuilder();
                    Iterator<TimeRange> iterator = timeRangesActive.iterator();
                    while(iterator.hasNext())
                    {
                        TimeRange timeRange = iterator.next();
                        if(timeRange.isActive())
                        {
                            int first = timeRange.getStart();
                            int last = timeRange.getEnd();
                            String fromTime = (com.zalritro.appcommons.utils.CommonUtils.getFormattedTimeRange(first));
                            String toTime = (com.zalritro.appcommons.utils.CommonUtils.getFormattedTimeRange(last));
                            if(filters.get(i).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue()))
                            {
                                onward_builder.append(" ");
                                onward_builder.append(filters.get(i).getFieldName());
                                onward_builder.append(" ");
                                onward_builder.append(" BETWEEN ");
                                onward_builder.append("'");
                                onward_builder.append(fromTime);
                                onward_builder.append("'");
                                onward_builder.append(" AND ");
                                onward_builder.append("'");
                                onward_builder.append(toTime);
                                onward_builder.append("'");
                                boolean itValue = iterator.hasNext();
                                if(itValue)
                                {
                                    onward_builder.append(" ");
                                    onward_builder.append(" OR ");
                                }
                            }
                            else if(filters.get(i).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue()))
                            {
                                return_builder.append(" ");
                                return_builder.append(filters.get(i).getFieldName());
                                return_builder.append(" ");
                                return_builder.append(" BETWEEN ");
                                return_builder.append("'");
                                return_builder.append(fromTime);
                                return_builder.append("'");
                                return_builder.append(" AND ");
                                return_builder.append("'");
                                return_builder.append(toTime);
                                return_builder.append("'");
                                if(iterator.hasNext())
                                {
                                    return_builder.append(" ");
                                    return_builder.append(" OR ");
                                }
                            }
                        }
                    }
                    // With no active ranges the builder stays empty, so no clause and no AND are
                    // added and the flags keep their values.
                    if((filters.get(i).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) && (onward_builder.length() > 0))
                    {
                        if (setBuilder) {
                            import_list_tmp.append(" AND ");
                        } else {
                            setBuilder = true;
                        }
                        onward_builder.insert(0," ( ");
                        import_list_tmp.append(onward_builder.append(" ) "));
                    }
                    else if((filters.get(i).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) && (return_builder.length() > 0))
                    {
                        if (setReturnBuilder) {
                            return_sector.append(" AND ");
                        } else {
                            setReturnBuilder = true;
                        }
                        return_builder.insert(0," ( ");
                        return_sector.append(return_builder.append(" ) "));
                    }
                }

                else if (filters.get(i) instanceof MultiSelectFilter) {
                    // Multi-select clauses always go into the depart subquery, whatever the
                    // filter's set type. TreeSet iteration yields the values in sorted order, and
                    // an empty set writes nothing.
                    TreeSet<String> activeFilterValue = ((MultiSelectFilter) filters.get(i)).getActiveValues();
                    if (activeFilterValue.size() > 0) {
                        if (setBuilder) {
                            import_list_tmp.append(" AND ");
                        } else {
                            setBuilder = true;
                        }
                        // Layover airports and alliances are matched with LIKE '%,v,%', which
                        // matches only where the stored text has a comma on both sides of the
                        // value. Quotes in v are doubled by escapeSqlLiteral.
                        if (filters.get(i).getFilterName().equals("layoverAirports")) {
                            Iterator<String> iterator = activeFilterValue.iterator();
                            import_list_tmp.append(" ( ");
                            while (iterator.hasNext()) {
                                String value = iterator.next();
                                import_list_tmp.append(filters.get(i).getFieldName());
                                import_list_tmp.append(" LIKE ");
                                import_list_tmp.append("'");
                                import_list_tmp.append("%," + escapeSqlLiteral(value) + ",%");
                                import_list_tmp.append("'");
                                boolean itValue = iterator.hasNext();
                                if (itValue) {
                                    import_list_tmp.append(" OR ");
                                }
                            }
                            import_list_tmp.append(" ) ");

                        }
                        else if(filters.get(i).getFilterName().equals("airlineAlliance")){
                            Iterator<String> iterator = activeFilterValue.iterator();
                            import_list_tmp.append(" ( ");
                            while(iterator.hasNext()) {
                                String value = iterator.next();
                                import_list_tmp.append(filters.get(i).getFieldName());
                                import_list_tmp.append(" LIKE ");
                                import_list_tmp.append("'");
                                import_list_tmp.append("%," + escapeSqlLiteral(value) + ",%");
                                import_list_tmp.append("'");
                                boolean itValue = iterator.hasNext();
                                if (itValue){
                                    import_list_tmp.append(" OR ");
                                }
                            }
                            import_list_tmp.append(" ) ");

                        }
                        else {
                            // Any other multi-select becomes an IN list; active {A, B} gives F IN
                            // ( 'A' , 'B' ).
                            Iterator<String> iterator = activeFilterValue.iterator();
                            import_list_tmp.append(filters.get(i).getFieldName());
                            import_list_tmp.append(" IN ");
                            import_list_tmp.append(" ( ");
                            while (iterator.hasNext()) {
                                String airline = iterator.next();
                                import_list_tmp.append("'");
                                import_list_tmp.append(escapeSqlLiteral(airline));
                                import_list_tmp.append("'");
                                boolean itValue = iterator.hasNext();
                                if (itValue) {
                                    import_list_tmp.append(" , ");
                                }
                            }
                            import_list_tmp.append(" ) ");
                        }
                    }
                    // Records each multi-select's active set in TreeSet text form, for example [A,
                    // B] : , for param7, with empty sets included.
                    sbLogs.append(activeFilterValue +" : ");

                } else if (filters.get(i) instanceof BooleanFilter) {
                    // An enabled boolean filter becomes F = 'trueValue'. Depart and return set
                    // types go to their own subquery; any other set type goes to the depart
                    // subquery and, on a round trip, to the return subquery as well.
                    if (((BooleanFilter) filters.get(i)).isEnabled()) {
                        if (filters.get(i).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {
                            if (setBuilder) {
                                import_list_tmp.append(" AND ");
                            } else {
                                setBuilder = true;
                            }
                            import_list_tmp.append(filters.get(i).getFieldName());
                            import_list_tmp.append(" = ");
                            import_list_tmp.append("'");
                            import_list_tmp.append(((BooleanFilter) filters.get(i)).getTrueValue());
                            import_list_tmp.append("'");
                        } else if (filters.get(i).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                            if (setReturnBuilder) {
                                return_sector.append(" AND ");
                            } else {
                                setReturnBuilder = true;
                            }
                            return_sector.append(filters.get(i).getFieldName());
                            return_sector.append(" = ");
                            return_sector.append("'");
                            return_sector.append(((BooleanFilter) filters.get(i)).getTrueValue());
                            return_sector.append("'");
                        } else {
                            if (setBuilder) {
                                import_list_tmp.append(" AND ");
                            } else {
                                setBuilder = true;
                            }
                            import_list_tmp.append(filters.get(i).getFieldName());
                            import_list_tmp.append(" = ");
                            import_list_tmp.append("'");
                            import_list_tmp.append(((BooleanFilter) filters.get(i)).getTrueValue());
                            import_list_tmp.append("'");
                            if (roundTrip) {
                                if (setReturnBuilder) {
                                    return_sector.append(" AND ");
                                } else {
                                    setReturnBuilder = true;
                                }
                                return_sector.append(filters.get(i).getFieldName());
                                return_sector.append(" = ");
                                return_sector.append("'");
                                return_sector.append(((BooleanFilter) filters.get(i)).getTrueValue());
                                return_sector.append("'");
                            }
                        }
                    }
                // Tracking-only, and runs whether or not the filter is enabled. For a FareType
                // field the filter is cast to BooleanTabFilterWrapper, and the flag turns Yes when
                // its true value equals the tab filter's key. A failed cast or a null is swallowed
                // and the flag stays No.
                try{
                    if (filters.get(i).getFieldName().equals("FareType")){
                        BooleanTabFilterWrapper booleanFlightFilter = (BooleanTabFilterWrapper) filters.get(i);
                        BooleanTabFilter filterType = booleanFlightFilter.getBooleanFilter();
                        if (((BooleanFilter) filters.get(i)).getTrueValue().equals(filterType.getKey())) {
                            fareTypeFlagYesNo = "Yes";
                        }
                    }
                }catch(Exception e){}
                } else if (filters.get(i) instanceof FlightStopsFilter) {
                    // Each selected index of an applied stops filter becomes a condition: indices
                    // 0 and 1 match that exact stop count, and index 2 or more matches that many
                    // stops or more. For example, selections [true, false, true] give ( F = 0 OR F
                    // >= 2 ).
                    FlightStopsFilter f = (FlightStopsFilter) filters.get(i);
                    if (f != null) {
                        if (f.isFilterApplied()) {

                            // Routing mirrors the boolean filters: depart, return, or the depart
                            // subquery plus, on round trips, the same stop condition on the return
                            // subquery.
                            if (filters.get(i).getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue())) {
                                if (setBuilder) {
                                    import_list_tmp.append(" AND ");
                                } else {
                                    setBuilder = true;
                                }
                                boolean[] stops = f.getStops();
                                List<Integer> stopList = new ArrayList<>();

                                import_list_tmp.append(" ( ");
                                for (int j = 0; j < stops.length; j++) {
                                    if (stops[j])
                                        stopList.add(j);
                                }
                                Iterator<Integer> iterator = stopList.iterator();

                                while (iterator.hasNext()) {
                                    int stopPosition = iterator.next();
                                    if (stops[stopPosition]) {
                                        if (stopPosition >= 2) {
                                            import_list_tmp.append(f.getFieldName());
                                            import_list_tmp.append(" >= ");
                                            import_list_tmp.append(stopPosition);
                                        }
                                        else {
                                            import_list_tmp.append(f.getFieldName());
                                            import_list_tmp.append(" = ");
                                            import_list_tmp.append(stopPosition);
                                        }
                                        boolean itValue = iterator.hasNext();
                                        if (itValue) {
                                            import_list_tmp.append(" OR ");
                                        }
                                    }
                                }
                                import_list_tmp.append(" ) ");
                            } else if (filters.get(i).getFilterSetType().equals(FilterSetType.RETURN_SET.getFilterSetValue())) {
                                if (setReturnBuilder) {
                                    return_sector.append(" AND ");
                                } else {
                                    setReturnBuilder = true;
                                }
                                boolean[] stops = f.getStops();
                                List<Integer> stopList = new ArrayList<>();

                                return_sector.append(" ( ");
                                for (int j = 0; j < stops.length; j++) {
                                    if (stops[j])
                                        stopList.add(j);
                                }
                                Iterator<Integer> iterator = stopList.iterator();

                                while (iterator.hasNext()) {
                                    int stopPosition = iterator.next();
                                    if (stops[stopPosition]) {
                                        if (stopPosition >= 2) {
                                            return_sector.append(f.getFieldName());
                                            return_sector.append(" >= ");
                                            return_sector.append(stopPosition);
                                        } else {
                                            return_sector.append(f.getFieldName());
                                            return_sector.append(" = ");
                                            return_sector.append(stopPosition);
                                        }
                                        boolean itValue = iterator.hasNext();
                                        if (itValue) {
                                            return_sector.append(" OR ");
                                        }
                                    }
                                }
                                return_sector.append(" ) ");
                            } else {
                                if (setBuilder) {
                                    import_list_tmp.append(" AND ");
                                } else {
                                    setBuilder = true;
                                }
                                boolean[] stops = f.getStops();
                                List<Integer> stopList = new ArrayList<>();

                                import_list_tmp.append(" ( ");
                                for (int j = 0; j < stops.length; j++) {
                                    if (stops[j])
                                        stopList.add(j);
                                }
                                Iterator<Integer> iterator = stopList.iterator();

                                while (iterator.hasNext()) {
                                    int stopPosition = iterator.next();
                                    if (stops[stopPosition]) {
                                        if (stopPosition >= 2) {
                                            import_list_tmp.append(f.getFieldName());
                                            import_list_tmp.append(" >= ");
                                            import_list_tmp.append(stopPosition);
                                        }
                                        else {
                                            import_list_tmp.append(f.getFieldName());
                                            import_list_tmp.append(" = ");
                                            import_list_tmp.append(stopPosition);
                                        }
                                        boolean itValueImport = iterator.hasNext();
                                        if (itValueImport) {
                                            import_list_tmp.append(" OR ");
                                        }
                                    }
                                }
                                import_list_tmp.append(" ) ");
                                if (roundTrip) {
                                    if (setReturnBuilder) {
                                        return_sector.append(" AND ");
                                    } else {
                                        setReturnBuilder = true;
                                    }
                                    List<Integer> stopListReturn = new ArrayList<>();

                                    return_sector.append(" ( ");
                                    for (int j = 0; j < stops.length; j++) {
                                        if (stops[j])
                                            stopListReturn.add(j);
                                    }
                                    Iterator<Integer> returnIterator = stopListReturn.iterator();

                                    while (returnIterator.hasNext()) {
                                        int stopPosition = returnIterator.next();
                                        if (stops[stopPosition]) {
                                            if (stopPosition >= 2) {
                                                return_sector.append(f.getFieldName());
                                                return_sector.append(" >= ");
                                                return_sector.append(stopPosition);
                                            } else {
                                                return_sector.append(f.getFieldName());
                                                return_sector.append(" = ");
                                                return_sector.append(stopPosition);
                                            }
                                            boolean itValue = returnIterator.hasNext();
                                            if (itValue) {
                                                return_sector.append(" OR ");
                                            }
                                        }
                                    }
                                    return_sector.append(" ) ");
                                }

                            }
                        }
                    }
                    // Tracking-only flag. An exception here is logged and the flag stays No.
                    try{
                        // f is the local cast above; this check runs whether or not the filter is
                        // applied.
                        if (filters.get(i).getFieldName().equals("NoStops") && f.getStops()[0]){
                            nonStopFlagYesNo = "Yes";
                        }
                    }catch(Exception e){
                        DebugLog.error(e.getMessage());
                    }
                }
            }
            // The sector restriction is always appended, so the depart subquery never ends with a
            // bare WHERE; with no depart clauses it reads WHERE ( SectorNo = 0 ).
            if (setBuilder) {
                import_list_tmp.append(" AND ");
            }
            import_list_tmp.append(" ( ");
            import_list_tmp.append(" SectorNo ");
            import_list_tmp.append(" = ");
            import_list_tmp.append(0);
            import_list_tmp.append(" ) ");
            // Return clauses are closed with SectorNo = 1 only on round trips; on one-way trips
            // return_sector is built but not used.
            if (roundTrip) {
                if (setReturnBuilder) {
                    return_sector.append(" AND ");
                }
                return_sector.append(" ( ");
                return_sector.append(" SectorNo ");
                return_sector.append(" = ");
                return_sector.append(1);
                return_sector.append(" ) ");

            }
            if (setOnwardBuilder){
                onward_slNo_builder.append(" AND ");
            }
            // For a one-way search with only an outer price range P and active airlines {A} on
            // field F, the result is SELECT * FROM InternationalFlightCombinationsDataObject WHERE
            // P BETWEEN 'lo' AND 'hi' AND OnwardFlightData_id IN ( SELECT SlNo FROM
            // InternationalFlightDetails WHERE F IN ( 'A' ) AND ( SectorNo = 0 ) ).
            onward_slNo_builder.append(" OnwardFlightData_id ")
            .append(" IN ")
            .append(" ( ")
            .append(" SELECT SlNo FROM ")
            .append("InternationalFlightDetails")
            .append(" WHERE ");
            onward_slNo_builder.append(import_list_tmp);
            onward_slNo_builder.append(" ) ");
            // Round trips add a second IN subquery over the same table restricted to sector 1. The
            // AND before it is unconditional because the onward subquery always precedes it.
            if (roundTrip)
            {
                onward_slNo_builder.append(" AND ");
                onward_slNo_builder.append(" ReturnFlightData_id ")
                        .append(" IN ")
                        .append(" ( ")
                        .append(" SELECT SlNo FROM ");
                onward_slNo_builder.append("InternationalFlightDetails")
                        .append(" WHERE ");
                onward_slNo_builder.append(return_sector);
                onward_slNo_builder.append(" ) ");
            }
            // param2 is true for one-way searches; param7 holds the multi-select log built above.
            trackingParams.clear();
            trackingParams.put("prodcut_name", "flights");
            trackingParams.put("activity_name","FlightSearchResultsActivity");
            trackingParams.put("method_name","FlightFilterQuery");
            trackingParams.put("param1", "true");
            trackingParams.put("param2", !roundTrip);
            trackingParams.put("param3", priceOnwardFilter); //onward
            trackingParams.put("param4", priceReturnFilter); //return
            trackingParams.put("param5", nonStopFlagYesNo);
            trackingParams.put("param6", fareTypeFlagYesNo);
            trackingParams.put("param7", sbLogs);
            AnalyticsDispatcher.dispatchUserProperties(trackingParams);
            DebugLog.debug("****InternationalFinalQuery  "+onward_slNo_builder.toString());
            return onward_slNo_builder.toString();
        }catch (Exception e)
        {
            DebugLog.error(e.getMessage());
        }
        // Reached only when an exception was caught above.
        return null;
    }

    /**
     * Method to load filters corresponding to depart and return(only if roundtrip) sector. It will read filter meta data from shared preference and then create filters corresponding to the filters set in sharepreferernce.
     * @param ctx
     */
    public void loadFilters(Context ctx){
        // Rebuilds the filters from stored metadata in a fixed order: range, stops, the first
        // boolean, time ranges, then multi-select, followed by a sort. Each metadata filter is
        // initialised from the same-named entry in the sector details, so a filter absent from the
        // sector is not shown. Any exception is logged. A failure after the list is replaced
        // leaves a partial, unsorted list.
        try {
            // roundTrip keeps its previous value when no search query is stored; a return date of
            // 0 means one-way.
            FlightSearchQueryObject searchQueryOnw = SharedPreferenceUtils.getFlightSearchQueryObject(ctx);
            if (searchQueryOnw != null) {
                roundTrip = SharedPreferenceUtils.getFlightSearchQueryObject(ctx).getReturnDate() == 0 ? false : true;
            }
            // Round trips first fold return multi-select values into the depart details, because
            // the multi-select section below reads the depart details only.
            if (roundTrip){
                mergeSectorFilters(departSectorDetails, returnSectorDetails);
            }
            // A failure here happens before filters is replaced, so the previous list stays in
            // place.
            FlightFilterMetaData flightFilterMetaData = FlightSharedPreferenceUtils.getFlightFilterMetaData(isInternational,ctx).getFlightFilterMetadata();
            filters = new ArrayList<FlightFilter>();
            try {
                DebugLog.debug("Depart Filters" + departSectorDetails);
                DebugLog.debug("Return filters" + returnSectorDetails);
            }catch (Exception e)
            {
                DebugLog.error(e.getMessage());
            }
            if (flightFilterMetaData.getRangeFilterList() != null) {
                for (int i = 0; i < flightFilterMetaData.getRangeFilterList().size(); i++) {
                    RangeFilter rangeFilter = flightFilterMetaData.getRangeFilterList().get(i);
                    // Range filters are looked up in the depart details only. On domestic searches
                    // their set type must be DEPART_SET or DEPART_RETURN_SET, while international
                    // searches accept any set type. The first same-named match initialises and
                    // adds the filter.
                    if (isFilterForTrip(rangeFilter,roundTrip)) {
                        if (departSectorDetails != null) {
                            if (departSectorDetails.getRangeFilterList() != null) {
                                    if (isInternational || rangeFilter.getFilterSetType().equals(FilterSetType.DEPART_SET.getFilterSetValue()) || rangeFilter.getFilterSetType().equals(FilterSetType.DEPART_RETURN_SET.getFilterSetValue())) {
                                        for (RangeFilter departRange : departSectorDetails.getRangeFilterList()) {
                                            if (departRange.getFilterName().equals(rangeFilter.getFilterName())) {
                                                rangeFilter.initialiseRangeFilter(departRange);

                                                // One-way searches relabel the onward time ranges.
                                                // Domestic one-way searches then label every matched
                                                // range filter Price, overriding those labels.
                                                if (!roundTrip) {
                                                    if(rangeFilter.getFilterName().equalsIgnoreCase("onwardDepartureTime"))
                                                        rangeFilter.setFilterLabel("Departure Time");

                                                    if(rangeFilter.getFilterName().equalsIgnoreCase("onwardArrivalTime"))
                                                        rangeFilter.setFilterLabel("Arrival Time");
                                                }
                                                if(!isInternational && !roundTrip){
                                                    rangeFilter.setFilterLabel("Price");
                                                }

                                                filters.add(rangeFilter);
                                                break;
                                            }
                                        }

                                    }
                            }
                        }
                    }
                }

            }
            // The metadata stops filter is added once for each depart tab filter named stops, and
            // it takes directOnly from setDirectOnly.
            if (flightFilterMetaData.getFlightStopsFilter() != null) {
                if (departSectorDetails != null) {
                    if (departSectorDetails.getBooleanTabFilterList() != null) {
                        for (BooleanTabFilter booleanFilter : departSectorDetails.getBooleanTabFilterList()) {
                            if ("stops".equalsIgnoreCase(booleanFilter.getFilterName())) {
                                FlightStopsFilter stopsFilter = flightFilterMetaData.getFlightStopsFilter();
                                stopsFilter.setDirectOnly(directOnly);
                                filters.add(stopsFilter);
                            }
                        }
                    }
                }
            }
            // The outer test passes if either list exists, but only the boolean filter list is
            // used below.
            if (flightFilterMetaData.getBooleanTabFilterWrapperList() != null || flightFilterMetaData.getBooleanFilterList() != null){
                if(departSectorDetails != null && flightFilterMetaData.getBooleanFilterList() != null) {
                    if (departSectorDetails.getBooleanTabFilterList() != null) {
                        for (BooleanTabFilter booleanFilterTab : departSectorDetails.getBooleanTabFilterList()) {
                            // Only the first boolean metadata filter is used, always labelled
                            // Partially Refundable, and only when the depart sector has at least
                            // one tab filter. A non-null getBooleanFilterList must then be
                            // non-empty. Otherwise the exception ends loading, keeping only the
                            // filters added so far.
                            FlightFilter filter = (FlightFilter) flightFilterMetaData.getBooleanFilterList().get(0);
                            filter.setFilterLabel("Partially Refundable");
                            filters.add(filter);
                            break;
                        }
                    }
                }
            }
            if (flightFilterMetaData.getTimeRangeFilterList() != null) {
                // Read through getActivity rather than ctx. A stored query is required wherever
                // the city labels below are set.
                searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(getActivity());
                for (int i = 0; i < flightFilterMetaData.getTimeRangeFilterList().size(); i++) {
                    TimeRangeFilter timeRangeFilter = flightFilterMetaData.getTimeRangeFilterList().get(i);
                    boolean timeRangeFilterAdded = false;
                    if (departSectorDetails != null) {
                        if (departSectorDetails.getTimeRangeFilterList() != null) {
                            for (TimeRangeFilter departTime : departSectorDetails.getTimeRangeFilterList()) {
                                if (departTime.getFilterName().equalsIgnoreCase(timeRangeFilter.getFilterName())) {
                                    // International labels use city names: onwardDepartureTime
                                    // becomes From plus the origin city, and returnArrivalTime
                                    // becomes At plus the origin city. Domestic searches relabel
                                    // only Depart Time (on round trips) and Return Time.
                                    if (isInternational) {
                                        if (departTime.getFilterName().equalsIgnoreCase("onwardDepartureTime")) {
                                            timeRangeFilter.setFilterLabel("From " + searchQuery.getOriginCityName());
                                        }

                                        if (departTime.getFilterName().equalsIgnoreCase("onwardArrivalTime")) {
                                            timeRangeFilter.setFilterLabel("At " + searchQuery.getDestinationCityName());
                                        }

                                        if (departTime.getFilterName().equalsIgnoreCase("returnDepartureTime")) {
                                            timeRangeFilter.setFilterLabel("From " + searchQuery.getDestinationCityName());
                                        }

                                        if (departTime.getFilterName().equalsIgnoreCase("returnArrivalTime")) {
                                            timeRangeFilter.setFilterLabel("At " + searchQuery.getOriginCityName());
                                        }
                                    } else {
                                        if (timeRangeFilter.getFilterLabel().equalsIgnoreCase("Depart Time")) {
                                            if(roundTrip)
                                                timeRangeFilter.setFilterLabel("From " + searchQuery.getOriginCityName());
                                        }else if(timeRangeFilter.getFilterLabel().equalsIgnoreCase("Return Time")){
                                            if (searchQuery != null) {
                                                timeRangeFilter.setFilterLabel("From " + searchQuery.getDestinationCityName());
                                            }
                                        }
                                    }
                                    timeRangeFilter.initialiseRangeFilter(departTime, true, departTime.getFilterName(), roundTrip);
                                    // Domestic one-way searches skip the filter when any filter
                                    // already has the field name departureTime; in every other
                                    // case the match is added.
                                    if(!roundTrip && !isInternational){
                                        boolean isDepartureFilterExist = false;
                                        for (int j=0; j<filters.size(); j++){
                                            if(filters.get(j).getFieldName().equalsIgnoreCase("departureTime")){
                                                isDepartureFilterExist = true;
                                            }
                                        }
                                        if(!isDepartureFilterExist)
                                            filters.add(timeRangeFilter);
                                    }else {
                                        filters.add(timeRangeFilter);
                                    }
                                    timeRangeFilterAdded = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Only filters not found in the depart details are looked up in the return
                    // details, by exact name. The else branch logs whenever this lookup is
                    // skipped, including when the depart lookup succeeded.
                    if (returnSectorDetails != null && returnSectorDetails.getTimeRangeFilterList() != null && !timeRangeFilterAdded) {
                        for (TimeRangeFilter returnTimeRange : returnSectorDetails.getTimeRangeFilterList()) {
                            if (returnTimeRange.getFilterName().equals(timeRangeFilter.getFilterName())) {
                                if (isInternational) {
                                    if (returnTimeRange.getFilterName().equalsIgnoreCase("onwardDepartureTime"))
                                        timeRangeFilter.setFilterLabel("Departure Time");

                                    if (returnTimeRange.getFilterName().equalsIgnoreCase("onwardArrivalTime"))
                                        timeRangeFilter.setFilterLabel("Arrival Time");
                                } else if (returnTimeRange.getFilterName().equalsIgnoreCase("DepartureTime")) {
                                    timeRangeFilter.setFilterLabel("From " + searchQuery.getDestinationCityName());
                                }
                                timeRangeFilter.initialiseRangeFilter(returnTimeRange, true, returnTimeRange.getFilterName(), roundTrip);
                                filters.add(timeRangeFilter);
                                break;
                            }
                        }
                    }else {
                        DebugLog.debug(" Return Sector didn't initialize with returnSectorFilterDetails " + returnSectorDetails);
                    }
                }

            }
            // Multi-select filters need depart details and are marked international before the
            // trip check. Every same-named depart entry initialises and adds the metadata filter,
            // with no break after a match.
            if (departSectorDetails != null && departSectorDetails.getMultiSelectFilterList() != null) {
                if (flightFilterMetaData.getMultiselectFilterList() != null) {
                    for (int i = 0; i < flightFilterMetaData.getMultiselectFilterList().size(); i++) {
                        MultiSelectFilter multiSelectFilter = flightFilterMetaData.getMultiselectFilterList().get(i);
                        multiSelectFilter.setInternational(true);
                        if (isFilterForTrip(multiSelectFilter,roundTrip)) {
                            for (MultiSelectFilter departMultiSelectFilter : departSectorDetails.getMultiSelectFilterList()) {
                                if (multiSelectFilter.getFilterName().equals(departMultiSelectFilter.getFilterName())) {
                                    multiSelectFilter.initialiseMultiSelectFilter(departMultiSelectFilter);
                                    filters.add(multiSelectFilter);
                                }
                            }
                        }
                    }
                }
            }

            // to mark it explicitly international filter
            for (FlightFilter filter: filters) {
                filter.setInternational(true);
            }
            // Uses FlightFilter's natural order. This order fixes the container child indices that
            // filterTabClickListener scrolls to and the positions 0 and 1 read for price tracking.
            Collections.sort(filters);
        }catch (Exception e)
        {
            DebugLog.error(e.getMessage());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The roundTrip parameter shadows the field. On an international search with a group key,
     * filters outside the group are excluded first; otherwise the filter's trip type list must
     * contain ROUNDTRIP or ONEWAY to match the trip.
     */
    public boolean isFilterForTrip(FlightFilter flightFilter, boolean roundTrip){
        if(isInternational && !flightFilter.isPresentInGroup() && groupKey!= null){
            return false;
        }else
        if(roundTrip){
            return flightFilter.getTripTypeList().contains(FlightTripType.ROUNDTRIP);
        }else{
            return flightFilter.getTripTypeList().contains(FlightTripType.ONEWAY);
        }
    }

    /**
     * @return Boolean
     * Returns boolean value that defines that one of the filter among filters is applied or not
     */
    public boolean hasAppliedFilter() {

        // Replaces a null list with an empty one, so this works before loadFilters and leaves
        // filters non-null; it returns at the first applied filter.
        if(filters == null)
            filters = new ArrayList<FlightFilter>();

        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).isFilterApplied()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reports the sticky flag set by filterViewCallback, not the filters' current state, which
     * hasAppliedFilter checks.
     */
    public boolean isFilterApplied() {

        return filterApplied;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host is told loading is complete only here, after the view exists. backButton is
        // assigned in inflateFilterLayout, which onCreateView runs first.
        super.onActivityCreated(savedInstanceState);
        loadCompleteListener.onFilterLoadComplete();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFilterScreenEvent("Close", "close filter", "Button", "cta_clicks");

                // The host check runs after onBackPressed. If the fragment is detached by then,
                // getActivity returns null, the instanceof test is false, and no voice filters are
                // sent.
                getActivity().onBackPressed();

                if (getActivity() instanceof FlightSearchResultsActivity) {
                    FlightSearchResultsActivity activity = (FlightSearchResultsActivity) getActivity();
                    if (activity != null) {
                        if (hasAppliedFilter()) {
                            activity.applyVoiceFilters(appliedFilterValues);
                        } else {
                            activity.sendVoiceSearchAction(new VoiceSearchResponseContainer());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        // Each required interface is cast in turn; the first one the activity lacks fails
        // attachment with a ClassCastException naming it.
        super.onAttach(activity);

        try {
            applyListener = (OnFilterApplyListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFilterApplyListener");
        }
        try {
            specialFareListener = (OnSyncSpecialFareListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnSyncSpecialFairListener");
        }
        try {
            loadCompleteListener = (OnFilterLoadCompleteListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFilteLoadCompleteListener");
        }
        try {
            resetListener = (OnFilterResetListener) activity;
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
     * Called by filterViewCallback when an edit leaves at least one filter applied.
     */
    public interface OnFilterApplyListener {
        public void onFilterApply();
    }

    /**
     * Called from resetFilters, both for the reset button and when an edit clears every filter.
     */
    public interface OnFilterResetListener {
        public void onFilterReset();
    }

    /**
     * Called from onActivityCreated once the fragment's view exists.
     */
    public interface OnFilterLoadCompleteListener {
        public void onFilterLoadComplete();
    }

    /**
     * Called when one of the three stop views is tapped, before the apply or reset decision.
     */
    public interface OnFlightStopsSelectListener {
        public void onFlightStopsSelect();
    }

    public interface OnSyncSpecialFareListener {
        public void onSyncSpecialFare(boolean isToSync, String filterTag);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {

        // Saved sector details are restored before loadFilters reads them. loadFilters must run
        // before inflateFilterLayout so its reset visibility check sees the filters. The filter
        // views themselves are added later by buildFilterViews.
        if(savedInstanceState!=null){
            departSectorDetails = savedInstanceState.getParcelable("depart_sector_result");
            returnSectorDetails = savedInstanceState.getParcelable("return_sector_result");
        }
        loadFilters(getActivity());
        // Inflate the layout for this fragment
        return inflateFilterLayout(inflater,getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(databaseHelper != null){
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read back in onCreateView.
        outState.putParcelable("depart_sector_result",departSectorDetails);
        outState.putParcelable("return_sector_result",returnSectorDetails);
        super.onSaveInstanceState(outState);
    }

    /**
     * Resets every filter, then notifies the host and sends reset tracking. appliedFilterValues is
     * rebuilt only by updateFilterMap, not here.
     */
    public void resetFilters(){
        for(Filter flightFilter: this.filters){
            flightFilter.resetFilter();
        }
        resetListener.onFilterReset();
        trackResetFilters();
    }

    /**
     * Sends a page-view payload from createOmniturePojo, which also starts the screen timer;
     * failures are logged.
     */
    public void sendOmnitureEvents() {
        try {
            OmniturePOJO omniturePOJO = createOmniturePojo();
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * The parameters shadow the fields, and a null argument is replaced by a local empty
     * SectorFilterDetails that the fields never see. The merge mutates depart's lists in place: if
     * depart has no multi-selects it takes the return list, and each return item whose value is
     * missing from the same-named depart filter is appended. Depart airlines {A, B} and return {B,
     * C} leave depart with A, B, C. Return items with a null value are always appended.
     */
    public  void mergeSectorFilters(SectorFilterDetails departSectorDetails,SectorFilterDetails returnSectorDetails){
        if(departSectorDetails == null){
            departSectorDetails = new SectorFilterDetails();
        }

        if(returnSectorDetails == null){
            returnSectorDetails = new SectorFilterDetails();
        }

        if(departSectorDetails.getMultiSelectFilterList().size() == 0 && returnSectorDetails.getMultiSelectFilterList().size() != 0){
            departSectorDetails.setMultiSelectFilterList(returnSectorDetails.getMultiSelectFilterList());
        }
        for(MultiSelectFilter departFilter:departSectorDetails.getMultiSelectFilterList()){
            for(MultiSelectFilter returnFilter: returnSectorDetails.getMultiSelectFilterList()){
                if(departFilter.getFilterName().equals(returnFilter.getFilterName())){
                    for(MultiSelectFilterItem rfFilterItem: returnFilter.getFilterValues()){
                        boolean matchedValueFound = false;
                        for(MultiSelectFilterItem dfFilterItem: departFilter.getFilterValues()){
                            if(rfFilterItem.getFilterValue()!=null){
                                if(rfFilterItem.getFilterValue().equals(dfFilterItem.getFilterValue())){
                                    matchedValueFound = true;
                                    break;
                                }
                            }
                        }
                        if(!matchedValueFound){
                            departFilter.getFilterValues().add(rfFilterItem);
                        }
                    }
                }
            }
        }

    }

    /**
     * The host decides what closing means. InternationalFlightResultFetcherActivity refreshes its
     * filter state and goes back unless isFilterApplied is true. FlightSearchResultsActivity
     * receives appliedFilterValues and goes back only when neither it nor the argument reports
     * applied filters. Applied-filter tracking follows, and failures are logged.
     */
    public void closeFilter(boolean isFilterApplied) {
        try {
            if (getActivity() instanceof InternationalFlightResultFetcherActivity) {
                ((InternationalFlightResultFetcherActivity) getActivity()).refreshFilterState();
                if(!isFilterApplied)
                    getActivity().onBackPressed();
            }else if(getActivity() instanceof FlightSearchResultsActivity) {
                FlightSearchResultsActivity activity = (FlightSearchResultsActivity) getActivity();
                if (activity != null) {
                    activity.applyVoiceFilters(appliedFilterValues);
                    if(!activity.isFilterApplied() && !isFilterApplied)
                        getActivity().onBackPressed();
                }
            }
            trackAppliedFilters();
        }catch(Exception  e){
            DebugLog.error(e.getMessage());
        }
        // Runs even if the block above failed; the category lists only the map keys, each followed
        // by a bar.
        StringBuilder filters = new StringBuilder();
        for (Map.Entry entry : appliedFilterValues.entrySet()) {
            filters.append(entry.getKey()).append("|");
        }
        sendLobSearchEvent("close", filters.toString(), "");
    }

    /**
     * Unlike closeFilter, the category lists key:value pairs, each followed by a bar.
     */
    public void sendFilterOpenEvent() {
        StringBuilder filters = new StringBuilder();
        for (Map.Entry entry : appliedFilterValues.entrySet()) {
            filters.append(entry.getKey()).append(":").append(entry.getValue()).append("|");
        }
        sendLobSearchEvent("open", filters.toString(), "");
    }

    /**
     * total_filter_count is the number of entries in appliedFilterValues at send time.
     */
    public void sendLobSearchEvent(String clickText, String filterCategory, String filterAction) {
        Context context = requireActivity();
        Bundle bundle = new Bundle();

        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|flights|" + FlightService.getFlightTenant(requireActivity()) + "|com/zalritro/flights/fragments/InternationalFlightFilterFragment");
        bundle.putString("previous_screen_name", "InternationalFlightResultFetcherActivity");
        bundle.putString("screen_type", "InternationalFlightFilterFragment");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(context));
        bundle.putString("lob", "flights");
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(getActivity()));
        bundle.putString("market", "int");
        bundle.putString("click_text", clickText);
        bundle.putString("filterCategory", filterCategory);
        bundle.putString("total_filter_count", String.valueOf(appliedFilterValues.size()));

        AnalyticsTracker.Companion.getInstance().logFlightEvent(getActivity(), "flight_lob_search_filter", bundle);
    }

    /**
     * Reloads the filter list and appends views for it, then stops the screen timer that
     * createOmniturePojo started under the same market key; failures are logged.
     */
    public void refreshFilters(Context ctx) {
        try {
            loadFilters(ctx);
            buildFilterViews(LayoutInflater.from(ctx), ctx);
            if(com.zalritro.appcommons.utils.CommonUtils.isFlightInternational(getActivity())) {
                AppCommonUtils.setEndTime("yt:flight:int:srp:filter");
            }else{
                AppCommonUtils.setEndTime("yt:flight:dom:srp:filter");
            }
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }
    }


    /**
     * Returns the field itself, so changes made through it affect rendering and queries.
     */
    public List<FlightFilter> getFilters(){
        return filters;
    }

    /**
     * Read by loadFilters, updateFilterMap and isFilterForTrip; set it before onCreateView.
     */
    public void setIsInternational(boolean value) {
        isInternational = value;
    }

    public String getGroupKey(){
        return this.groupKey;
    }

    public void scrollToView(final NestedScrollView scrollViewParent, final View view) {
        // Posted with a 100 ms delay so a pending layout pass can position the target first.
        // smoothScrollTo then scrolls to the view's top within its parent, and a null view is
        // ignored.
        scrollViewParent.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (view != null) {
                    scrollViewParent.smoothScrollTo(0, view.getTop());
                }
            }
        }, 100);

    }


}
