/*
 * Wraps the four child views of the adapter_vehicle_products layout together with its LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind finds each child by id and
 * either returns a binding holding all four, or throws NullPointerException naming the first id it
 * could not find.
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

public final class AdapterVehicleProductsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primaryDescriptionText;

  @NonNull
  public final TextView productClassName;

  @NonNull
  public final TextView secondaryDescriptionText;

  @NonNull
  public final ImageView vehicleClassLogo;

  private AdapterVehicleProductsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primaryDescriptionText, @NonNull TextView productClassName,
      @NonNull TextView secondaryDescriptionText, @NonNull ImageView vehicleClassLogo) {
    this.rootView = rootView;
    this.primaryDescriptionText = primaryDescriptionText;
    this.productClassName = productClassName;
    this.secondaryDescriptionText = secondaryDescriptionText;
    this.vehicleClassLogo = vehicleClassLogo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVehicleProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVehicleProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_vehicle_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVehicleProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.primaryDescriptionText;
      TextView primaryDescriptionText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (primaryDescriptionText == null) {
        break missingId;
      }

      id = R.id.productClassName;
      TextView productClassName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (productClassName == null) {
        break missingId;
      }

      id = R.id.secondaryDescriptionText;
      TextView secondaryDescriptionText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (secondaryDescriptionText == null) {
        break missingId;
      }

      id = R.id.vehicleClassLogo;
      ImageView vehicleClassLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleClassLogo == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups have succeeded. A root that is not a
      // LinearLayout fails at this cast.
      return new AdapterVehicleProductsBinding((LinearLayout) rootView, primaryDescriptionText,
          productClassName, secondaryDescriptionText, vehicleClassLogo);
    }
    // The thrown message joins a fixed prefix with the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
