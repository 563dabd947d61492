/*
 * Binds the etw_month_fragment layout to typed, final references for its two LinearLayout
 * containers, errorViewContainer and monthlyViewContainer. The static factories either wrap a view
 * already inflated from that layout or inflate it themselves. Every route ends in bind or
 * inflateInternal with R.layout.etw_month_fragment. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class EtwMonthFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorViewContainer;

  @NonNull
  public final LinearLayout monthlyViewContainer;

  /**
   * Subclasses pass in the views they looked up. The fields are final, so each reference stays
   * fixed for the life of the binding.
   */
  protected EtwMonthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorViewContainer, LinearLayout monthlyViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorViewContainer = errorViewContainer;
    this.monthlyViewContainer = monthlyViewContainer;
  }

  public static EtwMonthFragmentBinding fromView(@NonNull View view) {
    // This expects the root view of an etw_month_fragment layout. The default component is used,
    // so callers need no component of their own.
    return fromViewAndComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EtwMonthFragmentBinding fromViewAndComponent(@NonNull View view,
      Object bindingComponent) {
    // The cast relies on bind returning the binding class registered for this layout id.
    return (EtwMonthFragmentBinding)bind(bindingComponent, view, R.layout.etw_month_fragment);
  }

  @NonNull
  public static EtwMonthFragmentBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterAndComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EtwMonthFragmentBinding fromInflaterAndParent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // supplies layout params for the root.
    return fromInflaterAndParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EtwMonthFragmentBinding fromInflaterAndParentAndComponent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (EtwMonthFragmentBinding)inflateInternal(inflater, R.layout.etw_month_fragment, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EtwMonthFragmentBinding fromInflaterAndComponent(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToParent false means the layout params declared on the layout root
    // are not resolved against any parent. The view is also not attached anywhere.
    return (EtwMonthFragmentBinding)inflateInternal(inflater, R.layout.etw_month_fragment, null, false, bindingComponent);
  }
}
