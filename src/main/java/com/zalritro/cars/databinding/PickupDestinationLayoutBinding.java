/*
 * Composes a pickup-and-destination block from three included layouts under a LinearLayout root.
 * bind finds each include by id in a fixed order (destination, starting location, separator) and
 * binds it straight away with its own binding class, then stores the three nested bindings.
 * inflate only produces the view tree and delegates to bind. A missing include stops binding at
 * that point and raises a NullPointerException naming its id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class PickupDestinationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DestinationViewBinding destinationAddress;

  @NonNull
  public final PickupViewBinding startingLocation;

  @NonNull
  public final ViewseparateBinding viewseperate;

  private PickupDestinationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DestinationViewBinding destinationAddress,
      @NonNull PickupViewBinding startingLocation, @NonNull ViewseparateBinding viewseperate) {
    this.rootView = rootView;
    this.destinationAddress = destinationAddress;
    this.startingLocation = startingLocation;
    this.viewseperate = viewseperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupDestinationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupDestinationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the tree; parent only shapes the LayoutParams,
    // and the addView below attaches when asked.
    View root = inflater.inflate(R.layout.pickup_destination_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupDestinationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a null result leaves id on that view. For example,
    // if only starting_location is absent, the message names starting_location even though
    // destination_address was already bound.
    missingId: {
      id = R.id.destination_address;
      View destinationAddress = ViewBindings2.findChildViewById(rootView, id);
      if (destinationAddress == null) {
        break missingId;
      }
      // Binding each include before the next lookup means an exception from a nested bind surfaces
      // before later views are checked.
      DestinationViewBinding binding_destinationAddress = DestinationViewBinding.bind(destinationAddress);

      id = R.id.starting_location;
      View startingLocation = ViewBindings2.findChildViewById(rootView, id);
      if (startingLocation == null) {
        break missingId;
      }
      PickupViewBinding binding_startingLocation = PickupViewBinding.bind(startingLocation);

      id = R.id.viewseperate;
      View viewseperate = ViewBindings2.findChildViewById(rootView, id);
      if (viewseperate == null) {
        break missingId;
      }
      ViewseparateBinding binding_viewseperate = ViewseparateBinding.bind(viewseperate);

      return new PickupDestinationLayoutBinding((LinearLayout) rootView, binding_destinationAddress,
          binding_startingLocation, binding_viewseperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
