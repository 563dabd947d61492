/*
 * Abstract base binding for item_cab_search_result_header. It holds vendorIcon, the one view
 * exposed as a field, and the nullable RentalSRPFragmentViewModel variable, whose setter the
 * subclass supplies and whose getter returns the stored value. The static inflate and bind methods
 * pass R.layout.item_cab_search_result_header to ViewDataBinding, using the default component
 * unless one is given.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalritro.cars.R;
import com.zalritro.cars.rentals.fragment.RentalSRPFragmentViewModel;

/**
 * Base binding for the item_cab_search_result_header layout: the offer header above the rental
 * results, with the promotion image and the offer texts of RentalSRPFragmentViewModel.
 * ItemCabSearchResultHeaderBindingImpl supplies the setter and the bindings.
 */
public abstract class ItemCabSearchResultHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vendorIcon;

  @Nullable
  protected RentalSRPFragmentViewModel mRentalSRPFragmentViewModel;

  protected ItemCabSearchResultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vendorIcon) {
    // _localFieldCount is the number of observable slots; ItemCabSearchResultHeaderBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.vendorIcon = vendorIcon;
  }

  /**
   * The subclass implementation stores the value and marks its bindings dirty.
   */
  public abstract void setRentalSRPFragmentViewModel(@Nullable RentalSRPFragmentViewModel rentalSRPFragmentViewModel);

  @Nullable
  public RentalSRPFragmentViewModel getRentalSRPFragmentViewModel() {
    return mRentalSRPFragmentViewModel;
  }

  @NonNull
  public static ItemCabSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCabSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCabSearchResultHeaderBinding>inflateInternal(inflater, R.layout.item_cab_search_result_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCabSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCabSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCabSearchResultHeaderBinding>inflateInternal(inflater, R.layout.item_cab_search_result_header, null, false, component);
  }

  public static ItemCabSearchResultHeaderBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCabSearchResultHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCabSearchResultHeaderBinding)bind(component, view, R.layout.item_cab_search_result_header);
  }
}
