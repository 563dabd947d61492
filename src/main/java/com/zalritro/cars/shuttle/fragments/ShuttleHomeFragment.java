/*
 * Shuttle home screen that fills four containers with child fragments and routes picked locations
 * to them. A start place read as JSON from the arguments is forwarded to the location picker once
 * that picker exists. The screen keeps its own ride object instead of using the activity's.
 */
package com.zalritro.cars.shuttle.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.shuttle.models.ShuttleRide;

public class ShuttleHomeFragment extends ShuttleBaseFragment {
    private LocationSelectFragment locationSelectFragment;
    private ShuttleRide shuttleRide;
    private GTLocation startPlace;

    private FeaturedRoutesFragment featuredRoutesFragment;

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_home;
    }

    @Override
    protected void initializeView(View view) {
        // Each child goes through its own new transaction from the child fragment manager and is
        // committed separately; replace swaps out any child already in that container.
        UpcomingTripFragment upcomingTripFragment = UpcomingTripFragment.newInstance();
        getFragmentTransaction().replace(R.id.upcomingTripFragment, upcomingTripFragment).commit();

        locationSelectFragment = LocationSelectFragment.newInstance();
        // The picker receives this fragment's argument bundle, so it sees the same start place
        // JSON.
        locationSelectFragment.setArguments(getArguments());
        getFragmentTransaction().replace(R.id.locationSelectFragment, locationSelectFragment).commit();

        featuredRoutesFragment = FeaturedRoutesFragment.newInstance();
        getFragmentTransaction().replace(R.id.featuredRoutesFragment, featuredRoutesFragment).commit();

        InviteAndEarnFragment inviteAndEarnFragment = InviteAndEarnFragment.newInstance();
        getFragmentTransaction().replace(R.id.inviteAndEarnFragment, inviteAndEarnFragment).commit();
        // The start place parsed from the arguments can only be delivered now, because the picker
        // field is set just above.
        if (startPlace != null) onPlacesObtained(startPlace);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shuttleRide = new ShuttleRide();
    }

    public void onPlacesObtained(GTLocation gtLocation) {
        // The field is null until initializeView runs, so earlier calls are dropped.
        if (locationSelectFragment != null) locationSelectFragment.onPlacesObtained(gtLocation);
    }

    public void onStartPlacesObtained(GTLocation gtLocation) {
        if (featuredRoutesFragment != null)
            featuredRoutesFragment.onPlacesObtained(gtLocation);
    }
    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        // A missing key makes getString return null, Gson then returns null, and startPlace stays
        // unset.
        startPlace = new Gson().fromJson(bundle.getString("startPlace"),GTLocation.class);
    }
    private FragmentTransaction getFragmentTransaction() {
        return getChildFragmentManager().beginTransaction();
    }

    public static ShuttleHomeFragment newInstance() {
        ShuttleHomeFragment shuttleHomeFragment = new ShuttleHomeFragment();
        return shuttleHomeFragment;
    }

    @Override
    public ShuttleRide getShuttleRide() {
        return shuttleRide;
    }
}
