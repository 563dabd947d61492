/*
 * Holds the views of a route card from R.layout.shuttle_adapter_route_card: stop names, a stop
 * count, a duration and separate pickup and drop duration rows, rooted at a LinearLayout. Both
 * inflate overloads funnel into bind, which resolves all ten children in field-name order and
 * throws with the first missing id. The same ten view names appear in
 * ShuttleAdapterRouteCardViewmodelBinding, which reaches its layout through data binding instead,
 * with no missing-view check of its own.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ShuttleAdapterRouteCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the bound view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDurationIcon;

  @NonNull
  public final TextView durationText;

  /**
   * Typed as LinearLayout, so layout members are available on it without a cast;
   * durationToPickupView is the same.
   */
  @NonNull
  public final LinearLayout durationToDropView;

  @NonNull
  public final TextView durationToEndStopText;

  @NonNull
  public final LinearLayout durationToPickupView;

  @NonNull
  public final TextView durationToStartStopText;

  @NonNull
  public final TextView endStopNameText;

  @NonNull
  public final ImageView pickupDurationIcon;

  @NonNull
  public final TextView startStopNameText;

  @NonNull
  public final TextView stopCountText;

  /**
   * Private; bind calls it only once every one of the ten lookups has returned a view.
   */
  private ShuttleAdapterRouteCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDurationIcon, @NonNull TextView durationText,
      @NonNull LinearLayout durationToDropView, @NonNull TextView durationToEndStopText,
      @NonNull LinearLayout durationToPickupView, @NonNull TextView durationToStartStopText,
      @NonNull TextView endStopNameText, @NonNull ImageView pickupDurationIcon,
      @NonNull TextView startStopNameText, @NonNull TextView stopCountText) {
    this.rootView = rootView;
    this.dropDurationIcon = dropDurationIcon;
    this.durationText = durationText;
    this.durationToDropView = durationToDropView;
    this.durationToEndStopText = durationToEndStopText;
    this.durationToPickupView = durationToPickupView;
    this.durationToStartStopText = durationToStartStopText;
    this.endStopNameText = endStopNameText;
    this.pickupDurationIcon = pickupDurationIcon;
    this.startStopNameText = startStopNameText;
    this.stopCountText = stopCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleAdapterRouteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleAdapterRouteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is always the inflated root; attaching, if
    // asked, is done by the addView below.
    View root = inflater.inflate(R.layout.shuttle_adapter_route_card, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleAdapterRouteCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    // The order here is field-name order, not layout order. Example: with both pickupDurationIcon
    // and stopCountText missing, the message names pickupDurationIcon, since it is checked
    // earlier.
    missingId: {
      id = R.id.dropDurationIcon;
      // A view under this id that is not an ImageView throws ClassCastException at this assignment
      // rather than being reported as missing.
      ImageView dropDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDurationIcon == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.durationToDropView;
      LinearLayout durationToDropView = ViewBindings.findChildViewById(rootView, id);
      if (durationToDropView == null) {
        break missingId;
      }

      id = R.id.durationToEndStopText;
      TextView durationToEndStopText = ViewBindings.findChildViewById(rootView, id);
      if (durationToEndStopText == null) {
        break missingId;
      }

      id = R.id.durationToPickupView;
      LinearLayout durationToPickupView = ViewBindings.findChildViewById(rootView, id);
      if (durationToPickupView == null) {
        break missingId;
      }

      id = R.id.durationToStartStopText;
      TextView durationToStartStopText = ViewBindings.findChildViewById(rootView, id);
      if (durationToStartStopText == null) {
        break missingId;
      }

      id = R.id.endStopNameText;
      TextView endStopNameText = ViewBindings.findChildViewById(rootView, id);
      if (endStopNameText == null) {
        break missingId;
      }

      id = R.id.pickupDurationIcon;
      ImageView pickupDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupDurationIcon == null) {
        break missingId;
      }

      id = R.id.startStopNameText;
      TextView startStopNameText = ViewBindings.findChildViewById(rootView, id);
      if (startStopNameText == null) {
        break missingId;
      }

      id = R.id.stopCountText;
      TextView stopCountText = ViewBindings.findChildViewById(rootView, id);
      if (stopCountText == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is only detected once all children are
      // found.
      return new ShuttleAdapterRouteCardBinding((LinearLayout) rootView, dropDurationIcon,
          durationText, durationToDropView, durationToEndStopText, durationToPickupView,
          durationToStartStopText, endStopNameText, pickupDurationIcon, startStopNameText,
          stopCountText);
    }
    // getResourceName converts the failing id into its full package:id/name form for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
