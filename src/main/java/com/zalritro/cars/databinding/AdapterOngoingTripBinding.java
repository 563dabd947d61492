/*
 * Declares the base binding for an ongoing-trip row: static inflate and bind methods for the
 * adapter_ongoing_trip layout, plus the OngoingTripListViewModel it carries. The overloads without
 * a component pass DataBindingUtil's default component. The object returned comes from
 * ViewDataBinding's inflateInternal and bind. A subclass implements setOngoingTripListViewModel,
 * which stores the model into mOngoingTripListViewModel for the getter to read back.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.OngoingTripListViewModel;

public abstract class AdapterOngoingTripBinding extends ViewDataBinding {
  @NonNull
  public static AdapterOngoingTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOngoingTripBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with a null root and no attaching.
    return (AdapterOngoingTripBinding) ViewDataBinding.<AdapterOngoingTripBinding>inflateInternal(inflater, R.layout.adapter_ongoing_trip, null, false, component);
  }

  @NonNull
  public static AdapterOngoingTripBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOngoingTripBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AdapterOngoingTripBinding) ViewDataBinding.<AdapterOngoingTripBinding>inflateInternal(inflater, R.layout.adapter_ongoing_trip, root, attachToRoot, component);
  }

  public static AdapterOngoingTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOngoingTripBinding bind(@NonNull View view, Object component) {
    return (AdapterOngoingTripBinding)bind(component, view, R.layout.adapter_ongoing_trip);
  }

  protected AdapterOngoingTripBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
  }

  protected OngoingTripListViewModel mOngoingTripListViewModel;

  public abstract void setOngoingTripListViewModel(
      OngoingTripListViewModel ongoingTripListViewModel);

  public OngoingTripListViewModel getOngoingTripListViewModel() {
    return mOngoingTripListViewModel;
  }
}
