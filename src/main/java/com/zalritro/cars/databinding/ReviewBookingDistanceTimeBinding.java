/*
 * Binds the distance and time layout to typed fields: a LinearLayout root holding a heading
 * TextView, a value TextView and an inner LinearLayout. inflate creates the views and hands them
 * to bind, which looks up the three children in order. bind builds the binding only when all three
 * are found; the first one missing is named in a NullPointerException.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ReviewBookingDistanceTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approxDistanceHeadingText;

  /**
   * An inner LinearLayout, separate from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvReviewApproxDistanceText;

  private ReviewBookingDistanceTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approxDistanceHeadingText, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvReviewApproxDistanceText) {
    this.rootView = rootView;
    this.approxDistanceHeadingText = approxDistanceHeadingText;
    this.linearLayout = linearLayout;
    this.tvReviewApproxDistanceText = tvReviewApproxDistanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingDistanceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingDistanceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so layout params still come from parent while
    // bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.review_booking_distance_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingDistanceTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.approx_distance_heading_text;
      TextView approxDistanceHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (approxDistanceHeadingText == null) {
        break missingId;
      }

      // ReviewBookingPickupLocationBinding also looks up the id linearLayout. Each search is
      // confined to its own root's descendants, so when both sections are bound from their own
      // roots they do not pick up each other's view.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_review_approx_distance_text;
      TextView tvReviewApproxDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewApproxDistanceText == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ReviewBookingDistanceTimeBinding((LinearLayout) rootView,
          approxDistanceHeadingText, linearLayout, tvReviewApproxDistanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
