/*
 * Binds one payment-option row: a LinearLayout root with a countText label, a paymentIcon
 * ImageView and a selectRadioButton RadioButton. inflate builds the row and passes it to bind.
 * bind checks countText, paymentIcon and selectRadioButton in that order and throws with the
 * resource name of the first missing ID, so a returned binding holds three non-null children.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class AdapterPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.countText as the passenger-count row; each binding searches only within its
   * own root, so the shared ID does not clash.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final RadioButton selectRadioButton;

  private AdapterPaymentOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull ImageView paymentIcon, @NonNull RadioButton selectRadioButton) {
    this.rootView = rootView;
    this.countText = countText;
    this.paymentIcon = paymentIcon;
    this.selectRadioButton = selectRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and gets no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches the row and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.selectRadioButton;
      RadioButton selectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRadioButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new AdapterPaymentOptionsBinding((LinearLayout) rootView, countText, paymentIcon,
          selectRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
