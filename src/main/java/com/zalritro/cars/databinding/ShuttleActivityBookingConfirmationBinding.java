/*
 * Binds the views of the shuttle_activity_booking_confirmation layout to typed public fields, so
 * callers reach them without repeated lookups. Either inflate overload produces the layout's root
 * and passes it to bind. bind checks every required id in a fixed order, wraps the nested toolbar
 * in its own binding and only then calls the private constructor. A missing view stops bind with a
 * NullPointerException naming that id, so any instance that does exist has every field filled.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleActivityBookingConfirmationBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given view to
   * LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountPaidText;

  @NonNull
  public final LinearLayout bookingDetailsLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final LinearLayout referenceNumberLayout;

  @NonNull
  public final TextView referenceNumberText;

  @NonNull
  public final TextView startTimeText;

  /**
   * Holds the toolbar's own binding object rather than the raw View; bind builds it from the view
   * found under the toolbarlayout id.
   */
  @NonNull
  public final ShuttleToolbarBinding toolbarlayout;

  @NonNull
  public final TextView trackActivationText;

  @NonNull
  public final Button trackShuttleButton;

  @NonNull
  public final TextView vehicleNumberText;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ShuttleActivityBookingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountPaidText, @NonNull LinearLayout bookingDetailsLayout,
      @NonNull LinearLayout mainLayout, @NonNull ImageView mapImage,
      @NonNull LinearLayout referenceNumberLayout, @NonNull TextView referenceNumberText,
      @NonNull TextView startTimeText, @NonNull ShuttleToolbarBinding toolbarlayout,
      @NonNull TextView trackActivationText, @NonNull Button trackShuttleButton,
      @NonNull TextView vehicleNumberText) {
    this.rootView = rootView;
    this.amountPaidText = amountPaidText;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.mainLayout = mainLayout;
    this.mapImage = mapImage;
    this.referenceNumberLayout = referenceNumberLayout;
    this.referenceNumberText = referenceNumberText;
    this.startTimeText = startTimeText;
    this.toolbarlayout = toolbarlayout;
    this.trackActivationText = trackActivationText;
    this.trackShuttleButton = trackShuttleButton;
    this.vehicleNumberText = vehicleNumberText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleActivityBookingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and with no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. The parent is
    // still passed so the inflater can build layout parameters for the root, and attaching happens
    // separately through addView. With attachToParent true and a null parent, the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.shuttle_activity_booking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ShuttleActivityBookingConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block stands in for a found-all flag: each lookup first stores its id, and a
    // break leaves that id behind. Checks follow field order, so if both mapImage and
    // startTimeText are absent, only mapImage is reported and the later lookups never run.
    missingId: {
      id = R.id.amountPaidText;
      TextView amountPaidText = ViewBindings2.findChildView(rootView, id);
      if (amountPaidText == null) {
        break missingId;
      }

      id = R.id.bookingDetailsLayout;
      LinearLayout bookingDetailsLayout = ViewBindings2.findChildView(rootView, id);
      if (bookingDetailsLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings2.findChildView(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings2.findChildView(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.referenceNumberLayout;
      LinearLayout referenceNumberLayout = ViewBindings2.findChildView(rootView, id);
      if (referenceNumberLayout == null) {
        break missingId;
      }

      id = R.id.referenceNumberText;
      TextView referenceNumberText = ViewBindings2.findChildView(rootView, id);
      if (referenceNumberText == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = ViewBindings2.findChildView(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildView(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar view reaches ShuttleToolbarBinding.bind only after its null check, so that
      // call is never handed null.
      ShuttleToolbarBinding binding_toolbarlayout = ShuttleToolbarBinding.bind(toolbarlayout);

      id = R.id.trackActivationText;
      TextView trackActivationText = ViewBindings2.findChildView(rootView, id);
      if (trackActivationText == null) {
        break missingId;
      }

      id = R.id.trackShuttleButton;
      Button trackShuttleButton = ViewBindings2.findChildView(rootView, id);
      if (trackShuttleButton == null) {
        break missingId;
      }

      id = R.id.vehicleNumberText;
      TextView vehicleNumberText = ViewBindings2.findChildView(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ShuttleActivityBookingConfirmationBinding((LinearLayout) rootView, amountPaidText,
          bookingDetailsLayout, mainLayout, mapImage, referenceNumberLayout, referenceNumberText,
          startTimeText, binding_toolbarlayout, trackActivationText, trackShuttleButton,
          vehicleNumberText);
    }
    // Converts the numeric id left from the failed check into its resource name, in
    // package:type/entry form, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
