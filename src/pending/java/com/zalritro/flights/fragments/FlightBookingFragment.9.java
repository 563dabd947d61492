package com.zalritro.flights.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.SpecialFaresAdapter;
import com.zalritro.flights.adapters.SpinnerTravelClassAdapter;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.models.SpecialFareType;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.utilities.customviews.TitleSelectionView;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import app.analytics.flight.FlightOmnitureTracker;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FlightBookingFragment extends BaseSearchFragment
        implements OnQueryCompleteListener, ISMEToggleListener, MultiCityAdapter.CityActionListener,
        SelectTravellersDialog.InvalidateRecentSearch, SpecialFaresAdapter.SpecialFareClickListener {

    public enum FlightType {
        ONE_WAY,
        TWO_WAY,
        MULTI_CITY;

        /**
         * valueOf is case-sensitive and throws on a null or unknown name; either way the catch
         * falls back to ONE_WAY, so callers never get null.
         */
        public static FlightType toFlightTypeEnum(String type) {
            try {
                return FlightType.valueOf(type);
            } catch (Exception e) {
                return FlightType.ONE_WAY;
            }
        }
    }

    public static int MAX_TRAVELLERS = 5;

    private int childCount2;
    private int adultCount2;
    private int childCount;
    private int infantCount;
    private int currentIndex = 0;

    private CheckBox armedForcesFareCheckBox;
    private CheckBox childFareCheckBox;
    private CheckBox seniorCitizenCheckBox;
    private CheckBox refundableCheckBox;
    private CheckBox nonStopCheckBox;
    private LinearLayout advancedLayout;

    public RadioGroup tripTypeRadioGroup;
    private RadioGroup seniorVaccinatedFareGroup;
    private RadioGroup classRadioGroup;

    private TextView fromLabelText;
    private TextView destinationCodeText;
    private TextView destinationCityText;
    private TextView dateText;

    public interface SwitchListener {
        void onSwitched(boolean direct);
    }

    FlightRecentSearch recentSearch;

    private RecyclerView.LayoutManager multiCityLayoutManager;
    private RecyclerView multiCityRecyclerView;
    private RecyclerView.Adapter multiCityAdapter;
    private List<MultiCityItemModel> multiCityItems;

    private Dao<AirportLocation, Integer> airportLocationDao = null;

    private SpinnerTravelClassAdapter travelClassAdapter;

    private boolean directFlightsOnly = false;
    private boolean isRefundableOnly = false;
    private boolean hasAdvancedOptions;

    private String specialFareType;

    private String[] cabinClassOptions;

    private int selectedTabIndex;
    private int tripTypeIndex;

    private Date departureDate2;

    private Context context;

    private String selectedSearchTag;
    private final String tagDeparture;
    private final String tagReturn;
    private final String tagMultiCity;

    public interface DateClickListener {
        void onDateClicked(boolean returnClicked, boolean isMultiCityClicked, boolean isMultiCity);
    }

    public interface AirportSelectionListener {
        void onAirportSelected(boolean isOrigin, String code, String city, String name);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the view is returned unattached and the container's layout params are
        // not applied to its root element.
        return inflater.inflate(R.layout.activity_flight_booking, null);
    }

    private NestedScrollView scrollView;

    private LinearLayout contentLayout;

    private ConstraintLayout searchOptionsLayout;

    private LinearLayout fromLayout;

    private RelativeLayout departFromLayout;

    private TextView originCodeText;

    private TitleSelectionView titleSelectionView;

    private ConstraintLayout originContainer;
    private TextView originCityText;
    private ImageView originIcon;

    private LinearLayout toLayout;

    private ConstraintLayout goingToLayout;

    private View destinationLayout;

    private ImageView destinationIcon;

    private View dividerView;

    private TextView toLabelText;

    private ConstraintLayout departureLayout;
    private RelativeLayout dateContainer;

    private ConstraintLayout recentSearchLayout;
    private RelativeLayout returnDateLayout;
    private LinearLayout multiCityLayout2;

    private RelativeLayout addCityContainer;

    private View bottomDividerView;

    private RadioButton oneWayRadioButton;

    private RadioButton twoWayRadioButton;

    private RadioButton multiCityRadioButton;

    private boolean multiCityEnabled = false;

    private SwitchListener switchListener;

    private int multiCityIndex;

    private DateClickListener dateClickListener;

    private void setMultiCityEnabled(boolean enabled) {
        this.multiCityEnabled = enabled;
    }

    private boolean isMultiCitySelected() {
        // Reads the radio group's current check, not the multiCityEnabled field, so the two can
        // differ.
        return this.tripTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_multi_city;
    }

    public void setAirportDisplay(boolean isOrigin, String code, String city, String name) {
        if (isOrigin) {
            // Locale.US keeps the upper-casing independent of the device locale, so "abc" always
            // shows as "(ABC)"; a null code throws here.
            originCodeText.setText("(" + code.toUpperCase(Locale.US) + ")");
            originCityText.setText(TextFormatter.capitaliseFirstLetterNimble(city));
            // The accessibility text uses the city as passed in, not the capitalised form shown on
            // screen.
            departFromLayout.setContentDescription(" Depart From " + city + " button");
        } else {
            destinationCodeText.setText("(" + code.toUpperCase(Locale.US) + ")");
            destinationCityText.setText(TextFormatter.capitaliseFirstLetterNimble(city));
            goingToLayout.setContentDescription(" Going To " + city + " button");
        }
        // Runs after either branch, so the travel class list is rebuilt whenever the origin or the
        // destination changes.
        populateTravelClassesFor(titleSelectionView.getSelectedTitle());
    }

    private boolean isDomesticRoute() {
        return isDomesticTrip();
    }

    private boolean isTagEnabled(String tag) {
        // Enabled only when the remote value is "1", ignoring case; any other value, such as
        // "true", counts as disabled.
        return getRemoteTag(tag).equalsIgnoreCase("1");
    }

    private String getRemoteTag(String tag) {
        return FirebaseRemoteConfigSingleton.getTag(tag);
    }

    public boolean hasTripTypeSelected() {
        // Index 0 is treated as no trip type chosen; any other value counts as selected.
        return tripTypeIndex != 0;
    }

    @Override
    public void onCityRemoved(int visibility) {
        // The value is passed straight to setVisibility, so it must be one of View.VISIBLE,
        // INVISIBLE or GONE.
        addCityContainer.setVisibility(visibility);
    }

    @Override
    public void onTaskError(String error, int code) {
    }

    @Override
    public void sendToggleEvent(boolean isChecked) {
        FlightOmnitureTracker.trackAccountSwitch(getContext(), isChecked);
    }

    public void setTripType(int tripType) {
        this.tripTypeIndex = tripType;
    }

    @Override
    public void onFareInfoClick(int position, @NonNull SpecialFareType specialFareType) {
        showAlertDialog(specialFareType.getCategory(), specialFareType.getFareInfo());
    }

    public void setDirectFlightsOnly(boolean direct) {
        this.directFlightsOnly = direct;
    }

    @Override
    public void invalidateRecentSearchValue() {
        // After this, recentSearch is null until it is assigned again.
        recentSearch = null;
    }

    // True unless both country codes are "IN"; false if either is missing.
    public boolean isDomesticTrip() {
        try {
            return !searchTo.equalsIgnoreCase("IN") || !searchReturnDate.equalsIgnoreCase("IN");
        }catch (Exception ignored){
            return false;
        }
    }

    public void clearDirectFlightPref() {
        // Always stores false, whatever directFlightsOnly currently holds.
        FlightSharedPreferenceUtils.storeDirectFlightPref(false, context);
    }

    public Date getDepartureDate() {
        return departureDate2;
    }

    public Date getReturnDate2() {
        return departureDate;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public String getFromCode() {
        // Strips the parentheses that setAirportDisplay wraps around the code, so "(ABC)" comes
        // back as "ABC".
        return originCodeText.getText().toString().replace("(", "").replace(")", "");
    }

    public String getToCode() {
        // Returns the displayed text unchanged, so the value keeps the parentheses added by
        // setAirportDisplay, e.g. "(ABC)".
        return destinationCodeText.getText().toString();
    }

    public Date getTripEndDate() {
        return returnDate;
    }

}
