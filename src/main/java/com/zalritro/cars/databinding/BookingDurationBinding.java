/*
 * Binds the booking_duration layout, exposing a rental package title and its details text under a
 * LinearLayout root. Both inflate overloads go through bind. bind finds the two views by ID,
 * details first, and either returns the holder or throws naming the first absent view.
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

public final class BookingDurationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rentalPackageDetailsText;

  @NonNull
  public final TextView rentalPackageTitle;

  private BookingDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rentalPackageDetailsText, @NonNull TextView rentalPackageTitle) {
    this.rootView = rootView;
    this.rentalPackageDetailsText = rentalPackageDetailsText;
    this.rentalPackageTitle = rentalPackageTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params here. Attachment is a separate
    // addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDurationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // If rentalPackageDetailsText is missing, the break happens before rental_package_title is
    // ever searched, so only the first absent view is reported.
    missingId: {
      id = R.id.rentalPackageDetailsText;
      TextView rentalPackageDetailsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (rentalPackageDetailsText == null) {
        break missingId;
      }

      id = R.id.rental_package_title;
      TextView rentalPackageTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (rentalPackageTitle == null) {
        break missingId;
      }

      return new BookingDurationBinding((LinearLayout) rootView, rentalPackageDetailsText,
          rentalPackageTitle);
    }
    // The numeric ID saved before the failed lookup becomes a readable resource name in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
