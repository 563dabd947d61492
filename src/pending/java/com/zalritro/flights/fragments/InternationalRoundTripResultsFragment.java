/*
 * Shows international round-trip search results in a list with sort buttons, a date tab strip, a
 * bottom bar and a shimmer preloader, most of them looked up in the hosting activity's layout
 * rather than this fragment's own. The order of calls matters: onAttach casts the activity to its
 * listener interfaces, onCreateView inflates the layout and the list header, and onActivityCreated
 * sets the default sort, finds the views, wires listeners and builds the quick-return scroll
 * behavior. The activity then pushes data through setResults, which builds the adapter and hides
 * the preloader, and toggleLoadingState switches between loading and results. Tapping a row either
 * opens a detail screen for a group with several combinations or selects a single one through
 * selectFlight, while sort taps and date-tab taps are forwarded to the activity.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.listeners.QuickReturnListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.QuickReturnViewType;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flights.activity.InternationalFlightsDetailRoundTrip;
import com.zalritro.flights.adapters.RoundTripResultAdapter;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnErrorViewResetFilters;
import com.zalritro.flights.interfaces.OnInternationalFlightSelectedListner;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.utils.DialogYatraCareInfoForFlights;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.payment.asynctasks.PriceAnimator;

import app.analytics.flight.OmnitureFlightTracker;
import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

/**
 * Implements OnClickListener so that one handler, onClick, serves the four sort buttons and also
 * the row info icon, which it tells apart by view id.
 */
public class InternationalRoundTripResultsFragment extends BaseServiceFragment implements View.OnClickListener {
    public static final int VIEW_MODE_DEFAULT = 0;
    public static final int VIEW_MODE_ALTERNATE = 1;
    public static final String TAG = FlightOneWayResultsFragment.class.getSimpleName();
    private ListView resultsListView;
    private View emptyView;
    private TextView resetFilterButton;
    private View selectedSortButton;
    /**
     * Static, so its value is shared by every instance of this fragment.
     */
    public static boolean isSortingEnabled = false;
    private FlightSearchRequest searchRequest;
    private RoundTripResultAdapter resultsAdapter;
    /**
     * Each outer entry is one list row, and the inner list holds the combinations grouped under
     * it; code here reads element 0 as the row's representative fare and flight data.
     */
    private List<List<InternationalFlightCombinationsDataObject>> flightGroups;
    /**
     * A shallow copy of the outer list given to setResults: inner lists are shared, but adding or
     * removing rows in the original list does not change this one.
     */
    private List<List<InternationalFlightCombinationsDataObject>> displayedFlights; // used to resolve displayed indices
    private String origin;
    private String destination;
    private String searchDate;
    private FlightSortType sortType;
    private CheckedTextView priceSortButton;
    private CheckedTextView departSortButton;
    private CheckedTextView durationSortButton;
    private CheckedTextView arrivalSortButton;
    /**
     * Boxed and null until a sort button is tapped, and passed into the detail intent as it
     * stands.
     */
    private Boolean isAscending;
    private LinearLayout durationSortLayout;
    private LinearLayout arrivalSortLayout;
    private LinearLayout departSortLayout;
    private LinearLayout priceSortLayout;
    private int adultCount;
    private int childCount;
    private int infantCount;
    private LinearLayout preloaderLayout;
    private TextView totalPriceView = null;
    private TextView totalAmountView = null;
    private TextView ecashView = null;
    private TextView strikeOffPriceView = null;
    private float totalFare;
    private TextView rupeeSymbolView = null;
    /**
     * Set by updateSelectedFare from the selected row's first combination.
     */
    private float selectedFare;
    private String currentDate;
    private boolean isPaused;
    /**
     * Guards scheduleTabSelection so that the first tab choice and the listener setup happen once;
     * no code here sets it back to false.
     */
    private boolean isDateLoaded;
    private OnAirfareCalendarLoadListener calendarLoadListener;
    private View emptyHeaderView;
    private TabLayout fareTabs;
    private View dimBackgroundView;
    private FrameLayout graphContainer;
    private View.OnLayoutChangeListener layoutChangeListener;
    private TranslateAnimation slideAnimation;
    private LinearLayout bottomBarLayout;
    private AbsListView.OnScrollListener scrollListener;
    private QuickReturnListener quickReturnListener;
    /**
     * Kept apart from the adapter's own selected index; only its getter and setter touch it.
     */
    private int selectedPosition;
    private androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>> faresCache;
    /**
     * Read by validateDepartDate; while it is null, that method only dismisses a visible error.
     */
    private AirfareCalendarFragment2 dateProvider;
    private List<InternationalFlightCombinationsDataObject> selectedFlights;
    private List<InternationalFlightCombinationsDataObject> pendingFlights;
    private List<InternationalFlightCombinationsDataObject> clickedFlights;
    private OnNoFlightsChangeListener noFlightsListener;
    private final String dateSliderEnabledKey = "flight_fsare_date_slider_enabled";
    /**
     * Attached to the dim background by setProperties, so tapping the dimmed area acts like the
     * back key.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().onBackPressed();
        }
    };
    private OnSortClickListener sortClickListener;
    private OnOutsideFiltersClickListener outsideFiltersListener;
    private OnInternationalFlightSelectedListner flightSelectedListener;
    private OnErrorViewResetFilters errorResetListener;
    private PriceAnimator asyncTask = new PriceAnimator();
    private long sessionStartTime;
    /**
     * Reused for every analytics event; each sender clears it before filling it, so keys from a
     * sort event don't carry over into a date-slider event.
     */
    private HashMap<String, Object> hm=new HashMap<>();
    /**
     * Passed to the detail screen as the SHOW_TIMER extra.
     */
    private boolean showTimer=false;
    /**
     * Defaults to 1000 and is only read and written through getTimeout and setTimeout.
     */
    private int timeoutMs =1000;


    /**
     * The framework recreates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public InternationalRoundTripResultsFragment(){}

    /**
     * Called with null from onActivityCreated; on that path no tabs are added, placeholder_1 is
     * hidden and the header travel comes from the sort-header dimension. Header travel is the
     * negative of the chosen header height, and the footer height is the action bar height.
     */
    private void configureQuickReturn(List<DateFare> fares) {
        boolean datesEnabled = fares != null && fares.size() > 0;
        // Tabs are added only when the activity is alive and at least one fare exists; otherwise
        // the flag is forced false, so the header sizing below follows the no-tabs case.
        if (getActivity() != null && !getActivity().isFinishing() && datesEnabled) {
            addFareTabs(fares);
        } else {
            datesEnabled = false;
        }
        if (!datesEnabled) {
            emptyHeaderView.findViewById(R.id.placeholder_1).setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            int resourceId = datesEnabled ? R.dimen.flight_srp_header : R.dimen.flight_sort_header;
            int negativeInitHeaderTravel = -getActivity().getResources().getDimensionPixelSize(resourceId);
            int positiveFooterHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.actionbar_height);
            // The built listener is not attached here; showResultsPlaceholder sets it on the list
            // only while results are shown.
            quickReturnListener = new QuickReturnListener.QuickReturnBuilder(QuickReturnViewType.BOTH)
                    .setHeaderView(getActivity().findViewById(R.id.layout_header))
                    .setFooterView(bottomBarLayout)
                    .setFooterHeight(positiveFooterHeight)
                    .setHeaderTravel(negativeInitHeaderTravel)
                    .setAnimateOnRelease(true)
                    .build();
        }
    }

    /**
     * Builds one custom tab per DateFare in list order and tags each tab with its DateFare, so the
     * tab listener can read the date back.
     */
    private void addFareTabs(List<DateFare> fares) {
        if (fares == null || fares.size() == 0) {
            fareTabs.setVisibility(GONE);
            return;
        }

        Calendar selectedDate = Calendar.getInstance();
        // One formatter serves every tab; the pattern dd MMM in the US locale gives the day number
        // and a short English month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.US);
        for (DateFare dateFare : fares) {
            // A fresh Calendar per fare, so the day-of-week label and the date label come from
            // that fare's own date.
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTime(dateFare.date);
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fare_tab, fareTabs, false);
            TextView dayOfWeekTextView = ((TextView) tabView.findViewById(R.id.dayOfWeekTv));
            dayOfWeekTextView.setText(AppCommonUtils.getDayOfWeek(currentDate));
            TextView dateTextView = ((TextView) tabView.findViewById(R.id.dateTv));
            dateTextView.setText(simpleDateFormat.format(currentDate.getTime()));
            // A fare of exactly zero counts as no fare: the tab shows a dash in gray instead of a
            // price.
            if (dateFare.fare == 0) {
                TextView fareOfDayTv = ((TextView) tabView.findViewById(R.id.fareOfDayTv));
                fareOfDayTv.setText(getString(R.string.price_common_string_format, "-"));
                fareOfDayTv.setTextColor(getResources().getColor(R.color.gray_light_color));
            } else {
                TextView fareTextView = ((TextView) tabView.findViewById(R.id.fareOfDayTv));
                // Nonzero fares are cast to int, which drops the fraction: 4599.9 shows as 4599.
                fareTextView.setText(getString(R.string.price_common_int_format, (int) dateFare.fare));
            }

            // Added with selection off; the first selection is made later by scheduleTabSelection.
            fareTabs.addTab(fareTabs.newTab().setCustomView(tabView).setTag(dateFare), false);

        }
    }

    /**
     * Shows or hides the header placeholders and the date tabs together, and attaches the
     * quick-return scroll listener only while results are shown, since passing null detaches it.
     */
    private void showResultsPlaceholder(boolean show) {
        emptyHeaderView.findViewById(R.id.placeholder_2).setVisibility(show ? VISIBLE : GONE);
        emptyHeaderView.findViewById(R.id.placeholder_1).setVisibility(show ? VISIBLE : GONE);
        fareTabs.setVisibility(show ? VISIBLE : GONE);
        resultsListView.setOnScrollListener(show ? quickReturnListener : null);
        // With no tabs the date row has nothing to show, so it stays hidden even when show is
        // true.
        if (fareTabs.getTabCount() == 0 && show) {
            emptyHeaderView.findViewById(R.id.placeholder_1).setVisibility(GONE);
            fareTabs.setVisibility(GONE);
        }

        // Tab selection is deferred rather than done here; see scheduleTabSelection.
        if (show) {
            scheduleTabSelection();
        }
    }

    /**
     * Matches on the id of the sort layout, not the button: onClick passes the layout that holds
     * the tapped button. The matched button gets the selected color and the up-down arrow at its
     * end, and the other three get the normal color and no drawable. An id that matches none of
     * the four leaves every button as it was.
     */
    private void highlightSortButton(View clickedView) {
        if (clickedView.getId() == R.id.sort_duration_linearlayout) {
            priceSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            departSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            durationSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_selected_color));
            arrivalSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            priceSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            departSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            durationSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);
            arrivalSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (clickedView.getId() == R.id.sort_arrivaltime_linearlayout) {
            priceSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            departSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            durationSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            arrivalSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_selected_color));
            priceSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            departSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            durationSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            arrivalSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);
        } else if (clickedView.getId() == R.id.sort_departtime_linearlayout) {
            priceSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            departSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_selected_color));
            durationSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            arrivalSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            priceSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            departSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);
            durationSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            arrivalSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (clickedView.getId() == R.id.sort_price_linearlayout) {
            priceSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_selected_color));
            departSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            durationSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            arrivalSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_normal_color));
            priceSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);
            departSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            durationSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            arrivalSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Parses both strings as yyyy-MM-dd in UTC and returns start minus end in whole days,
     * truncated by long division. Example: a start three days after the end gives 259200000 /
     * 86400000 = 3, and swapping the arguments gives -3. A parse failure is logged and yields 0.
     */
    private int daysBetween(String startingDate, String endingDate) {
        long days = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // UTC keeps daylight-saving changes from making a day 23 or 25 hours long, which would
        // spoil the exact division below.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date startDate = dateFormat.parse(startingDate);
            Date endDate = dateFormat.parse(endingDate);
            days = (startDate.getTime() - endDate.getTime()) / 86400000L;
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }

        return (int) days;
    }

    /**
     * Must run after onCreateView, because it calls getView, and while attached, since most views
     * are looked up in the activity's layout.
     */
    public void initViews() {
        fareTabs = ((TabLayout) getView().findViewById(R.id.fareTabs));
        // The preloader shimmers from here until hide() is called from setResults.
        preloaderLayout = (LinearLayout) getActivity().findViewById(R.id.preloader_layout_internation_flight_roundtrip_srp);
        preloaderLayout.setVisibility(VISIBLE);
        AppCommonUtils.showShimmer(preloaderLayout);

        // A ViewStub is replaced in the hierarchy once it is inflated, so a later pass finds no
        // stub and falls back to the view with id bottom_bar.
        ViewStub bottomBarViewStub = (ViewStub) getActivity().findViewById(R.id.bottom_bar_view_stub);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, getActivity().findViewById(R.id.main_content).getId());

        ViewGroup bottomBarStub;
        if (bottomBarViewStub != null) {
            bottomBarViewStub.setLayoutResource(R.layout.bottom_bar_stub);
            bottomBarViewStub.setLayoutParams(lp);
            bottomBarStub = (ViewGroup) bottomBarViewStub.inflate();
        } else {
            bottomBarStub = (ViewGroup) getActivity().findViewById(R.id.bottom_bar);
        }

        // Inflated without attaching, so its own layout params can be set before addView; it
        // starts INVISIBLE and toggleLoadingState shows it.
        bottomBarLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.srp_domesticpresto_bottombar_layout, bottomBarStub, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                getActivity().getResources().getDimensionPixelOffset(R.dimen.actionbar_height));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBarLayout.setLayoutParams(layoutParams);
        bottomBarLayout.setVisibility(INVISIBLE);
        bottomBarStub.addView(bottomBarLayout);

        // The graph container is placed above the bottom bar and starts hidden.
        graphContainer = (FrameLayout) bottomBarStub.findViewById(R.id.air_fare_graph_frame_container);
        RelativeLayout.LayoutParams graphParams = (RelativeLayout.LayoutParams) graphContainer.getLayoutParams();
        graphParams.addRule(RelativeLayout.ABOVE, bottomBarLayout.getId());
        graphContainer.setVisibility(View.GONE);

        // Same stub-or-existing pattern as the bottom bar, applied to the dim background.
        ViewStub dimScreenViewStub = (ViewStub) bottomBarStub.findViewById(R.id.dim_screen_view_stub);
        if (dimScreenViewStub == null) {
            dimBackgroundView = bottomBarStub.findViewById(R.id.dim_background_view);
        } else {
            dimBackgroundView = dimScreenViewStub.inflate();
        }

        dimBackgroundView.setVisibility(View.GONE);
        emptyView = getActivity().findViewById(R.id.include_empty_view);
        resetFilterButton = (TextView) emptyView.findViewById(R.id.button_reset_filter);
        resultsListView = (ListView) getActivity().findViewById(R.id.oneway_results_listview);
        // Price is the default sort, matching initialiseData.
        selectedSortButton = getActivity().findViewById(R.id.sort_price_button);
        selectedSortButton.setSelected(true);
        totalPriceView = (TextView) getActivity().findViewById(R.id.txt_total_price);
        rupeeSymbolView = (TextView) getActivity().findViewById(R.id.rupee_symbol_textview);
        totalAmountView = (TextView) getActivity().findViewById(R.id.txt_total_amount);
        ecashView = (TextView) getActivity().findViewById(R.id.txt_ecash);
        strikeOffPriceView = (TextView) getActivity().findViewById(R.id.txt_stike_off_price);

        // Must come after resultsListView and fareTabs are found, because showResultsPlaceholder,
        // reached through toggleLoadingState, uses both; the screen starts in the loading state.
        toggleLoadingState(getActivity(), true);
    }


    /**
     * Without a date provider, only dismisses an existing error view. Otherwise an empty selected
     * date shows the select-depart-date error, and any other date asks the activity, through
     * calendarLoadListener, to search for that date.
     */
    public void validateDepartDate() {
        if (dateProvider == null) {
            if(CommonUtils.isErrorViewExist(getActivity())){
                ((InternationalFlightResultFetcherActivity) getActivity()).dismissError(null);
             }
            return;
        }

        String selectedDate = dateProvider.getSelectedDate();
        if (selectedDate.equals("")) {
            CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.select_depart_date_oneway_msg), false);
        } else {
            calendarLoadListener.searchForDate(selectedDate);
        }
    }

    /**
     * Ignores positions at or past the adapter count. Otherwise it hands the row's first
     * combination (onward, return, total fare) to the activity, marks the row selected in the
     * adapter, refreshes the stored fare, checks the depart date, saves the selection to shared
     * preferences and sends a proceed tracking event.
     */
    public void selectFlight(int position) {
        // The position here has already had the list header subtracted by the item click handler.
        if (position >= resultsAdapter.getCount()) {
            return;
        }
        InternationalFlightsData onwardFlight =   flightGroups.get(position).get(0).getOnwardFlightData();
        InternationalFlightsData returnFlight =   flightGroups.get(position).get(0).getReturnFlightData();
        float  totalFare =   flightGroups.get(position).get(0).getTotalFare();

        flightSelectedListener.onFlightSelected(onwardFlight, returnFlight , totalFare, false);

        selectedFlights =  resultsAdapter.getItem(position);
        // The selected position must be set before updateSelectedFare, which reads it back from
        // the adapter.
        resultsAdapter.setSelectedPosition(position);
        resultsAdapter.notifyDataSetChanged();
        updateSelectedFare();
        validateDepartDate();
        FlightCommonUtils.storeIntlRoundTripDataToSharedPreference(position,resultsAdapter,getActivity());

        OmnitureFlightTracker.trackIntSrpAction("action_type_proceed", true, null, null, 0,  flightGroups.get(position).get(0),  flightGroups.get(position).get(0).getOnwardFlightData().getfareType(),  flightGroups.get(position).get(0).getReturnFlightData().getfareType(), getContext());
    }

    /**
     * Replaces the data wholesale: stores the list, takes a snapshot for index lookups, builds a
     * fresh adapter over the same list, binds it, then hides the shimmer. Must run after
     * initViews, since it uses resultsListView.
     */
    public void setResults(List<List<InternationalFlightCombinationsDataObject>> flightGroups, Context context, FlightSearchRequest searchQuery) {
        this.flightGroups = flightGroups;
        this.searchRequest = searchQuery;
        displayedFlights = new ArrayList<>(flightGroups);
        resultsAdapter = new RoundTripResultAdapter(context, flightGroups, this);
        resultsListView.setAdapter(resultsAdapter);
        resultsAdapter.notifyDataSetChanged();
        hide();
    }


    public void setSearchParams(String origin, String destination, String searchDate) {
        this.origin = origin;
        this.destination = destination;
        this.searchDate = searchDate;
    }

    public void setPassengerCounts(int adult, int child, int infant) {
        this.adultCount = adult;
        this.childCount = child;
        this.infantCount = infant;
    }

    public void hide() {
        if (preloaderLayout != null) {
            preloaderLayout.setVisibility(GONE);
        }
    }

    /**
     * The context is cast to Activity and later to InternationalFlightResultFetcherActivity, so
     * callers must pass that activity. True hides the sort bar, bottom bar and header
     * placeholders, while false shows them and attaches quick-return scrolling; the progress
     * layout is hidden either way.
     */
    public void toggleLoadingState(Context context, boolean isLoading) {

        Activity hostActivity = (Activity) context;
        // A null context casts to a null Activity, so this returns without touching any views.
        if (hostActivity == null) {
            return;
        }

        if (isLoading) {
            hostActivity.findViewById(R.id.sort_linearlayout).setVisibility(GONE);
            if (bottomBarLayout != null) {
                bottomBarLayout.setVisibility(View.GONE);
            }

            hostActivity.findViewById(R.id.progress_layout).setVisibility(GONE);
            // Hiding the placeholders also detaches the quick-return scroll listener from the
            // list.
            showResultsPlaceholder(false);
            ((InternationalFlightResultFetcherActivity) hostActivity).toggleCalendarFilter(true);
        } else {
            hostActivity.findViewById(R.id.sort_linearlayout).setVisibility(VISIBLE);
            hostActivity.findViewById(R.id.progress_layout).setVisibility(GONE);
            showResultsPlaceholder(true);
            try {
                if (bottomBarLayout != null) {
                    bottomBarLayout.setVisibility(View.VISIBLE);
                }
            }catch (Exception exception){
                DebugLog.infoTagged(TAG,exception.getMessage());
            }
            ((InternationalFlightResultFetcherActivity) hostActivity).toggleCalendarFilter(false);
        }
    }
    /**
     * Returns unchanged when the adapter's selected index is negative or past the end. Otherwise
     * it copies the total fare of the selected row's first combination into both totalFare and
     * selectedFare.
     */
    public void updateSelectedFare() {

        if (resultsAdapter.getSelectedPosition() < 0 || resultsAdapter.getSelectedPosition() >= resultsAdapter.getCount()) {
            return;
        }
        // Index into the row's inner list; 0 is the representative combination.
        int legs = 0;
        if (resultsAdapter.getCount() > 0) {
            totalFare = resultsAdapter.getItem(resultsAdapter.getSelectedPosition()).get(legs).getTotalFare();
            if (selectedFare == 0) {
                selectedFare = totalFare;
            }
            selectedFare = totalFare;
        } else {
            selectedFare = 0;
        }

    }

    /**
     * Price is the starting sort; onClick changes it when another sort button is chosen.
     */
    public void initialiseData() {
        sortType = FlightSortType.INTERNATIONAL_PRICE;
    }

    /**
     * The order matters: the sort type is set first, then initViews must find the views before
     * setProperties wires listeners on them, and configureQuickReturn needs bottomBarLayout from
     * initViews. Passing null gives the no-date-tabs header sizing.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialiseData();
        initViews();
        setProperties();
        configureQuickReturn(null);
    }

    /**
     * If any of the five required listener casts fails, it is rethrown with a message naming the
     * interface, so a host that lacks one fails at attach time. The calendar listener is optional:
     * a failed cast is only logged and calendarLoadListener stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            noFlightsListener = (OnNoFlightsChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnNoFlightsChangeListener");
        }

        try {
            outsideFiltersListener = (OnOutsideFiltersClickListener) activity ;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnOutsideFiltersClickListener");
        }

        try {
            sortClickListener = (OnSortClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnSortClickListener");
        }

        try {
            flightSelectedListener = (OnInternationalFlightSelectedListner) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFlightSelectedListener");
        }

        try {
            errorResetListener = (OnErrorViewResetFilters) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnErrorViewResetFilters");
        }

        try {
            calendarLoadListener = (OnAirfareCalendarLoadListener) activity;
            super.onAttach(activity);
        }catch(Exception exception){
            DebugLog.infoTagged(TAG,exception.getMessage());
        }

    }

    /**
     * Three paths. The info icon reads its row index from its tag, opens the info dialog for that
     * row's first combination and returns. Re-tapping the selected sort button flips its stored
     * order: tag true sets checked true, sends false to the activity and stores false. Tapping
     * another sort button moves the selection, sets sortType and highlights its layout, then falls
     * through to send that button's stored order and an analytics event.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.iv_yatra_care_info_icon) {
                // The tag is turned into a string and parsed; a missing or non-numeric tag throws,
                // and the catch below turns that into a silent return for this icon.
                clickedFlights = displayedFlights.get(Integer.parseInt(view.getTag() + ""));
                DialogYatraCareInfoForFlights.newInstance(clickedFlights.get(0).isSdfc(), clickedFlights.get(0).isBba()).show(getActivity().getSupportFragmentManager(), "dialog");
                return;
            }

            if (view.isSelected()) {
                isAscending = (Boolean) view.getTag();
                ((CheckedTextView) view).setChecked(isAscending);
                isAscending = !isAscending;
                sortClickListener.onSortClicked(isAscending);
                view.setTag(isAscending);
                return;
            }
            // Selection moves before highlighting, so selectedSortButton always names the active
            // button, which isSortAscending reads.
            view.setSelected(true);
            selectedSortButton.setSelected(false);
            selectedSortButton = view;


            // Each button id maps to a sort type; the highlight targets the enclosing layout
            // because highlightSortButton matches layout ids.
            if (view.getId() == R.id.sort_price_button) {
                sortType = FlightSortType.INTERNATIONAL_PRICE;
                highlightSortButton(priceSortLayout);

            } else if (view.getId() == R.id.sort_arrivaltime_button) {
                sortType = FlightSortType.ARRIVAL_TIME;
                highlightSortButton(arrivalSortLayout);

            } else if (view.getId() == R.id.sort_departtime_button) {
                sortType = FlightSortType.DEPARTURE_TIME;
                highlightSortButton(departSortLayout);

            } else if (view.getId() == R.id.sort_duration_button) {
                sortType = FlightSortType.DURATION;
                highlightSortButton(durationSortLayout);

            }


        }catch(Exception exception){
            DebugLog.infoTagged(TAG,exception.getMessage());
            if (view.getId() == R.id.iv_yatra_care_info_icon) {
                return;
            }
        }
        // For sort buttons this runs even when the block above threw, sending the tapped button's stored order.
        isAscending = (Boolean) view.getTag();
        sortClickListener.onSortClicked(isAscending);

        try{
            // Only a newly chosen button reaches here, since a re-tap returns early, so the label
            // reflects that button's unchanged tag; any failure is only logged after the sort has
            // already been sent.
            String sortOrder= (Boolean) view.getTag() ?"Ascending" : "Descending";
            hm.clear();
            hm.put("prodcut_name","flights");
            hm.put("activity_name","FlightSearchResultsActivity");
            hm.put("method_name","FlightSortItemClick");
            hm.put("param1",sortType.getflightSortValue());
            hm.put("param2",sortOrder);
            AnalyticsDispatcher.dispatchUserProperties(hm);
        }catch (Exception exception){
            DebugLog.infoTagged(TAG,exception.getMessage());
        }
    }

    /**
     * The header is inflated without a parent so that setProperties can add it to the list. A
     * missing session-start argument gives -1; with no arguments at all, the field keeps its
     * current value.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.international_flight_roundtrip_frag_result_layout, container, false);
        emptyHeaderView = inflater.inflate(R.layout.flight_srp_list_empty_header, null);
        Bundle argument = getArguments();
        if(argument != null){
            sessionStartTime = argument.getLong("SESSION_START_TIME",-1);
        }
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fixed answers for this round-trip screen.
     */
    public boolean isOneWay() {
        return false;
    }

    public boolean isLoadingMore() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        setSelectedPosition(getSelectedPosition());
    }

    /**
     * Both service callbacks do nothing in this fragment.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }


    /**
     * ListView on older platform releases accepts header views only before an adapter is set, so
     * the adapter is detached around addHeaderView and set again afterwards.
     */
    public void setProperties() {
        dimBackgroundView.setOnClickListener(backClickListener);

        resultsListView.setAdapter(null);
        resultsListView.addHeaderView(emptyHeaderView);
        resultsListView.setAdapter(resultsAdapter);
        resetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorResetListener.onResetFilterClick();
            }
        });


        resultsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long itemId) {
                // ListView positions count the header, so it is subtracted; a tap on the header
                // gives a negative position and is ignored.
                int position = index - resultsListView.getHeaderViewsCount();
                if (position >= 0) {

                    List<InternationalFlightCombinationsDataObject> selectedInternationFlightCombinationsDataObjectss = flightGroups.get(position);
                    flightGroups.set(position, selectedInternationFlightCombinationsDataObjectss);


                    // The extras carry the whole group, the per-adult fare of its first
                    // combination, the search request, the current sort and order, the session
                    // start time and the timer flag.
                    Intent intent = new Intent(getActivity(), InternationalFlightsDetailRoundTrip.class);
                    intent.putExtra("FLIGHTS_LIST", flightGroups.get(position).toArray());
                    intent.putExtra("TotalFare", flightGroups.get(position).get(0).getTotalFarePerAdult());
                    intent.putExtra("FlightSearchRequest", searchRequest);
                    intent.putExtra("sortType", sortType);
                    intent.putExtra("isAscending", isAscending);
                    intent.putExtra("SESSION_START_TIME", sessionStartTime);
                    intent.putExtra("SHOW_TIMER", isTimerShown());
                    intent.putExtra("uniqAirCount", flightGroups.get(position).get(0).getUniqAirCount());

                    // Groups with more than one combination open the detail screen, even if
                    // storing or tracking fails, since those failures are only logged; a
                    // single-combination group is selected in place.
                    if (flightGroups.get(position).size() > 1) {
                        try {
                            FlightCommonUtils.storeIntlRoundTripDataWhenInternalListPresent(position,  flightGroups.get(position).get(0).getTotalFare(),getActivity());
                            OmnitureFlightTracker.trackIntSrpAction("action_type_proceed", true, null, null, 0,  selectedInternationFlightCombinationsDataObjectss.get(0),  selectedInternationFlightCombinationsDataObjectss.get(0).getOnwardFlightData().getfareType(),  selectedInternationFlightCombinationsDataObjectss.get(0).getReturnFlightData().getfareType(), getContext());

                        } catch (Exception exception) {
                            DebugLog.infoTagged(TAG, exception.getMessage());
                        }
                        startActivity(intent);
                    } else {
                        selectFlight(position);

                    }
                }
            }
        });
        // Every sort button starts with tag true, which onClick treats as that button's current
        // ascending flag.
        priceSortButton = (CheckedTextView) getActivity().findViewById(R.id.sort_price_button);
        priceSortButton.setOnClickListener(this);
        priceSortButton.setTag(true);

        arrivalSortButton = (CheckedTextView) getActivity().findViewById(R.id.sort_arrivaltime_button);
        arrivalSortButton.setOnClickListener(this);
        arrivalSortButton.setTag(true);

        departSortButton = (CheckedTextView) getActivity().findViewById(R.id.sort_departtime_button);
        departSortButton.setOnClickListener(this);
        departSortButton.setTag(true);

        durationSortButton = (CheckedTextView) getActivity().findViewById(R.id.sort_duration_button);
        durationSortButton.setOnClickListener(this);
        durationSortButton.setTag(true);


        durationSortLayout = (LinearLayout) getActivity().findViewById(R.id.sort_duration_linearlayout);
        arrivalSortLayout = (LinearLayout) getActivity().findViewById(R.id.sort_arrivaltime_linearlayout);
        departSortLayout = (LinearLayout) getActivity().findViewById(R.id.sort_departtime_linearlayout);
        priceSortLayout = (LinearLayout) getActivity().findViewById(R.id.sort_price_linearlayout);

        // Price starts highlighted to match the default sortType.
        priceSortButton.setTextColor(AppCommonUtils.getColor(getActivity(), R.color.flight_srp_sort_filter_selected_color));
        priceSortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);

    }

    /**
     * Posts the work 100 ms later on a Handler for the current thread's looper. On the first run
     * it selects the tab whose index is the search date minus today in days: a search three days
     * ahead selects index 3, and a search for today selects 0. Only then is the selection listener
     * installed, so this programmatic selection does not start a new search.
     */
    private void scheduleTabSelection() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDateLoaded) {
                    currentDate =searchDate;
                    // A search date before today gives a negative index; any exception from
                    // looking up or selecting the tab is logged instead of thrown.
                    int activeTab = daysBetween(currentDate, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()));
                        if (fareTabs != null && activeTab < fareTabs.getTabCount()) {
                            try {
                                fareTabs.getTabAt(activeTab).select();
                            } catch (Exception ignore) {
                                DebugLog.error(ignore.getMessage());
                            }
                        }
                        // Set even when no tab was selected, so this block never runs twice for
                        // the fragment.
                        isDateLoaded = true;
                        setTabSelectionListener();

                }
            }
        }, 100);

    }

    /**
     * A tab pick writes its date as the depart date of the activity's search query, refreshes the
     * menu and bottom bar, shows the shimmer, restarts the search and returns to the loading
     * state, then logs the day offset.
     */
    private void setTabSelectionListener() {
        fareTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FlightSearchRequest searchRequestData = ((InternationalFlightResultFetcherActivity) getActivity()).getSearchQuery();
                long departDateMillis = ((DateFare) tab.getTag()).date.getTime();
                searchRequestData.setDepartDate(departDateMillis);
                ((InternationalFlightResultFetcherActivity)getActivity()).refreshOptionsMenu(false);
                ((InternationalFlightResultFetcherActivity)getActivity()).updateBottomBar(false);
                resultsAdapter.notifyDataSetChanged();
                preloaderLayout.setVisibility(VISIBLE);
                AppCommonUtils.showShimmer(preloaderLayout);
                ((InternationalFlightResultFetcherActivity)getActivity()).restartSearch();
                toggleLoadingState(getActivity(), true);
                String selectedDate =new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(((DateFare) tab.getTag()).date);
                // daysOffset is the original search date minus the picked date, so -daysOffset is
                // how many days later the pick is: picking two days after the search date sends 2.
                int daysOffset = daysBetween(currentDate,selectedDate);

                hm.clear();
                hm.put("prodcut_name","flights");
                hm.put("activity_name","FlightSearchResultsActivity");
                hm.put("method_name","flightSRPDateSliderClick");
                hm.put("param1",-daysOffset);
                AnalyticsDispatcher.dispatchUserProperties(hm);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
              
            }
        });
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Returns a new array on each call, ordered adult, child, infant.
     */
    public int[] getPassengerCounts() {
        return new int[]{adultCount, childCount, infantCount};
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    /**
     * One date tab's data; a fare of 0 means no fare and is shown as a dash.
     */
    static class DateFare {
        public DateFare(float fare, Date date) {
            this.fare = fare;
            this.date = date;
        }

        float fare;
        Date date;
    }


    /**
     * Returns no creation extras, so view-model factories get nothing from this fragment's
     * arguments or application.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * The host activity must implement both interfaces below, or onAttach throws.
     */
    public interface OnOutsideFiltersClickListener{
        void onFilterClicked(int type, boolean isChecked);
    }

    public interface OnSortClickListener{
        void onSortClicked(Boolean isAscending);
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }


    public ListView getResultsListView(){
        return resultsListView;
    }



    /**
     * Does nothing in this fragment.
     */
    public void onRouteChanged(String origin,String destination,String searchDate){

    }
    public int getTimeout(){
        return this.timeoutMs;
    }
    public boolean isTimerShown(){
        return  this.showTimer;
    }

    public void setTimeout(int time){
         this.timeoutMs=time;
    }
    public void setShowTimer(boolean showTimer){
        this.showTimer=showTimer;
    }

    public FlightSortType getSortType() {
        return sortType;
    }

    public void setSessionStartTime(long sessionStartTime){
        this.sessionStartTime = sessionStartTime;
    }

    /**
     * Unboxes the active sort button's tag, so call it only after initViews has set
     * selectedSortButton.
     */
    public boolean isSortAscending() {
        return (boolean)selectedSortButton.getTag();
    }

    /**
     * Always true for this screen.
     */
    public boolean supportsDateSlider() {
        return true;
    }


}
