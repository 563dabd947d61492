/*
 * Holds typed references to the five text views of the cash_pool_fragment layout, whose root is a
 * LinearLayout: labels and values for a cash pool amount and a payable amount, plus an error
 * message. Both inflate overloads create the view and pass it to bind. bind resolves each child by
 * id and builds the instance only when all five are found; otherwise it throws a
 * NullPointerException that names the missing id.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class CashPoolFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountLabelTextView;

  @NonNull
  public final TextView cashPoolAmountTextView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView payableAmountLabelTextView;

  @NonNull
  public final TextView payableAmountTextView;

  /**
   * Private; the only caller is bind, which calls it after every view has been found.
   */
  private CashPoolFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountLabelTextView, @NonNull TextView cashPoolAmountTextView,
      @NonNull TextView errorMessageTextView, @NonNull TextView payableAmountLabelTextView,
      @NonNull TextView payableAmountTextView) {
    this.rootView = rootView;
    this.amountLabelTextView = amountLabelTextView;
    this.cashPoolAmountTextView = cashPoolAmountTextView;
    this.errorMessageTextView = errorMessageTextView;
    this.payableAmountLabelTextView = payableAmountLabelTextView;
    this.payableAmountTextView = payableAmountTextView;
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
  public static CashPoolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashPoolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_pool_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashPoolFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.amount_label;
      TextView amountLabelTextView = ViewBindings2.findChildViewById(rootView, id);
      if (amountLabelTextView == null) {
        break missingId;
      }

      id = R.id.cash_pool_amount_txt;
      TextView cashPoolAmountTextView = ViewBindings2.findChildViewById(rootView, id);
      if (cashPoolAmountTextView == null) {
        break missingId;
      }

      id = R.id.error_message_txt;
      TextView errorMessageTextView = ViewBindings2.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.payable_amount_label;
      TextView payableAmountLabelTextView = ViewBindings2.findChildViewById(rootView, id);
      if (payableAmountLabelTextView == null) {
        break missingId;
      }

      id = R.id.payable_amount_txt;
      TextView payableAmountTextView = ViewBindings2.findChildViewById(rootView, id);
      if (payableAmountTextView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; it throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new CashPoolFragmentBinding((LinearLayout) rootView, amountLabelTextView,
          cashPoolAmountTextView, errorMessageTextView, payableAmountLabelTextView,
          payableAmountTextView);
    }
    // The reported name comes from id, the last id tried, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
