/*
 * Binds the bookingconfirmation layout to seven typed child views under a LinearLayout root: an
 * icon, a nested LinearLayout and five text views. inflate builds the tree and hands the root to
 * bind. bind resolves each id in a fixed order and constructs the holder only when all seven are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id. The resulting object only exposes these references through final fields and getRoot.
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

public final class BookingconfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookingConfirmationIcon;

  @NonNull
  public final TextView bookingConfirmationText;

  @NonNull
  public final LinearLayout bookingConfirmationTextLayout;

  @NonNull
  public final TextView driverFareDisclaimerText;

  @NonNull
  public final TextView driverFareText;

  @NonNull
  public final TextView vendorBookingReferenceText;

  @NonNull
  public final TextView yatraBookingReferenceText;

  /**
   * Private constructor; the only caller shown is bind, and it passes only non-null views.
   */
  private BookingconfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookingConfirmationIcon, @NonNull TextView bookingConfirmationText,
      @NonNull LinearLayout bookingConfirmationTextLayout,
      @NonNull TextView driverFareDisclaimerText, @NonNull TextView driverFareText,
      @NonNull TextView vendorBookingReferenceText, @NonNull TextView yatraBookingReferenceText) {
    this.rootView = rootView;
    this.bookingConfirmationIcon = bookingConfirmationIcon;
    this.bookingConfirmationText = bookingConfirmationText;
    this.bookingConfirmationTextLayout = bookingConfirmationTextLayout;
    this.driverFareDisclaimerText = driverFareDisclaimerText;
    this.driverFareText = driverFareText;
    this.vendorBookingReferenceText = vendorBookingReferenceText;
    this.yatraBookingReferenceText = yatraBookingReferenceText;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, returned as View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BookingconfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingconfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it lets the root take parent-based layout parameters
    // while inflate still returns the layout root; the manual addView below performs the attach
    // when asked.
    View root = inflater.inflate(R.layout.bookingconfirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingconfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores the id before searching, so the throw after this block can name the view;
    // for example, if the icon is found but the text is missing, the message names
    // bookingConfirmationText.
    missingId: {
      id = R.id.bookingConfirmationIcon;
      ImageView bookingConfirmationIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingConfirmationIcon == null) {
        break missingId;
      }

      id = R.id.bookingConfirmationText;
      TextView bookingConfirmationText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bookingConfirmationText == null) {
        break missingId;
      }

      // This child is itself a LinearLayout and is cast to that type; the fields found later may
      // sit inside it, since the search runs from rootView over its descendants.
      id = R.id.bookingConfirmationTextLayout;
      LinearLayout bookingConfirmationTextLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bookingConfirmationTextLayout == null) {
        break missingId;
      }

      id = R.id.driverFareDisclaimerText;
      TextView driverFareDisclaimerText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (driverFareDisclaimerText == null) {
        break missingId;
      }

      id = R.id.driverFareText;
      TextView driverFareText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (driverFareText == null) {
        break missingId;
      }

      id = R.id.vendorBookingReferenceText;
      TextView vendorBookingReferenceText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorBookingReferenceText == null) {
        break missingId;
      }

      id = R.id.yatraBookingReferenceText;
      TextView yatraBookingReferenceText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (yatraBookingReferenceText == null) {
        break missingId;
      }

      // All seven views are known non-null here; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new BookingconfirmationBinding((LinearLayout) rootView, bookingConfirmationIcon,
          bookingConfirmationText, bookingConfirmationTextLayout, driverFareDisclaimerText,
          driverFareText, vendorBookingReferenceText, yatraBookingReferenceText);
    }
    // getResourceName may throw Resources.NotFoundException instead of the intended
    // NullPointerException if the id has no name in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
