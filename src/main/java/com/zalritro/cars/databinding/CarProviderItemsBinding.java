/*
 * Binds the car_provider_items layout: a RelativeLayout root with car category and type texts, an
 * image, two price texts and a review text. inflate creates the tree and hands it to bind, which
 * checks the six children by id in a fixed order. bind either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class CarProviderItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carProviderCarcategory;

  @NonNull
  public final TextView carProviderCartype;

  @NonNull
  public final ImageView ivReviewCarProviderImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceAdvance;

  @NonNull
  public final TextView tvReviewCarProviderText;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private CarProviderItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carProviderCarcategory, @NonNull TextView carProviderCartype,
      @NonNull ImageView ivReviewCarProviderImage, @NonNull TextView price,
      @NonNull TextView priceAdvance, @NonNull TextView tvReviewCarProviderText) {
    this.rootView = rootView;
    this.carProviderCarcategory = carProviderCarcategory;
    this.carProviderCartype = carProviderCartype;
    this.ivReviewCarProviderImage = ivReviewCarProviderImage;
    this.price = price;
    this.priceAdvance = priceAdvance;
    this.tvReviewCarProviderText = tvReviewCarProviderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarProviderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarProviderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens in the explicit
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.car_provider_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarProviderItemsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this labelled block by break skips the return, so control falls through to the error
    // path with id set to the failed lookup.
    missingId: {
      id = R.id.car_provider_carcategory;
      TextView carProviderCarcategory = ViewBindings.findChildViewById(rootView, id);
      if (carProviderCarcategory == null) {
        break missingId;
      }

      id = R.id.car_provider_cartype;
      TextView carProviderCartype = ViewBindings.findChildViewById(rootView, id);
      if (carProviderCartype == null) {
        break missingId;
      }

      id = R.id.iv_review_car_provider_image;
      ImageView ivReviewCarProviderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewCarProviderImage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // If price is found but price_advance is not, the break leaves id at R.id.price_advance, and
      // tv_review_car_provider_text is never searched.
      id = R.id.price_advance;
      TextView priceAdvance = ViewBindings.findChildViewById(rootView, id);
      if (priceAdvance == null) {
        break missingId;
      }

      id = R.id.tv_review_car_provider_text;
      TextView tvReviewCarProviderText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCarProviderText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new CarProviderItemsBinding((RelativeLayout) rootView, carProviderCarcategory,
          carProviderCartype, ivReviewCarProviderImage, price, priceAdvance, tvReviewCarProviderText);
    }
    // Resources.getResourceName maps the numeric id back to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
