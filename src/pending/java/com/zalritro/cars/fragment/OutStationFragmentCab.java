/*
 * Configures the shared cab home screen for outstation trips. It supplies the outstation product
 * code and travel type and logs screen analytics when the tab becomes visible.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;

import com.zalritro.cars.home.activity.CabHomeActivity;

public class OutStationFragmentCab extends HourlyOutstationCabBaseFragment {

    public static OutStationFragmentCab newInstance() {
        return new OutStationFragmentCab();
    }

    @Override
    public String getProductCode() {
        return PRODUCT_CODE_OUTSTATION;
    }

    @Override
    protected String getTravelType() {
        return "outstation";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Analytics fire only when the fragment is attached and just became visible.
        if (isAdded() && isVisibleToUser) {
            addScreenAnalytics("Outstation Cab Home");
        }
    }

    @Override
    protected void handleNotifications(Bundle data) {
        super.handleNotifications(data);
        String notificationType = data.getString(CabHomeActivity.KEY_NOTIFICATION_TYPE);
        // The dialog appears only for notification types containing "outstation"; a null type is
        // skipped.
        if (notificationType != null &&
                notificationType.contains("outstation")) {
            showNotificationDialog(data);
        }
    }
}
