/*
 * Binds the outstation screen layout, whose LinearLayout root holds a floating action button, a
 * MapView, a grey-out overlay view, a pin image and two included sub-layouts. The included
 * sub-layouts are exposed as their own PickupOptionsBinding and TripTypeLocationBinding rather
 * than as plain views. bind resolves every child in a fixed order, binding each included
 * sub-layout as soon as its container is found, and throws on the first one missing. The inflate
 * overloads only create the view tree and hand it to bind.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class OutstationParentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View mapgreyout;

  /**
   * Holds a nested binding for the included pickup sub-layout; its own views are reached through
   * this object.
   */
  @NonNull
  public final PickupOptionsBinding pickuplocation;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TripTypeLocationBinding tripTypeLocation;

  private OutstationParentBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull MapView mapView, @NonNull View mapgreyout,
      @NonNull PickupOptionsBinding pickuplocation, @NonNull ImageView pin,
      @NonNull TripTypeLocationBinding tripTypeLocation) {
    this.rootView = rootView;
    this.fab = fab;
    this.mapView = mapView;
    this.mapgreyout = mapgreyout;
    this.pickuplocation = pickuplocation;
    this.pin = pin;
    this.tripTypeLocation = tripTypeLocation;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OutstationParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstationParentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root even when a parent is
    // given; a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.outstation_parent, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstationParentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings2.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings2.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapgreyout;
      View mapgreyout = ViewBindings2.findChildViewById(rootView, id);
      if (mapgreyout == null) {
        break missingId;
      }

      id = R.id.pickuplocation;
      View pickuplocation = ViewBindings2.findChildViewById(rootView, id);
      if (pickuplocation == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the included pickup sub-layout,
      // reporting that inner ID before pin or trip_type_location is checked.
      PickupOptionsBinding binding_pickuplocation = PickupOptionsBinding.bind(pickuplocation);

      id = R.id.pin;
      ImageView pin = ViewBindings2.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.trip_type_location;
      View tripTypeLocation = ViewBindings2.findChildViewById(rootView, id);
      if (tripTypeLocation == null) {
        break missingId;
      }
      // Same pattern for the trip-type sub-layout; a failure inside it is reported with its own
      // inner ID instead of falling through to the message below.
      TripTypeLocationBinding binding_tripTypeLocation = TripTypeLocationBinding.bind(tripTypeLocation);

      // Reached only when all six children resolve; a root that is not a LinearLayout then fails
      // with ClassCastException.
      return new OutstationParentBinding((LinearLayout) rootView, fab, mapView, mapgreyout,
          binding_pickuplocation, pin, binding_tripTypeLocation);
    }
    // Only failures in this method's own lookups reach here, with id naming the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
