/*
 * Binds twenty-one required views of shuttle_activity_review_booking to public final fields. They
 * include three FrameLayout containers, one CardView and a nested toolbar. inflate, with or
 * without a parent, produces the root and passes it to bind. bind looks up each id in the same
 * order the fields are declared, wraps the toolbar view in ShuttleToolbarBinding and calls the
 * private constructor. Any absent view ends bind with a NullPointerException carrying that id's
 * resource name, so callers get either every field filled or no instance.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleActivityReviewBookingBinding {
  /**
   * Root of the layout, private and returned by getRoot; bind casts the passed view to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTravellerText;

  @NonNull
  public final LinearLayout addingTravellerDetails;

  @NonNull
  public final LinearLayout bookingDetailsLayout;

  /**
   * Filled from resource id content_frame; gstWrapper likewise comes from gst_wrapper, while every
   * other field uses the same spelling as its id.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView daysPassAvailablePerWeekText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final FrameLayout fareBreakupView;

  @NonNull
  public final TextView fareButtonText;

  @NonNull
  public final FrameLayout gstWrapper;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View locationRopeView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final TextView passTypeButtonText;

  @NonNull
  public final TextView passTypeText;

  @NonNull
  public final TextView passValidityText;

  /**
   * Typed LinearLayout, so callers receive it as a container view rather than as a Button.
   */
  @NonNull
  public final LinearLayout payButton;

  @NonNull
  public final TextView ridesPerDayText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final CardView termsLayout;

  @NonNull
  public final TextView termsText;

  /**
   * Holds the toolbar's ShuttleToolbarBinding, built in bind from the view under toolbarlayout,
   * not the raw View.
   */
  @NonNull
  public final ShuttleToolbarBinding toolbarlayout;

  /**
   * Private, so bind is the only caller; it passes all twenty-two arguments in field order, root
   * first and toolbar binding last.
   */
  private ShuttleActivityReviewBookingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTravellerText, @NonNull LinearLayout addingTravellerDetails,
      @NonNull LinearLayout bookingDetailsLayout, @NonNull FrameLayout contentFrame,
      @NonNull TextView daysPassAvailablePerWeekText, @NonNull TextView endTimeText,
      @NonNull FrameLayout fareBreakupView, @NonNull TextView fareButtonText,
      @NonNull FrameLayout gstWrapper, @NonNull View locationRopeView,
      @NonNull LinearLayout mainLayout, @NonNull ImageView mapImage,
      @NonNull TextView passTypeButtonText, @NonNull TextView passTypeText,
      @NonNull TextView passValidityText, @NonNull LinearLayout payButton,
      @NonNull TextView ridesPerDayText, @NonNull TextView startTimeText,
      @NonNull CardView termsLayout, @NonNull TextView termsText,
      @NonNull ShuttleToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.addTravellerText = addTravellerText;
    this.addingTravellerDetails = addingTravellerDetails;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.contentFrame = contentFrame;
    this.daysPassAvailablePerWeekText = daysPassAvailablePerWeekText;
    this.endTimeText = endTimeText;
    this.fareBreakupView = fareBreakupView;
    this.fareButtonText = fareButtonText;
    this.gstWrapper = gstWrapper;
    this.locationRopeView = locationRopeView;
    this.mainLayout = mainLayout;
    this.mapImage = mapImage;
    this.passTypeButtonText = passTypeButtonText;
    this.passTypeText = passTypeText;
    this.passValidityText = passValidityText;
    this.payButton = payButton;
    this.ridesPerDayText = ridesPerDayText;
    this.startTimeText = startTimeText;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleActivityReviewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, with no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleActivityReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately; the parent is passed only so the inflater
    // can create layout parameters for the root.
    View root = inflater.inflate(R.layout.shuttle_activity_review_booking, parent, false);
    if (attachToParent) {
      // Runs only on request; with attachToParent true and a null parent, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view error leaves the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ShuttleActivityReviewBookingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every check first stores its id, so the id left after a break belongs to the failed lookup.
    // With both fareButtonText and termsText absent, the message names fareButtonText, since its
    // check comes earlier and the later lookups never run.
    missingId: {
      id = R.id.addTravellerText;
      TextView addTravellerText = ViewBindings2.findChildView(rootView, id);
      if (addTravellerText == null) {
        break missingId;
      }

      id = R.id.addingTravellerDetails;
      LinearLayout addingTravellerDetails = ViewBindings2.findChildView(rootView, id);
      if (addingTravellerDetails == null) {
        break missingId;
      }

      id = R.id.bookingDetailsLayout;
      LinearLayout bookingDetailsLayout = ViewBindings2.findChildView(rootView, id);
      if (bookingDetailsLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings2.findChildView(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.daysPassAvailablePerWeekText;
      TextView daysPassAvailablePerWeekText = ViewBindings2.findChildView(rootView, id);
      if (daysPassAvailablePerWeekText == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView endTimeText = ViewBindings2.findChildView(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.fareBreakupView;
      FrameLayout fareBreakupView = ViewBindings2.findChildView(rootView, id);
      if (fareBreakupView == null) {
        break missingId;
      }

      id = R.id.fareButtonText;
      TextView fareButtonText = ViewBindings2.findChildView(rootView, id);
      if (fareButtonText == null) {
        break missingId;
      }

      id = R.id.gst_wrapper;
      FrameLayout gstWrapper = ViewBindings2.findChildView(rootView, id);
      if (gstWrapper == null) {
        break missingId;
      }

      id = R.id.locationRopeView;
      View locationRopeView = ViewBindings2.findChildView(rootView, id);
      if (locationRopeView == null) {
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

      id = R.id.passTypeButtonText;
      TextView passTypeButtonText = ViewBindings2.findChildView(rootView, id);
      if (passTypeButtonText == null) {
        break missingId;
      }

      id = R.id.passTypeText;
      TextView passTypeText = ViewBindings2.findChildView(rootView, id);
      if (passTypeText == null) {
        break missingId;
      }

      id = R.id.passValidityText;
      TextView passValidityText = ViewBindings2.findChildView(rootView, id);
      if (passValidityText == null) {
        break missingId;
      }

      id = R.id.payButton;
      LinearLayout payButton = ViewBindings2.findChildView(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.ridesPerDayText;
      TextView ridesPerDayText = ViewBindings2.findChildView(rootView, id);
      if (ridesPerDayText == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = ViewBindings2.findChildView(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      CardView termsLayout = ViewBindings2.findChildView(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings2.findChildView(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildView(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar view reaches ShuttleToolbarBinding.bind only after its null check, so that
      // call never receives null.
      ShuttleToolbarBinding binding_toolbarlayout = ShuttleToolbarBinding.bind(toolbarlayout);

      // Reached only when all twenty-one lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ShuttleActivityReviewBookingBinding((LinearLayout) rootView, addTravellerText,
          addingTravellerDetails, bookingDetailsLayout, contentFrame, daysPassAvailablePerWeekText,
          endTimeText, fareBreakupView, fareButtonText, gstWrapper, locationRopeView, mainLayout,
          mapImage, passTypeButtonText, passTypeText, passValidityText, payButton, ridesPerDayText,
          startTimeText, termsLayout, termsText, binding_toolbarlayout);
    }
    // Resolves the stored numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
