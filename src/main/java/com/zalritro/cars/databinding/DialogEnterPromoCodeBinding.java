/*
 * Holds typed references to the promo-code dialog's root and its five child views, looked up by id
 * when the layout is inflated or bound. inflate creates the view tree and passes it to bind, which
 * either builds the holder or throws when a required view is absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class DialogEnterPromoCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyPromoLayout;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final LinearLayout applyingPromoLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText promoCodeField;

  /**
   * The constructor is private, so instances are made only by bind, after every view has been
   * found.
   */
  private DialogEnterPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyPromoLayout, @NonNull TextView applyText,
      @NonNull LinearLayout applyingPromoLayout, @NonNull TextView cancelText,
      @NonNull EditText promoCodeField) {
    this.rootView = rootView;
    this.applyPromoLayout = applyPromoLayout;
    this.applyText = applyText;
    this.applyingPromoLayout = applyingPromoLayout;
    this.cancelText = cancelText;
    this.promoCodeField = promoCodeField;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent set to false and then added by hand, so root is
    // always the inflated view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_enter_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPromoCodeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when a lookup returns null and breaks out of the labeled
    // block, the exception names that view's resource.
    int id;
    missingId: {
      id = R.id.applyPromoLayout;
      LinearLayout applyPromoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (applyPromoLayout == null) {
        break missingId;
      }

      id = R.id.applyText;
      TextView applyText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.applyingPromoLayout;
      LinearLayout applyingPromoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (applyingPromoLayout == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.promoCodeField;
      EditText promoCodeField = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (promoCodeField == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind throws ClassCastException if the layout's root
      // has another type.
      return new DialogEnterPromoCodeBinding((LinearLayout) rootView, applyPromoLayout, applyText,
          applyingPromoLayout, cancelText, promoCodeField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
