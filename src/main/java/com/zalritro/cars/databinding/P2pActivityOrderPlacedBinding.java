/*
 * Binds layout p2p_activity_order_placed: a LinearLayout root holding a CoordinatorLayout and an
 * included toolbar layout. bind finds the coordinator by id, then finds the include's root view
 * and wraps it in a nested P2pToolbarBinding. Callers therefore reach the toolbar's views through
 * toolbarlayout rather than directly. A missing id among these two makes bind throw with that id's
 * resource name.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class P2pActivityOrderPlacedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding rather than a view. Its views belong to the included layout and are reached
   * through that object's own fields.
   */
  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  private P2pActivityOrderPlacedBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pActivityOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pActivityOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so the returned view is the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.p2p_activity_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pActivityOrderPlacedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings2.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      // Fetched as a plain View with no cast, because the include is handed to
      // P2pToolbarBinding.bind instead of being stored directly.
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method unchanged; it does
      // not reach the missing-id message below.
      P2pToolbarBinding toolbarlayoutBinding = P2pToolbarBinding.bind(toolbarlayout);

      return new P2pActivityOrderPlacedBinding((LinearLayout) rootView, coordinatorLayout,
          toolbarlayoutBinding);
    }
    // Names the first id not found, either coordinatorLayout or toolbarlayout, in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
