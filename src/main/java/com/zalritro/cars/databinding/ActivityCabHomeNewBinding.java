/*
 * Holds the views of the `activity_cab_home_new` layout for view binding: the `CoordinatorLayout`
 * root, the order create and p2p fragment containers, and the nested toolbar binding. `inflate`
 * inflates detached, attaches the root to the parent only on request, then calls `bind`. `bind`
 * checks the children one by one in a labelled block. If one is missing it reports that id's
 * resource name in a `NullPointerException`, and otherwise it returns a fully filled holder.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ActivityCabHomeNewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout orderCreateFragment;

  @NonNull
  public final FrameLayout p2pFragment;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  private ActivityCabHomeNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout orderCreateFragment,
      @NonNull FrameLayout p2pFragment, @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.orderCreateFragment = orderCreateFragment;
    this.p2pFragment = p2pFragment;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCabHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCabHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When `attachToParent` is true, the parent must be
    // non-null for `addView`.
    View root = inflater.inflate(R.layout.activity_cab_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCabHomeNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out to the error below.
    int id;
    missingId: {
      // Casting first means a root that is not a `CoordinatorLayout` fails with
      // `ClassCastException` before any lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.orderCreateFragment;
      FrameLayout orderCreateFragment = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateFragment == null) {
        break missingId;
      }

      // Lookups run in field order, so if both containers are missing the error names
      // `orderCreateFragment`.
      id = R.id.p2pFragment;
      FrameLayout p2pFragment = ViewBindings.findChildViewById(rootView, id);
      if (p2pFragment == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, which resolves the toolbar's children.
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      return new ActivityCabHomeNewBinding((CoordinatorLayout) rootView, coordinatorLayout,
          orderCreateFragment, p2pFragment, binding_toolbarlayout);
    }
    // Reached only through a break, with `id` set to the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
