/*
 * Binds a nearby-vehicle row layout: a LinearLayout root that holds an inner main layout, four
 * text views for class name, description, time estimate and fare estimate, and a vendor logo
 * image. Unlike the other children, the cab item layout is not looked up; it is the root itself.
 * bind resolves the remaining six children in order and throws for the first absent one. The
 * inflate overloads only build the row and delegate to bind.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2p1AdapterVehiclesNearbyBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView and as what getRootLayout and getRoot return.
   */
  @NonNull
  public final LinearLayout cabItemLayout;

  @NonNull
  public final TextView fareEstimateText;

  /**
   * A separate container found by ID inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView productClassDescription;

  @NonNull
  public final TextView productClassName;

  @NonNull
  public final TextView productTimeEstimate;

  @NonNull
  public final ImageView vendorLogo;

  private P2p1AdapterVehiclesNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cabItemLayout, @NonNull TextView fareEstimateText,
      @NonNull LinearLayout mainLayout, @NonNull TextView productClassDescription,
      @NonNull TextView productClassName, @NonNull TextView productTimeEstimate,
      @NonNull ImageView vendorLogo) {
    this.rootView = rootView;
    this.cabItemLayout = cabItemLayout;
    this.fareEstimateText = fareEstimateText;
    this.mainLayout = mainLayout;
    this.productClassDescription = productClassDescription;
    this.productClassName = productClassName;
    this.productTimeEstimate = productTimeEstimate;
    this.vendorLogo = vendorLogo;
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
  public static P2p1AdapterVehiclesNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2p1AdapterVehiclesNearbyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result this row's root; a list parent still gives it proper
    // layout parameters.
    View root = inflater.inflate(R.layout.p2p1_adapter_vehicles_nearby, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2p1AdapterVehiclesNearbyBinding bind(@NonNull View rootView) {
    // The root itself serves as the cab item layout; each other required child is looked up
    // and the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check.
      LinearLayout cabItemLayout = (LinearLayout) rootView;

      id = R.id.fareEstimateText;
      TextView fareEstimateText = ViewBindings2.findChildViewById(rootView, id);
      if (fareEstimateText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.productClassDescription;
      TextView productClassDescription = ViewBindings2.findChildViewById(rootView, id);
      if (productClassDescription == null) {
        break missingId;
      }

      id = R.id.productClassName;
      TextView productClassName = ViewBindings2.findChildViewById(rootView, id);
      if (productClassName == null) {
        break missingId;
      }

      id = R.id.productTimeEstimate;
      TextView productTimeEstimate = ViewBindings2.findChildViewById(rootView, id);
      if (productTimeEstimate == null) {
        break missingId;
      }

      // Checked last, so the vendor logo is reported only when every earlier child was present.
      id = R.id.vendorLogo;
      ImageView vendorLogo = ViewBindings2.findChildViewById(rootView, id);
      if (vendorLogo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cabItemLayout, giving two fields that point
      // at one view.
      return new P2p1AdapterVehiclesNearbyBinding((LinearLayout) rootView, cabItemLayout,
          fareEstimateText, mainLayout, productClassDescription, productClassName,
          productTimeEstimate, vendorLogo);
    }
    // id holds the failing child's ID; with fareEstimateText and vendorLogo both absent,
    // fareEstimateText is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
