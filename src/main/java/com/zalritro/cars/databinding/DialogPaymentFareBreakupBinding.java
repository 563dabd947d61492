/*
 * Binds the payment fare breakup dialog layout and exposes fareBreakupView, a FrameLayout,
 * alongside its LinearLayout root. inflate creates the tree from
 * R.layout.dialog_payment_fare_breakup, and bind verifies the frame exists before constructing.
 * Callers therefore get either a binding with a non-null frame or an exception naming the missing
 * id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class DialogPaymentFareBreakupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fareBreakupView;

  /**
   * Private; instances come only from bind after its lookup succeeded.
   */
  private DialogPaymentFareBreakupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fareBreakupView) {
    this.rootView = rootView;
    this.fareBreakupView = fareBreakupView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFareBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_fare_breakup, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false, parent may be null and the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFareBreakupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fareBreakupView;
      FrameLayout fareBreakupView = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupView == null) {
        break missingId;
      }

      return new DialogPaymentFareBreakupBinding((LinearLayout) rootView, fareBreakupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
