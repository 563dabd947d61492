/*
 * Binds the rental duration layout, a LinearLayout root with a duration TextView and a package
 * title TextView, to typed fields. inflate builds the views and passes them to bind, which
 * requires both TextViews. If either is absent, bind throws a NullPointerException naming the
 * first one missing, with duration_txt checked first.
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

public final class ReviewBookingDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final TextView rentalPackageTitle;

  private ReviewBookingDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView durationTxt, @NonNull TextView rentalPackageTitle) {
    this.rootView = rootView;
    this.durationTxt = durationTxt;
    this.rentalPackageTitle = rentalPackageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching and added to parent by hand, so bind always gets the
    // layout's root and not parent.
    View root = inflater.inflate(R.layout.review_booking_duration, parent, false);
    // Callers passing attachToParent as true must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingDurationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.duration_txt;
      TextView durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.rental_package_title;
      TextView rentalPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalPackageTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast needs a LinearLayout root.
      return new ReviewBookingDurationBinding((LinearLayout) rootView, durationTxt,
          rentalPackageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
