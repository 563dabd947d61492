/*
 * Gives typed access to the views of the etw_yearly_custom_view layout. Four final fields hold a
 * back ImageView, a LinearLayout container, the nested header binding and a ScrollView, and the
 * protected constructor sets each of them once. The static inflate and bind methods are the only
 * ways to get an instance. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout id to
 * ViewDataBinding and cast what it returns.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class EtwYearlyCustomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivYearlyBack;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * This field holds a whole binding rather than a view, so the views of the included header
   * layout are reached through its own fields.
   */
  @NonNull
  public final RowEtwHeaderBinding rowEtwHeader;

  @NonNull
  public final ScrollView scrollViewYearly;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it;
   * each subclass passes the number of objects it observes.
   */
  protected EtwYearlyCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivYearlyBack, LinearLayout layoutContainer, RowEtwHeaderBinding rowEtwHeader,
      ScrollView scrollViewYearly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivYearlyBack = ivYearlyBack;
    this.layoutContainer = layoutContainer;
    this.rowEtwHeader = rowEtwHeader;
    this.scrollViewYearly = scrollViewYearly;
  }

  @NonNull
  public static EtwYearlyCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EtwYearlyCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false means the inflated root is returned detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<EtwYearlyCustomViewBinding>inflateInternal(inflater, R.layout.etw_yearly_custom_view, null, false, component);
  }

  @NonNull
  public static EtwYearlyCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EtwYearlyCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true the new view is
    // added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<EtwYearlyCustomViewBinding>inflateInternal(inflater, R.layout.etw_yearly_custom_view, root, attachToRoot, component);
  }

  public static EtwYearlyCustomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EtwYearlyCustomViewBinding bind(@NonNull View view, Object component) {
    // The cast assumes the binding built for the view belongs to this layout id.
    return (EtwYearlyCustomViewBinding)bind(component, view, R.layout.etw_yearly_custom_view);
  }
}
