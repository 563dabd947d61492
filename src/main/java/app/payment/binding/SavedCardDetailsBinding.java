/*
 * Holds references into the saved_card_details layout. Under a RelativeLayout root these are a
 * card detail row, a card type image, a divider, a cvv-less section, and text views for the card
 * number, cvv-less text, expiry date and name on card. Both inflate overloads finish in bind,
 * which looks up each of the eight children by id and builds the binding only when all are
 * present. After that the references are fixed: callers can change what the views show, but not
 * which views are referenced.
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

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class SavedCardDetailsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardDetailLinearLayout;

  @NonNull
  public final ImageView cardTypeImageView;

  /**
   * Bound from the id payment_option_devider; the id is spelled differently from the field name,
   * so search by the id when editing the layout.
   */
  @NonNull
  public final View paymentOptionDivider;

  /**
   * Container for the cvv-less section; it is looked up separately from cvvLessTextView, and both
   * lookups start at the root.
   */
  @NonNull
  public final RelativeLayout rlCvvLess;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView cvvLessTextView;

  @NonNull
  public final TextView expiryDateTextView;

  @NonNull
  public final TextView nameOnCardTextView;

  /**
   * Private; the argument order must match the call in bind. Several parameters share the TextView
   * type, so swapping two of them would still compile.
   */
  private SavedCardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardDetailLinearLayout, @NonNull ImageView cardTypeImageView,
      @NonNull View paymentOptionDivider, @NonNull RelativeLayout rlCvvLess,
      @NonNull TextView cardNumberTextView, @NonNull TextView cvvLessTextView,
      @NonNull TextView expiryDateTextView, @NonNull TextView nameOnCardTextView) {
    this.rootView = rootView;
    this.cardDetailLinearLayout = cardDetailLinearLayout;
    this.cardTypeImageView = cardTypeImageView;
    this.paymentOptionDivider = paymentOptionDivider;
    this.rlCvvLess = rlCvvLess;
    this.cardNumberTextView = cardNumberTextView;
    this.cvvLessTextView = cvvLessTextView;
    this.expiryDateTextView = expiryDateTextView;
    this.nameOnCardTextView = nameOnCardTextView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saved_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardDetailsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.card_detail_linear_layout;
      LinearLayout cardDetailLinearLayout = ViewBindings2.findChildViewById(rootView, id);
      if (cardDetailLinearLayout == null) {
        break missingId;
      }

      id = R.id.card_type_imageview;
      ImageView cardTypeImageView = ViewBindings2.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }

      id = R.id.payment_option_devider;
      View paymentOptionDivider = ViewBindings2.findChildViewById(rootView, id);
      if (paymentOptionDivider == null) {
        break missingId;
      }

      id = R.id.rl_cvv_less;
      RelativeLayout rlCvvLess = ViewBindings2.findChildViewById(rootView, id);
      if (rlCvvLess == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView cardNumberTextView = ViewBindings2.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.tv_cvv_less;
      TextView cvvLessTextView = ViewBindings2.findChildViewById(rootView, id);
      if (cvvLessTextView == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView expiryDateTextView = ViewBindings2.findChildViewById(rootView, id);
      if (expiryDateTextView == null) {
        break missingId;
      }

      id = R.id.tv_name_on_card;
      TextView nameOnCardTextView = ViewBindings2.findChildViewById(rootView, id);
      if (nameOnCardTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new SavedCardDetailsBinding((RelativeLayout) rootView, cardDetailLinearLayout,
          cardTypeImageView, paymentOptionDivider, rlCvvLess, cardNumberTextView, cvvLessTextView,
          expiryDateTextView, nameOnCardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
