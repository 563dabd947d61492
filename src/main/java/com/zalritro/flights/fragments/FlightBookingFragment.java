/*
 * Drives the flight search form: origin and destination, dates, travellers and class, trip type
 * (one-way, round trip or multi-city) and special fares. Selections are written to shared
 * preferences as they change, through FlightSharedPreferenceUtils and the FlightSearchQueryObject
 * kept by SharedPreferenceUtils, while route codes and country codes also sit in static fields of
 * BaseSearchFragment. onAttach casts the host to the listener interfaces, and onActivityCreated
 * builds the views, loads saved data, wires listeners and may start airport lookups whose rows
 * come back through onTaskSuccess by task code. The search button validates the form and opens the
 * matching results screen or web view.
 */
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
import android.os.Parcel;
import android.util.Log;
import android.util.TypedValue;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.zalritro.appcommons.services.AppIndexingService;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.adapters.SpecialFaresAdapter;
import com.zalritro.flights.models.SpecialFareType;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout.LayoutParams;
import androidx.core.content.res.ResourcesCompat;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.utilities.utils.TextFormatter;
import org.jetbrains.annotations.NotNull;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.zalritro.flights.activity.LocationSearchActivity;
import com.zalritro.flights.adapters.SpinnerTravelClassAdapter;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flights.utils.TravellerClassDialog;
import com.zalritro.utilities.utils.ValidationUtils;
import app.analytics.flight.FlightOmnitureTracker;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import java.util.Objects;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import androidx.appcompat.app.AppCompatActivity;
import com.zalritro.appcommons.views.ToggleButton;
import android.location.Location;
import android.widget.CompoundButton;
import com.google.gson.Gson;
import com.zalritro.appcommons.fragments.BookingEngineOfferWidgetFragment;
import com.zalritro.flights.models.MultiCityItemModelMetaData;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.Offer;
import java.util.ListIterator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

/**
 * Hosts the flight search form and also serves as listener for its own database queries
 * (OnQueryCompleteListener), the business/personal toggle, multi-city row actions, the travellers
 * dialog and the special fare chips. The host activity must implement DateClickListener,
 * SwitchListener, AirportSelectionListener, PlaceSelectionListener and
 * OnRecentSearchClickListener, or onAttach throws.
 */
public class FlightBookingFragment extends BaseSearchFragment implements OnQueryCompleteListener,
        ISMEToggleListener, MultiCityAdapter.CityActionListener, SelectTravellersDialog.InvalidateRecentSearch,
        SpecialFaresAdapter.SpecialFareClickListener {

    public static int maxCount = 5;
    private FlightBookingFragment currentFragment;
    private RelativeLayout multiCityContainer;
    private LinearLayout fromLayout;
    private LinearLayout roundTripOfferLayout;
    private LinearLayout multiCityFooterLayout;
    private ImageView roundTripOfferIcon;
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
    private RecyclerView.LayoutManager multiCityLayoutManager;
    private RecyclerView recentSearchList;
    private List<MultiCityItemModel> multiCityItems;
    private AirportSelectionListener airportSelectionListener;
    private PlaceSelectionListener placeSelectionListener;
    private ImageView militaryFareIcon;
    private RadioGroup classRadioGroup;
    private ImageView studentFareIcon;
    private ImageView seniorCitizenFareIcon;
    private ImageView vaccinatedFareIcon;
    private RelativeLayout emptyStateView;
    private LinearLayout contentLayout;
    private boolean isInternationalFare;
    private boolean isReturnFare;
    private TextView departDateText;
    private View dividerView;
    private View bottomDividerView;
    private TextView departMonthText;
    private TextView returnDateText;
    private QueryResultTask airportQueryTask;
    private View swapAnimatedView;
    private TextView travellerLabelText;
    private int adultCount;
    private TextView travellerCountText;
    private int childCount;
    private TextView travelClassText;
    /**
     * Read by tripTypeClickListener: zero infants sends true to the host's SwitchListener and any
     * infant sends false. restoreBookingSelections fills this, with adultCount and childCount,
     * from the stored passenger array.
     */
    private int infantCount;
    private TextView errorHintText;
    private int travellerCount;
    private boolean roundTripSelected;
    private ConstraintLayout goingToLayout;
    private TitleSelectionView titleSelectionView;
    private boolean multiCitySelected;
    private ConstraintLayout swapCityButton;
    /**
     * 0 for one-way and 1 for round trip, written through setTripType by the date click handler,
     * validateAndSearch and setupDateDefaults. hasTripTypeSelected reads it, and launchPwaSearch
     * uses that to choose between the round-trip and one-way URL forms.
     */
    private int tripTypeIndex;
    private ConstraintLayout departFromLayout;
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
    /**
     * Cleared by invalidateRecentSearchValue, the callback this fragment provides as
     * SelectTravellersDialog.InvalidateRecentSearch.
     */
    FlightRecentSearch recentSearch;
    private CheckBox refundableCheckBox;
    /**
     * Fare calendar loaded from preferences when the calendar picker opens; it is set to null
     * after a new location is picked, because the fares belong to the previous route.
     */
    private FareCalendarResponse fareCalendar;
    private TextView toText;
    private Context context;
    private TextView fromLabelText;
    public RadioGroup specialFareRadioGroup;
    /**
     * First row of the origin lookup (TASKCODE_ONE). The destination handler (TASKCODE_TWO) fills
     * the origin views from it when it is set, so both route arguments end up on screen after the
     * second query finishes.
     */
    AirportLocation originAirport = null;
    AirportLocation destinationAirport = null;
    /**
     * Stores the chosen cabin class label and its index in preferences, the same pair
     * travelClassSelectedListener stores for the spinner, so validateAndSearch and
     * updateTravellerCount later read the label.
     */
    TitleSelectionView.OnTitleSelectedListener titleSelectedListener = new TitleSelectionView.OnTitleSelectedListener() {
        @Override
        public void onTitleSelected(int position, String title) {
            // The label is what validateAndSearch compares with "Economy" for special fares; the
            // position is what populateTravelClasses uses to reselect the class after the list is
            // rebuilt.
            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(title, FlightBookingFragment.this.context);
            FlightSharedPreferenceUtils.storeFlightBookingTravelClassPos(position, FlightBookingFragment.this.context);
        }
    };
    private String highlightColor = "#f34f4f";
    private String dimColor = "#999999";
    /**
     * Opens the location search for the origin or destination card. setProperties attaches it to
     * both the layout_origin and the layout_destination views.
     */
    View.OnClickListener originClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Saved in the static BaseSearchFragment.clickedViewId so onLocationResult, which runs
            // after LocationSearchActivity returns, can tell which side the picked location
            // belongs to.
            BaseSearchFragment.clickedViewId = viewId;
            // Only layout_origin opens the search as a departure; any other view carrying this
            // listener, which in setProperties is layout_destination, opens it for the
            // destination.
            if (viewId == R.id.layout_origin)
                openLocationSearch(true);
            else
                openLocationSearch(false);
        }
    };
    /**
     * Handles taps on the date areas. The depart area marks the trip one-way (index 0) and every
     * other attached view, the return area or the return selection layout, marks it round trip
     * (index 1). With TalkBack on, the fragment shows its own MaterialDatePicker; otherwise the
     * host activity's DateClickListener opens its calendar.
     */
    View.OnClickListener dateClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HelperString.INSTANCE.setSelectDatePickerOkClickType("flightBookingOneWayFragment");
            int viewId = v.getId();
            // Shared with onDatePicked, which compares this id with departuredate_linearlayout and
            // returndate_linearlayout to decide which date a calendar pick replaces.
            BaseSearchFragment.clickedViewId = viewId;
            if (viewId == R.id.departuredate_linearlayout) {
                setTripType(0);
                if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
                    FlightBookingFragment.this.showDatePicker();
                } else {
                    // Arguments are: depart date tapped, return layout showing, and false; the
                    // return branch below sends false, the same visibility flag, and true.
                    FlightBookingFragment.this.dateClickListener.onDateClicked(true, FlightBookingFragment.this.returnDateLayout.getVisibility() == View.VISIBLE, false);
                }

            } else {
                setTripType(1);
                if (TalkBackUtils.isTalkBackEnabled(requireContext())) {
                    // The range picker is used for the return side so both ends can be picked at
                    // once; its result goes through onDateRangeSelected with the return flag set.
                    FlightBookingFragment.this.showDateRangePicker();
                } else {
                    FlightBookingFragment.this.dateClickListener.onDateClicked(false, FlightBookingFragment.this.returnDateLayout.getVisibility() == View.VISIBLE, true);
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
    /**
     * Set on the swap button in setProperties. It does not swap here; it reports to the host's
     * SwitchListener, sending true only when the infant count is zero.
     */
    View.OnClickListener tripTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FlightBookingFragment.this.infantCount == 0) {
                FlightBookingFragment.this.switchListener.onSwitched(true);
            } else {
                FlightBookingFragment.this.switchListener.onSwitched(false);
            }
        }
    };
    /**
     * DAO for stored recent searches, obtained in initialiseData. If that fails the field stays
     * null, and loadRecentSearches then throws inside its try block, so it only logs and no recent
     * searches appear.
     */
    private Dao<FlightRecentSearch, Integer> recentSearchDao = null;
    /**
     * Attached to the travel class spinner in setProperties. Each pick stores the adapter's label
     * and position, the same pair titleSelectedListener stores for the title view.
     */
    AdapterView.OnItemSelectedListener travelClassSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(FlightBookingFragment.this.travelClassAdapter.getItem(position).toString(), FlightBookingFragment.this.context);
            FlightSharedPreferenceUtils.storeFlightBookingTravelClassPos(position, FlightBookingFragment.this.context);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
	/**
	 * Captured from getArguments in initialiseFromArguments before any airport lookup starts;
	 * onTaskSuccess reads the destination, travel class and date keys from it when the lookups
	 * finish.
	 */
	private Bundle arguments = null;
	/**
	 * Assigned only when a source or destination argument is present. The origin handler in
	 * onTaskSuccess reuses it to query the destination, which works because the origin query is
	 * only started after this field is set.
	 */
	private Dao<AirportLocation, Integer> airportLocationDao = null;
	/**
	 * Lazily created by getHelper and released in onDestroy, so every DAO in this fragment shares
	 * one helper instance.
	 */
	private ORMDatabaseHelper databaseHelper = null;
	private int lastPosition = 0;
    /**
     * Forwards a click to the title selection view when it exists, so another view can open the
     * class picker.
     */
    View.OnClickListener titleSelectedHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FlightBookingFragment.this.titleSelectionView!=null)
                FlightBookingFragment.this.titleSelectionView.performClick();
        }
    };
    View.OnClickListener searchHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FlightBookingFragment.this.validateAndSearch();
        }
    };
    /**
     * Remote config key names assigned in the constructor; the methods below pass the same literal
     * strings to FirebaseRemoteConfigSingleton.getTag and isTagEnabled.
     */
    private final String multiCityKey;
    private final String specialFareKey;
    private final String studentFareKey;
    private final String militaryFareKey;
    private final String vaccinatedFareKey;
    private final String seniorCitizenFareKey;
    /**
     * pwaBaseUrl is the prefix of the multi-city web URL built in searchFlights; stagingPwaUrl is
     * assigned in the constructor.
     */
    private String stagingPwaUrl;
    private String pwaBaseUrl;
    private LinearLayout multiCityLayout, multiCityLayout2;
    private int originLayoutWidth;
    private View destinationLayout;
    private ConstraintLayout searchOptionsLayout;
    private TextView travelClassDivider;

    /**
     * Current special fare code: "STU", "MIL", "YCD", "VCN" or empty for none. It is stored with
     * storeSpecialFareTypePref on each change and must not be null, since equalsIgnoreCase is
     * called on it in many places.
     */
    private String specialFareType;

    private RadioGroup studentMilitaryFareGroup;
    private RadioGroup seniorVaccinatedFareGroup;
    private LinearLayout studentFareLayout, militaryFareLayout, seniorCitizenFareLayout, vaccinatedFareLayout;
    private CheckBox studentFareCheckBox, seniorCitizenCheckBox, armedForcesFareCheckBox, vaccinatedFareCheckBox;

    private FlightBookingFragment selfFragment;

    private RelativeLayout returnDateLayout, addCityContainer, dateContainer;
    public RadioGroup tripTypeRadioGroup;

    private TextView originCodeText, originCityText, destinationCodeText, destinationCityText;
    private CheckBox nonStopCheckBox, childFareCheckBox;
    /**
     * Set by addSpecialFareCheckBoxes as each fare box is placed; later boxes read them to pick a
     * row and side. hasAdvancedOptions is set when the student box is placed.
     */
    private boolean armedForcesFareAdded, seniorCitizenFareAdded, hasAdvancedOptions;


    /**
     * Id of the last checked trip type radio button. When the discover button is checked, the
     * radio listener checks this id again so the trip type selection does not move.
     */
    private int selectedTabIndex;

    /**
     * directFlightsOnly2 is the direct-only flag sent with a search and shown as the checked state
     * of the refundable-only chip; onDirectFlightToggled writes it to both preference stores.
     * isRefundableOnly is set when the vaccinated box is placed.
     */
    private boolean directFlightsOnly2 = false, isRefundableOnly = false;

    private View specialFaresLayout;
    /**
     * Index of the multi-city leg being edited. onLocationClick sets it and setDepartDate reads
     * it.
     */
    private int multiCityIndex;

    /**
     * Time of the last calendar open, from SystemClock.elapsedRealtime; both calendar openers
     * ignore a second tap within 500 ms of it.
     */
    private long lastDatePickerClickTime = 0;

    private TextView returnDayText; // "dd" format
    private TextView returnMonthText; // "MMM" format ("Oct"), month name
    private TextView returnWeekdayText; // "EEE" format ("Fri")
    private TextView returnYearText; // "yyyy" format
    private RelativeLayout departDateLayout;

    private TextView dateText; // "MMM" format ("Oct"), month of the departure
    private TextView departDayText; // "dd" format
    private TextView departWeekdayText; // "EEE" format ("Fri")
    private TextView departYearText; // "yyyy" format
    /**
     * Index selected in the title view after the class list is rebuilt; it falls back to 0 when
     * the previous index no longer fits the new list.
     */
    private int selectedClassIndex;
    /**
     * Created empty in initialiseData before populateTravelClasses fills it; setProperties then
     * sets it on the spinner.
     */
    private SpinnerTravelClassAdapter travelClassAdapter;
    /**
     * The calendar fragment last added; onActivityResult clears its fare data and redraws its
     * months after the route changes.
     */
    public FareCalendarPickerFragment calendarView;
    /**
     * When this is null, setDirectOnlyVisible returns without doing anything.
     */
    private VoiceSearchFabFragment directFlightToggle;
    private View separatorView;

    /**
     * The host activity, cast in onAttach; onLocationResult notifies it with true for an origin
     * pick and false for a destination pick.
     */
    private AirportSelectionListener locationChangeListener;

    private ConstraintLayout departureLayout, originContainer, recentSearchLayout;

    private ImageView originIcon;

    /**
     * Midnight of today, set by setupDateDefaults and the airport lookup handlers.
     * getDepartureDate returns it, and the calendars use it as the earliest date.
     */
    private Date departureDate2;

    /**
     * Maximum number of multi-city legs: the add-city handler hides its button once the list
     * reaches five legs.
     */
    public static int MAX_TRAVELLERS = 5;

    private String tagReturn;
    private String tagMultiCity;
    private int destLayoutWidth;
    private RelativeLayout emptyState;
    private LinearLayout advancedLayout;
    private ImageView clearIcon;
    private ConstraintLayout originContainer2;
    private RadioButton specialFareRadio;

    View.OnClickListener swapCitiesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTravellerClassDialog();
        }
    };

    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FlightBookingFragment.this.validateAndSearch();
        }
    };
    private int currentIndex = 0;

    private boolean directFlightsOnly = false;

    private String selectedSearchTag;
    private String tagDeparture;

    private LinearLayout toLayout;

    private ImageView destinationIcon;

    private TextView toLabelText;

    private boolean multiCityEnabled = false;

    /**
     * Assigns the final remote config keys and the URL fields; no other setup happens until
     * onAttach and onActivityCreated.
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
     * Receives the UTC-midnight millis chosen in showDatePicker and turns them into the string
     * applySearchDates parses. A one-way pick passes an empty return string and false, so the
     * return date is cleared and the one-way radio is checked.
     */
    private void onSingleDateSelected(Long startDate) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        // The fixed +5:30 zone turns a UTC midnight into 05:30:00 AM of the same calendar day, so
        // the picked day is kept; formatting in a zone west of UTC would move it to the evening of
        // the day before.
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        String valueOfDepartDate = format.format(new Date(startDate));
        applySearchDates(valueOfDepartDate, "", false);
    }
    /**
     * Range counterpart of onSingleDateSelected: both ends are formatted the same way and passed
     * with true, which makes applySearchDates keep the return layout and store both dates.
     */
    private void onDateRangeSelected(Pair<Long, Long> dates) {
        // A null end throws when it is unboxed into new Date.
        Long startDate = dates.first;
        Long endDate = dates.second;

        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        String valueOfDepartDate = format.format(new Date(startDate));
        String valueOfReturnDate = format.format(new Date(endDate));
        applySearchDates(valueOfDepartDate, valueOfReturnDate, true);
    }

    /**
     * Resets the static labels of the form from string resources.
     */
    private void setLabelText() {
        ((TextView) getView().findViewById(R.id.from_textview)).setText(getResources().getString(R.string.from));
        ((TextView) getView().findViewById(R.id.to_textview)).setText(getResources().getString(R.string.to));
        ((TextView) getView().findViewById(R.id.tv_heading_depart)).setText(getResources().getString(R.string.flight_srp_depart));
        ((TextView) getView().findViewById(R.id.tv_heading_travellers)).
                setText(getResources().getString(R.string.flight_srp_traveller_and_class));
        // The direct_only_cb box gets the refundable-only label but is hidden; the refundable
        // option appears as a chip in the special fare list instead.
        CheckBox directOnlyCheckBox = (CheckBox) getView().findViewById(R.id.direct_only_cb);
        directOnlyCheckBox.setText(getResources().getString(R.string.flight_srp_refundable_only));
        directOnlyCheckBox.setVisibility(View.GONE);
    }


    /**
     * Opens the explore screen with the device position as extras "currentLon" and "currentLat";
     * openEtwHome is the variant used when no location is known.
     */
    private void openExploreTheWorld(double lon, double lat) {
        Intent intent = new Intent(getActivity(), EtwHomeActivity.class);
        intent.putExtra("currentLon", lon);
        intent.putExtra("currentLat", lat);
        startActivity(intent);
    }

    // Falls back to the current time when the given date lies before today.
    private Date adjustToToday(Date date) {
        // Returns the current time, not midnight, when the date is before today's midnight. A date
        // stored for yesterday becomes now, while today's midnight is not before today and is kept
        // as is.
        Date today = CommonUtils.setMidnight(Calendar.getInstance().getTime());
        Calendar calendar = Calendar.getInstance();
        return date.before(today) ? calendar.getTime() : date;
    }

    /**
     * Final step of a search. It checks the network, records the click time, rebuilds the query
     * object and stores it, then opens one of four screens: the single-route web view, the
     * multi-city web view, the domestic results activity or the international fetcher. Apart from
     * the single-route web view, it then indexes the search, saves it as a recent search and sends
     * analytics.
     */
    private void searchFlights(String originCode, String destinationCode, Date departDate, Date returnDate,
            int[] paxCounts, boolean isRoundTrip, String travelClass, String originCityName,
            String destinationCityName, boolean isDomestic, boolean isDirectOnly,
            List<MultiCityItemModel> multiCityList, boolean isMultiCity, String specialFare) {
        // With no connection it shows the network error and stops before anything is stored or
        // started.
        if (!CommonUtils.hasInternetConnection(requireActivity())) {
            CommonUtils.displayErrorMessage(requireContext(),
                    AppCommonUtils.getNetworkErrorMessage(requireContext(),
                    ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.debug(" Search Button Clicked in time " + currentTimeMillis);
        // The click time is stored so later screens can measure how long the search took.
        SharedPreferenceUtils.setSearchButtonClickTime(requireContext(), currentTimeMillis);
        boolean isInternational = !isDomestic;
        // For multi-city the international flag is rebuilt from the legs: false first, then true
        // as soon as any leg reports itself international. A leg whose origin equals its
        // destination stops the search with an error.
        if (isMultiCity) {
            isInternational = false;
            for (MultiCityItemModel model : multiCityList) {
                if (model.isSameCity()) {
                    CommonUtils.displayErrorMessage(requireContext(), getString(R.string.location_match_error_message),
                            false);
                    return;
                }
                if (model.isInternational()) {
                    isInternational = true;
                }
            }
            // An empty string means the legs passed; any other string is the message shown to the
            // user.
            String errorMessage = validateMultiCityItems(multiCityList);
            if (!errorMessage.equalsIgnoreCase("")) {
                CommonUtils.displayErrorMessage(requireContext(), errorMessage, false);
                return;
            }
        }
        // A new query object replaces the stored one; only the airport names and country codes are
        // carried over from the object stored before.
        FlightSearchQueryObject queryObject = new FlightSearchQueryObject();
        queryObject.setOriginCityName(originCityName);
        queryObject.setDestinationCityName(destinationCityName);
        queryObject.setOriginCityCode(originCode);
        queryObject.setDestinationCityCode(destinationCode);
        queryObject.setTravelClass(travelClass);
        // paxCounts is always ordered adults, children, infants, as built in validateAndSearch.
        queryObject.setNoAdults(paxCounts[0]);
        queryObject.setNoChildren(paxCounts[1]);
        queryObject.setNoInfants(paxCounts[2]);
        queryObject.setDepartDate(departDate.getTime());
        // One-way searches store a return date of 0; trackSearchClick and the date pickers treat 0
        // as no return date.
        queryObject.setReturnDate(isRoundTrip ? returnDate.getTime() : 0L);
        queryObject.setInternational(isInternational);
        queryObject.setDirectOnly(isDirectOnly);
        // Airport names and country codes come from the stored query object, where
        // saveOriginAirport, saveDestinationAirport and the route setters put them when a location
        // was picked.
        queryObject.setOriginairportLocation(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getOriginairportLocation());
        queryObject.setDestinationairportLocation(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getDestinationairportLocation());
        queryObject.setDestinationCountryCode(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getDestinationCountryCode());
        queryObject.setOriginCountryCode(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getOriginCountryCode());
        // When no origin airport name is stored and the origin code is BOM, a fixed name is filled
        // in; the destination gets a fixed name for DEL the same way. The city codes must be
        // non-null, since equals is called on them.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getOriginairportLocation()) && queryObject.getOriginCityCode().equals("BOM")) {
            queryObject.setOriginairportLocation("Chatrapati Shivaji");
        }
        if (TextUtils.isEmpty(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext())
                .getDestinationairportLocation()) && queryObject.getDestinationCityCode().equals("DEL")) {
            queryObject.setDestinationairportLocation("Indira Gandhi");
        }
        queryObject.setMultiCityData(FlightCommonUtils.getMultiCityStringData(multiCityList));
        queryObject.setMultiCityFlag(isMultiCity);
        queryObject.setSpecialFareType(specialFare);
        // Stored before any screen starts, so the results screens and trackSearchClick read this
        // search and not the previous one.
        SharedPreferenceUtils.storeFlightSearchQueryObject(requireContext(), queryObject);
        String model = Build.MODEL;
        String brand = Build.BRAND;
        DebugLog.debug("MODEL:::::" + model + ":::::::BRAND ::::::::" + brand);
        // The PWA results flow is limited to one device model, for domestic single searches.
        if (FirebaseRemoteConfigSingleton.getTag("pwa_flight_flag").equalsIgnoreCase("1")
                && model.equalsIgnoreCase("DN2101") && brand.equalsIgnoreCase("OnePlus") && !isInternational && !isMultiCity) {
            // The web flow gets the query object plus both dates; the return date is only read
            // when hasTripTypeSelected is true.
            launchPwaSearch(queryObject, departDate, returnDate);
        } else {
            Date trackedReturnDate = null;
            // Multi-city always goes to a web view whose URL carries every leg. The URL starts
            // with pwaBaseUrl and uses type=M.
            if (isMultiCity) {
                StringBuilder builder = null;
                try {
                    builder = new StringBuilder();
                    builder.append(pwaBaseUrl);
                    builder.append("type=M&");
                    builder.append("viewName=normal&");
                    builder.append("flexi=0&");
                    builder.append("noOfSegments=");
                    // noOfSegments counts every leg in the list while the loop writes only
                    // non-empty legs; validateAndSearch has already removed empty legs through
                    // saveMultiCityItems, so both agree and the indices run from 0. Two legs DEL
                    // to BOM and BOM to GOI give
                    // noOfSegments=2&origin_0=DEL&destination_0=BOM&...&origin_1=BOM&destination_1=GOI&...
                    builder.append(multiCityList.size());
                    builder.append("&");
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
                    // Slashes are removed from the tenant, so a value such as "/a/b" is sent as
                    // "ab".
                    builder.append(FlightService.getFlightTenant(requireActivity()).replace("/", ""));
                } catch (Exception e) {
                    DebugLog.debug(e.getMessage());
                    Toast.makeText(requireContext(), "Some Error Occurred! Please try Again.", Toast.LENGTH_SHORT).show();
                }
                // The traveller count extra is the sum of the three passenger counts as a string,
                // e.g. 2 adults, 1 child and 0 infants give "3".
                Intent intent = new Intent(requireContext(), MultiCityWebViewActivity.class);
                intent.putExtra("url", builder.toString());
                intent.putExtra("title", "MultiCity");
                intent.putExtra("pwaFlightFlow", false);
                intent.putExtra("number_of_traveler", Integer.toString(paxCounts[0] + paxCounts[1] + paxCounts[2]));
                intent.putExtra("class", travelClass);
                startActivity(intent);
                // Saved passenger details are cleared as soon as the multi-city web view starts;
                // the common steps after this if-chain clear them again.
                FlightSharedPreferenceUtils.clearPassengerList(requireContext());
                DebugLog.debugTagged("PWA", builder.toString());
                trackMultiCitySearchClick(multiCityList);
            } else if (!isInternational) {
                Intent intent = new Intent(requireContext(), FlightSearchResultsActivity.class);
                intent.putExtra("IS_DIRECT_ONLY", isDirectOnly);
                // When the drawer activity has a device location it is sent as string extras and
                // also stored in preferences.
                if (BaseDrawerActivity.location != null) {
                    intent.putExtra("latitude", "" + BaseDrawerActivity.location.getLatitude());
                    intent.putExtra("longitude", "" + BaseDrawerActivity.location.getLongitude());
                    SharedPreferenceUtils.storeLocation(requireContext(), BaseDrawerActivity.location);
                }
                startActivity(intent);
            } else {
                // The international fetcher receives the query object as an extra, with the class
                // name of this fragment as "activity_key".
                Intent intent = new Intent(requireContext(), InternationalFlightResultFetcherActivity.class);
                intent.putExtra(InternationalFlightResultFetcherActivity.SEARCH_QUERY_OBJECT_KEY, queryObject);
                intent.putExtra("activity_key", getClass().getName());
                intent.putExtra("IS_DIRECT_ONLY", isDirectOnly);
                if (BaseDrawerActivity.location != null) {
                    SharedPreferenceUtils.setCurrentLocationSentInFlightAndHotelSearchCall(requireContext());
                    SharedPreferenceUtils.storeLocation(requireContext(), BaseDrawerActivity.location);
                    intent.putExtra("latitude", "" + BaseDrawerActivity.location.getLatitude());
                    intent.putExtra("longitude", "" + BaseDrawerActivity.location.getLongitude());
                }
                startActivity(intent);
            }
            // This and the steps below run after any of the three screens above, including
            // multi-city, but not after the single-route web flow.
            startAppIndexing(originCityName, destinationCityName, originCode, destinationCode,
                    isRoundTrip ? "roundtrip" : "oneway", travelClass, isDomestic ? "dom" : "int");
            // The recent search keeps the departure date in the standard string format; a return
            // date is added only for a round trip.
            FlightRecentSearch search = new FlightRecentSearch(originCode, destinationCode, paxCounts[0], paxCounts[1],
                    paxCounts[2], CommonUtils.convertDateToStandardDateTimeStringFormat(departDate), travelClass,
                    isDirectOnly);
            if (isRoundTrip) {
                search.setReturnDate(CommonUtils.convertDateToStandardDateTimeStringFormat(returnDate));
                trackedReturnDate = returnDate;
            }
            // Passes TASKCODE_THREE with this fragment as listener; that code selects the
            // onTaskSuccess branch which orders two AirportLocation rows and updates the static
            // country codes.
            FlightCommonUtils.storeFlightRecentSearch(search, getHelper(), AsyncTaskCodes.TASKCODE_THREE,
                    requireContext(), this);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("is_flight_international",
                    String.valueOf(isInternational), requireContext());
            // User properties for analytics; keys and values are sent as they stand, and any
            // exception while filling or sending the map is swallowed so it cannot stop the
            // search.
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
                map.put("param6", CommonUtils.convertDateToInternationalFormat(departDate, "EEE MMM d"));
                // trackedReturnDate is set only when isRoundTrip is true, so its toString runs
                // only in that case.
                map.put("param7", isRoundTrip ? trackedReturnDate.toString() : "");
                map.put("param8", paxCounts[0]);
                map.put("param9", paxCounts[1]);
                map.put("param10", paxCounts[2]);
                map.put("param11", CommonUtils.getDeviceId(requireContext()));
                AnalyticsDispatcher.dispatchUserProperties(map);
            } catch (Exception e) {
            }
            // Saved passenger data is cleared only after the results screen has been started and
            // the search recorded. The search-click tracking runs last.
            AppCommonsSharedPreference.clearSavePaxInfoForSessionTimeout(requireContext());
            FlightSharedPreferenceUtils.clearPassengerList(requireContext());
            trackSearchClick();
        }
    }


    /**
     * Builds the URL of the single-route web search and opens it in MultiCityWebViewActivity with
     * pwaFlightFlow set. searchFlights calls it only for domestic, non-multi-city searches, so
     * both country codes are written as IN.
     */
    private void launchPwaSearch(final FlightSearchQueryObject flightSearchQueryObject, Date depart, Date arrival) {

        SecureRandom random = new SecureRandom();
        StringBuilder urlString = null;
        try {
            urlString = new StringBuilder();
            urlString.append("https://www.zalritro.com/b2c-flight/pwadom_flight/srp?");
            // hasTripTypeSelected is true when tripTypeIndex is 1; validateAndSearch sets that
            // index from the same flag that decides isRoundTrip, so arrival is non-null on this
            // path.
            if (hasTripTypeSelected()) {
                urlString.append("arrivalDate=" + FlightCommonUtils.convertDateToSearchFlightFormat(arrival));
                urlString.append("&");
                urlString.append("type=R&");
                urlString.append("viewName=normal&");
                urlString.append("flexi=0&");
                urlString.append("noOfSegments=");
                urlString.append("2");
                urlString.append("&");
            } else {
                urlString.append("type=O&");
                urlString.append("viewName=normal&");
                urlString.append("flexi=0&");
                // Only the one-way form carries the special fare code; the round-trip form omits
                // it.
                urlString.append("specialfaretype=" + flightSearchQueryObject.getSpecialFareType());
                urlString.append("&");

                urlString.append("noOfSegments=");
                urlString.append("1");
                urlString.append("&");
            }
            urlString.append("origin=" + flightSearchQueryObject.getOriginCityCode());
            urlString.append("&");
            urlString.append("destination=" + flightSearchQueryObject.getDestinationCityCode());
            urlString.append("&");
            urlString.append("originCountry=IN");
            urlString.append("&");

            urlString.append("destinationCountry=IN");
            urlString.append("&");
            urlString.append("flight_depart_date=" + FlightCommonUtils.convertDateToSearchFlightFormat(depart));
            urlString.append("&");
            urlString.append("ADT=");
            urlString.append(flightSearchQueryObject.getNoAdults());
            urlString.append("&");
            urlString.append("CHD=");
            urlString.append(flightSearchQueryObject.getNoChildren());
            urlString.append("&");
            urlString.append("INF=");
            urlString.append(flightSearchQueryObject.getNoInfants());
            urlString.append("&");
            urlString.append("class=");
            urlString.append(flightSearchQueryObject.getTravelClass());
            urlString.append("&");
            urlString.append("source=");
            urlString.append("android");
            urlString.append("&");
            urlString.append("unqvalpwa=");
            // A new SecureRandom int per launch, which may be negative, keeps each URL distinct
            // from the one before.
            urlString.append(random.nextInt());
            urlString.append("&");
            // Direct-only searches add stops=0 as the last parameter; otherwise the URL ends with
            // the trailing "&" above.
            if (flightSearchQueryObject.isDirectOnly()) {
                urlString.append("stops=0");
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            Toast.makeText(requireContext(), "Some Error Occurred! Please try Again.", Toast.LENGTH_SHORT).show();
        }
        // The traveller count extra is the sum of adults, children and infants read back from the
        // query object.
        Intent intent = new Intent(requireContext(), MultiCityWebViewActivity.class);
        intent.putExtra("url", urlString.toString());
        intent.putExtra("title", "");
        intent.putExtra("pwaFlightFlow", true);
        intent.putExtra("number_of_traveler", Integer.toString(flightSearchQueryObject.getNoAdults() + flightSearchQueryObject.getNoChildren() + flightSearchQueryObject.getNoInfants()));
        intent.putExtra("class", flightSearchQueryObject.getTravelClass());
        startActivity(intent);
        DebugLog.infoTagged("PWA URL ::::::::::", urlString.toString());

    }

    /**
     * Logs a "cta_clicks" event with fixed home screen names; only the click text and CTA type
     * vary.
     */
    private void trackCtaClick(String clickText, String ctaType) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Home|Common|Home Screen");
        bundle.putString("previous_screen_name", "HomeActivity");
        bundle.putString("screen_type", "FlightBookingFragment");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));
        bundle.putString("lob", "home");
        bundle.putString("click_text", clickText);
        bundle.putString("cta_type", ctaType);

        AnalyticsTracker.Companion.getInstance().logCustomEvent(requireContext(), "cta_clicks", bundle);
    }

    /**
     * Resets a stored First class to Economy when a picked location keeps a domestic route. It
     * compares the new country code with the country of the same side in the stored query object,
     * read before the caller stores the new location.
     */
    private void resetFirstClassToEconomy(boolean isDestination, String countryCode) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        String bookingTravelerClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);
        // Stays true when the stored country code for that side is empty, so an unknown previous
        // country counts as domestic. The stored code must not be null, since isEmpty is called on
        // it.
        boolean isDomestic = true;
        if (isDestination) {
            if (!flightSearchQueryObject.getDestinationCountryCode().isEmpty()) {
                isDomestic = flightSearchQueryObject.getDestinationCountryCode().equals("IN");
            }
        } else {
            if (!flightSearchQueryObject.getOriginCountryCode().isEmpty()) {
                isDomestic = flightSearchQueryObject.getOriginCountryCode().equals("IN");
            }
        }

        // Example: the destination was IN, First class is stored, and another IN city is picked;
        // all three hold, so Economy is stored and shown. If the stored destination country was
        // abroad, the class is left alone.
        if (countryCode.equals("IN") && bookingTravelerClass.equals(getString(R.string.traveller_class_first)) && isDomestic) {
            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(getString(R.string.traveller_class_economy), context);
            travelClassText.setText(getString(R.string.traveller_class_economy));
            travelClassDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts AppIndexingService with a title, a "Last visited" text and a deep link for this
     * route. The last parameter receives "dom" or "int" and the returnTrip parameter "roundtrip"
     * or "oneway".
     */
    private void startAppIndexing(String originCityName, String destCityName, String originCityCode, String
            destCityCode, String returnTrip, String travelClass, String lastSearchTravelerEntityJson) {
        Intent mServiceIntent = new Intent(requireContext(), AppIndexingService.class);
        mServiceIntent.putExtra("index_name", "Book flight from " + originCityName + " to " + destCityName + " for cheapest price");


        // The date text uses the default locale, e.g. a visit on the fifth day of a month gives
        // the month abbreviation followed by "05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd");
        String currentDate = simpleDateFormat.format(new Date());
        mServiceIntent.putExtra("index_text", "Last visited on  " + currentDate);
        try {
            // URLEncoder writes a space as "+", which is replaced with "%20", so "New Delhi"
            // becomes "New%20Delhi". Dates are left empty and one adult with no children or
            // infants is fixed in the link.
            mServiceIntent.putExtra("index_url", "yatra://flightBookingNew?departDate=" +
                    "&returnDate=" + "&originCityCode=" + originCityCode +
                    "&destinationCityCode=" + destCityCode + "&originCityName=" + URLEncoder.encode(originCityName, "UTF-8").toString().replaceAll("\\+", "%20") +
                    "&destinationCityName=" + URLEncoder.encode(destCityName, "UTF-8").toString().replaceAll("\\+", "%20") + "&classType=" + travelClass +
                    "&adt=1&chd=0&inf=0&domain=" + lastSearchTravelerEntityJson + "&flightType=" + returnTrip);
            requireActivity().startService(mServiceIntent);
        } catch (UnsupportedEncodingException e) {
            DebugLog.infoTagged("TAG", e.getMessage());
        }
    }

    /**
     * Appends a default leg and redraws the whole list; setupMultiCityList uses it when no legs
     * were restored.
     */
    private void addMultiCityItem() {
        MultiCityItemModel item = createDefaultMultiCityItem();
        multiCityItems.add(item);
        multiCityRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Applies a trip type to the form: one-way and round trip share the single-route layout, while
     * multi-city shows the leg list and hides fares, options and recent searches. Exceptions are
     * logged and swallowed, so a missing view leaves the form partly updated.
     */
    private void applyFlightType(final FlightType flightType) {
        try {
            String domesticCode = getString(R.string.domestic_countrycode);

            switch (flightType) {
                case ONE_WAY:
                case TWO_WAY:
                    // Only the one-way and round-trip case stores the flight type here; onResume,
                    // populateSpecialFareList and applyDomesticFareOptions read that stored value.
                    FlightSharedPreferenceUtils.storeFlightTypePref(flightType, context);
                    multiCityLayout2.setVisibility(View.VISIBLE);
                    multiCityLayout.setVisibility(View.GONE);
                    specialFareList.setVisibility(View.VISIBLE);
                    searchOptionsLayout.setVisibility(View.VISIBLE);
                    specialFareType = FlightSharedPreferenceUtils.getSpecialFareTypePref(context);
                    // The direct-only flag comes back on if either the stored query object or the
                    // separate direct-flight preference has it set.
                    directFlightsOnly2 = SharedPreferenceUtils.getFlightSearchQueryObject(context).isDirectOnly() || FlightSharedPreferenceUtils.getDirectFlightPref(context);

                    if (flightType == FlightBookingFragment.FlightType.TWO_WAY) {
                        // The default return date is two days after departure.
                        Date newDate = CommonUtils.getModifiedDate(departureDate, Calendar.DATE, 2);
                        Date dateStored = FlightSharedPreferenceUtils.getFlightBookingReturnDate(context);
                        // A stored return date is used only when it exists and differs from the
                        // default; otherwise the default is used.
                        if (dateStored != null && !newDate.equals(dateStored)) {
                            returnDate = dateStored;
                        } else {
                            returnDate = newDate;
                        }
                        Calendar now = Calendar.getInstance();
                        now.add(Calendar.YEAR, 1);
                        Date maxDate = CommonUtils.setMidnight(now.getTime());
                        FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, true);
                        setReturnDateVisible(true);

                        // A return date before departure falls back to the default, capped at one year ahead
                        if (returnDate.before(departureDate)) {
                            // Example: departure on day 10 and a stored return on day 5 gives day
                            // 12, unless day 12 is past midnight one year from now, in which case
                            // that limit is used.
                            returnDate = (newDate.getTime() > maxDate.getTime()) ? maxDate : newDate;
                        }

                        updateReturnDate(returnDate);
                    } else {
                        FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, false);
                        setReturnDateVisible(false);
                    }

                    setRecentSearchVisibility(View.VISIBLE);

                    // The special fare boxes are shown only when both static country codes equal
                    // the domestic code resource, i.e. origin and destination are both domestic.
                    if (BaseSearchFragment.searchTo.equals(domesticCode) && BaseSearchFragment.searchReturnDate.equals(domesticCode)) {
                        setCheckBoxesVisibility(View.VISIBLE);
                    } else {
                        setCheckBoxesVisibility(View.GONE);
                    }

                    break;
                // The multi-city case clears the in-memory special fare and direct-only flags but
                // leaves the stored preferences unchanged.
                case MULTI_CITY:
                    multiCityLayout2.setVisibility(View.GONE);
                    multiCityLayout.setVisibility(View.VISIBLE);
                    searchOptionsLayout.setVisibility(View.GONE);
                    specialFareList.setVisibility(View.GONE);
                    specialFareType = "";
                    directFlightsOnly2 = false;
                    setRecentSearchVisibility(View.GONE);
                    setCheckBoxesVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Casts every row of the recent-search query to FlightRecentSearch and hands the list to
     * showRecentSearches; a row of any other type would throw ClassCastException.
     */
    private void onRecentSearchesLoaded(List<Responsible> responsibleQueryResult) {
        List<FlightRecentSearch> recentSearches = new ArrayList<>();
        for (Responsible queryResult : responsibleQueryResult) {
            recentSearches.add((FlightRecentSearch) queryResult);
        }
        showRecentSearches(recentSearches);
    }

    /**
     * Changes the recent search section only when its list already has items; an empty list leaves
     * the section as showRecentSearches set it.
     */
    private void setRecentSearchVisibility(int layoutVisibility) {
        if (recentSearchLayout != null && recentSearchList != null && recentSearchList.getAdapter() != null && recentSearchList.getAdapter().getItemCount() > 0) {
            recentSearchLayout.setVisibility(layoutVisibility);
        }
    }


    /**
     * Converts density-independent pixels to pixels for the current screen, rounded; at density
     * 2.0, 9 dp gives 18 px.
     */
    private int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Sets up the multi-city list on the restored legs and makes sure at least two legs exist.
     */
    private void setupMultiCityList() {
        multiCityLayoutManager = new LinearLayoutManager(context);
        multiCityRecyclerView.setLayoutManager(multiCityLayoutManager);

        multiCityRecyclerView.setHasFixedSize(true);
        // Up to five row views are cached, matching the five-leg limit of MAX_TRAVELLERS.
        multiCityRecyclerView.setItemViewCacheSize(5);

        multiCityAdapter = new MultiCityAdapter(context, multiCityItems, this);
        multiCityRecyclerView.setAdapter(multiCityAdapter);

        // An empty list gets one default DEL to BOM leg dated today.
        if (multiCityItems.size() <= 0) {
            addMultiCityItem();
        }
        // With exactly one leg, the add-city handler is triggered, which adds a second leg
        // starting at the first leg's destination. initViews registers that handler before calling
        // this method, so callOnClick has something to run.
        if (multiCityItems.size() == 1) {
            addCityContainer.callOnClick();
        }
    }

    /**
     * Rebuilds the special fare chips after the route or trip type changes. The refundable-only
     * chip is always present and checked from directFlightsOnly2; domestic one-way and round-trip
     * routes also get armed forces, student and senior citizen chips, checked from the codes MIL,
     * STU and YCD.
     */
    private void populateSpecialFareList() {

        String domesticCode = getString(R.string.domestic_countrycode);
        FlightType flightTypeEnum = FlightSharedPreferenceUtils.getFlightTypePref(context);
        if (flightTypeEnum != FlightType.MULTI_CITY) {
            List<SpecialFareType> specialFares;
            // Example: a domestic route with specialFareType "STU" gives four chips with
            // refundable-only and student checked as the stored flags say, armed forces and senior
            // citizen unchecked.
            if (BaseSearchFragment.searchTo.equals(domesticCode) && BaseSearchFragment.searchReturnDate.equals(domesticCode)) {
                specialFares = new ArrayList<>();
                if (directFlightsOnly2) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
                }
                if (specialFareType.equalsIgnoreCase("MIL")) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_armed_forecs_fare), context.getResources().getString(R.string.flight_military_fare_info), context.getResources().getString(R.string.flight_armed_forces_fare_type), true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_armed_forecs_fare), context.getResources().getString(R.string.flight_military_fare_info), context.getResources().getString(R.string.flight_armed_forces_fare_type), false));
                }
                if (specialFareType.equalsIgnoreCase("STU")) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_students_fare), context.getResources().getString(R.string.flight_students_fare_info), context.getResources().getString(R.string.flight_student_fare_type), true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_students_fare), context.getResources().getString(R.string.flight_students_fare_info), context.getResources().getString(R.string.flight_student_fare_type), false));
                }

                if (specialFareType.equalsIgnoreCase("YCD")) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_senior_citizen_fare), context.getResources().getString(R.string.flight_senior_citizen_fare_info), context.getResources().getString(R.string.flight_senior_citizen_fare_type), true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_senior_citizen_fare), context.getResources().getString(R.string.flight_senior_citizen_fare_info), context.getResources().getString(R.string.flight_senior_citizen_fare_type), false));
                }

                // A new adapter replaces the old one on each call, so the chip states come only
                // from the fields above.
                specialFareList.setAdapter(new SpecialFaresAdapter(specialFares, FlightBookingFragment.this, requireContext()));
            } else {
                specialFares = new ArrayList<>();
                if (directFlightsOnly2) {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
                } else {
                    specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
                }
                specialFareList.setAdapter(new SpecialFaresAdapter(specialFares, FlightBookingFragment.this, requireContext()));
            }

        } else {
            // Multi-city keeps only the refundable-only chip.
            List<SpecialFareType> specialFares;

            specialFares = new ArrayList<>();
            if (directFlightsOnly2) {
                specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
            } else {
                specialFares.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
            }

            specialFareList.setAdapter(new SpecialFaresAdapter(specialFares, FlightBookingFragment.this, requireContext()));

        }


    }

    /**
     * Accessibility path for the depart date: a MaterialDatePicker limited from today to one year
     * ahead, starting on the stored departure date.
     */
    private void showDatePicker() {
        try {
            FlightSearchQueryObject flightSearchQueryObject =
                    SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());

            // Define the date range
            final long minDate = MaterialDatePicker.todayInUtcMilliseconds(); // Today
            Calendar maxDateCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            maxDateCalendar.add(Calendar.YEAR, 1); // One year ahead
            final long maxDate = maxDateCalendar.getTimeInMillis();


            // Both the calendar bounds and this validator allow dates from today's UTC midnight up
            // to the same time one year later.
            CalendarConstraints.DateValidator dateValidator = new CalendarConstraints.DateValidator() {
                @Override
                public boolean isValid(long date) {
                    return date >= minDate && date <= maxDate;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                // Nothing is written to the parcel, so a validator restored by the picker after
                // process recreation is not an instance of this class.
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            };


            CalendarConstraints constraints = new CalendarConstraints.Builder()
                    .setValidator(dateValidator)
                    .setStart(minDate)
                    .setEnd(maxDate)
                    .build();

            // A stored departure of 0 or less means none is stored, and today is preselected.
            long departDateToSelect = flightSearchQueryObject.getDepartDate() > 0 ?
                    flightSearchQueryObject.getDepartDate() : minDate;
            DebugLog.debug("GET_MILLIS_VALUE:: " + departDateToSelect);


            MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder
                    .datePicker()
                    .setTitleText("Select a date")
                    .setTheme(R.style.DatePickerTheme)
                    .setCalendarConstraints(constraints)
                    .setSelection(CommonUtils.adjustMillisToLocalTimezone(departDateToSelect))
                    .build();

            // Confirming the picker goes to onSingleDateSelected, which hands the date to
            // applySearchDates as a one-way date.
            datePicker.addOnPositiveButtonClickListener(this::onSingleDateSelected);

            // Show the picker
            if (!getParentFragmentManager().isStateSaved()) {
                // The FragmentManager throws IllegalStateException on show after
                // onSaveInstanceState, so the picker is skipped while the state is saved.
                datePicker.show(getParentFragmentManager(), "DATE_PICKER_TAG");
            }

        } catch (Exception e) {
            Log.e("DatePicker", "Error showing date picker", e);
            Toast.makeText(getContext(), "Failed to show date picker", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Default multi-city leg: Delhi (DEL) to Mumbai (BOM), both IN, departing now.
     */
    private MultiCityItemModel createDefaultMultiCityItem() {

        MultiCityItemModel item = new MultiCityItemModel();
        //Set default origin data
        item.setOrgCode("DEL");
        item.setOriginCityName("Delhi");
        item.setOriginCountryCode("IN");
        item.setOriginAirportLocation("Indira Gandhi International");

        //Set default Destination data
        item.setDestCode("BOM");
        item.setDestinationCityName("Mumbai");
        item.setDestinationCountryCode("IN");
        item.setDepartDate(new Date());
        item.setDestinationAirportLocation("Chatrapati Shivaji");
        return item;

    }


    /**
     * Accessibility path for a round trip: a range picker limited like showDatePicker,
     * preselecting the stored depart and return dates.
     */
    private void showDateRangePicker() {
        try {
            FlightSearchQueryObject flightSearchQueryObject =
                    SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());

            // Define valid date range
            final long minDate = MaterialDatePicker.todayInUtcMilliseconds(); // Today
            Calendar maxDateCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            maxDateCalendar.add(Calendar.YEAR, 1); // One year from today
            final long maxDate = maxDateCalendar.getTimeInMillis();

            CalendarConstraints.DateValidator dateValidator = new CalendarConstraints.DateValidator() {
                @Override
                public boolean isValid(long date) {
                    return date >= minDate && date <= maxDate;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            };

            // Get depart/return dates from Shared Preferences (depart falls back to minDate if not set)
            long departDateToSelect = flightSearchQueryObject.getDepartDate() > 0 ?
                    flightSearchQueryObject.getDepartDate() : minDate;

            // A stored return of 0 selects the day after departure; with nothing stored, today and
            // tomorrow are preselected.
            long returnDateToSelect = flightSearchQueryObject.getReturnDate() > 0 ?
                    flightSearchQueryObject.getReturnDate() : (departDateToSelect + TimeUnit.DAYS.toMillis(1));

            // A return date before the depart date falls back to one day after departure
            if (returnDateToSelect < departDateToSelect) {
                returnDateToSelect = departDateToSelect + TimeUnit.DAYS.toMillis(1);
            }

            // Convert both dates to the local timezone
            long departDateLocal = CommonUtils.adjustMillisToLocalTimezone(departDateToSelect);
            // Both ends are adjusted to the local timezone the same way showDatePicker adjusts its
            // single date.
            long returnDateLocal = CommonUtils.adjustMillisToLocalTimezone(returnDateToSelect);

            CalendarConstraints constraints = new CalendarConstraints.Builder()
                    .setValidator(dateValidator)
                    .setStart(minDate)
                    .setEnd(maxDate)
                    .build();


            // Create the date range picker
            MaterialDatePicker<Pair<Long, Long>> dateRangePicker = MaterialDatePicker.Builder
                    .dateRangePicker()
                    .setTitleText("Select dates")
            .setTheme(R.style.DatePickerTheme)
                    .setCalendarConstraints(constraints)
                    .setSelection(new Pair<>(departDateLocal, returnDateLocal))
                    .build();

            // Handle the selected date range
            dateRangePicker.addOnPositiveButtonClickListener(this::onDateRangeSelected);

            // Show the picker
            if (!getParentFragmentManager().isStateSaved()) {
                // The range is shown only while the fragment manager's state is not saved;
                // confirming it goes to onDateRangeSelected.
                dateRangePicker.show(getParentFragmentManager(), "DATE_RANGE_PICKER_TAG");
            }

        } catch (Exception e) {
            DebugLog.infoTagged("DateRangePicker", "Error showing date range picker" + e);
            Toast.makeText(getContext(), "Failed to show date range picker", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows or hides the four special fare boxes found by id in dateContainer. A box not added yet
     * is skipped, and a box already in the wanted state is not touched.
     */
    private void setCheckBoxesVisibility(int visibility) {

        View seniorCitizen = dateContainer.findViewById(R.id.senCheckBox);
        if (seniorCitizen != null) {
            if (seniorCitizen.getVisibility() != visibility)
                seniorCitizen.setVisibility(visibility);
        }
        View student = dateContainer.findViewById(R.id.stuCheckBox);
        if (student != null) {
            if (student.getVisibility() != visibility)
                student.setVisibility(visibility);
        }
        View military = dateContainer.findViewById(R.id.milCheckBox);
        if (military != null) {
            if (military.getVisibility() != visibility)
                military.setVisibility(visibility);
        }
        View vacation = dateContainer.findViewById(R.id.vacCheckBox);
        if (vacation != null) {
            if (vacation.getVisibility() != visibility)
                vacation.setVisibility(visibility);
        }
    }

    /**
     * Marks the box that matches specialFareType and makes the four boxes act as a single choice.
     * A click on an unselected box selects it, sets its code and clears the others; a click on the
     * selected box clears it and sets the code to empty. Each click stores the code.
     */
    private void setupSpecialFareCheckBoxes() {
        // Only the matching box is marked here; the other boxes keep whatever state they had.
        if (specialFareType.equalsIgnoreCase("STU") && studentFareCheckBox != null) {
            studentFareCheckBox.setChecked(true);
            studentFareCheckBox.setSelected(true);
            studentFareCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
        }
        else if (specialFareType.equalsIgnoreCase("MIL") && armedForcesFareCheckBox != null) {
            armedForcesFareCheckBox.setChecked(true);
            armedForcesFareCheckBox.setSelected(true);
            armedForcesFareCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
        }
        else if (specialFareType.equalsIgnoreCase("YCD") && seniorCitizenCheckBox != null) {
            seniorCitizenCheckBox.setChecked(true);
            seniorCitizenCheckBox.setSelected(true);
            seniorCitizenCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
        }
        else if (specialFareType.equalsIgnoreCase("VCN") && vaccinatedFareCheckBox != null) {
            vaccinatedFareCheckBox.setChecked(true);
            vaccinatedFareCheckBox.setSelected(true);
            vaccinatedFareCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
        }
        // Listeners are set again on every call; setOnClickListener replaces the previous one, so
        // repeated calls do not stack handlers.
        if(studentFareCheckBox!=null) {
            studentFareCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected flag, not the checked flag, tells whether this box is the
                    // current choice; it is set together with checked in each branch so both stay
                    // in step.
                    if (!FlightBookingFragment.this.studentFareCheckBox.isSelected()) {
                        FlightBookingFragment.this.specialFareType = "STU";
                        FlightBookingFragment.this.studentFareCheckBox.setChecked(true);
                        FlightBookingFragment.this.studentFareCheckBox.setSelected(true);
                        FlightBookingFragment.this.studentFareCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
                        if (FlightBookingFragment.this.armedForcesFareCheckBox != null) {
                            FlightBookingFragment.this.armedForcesFareCheckBox.setChecked(false);
                            FlightBookingFragment.this.armedForcesFareCheckBox.setSelected(false);
                            FlightBookingFragment.this.armedForcesFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (FlightBookingFragment.this.seniorCitizenCheckBox != null) {
                            FlightBookingFragment.this.seniorCitizenCheckBox.setChecked(false);
                            FlightBookingFragment.this.seniorCitizenCheckBox.setSelected(false);
                            FlightBookingFragment.this.seniorCitizenCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (FlightBookingFragment.this.vaccinatedFareCheckBox != null) {
                            FlightBookingFragment.this.vaccinatedFareCheckBox.setChecked(false);
                            FlightBookingFragment.this.vaccinatedFareCheckBox.setSelected(false);
                            FlightBookingFragment.this.vaccinatedFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                    } else {
                        // Clicking the chosen box again removes the special fare and leaves every
                        // box cleared.
                        FlightBookingFragment.this.specialFareType = "";
                        FlightBookingFragment.this.studentFareCheckBox.setChecked(false);
                        FlightBookingFragment.this.studentFareCheckBox.setSelected(false);
                        FlightBookingFragment.this.studentFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    }
                    // The new code, or empty, is stored on every click so validateAndSearch and
                    // populateSpecialFareList see it.
                    FlightSharedPreferenceUtils.storeSpecialFareTypePref(FlightBookingFragment.this.specialFareType,
                            FlightBookingFragment.this.context);
                }
            });

        }
        if(armedForcesFareCheckBox!=null) {
            armedForcesFareCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!FlightBookingFragment.this.armedForcesFareCheckBox.isSelected()) {
                        FlightBookingFragment.this.specialFareType = "MIL";
                        FlightBookingFragment.this.armedForcesFareCheckBox.setChecked(true);
                        FlightBookingFragment.this.armedForcesFareCheckBox.setSelected(true);
                        FlightBookingFragment.this.armedForcesFareCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
                        if (FlightBookingFragment.this.studentFareCheckBox != null) {
                            FlightBookingFragment.this.studentFareCheckBox.setChecked(false);
                            FlightBookingFragment.this.studentFareCheckBox.setSelected(false);
                            FlightBookingFragment.this.studentFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (FlightBookingFragment.this.seniorCitizenCheckBox != null) {
                            FlightBookingFragment.this.seniorCitizenCheckBox.setChecked(false);
                            FlightBookingFragment.this.seniorCitizenCheckBox.setSelected(false);
                            FlightBookingFragment.this.seniorCitizenCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (FlightBookingFragment.this.vaccinatedFareCheckBox != null) {
                            FlightBookingFragment.this.vaccinatedFareCheckBox.setChecked(false);
                            FlightBookingFragment.this.vaccinatedFareCheckBox.setSelected(false);
                            FlightBookingFragment.this.vaccinatedFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                    } else {
                        FlightBookingFragment.this.specialFareType = "";
                        FlightBookingFragment.this.armedForcesFareCheckBox.setChecked(false);
                        FlightBookingFragment.this.armedForcesFareCheckBox.setSelected(false);
                        FlightBookingFragment.this.armedForcesFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    }
                    FlightSharedPreferenceUtils.storeSpecialFareTypePref(FlightBookingFragment.this.specialFareType,
                            FlightBookingFragment.this.context);
                }
            });
        }
    if(seniorCitizenCheckBox!=null) {
            seniorCitizenCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!FlightBookingFragment.this.seniorCitizenCheckBox.isSelected()) {
                        FlightBookingFragment.this.specialFareType = "YCD";
                        FlightBookingFragment.this.seniorCitizenCheckBox.setChecked(true);
                        FlightBookingFragment.this.seniorCitizenCheckBox.setSelected(true);
                        FlightBookingFragment.this.seniorCitizenCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
                        if (FlightBookingFragment.this.studentFareCheckBox != null) {
                            FlightBookingFragment.this.studentFareCheckBox.setChecked(false);
                            FlightBookingFragment.this.studentFareCheckBox.setSelected(false);
                            FlightBookingFragment.this.studentFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (FlightBookingFragment.this.armedForcesFareCheckBox != null) {
                            FlightBookingFragment.this.armedForcesFareCheckBox.setChecked(false);
                            FlightBookingFragment.this.armedForcesFareCheckBox.setSelected(false);
                            FlightBookingFragment.this.armedForcesFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (FlightBookingFragment.this.vaccinatedFareCheckBox != null) {
                            FlightBookingFragment.this.vaccinatedFareCheckBox.setChecked(false);
                            FlightBookingFragment.this.vaccinatedFareCheckBox.setSelected(false);

                            FlightBookingFragment.this.vaccinatedFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                        }
                    } else {
                        FlightBookingFragment.this.specialFareType = "";
                        FlightBookingFragment.this.seniorCitizenCheckBox.setChecked(false);
                        FlightBookingFragment.this.seniorCitizenCheckBox.setSelected(false);
                        FlightBookingFragment.this.seniorCitizenCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    }
                    FlightSharedPreferenceUtils.storeSpecialFareTypePref(FlightBookingFragment.this.specialFareType,
                            FlightBookingFragment.this.context);
                }
            });
        }
    if(vaccinatedFareCheckBox!=null) {

        vaccinatedFareCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FlightBookingFragment.this.vaccinatedFareCheckBox.isSelected()) {
                    FlightBookingFragment.this.specialFareType = "VCN";
                    FlightBookingFragment.this.vaccinatedFareCheckBox.setChecked(true);
                    FlightBookingFragment.this.vaccinatedFareCheckBox.setSelected(true);
                    FlightBookingFragment.this.vaccinatedFareCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
                    if (FlightBookingFragment.this.studentFareCheckBox != null) {
                        FlightBookingFragment.this.studentFareCheckBox.setChecked(false);
                        FlightBookingFragment.this.studentFareCheckBox.setSelected(false);
                        FlightBookingFragment.this.studentFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    }
                    if (FlightBookingFragment.this.armedForcesFareCheckBox != null) {
                        FlightBookingFragment.this.armedForcesFareCheckBox.setChecked(false);
                        FlightBookingFragment.this.armedForcesFareCheckBox.setSelected(false);
                        FlightBookingFragment.this.armedForcesFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    }
                    if (FlightBookingFragment.this.seniorCitizenCheckBox != null) {
                        FlightBookingFragment.this.seniorCitizenCheckBox.setChecked(false);
                        FlightBookingFragment.this.seniorCitizenCheckBox.setSelected(false);
                        FlightBookingFragment.this.seniorCitizenCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    }
                } else {
                    FlightBookingFragment.this.specialFareType = "";
                    FlightBookingFragment.this.vaccinatedFareCheckBox.setChecked(false);
                    FlightBookingFragment.this.vaccinatedFareCheckBox.setSelected(false);
                    FlightBookingFragment.this.vaccinatedFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                }
                FlightSharedPreferenceUtils.storeSpecialFareTypePref(FlightBookingFragment.this.specialFareType,
                        FlightBookingFragment.this.context);
            }
        });
    }
        // The code as it stood when the boxes were set up is also written into the stored query
        // object, which searchFlights and the web URL read later.
        FlightSearchQueryObject flightSearchQueryObject = com.zalritro.appcommons.utils.SharedPreferenceUtils.getFlightSearchQueryObject(context);
        flightSearchQueryObject.setSpecialFareType(specialFareType);
        com.zalritro.appcommons.utils.SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
        DebugLog.debugTagged("special Fare Type", specialFareType);
    }

    /**
     * Makes all four special fare boxes visible; the id parameter is not used. Each box must
     * already be in dateContainer, since findViewById on a missing id returns null here.
     */
    private void showFareCheckBoxes(int id) {
        dateContainer.findViewById(R.id.senCheckBox).setVisibility(View.VISIBLE);
        dateContainer.findViewById(R.id.stuCheckBox).setVisibility(View.VISIBLE);
        dateContainer.findViewById(R.id.milCheckBox).setVisibility(View.VISIBLE);
        dateContainer.findViewById(R.id.vacCheckBox).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the student/military and senior/vaccinated groups according to remote config. With
     * "is_special_fare_enabled" off both groups are hidden; otherwise each group appears when
     * either of its two types is enabled, and each enabled type's layout is shown.
     */
    private void updateFareVisibility() {
        if (FirebaseRemoteConfigSingleton.getTag("is_special_fare_enabled").equalsIgnoreCase("1")) {
            if (isTagEnabled("flight_student_fare_enabled") || isTagEnabled("flight_military_fare_enabled")) {
                studentMilitaryFareGroup.setVisibility(View.VISIBLE);
                if (isTagEnabled("flight_student_fare_enabled")) {
                    studentFareLayout.setVisibility(View.VISIBLE);
                    // Each enabled type reapplies the domestic check, so the boxes end up hidden
                    // for international or multi-city searches even when their layout is visible.
                    applyDomesticFareOptions();
                } else {
                    studentFareLayout.setVisibility(View.GONE);
                }
                if (isTagEnabled("flight_military_fare_enabled")) {
                    militaryFareLayout.setVisibility(View.VISIBLE);
                    applyDomesticFareOptions();
                } else {
                    militaryFareLayout.setVisibility(View.GONE);
                }
            } else {
                studentMilitaryFareGroup.setVisibility(View.GONE);
            }
            if (isTagEnabled("flight_vaccinated_fare_enabled") || isTagEnabled("flight_senior_citizen_fare_enabled")) {
                seniorVaccinatedFareGroup.setVisibility(View.VISIBLE);
                if (isTagEnabled("flight_vaccinated_fare_enabled")) {
                    vaccinatedFareLayout.setVisibility(View.VISIBLE);
                    applyDomesticFareOptions();
                } else {
                    vaccinatedFareLayout.setVisibility(View.GONE);
                }
                if (isTagEnabled("flight_senior_citizen_fare_enabled")) {
                    seniorCitizenFareLayout.setVisibility(View.VISIBLE);
                    applyDomesticFareOptions();
                } else {
                    seniorCitizenFareLayout.setVisibility(View.GONE);
                }
            } else {
                seniorVaccinatedFareGroup.setVisibility(View.GONE);
            }
        } else {
            studentMilitaryFareGroup.setVisibility(View.GONE);
            seniorVaccinatedFareGroup.setVisibility(View.GONE);
        }
    }

    // Special fares are offered only for domestic one-way and round trips.
    private void applyDomesticFareOptions() {
        // The domestic code resource is compared with the two static country codes below.
        String defaultCountry = getString(R.string.domestic_countrycode);
        if (FlightSharedPreferenceUtils.getFlightTypePref(context) != FlightType.MULTI_CITY) {
            // Both codes are static on BaseSearchFragment, so they hold the last route set
            // by any instance. They must be non-null, since equals is called on them. A domestic
            // origin with a foreign destination, or the reverse, hides the boxes.
            if (BaseSearchFragment.searchTo.equals(defaultCountry)
                    && BaseSearchFragment.searchReturnDate.equals(defaultCountry)) {
                // Visible boxes get their checked state and click handlers from
                // setupSpecialFareCheckBoxes right away.
                setCheckBoxesVisibility(View.VISIBLE);

                setupSpecialFareCheckBoxes();
            } else {
                setCheckBoxesVisibility(View.GONE);
            }
        } else {
            setCheckBoxesVisibility(View.GONE);
        }
    }

    /**
     * Adds a check box to dateContainer for each special fare enabled in remote config, in the
     * order armed forces, student, senior citizen, vaccinated. A box whose id is already in the
     * container is not added again. Each box gets an info icon at its end; tapping that icon shows
     * the fare's description.
     */
    private void addSpecialFareCheckBoxes() {
        if (FirebaseRemoteConfigSingleton.getTag("is_special_fare_enabled").equalsIgnoreCase("1")) {
            if (isTagEnabled("flight_military_fare_enabled")) {
                // The container lookup keeps the box from being added twice when this runs again,
                // such as after onResume.
                if (dateContainer.findViewById(R.id.milCheckBox) == null) {
                    armedForcesFareCheckBox = new CheckBox(context);
                    armedForcesFareCheckBox.setText("  " + getString(R.string.flight_srp_armed_forecs_fare) + "  ");
                    armedForcesFareCheckBox.setTextSize(12);
                    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto);
                    armedForcesFareCheckBox.setTypeface(typeface);
                    armedForcesFareCheckBox.setTextColor(getResources().getColor(R.color.flight_srp));
                    armedForcesFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    armedForcesFareCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_icon_grey, 0);
                    armedForcesFareCheckBox.setId(R.id.milCheckBox);
                    LayoutParams layout_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layout_params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    // The armed forces box is always placed first, at the end side of the
                    // container.
                    dateContainer.addView(armedForcesFareCheckBox, layout_params);
                }
                // Set even when the box already existed, so the placement rules of later boxes
                // treat it as present.
                armedForcesFareAdded = true;
                applyDomesticFareOptions();
                armedForcesFareCheckBox.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A tap on the info icon at the end of the check box shows the fare's description
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // getCompoundDrawables()[2] is the end drawable, the info icon.
                            // Example: a box whose right edge is at 600 px with a 48 px icon
                            // treats a release at raw X 552 or more as a tap on the icon.
                            if (event.getRawX() >= (armedForcesFareCheckBox.getRight() - armedForcesFareCheckBox.getCompoundDrawables()[2].getBounds().width())) {
                                armedForcesFareCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_ripple_bg));
                                showAlertDialog(context.getResources().getString(R.string.flight_srp_armed_forecs_fare), context.getResources().getString(R.string.flight_military_fare_info));
                                // Returning true consumes the touch, so the box is not toggled by
                                // the icon tap.
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
            if (isTagEnabled("flight_student_fare_enabled")) {
                if (dateContainer.findViewById(R.id.stuCheckBox) == null) {
                    // nonStopCheckBox here holds the student fare box, id stuCheckBox.
                    nonStopCheckBox = new CheckBox(context);
                    nonStopCheckBox.setText("  " + getString(R.string.flight_srp_students_fare) + "  ");
                    nonStopCheckBox.setTextSize(12);
                    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto);
                    nonStopCheckBox.setTypeface(typeface);
                    nonStopCheckBox.setTextColor(getResources().getColor(R.color.flight_srp));
                    nonStopCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    nonStopCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_icon_grey, 0);
                    nonStopCheckBox.setId(R.id.stuCheckBox);
                    LayoutParams layout_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // With the armed forces box present, the student box starts a new row below
                    // direct_only_cb on the start side; otherwise it takes the end side on the
                    // first row.
                    if(armedForcesFareAdded) {
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                        layout_params.addRule(RelativeLayout.BELOW, R.id.direct_only_cb);
                        layout_params.setMargins(0,20,0,0);
                    }
                    else {
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                    }
                    dateContainer.addView(nonStopCheckBox, layout_params);
                }
                // Marks the student box as placed for the senior citizen and vaccinated placement
                // rules.
                hasAdvancedOptions = true;
                nonStopCheckBox.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (nonStopCheckBox.getRight() - nonStopCheckBox.getCompoundDrawables()[2].getBounds().width())) {
                                nonStopCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_ripple_bg));
                                showAlertDialog(context.getResources().getString(R.string.flight_srp_students_fare), context.getResources().getString(R.string.flight_students_fare_info));
                                return true;
                            }
                        }
                        return false;
                    }
                });

                applyDomesticFareOptions();
            }
            if (isTagEnabled("flight_senior_citizen_fare_enabled")) {
                if (dateContainer.findViewById(R.id.senCheckBox) == null) {
                    seniorCitizenCheckBox = new CheckBox(context);
                    seniorCitizenCheckBox.setText("  " + getString(R.string.flight_srp_senior_citizen_fare) + "  ");
                    seniorCitizenCheckBox.setTextSize(12);
                    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto);
                    seniorCitizenCheckBox.setTypeface(typeface);
                    seniorCitizenCheckBox.setTextColor(getResources().getColor(R.color.flight_srp));
                    seniorCitizenCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    seniorCitizenCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_icon_grey, 0);
                    seniorCitizenCheckBox.setId(R.id.senCheckBox);
                    LayoutParams layout_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Senior citizen placement: with both earlier boxes present it goes below
                    // direct_only_cb at the end, with one of them below at the start, and with
                    // none on the first row at the end.
                    if(armedForcesFareAdded && hasAdvancedOptions) {
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                        layout_params.addRule(RelativeLayout.BELOW, R.id.direct_only_cb);
                        layout_params.setMargins(0,20,3,0);
                    }
                    else if(armedForcesFareAdded || hasAdvancedOptions){
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                        layout_params.addRule(RelativeLayout.BELOW, R.id.direct_only_cb);
                        layout_params.setMargins(0,20,0,0);
                    }
                    else {
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                    }
                    dateContainer.addView(seniorCitizenCheckBox, layout_params);
                }
                seniorCitizenFareAdded = true;
                seniorCitizenCheckBox.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (seniorCitizenCheckBox.getRight() - seniorCitizenCheckBox.getCompoundDrawables()[2].getBounds().width())) {
                                seniorCitizenCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_ripple_bg));
                                showAlertDialog(context.getResources().getString(R.string.flight_srp_senior_citizen_fare), context.getResources().getString(R.string.flight_senior_citizen_fare_info));
                                return true;
                            }
                        }
                        return false;
                    }
                });

                applyDomesticFareOptions();
            }
            if (isTagEnabled("flight_vaccinated_fare_enabled")) {
                if (dateContainer.findViewById(R.id.vacCheckBox) == null) {
                    // childFareCheckBox here holds the vaccinated fare box, id vacCheckBox.
                    childFareCheckBox = new CheckBox(context);
                    childFareCheckBox.setText("  " + getString(R.string.flight_srp_vaccinated_fare) + "  ");
                    childFareCheckBox.setTextSize(12);
                    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto);
                    childFareCheckBox.setTypeface(typeface);
                    childFareCheckBox.setTextColor(getResources().getColor(R.color.flight_srp));
                    childFareCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                    childFareCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_icon_grey, 0);
                    childFareCheckBox.setId(R.id.vacCheckBox);
                    LayoutParams layout_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Vaccinated placement counts the boxes already placed: all three puts it
                    // below the student box at the start, any two below direct_only_cb at the end,
                    // one below at the start, and none on the first row at the end.
                    if(armedForcesFareAdded && hasAdvancedOptions && seniorCitizenFareAdded) {
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                        layout_params.addRule(RelativeLayout.BELOW, R.id.stuCheckBox);
                        layout_params.setMargins(0,20,0,0);
                    }
                    else if((armedForcesFareAdded && hasAdvancedOptions) || (armedForcesFareAdded && seniorCitizenFareAdded) || (hasAdvancedOptions && seniorCitizenFareAdded)){
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                        layout_params.addRule(RelativeLayout.BELOW, R.id.direct_only_cb);
                        layout_params.setMargins(0,20,0,0);
                    }
                    else if(armedForcesFareAdded || seniorCitizenFareAdded || hasAdvancedOptions){
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                        layout_params.addRule(RelativeLayout.BELOW, R.id.direct_only_cb);
                        layout_params.setMargins(0,20,0,0);
                    }
                    else {
                        layout_params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                    }
                    dateContainer.addView(childFareCheckBox, layout_params);
                }
                // Set whenever the vaccinated option is enabled, whether or not its box was
                // created on this call.
                isRefundableOnly = true;
                childFareCheckBox.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (childFareCheckBox.getRight() - childFareCheckBox.getCompoundDrawables()[2].getBounds().width())) {
                                childFareCheckBox.setBackgroundTintList(context.getResources().getColorStateList(R.color.flight_srp_txt_title_color));
                                childFareCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_ripple_bg));
                                showAlertDialog(context.getResources().getString(R.string.flight_srp_vaccinated_fare), context.getResources().getString(R.string.flight_vaccinated_fare_info));
                                return true;
                            }
                        }
                        return false;
                    }
                });
                applyDomesticFareOptions();
            }
        }
    }

    /**
     * Read-modify-write of the stored query object: only the destination airport name changes, and
     * searchFlights copies it into the next query.
     */
    private void saveDestinationAirport(String destinationAirport) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        flightSearchQueryObject.setDestinationairportLocation(destinationAirport);
        SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
    }

    /**
     * Entry point of view setup, called from onActivityCreated. It builds views, loads saved data
     * and wires listeners, then starts an airport lookup when a "source" or "destination" argument
     * was passed. The lookup result continues in onTaskSuccess under TASKCODE_ONE or TASKCODE_TWO.
     */
    @AddTrace(enabled = true, name="flight_Booking_Fragment_initialiseViewAndData")
    private void initialiseFromArguments() {
        // A manual Firebase Performance trace spans the same setup as the annotation and is
        // stopped once the lookup has been started, not when it finishes.
        Trace flightBookingFragmentTrace = FirebasePerformance.startTrace("flight_Booking_Fragment_initialiseViewAndData");
        arguments = getArguments();
        // Order matters: initialiseData fills the static route fields and the class adapter that
        // setProperties then binds to the views found by initViews.
        initViews();
        initialiseData();
        setProperties();
        if (arguments != null) {
            try {
                // A source argument takes precedence: its origin lookup runs first, and its
                // handler queries the destination afterwards when one was given.
                if (!CommonUtils.isNullOrEmpty(arguments.getString("source")) || !CommonUtils.isNullOrEmpty(arguments.getString("destination"))) {
                    String cityCode = arguments.getString("source");
                    if (!CommonUtils.isNullOrEmpty(arguments.getString("source"))) {
                        airportLocationDao = getHelper().getAirportLocationDao();
                        QueryBuilder<AirportLocation, Integer> queryBuilder = airportLocationDao.queryBuilder();
                        queryBuilder.where().eq("CityCode", cityCode);
                        // TASKCODE_ONE marks the result as the origin airport in onTaskSuccess.
                        airportQueryTask = new QueryResultTask(context, FlightBookingFragment.this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), true);
                        airportQueryTask.execute(queryBuilder);
                    } else {
                        String destination = arguments.getString("destination");
                        airportLocationDao = getHelper().getAirportLocationDao();
                        QueryBuilder<AirportLocation, Integer> queryBuilder = airportLocationDao.queryBuilder();
                        queryBuilder.where().eq("CityCode", destination);
                        // With only a destination argument, TASKCODE_TWO marks the result as the
                        // destination airport.
                        airportQueryTask = new QueryResultTask(context, FlightBookingFragment.this, AsyncTaskCodes.TASKCODE_TWO.ordinal(), true);
                        airportQueryTask.execute(queryBuilder);
                    }
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        flightBookingFragmentTrace.stop();
    }

    /**
     * Read-modify-write of the stored query object that changes only the origin airport name.
     */
    private void saveOriginAirport(String originAirport) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        flightSearchQueryObject.setOriginairportLocation(originAirport);
        SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
    }

    /**
     * Checks the form and calls searchFlights with the values from the views, the static country
     * codes and the stored class. The trip type is taken from the stored return visibility, and
     * the special fare rules apply only to domestic single-route searches.
     */
    private void validateAndSearch() {
        // A visible return layout means round trip (1); the same flag decides the return date and
        // isRoundTrip passed below.
        int tripType = FlightSharedPreferenceUtils.getReturnLayoutVisibility(context) ? 1 : 0;
        setTripType(tripType);
        // A round trip whose departure is after its return is rejected, except in multi-city mode.
        if (tripType == 1 && departureDate.after(returnDate) && !isMultiCitySelected()) {
            CommonUtils.displayErrorMessage(context, getString(R.string.date_error_message), false);
        } else if (isMultiCitySelected() || !originCityText.getText().equals(destinationCityText.getText()) || !originCodeText.getText().equals(destinationCodeText.getText())) {
            // The code views show "(BOM)", so the parentheses are stripped to get "BOM".
            String originCode = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
            String destinationCode = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
            // Order adults, children, infants, as searchFlights expects.
            int[] passengers = new int[]{adults, children, infants};
            String travelClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(requireContext());
            boolean domesticTrip = false;
            // Domestic only when both static country codes are "IN", compared without case.
            if(BaseSearchFragment.searchTo.equalsIgnoreCase("IN") && BaseSearchFragment.searchReturnDate.equalsIgnoreCase("IN"))
                domesticTrip = true;

            String specialFare = "";
            // Empty legs are removed and the rest stored before every search, whatever the trip
            // type, so the multi-city URL gets contiguous indices.
            saveMultiCityItems();

            if(domesticTrip) {
                // The readable name is used only in the error messages; searchFlights receives the
                // raw code.
                if(specialFareType.equalsIgnoreCase("STU"))
                    specialFare = "Student";
                else if(specialFareType.equalsIgnoreCase("YCD"))
                    specialFare = "Senior Citizen";
                else if(specialFareType.equalsIgnoreCase("VCN"))
                    specialFare = "Vaccinated";
                else if(specialFareType.equalsIgnoreCase("MIL"))
                    specialFare = "Armed Forces";

                // The class and passenger rules are skipped when multi-city is checked.
                if(tripTypeRadioGroup.getCheckedRadioButtonId() != R.id.rb_multi_city) {
                    // Student, senior citizen and vaccinated fares need Economy and adults only.
                    // Example: a student fare with one child stops with "Student Fare are
                    // applicable for Adult Only"; with Business class it stops earlier with the
                    // Economy message.
                    if (specialFareType.equalsIgnoreCase("STU") || specialFareType.equalsIgnoreCase("YCD") || specialFareType.equalsIgnoreCase("VCN")) {
                        if (!FlightSharedPreferenceUtils.getFlightBookingTravelClass(context).equalsIgnoreCase("Economy")) {
                            CommonUtils.displayErrorMessage(context, specialFare + " Fare are applicable for Economy Class Only", false);
                            return;
                        } else if (infants > 0 || children > 0) {
                            CommonUtils.displayErrorMessage(context, specialFare + " Fare are applicable for Adult Only", false);
                            return;
                        }
                    }
                    // Armed forces fares only need Economy; children and infants are allowed.
                    if (specialFareType.equalsIgnoreCase("MIL") && (!FlightSharedPreferenceUtils.getFlightBookingTravelClass(context).equalsIgnoreCase("Economy"))) {
                        CommonUtils.displayErrorMessage(context, "Armed Forces Fare are applicable for Economy Class Only", false);
                        return;
                    }
                }
            }
            // The return date is null for one-way; searchFlights reads it only when isRoundTrip is
            // true.
            searchFlights(
                    originCode,
                    destinationCode,
                    departureDate,
                    (tripType == 1) ? returnDate : null,
                    passengers,
                    tripType == 1,
                    travelClass,
                    CommonUtils.getTextFromView(originCityText),
                    CommonUtils.getTextFromView(destinationCityText),
                    domesticTrip,
                    directFlightsOnly2,
                    multiCityItems,
                    isMultiCitySelected(),
                    specialFareType
            );
        } else {
            // Reached only when multi-city is off and both the city text and the code text of the
            // two sides match.
            CommonUtils.displayErrorMessage(context, getString(R.string.location_match_error_message), false);
        }
    }

    /**
     * Opens the calendar for one multi-city leg. The earliest allowed date is the nearest earlier
     * leg that has a date, or today when none has; the picker starts on the leg's own date when it
     * has one.
     */
    @Override
    public void onDepartDateClick(int position) {
        Date fromDate = getDepartureDate();
        try{
            // Stored before the picker opens, so setDepartDate later writes the chosen date into
            // this leg.
            multiCityIndex = position;
            if(position != 0){
                // Example: leg 0 dated day 5 and leg 1 without a date; for leg 2 the scan skips
                // leg 1 and uses day 5 as the earliest date.
                for(int i=position-1;i>=0;i--) {
                    if (multiCityItems.get(i).getDepartDateAsDateFormat() != null) {
                        fromDate = multiCityItems.get(i).getDepartDateAsDateFormat();
                        break;
                    }
                }
            }
            showDepartDatePicker(fromDate,multiCityItems.get(multiCityIndex).getDepartDateAsDateFormat()!=null?multiCityItems.get(multiCityIndex).getDepartDateAsDateFormat():fromDate);
        }catch(Exception e){
            // On any failure, such as a position outside the list, the picker still opens,
            // starting at today.
            showDepartDatePicker(fromDate,fromDate);
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Called by the fare chip adapter; stores the chosen code both in the field and in preferences
     * so the next search uses it.
     */
    @Override
    public void onFareSelected(int position, @NotNull String specialFare) {
        Log.d("specialFareType",this.specialFareType);
        Log.d("specialFare",specialFare);
        this.specialFareType = specialFare;
        FlightSharedPreferenceUtils.storeSpecialFareTypePref(specialFare, context);
    }

    /**
     * Shows at most the three newest recent searches in a horizontal list; an empty or null list
     * hides the section.
     */
    public void showRecentSearches(List<FlightRecentSearch > flightRecentSearchList) {
        if (flightRecentSearchList != null && flightRecentSearchList.size() > 0) {
            LinearLayoutManager HorizontalLayout = new LinearLayoutManager(context);
            HorizontalLayout.setOrientation(RecyclerView.HORIZONTAL);
            recentSearchList.setLayoutManager(HorizontalLayout);
            // subList(0, 3) is a view over the query result, which the adapter keeps.
            RecentSearchAdapter adapter = new RecentSearchAdapter(context, flightRecentSearchList.size() > 3 ? flightRecentSearchList.subList(0, 3) : flightRecentSearchList, recentSearchClickListener);
            recentSearchList.setAdapter(adapter);
        } else {
            recentSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both route sides at once, in the view and in the static fields, stores them and
     * rebuilds the class list for the new route.
     */
    public void updateRoute(String origincode, String originCity, String origincountryCode, String destcode, String destcity, String destcountryCode) {
        originCodeText.setText("(" + origincode.toUpperCase(Locale.US) + ")");
        originCityText.setText(TextFormatter.capitaliseFirstLetter(originCity));
        destinationCodeText.setText("(" + destcode.toUpperCase(Locale.US) + ")");
        destinationCityText.setText(TextFormatter.capitaliseFirstLetter(destcity));
        // The static fields hold: searchFrom the origin code, searchTo the origin country,
        // cabinClass the origin city text, searchDepartDate the destination code, searchReturnDate
        // the destination country and travellerSummary the destination city text.
        searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
        searchTo = origincountryCode;
        cabinClass = CommonUtils.getTextFromView(originCityText);
        searchDepartDate = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
        searchReturnDate = destcountryCode;
        travellerSummary = CommonUtils.getTextFromView(destinationCityText);

        FlightSharedPreferenceUtils.storeOrigin(origincode, originCity, searchTo, context);
        FlightSharedPreferenceUtils.storeDestination(destcode, destcity, destcountryCode, context);
        // The current class title is kept when it exists in the new route's list; otherwise the
        // first class is selected.
        populateTravelClassesFor(titleSelectionView.getSelectedTitle());
    }

    /**
     * Cancels the pending airport lookup without interrupting it and drops the reference, so a
     * second call does nothing.
     */
    public void cancelAirportSearch() {
        if (airportQueryTask != null) {
            airportQueryTask.cancel(false);
            airportQueryTask = null;
        }
    }

    /**
     * Resets the form through resetBookingFields, then reapplies the stored passenger counts and
     * travel class to the spinner and the title view.
     */
    public void restoreBookingSelections() {
        resetBookingFields();
        int[] pax = FlightSharedPreferenceUtils.getFlightBookingPax(context);
        // The chained assignments keep adultCount, childCount and infantCount equal to what is
        // shown.
        updateTravellerCount(adultCount = pax[0], childCount = pax[1], infantCount = pax[2]);

        String travelClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);

        // Both selectors start at index 0 and move only if a label equals the stored class
        // exactly, so an unknown class leaves the first entry selected.
        travelClassSpinner.setSelection(0);
        titleSelectionView.setSelection(0);
        for (int k = 0; k < travelClassAdapter.getCount(); k++) {
            if (travelClassAdapter.getItem(k).toString().equals(travelClass)) {
                travelClassSpinner.setSelection(k);
                break;
            }
        }

        for (int k = 0; k < titleSelectionView.getTitleCount(); k++) {
            if (titleSelectionView.getTitleAt(k).toString().equals(travelClass)) {
                titleSelectionView.setSelection(k);
                break;
            }
        }
        // Stores the resulting title and index back, so preferences match what the title view
        // shows.
        applyTravelClassSelection();
    }

    /**
     * Stores the travel class now selected in the title view (its label and position), as a pick
     * by the user would.
     */
    private void applyTravelClassSelection() {
        String title = titleSelectionView.getSelectedTitle();
        // The index is found by comparing labels; when the title is not in the list nothing is
        // stored.
        for (int k = 0; k < titleSelectionView.getTitleCount(); k++) {
            if (titleSelectionView.getTitleAt(k).equals(title)) {
                FlightSharedPreferenceUtils.storeFlightBookingTravelClass(title, context);
                FlightSharedPreferenceUtils.storeFlightBookingTravelClassPos(k, context);
                break;
            }
        }
    }

    /**
     * Rebuilds the class list for the current route and selects the stored class. Domestic routes,
     * both countries equal to the domestic code, use travel_class_domestic; others use
     * travel_class_international.
     */
    public void populateTravelClasses() {
        int selectedTag = 0;

        List<String> travelClassList = new ArrayList<>();
        String[] travelClasses;

        if (BaseSearchFragment.searchTo.equals(getString(R.string.domestic_countrycode))
                && BaseSearchFragment.searchReturnDate.equals(getString(R.string.domestic_countrycode))) {
            travelClasses = context.getResources().getStringArray(R.array.travel_class_domestic);
        } else {
            travelClasses = context.getResources().getStringArray(R.array.travel_class_international);
        }
        String prevTC = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);
        int prevPos = FlightSharedPreferenceUtils.getFlightBookingTravelClassPos(context);
        int i = 0;
        for (String cabinClass : travelClasses) {
            // An entry is chosen when its label equals the stored class or its index equals the
            // stored position, and a later match wins. Example: stored position 0 and stored label
            // at index 2 give 0 first and then 2.
            if (cabinClass.equalsIgnoreCase(prevTC) || prevPos == i) {
                selectedTag = i;
            }
            travelClassList.add(cabinClass);
            i++;
        }

        // A spinner selection beyond the new list is reset to 0 before the adapter changes.
        if (travelClassSpinner != null && travelClassSpinner.getSelectedItemPosition() > travelClassList.size() - 1) {
            travelClassSpinner.setSelection(0);
        }

        // The adapter is reused; its items are replaced, not the adapter.
        travelClassAdapter.clearItems();
        travelClassAdapter.addItems(travelClassList);

        this.cabinClassOptions = travelClasses;
        // A previous index beyond the new list falls back to 0 instead of the match found above.
        if (selectedClassIndex > travelClassList.size() - 1) {
            selectedClassIndex = 0;
        } else {
            selectedClassIndex = selectedTag;
        }

        if (titleSelectionView != null) {
            titleSelectionView.setTitleList(this.cabinClassOptions);
            titleSelectionView.setSelection(selectedClassIndex);
        }
    }

    /**
     * Like populateTravelClasses, but selects by the given class name, ignores the stored position
     * and also moves the spinner.
     */
    public void populateTravelClassesFor(String cabinClass) {
        int selectedTag = 0;

        List<String> travelClassList = new ArrayList<>();
        String[] travelClasses;

        // A null name becomes empty, which matches no entry, so index 0 is selected.
        if (cabinClass == null) {
            cabinClass = "";
        }

        if (BaseSearchFragment.searchTo.equals(getString(R.string.domestic_countrycode))
                && BaseSearchFragment.searchReturnDate.equals(getString(R.string.domestic_countrycode))) {
            travelClasses = context.getResources().getStringArray(R.array.travel_class_domestic);
        } else {
            travelClasses = context.getResources().getStringArray(R.array.travel_class_international);
        }
        FlightSharedPreferenceUtils.getFlightBookingTravelClassPos(context);
        int i = 0;
        for (String curCabinClass : travelClasses) {
            if (curCabinClass.equalsIgnoreCase(cabinClass)) {
                selectedTag = i;
            }
            travelClassList.add(curCabinClass);
            i++;
        }

        if (travelClassSpinner != null && travelClassSpinner.getSelectedItemPosition() > travelClassList.size() - 1) {
            travelClassSpinner.setSelection(0);
        }

        travelClassAdapter.clearItems();
        travelClassAdapter.addItems(travelClassList);
        // Unlike populateTravelClasses, the spinner is moved to the matched index here.
        travelClassSpinner.setSelection(selectedTag);
        this.cabinClassOptions = travelClasses;
        if (selectedClassIndex > travelClassList.size() - 1) {
            selectedClassIndex = 0;
        } else {
            selectedClassIndex = selectedTag;
        }

        if (titleSelectionView != null) {
            titleSelectionView.setTitleList(this.cabinClassOptions);
            titleSelectionView.setSelection(selectedClassIndex);
        }
    }


    /**
     * Opens the explore screen without a location; the discover radio uses it when the device
     * location is unknown.
     */
    public void openEtwHome() {
        Intent intent = new Intent(getActivity(), EtwHomeActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the fare calendar for a multi-city leg, adding FareCalendarPickerFragment over
     * content_frame with a back stack entry. The picked date returns through setDepartDate, which
     * uses multiCityIndex.
     */
    public void showDepartDatePicker(Date departDate2, Date returnDate2) {
        HelperString.INSTANCE.setSelectDatePickerOkClickType("flightBookingOneWayFragment");

        // The direct-only toggle is hidden whenever a calendar opens.
        setDirectOnlyVisible(false);
        // ignore repeated clicks within half a second
        if ((SystemClock.elapsedRealtime() - lastDatePickerClickTime) < 500) {
            return;
        }
        // elapsedRealtime counts from boot and does not follow wall-clock changes, so adjusting
        // the clock does not break the window.
        lastDatePickerClickTime = SystemClock.elapsedRealtime();

        returnLayoutVisible = returnLayoutVisible;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        FlightSharedPreferenceUtils.getReturnLayoutVisibility(context);

        // The first date is the earliest allowed and the second is used for both the preselected
        // and return positions; no fare calendar data is passed.
        calendarView = new FareCalendarPickerFragment(departDate2, returnDate2, returnDate2
                , false, true, null, false,
                false, false, false);

        // Tabs and fares are hidden in this calendar through the bundle flags.
        Bundle bundle = new Bundle();
        bundle.putString("depart_key", "Depart");
        bundle.putString("return_key", "Return");
        bundle.putString("lob_type", "Flights");
        bundle.putBoolean("tab_visibilty", false);
        bundle.putBoolean("fare_visibilty", false);
        bundle.putInt("return_date_limit", 0);
        calendarView.setArguments(bundle);

        transaction.add
                (R.id.content_frame, calendarView, "FlightDatePickerFragment");

        // With a back stack entry the back button removes the calendar and shows the form again.
        transaction.addToBackStack("FlightDatePickerFragment");

        transaction.commit();

    }

    /**
     * Opens the fare calendar for the main search with the stored fare data, the trip type and the
     * route's domestic flag.
     */
    public void showDatePickerWithOptions(boolean returnLayoutVisible2, boolean isDomestic, boolean directFlightsPref) {

        setDirectOnlyVisible(false);

        // ignore repeated clicks within half a second
        if ((SystemClock.elapsedRealtime() - lastDatePickerClickTime) < 500) {
            return;
        }
        lastDatePickerClickTime = SystemClock.elapsedRealtime();

        returnLayoutVisible = returnLayoutVisible2;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fare data read here is whatever requestFareCalendar or later code stored;
        // requestFareCalendar first stores null.
        fareCalendar = FlightSharedPreferenceUtils.getFareCalendar(requireContext());
        boolean isReturnTrip = FlightSharedPreferenceUtils.getReturnLayoutVisibility(context);

        // The getters pass departureDate2 (today), the departureDate field and returnDate; the
        // last but one argument is true for a one-way search.
        calendarView = new FareCalendarPickerFragment(getDepartureDate(), getReturnDate2(), getTripEndDate(), hasTripTypeSelected()
                , returnLayoutVisible2, fareCalendar, isDomestic, directFlightsPref, !(isReturnTrip), isDomesticRoute());

        Bundle bundle = new Bundle();
        bundle.putString("depart_key", "Depart");
        bundle.putString("return_key", "Return");
        bundle.putString("lob_type", "Flights");
        bundle.putInt("return_date_limit", 0);
        calendarView.setArguments(bundle);
        transaction.add(R.id.content_frame, calendarView, "FlightDatePickerFragment");

        transaction.addToBackStack("FlightDatePickerFragment");

        transaction.commit();
    }

    /**
     * Called by the multi-city adapter; the leg index is saved so onLocationResult updates that
     * leg.
     */
    @Override
    public void onLocationClick(boolean isDepart, int i) {
        multiCityIndex = i;
        openLocationSearch(isDepart);
    }

    /**
     * The picked location returns through onActivityResult under GET_LOCATION_REQUEST; the extra
     * tells the search screen which side it is for.
     */
    void openLocationSearch(boolean isDepart) {
        Intent intent = new Intent(context, LocationSearchActivity.class);
        intent.putExtra("isDepart_key", isDepart);
        startActivityForResult(intent, ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal());
    }

    /**
     * The dialog gets both route country codes, so it can offer the class list of a domestic or
     * international route.
     */
    public void showTravellerClassDialog() {
        TravellerClassDialog dialog = new TravellerClassDialog(this, BaseSearchFragment.searchTo,
                BaseSearchFragment.searchReturnDate);
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Scrolls the form to the top and then runs the full validation and search.
     */
    public void scrollToTop() {
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
        validateAndSearch();
    }

    /**
     * Runs the same setup as initialiseFromArguments, without the argument lookups, then logs the
     * card widths after 100 ms.
     */
    public void setupScreen() {
        initViews();
        initialiseData();
        setProperties();
        // The Handler is bound to the looper of the calling thread, so this must be called on the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FlightBookingFragment.this.logLayoutWidths();
            }
        }, 100);
    }

    /**
     * Logs "flight_lob_search_click" from the query object stored by searchFlights, so it must run
     * after that store.
     */
    public void trackSearchClick() {
        String tripType = SharedPreferenceUtils.getTripTypeGA(requireContext());
        FlightSearchQueryObject flightQu = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());

        Bundle bundle = new Bundle();
        bundle.putString("origin_city", flightQu.getOriginCityName());
        bundle.putString("destination_city", flightQu.getDestinationCityName());
        bundle.putString("trip_type", tripType);
        bundle.putString("class", flightQu.getTravelClass());
        bundle.putString("departure_date", CommonUtils.getDateRequiredByGA(flightQu.getDepartDate()));
        // A stored return date of 0 marks a one-way search, and the arrival date is left out.
        if (flightQu.getReturnDate() != 0) {
            bundle.putString("arrival_date", CommonUtils.getDateRequiredByGA(flightQu.getReturnDate()));
        }
        bundle.putString("market", flightQu.isInternational() ? "int" : "dom");
        bundle.putString("channel", "B2C");
        String screenName = "Android|B2C|Flight|" + FlightService.getFlightTenant(requireActivity()) + "|com/zalritro/flights/fragments/FlightBookingFragment";
        bundle.putString("screen_name", screenName);
        bundle.putString("previous_screen_name", "HomeFragment");
        bundle.putString("screen_type", "FlightBookingFragment");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireActivity()));

        bundle.putString("lob", "flights");
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));

        AnalyticsTracker.Companion.getInstance().logFlightEvent(requireContext(), "flight_lob_search_click", bundle);
    }

    public void trackMultiCitySearchClick(List<MultiCityItemModel> multiCityItemModel) {
        String tripType = SharedPreferenceUtils.getTripTypeGA(requireContext());
        FlightSearchQueryObject flightQu = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());

        ArrayList<Bundle> items = new ArrayList<Bundle>();

        Bundle bundle = new Bundle();
        for (int i = 0; i < multiCityItemModel.size(); i++) {
            MultiCityItemModel multiCity = multiCityItemModel.get(i);
            if (!multiCity.isEmpty()) {
                Bundle item = new Bundle();
                item.putString("origin_city", multiCity.getOrgCode());
                item.putString("destination_city", multiCity.getDestCode());
                item.putString("trip_type", tripType);
                item.putString("class", flightQu.getTravelClass());
                item.putString("departure_date", multiCity.getDepartDateInStringFormat());
                item.putString("market", flightQu.isInternational() ? "int" : "dom");
                item.putString("channel", "B2C");
                item.putString("lob", "flights");
                item.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));

                String screenName = "Android|B2C|Flight|" + FlightService.getFlightTenant(requireActivity()) + "|com/zalritro/flights/fragments/FlightBookingFragment";
                // The screen fields go to the outer bundle and are rewritten with the same values
                // for each leg; the per-leg data goes into the items list.
                bundle.putString("screen_name", screenName);
                bundle.putString("previous_screen_name", "HomeFragment");
                bundle.putString("screen_type", "FlightBookingFragment");
                bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireActivity()));

                items.add(item);
            }
        }
        bundle.putParcelableArrayList("items", items);

        AnalyticsTracker.Companion.getInstance().logFlightEvent(requireContext(), "flight_lob_search_click", bundle);
    }

    /**
     * Applies a date picked in the calendar to the date area tapped last, normalised to midnight
     * and limited to one year ahead.
     */
    public void onDatePicked(Date date) {
        Date selectedDate = CommonUtils.setMidnight(date);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        Date yearLaterDate = CommonUtils.setMidnight(calendar.getTime());

        // BaseSearchFragment.clickedViewId was set by dateClickListener2 when the area was tapped.
        if (BaseSearchFragment.clickedViewId == R.id.departuredate_linearlayout) {
            departureDate = selectedDate;
            departDayText.setText("" + DateFormat.format("dd", departureDate));
            departWeekdayText.setText(DateFormat.format("EEE", departureDate) + ", ");
            dateText.setText(DateFormat.format("MMM", departureDate).toString() + ", ");
            departYearText.setText(DateFormat.format("yyyy", departureDate).toString());

            // if depart date is greater than return, adjust return
            if (departureDate.getTime() > returnDate.getTime()) {
                // Example: return on day 12 and a new departure on day 15 moves the return to day
                // 17, unless that reaches midnight one year from now.
                Calendar calDepart = Calendar.getInstance();
                calDepart.setTime(departureDate);
                calDepart.add(Calendar.DAY_OF_YEAR, 2);
                returnDate = calDepart.getTime();

                // Here a return equal to the limit is also replaced by the limit, so the result is
                // the same.
                if (returnDate.getTime() >= yearLaterDate.getTime())
                    returnDate = yearLaterDate;

                returnDayText.setText("" + DateFormat.format("dd", returnDate));
                returnWeekdayText.setText(DateFormat.format("EEE", returnDate) + ", ");
                returnMonthText.setText(DateFormat.format("MMM", returnDate).toString() + ", ");
                returnYearText.setText(DateFormat.format("yyyy", returnDate).toString());
                // Dates are stored only when the return had to move; otherwise the new departure
                // is shown but not stored here.
                FlightSharedPreferenceUtils.storeFlightBookingDate(departureDate, context,
                        returnDate, false);
            }

        } else if (BaseSearchFragment.clickedViewId == R.id.returndate_linearlayout) {
            // A return date before the departure is accepted here; validateAndSearch rejects it
            // later.
            returnDate = selectedDate;

            if (returnDate.getTime() > yearLaterDate.getTime()) {
                returnDate = yearLaterDate;
            }

            returnDayText.setText("" + DateFormat.format("dd", returnDate));
            returnWeekdayText.setText(DateFormat.format("EEE", returnDate) + ", ");
            returnMonthText.setText(DateFormat.format("MMM", returnDate).toString() + ", ");
            returnYearText.setText(DateFormat.format("yyyy", returnDate).toString());
            FlightSharedPreferenceUtils.storeFlightBookingDate(departureDate, context,
                    returnDate, false);
        }
    }

    /**
     * Reloads both dates from the stored query object and refreshes the date texts and the
     * accessibility descriptions. The context parameter is used only to read the query object.
     */
    public void updateDateDisplays(Context context, boolean isReturn) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);

        departureDate = new Date(flightSearchQueryObject.getDepartDate());
        // A stored return of 0 becomes the epoch, which is before any departure, so the rule below
        // moves it to two days after departure.
        returnDate = new Date(flightSearchQueryObject.getReturnDate());

        departureDate = CommonUtils.setMidnight(departureDate);
        // A past departure becomes the current time, which the day, weekday and month texts show
        // as today.
        departureDate = adjustToToday(departureDate);

        Calendar yearCalendar = Calendar.getInstance();
        yearCalendar.add(Calendar.YEAR, 1);
        Date yearLimit = CommonUtils.setMidnight(yearCalendar.getTime());

        departDayText.setText("" + DateFormat.format("dd", departureDate));
        departWeekdayText.setText(DateFormat.format("EEE", departureDate) + ", ");
        dateText.setText(DateFormat.format("MMM", departureDate).toString() + ", ");
        departYearText.setText(DateFormat.format("yyyy", departureDate).toString());
        // Example: departure today and no stored return gives a return two days from today.
        if (departureDate.getTime() > returnDate.getTime()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(departureDate);
            calendar.add(Calendar.DAY_OF_YEAR, 2);
            returnDate = calendar.getTime();
        }

        // The return is capped at midnight one year from now.
        if (returnDate.getTime() >= yearLimit.getTime()) {
            returnDate = yearLimit;
        }

        returnDayText.setText("" + DateFormat.format("dd", returnDate));
        returnWeekdayText.setText(DateFormat.format("EEE", returnDate) + ", ");
        returnMonthText.setText(DateFormat.format("MMM", returnDate).toString() + ", ");
        returnYearText.setText(DateFormat.format("yyyy", returnDate).toString());

        returnDateLayout.setContentDescription(" Return Date " + AppCommonUtils.
                formatDepartDateContentDescription(returnDate) + " button");
        departFromLayout.setContentDescription(" Depart From " + originCityText.getText() + " button");
        AppCommonUtils.setupAccessibility(departFromLayout, " change the destination airport");

        goingToLayout.setContentDescription(" Going To " + destinationCityText.getText() + " button");
        AppCommonUtils.setupAccessibility(goingToLayout, " change the destination airport");

        departDateLayout.setContentDescription(" Depature Date " + AppCommonUtils.
                formatDepartDateContentDescription(departureDate) + "button");
        AppCommonUtils.setupAccessibility(departDateLayout, " change the departure date");
    }

    /**
     * Applies dates from the accessibility pickers, which have been formatted as strings. The
     * departure always goes through setDepartDate; outside multi-city the return visibility and
     * both dates are also stored, and the trip type radio follows.
     */
    public void applySearchDates(String fromDate, String toDate, boolean isReturnViewDate) {
        Date departDate = ValidationUtils.convertFromStandardFormatToDate(fromDate);
        Date returnDate = ValidationUtils.convertFromStandardFormatToDate(toDate);
        // For multi-city this only updates the leg at multiCityIndex; the rest of the method is
        // skipped.
        setDepartDate(departDate);

        // The null check lets this run when the radio group is not set up, in which case it is
        // treated as not multi-city.
        if (!(tripTypeRadioGroup != null && tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city)) {
            FlightSharedPreferenceUtils.setReturnLayoutVisibility(requireContext(), isReturnViewDate);

            if (!isReturnViewDate) {
                // The return date is zeroed first, then the object is read again below and written
                // a second time with the final dates.
                FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());
                flightSearchQueryObject.setReturnDate(0);
                SharedPreferenceUtils.storeFlightSearchQueryObject(requireContext(), flightSearchQueryObject);
            }
            FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());
            flightSearchQueryObject.setDepartDate(departDate.getTime());
            if (isReturnViewDate) {
                updateReturnDate(returnDate);
                flightSearchQueryObject.setReturnDate(returnDate.getTime());
            } else {
                flightSearchQueryObject.setReturnDate(0);
            }
            SharedPreferenceUtils.storeFlightSearchQueryObject(requireContext(), flightSearchQueryObject);
            // The campaign entry is tracked from the host activity's launch intent on each applied
            // date.
            FlightOmnitureTracker.trackCampaignEntry(requireContext(), requireActivity().getIntent());

            if (returnLayoutVisible) {
                hasTripTypeSelected();
            }

            // Checking a radio runs the group's listener, which calls applyFlightType; for a round
            // trip that may recompute the return date from the stored one. If the button is
            // already checked the group does not call its listener.
            if (!isReturnViewDate) {
                tripTypeRadioGroup.check(R.id.rb_one_way);
            } else {
                tripTypeRadioGroup.check(R.id.rb_round_trip);
            }
        }
    }

    /**
     * Sets a departure date: in multi-city mode on the leg at multiCityIndex, otherwise as the
     * main departure, clamped, shown and stored.
     */
    public void setDepartDate(Date date) {
        if (tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city && date != null) {
            // Multi-city needs a non-null date; a null date falls through to the single-route
            // branch, which calls getTime on it.
            multiCityItems.get(multiCityIndex).setDepartDate(date);
            multiCityRecyclerView.getAdapter().notifyItemChanged(multiCityIndex);

            // clear later legs that now depart before the changed leg
            if (multiCityIndex != multiCityItems.size() - 1) {
                // Each later leg is compared with the edited leg, not with its neighbour. Example:
                // legs dated 5, 8 and 10; setting leg 0 to day 9 clears leg 1 and keeps leg 2.
                for (int i = multiCityIndex; i < multiCityItems.size() - 1; i++) {
                    if (multiCityItems.get(i + 1).getDepartDateAsDateFormat() != null
                            && multiCityItems.get(i + 1).getDepartDateAsDateFormat()
                            .before(multiCityItems.get(multiCityIndex).getDepartDateAsDateFormat())) {
                        multiCityItems.get(i + 1).setDepartDate(null);
                        multiCityRecyclerView.getAdapter().notifyItemChanged(i + 1);
                    }
                }
            }

        } else {
            // The date is clamped to now up to one year ahead; a date from yesterday becomes now,
            // which the next step turns into today's midnight.
            Calendar calendar = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            Date yearLaterDate = calendar.getTime();

            if (date.getTime() > yearLaterDate.getTime()) {
                date = yearLaterDate;
            } else if (date.getTime() < today.getTime().getTime()) {
                date = today.getTime();
            }

            // The main departure is always kept at midnight, so date comparisons elsewhere compare
            // whole days.
            date = CommonUtils.setMidnight(date);
            departureDate = date;

            String month = DateFormat.format("MMM", date).toString();
            String weekday = DateFormat.format("EEE", date).toString();
            String day = DateFormat.format("dd", date).toString();
            String year = DateFormat.format("yyyy", date).toString();

            departDayText.setText("" + day);
            departWeekdayText.setText(weekday + ", ");
            dateText.setText(month + ", ");
            departYearText.setText("" + year);

            departDateLayout.setContentDescription(" Depature Date "
                    + AppCommonUtils.formatDepartDateContentDescription(date)
                    + "button");

            if (!SharedPreferenceUtils.getFlightSearchQueryObject(context).isDirectOnly()) {
                FlightSharedPreferenceUtils.getDirectFlightPref(context);
            }
            // The stored return date is kept only when the query object has one; a one-way search
            // stores null.
            if (SharedPreferenceUtils.getFlightSearchQueryObject(context).getReturnDate() != 0) {
                FlightSharedPreferenceUtils.storeFlightBookingDate(date,
                        context, FlightSharedPreferenceUtils.getFlightBookingReturnDate(context), true);
            } else {
                FlightSharedPreferenceUtils.storeFlightBookingDate(date,
                        context, null, true);
            }
        }
    }

    /**
     * Checks multi-city legs from the second one on and returns the first error message, or an
     * empty string when all pass.
     */
    public String validateMultiCityItems(List<MultiCityItemModel> multiCityItemModel) {
        String errorMessage = "";
        try {
            // The first leg is only used for comparison; its own codes and date are not checked.
            // An empty list throws here, the exception is caught, and the empty string is
            // returned, which the caller reads as valid.
            MultiCityItemModel lastItem = multiCityItemModel.get(0);
            for (int i = 1; i < multiCityItemModel.size(); i++) {
                MultiCityItemModel multiCity = multiCityItemModel.get(i);
                // A missing origin or destination code is reported before a missing date.
                if (multiCity.getOrgCode() == null || multiCity.getDestCode() == null) {
                    errorMessage = "Origin and destination city should not be blank";
                    return errorMessage;
                } else if (multiCity.getDepartDate() == null) {
                    errorMessage = "Depart date should not be blank";
                    return errorMessage;
                }
                // A leg is a repeat when its origin, destination and getDepartDate().getDate() all
                // equal those of the leg just before it; only neighbouring legs are compared.
                if (lastItem.getOrgCode().equalsIgnoreCase(multiCity.getOrgCode()) && lastItem.getDestCode().equalsIgnoreCase(multiCity.getDestCode()) && lastItem.getDepartDate().getDate().equals(multiCity.getDepartDate().getDate())) {
                    errorMessage = "Trip details repeated. Please review";
                    return errorMessage;
                }
                lastItem = multiCity;
            }
        } catch (Exception e) {
            // Any exception, such as a null code on the first leg, ends the check with the message
            // found so far, usually empty.
            DebugLog.infoTagged("TAG", e.getMessage());
        }
        return errorMessage;
    }

    /**
     * Shows and stores both origin and destination at once, then notifies the place selection listener.
     */
    public void setOriginAndDestination(String originCode, String originCityGroup, String originCountryCode,
                                        String destinationCode, String destinationCityGroup,
                                        String destinationCountryCode, boolean flag) {
        // The code text is shown in upper case inside parentheses, e.g. "del" is shown as "(DEL)".
        originCodeText.setText("(" + originCode.toUpperCase(Locale.US) + ")");
        originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(originCityGroup));
        destinationCodeText.setText("(" + destinationCode.toUpperCase(Locale.US) + ")");
        destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(destinationCityGroup));
        // The static fields get the same values as in updateRoute, and the class list is rebuilt
        // for the new route.
        BaseSearchFragment.searchTo = originCountryCode;
        BaseSearchFragment.searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
        BaseSearchFragment.cabinClass = CommonUtils.getTextFromView(originCityText);
        BaseSearchFragment.searchReturnDate = destinationCountryCode;
        BaseSearchFragment.searchDepartDate = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
        BaseSearchFragment.travellerSummary = CommonUtils.getTextFromView(destinationCityText);
        FlightSharedPreferenceUtils.storeOrigin(originCode, originCityGroup, BaseSearchFragment.searchTo, context);
        FlightSharedPreferenceUtils.storeDestination(destinationCode, destinationCityGroup, destinationCountryCode, context);
        populateTravelClassesFor(titleSelectionView.getSelectedTitle());
        // The place selection listener is told last, after the fields and preferences already hold
        // the new route.
        placeSelectionListener.onPlacesSelected(originCode, originCityGroup, BaseSearchFragment.searchTo,
                destinationCode, destinationCityGroup, destinationCountryCode);
    }

    /**
     * Applies a picked location to the origin, the destination or the current multi-city leg.
     */
    public void onLocationResult(boolean isDeparture, String locationCode, String cityGroup, String countryCode, String airportName) {

        // Runs before the location is stored, so it still sees the previous country code of that
        // side in the stored query object.
        resetFirstClassToEconomy(isDeparture, countryCode);

        if (tripTypeRadioGroup.getCheckedRadioButtonId() != R.id.rb_multi_city) {
            // The last clicked view is compared with the origin and destination layout ids to
            // decide which side gets the location. If it matches neither, nothing is stored for a one-way or
            // round-trip search.
            int selectedLayoutId = BaseSearchFragment.clickedViewId;
            if (selectedLayoutId == R.id.layout_origin) {

                // The origin is stored in both stores: the code, city and country with
                // storeOrigin, and the airport name in the query object.
                FlightSharedPreferenceUtils.storeOrigin(locationCode, cityGroup, countryCode, context);
                saveOriginAirport(airportName);
                originCodeText.setText("(" + locationCode.toUpperCase(Locale.US) + ")");
                originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(cityGroup));
                BaseSearchFragment.searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
                BaseSearchFragment.searchTo = countryCode;
                BaseSearchFragment.cabinClass = CommonUtils.getTextFromView(originCityText);

                // true tells the host that the origin changed.
                locationChangeListener.onAirportSelected(true, locationCode, cityGroup, countryCode);

            } else if (selectedLayoutId == R.id.layout_destination) {
                FlightSharedPreferenceUtils.storeDestination(locationCode, cityGroup, countryCode, context);
                saveDestinationAirport(airportName);
                destinationCodeText.setText("(" + locationCode.toUpperCase(Locale.US) + ")");
                destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(cityGroup));
                BaseSearchFragment.searchDepartDate = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
                BaseSearchFragment.searchReturnDate = countryCode;
                BaseSearchFragment.travellerSummary = CommonUtils.getTextFromView(destinationCityText);
                BaseSearchFragment.searchReturnDate = countryCode;

                // false tells the host that the destination changed.
                locationChangeListener.onAirportSelected(false, locationCode, cityGroup, countryCode);
            }
        } else {  //Changes for MULTI_CITY
            // The leg updated is the one saved by onLocationClick; only that row is redrawn.
            final MultiCityItemModel multiCityModel = multiCityItems.get(multiCityIndex);
            if (isDeparture) {
                multiCityModel.setOrgCode(locationCode);
                multiCityModel.setOriginCityName(cityGroup);
                multiCityModel.setOriginCountryCode(countryCode);
                multiCityModel.setOriginAirportLocation(airportName);

            } else {
                multiCityModel.setDestCode(locationCode);
                multiCityModel.setDestinationCityName(cityGroup);
                multiCityModel.setDestinationCountryCode(countryCode);
                multiCityModel.setDestinationAirportLocation(airportName);
            }
            multiCityRecyclerView.getAdapter().notifyItemChanged(multiCityIndex);
        }

        // Whatever side changed, the class list and fare chips are rebuilt, since a domestic route
        // and an international one have different options.
        populateTravelClassesFor(titleSelectionView.getSelectedTitle());
        populateSpecialFareList();

    }

    /**
     * Redraws both route cards from the static codes and the stored city names, in black text with
     * the medium font.
     */
    public void restoreOriginAndDestination() {
        originCodeText.setText("(" + BaseSearchFragment.searchFrom.toUpperCase(Locale.US) + ")");
        originCodeText.setTextColor(context.getResources().getColor(R.color.new_black));
        destinationCodeText.setText("(" + BaseSearchFragment.searchDepartDate.toUpperCase(Locale.US) + ")");
        destinationCodeText.setTextColor(context.getResources().getColor(R.color.new_black));
        originCityText.setSelected(true);
        String originCode = FlightSharedPreferenceUtils.getOriginName(context);
        originCityText.setTextColor(context.getResources().getColor(R.color.new_black));
        originCityText.setTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium));
        originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(originCode));

        destinationCityText.setSelected(true);
        String destName = FlightSharedPreferenceUtils.getDestinationName(context);
        destinationCityText.setTextColor(context.getResources().getColor(R.color.new_black));
        destinationCityText.setTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium));
        destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(destName));
    }

    /**
     * Updates the fields and the traveller summary: the total count, singular or plural label, and
     * the stored class.
     */
    @SuppressLint("SetTextI18n")
    public void updateTravellerCount(int adultCountNew, int childrenCount, int infantCount) {

        adults = adultCountNew;
        children = childrenCount;
        infants = infantCount;
        int count = adultCountNew + childrenCount + infantCount;
        travellerCountText.setText(Integer.toString(count));


        // Example: 2 adults and 1 infant show "3" with the plural label; 1 adult alone gets the
        // singular label.
        if (count > 1)
            travellerLabelText.setText(getResources().getString(R.string.flight_srp_traveller_txt_many));
        else
            travellerLabelText.setText(getResources().getString(R.string.flight_srp_traveller_txt_with_comma));

        String travelClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);

        // The divider is hidden only for the exact label "First Class".
        if (Objects.equals(travelClass, "First Class")) {
            travelClassDivider.setVisibility(View.GONE);
        } else {
            travelClassDivider.setVisibility(View.VISIBLE);
        }

        travelClassText.setText(", " + travelClass);
        // The passenger layout is looked up in the fragment view each time, so the view must exist
        // when this runs.
        View paxLayout = getView().findViewById(R.id.pax_linearlayout);
        paxLayout.setContentDescription(" Traveller class " + count + " traveller " + travelClass + " class " + " button ");
    }

    /**
     * Sets, shows and stores the return date, capped at the current time one year from now.
     * Callers must pass a non-null date.
     */
    public void updateReturnDate(Date returnDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        Date endDate = calendar.getTime();

        // The return date is capped at one year from today
        if (returnDate.getTime() >= endDate.getTime()) {
            returnDate = endDate;
        }

        // The parameter shadows the field, so the capped value is copied into the field
        // explicitly.
        this.returnDate = returnDate;

        String monthName = DateFormat.format("MMM", returnDate).toString();
        String currentDayNameShort = DateFormat.format("EEE", returnDate).toString();
        String currentDayNameFull = DateFormat.format("dd", returnDate).toString();
        String year = DateFormat.format("yyyy", returnDate).toString();

        returnDayText.setText("" + currentDayNameFull);
        returnWeekdayText.setText(currentDayNameShort + ", ");
        returnMonthText.setText(monthName + ", ");
        returnYearText.setText("" + year);
        returnDateLayout.setContentDescription(" Return Date " + AppCommonUtils.formatDepartDateContentDescription(returnDate) + "button");

        FlightSearchQueryObject searchObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);

        if (!searchObject.isDirectOnly()) {
            FlightSharedPreferenceUtils.getDirectFlightPref(context);
        }

        // Stored together with the current departure date, so both dates in preferences stay in
        // step.
        FlightSharedPreferenceUtils.storeFlightBookingDate(departureDate, context, this.returnDate, false);
    }

    /**
     * Shows the return date block or, for one-way, the round-trip offer with its description. Both
     * views must exist; before initViews the call does nothing.
     */
    public void setReturnDateVisible(boolean flag) {
        if (returnDateLayout != null && tripTypeRadioGroup != null) {
            if (flag) {
                returnDateLayout.setVisibility(View.VISIBLE);
                // roundTripOfferLayout is the returndate_linearlayout view, so showing the return
                // block hides the offer and shows the cancel icon.
                roundTripOfferLayout.setVisibility(View.GONE);
                AppCommonUtils.setupAccessibility(departDateLayout, " change the Return Date");
                roundTripOfferIcon.setVisibility(View.VISIBLE);

            } else {
                returnDateLayout.setVisibility(View.GONE);

                roundTripOfferLayout.setContentDescription("book round trip to save extra 10% button");
                roundTripOfferLayout.setVisibility(View.VISIBLE);
                roundTripOfferIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the shared ORM helper, creating it on first use with the attached context; onDestroy
     * releases it.
     */
    protected ORMDatabaseHelper getHelper() {

        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }

        return databaseHelper;
    }

    /**
     * Prepares a fare calendar request for the stored route. Multi-city returns at once, and the
     * fare calendar stored before is cleared first.
     */
    public void requestFareCalendar(Date departureDate) {

        if (null != tripTypeRadioGroup && tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city)
            return;

        if (fareCalendarTask != null) {
            fareCalendarTask = null;
        }

        FlightSharedPreferenceUtils.storeFareCalendar(context, null);
        String orgCodeDomestic = FlightSharedPreferenceUtils.getOriginCode(context);
        String desCodeDomestic = FlightSharedPreferenceUtils.getDestinationCode(context);
        String countryCodeDomestic = "INT";
        // DOM needs both stored country codes equal to the domestic code and the stored query not
        // marked international; anything else is INT.
        if ((getString(R.string.domestic_countrycode)).equalsIgnoreCase(FlightSharedPreferenceUtils.getOriginCountryCode(context))
                && (getString(R.string.domestic_countrycode)).equalsIgnoreCase(FlightSharedPreferenceUtils.getDestinationCountryCode(context))
                && !SharedPreferenceUtils.getFlightSearchQueryObject(context).isInternational()) {
            countryCodeDomestic = "DOM";
        }
        // International requests also carry the departure date as dd-MM-yyyy; an INT route with a
        // null date falls to the domestic builder.
        if (null != departureDate && countryCodeDomestic.equalsIgnoreCase("INT")) {
            String travelClass = "R";
            FlightServiceRequestBuilder.buildFareCalendarRequestForInternational(orgCodeDomestic, desCodeDomestic, travelClass, isInternationalFare,
                    isReturnFare, CommonUtils.convertDateToInternationalFormat(departureDate, "dd-MM-yyyy"));
        } else {

            String travelClass = "R";
            FlightServiceRequestBuilder.buildFareCalendarRequest(orgCodeDomestic, desCodeDomestic, travelClass, isInternationalFare,
                    isReturnFare);
        }
    }


    /**
     * Records the widths of the origin and destination cards. The runnables run after the next
     * layout pass, when the widths are known.
     */
    public void logLayoutWidths() {
        FlightBookingFragment.this.originContainer.post(new Runnable() {
            @Override
            public void run() {
                int widthOrigin = FlightBookingFragment.this.originContainer.getWidth();
                FlightBookingFragment.this.originLayoutWidth = widthOrigin;
                DebugLog.debug("origin  layout width:::" + FlightBookingFragment.this.originLayoutWidth);
            }
        });

        FlightBookingFragment.this.departureLayout.post(new Runnable() {
            @Override
            public void run() {
                int destWidth = FlightBookingFragment.this.departureLayout.getWidth();
                FlightBookingFragment.this.destLayoutWidth = destWidth;
                DebugLog.debug("dest layout width:::" + FlightBookingFragment.this.destLayoutWidth);
            }
        });

    }


    /**
     * Loads the saved form state: route into the static fields, special fare code, passenger
     * counts and direct-only flag. It then builds the class list and the fare chips and starts the
     * recent search query.
     */
    public void initialiseData() {
        // searchFrom and searchDepartDate get the origin and destination codes, searchTo and
        // searchReturnDate their countries, cabinClass and travellerSummary their city names.
        BaseSearchFragment.searchFrom = FlightSharedPreferenceUtils.getOriginCode(context);
        BaseSearchFragment.searchDepartDate = FlightSharedPreferenceUtils.getDestinationCode(context);
        BaseSearchFragment.searchTo = FlightSharedPreferenceUtils.getOriginCountryCode(context);
        BaseSearchFragment.searchReturnDate = FlightSharedPreferenceUtils.getDestinationCountryCode(context);

        BaseSearchFragment.cabinClass = FlightSharedPreferenceUtils.getOriginName(context);

        BaseSearchFragment.travellerSummary = FlightSharedPreferenceUtils.getDestinationName(context);

        // Must be non-null for the equalsIgnoreCase calls below and in the fare code elsewhere.
        specialFareType = FlightSharedPreferenceUtils.getSpecialFareTypePref(context);
        DebugLog.error(specialFareType);


        int[] travellerCount = FlightSharedPreferenceUtils.getFlightBookingPax(context);
        adults = travellerCount[0];
        children = travellerCount[1];
        infants = travellerCount[2];


        FlightSearchQueryObject searchObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        // The direct-only flag is only ever turned on here; it keeps its current value when
        // neither source has it.
        if (searchObject.isDirectOnly() || FlightSharedPreferenceUtils.getDirectFlightPref(context)) {
            directFlightsOnly2 = true;
        }

        // The adapter must exist before populateTravelClasses, which clears and refills it.
        travelClassAdapter = new SpinnerTravelClassAdapter(context, new ArrayList<>());
        populateTravelClasses();

        // A flexbox layout wraps the fare chips onto new rows when they do not fit on one line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        specialFareList = getView().findViewById(R.id.rvSpecialFares);
        specialFareList.setLayoutManager(flexboxLayoutManager);

        // Domestic when both country codes are "IN" compared with case; then four chips are built
        // as in populateSpecialFareList, otherwise only the refundable-only chip.
        if (BaseSearchFragment.searchTo.equals("IN") && BaseSearchFragment.searchReturnDate.equals("IN")) {
            List<SpecialFareType> specialFareTypes = new ArrayList<>();

            if (directFlightsOnly2) {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
            } else {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
            }

            if (specialFareType.equalsIgnoreCase("MIL")) {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_armed_forecs_fare), context.getResources().getString(R.string.flight_military_fare_info), context.getResources().getString(R.string.flight_armed_forces_fare_type), true));
            } else {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_armed_forecs_fare), context.getResources().getString(R.string.flight_military_fare_info), context.getResources().getString(R.string.flight_armed_forces_fare_type), false));
            }

            if (specialFareType.equalsIgnoreCase("STU")) {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_students_fare), context.getResources().getString(R.string.flight_students_fare_info), context.getResources().getString(R.string.flight_student_fare_type), true));
            } else {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_students_fare), context.getResources().getString(R.string.flight_students_fare_info), context.getResources().getString(R.string.flight_student_fare_type), false));

            }


            if (specialFareType.equalsIgnoreCase("YCD")) {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_senior_citizen_fare), context.getResources().getString(R.string.flight_senior_citizen_fare_info), context.getResources().getString(R.string.flight_senior_citizen_fare_type), true));
            } else {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_senior_citizen_fare), context.getResources().getString(R.string.flight_senior_citizen_fare_info), context.getResources().getString(R.string.flight_senior_citizen_fare_type), false));
            }

            specialFareList.setAdapter(new SpecialFaresAdapter(specialFareTypes, FlightBookingFragment.this, requireContext()));
        } else {
            List<SpecialFareType> specialFareTypes = new ArrayList<>();

            if (directFlightsOnly2) {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
            } else {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
            }


            specialFareList.setAdapter(new SpecialFaresAdapter(specialFareTypes, FlightBookingFragment.this, requireContext()));
        }

        //Used for the Recent Search Functionality.
        try {
            // A failure to get the DAO is logged, and loadRecentSearches then logs its own
            // failure.
            recentSearchDao = getHelper().getFlightRecentSearchesDao();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        // Results arrive in onTaskSuccess under TASKCODE_NINE.
        loadRecentSearches();
    }

    /**
     * Simple alert with the given title and message and one OK button that closes it.
     */
    public void showAlertDialog(String title, String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        alert.setTitle(title);
        alert.setMessage(msg);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Called by the refundable-only chip; it updates the field, the stored query object and the
     * direct-flight preference.
     */
    @Override
    public void onDirectFlightToggled(int position, boolean isChecked) {
        Log.d("specialFareAdapter", String.valueOf(directFlightsOnly2));
        Log.d("specialFareAdapter", String.valueOf(isChecked));
        directFlightsOnly2 = isChecked;
        FlightSearchQueryObject searchObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        searchObject.setDirectOnly(directFlightsOnly2);
        SharedPreferenceUtils.storeFlightSearchQueryObject(context, searchObject);


        // Keeps the stored direct-flight preference in step with the special fare selection
        FlightSharedPreferenceUtils.storeDirectFlightPref(directFlightsOnly2, context);
        DebugLog.debugTagged("Direct Only", String.valueOf(directFlightsOnly2));
        Log.d("specialFareAdapter", String.valueOf(isChecked));
    }

    /**
     * The toggle is shown only when asked for and the trip type is not multi-city; otherwise it is
     * hidden.
     */
    public void setDirectOnlyVisible(boolean flag) {
        if (null == directFlightToggle)
            return;

        View directFlightToggle = this.directFlightToggle.getFab();
        if (flag && !Objects.isNull(tripTypeRadioGroup) && tripTypeRadioGroup.getCheckedRadioButtonId() != R.id.rb_multi_city) {
            directFlightToggle.setVisibility(View.VISIBLE);
        } else
            directFlightToggle.setVisibility(View.GONE);
    }

    /**
     * Loads the latest recent searches whose departure date is today or later.
     */
    public void loadRecentSearches() {
        // Queries the newest recent searches departing today or later and hands them to
        // onTaskSuccess under TASKCODE_NINE.
        try {
            QueryBuilder<FlightRecentSearch, Integer> queryBuilder = recentSearchDao.queryBuilder();
            Calendar instance = Calendar.getInstance();
            String mnth;
            int mnthInt = instance.get(Calendar.MONTH);
            // Calendar.MONTH counts from 0, so 1 is added.
            mnthInt++;
            mnth = "" + mnthInt;
            if (mnth.length() < 2) {
                mnth = "0" + mnth;
            }
            String dt = "" + instance.get(Calendar.DATE);
            if (dt.length() < 2) {
                dt = "0" + dt;
            }

            // Month 3 and day 5 give "03" and "05", so the string is year-03-05; the zero padding
            // keeps it two digits per part.
            String ddDate = instance.get(Calendar.YEAR) + "-" + mnth + "-" + dt;
            // At most 15 rows, newest first by SlNo, whose DepartDate column is not before today's
            // string.
            queryBuilder.limit(15L).orderBy("SlNo", false).where().ge("DepartDate", ddDate);
            // The application context is passed so the query does not hold on to the activity.
            queryTask = new QueryResultTask(context.getApplicationContext(), queryCompleteListener, AsyncTaskCodes.TASKCODE_NINE.ordinal(), false);
            queryTask.execute(queryBuilder);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Shows the flight update dialog when the stored update response requires one for the flight
     * line, then sets up the form.
     */
    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);

        AppUpdateResponse response = SharedPreferenceUtils.getAppUpdateResponse(getActivity());
        if (response != null && response.getIsUpdateRequired() != null && response.getIsUpdateRequired().equalsIgnoreCase("true")
                && response.getLobs() != null && response.getLobs().equalsIgnoreCase("flight")) {
            AppCommonUtils.appUpdateDialogLobWise(getActivity(), response, getActivity().getSupportFragmentManager());
        }
        // The view exists by now, which initViews needs for its getView lookups.
        initialiseFromArguments();
    }


    /**
     * Handles the location search result: applies the picked location and drops the fare calendar
     * of the old route.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results of the location request that carry data are used.
        if (requestCode == ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal() && intent != null && resultCode == Activity.RESULT_OK) {
            try {
                boolean isDeparture = intent.getExtras().getBoolean("isDepart_key");
                String locationCode = intent.getExtras().getString("location_code_key");
                String cityGroup = intent.getExtras().getString("city_name_key");
                String countryCode = intent.getExtras().getString("country_code_key");
                String airportName = intent.getExtras().getString("airport_location_key");

                // The extras are passed as received; a failure inside onLocationResult is caught
                // and logged below.
                onLocationResult(isDeparture, locationCode, cityGroup, countryCode, airportName);
                // The calendar fragment, if any was opened, is told to drop fares and redraw, so
                // no fares of the old route remain visible.
                fareCalendar = null;
                if (null != calendarView) {
                    calendarView.setFareCalendarResponse(null);
                    calendarView.invalidateMonthView();
                }
            } catch (Exception e) {
                DebugLog.infoTagged("TAG", e.getMessage());
            }
        }

    }


    /**
     * Implemented by the host; dateClickListener2 calls it to open the host's calendar, and the
     * last flag is true only for the return date.
     */
    public interface DateClickListener {

        void onDateClicked(boolean isDepartDate, boolean isCallCalendar, boolean isCallCalendarV2);
    }

    /**
     * Implemented by the host and called from tripTypeClickListener with true when there are no
     * infants.
     */
    public interface SwitchListener {
        void onSwitched(final boolean isLastAlwaysActionSwitched);
    }

    /**
     * Implemented by the host; fromList is true when the origin changed and false for the
     * destination.
     */
    public interface AirportSelectionListener {
        void onAirportSelected(boolean fromList, String locationCode, String cityName, String country);
    }

    /**
     * Implemented by the host and called by setOriginAndDestination after both sides are stored.
     */
    public interface PlaceSelectionListener {
        void onPlacesSelected(String fromCode, String fromCity, String fromCountry, String toCode, String toCity, String toCountry);
    }

    /**
     * Trip types stored in preferences by name.
     */
    public enum FlightType {
        ONE_WAY,
        TWO_WAY,
        MULTI_CITY;

        /**
         * Converts a stored name with Enum.valueOf, which matches case exactly: "TWO_WAY" gives
         * TWO_WAY, while "two_way", an unknown name or null falls back to ONE_WAY.
         */
        public static FlightType toFlightTypeEnum(String flightType) {
            try {
                return FlightType.valueOf(flightType);
            } catch (Exception e) {
                return FlightType.ONE_WAY;
            }
        }
    }

    /**
     * Keeps the context and casts it to each host interface; a host missing any of them fails here
     * with ClassCastException, before any view is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            dateClickListener = (DateClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnDateClickListener");
        }

        try {
            switchListener = (SwitchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnTripChangedClickListener");
        }

        try {
            locationChangeListener = (AirportSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnOriginAndDestPlaceChangeListener");
        }
        try {
            placeSelectionListener = (PlaceSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnOriginAndDestPlaceChangeListener");
        }
        try {
            recentSearchClickListener = (OnRecentSearchClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onRecentFlightClickListner");
        }

        try {
            // This fragment itself is the query listener, so this cast cannot fail.
            queryCompleteListener = this;
        } catch (ClassCastException e) {
            throw new ClassCastException(" must implement OnQueryCompleteListener");
        }
    }

    /**
     * Applies dates returned by the host's calendar screen in standard string format. It mirrors
     * applySearchDates: the departure always goes through setDepartDate, and outside multi-city
     * the return visibility, both dates and the radio follow.
     */
    public void onDateSelect(Intent dateIntent, boolean isFromMMTDate) {
        Date newDepartureDate = ValidationUtils.convertFromStandardFormatToDate(dateIntent.getExtras().getString("depart_date_key"));
        Date newReturnDate = ValidationUtils.convertFromStandardFormatToDate(dateIntent.getExtras().getString("return_date_key"));

        // In multi-city mode this updates only the leg at multiCityIndex, and the method returns
        // right after.
        setDepartDate(newDepartureDate);
        if (tripTypeRadioGroup != null && tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city) {
            return;
        }
        // Get return layout visibility status
        boolean isReturnLayoutShow = dateIntent.getExtras().getBoolean("is_return_layout_show");
        // The calendar screen reports whether its return layout was showing, and that decides
        // one-way or round trip from here on.
        FlightSharedPreferenceUtils.setReturnLayoutVisibility(requireContext(), isReturnLayoutShow);

        if (!isReturnLayoutShow) {
            FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());
            flightSearchQueryObject.setReturnDate(0);
            SharedPreferenceUtils.storeFlightSearchQueryObject(requireContext(), flightSearchQueryObject);
        }

        // Read again after the possible zeroing above, then written once with both final dates.
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());
        flightSearchQueryObject.setDepartDate(newDepartureDate.getTime());
        if (isReturnLayoutShow) {
            updateReturnDate(newReturnDate);
            flightSearchQueryObject.setReturnDate(newReturnDate.getTime());
        } else {
            flightSearchQueryObject.setReturnDate(0);
        }

        SharedPreferenceUtils.storeFlightSearchQueryObject(requireContext(), flightSearchQueryObject);
        FlightOmnitureTracker.trackCampaignEntry(requireContext(), requireActivity().getIntent());
        if (isFromMMTDate) {
            hasTripTypeSelected();
        }
        // Checking the radio runs applyFlightType through the group listener when the checked
        // button changes.
        if (!isReturnLayoutShow) {
            tripTypeRadioGroup.check(R.id.rb_one_way);
        } else {
            tripTypeRadioGroup.check(R.id.rb_round_trip);
        }
    }

    /**
     * A lookup finishing after the view is gone would write to view fields in onTaskSuccess, so it
     * is cancelled here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (airportQueryTask != null) {
            airportQueryTask.cancel(false);
            airportQueryTask = null;
        }
    }

    /**
     * Releases the helper obtained by getHelper; ORMLite keeps a usage count and closes the
     * database when it falls to zero.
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
     * Brings the return layout in line with the stored trip type each time the form returns to the
     * front, and reloads recent searches outside multi-city.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A round trip shows and stores the return layout and redraws the stored return date; a
        // one-way search hides it.
        if (FlightSharedPreferenceUtils.getFlightTypePref(context) != FlightType.MULTI_CITY) {
            if (FlightSharedPreferenceUtils.getFlightTypePref(context) == FlightType.TWO_WAY) {
                setReturnDateVisible(true);
                FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, true);
                updateReturnDate(FlightSharedPreferenceUtils.getFlightBookingReturnDate(context));
            } else {
                setReturnDateVisible(false);
                FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, false);
            }
            loadRecentSearches();
        } else {
            setRecentSearchVisibility(View.GONE);
        }

        // Toggle View Function onResume
        AppCommonUtils.intiateClickToggleBusinessPersonal((ToggleButton) getView().findViewById(R.id.switch_business_personal), getView().findViewById(R.id.ll_toggle_view), this, getActivity());
    }

    /**
     * Sets the toolbar title when the host has an action bar.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            AppCommonUtils.setToolbarHeaderText((AppCompatActivity) getActivity(), "Book a Flight");
        }
    }


    /**
     * Receives the results of every query this fragment starts and picks the branch by task code:
     * TASKCODE_NINE recent searches, TASKCODE_ONE origin airport, TASKCODE_TWO destination
     * airport, TASKCODE_THREE the two airports of a saved recent search.
     */
    @Override
    public void onTaskSuccess(final List<Responsible> dataObj, int taskCode) {

        // A non-empty result of the recent-search query is handed to onRecentSearchesLoaded; the
        // airport lookups below are handled by their own task codes.
        if (taskCode == AsyncTaskCodes.TASKCODE_NINE.ordinal() && dataObj.size() > 0) {
            onRecentSearchesLoaded(dataObj);
        }

        // Origin lookup: no row shows an error and stops; otherwise the first row is used.
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            if (dataObj.size() == 0) {
                CommonUtils.displayErrorMessage(context,
                        "No match found for your search", false);
                return;
            } else {
                try {
                    originAirport = (AirportLocation) dataObj.get(0);
                    if (null != originAirport) {
                        // Without a destination argument only the origin is applied here, together
                        // with the class and dates from the arguments; otherwise a destination
                        // lookup follows.
                        String destination = arguments.getString("destination");
                        // Without a destination only the origin is filled in here
                        if (CommonUtils.isNullOrEmpty(arguments.getString("destination"))) {

                            // The origin code, city and country go into the view, the static
                            // fields and preferences.
                            searchFrom = originAirport.getLocationCode();
                            originCodeText.setText("(" + searchFrom.toUpperCase(Locale.US) + ")");
                            originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(originAirport.getCityName()));
                            searchTo = originAirport.getCountryCode();

                            searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
                            cabinClass = CommonUtils.getTextFromView(originCityText);
                            boolean isDirectFlight = SharedPreferenceUtils.getFlightSearchQueryObject(context).isDirectOnly();
                            if (!isDirectFlight) {
                                isDirectFlight = FlightSharedPreferenceUtils.getDirectFlightPref(context);
                            }
                            FlightSharedPreferenceUtils.storeOrigin(searchFrom, cabinClass, searchTo, context);

                            // The class from the arguments is stored and selected in both
                            // selectors; a class not in the list leaves index 0.
                            String travelClass = arguments.getString("travelClass");
                            FlightSharedPreferenceUtils.storeFlightBookingTravelClass(travelClass, context);
                            populateTravelClassesFor(travelClass);
                            travelClassSpinner.setSelection(0);
                            titleSelectionView.setSelection(0);
                            for (int index = 0; index < travelClassAdapter.getCount(); index++) {
                                if (travelClassAdapter.getItem(index).toString().equals(travelClass)) {
                                    travelClassSpinner.setSelection(index);
                                    break;
                                }
                            }
                            for (int index = 0; index < titleSelectionView.getTitleCount(); index++) {
                                if (titleSelectionView.getTitleAt(index).toString().equals(travelClass)) {
                                    titleSelectionView.setSelection(index);
                                    break;
                                }

                            }
                            // All dates are moved to midnight first, so the comparisons below are
                            // by day.
                            departureDate2 = CommonUtils.setMidnight(departureDate2);
                            departureDate = CommonUtils.setMidnight(departureDate);
                            returnDate = CommonUtils.setMidnight(returnDate);

                            Calendar upperLimit = Calendar.getInstance();
                            upperLimit.add(Calendar.YEAR, 1);
                            upperLimit.setTime(CommonUtils.setMidnight(upperLimit.getTime()));
                            Calendar current = Calendar.getInstance();
                            Calendar dateIterator = Calendar.getInstance();
                            CommonUtils.setMidnight(current);
                            CommonUtils.setMidnight(dateIterator);
                            departureDate2 = dateIterator.getTime();
                            dateIterator.add(Calendar.DATE, 1);
                            // A departure before today's midnight becomes tomorrow: dateIterator
                            // was moved one day forward above. Example: a link dated yesterday
                            // opens with tomorrow as departure.
                            Date departDate = CommonUtils.convertStandardDateTimeStringFormatToDate(arguments.getString("departDate"));
                            if (departDate != null) {
                                if (departDate.before(current.getTime())) {
                                    departDate = dateIterator.getTime();
                                }
                                dateIterator.add(Calendar.DATE, 2);
                                setDepartDate(departDate);
                            }

                            // Return dates apply only when the arguments mark a round trip.
                            if (arguments.getBoolean("isRoundTrip", false)) {
                                Date returnDate = CommonUtils.convertStandardDateTimeStringFormatToDate(arguments.getString("returnDate"));
                                if (returnDate != null) {
                                    // A return before the new departure becomes two days after it,
                                    // capped at midnight one year ahead.
                                    if (null != departureDate && returnDate.before(departureDate)) {
                                        Calendar modifiedDate = Calendar.getInstance();
                                        modifiedDate.setTime(departureDate);
                                        modifiedDate.add(Calendar.DATE, 2);
                                        returnDate = CommonUtils.setMidnight(modifiedDate.getTime());
                                        if (returnDate.getTime() > upperLimit.getTime().getTime()) {
                                            returnDate = upperLimit.getTime();
                                        }
                                    }
                                    updateReturnDate(returnDate);
                                } else if (this.returnDate.before(departureDate)) {
                                    // Without a return argument the current return date is kept,
                                    // unless it is before the departure, in which case the same
                                    // two-day rule applies.
                                    Calendar modifiedDate = Calendar.getInstance();
                                    modifiedDate.setTime(departureDate);
                                    modifiedDate.add(Calendar.DATE, 2);
                                    returnDate = CommonUtils.setMidnight(modifiedDate.getTime());
                                    if (returnDate.getTime() > upperLimit.getTime().getTime()) {
                                        returnDate = upperLimit.getTime();
                                    }
                                    updateReturnDate(returnDate);
                                }
                            }

                            // The origin-only path ends here; the destination lookup below is
                            // skipped.
                            return;
                        }
                        // The DAO was set in initialiseFromArguments when the origin query
                        // started; TASKCODE_TWO brings the destination row back here.
                        QueryBuilder<AirportLocation, Integer> queryBuilder = airportLocationDao.queryBuilder();
                        queryBuilder.where().eq("CityCode", destination);
                        airportQueryTask = new QueryResultTask(context, this,
                                AsyncTaskCodes.TASKCODE_TWO.ordinal(), true);
                        airportQueryTask.execute(queryBuilder);
                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                return;
            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
            // Destination lookup: no row shows an error and stops.
            if (dataObj.size() == 0) {
                CommonUtils.displayErrorMessage(context,
                        "No match found for your search", false);
                return;
            } else {
                try {

                    destinationAirport = (AirportLocation) dataObj.get(0);


                    if (null != destinationAirport) {
                        // When the origin lookup ran first, its row is applied now, so both sides
                        // change together.
                        if (originAirport != null) {
                            searchFrom = originAirport.getLocationCode();
                            originCodeText.setText("(" + searchFrom.toUpperCase(Locale.US) + ")");
                            originCityText.setText(TextFormatter.capitaliseFirstLetter(originAirport.getCityName()));
                            searchTo = originAirport.getCountryCode();

                            searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
                            cabinClass = CommonUtils.getTextFromView(originCityText);

                            FlightSharedPreferenceUtils.storeOrigin(searchFrom, originAirport.getCityName(), searchTo, context);
                        }

                        // The destination code, city and country go into the view, the static
                        // fields and preferences.
                        searchDepartDate = destinationAirport.getLocationCode();
                        destinationCodeText.setText("(" + searchDepartDate.toUpperCase(Locale.US) + ")");
                        destinationCityText.setText(TextFormatter.capitaliseFirstLetter(destinationAirport.getCityName()));
                        searchReturnDate = destinationAirport.getCountryCode();


                        searchDepartDate = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
                        travellerSummary = CommonUtils.getTextFromView(destinationCityText);

                        FlightSharedPreferenceUtils.storeDestination(searchDepartDate, travellerSummary, searchReturnDate, context);

                    }
                    // Class and dates are applied exactly as in the origin-only path above.
                    String travelClass = arguments.getString("travelClass");
                    FlightSharedPreferenceUtils.storeFlightBookingTravelClass(travelClass, context);
                    populateTravelClassesFor(travelClass);
                    travelClassSpinner.setSelection(0);
                    titleSelectionView.setSelection(0);
                    for (int index = 0; index < travelClassAdapter.getCount(); index++) {
                        if (travelClassAdapter.getItem(index).toString().equals(travelClass)) {
                            travelClassSpinner.setSelection(index);
                            break;
                        }
                    }
                    for (int index = 0; index < titleSelectionView.getTitleCount(); index++) {
                        if (titleSelectionView.getTitleAt(index).toString().equals(travelClass)) {
                            titleSelectionView.setSelection(index);
                            break;
                        }

                    }

                    departureDate2 = CommonUtils.setMidnight(departureDate2);
                    departureDate = CommonUtils.setMidnight(departureDate);
                    returnDate = CommonUtils.setMidnight(returnDate);

                    Calendar upperLimit = Calendar.getInstance();
                    upperLimit.add(Calendar.YEAR, 1);
                    upperLimit.setTime(CommonUtils.setMidnight(upperLimit.getTime()));
                    Calendar current = Calendar.getInstance();
                    Calendar dateIterator = Calendar.getInstance();
                    CommonUtils.setMidnight(current);
                    CommonUtils.setMidnight(dateIterator);
                    departureDate2 = dateIterator.getTime();
                    dateIterator.add(Calendar.DATE, 1);
                    Date departDate = CommonUtils.convertStandardDateTimeStringFormatToDate(arguments.getString("departDate"));
                    if (departDate != null) {
                        if (departDate.before(current.getTime())) {
                            departDate = dateIterator.getTime();
                        }
                        dateIterator.add(Calendar.DATE, 2);
                        setDepartDate(departDate);
                    }

                    if (arguments.getBoolean("isRoundTrip", false)) {
                        Date returnDate = CommonUtils.convertStandardDateTimeStringFormatToDate(arguments.getString("returnDate"));
                        if (returnDate != null) {
                            if (null != departureDate && returnDate.before(departureDate)) {
                                Calendar modifiedDate = Calendar.getInstance();
                                modifiedDate.setTime(departureDate);
                                modifiedDate.add(Calendar.DATE, 2);
                                returnDate = CommonUtils.setMidnight(modifiedDate.getTime());
                                if (returnDate.getTime() > upperLimit.getTime().getTime())
                                    returnDate = upperLimit.getTime();
                            }

                            updateReturnDate(returnDate);
                        } else if (this.returnDate.before(departureDate)) {
                            Calendar modifiedDate = Calendar.getInstance();
                            modifiedDate.setTime(departureDate);
                            modifiedDate.add(Calendar.DATE, 2);
                            returnDate = CommonUtils.setMidnight(modifiedDate.getTime());
                            if (returnDate.getTime() > upperLimit.getTime().getTime())
                                returnDate = upperLimit.getTime();
                            updateReturnDate(returnDate);
                        }
                    }
                    return;
                } catch (Exception e) {
                }

            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
            // Fewer than two rows cannot fill both sides, so nothing changes.
            if (dataObj.size() < 2) {
                return;
            } else {
                try {
                    String searchFromCode = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
                    String searchToCode = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
                    AirportLocation firstLocation = (AirportLocation) dataObj.get(0);
                    AirportLocation secondLocation = (AirportLocation) dataObj.get(1);

                    // The rows can come back in any order; the row whose city code matches the
                    // current origin is taken as the origin.
                    if (searchFromCode.equalsIgnoreCase(firstLocation.getCityCode())) {
                        // already in origin, destination order
                    } else if (searchFromCode.equalsIgnoreCase(secondLocation.getCityCode())) {
                        AirportLocation tempLocation = firstLocation;
                        firstLocation = secondLocation;
                        secondLocation = tempLocation;

                    } else {
                        // Neither row matches the origin on screen, so the static country codes
                        // are left unchanged.
                        return;
                    }
                    // Only the two static country codes are updated; the views keep their texts.
                    searchTo = firstLocation.getCountryCode();


                    searchReturnDate = secondLocation.getCountryCode();
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }

            }
        }
    }

    /**
     * Swaps origin and destination in the static fields and preferences, then animates the four
     * route texts, and rotates the swap icon once.
     */
    public void swapOriginAndDestination() {


        // The new values are read from the views before any text changes: the destination city and
        // code become the origin, and the origin city and code become the destination.
        cabinClass = destinationCityText.getText().toString();

        searchFrom = destinationCodeText.getText().toString().replace("(", "").replace(")", "");
        // The two country codes are exchanged through a temporary variable, since each is needed
        // for the other.
        String tempCountry = searchTo;
        searchTo = searchReturnDate;
        travellerSummary = originCityText.getText().toString();
        searchDepartDate = originCodeText.getText().toString().replace("(", "").replace(")", "");
        searchReturnDate = tempCountry;

        // Stored before the animation starts, so preferences hold the swapped route even if the
        // animation is cut short.
        FlightSharedPreferenceUtils.storeOrigin(searchFrom, cabinClass, searchTo, context);
        FlightSharedPreferenceUtils.storeDestination(searchDepartDate, travellerSummary, searchReturnDate, context);

        // Springing of from City Text
        float fromCityStartPos = originContainer.getY();
        float toCityStartPos = departureLayout.getY();
        float toCityEndPos = departureLayout.getBottom() - departureLayout.getTop();
        float fromCityEndPos = originContainer.getBottom() - originContainer.getTop();

        // Example: destination card at y 140 px and origin card 120 px high, with 9 dp as 18 px,
        // gives an origin start offset of 140 - 120 + 18 = 38 px below, sliding up to 0.
        fromCityStartPos = toCityStartPos - fromCityEndPos;
        fromCityEndPos = 0;

        // setFillAfter keeps the texts at their end offset of 0, their own positions, once the 500
        // ms animation is over.
        TranslateAnimation animationTop = new TranslateAnimation(0, 0, fromCityStartPos + dpToPx(9), fromCityEndPos);
        animationTop.setDuration(500);
        animationTop.setFillAfter(true);
        animationTop.setFillBefore(false);
        animationTop.setFillEnabled(true);
        animationTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text changes when the animation starts, so the new origin city appears to
                // slide in from the destination.
                FlightBookingFragment.this.originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(cabinClass));
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Mirror offset for the destination: with the same numbers, -140 + 120 - 18 = -38 px, so
        // it slides down from above.
        toCityStartPos = -toCityStartPos + toCityEndPos;
        toCityEndPos = 0;

        TranslateAnimation animationBottom = new TranslateAnimation(0, 0, toCityStartPos - dpToPx(9), toCityEndPos);
        animationBottom.setDuration(500);
        animationBottom.setFillAfter(true);
        animationBottom.setFillBefore(false);
        animationBottom.setFillEnabled(true);
        animationBottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                FlightBookingFragment.this.destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(travellerSummary));
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Springing of from City code

        fromCityStartPos = originContainer.getY();
        // The same positions are measured again for the code texts, so the codes move with the
        // city names.
        toCityStartPos = departureLayout.getY();
        toCityEndPos = departureLayout.getBottom() - departureLayout.getTop();
        fromCityEndPos = originContainer.getBottom() - originContainer.getTop();

        fromCityStartPos = toCityStartPos - fromCityEndPos;
        fromCityEndPos = 0;

        TranslateAnimation animationTop1 = new TranslateAnimation(0, 0, fromCityStartPos + dpToPx(9), fromCityEndPos);
        animationTop1.setDuration(500);
        animationTop1.setFillAfter(true);
        animationTop1.setFillBefore(false);
        animationTop1.setFillEnabled(true);
        animationTop1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                FlightBookingFragment.this.originCodeText.setText("(" + searchFrom + ")");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        toCityStartPos = -toCityStartPos + toCityEndPos;
        toCityEndPos = 0;

        TranslateAnimation animationBottom1 = new TranslateAnimation(0, 0, toCityStartPos - dpToPx(9), toCityEndPos);
        animationBottom1.setDuration(500);
        animationBottom1.setFillAfter(true);
        animationBottom1.setFillBefore(false);
        animationBottom1.setFillEnabled(true);
        animationBottom1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                FlightBookingFragment.this.destinationCodeText.setText("(" + searchDepartDate + ")");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // A 360-degree turn around the centre of the swap view, over the same 500 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, swapAnimatedView.getWidth() / 2, swapAnimatedView.getHeight() / 2);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(false);
        rotateAnimation.setFillEnabled(true);

        // All five animations start together and run with the same duration.
        originCityText.startAnimation(animationTop);
        destinationCityText.startAnimation(animationBottom);
        originCodeText.startAnimation(animationTop1);
        destinationCodeText.startAnimation(animationBottom1);
        swapAnimatedView.startAnimation(rotateAnimation);

    }

    /**
     * Binds the data loaded by initialiseData to the views and sets every click listener of the
     * form.
     */
    public void setProperties() {
        restoreOriginAndDestination();
        // The adapter filled by populateTravelClasses is attached here.
        travelClassSpinner.setAdapter(travelClassAdapter);
        String standardClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);
        // The divider is hidden only for the exact label "First Class", as in
        // updateTravellerCount.
        if (Objects.equals(standardClass, "First Class")) {
            travelClassDivider.setVisibility(View.GONE);
        } else {
            travelClassDivider.setVisibility(View.VISIBLE);
        }
        // Both selectors are reset to 0 and moved to the entry whose label equals the stored
        // class.
        travelClassSpinner.setSelection(0);
        titleSelectionView.setSelection(0);
        for (int i = 0; i < travelClassAdapter.getCount(); i++) {
            if (travelClassAdapter.getItem(i).toString().equals(standardClass)) {
                travelClassSpinner.setSelection(i);
                break;
            }
        }

        for (int i = 0; i < titleSelectionView.getTitleCount(); i++) {
            if (titleSelectionView.getTitleAt(i).toString().equals(standardClass)) {
                titleSelectionView.setSelection(i);
                break;
            }
        }

        travelClassSpinner.setOnItemSelectedListener(travelClassSelectedListener);
        // Both route cards share originClickListener, which uses the view id to pick the side.
        originContainer2.setOnClickListener(originClickListener);
        departureLayout.setOnClickListener(originClickListener);
        swapAnimatedView = getView().findViewById(R.id.switch_ond_button);
        // The swap button reports through tripTypeClickListener to the host instead of calling
        // swapOriginAndDestination.
        swapAnimatedView.setOnClickListener(tripTypeClickListener);
        // The depart area, the return area and the return selection block share
        // dateClickListener2; only the depart area id is treated as a depart tap.
        getView().findViewById(R.id.departuredate_linearlayout).setOnClickListener(dateClickListener2);
        getView().findViewById(R.id.returndate_linearlayout).setOnClickListener(dateClickListener2);
        getView().findViewById(R.id.return_date_selection_layout).setOnClickListener(dateClickListener2);
        // swapCitiesClickListener opens the traveller and class dialog.
        getView().findViewById(R.id.pax_linearlayout).setOnClickListener(swapCitiesClickListener);

        int tot = adults + children + infants;

        getView().findViewById(R.id.pax_linearlayout).setContentDescription(" Traveller class " + tot + " traveller " + standardClass + " class "
                + " button ");

        AppCommonUtils.setupAccessibility(getView().findViewById(R.id.pax_linearlayout), " change travellers and class");
        getView().findViewById(R.id.search_button).setOnClickListener(searchClickListener);

        // Sets the count, label and class text from the fields loaded by initialiseData.
        updateTravellerCount(adults, children, infants);

        travelClassText.setText(", " + standardClass);
        logLayoutWidths();

    }

    /**
     * Computes the starting dates: the stored departure, moved to today when it has passed, and
     * the stored return, kept after departure for a round trip.
     */
    public void setupDateDefaults() {
        departureDate2 = CommonUtils.setMidnight(departureDate2);
        departureDate = CommonUtils.setMidnight(departureDate);
        returnDate = CommonUtils.setMidnight(returnDate);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        Date maxDate2 = calendar.getTime();
        maxDate2 = CommonUtils.setMidnight(maxDate2);
        Calendar calendar2 = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        CommonUtils.setMidnight(currentCal);
        CommonUtils.setMidnight(calendar2);
        departureDate2 = calendar2.getTime();
        // The stored departure replaces the midnight value computed above.
        departureDate = FlightSharedPreferenceUtils.getFlightBookingDepartDate(context);
        Calendar returnCal = null;
        // A stored departure before today makes the form one-way, shown and stored, with today as
        // departure.
        if (departureDate.before(currentCal.getTime())) {
            departureDate = calendar2.getTime();
            setReturnDateVisible(false);
            FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, false);
        }

        // The fallback return date is two days after departure.
        Date modifiedDate = CommonUtils.getModifiedDate(departureDate, Calendar.DATE, 2);
        Date returnDateShared = FlightSharedPreferenceUtils.getFlightBookingReturnDate(context);
        returnDate = returnDateShared;
        // initViews calls this before it checks the trip type radio, so setDepartDate sees the
        // group's initial checked button.
        setDepartDate(departureDate);
        returnCal = Calendar.getInstance();
        returnCal.setTime(returnDate);


        // The return date is touched only outside multi-city and only when the stored return
        // layout is visible.
        if (FlightSharedPreferenceUtils.getFlightTypePref(context) != FlightType.MULTI_CITY) {

            if (!FlightSharedPreferenceUtils.getReturnLayoutVisibility(context)) {
                setReturnDateVisible(false);
            } else {
                setTripType(1);
                setReturnDateVisible(true);
                // Example: departure on day 20 and a stored return on day 18 gives day 22, capped
                // at midnight one year ahead.
                if (returnDate.before(departureDate)) {
                    returnDate = modifiedDate;
                    if (returnDate.getTime() > maxDate2.getTime())
                        returnDate = maxDate2;
                }
                updateReturnDate(returnDate);
            }
        }

    }

    /**
     * Shows the flight offer widget in fr_booking_engine_offer when the stored offers include one
     * for flights.
     */
    public void loadOfferFragment(int headerId) {
        String offerData = SharedPreferenceUtils.getOfferPreferences(context);
        // An empty stored string means no offers were saved, and nothing is shown.
        if (!offerData.equals("")) {
            HomeResponse response = new Gson().fromJson(offerData, HomeResponse.class);
            List<Offer> offerArrayList = response.getResponse().getOffers();

            int len = offerArrayList.size();
            // The widget receives true for international, i.e. unless both country codes are "IN".
            boolean isDomestic = searchTo.equalsIgnoreCase("IN") && searchReturnDate.equalsIgnoreCase("IN");
            for (int i = 0; i < len; i++) {
                String bookingType = offerArrayList.get(i).getBookingEngine();
                if (bookingType != null) {
                    // Only the first flight offer triggers the widget; the loop stops there.
                    if (bookingType.toLowerCase().equals("flights")) {
                        getChildFragmentManager().beginTransaction().replace(R.id.fr_booking_engine_offer,
                                BookingEngineOfferWidgetFragment.newInstanceWithFlight("flights", headerId, "Flight Offers", !isDomestic)).commit();
                        break;
                    }
                }

            }
        }
    }

    /**
     * Removes empty legs from the multi-city list itself and stores what remains;
     * validateAndSearch calls it before each search.
     */
    public void saveMultiCityItems() {

        for (ListIterator<MultiCityItemModel> iterator = multiCityItems.listIterator(); iterator.hasNext(); ) {
            MultiCityItemModel multiCityItemModel = iterator.next();
            if (multiCityItemModel.isEmpty()) {
                // Removal through the iterator is the only removal allowed while iterating a list.
                iterator.remove();
            }
        }
        FlightSharedPreferenceUtils.storeMultiCityData(multiCityItems, context);
    }

    /**
     * Finds the views, wires the trip type radio, add-city and cancel-return handlers, restores
     * the multi-city legs and dates, and checks the stored trip type. Several fields share one
     * view id: layout_origin feeds originContainer2 and departFromLayout, layout_destination feeds
     * three fields, and returndate_linearlayout feeds advancedLayout and roundTripOfferLayout.
     */
    public void initViews() {
        clearIcon = this.getView().findViewById(R.id.switch_ond_button);
        AppCommonUtils.setupAccessibility(clearIcon, "swap from and to locations");

        originCodeText = this.getView().findViewById(R.id.org_citycode_textview);
        originCityText = this.getView().findViewById(R.id.org_cityname_textview);
        originContainer = this.getView().findViewById(R.id.layoutDeparture);
        departDateLayout = this.getView().findViewById(R.id.departuredate_linearlayout);
        advancedLayout = this.getView().findViewById(R.id.returndate_linearlayout);
        destinationLayout = this.getView().findViewById(R.id.layout_destination);
        destinationCodeText = this.getView().findViewById(R.id.dest_citycode_textview);
        destinationCityText = this.getView().findViewById(R.id.dest_cityname_textview);
        travellerCountText = this.getView().findViewById(R.id.tv_travellers_count_textview);
        departWeekdayText = this.getView().findViewById(R.id.depart_day_textview);
        departDayText = this.getView().findViewById(R.id.depart_date_textview);
        dateText = this.getView().findViewById(R.id.depart_month_textview);
        departYearText = this.getView().findViewById(R.id.depart_year_textview);
        returnWeekdayText = this.getView().findViewById(R.id.return_day_textview);
        returnDayText = this.getView().findViewById(R.id.return_date_textview);
        returnMonthText = this.getView().findViewById(R.id.return_month_textview);
        returnYearText = this.getView().findViewById(R.id.return_year_textview);
        travelClassText = this.getView().findViewById(R.id.textViewTravellerClass);
        travellerLabelText = this.getView().findViewById(R.id.tv_travellers_text);
        travelClassDivider = this.getView().findViewById(R.id.tv_travellers_class_text);
        searchOptionsLayout = this.getView().findViewById(R.id.containerSpecialFares);
        originContainer2 = this.getView().findViewById(R.id.layout_origin);
        departureLayout = this.getView().findViewById(R.id.layout_destination);
        departFromLayout = this.getView().findViewById(R.id.layout_origin);
        goingToLayout = this.getView().findViewById(R.id.layout_destination);
        emptyState = this.getView().findViewById(R.id.layout_main);
        travelClassSpinner = this.getView().findViewById(R.id.travelclass_spinner);
        titleSelectionView = this.getView().findViewById(R.id.tv_title_selection_travel_class);
        recentSearchList = this.getView().findViewById(R.id.recent_search_flights_list);
        returnDateLayout = this.getView().findViewById(R.id.return_date_selection_layout);
        roundTripOfferLayout = this.getView().findViewById(R.id.returndate_linearlayout);
        roundTripOfferIcon = this.getView().findViewById(R.id.cancel_return_icon);
        roundTripOfferIcon.bringToFront();
        AppCommonUtils.setupAccessibility(roundTripOfferIcon, " cancel return trip");
        scrollView = this.getView().findViewById(R.id.flight_booking_engine_layout);
        tripTypeRadioGroup = this.getView().findViewById(R.id.multi_city_radio_group);
        multiCityLayout = this.getView().findViewById(R.id.ll_multi_city_outer);
        multiCityLayout2 = this.getView().findViewById(R.id.layout_outer);
        addCityContainer = this.getView().findViewById(R.id.add_city_rv);
        AppCommonUtils.setupAccessibility(addCityContainer, " add another city");
        multiCityRecyclerView = this.getView().findViewById(R.id.multicity_rv);
        specialFareRadio = this.getView().findViewById(R.id.rb_discover);
        oneWayRadioButton = getView().findViewById(R.id.rb_one_way);
        twoWayRadioButton = getView().findViewById(R.id.rb_round_trip);
        multiCityRadioButton = getView().findViewById(R.id.rb_multi_city);
        multiCityRecyclerView.setNestedScrollingEnabled(false);
        dateContainer = getView().findViewById(R.id.refundable_only_linearlayout);
        // Starts on one-way, so the discover handler can return to it before any other tab is
        // chosen.
        selectedTabIndex = R.id.rb_one_way;

        oneWayRadioButton.setTypeface(null, Typeface.BOLD);
        twoWayRadioButton.setTypeface(null, Typeface.NORMAL);
        multiCityRadioButton.setTypeface(null, Typeface.NORMAL);
        // Each trip type button makes its label bold, saves its id and applies the layout through
        // applyFlightType. Any other id, the discover button, puts the previous tab back and opens
        // the explore screen.
        tripTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_one_way) {
                    FlightBookingFragment.this.oneWayRadioButton.setTypeface(null, Typeface.BOLD);
                    FlightBookingFragment.this.twoWayRadioButton.setTypeface(null, Typeface.NORMAL);
                    FlightBookingFragment.this.multiCityRadioButton.setTypeface(null, Typeface.NORMAL);
                    FlightBookingFragment.this.selectedTabIndex = checkedId;
                    FlightBookingFragment.this.applyFlightType(FlightType.ONE_WAY);

                } else if (checkedId == R.id.rb_round_trip) {
                    FlightBookingFragment.this.oneWayRadioButton.setTypeface(null, Typeface.NORMAL);
                    FlightBookingFragment.this.twoWayRadioButton.setTypeface(null, Typeface.BOLD);
                    FlightBookingFragment.this.multiCityRadioButton.setTypeface(null, Typeface.NORMAL);
                    FlightBookingFragment.this.selectedTabIndex = checkedId;
                    FlightBookingFragment.this.applyFlightType(FlightType.TWO_WAY);

                } else if (checkedId == R.id.rb_multi_city) {
                    FlightBookingFragment.this.oneWayRadioButton.setTypeface(null, Typeface.NORMAL);
                    FlightBookingFragment.this.twoWayRadioButton.setTypeface(null, Typeface.NORMAL);
                    FlightBookingFragment.this.multiCityRadioButton.setTypeface(null, Typeface.BOLD);
                    FlightBookingFragment.this.selectedTabIndex = checkedId;
                    FlightBookingFragment.this.applyFlightType(FlightType.MULTI_CITY);
                } else {
                    // Checking the previous id runs this listener again with that id, which
                    // reapplies its flight type before the explore screen opens.
                    tripTypeRadioGroup.check(FlightBookingFragment.this.selectedTabIndex);
                    FlightBookingFragment.this.trackCtaClick("Discover", "Button");
                    Location location = BaseDrawerActivity.location;
                    if (location != null) {
                        FlightBookingFragment.this.openExploreTheWorld(location.getLongitude(),
                                BaseDrawerActivity.location.getLatitude());
                    } else {
                        openEtwHome();
                    }
                }
            }
        });

        // Adds a leg that starts where the last leg ends, copying its destination code, country
        // and city as the new origin. The button is disabled while this runs, and hidden once the
        // list holds MAX_TRAVELLERS legs.
        addCityContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FlightBookingFragment.this.addCityContainer.setEnabled(false);
                    MultiCityItemModel multiCityItemModel = new MultiCityItemModel();

                    // A new leg is added only when the last leg has a non-blank destination code;
                    // a blank but non-null code adds nothing and shows no message.
                    if (FlightBookingFragment.this.multiCityItems != null && FlightBookingFragment.this.multiCityItems.size() > 0
                            && FlightBookingFragment.this.multiCityItems.get(FlightBookingFragment.this.multiCityItems.size() - 1).getDestCode() != null
                            && !FlightBookingFragment.this.multiCityItems.get(FlightBookingFragment.this.multiCityItems.size() - 1)
                            .getDestCode().trim().isEmpty()) {

                        multiCityItemModel.setOrgCode(FlightBookingFragment.this.multiCityItems.get(FlightBookingFragment.this.multiCityItems.size() - 1)
                                .getDestCode());
                        multiCityItemModel.setOriginCountryCode(FlightBookingFragment.this.multiCityItems.get(FlightBookingFragment.this.multiCityItems.size() - 1)
                                .getDestinationCountryCode());
                        multiCityItemModel.setOriginCityName(FlightBookingFragment.this.multiCityItems.get(FlightBookingFragment.this.multiCityItems.size() - 1)
                                .getDestinationCityName());

                        FlightBookingFragment.this.multiCityItems.add(multiCityItemModel);
                        FlightBookingFragment.this.multiCityRecyclerView.getAdapter().notifyDataSetChanged();
                        if (FlightBookingFragment.this.multiCityItems.size() >= MAX_TRAVELLERS) {
                            FlightBookingFragment.this.addCityContainer.setVisibility(View.GONE);
                        }
                    } else if (FlightBookingFragment.this.multiCityItems.get(FlightBookingFragment.this.multiCityItems.size() - 1).getDestCode() == null) {
                        CommonUtils.displayErrorMessage(requireContext(), getString(R.string.valid_city_error_message), false);
                    }

                    FlightBookingFragment.this.addCityContainer.setEnabled(true);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // Saved legs from preferences are used when there are any; otherwise a new list with room
        // for five legs is made.
        MultiCityItemModelMetaData multiCityItemModelMetaData = FlightSharedPreferenceUtils.getMultiCityData(context);
        if (multiCityItemModelMetaData != null && multiCityItemModelMetaData.getMultiCityItemModelList() != null && multiCityItemModelMetaData.getMultiCityItemModelList().size() > 0) {
            multiCityItems = multiCityItemModelMetaData.getMultiCityItemModelList();
        } else {
            multiCityItems = new ArrayList<>(5);
        }

        // Runs after the add-city handler is set, because setupMultiCityList may click that button
        // to create the second leg.
        setupMultiCityList();

        // The cancel icon turns a round trip into one-way: return hidden, one-way checked,
        // visibility stored as false and the stored return date zeroed.
        roundTripOfferIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setReturnDateVisible(false);
                tripTypeRadioGroup.check(R.id.rb_one_way);
                FlightSharedPreferenceUtils.setReturnLayoutVisibility(FlightBookingFragment.this.context, false);
                FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(FlightBookingFragment.this.context);
                flightSearchQueryObject.setReturnDate(0L);
                SharedPreferenceUtils.storeFlightSearchQueryObject(FlightBookingFragment.this.context, flightSearchQueryObject);
            }
        });

        recentSearchLayout = getView().findViewById(R.id.recent_search_flights_layout_booking_engine);
        refundableCheckBox = getView().findViewById(R.id.direct_only_cb);
        // The direct_only_cb box switches between the selected and border drawables as it is
        // checked.
        refundableCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    FlightBookingFragment.this.refundableCheckBox.setButtonDrawable(R.drawable.ic_selected_checkbox);
                } else {
                    FlightBookingFragment.this.refundableCheckBox.setButtonDrawable(R.drawable.checkbox_border);
                }
            }
        });

        // Dates are set up after the multi-city list exists and before the trip type is checked,
        // since checking the radio runs applyFlightType, which reads departureDate.
        setupDateDefaults();

        // With multi-city enabled the stored trip type is restored; checking its button runs
        // applyFlightType through the listener.
        if (FirebaseRemoteConfigSingleton.getTag("is_multicity_enabled").equalsIgnoreCase("1")) {
            tripTypeRadioGroup.setVisibility(View.VISIBLE);
            switch (FlightSharedPreferenceUtils.getFlightTypePref(context)) {
                case ONE_WAY:
                    tripTypeRadioGroup.check(R.id.rb_one_way);
                    break;
                case TWO_WAY:
                    tripTypeRadioGroup.check(R.id.rb_round_trip);
                    break;
                case MULTI_CITY:
                    tripTypeRadioGroup.check(R.id.rb_multi_city);
                    break;
                default:
                    tripTypeRadioGroup.check(R.id.rb_one_way);
                    break;
            }
        } else {
            // With multi-city off, one-way is forced and applied directly, since checking an
            // already checked button does not call the listener.
            tripTypeRadioGroup.setVisibility(View.VISIBLE);
            tripTypeRadioGroup.check(R.id.rb_one_way);
            oneWayRadioButton.setTypeface(null, Typeface.BOLD);
            twoWayRadioButton.setTypeface(null, Typeface.NORMAL);
            multiCityRadioButton.setTypeface(null, Typeface.NORMAL);
            applyFlightType(FlightType.ONE_WAY);
        }
    }

    /**
     * Redraws both route cards from the static fields, without upper-casing the codes.
     */
    public void updatePlaceLabels() {
        destinationCodeText.setText("(" + BaseSearchFragment.searchDepartDate + ")");
        destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(BaseSearchFragment.travellerSummary));
        originCodeText.setText("(" + BaseSearchFragment.searchFrom + ")");
        originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(BaseSearchFragment.cabinClass));
    }

    /**
     * Each side changes only when both its code and its city are non-empty, so a partial value
     * leaves that side as it was.
     */
    public void setPlaceLabels(String srcCode, String srcCity, String destCode, String destCity) {
        if (!srcCode.isEmpty() && !srcCity.isEmpty()) {
            originCodeText.setText("(" + srcCode.toUpperCase(Locale.US) + ")");
            originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(srcCity));
        }
        if (!destCode.isEmpty() && !destCity.isEmpty()) {
            destinationCodeText.setText("(" + destCode.toUpperCase(Locale.US) + ")");
            destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(destCity));
        }
    }

    public interface SearchDetailsListener {
        void onSearchDetails(String first, String second, String third, String fourth, String fifth, String sixth);
    }

    public interface ClearListener {
        void onClear();
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface DatesSelectedListener {
        void onDatesSelected(Date departure, Date returnDate);
    }

    public interface ToggleListener {
        void onToggle(boolean checked);
    }

    /**
     * Inflated without a parent, so the root's layout attributes are not resolved against a
     * container; the fragment manager attaches the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_flight_booking, null);
    }

    private void setMultiCityEnabled(boolean enabled) {
        this.multiCityEnabled = enabled;
    }

    /**
     * Requires the radio group found in initViews; before that call tripTypeRadioGroup is null.
     */
    private boolean isMultiCitySelected() {
        return this.tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city;
    }

    /**
     * Shows one side of the route with its accessibility text and rebuilds the class list; it does
     * not store anything or change the static fields.
     */
    public void setAirportDisplay(boolean isOrigin, String code, String city, String name) {
        if (isOrigin) {
            originCodeText.setText("(" + code.toUpperCase(Locale.US) + ")");
            originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(city));
            departFromLayout.setContentDescription(" Depart From " + city + " button");
        } else {
            destinationCodeText.setText("(" + code.toUpperCase(Locale.US) + ")");
            destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(city));
            goingToLayout.setContentDescription(" Going To " + city + " button");
        }
        populateTravelClassesFor(titleSelectionView.getSelectedTitle());
    }

    /**
     * Returns isDomesticTrip, which is true unless both country codes are "IN".
     */
    private boolean isDomesticRoute() {
        return isDomesticTrip();
    }

    /**
     * Remote config flags count as enabled only when their value is "1", compared without case.
     */
    private boolean isTagEnabled(String tag) {
        return getRemoteTag(tag).equalsIgnoreCase("1");
    }

    private String getRemoteTag(String tag) {
        return FirebaseRemoteConfigSingleton.getTag(tag);
    }

    /**
     * True only after setTripType(1), the round-trip case.
     */
    public boolean hasTripTypeSelected() {
        return tripTypeIndex != 0;
    }

    /**
     * Called by the multi-city adapter after a leg is removed, with the visibility the add-city
     * button should take.
     */
    @Override
    public void onCityRemoved(int visibility) {
        addCityContainer.setVisibility(visibility);
    }

    /**
     * Query errors are ignored: a failed airport lookup leaves the form as it was.
     */
    @Override
    public void onTaskError(String error, int code) {
    }

    @Override
    public void sendToggleEvent(boolean isChecked) {
        FlightOmnitureTracker.trackAccountSwitch(getContext(), isChecked);
    }

    /**
     * 0 means one-way and 1 round trip; hasTripTypeSelected reads it.
     */
    public void setTripType(int tripType) {
        this.tripTypeIndex = tripType;
    }

    /**
     * The info action of a fare chip shows the fare's category and description in the alert
     * dialog.
     */
    @Override
    public void onFareInfoClick(int position, @NonNull SpecialFareType specialFareType) {
        showAlertDialog(specialFareType.getCategory(), specialFareType.getFareInfo());
    }

    public void setDirectFlightsOnly(boolean direct) {
        this.directFlightsOnly = direct;
    }

    @Override
    public void invalidateRecentSearchValue() {
        recentSearch = null;
    }

    // True unless both country codes are "IN"; false if either is missing.
    public boolean isDomesticTrip() {
        // A null country code throws NullPointerException, which is caught and reported as false.
        try {
            return !searchTo.equalsIgnoreCase("IN") || !searchReturnDate.equalsIgnoreCase("IN");
        }catch (Exception ignored){
            return false;
        }
    }

    /**
     * Turns the stored direct-flight preference off; the field and the stored query object are not
     * changed.
     */
    public void clearDirectFlightPref() {
        FlightSharedPreferenceUtils.storeDirectFlightPref(false, context);
    }

    /**
     * Returns departureDate2, today's midnight as set during setup; the calendars use it as the
     * earliest date.
     */
    public Date getDepartureDate() {
        return departureDate2;
    }

    /**
     * Returns the departureDate field, the current departure shown on the form.
     */
    public Date getReturnDate2() {
        return departureDate;
    }

    /**
     * Leaves the bundle untouched; the form state is kept in shared preferences and is read back
     * from there on setup.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Returns the origin code without parentheses, e.g. "(DEL)" gives "DEL".
     */
    public String getFromCode() {
        return originCodeText.getText().toString().replace("(", "").replace(")", "");
    }

    /**
     * Returns the destination code text as displayed, parentheses included, e.g. "(BOM)".
     */
    public String getToCode() {
        return destinationCodeText.getText().toString();
    }

    /**
     * Returns the current return date field.
     */
    public Date getTripEndDate() {
        return returnDate;
    }
}
