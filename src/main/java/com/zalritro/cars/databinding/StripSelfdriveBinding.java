/*
 * Declares the data-binding type for the strip_selfdrive layout: final fields for the button,
 * labels, badge card and percent-based container, plus static factories. Every bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with the strip_selfdrive layout ID, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). Those library
 * calls create the concrete StripSelfdriveBindingImpl, so this class stays abstract, and its
 * constructor only stores views the subclass has already mapped.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.zalritro.cars.R;

public abstract class StripSelfdriveBinding extends ViewDataBinding {
    public static StripSelfdriveBinding bind(@NonNull View view) {
        // Uses the application-wide default component, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StripSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StripSelfdriveBinding bind(@NonNull View view, Object component) {
        // The library checks that the view was inflated from strip_selfdrive and builds the
        // matching binding; the cast relies on that layout mapping to this type.
        return (StripSelfdriveBinding) ViewDataBinding.bind(component, view, R.layout.strip_selfdrive);
    }

    @Deprecated
    @NonNull
    public static StripSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflation and binding happen in one library call; attachToRoot is passed through
        // unchanged.
        return (StripSelfdriveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.strip_selfdrive, root, attachToRoot, component);
    }

    @NonNull
    public static StripSelfdriveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StripSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and without attaching, so the root has no parent-derived layout
        // params.
        return (StripSelfdriveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.strip_selfdrive, null, false, component);
    }

    @NonNull
    public final Button book;

    @NonNull
    public final TextView introSelfdriveLabel;

    @NonNull
    public final TextView introSelfdriveValue;

    @NonNull
    public final TextView newLabel;

    @NonNull
    public final CardView newLabelContainer;

    @NonNull
    public final PercentRelativeLayout stripContainer;

    /**
     * localFieldCount is handed to the ViewDataBinding base class, which sizes its tracking of
     * observable fields by it; the subclass passes 0.
     */
    protected StripSelfdriveBinding(Object component, View root,
        int localFieldCount, Button book, TextView introSelfdriveLabel,
        TextView introSelfdriveValue, TextView newLabel,
        CardView newLabelContainer,
        PercentRelativeLayout stripContainer) {
        super(component, root, localFieldCount);
        this.book = book;
        this.introSelfdriveLabel = introSelfdriveLabel;
        this.introSelfdriveValue = introSelfdriveValue;
        this.newLabel = newLabel;
        this.newLabelContainer = newLabelContainer;
        this.stripContainer = stripContainer;
    }
}
