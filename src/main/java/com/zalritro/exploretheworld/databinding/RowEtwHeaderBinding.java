/*
 * Gives typed access to the three TextViews of the row_etw_header layout, which the custom yearly
 * view binding embeds as an include. The protected constructor sets each field once. The static
 * inflate overloads build the row from its layout id and the bind overloads attach to an existing
 * view. Overloads without a component argument fall back to DataBindingUtil's default component
 * before calling the deprecated forms.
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

public abstract class RowEtwHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeTxt;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * _localFieldCount sizes ViewDataBinding's observer slots; the subclass passes 0.
   */
  protected RowEtwHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeTxt, TextView txtHeader, TextView txtSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTxt = changeTxt;
    this.txtHeader = txtHeader;
    this.txtSubHeader = txtSubHeader;
  }

  @NonNull
  public static RowEtwHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEtwHeaderBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent means the header is returned detached.
    return ViewDataBinding.<RowEtwHeaderBinding>inflateInternal(inflater, R.layout.row_etw_header, null, false, component);
  }

  @NonNull
  public static RowEtwHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEtwHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If attachToRoot is true, root receives the inflated header.
    return ViewDataBinding.<RowEtwHeaderBinding>inflateInternal(inflater, R.layout.row_etw_header, root, attachToRoot, component);
  }

  public static RowEtwHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEtwHeaderBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was bound for the row_etw_header layout id.
    return (RowEtwHeaderBinding)bind(component, view, R.layout.row_etw_header);
  }
}
