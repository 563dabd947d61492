/*
 * Binds the booking_pick_up_location layout to typed fields for a nested LinearLayout, the pickup
 * location text and its title. inflate builds the tree, optionally adds it to a parent, and always
 * finishes in bind. bind requires all three children and throws for the first absent one. getRoot
 * returns the LinearLayout root for placing on screen.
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

public final class BookingPickUpLocationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pickupLocationText;

  @NonNull
  public final TextView pickupLocationTitle;

  private BookingPickUpLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView pickupLocationText,
      @NonNull TextView pickupLocationTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pickupLocationText = pickupLocationText;
    this.pickupLocationTitle = pickupLocationTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingPickUpLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with default layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingPickUpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added at most once, by addView. That call fails if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.booking_pick_up_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingPickUpLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Checked in the order linearLayout, pickupLocationText, pickup_location_title; id is updated
    // before each search so it names the one that failed.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pickupLocationText;
      TextView pickupLocationText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupLocationText == null) {
        break missingId;
      }

      id = R.id.pickup_location_title;
      TextView pickupLocationTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupLocationTitle == null) {
        break missingId;
      }

      return new BookingPickUpLocationBinding((LinearLayout) rootView, linearLayout,
          pickupLocationText, pickupLocationTitle);
    }
    // The saved ID is turned into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
