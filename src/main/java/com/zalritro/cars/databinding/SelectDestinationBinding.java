/*
 * Turns the select_destination layout into one object whose fields point at its map, toolbar,
 * pickup and destination card, options panel, error view and grey-out view, so callers look each
 * view up only once. The inflate overloads build the layout and hand its root to bind. bind looks
 * up every required child by id and wraps each included layout in its own binding class. It stops
 * at the first id it cannot find and throws a NullPointerException naming that id. bind casts the
 * root to RelativeLayout, so it must be passed the layout's own root view.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.MapView;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class SelectDestinationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PickupDestinationLayoutBinding cardviewStartend;

  @NonNull
  public final DestinationOptionsBinding destinationOptions;

  @NonNull
  public final View errorMsgInclude;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View mapgreyout;

  @NonNull
  public final CalenderToolbarLayoutBinding toolbarlayout;

  private SelectDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull PickupDestinationLayoutBinding cardviewStartend,
      @NonNull DestinationOptionsBinding destinationOptions, @NonNull View errorMsgInclude,
      @NonNull MapView mapView, @NonNull View mapgreyout,
      @NonNull CalenderToolbarLayoutBinding toolbarlayout) {
    this.rootView = rootView;
    this.cardviewStartend = cardviewStartend;
    this.destinationOptions = destinationOptions;
    this.errorMsgInclude = errorMsgInclude;
    this.mapView = mapView;
    this.mapgreyout = mapgreyout;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers can use layout-specific
   * methods without casting.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the value passed
    // to bind is the layout's own root and not the parent. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.select_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDestinationBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break the exception reports
    // exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and the return
    // inside it is reached only when all six views were found.
    missingId: {
      id = R.id.cardview_startend;
      View cardviewStartend = ViewBindings2.findChildViewById(rootView, id);
      if (cardviewStartend == null) {
        break missingId;
      }
      // The card is an included layout, so it is exposed through its own binding rather than as a
      // bare view.
      PickupDestinationLayoutBinding binding_cardviewStartend = PickupDestinationLayoutBinding.bind(cardviewStartend);

      id = R.id.destination_options;
      View destinationOptions = ViewBindings2.findChildViewById(rootView, id);
      if (destinationOptions == null) {
        break missingId;
      }
      DestinationOptionsBinding binding_destinationOptions = DestinationOptionsBinding.bind(destinationOptions);

      id = R.id.error_msg_include;
      View errorMsgInclude = ViewBindings2.findChildViewById(rootView, id);
      if (errorMsgInclude == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The cast assumes the view with this id is a MapView; a view of any other type would throw
      // ClassCastException here.
      MapView mapView = (MapView) ViewBindings2.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapgreyout;
      View mapgreyout = ViewBindings2.findChildViewById(rootView, id);
      if (mapgreyout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      CalenderToolbarLayoutBinding binding_toolbarlayout = CalenderToolbarLayoutBinding.bind(toolbarlayout);

      return new SelectDestinationBinding((RelativeLayout) rootView, binding_cardviewStartend,
          binding_destinationOptions, errorMsgInclude, mapView, mapgreyout, binding_toolbarlayout);
    }
    // Converts the numeric id into its resource name so the message is readable, for example a
    // name of the form package:id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
