/*
 * Gives callers typed access to the inflated item_hourly_package views and the ways to create or
 * attach the binding. Each inflate and bind path ends in ViewDataBinding, which builds the
 * concrete subclass for this layout. That subclass's setter stores the view model, and
 * getViewModel reads it back.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalritro.cars.R;
import com.zalritro.cars.rentals.viewmodels.HourlyPackageItemViewModel;

/**
 * Base binding for the item_hourly_package layout: one hourly package as a radio button labelled
 * with the package text. ItemHourlyPackageBindingImpl supplies the setter and the bindings.
 */
public abstract class ItemHourlyPackageBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same RadioButton for the life of
   * the binding.
   */
  @NonNull
  public final RadioButton hourlyPackageRadioButton;

  /**
   * Null until a view model is set through setViewModel.
   */
  @Nullable
  protected HourlyPackageItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the hourly row passes
   * 1.
   */
  protected ItemHourlyPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton hourlyPackageRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourlyPackageRadioButton = hourlyPackageRadioButton;
  }

  public abstract void setViewModel(@Nullable HourlyPackageItemViewModel viewModel);

  @Nullable
  public HourlyPackageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHourlyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHourlyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row takes root's layout params but is not added to root. A
    // RecyclerView adapter needs this, because the list adds the row itself.
    return ViewDataBinding.<ItemHourlyPackageBinding>inflateInternal(inflater, R.layout.item_hourly_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHourlyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHourlyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes get no container params, and the caller must
    // add the view to a parent itself.
    return ViewDataBinding.<ItemHourlyPackageBinding>inflateInternal(inflater, R.layout.item_hourly_package, null, false, component);
  }

  /**
   * Uses the default binding component; the deprecated overload lets a caller pass its own.
   */
  public static ItemHourlyPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHourlyPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ItemHourlyPackageBinding)bind(component, view, R.layout.item_hourly_package);
  }
}
