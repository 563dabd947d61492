/*
 * Binds the views of the fragment_available_promo_new layout to typed fields, so callers reach
 * each promo, lock and empty-state view without looking them up themselves. Both inflate overloads
 * end in bind. bind looks up eleven child views by id and builds the holder only when every one of
 * them is found. The first id that is absent raises a NullPointerException that names that
 * resource. The root view must be a LinearLayout, because bind casts it to one.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * Holds one final reference per looked-up view. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentAvailablePromoNewBinding {
  @NonNull
  public final TextView applyPromoText;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final CardView mainView;

  @NonNull
  public final LinearLayout noBookingsLayout;

  @NonNull
  public final TextView noBookingsText;

  @NonNull
  public final TextView promoCountText;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final TextView promoDetails;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final TextView validityText;

  /**
   * Root of the inflated layout, returned by getRoot. It is the view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentAvailablePromoNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyPromoText, @NonNull ImageView lockIcon,
      @NonNull LinearLayout lockLayout, @NonNull CardView mainView,
      @NonNull LinearLayout noBookingsLayout, @NonNull TextView noBookingsText,
      @NonNull TextView promoCountText, @NonNull TextView promoDescription,
      @NonNull TextView promoDetails, @NonNull LinearLayout promoLayout,
      @NonNull TextView validityText) {
    this.rootView = rootView;
    this.applyPromoText = applyPromoText;
    this.lockIcon = lockIcon;
    this.lockLayout = lockLayout;
    this.mainView = mainView;
    this.noBookingsLayout = noBookingsLayout;
    this.noBookingsText = noBookingsText;
    this.promoCountText = promoCountText;
    this.promoDescription = promoDescription;
    this.promoDetails = promoDetails;
    this.promoLayout = promoLayout;
    this.validityText = validityText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailablePromoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailablePromoNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from the parent,
    // while attaching is left to the explicit addView below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_available_promo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailablePromoNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // The lookups run in a fixed order, so when several ids are absent only the first is reported.
    // For example, if both applyPromoText and lockIcon are missing, the error names
    // applyPromoText.
    missingId: {
      id = R.id.applyPromoText;
      TextView applyPromoText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (applyPromoText == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      LinearLayout lockLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      CardView mainView = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.noBookingsLayout;
      LinearLayout noBookingsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (noBookingsLayout == null) {
        break missingId;
      }

      id = R.id.noBookingsText;
      TextView noBookingsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (noBookingsText == null) {
        break missingId;
      }

      id = R.id.promoCountText;
      TextView promoCountText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (promoCountText == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      TextView promoDescription = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promoDetails;
      TextView promoDetails = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (promoDetails == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.validityText;
      TextView validityText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new FragmentAvailablePromoNewBinding((LinearLayout) rootView, applyPromoText,
          lockIcon, lockLayout, mainView, noBookingsLayout, noBookingsText, promoCountText,
          promoDescription, promoDetails, promoLayout, validityText);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.zalritro.cars:id/lockIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
