/*
 * Declares the data-binding holder for the fragment_booking_confirmation layout. It exposes three
 * of the layout's views and a FragmentBookingDetailsViewModel variable, which an implementing
 * subclass writes into the views. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads delegate to
 * ViewDataBinding to inflate or bind the layout.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel;

public abstract class FragmentBookingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fareBreakupView;

  @NonNull
  public final LinearLayout npsLayout;

  @NonNull
  public final ImageView vendorIcon;

  /**
   * The view model most recently passed to setFragmentBookingDetailsViewModel, returned unchanged
   * by the getter. It is null until the setter first runs.
   */
  protected FragmentBookingDetailsViewModel mFragmentBookingDetailsViewModel;

  protected FragmentBookingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fareBreakupView, LinearLayout npsLayout,
      ImageView vendorIcon) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for listener
    // registration.
    super(_bindingComponent, _root, _localFieldCount);
    this.fareBreakupView = fareBreakupView;
    this.npsLayout = npsLayout;
    this.vendorIcon = vendorIcon;
  }

  public abstract void setFragmentBookingDetailsViewModel(
      FragmentBookingDetailsViewModel fragmentBookingDetailsViewModel);

  public FragmentBookingDetailsViewModel getFragmentBookingDetailsViewModel() {
    return mFragmentBookingDetailsViewModel;
  }

  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_booking_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBookingConfirmationBinding>inflateInternal(inflater, R.layout.fragment_booking_confirmation, root, attachToRoot, component);
  }

  public static FragmentBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingConfirmationBinding bind(@NonNull View view,
      Object component) {
    // The cast expects view to be the root of a fragment_booking_confirmation layout, which is the
    // layout id handed to the lookup.
    return (FragmentBookingConfirmationBinding)bind(component, view, R.layout.fragment_booking_confirmation);
  }
}
