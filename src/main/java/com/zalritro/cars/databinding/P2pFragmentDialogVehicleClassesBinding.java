/*
 * Binds the vehicle-classes dialog layout: inflate builds
 * R.layout.p2p_fragment_dialog_vehicle_classes and hands the root to bind, which requires one
 * RecyclerView child and returns it together with the LinearLayout root.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pFragmentDialogVehicleClassesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vehicleProductsList;

  private P2pFragmentDialogVehicleClassesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vehicleProductsList) {
    this.rootView = rootView;
    this.vehicleProductsList = vehicleProductsList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pFragmentDialogVehicleClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pFragmentDialogVehicleClassesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies only layout parameters; the manual addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p2p_fragment_dialog_vehicle_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pFragmentDialogVehicleClassesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehicleProductsList;
      RecyclerView vehicleProductsList = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleProductsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child check passes, so a root of another
      // type throws ClassCastException at this point.
      return new P2pFragmentDialogVehicleClassesBinding((LinearLayout) rootView,
          vehicleProductsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
