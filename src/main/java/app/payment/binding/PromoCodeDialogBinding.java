/*
 * Inflates promo_code_dialog_layout, or binds a view that is already inflated, and exposes a done
 * TextView, a RadioGroup and two RadioButtons. Both inflate overloads route through bind. bind
 * finds the four children by ID and returns a binding only when all are present; otherwise it
 * throws a NullPointerException with the missing resource name. Unlike the other bindings here,
 * its root is held as a plain View and there is no getRootView method.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;

public final class PromoCodeDialogBinding {
  /**
   * Typed as View, so bind accepts a root of any view class and performs no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RadioGroup promoCodeRadioGroup;

  @NonNull
  public final RadioButton ecashRadioButton;

  @NonNull
  public final RadioButton promoCodeRadioButton;

  private PromoCodeDialogBinding(@NonNull View rootView, @NonNull TextView doneButton,
      @NonNull RadioGroup promoCodeRadioGroup, @NonNull RadioButton ecashRadioButton,
      @NonNull RadioButton promoCodeRadioButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.promoCodeRadioGroup = promoCodeRadioGroup;
    this.ecashRadioButton = ecashRadioButton;
    this.promoCodeRadioButton = promoCodeRadioButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater make layout parameters without attaching. attachToParent true
   * requires a non-null parent for the explicit addView.
   */
  @NonNull
  public static PromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_code_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that returned null. For example, with only
    // radiobtn_promo_code_id absent, three lookups pass and that ID is reported.
    missingId: {
      id = R.id.dialog_done_btn_id;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.radio_group_promo_code_id;
      RadioGroup promoCodeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeRadioGroup == null) {
        break missingId;
      }

      id = R.id.radiobtn_ecash_id;
      RadioButton ecashRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ecashRadioButton == null) {
        break missingId;
      }

      id = R.id.radiobtn_promo_code_id;
      RadioButton promoCodeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeRadioButton == null) {
        break missingId;
      }

      return new PromoCodeDialogBinding(rootView, doneButton, promoCodeRadioGroup, ecashRadioButton,
          promoCodeRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
