/*
 * Wraps the voucher confirmation layout, whose root is a CardView, and holds typed references to
 * eight of its child views: one logo image, two relative layouts and five text views. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an existing view tree straight to bind. bind looks each child up by id in a fixed order and
 * either builds the object or throws at the first id it cannot find. A constructed instance
 * therefore never holds a missing view.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class ConfirmationVouchersBinding {
  /**
   * The CardView at the top of the inflated tree; bind casts the given view to this type, so a
   * root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView couponLogo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlCouponMain;

  @NonNull
  public final TextView tvCouponDescription;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView tvVoucherAmount;

  @NonNull
  public final TextView tvVoucherCode;

  /**
   * Private, so instances come only from bind, where every argument has already been found and
   * checked for null.
   */
  private ConfirmationVouchersBinding(@NonNull CardView rootView, @NonNull ImageView couponLogo,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlCouponMain,
      @NonNull TextView tvCouponDescription, @NonNull TextView tvExpiry,
      @NonNull TextView tvTermsAndCondition, @NonNull TextView tvVoucherAmount,
      @NonNull TextView tvVoucherCode) {
    this.rootView = rootView;
    this.couponLogo = couponLogo;
    this.relativeLayout = relativeLayout;
    this.rlCouponMain = rlCouponMain;
    this.tvCouponDescription = tvCouponDescription;
    this.tvExpiry = tvExpiry;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvVoucherAmount = tvVoucherAmount;
    this.tvVoucherCode = tvVoucherCode;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so layout_
    // attributes on the root are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root rather than the parent,
    // while the parent still shapes its layout params; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.confirmation_vouchers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationVouchersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_coupon_logo;
      ImageView couponLogo = ViewBindings.findChildViewById(rootView, id);
      if (couponLogo == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_coupon_main;
      RelativeLayout rlCouponMain = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponMain == null) {
        break missingId;
      }

      id = R.id.tv_coupon_description;
      TextView tvCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDescription == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tv_voucher_amount;
      TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_code;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      return new ConfirmationVouchersBinding((CardView) rootView, couponLogo, relativeLayout,
          rlCouponMain, tvCouponDescription, tvExpiry, tvTermsAndCondition, tvVoucherAmount,
          tvVoucherCode);
    }
    // Only a break reaches this line. The int id is turned into its resource name for the message;
    // a layout missing both the logo and tv_expiry stops at the logo lookup and reports only that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
