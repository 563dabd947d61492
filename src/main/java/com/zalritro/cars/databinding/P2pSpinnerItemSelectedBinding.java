/*
 * Wraps the p2p_spinner_item_selected layout, whose root is itself the only TextView, so rootView
 * and text1 are the same object. inflate never attaches during inflation. When asked, it adds the
 * view to the parent afterward and then passes it to bind, which checks for null and casts.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

public final class P2pSpinnerItemSelectedBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private P2pSpinnerItemSelectedBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pSpinnerItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pSpinnerItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p2p_spinner_item_selected, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pSpinnerItemSelectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1;
    // The cast throws ClassCastException if the root of the layout is not a TextView.
    text1 = (TextView) rootView;

    return new P2pSpinnerItemSelectedBinding((TextView) rootView, text1);
  }
}
