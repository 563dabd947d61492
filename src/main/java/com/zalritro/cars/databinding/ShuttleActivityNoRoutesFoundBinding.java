/*
 * Binds fifteen required views of shuttle_activity_no_routes_found to final fields on a single
 * instance, including two NoRoutesTimeView widgets and a nested toolbar. Either inflate overload
 * inflates the layout and hands its root to bind. bind checks each id in a fixed order, wraps the
 * toolbar view in P2pToolbarBinding and then calls the private constructor. If any lookup returns
 * null, bind throws NullPointerException with that id's resource name, so it never returns a
 * partly filled binding.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.views.NoRoutesTimeView;

import util.ViewBindings2;

public final class ShuttleActivityNoRoutesFoundBinding {
  /**
   * Root view kept private and exposed only through getRoot; bind casts the passed view to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the resource id card_1, not card1; card2 likewise comes from card_2. Renaming
   * either id in the layout breaks this pairing.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final NoRoutesTimeView dropTimeView;

  @NonNull
  public final TextView dropoffLocationDetailText;

  @NonNull
  public final TextView dropoffLocationTitleText;

  /**
   * Typed as plain View, as are locationPickupMarker and locationRopeView, so bind only needs a
   * view with this id, not any particular subclass.
   */
  @NonNull
  public final View locationDropMarker;

  @NonNull
  public final View locationPickupMarker;

  @NonNull
  public final View locationRopeView;

  @NonNull
  public final RelativeLayout locationTileIconsLayout;

  @NonNull
  public final TextView pickupLocationDetailText;

  @NonNull
  public final TextView pickupLocationTitleText;

  /**
   * Same NoRoutesTimeView type as dropTimeView, looked up under its own id, so the two are
   * separate instances.
   */
  @NonNull
  public final NoRoutesTimeView pickupTimeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button requestRouteButton;

  /**
   * Holds a P2pToolbarBinding, not the ShuttleToolbarBinding used by the shuttle booking screens;
   * bind builds it from the view under toolbarlayout.
   */
  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  /**
   * Private, so bind is the only source of instances and supplies every argument only after its
   * null checks pass.
   */
  private ShuttleActivityNoRoutesFoundBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull NoRoutesTimeView dropTimeView,
      @NonNull TextView dropoffLocationDetailText, @NonNull TextView dropoffLocationTitleText,
      @NonNull View locationDropMarker, @NonNull View locationPickupMarker,
      @NonNull View locationRopeView, @NonNull RelativeLayout locationTileIconsLayout,
      @NonNull TextView pickupLocationDetailText, @NonNull TextView pickupLocationTitleText,
      @NonNull NoRoutesTimeView pickupTimeView, @NonNull ProgressBar progressBar,
      @NonNull Button requestRouteButton, @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.dropTimeView = dropTimeView;
    this.dropoffLocationDetailText = dropoffLocationDetailText;
    this.dropoffLocationTitleText = dropoffLocationTitleText;
    this.locationDropMarker = locationDropMarker;
    this.locationPickupMarker = locationPickupMarker;
    this.locationRopeView = locationRopeView;
    this.locationTileIconsLayout = locationTileIconsLayout;
    this.pickupLocationDetailText = pickupLocationDetailText;
    this.pickupLocationTitleText = pickupLocationTitleText;
    this.pickupTimeView = pickupTimeView;
    this.progressBar = progressBar;
    this.requestRouteButton = requestRouteButton;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleActivityNoRoutesFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleActivityNoRoutesFoundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.shuttle_activity_no_routes_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view raises the error with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ShuttleActivityNoRoutesFoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each check records its id before looking up the view, so a break leaves that id behind. If
    // card_2 and progressBar are both absent, only card_2 is reported, because it is checked
    // earlier and the remaining lookups are skipped.
    missingId: {
      id = R.id.card_1;
      CardView card1 = ViewBindings2.findChildView(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = ViewBindings2.findChildView(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.dropTimeView;
      NoRoutesTimeView dropTimeView = ViewBindings2.findChildView(rootView, id);
      if (dropTimeView == null) {
        break missingId;
      }

      id = R.id.dropoffLocationDetailText;
      TextView dropoffLocationDetailText = ViewBindings2.findChildView(rootView, id);
      if (dropoffLocationDetailText == null) {
        break missingId;
      }

      id = R.id.dropoffLocationTitleText;
      TextView dropoffLocationTitleText = ViewBindings2.findChildView(rootView, id);
      if (dropoffLocationTitleText == null) {
        break missingId;
      }

      id = R.id.locationDropMarker;
      View locationDropMarker = ViewBindings2.findChildView(rootView, id);
      if (locationDropMarker == null) {
        break missingId;
      }

      id = R.id.locationPickupMarker;
      View locationPickupMarker = ViewBindings2.findChildView(rootView, id);
      if (locationPickupMarker == null) {
        break missingId;
      }

      id = R.id.locationRopeView;
      View locationRopeView = ViewBindings2.findChildView(rootView, id);
      if (locationRopeView == null) {
        break missingId;
      }

      id = R.id.locationTileIconsLayout;
      RelativeLayout locationTileIconsLayout = ViewBindings2.findChildView(rootView, id);
      if (locationTileIconsLayout == null) {
        break missingId;
      }

      id = R.id.pickupLocationDetailText;
      TextView pickupLocationDetailText = ViewBindings2.findChildView(rootView, id);
      if (pickupLocationDetailText == null) {
        break missingId;
      }

      id = R.id.pickupLocationTitleText;
      TextView pickupLocationTitleText = ViewBindings2.findChildView(rootView, id);
      if (pickupLocationTitleText == null) {
        break missingId;
      }

      id = R.id.pickupTimeView;
      NoRoutesTimeView pickupTimeView = ViewBindings2.findChildView(rootView, id);
      if (pickupTimeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings2.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requestRouteButton;
      Button requestRouteButton = ViewBindings2.findChildView(rootView, id);
      if (requestRouteButton == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildView(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its null check, so P2pToolbarBinding.bind never receives
      // null.
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ShuttleActivityNoRoutesFoundBinding((LinearLayout) rootView, card1, card2,
          dropTimeView, dropoffLocationDetailText, dropoffLocationTitleText, locationDropMarker,
          locationPickupMarker, locationRopeView, locationTileIconsLayout, pickupLocationDetailText,
          pickupLocationTitleText, pickupTimeView, progressBar, requestRouteButton,
          binding_toolbarlayout);
    }
    // Turns the last stored id into its package:type/entry resource name, so the message shows
    // which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
