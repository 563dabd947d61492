/*
 * Wraps the map's own view in a TouchableWrapperFrameLayout so that touches on the map can be
 * observed. On attach, it looks for a map event listener, first in the host activity and then in
 * the parent fragment. The wrapper reads that listener back through getOnMapTouchListener to
 * report touch, release and double-tap events. getView hands out the inner map view rather than
 * the wrapper.
 */
package com.zalritro.cars.widgets.googlemap;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.maps.SupportMapFragment;
import com.zalritro.cars.handler.MapEventHandler;


import org.jetbrains.annotations.NotNull;

public class MyMapFragment extends SupportMapFragment
{

    /**
     * Holds the host activity or parent fragment when either implements the listener interface; it
     * stays null otherwise, so callers check for null.
     */
    private MapEventHandler.OnMapEventListener onMapTouchListener;
    public         TouchableWrapperFrameLayout mTouchView;
    public View mOriginalContentView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A failed cast throws ClassCastException, which is swallowed so that the parent fragment
        // can be tried next.
        try {
            onMapTouchListener = (MapEventHandler.OnMapEventListener) getActivity();
        } catch (Exception e) {

        }
        if (onMapTouchListener == null) {
            try {
                onMapTouchListener = (MapEventHandler.OnMapEventListener) getParentFragment();
            } catch (Exception e) {

            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent, Bundle savedInstanceState) {
        // The map's own view is kept so that getView can return it, while the wrapper is what gets
        // attached to the layout.
        mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState);
        mTouchView = new TouchableWrapperFrameLayout(this.getActivity(),this);
        mTouchView.addView(mOriginalContentView);
        return mTouchView;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies empty creation extras in place of the defaults.
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Returns the unwrapped map view, not the wrapper returned from onCreateView.
     */
    @Override
    public View getView() {
        return mOriginalContentView;
    }

    public MapEventHandler.OnMapEventListener getOnMapTouchListener() {
        return this.onMapTouchListener;
    }
}
