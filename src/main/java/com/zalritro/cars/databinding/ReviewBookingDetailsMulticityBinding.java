/*
 * Binds the multicity route layout, a LinearLayout holding two TextViews, to typed fields. inflate
 * builds the views and passes them to bind, which checks both TextViews in turn. bind calls the
 * private constructor only if both exist; otherwise it throws a NullPointerException that names
 * the missing id.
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

public final class ReviewBookingDetailsMulticityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationsTxt;

  @NonNull
  public final TextView routeTitle;

  private ReviewBookingDetailsMulticityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationsTxt, @NonNull TextView routeTitle) {
    this.rootView = rootView;
    this.destinationsTxt = destinationsTxt;
    this.routeTitle = routeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingDetailsMulticityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingDetailsMulticityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind gets the layout's own root even
    // when it is attached to parent.
    View root = inflater.inflate(R.layout.review_booking_details_multicity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingDetailsMulticityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // destinations_txt is checked before route_title, so if both are absent only destinations_txt
    // is reported.
    missingId: {
      id = R.id.destinations_txt;
      TextView destinationsTxt = ViewBindings.findChildViewById(rootView, id);
      if (destinationsTxt == null) {
        break missingId;
      }

      id = R.id.route_title;
      TextView routeTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ReviewBookingDetailsMulticityBinding((LinearLayout) rootView, destinationsTxt,
          routeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
