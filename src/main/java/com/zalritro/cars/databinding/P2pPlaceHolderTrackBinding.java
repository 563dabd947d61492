/*
 * Binds the tracking variant of the pickup/drop-off placeholder, with no data binding. inflate
 * builds R.layout.p2p_place_holder_track, and bind looks up eight children by ID in a fixed order.
 * Each lookup sets id before searching, so the first absent view ends the labelled block and leads
 * to a NullPointerException with that ID's resource name. Unlike P2pPlaceHolderBinding, this class
 * holds no Order, and nothing here writes to the detail text views.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pPlaceHolderTrackBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * card1 and card2 come from the IDs card_1 and card_2, and cardsLayout from cards_layout; the
   * field names drop the underscores.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final RelativeLayout cardsLayout;

  @NonNull
  public final LinearLayout dropoffBaseLayout;

  @NonNull
  public final TextView dropoffLocationDetailText;

  @NonNull
  public final LinearLayout pickupBaseLayout;

  @NonNull
  public final TextView pickupLocationDetailText;

  @NonNull
  public final ProgressBar progressBar;

  private P2pPlaceHolderTrackBinding(@NonNull RelativeLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull RelativeLayout cardsLayout,
      @NonNull LinearLayout dropoffBaseLayout, @NonNull TextView dropoffLocationDetailText,
      @NonNull LinearLayout pickupBaseLayout, @NonNull TextView pickupLocationDetailText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.cardsLayout = cardsLayout;
    this.dropoffBaseLayout = dropoffBaseLayout;
    this.dropoffLocationDetailText = dropoffLocationDetailText;
    this.pickupBaseLayout = pickupBaseLayout;
    this.pickupLocationDetailText = pickupLocationDetailText;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pPlaceHolderTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pPlaceHolderTrackBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.p2p_place_holder_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pPlaceHolderTrackBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and falls through to the throw below, with id still set to the
    // view that was not found.
    missingId: {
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

      id = R.id.dropoffBaseLayout;
      LinearLayout dropoffBaseLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (dropoffBaseLayout == null) {
        break missingId;
      }

      id = R.id.dropoffLocationDetailText;
      TextView dropoffLocationDetailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (dropoffLocationDetailText == null) {
        break missingId;
      }

      id = R.id.pickupBaseLayout;
      LinearLayout pickupBaseLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (pickupBaseLayout == null) {
        break missingId;
      }

      id = R.id.pickupLocationDetailText;
      TextView pickupLocationDetailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupLocationDetailText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new P2pPlaceHolderTrackBinding((RelativeLayout) rootView, card1, card2, cardsLayout,
          dropoffBaseLayout, dropoffLocationDetailText, pickupBaseLayout, pickupLocationDetailText,
          progressBar);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing progress bar
    // gives a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
