package com.zalritro.flights.fragments;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.RecentSearchAdapter;
import com.zalritro.flights.adapters.SpecialFaresAdapter;
import com.zalritro.flights.interfaces.OnRecentSearchClickListener;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.utilities.customviews.TitleSelectionView;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import app.logging.DebugLog;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class FlightBookingFragment extends FlightBookingMainFragment implements OnQueryCompleteListener, ISMEToggleListener, MultiCityAdapter.CityActionListener, SelectTravellersDialog.InvalidateRecentSearch, SpecialFaresAdapter.SpecialFareClickListener {

    private FlightBookingFragment selfFragment;
    private Context context;
    private OnRecentSearchClickListener recentSearchClickListener;

    private RelativeLayout returnDateLayout, addCityContainer, dateContainer;
    private ConstraintLayout recentSearchLayout;

    private RecyclerView recentSearchList;
    private NestedScrollView scrollView;
    public RadioGroup tripTypeRadioGroup;
    private RadioButton multiCityRadioButton;

    private TextView originCodeText, originCityText, destinationCodeText, destinationCityText;

    private QueryResultTask airportQueryTask;
    private TitleSelectionView titleSelectionView;
    private String specialFareType;
    private CheckBox nonStopCheckBox, seniorCitizenCheckBox, armedForcesFareCheckBox, childFareCheckBox;
    private boolean armedForcesFareAdded, seniorCitizenFareAdded, hasAdvancedOptions;


    private int selectedTabIndex, multiCityIndex;

    private boolean directFlightsOnly2 = false, isRefundableOnly = false;

    private View destinationLayout;

    private List<MultiCityItemModel> multiCityItems;

    private Bundle arguments = null;

    private Dao<AirportLocation, Integer> airportLocationDao = null;

    private void addSpecialFareCheckBoxes() {
        // No fare box is added unless the remote config tag is exactly "1", ignoring case.
        if (FirebaseRemoteConfigSingleton.getTag("is_special_fare_enabled").equalsIgnoreCase("1")) {
            if (isTagEnabled("flight_military_fare_enabled")) {
                // The id lookup stops a second box being added when this method runs again for the
                // same container; the flags below are still set on every run so later boxes keep
                // choosing the same slots.
                if (dateContainer.findViewById(R.id.milCheckBox) == null) {
                    armedForcesFareCheckBox = new CheckBox(context);
                    // Two spaces each side pad the label away from the check mark and the info
                    // icon.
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
                    dateContainer.addView(armedForcesFareCheckBox, layout_params);
                }
                armedForcesFareAdded = true;
                // applyDomesticFareOptions runs once for each enabled box, after that box's flag
                // has been set.
                applyDomesticFareOptions();
                armedForcesFareCheckBox.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A tap on the info icon at the end of the check box shows the fare's description
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // A lift counts as a tap on the info icon when it lands within the
                            // width of the end drawable (index 2 of getCompoundDrawables is the
                            // right-hand one set above); returning true consumes the event so the
                            // box is not toggled, and any other touch falls through to the normal
                            // check behaviour.
                            if (event.getRawX() >= (armedForcesFareCheckBox.getRight() - armedForcesFareCheckBox.getCompoundDrawables()[2].getBounds().width())) {
                                armedForcesFareCheckBox.setBackground(getResources().getDrawable(R.drawable.checkbox_ripple_bg));
                                showAlertDialog(context.getResources().getString(R.string.flight_srp_armed_forecs_fare), context.getResources().getString(R.string.flight_military_fare_info));
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
            if (isTagEnabled("flight_student_fare_enabled")) {
                if (dateContainer.findViewById(R.id.stuCheckBox) == null) {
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
                    // Placement depends on which boxes were placed before this one: with the armed
                    // forces box at the parent end, this box goes to the start on a new row below
                    // direct_only_cb, otherwise it takes the end slot itself.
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
                // hasAdvancedOptions records that the student fare box was placed; the senior
                // citizen and vaccinated layouts test it.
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
                    // Both earlier boxes present means the start of the second row is taken, so
                    // this box goes to its end; exactly one earlier box means it starts that row;
                    // none means it takes the first end slot.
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
                    // With all three earlier boxes the two rows below direct_only_cb are full, so
                    // this box opens a third row below stuCheckBox; two earlier boxes leave the
                    // end of the second row, one leaves its start, and none leaves the first end
                    // slot.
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
                // isRefundableOnly is set here once the vaccinated fare box is placed.
                isRefundableOnly = true;
                childFareCheckBox.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (childFareCheckBox.getRight() - childFareCheckBox.getCompoundDrawables()[2].getBounds().width())) {
                                // Only the vaccinated fare box also gets a background tint before
                                // the ripple background is set.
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

    private void saveDestinationAirport(String destinationAirport) {
        // The whole stored query object is read, changed and written back so its other fields are
        // kept.
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        flightSearchQueryObject.setDestinationairportLocation(destinationAirport);
        SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
    }

    @AddTrace(enabled = true, name="flight_Booking_Fragment_initialiseViewAndData")
    private void initialiseFromArguments() {
        Trace flightBookingFragmentTrace = FirebasePerformance.startTrace("flight_Booking_Fragment_initialiseViewAndData");
        arguments = getArguments();
        // Views and data are set up before the argument queries so the callback finds the views in
        // place.
        initialiseViews();
        initialiseData();
        setProperties();
        if (arguments != null) {
            try {
                // The source argument wins when both are present; only one airport query is
                // started, and its task code lets the query callback tell an origin result from a
                // destination result.
                if (!CommonUtils.isNullOrEmpty(arguments.getString("source")) || !CommonUtils.isNullOrEmpty(arguments.getString("destination"))) {
                    String cityCode = arguments.getString("source");
                    if (!CommonUtils.isNullOrEmpty(arguments.getString("source"))) {
                        airportLocationDao = getHelper().getAirportLocationDao();
                        QueryBuilder<AirportLocation, Integer> queryBuilder = airportLocationDao.queryBuilder();
                        queryBuilder.where().eq("CityCode", cityCode);
                        airportQueryTask = new QueryResultTask(context, FlightBookingFragment.this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), true);
                        airportQueryTask.execute(queryBuilder);
                    } else {
                        String destination = arguments.getString("destination");
                        airportLocationDao = getHelper().getAirportLocationDao();
                        QueryBuilder<AirportLocation, Integer> queryBuilder = airportLocationDao.queryBuilder();
                        queryBuilder.where().eq("CityCode", destination);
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

    private void saveOriginAirport(String originAirport) {
        // Same read, change and write as saveDestinationAirport, so the destination and other
        // stored fields survive.
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        flightSearchQueryObject.setOriginairportLocation(originAirport);
        SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
    }

    private void validateAndSearch() {
        // Trip type 1 is a return trip, chosen when the stored return layout visibility is true;
        // only then is returnDate passed on.
        int tripType = FlightSharedPreferenceUtils.getReturnLayoutVisibility(context) ? 1 : 0;
        setTripType(tripType);
        // The date order check is skipped for multi-city trips, whose dates are held per leg.
        if (tripType == 1 && departureDate.after(returnDate) && !isMultiCitySelected()) {
            CommonUtils.displayErrorMessage(context, getString(R.string.date_error_message), false);
        } else if (isMultiCitySelected() || !originCityText.getText().equals(destinationCityText.getText()) || !originCodeText.getText().equals(destinationCodeText.getText())) {
            // Codes are shown in brackets, so "(DEL)" becomes "DEL" before searching.
            String originCode = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
            String destinationCode = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
            int[] passengers = new int[]{adults, children, infants};
            String travelClass = FlightSharedPreferenceUtils.getFlightBookingTravelClass(requireContext());
            boolean domesticTrip = false;
            // Domestic only when both country codes are "IN"; updateRoute writes the origin
            // country code into searchTo and the destination country code into searchReturnDate.
            if(FlightBookingMainFragment.searchTo.equalsIgnoreCase("IN") && FlightBookingMainFragment.searchReturnDate.equalsIgnoreCase("IN"))
                domesticTrip = true;

            String specialFare = "";
            prepareSearch();

            // The special fare limits apply only to domestic searches that are not multi-city;
            // specialFareType must be non-null here, since equalsIgnoreCase is called on it
            // directly.
            if(domesticTrip) {
                if(specialFareType.equalsIgnoreCase("STU"))
                    specialFare = "Student";
                else if(specialFareType.equalsIgnoreCase("YCD"))
                    specialFare = "Senior Citizen";
                else if(specialFareType.equalsIgnoreCase("VCN"))
                    specialFare = "Vaccinated";
                else if(specialFareType.equalsIgnoreCase("MIL"))
                    specialFare = "Armed Forces";

                if(tripTypeRadioGroup.getCheckedRadioButtonId() != R.id.rb_multi_city) {
                    // Student, senior citizen and vaccinated fares need Economy and adult-only
                    // travellers; any child or infant stops the search.
                    if (specialFareType.equalsIgnoreCase("STU") || specialFareType.equalsIgnoreCase("YCD") || specialFareType.equalsIgnoreCase("VCN")) {
                        if (!FlightSharedPreferenceUtils.getFlightBookingTravelClass(context).equalsIgnoreCase("Economy")) {
                            CommonUtils.displayErrorMessage(context, specialFare + " Fare are applicable for Economy Class Only", false);
                            return;
                        } else if (infants > 0 || children > 0) {
                            CommonUtils.displayErrorMessage(context, specialFare + " Fare are applicable for Adult Only", false);
                            return;
                        }
                    }
                    // Armed forces fares need only Economy, so children and infants are allowed.
                    if (specialFareType.equalsIgnoreCase("MIL") && (!FlightSharedPreferenceUtils.getFlightBookingTravelClass(context).equalsIgnoreCase("Economy"))) {
                        CommonUtils.displayErrorMessage(context, "Armed Forces Fare are applicable for Economy Class Only", false);
                        return;
                    }
                }
            }
            performSearch(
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
            CommonUtils.displayErrorMessage(context, getString(R.string.location_match_error_message), false);
        }
    }

    @Override
    public void onDepartDateClick(int position) {
        Date fromDate = getDepartureDate();
        try{
            multiCityIndex = position;
            // The earliest selectable date for a leg is the nearest earlier leg that has a date;
            // with none, or for the first leg, it is the main departure date.
            if(position != 0){
                for(int i=position-1;i>=0;i--) {
                    if (multiCityItems.get(i).getDepartDateAsDateFormat() != null) {
                        fromDate = multiCityItems.get(i).getDepartDateAsDateFormat();
                        break;
                    }
                }
            }
            // The picker opens on this leg's own date when set, otherwise on that earliest date.
            showDepartDatePicker(fromDate,multiCityItems.get(multiCityIndex).getDepartDateAsDateFormat()!=null?multiCityItems.get(multiCityIndex).getDepartDateAsDateFormat():fromDate);
        }catch(Exception e){
            showDepartDatePicker(fromDate,fromDate);
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onFareSelected(int position, @NotNull String specialFare) {
        Log.d("specialFareType",this.specialFareType);
        Log.d("specialFare",specialFare);
        this.specialFareType = specialFare;
        FlightSharedPreferenceUtils.storeSpecialFareTypePref(specialFare, context);
    }

    public void showRecentSearches(List<FlightRecentSearch > flightRecentSearchList) {
        if (flightRecentSearchList != null && flightRecentSearchList.size() > 0) {
            LinearLayoutManager HorizontalLayout = new LinearLayoutManager(context);
            HorizontalLayout.setOrientation(RecyclerView.HORIZONTAL);
            recentSearchList.setLayoutManager(HorizontalLayout);
            // At most three recent searches are shown; subList gives a view over the first three
            // without copying.
            RecentSearchAdapter adapter = new RecentSearchAdapter(context, flightRecentSearchList.size() > 3 ? flightRecentSearchList.subList(0, 3) : flightRecentSearchList, recentSearchClickListener);
            recentSearchList.setAdapter(adapter);
        } else {
            recentSearchLayout.setVisibility(View.GONE);
        }
    }

    public void updateRoute(String origincode, String originCity, String origincountryCode, String destcode, String destcity, String destcountryCode) {
        // Codes are upper-cased with Locale.US so the device locale cannot change letters, as a
        // Turkish locale would with "i".
        originCodeText.setText("(" + origincode.toUpperCase(Locale.US) + ")");
        originCityText.setText(TextFormatter.capitaliseFirstLetter(originCity));
        destinationCodeText.setText("(" + destcode.toUpperCase(Locale.US) + ")");
        destinationCityText.setText(TextFormatter.capitaliseFirstLetter(destcity));
        // The shared search fields are read back from the views, so they get the bracket-free,
        // upper-cased code and the capitalised city.
        searchFrom = CommonUtils.getTextFromView(originCodeText).replace("(", "").replace(")", "");
        searchTo = origincountryCode;
        cabinClass = CommonUtils.getTextFromView(originCityText);
        searchDepartDate = CommonUtils.getTextFromView(destinationCodeText).replace("(", "").replace(")", "");
        searchReturnDate = destcountryCode;
        travellerSummary = CommonUtils.getTextFromView(destinationCityText);

        // searchTo holds origincountryCode at this point, so both calls store the matching country
        // codes.
        FlightSharedPreferenceUtils.storeOrigin(origincode, originCity, searchTo, context);
        FlightSharedPreferenceUtils.storeDestination(destcode, destcity, destcountryCode, context);
        populateTravelClassesFor(titleSelectionView.getSelectedTitle());
    }

    public void cancelAirportSearch() {
        if (airportQueryTask != null) {
            // cancel(false) does not interrupt a query already running; clearing the field makes
            // repeated calls do nothing.
            airportQueryTask.cancel(false);
            airportQueryTask = null;
        }
    }
}
