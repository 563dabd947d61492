/*
 * Base activity for cab screens that holds the current Order and runs vendor authorisation. The
 * order arrives as JSON under "order" in the launch extras and is kept in a field. On save it is
 * written back as JSON so getSavedInstanceData can restore it, while orderId comes only from the
 * extras. handleVendorAuth builds a VendorAuthHandler and keeps it so onActivityResult can pass
 * the auth screen's result back, and the default listener reports the outcome as a sticky
 * VendorAuthStatusEvent. onCabEvent consumes that event and starts authorisation again when its
 * status is FAILED.
 */
package com.zalritro.cars.commons.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.events.CabEvent;
import com.zalritro.cars.commons.events.VendorAuthStatus;
import com.zalritro.cars.commons.events.VendorAuthStatusEvent;
import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.handler.VendorAuthHandler;
import com.zalritro.cars.home.constants.VendorAuthConstants;
import com.zalritro.cars.utils.Globals;
import org.greenrobot.eventbus.EventBus;

public class CabBaseActivity extends BaseActivity {

    /**
     * Set by each handleVendorAuth call, replacing any earlier handler. It is not saved in
     * instance state.
     */
    private VendorAuthHandler vendorAuthHandler;
    private Order order;
    private String orderId;

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public String getProductCode() {
        return null;
    }


    @Override
    protected void getSavedInstanceData(Bundle savedInstanceState) {
        setOrder(new Gson().fromJson(savedInstanceState.getString("order"), Order.class));
    }

    @Override
    protected void initializeView() {
    }

    /*
         Vendor Auth
         Call handleVendorAuth() for vendor authorisation check
    */
    public void handleVendorAuth(String vendorId) {
        // Runs the activity's own hook first, then posts a sticky status event so subscribers that
        // register later still receive it. Success maps to AUTHORIZED and interruption maps to
        // ERROR.
        handleVendorAuth(vendorId, new VendorAuthHandler.VendorAuthListener() {
            @Override
            public void onVendorAuthSuccess() {
                onAuthSuccess(vendorId);
                EventBus.getDefault().postSticky(new VendorAuthStatusEvent(vendorId, VendorAuthStatus.AUTHORIZED));
            }

            @Override
            public void onVendorAuthInterrupted() {
                onVendorAuthCancelled(vendorId);
                EventBus.getDefault().postSticky(new VendorAuthStatusEvent(vendorId, VendorAuthStatus.ERROR));
            }
        });
    }

    public void handleVendorAuth(String vendorId, VendorAuthHandler.VendorAuthListener vendorAuthListener) {
        // Marks in the shared Globals instance that authorisation has begun, before the handler
        // starts.
        Globals.getInstance().setVendorAuthInitiated(true);
        vendorAuthHandler = new VendorAuthHandler(this, vendorId, vendorAuthListener);
        vendorAuthHandler.handleVendorAuth();
    }

    @Override
    public void onCabEvent(CabEvent calEvent) {
        super.onCabEvent(calEvent);
        if (calEvent instanceof VendorAuthStatusEvent) {
            // Removing the sticky copy keeps the same status from being delivered again to later
            // subscribers.
            EventBus.getDefault().removeStickyEvent(VendorAuthStatusEvent.class);
            // Only FAILED restarts authorisation, using the default listener for the vendor named
            // in the event.
            if (((VendorAuthStatusEvent) calEvent).getVendorAuthStatus() == VendorAuthStatus.FAILED) {
                handleVendorAuth(((VendorAuthStatusEvent) calEvent).getVendorId());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //consuming vendor auth response
        if (requestCode == VendorAuthConstants.AUTH_REQUEST_CODE) {
            // When this instance has no handler, a result equal to AUTH_SUCCESS still becomes a
            // sticky AUTHORIZED event, and any other result code is dropped.
            if (vendorAuthHandler != null) {
                vendorAuthHandler.onActivityResult(requestCode, resultCode, data);
            } else if (resultCode == VendorAuthConstants.AUTH_SUCCESS) {
                EventBus.getDefault().postSticky(new VendorAuthStatusEvent("", VendorAuthStatus.AUTHORIZED));
            }
        }
    }

    @Override
    protected void parseBundleData(Bundle extras) {
        setOrder(new Gson().fromJson(extras.getString("order"), Order.class));
        orderId = extras.getString("orderId");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("order", new Gson().toJson(getOrder()));
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getOrderId() {
        return orderId;
    }
}
