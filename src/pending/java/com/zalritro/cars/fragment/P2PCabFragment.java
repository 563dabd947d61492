/*
 * Cab variant of the point-to-point booking screen. It supplies "cab" as the vehicle type sent
 * with vehicle-class requests and a fixed product code for the order, and shows notification
 * dialogs only for types containing "p2p".
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.zalritro.cars.home.activity.CabHomeActivity;

public class P2PCabFragment extends P2PBaseFragment {

    public static P2PCabFragment newInstance() {
        return new P2PCabFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addScreenAnalytics("P2P Cab Home");
    }

    @Override
    protected void initializeView(View rootView) {
        super.initializeView(rootView);
    }

    @Override
    protected String getVehicleType() {
        return "cab";
    }

    @Override
    public String getProductCode() {
        return "mp2pcabsandroid";
    }

    @Override
    protected void handleNotifications(Bundle extras) {
        super.handleNotifications(extras);
        String type = extras.getString(CabHomeActivity.KEY_NOTIFICATION_TYPE);
        // Extras with no type are ignored; any type whose text contains "p2p" opens the dialog.
        if (type != null) {
            if (type.contains("p2p")) {
                showNotificationDialog(extras);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (isVisibleToUser) {
                addScreenAnalytics("P2P Cab Home");
            }
        }
    }
}
