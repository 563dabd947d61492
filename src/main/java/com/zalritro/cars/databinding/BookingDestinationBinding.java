/*
 * Binds the booking_destination layout, exposing the destination title, the drop city text and a
 * nested LinearLayout as typed fields. Inflation always ends in bind, which requires all three
 * children and throws, naming the first absent one.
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

public final class BookingDestinationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationTitle;

  @NonNull
  public final TextView dropCityText;

  @NonNull
  public final LinearLayout linearLayout;

  private BookingDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationTitle, @NonNull TextView dropCityText,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.destinationTitle = destinationTitle;
    this.dropCityText = dropCityText;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone view with no parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params. Attachment happens once,
    // through addView, and needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDestinationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The checks run destinationTitle, then dropCityText, then linearLayout. id is overwritten
    // before each search, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.destination_title;
      TextView destinationTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = R.id.dropCityText;
      TextView dropCityText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (dropCityText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, because getRoot returns that type.
      return new BookingDestinationBinding((LinearLayout) rootView, destinationTitle, dropCityText,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
