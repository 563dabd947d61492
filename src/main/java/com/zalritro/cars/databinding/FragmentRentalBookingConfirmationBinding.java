/*
 * Declares the abstract binding for the rental booking confirmation layout. It holds final
 * references to eight views of that layout and a view-model field that a concrete subclass sets.
 * All four inflate overloads end in ViewDataBinding.inflateInternal, and both bind overloads end
 * in ViewDataBinding.bind, each using R.layout.fragment_rental_booking_confirmation to produce the
 * instance. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel;

public abstract class FragmentRentalBookingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fareBreakupView;

  @NonNull
  public final LinearLayout npsLayout;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final ImageView tripTypeIcon;

  @NonNull
  public final TextView vehicleDescriptionText;

  @NonNull
  public final TextView vehicleNameText;

  @NonNull
  public final ImageView vendorIcon;

  /**
   * Protected so the subclass setter can store it; getFragmentBookingDetailsViewModel returns it,
   * and it is null until set.
   */
  protected FragmentBookingDetailsViewModel mFragmentBookingDetailsViewModel;

  protected FragmentRentalBookingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fareBreakupView, LinearLayout npsLayout,
      ImageView paymentMethodIcon, Button proceedButton, ImageView tripTypeIcon,
      TextView vehicleDescriptionText, TextView vehicleNameText, ImageView vendorIcon) {
    // _localFieldCount is the number of observable registration slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.fareBreakupView = fareBreakupView;
    this.npsLayout = npsLayout;
    this.paymentMethodIcon = paymentMethodIcon;
    this.proceedButton = proceedButton;
    this.tripTypeIcon = tripTypeIcon;
    this.vehicleDescriptionText = vehicleDescriptionText;
    this.vehicleNameText = vehicleNameText;
    this.vendorIcon = vendorIcon;
  }

  /**
   * Abstract, so the layout's subclass decides how the model is stored and bound.
   */
  public abstract void setFragmentBookingDetailsViewModel(FragmentBookingDetailsViewModel viewModel);

  public FragmentBookingDetailsViewModel getFragmentBookingDetailsViewModel() {
    return mFragmentBookingDetailsViewModel;
  }

  @NonNull
  public static FragmentRentalBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRentalBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRentalBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRentalBookingConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rental_booking_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRentalBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is neither attached nor given layout parameters from
    // a parent.
    return (FragmentRentalBookingConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rental_booking_confirmation, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static FragmentRentalBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRentalBookingConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, since the binding is looked
    // up by this layout id.
    return (FragmentRentalBookingConfirmationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_rental_booking_confirmation);
  }
}
