/*
 * Wraps a pickup search row layout. bind resolves two image views, a nested LinearLayout and two
 * text views by id, in declaration order, and returns a holder with all five plus the LinearLayout
 * root. inflate creates the tree from the layout resource and passes its root to bind. Any view
 * that cannot be found stops the chain and produces a NullPointerException whose message holds
 * that view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class PickupOptionsAutoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imDestinationOptions;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final LinearLayout pickUpLayoutSearch;

  @NonNull
  public final TextView pickordrop;

  @NonNull
  public final TextView tvPickUp;

  private PickupOptionsAutoTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imDestinationOptions, @NonNull ImageView minusBtn,
      @NonNull LinearLayout pickUpLayoutSearch, @NonNull TextView pickordrop,
      @NonNull TextView tvPickUp) {
    this.rootView = rootView;
    this.imDestinationOptions = imDestinationOptions;
    this.minusBtn = minusBtn;
    this.pickUpLayoutSearch = pickUpLayoutSearch;
    this.pickordrop = pickordrop;
    this.tvPickUp = tvPickUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupOptionsAutoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupOptionsAutoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent set the LayoutParams only; attachToParent true with
    // a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.pickup_options_auto_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupOptionsAutoTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing view a single exit: each null check breaks out with id
    // still holding the id just searched.
    missingId: {
      id = R.id.im_destination_options;
      ImageView imDestinationOptions = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (imDestinationOptions == null) {
        break missingId;
      }

      id = R.id.minus_btn;
      ImageView minusBtn = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.pick_up_layout_search;
      LinearLayout pickUpLayoutSearch = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (pickUpLayoutSearch == null) {
        break missingId;
      }

      id = R.id.pickordrop;
      TextView pickordrop = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickordrop == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new PickupOptionsAutoTextBinding((LinearLayout) rootView, imDestinationOptions,
          minusBtn, pickUpLayoutSearch, pickordrop, tvPickUp);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing minus
    // button yields a name ending in id/minus_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
