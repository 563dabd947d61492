/*
 * Holds the two fragment containers and the included toolbar of the activity_non_local_home
 * layout. Its root CoordinatorLayout is exposed both through getRoot and as coordinatorLayout.
 * inflate creates the view tree and delegates to bind, which locates cabFragment,
 * placeSearchFragment and toolbarlayout by id, in that order. If any of them is missing,
 * construction stops with a NullPointerException carrying that id's resource name.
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

public final class ActivityNonLocalHomeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout cabFragment;

  /**
   * Not a separate child: bind sets this field to the root view itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout placeSearchFragment;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  private ActivityNonLocalHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout cabFragment, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout placeSearchFragment, @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.cabFragment = cabFragment;
    this.coordinatorLayout = coordinatorLayout;
    this.placeSearchFragment = placeSearchFragment;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonLocalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonLocalHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the view by hand when requested; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_non_local_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonLocalHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cabFragment;
      FrameLayout cabFragment = ViewBindings.findChildViewById(rootView, id);
      if (cabFragment == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // rather than the missing-id error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.placeSearchFragment;
      FrameLayout placeSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchFragment == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      return new ActivityNonLocalHomeBinding((CoordinatorLayout) rootView, cabFragment,
          coordinatorLayout, placeSearchFragment, binding_toolbarlayout);
    }
    // Reached only through break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
