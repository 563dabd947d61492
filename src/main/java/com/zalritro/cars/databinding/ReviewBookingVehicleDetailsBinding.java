/*
 * Binds the review_booking_vehicle_details layout, whose LinearLayout root contains a nested
 * LinearLayout and two TextViews. Callers get the holder from inflate, or from bind on an existing
 * view. bind requires all three children and fails on the first one that is missing.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class ReviewBookingVehicleDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvReviewVehicleText;

  @NonNull
  public final TextView vehicleHeadingText;

  private ReviewBookingVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvReviewVehicleText,
      @NonNull TextView vehicleHeadingText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvReviewVehicleText = tvReviewVehicleText;
    this.vehicleHeadingText = vehicleHeadingText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_booking_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both linearLayout and a later view are missing, the
      // exception names only linearLayout, because the block exits at the first null.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_review_vehicle_text;
      TextView tvReviewVehicleText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewVehicleText == null) {
        break missingId;
      }

      id = R.id.vehicle_heading_text;
      TextView vehicleHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeadingText == null) {
        break missingId;
      }

      return new ReviewBookingVehicleDetailsBinding((LinearLayout) rootView, linearLayout,
          tvReviewVehicleText, vehicleHeadingText);
    }
    // Reached only through a break. getResourceName yields the package-qualified name of the
    // failing ID, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
