/*
 * Holds a separator layout that exposes no child views, so bind has nothing to look up and just
 * wraps the LinearLayout root. inflate builds the tree and delegates to bind.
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

import java.util.Objects;

public final class PickupOptionsSeperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PickupOptionsSeperatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupOptionsSeperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupOptionsSeperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickup_options_seperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupOptionsSeperatorBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is rootView; without
    // this check the cast below would accept null and store a null root.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PickupOptionsSeperatorBinding((LinearLayout) rootView);
  }
}
