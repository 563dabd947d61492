/*
 * Holds typed references to the views of the fare_details_vendor_image layout, whose root must be
 * a RelativeLayout. inflate builds the layout from its resource, attaches it to the parent only
 * when asked, and hands the root to bind. bind resolves each of the six public view fields by its
 * id, in declaration order. It constructs the binding only when all six are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FareDetailsVendorImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carProviderCarcategory;

  @NonNull
  public final TextView carProviderCartypes;

  @NonNull
  public final ImageView carProviderImage;

  @NonNull
  public final TextView carProviderText;

  /**
   * Declared and cast as a RelativeLayout; this view comes from its own id lookup rather than from
   * the root.
   */
  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final LinearLayout typeCars;

  /**
   * Private; bind supplies every argument, and only after all of its null checks have passed.
   */
  private FareDetailsVendorImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carProviderCarcategory, @NonNull TextView carProviderCartypes,
      @NonNull ImageView carProviderImage, @NonNull TextView carProviderText,
      @NonNull RelativeLayout linearLayout2, @NonNull LinearLayout typeCars) {
    this.rootView = rootView;
    this.carProviderCarcategory = carProviderCarcategory;
    this.carProviderCartypes = carProviderCartypes;
    this.carProviderImage = carProviderImage;
    this.carProviderText = carProviderText;
    this.linearLayout2 = linearLayout2;
    this.typeCars = typeCars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareDetailsVendorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsVendorImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view is the layout root that bind casts. Any
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fare_details_vendor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareDetailsVendorImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.car_provider_carcategory;
      TextView carProviderCarcategory = (TextView) ViewBindings2.findView(rootView, id);
      if (carProviderCarcategory == null) {
        break missingId;
      }

      id = R.id.car_provider_cartypes;
      TextView carProviderCartypes = (TextView) ViewBindings2.findView(rootView, id);
      if (carProviderCartypes == null) {
        break missingId;
      }

      id = R.id.car_provider_image;
      // The only non-text lookup here. If the view under car_provider_image is not an ImageView,
      // this cast throws ClassCastException rather than the missing-view message.
      ImageView carProviderImage = (ImageView) ViewBindings2.findView(rootView, id);
      if (carProviderImage == null) {
        break missingId;
      }

      id = R.id.car_provider_text;
      TextView carProviderText = (TextView) ViewBindings2.findView(rootView, id);
      if (carProviderText == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = (RelativeLayout) ViewBindings2.findView(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.type_cars;
      LinearLayout typeCars = (LinearLayout) ViewBindings2.findView(rootView, id);
      if (typeCars == null) {
        break missingId;
      }

      // All six lookups succeeded at this point; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FareDetailsVendorImageBinding((RelativeLayout) rootView, carProviderCarcategory,
          carProviderCartypes, carProviderImage, carProviderText, linearLayout2, typeCars);
    }
    // id still holds the lookup that returned null. Example: if every view up to linearLayout2 is
    // found but linearLayout2 is null, the message names linearLayout2 and type_cars is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
