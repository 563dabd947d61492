/*
 * Binds the booking_distance_time layout: an approximate distance text, its title text and a
 * nested LinearLayout, held together with the LinearLayout root. inflate creates the tree, adds it
 * to a parent if asked, and then calls bind. bind checks the three children in order and throws
 * for the first missing one, so a returned binding never has a null field.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class BookingDistanceTimeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approxDistanceText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvReviewApproxDistanceTitle;

  private BookingDistanceTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approxDistanceText, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvReviewApproxDistanceTitle) {
    this.rootView = rootView;
    this.approxDistanceText = approxDistanceText;
    this.linearLayout = linearLayout;
    this.tvReviewApproxDistanceTitle = tvReviewApproxDistanceTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDistanceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDistanceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params. Attaching is left to addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_distance_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDistanceTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id keeps the last ID assigned. For example, if approxDistanceText is found but linearLayout
    // is not, the break leaves id as R.id.linearLayout and the title is never searched.
    missingId: {
      id = R.id.approxDistanceText;
      TextView approxDistanceText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (approxDistanceText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_review_approx_distance_title;
      TextView tvReviewApproxDistanceTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvReviewApproxDistanceTitle == null) {
        break missingId;
      }

      // Runs only after all three children were found; the root must be a LinearLayout for the
      // cast.
      return new BookingDistanceTimeBinding((LinearLayout) rootView, approxDistanceText,
          linearLayout, tvReviewApproxDistanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
