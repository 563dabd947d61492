/*
 * Binds the pickup-options screen: a RelativeLayout root holding a places autocomplete include, a
 * card, an auto-text include, a select-map include, a separator include and a recycler view. bind
 * searches for these by id in that order, wraps each include with its own binding class as soon as
 * it is found, and passes everything to the private constructor. inflate only builds the tree
 * first. The first view that cannot be found ends binding with a NullPointerException naming it,
 * and no partly built object is returned.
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
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class PickupOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GooglePlacesAutoCompleteBinding googlePlacesAutoComplete;

  @NonNull
  public final CardView optionscard;

  @NonNull
  public final RelativeLayout optionstoselectLayout;

  @NonNull
  public final PickupOptionsAutoTextBinding pickupOptionsAutoText;

  @NonNull
  public final PickupOptionsSelectMapBinding pickupOptionsSelectMap;

  @NonNull
  public final PickupOptionsSeperatorBinding pickupOptionsSeperator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order must match the call at the end of bind, where rootView and
   * optionstoselectLayout receive the same RelativeLayout object.
   */
  private PickupOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull GooglePlacesAutoCompleteBinding googlePlacesAutoComplete,
      @NonNull CardView optionscard, @NonNull RelativeLayout optionstoselectLayout,
      @NonNull PickupOptionsAutoTextBinding pickupOptionsAutoText,
      @NonNull PickupOptionsSelectMapBinding pickupOptionsSelectMap,
      @NonNull PickupOptionsSeperatorBinding pickupOptionsSeperator,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.googlePlacesAutoComplete = googlePlacesAutoComplete;
    this.optionscard = optionscard;
    this.optionstoselectLayout = optionstoselectLayout;
    this.pickupOptionsAutoText = pickupOptionsAutoText;
    this.pickupOptionsSelectMap = pickupOptionsSelectMap;
    this.pickupOptionsSeperator = pickupOptionsSeperator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for LayoutParams here because the inflater is told not to attach;
    // attachment happens by hand below when requested.
    View root = inflater.inflate(R.layout.pickup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.google_places_auto_complete;
      View googlePlacesAutoComplete = ViewBindings2.findChildViewById(rootView, id);
      if (googlePlacesAutoComplete == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so its exceptions propagate before any later
      // id is checked.
      GooglePlacesAutoCompleteBinding binding_googlePlacesAutoComplete = GooglePlacesAutoCompleteBinding.bind(googlePlacesAutoComplete);

      id = R.id.optionscard;
      CardView optionscard = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (optionscard == null) {
        break missingId;
      }

      // No lookup happens here: the field is the root view itself, so optionstoselectLayout and
      // getRoot() return the same object. This step cannot take the missing-id path, but the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout optionstoselectLayout = (RelativeLayout) rootView;

      id = R.id.pickup_options_auto_text;
      View pickupOptionsAutoText = ViewBindings2.findChildViewById(rootView, id);
      if (pickupOptionsAutoText == null) {
        break missingId;
      }
      PickupOptionsAutoTextBinding binding_pickupOptionsAutoText = PickupOptionsAutoTextBinding.bind(pickupOptionsAutoText);

      id = R.id.pickup_options_select_map;
      View pickupOptionsSelectMap = ViewBindings2.findChildViewById(rootView, id);
      if (pickupOptionsSelectMap == null) {
        break missingId;
      }
      PickupOptionsSelectMapBinding binding_pickupOptionsSelectMap = PickupOptionsSelectMapBinding.bind(pickupOptionsSelectMap);

      // id is updated before every lookup. For example, if only the separator include is missing,
      // the message names pickup_options_seperator, while the three nested bindings already
      // created are discarded.
      id = R.id.pickup_options_seperator;
      View pickupOptionsSeperator = ViewBindings2.findChildViewById(rootView, id);
      if (pickupOptionsSeperator == null) {
        break missingId;
      }
      PickupOptionsSeperatorBinding binding_pickupOptionsSeperator = PickupOptionsSeperatorBinding.bind(pickupOptionsSeperator);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new PickupOptionsBinding((RelativeLayout) rootView, binding_googlePlacesAutoComplete,
          optionscard, optionstoselectLayout, binding_pickupOptionsAutoText,
          binding_pickupOptionsSelectMap, binding_pickupOptionsSeperator, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
