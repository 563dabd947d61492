/*
 * View binding for the route stops row, a LinearLayout root with a single RadioButton. inflate
 * expands the layout, adds it to the given parent only when attachToParent is true, and passes the
 * root to bind. bind resolves the button by id and throws a NullPointerException naming that id
 * when the lookup returns null.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleAdapterRouteStopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton stopButton;

  private ShuttleAdapterRouteStopsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton stopButton) {
    this.rootView = rootView;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleAdapterRouteStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleAdapterRouteStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so any attachment happens only through the explicit
    // addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.shuttle_adapter_route_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleAdapterRouteStopsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the failure path can report it after the break.
      id = R.id.stopButton;
      RadioButton stopButton = ViewBindings2.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new ShuttleAdapterRouteStopsBinding((LinearLayout) rootView, stopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
