/*
 * Binds layout p2p_activity_order_confirmed, whose root is a LinearLayout, and exposes its single
 * child Toolbar; inflate builds the tree, and bind checks the toolbar id before constructing.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pActivityOrderConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx Toolbar, not the framework android.widget.Toolbar, so the view with id toolbar
   * must be of that class for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private P2pActivityOrderConfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pActivityOrderConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pActivityOrderConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.p2p_activity_order_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pActivityOrderConfirmedBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports the toolbar id.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings2.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the toolbar has been found.
      return new P2pActivityOrderConfirmedBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
