/*
 * Abstract data binding for a rental search result card, holding final references to its ten views
 * and the RentalSrpListAdapterViewModel variable; a subclass supplies the setter and the binding
 * logic. Each inflate and bind overload that takes no component fills in DataBindingUtil's default
 * component. Each path ends at ViewDataBinding.inflateInternal or bind with the adapter_rental_srp
 * layout id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.rentals.fragment.RentalSrpListAdapterViewModel;

public abstract class AdapterRentalSrpBinding extends ViewDataBinding {
  @NonNull
  public final TextView fareAdvanceText;

  @NonNull
  public final LinearLayout fareBenefitsLayout;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView slashedPriceText;

  @NonNull
  public final TextView vehicleDescriptionText;

  @NonNull
  public final ImageView vehicleIcon;

  @NonNull
  public final TextView vehicleNameText;

  @NonNull
  public final ImageView vendorIcon;

  /**
   * Holds the last model handed to the setter; the getter returns it as stored, and it is null
   * until a model is set.
   */
  protected RentalSrpListAdapterViewModel mRentalSrpListAdapterViewModel;

  protected AdapterRentalSrpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fareAdvanceText, LinearLayout fareBenefitsLayout, TextView fareText,
      LinearLayout parentLayout, RelativeLayout priceLayout, TextView slashedPriceText,
      TextView vehicleDescriptionText, ImageView vehicleIcon, TextView vehicleNameText,
      ImageView vendorIcon) {
    // _localFieldCount is the number of observable fields the subclass will register;
    // AdapterRentalSrpBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fareAdvanceText = fareAdvanceText;
    this.fareBenefitsLayout = fareBenefitsLayout;
    this.fareText = fareText;
    this.parentLayout = parentLayout;
    this.priceLayout = priceLayout;
    this.slashedPriceText = slashedPriceText;
    this.vehicleDescriptionText = vehicleDescriptionText;
    this.vehicleIcon = vehicleIcon;
    this.vehicleNameText = vehicleNameText;
    this.vendorIcon = vendorIcon;
  }

  /**
   * AdapterRentalSrpBindingImpl implements this by storing the model, raising its dirty flag and
   * requesting a rebind.
   */
  public abstract void setRentalSrpListAdapterViewModel(
      RentalSrpListAdapterViewModel rentalSrpListAdapterViewModel);

  public RentalSrpListAdapterViewModel getRentalSrpListAdapterViewModel() {
    return mRentalSrpListAdapterViewModel;
  }

  @NonNull
  public static AdapterRentalSrpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterRentalSrpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRentalSrpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated card is added to root; the binding returned is the
    // one created for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_rental_srp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterRentalSrpBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_rental_srp, null, false, component);
  }

  public static AdapterRentalSrpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRentalSrpBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from adapter_rental_srp, because bind looks up the
    // binding by that layout id.
    return (AdapterRentalSrpBinding)bind(component, view, R.layout.adapter_rental_srp);
  }
}
