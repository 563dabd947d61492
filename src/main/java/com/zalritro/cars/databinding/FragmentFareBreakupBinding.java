/*
 * Holds the fare-breakup layout, whose root is a LinearLayout, along with its two required child
 * layouts. Both inflate overloads end in bind, which looks up each id in turn and throws a
 * NullPointerException naming the first one missing.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentFareBreakupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ecashEarnLayout;

  @NonNull
  public final LinearLayout fareListLayout;

  private FragmentFareBreakupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ecashEarnLayout, @NonNull LinearLayout fareListLayout) {
    this.rootView = rootView;
    this.ecashEarnLayout = ecashEarnLayout;
    this.fareListLayout = fareListLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFareBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so that bind always receives the layout's own
    // root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fare_breakup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFareBreakupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, so the error names the first absent view in lookup order.
    missingId: {
      id = R.id.ecashEarnLayout;
      LinearLayout ecashEarnLayout = ViewBindings2.findChildViewById(rootView, id);
      if (ecashEarnLayout == null) {
        break missingId;
      }

      id = R.id.fareListLayout;
      LinearLayout fareListLayout = ViewBindings2.findChildViewById(rootView, id);
      if (fareListLayout == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout, so a different root type
      // throws a ClassCastException.
      return new FragmentFareBreakupBinding((LinearLayout) rootView, ecashEarnLayout,
          fareListLayout);
    }
    // Turns the numeric id into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
