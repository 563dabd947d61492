/*
 * Binds the hourly booking screen. Besides plain views, it resolves two included layouts and wraps
 * each in its own binding, so one bind call checks both this layout and the contents of the
 * included ones. The first missing view, here or inside an included layout, aborts with
 * NullPointerException.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class HourlyParentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carsLayout;

  @NonNull
  public final View medianView;

  /**
   * Binding for the included layout found under pickup_address.
   */
  @NonNull
  public final HourlyPickupNewBinding pickupAddress;

  @NonNull
  public final PickupOptionsBinding pickupOptions;

  @NonNull
  public final FloatingActionButton zoomLocationIcon;

  private HourlyParentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carsLayout,
      @NonNull View medianView, @NonNull HourlyPickupNewBinding pickupAddress,
      @NonNull PickupOptionsBinding pickupOptions,
      @NonNull FloatingActionButton zoomLocationIcon) {
    this.rootView = rootView;
    this.carsLayout = carsLayout;
    this.medianView = medianView;
    this.pickupAddress = pickupAddress;
    this.pickupOptions = pickupOptions;
    this.zoomLocationIcon = zoomLocationIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind casts to LinearLayout. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hourly_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carsLayout;
      LinearLayout carsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (carsLayout == null) {
        break missingId;
      }

      id = R.id.medianView;
      // Kept as a plain View, so no cast can fail for it.
      View medianView = ViewBindings2.findChildViewById(rootView, id);
      if (medianView == null) {
        break missingId;
      }

      id = R.id.pickup_address;
      View pickupAddress = ViewBindings2.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }
      // HourlyPickupNewBinding.bind checks that included layout's six views and throws with its
      // own missing id before pickup_options is looked up. It also requires the included root to
      // be a LinearLayout.
      HourlyPickupNewBinding binding_pickupAddress = HourlyPickupNewBinding.bind(pickupAddress);

      id = R.id.pickup_options;
      View pickupOptions = ViewBindings2.findChildViewById(rootView, id);
      if (pickupOptions == null) {
        break missingId;
      }
      // The options view is passed on only after the null check above has passed.
      PickupOptionsBinding binding_pickupOptions = PickupOptionsBinding.bind(pickupOptions);

      id = R.id.zoomLocationIcon;
      FloatingActionButton zoomLocationIcon = (FloatingActionButton) ViewBindings2.findChildViewById(rootView, id);
      if (zoomLocationIcon == null) {
        break missingId;
      }

      return new HourlyParentBinding((LinearLayout) rootView, carsLayout, medianView,
          binding_pickupAddress, binding_pickupOptions, zoomLocationIcon);
    }
    // Only failures in this method's own lookups reach here; an included layout's missing view
    // throws from that binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
