/*
 * Binds the car_provider layout: a LinearLayout root whose children include car model and title
 * texts, a FrameLayout, an inner LinearLayout, a vendor image and a vendor name. inflate builds
 * the tree and passes it to bind, which finds the six children by id in order. Any absent id ends
 * in a NullPointerException naming it.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class CarProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carProviderTitle;

  @NonNull
  public final FrameLayout frame;

  /**
   * A child LinearLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView vendorImage;

  @NonNull
  public final TextView vendorName;

  private CarProviderBinding(@NonNull LinearLayout rootView, @NonNull TextView carModel,
      @NonNull TextView carProviderTitle, @NonNull FrameLayout frame,
      @NonNull LinearLayout linearLayout, @NonNull ImageView vendorImage,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.carModel = carModel;
    this.carProviderTitle = carProviderTitle;
    this.frame = frame;
    this.linearLayout = linearLayout;
    this.vendorImage = vendorImage;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives root its layout parameters here, and the addView below attaches it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.car_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarProviderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is overwritten before each lookup, so at any break it names exactly the view that failed.
    missingId: {
      id = R.id.carModel;
      TextView carModel = ViewBindings.findChildViewById(rootView, id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.carProvider_title;
      TextView carProviderTitle = ViewBindings.findChildViewById(rootView, id);
      if (carProviderTitle == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // For example, if every view up to linearLayout is found but vendorImage is not, the break
      // leaves id at R.id.vendorImage. The message then names vendorImage, and vendorName is never
      // looked up.
      id = R.id.vendorImage;
      ImageView vendorImage = ViewBindings.findChildViewById(rootView, id);
      if (vendorImage == null) {
        break missingId;
      }

      id = R.id.vendorName;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null, which is what lets every public field
      // carry @NonNull.
      return new CarProviderBinding((LinearLayout) rootView, carModel, carProviderTitle, frame,
          linearLayout, vendorImage, vendorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
