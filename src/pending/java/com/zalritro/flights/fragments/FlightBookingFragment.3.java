package com.zalritro.flights.fragments;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.interfaces.ISMEToggleListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.MultiCityAdapter;
import com.zalritro.flights.adapters.SpecialFaresAdapter;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.SelectTravellersDialog;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

/**
 * Booking form fragment. This part drives the four special fare checkboxes: they exclude one
 * another and show only for domestic trips that are not multi-city, and only when remote config
 * enables them.
 */
public class FlightBookingFragment extends FlightBookingMainFragment
        implements OnQueryCompleteListener,
                   ISMEToggleListener,
                   MultiCityAdapter.CityActionListener,
                   SelectTravellersDialog.InvalidateRecentSearch,
                   SpecialFaresAdapter.SpecialFareClickListener {
    private RelativeLayout dateContainer;
    private RelativeLayout addCityContainer;
    private RadioButton multiCityRadioButton;
    private View destinationLayout;

    /**
     * Set by the checkbox handlers to "STU", "MIL", "YCD", "VCN", or "" for none. Must be non-null
     * before setupSpecialFareCheckBoxes runs.
     */
    private String specialFareType;
    private int multiCityIndex;
    private Context context;

    private LinearLayout multiCityLayout2;
    private Dao<AirportLocation, Integer> airportLocationDao = null;

    private RadioGroup studentMilitaryFareGroup;
    private RadioGroup seniorVaccinatedFareGroup;
    private LinearLayout studentFareLayout, militaryFareLayout, seniorCitizenFareLayout, vaccinatedFareLayout;
    private CheckBox studentFareCheckBox, seniorCitizenCheckBox, armedForcesFareCheckBox, vaccinatedFareCheckBox;
    private int selectedTabIndex;

    public enum FlightType {ONE_WAY, TWO_WAY, MULTI_CITY;
        /**
         * Any string that is not an exact, case-sensitive constant name falls back to ONE_WAY.
         * valueOf throws IllegalArgumentException for unknown names and NullPointerException for
         * null, and both are caught here.
         */
        public static FlightType toFlightTypeEnum(String whatever) {
            try {
                return valueOf(whatever);
            } catch (Exception ex) {
                return ONE_WAY;
            }
        }
    }

    private void setupSpecialFareCheckBoxes() {
        // specialFareType must be non-null here, since equalsIgnoreCase is called on it. An empty
        // string matches no branch and leaves every box as it was. Only the first matching code is
        // applied, so at most one box is set from the stored value.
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
        // setOnClickListener replaces any earlier listener. This method can run several times,
        // once per enabled fare in updateFareVisibility, without stacking handlers.
        if(studentFareCheckBox!=null) {
            studentFareCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle state is read from isSelected(), not isChecked(). The handlers
                    // here keep the two in step, along with the drawable, on every change.
                    if (!getStudentFareCheckBox(FlightBookingFragment.this).isSelected()) {
                        setSpecialFareType(FlightBookingFragment.this, "STU");
                        getStudentFareCheckBox(FlightBookingFragment.this).setChecked(true);
                        getStudentFareCheckBox(FlightBookingFragment.this).setSelected(true);
                        getStudentFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.ic_selected_checkbox);
                        // Selecting one fare clears the other three, so at most one special fare
                        // is active at a time. The other boxes are null-checked because any of
                        // them may be absent.
                        if (getArmedForcesFareCheckBox(FlightBookingFragment.this) != null) {
                            getArmedForcesFareCheckBox(FlightBookingFragment.this).setChecked(false);
                            getArmedForcesFareCheckBox(FlightBookingFragment.this).setSelected(false);
                            getArmedForcesFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (getSeniorCitizenCheckBox(FlightBookingFragment.this) != null) {
                            getSeniorCitizenCheckBox(FlightBookingFragment.this).setChecked(false);
                            getSeniorCitizenCheckBox(FlightBookingFragment.this).setSelected(false);
                            getSeniorCitizenCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (getVaccinatedFareCheckBox(FlightBookingFragment.this) != null) {
                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setChecked(false);
                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setSelected(false);
                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                    } else {
                        // Clearing a box sets the type to an empty string, meaning no special fare
                        // is chosen.
                        setSpecialFareType(FlightBookingFragment.this, "");
                        getStudentFareCheckBox(FlightBookingFragment.this).setChecked(false);
                        getStudentFareCheckBox(FlightBookingFragment.this).setSelected(false);
                        getStudentFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                    }
                    // The preference is written on every click, on both select and clear, so it
                    // always matches the last choice made.
                    FlightSharedPreferenceUtils.storeSpecialFareTypePref(getSpecialFareType(FlightBookingFragment.this),
                            getAppContext(FlightBookingFragment.this));
                }
            });

        }
        if(armedForcesFareCheckBox!=null) {
            armedForcesFareCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!getArmedForcesFareCheckBox(FlightBookingFragment.this).isSelected()) {
                        setSpecialFareType(FlightBookingFragment.this, "MIL");
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setChecked(true);
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setSelected(true);
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.ic_selected_checkbox);
                        if (getStudentFareCheckBox(FlightBookingFragment.this) != null) {
                            getStudentFareCheckBox(FlightBookingFragment.this).setChecked(false);
                            getStudentFareCheckBox(FlightBookingFragment.this).setSelected(false);
                            getStudentFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (getSeniorCitizenCheckBox(FlightBookingFragment.this) != null) {
                            getSeniorCitizenCheckBox(FlightBookingFragment.this).setChecked(false);
                            getSeniorCitizenCheckBox(FlightBookingFragment.this).setSelected(false);
                            getSeniorCitizenCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (getVaccinatedFareCheckBox(FlightBookingFragment.this) != null) {
                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setChecked(false);
                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setSelected(false);
                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                    } else {
                        setSpecialFareType(FlightBookingFragment.this, "");
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setChecked(false);
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setSelected(false);
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                    }
                    FlightSharedPreferenceUtils.storeSpecialFareTypePref(getSpecialFareType(FlightBookingFragment.this),
                            getAppContext(FlightBookingFragment.this));
                }
            });
        }
    if(seniorCitizenCheckBox!=null) {
            seniorCitizenCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!getSeniorCitizenCheckBox(FlightBookingFragment.this).isSelected()) {
                        setSpecialFareType(FlightBookingFragment.this, "YCD");
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setChecked(true);
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setSelected(true);
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.ic_selected_checkbox);
                        if (getStudentFareCheckBox(FlightBookingFragment.this) != null) {
                            getStudentFareCheckBox(FlightBookingFragment.this).setChecked(false);
                            getStudentFareCheckBox(FlightBookingFragment.this).setSelected(false);
                            getStudentFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (getArmedForcesFareCheckBox(FlightBookingFragment.this) != null) {
                            getArmedForcesFareCheckBox(FlightBookingFragment.this).setChecked(false);
                            getArmedForcesFareCheckBox(FlightBookingFragment.this).setSelected(false);
                            getArmedForcesFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                        if (getVaccinatedFareCheckBox(FlightBookingFragment.this) != null) {
                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setChecked(false);
                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setSelected(false);

                            getVaccinatedFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                        }
                    } else {
                        setSpecialFareType(FlightBookingFragment.this, "");
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setChecked(false);
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setSelected(false);
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                    }
                    FlightSharedPreferenceUtils.storeSpecialFareTypePref(getSpecialFareType(FlightBookingFragment.this),
                            getAppContext(FlightBookingFragment.this));
                }
            });
        }
    if(vaccinatedFareCheckBox!=null) {

        vaccinatedFareCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!getVaccinatedFareCheckBox(FlightBookingFragment.this).isSelected()) {
                    setSpecialFareType(FlightBookingFragment.this, "VCN");
                    getVaccinatedFareCheckBox(FlightBookingFragment.this).setChecked(true);
                    getVaccinatedFareCheckBox(FlightBookingFragment.this).setSelected(true);
                    getVaccinatedFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.ic_selected_checkbox);
                    if (getStudentFareCheckBox(FlightBookingFragment.this) != null) {
                        getStudentFareCheckBox(FlightBookingFragment.this).setChecked(false);
                        getStudentFareCheckBox(FlightBookingFragment.this).setSelected(false);
                        getStudentFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                    }
                    if (getArmedForcesFareCheckBox(FlightBookingFragment.this) != null) {
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setChecked(false);
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setSelected(false);
                        getArmedForcesFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                    }
                    if (getSeniorCitizenCheckBox(FlightBookingFragment.this) != null) {
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setChecked(false);
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setSelected(false);
                        getSeniorCitizenCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                    }
                } else {
                    setSpecialFareType(FlightBookingFragment.this, "");
                    getVaccinatedFareCheckBox(FlightBookingFragment.this).setChecked(false);
                    getVaccinatedFareCheckBox(FlightBookingFragment.this).setSelected(false);
                    getVaccinatedFareCheckBox(FlightBookingFragment.this).setButtonDrawable(R.drawable.checkbox_border);
                }
                FlightSharedPreferenceUtils.storeSpecialFareTypePref(getSpecialFareType(FlightBookingFragment.this),
                        getAppContext(FlightBookingFragment.this));
            }
        });
    }
        // Read-modify-write of the stored search query: only the fare type is replaced, and the
        // rest of the saved query is written back as it was read. This runs at setup with the
        // value the boxes were set from, not on each click.
        FlightSearchQueryObject flightSearchQueryObject = com.zalritro.appcommons.utils.SharedPreferenceUtils.getFlightSearchQueryObject(context);
        flightSearchQueryObject.setSpecialFareType(specialFareType);
        com.zalritro.appcommons.utils.SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
        DebugLog.Logger.debugTagged("special Fare Type", specialFareType);
    }

    /**
     * Shows all four checkboxes without checking the remote flags. dateContainer must already be
     * set.
     */
    private void showFareCheckBoxes(int id) {
        dateContainer.findViewById(R.id.senCheckBox).setVisibility(View.VISIBLE);
        dateContainer.findViewById(R.id.stuCheckBox).setVisibility(View.VISIBLE);
        dateContainer.findViewById(R.id.milCheckBox).setVisibility(View.VISIBLE);
        dateContainer.findViewById(R.id.vacCheckBox).setVisibility(View.VISIBLE);
    }

    private void updateFareVisibility() {
        // The master flag must read "1" (case ignored) for any special fare row to show; any other
        // value hides both groups. getTag must not return null here.
        if (FirebaseRemoteConfigSingleton.getTag("is_special_fare_enabled").equalsIgnoreCase("1")) {
            // A group row shows when either of its two fares is enabled, and the fare that is off
            // is hidden inside the visible row.
            if (isTagEnabled("flight_student_fare_enabled") || isTagEnabled("flight_military_fare_enabled")) {
                studentMilitaryFareGroup.setVisibility(View.VISIBLE);
                if (isTagEnabled("flight_student_fare_enabled")) {
                    studentFareLayout.setVisibility(View.VISIBLE);
                    // applyDomesticFareOptions can run up to four times in one pass, once per
                    // enabled fare. Each run re-applies visibility and setup with the same inputs.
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
        String defaultCountry = getString(R.string.domestic_countrycode);
        // Multi-city trips never get special fares, whatever the airports.
        if (FlightSharedPreferenceUtils.getFlightTypePref(context) != FlightType.MULTI_CITY) {
            // Both codes are static on FlightBookingMainFragment, so they hold the last route set
            // by any instance. They must be non-null, since equals is called on them. A domestic
            // origin with a foreign destination, or the reverse, hides the boxes.
            if (FlightBookingMainFragment.originCountryCode.equals(defaultCountry)
                    && FlightBookingMainFragment.destinationCountryCode.equals(defaultCountry)) {
                setCheckBoxesVisibility(View.VISIBLE);

                // Setup runs only when the boxes are shown. Listeners and the stored query are
                // touched only for eligible trips.
                setupSpecialFareCheckBoxes();
            } else {
                setCheckBoxesVisibility(View.GONE);
            }
        } else {
            setCheckBoxesVisibility(View.GONE);
        }
    }


}
