/*
 * View binding for the booking details screen, exposing 25 child views of a LinearLayout root as
 * final fields. The views cover travellers, booking reference, times, fare, pass details, pay,
 * terms, tracking and vehicle. inflate expands the layout without attaching it, adds it to the
 * parent only when asked, and passes the root to bind. bind resolves each child by id in
 * alphabetical order of field name and assigns it to a local variable whose declared type sets the
 * widget type. The first null lookup breaks out of the labeled block and throws a
 * NullPointerException naming that id's resource. Only when all 25 resolve does bind call the
 * private constructor, which copies each view into its field.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleFragmentBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTravellerText;

  @NonNull
  public final LinearLayout addingTravellerDetails;

  @NonNull
  public final LinearLayout bookingConfirmationView;

  @NonNull
  public final LinearLayout bookingDetailsLayout;

  @NonNull
  public final TextView bookingReferenceNumber;

  @NonNull
  public final TextView daysPassAvailablePerWeekText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final FrameLayout fareBreakupView;

  @NonNull
  public final TextView fareButtonText;

  /**
   * Typed as plain View, so any widget under this id is accepted without a type-specific cast.
   */
  @NonNull
  public final View locationRopeView;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final TextView passTypeButtonText;

  @NonNull
  public final TextView passTypeText;

  @NonNull
  public final TextView passValidityText;

  /**
   * Bound as a LinearLayout, so callers get a container view here rather than a Button.
   */
  @NonNull
  public final LinearLayout payButton;

  @NonNull
  public final TextView referenceNumberText;

  @NonNull
  public final TextView ridesPerDayText;

  @NonNull
  public final TextView startTimeText;

  /**
   * Held as a CardView, the only CardView in this binding, so the terms section's view in the
   * layout must be of that type.
   */
  @NonNull
  public final CardView termsLayout;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView trackActivationText;

  /**
   * Unlike payButton, this field is typed as an actual Button.
   */
  @NonNull
  public final Button trackShuttleButton;

  @NonNull
  public final TextView vehicleNumberText;

  @NonNull
  public final TextView vehicleTypeText;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once it
   * exists.
   */
  private ShuttleFragmentBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTravellerText, @NonNull LinearLayout addingTravellerDetails,
      @NonNull LinearLayout bookingConfirmationView, @NonNull LinearLayout bookingDetailsLayout,
      @NonNull TextView bookingReferenceNumber, @NonNull TextView daysPassAvailablePerWeekText,
      @NonNull TextView endTimeText, @NonNull FrameLayout fareBreakupView,
      @NonNull TextView fareButtonText, @NonNull View locationRopeView, @NonNull ImageView mapImage,
      @NonNull LinearLayout passLayout, @NonNull TextView passTypeButtonText,
      @NonNull TextView passTypeText, @NonNull TextView passValidityText,
      @NonNull LinearLayout payButton, @NonNull TextView referenceNumberText,
      @NonNull TextView ridesPerDayText, @NonNull TextView startTimeText,
      @NonNull CardView termsLayout, @NonNull TextView termsText,
      @NonNull TextView trackActivationText, @NonNull Button trackShuttleButton,
      @NonNull TextView vehicleNumberText, @NonNull TextView vehicleTypeText) {
    this.rootView = rootView;
    this.addTravellerText = addTravellerText;
    this.addingTravellerDetails = addingTravellerDetails;
    this.bookingConfirmationView = bookingConfirmationView;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.bookingReferenceNumber = bookingReferenceNumber;
    this.daysPassAvailablePerWeekText = daysPassAvailablePerWeekText;
    this.endTimeText = endTimeText;
    this.fareBreakupView = fareBreakupView;
    this.fareButtonText = fareButtonText;
    this.locationRopeView = locationRopeView;
    this.mapImage = mapImage;
    this.passLayout = passLayout;
    this.passTypeButtonText = passTypeButtonText;
    this.passTypeText = passTypeText;
    this.passValidityText = passValidityText;
    this.payButton = payButton;
    this.referenceNumberText = referenceNumberText;
    this.ridesPerDayText = ridesPerDayText;
    this.startTimeText = startTimeText;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.trackActivationText = trackActivationText;
    this.trackShuttleButton = trackShuttleButton;
    this.vehicleNumberText = vehicleNumberText;
    this.vehicleTypeText = vehicleTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is added to the parent at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.shuttle_fragment_booking_details, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent would throw here, so callers must pair the
      // flag with a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentBookingDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported.
      id = R.id.addTravellerText;
      TextView addTravellerText = ViewBindings2.findChildViewById(rootView, id);
      if (addTravellerText == null) {
        break missingId;
      }

      id = R.id.addingTravellerDetails;
      LinearLayout addingTravellerDetails = ViewBindings2.findChildViewById(rootView, id);
      if (addingTravellerDetails == null) {
        break missingId;
      }

      id = R.id.bookingConfirmationView;
      LinearLayout bookingConfirmationView = ViewBindings2.findChildViewById(rootView, id);
      if (bookingConfirmationView == null) {
        break missingId;
      }

      id = R.id.bookingDetailsLayout;
      LinearLayout bookingDetailsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (bookingDetailsLayout == null) {
        break missingId;
      }

      id = R.id.bookingReferenceNumber;
      TextView bookingReferenceNumber = ViewBindings2.findChildViewById(rootView, id);
      if (bookingReferenceNumber == null) {
        break missingId;
      }

      id = R.id.daysPassAvailablePerWeekText;
      TextView daysPassAvailablePerWeekText = ViewBindings2.findChildViewById(rootView, id);
      if (daysPassAvailablePerWeekText == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView endTimeText = ViewBindings2.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.fareBreakupView;
      FrameLayout fareBreakupView = ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupView == null) {
        break missingId;
      }

      id = R.id.fareButtonText;
      TextView fareButtonText = ViewBindings2.findChildViewById(rootView, id);
      if (fareButtonText == null) {
        break missingId;
      }

      id = R.id.locationRopeView;
      // The result is stored as View, so this lookup fails only when the id is absent, not on a
      // type mismatch.
      View locationRopeView = ViewBindings2.findChildViewById(rootView, id);
      if (locationRopeView == null) {
        break missingId;
      }

      id = R.id.mapImage;
      ImageView mapImage = ViewBindings2.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.passLayout;
      LinearLayout passLayout = ViewBindings2.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.passTypeButtonText;
      TextView passTypeButtonText = ViewBindings2.findChildViewById(rootView, id);
      if (passTypeButtonText == null) {
        break missingId;
      }

      id = R.id.passTypeText;
      TextView passTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (passTypeText == null) {
        break missingId;
      }

      id = R.id.passValidityText;
      TextView passValidityText = ViewBindings2.findChildViewById(rootView, id);
      if (passValidityText == null) {
        break missingId;
      }

      id = R.id.payButton;
      LinearLayout payButton = ViewBindings2.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.referenceNumberText;
      TextView referenceNumberText = ViewBindings2.findChildViewById(rootView, id);
      if (referenceNumberText == null) {
        break missingId;
      }

      id = R.id.ridesPerDayText;
      TextView ridesPerDayText = ViewBindings2.findChildViewById(rootView, id);
      if (ridesPerDayText == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = ViewBindings2.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      // Assigning to CardView means a view of another type under this id fails the cast.
      CardView termsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings2.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.trackActivationText;
      TextView trackActivationText = ViewBindings2.findChildViewById(rootView, id);
      if (trackActivationText == null) {
        break missingId;
      }

      id = R.id.trackShuttleButton;
      // Resolved as Button, matching the field type.
      Button trackShuttleButton = ViewBindings2.findChildViewById(rootView, id);
      if (trackShuttleButton == null) {
        break missingId;
      }

      id = R.id.vehicleNumberText;
      TextView vehicleNumberText = ViewBindings2.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.vehicleTypeText;
      TextView vehicleTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (vehicleTypeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root cast to LinearLayout
      // requires the layout's top view to be one.
      return new ShuttleFragmentBookingDetailsBinding((LinearLayout) rootView, addTravellerText,
          addingTravellerDetails, bookingConfirmationView, bookingDetailsLayout,
          bookingReferenceNumber, daysPassAvailablePerWeekText, endTimeText, fareBreakupView,
          fareButtonText, locationRopeView, mapImage, passLayout, passTypeButtonText, passTypeText,
          passValidityText, payButton, referenceNumberText, ridesPerDayText, startTimeText,
          termsLayout, termsText, trackActivationText, trackShuttleButton, vehicleNumberText,
          vehicleTypeText);
    }
    // Turns the numeric id into its resource name for the message, so a missing vehicleTypeText,
    // for example, is reported by its resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
