/*
 * Binds the etw_srp_data_custom_view layout to two final references: the nested binding of an
 * included row_etw_header layout and a RecyclerView. The static factories either bind an existing
 * root view of that layout or inflate it. Every route ends in bind or inflateInternal with
 * R.layout.etw_srp_data_custom_view, and the default component is used when none is given.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.exploretheworld.R;

public abstract class EtwSrpDataCustomViewBinding extends ViewDataBinding {
  @NonNull
  public final RowEtwHeaderBinding rowEtwHeader;

  /**
   * Only the reference is held. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView srpRecyclerView;

  /**
   * The header binding comes before the RecyclerView, and a subclass must pass them in that order.
   */
  protected EtwSrpDataCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowEtwHeaderBinding rowEtwHeader, RecyclerView srpRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowEtwHeader = rowEtwHeader;
    this.srpRecyclerView = srpRecyclerView;
  }

  public static EtwSrpDataCustomViewBinding fromView(@NonNull View view) {
    return fromViewAndComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EtwSrpDataCustomViewBinding fromViewAndComponent(@NonNull View view,
      Object bindingComponent) {
    // The cast relies on bind returning the binding class registered for this layout id.
    return (EtwSrpDataCustomViewBinding)bind(bindingComponent, view, R.layout.etw_srp_data_custom_view);
  }

  @NonNull
  public static EtwSrpDataCustomViewBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterAndComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EtwSrpDataCustomViewBinding fromInflaterAndParent(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout params.
    return fromInflaterAndParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EtwSrpDataCustomViewBinding fromInflaterAndParentAndComponent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (EtwSrpDataCustomViewBinding)inflateInternal(inflater, R.layout.etw_srp_data_custom_view, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EtwSrpDataCustomViewBinding fromInflaterAndComponent(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attachToParent false means the root's declared layout params are not
    // resolved and the view is not attached.
    return (EtwSrpDataCustomViewBinding)inflateInternal(inflater, R.layout.etw_srp_data_custom_view, null, false, bindingComponent);
  }
}
