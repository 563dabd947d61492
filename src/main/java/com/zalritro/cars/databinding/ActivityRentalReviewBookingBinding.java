/*
 * Gives typed access to the views of the activity_rental_review_booking layout and to the
 * RentalReviewBookingViewModel bound to it. Static inflate and bind factories create an instance
 * from the layout resource or from an existing view, handing the work to ViewDataBinding with the
 * layout id. The view model setter is abstract, so a subclass decides how a new model is stored
 * and applied.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.rentals.viewmodels.RentalReviewBookingViewModel;

public abstract class ActivityRentalReviewBookingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cabsCleanPassRl;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout gstWrapper;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentModeLabel;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final FrameLayout promoFragment;

  @NonNull
  public final TextView termsText;

  /**
   * Unlike the other fields, this holds the binding of an included toolbar layout rather than a
   * view.
   */
  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  @NonNull
  public final ImageView tripTypeIcon;

  @NonNull
  public final TextView vehicleDescriptionText;

  @NonNull
  public final TextView vehicleNameText;

  @NonNull
  public final ImageView vendorIcon;

  /**
   * Null until a subclass setter stores a model; the getter below returns the last stored value.
   */
  protected RentalReviewBookingViewModel mRentalReviewBookingViewModel;

  /**
   * The subclass passes the views it matched from the layout, and they are stored unchanged in the
   * final fields; _localFieldCount sizes the table of observable slots that the subclass watches.
   */
  protected ActivityRentalReviewBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cabsCleanPassRl, FrameLayout contentFrame,
      FrameLayout gstWrapper, ImageView infoIcon, ImageView paymentIcon, TextView paymentModeLabel,
      Button proceedButton, FrameLayout promoFragment, TextView termsText,
      P2pToolbarBinding toolbarlayout, ImageView tripTypeIcon, TextView vehicleDescriptionText,
      TextView vehicleNameText, ImageView vendorIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cabsCleanPassRl = cabsCleanPassRl;
    this.contentFrame = contentFrame;
    this.gstWrapper = gstWrapper;
    this.infoIcon = infoIcon;
    this.paymentIcon = paymentIcon;
    this.paymentModeLabel = paymentModeLabel;
    this.proceedButton = proceedButton;
    this.promoFragment = promoFragment;
    this.termsText = termsText;
    this.toolbarlayout = toolbarlayout;
    this.tripTypeIcon = tripTypeIcon;
    this.vehicleDescriptionText = vehicleDescriptionText;
    this.vehicleNameText = vehicleNameText;
    this.vendorIcon = vendorIcon;
  }

  /**
   * Implementations are expected to store the model into mRentalReviewBookingViewModel, since the
   * getter only reads that field.
   */
  public abstract void setRentalReviewBookingViewModel(
      RentalReviewBookingViewModel rentalReviewBookingViewModel);

  public RentalReviewBookingViewModel getRentalReviewBookingViewModel() {
    return mRentalReviewBookingViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and forwards to the four-argument
   * overload.
   */
  @NonNull
  public static ActivityRentalReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent: the two-argument overload passes a null root and attachToRoot
   * false.
   */
  @NonNull
  public static ActivityRentalReviewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.activity_rental_review_booking and returns the binding
    // created for that layout, typed by the explicit generic argument.
    return ViewDataBinding.<ActivityRentalReviewBookingBinding>inflateInternal(inflater, R.layout.activity_rental_review_booking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRentalReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityRentalReviewBookingBinding>inflateInternal(inflater, R.layout.activity_rental_review_booking, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout, using the default component.
   */
  public static ActivityRentalReviewBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentalReviewBookingBinding bind(@NonNull View view,
      Object component) {
    // The inherited bind resolves the binding by layout id; the cast assumes the view came from
    // activity_rental_review_booking.
    return (ActivityRentalReviewBookingBinding)bind(component, view, R.layout.activity_rental_review_booking);
  }
}
