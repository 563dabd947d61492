/*
 * Binds the layout holding a proceed button and a RecyclerView to typed fields; the inflate
 * overloads create the view tree and bind resolves both children or throws.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentVehicleListNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final RecyclerView productsLitView;

  private FragmentVehicleListNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button proceedButton, @NonNull RecyclerView productsLitView) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
    this.productsLitView = productsLitView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts to
    // LinearLayout. Attaching is done separately with addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleListNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id whose view was null. If
    // proceedButton is missing, productsLitView is never looked up.
    missingId: {
      id = R.id.proceedButton;
      Button proceedButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.productsLitView;
      RecyclerView productsLitView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (productsLitView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
      // succeed.
      return new FragmentVehicleListNewBinding((LinearLayout) rootView, proceedButton,
          productsLitView);
    }
    // The message carries the resource name of the failed id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
