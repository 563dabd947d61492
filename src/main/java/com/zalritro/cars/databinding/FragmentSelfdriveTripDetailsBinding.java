/*
 * Base type for the trip details layout: it exposes the layout's images, texts, dividers and map
 * container as final fields, and holds a TripDetailsViewModel variable. The static inflate and
 * bind methods create an instance from that layout or attach one to a view already inflated from
 * it. A subclass supplies setViewModel and any binding logic.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.TripDetailsViewModel;

/**
 * Callers get instances only through inflate or bind, because the constructor is protected and
 * setViewModel is abstract.
 */
public abstract class FragmentSelfdriveTripDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView carImage;
    @NonNull
    public final TextView carName;
    @NonNull
    public final TextView carProperties;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView endDateLabel;
    /**
     * A FrameLayout that serves as the container for map content.
     */
    @NonNull
    public final FrameLayout locationMap;
    @NonNull
    public final ImageView oneWayTrip;
    @NonNull
    public final TextView pickDetails;
    @NonNull
    public final TextView pickupDetailsLabel;
    @NonNull
    public final ImageView providerLogo;
    @NonNull
    public final TextView revRepDisclaimer;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final TextView startDateLabel;
    /**
     * Written by the subclass's setViewModel; it stays null until a view model is set.
     */
    protected TripDetailsViewModel mViewModel;

    /**
     * The subclass passes each view in the order of the parameters; _localFieldCount tells the
     * base class how many observables it may register.
     */
    protected FragmentSelfdriveTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView carImage
        , TextView carName
        , TextView carProperties
        , View divider1
        , View divider2
        , TextView endDate
        , TextView endDateLabel
        , FrameLayout locationMap
        , ImageView oneWayTrip
        , TextView pickDetails
        , TextView pickupDetailsLabel
        , ImageView providerLogo
        , TextView revRepDisclaimer
        , TextView startDate
        , TextView startDateLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carImage = carImage;
        this.carName = carName;
        this.carProperties = carProperties;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.endDate = endDate;
        this.endDateLabel = endDateLabel;
        this.locationMap = locationMap;
        this.oneWayTrip = oneWayTrip;
        this.pickDetails = pickDetails;
        this.pickupDetailsLabel = pickupDetailsLabel;
        this.providerLogo = providerLogo;
        this.revRepDisclaimer = revRepDisclaimer;
        this.startDate = startDate;
        this.startDateLabel = startDateLabel;
    }
    /**
     * Implementations store the view model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable TripDetailsViewModel viewModel);
    @Nullable
    public TripDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the overload that takes a component, using the library's default component.
     */
    @NonNull
    public static FragmentSelfdriveTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSelfdriveTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSelfdriveTripDetailsBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_trip_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSelfdriveTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and does not attach, so the caller must add the root view itself.
     */
    @Deprecated
    @NonNull
    public static FragmentSelfdriveTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSelfdriveTripDetailsBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_trip_details, null, false, bindingComponent);
    }
    /**
     * The view must come from the trip details layout, because the overload below casts the result
     * to this type.
     */
    public static FragmentSelfdriveTripDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelfdriveTripDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSelfdriveTripDetailsBinding)bind(bindingComponent, view, R.layout.fragment_selfdrive_trip_details);
    }
}
