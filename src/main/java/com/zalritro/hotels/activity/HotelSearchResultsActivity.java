/*
 * Runs one hotel or homestay search and reacts to its results, filters, sorting, shortlist and
 * date changes. onCreate reads the search request and stay, and closes at once without a request;
 * otherwise it adds the results parent fragment and the filter drawer, or finds them again after
 * recreation. Loaded pages arrive in onHotelsLoaded, which offers filter options once, merges or
 * replaces the list and updates the sub-header. Filter JSON is kept per type in pendingQueries
 * until it is applied to the list. A tapped hotel triggers a details fetch with REQUEST_CODE_TWO,
 * and its answer opens HotelDetailActivity. New dates restart this screen with an updated request.
 */
package com.zalritro.hotels.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.adapters.HotelSearchResultsAdapter;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelSearchResponse;
import com.zalritro.hotels.domains.HotelSearchResponseContainer;
import com.zalritro.hotels.fragments.HotelFilterFragment;
import com.zalritro.hotels.fragments.HotelMapFragment;
import com.zalritro.hotels.fragments.HotelSearchResultParentFragment;
import com.zalritro.hotels.fragments.HotelSearchResultsFragment;
import com.zalritro.hotels.fragments.WeekendGatewayFragment;
import com.zalritro.hotels.interfaces.OnFilterResetClickListener;
import com.zalritro.hotels.interfaces.OnHotelChangeDateClickListner;
import com.zalritro.hotels.interfaces.OnHotelLoad;
import com.zalritro.hotels.interfaces.OnHotelSelectClickListener;
import com.zalritro.hotels.interfaces.OnHotelSortClickListener;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;
import appconfig.ClientInfo;

/**
 * Hotel (or homestay) search results. Started with the search request under
 * "com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location" (the booking form, home
 * recent searches, links); the stay comes from the stored booking request. It hosts the list and
 * map (HotelSearchResultParentFragment), the filter in the right drawer (HotelFilterFragment) and
 * the shortlist, and opens a hotel's details (HotelDetailActivity) once they are fetched.
 */
public class HotelSearchResultsActivity extends HotelsBaseActivity implements OnHotelSortClickListener,
        OnHotelSelectClickListener, HotelSearchResultsAdapter.ShortlistClickListener, OnFilterResetClickListener,
        OnHotelLoad, HotelMapFragment.FilterListener, WeekendGatewayFragment.ViewAllListener, OnHotelChangeDateClickListner {

    /**
     * Also used when the screen restarts itself with new dates in onActivityResult.
     */
    public static final String SEARCH_QUERY_EXTRA = "com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location";
    /**
     * searchType is always one of these two values and is passed to both fragments as "TYPE".
     */
    private static final String HOTELS_TYPE = "hotels";
    private static final String HOME_STAYS_TYPE = "homeStays";
    /** HotelSearchResultsFragment.openDatePicker's request code. */
    private static final int DATE_PICKER_REQUEST = 1020;

    /** Shows the e-cash strip on top of the list (read and cleared by the list adapters). */
    public boolean showEcashStrip;

    /**
     * The search's parameters. Without it the screen closes; on a date change its check-in and
     * check-out parameters are rewritten.
     */
    private Request searchRequest;
    private boolean viaHomeStay;
    /**
     * Either this flag or viaHomeStay makes the search a homestay search.
     */
    private boolean homeStayLob;
    /**
     * Copied from the booking request at creation. They feed the sub-header and the night count
     * sent when a hotel is opened.
     */
    private Date checkInDate;
    private Date checkOutDate;
    /**
     * The booking request's room count, shown as at least one room.
     */
    private int roomsCount;
    private String cityName;
    private String searchType;

    private HotelSearchResultParentFragment resultsFragment;
    private HotelFilterFragment filterFragment;
    private LinearLayout bottomBarLayout;
    private TextView mapToggleText;
    /**
     * True while the map is shown in place of the list; back first returns to the list.
     */
    private boolean mapShown;
    /**
     * Set by "view all", so that the next back press clears that filter instead of leaving the
     * screen.
     */
    private boolean filterBackPending;
    /**
     * Makes sure the filter is given options only from the first answer that carries them.
     */
    private boolean filterOffered;
    /**
     * The last positive result count. A count of 0 passed to updateSubHeader keeps it.
     */
    private int resultCount;
    private EditText searchView;
    /**
     * Filter JSON per search type, saved on each selection change and sent to the list only on
     * apply.
     */
    private final Map<String, String> pendingQueries = new HashMap<>();
    /**
     * Kept in step with shortlisted: the set answers membership by id, and the list keeps the
     * tapped results in order.
     */
    private final Set<String> shortlistedHotelIds = new LinkedHashSet<>();
    private final ArrayList<HotelSearchResultsData> shortlisted = new ArrayList<>();
    /**
     * The last hotel tapped. Its id and result object go to the detail screen when the details
     * arrive.
     */
    private HotelSearchResultsData selectedHotel;

    @Override
    protected boolean shouldShowErrorView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        searchRequest = intent.getParcelableExtra(SEARCH_QUERY_EXTRA);
        viaHomeStay = intent.getBooleanExtra("isViaHomeStay", false);
        homeStayLob = intent.getBooleanExtra("homeStayLob", false);
        HotelSharedPreferenceUtils.setIsHotelToNight(this, intent.getBooleanExtra("is_hotel_to_night_key", false));
        // Any homestay flag makes this a homestay search; otherwise it is a hotel search.
        searchType = homeStayLob || viaHomeStay ? HOME_STAYS_TYPE : HOTELS_TYPE;

        HotelBookingRequestObject bookingRequest = SharedPreferenceUtils.getHotelBookingRequest(this);
        checkInDate = bookingRequest.getCheckInDate();
        checkOutDate = bookingRequest.getCheckOutDate();
        roomsCount = bookingRequest.getRoomsCount();
        // An explicit city name from the intent wins; otherwise the location's display name is
        // used, and without either it stays null.
        cityName = intent.getStringExtra("city_name");
        if (CommonUtils.isNullOrEmpty(cityName) && bookingRequest.getLocationInfo() != null) {
            cityName = bookingRequest.getLocationInfo().getDisplayName();
        }

        setContentView(R.layout.activity_hotel_search_results);
        setNavDrawerMode(-1);
        setupActionBar();
        bottomBarLayout = (LinearLayout) findViewById(R.id.hotel_srp_bottom_bar);
        mapToggleText = (TextView) findViewById(R.id.bottom_mapview_textview);
        findViewById(R.id.bottom_filter_layout).setOnClickListener(v -> openFilterDrawer());
        findViewById(R.id.bottom_mapview_layout).setOnClickListener(v -> toggleMapListView());
        searchView = (EditText) findViewById(R.id.hotel_srp_search_edit);
        // Only the keyboard's search action runs a name search. Other editor actions return false,
        // so the default handling runs.
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByName(v.getText().toString().trim());
                return true;
            }
            return false;
        });

        // The layout and listeners are already set, but no fragments are added. The caller gets
        // RESULT_OK with "errorMsg" set to the not-found text.
        if (searchRequest == null) {
            // Nothing to search for: back to the form with the reason.
            Intent result = new Intent();
            result.putExtra("errorMsg", getString(R.string.hotels_not_found));
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        // A fresh start creates both fragments. After recreation the fragment manager already
        // holds them, so they are only looked up: the results by tag and the filter by type.
        if (savedInstanceState == null) {
            resultsFragment = new HotelSearchResultParentFragment();
            Bundle args = new Bundle();
            args.putString("TYPE", searchType);
            args.putParcelable("serarch_request", searchRequest);
            args.putBoolean("homeStayLob", homeStayLob || viaHomeStay);
            args.putBoolean("is_recommendation_flow", intent.getBooleanExtra("isRecommendation", false));
            resultsFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.hotel_results_container, resultsFragment, "HotelSearchResults").commit();

            filterFragment = new HotelFilterFragment();
            Bundle filterArgs = new Bundle();
            filterArgs.putString("TYPE", searchType);
            filterFragment.setArguments(filterArgs);
            setupRightDrawer(filterFragment);
        } else {
            resultsFragment = (HotelSearchResultParentFragment) getSupportFragmentManager().findFragmentByTag("HotelSearchResults");
            // The filter fragment has no tag, so the restored fragments are scanned for it and the
            // drawer is attached again.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HotelFilterFragment) {
                    filterFragment = (HotelFilterFragment) fragment;
                    setupRightDrawer(filterFragment);
                }
            }
        }
        // The first sub-header shows only dates and rooms, because the count is 0 until results
        // arrive.
        updateSubHeader(0, false, HOME_STAYS_TYPE.equals(searchType));
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        }
        // The header shows the city, or the generic search title when no city is known.
        AppCommonUtils.setToolbarHeaderText(this, CommonUtils.isNullOrEmpty(cityName) ? getString(R.string.search_hotels) : cityName);
    }

    @Override
    protected void onActivityResume() {
    }

    // ------------------------------------------------------------------ header and bottom bar

    /**
     * The header's second line: dates, rooms and (once known) the number of properties found.
     */
    public void updateSubHeader(int count, boolean isFiltered, boolean isHomeStay) {
        // A zero count keeps the previous total. For example, 120 found followed by
        // updateSubHeader(0, …) still shows 120 found.
        if (count > 0) {
            resultCount = count;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MMM", Locale.getDefault());
        StringBuilder text = new StringBuilder();
        // The date range is left out when either date is missing, and the text then starts with ",
        // ".
        if (checkInDate != null && checkOutDate != null) {
            text.append(format.format(checkInDate)).append(" - ").append(format.format(checkOutDate));
        }
        // Math.max keeps a room count of 0 from showing "0 rooms", so it shows one room.
        text.append(", ").append(getResources().getQuantityString(R.plurals.hotel_rooms, Math.max(1, roomsCount), Math.max(1, roomsCount)));
        if (resultCount > 0) {
            text.append(", ").append(getResources().getQuantityString(isHomeStay ? R.plurals.hotel_homestays_found : R.plurals.hotel_hotels_found,
                    resultCount, resultCount));
        }
        AppCommonUtils.setToolbarSubHeaderText(this, text.toString());
        // The same text also goes to the layout's own sub-header, when the layout has one.
        TextView subHeader = (TextView) findViewById(R.id.hotel_srp_sub_header);
        if (subHeader != null) {
            subHeader.setText(text.toString());
        }
    }

    public void refreshTabCount(String type) {
        HotelSearchResultsFragment list = getListFragment();
        // Counts the hotels loaded into the list so far, not the server's total.
        int count = list != null && list.getHotelResults() != null ? list.getHotelResults().size() : 0;
        updateSubHeader(count, false, HOME_STAYS_TYPE.equalsIgnoreCase(type));
    }

    public LinearLayout getBottomBarLayout() {
        return bottomBarLayout;
    }

    /** Switches between the list and the map of the same results. */
    public void toggleMapListView() {
        if (resultsFragment == null) {
            return;
        }
        mapShown = !mapShown;
        // The map receives the list's current hotels each time it is shown, so it matches what the
        // list has loaded.
        if (mapShown) {
            HotelSearchResultsFragment list = getListFragment();
            if (list != null && list.getHotelResults() != null) {
                resultsFragment.getMapFragment().setHotels(list.getHotelResults());
            }
        }
        resultsFragment.switchChildFragment(mapShown);
        mapToggleText.setText(mapShown ? R.string.hotel_list_view : R.string.hotel_map_view);
    }

    public void openFilterDrawer() {
        // Without a filter fragment the drawer is not opened.
        if (filterFragment != null) {
            openRightDrawer();
        }
    }

    private HotelSearchResultsFragment getListFragment() {
        return resultsFragment == null ? null : resultsFragment.getListFragment();
    }

    // ------------------------------------------------------------------ filter

    /** The filter fragment's current (not yet applied) selection, as its JSON. */
    public void onFilterSelectionChanged(String filtersJson, String type) {
        // A null type stores the selection under this screen's search type.
        pendingQueries.put(type == null ? searchType : type, filtersJson);
    }

    /** Apply pressed in the filter: the list searches again with the selection. */
    public void applyPendingQuery(String type) {
        // Closes the drawer first. A type with no saved selection sends an empty query, which
        // shows unfiltered results.
        String query = pendingQueries.get(type == null ? searchType : type);
        closeNavDrawer();
        HotelSearchResultsFragment list = getListFragment();
        if (list != null) {
            list.applyFilter(query == null ? "" : query);
        }
        // The indicator shows only for a query that is neither empty nor an empty JSON array "[]".
        setFilterActive(!CommonUtils.isNullOrEmpty(query) && !"[]".equals(query));
    }

    @Override
    public void onResetFilter() {
        // Every saved selection is dropped, and the list reloads with no filter.
        pendingQueries.clear();
        HotelSearchResultsFragment list = getListFragment();
        if (list != null) {
            list.applyFilter("");
        }
        setFilterActive(false);
    }

    /** The list found nothing with the filter: the filter's selection is dropped too. */
    public void clearSearchFilter() {
        // The filter's own controls are reset only while the fragment is attached.
        if (filterFragment != null && filterFragment.isAdded()) {
            filterFragment.resetAllFilters();
        }
        pendingQueries.clear();
        setFilterActive(false);
    }

    /** Clears the hotel-name text the filter searches with. */
    public void clearSearchView() {
        if (searchView != null) {
            searchView.setText("");
        }
    }

    /** A hotel name typed in the search box narrows the results (the filter's "qr"). */
    private void searchByName(String name) {
        // The name goes through the filter fragment, so it is ignored while that fragment is not
        // attached.
        if (filterFragment == null || !filterFragment.isAdded()) {
            return;
        }
        // The name becomes the filter's "qr" value and is then applied together with the rest of
        // the selection.
        filterFragment.setQrText(name);
        onFilterSelectionChanged(filterFragment.buildFiltersJsonArray(), searchType);
        applyPendingQuery(searchType);
    }

    private void setFilterActive(boolean active) {
        View indicator = findViewById(R.id.tv_icon_filter_active_status);
        if (indicator != null) {
            indicator.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void applyFilter(boolean showHomeStaysOnly) {
        HotelSearchResultsFragment list = getListFragment();
        if (list != null) {
            // True sends a property-type filter for "HomeStay"; false clears the list's filter.
            list.applyFilter(showHomeStaysOnly ? "[{\"name\":\"propType\",\"value\":[\"HomeStay\"]}]" : "");
        }
    }

    public void setFilterBackPending(boolean pending) {
        filterBackPending = pending;
    }

    @Override
    public void onViewAllClick() {
        // Back must undo the weekend-getaway filter ("wg"), so the flag is set before the list is
        // filtered.
        setFilterBackPending(true);
        HotelSearchResultsFragment list = getListFragment();
        if (list != null) {
            list.applyFilter("[{\"name\":\"wg\",\"value\":[\"true\"]}]");
        }
    }

    public void trackWeekendGetawayClick(String action) {
        logEvent("Weekend Getaway " + action, "Button", "HotelSearchResultsActivity", "Home Screen");
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then leaves the map, then undoes "view all". Only after
        // all three does the screen close.
        if (isRightNavDrawerOpen()) {
            closeNavDrawer();
            return;
        }
        if (mapShown) {
            toggleMapListView();
            return;
        }
        if (filterBackPending) {
            // Back from "view all" returns to the unfiltered results.
            filterBackPending = false;
            onResetFilter();
            return;
        }
        super.onBackPressed();
    }

    // ------------------------------------------------------------------ list callbacks

    @Override
    public void onHotelsLoaded(HotelSearchResponseContainer hotelSearchResults, String searchId) {
        // An answer without a search response goes to the list's no-result view; a null answer is
        // ignored.
        if (hotelSearchResults == null || hotelSearchResults.getHotelSearchResponse() == null) {
            // An answer with no hotels (e.g. none for the stay) shows the list's no-result view.
            if (hotelSearchResults != null && getListFragment() != null) {
                getListFragment().handleNoResults(hotelSearchResults);
            }
            return;
        }
        HotelSearchResponse response = hotelSearchResults.getHotelSearchResponse();
        // The page id is kept for the details request in onHotelSelectClick and for
        // storeHotelSelected.
        if (!CommonUtils.isNullOrEmpty(response.getPageId())) {
            HotelSharedPreferenceUtils.storeHotelSearchPageId(this, response.getPageId());
        }
        // The filter offers the options of the first answer; later (filtered, sorted) answers keep
        // the user's choices on it.
        if (filterFragment != null && response.getHotelFilterDetails() != null && !filterOffered) {
            filterOffered = true;
            filterFragment.setFilterDetails(response.getHotelFilterDetails(), viaHomeStay);
            filterFragment.initialiseData();
        }
        // The list shows the page's hotels: a further page (TWELVE) adds to those shown, any other
        // search replaces them; the last page stops the list asking for more.
        HotelSearchResultsFragment list = getListFragment();
        // Nothing is merged until the list fragment exists and has a results list.
        if (list != null && list.getHotelResults() != null && response.getHotelSearchResults() != null) {
            ArrayList<HotelSearchResultsData> hotels = new ArrayList<>();
            // For example, 20 shown plus a TWELVE page of 20 gives 40; any other code replaces the
            // list with the page's 20.
            if (hotelSearchResults.getRequestCode() == RequestCodes.REQUEST_CODES_TWELVE) {
                hotels.addAll(list.getHotelResults());
            }
            hotels.addAll(response.getHotelSearchResults());
            // Until the user picks a sort, the tab of the one the server applied is shown selected.
            if (list.getSelectedSortType() == null) {
                list.restoreSortSelection(response.getSortType());
            }
            list.updateResults(hotels, false);
            // A last page stops the list from asking for more pages.
            list.setLastPageReached(response.isLastPage());
            if (list.getHotelAdapter() != null) {
                list.getHotelAdapter().notifyDataSetChanged();
            }
        }
        // The server's total, not the merged list's size. A total of 0 keeps the previous count.
        updateSubHeader(response.getTotalResultsCount(), false, HOME_STAYS_TYPE.equals(searchType));
    }

    @Override
    public void onHotelSortClick(String type) {
        // Only logs the sort; the list does the sorting.
        logEvent("Sort " + type, "Button", "HotelSearchResultsActivity", "Home Screen");
    }

    @Override
    public void onShortlistClicked(View view, HotelSearchResultsData hotel, int pos) {
        // A result without an id cannot be shortlisted.
        if (hotel == null || hotel.getHotelId() == null) {
            return;
        }
        // remove returns true when the id was already shortlisted, which makes the tap a toggle.
        // The backward loop removes every entry with that id without skipping any index.
        if (shortlistedHotelIds.remove(hotel.getHotelId())) {
            for (int i = shortlisted.size() - 1; i >= 0; i--) {
                if (hotel.getHotelId().equals(shortlisted.get(i).getHotelId())) {
                    shortlisted.remove(i);
                }
            }
        } else {
            shortlistedHotelIds.add(hotel.getHotelId());
            shortlisted.add(hotel);
        }
        if (view != null) {
            // The tapped view's selected state follows the set, so it shows whether the hotel is
            // now shortlisted.
            view.setSelected(shortlistedHotelIds.contains(hotel.getHotelId()));
        }
    }

    public boolean isShortlistShown() {
        return !shortlisted.isEmpty();
    }

    public void clearShortlisted() {
        shortlistedHotelIds.clear();
        shortlisted.clear();
    }

    /** Reloads the first page (after the error view's retry). */
    public void scheduleHotelsRefresh() {
        HotelSearchResultsFragment list = getListFragment();
        if (list != null) {
            list.reloadAndFetch();
        }
    }

    /**
     * A hotel tapped in the list or on the map: its details (for the searched stay) are fetched;
     * the detail screen opens with them in onServiceSuccess.
     */
    @Override
    public void onHotelSelectClick(HotelSearchResultsData hotel, View view, int position, boolean clickStatus) {
        if (hotel == null) {
            return;
        }
        selectedHotel = hotel;
        boolean homeStay = hotel.getPropertyType() != null && hotel.getPropertyType().equalsIgnoreCase("HomeStay");
        // The page id stored by onHotelsLoaded ties this details request to the search.
        String searchPageId = HotelSharedPreferenceUtils.getHotelSearchPageId(this);
        Request request = HotelServiceRequestBuilder.buildHotelDetailsRequest(this, searchPageId, hotel.getSupplier(),
                hotel.getHotelId(), homeStay, StayTimeManager.getInstance().isReady(), getPaymentMethod());
        // REQUEST_CODE_TWO is the only code onServiceSuccess and onServiceError act on.
        HotelService.fetchHotelDetails(homeStay, request, RequestCodes.REQUEST_CODE_TWO, this, this, true, ClientInfo.getClient());
    }

    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {
        if (container instanceof HotelDetailResponseContainer && requestCode == RequestCodes.REQUEST_CODE_TWO) {
            HotelDetailResponseContainer details = (HotelDetailResponseContainer) container;
            // Only an OK answer with a details response opens the detail screen; otherwise the
            // server's message is shown.
            if (details.getResCode() == ResponseCodes.OK.getResponseValue() && details.getHotelDetailsResponse() != null) {
                openHotelDetails(details);
            } else {
                CommonUtils.displayErrorMessage(this, details.getResMessage(), false);
            }
        }
    }

    @Override
    public void onServiceError(ResponseContainer container, RequestCodes requestCode) {
        if (container != null && requestCode == RequestCodes.REQUEST_CODE_TWO) {
            CommonUtils.displayErrorMessage(this, container.getResMessage(), false);
        }
    }

    private void openHotelDetails(HotelDetailResponseContainer details) {
        // Stored so that HotelDetailActivity can fall back to it when it starts without the extra.
        HotelSharedPreferenceUtils.storeHotelReviewData(this, details);
        String hotelId = selectedHotel != null ? selectedHotel.getHotelId() : details.getHotelDetailsResponse().getHotelDetails().getHotelId();
        // Nights are the stay's length in days, rounded and never below 1. A check-in at 2 pm and
        // a check-out two days later at 11 am is 45 hours, or 1.875 days, which rounds to 2.
        long nights = Math.max(1, Math.round((checkOutDate.getTime() - checkInDate.getTime()) / (24d * 60 * 60 * 1000)));
        HotelSharedPreferenceUtils.storeHotelSelected((int) nights, HotelSharedPreferenceUtils.getHotelSearchPageId(this),
                false, hotelId, this);
        Intent intent = new Intent(this, HotelDetailActivity.class);
        // The cast picks putExtra's Parcelable overload; HotelDetailActivity reads it back with
        // getParcelableExtra.
        intent.putExtra("hotel_details", (Parcelable) details);
        // Either homestay flag marks the detail screen as reached through a homestay search.
        intent.putExtra("isViaHomeStay", viaHomeStay || homeStayLob);
        intent.putExtra("paymentMethod", getPaymentMethod());
        if (selectedHotel != null) {
            intent.putExtra("hotel_search_result", selectedHotel);
        }
        startActivity(intent);
    }

    /** "Change dates" on the list: the date picker opens (its answer comes to onActivityResult). */
    @Override
    public void onHotelDateChangeFromSRP() {
        HotelSearchResultsFragment list = getListFragment();
        if (list != null) {
            list.openDatePicker();
        }
    }

    /**
     * New dates from the date picker ("MM/dd/yyyy hh:mm:ss aa"): the booking request keeps them
     * and the results are searched again for them (this screen is replaced by the new search).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the date picker's OK result with data acts, and only while there is a search
        // request to update.
        if (requestCode != DATE_PICKER_REQUEST || resultCode != Activity.RESULT_OK || data == null || searchRequest == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        try {
            Date checkIn = format.parse(data.getStringExtra("checkInDate"));
            Date checkOut = format.parse(data.getStringExtra("checkOutDate"));
            HotelBookingRequestObject booking = SharedPreferenceUtils.getHotelBookingRequest(this);
            // The booking request keeps the new dates for the next screens.
            booking.setCheckInDate(checkIn);
            booking.setCheckOutDate(checkOut);
            HotelSharedPreferenceUtils.storeBookingRequest(booking, this);
            // The search request itself takes dates as "dd/MM/yyyy".
            SimpleDateFormat requestFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            searchRequest.getRequestParams().put("checkInDate", requestFormat.format(checkIn));
            searchRequest.getRequestParams().put("checkOutDate", requestFormat.format(checkOut));
            // A copy of the starting intent keeps every other extra; only the search request is
            // replaced. This screen finishes and a new search screen starts.
            Intent intent = new Intent(getIntent());
            intent.putExtra(SEARCH_QUERY_EXTRA, searchRequest);
            finish();
            startActivity(intent);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    // ------------------------------------------------------------------ stay and search values

    public Date getCheckInDate() {
        return checkInDate;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    /**
     * Only the field changes. The stored booking request and the search request stay as they were.
     */
    public void setCheckInDate(Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public int getRoomsCount() {
        return roomsCount;
    }

    public boolean isViaHomeStay() {
        return viaHomeStay;
    }

    /** The prepay/postpay choice is offered for international stays unless the remote tag says "0". */
    public boolean isPrepayPostpayEnabled() {
        // Needs an international stay; any tag value other than "0", absent included, turns the
        // choice on.
        return CommonUtils.isHotelInternational(this)
                && !"0".equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag("is_show_prepay_postpay_tab"));
    }

    /** The payment method the search was made for ("PREPAY" or empty). */
    public String getPaymentMethod() {
        // A payment method in the search request wins. Without one, "PREPAY" is used when the
        // prepay/postpay choice is on, and an empty string otherwise.
        if (searchRequest != null && searchRequest.getRequestParams() != null) {
            Object method = searchRequest.getRequestParams().get("paymentMethod");
            if (method != null) {
                return method.toString();
            }
        }
        return isPrepayPostpayEnabled() ? "PREPAY" : "";
    }

    public void logEvent(String name, String category, String screen, String previousScreen) {
        // The same event map as on the detail screen: evtActions is cleared and refilled, and a
        // failure is only logged.
        try {
            evtActions.clear();
            evtActions.put("prodcut_name", "hotels");
            evtActions.put("activity_name", screen);
            evtActions.put("method_name", name);
            evtActions.put("param1", category);
            evtActions.put("param2", previousScreen);
            evtActions.put("isCameFromHomeStay", viaHomeStay);
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /** The results page's analytics page (list or homestay list). */
    public OmniturePOJO buildOmniturePojo(String type) {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        // Either a homestay type or the viaHomeStay flag makes this a homestay page. Homestay
        // pages are always named domestic.
        boolean homeStay = HOME_STAYS_TYPE.equalsIgnoreCase(type) || viaHomeStay;
        boolean international = CommonUtils.isHotelInternational(this);
        omniturePOJO.setLob(homeStay ? "homestay" : "hotel");
        omniturePOJO.setPageName(homeStay ? "yt:homestay:dom:srp" : international ? "yt:hotel:int:srp" : "yt:hotel:dom:srp");
        omniturePOJO.setSiteSection(homeStay ? "homestay srp" : "hotel srp");
        omniturePOJO.setSiteSubsectionLevel1(homeStay ? "domestic homestay" : international ? "international hotel" : "domestic hotel");
        // A null city gives "hotels in " or "homestays in " with nothing after it.
        omniturePOJO.setSiteSubsectionLevel2((homeStay ? "homestays in " : "hotels in ") + (cityName == null ? "" : cityName));
        // Results pages name no single hotel, so the third level is empty.
        omniturePOJO.setSiteSubsectionLevel3("");
        String userId = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
        // A null user id or "guest" in any case counts as a guest and sends an empty user id.
        boolean guest = userId == null || userId.equalsIgnoreCase("guest");
        omniturePOJO.setLoginStatus(guest ? "guest" : "logged-in");
        omniturePOJO.setUserId(guest ? "" : userId);
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }
}
