/*
 * Abstract binding for the final-fare row: it holds the divider, label and value views and the
 * current ItemFinalFareViewModel. Storing the model and scheduling the rebind are left to the
 * subclass. The static inflate and bind helpers pass the item_selfdrive_final_fare layout to
 * ViewDataBinding, which builds the concrete binding. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel;

public abstract class ItemSelfdriveFinalFareBinding extends ViewDataBinding {

    @NonNull
    public final View divider1;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
     * model is set.
     */
    protected ItemFinalFareViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected ItemSelfdriveFinalFareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider1
        , TextView label
        , TextView value
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.label = label;
        this.value = value;
    }
    /**
     * Implementations must store the model in mViewModel and request a rebind, or the views keep
     * showing old values.
     */
    public abstract void setViewModel(com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel viewModel);
    public com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemSelfdriveFinalFareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelfdriveFinalFareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelfdriveFinalFareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelfdriveFinalFareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the final-fare layout under root, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ItemSelfdriveFinalFareBinding>inflateInternal(inflater, R.layout.item_selfdrive_final_fare, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemSelfdriveFinalFareBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching; the caller adds the root view itself.
        return ViewDataBinding.<ItemSelfdriveFinalFareBinding>inflateInternal(inflater, R.layout.item_selfdrive_final_fare, null, false, component);
    }
    @Deprecated
    public static ItemSelfdriveFinalFareBinding bind(@NonNull View view, Object component) {
        // The view must be the root of item_selfdrive_final_fare; the result of the generic bind
        // is cast to this type.
        return (ItemSelfdriveFinalFareBinding)bind(component, view, R.layout.item_selfdrive_final_fare);
    }
}
