/*
 * Autos variant of the peer-to-peer cab home screen, reporting vehicle type "auto" and its own
 * product code to P2PBaseFragment. It logs a screen-analytics event when created and again each
 * time it becomes visible while attached. Notifications go to the parent's handling first and are
 * then shown in a dialog only when their type string contains "autos".
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.zalritro.cars.home.activity.CabHomeActivity;

public class AutosFragmentCab extends P2PBaseFragment {

    public static AutosFragmentCab newInstance() {
        return new AutosFragmentCab();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addScreenAnalytics("Autos Cab Home");
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);
    }

    @Override
    protected String getVehicleType() {
        return "auto";
    }

    @Override
    public String getProductCode() {
        return "mp2pcabsandroid";
    }

    @Override
    protected void handleNotifications(Bundle bundle) {
        super.handleNotifications(bundle);

        String notificationType = bundle.getString(CabHomeActivity.KEY_NOTIFICATION_TYPE);

        // A null type, or one without "autos", gets only the parent's handling.
        if (notificationType != null && notificationType.contains("autos")) {
            showNotificationDialog(bundle);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the fragment is attached, when no activity exists
        // to receive the analytics call.
        if(isAdded()) {
            if (isVisibleToUser) {
                addScreenAnalytics("Autos Cab Home");
            }
        }
    }
}
