/*
 * Binds the row_yearly layout to two final TextView references, txtDisplayPrice and txtMonthYear.
 * The static factories either bind an existing root view of that layout or inflate it. Every route
 * ends in bind or inflateInternal with R.layout.row_yearly, and the default component is supplied
 * when none is passed.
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

public abstract class RowYearlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDisplayPrice;

  @NonNull
  public final TextView txtMonthYear;

  /**
   * The subclass must pass the price view before the month-year view. Both are TextViews, so
   * swapping them would still compile.
   */
  protected RowYearlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDisplayPrice, TextView txtMonthYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDisplayPrice = txtDisplayPrice;
    this.txtMonthYear = txtMonthYear;
  }

  public static RowYearlyBinding fromView(@NonNull View view) {
    return fromViewAndComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowYearlyBinding fromViewAndComponent(@NonNull View view, Object bindingComponent) {
    // The cast relies on bind returning the binding class registered for this layout id.
    return (RowYearlyBinding)bind(bindingComponent, view, R.layout.row_yearly);
  }

  @NonNull
  public static RowYearlyBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterAndComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowYearlyBinding fromInflaterAndParent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout params.
    return fromInflaterAndParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowYearlyBinding fromInflaterAndParentAndComponent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (RowYearlyBinding)inflateInternal(inflater, R.layout.row_yearly, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RowYearlyBinding fromInflaterAndComponent(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToParent false leaves the root's declared layout params unresolved
    // and the view unattached.
    return (RowYearlyBinding)inflateInternal(inflater, R.layout.row_yearly, null, false, bindingComponent);
  }
}
