package com.zalritro.flights.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.HelperString;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.exploretheworld.activity.EtwHomeActivity;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.LocationSearchActivity;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.SpecialFaresAdapter;
import com.zalritro.flights.adapters.SpinnerTravelClassAdapter;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.flights.utils.TravellerClassDialog;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.utilities.customviews.TitleSelectionView;
import com.zalritro.utilities.utils.ValidationUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import app.logging.DebugLog;
import app.analytics.flight.FlightOmnitureTracker;

/**
 * Search form for one-way, round-trip and multi-city flights. It keeps the departure and return
 * dates, travel class and traveller counts in sync with the stored search query and the booking
 * preferences.
 */
public class FlightBookingFragment extends BaseSearchFragment
        implements OnQueryCompleteListener, ISMEToggleListener, MultiCityAdapter.CityActionListener,
        SelectTravellersDialog.InvalidateRecentSearch, SpecialFaresAdapter.SpecialFareClickListener {
    public static int MAX_TRAVELLERS = 5;

    private View specialFaresLayout;
    public RadioGroup tripTypeRadioGroup;

    private boolean directFlightsOnly2 = false;

    private RecyclerView multiCityRecyclerView;
    private DateClickListener dateClickListener;
    /**
     * Index of the multi-city leg being edited. onLocationClick sets it and setDepartDate3 reads
     * it.
     */
    private int multiCityIndex;
    private List<MultiCityItemModel> multiCityItems;

    /**
     * elapsedRealtime of the last date-picker click that was accepted, read by both picker methods
     * for the 500 ms debounce.
     */
    private long lastDatePickerClickTime = 0;
    private Context context;
    private Spinner travelClassSpinner;

    private TextView originCityText;
    private RelativeLayout departFromLayout;
    private TextView destinationCityText;
    private ConstraintLayout goingToLayout;

    private TextView returnDayText; // "dd" format
    private TextView returnMonthText; // "MMM" format ("Oct"), month name
    private TextView returnWeekdayText; // "EEE" format ("Fri")
    private TextView returnYearText; // "yyyy" format

    private RelativeLayout returnDateLayout;
    private RelativeLayout departDateLayout;

    private TextView dateText; // "MMM" format ("Oct"), month of the departure
    private TextView departDayText; // "dd" format
    private TextView departWeekdayText; // "EEE" format ("Fri")
    private TextView departYearText; // "yyyy" format

    private boolean returnLayoutVisible;

    private String[] cabinClassOptions;
    private int selectedClassIndex;
    private SpinnerTravelClassAdapter travelClassAdapter;
    private TitleSelectionView titleSelectionView;

    private NestedScrollView scrollView;

    private QueryResultTask airportQueryTask;
    private FareCalendarResponse fareCalendar;
    public FareCalendarPickerFragment calendarView;

    public void restoreBookingSelections() {
        resetBookingFields();
        int[] pax = FlightSharedPreferenceUtils.getFlightBookingPax(context);
        // The assignments inside the argument list update the count fields before
        // updateTravellerCount runs. The stored array order is adult, child, infant.
        updateTravellerCount(adultCount = pax[0], childCount = pax[1], infantCount = pax[2]);

        String travelClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);

        // Both selectors are reset first, so a saved class missing from the current list leaves
        // the first option selected. Matching here is exact and case-sensitive.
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
        // Runs only after both the spinner and the title view have been set.
        applyTravelClassSelection();
    }

    public void populateTravelClasses() {
        int selectedTag = 0;

        List<String> travelClassList = new ArrayList<>();
        String[] travelClasses;

        // The domestic class list is used only when both origin and destination carry the domestic
        // country code. Any international end switches to the international list.
        if (BaseSearchFragment.originCountryCode.equals(getString(R.string.domestic_countrycode))
                && BaseSearchFragment.destinationCountryCode.equals(getString(R.string.domestic_countrycode))) {
            travelClasses = context.getResources().getStringArray(R.array.travel_class_domestic);
        } else {
            travelClasses = context.getResources().getStringArray(R.array.travel_class_international);
        }
        String prevTC = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);
        int prevPos = FlightSharedPreferenceUtils.getFlightBookingTravelClassPos(context);
        int i = 0;
        for (String cabinClass : travelClasses) {
            // If several entries match by name or by saved position, the last one in list order
            // wins. For example, with a saved position of 3 and a name match at 1, index 3 is
            // selected.
            if (cabinClass.equalsIgnoreCase(prevTC) || prevPos == i) {
                selectedTag = i;
            }
            travelClassList.add(cabinClass);
            i++;
        }

        // The domestic and international arrays can differ in length, so a spinner position left
        // from the other list is reset before the items are swapped.
        if (travelClassSpinner != null && travelClassSpinner.getSelectedItemPosition() > travelClassList.size() - 1) {
            travelClassSpinner.setSelection(0);
        }

        travelClassAdapter.clearItems();
        travelClassAdapter.addItems(travelClassList);

        this.cabinClassOptions = travelClasses;
        // An old index past the end of the new list is reset to 0. Otherwise the matched index is
        // used, or 0 when nothing matched.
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

    public void populateTravelClassesFor(String cabinClass) {
        int selectedTag = 0;

        List<String> travelClassList = new ArrayList<>();
        String[] travelClasses;

        // Null is treated as no preference. With no match, selectedTag stays 0 and the first class
        // is chosen.
        if (cabinClass == null) {
            cabinClass = "";
        }

        if (BaseSearchFragment.originCountryCode.equals(getString(R.string.domestic_countrycode))
                && BaseSearchFragment.destinationCountryCode.equals(getString(R.string.domestic_countrycode))) {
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
        // Unlike populateTravelClasses, this also moves the spinner to the matched class.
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


    public void openEtwHome() {
        Intent intent = new Intent(getActivity(), EtwHomeActivity.class);
        startActivity(intent);
    }

    public void showDepartDatePicker(Date departDate2, Date returnDate2) {
        // The OK-click type is set before the debounce check, so it changes even on an ignored
        // click.
        HelperString.INSTANCE.setSelectDatePickerOkClickType("flightBookingOneWayFragment");

        setDirectOnlyVisible(false);
        // ignore repeated clicks within half a second
        if ((SystemClock.elapsedRealtime() - lastDatePickerClickTime) < 500) {
            return;
        }
        lastDatePickerClickTime = SystemClock.elapsedRealtime();

        returnLayoutVisible = returnLayoutVisible;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        FlightSharedPreferenceUtils.getReturnLayoutVisibility(context);

        calendarView = new FareCalendarPickerFragment(departDate2, returnDate2, returnDate2
                , false, true, null, false,
                false, false, false);

        Bundle bundle2 = new Bundle();
        bundle2.putString("depart_key", "Depart");
        bundle2.putString("return_key", "Return");
        bundle2.putString("lob_type", "Flights");
        bundle2.putBoolean("tab_visibilty", false);
        bundle2.putBoolean("fare_visibilty", false);
        bundle2.putInt("return_date_limit", 0);
        calendarView.setArguments(bundle2);

        transaction.add
                (R.id.content_frame, calendarView, "FlightDatePickerFragment");

        // The back-stack entry lets Back close the calendar and return to this form.
        transaction.addToBackStack("FlightDatePickerFragment");

        transaction.commit();

    }

    public void showDatePickerWithOptions(boolean returnLayoutVisible2, boolean isDomestic, boolean directFlightsPref) {

        setDirectOnlyVisible(false);

        // The listener is notified before the debounce check, so it fires on every click,
        // including clicks that do not open the picker.
        dateClickListener.onDateClicked(returnLayoutVisible2, isDomestic, directFlightsPref);

        // ignore repeated clicks within half a second
        if ((SystemClock.elapsedRealtime() - lastDatePickerClickTime) < 500) {
            return;
        }
        lastDatePickerClickTime = SystemClock.elapsedRealtime();

        returnLayoutVisible = returnLayoutVisible2;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        fareCalendar = FlightSharedPreferenceUtils.getFareCalendar(requireContext());
        boolean isReturnTrip = FlightSharedPreferenceUtils.getReturnLayoutVisibility(context);

        calendarView = new FareCalendarPickerFragment(getDepartureDate(), getReturnDate2(), getTripEndDate(), hasTripTypeSelected()
                , returnLayoutVisible2, fareCalendar, isDomestic, directFlightsPref, !(isReturnTrip), isDomesticRoute());

        Bundle bundle2 = new Bundle();
        bundle2.putString("depart_key", "Depart");
        bundle2.putString("return_key", "Return");
        bundle2.putString("lob_type", "Flights");
        bundle2.putInt("return_date_limit", 0);
        calendarView.setArguments(bundle2);
        transaction.add(R.id.content_frame, calendarView, "FlightDatePickerFragment");

        transaction.addToBackStack("FlightDatePickerFragment");

        transaction.commit();
    }

    @Override
    public void onLocationClick(boolean isDepart, int i) {
        // Stores the leg being edited so the location result and later date changes apply to the
        // same multi-city row.
        multiCityIndex = i;
        openLocationSearch(isDepart);
    }

    void openLocationSearch(boolean isDepart) {
        Intent intent = new Intent(context, LocationSearchActivity.class);
        intent.putExtra("isDepart_key", isDepart);
        // The request code is the enum ordinal, so reordering ActivityRequestCodes changes the
        // value that the result handling must match.
        startActivityForResult(intent, ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal());
    }

    public void showTravellerClassDialog() {
        TravellerClassDialog dialog = new TravellerClassDialog(this, BaseSearchFragment.originCountryCode,
                BaseSearchFragment.destinationCountryCode);
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    public void scrollToTop() {
        // After scrolling, this also calls validateAndSearch, so every call starts a search
        // attempt.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
        validateAndSearch();
    }

    public void setupScreen() {
        setupViews();
        initialiseData();
        setProperties();
        // The Handler binds to the calling thread's looper. runDelayedSetup runs 100 ms after the
        // three setup steps, not inline with them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FlightBookingFragment.runDelayedSetup(FlightBookingFragment.this);
            }
        }, 100);
    }

    public void trackSearchClick() {
        String tripType = SharedPreferenceUtils.getTripTypeGA(requireContext());
        FlightSearchQueryObject flightQu = SharedPreferenceUtils.getFlightSearchQueryObject(requireContext());

        Bundle bundle = new Bundle();
        bundle.putString("origin_city", flightQu.getOriginCityName());
        bundle.putString("destination_city", flightQu.getDestinationCityName());
        bundle.putString("trip_type", tripType);
        bundle.putString("class", flightQu.getTravelClass());
        bundle.putString("departure_date", CommonUtils.getDateRequiredByGA(flightQu.getDepartDate()));
        // arrival_date is sent only when a return date exists; 0 marks a one-way search.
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
            // Legs for which isEmpty() is true are left out. Per-leg fields go into each item, and
            // the screen fields are written to the outer bundle once per non-empty leg with the
            // same values. If every leg is empty, only an empty items list is sent.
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

    public void onDatePicked(Date date) {
        Date selectedDate = CommonUtils.setMidnight(date);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        Date yearLaterDate = CommonUtils.setMidnight(calendar.getTime());

        if (BaseSearchFragment.selectedDateViewId == R.id.departuredate_linearlayout) {
            departureDate = selectedDate;
            departDayText.setText("" + DateFormat.format("dd", departureDate));
            departWeekdayText.setText(DateFormat.format("EEE", departureDate) + ", ");
            dateText.setText(DateFormat.format("MMM", departureDate).toString() + ", ");
            departYearText.setText(DateFormat.format("yyyy", departureDate).toString());

            // if depart date is greater than return, adjust return
            if (departureDate.getTime() > returnDate.getTime()) {
                Calendar calDepart = Calendar.getInstance();
                calDepart.setTime(departureDate);
                calDepart.add(Calendar.DAY_OF_YEAR, 2);
                returnDate = calDepart.getTime();

                // The two-day shift can pass the one-year limit. In that case the return date
                // equals the limit, which may be only a day after departure.
                if (returnDate.getTime() >= yearLaterDate.getTime())
                    returnDate = yearLaterDate;

                returnDayText.setText("" + DateFormat.format("dd", returnDate));
                returnWeekdayText.setText(DateFormat.format("EEE", returnDate) + ", ");
                returnMonthText.setText(DateFormat.format("MMM", returnDate).toString() + ", ");
                returnYearText.setText(DateFormat.format("yyyy", returnDate).toString());
                FlightSharedPreferenceUtils.storeFlightBookingDate(departureDate, context,
                        returnDate, false);
            }

        } else if (BaseSearchFragment.selectedDateViewId == R.id.returndate_linearlayout) {
            returnDate = selectedDate;

            // This branch caps the return date at one year from today, but does not compare it
            // with the departure date.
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

    public void updateDateDisplays(Context context, boolean isReturn) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);

        departureDate = new Date(flightSearchQueryObject.getDepartDate());
        returnDate = new Date(flightSearchQueryObject.getReturnDate());

        departureDate = CommonUtils.setMidnight(departureDate);
        departureDate = clampToToday(departureDate);

        Calendar yearCalendar = Calendar.getInstance();
        yearCalendar.add(Calendar.YEAR, 1);
        Date yearLimit = CommonUtils.setMidnight(yearCalendar.getTime());

        departDayText.setText("" + DateFormat.format("dd", departureDate));
        departWeekdayText.setText(DateFormat.format("EEE", departureDate) + ", ");
        dateText.setText(DateFormat.format("MMM", departureDate).toString() + ", ");
        departYearText.setText(DateFormat.format("yyyy", departureDate).toString());
        // A stored return date of 0 (one-way) becomes the epoch and is always earlier than
        // departure, so it is replaced by departure plus two days. For example, 10 Mar becomes 12
        // Mar.
        if (departureDate.getTime() > returnDate.getTime()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(departureDate);
            calendar.add(Calendar.DAY_OF_YEAR, 2);
            returnDate = calendar.getTime();
        }

        // Runs after the two-day shift so the shifted date is also capped. A departure one day
        // before the limit gets a return equal to the limit, not two days later.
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

    public void applySearchDates(String fromDate, String toDate, boolean isReturnViewDate) {
        Date departDate = ValidationUtils.convertFromStandardFormatToDate(fromDate);
        Date returnDate = ValidationUtils.convertFromStandardFormatToDate(toDate);
        setDepartDate3(departDate);

        // In multi-city mode only the departure of the current leg is applied. Trip-type
        // visibility, the stored query and the radio selection stay unchanged.
        if (!(tripTypeRadioGroup != null && tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city)) {
            FlightSharedPreferenceUtils.setReturnLayoutVisibility(requireContext(), isReturnViewDate);

            // For a one-way result the stored return date is cleared first. The query is then read
            // again below, so the write that follows starts from the cleared copy.
            if (!isReturnViewDate) {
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
            FlightOmnitureTracker.trackCampaignEntry(requireContext(), requireActivity().getIntent());

            if (returnLayoutVisible) {
                hasTripTypeSelected();
            }

            // The radio button is set last, after the query has been stored with matching dates.
            if (!isReturnViewDate) {
                tripTypeRadioGroup.check(R.id.rb_one_way);
            } else {
                tripTypeRadioGroup.check(R.id.rb_round_trip);
            }
        }
    }

    public void setDepartDate3(Date date) {
        // Multi-city dates go to the leg chosen by multiCityIndex and are not clamped or stored in
        // preferences as the single-trip date is.
        if (tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city && date != null) {
            multiCityItems.get(multiCityIndex).setDepartDate(date);
            multiCityRecyclerView.getAdapter().notifyItemChanged(multiCityIndex);

            // clear later legs that now depart before the changed leg
            if (multiCityIndex != multiCityItems.size() - 1) {
                // Only legs after the edited one are checked. Each cleared leg is refreshed on its
                // own.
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
            Calendar calendar = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            Date yearLaterDate = calendar.getTime();

            // Clamps to between now and one year from now before setMidnight is applied. A date
            // earlier today is raised to now and then set back to today's midnight.
            if (date.getTime() > yearLaterDate.getTime()) {
                date = yearLaterDate;
            } else if (date.getTime() < today.getTime().getTime()) {
                date = today.getTime();
            }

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
            // Keeps the stored return date only while the query still has one; a return of 0 means
            // one-way and is stored as null.
            if (SharedPreferenceUtils.getFlightSearchQueryObject(context).getReturnDate() != 0) {
                FlightSharedPreferenceUtils.storeFlightBookingDate(date,
                        context, FlightSharedPreferenceUtils.getFlightBookingReturnDate(context), true);
            } else {
                FlightSharedPreferenceUtils.storeFlightBookingDate(date,
                        context, null, true);
            }
        }
    }

    public String validateMultiCityItems(List<MultiCityItemModel> multiCityItemModel) {
        String errorMessage = "";
        try {
            MultiCityItemModel lastItem = multiCityItemModel.get(0);
            // Starts at the second leg, so the blank checks below never look at the first leg.
            for (int i = 1; i < multiCityItemModel.size(); i++) {
                MultiCityItemModel multiCity = multiCityItemModel.get(i);
                if (multiCity.getOrgCode() == null || multiCity.getDestCode() == null) {
                    errorMessage = "Origin and destination city should not be blank";
                    return errorMessage;
                } else if (multiCity.getDepartDate() == null) {
                    errorMessage = "Depart date should not be blank";
                    return errorMessage;
                }
                // Only consecutive legs are compared. A leg repeats its predecessor when the
                // origin and destination match ignoring case and getDate() of the two departure
                // dates is equal.
                if (lastItem.getOrgCode().equalsIgnoreCase(multiCity.getOrgCode()) && lastItem.getDestCode().equalsIgnoreCase(multiCity.getDestCode()) && lastItem.getDepartDate().getDate().equals(multiCity.getDepartDate().getDate())) {
                    errorMessage = "Trip details repeated. Please review";
                    return errorMessage;
                }
                lastItem = multiCity;
            }
        } catch (Exception e) {
            // Any exception, including one from the first leg or an empty list failing on get(0),
            // is logged and the method returns an empty message, which callers treat as no error.
            DebugLog.infoTagged("TAG", e.getMessage());
        }
        return errorMessage;
    }
}
