/*
 * Base screen for ride review that finds the shared stop, time, duration and stop-count text views
 * for subclasses to fill, and keeps the map once it is ready.
 */
package com.zalritro.cars.shuttle.activity;

import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zalritro.cars.R;

public class ReviewBookingBaseActivity extends ShuttleBaseActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady delivers the map.
     */
    protected GoogleMap googleMap;


    /**
     * Set in initializeView and filled by subclasses such as the booking review screen.
     */
    protected TextView startStopNameText, endStopNameText, startTimeText, endTimeText;
    protected TextView durationText, durationToStartStopText, durationToEndStopText, stopCountText;


    @Override
    protected void initializeView() {
        super.initializeView();
        startStopNameText = (TextView) findViewById(R.id.startStopNameText);
        endStopNameText = (TextView) findViewById(R.id.endStopNameText);
        durationText = (TextView) findViewById(R.id.durationText);
        stopCountText = (TextView) findViewById(R.id.stopCountText);
        durationToStartStopText = (TextView) findViewById(R.id.durationToStartStopText);
        durationToEndStopText = (TextView) findViewById(R.id.durationToEndStopText);
        endTimeText = (TextView) findViewById(R.id.endTimeText);
        startTimeText = (TextView) findViewById(R.id.startTimeText);
    }


    @Override
    public void onMapReady(GoogleMap gmap) {
        googleMap = gmap;
    }
}
