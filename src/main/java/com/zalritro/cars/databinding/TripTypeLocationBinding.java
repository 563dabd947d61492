/*
 * Holds direct references to the views of the trip_type_location layout under a RelativeLayout
 * root: two pickup containers, a pickup title and text, a progress bar, a radio group with three
 * trip-type buttons (multi, one-way, round) and a trip-type title. Creation goes through inflate
 * into bind. bind resolves each view by id in declaration order and either builds the binding with
 * all ten or throws, naming the first id it could not find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class TripTypeLocationBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot typed as RelativeLayout, the type bind casts it
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPickupTextView;

  @NonNull
  public final LinearLayout llTripPickup;

  @NonNull
  public final TextView pickUpLocationTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbMulti;

  @NonNull
  public final RadioButton rbOneway;

  @NonNull
  public final RadioButton rbRound;

  @NonNull
  public final RadioGroup rgTripType;

  @NonNull
  public final TextView tripTypeTitle;

  @NonNull
  public final TextView tvPickUp;

  private TripTypeLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPickupTextView, @NonNull LinearLayout llTripPickup,
      @NonNull TextView pickUpLocationTitle, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbMulti, @NonNull RadioButton rbOneway, @NonNull RadioButton rbRound,
      @NonNull RadioGroup rgTripType, @NonNull TextView tripTypeTitle,
      @NonNull TextView tvPickUp) {
    this.rootView = rootView;
    this.llPickupTextView = llPickupTextView;
    this.llTripPickup = llTripPickup;
    this.pickUpLocationTitle = pickUpLocationTitle;
    this.progressBar = progressBar;
    this.rbMulti = rbMulti;
    this.rbOneway = rbOneway;
    this.rbRound = rbRound;
    this.rgTripType = rgTripType;
    this.tripTypeTitle = tripTypeTitle;
    this.tvPickUp = tvPickUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripTypeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripTypeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout parameters without adding it yet.
    View root = inflater.inflate(R.layout.trip_type_location, parent, false);
    // Adding is done here, after inflation; a true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripTypeLocationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the message after the block reports the id that failed.
    int id;
    // A null lookup breaks out of the labelled block; the return runs only when all ten lookups
    // succeed.
    missingId: {
      id = R.id.ll_pickup_text_view;
      LinearLayout llPickupTextView = ViewBindings.findChildViewById(rootView, id);
      if (llPickupTextView == null) {
        break missingId;
      }

      id = R.id.ll_trip_pickup;
      LinearLayout llTripPickup = ViewBindings.findChildViewById(rootView, id);
      if (llTripPickup == null) {
        break missingId;
      }

      id = R.id.pickUpLocationTitle;
      TextView pickUpLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLocationTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The three radio buttons are found by id anywhere under the root, not through rgTripType,
      // so the group and each button must all carry these ids.
      id = R.id.rb_multi;
      RadioButton rbMulti = ViewBindings.findChildViewById(rootView, id);
      if (rbMulti == null) {
        break missingId;
      }

      id = R.id.rb_oneway;
      RadioButton rbOneway = ViewBindings.findChildViewById(rootView, id);
      if (rbOneway == null) {
        break missingId;
      }

      id = R.id.rb_round;
      RadioButton rbRound = ViewBindings.findChildViewById(rootView, id);
      if (rbRound == null) {
        break missingId;
      }

      id = R.id.rg_tripType;
      RadioGroup rgTripType = ViewBindings.findChildViewById(rootView, id);
      if (rgTripType == null) {
        break missingId;
      }

      id = R.id.tripTypeTitle;
      TextView tripTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout.
      return new TripTypeLocationBinding((RelativeLayout) rootView, llPickupTextView, llTripPickup,
          pickUpLocationTitle, progressBar, rbMulti, rbOneway, rbRound, rgTripType, tripTypeTitle,
          tvPickUp);
    }
    // The numeric id is turned into its full resource name, so the NullPointerException says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
