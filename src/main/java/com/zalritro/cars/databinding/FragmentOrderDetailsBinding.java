/*
 * Declares the typed binding for the fragment_order_details layout. Public final fields expose its
 * card, layouts, icon and texts, and expose two included layouts as their own child bindings. It
 * also holds one FragmentBookingDetailsViewModel variable. The static inflate and bind forms
 * without a component fill in DataBindingUtil's default one. They then delegate to the forms that
 * pass R.layout.fragment_order_details to the base class.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookingConfirmationIcon;

  @NonNull
  public final TextView bookingConfirmationText;

  @NonNull
  public final LinearLayout bookingConfirmationTextLayout;

  @NonNull
  public final LinearLayout bookingDetailsLayout;

  /**
   * Child binding for an included layout; the subclass passes null when that view is absent from
   * the inflated tree.
   */
  @NonNull
  public final BookingContactDetailsBinding bookingcustomerdetails;

  @NonNull
  public final CardView parentView;

  @NonNull
  public final TextView vendorBookingReferenceText;

  /**
   * Like bookingcustomerdetails, this child binding is null when its included view is missing.
   */
  @NonNull
  public final VendorSupportLayoutBinding vendorSupportLayout;

  /**
   * Holds whatever the setter last stored and is null until set.
   */
  protected FragmentBookingDetailsViewModel mFragmentOrderConfirmedViewModel;

  /**
   * Views arrive already found and cast and are assigned once; the fields are final, so they stay
   * fixed for the binding's life.
   */
  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookingConfirmationIcon, TextView bookingConfirmationText,
      LinearLayout bookingConfirmationTextLayout, LinearLayout bookingDetailsLayout,
      BookingContactDetailsBinding bookingcustomerdetails, CardView parentView,
      TextView vendorBookingReferenceText, VendorSupportLayoutBinding vendorSupportLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingConfirmationIcon = bookingConfirmationIcon;
    this.bookingConfirmationText = bookingConfirmationText;
    this.bookingConfirmationTextLayout = bookingConfirmationTextLayout;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.bookingcustomerdetails = bookingcustomerdetails;
    this.parentView = parentView;
    this.vendorBookingReferenceText = vendorBookingReferenceText;
    this.vendorSupportLayout = vendorSupportLayout;
  }

  /**
   * The implementation only stores the value and does not schedule a rebind.
   */
  public abstract void setFragmentOrderConfirmedViewModel(
      FragmentBookingDetailsViewModel fragmentOrderConfirmedViewModel);

  public FragmentBookingDetailsViewModel getFragmentOrderConfirmedViewModel() {
    return mFragmentOrderConfirmedViewModel;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the root's layout parameters from a container are not applied
    // and the root is returned detached.
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
  }

  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailsBinding bind(@NonNull View view, Object component) {
    // Casts the result of the base bind for this layout id, so the view must come from
    // fragment_order_details to yield this type.
    return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
  }
}
