/*
 * Wraps the booking_details_layout layout, whose LinearLayout root is the only view it exposes.
 * bind looks up no children and only checks and casts the root.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

public final class BookingDetailsLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  private BookingDetailsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.booking_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDetailsLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BookingDetailsLayoutBinding((LinearLayout) rootView);
  }
}
