/*
 * Holds the views of the `activity_cab_home` layout for view binding: the `CoordinatorLayout`
 * root, three fragment containers (date picker, order create, place search), a
 * `NonSwipeableViewPager`, a `TabLayout` and the nested toolbar binding. `inflate` always inflates
 * without attaching, adds the root to the parent itself when asked, and then passes the root to
 * `bind`. `bind` looks up each child in turn inside a labelled block and builds the holder only if
 * every one is found. Otherwise it converts the id that failed into its resource name and throws
 * `NullPointerException`.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.widgets.NonSwipeableViewPager;

public final class ActivityCabHomeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout datePickerFragment;

  @NonNull
  public final FrameLayout orderCreateFragment;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final FrameLayout placeSearchFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  /**
   * Private, so instances come only from `bind`, which guarantees every argument is non-null.
   */
  private ActivityCabHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout datePickerFragment,
      @NonNull FrameLayout orderCreateFragment, @NonNull NonSwipeableViewPager pager,
      @NonNull FrameLayout placeSearchFragment, @NonNull TabLayout tabLayout,
      @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.datePickerFragment = datePickerFragment;
    this.orderCreateFragment = orderCreateFragment;
    this.pager = pager;
    this.placeSearchFragment = placeSearchFragment;
    this.tabLayout = tabLayout;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCabHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the root is added with `addView` after inflation.
    // `attachToParent` set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCabHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id breaks out to the error below.
    int id;
    missingId: {
      // An unchecked cast: a root of any other type throws `ClassCastException` before any child
      // is looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.datePickerFragment;
      FrameLayout datePickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFragment == null) {
        break missingId;
      }

      id = R.id.orderCreateFragment;
      FrameLayout orderCreateFragment = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateFragment == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.placeSearchFragment;
      FrameLayout placeSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchFragment == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      // The toolbar is found as a plain `View` and then wrapped by `P2pToolbarBinding.bind`, which
      // performs its own lookups inside it.
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      return new ActivityCabHomeBinding((CoordinatorLayout) rootView, coordinatorLayout,
          datePickerFragment, orderCreateFragment, pager, placeSearchFragment, tabLayout,
          binding_toolbarlayout);
    }
    // `id` still holds the last id tried, which is the missing one. For example, if the pager is
    // absent, `id` is `R.id.pager` and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
