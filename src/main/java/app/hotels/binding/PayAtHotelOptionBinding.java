/*
 * Binds the pay-at-hotel payment-option layout, rooted at a LinearLayout, to an object with final
 * references to two radio buttons, a full-payment value text, a terms text and its extended
 * container, and a footer text view. inflate creates the tree and passes it to bind. bind looks up
 * each child in order and throws naming the first missing ID, so every field of a built binding is
 * set.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class PayAtHotelOptionBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView payAtHotelView;

  @NonNull
  public final TextView payOptionFullPaymentValueText;

  /**
   * payOptionRbPayAtHotel and payOptionRbPayNow are separate RadioButton fields. Nothing in this
   * class makes checking one uncheck the other.
   */
  @NonNull
  public final RadioButton payOptionRbPayAtHotel;

  @NonNull
  public final RadioButton payOptionRbPayNow;

  @NonNull
  public final LinearLayout payOptionTermConditionLayoutExtended;

  @NonNull
  public final TextView payOptionTermConditionText;

  /**
   * Bound from R.id.textView2, so the field name and the layout ID differ; search the layout for
   * textView2 to find this view.
   */
  @NonNull
  public final TextView footerTextView;

  /**
   * Private, and bind is the only caller. The argument order here must match that call: several
   * neighbouring parameters are TextViews, so a swap would still compile.
   */
  private PayAtHotelOptionBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView payAtHotelView, @NonNull TextView payOptionFullPaymentValueText,
      @NonNull RadioButton payOptionRbPayAtHotel, @NonNull RadioButton payOptionRbPayNow,
      @NonNull LinearLayout payOptionTermConditionLayoutExtended,
      @NonNull TextView payOptionTermConditionText, @NonNull TextView footerTextView) {
    this.rootLayout = rootLayout;
    this.payAtHotelView = payAtHotelView;
    this.payOptionFullPaymentValueText = payOptionFullPaymentValueText;
    this.payOptionRbPayAtHotel = payOptionRbPayAtHotel;
    this.payOptionRbPayNow = payOptionRbPayNow;
    this.payOptionTermConditionLayoutExtended = payOptionTermConditionLayoutExtended;
    this.payOptionTermConditionText = payOptionTermConditionText;
    this.footerTextView = footerTextView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PayAtHotelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAtHotelOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attachToParent is
    // true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.payment_option_layout_pay_at_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAtHotelOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_at_hotel_view;
      TextView payAtHotelView = ViewBindings2.findChildViewById(rootView, id);
      if (payAtHotelView == null) {
        break missingId;
      }

      id = R.id.pay_option_full_payment_value_text;
      TextView payOptionFullPaymentValueText = ViewBindings2.findChildViewById(rootView, id);
      if (payOptionFullPaymentValueText == null) {
        break missingId;
      }

      id = R.id.pay_option_rb_pay_at_hotel;
      RadioButton payOptionRbPayAtHotel = ViewBindings2.findChildViewById(rootView, id);
      if (payOptionRbPayAtHotel == null) {
        break missingId;
      }

      id = R.id.pay_option_rb_paynow;
      RadioButton payOptionRbPayNow = ViewBindings2.findChildViewById(rootView, id);
      if (payOptionRbPayNow == null) {
        break missingId;
      }

      id = R.id.pay_option_term_condition_layout_extended;
      LinearLayout payOptionTermConditionLayoutExtended = ViewBindings2.findChildViewById(rootView, id);
      if (payOptionTermConditionLayoutExtended == null) {
        break missingId;
      }

      id = R.id.pay_option_term_condition_text;
      TextView payOptionTermConditionText = ViewBindings2.findChildViewById(rootView, id);
      if (payOptionTermConditionText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means all seven children were
      // found.
      id = R.id.textView2;
      TextView footerTextView = ViewBindings2.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      return new PayAtHotelOptionBinding((LinearLayout) rootView, payAtHotelView,
          payOptionFullPaymentValueText, payOptionRbPayAtHotel, payOptionRbPayNow,
          payOptionTermConditionLayoutExtended, payOptionTermConditionText, footerTextView);
    }
    // id names the lookup that broke out of the block. The thrown NullPointerException carries its
    // resource name rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
