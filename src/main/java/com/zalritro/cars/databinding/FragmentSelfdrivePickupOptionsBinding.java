/*
 * Base type for the pickup and delivery options layout: it holds the two checkboxes and two labels
 * found in that layout, plus the PickupDeliveryFragment variable. The static inflate and bind
 * methods create or attach an instance for that layout; the subclass fills in setFragment.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.fragment.PickupDeliveryFragment;

public abstract class FragmentSelfdrivePickupOptionsBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox doorstepCheckbox;
    @NonNull
    public final TextView pickLabel;
    @NonNull
    public final CheckBox pickupCheckbox;
    @NonNull
    public final TextView pickupSitesLabel;
    /**
     * Set only through setFragment in the subclass; getFragment returns it as-is and may be null.
     */
    protected PickupDeliveryFragment mFragment;

    /**
     * The subclass passes the views it mapped from the layout and the number of observables it
     * watches.
     */
    protected FragmentSelfdrivePickupOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox doorstepCheckbox
        , TextView pickLabel
        , CheckBox pickupCheckbox
        , TextView pickupSitesLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doorstepCheckbox = doorstepCheckbox;
        this.pickLabel = pickLabel;
        this.pickupCheckbox = pickupCheckbox;
        this.pickupSitesLabel = pickupSitesLabel;
    }
    public abstract void setFragment(@Nullable PickupDeliveryFragment Fragment);
    @Nullable
    public PickupDeliveryFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the library's default binding component; when attachToRoot is true, the new views are
     * added to root.
     */
    @NonNull
    public static FragmentSelfdrivePickupOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component, which may be null, and inflates the pickup options
     * layout.
     */
    @Deprecated
    @NonNull
    public static FragmentSelfdrivePickupOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSelfdrivePickupOptionsBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_pickup_options, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSelfdrivePickupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelfdrivePickupOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSelfdrivePickupOptionsBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_pickup_options, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout; the cast holds because the layout
     * id is fixed.
     */
    public static FragmentSelfdrivePickupOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelfdrivePickupOptionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSelfdrivePickupOptionsBinding)bind(bindingComponent, view, R.layout.fragment_selfdrive_pickup_options);
    }
}
