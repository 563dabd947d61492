/*
 * The card starts hidden and asks the server for the upcoming trip as soon as its view is set up.
 * The answer is kept in tripStatus, and showTrip reveals the card only when that answer carries a
 * ride. The track button reads the same tripStatus, so a click before the answer, or with no ride,
 * does nothing. Otherwise the ride is sent to TrackShuttleActivity as JSON under "shuttleRide".
 */
package com.zalritro.cars.shuttle.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.shuttle.activity.TrackShuttleActivity;
import com.zalritro.cars.shuttle.models.ExistingTripStatus;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;

import org.jetbrains.annotations.NotNull;

import appconfig.ClientInfo;

/**
 * The shuttle home's card of the user's upcoming ride: hidden until the server names one, then its
 * title and message, and a button that opens the live tracking of that ride.
 */
public class UpcomingTripFragment extends ShuttleBaseFragment {

    private ExistingTripStatus tripStatus;

    public static UpcomingTripFragment newInstance() {
        return new UpcomingTripFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_upcoming_trip;
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);
        // Only a success answer that carries a ride can make the card visible, so the card stays
        // hidden when no ride is upcoming.
        view.setVisibility(View.GONE);
        view.findViewById(R.id.trackButton).setOnClickListener(this);
        ShuttleRestCallHandler.getUpcomingTrip(getActivity(), new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) {
                tripStatus = (ExistingTripStatus) response.getPojObject();
                showTrip();
            }
        }, ClientInfo.get());
    }

    private void showTrip() {
        View view = getView();
        // getView is null if the answer arrives after the view is gone. The answer is still kept
        // for the track button, but nothing is shown.
        if (view == null || tripStatus == null || tripStatus.getShuttleRide() == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.upcomingRideTitle)).setText(tripStatus.getTitle());
        ((TextView) view.findViewById(R.id.upcomingRideMessage)).setText(tripStatus.getMessage());
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.trackButton && tripStatus != null && tripStatus.getShuttleRide() != null) {
            Intent intent = new Intent(getActivity(), TrackShuttleActivity.class);
            intent.putExtra("shuttleRide", new Gson().toJson(tripStatus.getShuttleRide()));
            startActivity(intent);
        }
    }
}
