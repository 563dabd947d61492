/*
 * Binds a currency selection row whose LinearLayout root holds six required children: a message
 * text, a RelativeLayout, a radio button, and three text views for amount, currency name and
 * currency tag. The inflate overloads build the row from its layout and pass it to bind. bind
 * looks up the children in that order and, once the sixth succeeds, passes them to the private
 * constructor, which stores each in a final field. Any missing child stops the remaining lookups,
 * so when several are absent only the earliest in this order is named.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class PaypalCurrencySelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inrMessage;

  @NonNull
  public final RelativeLayout currencyLayout;

  @NonNull
  public final RadioButton currencyRadioButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView currencyNameText;

  @NonNull
  public final TextView currencyTagText;

  private PaypalCurrencySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inrMessage, @NonNull RelativeLayout currencyLayout,
      @NonNull RadioButton currencyRadioButton, @NonNull TextView amountText,
      @NonNull TextView currencyNameText, @NonNull TextView currencyTagText) {
    this.rootView = rootView;
    this.inrMessage = inrMessage;
    this.currencyLayout = currencyLayout;
    this.currencyRadioButton = currencyRadioButton;
    this.amountText = amountText;
    this.currencyNameText = currencyNameText;
    this.currencyTagText = currencyTagText;
  }

  // Root of the layout as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent LayoutParams and stays outside any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_paypal_currency_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalCurrencySelectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Example: if the message, layout and radio button are found but the amount text is not, id is
    // R.id.txt_amount when the break runs. The text views checked after it are never searched.
    missingId: {
      id = R.id.inr_message;
      TextView inrMessage = ViewBindings.findChildViewById(rootView, id);
      if (inrMessage == null) {
        break missingId;
      }

      // This id is also resolved by the pay-later row binding. The two bindings stay independent
      // only because each searches its own root.
      id = R.id.layout_currency;
      RelativeLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.rb_currency;
      RadioButton currencyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (currencyRadioButton == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.txt_currency_name;
      TextView currencyNameText = ViewBindings.findChildViewById(rootView, id);
      if (currencyNameText == null) {
        break missingId;
      }

      id = R.id.txt_currency_tag;
      TextView currencyTagText = ViewBindings.findChildViewById(rootView, id);
      if (currencyTagText == null) {
        break missingId;
      }

      return new PaypalCurrencySelectionBinding((LinearLayout) rootView, inrMessage,
          currencyLayout, currencyRadioButton, amountText, currencyNameText, currencyTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
