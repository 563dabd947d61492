/*
 * Binds the shuttle_fragment_location_select layout, exposing a Button and a nested
 * P2pPlaceHolderBinding built over one child view. inflate loads the layout unattached, optionally
 * adds it to parent, then calls bind. bind finds the addressLayout view and wraps it by calling
 * P2pPlaceHolderBinding.bind. It then finds the button and throws naming the first id it did not
 * find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleFragmentLocationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final P2pPlaceHolderBinding addressLayout;

  @NonNull
  public final Button findShuttleButton;

  private ShuttleFragmentLocationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull P2pPlaceHolderBinding addressLayout, @NonNull Button findShuttleButton) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.findShuttleButton = findShuttleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shuttle_fragment_location_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentLocationSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // addressLayout is looked up first, then findShuttleButton. A break from either check skips
    // the return, and id still holds the view that was missing.
    missingId: {
      id = R.id.addressLayout;
      View addressLayout = ViewBindings2.findChildView(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as addressLayout is found, before the button lookup.
      // Anything P2pPlaceHolderBinding.bind throws therefore surfaces ahead of a missing-button
      // error, and the field stores this nested binding rather than the raw view.
      P2pPlaceHolderBinding binding = P2pPlaceHolderBinding.bind(addressLayout);

      id = R.id.findShuttleButton;
      Button findShuttleButton = (Button) ViewBindings2.findChildView(rootView, id);
      if (findShuttleButton == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ShuttleFragmentLocationSelectBinding((LinearLayout) rootView, binding,
          findShuttleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
