/*
 * Inflates final_promo_validation_dialog_layout, or binds a view that is already inflated, and
 * exposes its LinearLayout root with a RadioGroup, three RadioButtons and one TextView. Either
 * inflate overload ends in bind. bind looks up the five children by ID in order and builds the
 * binding only when all of them exist. The first missing ID produces a NullPointerException
 * carrying that resource's name.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class FinalPromoValidationDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the change_paymentoption_promocode_id view, which is the first ID bind checks.
   */
  @NonNull
  public final RadioButton paymentOptionPromoCodeRadioButton;

  @NonNull
  public final RadioButton changePromoCodeRadioButton;

  @NonNull
  public final RadioButton continueWithoutPromoCodeRadioButton;

  @NonNull
  public final TextView promoCodeFailureMessageText;

  /**
   * Located separately from the radio buttons, so bind does not check that the buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private FinalPromoValidationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton paymentOptionPromoCodeRadioButton,
      @NonNull RadioButton changePromoCodeRadioButton,
      @NonNull RadioButton continueWithoutPromoCodeRadioButton,
      @NonNull TextView promoCodeFailureMessageText, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.paymentOptionPromoCodeRadioButton = paymentOptionPromoCodeRadioButton;
    this.changePromoCodeRadioButton = changePromoCodeRadioButton;
    this.continueWithoutPromoCodeRadioButton = continueWithoutPromoCodeRadioButton;
    this.promoCodeFailureMessageText = promoCodeFailureMessageText;
    this.radioGroup = radioGroup;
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
  public static FinalPromoValidationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. When attachToParent is true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FinalPromoValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.final_promo_validation_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast, and each child must match its variable's
   * type. Otherwise a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static FinalPromoValidationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID that was not found. Completing the block returns before the
    // throw below.
    missingId: {
      id = R.id.change_paymentoption_promocode_id;
      RadioButton paymentOptionPromoCodeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionPromoCodeRadioButton == null) {
        break missingId;
      }

      id = R.id.change_promocode_id;
      RadioButton changePromoCodeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (changePromoCodeRadioButton == null) {
        break missingId;
      }

      id = R.id.continue_without_promocode_id;
      RadioButton continueWithoutPromoCodeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutPromoCodeRadioButton == null) {
        break missingId;
      }

      id = R.id.promocode_failure_msg_id;
      TextView promoCodeFailureMessageText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeFailureMessageText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new FinalPromoValidationDialogBinding((LinearLayout) rootView,
          paymentOptionPromoCodeRadioButton, changePromoCodeRadioButton,
          continueWithoutPromoCodeRadioButton, promoCodeFailureMessageText, radioGroup);
    }
    // For example, if radioGroup is absent, the first four lookups succeed, id ends as
    // R.id.radioGroup and the message ends in id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
