/*
 * Base for shuttle booking fragments. It supplies a layout id of 0 and empty view setup as
 * defaults for subclasses. Ride access and navigation are delegated to the host activity, which
 * must be a ShuttleBaseActivity or the cast throws.
 */
package com.zalritro.cars.shuttle.fragments;

import android.view.View;

import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.shuttle.activity.ShuttleBaseActivity;
import com.zalritro.cars.shuttle.models.ShuttleRide;

public class ShuttleBaseFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initializeView(View view) {

    }

    public ShuttleBaseActivity getParentActivity() {
        return (ShuttleBaseActivity) getActivity();
    }

    public void moveToActivityWithShuttleRide(Class<?> classOfActivityToStart) {
        getParentActivity().moveToActivityWithShuttleRide(classOfActivityToStart);
    }

    public ShuttleRide getShuttleRide() {
        return getParentActivity().getShuttleRide();
    }
}
