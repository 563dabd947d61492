/*
 * Keeps the form state (destination, check-in and check-out, room list, pay-per-use flag, cached
 * device location, recent searches) in fields; every change goes through a setter or click handler
 * that updates the field and then calls refreshViews to repaint the whole form. onCreate seeds
 * that state from the stored booking request, onCreateView wires the clicks, and onViewCreated
 * paints the form and starts the recent-search query. Many steps branch on whether the host is
 * HotelBookingActivity, which then receives activity results, fetches the device location and gets
 * the recent rows itself; other hosts leave that to the fragment.
 */
package com.zalritro.hotels.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.HelperString;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelAddRoomActivity;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.activity.LocationSearchActivity;
import com.zalritro.hotels.adapters.RecentSearchAdapter2;
import com.zalritro.hotels.asynctask.RecentSearchSaveTask;
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner;
import com.zalritro.hotels.utils.ActivityRequestCodes;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.utilities.utils.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.hotels.binding.FragmentHotelBookingBinding;
import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

/**
 * The hotel and homestay search form: destination (city, area or hotel), check-in and check-out
 * dates, rooms and guests, recent searches, and the search itself. It is the hotel page of the home
 * pager and the content of HotelBookingActivity and ModulesActivity ("hotel", "villa"); the
 * arguments "homeStayLob" and "viaHomeStay" turn it into the homestay form.
 *
 * The host gets the calendar's dates back (its OnDateSelectedClickListener) and hands them on with
 * onDatesReturned or setStayDates. A search stores the booking request, keeps it as a recent
 * search and opens the results (or, for a hotel picked by name, that hotel's details through the
 * results screen's request).
 */
public class HotelBookingFragment extends Fragment implements OnRecentHotelClickListner, OnQueryCompleteListener {

    /** Told when the form opens the calendar: true for the check-in date, false for check-out. */
    public interface BookingCallback {
        void onDateClick(boolean oneWay);
    }

    /** HotelBookingActivity's name for the same callback. */
    public interface OnDateClickListener extends BookingCallback {
    }

    /**
     * Intent extra key under which searchHotels puts the built search Request for
     * HotelSearchResultsActivity.
     */
    public static final String SEARCH_QUERY_EXTRA = "com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location";
    /**
     * Request code for HotelAddRoomActivity when this fragment, not HotelBookingActivity, opens
     * it; onActivityResult matches on it.
     */
    private static final int ADD_ROOM_REQUEST = 4;
    /**
     * One day in milliseconds, 86,400,000, the divisor nightsBetween uses.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Null between onDestroyView and the next onCreateView, which is why refreshViews and
     * updateRecentSearches check it before touching views.
     */
    private FragmentHotelBookingBinding binding;
    /**
     * Set only when the host implements BookingCallback; otherwise it stays null and openCalendar
     * skips the notice.
     */
    private BookingCallback bookingCallback;

    /**
     * The chosen destination; a near-me choice is flagged with isNearMe and has no code or city,
     * so the search uses lastLocation for it.
     */
    private LocationInfo selectedLocation;
    private Date checkInDate;
    private Date checkOutDate;
    private ArrayList<RoomData> roomDataList;
    /**
     * Pay-per-use as the host reports it through setPayPerUseEnabled; searchHotels still drops it
     * for international or homestay searches.
     */
    private boolean payPerUseEnabled;
    private boolean homeStayLob;
    private boolean viaHomeStay;
    /**
     * The last device location received; kept so a later near-me tap or search reuses it instead
     * of asking the host again.
     */
    private Location lastLocation;
    private List<HotelRecentSearch> recentSearches = new ArrayList<>();
    /**
     * elapsedRealtime of the last accepted calendar tap, for the half-second guard in
     * openCalendar.
     */
    private long lastCalendarClickTime;

    private final SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd", Locale.getDefault());
    /**
     * Month abbreviation, an apostrophe and a two-digit year; the doubled quote is how
     * SimpleDateFormat writes a literal apostrophe.
     */
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM''yy", Locale.getDefault());
    private final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BookingCallback) {
            bookingCallback = (BookingCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each flag ends up true if either the fragment arguments or the HotelBookingActivity host
        // says so; a false argument cannot switch off what the activity reports.
        if (getArguments() != null) {
            homeStayLob = getArguments().getBoolean("homeStayLob", false);
            viaHomeStay = getArguments().getBoolean("viaHomeStay", false);
        }
        if (getActivity() instanceof HotelBookingActivity) {
            homeStayLob = homeStayLob || ((HotelBookingActivity) getActivity()).isHomeStayLob();
            viaHomeStay = viaHomeStay || ((HotelBookingActivity) getActivity()).isViaHomeStay();
        }
        // The form starts from the last search; dates already past move to today and tomorrow.
        HotelBookingRequestObject lastRequest = SharedPreferenceUtils.getHotelBookingRequest(requireContext());
        selectedLocation = lastRequest.getLocationInfo();
        roomDataList = new ArrayList<>(lastRequest.getRoomDetailList());
        Date today = CommonUtils.setMidnight(new Date());
        checkInDate = CommonUtils.setMidnight(lastRequest.getCheckInDate());
        checkOutDate = CommonUtils.setMidnight(lastRequest.getCheckOutDate());
        // Example: a stored three-night stay whose check-in is already past moves to today through
        // today plus three; a stored zero-night stay gets one night.
        if (checkInDate.before(today)) {
            long nights = Math.max(1, nightsBetween(checkInDate, checkOutDate));
            checkInDate = today;
            checkOutDate = addDays(today, (int) nights);
        }
        // Guards a stored check-out on or before check-in, so the form always starts with at least
        // one night.
        if (!checkOutDate.after(checkInDate)) {
            checkOutDate = addDays(checkInDate, 1);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setProperties attaches listeners to the freshly inflated binding; onViewCreated then
        // fills in the values.
        binding = FragmentHotelBookingBinding.inflate(inflater, container, false);
        setProperties();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshViews paints the form from onCreate's state first; the recent list appears only
        // when the query answers.
        refreshViews();
        loadRecentSearches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setProperties() {
        binding.destHotelLayout.setOnClickListener(v -> openLocationSearch());
        binding.checkInDateLayout.setOnClickListener(v -> openCalendar(true));
        binding.checkOutDateLayout.setOnClickListener(v -> openCalendar(false));
        binding.imageIncDays.setOnClickListener(v -> changeNights(1));
        binding.imageDecDays.setOnClickListener(v -> changeNights(-1));
        binding.layoutManageGuest.setOnClickListener(v -> openRoomsAndGuests());
        binding.searchButtonHotel.setOnClickListener(v -> searchHotels());
        binding.limitedOfferLayout.setVisibility(View.GONE);
        binding.tourWithYuvaLayout.setVisibility(View.GONE);
        // Hotels near me need the device location, which HotelBookingActivity fetches.
        if (getActivity() instanceof HotelBookingActivity && !homeStayLob) {
            binding.hotelNearMeLayout.setVisibility(View.VISIBLE);
            binding.hotelNearMeLayout.setOnClickListener(v -> {
                HotelBookingActivity activity = (HotelBookingActivity) getActivity();
                // A cached location searches at once; otherwise the activity is marked as waiting
                // and asked for a location.
                if (lastLocation != null) {
                    updateCurrentLocation(true, lastLocation);
                } else {
                    activity.setWaitingForLocation(true);
                    activity.getCurrentLocation();
                }
            });
        } else {
            binding.hotelNearMeLayout.setVisibility(View.GONE);
        }
        setupTonightSpinner();
        binding.recentSearchHotelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.searchButtonHotel.setText(homeStayLob ? R.string.hotel_search_homestays_button : R.string.hotel_search_hotels_button);
    }

    /**
     * Hotel-tonight mode (HotelBookingActivity opened with "isCameFromHotelToNight") books from
     * tonight or tomorrow night only, chosen in the spinner; the calendar is not offered.
     */
    private void setupTonightSpinner() {
        // Read from the host activity's intent, so the tonight mode appears only when that intent
        // carries the extra.
        boolean tonight = getActivity() != null && getActivity().getIntent() != null
                && getActivity().getIntent().getBooleanExtra("isCameFromHotelToNight", false);
        binding.dateLayoutForLastMinuteDeals.setVisibility(tonight ? View.VISIBLE : View.GONE);
        binding.checkInDateLastMinuteDealsLayout.setVisibility(tonight ? View.VISIBLE : View.GONE);
        binding.dateLayoutForHotelSearch.setVisibility(tonight ? View.GONE : View.VISIBLE);
        if (!tonight) {
            return;
        }
        String[] days = {getString(R.string.hotel_tonight), getString(R.string.hotel_tomorrow_night)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, days);
        binding.checkInDaySpinner.setAdapter(adapter);
        binding.checkInDaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 (tonight) starts today and position 1 (tomorrow night) starts
                // tomorrow; either way the stay is one night.
                Date start = addDays(CommonUtils.setMidnight(new Date()), position);
                setStayDates(start, addDays(start, 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void refreshViews() {
        if (binding == null) {
            return;
        }
        // A destination without a display name counts as none, so the prompt text shows instead.
        if (selectedLocation != null && !CommonUtils.isNullOrEmpty(selectedLocation.getDisplayName())) {
            binding.destinationHotelTextView.setText(selectedLocation.getDisplayName());
            binding.destHotelCityNameTextView.setText(selectedLocation.getCityName() == null ? "" : selectedLocation.getCityName());
        } else {
            binding.destinationHotelTextView.setText(homeStayLob ? R.string.hotel_enter_homestay_destination : R.string.hotel_enter_destination);
            binding.destHotelCityNameTextView.setText("");
        }
        binding.checkInText.setText(R.string.tabs_check_in_txt);
        binding.checkOutText.setText(R.string.tabs_check_out_txt);
        binding.checkInDateTextView.setText(dayOfMonthFormat.format(checkInDate));
        binding.checkInMonthTextView.setText(monthFormat.format(checkInDate));
        binding.checkInDayTextView.setText(weekdayFormat.format(checkInDate));
        binding.checkOutDateTextView.setText(dayOfMonthFormat.format(checkOutDate));
        binding.checkOutMonthTextView.setText(monthFormat.format(checkOutDate));
        binding.checkOutDayTextView.setText(weekdayFormat.format(checkOutDate));
        // Example: check-in today and check-out three days later give nights 3, the plural text
        // for 3 and an enabled minus button; at 1 night the minus button is disabled, matching
        // changeNights' lower bound.
        long nights = nightsBetween(checkInDate, checkOutDate);
        binding.nightCounter.setText(String.valueOf(nights));
        binding.checkOutDaysTextView.setText(getResources().getQuantityString(R.plurals.hotel_nights, (int) nights, (int) nights));
        binding.imageDecDays.setEnabled(nights > 1);
        binding.textRoomsBookedCounter.setText(String.valueOf(roomDataList.size()));
        binding.textGuestBookedCounter.setText(String.valueOf(getGuestCount()));
        // recentSearches starts as an empty list, so the recent section stays hidden until
        // updateRecentSearches fills it.
        boolean hasRecent = !recentSearches.isEmpty();
        binding.recentSearchHotelsBookingLayout.setVisibility(hasRecent ? View.VISIBLE : View.GONE);
        binding.recentSearchesHeaderText.setVisibility(hasRecent ? View.VISIBLE : View.GONE);
    }

    /**
     * Adults plus children over every room; rooms of 2+1 and 1+0 give 4.
     */
    private int getGuestCount() {
        int guests = 0;
        for (RoomData room : roomDataList) {
            guests += room.getAdtCount() + room.getChdCount();
        }
        return guests;
    }

    // ------------------------------------------------------------------ destination

    private void openLocationSearch() {
        Intent intent = new Intent(getActivity(), LocationSearchActivity.class);
        // The homestay flag for location search is true if either homestay flag is set.
        intent.putExtra("isViaHomeStay", viaHomeStay || homeStayLob);
        intent.putExtra("cameFromLastMinuteDeal", false);
        // HotelBookingActivity reads the picked destination itself (with its pay-per-use check);
        // on the home page and in ModulesActivity this fragment does.
        if (getActivity() instanceof HotelBookingActivity) {
            // Started from the activity so that its onActivityResult, not this fragment's,
            // receives the pick.
            getActivity().startActivityForResult(intent, ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal());
        } else {
            startActivityForResult(intent, ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal());
        }
    }

    public void setSelectedLocation(LocationInfo locationInfo) {
        selectedLocation = locationInfo;
        refreshViews();
    }

    public LocationInfo getSelectedLocation() {
        return selectedLocation;
    }

    /**
     * The device location arrived (HotelBookingActivity.onLocationReceived): it becomes the
     * destination "near me", and with search set the search starts at once.
     */
    public void updateCurrentLocation(boolean search, Location location) {
        // A null location is ignored, and the host's waiting flag is left as it was.
        if (location == null) {
            return;
        }
        lastLocation = location;
        if (getActivity() instanceof HotelBookingActivity) {
            ((HotelBookingActivity) getActivity()).setWaitingForLocation(false);
        }
        // The near-me destination has no code or city; country "IN" makes searchHotels treat it as
        // domestic.
        LocationInfo nearMe = new LocationInfo();
        nearMe.setDisplayName(getString(R.string.hotel_near_me));
        nearMe.setLocationType("city");
        nearMe.setCountryCode("IN");
        nearMe.setNearMe(true);
        selectedLocation = nearMe;
        refreshViews();
        if (search) {
            searchHotels();
        }
    }

    // ------------------------------------------------------------------ dates

    private void openCalendar(boolean checkIn) {
        // This runs before the double-tap guard, so even an ignored tap sets the date picker's
        // OK-click type.
        HelperString.INSTANCE.setSelectDatePickerOkClickType(HelperString.hotelBookingFragment);
        // ignore repeated clicks within half a second
        if ((SystemClock.elapsedRealtime() - lastCalendarClickTime) < 500) {
            return;
        }
        lastCalendarClickTime = SystemClock.elapsedRealtime();
        if (bookingCallback != null) {
            bookingCallback.onDateClick(checkIn);
        }
        FragmentActivity activity = getActivity();
        // Hosts without a content_frame view get only the callback; no calendar fragment is added.
        if (activity == null || activity.findViewById(R.id.content_frame) == null) {
            return;
        }
        Date today = CommonUtils.setMidnight(new Date());
        // Built with today as the earliest date, the current stay, which tab opened it, the
        // combined homestay flag and pay-per-use.
        HotelCalendarFragment calendar = new HotelCalendarFragment(today, checkInDate, checkOutDate, checkIn,
                homeStayLob || viaHomeStay, payPerUseEnabled);
        // the tab captions and return limit the calendar reads, as the hotel date screen gives them
        Bundle args = new Bundle();
        args.putString("depart_key", "Check In");
        args.putString("return_key", "Check Out");
        args.putInt("return_date_limit", 30);
        calendar.setArguments(args);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Added on the back stack so that Back, or the delayed popBackStack in onDatesReturned,
        // closes the calendar.
        transaction.add(R.id.content_frame, calendar, "HotelDatePickerFragment");
        transaction.addToBackStack("HotelDatePickerFragment");
        transaction.commit();
    }

    /**
     * The calendar's answer as the home page and ModulesActivity hand it on: the intent carries
     * "depart_date_key" and "return_date_key" in the standard format. The calendar is closed
     * shortly after unless keepCalendarOpen.
     */
    public void onDatesReturned(Intent intent, boolean keepCalendarOpen) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Date in = ValidationUtils.convertFromStandardFormatToDate(intent.getExtras().getString("depart_date_key"));
        Date out = ValidationUtils.convertFromStandardFormatToDate(intent.getExtras().getString("return_date_key"));
        // If the depart date comes back null, setStayDates leaves the dates unchanged, yet the
        // calendar still closes below.
        setStayDates(in, out);
        if (!keepCalendarOpen && getActivity() != null) {
            // Holds the activity itself, so the delayed task still reaches it even if the fragment
            // has been detached by then.
            final FragmentActivity activity = getActivity();
            new Handler().postDelayed(() -> {
                // Popping the back stack after the state is saved would throw, so the close is
                // skipped when the activity is finishing or has already saved its state.
                if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            }, 600L);
        }
    }

    /**
     * Sets both dates; a missing check-out (or one not after check-in) becomes the night after
     * check-in.
     */
    public void setStayDates(Date checkIn, Date checkOut) {
        if (checkIn == null) {
            return;
        }
        checkInDate = CommonUtils.setMidnight(checkIn);
        checkOutDate = checkOut == null ? null : CommonUtils.setMidnight(checkOut);
        // Both dates are set to midnight first, so a check-out later on the same day as check-in
        // still counts as not after it.
        if (checkOutDate == null || !checkOutDate.after(checkInDate)) {
            checkOutDate = addDays(checkInDate, 1);
        }
        refreshViews();
    }

    /**
     * A single date picked (the date screen's "date_key"): it is the new check-in and the number
     * of nights stays the same.
     */
    public void setSelectedDate(Date date) {
        if (date == null) {
            return;
        }
        // Example: with a three-night stay, a newly picked date becomes check-in and check-out
        // moves to three days after it; a zero-night gap counts as one.
        long nights = Math.max(1, nightsBetween(checkInDate, checkOutDate));
        setStayDates(date, addDays(CommonUtils.setMidnight(date), (int) nights));
    }

    /**
     * Passes straight to setSelectedDate, with the same behaviour.
     */
    public void updateCheckDateDisplay(Date date) {
        setSelectedDate(date);
    }

    /** One night more or less; a stay keeps at least one night. */
    private void changeNights(int delta) {
        // Example: a one-night stay with delta -1 gives 0 and nothing changes; with +1, check-out
        // moves to check-in plus two days.
        long nights = nightsBetween(checkInDate, checkOutDate) + delta;
        if (nights < 1) {
            return;
        }
        checkOutDate = addDays(checkInDate, (int) nights);
        refreshViews();
    }

    public Date getCheckInDate() {
        return checkInDate;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    // ------------------------------------------------------------------ rooms and guests

    private void openRoomsAndGuests() {
        // With HotelBookingActivity as host, the activity opens the room screen itself.
        if (getActivity() instanceof HotelBookingActivity) {
            ((HotelBookingActivity) getActivity()).openAddRoomScreen();
            return;
        }
        // As HotelBookingActivity does: the rooms travel through preferences and come back there.
        HotelSharedPreferenceUtils.storeHotelRoomDataList(roomDataList, requireContext());
        Intent intent = new Intent(getActivity(), HotelAddRoomActivity.class);
        intent.putExtra("viaHomeStay", viaHomeStay || homeStayLob);
        // The answer comes back in onActivityResult under ADD_ROOM_REQUEST, which reads the list
        // from the same preferences.
        startActivityForResult(intent, ADD_ROOM_REQUEST);
    }

    public ArrayList<RoomData> getRoomDataList() {
        return roomDataList;
    }

    public void setRoomDataList(ArrayList<RoomData> rooms) {
        // A null or empty list keeps the current rooms, so the form keeps at least the rooms it
        // had; a non-empty list is held as given.
        if (rooms != null && !rooms.isEmpty()) {
            roomDataList = rooms;
        }
        refreshViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ADD_ROOM_REQUEST) {
            setRoomDataList(HotelSharedPreferenceUtils.getHotelRoomDataList(requireContext()));
        } else if (requestCode == ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal() && data != null && data.getExtras() != null) {
            // Each extra returned by location search maps to one LocationInfo field; isNearMe is
            // cleared because a picked place replaces any near-me choice.
            LocationInfo location = new LocationInfo();
            location.setLocationCode(data.getStringExtra("destination_code"));
            location.setLocationType(data.getStringExtra("destination_type"));
            location.setDisplayName(data.getStringExtra("destination_display_name"));
            location.setSupplierCode(data.getStringExtra("destination_supplier"));
            location.setStateCode(data.getStringExtra("destination_state_code"));
            location.setCityName(data.getStringExtra("destination_city"));
            location.setCountryCode(data.getStringExtra("destination_country_code"));
            location.setPropertyType(data.getStringExtra("destination_property_type"));
            location.setNearMe(false);
            location.enablePayPerUse(data.getBooleanExtra("payPerUse", false));
            setSelectedLocation(location);
        }
    }

    // ------------------------------------------------------------------ pay per use

    public void setPayPerUseEnabled(boolean enabled) {
        payPerUseEnabled = enabled;
    }

    /** Carries the pay-per-use answer (HotelBookingActivity's auto-suggest) into the destination. */
    public void refreshPayPerUse() {
        // Without a destination, only the repaint happens.
        if (selectedLocation != null) {
            selectedLocation.enablePayPerUse(payPerUseEnabled);
        }
        refreshViews();
    }

    // ------------------------------------------------------------------ recent searches

    private void loadRecentSearches() {
        ORMDatabaseHelper helper = null;
        try {
            helper = OpenHelperManager.getHelper(requireContext(), ORMDatabaseHelper.class);
            QueryBuilder<HotelRecentSearch, Integer> query = helper.getHotelRecentSearchDao().queryBuilder();
            String midNight = CommonUtils.getMidNightDateStr(new Date());
            // At most 10 rows, highest SlNo first, and only those whose CheckInDate is not before
            // today's midnight string, so stays already begun drop out.
            query.limit(10L).orderBy("SlNo", false).where().ge("CheckInDate", midNight);
            // HotelBookingActivity hands the rows back through updateRecentSearches.
            OnQueryCompleteListener listener = getActivity() instanceof HotelBookingActivity
                    ? (OnQueryCompleteListener) getActivity() : this;
            // Runs the query in a task that answers with TASKCODE_NINE, handled by onTaskSuccess
            // here or by the activity.
            new QueryResultTask(requireContext().getApplicationContext(), listener,
                    AsyncTaskCodes.TASKCODE_NINE.ordinal(), false).execute(query);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            if (helper != null) {
                OpenHelperManager.releaseHelper();
            }
        }
    }

    public void updateRecentSearches(List<HotelRecentSearch> searches) {
        // A copy is kept, so later changes to the caller's list don't alter what the adapter
        // shows; null means no recent searches.
        recentSearches = searches == null ? new ArrayList<>() : new ArrayList<>(searches);
        if (binding == null) {
            return;
        }
        // The adapter calls back into onRecentHotelClick on this fragment.
        binding.recentSearchHotelList.setAdapter(new RecentSearchAdapter2(getContext(), recentSearches, this));
        refreshViews();
    }

    /** A recent search tapped: its destination, dates (when still to come) and rooms fill the form. */
    @Override
    public void onRecentHotelClick(HotelRecentSearch search) {
        LocationInfo location = new LocationInfo();
        location.setDisplayName(search.getDestinationDisplayName());
        location.setLocationCode(search.getDestinationCode());
        location.setLocationType(search.getDestinationType());
        location.setCityName(search.getCityCode());
        location.setSupplierCode(search.getSupplier());
        location.setStateCode(search.getStateCode());
        location.setCountryCode(search.getCountryCode());
        location.setPropertyType(search.getPropertyType());
        selectedLocation = location;
        Date in = CommonUtils.convertGivenStringFormatToDate("yyyy-MM-dd hh:mm:ss aa", search.getCheckinDate());
        Date out = CommonUtils.convertGivenStringFormatToDate("yyyy-MM-dd hh:mm:ss aa", search.getCheckoutDate());
        // A past check-in keeps the form's current dates; only the destination and rooms are taken
        // from the search.
        if (in != null && !in.before(CommonUtils.setMidnight(new Date()))) {
            setStayDates(in, out);
        }
        ArrayList<GuestCount> guests = search.getGuestCountList();
        int[][] childAges = search.getChildAges();
        if (guests != null && !guests.isEmpty()) {
            ArrayList<RoomData> rooms = new ArrayList<>();
            for (int i = 0; i < guests.size(); i++) {
                // Room numbers start at 1.
                RoomData room = new RoomData(i + 1, guests.get(i).getAdultCount(), guests.get(i).getChildCount());
                List<Integer> ages = new ArrayList<>();
                // Ages are copied only while every bound holds; for example, rooms of (2 adults, 1
                // child) and (1, 0) with stored ages [[5]] give rooms with ages [5] and [].
                for (int c = 0; c < guests.get(i).getChildCount() && childAges != null && i < childAges.length && c < childAges[i].length; c++) {
                    ages.add(childAges[i][c]);
                }
                room.setChildAgeCountList(ages);
                rooms.add(room);
            }
            roomDataList = rooms;
        }
        refreshViews();
    }

    @Override
    public void onTaskSuccess(List<Responsible> results, int requestCode) {
        // Only the recent-search query is read here; the save task's TASKCODE_THREE answer falls
        // through.
        if (requestCode == AsyncTaskCodes.TASKCODE_NINE.ordinal()) {
            List<HotelRecentSearch> searches = new ArrayList<>();
            for (Responsible result : results) {
                // Every row of that query is a HotelRecentSearch, so the cast holds.
                searches.add((HotelRecentSearch) result);
            }
            updateRecentSearches(searches);
        }
    }

    @Override
    public void onTaskError(String message, int errorCode) {
        // A failed query or save is only logged, and the recent list stays as it was.
        DebugLog.debug("Hotel recent search task failed: " + message);
    }

    // ------------------------------------------------------------------ search

    /**
     * Checks the form, stores the booking request and the recent search, builds the search request
     * and opens the results. False (and a message) when the form is incomplete.
     */
    public boolean searchHotels() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // A destination needs a display name and, unless it is near me, a city name or a location
        // code.
        if (selectedLocation == null || CommonUtils.isNullOrEmpty(selectedLocation.getDisplayName())
                || (!selectedLocation.isNearMe() && CommonUtils.isNullOrEmpty(selectedLocation.getCityName())
                && CommonUtils.isNullOrEmpty(selectedLocation.getLocationCode()))) {
            CommonUtils.displayErrorMessage(context, getString(R.string.hotel_select_destination_error), false);
            return false;
        }
        // Both sides are at midnight, so a check-in today passes and only an earlier day is
        // refused.
        if (checkInDate.before(CommonUtils.setMidnight(new Date()))) {
            CommonUtils.displayErrorMessage(context, getString(R.string.hotel_check_in_past_error), false);
            return false;
        }
        // Near me needs the device location; HotelBookingActivity fetches it and the search follows.
        if (selectedLocation.isNearMe() && lastLocation == null) {
            if (getActivity() instanceof HotelBookingActivity) {
                ((HotelBookingActivity) getActivity()).setWaitingForLocation(true);
                ((HotelBookingActivity) getActivity()).getCurrentLocation();
            } else {
                CommonUtils.displayErrorMessage(context, getString(R.string.hotel_select_destination_error), false);
            }
            // False here means no search has started; it runs when updateCurrentLocation is later
            // called with search set.
            return false;
        }
        HotelBookingRequestObject bookingRequest = new HotelBookingRequestObject(context);
        bookingRequest.setLocationInfo(selectedLocation);
        bookingRequest.setCheckInDate(checkInDate);
        bookingRequest.setCheckOutDate(checkOutDate);
        bookingRequest.setRoomDetailList(roomDataList);
        bookingRequest.setRoomsCount(roomDataList.size());
        bookingRequest.setPayPerUse(payPerUseEnabled);
        HotelSharedPreferenceUtils.storeBookingRequest(bookingRequest, context);
        HotelSharedPreferenceUtils.storeIfViaHomeStay(viaHomeStay || homeStayLob, context);

        ArrayList<GuestCount> guestCounts = new ArrayList<>();
        // One row per room, sized to that room's child count; missing ages become 0, so two
        // children with ages [7] give [7, 0].
        int[][] childAges = new int[roomDataList.size()][];
        for (int i = 0; i < roomDataList.size(); i++) {
            RoomData room = roomDataList.get(i);
            guestCounts.add(new GuestCount(room.getAdtCount(), room.getChdCount()));
            childAges[i] = new int[room.getChdCount()];
            List<Integer> ages = room.getChildAgeCountList();
            for (int c = 0; c < room.getChdCount(); c++) {
                childAges[i][c] = ages != null && c < ages.size() ? ages.get(c) : 0;
            }
        }
        // Near-me searches are not saved as recent searches, as they have no code or city to
        // restore.
        if (!selectedLocation.isNearMe()) {
            saveRecentSearch(guestCounts, childAges);
        }

        boolean homeStay = homeStayLob || viaHomeStay;
        Request request;
        String country = selectedLocation.getCountryCode();
        // A null country, "IN" or "IND" counts as domestic; the result is written to a static flag
        // and to preferences.
        boolean domestic = country == null || "IN".equalsIgnoreCase(country) || "IND".equalsIgnoreCase(country);
        AppCommonsConstants2.IS_INTERNATIONAL = !domestic;
        HotelSharedPreferenceUtils.storeIfHotelInternational(!domestic, context);
        // Pay-per-use is requested only for a domestic, non-homestay search, and only when the
        // host enabled it and StayTimeManager reports ready.
        boolean payPerUse = payPerUseEnabled && domestic && !homeStay && StayTimeManager.getInstance().isReady();
        // Four request shapes: near me by coordinates; a "location" type by its city name plus
        // code; other domestic places by type and search value; international ones add country and
        // state and never request pay-per-use.
        if (selectedLocation.isNearMe() && lastLocation != null) {
            request = HotelServiceRequestBuilder.BuildHotelSearchRequest(lastLocation.getLatitude(), lastLocation.getLongitude(),
                    checkInDate, checkOutDate, roomDataList.size(), guestCounts, childAges, homeStay, lastLocation, false, context, payPerUse);
        } else if ("location".equalsIgnoreCase(selectedLocation.getLocationType())) {
            request = HotelServiceRequestBuilder.BuildHotelSearchRequest("city", selectedLocation.getCityName(), checkInDate, checkOutDate,
                    roomDataList.size(), guestCounts, childAges, selectedLocation.getLocationCode(), false, homeStay, lastLocation, true, context, payPerUse);
        } else if (domestic) {
            request = HotelServiceRequestBuilder.BuildHotelSearchRequest(locationType(), searchValue(), checkInDate, checkOutDate,
                    roomDataList.size(), guestCounts, childAges, null, false, homeStay, lastLocation, true, context, payPerUse);
        } else {
            request = HotelServiceRequestBuilder.BuildHotelSearchRequest(locationType(), searchValue(), checkInDate, checkOutDate,
                    roomDataList.size(), guestCounts, childAges, "", country, selectedLocation.getStateCode(), false, homeStay,
                    lastLocation, true, context, false, "");
        }
        // A hotel picked by name is looked up by its code.
        if ("hotel".equalsIgnoreCase(selectedLocation.getLocationType()) && !CommonUtils.isNullOrEmpty(selectedLocation.getLocationCode())) {
            // Added after the request is built, so it goes with whichever of the four shapes was
            // chosen.
            request.getRequestParams().put("hotelId", selectedLocation.getLocationCode());
        }

        Intent intent = new Intent(context, HotelSearchResultsActivity.class);
        intent.putExtra("isViaHomeStay", homeStay);
        intent.putExtra("homeStayLob", homeStayLob);
        intent.putExtra("cameFromLastMinuteDeals", false);
        intent.putExtra("is_hotel_to_night_key", false);
        intent.putExtra("city_name", selectedLocation.getCityName());
        intent.putExtra(SEARCH_QUERY_EXTRA, request);
        // HotelBookingActivity shows the results screen's error message when it comes back.
        if (getActivity() instanceof HotelBookingActivity) {
            getActivity().startActivityForResult(intent, ActivityRequestCodes.SEARCH_HOTELS_REQUEST.ordinal());
        } else {
            // Other hosts open the results without waiting for an answer.
            startActivity(intent);
        }
        return true;
    }

    private String locationType() {
        String type = selectedLocation.getLocationType();
        // A null type counts as "city"; the root locale keeps lower-casing independent of the
        // device language, so "City" becomes "city".
        return type == null ? "city" : type.toLowerCase(Locale.ROOT);
    }

    /** The value searched for: the city of a city or hotel, else the destination's code or name. */
    private String searchValue() {
        if (!CommonUtils.isNullOrEmpty(selectedLocation.getCityName())) {
            return selectedLocation.getCityName();
        }
        if (!CommonUtils.isNullOrEmpty(selectedLocation.getLocationCode())) {
            return selectedLocation.getLocationCode();
        }
        return selectedLocation.getDisplayName();
    }

    private void saveRecentSearch(ArrayList<GuestCount> guestCounts, int[][] childAges) {
        String propertyType = selectedLocation.getPropertyType();
        if (CommonUtils.isNullOrEmpty(propertyType)) {
            // Without a property type, the homestay flags decide between "HomeStay" and "Hotel".
            propertyType = (homeStayLob || viaHomeStay) ? "HomeStay" : "Hotel";
        }
        HotelRecentSearch recentSearch = new HotelRecentSearch(selectedLocation.getDisplayName(), selectedLocation.getLocationCode(),
                selectedLocation.getLocationType(), selectedLocation.getCityName(), selectedLocation.getSupplierCode(),
                selectedLocation.getStateCode(), "", selectedLocation.getCountryCode(), "", roomDataList.size(),
                checkInDate, checkOutDate, guestCounts, childAges, propertyType);
        // Stored as 1 or 0.
        recentSearch.setIsPayPerUse(payPerUseEnabled ? 1 : 0);
        // The save answers this fragment with TASKCODE_THREE, which onTaskSuccess ignores.
        new RecentSearchSaveTask(requireContext().getApplicationContext(), this, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false, null)
                .execute(recentSearch);
    }

    private static long nightsBetween(Date from, Date to) {
        // Rounding instead of truncating absorbs a 23- or 25-hour day at a clock change: 23 hours
        // is 0.958 of DAY_MILLIS and rounds to 1 night.
        return Math.round((CommonUtils.setMidnight(to).getTime() - CommonUtils.setMidnight(from).getTime()) / (double) DAY_MILLIS);
    }

    /**
     * Calendar.add keeps the time of day across clock changes, which adding a fixed number of
     * milliseconds would not.
     */
    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}
