/*
 * Abstract holder for the fragment_cab_search_results layout that exposes four of its views as
 * final fields and keeps the RentalSRPFragmentViewModel the layout reads from. The overloads
 * without a component argument fetch the default binding component and fall through to the
 * deprecated overloads. Those hand the layout id to the ViewDataBinding base class, which inflates
 * or binds the views and returns the binding mapped to that id. A subclass must implement the
 * abstract setter that stores the model.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.rentals.fragment.RentalSRPFragmentViewModel;

public abstract class FragmentCabSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cabsCleanPassRl;

  @NonNull
  public final RecyclerView cabsList;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout llCleanPassParent;

  /**
   * Written by the subclass setter and returned as-is by the getter, so it is null until a model
   * is set.
   */
  protected RentalSRPFragmentViewModel mRentalSRPFragmentViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch; the
   * views arrive already found in the inflated tree.
   */
  protected FragmentCabSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cabsCleanPassRl, RecyclerView cabsList, TextView errorText,
      LinearLayout llCleanPassParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cabsCleanPassRl = cabsCleanPassRl;
    this.cabsList = cabsList;
    this.errorText = errorText;
    this.llCleanPassParent = llCleanPassParent;
  }

  public abstract void setRentalSRPFragmentViewModel(
      @Nullable RentalSRPFragmentViewModel rentalSRPFragmentViewModel);

  @Nullable
  public RentalSRPFragmentViewModel getRentalSRPFragmentViewModel() {
    return mRentalSRPFragmentViewModel;
  }

  @NonNull
  public static FragmentCabSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCabSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCabSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The base class both inflates and binds here, with parent and attachToParent passed through
    // unchanged.
    return ViewDataBinding.<FragmentCabSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_cab_search_results, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCabSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attaching, which is what the
    // one-argument overload ends up calling.
    return ViewDataBinding.<FragmentCabSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_cab_search_results, null, false, component);
  }

  public static FragmentCabSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCabSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind is typed for any binding, hence the cast to this class.
    return (FragmentCabSearchResultsBinding)bind(component, view, R.layout.fragment_cab_search_results);
  }
}
