/*
 * Provides the typed view handle for the p2p_toolbar layout, exposing the Toolbar and its title
 * and subtitle TextViews as final fields set once by the subclass constructor. The inflate
 * overloads all end in inflateInternal with this layout id, using the default binding component
 * when none is given. The bind overloads wrap a view already inflated from p2p_toolbar.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;

public abstract class P2pToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubTitleText;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * _localFieldCount is passed through unchanged. No view model variable or setter is declared at
   * this level.
   */
  protected P2pToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView toolbarSubTitleText, TextView toolbarTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarSubTitleText = toolbarSubTitleText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @NonNull
  public static P2pToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static P2pToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component replaces the component argument that this overload leaves out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<P2pToolbarBinding>inflateInternal(inflater, R.layout.p2p_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static P2pToolbarBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The view is returned detached, with a null root and attachToRoot false, so the caller adds
    // binding.getRoot() to a parent.
    return ViewDataBinding.<P2pToolbarBinding>inflateInternal(inflater, R.layout.p2p_toolbar, null, false, component);
  }

  public static P2pToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static P2pToolbarBinding bind(@NonNull View view, Object component) {
    // The layout id picks the binding class for the view, so the view must have been inflated from
    // p2p_toolbar for the cast to hold.
    return (P2pToolbarBinding)bind(component, view, R.layout.p2p_toolbar);
  }
}
