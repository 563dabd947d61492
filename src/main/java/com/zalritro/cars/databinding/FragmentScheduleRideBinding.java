/*
 * Gives typed access to the views of the schedule-ride screen so callers can reach them without
 * their own id lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_schedule_ride and hands its root to bind. bind looks up eighteen child views
 * by id in a fixed order and stops at the first one it cannot find. When all are found, it passes
 * them with the root to the private constructor, which stores each in a final field. Nothing on
 * this class changes after construction.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentScheduleRideBinding {
  /**
   * Every public view field is assigned exactly once in the constructor and is never null
   * afterwards, because bind throws before constructing if any lookup returns null.
   */
  @NonNull
  public final TextView dropoffLocationDetailText;

  @NonNull
  public final CardView fareBreakupView;

  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final ImageView iconVehicleClass;

  @NonNull
  public final View locationDropMarker;

  @NonNull
  public final View locationPickupMarker;

  @NonNull
  public final View locationRopeView;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final LinearLayout paymentTypesLayout;

  @NonNull
  public final ProgressBar paymentTypesProgressBar;

  @NonNull
  public final TextView pickupDateText;

  @NonNull
  public final TextView pickupLocationDetailText;

  @NonNull
  public final TextView pickupTimeText;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final LinearLayout vehicleClassLayout;

  @NonNull
  public final TextView vehicleClassText;

  /**
   * Kept private and exposed only through getRoot, so callers cannot replace the root after
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this constructor, so every argument has already passed its null check.
   */
  private FragmentScheduleRideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropoffLocationDetailText, @NonNull CardView fareBreakupView,
      @NonNull ImageView iconDate, @NonNull ImageView iconTime,
      @NonNull ImageView iconVehicleClass, @NonNull View locationDropMarker,
      @NonNull View locationPickupMarker, @NonNull View locationRopeView,
      @NonNull ImageView paymentIcon, @NonNull LinearLayout paymentTypesLayout,
      @NonNull ProgressBar paymentTypesProgressBar, @NonNull TextView pickupDateText,
      @NonNull TextView pickupLocationDetailText, @NonNull TextView pickupTimeText,
      @NonNull LinearLayout promoLayout, @NonNull LinearLayout scheduleLayout,
      @NonNull LinearLayout vehicleClassLayout, @NonNull TextView vehicleClassText) {
    this.rootView = rootView;
    this.dropoffLocationDetailText = dropoffLocationDetailText;
    this.fareBreakupView = fareBreakupView;
    this.iconDate = iconDate;
    this.iconTime = iconTime;
    this.iconVehicleClass = iconVehicleClass;
    this.locationDropMarker = locationDropMarker;
    this.locationPickupMarker = locationPickupMarker;
    this.locationRopeView = locationRopeView;
    this.paymentIcon = paymentIcon;
    this.paymentTypesLayout = paymentTypesLayout;
    this.paymentTypesProgressBar = paymentTypesProgressBar;
    this.pickupDateText = pickupDateText;
    this.pickupLocationDetailText = pickupLocationDetailText;
    this.pickupTimeText = pickupTimeText;
    this.promoLayout = promoLayout;
    this.scheduleLayout = scheduleLayout;
    this.vehicleClassLayout = vehicleClassLayout;
    this.vehicleClassText = vehicleClassText;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view a fragment or activity would
   * hand back as its content.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to the
   * hierarchy itself.
   */
  @NonNull
  public static FragmentScheduleRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is passed to the inflater only so that layout parameters can be worked
   * out; attaching is done separately below.
   */
  @NonNull
  public static FragmentScheduleRideBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the inflater's return value as the
    // layout's own root rather than the parent, so bind always searches the new subtree.
    View root = inflater.inflate(R.layout.fragment_schedule_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every listed id, because the root is cast at
   * construction and each missing child ends in an exception.
   */
  @NonNull
  public static FragmentScheduleRideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Each break leaves this labeled block early, skipping construction and falling through to the
    // error path below.
    missingId: {
      id = R.id.dropoffLocationDetailText;
      // The lookups run in field order; if both this view and a later one were missing, only this
      // one's id would be reported.
      TextView dropoffLocationDetailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (dropoffLocationDetailText == null) {
        break missingId;
      }

      id = R.id.fareBreakupView;
      CardView fareBreakupView = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupView == null) {
        break missingId;
      }

      id = R.id.iconDate;
      ImageView iconDate = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.iconTime;
      ImageView iconTime = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.iconVehicleClass;
      ImageView iconVehicleClass = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (iconVehicleClass == null) {
        break missingId;
      }

      id = R.id.locationDropMarker;
      // The three location views are kept as plain View, so no cast is applied and any view type
      // with these ids is accepted.
      View locationDropMarker = ViewBindings2.findChildViewById(rootView, id);
      if (locationDropMarker == null) {
        break missingId;
      }

      id = R.id.locationPickupMarker;
      View locationPickupMarker = ViewBindings2.findChildViewById(rootView, id);
      if (locationPickupMarker == null) {
        break missingId;
      }

      id = R.id.locationRopeView;
      View locationRopeView = ViewBindings2.findChildViewById(rootView, id);
      if (locationRopeView == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentTypesLayout;
      LinearLayout paymentTypesLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (paymentTypesLayout == null) {
        break missingId;
      }

      id = R.id.paymentTypesProgressBar;
      ProgressBar paymentTypesProgressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (paymentTypesProgressBar == null) {
        break missingId;
      }

      id = R.id.pickupDateText;
      TextView pickupDateText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupDateText == null) {
        break missingId;
      }

      id = R.id.pickupLocationDetailText;
      TextView pickupLocationDetailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupLocationDetailText == null) {
        break missingId;
      }

      id = R.id.pickupTimeText;
      TextView pickupTimeText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupTimeText == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      LinearLayout scheduleLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.vehicleClassLayout;
      LinearLayout vehicleClassLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleClassLayout == null) {
        break missingId;
      }

      id = R.id.vehicleClassText;
      TextView vehicleClassText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleClassText == null) {
        break missingId;
      }

      // Casting the root here means bind throws ClassCastException, not the missing-view error,
      // when every child is present but the root is not a LinearLayout.
      return new FragmentScheduleRideBinding((LinearLayout) rootView, dropoffLocationDetailText,
          fareBreakupView, iconDate, iconTime, iconVehicleClass, locationDropMarker,
          locationPickupMarker, locationRopeView, paymentIcon, paymentTypesLayout,
          paymentTypesProgressBar, pickupDateText, pickupLocationDetailText, pickupTimeText,
          promoLayout, scheduleLayout, vehicleClassLayout, vehicleClassText);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.zalritro.cars:id/pickupDateText" when pickupDateText was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view, so a layout that lost or renamed an id fails at
    // binding time rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
