/*
 * Binds the redeem-ecash layout, rooted in a RelativeLayout, to typed references for a checkbox,
 * amount layouts and labels, two images, a PromoCodeView and several text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first missing one. Unlike the other
 * members, rootLayout is not looked up at all: it is the root view itself, so the binding holds
 * the root twice, once privately as root and once publicly as rootLayout.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zalritro.payment.R;
import com.zalritro.payment.views.PromoCodeView;

import util.ViewBindings2;

public final class RedeemEcashBinding {
  /**
   * Returned by getRoot and getRootView; bind passes this same object again as rootLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatCheckBox checkBoxEcash;

  @NonNull
  public final LinearLayout ecashAmountLayout;

  @NonNull
  public final TextView ecashAmountTv;

  @NonNull
  public final RelativeLayout ecashRelativeLayout;

  @NonNull
  public final RelativeLayout giftVoucherRedeemedAmountLayout;

  @NonNull
  public final TextView gvRedeemedAmountTv;

  @NonNull
  public final ImageView ivEcashInfo;

  @NonNull
  public final ImageView ivEditEcashAmount;

  @NonNull
  public final RelativeLayout payableAmountLayout;

  @NonNull
  public final TextView payableAmountTv;

  @NonNull
  public final TextView payableAmountTvLabel;

  /**
   * bind treats this view like any other child: it must exist under the promoCodeView id, and bind
   * adds no further checks on it.
   */
  @NonNull
  public final PromoCodeView promoCodeView;

  /**
   * Public alias of the private root, assigned from rootView itself rather than from an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout redeemLayout;

  @NonNull
  public final TextView tvEcash;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvRedeemInfo;

  /**
   * root and rootLayout are separate parameters, but bind always supplies the same object for
   * both.
   */
  private RedeemEcashBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatCheckBox checkBoxEcash, @NonNull LinearLayout ecashAmountLayout,
      @NonNull TextView ecashAmountTv, @NonNull RelativeLayout ecashRelativeLayout,
      @NonNull RelativeLayout giftVoucherRedeemedAmountLayout,
      @NonNull TextView gvRedeemedAmountTv, @NonNull ImageView ivEcashInfo,
      @NonNull ImageView ivEditEcashAmount, @NonNull RelativeLayout payableAmountLayout,
      @NonNull TextView payableAmountTv, @NonNull TextView payableAmountTvLabel,
      @NonNull PromoCodeView promoCodeView, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout redeemLayout, @NonNull TextView tvEcash, @NonNull TextView tvRedeem,
      @NonNull TextView tvRedeemInfo) {
    this.root = root;
    this.checkBoxEcash = checkBoxEcash;
    this.ecashAmountLayout = ecashAmountLayout;
    this.ecashAmountTv = ecashAmountTv;
    this.ecashRelativeLayout = ecashRelativeLayout;
    this.giftVoucherRedeemedAmountLayout = giftVoucherRedeemedAmountLayout;
    this.gvRedeemedAmountTv = gvRedeemedAmountTv;
    this.ivEcashInfo = ivEcashInfo;
    this.ivEditEcashAmount = ivEditEcashAmount;
    this.payableAmountLayout = payableAmountLayout;
    this.payableAmountTv = payableAmountTv;
    this.payableAmountTvLabel = payableAmountTvLabel;
    this.promoCodeView = promoCodeView;
    this.rootLayout = rootLayout;
    this.redeemLayout = redeemLayout;
    this.tvEcash = tvEcash;
    this.tvRedeem = tvRedeem;
    this.tvRedeemInfo = tvRedeemInfo;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedeemEcashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemEcashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call yields the layout's own root; when attaching
    // is requested, it happens afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.redeem_ecash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemEcashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Lookups follow this order and stop at the first null; with both ecash_amount_tv and
    // tv_redeem absent, the message names ecash_amount_tv.
    missingId: {
      id = R.id.check_box_ecash;
      AppCompatCheckBox checkBoxEcash = ViewBindings2.findChildViewById(rootView, id);
      if (checkBoxEcash == null) {
        break missingId;
      }

      id = R.id.ecash_amount_layout;
      LinearLayout ecashAmountLayout = ViewBindings2.findChildViewById(rootView, id);
      if (ecashAmountLayout == null) {
        break missingId;
      }

      id = R.id.ecash_amount_tv;
      TextView ecashAmountTv = ViewBindings2.findChildViewById(rootView, id);
      if (ecashAmountTv == null) {
        break missingId;
      }

      id = R.id.ecash_relative_layout;
      RelativeLayout ecashRelativeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (ecashRelativeLayout == null) {
        break missingId;
      }

      id = R.id.gift_voucher_redeemed_amount_layout_id;
      RelativeLayout giftVoucherRedeemedAmountLayout = ViewBindings2.findChildViewById(rootView, id);
      if (giftVoucherRedeemedAmountLayout == null) {
        break missingId;
      }

      id = R.id.gv_redeemed_amount_tv;
      TextView gvRedeemedAmountTv = ViewBindings2.findChildViewById(rootView, id);
      if (gvRedeemedAmountTv == null) {
        break missingId;
      }

      id = R.id.iv_ecash_info;
      ImageView ivEcashInfo = ViewBindings2.findChildViewById(rootView, id);
      if (ivEcashInfo == null) {
        break missingId;
      }

      id = R.id.iv_edit_ecash_amount;
      ImageView ivEditEcashAmount = ViewBindings2.findChildViewById(rootView, id);
      if (ivEditEcashAmount == null) {
        break missingId;
      }

      id = R.id.payable_amount_layout_id;
      RelativeLayout payableAmountLayout = ViewBindings2.findChildViewById(rootView, id);
      if (payableAmountLayout == null) {
        break missingId;
      }

      id = R.id.payable_amount_tv;
      TextView payableAmountTv = ViewBindings2.findChildViewById(rootView, id);
      if (payableAmountTv == null) {
        break missingId;
      }

      id = R.id.payable_amount_tv_label;
      TextView payableAmountTvLabel = ViewBindings2.findChildViewById(rootView, id);
      if (payableAmountTvLabel == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = ViewBindings2.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      // This cast runs before the last four lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, even if redeem_layout or the later text views are also missing.
      // It leaves id unchanged, since nothing is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.redeem_layout;
      RelativeLayout redeemLayout = ViewBindings2.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.tv_ecash;
      TextView tvEcash = ViewBindings2.findChildViewById(rootView, id);
      if (tvEcash == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      TextView tvRedeem = ViewBindings2.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tv_redeem_info;
      TextView tvRedeemInfo = ViewBindings2.findChildViewById(rootView, id);
      if (tvRedeemInfo == null) {
        break missingId;
      }

      // Reached only when all 16 child lookups succeed; the root cast repeated here cannot fail,
      // because it already succeeded at the rootLayout step.
      return new RedeemEcashBinding((RelativeLayout) rootView, checkBoxEcash, ecashAmountLayout,
          ecashAmountTv, ecashRelativeLayout, giftVoucherRedeemedAmountLayout, gvRedeemedAmountTv,
          ivEcashInfo, ivEditEcashAmount, payableAmountLayout, payableAmountTv, payableAmountTvLabel,
          promoCodeView, rootLayout, redeemLayout, tvEcash, tvRedeem, tvRedeemInfo);
    }
    // id holds the id of the first failing lookup; the rootLayout step never sets it, so a missing
    // view after that step is still named by its own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
