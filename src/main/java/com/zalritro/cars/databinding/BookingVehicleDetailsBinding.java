/*
 * Binds the booking_vehicle_details layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up five child views by id and returns a holder of them. If
 * any lookup yields null, bind throws instead, naming the first id that came back null. Callers
 * read the public final fields and add getRoot() to their hierarchy; the holder keeps no other
 * state.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class BookingVehicleDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvReviewVehicleHeadingText;

  @NonNull
  public final TextView vehicleDetails;

  @NonNull
  public final ImageView vendorLogo;

  @NonNull
  public final TextView vendorName;

  /**
   * Private, so bind is the only code shown that creates an instance, and it calls this only after
   * every lookup has returned non-null.
   */
  private BookingVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvReviewVehicleHeadingText,
      @NonNull TextView vehicleDetails, @NonNull ImageView vendorLogo,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvReviewVehicleHeadingText = tvReviewVehicleHeadingText;
    this.vehicleDetails = vehicleDetails;
    this.vendorLogo = vendorLogo;
    this.vendorName = vendorName;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as a plain View for callers that need no
    // LinearLayout methods.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BookingVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters, and
    // makes inflate return the layout's own root rather than the parent, which is the view bind
    // expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.booking_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingVehicleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block, skipping the constructor and reaching the
    // throw with id still set to the failing lookup; for example, if vendorLogo is absent, id is
    // R.id.vendorLogo and vendorName is never searched.
    missingId: {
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

      id = R.id.vendorLogo;
      ImageView vendorLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorLogo == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new BookingVehicleDetailsBinding((LinearLayout) rootView, linearLayout,
          tvReviewVehicleHeadingText, vehicleDetails, vendorLogo, vendorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
