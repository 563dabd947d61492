/*
 * Base for bottom-sheet dialogs. It inflates getLayout(), applies isDialogCancelable, passes
 * arguments to parseBundleData, and relays rentals Event objects to onMessageReceived. Unlike
 * BaseFragment, it stays registered on EventBus from onCreate until onDestroy, so events also
 * arrive while the sheet is stopped.
 */
package com.zalritro.cars.commons.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.cars.rentals.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public abstract class BottomSheetDialogBaseFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Cancelable by default here, the opposite of BaseDialogFragment.
        setCancelable(isDialogCancelable());
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate delivers any sticky Event right away, before onCreateView, so
        // onMessageReceived can run before initializeView has set up the views.
        EventBus.getDefault().register(this);
        if (getArguments() != null)
            parseBundleData(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
    }

    protected abstract int getLayout();

    protected abstract void initializeView(View view);

    @SuppressWarnings("unused")
    protected void parseBundleData(Bundle data) {
    }

    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
    }

    @SuppressWarnings("unused")
    protected void onMessageReceived(Event event) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        onMessageReceived(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate; without it, the bus would keep
        // delivering to a destroyed sheet.
        EventBus.getDefault().unregister(this);
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
