/*
 * Map screen for choosing a location, which shows the address resolved for the current map
 * coordinates. Arguments carry GooglePlaceSearchParameters as JSON, and onCreate passes their
 * coordinates to setLocationCoordinates before any view exists. initializeView registers this
 * fragment for the map callback and wires the select button to onClick. Each time coordinates
 * change, onCoordinatesObtained clears the held place and shows a progress state. onPlaceObtained
 * or onLocationException then ends that state with an address or an error text.
 */
package com.zalritro.cars.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters;
import com.zalritro.cars.commons.helper.AnalyticsHelper;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.widgets.googlemap.MyMapFragment;

public class MapsLocationSelectFragment extends MapsLocationSelectBaseFragment {

    private TextView locationDetailText;
    private ProgressBar progressBar;
    private GooglePlaceSearchParameters googlePlaceSearchParameters;
    private GTLocation place;

    /**
     * Runs from onCreate, so the coordinates are set before the map view is built; coordinates are
     * applied only when both latitude and longitude are present.
     */
    private void getBundleData() {
       Bundle bundle= getArguments();
        if (bundle!=null){
            String temp=bundle.getString("googlePlaceSearchParameters");
           googlePlaceSearchParameters= new Gson().fromJson(temp,GooglePlaceSearchParameters.class);
            if (googlePlaceSearchParameters.getLatitude()!=null &&googlePlaceSearchParameters.getLongitude()!=null){
                setLocationCoordinates(googlePlaceSearchParameters.getLatitude(),googlePlaceSearchParameters.getLongitude());
            }

        }
    }

    @Override
    protected void initializeView(View view) {
        MyMapFragment mapFragment = (MyMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapView);

        // This fragment receives the map-ready callback.
        mapFragment.getMapAsync(this);

        locationDetailText = (TextView) view.findViewById(R.id.pickupLocationDetailText);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // The spinner starts visible because no address is known when the view is first built.
        progressBar.setVisibility(View.VISIBLE);

        Button selectLocationButton = (Button) view.findViewById(R.id.selectLocationButon);
        selectLocationButton.setOnClickListener(this);
    }

    @Override
    protected void onCoordinatesObtained() {
        super.onCoordinatesObtained();
        // Dropping the previous place stops a stale address from being used while a new lookup is
        // pending.
        place = null;
        progressBar.setVisibility(View.VISIBLE);
        locationDetailText.setText("Getting address..");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.Companion.addOmnitureScreenEvent(R.string.page_name_p2p_book_ride_dropoff_map, R.string.lob_cab, R.string.primary_category_cab_book, R.string.sub_category_1_drop, R.string.sub_category_2_choose_map);
        getBundleData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_map_location_select;
    }

    /**
     * Hides the spinner and shows an error text, leaving place unchanged from the last reset.
     */
    @Override
    protected void onLocationException() {
        super.onLocationException();
        progressBar.setVisibility(View.GONE);
        locationDetailText.setText("Unable to get the address");
    }

    @Override
    public void onPlaceObtained(GTLocation place) {
        this.place = place;
        progressBar.setVisibility(View.GONE);
        locationDetailText.setText(place.getAddress());
    }

    /**
     * Calls onCoordinatesObtained to put the screen into its loading state, which relies on
     * initializeView having already set progressBar and locationDetailText.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCoordinatesObtained();
    }

    @Override
    public String getPageName() {
        return "yt:cab:book ride:dropoff location:choose from map";
    }

    @Override
    public String getSubsection() {
        return "cab book ride";
    }

    @Override
    public String getSubsectionOne() {
        return "dropoff location";
    }

    @Override
    public String getSubsectionTwo() {
        return "choose from map";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
