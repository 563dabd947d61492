/*
 * Binds the simple hourly pickup layout, a card with pickup text and a progress bar, to typed
 * fields. inflate creates the view tree, and bind resolves the four required children in a fixed
 * order, throwing with the resource name of the first one absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class HourlyPickupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewHourly;

  @NonNull
  public final LinearLayout pickUpBaseLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPickUp;

  private HourlyPickupBinding(@NonNull LinearLayout rootView, @NonNull CardView cardviewHourly,
      @NonNull LinearLayout pickUpBaseLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPickUp) {
    this.rootView = rootView;
    this.cardviewHourly = cardviewHourly;
    this.pickUpBaseLayout = pickUpBaseLayout;
    this.progressBar = progressBar;
    this.tvPickUp = tvPickUp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind casts to LinearLayout. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.hourly_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyPickupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. After a break it names the first null view, and the views
    // after it are not searched.
    missingId: {
      id = R.id.cardview_hourly;
      CardView cardviewHourly = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (cardviewHourly == null) {
        break missingId;
      }

      id = R.id.pick_up_base_layout;
      LinearLayout pickUpBaseLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (pickUpBaseLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // succeed.
      return new HourlyPickupBinding((LinearLayout) rootView, cardviewHourly, pickUpBaseLayout,
          progressBar, tvPickUp);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
