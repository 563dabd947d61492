/*
 * Abstract base binding for fragment_shuttle_detail. It provides the static inflate and bind entry
 * points, which hand R.layout.fragment_shuttle_detail to ViewDataBinding to obtain the concrete
 * binding, using the default component unless one is passed.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalritro.cars.R;

/**
 * Base binding for the fragment_shuttle_detail layout, which declares no variables and no views
 * with ids.
 */
public abstract class FragmentShuttleDetailBinding extends ViewDataBinding {
  protected FragmentShuttleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable slots a subclass registers;
    // FragmentShuttleDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentShuttleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShuttleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShuttleDetailBinding>inflateInternal(inflater, R.layout.fragment_shuttle_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShuttleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShuttleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShuttleDetailBinding>inflateInternal(inflater, R.layout.fragment_shuttle_detail, null, false, component);
  }

  public static FragmentShuttleDetailBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShuttleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShuttleDetailBinding)bind(component, view, R.layout.fragment_shuttle_detail);
  }
}
