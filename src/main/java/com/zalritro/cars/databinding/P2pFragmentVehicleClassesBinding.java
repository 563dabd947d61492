/*
 * Maps the vehicle-classes fragment layout onto typed fields. inflate builds
 * R.layout.p2p_fragment_vehicle_classes and passes the root to bind. bind checks eight children in
 * a fixed order and stops at the first missing one with a NullPointerException naming its ID. The
 * address area is an included layout, so it is handed to P2pPlaceHolderBinding.bind and stored as
 * that binding rather than as a raw view. The resulting object holds only these references.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pFragmentVehicleClassesBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included address card; its pickup and drop-off text views and its Order
   * variable are reached through this object.
   */
  @NonNull
  public final P2pPlaceHolderBinding addressLayout;

  @NonNull
  public final ImageView locationPin;

  @NonNull
  public final RelativeLayout locationsLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Kept as a plain View because its lookup below does no cast, so a view of any type with this ID
   * is accepted.
   */
  @NonNull
  public final View medianView;

  @NonNull
  public final LinearLayout ongoingTripTile;

  @NonNull
  public final FrameLayout vehicleListFragment;

  @NonNull
  public final FloatingActionButton zoomLocationIcon;

  private P2pFragmentVehicleClassesBinding(@NonNull RelativeLayout rootView,
      @NonNull P2pPlaceHolderBinding addressLayout, @NonNull ImageView locationPin,
      @NonNull RelativeLayout locationsLayout, @NonNull RelativeLayout mainLayout,
      @NonNull View medianView, @NonNull LinearLayout ongoingTripTile,
      @NonNull FrameLayout vehicleListFragment, @NonNull FloatingActionButton zoomLocationIcon) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.locationPin = locationPin;
    this.locationsLayout = locationsLayout;
    this.mainLayout = mainLayout;
    this.medianView = medianView;
    this.ongoingTripTile = ongoingTripTile;
    this.vehicleListFragment = vehicleListFragment;
    this.zoomLocationIcon = zoomLocationIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pFragmentVehicleClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pFragmentVehicleClassesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.p2p_fragment_vehicle_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pFragmentVehicleClassesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressLayout;
      View addressLayout = ViewBindings2.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups run, so a layout that lacks a later view
      // still creates the placeholder binding before the exception is thrown.
      P2pPlaceHolderBinding binding_addressLayout = P2pPlaceHolderBinding.bind(addressLayout);

      id = R.id.locationPin;
      ImageView locationPin = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.locationsLayout;
      RelativeLayout locationsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (locationsLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.medianView;
      View medianView = ViewBindings2.findChildViewById(rootView, id);
      if (medianView == null) {
        break missingId;
      }

      id = R.id.ongoingTripTile;
      LinearLayout ongoingTripTile = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (ongoingTripTile == null) {
        break missingId;
      }

      id = R.id.vehicleListFragment;
      FrameLayout vehicleListFragment = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleListFragment == null) {
        break missingId;
      }

      id = R.id.zoomLocationIcon;
      // The layout must declare a FloatingActionButton, or a subclass of it, for this ID, or the
      // cast throws ClassCastException.
      FloatingActionButton zoomLocationIcon =
          (FloatingActionButton) ViewBindings2.findChildViewById(rootView, id);
      if (zoomLocationIcon == null) {
        break missingId;
      }

      return new P2pFragmentVehicleClassesBinding((RelativeLayout) rootView, binding_addressLayout,
          locationPin, locationsLayout, mainLayout, medianView, ongoingTripTile,
          vehicleListFragment, zoomLocationIcon);
    }
    // id holds whichever lookup failed, e.g. R.id.mainLayout when the first three views exist but
    // that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
