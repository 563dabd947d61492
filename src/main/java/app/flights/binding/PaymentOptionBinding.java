/*
 * Wraps the payment_option_layout layout in an object with a LinearLayout root and six required
 * children: four TextViews and two RadioButtons. inflate builds the view tree and passes it to
 * bind, and bind also accepts a tree that already exists. bind looks up the children in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The fields
 * are final, so the references cannot change after construction.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * The constructor is private, so bind is the only way an instance is made, and it always has all
 * six views.
 */
public final class PaymentOptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payOptionBalanceDueDateText;

  @NonNull
  public final TextView payOptionFullPaymentValueText;

  @NonNull
  public final TextView payOptionPartialPaymentValueText;

  /**
   * The two RadioButtons are separate fields; nothing in this class links their checked states.
   */
  @NonNull
  public final RadioButton payOptionRbFullPayment;

  @NonNull
  public final RadioButton payOptionRbPartialPayment;

  @NonNull
  public final TextView textView2;

  /**
   * The arguments are positional, and three TextViews sit next to each other, so the call in bind
   * must keep this exact order or the value fields swap without any compile error.
   */
  private PaymentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payOptionBalanceDueDateText,
      @NonNull TextView payOptionFullPaymentValueText,
      @NonNull TextView payOptionPartialPaymentValueText,
      @NonNull RadioButton payOptionRbFullPayment, @NonNull RadioButton payOptionRbPartialPayment,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.payOptionBalanceDueDateText = payOptionBalanceDueDateText;
    this.payOptionFullPaymentValueText = payOptionFullPaymentValueText;
    this.payOptionPartialPaymentValueText = payOptionPartialPaymentValueText;
    this.payOptionRbFullPayment = payOptionRbFullPayment;
    this.payOptionRbPartialPayment = payOptionRbPartialPayment;
    this.textView2 = textView2;
  }

  /**
   * Returns the same object as getRoot, typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because addView is called on it when
   * the flag is true.
   */
  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; attaching happens
    // at most once, in the addView below.
    View root = inflater.inflate(R.layout.payment_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it on the first missing view. For
    // example, if the three text views are found but pay_option_rb_full_payment is not, id equals
    // R.id.pay_option_rb_full_payment and the last two lookups never run.
    missingId: {
      id = R.id.pay_option_balance_due_date_text;
      TextView payOptionBalanceDueDateText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (payOptionBalanceDueDateText == null) {
        break missingId;
      }

      id = R.id.pay_option_full_payment_value_text;
      TextView payOptionFullPaymentValueText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (payOptionFullPaymentValueText == null) {
        break missingId;
      }

      id = R.id.pay_option_partial_payment_value_text;
      TextView payOptionPartialPaymentValueText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (payOptionPartialPaymentValueText == null) {
        break missingId;
      }

      id = R.id.pay_option_rb_full_payment;
      RadioButton payOptionRbFullPayment = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (payOptionRbFullPayment == null) {
        break missingId;
      }

      id = R.id.pay_option_rb_partial_payment;
      RadioButton payOptionRbPartialPayment = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (payOptionRbPartialPayment == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Cast only after all six children are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PaymentOptionBinding((LinearLayout) rootView, payOptionBalanceDueDateText,
          payOptionFullPaymentValueText, payOptionPartialPaymentValueText, payOptionRbFullPayment,
          payOptionRbPartialPayment, textView2);
    }
    // Turns the id left by the block into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
