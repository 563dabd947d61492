/*
 * Binds the cab confirmation screen layout, a LinearLayout root whose only required child is an
 * appcompat Toolbar; inflate builds the tree and bind either returns the binding or throws.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2p1ActivityCabConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private P2p1ActivityCabConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    // The toolbar is an androidx.appcompat Toolbar, not the framework one, so it suits
    // AppCompat-style action bar setup.
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static P2p1ActivityCabConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2p1ActivityCabConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root; a given parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.p2p1_activity_cab_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2p1ActivityCabConfirmationBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after the
      // toolbar has been found.
      return new P2p1ActivityCabConfirmationBinding((LinearLayout) rootView, toolbar);
    }
    // Only reached when the toolbar lookup returned null, so the reported name is always that of
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
