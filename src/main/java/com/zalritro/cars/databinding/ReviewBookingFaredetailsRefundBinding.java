/*
 * Binds the fare details and refund section, a LinearLayout root holding a terms CheckBox and
 * three TextViews, to typed fields. inflate builds the views and hands them to bind. bind checks
 * the CheckBox first, then fare_breakup_btn, refund_policy_btn and vendor_terms_conditions_txt,
 * and builds the binding only if all four are found. The first one missing in that order is named
 * in a NullPointerException.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ReviewBookingFaredetailsRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so callers can read or set its checked state directly, without a cast.
   */
  @NonNull
  public final CheckBox checkBoxTermsCondition;

  /**
   * Held as a TextView, as is refundPolicyBtn, so without a cast only TextView and View methods
   * are available on it.
   */
  @NonNull
  public final TextView fareBreakupBtn;

  @NonNull
  public final TextView refundPolicyBtn;

  @NonNull
  public final TextView vendorTermsConditionsTxt;

  private ReviewBookingFaredetailsRefundBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxTermsCondition, @NonNull TextView fareBreakupBtn,
      @NonNull TextView refundPolicyBtn, @NonNull TextView vendorTermsConditionsTxt) {
    this.rootView = rootView;
    this.checkBoxTermsCondition = checkBoxTermsCondition;
    this.fareBreakupBtn = fareBreakupBtn;
    this.refundPolicyBtn = refundPolicyBtn;
    this.vendorTermsConditionsTxt = vendorTermsConditionsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingFaredetailsRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingFaredetailsRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets parent's layout params, then attached by hand only when
    // requested.
    View root = inflater.inflate(R.layout.review_booking_faredetails_refund, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent being true leads straight to addView
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingFaredetailsRefundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: a layout with the CheckBox and fare_breakup_btn but no refund_policy_btn passes two
    // lookups and leaves id at R.id.refund_policy_btn before breaking. The message then names
    // refund_policy_btn even if vendor_terms_conditions_txt is also absent.
    missingId: {
      id = R.id.checkBox_terms_condition;
      CheckBox checkBoxTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsCondition == null) {
        break missingId;
      }

      id = R.id.fare_breakup_btn;
      TextView fareBreakupBtn = ViewBindings.findChildViewById(rootView, id);
      if (fareBreakupBtn == null) {
        break missingId;
      }

      id = R.id.refund_policy_btn;
      TextView refundPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundPolicyBtn == null) {
        break missingId;
      }

      id = R.id.vendor_terms_conditions_txt;
      TextView vendorTermsConditionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (vendorTermsConditionsTxt == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ReviewBookingFaredetailsRefundBinding((LinearLayout) rootView,
          checkBoxTermsCondition, fareBreakupBtn, refundPolicyBtn, vendorTermsConditionsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
