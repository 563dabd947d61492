/*
 * Wraps the p2p_tile_ongoing_trip layout: a LinearLayout root holding a CardView tile and a
 * TextView. inflate never attaches during inflation. When asked, it adds the root to the parent
 * afterward and then hands it to bind. bind looks up the two required children in order and stops
 * at the first one that is missing, reporting that view's resource name in a NullPointerException.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pTileOngoingTripBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView ongoingTripTile;

  @NonNull
  public final TextView ongoingTriptext;

  private P2pTileOngoingTripBinding(@NonNull LinearLayout rootView,
      @NonNull CardView ongoingTripTile, @NonNull TextView ongoingTriptext) {
    this.rootView = rootView;
    this.ongoingTripTile = ongoingTripTile;
    this.ongoingTriptext = ongoingTriptext;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pTileOngoingTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pTileOngoingTripBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p2p_tile_ongoing_trip, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pTileOngoingTripBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing child view when the block is left early
    int id;
    // Each failed lookup breaks out of the labelled block to the one error path below. The method
    // returns only when both views are found.
    missingId: {
      id = R.id.ongoingTripTile;
      CardView ongoingTripTile = (CardView) ViewBindings2.findChildView(rootView, id);
      // A null result from ViewBindings2.findChildView counts as a missing view, and id still
      // names the view that was being looked up.
      if (ongoingTripTile == null) {
        break missingId;
      }

      id = R.id.ongoingTriptext;
      TextView ongoingTriptext = (TextView) ViewBindings2.findChildView(rootView, id);
      if (ongoingTriptext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException.
      return new P2pTileOngoingTripBinding((LinearLayout) rootView, ongoingTripTile,
          ongoingTriptext);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
