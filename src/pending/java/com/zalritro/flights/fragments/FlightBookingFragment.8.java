package com.zalritro.flights.fragments;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.logging.DebugLog;
import com.google.gson.Gson;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.fragments.BookingEngineOfferWidgetFragment;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.SpecialFaresAdapter;
import com.zalritro.flights.adapters.SpinnerTravelClassAdapter;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.models.MultiCityItemModelMetaData;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.utilities.customviews.TitleSelectionView;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.Offer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

public class FlightBookingFragment extends FlightBookingMainFragment implements OnQueryCompleteListener, ISMEToggleListener,
        MultiCityAdapter.CityActionListener,
        SelectTravellersDialog.InvalidateRecentSearch, SpecialFaresAdapter.SpecialFareClickListener {

    /**
     * Public and mutable. In this class it is used as the leg count at which adding more
     * multi-city legs stops.
     */
    public static int MAX_TRAVELLERS = 5;

    private final String tagReturn;
    private final String tagMultiCity;

    private int selectedTabIndex;
    private TextView originCodeText;
    private TextView originCityText;
    private RadioGroup classRadioGroup;
    private RelativeLayout originContainer;
    public RadioGroup tripTypeRadioGroup;
    private TextView destinationCodeText;
    private TextView destinationCityText;
    private ConstraintLayout destinationLayout;
    private Date departureDate2;
    private TextView departWeekdayText;
    private TextView departDayText;
    private TextView dateText;
    private TextView departYearText;
    private TextView returnWeekdayText;
    private TextView returnDayText;
    private TextView returnMonthText;
    private TextView returnYearText;
    private TextView travellerCountText;
    private TextView travellerLabelText;
    private TextView travelClassDivider;
    private int childCount2;
    private int adultCount2;
    private RelativeLayout emptyState;
    private ImageView roundTripOfferIcon;
    private RelativeLayout departDateLayout;
    private RelativeLayout returnDateLayout;
    private LinearLayout advancedLayout;
    private LinearLayout roundTripOfferLayout;
    private NestedScrollView scrollView;
    private RelativeLayout addCityContainer;
    private RecyclerView multiCityRecyclerView;
    private List<MultiCityItemModel> multiCityItems;
    private LinearLayout multiCityLayout;
    private LinearLayout multiCityLayout2;
    private ImageView clearIcon;
    private View bottomDividerView;
    private View separatorView;
    private Spinner travelClassSpinner;
    private String[] cabinClassOptions;
    private SpinnerTravelClassAdapter travelClassAdapter;
    private ConstraintLayout departureLayout;
    private TextView travelClassText;
    private ConstraintLayout searchOptionsLayout;
    private ConstraintLayout originContainer2;
    private Context context;
    private TitleSelectionView titleSelectionView;
    private ConstraintLayout recentSearchLayout;
    private RecyclerView recentSearchList;
    private CheckBox refundableCheckBox;
    private RadioButton specialFareRadio;
    private RelativeLayout dateContainer;
    private RadioButton oneWayRadioButton;
    private RadioButton twoWayRadioButton;
    private RadioButton multiCityRadioButton;
    private View swapAnimatedView;
    private LinearLayout fromLayout;
    private QueryResultTask airportQueryTask;

    View.OnClickListener originClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remember which location field was tapped before opening the search
            if ((adultCount = v.getId()) == R.id.layout_origin) {
                openLocationSearch(true);
            } else {
                openLocationSearch(false);
            }
        }
    };

    View.OnClickListener swapCitiesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTravellerClassDialog();
        }
    };

    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshSearchState(FlightBookingFragment.this);
        }
    };

    public void setProperties() {
        restoreOriginAndDestination();
        travelClassSpinner.setAdapter(travelClassAdapter);
        String standardClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(context);
        // The divider is hidden only for the exact text "First Class". Any other saved class,
        // including null, shows it.
        if (Objects.equals(standardClass, "First Class")) {
            travelClassDivider.setVisibility(View.GONE);
        } else {
            travelClassDivider.setVisibility(View.VISIBLE);
        }
        travelClassSpinner.setSelection(0);
        titleSelectionView.setSelection(0);
        // Both selectors start at index 0 and move to the first entry whose text equals the saved
        // class. If nothing matches, they stay on the first entry.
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
        originContainer2.setOnClickListener(originClickListener);
        departureLayout.setOnClickListener(originClickListener);
        swapAnimatedView = getView().findViewById(R.id.switch_ond_button);
        swapAnimatedView.setOnClickListener(tripTypeClickListener);
        getView().findViewById(R.id.departuredate_linearlayout).setOnClickListener(dateClickListener2);
        getView().findViewById(R.id.returndate_linearlayout).setOnClickListener(dateClickListener2);
        getView().findViewById(R.id.return_date_selection_layout).setOnClickListener(dateClickListener2);
        getView().findViewById(R.id.pax_linearlayout).setOnClickListener(swapCitiesClickListener);

        // The traveller total is only used in the spoken description of the traveller button.
        int tot = adults + children + infants;

        getView().findViewById(R.id.pax_linearlayout).setContentDescription(" Traveller class " + tot + " traveller " + standardClass + " class "
                + " button ");

        AppCommonUtils.setupAccessibility(getView().findViewById(R.id.pax_linearlayout), " change travellers and class");
        getView().findViewById(R.id.search_button).setOnClickListener(searchClickListener);

        updateTravellerCount(adults, children, infants);

        travelClassText.setText(", " + standardClass);
        logLayoutWidths();

    }

    /**
     * All dates are set to midnight first, so the before() checks below compare whole days rather
     * than times of day.
     */
    public void setupDateDefaults() {
        departureDate2 = CommonUtils.setMidnight(departureDate2);
        departureDate = CommonUtils.setMidnight(departureDate);
        returnDate = CommonUtils.setMidnight(returnDate);

        Calendar calendar = Calendar.getInstance();
        // Latest allowed return date: midnight one year from today.
        calendar.add(Calendar.YEAR, 1);
        Date maxDate2 = calendar.getTime();
        maxDate2 = CommonUtils.setMidnight(maxDate2);
        Calendar calendar2 = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        CommonUtils.setMidnight(currentCal);
        CommonUtils.setMidnight(calendar2);
        departureDate2 = calendar2.getTime();
        departureDate = FlightSharedPreferenceUtils.getFlightBookingDepartDate(context);
        Calendar returnCal = null;
        // The stored departure is reset to today only when it falls on an earlier day. In that
        // case the return date is hidden, and that hidden state is saved so later reads agree.
        if (departureDate.before(currentCal.getTime())) {
            departureDate = calendar2.getTime();
            setReturnDateVisible(false);
            FlightSharedPreferenceUtils.setReturnLayoutVisibility(context, false);
        }

        // Two days after the departure that is finally used, taken after any reset above. Example:
        // departure on day D gives D+2.
        Date modifiedDate = CommonUtils.getModifiedDate(departureDate, Calendar.DATE, 2);
        Date returnDateShared = FlightSharedPreferenceUtils.getFlightBookingReturnDate(context);
        returnDate = returnDateShared;
        setDepartDate3(departureDate);
        returnCal = Calendar.getInstance();
        returnCal.setTime(returnDate);


        // Multi-city trips skip all return-date handling and keep whatever return layout state
        // exists.
        if (FlightSharedPreferenceUtils.getFlightTypePref(context) != FlightType.MULTI_CITY) {

            if (!FlightSharedPreferenceUtils.getReturnLayoutVisibility(context)) {
                setReturnDateVisible(false);
            } else {
                setTripType(1);
                setReturnDateVisible(true);
                // A saved return date that lies before the departure is replaced by departure + 2
                // days. It is then capped at midnight one year from today, so a departure near
                // that limit gets the limit as its return date.
                if (returnDate.before(departureDate)) {
                    returnDate = modifiedDate;
                    if (returnDate.getTime() > maxDate2.getTime())
                        returnDate = maxDate2;
                }
                updateReturnDate(returnDate);
            }
        }

    }

    public void loadOfferFragment(int headerId) {
        String offerData = SharedPreferenceUtils.getOfferPreferences(context);
        // Offers are parsed only when something is stored. Only the first offer whose booking
        // engine is "flights" (any case) loads the widget. replace() keeps one widget in the
        // container instead of stacking them.
        if (!offerData.equals("")) {
            HomeResponse response = new Gson().fromJson(offerData, HomeResponse.class);
            List<Offer> offerArrayList = response.getResponse().getOffers();

            int len = offerArrayList.size();
            boolean isDomestic = searchTo.equalsIgnoreCase("IN") && searchReturnDate.equalsIgnoreCase("IN");
            for (int i = 0; i < len; i++) {
                String bookingType = offerArrayList.get(i).getBookingEngine();
                if (bookingType != null) {
                    if (bookingType.toLowerCase().equals("flights")) {
                        getChildFragmentManager().beginTransaction().replace(R.id.fr_booking_engine_offer,
                                BookingEngineOfferWidgetFragment.newInstanceWithFlight("flights", headerId, "Flight Offers", !isDomestic)).commit();
                        break;
                    }
                }

            }
        }
    }

    public void saveMultiCityItems() {

        // Empty legs are removed from the live list through the iterator, which avoids a
        // ConcurrentModificationException. The in-memory list shrinks as well as the stored copy.
        for (ListIterator<MultiCityItemModel> iterator = multiCityItems.listIterator(); iterator.hasNext(); ) {
            MultiCityItemModel multiCityItemModel = iterator.next();
            if (multiCityItemModel.isEmpty()) {
                iterator.remove();
            }
        }
        FlightSharedPreferenceUtils.storeMultiCityData(multiCityItems, context);
    }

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
        emptyState = this.getView().findViewById(R.id.layout_main);
        travelClassSpinner = this.getView().findViewById(R.id.travelclass_spinner);
        titleSelectionView = this.getView().findViewById(R.id.tv_title_selection_travel_class);
        recentSearchList = this.getView().findViewById(R.id.recent_search_flights_list);
        returnDateLayout = this.getView().findViewById(R.id.return_date_selection_layout);
        roundTripOfferLayout = this.getView().findViewById(R.id.returndate_linearlayout);
        roundTripOfferIcon = this.getView().findViewById(R.id.cancel_return_icon);
        // Drawn above the overlapping return-date views so the cancel icon stays visible and
        // receives taps.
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
        // The list scrolls with the outer NestedScrollView instead of scrolling on its own.
        multiCityRecyclerView.setNestedScrollingEnabled(false);
        dateContainer = getView().findViewById(R.id.refundable_only_linearlayout);
        // One way is the initial tab, and its typeface is bolded to match.
        selectedTabIndex = R.id.rb_one_way;

        oneWayRadioButton.setTypeface(null, Typeface.BOLD);
        twoWayRadioButton.setTypeface(null, Typeface.NORMAL);
        multiCityRadioButton.setTypeface(null, Typeface.NORMAL);
        // Each trip-type button bolds only its own label and saves its id through
        // setTravelClassIndex before applying the trip type.
        tripTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_one_way) {
                    getOneWayRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.BOLD);
                    getTwoWayRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.NORMAL);
                    getMultiCityRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.NORMAL);
                    setTravelClassIndex(FlightBookingFragment.this, checkedId);
                    invokeSetTripType(FlightBookingFragment.this, FlightType.ONE_WAY);

                } else if (checkedId == R.id.rb_round_trip) {
                    getOneWayRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.NORMAL);
                    getTwoWayRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.BOLD);
                    getMultiCityRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.NORMAL);
                    setTravelClassIndex(FlightBookingFragment.this, checkedId);
                    invokeSetTripType(FlightBookingFragment.this, FlightType.TWO_WAY);

                } else if (checkedId == R.id.rb_multi_city) {
                    getOneWayRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.NORMAL);
                    getTwoWayRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.NORMAL);
                    getMultiCityRadioButton(FlightBookingFragment.this).setTypeface(null, Typeface.BOLD);
                    setTravelClassIndex(FlightBookingFragment.this, checkedId);
                    invokeSetTripType(FlightBookingFragment.this, FlightType.MULTI_CITY);
                } else {
                    // Any other button in this group re-checks the id saved by the branches above,
                    // so it never stays selected. That check fires this listener again and
                    // reapplies the trip type.
                    tripTypeRadioGroup.check(getTravelClassIndex(FlightBookingFragment.this));
                    invokeCityUpdate(FlightBookingFragment.this, "Discover", "Button");
                    Location location = BaseDrawerActivity.location;
                    // With a last known location, its coordinates are passed on. Without one,
                    // openEtwHome is used instead.
                    if (location != null) {
                        invokeLocationUpdate(FlightBookingFragment.this, location.getLatitude(),
                                BaseDrawerActivity.location.getLongitude());
                    } else {
                        openEtwHome();
                    }
                }
            }
        });

        addCityContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Disabled while the new leg is built so repeated taps do not interleave, then
                    // re-enabled after the list update.
                    getProgressContainer(FlightBookingFragment.this).setEnabled(false);
                    MultiCityItemModel multiCityItemModel = new MultiCityItemModel();

                    // A new leg is added only when the last leg has a non-blank destination code.
                    // The new leg's origin code, country and city are copied from that
                    // destination. A blank but non-null destination adds nothing and shows no
                    // message.
                    if (getMultiCityItems(FlightBookingFragment.this) != null && getMultiCityItems(FlightBookingFragment.this).size() > 0
                            && ((MultiCityItemModel) getMultiCityItems(FlightBookingFragment.this).get(getMultiCityItems(FlightBookingFragment.this).size() - 1)).getDestCode() != null
                            && !((MultiCityItemModel) getMultiCityItems(FlightBookingFragment.this).get(getMultiCityItems(FlightBookingFragment.this).size() - 1))
                            .getDestCode().trim().isEmpty()) {

                        multiCityItemModel.setOrgCode(((MultiCityItemModel) getMultiCityItems(FlightBookingFragment.this).get(getMultiCityItems(FlightBookingFragment.this).size() - 1))
                                .getDestCode());
                        multiCityItemModel.setOriginCountryCode(((MultiCityItemModel) getMultiCityItems(FlightBookingFragment.this).get(getMultiCityItems(FlightBookingFragment.this).size() - 1))
                                .getDestinationCountryCode());
                        multiCityItemModel.setOriginCityName(((MultiCityItemModel) getMultiCityItems(FlightBookingFragment.this).get(getMultiCityItems(FlightBookingFragment.this).size() - 1))
                                .getDestinationCityName());

                        getMultiCityItems(FlightBookingFragment.this).add(multiCityItemModel);
                        getMultiCityRecyclerView(FlightBookingFragment.this).getAdapter().notifyDataSetChanged();
                        // Once the leg count reaches MAX_TRAVELLERS (5), the add-city control is
                        // hidden, so no further legs can be added from here.
                        if (getMultiCityItems(FlightBookingFragment.this).size() >= MAX_TRAVELLERS) {
                            getProgressContainer(FlightBookingFragment.this).setVisibility(View.GONE);
                        }
                    } else if (((MultiCityItemModel) getMultiCityItems(FlightBookingFragment.this).get(getMultiCityItems(FlightBookingFragment.this).size() - 1)).getDestCode() == null) {
                        CommonUtils.displayErrorMessage(requireContext(), getString(R.string.valid_city_error_message), false);
                    }

                    getProgressContainer(FlightBookingFragment.this).setEnabled(true);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // Saved legs are restored only when the stored list is non-empty. Otherwise the screen
        // starts with no legs, and the capacity of 5 is only a sizing hint.
        MultiCityItemModelMetaData multiCityItemModelMetaData = FlightSharedPreferenceUtils.getMultiCityData(context);
        if (multiCityItemModelMetaData != null && multiCityItemModelMetaData.getMultiCityItemModelList() != null && multiCityItemModelMetaData.getMultiCityItemModelList().size() > 0) {
            multiCityItems = multiCityItemModelMetaData.getMultiCityItemModelList();
        } else {
            multiCityItems = new ArrayList<>(5);
        }

        setupMultiCityList();

        // Cancelling the return hides the return date and switches to one way. It also persists
        // that state and clears the stored search's return date to 0, so a reload does not bring
        // the return back.
        roundTripOfferIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setReturnDateVisible(false);
                tripTypeRadioGroup.check(R.id.rb_one_way);
                FlightSharedPreferenceUtils.setReturnLayoutVisibility(getAppContext(FlightBookingFragment.this), false);
                FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(getAppContext(FlightBookingFragment.this));
                flightSearchQueryObject.setReturnDate(0L);
                SharedPreferenceUtils.storeFlightSearchQueryObject(getAppContext(FlightBookingFragment.this), flightSearchQueryObject);
            }
        });

        recentSearchLayout = getView().findViewById(R.id.recent_search_flights_layout_booking_engine);
        refundableCheckBox = getView().findViewById(R.id.direct_only_cb);
        refundableCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getRefundableCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.ic_selected_checkbox);
                } else {
                    getRefundableCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                }
            }
        });

        // Runs after the multi-city list and listeners are set up and before the trip type is
        // checked, so the return-date state is already settled when the trip type is applied.
        setupDateDefaults();

        // The remote config tag "is_multicity_enabled" must equal "1" (any case) to restore the
        // saved trip type. Otherwise the screen is forced to one way. The group is visible in both
        // branches.
        if (FirebaseRemoteConfigSingleton.getTag("is_multicity_enabled").equalsIgnoreCase("1")) {
            tripTypeRadioGroup.setVisibility(View.VISIBLE);
            // check() notifies the listener above, which applies the restored trip type. Unknown
            // values fall back to one way.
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
            // RadioGroup.check() does not notify when the button is already checked. The one-way
            // typefaces and flight type are therefore applied directly here rather than left to
            // the listener.
            tripTypeRadioGroup.setVisibility(View.VISIBLE);
            tripTypeRadioGroup.check(R.id.rb_one_way);
            oneWayRadioButton.setTypeface(null, Typeface.BOLD);
            twoWayRadioButton.setTypeface(null, Typeface.NORMAL);
            multiCityRadioButton.setTypeface(null, Typeface.NORMAL);
            applyFlightType(FlightType.ONE_WAY);
        }
    }

    public void updatePlaceLabels() {
        destinationCodeText.setText("(" + FlightBookingMainFragment.searchDepartDate + ")");
        destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(FlightBookingMainFragment.travellerSummary));
        originCodeText.setText("(" + FlightBookingMainFragment.searchFrom + ")");
        originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(FlightBookingMainFragment.cabinClass));
    }

    public void setPlaceLabels(String srcCode, String srcCity, String destCode, String destCity) {
        // Each side changes only when both its code and its city name are non-empty. Otherwise the
        // previous text stays. Null arguments throw.
        if (!srcCode.isEmpty() && !srcCity.isEmpty()) {
            // Locale.US keeps the upper-cased code independent of the device locale; with a
            // Turkish locale, for example, "i" would become a dotted capital.
            originCodeText.setText("(" + srcCode.toUpperCase(Locale.US) + ")");
            originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(srcCity));
        }
        if (!destCode.isEmpty() && !destCity.isEmpty()) {
            destinationCodeText.setText("(" + destCode.toUpperCase(Locale.US) + ")");
            destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(destCity));
        }
    }

    /**
     * Any string that is not exactly one of the constant names falls back to ONE_WAY. The match is
     * case-sensitive, and null also falls back because valueOf throws for it.
     */
    public enum FlightType {ONE_WAY, TWO_WAY, MULTI_CITY;

        public static FlightType toFlightTypeEnum(String str) {
            try {
                return valueOf(str);
            } catch (Exception e) {
                // For error cases
                return ONE_WAY;
            }
        }
    }
}
