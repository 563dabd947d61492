/*
 * Gives typed access to the booking fare-details layout: a root LinearLayout and eleven child
 * views for the total fare, discount, additional discount and payable amount. bind looks up every
 * child by id under the root through ViewBindings2.findView, in a fixed order. A null result at
 * any step leaves the labeled block and throws a NullPointerException naming that view's resource.
 * Both inflate overloads end in bind, so they fail in the same way when the layout lacks a view.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class LayoutBookingFareDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalDiscountLayout;

  @NonNull
  public final TextView discountLabelText;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView payableAmountLabelText;

  @NonNull
  public final LinearLayout payableAmountLayout;

  @NonNull
  public final TextView payableAmountText;

  @NonNull
  public final TextView totalFareLabelText;

  @NonNull
  public final LinearLayout totalFareLayout;

  @NonNull
  public final TextView totalFareText;

  private LayoutBookingFareDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalDiscountLayout, @NonNull TextView discountLabelText,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountText,
      @NonNull LinearLayout mainLayout, @NonNull TextView payableAmountLabelText,
      @NonNull LinearLayout payableAmountLayout, @NonNull TextView payableAmountText,
      @NonNull TextView totalFareLabelText, @NonNull LinearLayout totalFareLayout,
      @NonNull TextView totalFareText) {
    this.rootView = rootView;
    this.additionalDiscountLayout = additionalDiscountLayout;
    this.discountLabelText = discountLabelText;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.mainLayout = mainLayout;
    this.payableAmountLabelText = payableAmountLabelText;
    this.payableAmountLayout = payableAmountLayout;
    this.payableAmountText = payableAmountText;
    this.totalFareLabelText = totalFareLabelText;
    this.totalFareLayout = totalFareLayout;
    this.totalFareText = totalFareText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingFareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. With true, inflate would return the parent
    // instead of the layout's own root. Attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.layout_booking_fare_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingFareDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that failed the
    // lookup.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, reaching the throw
    // below.
    missingId: {
      id = R.id.additionalDiscountLayout;
      LinearLayout additionalDiscountLayout = ViewBindings2.findView(rootView, id);
      if (additionalDiscountLayout == null) {
        break missingId;
      }

      id = R.id.discountLabelText;
      TextView discountLabelText = ViewBindings2.findView(rootView, id);
      if (discountLabelText == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings2.findView(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings2.findView(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings2.findView(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.payableAmountLabelText;
      TextView payableAmountLabelText = ViewBindings2.findView(rootView, id);
      if (payableAmountLabelText == null) {
        break missingId;
      }

      id = R.id.payableAmountLayout;
      LinearLayout payableAmountLayout = ViewBindings2.findView(rootView, id);
      if (payableAmountLayout == null) {
        break missingId;
      }

      id = R.id.payableAmountText;
      TextView payableAmountText = ViewBindings2.findView(rootView, id);
      if (payableAmountText == null) {
        break missingId;
      }

      id = R.id.totalFareLabelText;
      TextView totalFareLabelText = ViewBindings2.findView(rootView, id);
      if (totalFareLabelText == null) {
        break missingId;
      }

      id = R.id.totalFareLayout;
      LinearLayout totalFareLayout = ViewBindings2.findView(rootView, id);
      if (totalFareLayout == null) {
        break missingId;
      }

      id = R.id.totalFareText;
      TextView totalFareText = ViewBindings2.findView(rootView, id);
      if (totalFareText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new LayoutBookingFareDetailsBinding((LinearLayout) rootView,
          additionalDiscountLayout, discountLabelText, discountLayout, discountText, mainLayout,
          payableAmountLabelText, payableAmountLayout, payableAmountText, totalFareLabelText,
          totalFareLayout, totalFareText);
    }
    // Converts the failed id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
