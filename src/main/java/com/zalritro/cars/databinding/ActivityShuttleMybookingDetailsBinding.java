/*
 * Declares the data-binding class for the activity_shuttle_mybooking_details layout. It exposes
 * final references to the coordinator layout, the collapsing app bar with its cover image and
 * toolbar, the nested scroll container and the fragment container. It binds no variables; the
 * subclass only finds the views and hands them to the constructor. Every inflate and bind overload
 * resolves the layout through ViewDataBinding, using DataBindingUtil's default component where
 * none is passed.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalritro.cars.R;

public abstract class ActivityShuttleMybookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headerOptionsView;

  @NonNull
  public final ImageView mbHeaderCoverView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final Toolbar toolbarlayout;

  /**
   * Receives views already found by the subclass; the fields are fixed here and never reassigned.
   */
  protected ActivityShuttleMybookingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout containerFragment, CoordinatorLayout coordinatorLayout, View headerOptionsView,
      ImageView mbHeaderCoverView, NestedScrollView nestedScroll, LinearLayout scrollContainer,
      Toolbar toolbarlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.containerFragment = containerFragment;
    this.coordinatorLayout = coordinatorLayout;
    this.headerOptionsView = headerOptionsView;
    this.mbHeaderCoverView = mbHeaderCoverView;
    this.nestedScroll = nestedScroll;
    this.scrollContainer = scrollContainer;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public static ActivityShuttleMybookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShuttleMybookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShuttleMybookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout by its resource id and creates the matching binding for
    // it.
    return ViewDataBinding.<ActivityShuttleMybookingDetailsBinding>inflateInternal(inflater, R.layout.activity_shuttle_mybooking_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShuttleMybookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Null parent and false: the root is returned unattached.
    return ViewDataBinding.<ActivityShuttleMybookingDetailsBinding>inflateInternal(inflater, R.layout.activity_shuttle_mybooking_details, null, false, component);
  }

  public static ActivityShuttleMybookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShuttleMybookingDetailsBinding bind(@NonNull View view,
      Object component) {
    // The base result is cast to this type, so the view must be the root of an inflated
    // activity_shuttle_mybooking_details layout.
    return (ActivityShuttleMybookingDetailsBinding)bind(component, view, R.layout.activity_shuttle_mybooking_details);
  }
}
