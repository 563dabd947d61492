/*
 * Binds a list row layout for extra cabs: a LinearLayout root containing an inner LinearLayout and
 * a text view. The inflate overloads build the row, usually against a list parent, and pass it to
 * bind. bind checks the inner layout before the text and throws for the first absent child.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2p1AdapterVehiclesAdditionalBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner container distinct from rootView; it was found by ID below the root, not taken from
   * the root itself.
   */
  @NonNull
  public final LinearLayout additionalCabsLayout;

  @NonNull
  public final TextView additionalCabsText;

  private P2p1AdapterVehiclesAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalCabsLayout, @NonNull TextView additionalCabsText) {
    this.rootView = rootView;
    this.additionalCabsLayout = additionalCabsLayout;
    this.additionalCabsText = additionalCabsText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static P2p1AdapterVehiclesAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2p1AdapterVehiclesAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When inflated for a list, passing the parent with attachToParent false gives correct row
    // layout parameters without adding the row.
    View root = inflater.inflate(R.layout.p2p1_adapter_vehicles_additional, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2p1AdapterVehiclesAdditionalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.additionalCabsLayout;
      LinearLayout additionalCabsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (additionalCabsLayout == null) {
        break missingId;
      }

      id = R.id.additionalCabsText;
      TextView additionalCabsText = ViewBindings2.findChildViewById(rootView, id);
      if (additionalCabsText == null) {
        break missingId;
      }

      // Built only once both children resolve; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new P2p1AdapterVehiclesAdditionalBinding((LinearLayout) rootView,
          additionalCabsLayout, additionalCabsText);
    }
    // If both children are absent, additionalCabsLayout is the one reported, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
