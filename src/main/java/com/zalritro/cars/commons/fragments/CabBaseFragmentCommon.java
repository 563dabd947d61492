/*
 * Adds host callbacks to CabBaseFragment. The host must implement OnFragmentChangeListener and is
 * told which fragment became visible. The arguments also go to handleNotifications after
 * parseBundleData. It also keeps the last location passed to onCurrentLocationObtained.
 */
package com.zalritro.cars.commons.fragments;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalritro.cars.commons.activity.CabBaseActivity;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.interfaces.OnFragmentChangeListener;

import org.jetbrains.annotations.NotNull;

public abstract class CabBaseFragmentCommon extends CabBaseFragment {

    private OnFragmentChangeListener fragmentChangeListener;

    private Location currentLocation;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Make sure that container activity implement the callback interface
        try {
            // Any host that does not implement OnFragmentChangeListener makes attach fail with
            // ClassCastException.
            fragmentChangeListener = (OnFragmentChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement interface onStart");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already passed the same arguments to parseBundleData, so
        // handleNotifications sees them second.
        if (getArguments() != null)
            handleNotifications(getArguments());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reported only when the fragment turns visible and is added, so a hint set before attach
        // is not forwarded.
        if (isVisibleToUser && isAdded()) {
            if (fragmentChangeListener != null)
                fragmentChangeListener.setCurrentFragment(this);
        }
    }

    protected void handleNotifications(Bundle data) {

    }

    public Location getCurrentLocation() {
        // Null until onCurrentLocationObtained is first called.
        return currentLocation;
    }

    public void onCurrentLocationObtained(Location currentLocation) {
        this.currentLocation = currentLocation;
    }


    public void onPlacesObtained(GTLocation place) {

    }

    @Override
    public Boolean isBackAllowed() {
        return true;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Has the same effect as setOrder: the order is stored on the host activity.
     */
    public void setBaseOrder(Order mOrder) {
        ((CabBaseActivity) getActivity()).setOrder(mOrder);
    }

}
