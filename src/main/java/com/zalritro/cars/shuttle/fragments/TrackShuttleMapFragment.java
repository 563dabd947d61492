package com.zalritro.cars.shuttle.fragments;

import android.view.View;

import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.models.ShuttleRide;

/**
 * The tracking page with the ETA card of the stop the shuttle heads for (EtaFragment, a child of
 * this page). The switch button takes the user back to the stop list (page 0).
 */
public class TrackShuttleMapFragment extends TrackShuttleBaseFragment {

    private EtaFragment etaFragment;

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_track_shuttle_map;
    }

    @Override
    public void switchFragments() {
        switchFragments(0);
    }

    @Override
    public void onStateUpdated(ShuttleRide shuttleRide, boolean isDataChanged) {
        super.onStateUpdated(shuttleRide, isDataChanged);
        if (getView() == null || !isAdded() || getEtaResponse() == null) {
            return;
        }
        if (etaFragment == null) {
            etaFragment = EtaFragment.getInstance(getEtaResponse());
            getChildFragmentManager().beginTransaction().replace(R.id.etaFragment, etaFragment).commitNow();
        } else if (etaFragment.getView() != null) {
            etaFragment.updateEta(getEtaResponse());
        }
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);
        // No map is drawn on this page (the map view is a device renderer), so there is nothing
        // to zoom to.
        view.findViewById(R.id.zoomLocationIcon).setVisibility(View.GONE);
    }
}
