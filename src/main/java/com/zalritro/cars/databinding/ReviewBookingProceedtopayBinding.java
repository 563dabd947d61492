/*
 * Holds typed references to the views of the review_booking_proceedtopay layout: a RelativeLayout
 * root, two TextViews and a Button. Both inflate overloads pass the inflated tree to bind. bind
 * looks up each child by ID and either builds the holder or throws, naming the first ID it could
 * not find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class ReviewBookingProceedtopayBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView estimatedPrice;

  @NonNull
  public final TextView payAdvance;

  @NonNull
  public final Button proceedtopay;

  private ReviewBookingProceedtopayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView estimatedPrice, @NonNull TextView payAdvance,
      @NonNull Button proceedtopay) {
    this.rootView = rootView;
    this.estimatedPrice = estimatedPrice;
    this.payAdvance = payAdvance;
    this.proceedtopay = proceedtopay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingProceedtopayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingProceedtopayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so the view passed to
    // bind is always the layout's own top view, never the parent. With attachToParent true and a
    // null parent, addView fails.
    View root = inflater.inflate(R.layout.review_booking_proceedtopay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingProceedtopayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null and the code
    // breaks out of the block, id still names that view for the error message below.
    missingId: {
      id = R.id.estimated_price;
      TextView estimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPrice == null) {
        break missingId;
      }

      id = R.id.pay_advance;
      TextView payAdvance = ViewBindings.findChildViewById(rootView, id);
      if (payAdvance == null) {
        break missingId;
      }

      id = R.id.proceedtopay;
      Button proceedtopay = ViewBindings.findChildViewById(rootView, id);
      if (proceedtopay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ReviewBookingProceedtopayBinding((RelativeLayout) rootView, estimatedPrice,
          payAdvance, proceedtopay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
