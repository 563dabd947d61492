/*
 * Fragment base whose Order lives on the host CabBaseActivity. getOrder and setOrder delegate to
 * the host, and the order is carried across recreation as JSON under the "order" key.
 */
package com.zalritro.cars.commons.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.gson.Gson;
import com.zalritro.cars.commons.activity.CabBaseActivity;
import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.home.interfaces.P2PFareDetailsCallbacks;

import org.jetbrains.annotations.NotNull;

public class CabBaseFragment extends BaseFragment {


    private P2PFareDetailsCallbacks fareDetailsCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs only on recreation: the JSON saved in onSaveInstanceState is parsed back and
            // pushed to the host, replacing its current order.
            setOrder(new Gson().fromJson(savedInstanceState.getString("order"), Order.class));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("order", new Gson().toJson(getOrder()));
    }

    public Order getOrder() {
        return ((CabBaseActivity) getActivity()).getOrder();
    }

    public void setOrder(Order mOrder) {
        ((CabBaseActivity) getActivity()).setOrder(mOrder);
    }

    @Override
    protected void initializeView(View v) {

    }

    @Override
    protected int getLayout() {
        // 0 is not a layout resource, so subclasses that display a view must override this.
        return 0;
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
