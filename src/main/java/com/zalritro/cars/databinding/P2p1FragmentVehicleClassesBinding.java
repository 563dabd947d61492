/*
 * Binds layout p2p1_fragment_vehicle_classes, whose root is a RelativeLayout, to typed fields for
 * eight child views. inflate builds the tree and hands its root to bind. bind looks up each child
 * by id in order and, at the first one not found, throws with that id's name. Otherwise it builds
 * the binding through the private constructor, and the instance holds only these final references.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2p1FragmentVehicleClassesBinding implements ViewBinding {
  /**
   * Outermost view, cast to RelativeLayout in bind and returned by getRoot. cardsLayout below is a
   * separate RelativeLayout found beneath it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final RelativeLayout cardsLayout;

  /**
   * A CoordinatorLayout nested beneath the root and found by id coordinator_layout; it is not the
   * root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout pickupBaseLayout;

  @NonNull
  public final TextView pickupDetailText;

  /**
   * RecyclerView found by id. The binding only holds the reference; giving it an adapter or layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView vehicleProductsList;

  private P2p1FragmentVehicleClassesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull RelativeLayout cardsLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout pickupBaseLayout, @NonNull TextView pickupDetailText,
      @NonNull RecyclerView vehicleProductsList) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.card1 = card1;
    this.card2 = card2;
    this.cardsLayout = cardsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.pickupBaseLayout = pickupBaseLayout;
    this.pickupDetailText = pickupDetailText;
    this.vehicleProductsList = vehicleProductsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2p1FragmentVehicleClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2p1FragmentVehicleClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but is told not to attach, so it returns
    // the inflated root for bind. When attachToParent is true, parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.p2p1_fragment_vehicle_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2p1FragmentVehicleClassesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed null check breaks out of this labeled block to the exception below, with id
    // still holding the id that was not found.
    missingId: {
      // The ids here use underscore names such as bottom_sheet and card_1, while the fields use
      // camel-case forms of them.
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.card_1;
      CardView card1 = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.cards_layout;
      RelativeLayout cardsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings2.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.pickupBaseLayout;
      LinearLayout pickupBaseLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (pickupBaseLayout == null) {
        break missingId;
      }

      id = R.id.pickupDetailText;
      TextView pickupDetailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupDetailText == null) {
        break missingId;
      }

      id = R.id.vehicleProductsList;
      RecyclerView vehicleProductsList = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleProductsList == null) {
        break missingId;
      }

      // Reached only once all eight views are found. The cast of the root to RelativeLayout comes
      // last, so a wrong root type surfaces as ClassCastException only after every child exists.
      return new P2p1FragmentVehicleClassesBinding((RelativeLayout) rootView, bottomSheet, card1,
          card2, cardsLayout, coordinatorLayout, pickupBaseLayout, pickupDetailText,
          vehicleProductsList);
    }
    // Turns the failed id into its resource name for the exception message, for example one ending
    // in id/card_2 if that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
