/*
 * Declares the typed binding for the fragment_ongoing_trip_multiple layout. It holds one
 * OngoingTripTileViewModel variable and offers static inflate and bind entry points. The forms
 * without a component fill in DataBindingUtil's default component. They then fall through to the
 * forms that pass R.layout.fragment_ongoing_trip_multiple to the base class. Storing the variable
 * and reacting to it is left to the subclass's setter.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.OngoingTripTileViewModel;

public abstract class FragmentOngoingTripMultipleBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and null until a view model is set; the getter returns it
   * as is.
   */
  protected OngoingTripTileViewModel mOngoingTripViewModel;

  protected FragmentOngoingTripMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; a null argument is
   * accepted.
   */
  public abstract void setOngoingTripViewModel(OngoingTripTileViewModel ongoingTripViewModel);

  public OngoingTripTileViewModel getOngoingTripViewModel() {
    return mOngoingTripViewModel;
  }

  @NonNull
  public static FragmentOngoingTripMultipleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOngoingTripMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOngoingTripMultipleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ongoing_trip_multiple, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOngoingTripMultipleBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached and the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentOngoingTripMultipleBinding>inflateInternal(inflater, R.layout.fragment_ongoing_trip_multiple, null, false, component);
  }

  public static FragmentOngoingTripMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOngoingTripMultipleBinding bind(@NonNull View view,
      Object component) {
    // The cast assumes the view was inflated from this layout, since the base bind looks up the
    // binding by that layout id.
    return (FragmentOngoingTripMultipleBinding)bind(component, view, R.layout.fragment_ongoing_trip_multiple);
  }
}
