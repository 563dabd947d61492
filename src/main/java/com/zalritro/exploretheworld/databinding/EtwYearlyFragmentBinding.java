/*
 * Gives typed access to the views of the etw_yearly_fragment layout. Final fields hold two
 * LinearLayout containers, one for errors and one for the yearly view, plus the nested loadings
 * binding. The protected constructor sets all three once. The static inflate and bind overloads
 * are the only ways to get an instance; those without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated forms, which pass the layout
 * id to ViewDataBinding.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class EtwYearlyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorViewContainer;

  /**
   * This field holds the binding of the included row_loadings layout, not a view, so the loading
   * row's views are reached through it.
   */
  @NonNull
  public final RowLoadingsBinding loadingsBinding;

  @NonNull
  public final LinearLayout yearlyViewContainer;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observer slots.
   */
  protected EtwYearlyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorViewContainer, RowLoadingsBinding loadingsBinding,
      LinearLayout yearlyViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewContainer = errorViewContainer;
    this.loadingsBinding = loadingsBinding;
    this.yearlyViewContainer = yearlyViewContainer;
  }

  @NonNull
  public static EtwYearlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EtwYearlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing a null parent returns a detached root that has no parent layout params.
    return ViewDataBinding.<EtwYearlyFragmentBinding>inflateInternal(inflater, R.layout.etw_yearly_fragment, null, false, component);
  }

  @NonNull
  public static EtwYearlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EtwYearlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<EtwYearlyFragmentBinding>inflateInternal(inflater, R.layout.etw_yearly_fragment, root, attachToRoot, component);
  }

  public static EtwYearlyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EtwYearlyFragmentBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view's binding was built for the etw_yearly_fragment layout id.
    return (EtwYearlyFragmentBinding)bind(component, view, R.layout.etw_yearly_fragment);
  }
}
