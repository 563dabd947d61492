/*
 * Holds typed references to the views of the fragment_airport_transfer layout and the
 * AirportTransferHomeViewModel bound to them, and offers static factories that create the binding.
 * Each inflate or bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its deprecated counterpart, which hands the layout resource to
 * ViewDataBinding. A subclass supplies the located views through the protected constructor and
 * implements setAirportTransferHomeViewModel, while the getter here only reads the protected field
 * that setter writes.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel;

public abstract class FragmentAirportTransferBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setter and read back by the getter; it stays null until a view
     * model is set.
     */
    protected AirportTransferHomeViewModel mAirportTransferHomeViewModel;
    @NonNull
    public final LinearLayout dropLocationContainer;
    @NonNull
    public final FrameLayout fragmentContainerOffersWidget;
    @NonNull
    public final RadioButton fromAirport;
    @NonNull
    public final LinearLayout offersMainLinearLayout;
    @NonNull
    public final TextView offersTitleName;
    @NonNull
    public final LinearLayout pickupLocationContainer;
    @NonNull
    public final FrameLayout startTimeView;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final RadioButton toAirport;
    @NonNull
    public final RadioGroup tripTypeRadioGroup;

    /**
     * Receives views that the subclass has already located and stores each in a public final
     * field, after the base class records the binding component, root view and count of observed
     * fields.
     */
    protected FragmentAirportTransferBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout dropLocationContainer, FrameLayout fragmentContainerOffersWidget,
            RadioButton fromAirport, LinearLayout offersMainLinearLayout,
            TextView offersTitleName, LinearLayout pickupLocationContainer,
            FrameLayout startTimeView, LinearLayout timeLayout, RadioButton toAirport,
            RadioGroup tripTypeRadioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropLocationContainer = dropLocationContainer;
        this.fragmentContainerOffersWidget = fragmentContainerOffersWidget;
        this.fromAirport = fromAirport;
        this.offersMainLinearLayout = offersMainLinearLayout;
        this.offersTitleName = offersTitleName;
        this.pickupLocationContainer = pickupLocationContainer;
        this.startTimeView = startTimeView;
        this.timeLayout = timeLayout;
        this.toAirport = toAirport;
        this.tripTypeRadioGroup = tripTypeRadioGroup;
    }

    /**
     * Abstract so that the implementation can store the model and also schedule a refresh of the
     * bound views.
     */
    public abstract void setAirportTransferHomeViewModel(AirportTransferHomeViewModel airportTransferHomeViewModel);

    public AirportTransferHomeViewModel getAirportTransferHomeViewModel() {
        return mAirportTransferHomeViewModel;
    }

    @NonNull
    public static FragmentAirportTransferBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a caller needing a custom component must use the
        // deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAirportTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the deprecated two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAirportTransferBinding bind(@NonNull View view) {
        // Wraps a view that already holds this layout rather than inflating a new one, with the
        // default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAirportTransferBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airport_transfer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAirportTransferBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // A null parent with attachToRoot false leaves placement of the returned root view to the
        // caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airport_transfer, null,
                false, component);
    }

    @Deprecated
    public static FragmentAirportTransferBinding bind(@NonNull View view,
            Object component) {
        return (FragmentAirportTransferBinding) bind(component, view, R.layout.fragment_airport_transfer);
    }
}
