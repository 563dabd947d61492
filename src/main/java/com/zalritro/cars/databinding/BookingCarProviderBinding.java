/*
 * Binds the booking_car_provider layout to typed fields under its LinearLayout root: a provider
 * title, a vehicle heading, vehicle details, a vendor image and a vendor name. Both inflate
 * overloads end in bind. bind looks up each of the six children by resource ID and builds the
 * holder only when all are found; otherwise it throws. Callers read the public final fields after
 * construction and place getRoot on screen.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class BookingCarProviderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carProviderTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvReviewVehicleHeadingText;

  @NonNull
  public final TextView vehicleDetails;

  @NonNull
  public final ImageView vendorImage;

  @NonNull
  public final TextView vendorName;

  private BookingCarProviderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carProviderTitle, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvReviewVehicleHeadingText, @NonNull TextView vehicleDetails,
      @NonNull ImageView vendorImage, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.carProviderTitle = carProviderTitle;
    this.linearLayout = linearLayout;
    this.tvReviewVehicleHeadingText = tvReviewVehicleHeadingText;
    this.vehicleDetails = vehicleDetails;
    this.vendorImage = vendorImage;
    this.vendorName = vendorName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCarProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingCarProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.booking_car_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCarProviderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id still names the view
    // that was not found. For example, if vendorImage is absent, id is R.id.vendorImage and
    // vendorName is never searched.
    missingId: {
      id = R.id.carProvider_title;
      TextView carProviderTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (carProviderTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_review_vehicle_heading_text;
      TextView tvReviewVehicleHeadingText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvReviewVehicleHeadingText == null) {
        break missingId;
      }

      id = R.id.vehicleDetails;
      TextView vehicleDetails = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleDetails == null) {
        break missingId;
      }

      id = R.id.vendorImage;
      ImageView vendorImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorImage == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new BookingCarProviderBinding((LinearLayout) rootView, carProviderTitle, linearLayout,
          tvReviewVehicleHeadingText, vehicleDetails, vendorImage, vendorName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if the ID resolves to nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
