/*
 * Configures the shared cab home screen for hourly trips. It supplies the hourly product code and
 * travel type, removes the drop-off and route views, and logs screen analytics when the tab
 * becomes visible.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import android.view.View;

import com.zalritro.cars.R;
import com.zalritro.cars.home.activity.CabHomeActivity;

public class HourlyFragmentCab extends HourlyOutstationCabBaseFragment {

    public static HourlyFragmentCab newInstance() {
        return new HourlyFragmentCab();
    }

    @Override
    public String getProductCode() {
        return PRODUCT_CODE_HOURLY;
    }

    @Override
    protected String getTravelType() {
        return "hourly";
    }

    @Override
    protected void initializeCommonView(View rootView) {
        super.initializeCommonView(rootView);
        // Hourly trips take only a pickup, so the drop-off field, connecting rope and pickup
        // marker are hidden.
        dropoffBaseLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.locationRopeView).setVisibility(View.GONE);
        rootView.findViewById(R.id.locationPickupMarker).setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The isAdded guard skips analytics when the hint arrives before the fragment is attached.
        if (isAdded() && isVisibleToUser) {
            addScreenAnalytics("Hourly Cab Home");
        }
    }

    @Override
    protected void handleNotifications(Bundle data) {
        super.handleNotifications(data);
        String notificationType = data.getString(CabHomeActivity.KEY_NOTIFICATION_TYPE);
        // The dialog appears only for notification types containing "hourly"; a missing type is
        // ignored.
        if (notificationType != null &&
                notificationType.contains("hourly")) {
            showNotificationDialog(data);
        }
    }

}
