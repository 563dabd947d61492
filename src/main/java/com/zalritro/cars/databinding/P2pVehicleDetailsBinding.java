/*
 * Typed holder for an inflated vehicle-details card. inflate builds the view tree from the layout
 * resource and hands the root to bind, which looks up three required text views and stops at the
 * first one that is absent. The result keeps the CardView root and the three views as final
 * fields, so callers reach the widgets without repeating lookups.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView driverNameTextView;

  @NonNull
  public final TextView vehicleModelTextView;

  @NonNull
  public final TextView vehicleNumberTextView;

  private P2pVehicleDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView driverNameTextView, @NonNull TextView vehicleModelTextView,
      @NonNull TextView vehicleNumberTextView) {
    this.rootView = rootView;
    this.driverNameTextView = driverNameTextView;
    this.vehicleModelTextView = vehicleModelTextView;
    this.vehicleNumberTextView = vehicleNumberTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies LayoutParams and attaching is
    // done by hand below; a true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.p2p_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before the null check, so a break leaves id naming
    // the first missing view. For example, a missing model view makes the message end with that
    // id's full resource name.
    missingId: {
      id = R.id.driverNameTextView;
      TextView driverNameTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.vehicleModelTextView;
      TextView vehicleModelTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleModelTextView == null) {
        break missingId;
      }

      id = R.id.vehicleNumberTextView;
      TextView vehicleNumberTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleNumberTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast throws ClassCastException if
      // the root is not a CardView.
      return new P2pVehicleDetailsBinding((CardView) rootView, driverNameTextView,
          vehicleModelTextView, vehicleNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
