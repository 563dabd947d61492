/*
 * Binds the passenger count layout, a LinearLayout root with a value TextView and a title
 * TextView, to typed fields. inflate builds the views and hands them to bind, which requires both.
 * Otherwise bind throws a NullPointerException naming whichever is missing first, with
 * no_of_passengers checked before no_of_passengers_title.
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

public final class ReviewBookingNoofpassgenersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noOfPassengers;

  @NonNull
  public final TextView noOfPassengersTitle;

  private ReviewBookingNoofpassgenersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noOfPassengers, @NonNull TextView noOfPassengersTitle) {
    this.rootView = rootView;
    this.noOfPassengers = noOfPassengers;
    this.noOfPassengersTitle = noOfPassengersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingNoofpassgenersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingNoofpassgenersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built without attaching and added by hand below when requested, so bind always receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.review_booking_noofpassgeners, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingNoofpassgenersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A successful pass returns from inside this block; control falls out of it only through a
    // break after a failed lookup.
    missingId: {
      id = R.id.no_of_passengers;
      TextView noOfPassengers = ViewBindings.findChildViewById(rootView, id);
      if (noOfPassengers == null) {
        break missingId;
      }

      id = R.id.no_of_passengers_title;
      TextView noOfPassengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (noOfPassengersTitle == null) {
        break missingId;
      }

      return new ReviewBookingNoofpassgenersBinding((LinearLayout) rootView, noOfPassengers,
          noOfPassengersTitle);
    }
    // The numeric id is turned into its resource name for the message, for example one ending in
    // id/no_of_passengers_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
