/*
 * Declares the typed surface of the rental packages sheet binding: the public done and
 * hourlyPackageRecyclerView views, the RentalPackagesViewModel last set, and inflate and bind
 * factories for the bottomsheet_rental_packages layout. The concrete binding drives only the error
 * and loading views from the view model. Done and the list get nothing from the binding, so their
 * listeners and contents must be set by whoever holds this binding.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalritro.cars.R;
import com.zalritro.cars.rentals.viewmodels.RentalPackagesViewModel;

/**
 * Base binding for the bottomsheet_rental_packages layout: the list of hourly rental packages, the
 * done button, and the error and loading views that follow RentalPackagesViewModel.
 * BottomsheetRentalPackagesBindingImpl supplies the setter and the bindings.
 */
public abstract class BottomsheetRentalPackagesBinding extends ViewDataBinding {
  /**
   * The subclass takes this view from bindings[3]; the binding attaches no click handler to it.
   */
  @NonNull
  public final TextView done;

  /**
   * Taken from bindings[4]; no adapter or items are bound to it here.
   */
  @NonNull
  public final RecyclerView hourlyPackageRecyclerView;

  /**
   * Null until setViewModel is called; while it is null, the next pass leaves both the error and
   * loading views GONE.
   */
  @Nullable
  protected RentalPackagesViewModel mViewModel;

  protected BottomsheetRentalPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView done, RecyclerView hourlyPackageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.hourlyPackageRecyclerView = hourlyPackageRecyclerView;
  }

  /**
   * Implementations mark the model dirty and schedule a rebind before they return.
   */
  public abstract void setViewModel(@Nullable RentalPackagesViewModel viewModel);

  @Nullable
  public RentalPackagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetRentalPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetRentalPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRentalPackagesBinding>inflateInternal(inflater, R.layout.bottomsheet_rental_packages, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetRentalPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetRentalPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRentalPackagesBinding>inflateInternal(inflater, R.layout.bottomsheet_rental_packages, null, false, component);
  }

  public static BottomsheetRentalPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetRentalPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetRentalPackagesBinding)bind(component, view, R.layout.bottomsheet_rental_packages);
  }
}
