package com.zalritro.flights.fragments;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.logging.DebugLog;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.HelperString;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.exploretheworld.activity.EtwHomeActivity;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flights.activity.MultiCityWebViewActivity;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.RecentSearchAdapter;
import com.zalritro.flights.adapters.TravelClassAdapter;
import com.zalritro.flights.interfaces.OnRecentSearchClickListener;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.utilities.customviews.TitleSelectionView;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import support.DateRangePair;

public class FlightBookingFragment extends BaseSearchFragment implements OnQueryCompleteListener,
        ISMEToggleListener, MultiCityAdapter.CityActionListener, SelectTravellersDialog.InvalidateRecentSearch,
        RecentSearchAdapter.RecentSearchListener {

    public interface DateClickListener {
        void onDateClicked(boolean isDepartureDate, boolean isReturnTripSelected, boolean isMultiCitySelected);
    }

    public interface SwitchListener {
        void onSwitched(boolean isMulticity);
    }

    public interface AirportSelectionListener {
        void onAirportSelected(boolean isOrigin, String airportCode, String cityCode, String airportName);
    }

    public interface PlaceSelectionListener {
        void onPlacesSelected(String fromAirportCode, String fromCityCode, String fromCityName, String toAirportCode, String toCityCode, String toCityName);
    }

    public static int maxCount = 5;
    private FlightBookingFragment currentFragment;
    private RelativeLayout multiCityContainer;
    private int selectedTabIndex;
    private FlightBookingHelper bookingHelper;
    private LinearLayout fromLayout;
    private LinearLayout multiCityLayout;
    private LinearLayout roundTripOfferLayout;
    private LinearLayout multiCityFooterLayout;
    private ImageView roundTripOfferIcon;
    private RelativeLayout addCityContainer;
    private RecyclerView specialFareList;
    private RecyclerView multiCityRecyclerView;
    private DateClickListener dateClickListener;
    private RadioButton oneWayRadioButton;
    private RadioButton twoWayRadioButton;
    private OnRecentSearchClickListener recentSearchClickListener;
    private OnQueryCompleteListener queryCompleteListener;
    private RadioButton multiCityRadioButton;
    private QueryResultTask queryTask;
    private RadioButton specialFareRadioButton;
    private SwitchListener switchListener;
    private RecyclerView.Adapter multiCityAdapter;
    private String specialFareType;
    private RecyclerView.LayoutManager multiCityLayoutManager;
    private RecyclerView recentSearchList;
    private List<MultiCityItemModel> multiCityItems;
    private CheckBox armedForcesFareCheckBox;
    private int multiCityIndex;
    private CheckBox studentFareCheckBox;
    private CheckBox seniorCitizenCheckBox;
    private CheckBox vaccinatedFareCheckBox;
    private LinearLayout militaryFareLayout;
    private LinearLayout studentFareLayout;
    private AirportSelectionListener airportSelectionListener;
    private LinearLayout seniorCitizenFareLayout;
    private PlaceSelectionListener placeSelectionListener;
    private LinearLayout vaccinatedFareLayout;
    private RadioGroup tripTypeRadioGroup;
    private TextView originCodeText;
    private ImageView militaryFareIcon;
    private RadioGroup classRadioGroup;
    private TextView originCityText;
    private ImageView studentFareIcon;
    private TextView destinationCodeText;
    private ImageView seniorCitizenFareIcon;
    private TextView destinationCityText;
    private ImageView vaccinatedFareIcon;
    private RelativeLayout departureLayout;
    private RelativeLayout emptyStateView;
    private RelativeLayout returnDateLayout;
    private boolean hasAdvancedOptions;
    private LinearLayout contentLayout;
    private boolean isInternationalFare;
    private ConstraintLayout originContainer;
    private boolean isReturnFare;
    private TextView departDateText;
    private TextView departWeekdayText;
    private View dividerView;
    private TextView departDayText;
    private View bottomDividerView;
    private TextView departMonthText;
    private TextView returnDateText;
    private TextView returnWeekdayText;
    private TextView returnDayText;
    private QueryResultTask airportQueryTask;
    private TextView returnMonthText;
    private ConstraintLayout recentSearchLayout;
    private View swapAnimatedView;
    private TextView travellerLabelText;
    private int adultCount;
    private TextView travellerCountText;
    private int childCount;
    private TextView travelClassText;
    private int infantCount;
    private TextView errorHintText;
    private TextView dateText;
    private int travellerCount;
    private boolean roundTripSelected;
    private ConstraintLayout goingToLayout;
    private TitleSelectionView titleSelectionView;
    private boolean multiCitySelected;
    private ConstraintLayout swapCityButton;
    private int tripTypeIndex;
    private RelativeLayout departFromLayout;
    private NestedScrollView scrollView;
    private boolean returnLayoutVisible;
    private Spinner travelClassSpinner;
    private LinearLayout paxLayout;
    private Task fareCalendarTask;
    private ImageView calendarIcon;
    private ConstraintLayout searchFromToContainer;
    private long lastClickTime;
    private Date selectedDepartDate;
    private String[] cabinClassOptions;
    private BaseSearchFragment parentActivityFragment;
    private TravelClassAdapter travelClassAdapter;
    private View travelClassDivider;
    FlightRecentSearch recentSearch;
    private CheckBox refundableCheckBox;
    private FareCalendarResponse fareCalendar;
    private TextView toText;
    private Context context;
    public FlightSearchStore calendarView;
    private TextView fromLabelText;
    public RadioGroup specialFareRadioGroup;
    AirportLocation originAirport = null;
    AirportLocation destinationAirport = null;
    /**
     * The class title and its position are always stored together, so the two preferences stay in
     * step.
     */
    TitleSelectionView.OnTitleSelectedListener titleSelectedListener = new TitleSelectionView.OnTitleSelectedListener() {
        @Override
        public void onTitleSelected(int position, String title) {
            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(title, getAppContext(FlightBookingFragment.this));
            FlightSharedPreferenceUtils.storeFlightBookingTravelClassPos(position, getAppContext(FlightBookingFragment.this));
        }
    };
    private String highlightColor = "#f34f4f";
    private String dimColor = "#999999";
    /**
     * Any view other than layout_origin opens the destination search. clickedViewId is static, so
     * the last clicked view is shared by every fragment that reads it.
     */
    View.OnClickListener originClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            BaseSearchFragment.clickedViewId = viewId;
            if (viewId == R.id.layout_origin)
                openLocationSearch(true);
            else
                openLocationSearch(false);
        }
    };
    View.OnClickListener dateClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HelperString.INSTANCE.setSelectDatePickerOkClickType("flightBookingOneWayFragment");
            int viewId = v.getId();
            BaseSearchFragment.clickedViewId = viewId;
            // The departure view sets trip type 0 and every other view sets 1. With TalkBack on,
            // the date listener is not called at all.
            if (viewId == R.id.departuredate_linearlayout) {
                setTripType(0);
                if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
                    invokeRefreshLayout(FlightBookingFragment.this);
                } else {
                    getFlightOptionsListener(FlightBookingFragment.this).onDateClicked(true, getReturnDateContainer(FlightBookingFragment.this).getVisibility() == View.VISIBLE, false);
                }

            } else {
                setTripType(1);
                if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
                    invokeUpdateTravellers(FlightBookingFragment.this);
                } else {
                    getFlightOptionsListener(FlightBookingFragment.this).onDateClicked(false, getReturnDateContainer(FlightBookingFragment.this).getVisibility() == View.VISIBLE, true);
                }
            }
        }
    };
    View.OnClickListener travellerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTravellerClassDialog();
        }
    };
    View.OnClickListener tripTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener receives true only when no infants are selected.
            if (getInfantCount(FlightBookingFragment.this) == 0) {
                getSwitchListener(FlightBookingFragment.this).onSwitched(true);
            } else {
                getSwitchListener(FlightBookingFragment.this).onSwitched(false);
            }
        }
    };
    private boolean isRefundableOnly = false;
    private Dao<FlightRecentSearch, Integer> recentSearchDao = null;
    private boolean seniorCitizenFareAdded = false;
    private boolean armedForcesFareAdded = false;
    AdapterView.OnItemSelectedListener travelClassSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The stored label comes from the fare adapter item at the same position that is saved
            // next.
            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(getFareAdapter(FlightBookingFragment.this).getItem(position).toString(), getAppContext(FlightBookingFragment.this));
            FlightSharedPreferenceUtils.storeFlightBookingTravelClassPos(position, getAppContext(FlightBookingFragment.this));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
	private Bundle arguments = null;
	private Dao<AirportLocation, Integer> airportLocationDao = null;
	private ORMDatabaseHelper databaseHelper = null;
	private int lastPosition = 0;
    View.OnClickListener titleSelectedHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The title view may be absent, in which case the click does nothing.
            if (getTitleSelectionView(FlightBookingFragment.this)!=null)
                getTitleSelectionView(FlightBookingFragment.this).handleViewClicked();
        }
    };
    View.OnClickListener searchHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshSearchState(FlightBookingFragment.this);
        }
    };
    private final String multiCityKey;
    private final String specialFareKey;
    private final String studentFareKey;
    private final String militaryFareKey;
    private final String vaccinatedFareKey;
    private final String seniorCitizenFareKey;
    private String stagingPwaUrl;
    private String pwaBaseUrl;

    /**
     * These are the remote-config keys for the feature toggles and the base URLs used to build
     * result links.
     */
    public FlightBookingFragment() {
        multiCityKey = "is_multicity_enabled";
        specialFareKey = "is_special_fare_enabled";
        studentFareKey = "flight_student_fare_enabled";
        militaryFareKey = "flight_military_fare_enabled";
        vaccinatedFareKey = "flight_vaccinated_fare_enabled";
        seniorCitizenFareKey = "flight_senior_citizen_fare_enabled";
        stagingPwaUrl = "http://172.16.6.147/pwa/flights/srp?";
        pwaBaseUrl = "https://www.travelsite.example/pwa/flights/srp?";
    }

    /**
     * A single date is passed on with an empty return date and the round-trip flag set to false.
     */
    private void onSingleDateSelected(Long startDate) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        // The zone is fixed at GMT+5:30 whatever the device zone is, and the format uses a 12-hour
        // clock with an AM/PM marker. For example, epoch 0 becomes "01/01/1970 05:30:00 AM" in an
        // English locale.
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        String valueOfDepartDate = format.format(new Date(startDate));
        applySearchDates(valueOfDepartDate, "", false);
    }
    private void onDateRangeSelected(DateRangePair dates) {
        // Both ends are cast to Long, so an element of another type throws ClassCastException. A
        // null end throws when it is unboxed into new Date.
        Long startDate = (Long) dates.first;
        Long endDate = (Long) dates.second;

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        String valueOfDepartDate = format.format(new Date(startDate));
        String valueOfReturnDate = format.format(new Date(endDate));
        applySearchDates(valueOfDepartDate, valueOfReturnDate, true);
    }

    /**
     * This needs a created view, because getView() is dereferenced directly.
     */
    private void setLabelText() {
        ((TextView) getView().findViewById(R.id.from_textview)).setText(getResources().getString(R.string.from));
        ((TextView) getView().findViewById(R.id.to_textview)).setText(getResources().getString(R.string.to));
        ((TextView) getView().findViewById(R.id.tv_heading_depart)).setText(getResources().getString(R.string.flight_srp_depart));
        ((TextView) getView().findViewById(R.id.tv_heading_travellers)).
                setText(getResources().getString(R.string.flight_srp_traveller_and_class));
        // The direct-only checkbox gets the refundable-only label but is hidden.
        CheckBox tv4 = (CheckBox) getView().findViewById(R.id.direct_only_cb);
        tv4.setText(getResources().getString(R.string.flight_srp_refundable_only));
        tv4.setVisibility(View.GONE);
    }


    /**
     * The parameters arrive longitude first and are sent as separate extras.
     */
    private void openExploreTheWorld(double lon, double lat) {
        Intent intent = new Intent(getActivity(), EtwHomeActivity.class);
        intent.putExtra("currentLon", lon);
        intent.putExtra("currentLat", lat);
        startActivity(intent);
    }

    // Falls back to the current time when the given date lies before today.
    private Date adjustToToday(Date date) {
        // Today is taken at midnight, so a date earlier today is not before it and is returned
        // unchanged. Only dates from yesterday or earlier are replaced, and the replacement is the
        // current time, not midnight.
        Date today = CommonUtils.setMidnight(Calendar.getInstance().getTime());
        Calendar calendar = Calendar.getInstance();
        return date.before(today) ? calendar.getTime() : date;
    }

    /**
     * This validates connectivity and multi-city legs, stores the query, then routes to one of
     * four flows: PWA, multi-city web view, domestic results or international fetcher. paxCounts
     * needs at least three entries in adult, child, infant order. returnDate must be non-null
     * whenever isRoundTrip is true.
     */
    private void searchFlights(String originCode, String destinationCode, Date departDate, Date returnDate,
            int[] paxCounts, boolean isRoundTrip, String travelClass, String originCityName,
            String destinationCityName, boolean isDomestic, boolean isDirectOnly,
            List<MultiCityItemModel> multiCityList, boolean isMultiCity, String specialFare) {
        // Returning here happens before the click time, the query or any tracking is stored, so an
        // offline tap changes no saved state.
        if (!CommonUtils.hasInternetConnection(requireActivity())) {
            CommonUtils.displayErrorMessage(requireContext(),
                    AppCommonUtils.getNetworkErrorMessage(requireContext(),
                    ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.debug(" Search Button Clicked in time " + currentTimeMillis);
        // The click time is saved before multi-city validation, so a search rejected below still
        // records it.
        SharedPreferenceUtils.setSearchButtonClickTime(requireContext(), currentTimeMillis);
        // For a single search the flag is simply the inverse of isDomestic. For multi-city it is
        // recomputed from the legs.
        boolean isInternational = !isDomestic;
        if (isMultiCity) {
            // A multi-city search starts as domestic and becomes international as soon as any one
            // leg reports isInternational. For example, one such leg out of three makes the whole
            // search international.
            isInternational = false;
            for (MultiCityItemModel model : multiCityList) {
                // A leg flagged isSameCity ends the search before the general validation runs.
                if (model.isSameCity()) {
                    CommonUtils.displayErrorMessage(requireContext(), getString(R.string.location_match_error_message),
                            false);
                    return;
                }
                if (model.isInternational()) {
                    isInternational = true;
                }
            }
            String errorMessage = getMultiCityValidationError(multiCityList);
            // An empty string means the list passed. Any other text is shown as is and stops the
            // search.
            if (!errorMessage.equalsIgnoreCase("")) {
                CommonUtils.displayErrorMessage(requireContext(), errorMessage, false);
                return;
            }
        }
        FlightSearchQueryObject queryObject = new FlightSearchQueryObject();
        queryObject.setOriginCityName(originCityName);
        queryObject.setDestinationCityName(destinationCityName);
        queryObject.setOriginCityCode(originCode);
        queryObject.setDestinationCityCode(destinationCode);
        queryObject.setTravelClass(travelClass);
        queryObject.setNoAdults(paxCounts[0]);
        queryObject.setNoChildren(paxCounts[1]);
        queryObject.setNoInfants(paxCounts[2]);
        queryObject.setDepartDate(departDate.getTime());
        // A one-way search stores 0 as the return date, so returnDate may be null then.
        queryObject.setReturnDate(isRoundTrip ? returnDate.getTime() : 0L);
        queryObject.setInternational(isInternational);
        queryObject.setDirectOnly(isDirectOnly);
        queryObject.setOriginairportLocation(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getOriginairportLocation());
        queryObject.setDestinationairportLocation(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getDestinationairportLocation());
        queryObject.setDestinationCountryCode(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getDestinationCountryCode());
        queryObject.setOriginCountryCode(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getOriginCountryCode());
        // The default name is used only when the stored name is empty and the code equals "BOM"
        // exactly, with matching case.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getOriginairportLocation()) && queryObject.getOriginCityCode().equals("BOM")) {
            queryObject.setOriginairportLocation("Chatrapati Shivaji");
        }
        // The same rule applies to the destination, for the code "DEL".
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getDestinationairportLocation()) && queryObject.getDestinationCityCode().equals("DEL")) {
            queryObject.setDestinationairportLocation("Indira Gandhi");
        }
        queryObject.setMultiCityData(FlightCommonUtils.getMultiCityStringData(multiCityList));
        queryObject.setMultiCityFlag(isMultiCity);
        queryObject.setSpecialFareType(specialFare);
        // The domestic intent below carries no query object; only the international intent adds it
        // as an extra. The domestic path hands over nothing else but the direct-only flag and
        // location.
        SharedPreferenceUtils.storeFlightSearchQueryObject(requireContext(), queryObject);
        String model = Build.MODEL;
        String brand = Build.BRAND;
        DebugLog.debug("MODEL:::::" + model + ":::::::BRAND ::::::::" + brand);
        // The PWA results flow is limited to one device model, for domestic single searches.
        if (FirebaseRemoteConfigSingleton.getTag("pwa_flight_flag").equalsIgnoreCase("1")
                && model.equalsIgnoreCase("DN2101") && brand.equalsIgnoreCase("OnePlus") && !isInternational && !isMultiCity) {
            // This branch stores no recent search, sends no tracking event and clears no passenger
            // data. All of that happens only in the else branch.
            openPwaFlightSearch(queryObject, departDate, returnDate);
        } else {
            Date trackedReturnDate = null;
            if (isMultiCity) {
                StringBuilder builder = null;
                try {
                    builder = new StringBuilder();
                    builder.append(pwaBaseUrl);
                    builder.append("type=M&");
                    builder.append("viewName=normal&");
                    builder.append("flexi=0&");
                    builder.append("noOfSegments=");
                    builder.append(multiCityList.size());
                    builder.append("&");
                    // The parameter index follows list position, and empty legs are skipped, while
                    // noOfSegments counts every entry. For example, three legs with the second
                    // empty give noOfSegments=3 and parameters only for _0 and _2.
                    for (int i = 0; i < multiCityList.size(); i++) {
                        MultiCityItemModel item = multiCityList.get(i);
                        if (!item.isEmpty()) {
                            builder.append("origin_" + i + "=" + item.getOrgCode());
                            builder.append("&");
                            builder.append("destination_" + i + "=" + item.getDestCode());
                            builder.append("&");
                            builder.append("originCountry_" + i + "=" + item.getOriginCountryCode());
                            builder.append("&");
                            builder.append("destinationCountry_" + i + "=" + item.getDestinationCountryCode());
                            builder.append("&");
                            builder.append("flight_depart_date_" + i + "=" + item.getDepartDateInStringFormat());
                            builder.append("&");
                        }
                    }
                    builder.append("ADT=");
                    builder.append(paxCounts[0]);
                    builder.append("&");
                    builder.append("CHD=");
                    builder.append(paxCounts[1]);
                    builder.append("&");
                    builder.append("INF=");
                    builder.append(paxCounts[2]);
                    builder.append("&");
                    builder.append("class=");
                    builder.append(travelClass);
                    builder.append("&");
                    builder.append("source=");
                    builder.append("android");
                    builder.append("&");
                    builder.append("tenant=");
                    // Every slash is removed from the tenant, so "a/b/" becomes "ab".
                    builder.append(FlightService.getFlightTenant(requireActivity()).replace("/", ""));
                } catch (Exception e) {
                    DebugLog.debug(e.getMessage());
                    Toast.makeText(requireContext(), "Some Error Occurred! Please try Again.", Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent(requireContext(), MultiCityWebViewActivity.class);
                intent.putExtra("url", builder.toString());
                intent.putExtra("title", "MultiCity");
                intent.putExtra("pwaFlightFlow", false);
                // The count is the sum of all three passenger types: 2 adults, 1 child and 1
                // infant give "4".
                intent.putExtra("number_of_traveler", Integer.toString(paxCounts[0] + paxCounts[1] + paxCounts[2]));
                intent.putExtra("class", travelClass);
                startActivity(intent);
                FlightSharedPreferenceUtils.clearPassengerList(requireContext());
                DebugLog.debugTagged("PWA", builder.toString());
                saveMultiCitySearch(multiCityList);
            } else if (!isInternational) {
                Intent intent = new Intent(requireContext(), FlightSearchResultsActivity.class);
                intent.putExtra("IS_DIRECT_ONLY", isDirectOnly);
                // Location extras are added only when a location is known, and both values are
                // sent as strings.
                if (BaseDrawerActivity.location != null) {
                    intent.putExtra("latitude", "" + BaseDrawerActivity.location.getLatitude());
                    intent.putExtra("longitude", "" + BaseDrawerActivity.location.getLongitude());
                    SharedPreferenceUtils.storeLocation(requireContext(), BaseDrawerActivity.location);
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(requireContext(), InternationalFlightResultFetcherActivity.class);
                intent.putExtra(InternationalFlightResultFetcherActivity.SEARCH_QUERY_OBJECT_KEY, queryObject);
                intent.putExtra("activity_key", getClass().getName());
                intent.putExtra("IS_DIRECT_ONLY", isDirectOnly);
                if (BaseDrawerActivity.location != null) {
                    // Only the international path also marks that a location was sent with the
                    // search call.
                    SharedPreferenceUtils.setCurrentLocationSentInFlightAndHotelSearchCall(requireContext());
                    SharedPreferenceUtils.storeLocation(requireContext(), BaseDrawerActivity.location);
                    intent.putExtra("latitude", "" + BaseDrawerActivity.location.getLatitude());
                    intent.putExtra("longitude", "" + BaseDrawerActivity.location.getLongitude());
                }
                startActivity(intent);
            }
            // This block runs for the multi-city, domestic and international paths alike. A
            // multi-city search therefore also records a single recent search built from
            // originCode and destinationCode. The market label comes from isDomestic, not the
            // recomputed isInternational, so a multi-city search with an international leg is
            // still tagged "dom" when isDomestic was true.
            trackFlightSearch(originCityName, destinationCityName, originCode, destinationCode,
                    isRoundTrip ? "roundtrip" : "oneway", travelClass, isDomestic ? "dom" : "int");
            FlightRecentSearch search = new FlightRecentSearch(originCode, destinationCode, paxCounts[0], paxCounts[1],
                    paxCounts[2], CommonUtils.convertDateToStandardDateTimeStringFormat(departDate), travelClass,
                    isDirectOnly);
            if (isRoundTrip) {
                search.setReturnDate(CommonUtils.convertDateToStandardDateTimeStringFormat(returnDate));
                trackedReturnDate = returnDate;
            }
            // Storage runs as an async task with code THREE, and its result comes back through
            // this fragment's OnQueryCompleteListener.
            FlightCommonUtils.storeFlightRecentSearch(search, getHelper(), AsyncTaskCodes.TASKCODE_THREE,
                    requireContext(), this);
            // Unlike the market label above, this flag uses the recomputed isInternational.
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("is_flight_international",
                    String.valueOf(isInternational), requireContext());
            // Any exception while building or sending the event is swallowed, so tracking cannot
            // stop the steps that follow.
            HashMap map = new HashMap<>();
            try {
                map.put("prodcut_name", "flights");
                map.put("activity_name", "FlightBookingActivity");
                map.put("method_name", "FlightSearchClick");
                map.put("param1", "" + isRoundTrip);
                map.put("param2", "" + isInternational);
                map.put("param3", originCode);
                map.put("param4", destinationCode);
                map.put("param5", travelClass);
                // The depart date is formatted with the pattern "EEE MMM d", for example "Mon Jan
                // 6". The return date uses Date.toString.
                map.put("param6", CommonUtils.convertDateToInternationalFormat(departDate, "EEE MMM d"));
                map.put("param7", isRoundTrip ? trackedReturnDate.toString() : "");
                map.put("param8", paxCounts[0]);
                map.put("param9", paxCounts[1]);
                map.put("param10", paxCounts[2]);
                map.put("param11", CommonUtils.getDeviceId(requireContext()));
                AnalyticsDispatcher.trackEvent(map);
            } catch (Exception e) {
            }
            // Saved passenger data is cleared only after the results screen has been started and
            // the search recorded. onSearchCompleted runs last.
            AppCommonsSharedPreference.clearSavePaxInfoForSessionTimeout(requireContext());
            FlightSharedPreferenceUtils.clearPassengerList(requireContext());
            onSearchCompleted();
        }
    }

}
