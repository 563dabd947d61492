/*
 * Gives typed references to the promo-validation prompt: a message label, a radio group, and three
 * radio buttons for changing the promo code, continuing without it, or selecting seats and meals.
 * Both inflate overloads inflate that layout and pass the root to bind. bind finds the required
 * children in a fixed order and throws naming the first missing one.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class PromoValidationBinding {
  /**
   * bind casts the root to LinearLayout, so another root type throws a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton changePromocodeButton;

  @NonNull
  public final RadioButton continueWithoutPromocodeButton;

  @NonNull
  public final TextView promoValidationMsg;

  @NonNull
  public final RadioGroup promoRadioGroup;

  @NonNull
  public final RadioButton selectSeatMealButton;

  /**
   * Private, so instances come only from bind, once all five child views are found.
   */
  private PromoValidationBinding(@NonNull LinearLayout rootView, @NonNull RadioButton changePromocodeButton,
      @NonNull RadioButton continueWithoutPromocodeButton, @NonNull TextView promoValidationMsg,
      @NonNull RadioGroup promoRadioGroup, @NonNull RadioButton selectSeatMealButton) {
    this.rootView = rootView;
    this.changePromocodeButton = changePromocodeButton;
    this.continueWithoutPromocodeButton = continueWithoutPromocodeButton;
    this.promoValidationMsg = promoValidationMsg;
    this.promoRadioGroup = promoRadioGroup;
    this.selectSeatMealButton = selectSeatMealButton;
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
  public static PromoValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoValidationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself, so bind sees the prompt's root. A
    // null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.promo_validation_on_ssr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoValidationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failed view. If both promo buttons
    // are found but the message label is not, the exception names the label's ID.
    missingId: {
      id = R.id.change_promocode_id;
      RadioButton changePromocodeButton = ViewBindings.findChildViewById(rootView, id);
      if (changePromocodeButton == null) {
        break missingId;
      }

      id = R.id.continue_without_promocode_id;
      RadioButton continueWithoutPromocodeButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutPromocodeButton == null) {
        break missingId;
      }

      id = R.id.promo_validation_msg_id;
      TextView promoValidationMsg = ViewBindings.findChildViewById(rootView, id);
      if (promoValidationMsg == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // Because the generic lookup casts to the declared type, this ID must belong to a RadioGroup
      // in the layout.
      RadioGroup promoRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoRadioGroup == null) {
        break missingId;
      }

      id = R.id.select_seat_meal_id;
      RadioButton selectSeatMealButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSeatMealButton == null) {
        break missingId;
      }

      return new PromoValidationBinding((LinearLayout) rootView, changePromocodeButton,
          continueWithoutPromocodeButton, promoValidationMsg, promoRadioGroup,
          selectSeatMealButton);
    }
    // Turns the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
