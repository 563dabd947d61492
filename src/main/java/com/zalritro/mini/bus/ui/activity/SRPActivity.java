/*
 * Shows bus search results for one route as a row of day tabs, each page a BusSrpFragment listing
 * the buses for one date. onCreate reads the route, seat count and first results from the intent,
 * loads them into the FilterManager held in searchState, builds the filter model, picks the
 * starting tab from the journey date and then sets up the pager and the quick-filter chips.
 * Selecting a page runs loadPage, which either reuses the held buses when the date equals the
 * stored search date or sends a search request whose answer, in onServiceSuccess, replaces the
 * buses and rebuilds the filters. Quick-filter taps and returns from the filter screen both go
 * through updateQuickFilters, which repaints the chips, re-filters the list and switches the
 * toolbar filter icon between its enabled and disabled looks.
 */
package com.zalritro.mini.bus.ui.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.model.BusErrorResponse;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.FixedDurationScroller;
import com.zalritro.mini.appcommon.util.NonSwipeableViewPager;
import com.zalritro.mini.appcommon.util.PageCallback;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusResult;
import com.zalritro.mini.bus.ui.adapter.FragmentTabsAdapter;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.preferences.BundlePreferences;
import app.util.flight.FilterManager;
import app.util.flight.FilterUtil;
import appconfig.ClientInfo;

import filtermodel.AcFilter;
import filtermodel.Amenity;
import filtermodel.AmenityGroup;
import filtermodel.BoardingPointFilter;
import filtermodel.BusOperator;
import filtermodel.CountFilterOption;
import filtermodel.DropOffPoint;
import filtermodel.DroppingPointFilter;
import filtermodel.FilterSet;
import filtermodel.FilterUpdate;
import filtermodel.OperatorFilter;
import filtermodel.SearchState;
import filtermodel.SeatTypeFilter;
import filtermodel.TimeSlot;

/**
 * Registered as the click listener of the three quick-filter layouts, so onClick tells them apart
 * by view id.
 */
public class SRPActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_SEARCH_ID = "searchId";
    /**
     * Holds the journey date as text; onCreate parses it with the pattern yyyy-MM-dd through
     * CalendarUtil.parseDateOrNow.
     */
    public static final String EXTRA_JOURNEY_DATE = "journey_date";
    public static final String EXTRA_PREMIUM_SELECTED = "premium_selected";
    public static final String EXTRA_DESTINATION_CITY = "destination_city";
    public static final String EXTRA_SOURCE_CITY = "source_city";
    private static final String TAG = "SRPActivity";
    /**
     * Compile-time switch read by logDebug; while true, every debug message is written through
     * DebugLog.errorTagged.
     */
    private static final boolean LOG_ENABLED = true;
    /**
     * Request code for the filter screen; onActivityResult refreshes the list for it whatever
     * result code comes back.
     */
    private final int filterRequestCode = 100;
    /**
     * Created on first use and afterwards cleared and refilled in place, never reassigned, so the
     * object given to the fragment through setBusList stays the same list.
     */
    private List<BusDataObject> busList;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private FragmentTabsAdapter pagerAdapter;
    private NonSwipeableViewPager viewPager;
    private RelativeLayout acFilterLayout, premiumFilterLayout, sleeperFilterLayout;
    private TextView acFilterText, sleeperFilterText, premiumFilterText;
    private ImageView acFilterIcon, sleeperFilterIcon, premiumFilterIcon;
    private Date journeyDate;
    private int sortOption = 0; // 0 for price , 1 for duration, 2 for departure time
    /**
     * Set to FilterManager.getInstance() in onCreate; it carries the full bus list, the filtered
     * list, the search date and the SearchState with every filter selection.
     */
    private FilterManager searchState;
    private BusResult busResult;

    /**
     * These three flags are set together by restoreFilterState from the stored sort order and are
     * only read back through their getters.
     */
    private boolean sleeperEnabled = true;
    private boolean acEnabled = true;
    private boolean premiumEnabled = true;

    /**
     * The raw journey date extra, kept as text so getJourneyDate can return it unchanged.
     */
    private String journeyDateText = "";

    /**
     * Starts with the id of the bundled BusResult and is replaced by the id of each successful
     * response that has buses.
     */
    private String searchId = "";
    private String sourceCity;
    private String destinationCity;
    /**
     * Seat count from the seat_count extra, default 1; loadPage sends it as qty and
     * onServiceSuccess filters each new bus list with it.
     */
    public int seatCount;
    /**
     * From the premium extra; when true, setupSearchState starts with the premium filter switched
     * on.
     */
    boolean premiumSelected;

    /**
     * One map reused for every user-property event; each sender clears it first so keys such as
     * param1 from a journey-date event do not carry over into a later event.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();

    CoordinatorLayout parentLayout;


    /**
     * Tab index of the journey date, computed in onCreate before setupViewPager uses it.
     */
    public int initialPage;
    /**
     * Updated by onPageSelected; onServiceSuccess drops any response whose page number differs
     * from it.
     */
    private int currentPage = 0;

    /**
     * Attached by setUpToolbar and enableFilterIcon, detached by disableFilterIcon, so the filter
     * item does nothing while no buses are shown.
     */
    Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The filter screen is opened for a result; on return onActivityResult calls
            // updateQuickFilters(true) to apply whatever was chosen there.
            if (item.getItemId() == R.id.action_filter) {
                Intent intent = new Intent(SRPActivity.this, com.zalritro.mini.bus.ui.activity.FilterScreenActivity.class);
                startActivityForResult(intent, filterRequestCode);
                TransitionUtils.applyEnterTransition(SRPActivity.this);

                trackFilterEvent("Filter", "Open Filter", "Button", "cta_clicks");

                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus SRP page");
                    analyticsParams.put("method_name", "bus filter bus click");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e1) {
                    DebugLog.error(e1.getMessage());
                }
            }
            return true;
        }
    };


    /**
     * Builds the "N seat" or "N seats" subtitle; only a count of exactly 1 takes the singular
     * string. It reads seat_count from the intent itself because onCreate calls setUpToolbar
     * before seatCount is assigned.
     */
    private void setupToolbarSubtitle() {
        StringBuilder sb = new StringBuilder();
        int count = getIntent().getIntExtra("seat_count", 1);

        sb.append(count);

        if (count == 1) {
            sb.append(" ");
            sb.append(getString(com.zalritro.mini.bus.R.string.lb_seat));
        } else {
            sb.append(" ");
            sb.append(getString(com.zalritro.mini.bus.R.string.lb_seats));
        }

        TextView textView = (TextView) toolbar.findViewById(com.zalritro.mini.bus.R.id.toolbar_sub_title);
        textView.setText("" + sb);
    }

    /**
     * Truncates the two city names so they fit one toolbar line, giving the source the room a
     * short destination leaves free. Example: destination "Pune" (4 chars) makes sourceLength (12
     * - 4) + 12 = 20, so a source of 20 or more trimmed chars becomes its first 19 chars plus
     * "...". A destination of 12 or more chars keeps sourceLength 12 and is itself cut to 11 chars
     * plus "...". Both extras must be present, since length() is called on each.
     */
    private void setupToolbarTitles() {

        String source = getIntent().getStringExtra(EXTRA_SOURCE_CITY);
        String destination = getIntent().getStringExtra(EXTRA_DESTINATION_CITY);

        final int oneLineLength = 12;

        int sourceLength = oneLineLength;

        if (destination.length() < 12) {
            sourceLength = (oneLineLength - destination.length()) + oneLineLength;
        }
        // The length test uses the trimmed text but substring cuts the untrimmed string, so
        // leading spaces count toward the kept characters.
        if (source.trim().length() >= sourceLength) {
            source = source.substring(0, sourceLength - 1) + "...";
        }

        if (destination.trim().length() >= oneLineLength) {
            destination = destination.substring(0, oneLineLength - 1) + "...";
        }

        TextView textFROM = (TextView) toolbar.findViewById(com.zalritro.mini.bus.R.id.toolbar_title_source);
        textFROM.setText(source);

        TextView textTO = (TextView) toolbar.findViewById(com.zalritro.mini.bus.R.id.toolbar_title_destination);
        textTO.setText(destination);
    }


    /**
     * Maps the stored default sort field to sortOption by case-insensitive comparison with the
     * localized departure, duration and price labels; when none matches, sortOption keeps its
     * initial 0. The stored sort order then drives the three enabled flags: "ASC" in any case sets
     * all to true, any other value, null included, sets all to false.
     */
    private void restoreFilterState() {

        // default sorting
        if (getResources().getString(com.zalritro.mini.bus.R.string.lb_departure).equalsIgnoreCase(BundlePreferences.getInstance(this).getDefaultSortingFieldSrp())) {
            setSortOption(2);
        } else if (getResources().getString(com.zalritro.mini.bus.R.string.lb_duration).equalsIgnoreCase(BundlePreferences.getInstance(this).getDefaultSortingFieldSrp())) {
            setSortOption(1);
        } else if (getResources().getString(com.zalritro.mini.bus.R.string.lb_price).equalsIgnoreCase(BundlePreferences.getInstance(this).getDefaultSortingFieldSrp())) {
            setSortOption(0);
        }

        //default filter
        if ("ASC".equalsIgnoreCase(BundlePreferences.getInstance(this).getDefaultSortingOrder())) {
            setAcEnabled(true);
            setSleeperEnabled(true);
            setPremiumEnabled(true);
        } else {
            setAcEnabled(false);
            setSleeperEnabled(false);
            setPremiumEnabled(false);
        }
    }


    /**
     * Builds a fresh filter model with nothing selected and every count at zero. The boarding,
     * dropping and operator options come from the bus data already held by searchState, so
     * setBuses must run first, as onCreate does. The time slots are bounded with the same
     * parseTimeToMillis call that setDepartureTimes uses, so slot bounds and bus departure times
     * are in the same scale.
     */
    private void setupSearchState() {
        // The four slots are contiguous: each one starts where the previous one ends, covering
        // 00:01 AM to 11:59 PM.
        TimeSlot earlyMorning = new TimeSlot(false,
                CommonUtils3.parseTimeToMillis("00:01 AM", true),
                CommonUtils3.parseTimeToMillis("11:00 AM", true));

        TimeSlot morning = new TimeSlot(false,
                CommonUtils3.parseTimeToMillis("11:00 AM", true),
                CommonUtils3.parseTimeToMillis("5:00 PM", true));

        TimeSlot afternoon = new TimeSlot(false,
                CommonUtils3.parseTimeToMillis("5:00 PM", true),
                CommonUtils3.parseTimeToMillis("9:00 PM", true));

        TimeSlot night = new TimeSlot(false, CommonUtils3.parseTimeToMillis("9:00 PM", true),
                CommonUtils3.parseTimeToMillis("11:59 PM", true));

        SeatTypeFilter seatType1 = new SeatTypeFilter(false, 0, "ST");

        SeatTypeFilter seatType2 = new SeatTypeFilter(false, 0, "SL");

        SeatTypeFilter seatType3 = new SeatTypeFilter(false, 0, "SS");

        AcFilter acFilter = new AcFilter(false, 0, "AC");

        AcFilter nonAcFilter = new AcFilter(false, 0, "AC");

        Amenity amenity1 = new Amenity("TV", false, 0, "Television");
        Amenity amenity2 = new Amenity("Blanket", false, 0, "Blanket");
        Amenity amenity3 = new Amenity("Water", false, 0, "Water Bottle");

        ArrayList<Amenity> amenityList = new ArrayList<>();
        amenityList.add(amenity1);
        amenityList.add(amenity2);
        amenityList.add(amenity3);

        AmenityGroup amenityGroup = new AmenityGroup("Amenities", false, amenityList);

        // FilterSet takes its seat-type and AC filters by position, so swapping arguments here
        // swaps which filter object the model treats as which.
        FilterSet filterSet = new FilterSet(false,
                false, false, earlyMorning, morning, afternoon, night,
                seatType2, seatType3, seatType1, nonAcFilter, acFilter, amenityGroup);

        OperatorFilter operators = new OperatorFilter(false);
        BoardingPointFilter boardingPoints = new BoardingPointFilter(false);
        DroppingPointFilter droppingPoints = new DroppingPointFilter(false);

        // initialize boarding and dropping filter objects.
        boardingPoints.getItems().addAll(FilterUtil.buildCountFilters(searchState.getBusData().getBoardingPointsList()));
        droppingPoints.getItems().addAll(FilterUtil.buildIntFilters(searchState.getBusData().getDroppingPointsList()));
        operators.getItems().addAll(FilterUtil.buildStringFilters(searchState.getBusData().getBusOperatorList()));

        SearchState state = new SearchState(filterSet, operators, boardingPoints, droppingPoints);

        searchState.setSearchState(state);

        // The premium extra both marks the filter set active and turns premium on, so the first
        // applyFilters already narrows the list.
        if (premiumSelected) {
            searchState.getSearchState().getFilters().setFilterActive(true);
            searchState.getSearchState().getFilters().setPremium(premiumSelected);
        }

        // Refresh, apply and enable run in this order, so the data is refreshed before filtering
        // and filters count as enabled only once the first pass is done.
        searchState.refreshFilterData();
        searchState.applyFilters();
        searchState.setFiltersEnabled(true);
    }


    /**
     * Shows the applied-filter icon while FilterManager reports active filters, otherwise the
     * plain icon tinted white; the applied icon is left untinted.
     */
    private void updateFilterIcon() {
        if (toolbar != null) {
            if (FilterManager.getInstance().hasActiveFilters()) {
                toolbar.getMenu().findItem(R.id.action_filter).setIcon(R.drawable.ic_applied_filter);
            } else {
                toolbar.getMenu().findItem(R.id.action_filter).setIcon(R.drawable.ic_filter);
                Drawable filterIcon = toolbar.getMenu().findItem(R.id.action_filter).getIcon();

                if (filterIcon != null) {
                    // mutate gives this drawable its own state, so the color filter does not
                    // spread to other drawables loaded from the same resource.
                    filterIcon.mutate();
                    filterIcon.setColorFilter(ContextCompat.getColor(this, com.zalritro.mini.bus.R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    /**
     * Rebuilds the amenity, boarding, dropping and operator filters for a new bus list while
     * keeping the user's picks: each option selected before stays selected if an option with the
     * same code or id exists in the new data. Example: boarding point id 5 selected before and
     * present in the new list stays selected; a selected id absent from the new list is dropped.
     * Time slots, seat types, AC and premium stay as they are in the existing FilterSet. It reads
     * getBusData, so setBuses must already hold the new list.
     */
    private void refreshSearchFilters() {

        SearchState state = searchState.getSearchState();

        Amenity amenity1 = new Amenity("TV", false, 0, "Television");
        Amenity amenity2 = new Amenity("Blanket", false, 0, "Blanket");
        Amenity amenity3 = new Amenity("Water", false, 0, "Water Bottle");

        ArrayList<Amenity> amenityList = new ArrayList<>();
        amenityList.add(amenity1);
        amenityList.add(amenity2);
        amenityList.add(amenity3);

        AmenityGroup amenityGroup = new AmenityGroup("Amenities", false, amenityList);

        OperatorFilter operators = new OperatorFilter(false);
        BoardingPointFilter boardingPoints = new BoardingPointFilter(false);
        DroppingPointFilter droppingPoints = new DroppingPointFilter(false);


        // initialize boarding and dropping filter objects.
        boardingPoints.getItems().addAll(FilterUtil.buildCountFilters(searchState.getBusData().getBoardingPointsList()));
        droppingPoints.getItems().addAll(FilterUtil.buildIntFilters(searchState.getBusData().getDroppingPointsList()));
        operators.getItems().addAll(FilterUtil.buildStringFilters(searchState.getBusData().getBusOperatorList()));

        syncAmenities(amenityGroup, state.getFilters().getAmenities());
        syncBoardingPoints(boardingPoints, state.getBoardingPoints());
        syncDroppingPoints(droppingPoints, state.getDroppingPoints());
        syncOperators(operators, state.getOperators());

        // The rebuilt filters replace the old ones only after the selections were copied across,
        // because the sync calls read the old objects from state.
        state.setBoardingPoints(boardingPoints);
        state.setDroppingPoints(droppingPoints);
        state.setOperators(operators);
        state.getFilters().setAmenities(amenityGroup);

        searchState.refreshFilterData();
        searchState.applyFilters();
        searchState.setFiltersEnabled(true);
    }

    /**
     * Copies selected amenities onto the fresh group by case-insensitive code match; a null origin
     * leaves every amenity unselected. Each selected item scans the whole new list, so every
     * duplicate code is selected too.
     */
    private void syncAmenities(AmenityGroup select, AmenityGroup origin) {

        if (origin != null) {
            for (Amenity a : origin.getItems()) {

                if (a.isSelected()) {

                    for (Amenity x : select.getItems()) {
                        if (x.getCode().equalsIgnoreCase(a.getCode())) {
                            x.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks each new boarding option whose id matches a previously selected option; a null origin
     * selects nothing.
     */
    private void syncBoardingPoints(BoardingPointFilter select, BoardingPointFilter origin) {
        if (origin != null) {
            for (CountFilterOption a : origin.getItems()) {

                if (a.isSelected()) {

                    for (CountFilterOption x : select.getItems()) {
                        if (x.getId() == a.getId()) {
                            x.setSelected(true);

                        }
                    }
                }
            }
        }
    }

    /**
     * Same carry-over for operators, matched by equals on the id; a new operator with a null id is
     * never selected.
     */
    private void syncOperators(OperatorFilter select, OperatorFilter origin) {
        if (origin != null) {
            for (BusOperator a : origin.getItems()) {
                if (a.isSelected()) {

                    for (BusOperator x : select.getItems()) {
                        if (x.getId() != null && x.getId().equals(a.getId())) {
                            x.setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same carry-over for dropping points, matched by id.
     */
    private void syncDroppingPoints(DroppingPointFilter select, DroppingPointFilter origin) {
        if (origin != null) {
            for (DropOffPoint a : origin.getItems()) {
                if (a.isSelected()) {

                    for (DropOffPoint x : select.getItems()) {
                        if (x.getId() == a.getId()) {
                            x.setSelected(true);
                        }
                    }
                }
            }
        }
    }


    /**
     * Gives each tab a third of the screen width so three tabs span the display, and disables and
     * dims the first and last tabs so they cannot be tapped. The child lookups assume the
     * TabLayout's first child is the tab strip LinearLayout and each tab view is a LinearLayout
     * whose child 1 is the label TextView; any other structure makes the casts fail.
     */
    private void setupTabs() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int screenWidth = displayMetrics.widthPixels;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            tab.getLayoutParams().width = screenWidth / 3;

            if (i == 0) {
                ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0).setEnabled(false);
                ((TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTextColor(ContextCompat.getColor(this, R.color.white_opac_90));
            }
            if (i == tabLayout.getTabCount() - 1) {
                ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tabLayout.getTabCount() - 1).setEnabled(false);
                ((TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tabLayout.getTabCount() - 1)).getChildAt(1)).setTextColor(ContextCompat.getColor(this, R.color.white_opac_90));
            }
        }

        // The page listener is already attached, so moving to a page other than 0 fires
        // onPageSelected and sets currentPage; that call to loadPage may return early if the
        // fragment's view is not created yet.
        viewPager.setCurrentItem(initialPage);

        // A second loadPage is posted 100 ms later so the initial page loads once its fragment
        // view exists; if the view is still missing then, loadPage returns without loading.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                loadPage(initialPage);
            }
        };
        handler.postDelayed(r, 100);

    }


    /**
     * Loads the results for the selected date page, requesting them from the server when the date changed.
     */
    private void loadPage(int position) {

        logDebug("onPageSelected invoked , position:" + position);

        // instantiateItem hands back the fragment for this position, creating it if the adapter
        // has none yet.
        final com.zalritro.mini.bus.ui.fragment.BusSrpFragment srpFragment = (com.zalritro.mini.bus.ui.fragment.BusSrpFragment) pagerAdapter.instantiateItem(viewPager, position);

        if (srpFragment == null) {
            return;
        }

        if (!srpFragment.isViewCreated()) {
            return;
        }

        // Offline: the snackbar and the no-results message are shown and no request goes out.
        if (!CommonUtils3.isNetworkAvailable(this)) {
            showOfflineError(getResources().getString(com.zalritro.mini.bus.R.string.offline_error_message_text));
            showNoResults(false, getResources().getString(com.zalritro.mini.bus.R.string.no_results_found));
            return;
        }

        // Page index maps to a day relative to today as position - 1: page 0 is yesterday, page 1
        // today, page 3 two days ahead.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, (position - 1));

        Date date = new Date(c.getTimeInMillis());

        // Formatting to yyyy-MM-dd and parsing back compares calendar days rather than the current
        // clock time with the stored search date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String dateString = sdf.format(date);

        Date date1 = CalendarUtil.parseDateOrNow(dateString, "yyyy-MM-dd");
        // dates are same
        if (date1.compareTo(searchState.getSearchDate()) == 0) {
            logDebug("No need to send request into server.");
            applySearchResults();
            return;
        }

        //new request
        final Request request = new Request();
        request.setRequestMethod(RequestMethod.GET);
        HashMap<String, String> map = new HashMap<>();
        map.put("src", sourceCity);
        map.put("dest", destinationCity);
        map.put("ddate", dateString);
        map.put("tt", "o");
        map.put("qty", "" + seatCount);

        request.setRequestParams(map);

        if (!CommonUtils3.isNetworkAvailable(this)) {
            showOfflineError(getResources().getString(com.zalritro.mini.bus.R.string.offline_error_message_text));
            return;
        }

        // The page index is stored on the request-code enum constant. Every request shares that
        // one constant, so it holds the position of the latest request. onServiceSuccess compares
        // it with currentPage. A later request overwrites it, so each answer puts its own
        // request's page back first.
        RequestCodes requestCode = RequestCodes.REQUEST_CODE_SEVEN;
        requestCode.setStringValue(String.valueOf(position));

        // PageCallback receives the same request code and this page's position as text, which
        // onServiceSuccess later checks against currentPage.
        YatraService.sendRequestToServer(request, requestCode, this,
                "search.htm", BusResult.class, new PageCallback(this, requestCode, String.valueOf(position)), false, ClientInfo.getInfo());

        // The fragment switches to its results view now; the list itself is filled when the
        // response arrives.
        srpFragment.showResults();

        // update the search date in search state.
        searchState.reset();
        searchState.setSearchDate(date1);

        try {
            analyticsParams.clear();

            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus SRP page");
            analyticsParams.put("method_name", "bus select journey date");

            // Reorders year-month-day into day/month/year for the analytics parameter; any
            // exception here is only logged.
            String[] items = dateString.split("-");
            dateString = items[2] + "/" + items[1] + "/" + items[0];

            analyticsParams.put("param1", dateString);
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        logDebug("onPageSelected exit !");
    }

    /**
     * Re-filters the held buses, copies the result into busList, hands it to the current page's
     * fragment and then either shows the empty message or sorts with sortOption and sends the
     * results event. It throws when the current page has no fragment.
     */
    private void applySearchResults() {
        DebugLog.errorTagged(TAG, "setupSrpAdapter invoked !");
        final com.zalritro.mini.bus.ui.fragment.BusSrpFragment srpFragment = (com.zalritro.mini.bus.ui.fragment.BusSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (srpFragment == null) {
            throw new RuntimeException("srpFragment object is null");
        }
        searchState.updateFilteredBuses();

        if (null == busList) {
            busList = new ArrayList<>();
        } else {
            busList.clear();
        }

        busList.addAll(searchState.getFilteredBuses());

        srpFragment.showLoading();

        // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again; clearing a flag that is
        // not set has no effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        srpFragment.setBusList(busList);
        srpFragment.setListAdapter();

        // set the adapter data into the list
        if (busList.size() < 1) {
            disableFilterIcon();
            showNoResults(true, getResources().getString(com.zalritro.mini.bus.R.string.we_could_not_find_buses));
        } else {
            enableFilterIcon();
            srpFragment.onSortSelected(getSortOption());
            sendSearchResultsAnalytics();
        }
        DebugLog.errorTagged(TAG, "setupSrpAdapter exit !");
    }


    /**
     * Passes the show flag and message to the current fragment, hides the quick-filter row and
     * makes the window touchable again; the row is hidden even when show is false.
     */
    private void showNoResults(boolean show, String msg) {
        logDebug("showNoResultFound invoked !");
        final com.zalritro.mini.bus.ui.fragment.BusSrpFragment srpFragment = (com.zalritro.mini.bus.ui.fragment.BusSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (srpFragment == null) {
            throw new RuntimeException("srpFragment object is null !");
        }

        srpFragment.showErrorMessage(show, msg);
        hideQuickContainer();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        logDebug("showNoResultFound exit !");
    }


    /**
     * Re-filters and redisplays the current page after a filter change; false returns at once,
     * which is how setupQuickFilters paints the chips without touching the list. An empty result
     * shows the no-buses message instead of the list.
     */
    private void applyFilterResults(boolean reload) {

        if (!reload) {
            return;
        }

        final com.zalritro.mini.bus.ui.fragment.BusSrpFragment srpFragment = (com.zalritro.mini.bus.ui.fragment.BusSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (srpFragment == null) {
            throw new RuntimeException("srpFragment object is null");
        }

        searchState.updateFilteredBuses();
        if (null == busList) {
            busList = new ArrayList<>();
        } else {
            busList.clear();
        }
        busList.addAll(searchState.getFilteredBuses());
        logDebug("After applied filter, list size:" + busList.size());
        // set the adapter data into the list
        if (busList.size() < 1) {
            showNoResults(true, getResources().getString(com.zalritro.mini.bus.R.string.we_could_not_find_buses));
        } else {
            srpFragment.showLoading();

            // When the fragment already has an adapter the list is not handed over again; this
            // relies on the fragment still working off the busList object it got earlier, which
            // was just refilled in place, and onSortSelected then re-sorts it.
            if (!srpFragment.hasAdapter()) {
                srpFragment.setBusList(busList);
            }

            srpFragment.onSortSelected(getSortOption());
        }
    }


    /**
     * Stores each bus's departure time in departureTimeLong using the same parseTimeToMillis call
     * as the time-slot bounds, so both can be compared directly; a null or empty list is left
     * alone.
     */
    private void setDepartureTimes(List<BusDataObject> listToFilter) {
        if (listToFilter == null) {
            return;
        }
        if (listToFilter.size() == 0) {
            return;
        }
        for (BusDataObject busObj : listToFilter) {
            String strTime = busObj.getDepTime();
            busObj.departureTimeLong = CommonUtils3.parseTimeToMillis(strTime, true);
        }
    }

    /**
     * Chooses the icon like enableFilterIcon but tints it grey and removes the click listener, so
     * tapping the filter item has no effect while there are no buses.
     */
    private void disableFilterIcon() {
        if (toolbar != null) {
            if (FilterManager.getInstance().hasActiveFilters()) {
                toolbar.getMenu().findItem(R.id.action_filter).setIcon(R.drawable.ic_applied_filter);
            } else {
                toolbar.getMenu().findItem(R.id.action_filter).setIcon(R.drawable.ic_filter);
            }

            Drawable filterIcon = toolbar.getMenu().findItem(R.id.action_filter).getIcon();

            if (filterIcon != null) {
                filterIcon.mutate();
                filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_gray), PorterDuff.Mode.SRC_ATOP);
            }
            toolbar.setOnMenuItemClickListener(null);
        }
    }

    /**
     * Sends a page-view record for the results screen; login status is "guest" when the current
     * user id equals "guest" in any case, otherwise "logged-in". Any exception while building or
     * sending is logged and swallowed.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:bus:dom:srp");
            omniturePOJO.setLob("bus");

            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
                omniturePOJO.setLoginStatus("guest");
            } else {
                omniturePOJO.setLoginStatus("logged-in");
            }
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus srp");
            omniturePOJO.setSiteSubsectionLevel1("domestic bus");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());

            CommonUtils.trackOmnitureData(omniturePOJO, this);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Binds the toolbar, fills its titles from the intent, wires the back arrow to onBackPressed
     * and inflates the filter menu. It runs in onCreate before the city and seat fields are set,
     * which is why the title helpers read the intent directly.
     */
    private void setUpToolbar() {
        toolbar = (Toolbar) findViewById(com.zalritro.mini.bus.R.id.toolbar);
        setupToolbarTitles();
        setupToolbarSubtitle();
        toolbar.setNavigationIcon(com.zalritro.mini.bus.R.drawable.abc_ic_ab_back_material);

        Window window = getWindow();

        window.setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        toolbar.inflateMenu(R.menu.menu_srp);
        toolbar.setOnMenuItemClickListener(menuClickListener);
        // the filter shows its word (menu_srp_filter) and a tap on it is the menu item's click
        toolbar.getMenu().findItem(R.id.action_filter).getActionView().setOnClickListener(v -> toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0));
        Drawable filterIcon = toolbar.getMenu().findItem(R.id.action_filter).getIcon();

        if (filterIcon != null) {
            filterIcon.mutate();
            // The first tint uses textColorPrimary; later calls to enableFilterIcon or
            // disableFilterIcon switch it to white or grey.
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Chooses the applied or plain icon from FilterManager, tints it white and reattaches
     * menuClickListener so the filter screen can be opened again.
     */
    private void enableFilterIcon() {
        if (toolbar != null) {

            if (FilterManager.getInstance().hasActiveFilters()) {
                toolbar.getMenu().findItem(R.id.action_filter).setIcon(R.drawable.ic_applied_filter);
            } else {
                toolbar.getMenu().findItem(R.id.action_filter).setIcon(R.drawable.ic_filter);
            }

            Drawable filterIcon = toolbar.getMenu().findItem(R.id.action_filter).getIcon();
            if (filterIcon != null) {
                filterIcon.mutate();
                filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
            }

            toolbar.setOnMenuItemClickListener(menuClickListener);
        }
    }

    /**
     * Shows the errMsg extra of an incoming intent as a dismissable snackbar; a missing or empty
     * message shows nothing.
     */
    protected void handleNewIntentError(Intent intent) {
        String errorMessage = intent.getStringExtra("errMsg");

        if (errorMessage != null && !errorMessage.isEmpty()) {
            showErrorSnackbar(errorMessage);
        }
    }

    /**
     * Paints the AC, sleeper and premium chips from the current filter flags (primary color and
     * visible tick when on, dimmed text and hidden tick when off), re-filters the list when reload
     * is true and then enables or disables the filter icon from the filtered count. With reload
     * false the count is whatever the last filtering produced.
     */
    public void updateQuickFilters(boolean reload) {

        if (searchState != null && searchState.getSearchState().getFilters().getAcFilter().isSelected()) {
            acFilterText.setTextColor(ContextCompat.getColor(this, com.zalritro.mini.bus.R.color.textColorPrimary));
            acFilterIcon.setVisibility(View.VISIBLE);
        } else {
            acFilterText.setTextColor(ContextCompat.getColor(this, com.zalritro.mini.bus.R.color.white_opac_54));
            acFilterIcon.setVisibility(View.INVISIBLE);
        }
        if (searchState != null && searchState.getSearchState().getFilters().getSleeperFilter().isSelected()) {
            sleeperFilterText.setTextColor(ContextCompat.getColor(this, com.zalritro.mini.bus.R.color.textColorPrimary));
            sleeperFilterIcon.setVisibility(View.VISIBLE);

        } else {
            sleeperFilterText.setTextColor(ContextCompat.getColor(this, com.zalritro.mini.bus.R.color.white_opac_54));
            sleeperFilterIcon.setVisibility(View.INVISIBLE);
        }
        if (searchState != null && searchState.getSearchState().getFilters().isPremium()) {

            premiumFilterText.setTextColor(ContextCompat.getColor(this, com.zalritro.mini.bus.R.color.textColorPrimary));
            premiumFilterIcon.setVisibility(View.VISIBLE);
        } else {
            premiumFilterText.setTextColor(ContextCompat.getColor(this, com.zalritro.mini.bus.R.color.white_opac_54));
            premiumFilterIcon.setVisibility(View.INVISIBLE);
        }

        applyFilterResults(reload);

        if (searchState.getFilteredBuses().size() < 1) {
            disableFilterIcon();
        } else {
            enableFilterIcon();
        }

        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus SRP page");
            analyticsParams.put("method_name", "bus feature selected");


            // Only the first selected chip in the order AC, sleeper, premium is reported; with AC
            // and premium both on, param1 is "AC", and with none on, param1 is not put at all.
            if (searchState != null && searchState.getSearchState().getFilters().getAcFilter().isSelected()) {
                analyticsParams.put("param1", "AC");
            } else if (searchState != null && searchState.getSearchState().getFilters().getSleeperFilter().isSelected()) {
                analyticsParams.put("param1", "Sleeper");

            } else if (searchState != null && searchState.getSearchState().getFilters().isPremium()) {
                analyticsParams.put("param1", "Premium");

            }

            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Sends the search-results event with at most the first two buses: the loop stops after index
     * 1, so five buses give two items with indexes 1 and 2. An empty list sends an empty item
     * list, while a null busList sends nothing.
     */
    public void sendSearchResultsAnalytics() {

        android.os.Bundle bundleParams = new android.os.Bundle();

        bundleParams.putString("item_list_name", "Search Results|All");
        bundleParams.putString("channel", "B2C");
        bundleParams.putString("screen_name", "Android|B2C|Bus|" + YatraService.getBusTenant() + "|Bus SRPActivity");
        bundleParams.putString("previous_screen_name", "BookBusTicketFragment");
        bundleParams.putString("screen_type", "Bus SRPActivity");
        bundleParams.putString("market", "dom");
        bundleParams.putString("lob", "Bus".toLowerCase());
        bundleParams.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        // user_type and login_status are both filled from the same getGAUserType value.
        bundleParams.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));


        if (busList == null)
            return;

        ArrayList<Bundle> itemList = new ArrayList<>();


        for (int i = 0; i < busList.size(); i++) {
            BusDataObject busDataObject = busList.get(i);

            android.os.Bundle productBundle = new android.os.Bundle();

            productBundle.putString("item_id", busDataObject.getBusId());
            productBundle.putString("item_name", busDataObject.getOpNm());
            productBundle.putString("affiliation", "Tripnest Android App");
            productBundle.putString("coupon", "NA");
            productBundle.putString("discount", "NA");
            productBundle.putString("item_category", busDataObject.getBusType());
            productBundle.putString("item_variant", busDataObject.getOpNm());
            productBundle.putString("item_brand", sourceCity + "|" + destinationCity);
            productBundle.putDouble("price", busDataObject.getFare());
            productBundle.putString("item_list_id", "NA");
            productBundle.putString("item_list_name", "search list");
            productBundle.putString("currency", "INR");

            productBundle.putLong("index", i + 1);
            productBundle.putLong("quantity", 1L);
            itemList.add(productBundle);

            if (i == 1) {
                break;
            }


        }

        bundleParams.putParcelableArrayList("items", itemList);

        AnalyticsTracker.Companion.getInstance().logBusEvent(this, "bus_lob_search_result", bundleParams);


    }

    /**
     * Sends a custom analytics event; the event name "filter_interactions" gets the
     * filter_category, filter_action and click_text keys, any other name gets cta_type and
     * cta_text.
     */
    public void trackFilterEvent(String clickText, String action, String category, final String eventName) {

        Bundle params = new Bundle();

        params.putString("channel", "B2C");
        params.putString("screen_name", "Android|B2C|Bus|" + YatraService.getBusTenant() + "|Bus Search Result Screen");
        params.putString("previous_screen_name", "Bus Search Screen");
        params.putString("screen_type", "Bus Search Result Screen");
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        params.putString("market", "dom");
        params.putString("lob", "bus");


        if (eventName.equals("filter_interactions")) {
            params.putString("filter_category", category);
            params.putString("filter_action", action);
            params.putString("click_text", clickText);
        } else {
            params.putString("cta_type", category);
            params.putString("cta_text", clickText);
        }

        AnalyticsTracker.Companion.getInstance().logCustomEvent(this, eventName, params);
    }

    /**
     * Binds the three chips and paints them from the filter state without reloading, so
     * setupSearchState must have built the filters before this runs.
     */
    public void setupQuickFilters() {

        acFilterText = (TextView) findViewById(com.zalritro.mini.bus.R.id.tv_quick_filter_ac);
        acFilterIcon = (ImageView) findViewById(com.zalritro.mini.bus.R.id.img_quick_filter_ac);
        acFilterLayout = (RelativeLayout) findViewById(R.id.lin_quick_filter_ac);
        acFilterLayout.setOnClickListener(this);

        premiumFilterText = (TextView) findViewById(com.zalritro.mini.bus.R.id.tv_quick_filter_premium);
        premiumFilterIcon = (ImageView) findViewById(com.zalritro.mini.bus.R.id.img_quick_filter_premium);
        premiumFilterLayout = (RelativeLayout) findViewById(R.id.lin_quick_filter_premium);
        premiumFilterLayout.setOnClickListener(this);

        sleeperFilterText = (TextView) findViewById(com.zalritro.mini.bus.R.id.tv_quick_filter_sleeper);
        sleeperFilterIcon = (ImageView) findViewById(com.zalritro.mini.bus.R.id.img_quick_filter_sleeper);
        sleeperFilterLayout = (RelativeLayout) findViewById(R.id.lin_quick_filter_sleeper);

        sleeperFilterLayout.setOnClickListener(this);
        updateQuickFilters(false);
    }

    /**
     * Creates one tab per day label from CalendarUtil for the advance booking days plus one, swaps
     * in a fixed-duration scroller and links the tabs to the pager. The page listener is attached
     * before setupTabs, so the jump to initialPage already goes through onPageSelected.
     */
    public void setupViewPager() {

        viewPager = (NonSwipeableViewPager) findViewById(com.zalritro.mini.bus.R.id.viewpager);

        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(),
                CalendarUtil.getDayLabelsWithYesterday(BundlePreferences.getInstance(this).getBusAdvanceBookingDays() + 1));

        viewPager.setAdapter(pagerAdapter);

        // ViewPager keeps its scroller in the private field mScroller, so it is replaced by
        // reflection; if any of the three caught exceptions occurs, it is logged and the default
        // scroller stays.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext(), new AccelerateInterpolator());

            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            DebugLog.error(e.getMessage());
        } catch (IllegalArgumentException e) {
            DebugLog.error(e.getMessage());
        } catch (IllegalAccessException e) {
            DebugLog.error(e.getMessage());
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is set before loadPage so a response for the page that was left is
                // recognized as stale.
                currentPage = position;
                loadPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupTabs();

    }

    /**
     * On page 1, a press locks pager swiping and a release unlocks it, both returning true, while
     * other actions return false. On any other page swiping is unlocked and true is returned for
     * every event.
     */
    public boolean handleMiddlePageTouch(MotionEvent ev) {
        if (viewPager.getCurrentItem() == 1) {

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                setSwipeable(false);
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                setSwipeable(true);
                return true;
            }
        } else {
            setSwipeable(true);
            return true;
        }
        return false;
    }


    /**
     * The filter screen's result refreshes the list for any result code; request code 111
     * refreshes only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logDebug("onActivityResult invoked.");
        logDebug("requestCode:" + requestCode + " resultCode" + resultCode);

        if (requestCode == filterRequestCode) {
            logDebug("Need to refresh SRP PAGE");
            updateQuickFilters(true);

        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            logDebug(" Need to refresh SRP PAGE by SEAT MAP");
            updateQuickFilters(true);
        } else {
            logDebug("No Need to refresh SRP PAGE");
        }
    }

    /**
     * The superclass handles the back press first; the analytics event and the exit transition
     * follow, with any analytics exception only logged.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logDebug("onBackPressed invoked !");

        try {
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name", "Bus SRP page");
            analyticsParams.put("method_name", "bus back nav btn SRP click");

            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        TransitionUtils.applyExitTransition(this);
        logDebug("onBackPressed exit !");
    }

    /**
     * Each chip takes a backup clone of the search state, marks filters active, flips its own
     * flag, records a FilterUpdate carrying the new value and then reloads the list through
     * updateQuickFilters. The integer arguments of FilterUpdate differ per chip and are passed as
     * given.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.lin_quick_filter_ac) {

            searchState.setBackupSearchState(searchState.getSearchState().clone());
            searchState.getSearchState().getFilters().setFilterActive(true);
            searchState.getSearchState().getFilters().getAcFilter().setSelected(!searchState.getSearchState().getFilters().getAcFilter().isSelected());
            searchState.setFilterUpdate(new FilterUpdate(0, 4, 0, searchState.getSearchState().getFilters().getAcFilter().isSelected()));

            updateQuickFilters(true);

            trackFilterEvent("AC", "Filter", "Quick Filter", "filter_interactions");

        } else if (id == R.id.lin_quick_filter_sleeper) {

            searchState.setBackupSearchState(searchState.getSearchState().clone());

            searchState.getSearchState().getFilters().setFilterActive(true);
            searchState.getSearchState().getFilters().getSleeperFilter().setSelected(!searchState.getSearchState().getFilters().getSleeperFilter().isSelected());

            searchState.setFilterUpdate(new FilterUpdate(0, 3, 1, searchState.getSearchState().getFilters().getSleeperFilter().isSelected()));

            updateQuickFilters(true);
            trackFilterEvent("Sleeper", "Filter", "Quick Filter", "filter_interactions");


        } else if (id == R.id.lin_quick_filter_premium) {
            searchState.setBackupSearchState(searchState.getSearchState().clone());
            searchState.getSearchState().getFilters().setFilterActive(true);
            searchState.getSearchState().getFilters().setPremium(!searchState.getSearchState().getFilters().isPremium());
            searchState.setFilterUpdate(new FilterUpdate(0, 0, 4, searchState.getSearchState().getFilters().isPremium()));
            updateQuickFilters(true);

            trackFilterEvent("Premium", "Filter", "Quick Filter", "filter_interactions");
        }
    }

    /**
     * The order matters: the filter preferences and toolbar come first, then the intent fields,
     * then the bundled buses and search date, then setupSearchState, which needs those buses, then
     * the pager, whose first loadPage reads the search state, and last the chips, which read the
     * built filters.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srp);

        AppPreferences.getInstance(this).setStartCountEnabled(true);

        parentLayout = (CoordinatorLayout) findViewById(R.id.srpActivityParentLayout);
        restoreFilterState();
        setUpToolbar();

        final Intent intent = getIntent();
        journeyDateText = intent.getStringExtra(EXTRA_JOURNEY_DATE);

        sourceCity = intent.getStringExtra(EXTRA_SOURCE_CITY);
        destinationCity = intent.getStringExtra(EXTRA_DESTINATION_CITY);
        seatCount = intent.getIntExtra("seat_count", 1);

        final boolean defaultPremium = false;
        premiumSelected = intent.getBooleanExtra(EXTRA_PREMIUM_SELECTED, defaultPremium);

        searchState = FilterManager.getInstance();
        journeyDate = CalendarUtil.parseDateOrNow(journeyDateText, "yyyy-MM-dd");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The bundled results use the first bus collection when it holds buses, otherwise the
            // second one when there are at least two; the same fallback is used in
            // onServiceSuccess.
            busResult = (BusResult) extras.getSerializable("search data bus result");
            searchId = busResult.getSearchId();


            if (busResult.getBusResult().getBusDataCollection().get(0) != null && busResult.getBusResult().getBusDataCollection().get(0).size() != 0) {
                searchState.setBuses(busResult.getBusResult().getBusDataCollection().get(0));
            } else {
                if (busResult.getBusResult().getBusDataCollection().size() > 1)
                    searchState.setBuses(busResult.getBusResult().getBusDataCollection().get(1));
            }

            searchState.setFilterCodeObject(busResult.getBusResult().getFilterCodeObject());

        }

        // Storing the journey date as search date makes loadPage reuse the bundled buses for the
        // initial page instead of requesting them again.
        searchState.setSearchDate(journeyDate);

        setupSearchState();
        // Distance in whole days between the journey date and today, with the sign dropped.
        // Integer division truncates, so part of a day counts as zero.
        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        Date date1 = CalendarUtil.parseDateOrNow(dateString, "yyyy-MM-dd");
        long delta = journeyDate.getTime() - date1.getTime();

        delta = delta / (1000 * 60 * 60 * 24);
        delta = Math.abs(delta);
        // The page is the day distance plus one, matching loadPage's position - 1 mapping:
        // distance 0 gives page 1 (today), 1 gives page 2, and 3 gives page 4.
        if (delta == 0) {
            initialPage = 1;
        } else if (delta == 1) {
            initialPage = 2;
        } else {
            initialPage = (int) (delta + 1);
        }


        setupViewPager();

        setupQuickFilters();

        sendOmnitureEvent();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleNewIntentError(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }


    /**
     * A cancelled request is ignored. Otherwise, when offline, the offline snackbar is shown, and
     * in every case the error path of showNoResults runs with show false, which also hides the
     * quick-filter row.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer response, @NotNull RequestCodes code) {

        if (RequestCodes.REQUEST_CODE_CANCEL==code){
            return;
        }

        boolean isConnected = CommonUtils3.isNetworkAvailable(this);

        if (!isConnected) {
            showOfflineError(getResources().getString(com.zalritro.mini.bus.R.string.offline_error_message_text));
        }

        showNoResults(false, getResources().getString(com.zalritro.mini.bus.R.string.no_results_found));
    }

    /**
     * Takes a search response for a page, drops it when it belongs to a page no longer shown, and
     * otherwise installs its buses, rebuilds the filters and shows the list, or the no-buses
     * message when nothing is left. A BLOCKED response skips all of this and changes nothing on
     * screen.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer response, @NotNull RequestCodes code) {


        logDebug("onSuccess invoked !");

        DebugLog.errorTagged(TAG,"response received for page:"+response.getRequestCode().getStringValue());

        DebugLog.errorTagged(TAG,"response current page:"+currentPage);

        if (response.getResCode() != ResponseCodes.BLOCKED.getResponseValue()) {

            // Example: page 2 is selected and then page 3; the page-2 answer carries "2" while
            // currentPage is 3, so it is discarded and only the page-3 answer is shown.
            if (!String.valueOf(currentPage).equalsIgnoreCase(response.getRequestCode().getStringValue()))
            {
                return;
            }

            BusResult busResult = ((BusResult) response);
            BusErrorResponse busErrorResponse = busResult.busErrorResponse;
            // An error flag, a missing result or an empty collection all end in the no-buses
            // message with the filter icon disabled.
            if ((busErrorResponse != null && busErrorResponse.isError) || busResult.getBusResult() == null || busResult.getBusResult().getBusDataCollection().size() == 0) {
                showNoResults(true, getResources().getString(com.zalritro.mini.bus.R.string.we_could_not_find_buses));
                disableFilterIcon();
            } else {
                List<BusDataObject> listToFilter = busResult.getBusResult().getBusDataCollection().get(0);

                if (listToFilter == null || listToFilter.size() == 0) {
                    if (busResult.getBusResult().getBusDataCollection().size() > 1)
                        listToFilter = busResult.getBusResult().getBusDataCollection().get(1);
                }

                // remove the last entry of the list.
                if (listToFilter != null && listToFilter.size() > 0) {
                    // The last element is removed before use, so a list of 10 entries leaves 9
                    // buses; only then are departure times computed and the seat filter applied.
                    listToFilter.remove(listToFilter.size() - 1);
                    setDepartureTimes(listToFilter);
                    // Called on the list itself with seatCount; its return value is not used.
                    CommonUtils3.filterBusesBySeats(listToFilter, seatCount);
                }
                if (listToFilter == null) {
                    listToFilter = new ArrayList<>();
                }
                logDebug("Size of List ::" + listToFilter.size());
                if(listToFilter.size()>0){


                    DebugLog.errorTagged(TAG,"size is greater than zero = "+listToFilter.size());

                    searchId = (((BusResult) response).getSearchId());
                    // setBuses must come before refreshSearchFilters, which builds its options
                    // from the new bus data, and both before applySearchResults, which filters and
                    // displays them.
                    searchState.setBuses(listToFilter);
                    refreshSearchFilters();
                    applySearchResults();

                }
                else {

                    DebugLog.errorTagged(TAG,"we could not find buses , size is zero = "+listToFilter.size());
                    DebugLog.errorTagged(TAG,"calling disableFilter icon");
                    disableFilterIcon();
                    showNoResults(true, getResources().getString(com.zalritro.mini.bus.R.string.we_could_not_find_buses));
                }
            }
        }

        logDebug("onSuccess exit !");
    }

    /**
     * Locks pager swiping on press and unlocks it on release, but only on the second-to-last page;
     * everything else returns false.
     */
    public boolean handleSecondLastPageTouch(MotionEvent ev) {
        if (viewPager.getCurrentItem() == tabLayout.getTabCount() - 2) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                setSwipeable(false);
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                setSwipeable(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same press-lock and release-unlock to two pages, the second-to-last and page 1;
     * when both are the same page, the first block handles it.
     */
    public boolean handleLastTwoPagesTouch(MotionEvent ev) {
        if (viewPager.getCurrentItem() == tabLayout.getTabCount() - 2) {

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                setSwipeable(false);
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                setSwipeable(true);
                return true;
            }
        }

        if (viewPager.getCurrentItem() == 1) {

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                setSwipeable(false);
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                setSwipeable(true);
                return true;
            }
        }

        return false;
    }

    /**
     * On the second-to-last page and on page 1, press and move lock swiping and release unlocks
     * it, returning true; other actions there return false. On every other page swiping is
     * unlocked and true is returned.
     */
    public boolean handleTouchForPages(final MotionEvent event) {
        if (viewPager.getCurrentItem() == tabLayout.getTabCount() - 2) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setSwipeable(false);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                setSwipeable(false);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                setSwipeable(true);
                return true;
            } else {
                return false;
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setSwipeable(false);
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                setSwipeable(false);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                setSwipeable(true);
                return true;
            } else {
                return false;
            }

        } else {
            setSwipeable(true);
            return true;
        }
    }


    /**
     * Touch tracking shared by handleSwipeTouch. swipeThreshold starts at 0, and with 0 any
     * non-zero horizontal movement passes the threshold check.
     */
    float touchDownX = 0;
    float touchX = 0;
    float touchDeltaX = 0;
    float swipeThreshold = 0;

    /**
     * On page 1 a drag to the right (positive delta) locks swiping and a drag to the left unlocks
     * it; on the second-to-last page the directions are reversed. Example on page 1: press at x
     * 100, move to x 160, delta 60 is positive, so swiping is locked. The page-1 switch has no
     * default, so other actions fall through to the second-to-last check and then return false.
     */
    public boolean handleSwipeTouch(MotionEvent ev) {
        if (viewPager.getCurrentItem() == 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = ev.getX();
                    setSwipeable(false);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    touchX = ev.getX();
                    touchDeltaX = touchX - touchDownX;
                    if (Math.abs(touchDeltaX) > Math.abs(swipeThreshold)) {
                        if (touchDeltaX > 0) {
                            setSwipeable(false);

                            return true;
                        } else {
                            setSwipeable(true);
                            return true;
                        }
                    }
                    // below the threshold the touch state is reset like on ACTION_UP
                case MotionEvent.ACTION_UP:
                    touchDownX = 0;
                    touchX = 0;
                    touchDeltaX = 0;
                    setSwipeable(true);
                    return true;

            }
        }

        if (viewPager.getCurrentItem() == tabLayout.getTabCount() - 2) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = ev.getX();
                    setSwipeable(false);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    touchX = ev.getX();
                    touchDeltaX = touchX - touchDownX;
                    if (Math.abs(touchDeltaX) > Math.abs(swipeThreshold)) {
                        if (touchDeltaX > 0) {
                            setSwipeable(true);
                            return true;
                        } else {
                            setSwipeable(false);
                            return true;
                        }
                    }
                    // below the threshold the touch state is reset like on ACTION_UP
                case MotionEvent.ACTION_UP:
                    touchDownX = 0;
                    touchX = 0;
                    touchDeltaX = 0;
                    setSwipeable(true);
                    return true;
                default:
                    return false;
            }

        }

        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Messages go out at error level through DebugLog.errorTagged with the activity tag, and only
     * while LOG_ENABLED is true.
     */
    private void logDebug(String msg) {
        if (LOG_ENABLED) {
            DebugLog.errorTagged(TAG, msg);
        }
    }

    public String getSearchId() {
        return searchId;
    }

    public String getSourceCity() {
        return sourceCity;
    }

    /**
     * Hides the quick-filter row; showNoResults calls this on every error or empty result.
     */
    public void hideQuickContainer() {
        findViewById(R.id.lin_quick_container).setVisibility(View.GONE);
    }

    public boolean isAcEnabled() {
        return acEnabled;
    }

    public boolean isPremiumEnabled() {
        return premiumEnabled;
    }

    public boolean isSleeperEnabled() {
        return sleeperEnabled;
    }

    public void setSortOption(int sortOption) {
        this.sortOption = sortOption;
    }

    public void setAcEnabled(boolean acEnabled) {
        this.acEnabled = acEnabled;
    }

    public void setPremiumEnabled(boolean premiumEnabled) {
        this.premiumEnabled = premiumEnabled;
    }

    public void setSleeperEnabled(boolean sleeperEnabled) {
        this.sleeperEnabled = sleeperEnabled;
    }

    public void showQuickContainer() {
        findViewById(R.id.lin_quick_container).setVisibility(View.VISIBLE);
    }

    /**
     * The three snackbar helpers differ only in duration and dismiss behavior; all are anchored to
     * parentLayout, which onCreate binds before any of them can run.
     */
    public void showOfflineError(String text) {
        CommonUtils2.showLongSnackbar(getApplicationContext(), parentLayout, text);
    }

    public void showErrorSnackbar(String text) {
        CommonUtils2.showDismissableSnackbar(getApplicationContext(), parentLayout, text);
    }

    public void showInfoSnackbar(String text) {
        CommonUtils2.showShortSnackbar(getApplicationContext(), parentLayout, text);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    /**
     * Forwards to the NonSwipeableViewPager, so it can only be called once setupViewPager has
     * created the pager.
     */
    public void setSwipeable(boolean swipeable) {
        viewPager.setSwipeable(swipeable);
    }

    /**
     * Returns the FilterManager, not the SearchState it holds.
     */
    public FilterManager getSearchState() {
        return searchState;
    }

    public BusResult getBusResult() {
        return busResult;
    }

    public int getSortOption() {
        return sortOption;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getJourneyDate() {
        return journeyDateText;
    }
}
