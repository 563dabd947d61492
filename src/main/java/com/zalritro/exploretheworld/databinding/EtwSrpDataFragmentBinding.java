/*
 * Binds the etw_srp_data_fragment layout to one final reference, a LinearLayout named container.
 * The static factories either bind an existing root view of that layout or inflate it. Every route
 * ends in bind or inflateInternal with R.layout.etw_srp_data_fragment, and the default component
 * is supplied when none is passed.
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

public abstract class EtwSrpDataFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * The subclass passes the looked-up container. The field is final, so the reference never
   * changes afterwards.
   */
  protected EtwSrpDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static EtwSrpDataFragmentBinding fromView(@NonNull View view) {
    // This expects the root view of an etw_srp_data_fragment layout, bound with the default
    // component.
    return fromViewAndComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EtwSrpDataFragmentBinding fromViewAndComponent(@NonNull View view,
      Object bindingComponent) {
    // The cast relies on bind returning the binding class registered for this layout id.
    return (EtwSrpDataFragmentBinding)bind(bindingComponent, view, R.layout.etw_srp_data_fragment);
  }

  @NonNull
  public static EtwSrpDataFragmentBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterAndComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EtwSrpDataFragmentBinding fromInflaterAndParent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout params.
    return fromInflaterAndParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EtwSrpDataFragmentBinding fromInflaterAndParentAndComponent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (EtwSrpDataFragmentBinding)inflateInternal(inflater, R.layout.etw_srp_data_fragment, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EtwSrpDataFragmentBinding fromInflaterAndComponent(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attachToParent false leaves the root's declared layout params unresolved
    // and the view unattached.
    return (EtwSrpDataFragmentBinding)inflateInternal(inflater, R.layout.etw_srp_data_fragment, null, false, bindingComponent);
  }
}
