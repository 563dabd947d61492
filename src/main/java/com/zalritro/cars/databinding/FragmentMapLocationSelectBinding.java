/*
 * Holds the map location-select layout with seven required child views under a LinearLayout root:
 * a card, a pin image, a progress bar, a detail text, a select button and more. Both inflate
 * overloads inflate without attaching and hand the root to bind. bind checks the views one at a
 * time and throws a NullPointerException naming the first id that is absent, so a returned binding
 * has no null view fields.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentMapLocationSelectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final ImageView locationPin;

  /**
   * Typed as a plain View, so any kind of view under this id satisfies the lookup.
   */
  @NonNull
  public final View medianView;

  @NonNull
  public final LinearLayout pickupBaseLayout;

  @NonNull
  public final TextView pickupLocationDetailText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button selectLocationButon;

  private FragmentMapLocationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card1, @NonNull ImageView locationPin, @NonNull View medianView,
      @NonNull LinearLayout pickupBaseLayout, @NonNull TextView pickupLocationDetailText,
      @NonNull ProgressBar progressBar, @NonNull Button selectLocationButon) {
    this.rootView = rootView;
    this.card1 = card1;
    this.locationPin = locationPin;
    this.medianView = medianView;
    this.pickupBaseLayout = pickupBaseLayout;
    this.pickupLocationDetailText = pickupLocationDetailText;
    this.progressBar = progressBar;
    this.selectLocationButon = selectLocationButon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; it is added to by hand
    // afterwards, so it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapLocationSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every missing view, so the exception is built in
    // one place from whichever id was assigned last.
    missingId: {
      // The resource id is card_1 while the field is named card1; a renamed id must be changed
      // here as well.
      id = R.id.card_1;
      CardView card1 = ViewBindings2.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.locationPin;
      ImageView locationPin = ViewBindings2.findChildViewById(rootView, id);
      if (locationPin == null) {
        break missingId;
      }

      id = R.id.medianView;
      View medianView = ViewBindings2.findChildViewById(rootView, id);
      if (medianView == null) {
        break missingId;
      }

      id = R.id.pickupBaseLayout;
      LinearLayout pickupBaseLayout = ViewBindings2.findChildViewById(rootView, id);
      if (pickupBaseLayout == null) {
        break missingId;
      }

      id = R.id.pickupLocationDetailText;
      TextView pickupLocationDetailText = ViewBindings2.findChildViewById(rootView, id);
      if (pickupLocationDetailText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id and the field share the spelling selectLocationButon, so a change to the layout id
      // must be made here too.
      id = R.id.selectLocationButon;
      Button selectLocationButon = ViewBindings2.findChildViewById(rootView, id);
      if (selectLocationButon == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root cast fails if the layout's
      // root is not a LinearLayout.
      return new FragmentMapLocationSelectBinding((LinearLayout) rootView, card1, locationPin,
          medianView, pickupBaseLayout, pickupLocationDetailText, progressBar, selectLocationButon);
    }
    // Converts the last id that was tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
