/*
 * Base for full-width dialogs whose layout comes from getLayout(). Arguments reach parseBundleData
 * in onCreate, before the view exists. After inflation, initializeView runs and then setData, so
 * subclasses can use parsed fields when filling their views. The analytics helper requires the
 * host to be a BaseActivity.
 */
package com.zalritro.cars.commons.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalritro.cars.activity.BaseActivity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            parseBundleData(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed while the view is being built, before the dialog is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(getLayout(), container, false);

        setCancelable(isDialogCancelable());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume, so a subclass whose isDialogCancelable answer depends on
        // state gets it read again when the dialog comes back.
        setCancelable(isDialogCancelable());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, giving the window full screen width and content height whatever
        // default size the dialog theme sets.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView(view);
        setData();
    }

    protected void addEventAnalytics(String eventName) {
        ((BaseActivity) getActivity()).addEventAnalytics(eventName);
    }

    protected void initializeView(View view) {
    }

    /**
     * The default is false: back presses and outside touches do not dismiss the dialog unless a
     * subclass returns true.
     */
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
    }

    @SuppressWarnings("unused")
    protected void parseBundleData(Bundle data) {
    }

    @SuppressWarnings("unused")
    protected void setData() {
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    protected abstract int getLayout();

}
