/*
 * Lets the user choose hotel filters for the AR screen (search radius, price range, star ratings,
 * tripAdvisor ratings and a set of amenity checkboxes) and hands them to the hosting
 * HotelArActivity. onCreateView inflates the layout and marks the distance tab as selected.
 * onActivityCreated then reads the filters, type and radius from the fragment arguments, binds the
 * widgets in initViews, copies the stored values onto them in setProperties and attaches the
 * listeners. Checkbox listeners write straight into the shared ArHotelFilters object. Rating
 * choices live only in each row's selected state until applyFilters copies them into the filter
 * lists, sends everything to the activity and closes the screen.
 */
package com.zalritro.hotels.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.customviews.RangeSeekBar;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.ar.activity.ArActivity;
import com.zalritro.ar.utils.Utils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;
import com.zalritro.hotels.domains.ArHotelFilters;

import java.util.ArrayList;

/**
 * Serves both as the fragment and as the single click listener for the rating rows and the back,
 * reset and apply controls, which onClick tells apart by view id.
 */
public class ArHotelFilterFragment extends Fragment implements View.OnClickListener {

    private SeekBar radiusSeekBar;
    private CheckBox freeCancellationCheck;
    private CheckBox freeBreakfastCheck;
    private CheckBox freeWifiCheck;
    private CheckBox swimmingPoolCheck;
    private CheckBox parkingCheck;
    private CheckBox airConditionerCheck;
    private CheckBox airportTransportationCheck;
    private CheckBox internetAccessCheck;
    private CheckBox airportTransportationFreeCheck;
    private CheckBox laundryCheck;
    private CheckBox atmBankingCheck;
    private CheckBox barCheck;
    private CheckBox suitableForChildrenCheck;
    private CheckBox jacuzziCheck;
    private CheckBox fitnessCentreCheck;
    private CheckBox wifiCheck;
    private CheckBox spaOnsiteFreeCheck;
    private CheckBox nightClubCheck;
    private CheckBox poolsideBarCheck;
    private CheckBox restaurantCheck;
    private CheckBox roomServiceCheck;
    private CheckBox healthClubCheck;
    private CheckBox breakfastServicesCheck;
    private CheckBox fullServicesHealthSpaCheck;
    private TextView startPriceView;
    private TextView endPriceView;
    private ImageView tripAdvisorIcon1;
    private ImageView tripAdvisorIcon2;
    private ImageView tripAdvisorIcon3;
    private ImageView tripAdvisorIcon4;
    private ImageView tripAdvisorIcon5;
    private ImageView rating1Icon;
    private ImageView rating2Icon;
    private ImageView rating3Icon;
    private ImageView rating4Icon;
    private ImageView rating5Icon;
    private TextView distanceValueView;
    private RangeSeekBar priceRangeSeekBar;
    private LinearLayout tripAdvisorRow1, tripAdvisorRow2, tripAdvisorRow3, tripAdvisorRow4, tripAdvisorRow5;
    private LinearLayout rating1Row, rating2Row, rating3Row, rating4Row, rating5Row;
    private ImageView navigateBackIcon;
    private TextView resetFilterView;
    private Button applyFilterButton;
    private String filterType;
    private RelativeLayout activeFilterLeftSide;
    /**
     * Filter state read from the "ar_hotel_filter" argument; the checkbox listeners, applyFilters
     * and resetFilters all change this same object and pass it to the activity.
     */
    private ArHotelFilters filters;
    /**
     * The tab group currently drawn as selected, so the tab listener can restyle it back to normal
     * before highlighting the tapped one.
     */
    private View selectedFilterView = null;
    /**
     * Initial seek bar progress from the "updateRadius" argument; the distance label divides
     * progress by 1000 and shows it as km, so the value is read as metres.
     */
    private int radius;

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
    }

    /**
     * The returned fragment carries an empty argument Bundle; onActivityCreated reads
     * "ar_hotel_filter", "type" and "updateRadius" from it, so callers must put those keys into
     * getArguments() before the fragment reaches that stage.
     */
    public static ArHotelFilterFragment newInstance(String param1, String param2) {
        ArHotelFilterFragment fragment = new ArHotelFilterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tab groups are looked up here, but the other widgets are only bound later in initViews,
        // because that method reads them through getView(), which returns the root only after this
        // method has returned it.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_ar_hotel_filter_fragment_test, container, false);
        activeFilterLeftSide = rootView.findViewById(R.id.active_filter_left_side);
        distanceFilterGroup = rootView.findViewById(R.id.arll_filter_type_distance);
        priceRatingFilterGroup = rootView.findViewById(R.id.arll_filter_type_price_n_rating);
        amenitiesFilterGroup = rootView.findViewById(R.id.arll_filter_type_amenities);
        hotelWithFilterGroup = rootView.findViewById(R.id.arll_filter_type_hotel_with);

        // Distance is the tab highlighted at start, and selectedFilterView is seeded to match so
        // that the first tab tap restyles it back to normal.
        styleFilterGroup(distanceFilterGroup, true);
        selectedFilterView = distanceFilterGroup;
        return rootView;
    }

    ViewGroup distanceFilterGroup;
    ViewGroup spareFilterGroup;
    ViewGroup priceRatingFilterGroup;
    ViewGroup amenitiesFilterGroup;
    ViewGroup hotelWithFilterGroup;

    /**
     * Recolours every child of a tab group with the accent colour when selected or the
     * floating-label colour otherwise, and sets the group background to match. Any child that is
     * not a TextView is cast to ImageView, so a tab group may hold only those two kinds of view. A
     * null or empty group is left untouched.
     */
    void styleFilterGroup(ViewGroup group, boolean toSelected) {
        if (group == null) return;
        if (group.getChildCount() == 0) return;
        int count = group.getChildCount();

        for (int i = 0; i < count; i++) {
            if (toSelected) {
                if (group.getChildAt(i) instanceof TextView)
                    ((TextView) group.getChildAt(i)).setTextColor(getResources().getColor(R.color.app_widget_accent));
                else
                    ((ImageView) group.getChildAt(i)).setColorFilter(getResources().getColor(R.color.app_widget_accent));

                // The background is set once per child, but the colour depends only on toSelected,
                // so the group ends up with the same background however many children it has.
                group.setBackgroundColor(getResources().getColor(R.color.windowBackground));
            } else {
                if (group.getChildAt(i) instanceof TextView)
                    ((TextView) group.getChildAt(i)).setTextColor(getResources().getColor(R.color.label_floating));
                else
                    ((ImageView) group.getChildAt(i)).setColorFilter(getResources().getColor(R.color.label_floating));

                group.setBackgroundColor(getResources().getColor(R.color.filter_secondary_bg));
            }
        }
    }

    /**
     * Handles taps on the four tab groups. It unhighlights the previous tab, highlights the tapped
     * one, then shows the matching panel and hides the other three. The panels are found through
     * the activity, not this fragment's view.
     */
    View.OnClickListener filterTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Null only before onCreateView has run; after that it always points at one tab group.
            if (selectedFilterView != null)
                styleFilterGroup((ViewGroup) selectedFilterView, false);
            selectedFilterView = v;
            styleFilterGroup((ViewGroup) selectedFilterView, true);

            // The four checks are independent ifs, and each id belongs to one tab, so exactly one
            // branch runs for each tapped tab.
            if (selectedFilterView.getId() == R.id.arll_filter_type_distance) {
                getActivity().findViewById(R.id.ar_distance).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.ar_ratings_n_stars).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.amenities_list_ar).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.ar_hotels_with).setVisibility(View.INVISIBLE);

            }
            if (selectedFilterView.getId() == R.id.arll_filter_type_price_n_rating) {
                getActivity().findViewById(R.id.ar_distance).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.ar_ratings_n_stars).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.amenities_list_ar).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.ar_hotels_with).setVisibility(View.INVISIBLE);

            }
            if (selectedFilterView.getId() == R.id.arll_filter_type_amenities) {
                getActivity().findViewById(R.id.ar_distance).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.amenities_list_ar).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.ar_ratings_n_stars).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.ar_hotels_with).setVisibility(View.INVISIBLE);

            }
            if (selectedFilterView.getId() == R.id.arll_filter_type_hotel_with) {
                getActivity().findViewById(R.id.ar_distance).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.ar_hotels_with).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.amenities_list_ar).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.ar_ratings_n_stars).setVisibility(View.INVISIBLE);

            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getParcelable returns null when the key is missing. setProperties skips restoring widget
        // values in that case, but the listeners it attaches still refer to this field.
        filters = getArguments().getParcelable("ar_hotel_filter");

        filterType = getArguments().getString("type");
        // getInt returns 0 if the key is absent. syncRadiusSeekBar then sets progress 0, and the
        // radius listener snaps that up to 1000.
        radius = getArguments().getInt("updateRadius");

        distanceFilterGroup.setOnClickListener(filterTypeClickListener);
        priceRatingFilterGroup.setOnClickListener(filterTypeClickListener);
        amenitiesFilterGroup.setOnClickListener(filterTypeClickListener);
        hotelWithFilterGroup.setOnClickListener(filterTypeClickListener);

//        INITALIZE FILTER
        initViews();
        setProperties();
        // Runs after setProperties so the labels show the restored selected price indices rather
        // than layout defaults.
        updatePriceLabels();
        syncRadiusSeekBar();
        // Only the "hotel" type shows the left-side tab column; any other value, including null,
        // hides it with GONE so it takes no layout space.
        if (!"hotel".equals(filterType)) {
            getActivity().findViewById(R.id.active_filter_left_side).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.active_filter_left_side).setVisibility(View.VISIBLE);

        }
        // When the activity reports filters already applied, applyFilters runs 2000 ms later with
        // whatever the widgets hold then. That sends the filters again and closes the screen
        // without a tap.
        if (((HotelArActivity) getActivity()).filtersApplied) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyFilters();
                }
            }, 2000);
        }
    }


    public void updatePriceLabels() {
        // A selected index of 0 at either end leaves both labels unchanged. The range listener
        // attached in setProperties takes over once the user drags the bar.
        if (filters.getStartSelectedPriceIndex() == 0 || filters.getEndSelectedPriceIndex() == 0) {
            return;
        }
        startPriceView.setText(Utils.formatPriceText(filters.getStartSelectedPriceIndex(), getActivity()));
        endPriceView.setText(Utils.formatPriceText(filters.getEndSelectedPriceIndex(), getActivity()));
    }


    /**
     * Binds every widget through getView(), so it must run after onCreateView has returned the
     * root; calling it earlier would fail. Each row and icon pair with the same number work
     * together in the toggle methods below.
     */
    public void initViews() {
        navigateBackIcon = (ImageView) getView().findViewById(R.id.btn_arnavigate_back);
        resetFilterView = (TextView) getView().findViewById(R.id.btn_arreset_filter);

        // Trip advisor icons and rows
        tripAdvisorRow1 = (LinearLayout) getView().findViewById(R.id.iv_ta_1);
        tripAdvisorRow2 = (LinearLayout) getView().findViewById(R.id.iv_ta_2);
        tripAdvisorRow3 = (LinearLayout) getView().findViewById(R.id.iv_ta_3);
        tripAdvisorRow4 = (LinearLayout) getView().findViewById(R.id.iv_ta_4);
        tripAdvisorRow5 = (LinearLayout) getView().findViewById(R.id.iv_ta_5);
        tripAdvisorIcon1 = (ImageView) getView().findViewById(R.id.icv_ta_1);
        tripAdvisorIcon2 = (ImageView) getView().findViewById(R.id.icv_ta_2);
        tripAdvisorIcon3 = (ImageView) getView().findViewById(R.id.icv_ta_3);
        tripAdvisorIcon4 = (ImageView) getView().findViewById(R.id.icv_ta_4);
        tripAdvisorIcon5 = (ImageView) getView().findViewById(R.id.icv_ta_5);

        // Rating icons and rows
        rating1Row = (LinearLayout) getView().findViewById(R.id.iv_rating_1);
        rating2Row = (LinearLayout) getView().findViewById(R.id.iv_rating_2);
        rating3Row = (LinearLayout) getView().findViewById(R.id.iv_rating_3);
        rating4Row = (LinearLayout) getView().findViewById(R.id.iv_rating_4);
        rating5Row = (LinearLayout) getView().findViewById(R.id.iv_rating_5);
        rating1Icon = (ImageView) getView().findViewById(R.id.icv_rating_1);
        rating2Icon = (ImageView) getView().findViewById(R.id.icv_rating_2);
        rating3Icon = (ImageView) getView().findViewById(R.id.icv_rating_3);
        rating4Icon = (ImageView) getView().findViewById(R.id.icv_rating_4);
        rating5Icon = (ImageView) getView().findViewById(R.id.icv_rating_5);

        // other properties
        radiusSeekBar = (SeekBar) getView().findViewById(R.id.seekbar_radius_hotel);
        distanceValueView = (TextView) getView().findViewById(R.id.tv_current_distance_value);
        priceRangeSeekBar = (RangeSeekBar) getView().findViewById(R.id.seekbar_price);
        startPriceView = (TextView) getView().findViewById(R.id.tv_ar_start_index);
        endPriceView = (TextView) getView().findViewById(R.id.tv_ar_end_index);

        freeCancellationCheck = (CheckBox) getView().findViewById(R.id.cb_free_cancellation);
        freeBreakfastCheck = (CheckBox) getView().findViewById(R.id.cb_free_breakfast);
        freeWifiCheck = (CheckBox) getView().findViewById(R.id.cb_free_wifi);
        barCheck = (CheckBox) getView().findViewById(R.id.bar);
        swimmingPoolCheck = (CheckBox) getView().findViewById(R.id.swimming_pool);
        parkingCheck = (CheckBox) getView().findViewById(R.id.parking);

        airConditionerCheck = (CheckBox) getView().findViewById(R.id.air_conditioner);
        internetAccessCheck = (CheckBox) getView().findViewById(R.id.internet_access);
        airportTransportationCheck = (CheckBox) getView().findViewById(R.id.airport_transportation);
        airportTransportationFreeCheck = (CheckBox) getView().findViewById(R.id.Airport_transportation_free);
        laundryCheck = (CheckBox) getView().findViewById(R.id.Laundry_facilities);
        atmBankingCheck = (CheckBox) getView().findViewById(R.id.atm_banking);
        suitableForChildrenCheck = (CheckBox) getView().findViewById(R.id.suitable_for_children);

        jacuzziCheck = (CheckBox) getView().findViewById(R.id.jacuzzi);
        fitnessCentreCheck = (CheckBox) getView().findViewById(R.id.fitness_centre);
        wifiCheck = (CheckBox) getView().findViewById(R.id.wifi);
        spaOnsiteFreeCheck = (CheckBox) getView().findViewById(R.id.Spa_services_onsite_free);
        nightClubCheck = (CheckBox) getView().findViewById(R.id.night_club);
        poolsideBarCheck = (CheckBox) getView().findViewById(R.id.poolside_bar);
        restaurantCheck = (CheckBox) getView().findViewById(R.id.restaurant);
        roomServiceCheck = (CheckBox) getView().findViewById(R.id.room_service);
        healthClubCheck = (CheckBox) getView().findViewById(R.id.health_club);
        breakfastServicesCheck = (CheckBox) getView().findViewById(R.id.breakfast_services);
        fullServicesHealthSpaCheck = (CheckBox) getView().findViewById(R.id.full_services_health_spa);
        applyFilterButton = (Button) getView().findViewById(R.id.btn_ar_applyfilter);
    }

    public void syncRadiusSeekBar() {
        // Because this runs after setProperties has attached the listener, the label is refreshed
        // here. A radius below 1000 (for example 0 from a missing argument) is raised to 1000 and
        // the label shows "1.0 km".
        radiusSeekBar.setProgress(radius);
    }

    /**
     * Copies the stored filter values onto the widgets, then attaches every listener. The
     * checkboxes are set before their change listeners exist, so restoring them does not write the
     * same values back into filters.
     */
    public void setProperties() {


//        FILTER CHECKBOXES
        if (filters != null) {
            freeCancellationCheck.setChecked(filters.isFreeCancellation());
            freeBreakfastCheck.setChecked(filters.isFreeBreakfast());
            freeWifiCheck.setChecked(filters.isFreeWifi());

            // Each listed rating toggles its row, so a duplicate cancels out. For example, a star
            // list of [3, 3] selects row 3 and then unselects it, leaving it off.
            if (!CommonUtils.isNullOrEmpty(filters.getStarRatingList())) {
                for (int i = 0, j = filters.getStarRatingList().size(); i < j; i++) {
                    toggleRatingOption(filters.getStarRatingList().get(i));
                }
            }
            if (!CommonUtils.isNullOrEmpty(filters.getTripAdvisorRatingList())) {
                for (int i = 0, j = filters.getTripAdvisorRatingList().size(); i < j; i++) {
                    toggleTripAdvisorOption(filters.getTripAdvisorRatingList().get(i));
                }
            }

            // Sets the bar's full range from the start and end price indices first, then places
            // the two thumbs at the saved selected indices.
            priceRangeSeekBar.setRangeValues(filters.getStartPriceIndex(), filters.getEndPriceIndex());
            priceRangeSeekBar.setSelectedMinValue(filters.getStartSelectedPriceIndex());
            priceRangeSeekBar.setSelectedMaxValue(filters.getEndSelectedPriceIndex());
            priceRangeSeekBar.setNotifyWhileDragging(true);

            // These row listeners are attached only inside the null check, so with no filters the
            // rating rows do not respond to taps.
            tripAdvisorRow1.setOnClickListener(this);
            tripAdvisorRow2.setOnClickListener(this);
            tripAdvisorRow3.setOnClickListener(this);
            tripAdvisorRow4.setOnClickListener(this);
            tripAdvisorRow5.setOnClickListener(this);

            rating1Row.setOnClickListener(this);
            rating2Row.setOnClickListener(this);
            rating3Row.setOnClickListener(this);
            rating4Row.setOnClickListener(this);
            rating5Row.setOnClickListener(this);


            swimmingPoolCheck.setChecked(filters.isSwimmingPool());
            airConditionerCheck.setChecked(filters.isAirConditioner());
            airportTransportationCheck.setChecked(filters.isAirportTransportation());
            internetAccessCheck.setChecked(filters.isInternetAccess());
            airportTransportationFreeCheck.setChecked(filters.isAirportTransportationsFree());
            laundryCheck.setChecked(filters.isLaundryFacilities());
            atmBankingCheck.setChecked(filters.isATM_Banking());
            barCheck.setChecked(filters.isBar());
            suitableForChildrenCheck.setChecked(filters.isSuitableForChildren());
            jacuzziCheck.setChecked(filters.isJacuzzi());
            fitnessCentreCheck.setChecked(filters.isFitnessCentre());
            wifiCheck.setChecked(filters.isWifi());
            spaOnsiteFreeCheck.setChecked(filters.isSpaServicesOnsiteFree());
            nightClubCheck.setChecked(filters.isNightClub());
            poolsideBarCheck.setChecked(filters.isPoolsideBar());
            parkingCheck.setChecked(filters.isParking());
            restaurantCheck.setChecked(filters.isRestaurant());
            roomServiceCheck.setChecked(filters.isRoomService());
            healthClubCheck.setChecked(filters.isHealthClub());
            breakfastServicesCheck.setChecked(filters.isBreakfastService());
            fullServicesHealthSpaCheck.setChecked(filters.isFullServiceHealthSpa());


        }
        // Attached whether or not filters is null. It reformats both labels from the bar's own
        // selected values, cast to Integer, rather than from the listener arguments.
        priceRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {

                startPriceView.setText(Utils.formatPriceText(((Integer) bar.getSelectedMinValue()), getActivity()));
                endPriceView.setText(Utils.formatPriceText(((Integer) bar.getSelectedMaxValue()), getActivity()));
            }
        });

        // Progress is read as metres and shown in km with one decimal place. It never goes below
        // 1000: a smaller value is pushed back to 1000.
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only a working value inside the listener: it holds progress and then its km value,
            // and nothing outside reads it.
            float radiusKm = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                radiusKm = progress;
                // Calling setProgress(1000) from inside this callback fires the callback again
                // with 1000. That nested call draws "1.0 km", and then this call draws the same
                // text.
                if (radiusKm < 1000) {
                    seekBar.setProgress(1000);
                    radiusKm = 1000;
                }
                radiusKm = radiusKm / 1000;
                // Worked example: progress 2500 becomes 2.5 and shows "2.5 km". Only exactly 10.0
                // gets the special "10 km" text without a decimal. 10.0 is exact in float, so
                // progress 10000 reaches that branch.
                if (radiusKm != 10.0) {
                    distanceValueView.setText(String.format("%.1f", radiusKm) + " km");
                } else {
                    distanceValueView.setText("10 km");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        // Each checkbox listener writes its state straight into filters as soon as it changes.
        // Checking a box updates the filter object before Apply is pressed, and resetFilters
        // relies on this to clear the amenity flags.
        freeCancellationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                filters.setFreeCancellation(isChecked);

            }
        });

        freeBreakfastCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setFreeBreakfast(isChecked);
            }
        });

        freeWifiCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setFreeWifi(isChecked);
            }
        });


        barCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setBar(isChecked);
            }
        });

        swimmingPoolCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setSwimmingPool(isChecked);
            }
        });

        parkingCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setParking(isChecked);
            }
        });

        airConditionerCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setAirConditioner(isChecked);
            }
        });

        internetAccessCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setInternetAccess(isChecked);
            }
        });

        airportTransportationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setAirportTransportation(isChecked);
            }
        });

        airportTransportationFreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setAirportTransportationsFree(isChecked);
            }
        });

        laundryCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setLaundryFacilities(isChecked);
            }
        });

        atmBankingCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setATM_Banking(isChecked);
            }
        });

        suitableForChildrenCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setSuitableForChildren(isChecked);
            }
        });

        jacuzziCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setJacuzzi(isChecked);
            }
        });

        fitnessCentreCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setFitnessCentre(isChecked);
            }
        });
        wifiCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setWifi(isChecked);
            }
        });

        spaOnsiteFreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setSpaServicesOnsiteFree(isChecked);
            }
        });
        nightClubCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setNightClub(isChecked);
            }
        });

        poolsideBarCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setPoolsideBar(isChecked);
            }
        });
        restaurantCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setRestaurant(isChecked);
            }
        });
        roomServiceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setRoomService(isChecked);
            }
        });
        healthClubCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setHealthClub(isChecked);
            }
        });

        breakfastServicesCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setBreakfastService(isChecked);
            }
        });
        fullServicesHealthSpaCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.setFullServiceHealthSpa(isChecked);
            }
        });

        // The back, reset and apply controls share this fragment's onClick with the rating rows,
        // so any new id has to be added there as well.
        navigateBackIcon.setOnClickListener(this);
        resetFilterView.setOnClickListener(this);
        applyFilterButton.setOnClickListener(this);
    }

    /**
     * Flips the selected state of tripAdvisor row 1 to 5 and swaps its icon between checked and
     * unchecked. The row's selected flag is what applyFilters reads; the icon only mirrors it.
     * Numbers outside 1 to 5 do nothing.
     */
    public void toggleTripAdvisorOption(int ratingNumber) {
        switch (ratingNumber) {
            case 1:
                if (tripAdvisorRow1.isSelected()) {
                    tripAdvisorRow1.setSelected(false);
                    tripAdvisorIcon1.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    tripAdvisorRow1.setSelected(true);
                    tripAdvisorIcon1.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;
            case 2:
                if (tripAdvisorRow2.isSelected()) {
                    tripAdvisorRow2.setSelected(false);
                    tripAdvisorIcon2.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    tripAdvisorRow2.setSelected(true);
                    tripAdvisorIcon2.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;
            case 3:
                if (tripAdvisorRow3.isSelected()) {
                    tripAdvisorRow3.setSelected(false);
                    tripAdvisorIcon3.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    tripAdvisorRow3.setSelected(true);
                    tripAdvisorIcon3.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;
            case 4:
                if (tripAdvisorRow4.isSelected()) {
                    tripAdvisorRow4.setSelected(false);
                    tripAdvisorIcon4.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    tripAdvisorRow4.setSelected(true);
                    tripAdvisorIcon4.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;

            case 5:
                if (tripAdvisorRow5.isSelected()) {
                    tripAdvisorRow5.setSelected(false);
                    tripAdvisorIcon5.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    tripAdvisorRow5.setSelected(true);
                    tripAdvisorIcon5.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;
        }
    }

    /**
     * Flips the star-rating row 1 to 5 in the same way as the tripAdvisor toggle, with the row's
     * selected flag as the state applyFilters reads. Any other number is ignored.
     */
    public void toggleRatingOption(int ratingNumber) {
        switch (ratingNumber) {
            case 1:
                if (rating1Row.isSelected()) {
                    rating1Row.setSelected(false);
                    rating1Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    rating1Row.setSelected(true);
                    rating1Icon.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;
            case 2:
                if (rating2Row.isSelected()) {
                    rating2Row.setSelected(false);
                    rating2Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    rating2Row.setSelected(true);
                    rating2Icon.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;
            case 3:
                if (rating3Row.isSelected()) {
                    rating3Row.setSelected(false);
                    rating3Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    rating3Row.setSelected(true);
                    rating3Icon.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;
            case 4:
                if (rating4Row.isSelected()) {
                    rating4Row.setSelected(false);
                    rating4Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    rating4Row.setSelected(true);
                    rating4Icon.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;

            case 5:
                if (rating5Row.isSelected()) {
                    rating5Row.setSelected(false);
                    rating5Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                } else {
                    rating5Row.setSelected(true);
                    rating5Icon.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
                }
                break;
        }
    }

    /**
     * Resets the widgets, restores the activity's full price range, clears the rating lists and
     * three free-option flags, starts a new "hotel" query, applies the filters with radius 1000
     * and then leaves the screen. Without an attached activity, only the widgets are reset.
     */
    public void resetFilters() {
        // Only the icons are switched to unchecked here; the rows' selected flags, which
        // applyFilters reads, are set by the toggle methods.
        tripAdvisorIcon1.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        tripAdvisorIcon2.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        tripAdvisorIcon3.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        tripAdvisorIcon4.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        tripAdvisorIcon5.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);

        rating1Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        rating2Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        rating3Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        rating4Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        rating5Icon.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);

        // These setChecked(false) calls run after setProperties attached the listeners, so each
        // one also writes false into the matching flag of filters.
        freeCancellationCheck.setChecked(false);
        freeBreakfastCheck.setChecked(false);
        freeWifiCheck.setChecked(false);

        swimmingPoolCheck.setChecked(false);
        airConditionerCheck.setChecked(false);
        airportTransportationCheck.setChecked(false);
        internetAccessCheck.setChecked(false);
        airportTransportationFreeCheck.setChecked(false);
        laundryCheck.setChecked(false);
        atmBankingCheck.setChecked(false);
        barCheck.setChecked(false);
        suitableForChildrenCheck.setChecked(false);
        jacuzziCheck.setChecked(false);
        fitnessCentreCheck.setChecked(false);
        wifiCheck.setChecked(false);
        spaOnsiteFreeCheck.setChecked(false);
        nightClubCheck.setChecked(false);
        poolsideBarCheck.setChecked(false);
        parkingCheck.setChecked(false);
        restaurantCheck.setChecked(false);
        roomServiceCheck.setChecked(false);
        healthClubCheck.setChecked(false);
        breakfastServicesCheck.setChecked(false);
        fullServicesHealthSpaCheck.setChecked(false);

        HotelArActivity hotelArActivity = (HotelArActivity) getActivity();

        if (hotelArActivity != null) {
            int startIndex = hotelArActivity.getMinPrice();
            int endIndex = hotelArActivity.getMaxPrice();
            // The full range becomes the activity's current minimum and maximum price, and filters
            // stores the same two bounds so both stay in step.
            priceRangeSeekBar.setRangeValues(startIndex, endIndex);
            filters.setStartPriceIndex(startIndex);
            filters.setEndPriceIndex(endIndex);
            // Setting the lists to null, rather than empty, makes the next applyFilters create
            // fresh lists for them.
            filters.setStarRatingList(null);
            filters.setTripAdvisorRatingList(null);
            filters.setFreeWifi(false);
            filters.setFreeBreakfast(false);
            filters.setFreeCancellation(false);

            // The query is sent before applyFilters and onBackPressed, so the new search is
            // already requested when the filters are passed and the screen closes.
            hotelArActivity.sendPlacesQuery("hotel");

            hotelArActivity.applyFilters(filters, 1000, true);
            hotelArActivity.onBackPressed();
        }
    }

    /**
     * Copies the selected price thumbs and the selected rating rows into filters and clamps the
     * radius. It then passes the result to the activity, closes the screen and, outside camera
     * mode, reloads the hotel markers. Nothing happens if the fragment is detached.
     */
    private void applyFilters() {
        final HotelArActivity hotelArActivity = (HotelArActivity) getActivity();
        if (hotelArActivity != null) {
            filters.setStartSelectedPriceIndex(((Integer) priceRangeSeekBar.getSelectedMinValue()));
            filters.setEndSelectedPriceIndex(((Integer) priceRangeSeekBar.getSelectedMaxValue()));

            // The list object already held by filters is cleared and refilled, so anyone else
            // holding it sees the new contents. A new list is created and stored only when filters
            // has none.
            ArrayList<Integer> starRating = filters.getStarRatingList();
            if (starRating != null) {
                starRating.clear();
            } else {
                starRating = new ArrayList<>();
                filters.setStarRatingList(starRating);
            }
            // Rows are checked in order 1 to 5, so the list is always ascending. For example, rows
            // 2 and 4 selected gives [2, 4]; no rows selected gives an empty list, not null.
            if (rating1Row.isSelected())
                starRating.add(1);
            if (rating2Row.isSelected())
                starRating.add(2);
            if (rating3Row.isSelected())
                starRating.add(3);
            if (rating4Row.isSelected())
                starRating.add(4);
            if (rating5Row.isSelected())
                starRating.add(5);

            ArrayList<Integer> tripAdvisorRating = filters.getTripAdvisorRatingList();
            if (tripAdvisorRating != null) {
                tripAdvisorRating.clear();
            } else {
                tripAdvisorRating = new ArrayList<>();
                filters.setTripAdvisorRatingList(tripAdvisorRating);
            }
            // Built the same way as the star list: reused or created, then filled in ascending
            // order from the rows' selected flags.
            if (tripAdvisorRow1.isSelected())
                tripAdvisorRating.add(1);
            if (tripAdvisorRow2.isSelected())
                tripAdvisorRating.add(2);
            if (tripAdvisorRow3.isSelected())
                tripAdvisorRating.add(3);
            if (tripAdvisorRow4.isSelected())
                tripAdvisorRating.add(4);
            if (tripAdvisorRow5.isSelected())
                tripAdvisorRating.add(5);
            // This local shadows the radius field. Progress of 1000 or less is sent as 1000, so a
            // bar at 600 applies a 1000 radius, matching the minimum the label shows.
            int radius = radiusSeekBar.getProgress();
            if (radius <= 1000) {
                radius = 1000;
            }
            // The false flag here contrasts with true in resetFilters. The screen closes right
            // after the filters are handed over.
            hotelArActivity.applyFilters(filters, radius, false);
            hotelArActivity.onBackPressed();
            // Marker reload is delayed by 1400 ms and happens only when the static
            // ArActivity.cameraMode flag is false. It uses the activity captured before
            // onBackPressed, not getActivity().
            if (!ArActivity.cameraMode) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hotelArActivity.loadHotelMarkers();
                    }
                }, 1400);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The rating rows are routed by id and then by tag, so each row must carry a String tag
        // holding its number. For example, tag "3" on iv_rating_3 toggles star rating 3; a
        // non-numeric tag makes parseInt throw.
        int id = v.getId();
        if (id == R.id.iv_ta_1 || id == R.id.iv_ta_2 || id == R.id.iv_ta_3
                || id == R.id.iv_ta_4 || id == R.id.iv_ta_5) {
            toggleTripAdvisorOption(Integer.parseInt((String) v.getTag()));
        } else if (id == R.id.iv_rating_1 || id == R.id.iv_rating_2 || id == R.id.iv_rating_3
                || id == R.id.iv_rating_4 || id == R.id.iv_rating_5) {
            toggleRatingOption(Integer.parseInt((String) v.getTag()));
        } else if (id == R.id.btn_arnavigate_back) {
            // Back leaves the screen without applying anything, but checkbox changes have already
            // been written into filters by their listeners.
            getActivity().onBackPressed();
        } else if (id == R.id.btn_arreset_filter) {
            resetFilters();
        } else if (id == R.id.btn_ar_applyfilter) {
            applyFilters();
        }
    }
}
