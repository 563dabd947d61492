/*
 * Binds the booking_details_multicity layout, exposing a destinations text and a trip details text
 * under a LinearLayout root. bind resolves both by ID, destinations first. It returns a holder
 * only when both exist and otherwise throws, naming the one that is missing.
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

public final class BookingDetailsMulticityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationsTxt;

  @NonNull
  public final TextView tripDetailsTxt;

  private BookingDetailsMulticityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationsTxt, @NonNull TextView tripDetailsTxt) {
    this.rootView = rootView;
    this.destinationsTxt = destinationsTxt;
    this.tripDetailsTxt = tripDetailsTxt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDetailsMulticityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDetailsMulticityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but is not attached to here. Adding happens once in addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_details_multicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDetailsMulticityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // With only two checks, a break means either destinations_txt was missing, or it was found and
    // trip_details_txt was not. id tells which.
    missingId: {
      id = R.id.destinations_txt;
      TextView destinationsTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (destinationsTxt == null) {
        break missingId;
      }

      id = R.id.trip_details_txt;
      TextView tripDetailsTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tripDetailsTxt == null) {
        break missingId;
      }

      return new BookingDetailsMulticityBinding((LinearLayout) rootView, destinationsTxt,
          tripDetailsTxt);
    }
    // The ID saved before the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
