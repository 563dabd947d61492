/*
 * Inflates promocode_layout, or binds a view that is already inflated, and exposes its
 * RelativeLayout root with an apply TextView, a cancel Button, a TextInputLayout and an EditText.
 * Both inflate overloads call bind. bind resolves the four children by ID in order and builds the
 * binding only if all are found; the first missing one raises a NullPointerException naming its
 * resource. promoCodeContainer is the root itself, so it and getRoot share one view.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.payment.R;

public final class PromoCodeLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyPromoCodeButton;

  @NonNull
  public final Button cancelPromoCodeButton;

  @NonNull
  public final RelativeLayout promoCodeContainer;

  /**
   * Holds the view found under promocode_edittext, which must be a TextInputLayout. The EditText
   * field comes from promocode_text instead.
   */
  @NonNull
  public final TextInputLayout promoCodeInputLayout;

  @NonNull
  public final EditText promoCodeEditText;

  private PromoCodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyPromoCodeButton, @NonNull Button cancelPromoCodeButton,
      @NonNull RelativeLayout promoCodeContainer, @NonNull TextInputLayout promoCodeInputLayout,
      @NonNull EditText promoCodeEditText) {
    this.rootView = rootView;
    this.applyPromoCodeButton = applyPromoCodeButton;
    this.cancelPromoCodeButton = cancelPromoCodeButton;
    this.promoCodeContainer = promoCodeContainer;
    this.promoCodeInputLayout = promoCodeInputLayout;
    this.promoCodeEditText = promoCodeEditText;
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
  public static PromoCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters to the inflater only. With attachToParent true, addView is
   * called on parent, and a null parent throws NullPointerException.
   */
  @NonNull
  public static PromoCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promocode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.apply_promocode_button;
      TextView applyPromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCodeButton == null) {
        break missingId;
      }

      id = R.id.apply_promocode_cancel_button;
      Button cancelPromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPromoCodeButton == null) {
        break missingId;
      }

      // The root is reused by cast because the child search does not examine the root. A root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout promoCodeContainer = (RelativeLayout) rootView;

      id = R.id.promocode_edittext;
      TextInputLayout promoCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.promocode_text;
      EditText promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      return new PromoCodeLayoutBinding((RelativeLayout) rootView, applyPromoCodeButton,
          cancelPromoCodeButton, promoCodeContainer, promoCodeInputLayout, promoCodeEditText);
    }
    // Reached only after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
