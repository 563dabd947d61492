/*
 * Binds the pickup and drop-off layout. HourlyParentBinding uses it for its included
 * pickup_address view, and it can also be created on its own through inflate. bind resolves six
 * children, creating the binding only when all are present and otherwise throwing with the first
 * one missing.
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
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class HourlyPickupNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dropoffBaseLayout;

  @NonNull
  public final TextView dropoffLocationDetailText;

  @NonNull
  public final RelativeLayout locationsLayout;

  @NonNull
  public final LinearLayout pickupBaseLayout;

  @NonNull
  public final TextView pickupLocationDetailText;

  /**
   * Looked up by R.id.progressBar, an id also used by the vehicle list and hourly pickup layouts.
   * Each bind call searches from the root it is given.
   */
  @NonNull
  public final ProgressBar progressBar;

  private HourlyPickupNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropoffBaseLayout, @NonNull TextView dropoffLocationDetailText,
      @NonNull RelativeLayout locationsLayout, @NonNull LinearLayout pickupBaseLayout,
      @NonNull TextView pickupLocationDetailText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dropoffBaseLayout = dropoffBaseLayout;
    this.dropoffLocationDetailText = dropoffLocationDetailText;
    this.locationsLayout = locationsLayout;
    this.pickupBaseLayout = pickupBaseLayout;
    this.pickupLocationDetailText = pickupLocationDetailText;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyPickupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyPickupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind. addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hourly_pickup_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyPickupNewBinding bind(@NonNull View rootView) {
    int id;
    // The order is drop-off layout, drop-off text, locations container, pickup layout, pickup
    // text, progress bar. A null at any step breaks out with id naming that view, and the rest are
    // skipped.
    missingId: {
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

      id = R.id.locationsLayout;
      RelativeLayout locationsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (locationsLayout == null) {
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

      // When reached through HourlyParentBinding, rootView is the included view found there, so it
      // too must be a LinearLayout or this cast throws ClassCastException.
      return new HourlyPickupNewBinding((LinearLayout) rootView, dropoffBaseLayout,
          dropoffLocationDetailText, locationsLayout, pickupBaseLayout, pickupLocationDetailText,
          progressBar);
    }
    // The message names the missing view by its resource name, so a gap inside the included layout
    // is reported by this class rather than by HourlyParentBinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
