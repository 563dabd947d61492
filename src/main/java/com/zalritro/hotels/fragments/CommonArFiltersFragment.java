/*
 * Runs the floating-button controls over a hotel AR screen: a fan of place categories, a list/map
 * section, an AR/map mode switch, voice search and the search radius shown in km. Every action
 * goes to the hosting activity, which is cast to HotelArActivity, so the fragment only works under
 * that host. onCreateView inflates the layout, then onActivityCreated binds the views, attaches
 * listeners and sets the start mode. One onClick routes all buttons by view id. State is shared
 * through static flags on ArActivity (isRouting, locationTimedOut, showDirectionHints,
 * cameraMode), and a one-second poll started in onResume switches to map mode when the location
 * times out.
 */
package com.zalritro.hotels.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.travelchat.VoiceSearchClient.VoiceSearchCallback;
import com.zalritro.ar.activity.ArActivity;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;
import app.logging.DebugLog;

/**
 * One instance acts as the click listener for every button, so new buttons must both get
 * setOnClickListener(this) and have an id branch in onClick.
 */
public class CommonArFiltersFragment extends Fragment implements View.OnClickListener {
    private LinearLayout distanceMenu;
    /**
     * True means camera/AR mode. It is seeded from ArActivity.cameraMode in onActivityCreated,
     * flipped by the map button, and forced to false after a location timeout.
     */
    public boolean arModeEnabled;
    /**
     * Whether the category fan is expanded; toggleFilterSection reads it to choose a branch and
     * then inverts it.
     */
    private boolean filterSectionVisible;
    /**
     * Whether the list/map pair is expanded; it is kept the same way as filterSectionVisible by
     * toggleListMapSection.
     */
    private boolean listMapSectionVisible;
    private boolean autoSwitch = true;
    /**
     * Request code sent with the microphone permission request.
     */
    private int permissionRequestCode = 1;
    private TextView distanceText;
    /**
     * Current search radius in meters. onDistanceChanged compares a new radius with it to choose
     * between rebuilding the list and searching again.
     */
    private int distanceMeters;
    private FloatingActionButton listFab;
    private LinearLayout radiusCloseButton;
    /**
     * Null until a category is chosen. Null or "hotel" makes map mode load hotel markers; any
     * other value loads place markers.
     */
    private String selectedCategory;
    private FrameLayout filterSectionLayout;
    private LinearLayout topViewLayout;
    private FrameLayout listViewLayout;
    private FrameLayout distanceFilterLayout;
    private LinearLayout filterLayout;
    private ImageView arViewsIcon;
    private View arOptionsAvailable;
    private TextView arViewText;
    private FloatingActionButton categoryFab;
    private FloatingActionButton arToggleFab;
    private FloatingActionButton mapFab;
    private FloatingActionButton atmFab;
    private FloatingActionButton fuelFab;
    private FloatingActionButton foodFab;
    private FloatingActionButton policeFab;
    private FloatingActionButton hospitalFab;
    private FloatingActionButton hotelFab;
    private FloatingActionButton touristFab;
    private FloatingActionButton voiceSearchFab;
    private CardView mapTextCard;
    private TextView mapText;
    private CardView listTextCard;
    private TextView listText;
    /**
     * Pixel step between fanned rows. setProperties overwrites this default with 60 dp converted
     * to pixels.
     */
    private int itemSpacing = 120;
    /**
     * Extra pixel lift added to every fanned row. setProperties overwrites it with 30 dp converted
     * to pixels.
     */
    private int itemOffset = 30;
    private TextView atmText;
    private TextView fuelText;
    private TextView foodText;
    private TextView policeText;
    private TextView hospitalText;
    private TextView hotelText;
    private TextView touristText;
    private CardView fuelTextCard;
    private CardView restaurantTextCard;
    private CardView policeTextCard;
    private CardView hospitalTextCard;
    private CardView hotelTextCard;
    private CardView touristTextCard;
    /**
     * Overlay supplied by the host. It is hidden while the category fan is open and told not to
     * draw when voice search starts.
     */
    View arOverlayView;
    /**
     * Created in bindViews and reused by showMapModeDialog, so that dialog needs bindViews to have
     * run first.
     */
    AlertDialog modeDialog;
    LinearLayout arMenuLayout;
    TextView extraTextView;
    private VoiceSearchCallback hostListener;
    private ArActivity arActivity;
    /**
     * Handler that carries refreshTask; onResume posts the task to it and onPause removes it.
     */
    private Handler handler = new Handler();
    private CardView atmTextCard;
    /**
     * Polls once a second: each run checks for a location timeout and then reposts itself. Only
     * removeCallbacks in onPause ends the loop.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            handleMapModeSwitch();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Three outcomes. If permission is missing and a rationale should be shown, the settings
     * dialog appears. If permission is missing otherwise, the system prompt is requested. If it is
     * granted, the host's voice search opens, unless routing is already flagged.
     */
    public void startVoiceSearch() {
        if (!(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                showMicrophonePermissionDialog();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]
                        {android.Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
            }
        } else {
            // The static isRouting flag is set before showing voice search, so a second tap while
            // it is set does nothing.
            if (!ArActivity.isRouting) {
                HotelArActivity arActivity = (HotelArActivity) getActivity();
                if (arActivity == null) return;
                ArActivity.isRouting = true;
                // The AR overlay stops drawing while voice search is shown.
                if (arOverlayView != null) arOverlayView.setWillNotDraw(true);
                arActivity.showVoiceSearch();
            }
        }

    }

    /**
     * Consumes the static timeout flag once. It shows the notice, clears the flag so later polls
     * do nothing, and forces map mode through switchArMode.
     */
    public void handleMapModeSwitch() {
        if (ArActivity.locationTimedOut) {
            // A failing dialog is only logged, so the flag reset and the mode switch below still
            // happen.
            try {
                showMapModeDialog();
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
            ArActivity.locationTimedOut = false;
            arModeEnabled = false;
            switchArMode(this.arViewText, this.arViewsIcon,
                    this.arModeEnabled);
        }
    }

    /**
     * Sets "hotel" as the category on both the fragment and the host, shows progress, collapses
     * the fan if asked, and searches within the current radius.
     */
    public void selectHotelMode(boolean hideFilter) {
        HotelArActivity hotelArActivity = (HotelArActivity) getActivity();
        if (hotelArActivity == null) return;
        String category = "hotel";
        selectedCategory = category;
        hotelArActivity.setCategory(category);
        hotelArActivity.toggleProgress(true);
        if (hideFilter) toggleFilterSection();
        hotelArActivity.searchWithinRadius(distanceMeters, false);
    }

    /**
     * Needs the fragment view to exist, since most lookups use getView(). tv_distance,
     * distance_menu_ar, ar_options_available and top_View are found in the activity layout, not
     * the fragment's. Every toggle and setProperties depend on these fields being set here first.
     */
    public void bindViews() {
        // A new dialog is built on each bind, replacing any earlier one.
        modeDialog = new AlertDialog.Builder(getContext()).create();
        atmFab = (FloatingActionButton) getView().findViewById(R.id.fab_atm);
        fuelFab = (FloatingActionButton) getView().findViewById(R.id.fab_fuel);
        foodFab = (FloatingActionButton) getView().findViewById(R.id.fab_food);
        policeFab = (FloatingActionButton) getView().findViewById(R.id.fab_police_station);
        hospitalFab = (FloatingActionButton) getView().findViewById(R.id.fab_hospital);
        hotelFab = (FloatingActionButton) getView().findViewById(R.id.fab_hotel);
        touristFab = (FloatingActionButton) getView().findViewById(R.id.fab_tourist);
        voiceSearchFab = (FloatingActionButton) getView().findViewById(R.id.card_view_voice_search);
        arViewsIcon = (ImageView) getView().findViewById(R.id.iv_ar_views);
        arViewText = (TextView) getView().findViewById(R.id.tv_ar_view);
        mapText = (TextView) getView().findViewById(R.id.fab_map_text);
        listText = (TextView) getView().findViewById(R.id.fab_list_text);
        atmText = (TextView) getView().findViewById(R.id.fab_atm_text);
        fuelText = (TextView) getView().findViewById(R.id.fab_fuel_text);
        foodText = (TextView) getView().findViewById(R.id.fab_food_text);
        policeText = (TextView) getView().findViewById(R.id.fab_police_text);
        hospitalText = (TextView) getView().findViewById(R.id.fab_hospital_text);
        hotelText = (TextView) getView().findViewById(R.id.fab_hotel_text);
        touristText = (TextView) getView().findViewById(R.id.fab_tourist_text);
        filterLayout = (LinearLayout) getView().findViewById(R.id.layout_filter);

        categoryFab = (FloatingActionButton) getView().findViewById(R.id.fab_filter);
        arToggleFab = (FloatingActionButton) getView().findViewById(R.id.fab_filter_view);
        mapFab = (FloatingActionButton) getView().findViewById(R.id.fab_map);
        mapTextCard = (CardView) getView().findViewById(R.id.fab_map_text_card);
        listTextCard = (CardView) getView().findViewById(R.id.fab_list_text_card);
        atmTextCard = (CardView) getView().findViewById(R.id.fab_atm_text_card);
        fuelTextCard = (CardView) getView().findViewById(R.id.fab_fuel_text_card);
        restaurantTextCard = (CardView) getView().findViewById(R.id.fab_restaurant_text_card);
        policeTextCard = (CardView) getView().findViewById(R.id.fab_police_text_card);
        hospitalTextCard = (CardView) getView().findViewById(R.id.fab_hospital_text_card);
        hotelTextCard = (CardView) getView().findViewById(R.id.fab_hotel_text_card);
        touristTextCard = (CardView) getView().findViewById(R.id.fab_tourist_text_card);
        // When the views are bound again to a different overlay, the previous one stops drawing
        // before its reference is replaced; the same overlay keeps drawing.
        View newOverlayView = ((HotelArActivity) getActivity()).getOverlayView();
        if (arOverlayView != null && arOverlayView != newOverlayView) arOverlayView.setWillNotDraw(true);
        arOverlayView = newOverlayView;
        arMenuLayout = ((HotelArActivity) getActivity()).directionOverlay;
        distanceText = getActivity().findViewById(R.id.tv_distance);
        distanceMenu = getActivity().findViewById(R.id.distance_menu_ar);
        arOptionsAvailable = getActivity().findViewById(R.id.ar_options_available);
        listFab = (FloatingActionButton) getView().findViewById(R.id.fab_list);
        filterSectionLayout = (FrameLayout) getView().findViewById(R.id.layout_filter_section);
        topViewLayout = getActivity().findViewById(R.id.top_View);
        distanceFilterLayout = (FrameLayout) getView().findViewById(R.id.layout_distance_filter);
        radiusCloseButton = (LinearLayout) getView().findViewById(R.id.iv_radius_close);
        listViewLayout = (FrameLayout) getView().findViewById(R.id.layout_list_view);
    }

    /**
     * Stores the context as the voice-search callback. A context that does not implement it throws
     * ClassCastException, which is logged, and hostListener keeps its earlier value.
     */
    public void setHostContext(Context callbacks) {
        try {
            this.hostListener = (VoiceSearchCallback) callbacks;
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

    }


    /**
     * Stores the category before matching, so an unknown string is still recorded but leaves the
     * icon unchanged. A null string sets the field to null and then throws; the empty catch
     * swallows that.
     */
    public void updateFilterIcon(String categoryStr) {
        try {
            selectedCategory = categoryStr;
            if (categoryStr.equals("atm")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_local_atm_icon));

            } else if (categoryStr.equals("gas_station")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fuel_icon));
            } else if (categoryStr.equals("restaurant")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_restaurant_icon));
            } else if (categoryStr.equals("police")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_police_icon));
            } else if (categoryStr.equals("hospital")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_local_hospital_icon));
            } else if (categoryStr.equals("hotel")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_hotel_icon));
            } else if (categoryStr.equals("tourist")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.monument));
            }
        } catch (Exception ex) {


        }
    }

    /**
     * The buttons show the mode you would switch to. In map mode the map button shows the 3D icon
     * labelled "AR"; in AR mode it shows the map icon labelled "Map".
     */
    public void updateModeButtons() {
        if (!arModeEnabled) {
            arToggleFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.map_icon));
            mapFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_3d_view));
            mapText.setText("AR");
        } else {
            arToggleFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_3d_view));
            mapFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.map_icon));
            mapText.setText("Map");

        }
    }

    /**
     * Shown when the system says a rationale is due. "Setting" opens this app's details page in
     * system settings; "Cancel" only closes the dialog.
     */
    public void showMicrophonePermissionDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle("Microphone Not Enabled!");
        alertDialogBuilder.setMessage(
                "You have forcefully denied some of the required permissions for audio record. "
                        + "Please open settings, go to permissions and allow them.");
        alertDialogBuilder.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getContext().getPackageName(), null));

                // The new-task flag lets the settings screen start as its own task from this
                // dialog callback.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Reuses the dialog made in bindViews, so repeated timeouts show the same dialog instance
     * again.
     */
    public void showMapModeDialog() {
        modeDialog.setTitle("Switched to Map Mode.");
        modeDialog.setMessage("To save battery we have switched to map mode you can always switch to AR mode by changing" +
                " your view to AR mode.");
        modeDialog.show();
    }
    /**
     * Opening hides the top bar and the AR overlay, turns off direction hints, shows all labels
     * and slides the seven category rows upward over 500 ms. Closing reverses each step and slides
     * the rows back to 0. The rows are looked up on every call.
     */
    public void toggleFilterSection() {
        LinearLayout layoutAtm = (LinearLayout) getView().findViewById(R.id.linear_atms);
        LinearLayout layoutFuel = (LinearLayout) getView().findViewById(R.id.linear_fuel);
        LinearLayout layoutFood = (LinearLayout) getView().findViewById(R.id.linear_food);
        LinearLayout layoutPolice = (LinearLayout) getView().findViewById(R.id.linear_police_station);
        LinearLayout layoutHosp = (LinearLayout) getView().findViewById(R.id.linear_hospital);
        LinearLayout layoutHotel = (LinearLayout) getView().findViewById(R.id.linear_hotel);
        LinearLayout layoutTourist = (LinearLayout) getView().findViewById(R.id.linear_tourist);

        if (!filterSectionVisible) {
            ArActivity.showDirectionHints = false;
            topViewLayout.setVisibility(View.INVISIBLE);
            arOverlayView.setVisibility(View.INVISIBLE);
            atmTextCard.setVisibility(View.VISIBLE);
            fuelTextCard.setVisibility(View.VISIBLE);
            restaurantTextCard.setVisibility(View.VISIBLE);
            policeTextCard.setVisibility(View.VISIBLE);
            hospitalTextCard.setVisibility(View.VISIBLE);
            hotelTextCard.setVisibility(View.VISIBLE);
            touristTextCard.setVisibility(View.VISIBLE);
            atmText.setVisibility(View.VISIBLE);
            fuelText.setVisibility(View.VISIBLE);
            foodText.setVisibility(View.VISIBLE);
            policeText.setVisibility(View.VISIBLE);
            hospitalText.setVisibility(View.VISIBLE);
            hotelText.setVisibility(View.VISIBLE);
            touristText.setVisibility(View.VISIBLE);
            // Fan the category buttons out upwards, one step per item
            layoutAtm.animate().translationY(-itemSpacing - itemOffset).setDuration(500).start();
            // Row n moves up by itemSpacing*n + itemOffset. At density 2.0 that gives 120 and 60
            // px, so ATM goes to -180, fuel to -300 and tourist to -900.
            layoutFuel.animate().translationY(-itemSpacing * 2 - itemOffset).setDuration(500).start();
            layoutFood.animate().translationY(-itemSpacing * 3 - itemOffset).setDuration(500).start();
            layoutPolice.animate().translationY(-itemSpacing * 4 - itemOffset).setDuration(500).start();
            layoutHosp.animate().translationY(-itemSpacing * 5 - itemOffset).setDuration(500).start();
            layoutHotel.animate().translationY(-itemSpacing * 6 - itemOffset).setDuration(500).start();
            layoutTourist.animate().translationY(-itemSpacing * 7 - itemOffset).setDuration(500).start();


        } else {
            ArActivity.showDirectionHints = true;
            topViewLayout.setVisibility(View.VISIBLE);
            arOverlayView.setVisibility(View.VISIBLE);
            atmTextCard.setVisibility(View.INVISIBLE);
            fuelTextCard.setVisibility(View.INVISIBLE);
            restaurantTextCard.setVisibility(View.INVISIBLE);
            policeTextCard.setVisibility(View.INVISIBLE);
            hospitalTextCard.setVisibility(View.INVISIBLE);
            hotelTextCard.setVisibility(View.INVISIBLE);
            touristTextCard.setVisibility(View.INVISIBLE);
            atmText.setVisibility(View.INVISIBLE);
            fuelText.setVisibility(View.INVISIBLE);
            foodText.setVisibility(View.INVISIBLE);
            policeText.setVisibility(View.INVISIBLE);
            hospitalText.setVisibility(View.INVISIBLE);
            hotelText.setVisibility(View.INVISIBLE);
            touristText.setVisibility(View.INVISIBLE);
            layoutAtm.animate().translationY(0.0f).setDuration(500).start();
            layoutFuel.animate().translationY(0.0f).setDuration(500).start();
            layoutFood.animate().translationY(0.0f).setDuration(500).start();
            layoutPolice.animate().translationY(0.0f).setDuration(500).start();
            layoutHosp.animate().translationY(0.0f).setDuration(500).start();
            layoutHotel.animate().translationY(0.0f).setDuration(500).start();
            layoutTourist.animate().translationY(0.0f).setDuration(500).start();

        }
        // Inverted after the branch, so the next call takes the other branch.
        filterSectionVisible = !filterSectionVisible;

        layoutHotel.setOnClickListener(this);
        layoutAtm.setOnClickListener(this);
        layoutFuel.setOnClickListener(this);
        layoutFood.setOnClickListener(this);
        layoutPolice.setOnClickListener(this);
        layoutHosp.setOnClickListener(this);
        layoutTourist.setOnClickListener(this);

    }

    /**
     * Works like toggleFilterSection for the list and map rows, with 200 ms animations. The
     * overlay and top bar are left alone. At density 2.0, list goes to -180 px and map to -300 px.
     */
    public void toggleListMapSection() {
        LinearLayout layoutList = (LinearLayout) getView().findViewById(R.id.linear_list);
        LinearLayout layoutMap = (LinearLayout) getView().findViewById(R.id.linear_map);
        if (!listMapSectionVisible) {
            ArActivity.showDirectionHints = false;
            mapTextCard.setVisibility(View.VISIBLE);
            listTextCard.setVisibility(View.VISIBLE);
            mapText.setVisibility(View.VISIBLE);
            listText.setVisibility(View.VISIBLE);
            layoutList.animate().translationY(-itemSpacing - itemOffset).setDuration(200).start();
            layoutMap.animate().translationY(-itemSpacing * 2 - itemOffset).setDuration(200).start();


        } else {
            ArActivity.showDirectionHints = true;
            mapTextCard.setVisibility(View.INVISIBLE);
            listTextCard.setVisibility(View.INVISIBLE);
            mapText.setVisibility(View.INVISIBLE);
            listText.setVisibility(View.INVISIBLE);
            layoutList.animate().translationY(0.0f).setDuration(200).start();
            layoutMap.animate().translationY(0.0f).setDuration(200).start();

        }
        listMapSectionVisible = !listMapSectionVisible;

        layoutList.setOnClickListener(this);
        layoutMap.setOnClickListener(this);

    }

    /**
     * Acts on the mode given as a parameter, which hides the field of the same name. Map mode asks
     * the host for the map and loads markers shortly after; AR mode asks for the camera. The
     * button icons are then set the same way as in updateModeButtons.
     */
    public void switchArMode(TextView arViewText, ImageView arViewsIcon, boolean arModeEnabled) {

        ArActivity arActivity = (ArActivity) getActivity();
        HotelArActivity hotelArActivity = (HotelArActivity) getActivity();
        if (hotelArActivity == null) return;
        if (arActivity == null) return;
        if (!arModeEnabled) {
            arActivity.showMapMode();
            final HotelArActivity finalHotelArActivity = hotelArActivity;
            // Posted 100 ms later on a new handler instead of run inline, so marker loading
            // happens after showMapMode has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((selectedCategory == null || selectedCategory.equals("hotel")))
                        finalHotelArActivity.loadHotelMarkers();
                   else  finalHotelArActivity.loadPlaceMarkers();

                }
            }, 100);



        } else {
            arActivity.showCameraMode();

        }

        if(arModeEnabled) {
            arToggleFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_3d_view));
            mapFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.map_icon));
            mapText.setText("Map");
        }
        else
        {
            arToggleFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.map_icon));
            mapFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_3d_view));
            mapText.setText("AR");

        }
    }

    /**
     * The behaviour depends on a category being set. For example, with a category and the radius
     * going from 2000 to 1500 (or staying at 2000), buildPlaceList(1500) runs; going from 2000 to
     * 3000 runs searchByCategory(3000, category). Without a category the value is only stored. The
     * label is refreshed in every case.
     */
    public void onDistanceChanged(int meters) {
        HotelArActivity hotelArActivity = (HotelArActivity) getActivity();
        if (hotelArActivity == null) return;
        if (selectedCategory != null) {
            if (meters <= distanceMeters) {
                hotelArActivity.buildPlaceList(meters);
            } else {
                hotelArActivity.searchByCategory(meters, selectedCategory);
            }
            distanceMeters = meters;
        } else {
            distanceMeters = meters;
        }

        updateDistanceText();


    }

    /**
     * Searches the new category with the current radius before any collapse, so the request goes
     * out even when the fan stays open.
     */
    public void applyCategory(String category, boolean hideFilter) {
        HotelArActivity hotelArActivity = (HotelArActivity) getActivity();
        if (hotelArActivity == null) return;
        selectedCategory = category;
        hotelArActivity.searchByCategory(distanceMeters, category);
        if (hideFilter) toggleFilterSection();
    }

    /**
     * Converts meters to km with one decimal: 2500 gives "2.5 km" and 1234 gives "1.2 km".
     * String.format without a locale uses the default locale, so the decimal separator may be a
     * comma.
     */
    public void updateDistanceText() {
        float distance = distanceMeters / (float) 1000;
        String distanceStr = String.format("%.01f", distance);
        distanceText.setText(distanceStr + " km");

    }

    /**
     * Caps the radius at 10000, so 15000 shows "10.0 km" and stores 10000. Lower values are not
     * clamped, and no search is started.
     */
    public void setSearchRadius(int meters) {
        if (meters > 10000) meters = 10000;
        float distance = meters / (float) 1000;
        String distanceStr = String.format("%.01f", distance);
        distanceText.setText(distanceStr + " km");
        distanceMeters = meters;
    }

    /**
     * The order matters: bindViews fills the fields that setProperties attaches listeners to, and
     * the mode must be read from the static cameraMode before updateModeButtons draws it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        setProperties();
        arModeEnabled = ArActivity.cameraMode;
        updateModeButtons();
    }

    /**
     * Routes every registered button by id. Category buttons except hotel carry their category
     * string in the view tag, so a missing tag throws when it is compared.
     */
    @Override
    public void onClick(View v) {
        String iconCategory;
        if (v.getId() == R.id.fab_atm || v.getId() == R.id.fab_fuel || v.getId() == R.id.fab_food || v.getId() == R.id.fab_police_station || v.getId() == R.id.fab_hospital || v.getId() == R.id.fab_tourist) {

            iconCategory = (String) v.getTag();
            if (iconCategory.equals("atm")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_local_atm_icon));
            } else if (iconCategory.equals("gas_station")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fuel_icon));
            } else if (iconCategory.equals("restaurant")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_restaurant_icon));
            } else if (iconCategory.equals("police")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_police_icon));
            } else if (iconCategory.equals("hospital")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_local_hospital_icon));
            } else if (iconCategory.equals("tourist")) {
                categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.monument));
            }

            // hideFilter is true, so picking a category also collapses the fan.
            applyCategory(iconCategory, true);

        } else if (v.getId() == R.id.fab_filter) {
            // Closes the list/map section first, so only one section is expanded at a time.
            if (listMapSectionVisible) toggleListMapSection();
            toggleFilterSection();
        } else if (v.getId() == R.id.fab_map) {
            // Acts only when the button's tag is "map". It toggles the list/map section, then
            // flips the mode and applies it.
            if (((String) v.getTag()).equals("map")) {
                toggleListMapSection();
                arModeEnabled = !arModeEnabled;
                switchArMode(this.arViewText, this.arViewsIcon,
                        this.arModeEnabled);
            }

        } else if (v.getId() == R.id.fab_hotel) {
            // Hotel goes through selectHotelMode, which also sets the host's category and shows
            // progress, unlike the other categories.
            selectHotelMode(true);
            categoryFab.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_hotel_icon));
        } else if (v.getId() == R.id.card_view_voice_search) {
            if (filterSectionVisible) toggleFilterSection();
            if (listMapSectionVisible) toggleListMapSection();
            startVoiceSearch();
        } else if (v.getId() == R.id.fab_list) {
            toggleListMapSection();
            // The host is cast without a null check here, unlike the other actions.
            HotelArActivity hotelArActivity = (HotelArActivity) getActivity();
            hotelArActivity.showHotelsList();

        } else if (v.getId() == R.id.fab_filter_view) {
            if (filterSectionVisible) toggleFilterSection();
            toggleListMapSection();


        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first poll runs one second after resume, and then the task keeps reposting itself.
        handler.postDelayed(refreshTask, 1000);

    }

    @Override
    public void onPause() {
        // Removing the callbacks stops the self-reposting poll while the fragment is paused.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    /**
     * Converts dp to pixels as dp*density rounded: at density 3.0, itemSpacing becomes 180 and
     * itemOffset 90. This must run before the first toggle so the fans use these values. Then it
     * attaches the button listeners and shows the starting radius.
     */
    public void setProperties() {

        distanceText.setOnClickListener(this);
        listFab.setOnClickListener(this);

        distanceMenu.setOnClickListener(this);
        radiusCloseButton.setOnClickListener(this);
        final FloatingActionButton atmButton = (FloatingActionButton) getView().findViewById(R.id.fab_atm);
        // The width can still be 0 here because layout may not have run yet; it is only logged.
        int width = atmButton.getWidth();
        DebugLog.verboseTagged("fab width 1", String.valueOf(width));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        int dpvalue = (int) (40 * density + 0.5f);
        DebugLog.verboseTagged("dpvalue", String.valueOf(dpvalue));
        itemSpacing = (int) (60 * density + 0.5f);
        itemOffset = (int) (30 * density + 0.5f);

        DebugLog.verboseTagged("dpvalueButton", String.valueOf(itemSpacing));
        DebugLog.verboseTagged("dpvalueWidth", String.valueOf(itemOffset));

        // Posting runs the check on a later pass of the message loop, when layout may have set the
        // width; a zero width is not logged.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (atmButton.getWidth() != 0)
                    DebugLog.verboseTagged("fab width 2", String.valueOf(atmButton.getWidth()));
            }
        });


        //set on categories icons click listeners
        atmFab.setOnClickListener(this);
        fuelFab.setOnClickListener(this);
        foodFab.setOnClickListener(this);
        policeFab.setOnClickListener(this);
        hospitalFab.setOnClickListener(this);
        hotelFab.setOnClickListener(this);
        touristFab.setOnClickListener(this);
        categoryFab.setOnClickListener(this);
        arToggleFab.setOnClickListener(this);
        mapFab.setOnClickListener(this);
        voiceSearchFab.setOnClickListener(this);
        arViewsIcon.setOnClickListener(this);

        // Shows the starting radius, which is 0 m ("0.0 km") unless set earlier.
        updateDistanceText();
    }

    /**
     * Stores the radius without the 10000 cap and without updating the label, unlike
     * setSearchRadius.
     */
    public void setDistanceMeters(int distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_common_ar_filters, container, false);
        return rootView;
    }


}
