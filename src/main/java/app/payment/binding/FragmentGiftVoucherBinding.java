/*
 * Inflates fragment_gift_voucher, or binds a view that is already inflated, and exposes its
 * LinearLayout root with ten looked-up children: a RecyclerView, a nested LinearLayout, two
 * TextInputEditText fields and six TextViews. Both inflate overloads call bind. bind checks each
 * ID in turn and constructs the binding only when every one resolves. The first absent ID ends in
 * a NullPointerException that names it. voucherContainer is the root itself, not a child, so it
 * and getRoot return one object.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zalritro.payment.R;

public final class FragmentGiftVoucherBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appliedVoucherRecyclerView;

  /**
   * Alias of rootView, filled by a cast in bind instead of a child lookup.
   */
  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final LinearLayout parentAppliedVoucherLayout;

  @NonNull
  public final TextView commonInlineErrorText;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final TextView inlinePinErrorText;

  /**
   * Both input fields are bound as TextInputEditText, so a plain EditText under these IDs makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText pinCodeInput;

  @NonNull
  public final TextInputEditText voucherNumberInput;

  @NonNull
  public final TextView promosErrorText;

  @NonNull
  public final TextView redeemGiftCardText;

  @NonNull
  public final TextView voucherRedeemedAmountText;

  private FragmentGiftVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appliedVoucherRecyclerView, @NonNull LinearLayout voucherContainer,
      @NonNull LinearLayout parentAppliedVoucherLayout, @NonNull TextView commonInlineErrorText,
      @NonNull TextView errorMessageText, @NonNull TextView inlinePinErrorText,
      @NonNull TextInputEditText pinCodeInput, @NonNull TextInputEditText voucherNumberInput,
      @NonNull TextView promosErrorText, @NonNull TextView redeemGiftCardText,
      @NonNull TextView voucherRedeemedAmountText) {
    this.rootView = rootView;
    this.appliedVoucherRecyclerView = appliedVoucherRecyclerView;
    this.voucherContainer = voucherContainer;
    this.parentAppliedVoucherLayout = parentAppliedVoucherLayout;
    this.commonInlineErrorText = commonInlineErrorText;
    this.errorMessageText = errorMessageText;
    this.inlinePinErrorText = inlinePinErrorText;
    this.pinCodeInput = pinCodeInput;
    this.voucherNumberInput = voucherNumberInput;
    this.promosErrorText = promosErrorText;
    this.redeemGiftCardText = redeemGiftCardText;
    this.voucherRedeemedAmountText = voucherRedeemedAmountText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater with attach set to false, so it shapes layout parameters only.
   * The later addView, done when attachToParent is true, needs a non-null parent.
   */
  @NonNull
  public static FragmentGiftVoucherBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root. The cast that fills voucherContainer throws ClassCastException
   * otherwise, though only after the RecyclerView lookup has succeeded.
   */
  @NonNull
  public static FragmentGiftVoucherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID currently being tried, so a break carries the failing ID out of the
    // block.
    missingId: {
      id = R.id.applied_voucher_recycler_view;
      RecyclerView appliedVoucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appliedVoucherRecyclerView == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById only inspects views beneath the root. No
      // id is assigned for this step, so it can never be reported as missing.
      LinearLayout voucherContainer = (LinearLayout) rootView;

      id = R.id.parent_applied_voucher_ll;
      LinearLayout parentAppliedVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentAppliedVoucherLayout == null) {
        break missingId;
      }

      id = R.id.txt_Common_inline_error_message;
      TextView commonInlineErrorText = ViewBindings.findChildViewById(rootView, id);
      if (commonInlineErrorText == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.txt_inline_pin_error_message;
      TextView inlinePinErrorText = ViewBindings.findChildViewById(rootView, id);
      if (inlinePinErrorText == null) {
        break missingId;
      }

      // The PIN field is checked before the voucher number field, so if both are absent the
      // message names txt_input_pin_code.
      id = R.id.txt_input_pin_code;
      TextInputEditText pinCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeInput == null) {
        break missingId;
      }

      id = R.id.txt_input_voucher_number;
      TextInputEditText voucherNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherNumberInput == null) {
        break missingId;
      }

      id = R.id.txt_promos_error_message;
      TextView promosErrorText = ViewBindings.findChildViewById(rootView, id);
      if (promosErrorText == null) {
        break missingId;
      }

      id = R.id.txt_redeem_gift_card;
      TextView redeemGiftCardText = ViewBindings.findChildViewById(rootView, id);
      if (redeemGiftCardText == null) {
        break missingId;
      }

      id = R.id.voucher_redeemed_amount;
      TextView voucherRedeemedAmountText = ViewBindings.findChildViewById(rootView, id);
      if (voucherRedeemedAmountText == null) {
        break missingId;
      }

      return new FragmentGiftVoucherBinding((LinearLayout) rootView, appliedVoucherRecyclerView,
          voucherContainer, parentAppliedVoucherLayout, commonInlineErrorText, errorMessageText,
          inlinePinErrorText, pinCodeInput, voucherNumberInput, promosErrorText, redeemGiftCardText,
          voucherRedeemedAmountText);
    }
    // The resolved name has the package:type/entry form, so the exception text identifies the
    // layout ID exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
