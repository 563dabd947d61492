/*
 * Holds typed references to the views of the fragment_outstation_new layout, plus one
 * RentalHomeViewModel variable, so calling code can use fields such as pickupCity or
 * tripTypeRadioGroup instead of looking views up by id. Instances come only from the static
 * inflate and bind methods. These pass R.layout.fragment_outstation_new and a binding component to
 * ViewDataBinding's inflateInternal or bind. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor fills every final view field
 * once, setRentalHomeViewModel is left abstract, and getRentalHomeViewModel reads the protected
 * field that a concrete subclass writes.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.zalritro.cars.R;
import com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel;

/**
 * Abstract, so code outside the class cannot construct it directly and must go through inflate or
 * bind, which pick the concrete subclass for the layout.
 */
public abstract class FragmentOutstationNewBinding extends ViewDataBinding {

    @NonNull
    public final TextView dropCity;

    @NonNull
    public final TextView dropDetailedAddress;

    @NonNull
    public final LinearLayout dropLocationContainer;

    @NonNull
    public final TextView dropLocationTitle;

    @NonNull
    public final FrameLayout endTimeView;

    @NonNull
    public final FrameLayout fragmentContainerOffersWidget;

    @NonNull
    public final LinearLayout offersMainLinearLayout;

    @NonNull
    public final TextView offersTitleName;

    @NonNull
    public final TextView pickupCity;

    @NonNull
    public final LinearLayout pickupContainer;

    @NonNull
    public final TextView pickupDetailedAddress;

    @NonNull
    public final PercentRelativeLayout pickupDropoffContainer;

    @NonNull
    public final TextView pickupLocationTitle;

    @NonNull
    public final RadioButton radioButtonLocal;

    @NonNull
    public final RadioButton radioButtonOneWay;

    @NonNull
    public final RadioButton radioButtonRoundTrip;

    @NonNull
    public final LinearLayout rentalPackageContainer;

    @NonNull
    public final TextView rentalPackageTitle;

    @NonNull
    public final RadioButton rideLater;

    @NonNull
    public final RadioButton rideNow;

    @NonNull
    public final RadioGroup rideNowLaterSelector;

    @NonNull
    public final TextView selectedRentalPackage;

    @NonNull
    public final FrameLayout startTimeView;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final ImageView tripTypeIcon;

    @NonNull
    public final RadioGroup tripTypeRadioGroup;

    /**
     * Backing field for the layout's view-model variable; it is null (the Java default) until
     * something assigns it, so getRentalHomeViewModel can return null.
     */
    protected RentalHomeViewModel mRentalHomeViewModel;

    /**
     * Every view is passed in already found, so the fields can be final and are fixed for the life
     * of the binding; _localFieldCount goes to the base class, which uses it to size its per-field
     * observer tracking.
     */
    protected FragmentOutstationNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dropCity, TextView dropDetailedAddress, LinearLayout dropLocationContainer,
            TextView dropLocationTitle, FrameLayout endTimeView, FrameLayout fragmentContainerOffersWidget,
            LinearLayout offersMainLinearLayout, TextView offersTitleName, TextView pickupCity,
            LinearLayout pickupContainer, TextView pickupDetailedAddress,
            PercentRelativeLayout pickupDropoffContainer, TextView pickupLocationTitle,
            RadioButton radioButtonLocal, RadioButton radioButtonOneWay, RadioButton radioButtonRoundTrip,
            LinearLayout rentalPackageContainer, TextView rentalPackageTitle, RadioButton rideLater,
            RadioButton rideNow, RadioGroup rideNowLaterSelector, TextView selectedRentalPackage,
            FrameLayout startTimeView, LinearLayout timeLayout, ImageView tripTypeIcon,
            RadioGroup tripTypeRadioGroup) {
        // Java requires the super call first, so the base class is set up before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dropCity = dropCity;
        this.dropDetailedAddress = dropDetailedAddress;
        this.dropLocationContainer = dropLocationContainer;
        this.dropLocationTitle = dropLocationTitle;
        this.endTimeView = endTimeView;
        this.fragmentContainerOffersWidget = fragmentContainerOffersWidget;
        this.offersMainLinearLayout = offersMainLinearLayout;
        this.offersTitleName = offersTitleName;
        this.pickupCity = pickupCity;
        this.pickupContainer = pickupContainer;
        this.pickupDetailedAddress = pickupDetailedAddress;
        this.pickupDropoffContainer = pickupDropoffContainer;
        this.pickupLocationTitle = pickupLocationTitle;
        this.radioButtonLocal = radioButtonLocal;
        this.radioButtonOneWay = radioButtonOneWay;
        this.radioButtonRoundTrip = radioButtonRoundTrip;
        this.rentalPackageContainer = rentalPackageContainer;
        this.rentalPackageTitle = rentalPackageTitle;
        this.rideLater = rideLater;
        this.rideNow = rideNow;
        this.rideNowLaterSelector = rideNowLaterSelector;
        this.selectedRentalPackage = selectedRentalPackage;
        this.startTimeView = startTimeView;
        this.timeLayout = timeLayout;
        this.tripTypeIcon = tripTypeIcon;
        this.tripTypeRadioGroup = tripTypeRadioGroup;
    }

    /**
     * Abstract here, so how the value is stored and what rebinding it triggers depend on the
     * concrete subclass.
     */
    public abstract void setRentalHomeViewModel(RentalHomeViewModel rentalHomeViewModel);

    /**
     * Returns the stored field without side effects; after inflate or bind it stays null until a
     * view model has been set.
     */
    public RentalHomeViewModel getRentalHomeViewModel() {
        return mRentalHomeViewModel;
    }

    /**
     * Uses whatever component DataBindingUtil.setDefaultComponent last installed; with
     * attachToRoot true the inflated view is also added to root, and the binding is returned
     * either way.
     */
    @NonNull
    public static FragmentOutstationNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the other overloads delegate here, and component is handed unchanged to
     * inflateInternal along with the fixed layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentOutstationNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentOutstationNewBinding>inflateInternal(inflater, R.layout.fragment_outstation_new, root, attachToRoot, component);
    }
    /**
     * Delegates with the default component; because no parent is given, the layout's root layout
     * parameters are not resolved against any container.
     */
    @NonNull
    public static FragmentOutstationNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root and attachToRoot false, so the caller must add the returned root view to
     * a parent itself.
     */
    @NonNull
    @Deprecated
    public static FragmentOutstationNewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentOutstationNewBinding>inflateInternal(inflater, R.layout.fragment_outstation_new, null, false, component);
    }
    /**
     * For a view tree already inflated from this layout; the default component is used as in
     * inflate.
     */
    public static FragmentOutstationNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base bind result is cast to this type, so the view must come from
     * fragment_outstation_new for the cast to hold.
     */
    @Deprecated
    public static FragmentOutstationNewBinding bind(@NonNull View view, Object component) {
        return (FragmentOutstationNewBinding)bind(component, view, R.layout.fragment_outstation_new);
    }
}
