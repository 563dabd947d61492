/*
 * Wraps the views of the adapter_yatra_categories layout: the LinearLayout root, which also serves
 * as cabItemLayout, and five children found by id. inflate creates the layout and passes the root
 * to bind. bind either returns a binding holding all of them or throws NullPointerException naming
 * the first id that found no view.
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

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * Instances come only from bind, since the constructor is private and every field is final.
 */
public final class AdapterYatraCategoriesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cabItemLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView seatCountText;

  @NonNull
  public final TextView vehicleClassDescription;

  @NonNull
  public final TextView vehicleClassText;

  @NonNull
  public final ImageView vendorLogo;

  private AdapterYatraCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cabItemLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView seatCountText, @NonNull TextView vehicleClassDescription,
      @NonNull TextView vehicleClassText, @NonNull ImageView vendorLogo) {
    this.rootView = rootView;
    this.cabItemLayout = cabItemLayout;
    this.mainLayout = mainLayout;
    this.seatCountText = seatCountText;
    this.vehicleClassDescription = vehicleClassDescription;
    this.vehicleClassText = vehicleClassText;
    this.vendorLogo = vendorLogo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYatraCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYatraCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the layout root that bind
    // expects. It is added afterwards when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_yatra_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYatraCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any failed lookup into a jump to the error path, with id left on
    // the view that was missing.
    missingId: {
      // The root is used as cabItemLayout without a lookup, so this cast fails with
      // ClassCastException, not the missing-view exception, when the root is another type.
      LinearLayout cabItemLayout = (LinearLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.seatCountText;
      TextView seatCountText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (seatCountText == null) {
        break missingId;
      }

      id = R.id.vehicleClassDescription;
      TextView vehicleClassDescription = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleClassDescription == null) {
        break missingId;
      }

      id = R.id.vehicleClassText;
      TextView vehicleClassText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleClassText == null) {
        break missingId;
      }

      id = R.id.vendorLogo;
      ImageView vendorLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorLogo == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned views.
      return new AdapterYatraCategoriesBinding((LinearLayout) rootView, cabItemLayout, mainLayout,
          seatCountText, vehicleClassDescription, vehicleClassText, vendorLogo);
    }
    // The message names the first missing id in lookup order, taken from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
