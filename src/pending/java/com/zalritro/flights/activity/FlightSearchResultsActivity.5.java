package com.zalritro.flights.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FareDetailSr;
import com.zalritro.flights.domains.FlightSearchResponse;
import com.zalritro.flights.domains.FlightSearchResponseContainer;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;
import com.zalritro.wearappcommon.domain.FlightDetails;
import app.analytics.flight.OmnitureFlightTracker;
import app.logging.DebugLog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FlightSearchResultsActivity extends FlightBaseActivity implements OnQueryCompleteListener,
        FlightOneWayResultsFragment.OnSortClickListener, FlightBookingFragment.DateClickListener,
        FareCalendarPickerFragment.HolidayPlannerListener,      CalendarPickerFragment.HolidayClickListenerForTab,
        CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.OkClickListener,
        FlightRoundTripResultsFragment.SortClickListener, OnAirfareCalendarLoadListener,
        FlightRoundTripResultsFragment.SpecialReturnClickListener, OnDomesticFlightSelectedListener,
        CalendarPickerFragment.HolidayFetcher,
        FlightFilterFragment.OnFilterApplyListener, FlightFilterFragment.OnFilterResetListener,
        FlightFilterFragment.OnFilterLoadCompleteListener, FlightRoundTripResultsFragment.ResetFilterListener,
        OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener,
        FlightOneWayResultsFragment.OnOutsideFiltersClickListener,
        FlightOneWayResultsFragment.OnResetFilterClickListener, FlightRoundTripResultsFragment.RoundTripSortClickListener,
        SortOptionsDialogFragment.RoundTripSortListener,
        FareCalendarPickerFragment.CalendarDismissListener, SessionTimerDialog.OnSessionTimerListener,
        FlightFilterFragment.FilterPanelListenerM,
        FlightFilterFragment.OnFlightStopsSelectListener,
        SpecialFareSheet.OnFareUpdateListener,
        AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {

    public static final String TAG = FlightSearchResultsActivity.class.getSimpleName();
    public FlightSearchQueryObject searchQuery;
    private ImageView closeIcon;
    private TextView headerLabel;
    private ImageView emptyImageView;
    private LottieAnimationView dotsAnimationView;
    private LinearLayout filterLayout;
    // Selects the round-trip header in setupResultsActionBar; otherwise the one-way header is
    // built.
    private boolean isRoundTrip2 = false;
    private FlightFilterFragment filterController;
    private Fragment currentFragment;
    private int totalFlightCount = 0;
    private int chunksReceived = 0;
    private ImageView appliedFilterIcon;
    private Date departDate, returnDate;
    private FareDetailSr fareDetail;
    private FlightDetails selectedFlight2;
    private FareCalendarPickerFragment resultsFragment;
    private String cookie;
    private boolean isFromSearchButton;
    private Handler handler;
    private int filteredCount = 0;

    // Lists to hold flights separated by sector and direction
    private List<FlightDetails> outboundFlights = new ArrayList<>();
    private List<FlightDetails> returnFlights = new ArrayList<>();

    private boolean departDatePickerShown = false;
    private boolean datePickerShown = false;
    private boolean calendarPending = false;
    private boolean directOnly = false;
    private List<FlightDetails> directDepartFlights = new ArrayList();
    private List<FlightDetails> directReturnFlights = new ArrayList();
    private ArrayList<FlightDetails> allDepartFlights = new ArrayList<>();
    private ArrayList<FlightDetails> allReturnFlights = new ArrayList<>();

    /*
     * Tracks a click on a flight card.
     */
    public void trackFlightSelection(FlightDetails selectedFareOne, FlightDetails selectedFareTwo) {
        String flightTripType = SharedPreferenceUtils.getTripTypeGA(this);
        Bundle bundle = new Bundle();
        bundle.putString("item_list_name", "Search Results|All");
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(this) + "com/zalritro/flights/activity/FlightSearchResultsActivity");
        bundle.putString("previous_screen_name", "HomeActivity");
        bundle.putString("screen_type", "Flight Search Results Screen");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("market", "dom");
        bundle.putString("trip_type", flightTripType);
        bundle.putString("lob", "flights");

        ArrayList itemList = new ArrayList();
        if (selectedFareOne != null) {

            Bundle item1 = new Bundle();
            item1.putString("item_id", searchQuery.getOriginCityCode() + searchQuery.getDestinationCityCode() + selectedFareOne.getFlightId());
            item1.putString("item_name", searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName());
            item1.putString("affiliation", "Tripbase Android App");
            item1.putString("item_category", searchQuery.isInternational() ? "International" :"Domestic");
            item1.putString("item_variant", CommonUtils.getFormattedStops(selectedFareOne.getStopCount()));
            item1.putString("item_brand", selectedFareOne.getAirlineName());
            // The outbound price is read from the first entry of getAllFares(), so that list must
            // be non-empty. The return item uses getFare() instead.
            item1.putDouble("price", selectedFareOne.getAllFares().get(0).getPrice());
            item1.putString("item_list_name", "search list");
            item1.putString("currency", "INR");
            item1.putLong("index", 1L);
            item1.putString("item_category2", flightTripType);
            item1.putLong("quantity", 1L);
            itemList.add(item1);
        }
        if (selectedFareTwo != null) {
            Bundle item2 = new Bundle();
            item2.putString("item_id", searchQuery.getDestinationCityCode() + searchQuery.getOriginCityCode() + selectedFareTwo.getFlightId());
            item2.putString("item_name", searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName());
            item2.putString("affiliation", "Tripbase Android App");
            item2.putString("coupon", "NA");
            item2.putString("discount", "NA");
            item2.putString("item_category", searchQuery.isInternational() ? "INT" : "DOM");
            item2.putString("item_variant", CommonUtils.getFormattedStops(selectedFareTwo.getStopCount()));
            item2.putString("item_brand", selectedFareTwo.getAirlineName());
            item2.putDouble("price", selectedFareTwo.getFare());
            item2.putString("item_list_id", "NA");
            item2.putString("item_list_name", "search list");
            item2.putString("currency", "INR");
            item2.putLong("index", 2L);
            item2.putString("item_category2", flightTripType);
            item2.putLong("quantity", 1L);
            itemList.add(item2);
        }
        bundle.putParcelableArrayList("items", itemList);
        AnalyticsTracker.Companion.getInstance()
                .logFlightEvent(this, "flight_lob_search_result_item_click", bundle);
        // The item-click event is sent before trackFlightSelected runs.
        trackFlightSelected(selectedFareOne, selectedFareTwo);
    }

    // Airline sorting is logged without a direction, while other sorts log e.g. "price:ascending".
    // Failures are only logged, so analytics never interrupts the sort.
    public void trackSortSelection(String sortType, boolean isAscending) {
        try {
            OmniturePOJO omniturePOJO = OmnitureFlightTracker.createDomSrpPojo(this);
            HashMap<String, String> sortMap = new HashMap();
            sortMap.put("adobe.event.sort", "1");
            if ("airline".equals(sortType)) {
                sortMap.put("adobe.sort.sorttype", sortType);
            } else {
                sortMap.put("adobe.sort.sorttype", sortType + ":" + (isAscending ? "ascending" : "descending"));
            }
            omniturePOJO.setMap(sortMap);
            omniturePOJO.setActionName("Sort");
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    // Swaps the route header for a "select depart/return date" title. Nothing happens without an
    // action bar, and the action bar must already hold a custom view.
    public void updateDateHeader(boolean isReturnJourney) {
        if (getSupportActionBar() != null) {
            TextView app_subHeaderTextView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview);
            if (((LinearLayout) getSupportActionBar().getCustomView().findViewById(R.id.origin_destination_header)) != null)
                ((LinearLayout) getSupportActionBar().getCustomView().findViewById(R.id.origin_destination_header)).setVisibility(View.GONE);
            if (app_subHeaderTextView != null) {
                app_subHeaderTextView.setVisibility(View.GONE);
            }
            TextView app_headerTextView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
            if (app_headerTextView != null) {
                app_headerTextView.setVisibility(View.VISIBLE);
                if (isReturnJourney) {
                    app_headerTextView.setText(getResources().getString(R.string.search_result_select_return_date_header));
                } else {
                    app_headerTextView.setText(getResources().getString(R.string.search_result_select_depart_date_header));
                }
            }
        }
    }

    @Override
    public void showDatePicker(boolean status, boolean isClearAll, boolean isDatePickerOpen) {
        setupBackHeader();
        setVoiceFragmentVisible(false);
        setEmptyState(false);
        setLoadingVisible(false);

        // Records whether the picker was asked to open in its expanded state.
        calendarPending = isDatePickerOpen;
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Date startDate = CommonUtils.setMidnight(new Date(searchQuery.getDepartDate()));
        Date endDate = CommonUtils.setMidnight(new Date(searchQuery.getReturnDate()));
        Date returnDate;
        // A stored return date earlier than the depart date, such as 0 for a one-way search, falls
        // back to depart + 2 days. For example, depart 10th 00:00 and return 0 gives a return of
        // the 12th 00:00.
        if (endDate.getTime() < startDate.getTime()) {
            returnDate = CommonUtils.getModifiedDate(startDate, Calendar.DATE, 2);
        } else {
            returnDate = endDate;
        }
        Date currentDate = Calendar.getInstance().getTime();

        // Retrieve the fare calendar data from SharedPreferences
        FareCalendarResponse fareCalendarResponse = FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext());
        // The stored return-layout visibility is passed negated to the picker.
        boolean isReturn = FlightSharedPreferenceUtils.getReturnLayoutVisibility(this);
        boolean isInternational = searchQuery.isInternational();

        resultsFragment = new FareCalendarPickerFragment(currentDate, startDate, returnDate, isDatePickerOpen, status, fareCalendarResponse, true, isDatePickerOpen, !isReturn, isInternational);
        // Guards against stacking a second picker. Only a date click in onDatesSelected resets the
        // flag, so the picker opens at most once until then. The fragment is still built on every
        // call.
        if (!departDatePickerShown) {
            departDatePickerShown = true;
            Bundle bundle = new Bundle();
            bundle.putString("depart_key", "Depart");
            bundle.putString("return_key", "Return");
            bundle.putString("lob_type", "Flights");
            bundle.putString("open_calendar_source", "RT_SRP");
            bundle.putInt("return_date_limit", 0);
            resultsFragment.setArguments(bundle);
            // The tag "FlightDatePicker" is what isDatePickerAdded looks up.
            fragmentTransaction.add(R.id.content_frame, resultsFragment, "FlightDatePicker");
            fragmentTransaction.addToBackStack("FlightDatePickerFragment");
            fragmentTransaction.commit();
        }
    }

    // Dates arrive in the standard string format. Either path stores the new query and restarts
    // this activity, so results reload with the new dates.
    public void onDatesSelected(String departDate, String returnDate, boolean isDateClicked) {

        this.departDate = ValidationUtils.convertFromStandardFormatToDate(departDate);
        this.returnDate = ValidationUtils.convertFromStandardFormatToDate(returnDate);

        if (isDateClicked) {
            departDatePickerShown = false;
            // The query is re-read from preferences before editing, so the edit builds on the
            // stored copy rather than on this activity's field.
            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            searchQuery.setDepartDate(this.departDate.getTime());
            searchQuery.setReturnDate(this.returnDate.getTime());
            SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
            FlightSharedPreferenceUtils.storeFlightBookingDate(this.departDate, this, this.returnDate, false);
            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            Intent intent = new Intent(this, FlightSearchResultsActivity.class);
            intent.putExtra("isFromSearchButton", isFromSearchButton);
            intent.putExtra("cookie", cookie);
            startActivity(intent);
            finish();

        } else {
            datePickerShown = false;
            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            searchQuery.setDepartDate(this.departDate.getTime());
            searchQuery.setReturnDate(0);
            SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
            FlightSharedPreferenceUtils.storeFlightBookingDate(this.departDate, this, null, false);
            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            Intent intent = new Intent(this, FlightSearchResultsActivity.class);
            intent.putExtra("isFromSearchButton", isFromSearchButton);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Sets up the filter layout and its click listener, which opens the filter drawer.
     */
    public void setupFilterButton() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        setContentViewForVoice(fragmentManager, fragmentManager.beginTransaction(), currentFragment, TAG, false);

        if (CommonUtils.isLogsToBeShown()) {
            long searchTimeStart = SharedPreferenceUtils.getSearchButtonClickTime(this);
            long searchTimeEnd = System.currentTimeMillis();
            // Integer division drops the fraction, so 2500 ms is logged as 2 sec.
            DebugLog.debug(" Total Time taken from search button click to show complete results view in SRP is " + (searchTimeEnd - searchTimeStart) / 1000 + " sec ");
        }


        findViewById(R.id.container_voice).setVisibility(View.GONE);

        filterLayout = (LinearLayout) findViewById(R.id.layout_filter);
        filterLayout.setVisibility(View.GONE);
        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while opening the filter panel is logged and swallowed, so the click
                // cannot crash the screen.
                try {
                    FlightSearchResultsActivity.trackFilterClick(FlightSearchResultsActivity.this, "Filter Click", "open filter");
                    FlightSearchResultsActivity.setFilterRequested(FlightSearchResultsActivity.this, true);
                    FlightSearchResultsActivity.setVoiceSearchHandled(FlightSearchResultsActivity.this, false);
                    FlightSearchResultsActivity.this.openRightDrawer();
                    FlightSearchResultsActivity.getFilterFragment(FlightSearchResultsActivity.this).sendOmnitureEvents();
                    FlightSearchResultsActivity.setFilterPanelShown(FlightSearchResultsActivity.this, true);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });
    }

    public void configureCustomActionBar() {

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setCustomView(null);
            setCustomView(R.layout.toolbar_custom_header_sub_header_view);
            actionBar.setDisplayOptions(16);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


    }



    // Merges one page of results into the screen. Flights are appended to the existing lists, so
    // repeated calls add to what earlier calls delivered. The round-trip fragment is cast without
    // a check, so currentFragment must already be a FlightRoundTripResultsFragment when this runs.
    public void onSearchResultsLoaded(FlightSearchResponse response, FlightSearchResponseContainer flightSearchContainer, String searchParamsUsedForServerCall, boolean isItFromCache, long loadingTimeMillis, boolean isFilteredQuery) {

        // Any non-empty sector list counts as multi-sector, but the block below reads sector 1 as
        // well, so such a response must carry at least two sectors (outbound first, return
        // second).
        boolean isMultiSector = response.getFlightSearchResults().getSectorResults() != null
                && response.getFlightSearchResults().getSectorResults().size() > 0;

        if (isMultiSector) {
            // Collect raw flights from sector 0 (outbound) and sector 1 (return)
            List<FlightDetails> sector0Raw = response.getFlightSearchResults().getSectorResults().get(0).getFlights();
            List<FlightDetails> sector1Raw = response.getFlightSearchResults().getSectorResults().get(1).getFlights();

            outboundFlights.addAll(sector0Raw);
            returnFlights.addAll(sector1Raw);

            // Unfiltered copies of both sectors, kept apart from the lists that the direct-only
            // filter may replace.
            allDepartFlights.addAll(response.getFlightSearchResults().getSectorResults().get(0).getFlights());
            allReturnFlights.addAll(response.getFlightSearchResults().getSectorResults().get(1).getFlights());
        }

        // The direct-only path uses filterLayout and appliedFilterIcon, so setupFilterButton and
        // setupResultsActionBar must have run before this.
        if(directOnly) {
            ImageView filterIcon = filterLayout.findViewById(R.id.iv_filter_icon);
            filterIcon.setImageResource(R.drawable.ic_applied_filter_icon);
            // A filtered query does not turn on the applied-filter marker here, only the filter
            // icon image.
            if (!isFilteredQuery) {
                appliedFilterIcon.setVisibility(View.VISIBLE);
            }
            List<FlightDetails> filteredDepart = new ArrayList<>();
            for (FlightDetails f : outboundFlights) {
                if (f.getStopCount() == 0) {
                    filteredDepart.add(f);
                }
            }
            directDepartFlights = filteredDepart;

            List<FlightDetails> filteredReturn = new ArrayList<>();
            for (FlightDetails f : returnFlights) {
                if (f.getStopCount() == 0)
                    filteredReturn.add(f);
            }
            directReturnFlights = filteredReturn;


            /*
             * Show only direct flights when both directions have some;
             * otherwise all flights stay in the lists.
             */
            if(directDepartFlights.size() > 0 && directReturnFlights.size() > 0) {
                outboundFlights = filteredDepart;
                returnFlights = filteredReturn;
                // The count covers both directions and excludes branded fares. filteredCount is
                // only updated on this path.
                totalFlightCount = filterOutBrandedFares(outboundFlights).size() + filterOutBrandedFares(returnFlights).size();
                filteredCount = totalFlightCount;

            } else if(directDepartFlights.size() == 0) {
                directReturnFlights.size();
            }
        }


        ((FlightRoundTripResultsFragment) currentFragment).toggleResultsVisibility(this);


        // The fragment lists are told whether chunked results have arrived, based on
        // chunksReceived > 0.
        boolean hasChunks = chunksReceived>0;
        this.fareDetail = response.getFlightSearchResults().getFareDetailSr();
        ((FlightRoundTripResultsFragment) currentFragment).setFareDetail(this.fareDetail);
        ((FlightRoundTripResultsFragment) currentFragment).setReturnList(returnFlights, hasChunks, "initialize");
        ((FlightRoundTripResultsFragment) currentFragment).setDepartList(outboundFlights, hasChunks, "initialize");

        if (isMultiSector) {
            filterController.setDepartSectorDetails(response.getFlightSearchResults().getSectorResults().get(0).getFilterDetails());
            filterController.setReturnSectorDetails(response.getFlightSearchResults().getSectorResults().get(1).getFilterDetails());
        }
        // Recomputed after the lists are set, so the total reflects whatever the direct-only
        // filter left in place.
        totalFlightCount = filterOutBrandedFares(outboundFlights).size() + filterOutBrandedFares(returnFlights).size();

        if (currentFragment != null && currentFragment instanceof FlightRoundTripResultsFragment) {
            // The bottom-bar margin is only applied while the date picker is not attached.
            if (!isDatePickerAdded()) {
                ((FlightRoundTripResultsFragment) currentFragment).setBottomMargin((int) getResources().getDimension(R.dimen.bottombar_height));
            }
        }

    }

    /**
     * Shows the special fare type to user on the results screen.
     */
    @SuppressLint("SetTextI18n")
    public void showSpecialFareType(RelativeLayout specialFareSheet) {
        String specialFareType = FlightSharedPreferenceUtils.getSpecialFareTypePref(this);
        TextView tvSpecialFareType = specialFareSheet.findViewById(R.id.textFlightFare);
        if (specialFareType.equalsIgnoreCase("STU")) {
            tvSpecialFareType.setText("Student");
        } else if (specialFareType.equalsIgnoreCase("MIL")) {
            tvSpecialFareType.setText("Military");
        } else if (specialFareType.equalsIgnoreCase("YCD")) {
            tvSpecialFareType.setText("Senior Citizen");
        } else if (specialFareType.equalsIgnoreCase("VCN")) {
            tvSpecialFareType.setText("Vaccinated");
        }
    }

    /**
     * Setup the action bar with the direction header
     */
    public void setupResultsActionBar() {

        setCustomView(R.layout.actionbar_flightresults_layout);

        getSupportActionBar().setDisplayOptions(16);
        View customView = getSupportActionBar().getCustomView();
        ((Toolbar) customView.getParent()).setContentInsetsAbsolute(0, 0);


        String originToDestination = searchQuery.getOriginCityName() + " to " + searchQuery.getDestinationCityName();
        ((TextView) customView.findViewById(R.id.textViewCity)).setText(TextFormatter.capitaliseFirstLetterNimble(searchQuery.getOriginCityName()));
        ((TextView) customView.findViewById(R.id.textViewDestCity)).setText(TextFormatter.capitaliseFirstLetterNimble(searchQuery.getDestinationCityName()));
        ((LinearLayout) customView.findViewById(R.id.textviews_header)).setContentDescription(originToDestination);
        // API 28 and later mark the header as an accessibility heading. Older versions append the
        // word "heading" to the description instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((LinearLayout) customView.findViewById(R.id.textviews_header)).setAccessibilityHeading(true);
        } else {
            String originToDestinationContentDesc = originToDestination + "heading";
            ((LinearLayout) customView.findViewById(R.id.textviews_header)).setContentDescription(originToDestinationContentDesc);
        }
        if (isRoundTrip2) {


            ((ImageView) customView.findViewById(R.id.btnBackPress)).setContentDescription("back");
            ((ImageView) customView.findViewById(R.id.filter_icon)).setContentDescription("filter");


            ((ImageView) customView.findViewById(R.id.ivTripType)).setImageResource(R.drawable.ic_arrow_two_way);
            String journeyRouteRoundTrip = FlightTextFormatter.formatPrestoRoundTripSubHeaderText(searchQuery, this);
            setActionBarDetails(journeyRouteRoundTrip);


        } else {
            ((ImageView) customView.findViewById(R.id.ivTripType)).setImageResource(R.drawable.ic_arrow_one_way);
            // The one-way path overwrites the query's depart date with getSearchDepartDate before
            // the sub-header text is formatted from it.
            searchQuery.setDepartDate(getSearchDepartDate());
            String subHeaderText = FlightTextFormatter.formatPrestoOneWaySubHeaderText(searchQuery, this);
            setActionBarDetails(subHeaderText);

        }


        dotsAnimationView = (LottieAnimationView) customView.findViewById(R.id.dots_animation_view);
        closeIcon = (ImageView) customView.findViewById(R.id.imageViewEditIcon);
        emptyImageView = (ImageView) customView.findViewById(R.id.filter_icon);
        appliedFilterIcon = (ImageView) customView.findViewById(R.id.ic_applied);
        // The applied-filter marker starts out matching the filter controller. It stays hidden
        // when no controller exists yet.
        if (filterController != null && filterController.hasActiveFilters()) {
            appliedFilterIcon.setVisibility(View.VISIBLE);
        } else {
            appliedFilterIcon.setVisibility(View.GONE);
        }

        customView.findViewById(R.id.btnBackPress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the activity directly. The close icon below goes through
                // onBackPressed, so a fragment on the back stack such as the date picker is popped
                // first.
                finish();
            }
        });

        emptyImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FlightSearchResultsActivity.trackFilterClick(FlightSearchResultsActivity.this, "Filter Click", "open filter");
                    FlightSearchResultsActivity.setFilterRequested(FlightSearchResultsActivity.this, true);
                    FlightSearchResultsActivity.setVoiceSearchHandled(FlightSearchResultsActivity.this, false);
                    // The drawer is locked closed and then opened, in that order.
                    FlightSearchResultsActivity.this.lockRightDrawerClosed();
                    FlightSearchResultsActivity.this.openRightDrawer();
                    FlightSearchResultsActivity.getFilterFragment(FlightSearchResultsActivity.this).sendOmnitureEvents();
                    FlightSearchResultsActivity.setFilterPanelShown(FlightSearchResultsActivity.this, true);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // The right drawer is hidden each time this header is built.
        showOrHideRightDrawer(false);
    }

    // Replaces the results header with a plain back header, so views found by
    // setupResultsActionBar are no longer on screen.
    public void setupBackHeader() {
        setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        getSupportActionBar().setDisplayOptions(16);
        ImageView backIcon = (ImageView) getSupportActionBar().getCustomView().findViewById(R.id.back_icon);
        backIcon.setVisibility(View.VISIBLE);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setLoadingVisible(false);
    }

    // True only while a picker added under the "FlightDatePicker" tag is still attached. It is
    // false when none was ever added.
    public boolean isDatePickerAdded() {
        FareCalendarPickerFragment fragment = (FareCalendarPickerFragment) getSupportFragmentManager().findFragmentByTag("FlightDatePicker");
        if (fragment != null) {
            return fragment.isAdded();
        }
        return false;
    }
}
