/*
 * Holds direct references to the views of the shuttle details screen layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate
 * R.layout.shuttle_activity_shuttle_details and hand the root to bind. bind is the only path to
 * the private constructor. It checks each required child in a fixed order and stops at the first
 * absent one, throwing with that view's resource name, so a returned binding never holds a null
 * field. The root must be a CoordinatorLayout, and it is exposed both through getRoot and through
 * the coordinatorLayout field.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalritro.appcommons.views.ToolbarHeaderView;
import com.zalritro.cars.R;

public final class ShuttleActivityShuttleDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Refers to the same object as rootView, because bind fills both from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dropoffAddressToolbarText;

  @NonNull
  public final ToolbarHeaderView floatingHeaderView;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View headerOptionsView;

  @NonNull
  public final ImageView mbHeaderCoverView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView pickupAddressToolbarText;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final FrameLayout shuttleBookingDetailsFragment;

  @NonNull
  public final ToolbarHeaderView toolbarHeaderView;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  @NonNull
  public final Toolbar toolbarlayout;

  @NonNull
  public final ImageView viewBottom;

  @NonNull
  public final ImageView viewTop;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private ShuttleActivityShuttleDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView dropoffAddressToolbarText,
      @NonNull ToolbarHeaderView floatingHeaderView, @NonNull View headerOptionsView,
      @NonNull ImageView mbHeaderCoverView, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView pickupAddressToolbarText, @NonNull LinearLayout scrollContainer,
      @NonNull FrameLayout shuttleBookingDetailsFragment,
      @NonNull ToolbarHeaderView toolbarHeaderView, @NonNull LinearLayout toolbarTitleLayout,
      @NonNull Toolbar toolbarlayout, @NonNull ImageView viewBottom, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dropoffAddressToolbarText = dropoffAddressToolbarText;
    this.floatingHeaderView = floatingHeaderView;
    this.headerOptionsView = headerOptionsView;
    this.mbHeaderCoverView = mbHeaderCoverView;
    this.nestedScroll = nestedScroll;
    this.pickupAddressToolbarText = pickupAddressToolbarText;
    this.scrollContainer = scrollContainer;
    this.shuttleBookingDetailsFragment = shuttleBookingDetailsFragment;
    this.toolbarHeaderView = toolbarHeaderView;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.toolbarlayout = toolbarlayout;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleActivityShuttleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleActivityShuttleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for root, and the result stays the inflated root rather than the parent that attach-mode
    // inflation would return.
    View root = inflater.inflate(R.layout.shuttle_activity_shuttle_details, parent, false);
    if (attachToParent) {
      // On this path parent is dereferenced, so it must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleActivityShuttleDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the shared throw below; reaching the
    // return inside means all fifteen child lookups succeeded. The checks run in field-name order,
    // which decides which id is reported when several are absent.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only the root's descendants. Its generic result is assigned
      // through an implicit cast, so a view of another type under this id throws
      // ClassCastException rather than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because a child search would not match it. A
      // non-CoordinatorLayout root throws ClassCastException here, but only after the first two
      // lookups pass, so a missing appBarLayout is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dropoffAddressToolbarText;
      TextView dropoffAddressToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (dropoffAddressToolbarText == null) {
        break missingId;
      }

      id = R.id.floating_header_view;
      ToolbarHeaderView floatingHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (floatingHeaderView == null) {
        break missingId;
      }

      id = R.id.header_options_view;
      View headerOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (headerOptionsView == null) {
        break missingId;
      }

      id = R.id.mb_header_cover_view;
      ImageView mbHeaderCoverView = ViewBindings.findChildViewById(rootView, id);
      if (mbHeaderCoverView == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pickupAddressToolbarText;
      TextView pickupAddressToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressToolbarText == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.shuttleBookingDetailsFragment;
      FrameLayout shuttleBookingDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (shuttleBookingDetailsFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_header_view;
      ToolbarHeaderView toolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLayout;
      LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      Toolbar toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ImageView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ShuttleActivityShuttleDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, dropoffAddressToolbarText, floatingHeaderView,
          headerOptionsView, mbHeaderCoverView, nestedScroll, pickupAddressToolbarText,
          scrollContainer, shuttleBookingDetailsFragment, toolbarHeaderView, toolbarTitleLayout,
          toolbarlayout, viewBottom, viewTop);
    }
    // Example: if nested_scroll is absent, the block is left with id still holding
    // R.id.nested_scroll. getResourceName turns that into a name of the form
    // package:id/nested_scroll, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind is called, not later when a caller first touches the missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
