/*
 * Binds the pickup location layout to typed fields: a LinearLayout root containing an inner
 * LinearLayout, a title TextView and a text TextView. inflate builds the views and passes them to
 * bind, which looks them up in that order. bind constructs the binding only if all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ReviewBookingPickupLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner container, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pickupLocationTitle;

  @NonNull
  public final TextView pickupLocationTxt;

  private ReviewBookingPickupLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView pickupLocationTitle,
      @NonNull TextView pickupLocationTxt) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pickupLocationTitle = pickupLocationTitle;
    this.pickupLocationTxt = pickupLocationTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingPickupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingPickupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.review_booking_pickup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingPickupLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The search covers only rootView's descendants. Another layout's view with the same
      // linearLayout id, such as the one in ReviewBookingDistanceTimeBinding, is not found here
      // unless it sits inside this root.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pickup_location_title;
      TextView pickupLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationTitle == null) {
        break missingId;
      }

      id = R.id.pickup_location_txt;
      TextView pickupLocationTxt = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationTxt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all lookups have passed.
      return new ReviewBookingPickupLocationBinding((LinearLayout) rootView, linearLayout,
          pickupLocationTitle, pickupLocationTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
