package com.zalritro.flights.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.SpecialFaresAdapter;
import com.zalritro.flights.adapters.SpinnerTravelClassAdapter;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.models.SpecialFareType;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.utilities.customviews.TitleSelectionView;
import com.zalritro.utilities.utils.TextFormatter;
import app.logging.DebugLog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Flight search form for one-way, round-trip and multi-city trips. Each pick is written to the
 * static fields of FlightBookingMainFragment and to FlightSharedPreferenceUtils, and
 * initialiseData reads them back from preferences, so both have to be updated together.
 */
public class FlightBookingFragment extends FlightBookingMainFragment
        implements OnQueryCompleteListener, ISMEToggleListener, MultiCityAdapter.CityActionListener, SelectTravellersDialog.InvalidateRecentSearch, SpecialFaresAdapter.SpecialFareClickListener {

    public RadioGroup tripTypeRadioGroup;
    public FareCalendarPickerFragment calendarView;
    private VoiceSearchFabFragment directFlightToggle;
    private View dividerView;
    private View separatorView;
    private Dao<FlightRecentSearch, Integer> recentSearchDao = null;
    private TextView destinationCityText;
    private TextView originCodeText;
    private TextView destinationCodeText;
    private TextView travelClassText;
    private TextView originCityText;
    private boolean directFlightsOnly2 = false;
    private boolean isRefundableOnly = false;
    private Bundle arguments = null;
    private ORMDatabaseHelper databaseHelper = null;
    private RelativeLayout departDateLayout;
    private RelativeLayout returnDateLayout;
    private TextView returnDayText;
    private TextView returnWeekdayText;
    private TextView returnMonthText;
    private TextView returnYearText;
    private ConstraintLayout departureLayout, originContainer;
    private LinearLayout contentLayout;
    private TextView travellerLabelText;
    private ImageView roundTripOfferIcon;
    private TextView travelClassDivider;
    private TextView travellerCountText;
    private LinearLayout paxLayout;
    private LinearLayout roundTripOfferLayout;
    private LocationChangeListener locationChangeListener;
    private PlaceSelectionListener placeSelectionListener;
    private FareCalendarResponse fareCalendar;
    private TitleSelectionView titleSelectionView;
    private String specialFareType;
    private RecyclerView specialFareList;
    private List<MultiCityItemModel> multiCityItems;
    private RecyclerView multiCityRecyclerView;
    private SpinnerTravelClassAdapter travelClassAdapter;
    private RecyclerView.Adapter multiCityAdapter;
    private int multiCityIndex;
    private NestedScrollView scrollView;
    private boolean isInternationalFare;
    private boolean isReturnFare;
    private Task fareCalendarTask;
    private Context context;
    private QueryResultTask queryTask;
    private OnQueryCompleteListener queryCompleteListener;
    private RecyclerView.LayoutManager multiCityLayoutManager;

    /**
     * Shows and stores both origin and destination at once, then notifies the place selection listener.
     */
    public void setOriginAndDestination(String originCode, String originCityGroup, String originCountryCode,
                                        String destinationCode, String destinationCityGroup,
                                        String destinationCountryCode, boolean flag) {
        originCodeText.setText("(" + originCode.toUpperCase(Locale.US) + ")");
        originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(originCityGroup));
        destinationCodeText.setText("(" + destinationCode.toUpperCase(Locale.US) + ")");
        destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(destinationCityGroup));
        // Slot mapping used throughout this class: searchFrom/searchTo hold the origin code and
        // country code, and cabinClass holds the origin city. searchDepartDate/searchReturnDate
        // hold the destination code and country code, and travellerSummary holds the destination
        // city. The codes are read back from the views with the parentheses removed.
        FlightBookingMainFragment.searchTo = originCountryCode;
        FlightBookingMainFragment.searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
        FlightBookingMainFragment.cabinClass = CommonUtils.getTextFromView(originCityText);
        FlightBookingMainFragment.searchReturnDate = destinationCountryCode;
        FlightBookingMainFragment.searchDepartDate = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
        FlightBookingMainFragment.travellerSummary = CommonUtils.getTextFromView(destinationCityText);
        FlightSharedPreferenceUtils.storeOrigin(originCode, originCityGroup, FlightBookingMainFragment.searchTo, context);
        FlightSharedPreferenceUtils.storeDestination(destinationCode, destinationCityGroup, destinationCountryCode, context);
        populateTravelClassesFor(titleSelectionView.getSelectedTitle());
        // Called last, after both places are stored, so listeners read the new values.
        placeSelectionListener.onPlacesSelected(originCode, originCityGroup, FlightBookingMainFragment.searchTo,
                destinationCode, destinationCityGroup, destinationCountryCode);
    }

    /**
     * Applies a picked location to the origin, the destination or the current multi-city leg.
     */
    public void onLocationResult(boolean isDepatureString, String locationCode, String cityGroup, String countryCode, String airportName) {

        // Runs before the new location is stored or shown.
        resetFirstClassToEconomy(isDepatureString, countryCode);

        if (tripTypeRadioGroup.getCheckedRadioButtonId() != R.id.rb_multi_city) {
            // adultCount is compared with the origin and destination layout ids to decide which
            // side gets the location. If it matches neither, nothing is stored for a one-way or
            // round-trip search.
            int selectedLayoutId = FlightBookingMainFragment.adultCount;
            if (selectedLayoutId == R.id.layout_origin) {

                FlightSharedPreferenceUtils.storeOrigin(locationCode, cityGroup, countryCode, context);
                saveOriginAirport(airportName);
                originCodeText.setText("(" + locationCode.toUpperCase(Locale.US) + ")");
                originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(cityGroup));
                FlightBookingMainFragment.searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
                FlightBookingMainFragment.searchTo = countryCode;
                FlightBookingMainFragment.cabinClass = CommonUtils.getTextFromView(originCityText);

                locationChangeListener.onAirportSelected(true, locationCode, cityGroup, countryCode);

            } else if (selectedLayoutId == R.id.layout_destination) {
                FlightSharedPreferenceUtils.storeDestination(locationCode, cityGroup, countryCode, context);
                saveDestinationAirport(airportName);
                destinationCodeText.setText("(" + locationCode.toUpperCase(Locale.US) + ")");
                destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(cityGroup));
                FlightBookingMainFragment.searchDepartDate = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
                FlightBookingMainFragment.searchReturnDate = countryCode;
                FlightBookingMainFragment.travellerSummary = CommonUtils.getTextFromView(destinationCityText);
                FlightBookingMainFragment.searchReturnDate = countryCode;

                locationChangeListener.onAirportSelected(false, locationCode, cityGroup, countryCode);
            }
        } else {  //Changes for MULTI_CITY
            // Only the leg at multiCityIndex is edited, and only that row is redrawn.
            final MultiCityItemModel multiCityModel = multiCityItems.get(multiCityIndex);
            if (isDepatureString) {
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

        // Runs for every trip type, because the travel classes and special fares offered depend on
        // the route just chosen.
        populateTravelClassesFor(titleSelectionView.getSelectedTitle());
        populateSpecialFareList();

    }

    public void restoreOriginAndDestination() {
        // Codes come from the static fields, while city names come from shared preferences.
        originCodeText.setText("(" + FlightBookingMainFragment.searchFrom.toUpperCase(Locale.US) + ")");
        originCodeText.setTextColor(context.getResources().getColor(R.color.new_black));
        destinationCodeText.setText("(" + FlightBookingMainFragment.searchDepartDate.toUpperCase(Locale.US) + ")");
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

    @SuppressLint("SetTextI18n")
    public void updateTravellerCount(int adultCountNew, int childrenCount, int infantCount) {

        adults = adultCountNew;
        children = childrenCount;
        infants = infantCount;
        // Example: 2 adults, 1 child and 0 infants give 3, which uses the plural label. A total of
        // 0 or 1 uses the singular label.
        int count = adultCountNew + childrenCount + infantCount;
        travellerCountText.setText(Integer.toString(count));


        if (count > 1)
            travellerLabelText.setText(getResources().getString(R.string.flight_srp_traveller_txt_many));
        else
            travellerLabelText.setText(getResources().getString(R.string.flight_srp_traveller_txt_with_comma));

        String travelClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);

        // The divider is hidden only for the exact string "First Class".
        if (Objects.equals(travelClass, "First Class")) {
            travelClassDivider.setVisibility(View.GONE);
        } else {
            travelClassDivider.setVisibility(View.VISIBLE);
        }

        travelClassText.setText(", " + travelClass);
        // Requires the fragment's view to exist.
        View paxLayout = getView().findViewById(R.id.pax_linearlayout);
        paxLayout.setContentDescription(" Traveller class " + count + " traveller " + travelClass + " class " + " button ");
    }

    public void updateReturnDate(Date returnDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        Date endDate = calendar.getTime();

        // The return date is capped at one year from today
        if (returnDate.getTime() >= endDate.getTime()) {
            returnDate = endDate;
        }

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

        // Saves the departure date together with the possibly capped return date.
        FlightSharedPreferenceUtils.storeFlightBookingDate(departureDate, context, this.returnDate, false);
    }

    public void setReturnDateVisible(boolean flag) {
        // Does nothing until both views exist.
        if (returnDateLayout != null && tripTypeRadioGroup != null) {
            // When the return date is shown, the round-trip offer banner is hidden, and the other
            // way round.
            if (flag) {
                returnDateLayout.setVisibility(View.VISIBLE);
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

    protected ORMDatabaseHelper getHelper() {

        // The helper is fetched once and cached. OpenHelperManager counts every getHelper call, so
        // this keeps it to one acquisition per fragment.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }

        return databaseHelper;
    }

    public void requestFareCalendar(Date departureDate) {

        // Multi-city searches never request a fare calendar.
        if (null != tripTypeRadioGroup && tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city)
            return;

        if (fareCalendarTask != null) {
            fareCalendarTask = null;
        }

        // Clears the stored calendar first so fares for the previous route are not shown.
        FlightSharedPreferenceUtils.storeFareCalendar(context, null);
        String orgCodeDomestic = FlightSharedPreferenceUtils.getOriginCode(context);
        String desCodeDomestic = FlightSharedPreferenceUtils.getDestinationCode(context);
        String countryCodeDomestic = "INT";
        // "DOM" needs both country codes to equal the domestic code and the stored search to be
        // non-international. Anything else is "INT".
        if ((getString(R.string.domestic_countrycode)).equalsIgnoreCase(FlightSharedPreferenceUtils.getOriginCountryCode(context))
                && (getString(R.string.domestic_countrycode)).equalsIgnoreCase(FlightSharedPreferenceUtils.getDestinationCountryCode(context))
                && !SharedPreferenceUtils.getFlightSearchQueryObject(context).isInternational()) {
            countryCodeDomestic = "DOM";
        }
        // An international request carries the departure date in dd-MM-yyyy. With a null date,
        // even an international route goes through buildFareCalendarRequest.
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


    public void logLayoutWidths() {
        // Widths are read inside posted runnables because getWidth() returns 0 until the view has
        // been laid out.
        FlightBookingFragment.this.originContainer.post(new Runnable() {
            @Override
            public void run() {
                int widthOrigin = getReturnLayout(FlightBookingFragment.this).getWidth();
                FlightBookingFragment.setAdultCount(FlightBookingFragment.this, widthOrigin);
                DebugLog.debug("origin  layout width:::" + getAdultCount(FlightBookingFragment.this));
            }
        });

        FlightBookingFragment.this.departureLayout.post(new Runnable() {
            @Override
            public void run() {
                int destWidth = getDepartureLayout(FlightBookingFragment.this).getWidth();
                FlightBookingFragment.setSeniorCount(FlightBookingFragment.this, destWidth);
                DebugLog.debug("dest layout width:::" + getSeniorCount(FlightBookingFragment.this));
            }
        });

    }


    public void initialiseData() {
        FlightBookingMainFragment.searchFrom = FlightSharedPreferenceUtils.getOriginCode(context);
        FlightBookingMainFragment.searchDepartDate = FlightSharedPreferenceUtils.getDestinationCode(context);
        FlightBookingMainFragment.searchTo = FlightSharedPreferenceUtils.getOriginCountryCode(context);
        FlightBookingMainFragment.searchReturnDate = FlightSharedPreferenceUtils.getDestinationCountryCode(context);

        FlightBookingMainFragment.cabinClass = FlightSharedPreferenceUtils.getOriginName(context);

        FlightBookingMainFragment.travellerSummary = FlightSharedPreferenceUtils.getDestinationName(context);

        specialFareType = FlightSharedPreferenceUtils.getSpecialFareTypePref(context);
        DebugLog.error(specialFareType);


        // The pax array is read by position: index 0 is adults, 1 is children, 2 is infants.
        int[] travellerCount = FlightSharedPreferenceUtils.getFlightBookingPax(context);
        adults = travellerCount[0];
        children = travellerCount[1];
        infants = travellerCount[2];


        FlightSearchQueryObject searchObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        // Either stored flag is enough to preselect the refundable-only chip below.
        if (searchObject.isDirectOnly() || FlightSharedPreferenceUtils.getDirectFlightPref(context)) {
            directFlightsOnly2 = true;
        }

        travelClassAdapter = new SpinnerTravelClassAdapter(context, new ArrayList<>());
        populateTravelClasses();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        specialFareList = getView().findViewById(R.id.rvSpecialFares);
        specialFareList.setLayoutManager(flexboxLayoutManager);

        // Both country codes must be "IN" for the armed forces, student and senior citizen chips
        // to be offered. Any other route gets only the refundable-only chip.
        if (FlightBookingMainFragment.searchTo.equals("IN") && FlightBookingMainFragment.searchReturnDate.equals("IN")) {
            List<SpecialFareType> specialFareTypes = new ArrayList<>();

            if (directFlightsOnly2) {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", true));
            } else {
                specialFareTypes.add(new SpecialFareType(context.getResources().getString(R.string.flight_srp_refundable_only), "", "", false));
            }

            // The stored special fare type is matched case-insensitively against "MIL", "STU" and
            // "YCD", and at most one of these chips starts selected.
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
            recentSearchDao = getHelper().getFlightRecentSearchesDao();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        loadRecentSearches();
    }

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

    public void setDirectOnlyVisible(boolean flag) {
        if (null == directFlightToggle)
            return;

        View directFlightToggle = this.directFlightToggle.getFab();
        // Hidden in multi-city mode, and also while the trip type group does not exist.
        if (flag && !Objects.isNull(tripTypeRadioGroup) && tripTypeRadioGroup.getCheckedRadioButtonId() != R.id.rb_multi_city) {
            directFlightToggle.setVisibility(View.VISIBLE);
        } else
            directFlightToggle.setVisibility(View.GONE);
    }

    /**
     * Loads the latest recent searches whose departure date is today or later.
     */
    public void loadRecentSearches() {
        try {
            QueryBuilder<FlightRecentSearch, Integer> queryBuilder = recentSearchDao.queryBuilder();
            Calendar instance = Calendar.getInstance();
            String mnth;
            int mnthInt = instance.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based, so January (0) becomes 1 before padding.
            mnthInt++;
            mnth = "" + mnthInt;
            if (mnth.length() < 2) {
                mnth = "0" + mnth;
            }
            String dt = "" + instance.get(Calendar.DATE);
            if (dt.length() < 2) {
                dt = "0" + dt;
            }

            String ddDate = instance.get(Calendar.YEAR) + "-" + mnth + "-" + dt;
            // DepartDate is compared as text, so the zero padding above matters: month index 2
            // becomes "03" and day 5 becomes "05", which keeps text order the same as date order.
            // Only the 15 newest rows by SlNo are loaded.
            queryBuilder.limit(15).orderBy("SlNo", false).where().ge("DepartDate", ddDate);
            // The rows are delivered to queryCompleteListener under TASKCODE_NINE. If the DAO
            // lookup in initialiseData failed, recentSearchDao is null and the exception is caught
            // below, so the list stays empty.
            queryTask = new QueryResultTask(context.getApplicationContext(), queryCompleteListener, AsyncTaskCodes.TASKCODE_NINE.ordinal(), false);
            queryTask.execute(queryBuilder);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);

        AppUpdateResponse response = SharedPreferenceUtils.getAppUpdateResponse(getActivity());
        // The update dialog appears only when the update flag is "true" and lobs is "flight", both
        // compared case-insensitively. Arguments are applied either way.
        if (response != null && response.getIsUpdateRequired() != null && response.getIsUpdateRequired().equalsIgnoreCase("true")
                && response.getLobs() != null && response.getLobs().equalsIgnoreCase("flight")) {
            AppCommonUtils.appUpdateDialogLobWise(getActivity(), response, getActivity().getSupportFragmentManager());
        }
        initialiseFromArguments();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful location pick that returns an intent is handled. Other results are
        // ignored.
        if (requestCode == ActivityRequestCodes.GET_LOCATION_REQUEST.ordinal() && intent != null && resultCode == Activity.RESULT_OK) {
            try {
                boolean isDepatureString = intent.getExtras().getBoolean("isDepart_key");
                String locationCode = intent.getExtras().getString("location_code_key");
                String cityGroup = intent.getExtras().getString("city_name_key");
                String countryCode = intent.getExtras().getString("country_code_key");
                String airportName = intent.getExtras().getString("airport_location_key");

                onLocationResult(isDepatureString, locationCode, cityGroup, countryCode, airportName);
                // After a location change the cached fares belong to the old route, so they are
                // cleared and the month view is redrawn.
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
}
