/*
 * Holds the ongoing-trip layout, a LinearLayout root with one required text view. inflate
 * delegates to bind, which throws a NullPointerException naming the text view's id if the view is
 * absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentOngoingTripBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ongoingTriptext;

  private FragmentOngoingTripBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ongoingTriptext) {
    this.rootView = rootView;
    this.ongoingTriptext = ongoingTriptext;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOngoingTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOngoingTripBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ongoing_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOngoingTripBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block early is a missing text view, and the
    // exception names that id.
    missingId: {
      id = R.id.ongoingTriptext;
      TextView ongoingTriptext = ViewBindings2.findChildViewById(rootView, id);
      if (ongoingTriptext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws here.
      return new FragmentOngoingTripBinding((LinearLayout) rootView, ongoingTriptext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
