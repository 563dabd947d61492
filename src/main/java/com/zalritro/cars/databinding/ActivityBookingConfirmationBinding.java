/*
 * Holds the views of the booking confirmation screen for data binding: the fragment container
 * `FrameLayout` and the nested toolbar binding, stored as final fields. The static `inflate`
 * methods load `R.layout.activity_booking_confirmation`, and the `bind` methods attach to a view
 * that is already inflated. Overloads without a component pass
 * `DataBindingUtil.getDefaultComponent()` to the deprecated overloads. Those call
 * `ViewDataBinding`'s `bind` or `inflateInternal` and cast the result to this type.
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

public abstract class ActivityBookingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout orderConfirmationFragment;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  /**
   * `_localFieldCount` is handed straight to `ViewDataBinding` and sets how many observed local
   * fields the binding tracks.
   */
  protected ActivityBookingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout orderConfirmationFragment, P2pToolbarBinding toolbarlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderConfirmationFragment = orderConfirmationFragment;
    this.toolbarlayout = toolbarlayout;
  }

  public static ActivityBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingConfirmationBinding bind(@NonNull View view,
      Object component) {
    // The cast relies on the binding that the library maps to this layout id being a subtype of
    // this class.
    return (ActivityBookingConfirmationBinding)bind(component, view, R.layout.activity_booking_confirmation);
  }

  @Deprecated
  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // `root` and `attachToRoot` are passed through unchanged, so the library attaches the inflated
    // view when `attachToRoot` is true.
    return (ActivityBookingConfirmationBinding)inflateInternal(inflater, R.layout.activity_booking_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with false inflates a detached view, so the caller must add `getRoot()` to a
    // container itself.
    return (ActivityBookingConfirmationBinding)inflateInternal(inflater, R.layout.activity_booking_confirmation, null, false, component);
  }
}
