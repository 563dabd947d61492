/*
 * Binds the destination_options layout, whose root is a RelativeLayout, to typed fields. It looks
 * up each child by id, and for three included layouts it hands the found view to that layout's own
 * bind. inflate always inflates without attaching, optionally adds the root to the parent, and
 * then calls bind. Lookups run in a fixed order, and the first missing view aborts with a
 * NullPointerException naming its resource id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class DestinationOptionsBinding {

  /**
   * The cast in bind requires the layout root to be a RelativeLayout; any other root type fails
   * with ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * The Google places auto complete.
   */
  @NonNull public final GooglePlacesAutoCompleteBinding googlePlacesAutoComplete;

  /**
   * The Optionscard.
   */
  @NonNull public final CardView optionscard;

  /**
   * The Optionstoselect layout.
   */
  @NonNull public final RelativeLayout optionstoselectLayout;

  /**
   * The Pickup options auto text.
   */
  @NonNull public final DestinationOptionsAutoTextBinding pickupOptionsAutoText;

  /**
   * The Pickup options select map.
   */
  @NonNull public final PickupOptionsSelectMapBinding pickupOptionsSelectMap;

  /**
   * The Recycler view.
   */
  @NonNull public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private DestinationOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull GooglePlacesAutoCompleteBinding googlePlacesAutoComplete,
      @NonNull CardView optionscard, @NonNull RelativeLayout optionstoselectLayout,
      @NonNull DestinationOptionsAutoTextBinding pickupOptionsAutoText,
      @NonNull PickupOptionsSelectMapBinding pickupOptionsSelectMap,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.googlePlacesAutoComplete = googlePlacesAutoComplete;
    this.optionscard = optionscard;
    this.optionstoselectLayout = optionstoselectLayout;
    this.pickupOptionsAutoText = pickupOptionsAutoText;
    this.pickupOptionsSelectMap = pickupOptionsSelectMap;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate destination options binding.
   *
   * @param inflater the inflater
   * @return the destination options binding
   */
  @NonNull
  public static DestinationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate destination options binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the destination options binding
   */
  @NonNull
  public static DestinationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.destination_options, parent, false);
    // A true flag with a null parent makes addView throw; the one-argument inflate avoids this by
    // passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind destination options binding.
   *
   * @param rootView the root view
   * @return the destination options binding
   */
  @NonNull
  public static DestinationOptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the view that
    // was missing.
    int id;
    // Any break jumps past the return to the throw; only the path where all five lookups succeed
    // returns.
    missingId: {
      id = R.id.google_places_auto_complete;
      View googlePlacesAutoComplete = ViewBindings2.findChildViewById(rootView, id);
      if (googlePlacesAutoComplete == null) {
        break missingId;
      }
      // The nested bind checks its own children and can throw for an id inside the included layout
      // before this method continues.
      GooglePlacesAutoCompleteBinding binding_googlePlacesAutoComplete = GooglePlacesAutoCompleteBinding.bind(googlePlacesAutoComplete);

      id = R.id.optionscard;
      CardView optionscard = ViewBindings2.findChildViewById(rootView, id);
      if (optionscard == null) {
        break missingId;
      }

      // No lookup is made here, so this field is the same object as rootView and id is not
      // updated.
      RelativeLayout optionstoselectLayout = (RelativeLayout) rootView;

      id = R.id.pickup_options_auto_text;
      View pickupOptionsAutoText = ViewBindings2.findChildViewById(rootView, id);
      if (pickupOptionsAutoText == null) {
        break missingId;
      }
      DestinationOptionsAutoTextBinding binding_pickupOptionsAutoText = DestinationOptionsAutoTextBinding.bind(pickupOptionsAutoText);

      id = R.id.pickup_options_select_map;
      View pickupOptionsSelectMap = ViewBindings2.findChildViewById(rootView, id);
      if (pickupOptionsSelectMap == null) {
        break missingId;
      }
      PickupOptionsSelectMapBinding binding_pickupOptionsSelectMap = PickupOptionsSelectMapBinding.bind(pickupOptionsSelectMap);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings2.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DestinationOptionsBinding((RelativeLayout) rootView,
              binding_googlePlacesAutoComplete, optionscard, optionstoselectLayout, binding_pickupOptionsAutoText,
              binding_pickupOptionsSelectMap, recyclerView);
    }
    // getResourceName yields the full package:type/entry name. For example, if recycler_view is
    // absent, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
