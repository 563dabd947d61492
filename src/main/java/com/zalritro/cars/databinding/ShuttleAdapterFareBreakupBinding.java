/*
 * Holds the views of one fare breakup row from R.layout.shuttle_adapter_fare_breakup, rooted at a
 * LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * ecashIcon, fareName, fareValue and viewSeperator in that order and throws naming the first that
 * is absent, so any returned instance has all four set.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ShuttleAdapterFareBreakupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like viewSeperator, this is typed as plain View, so only View members are reachable without a
   * cast.
   */
  @NonNull
  public final View ecashIcon;

  @NonNull
  public final TextView fareName;

  @NonNull
  public final TextView fareValue;

  @NonNull
  public final View viewSeperator;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ShuttleAdapterFareBreakupBinding(@NonNull LinearLayout rootView, @NonNull View ecashIcon,
      @NonNull TextView fareName, @NonNull TextView fareValue, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.ecashIcon = ecashIcon;
    this.fareName = fareName;
    this.fareValue = fareValue;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleAdapterFareBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleAdapterFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Parent only supplies layout params, and the addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.shuttle_adapter_fare_breakup, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleAdapterFareBreakupBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw after the block, with id naming the view that failed.
    missingId: {
      id = R.id.ecashIcon;
      View ecashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecashIcon == null) {
        break missingId;
      }

      id = R.id.fareName;
      TextView fareName = ViewBindings.findChildViewById(rootView, id);
      if (fareName == null) {
        break missingId;
      }

      id = R.id.fareValue;
      TextView fareValue = ViewBindings.findChildViewById(rootView, id);
      if (fareValue == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, and throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new ShuttleAdapterFareBreakupBinding((LinearLayout) rootView, ecashIcon, fareName,
          fareValue, viewSeperator);
    }
    // Example: if fareValue and viewSeperator are both absent, the message names fareValue,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
