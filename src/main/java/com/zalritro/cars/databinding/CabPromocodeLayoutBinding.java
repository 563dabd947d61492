/*
 * Binds the views of the cab_promocode_layout layout, a LinearLayout holding a promo code input,
 * apply and cancel controls, a RecyclerView of promos with an arrow image and a more/less label,
 * and a tip line. inflate builds the tree and passes it to bind, which looks up twelve children by
 * id in the order the fields are declared and uses the root itself as the container field. Either
 * every lookup succeeds and one binding is returned, or a NullPointerException names the first id
 * not found.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class CabPromocodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView subclass under this id, but callers get
   * only TextView methods without a further cast.
   */
  @NonNull
  public final TextView applyPromocodeButton;

  /**
   * Unlike the apply control, this one is cast to Button, so a plain TextView under this id makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final Button applyPromocodeCancelButton;

  @NonNull
  public final LinearLayout frameLayoutRelativeId;

  @NonNull
  public final ImageView imageArrowUpAndDown;

  @NonNull
  public final LinearLayout layoutPromcodeList;

  @NonNull
  public final LinearLayout layoutPromoLessAndMore;

  /**
   * The root LinearLayout itself, the same object getRoot returns; it is not found by id.
   */
  @NonNull
  public final LinearLayout promocodeContainer;

  /**
   * The TextInputLayout; the EditText is bound separately as promocodeText through its own id, so
   * the layout must give both views ids.
   */
  @NonNull
  public final TextInputLayout promocodeEdittext;

  @NonNull
  public final EditText promocodeText;

  @NonNull
  public final RecyclerView recyclerViewPromos;

  @NonNull
  public final TextView textChooseBelowOffers;

  @NonNull
  public final TextView txtPromocodeTip;

  @NonNull
  public final TextView txtViewMoreAndLess;

  private CabPromocodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyPromocodeButton, @NonNull Button applyPromocodeCancelButton,
      @NonNull LinearLayout frameLayoutRelativeId, @NonNull ImageView imageArrowUpAndDown,
      @NonNull LinearLayout layoutPromcodeList, @NonNull LinearLayout layoutPromoLessAndMore,
      @NonNull LinearLayout promocodeContainer, @NonNull TextInputLayout promocodeEdittext,
      @NonNull EditText promocodeText, @NonNull RecyclerView recyclerViewPromos,
      @NonNull TextView textChooseBelowOffers, @NonNull TextView txtPromocodeTip,
      @NonNull TextView txtViewMoreAndLess) {
    this.rootView = rootView;
    this.applyPromocodeButton = applyPromocodeButton;
    this.applyPromocodeCancelButton = applyPromocodeCancelButton;
    this.frameLayoutRelativeId = frameLayoutRelativeId;
    this.imageArrowUpAndDown = imageArrowUpAndDown;
    this.layoutPromcodeList = layoutPromcodeList;
    this.layoutPromoLessAndMore = layoutPromoLessAndMore;
    this.promocodeContainer = promocodeContainer;
    this.promocodeEdittext = promocodeEdittext;
    this.promocodeText = promocodeText;
    this.recyclerViewPromos = recyclerViewPromos;
    this.textChooseBelowOffers = textChooseBelowOffers;
    this.txtPromocodeTip = txtPromocodeTip;
    this.txtViewMoreAndLess = txtViewMoreAndLess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabPromocodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabPromocodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's root rather than the parent; addView
    // then does the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cab_promocode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabPromocodeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.apply_promocode_button;
      TextView applyPromocodeButton = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (applyPromocodeButton == null) {
        break missingId;
      }

      id = R.id.apply_promocode_cancel_button;
      Button applyPromocodeCancelButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (applyPromocodeCancelButton == null) {
        break missingId;
      }

      id = R.id.frame_layout_relative_id;
      LinearLayout frameLayoutRelativeId = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (frameLayoutRelativeId == null) {
        break missingId;
      }

      id = R.id.image_arrow_up_and_down;
      ImageView imageArrowUpAndDown = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (imageArrowUpAndDown == null) {
        break missingId;
      }

      id = R.id.layout_promcode_list;
      LinearLayout layoutPromcodeList = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutPromcodeList == null) {
        break missingId;
      }

      id = R.id.layout_promo_less_and_more;
      LinearLayout layoutPromoLessAndMore = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutPromoLessAndMore == null) {
        break missingId;
      }

      // Taken from the root with no null check; a non-LinearLayout root throws ClassCastException
      // here, after six lookups have already succeeded.
      LinearLayout promocodeContainer = (LinearLayout) rootView;

      id = R.id.promocode_edittext;
      TextInputLayout promocodeEdittext = (TextInputLayout) ViewBindings2.findChildViewById(rootView, id);
      if (promocodeEdittext == null) {
        break missingId;
      }

      id = R.id.promocode_text;
      EditText promocodeText = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (promocodeText == null) {
        break missingId;
      }

      id = R.id.recycler_view_promos;
      RecyclerView recyclerViewPromos = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewPromos == null) {
        break missingId;
      }

      id = R.id.text_choose_below_offers;
      TextView textChooseBelowOffers = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textChooseBelowOffers == null) {
        break missingId;
      }

      id = R.id.txt_promocode_tip;
      TextView txtPromocodeTip = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtPromocodeTip == null) {
        break missingId;
      }

      id = R.id.txt_view_more_and_less;
      TextView txtViewMoreAndLess = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtViewMoreAndLess == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so promocodeContainer and getRoot() refer
      // to the same view.
      return new CabPromocodeLayoutBinding((LinearLayout) rootView, applyPromocodeButton,
          applyPromocodeCancelButton, frameLayoutRelativeId, imageArrowUpAndDown,
          layoutPromcodeList, layoutPromoLessAndMore, promocodeContainer, promocodeEdittext,
          promocodeText, recyclerViewPromos, textChooseBelowOffers, txtPromocodeTip,
          txtViewMoreAndLess);
    }
    // Example: if recycler_view_promos is missing, id still holds that value when the break lands
    // here, so the message names it and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
