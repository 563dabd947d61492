/*
 * Holds the two views of the row_loadings layout, a RelativeLayout root and a ProgressBar, and
 * offers static bind and inflate factories. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those resolve the
 * binding for R.layout.row_loadings and cast it to this type.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class RowLoadingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike RowHomeContentBinding, this binding exposes the root as rootLayout, which is passed in
   * by whoever calls this constructor.
   */
  protected RowLoadingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  /**
   * A root tagged for another layout makes the mapper throw IllegalArgumentException instead of
   * returning a binding.
   */
  public static RowLoadingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLoadingsBinding bind(@NonNull View view,
      Object _bindingComponent) {
    return (RowLoadingsBinding)bind(_bindingComponent, view, R.layout.row_loadings);
  }

  @NonNull
  public static RowLoadingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowLoadingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths that take a binding component end in inflateInternal keyed by
   * R.layout.row_loadings; only root and attachToRoot differ between them.
   */
  @Deprecated
  @NonNull
  public static RowLoadingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (RowLoadingsBinding)inflateInternal(inflater, R.layout.row_loadings, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RowLoadingsBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (RowLoadingsBinding)inflateInternal(inflater, R.layout.row_loadings, null, false, _bindingComponent);
  }
}
