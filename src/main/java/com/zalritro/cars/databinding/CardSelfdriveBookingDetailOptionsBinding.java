/*
 * Holds the root PercentRelativeLayout of the card_selfdrive_booking_detail_options layout, which
 * exposes no child views by id. Both inflate overloads build the view tree and pass it to bind, so
 * every instance comes from the private constructor.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

public final class CardSelfdriveBookingDetailOptionsBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  private CardSelfdriveBookingDetailOptionsBinding(@NonNull PercentRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelfdriveBookingDetailOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelfdriveBookingDetailOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; attaching happens by
    // hand below and then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.card_selfdrive_booking_detail_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelfdriveBookingDetailOptionsBinding bind(@NonNull View rootView) {
    // A null view fails here with the parameter name as the message instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a PercentRelativeLayout.
    return new CardSelfdriveBookingDetailOptionsBinding((PercentRelativeLayout) rootView);
  }
}
