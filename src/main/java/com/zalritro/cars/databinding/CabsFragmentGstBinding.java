/*
 * Binds the cabs_fragment_gst layout, whose binding exposes only its LinearLayout root, so bind
 * needs no id lookups and succeeds for any LinearLayout.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

public final class CabsFragmentGstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CabsFragmentGstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabsFragmentGstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabsFragmentGstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while the explicit
    // addView below does the attach, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cabs_fragment_gst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabsFragmentGstBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new CabsFragmentGstBinding((LinearLayout) rootView);
  }
}
