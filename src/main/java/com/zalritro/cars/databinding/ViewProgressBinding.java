/*
 * Abstract data binding for the view_progress layout, whose only named view is progressContainer.
 * Every static factory funnels into ViewDataBinding.inflateInternal or the base bind with
 * R.layout.view_progress, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;

public abstract class ViewProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Protected, so only subclasses construct it; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ViewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressContainer = progressContainer;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed straight through, so attaching is left to the data binding library
    // rather than done by hand.
    return ViewDataBinding.<ViewProgressBinding>inflateInternal(inflater, R.layout.view_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewProgressBinding>inflateInternal(inflater, R.layout.view_progress, null, false, component);
  }

  public static ViewProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProgressBinding bind(@NonNull View view, Object component) {
    // The base bind returns a ViewDataBinding for this view and layout id; the cast narrows it to
    // this type.
    return (ViewProgressBinding)bind(component, view, R.layout.view_progress);
  }
}
