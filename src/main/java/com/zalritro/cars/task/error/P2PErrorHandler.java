/*
 * Responds to a vendor authorisation error by clearing the stored authorisation for the current
 * order's provider, then asking the activity to show that provider's authorisation page. A flag in
 * Globals is set before this work is done. While that flag stays set, later calls do nothing.
 */
package com.zalritro.cars.task.error;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.activity.CabBaseActivity;
import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.cars.utils.Globals;

public class P2PErrorHandler {

    public static void handleVendorAuthError(FragmentActivity activity) {
        Order order = getOrder(activity);
        // Without an order or a provider id, nothing is reset and the flag is left unchanged.
        if(order == null) return;
        String providerId = order.getProduct().getProviderId();
        if(providerId == null) return;

        // Setting the flag first means repeated vendor errors trigger the reset and the page only
        // once while the flag stays true.
        if(!Globals.getInstance().isVendorAuthInitiated()){
            Globals.getInstance().setVendorAuthInitiated(true);
            /**
             * removing stored authorization flag for this vendor
             */
            CabPreference.resetUserAuthorizedForVendor(providerId);
            /*
              show authorization page
             */
            ((CabBaseActivity)activity).handleVendorAuth(providerId);
        }
    }

    /**
     * Any activity that is not a BaseActivity yields null, which makes handleVendorAuthError
     * return early.
     */
    private static Order getOrder(FragmentActivity activity) {
        if (activity instanceof BaseActivity) {
            return ((CabBaseActivity)activity).getOrder();
        }
        return null;
    }
}
