/*
 * Binds the row_available_promo_codes_cabs layout: a RelativeLayout root holding a LinearLayout
 * container, three TextViews and a RadioButton. Passing a parent with attachToParent false gives
 * the root layout params from that parent without adding it to the parent. bind then resolves the
 * five children in turn. Either all are present and the holder is built, or an exception names the
 * first absent ID.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class RowAvailablePromoCodesCabsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPromoCode;

  @NonNull
  public final TextView promoCodeDescriptionTxt;

  @NonNull
  public final TextView promoCodeDetailsTxt;

  @NonNull
  public final TextView promoCodeTxt;

  @NonNull
  public final RadioButton promoRadioButton;

  private RowAvailablePromoCodesCabsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutPromoCode, @NonNull TextView promoCodeDescriptionTxt,
      @NonNull TextView promoCodeDetailsTxt, @NonNull TextView promoCodeTxt,
      @NonNull RadioButton promoRadioButton) {
    this.rootView = rootView;
    this.layoutPromoCode = layoutPromoCode;
    this.promoCodeDescriptionTxt = promoCodeDescriptionTxt;
    this.promoCodeDetailsTxt = promoCodeDetailsTxt;
    this.promoCodeTxt = promoCodeTxt;
    this.promoRadioButton = promoRadioButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAvailablePromoCodesCabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAvailablePromoCodesCabsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below through addView, so the method
    // still returns the layout's own root to bind.
    View root = inflater.inflate(R.layout.row_available_promo_codes_cabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAvailablePromoCodesCabsBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share one exit: any null breaks out with id set to that view's ID. Example:
    // if promo_code_txt is missing but the first three exist, the block leaves at the fourth check
    // and the message names promo_code_txt.
    missingId: {
      id = R.id.layout_promo_code;
      LinearLayout layoutPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCode == null) {
        break missingId;
      }

      id = R.id.promo_code_description_txt;
      TextView promoCodeDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.promo_code_details_txt;
      TextView promoCodeDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDetailsTxt == null) {
        break missingId;
      }

      id = R.id.promo_code_txt;
      TextView promoCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTxt == null) {
        break missingId;
      }

      id = R.id.promo_radio_button;
      RadioButton promoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (promoRadioButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new RowAvailablePromoCodesCabsBinding((RelativeLayout) rootView, layoutPromoCode,
          promoCodeDescriptionTxt, promoCodeDetailsTxt, promoCodeTxt, promoRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
