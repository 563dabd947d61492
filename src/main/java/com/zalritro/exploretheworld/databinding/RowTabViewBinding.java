/*
 * Binds the row_tab_view layout to two final TextView references, txtDate and txtDisplayPrice. The
 * static factories either bind an existing root view of that layout or inflate it. Every route
 * ends in bind or inflateInternal with R.layout.row_tab_view, and the default component is
 * supplied when none is passed.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class RowTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDisplayPrice;

  /**
   * The subclass must pass the date view before the price view. Both are TextViews, so swapping
   * them would still compile.
   */
  protected RowTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDate, TextView txtDisplayPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDate = txtDate;
    this.txtDisplayPrice = txtDisplayPrice;
  }

  public static RowTabViewBinding fromView(@NonNull View view) {
    return fromViewAndComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTabViewBinding fromViewAndComponent(@NonNull View view,
      Object bindingComponent) {
    // The cast relies on bind returning the binding class registered for this layout id.
    return (RowTabViewBinding)bind(bindingComponent, view, R.layout.row_tab_view);
  }

  @NonNull
  public static RowTabViewBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterAndComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTabViewBinding fromInflaterAndParent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout params.
    return fromInflaterAndParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTabViewBinding fromInflaterAndParentAndComponent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (RowTabViewBinding)inflateInternal(inflater, R.layout.row_tab_view, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RowTabViewBinding fromInflaterAndComponent(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToParent false leaves the root's declared layout params unresolved
    // and the view unattached.
    return (RowTabViewBinding)inflateInternal(inflater, R.layout.row_tab_view, null, false, bindingComponent);
  }
}
