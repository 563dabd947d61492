/*
 * Declares the binding type for the booking confirmation layout. It holds the five views that have
 * ids plus the current BookingConfirmationViewModel, and its static inflate and bind methods all
 * resolve to R.layout.activity_selfdrive_booking_confirmation. The overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. setViewModel and the
 * binding work are left to the concrete subclass.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.BookingConfirmationViewModel;

public abstract class ActivitySelfdriveBookingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bookingRefContainer;

  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView bookingReferenceLabel;

  @NonNull
  public final FrameLayout fareDetails;

  @NonNull
  public final FrameLayout tripDetails;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until then.
   */
  protected BookingConfirmationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register. The
   * views arrive already located by the subclass.
   */
  protected ActivitySelfdriveBookingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bookingRefContainer, TextView bookingReference,
      TextView bookingReferenceLabel, FrameLayout fareDetails, FrameLayout tripDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingRefContainer = bookingRefContainer;
    this.bookingReference = bookingReference;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.fareDetails = fareDetails;
    this.tripDetails = tripDetails;
  }

  public abstract void setViewModel(BookingConfirmationViewModel viewModel);

  public BookingConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelfdriveBookingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfdriveBookingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelfdriveBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfdriveBookingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_selfdrive_booking_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelfdriveBookingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Same inflation with no parent, so no container supplies layout parameters for the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_selfdrive_booking_confirmation, null, false, component);
  }

  @Deprecated
  public static ActivitySelfdriveBookingConfirmationBinding bind(@NonNull View view,
      Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivitySelfdriveBookingConfirmationBinding)bind(component, view, R.layout.activity_selfdrive_booking_confirmation);
  }
}
