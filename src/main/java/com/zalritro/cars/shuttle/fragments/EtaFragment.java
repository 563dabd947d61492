/*
 * Shows the ETA row for a single stop of a tracked shuttle ride inside TrackShuttleMapFragment.
 * That fragment must be the parent, because every lookup casts getParentFragment to it.
 * getInstance serializes the EtaResponse to JSON in the arguments, and parseBundleData restores
 * it. onViewCreated and later updateEta both run updateUIData. updateUIData resolves the stop by
 * the response's stop id and fills in its name, times, pickup or dropoff tag, 1-based index,
 * status colors and delay text. The whole row is hidden when there is no response, no ride or no
 * matching stop.
 */
package com.zalritro.cars.shuttle.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.task.response.EtaResponse;

public class EtaFragment extends ShuttleBaseFragment {

    public TextView placeIcon;
    public TextView stopNameText;
    public TextView stopTimeText;
    public TextView stopActualTimeText;
    public TextView userStopText;
    public LinearLayout mainlayout;
    private EtaResponse etaResponse;
    private TextView delayText;

    public static EtaFragment getInstance(EtaResponse etaResponse) {
        EtaFragment etaFragment = new EtaFragment();
        Bundle bundle = new Bundle();
        // Stored as a JSON string so the response fits in a Bundle; parseBundleData reverses this
        // with the same Gson mapping.
        bundle.putString("etaResponse", new Gson().toJson(etaResponse));
        etaFragment.setArguments(bundle);

        return etaFragment;
    }

    private void updateUIData() {
        // If either the response or the ride from the base class is missing, the whole row is
        // hidden.
        if (etaResponse != null && getShuttleRide() != null) {
            // Made visible again first, because an earlier update may have hidden it.
            getView().setVisibility(View.VISIBLE);
            Stop trackStop = getEtaStop();
            if (trackStop == null) {
                getView().setVisibility(View.GONE);
                return;
            }
            stopNameText.setText(trackStop.getName());
            stopTimeText.setText(trackStop.getDisplayTime());
            mainlayout.setBackgroundColor(getResources().getColor(R.color.white));
            String actualTime = trackStop.getActualDisplayTime();
            // This actual time is shown only briefly in this branch: the ETA text set further down
            // overwrites it.
            if (actualTime != null) {
                stopActualTimeText.setText(actualTime);
                stopActualTimeText.setVisibility(View.VISIBLE);
            } else {
                stopActualTimeText.setVisibility(View.GONE);
            }

            // Reset before the checks so that a stop which is neither pickup nor drop shows no
            // tag. If a stop is both, pickup wins.
            userStopText.setVisibility(View.GONE);
            if (getTrackParentFragment().isPickupStop(trackStop)) {
                userStopText.setVisibility(View.VISIBLE);
                userStopText.setText("Your pickup");
                userStopText.setBackgroundResource(R.drawable.rectangular_background_green);
            } else if (getTrackParentFragment().isDropStop(trackStop)) {
                userStopText.setVisibility(View.VISIBLE);
                userStopText.setText("Your dropoff");
                userStopText.setBackgroundResource(R.drawable.rectangular_background_red);
            }
            // Update the pin icon colour, stop name colour , stop time colour.
            placeIcon.setText(getStopIndex());
            placeIcon.setBackgroundResource(getTrackParentFragment().getDrawableOnStopStatus(trackStop));
            placeIcon.setTextColor(getResources().getColor(getTrackParentFragment().getTextColorOnStopStatus(trackStop)));
            stopNameText.setTextColor(getResources().getColor(R.color.text_dark));
            stopTimeText.setTextColor(getResources().getColor(R.color.text_intermediate));
            // Replaces any actual display time with the ETA text from the response and forces the
            // view visible.
            stopActualTimeText.setText(etaResponse.getEta().getText());
            stopActualTimeText.setVisibility(View.VISIBLE);
            String delayedText = getTrackParentFragment().getDelayText(etaResponse, trackStop.getExpectedArrivalTime());
            delayText.setText(delayedText);
            // Matching uses substrings of the parent's text. Text containing "early" or "On Time"
            // gets the accent color; anything else gets the primary color.
            if (delayedText.contains("early") || delayedText.contains("On Time")) {
                delayText.setTextColor(getResources().getColor(R.color.app_widget_btn_accent));
            } else {
                delayText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } else {
            getView().setVisibility(View.GONE);

        }
    }

    public String getStopIndex() {
        // indexOf finds the stop in the ride's stop list, and +1 makes the index 1-based, so the
        // third stop gives "3". A stop absent from the list gives -1 + 1, which is "0".
        return String.valueOf(((TrackShuttleMapFragment) getParentFragment()).getShuttleRide().getStops().indexOf
                (((TrackShuttleMapFragment) getParentFragment()).getStopwithId(etaResponse.getStopId()))+1);
    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_track_next_stop_list_adapter;
    }

    @Override
    protected void initializeView(View mainView) {
        super.initializeView(mainView);
        mainlayout= (LinearLayout) mainView.findViewById(R.id.mainlayout);
        placeIcon = (TextView) mainView.findViewById(R.id.placeIcon);
        stopNameText = (TextView) mainView.findViewById(R.id.stopNameText);
        stopTimeText = (TextView) mainView.findViewById(R.id.stopTimeText);
        stopActualTimeText = (TextView) mainView.findViewById(R.id.stopActualTimeText);
        userStopText = (TextView) mainView.findViewById(R.id.userStopText);
        delayText = (TextView) mainView.findViewById(R.id.delayText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateUIData();
    }

    @Override
    protected void parseBundleData(Bundle arguments) {
        super.parseBundleData(arguments);
        etaResponse = new Gson().fromJson(arguments.getString("etaResponse"), EtaResponse.class);

    }

    public void updateEta(EtaResponse response) {
        // Replaces the response and refreshes the row in place. The view must already exist,
        // because updateUIData calls getView() without a null check.
        etaResponse = response;
        updateUIData();
    }

    private TrackShuttleMapFragment getTrackParentFragment() {
        return (TrackShuttleMapFragment) getParentFragment();
    }

    public Stop getEtaStop() {
        // Returns whatever the parent finds for the response's stop id; a null result makes
        // updateUIData hide the row.
        return getTrackParentFragment().getStopwithId(etaResponse.getStopId());
    }

}
