/*
 * Binds the fragment_p2p_home layout to typed view fields and one HomeViewModel variable, covering
 * the pickup and dropoff text, location markers and pin, two cards, an ongoing-trip area, a
 * vehicle-list container and a zoom button. A caller gets an instance through inflate or bind,
 * which forward the layout id and a binding component to ViewDataBinding. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The protected constructor stores each view
 * once in a final field. setHomeViewModel is abstract, and getHomeViewModel only reads the
 * protected field.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.HomeViewModel;

/**
 * Cannot be instantiated directly; a concrete subclass chosen by the data binding runtime is what
 * inflate and bind actually return.
 */
public abstract class FragmentP2pHomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final CardView card1;

    @NonNull
    public final CardView card2;

    @NonNull
    public final LinearLayout dropoffBaseLayout;

    @NonNull
    public final TextView dropoffLocationDetailText;

    @NonNull
    public final TextView dropoffLocationTitleText;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View locationDropMarker;

    @NonNull
    public final View locationPickupMarker;

    @NonNull
    public final ImageView locationPin;

    @NonNull
    public final RelativeLayout locationsLayout;

    @NonNull
    public final View medianView;

    @NonNull
    public final FrameLayout ongoingTripFragment;

    @NonNull
    public final LinearLayout ongoingTripTile;

    @NonNull
    public final LinearLayout pickupBaseLayout;

    @NonNull
    public final TextView pickupLocationDetailText;

    @NonNull
    public final TextView pickupLocationTitleText;

    @NonNull
    public final FrameLayout vehicleListFragment;

    @NonNull
    public final FloatingActionButton zoomLocationIcon;

    /**
     * Holds the layout's view-model variable; null until set, which getHomeViewModel passes on to
     * callers.
     */
    protected HomeViewModel mHomeViewModel;

    /**
     * All eighteen views arrive already resolved, which lets every field be final;
     * _localFieldCount is forwarded so the base class can size its observer slots.
     */
    protected FragmentP2pHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout, CardView card1, CardView card2, LinearLayout dropoffBaseLayout,
            TextView dropoffLocationDetailText, TextView dropoffLocationTitleText, View locationDropMarker,
            View locationPickupMarker, ImageView locationPin, RelativeLayout locationsLayout, View medianView,
            FrameLayout ongoingTripFragment, LinearLayout ongoingTripTile, LinearLayout pickupBaseLayout,
            TextView pickupLocationDetailText, TextView pickupLocationTitleText, FrameLayout vehicleListFragment,
            FloatingActionButton zoomLocationIcon) {
        // Must run before the field assignments because Java requires the superclass constructor
        // call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.card1 = card1;
        this.card2 = card2;
        this.dropoffBaseLayout = dropoffBaseLayout;
        this.dropoffLocationDetailText = dropoffLocationDetailText;
        this.dropoffLocationTitleText = dropoffLocationTitleText;
        this.locationDropMarker = locationDropMarker;
        this.locationPickupMarker = locationPickupMarker;
        this.locationPin = locationPin;
        this.locationsLayout = locationsLayout;
        this.medianView = medianView;
        this.ongoingTripFragment = ongoingTripFragment;
        this.ongoingTripTile = ongoingTripTile;
        this.pickupBaseLayout = pickupBaseLayout;
        this.pickupLocationDetailText = pickupLocationDetailText;
        this.pickupLocationTitleText = pickupLocationTitleText;
        this.vehicleListFragment = vehicleListFragment;
        this.zoomLocationIcon = zoomLocationIcon;
    }

    /**
     * Declared abstract; storing the value and scheduling a rebind are up to the subclass.
     */
    public abstract void setHomeViewModel(HomeViewModel homeViewModel);

    /**
     * Plain read of mHomeViewModel with no fallback, so callers must handle null before a model is
     * set.
     */
    public HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }

    /**
     * With attachToRoot true, root becomes the parent of the inflated view; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentP2pHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that the non-deprecated ones funnel into; component reaches
     * inflateInternal unchanged.
     */
    @NonNull
    @Deprecated
    public static FragmentP2pHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentP2pHomeBinding>inflateInternal(inflater, R.layout.fragment_p2p_home, root, attachToRoot, component);
    }
    /**
     * No parent is passed, so the inflated root is detached and its layout parameters are not
     * resolved against a container.
     */
    @NonNull
    public static FragmentP2pHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null root and attachToRoot false; attaching the result to the hierarchy is the
     * caller's job.
     */
    @NonNull
    @Deprecated
    public static FragmentP2pHomeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentP2pHomeBinding>inflateInternal(inflater, R.layout.fragment_p2p_home, null, false, component);
    }
    /**
     * Wraps an existing view tree rather than inflating a new one, using the default component.
     */
    public static FragmentP2pHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the base result, so the view must have been inflated from fragment_p2p_home for the
     * cast to succeed.
     */
    @Deprecated
    public static FragmentP2pHomeBinding bind(@NonNull View view, Object component) {
        return (FragmentP2pHomeBinding)bind(component, view, R.layout.fragment_p2p_home);
    }
}
