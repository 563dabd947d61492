/*
 * Binds the shuttle_activity_booking_details layout's two required children, a FrameLayout and the
 * nested toolbar, to fields. Both inflate overloads end in bind, which checks the FrameLayout
 * first and the toolbar second. It wraps the toolbar view in ShuttleToolbarBinding and throws
 * NullPointerException naming the first absent id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleActivityBookingDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout shuttleBookingDetailsFragment;

  @NonNull
  public final ShuttleToolbarBinding toolbarlayout;

  /**
   * Private, so callers can only obtain an instance through bind or inflate, after both lookups
   * have succeeded.
   */
  private ShuttleActivityBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout shuttleBookingDetailsFragment,
      @NonNull ShuttleToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.shuttleBookingDetailsFragment = shuttleBookingDetailsFragment;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView; a true flag with a null parent fails
    // at that addView call.
    View root = inflater.inflate(R.layout.shuttle_activity_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleActivityBookingDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both children are absent, the exception names shuttleBookingDetailsFragment, because it
    // is checked first.
    missingId: {
      id = R.id.shuttleBookingDetailsFragment;
      FrameLayout shuttleBookingDetailsFragment = ViewBindings2.findChildView(rootView, id);
      if (shuttleBookingDetailsFragment == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings2.findChildView(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      ShuttleToolbarBinding binding_toolbarlayout = ShuttleToolbarBinding.bind(toolbarlayout);

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ShuttleActivityBookingDetailsBinding((LinearLayout) rootView,
          shuttleBookingDetailsFragment, binding_toolbarlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
