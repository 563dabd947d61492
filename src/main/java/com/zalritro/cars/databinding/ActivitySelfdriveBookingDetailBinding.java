/*
 * Holds typed references to the views of the activity_selfdrive_booking_detail layout and the
 * BookingDetailViewModel they display, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Every inflate or bind overload without a component
 * passes DataBindingUtil's default component to its sibling, which hands the fixed layout id to
 * ViewDataBinding. The subclass passes the resolved views through the protected constructor, so
 * each view field is set once and never reassigned, and it also implements setViewModel.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalritro.appcommons.views.ToolbarHeaderView;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.BookingDetailViewModel;

/**
 * One final field per view that the layout exposes; callers reach views through these fields
 * instead of looking them up by id.
 */
public abstract class ActivitySelfdriveBookingDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dropTime;

  @NonNull
  public final FrameLayout fareDetails;

  @NonNull
  public final ToolbarHeaderView floatingHeaderView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final View headerOptionsView;

  @NonNull
  public final ImageView mbHeaderCoverView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView pickupTime;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; it stays null until
   * a model is set.
   */
  protected BookingDetailViewModel mViewModel;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final ToolbarHeaderView toolbarHeaderView;

  @NonNull
  public final Toolbar toolbarlayout;

  @NonNull
  public final FrameLayout tripDetails;

  @NonNull
  public final ImageView tripTypeIndicator;

  /**
   * _localFieldCount is the number of observable slots the subclass watches (2 for the booking
   * detail subclass: start time and end time); the view arguments must arrive in this exact order
   * because each is stored into the field of the same name.
   */
  protected ActivitySelfdriveBookingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      TextView dropTime, FrameLayout fareDetails, ToolbarHeaderView floatingHeaderView,
      LinearLayout fragmentContainer, View headerOptionsView, ImageView mbHeaderCoverView,
      NestedScrollView nestedScroll, TextView pickupTime, LinearLayout timeContainer,
      ToolbarHeaderView toolbarHeaderView, Toolbar toolbarlayout, FrameLayout tripDetails,
      ImageView tripTypeIndicator) {
    // Gives the base class the root view and the slot count that later updateRegistration calls
    // index into.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dropTime = dropTime;
    this.fareDetails = fareDetails;
    this.floatingHeaderView = floatingHeaderView;
    this.fragmentContainer = fragmentContainer;
    this.headerOptionsView = headerOptionsView;
    this.mbHeaderCoverView = mbHeaderCoverView;
    this.nestedScroll = nestedScroll;
    this.pickupTime = pickupTime;
    this.timeContainer = timeContainer;
    this.toolbarHeaderView = toolbarHeaderView;
    this.toolbarlayout = toolbarlayout;
    this.tripDetails = tripDetails;
    this.tripTypeIndicator = tripTypeIndicator;
  }

  /**
   * The implementation stores the model, marks the model bit dirty and schedules a rebind, so both
   * time labels are refreshed from the new model.
   */
  public abstract void setViewModel(@Nullable BookingDetailViewModel viewModel);

  @Nullable
  public BookingDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivitySelfdriveBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the layout id is fixed, so the result always wraps
   * activity_selfdrive_booking_detail.
   */
  @Deprecated
  @NonNull
  public static ActivitySelfdriveBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfdriveBookingDetailBinding>inflateInternal(inflater, R.layout.activity_selfdrive_booking_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere yet.
   */
  @NonNull
  public static ActivitySelfdriveBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false to inflateInternal, matching the parentless
   * overload above.
   */
  @Deprecated
  @NonNull
  public static ActivitySelfdriveBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfdriveBookingDetailBinding>inflateInternal(inflater, R.layout.activity_selfdrive_booking_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivitySelfdriveBookingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfdriveBookingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_selfdrive_booking_detail,
    // because the layout id selects the binding class that is created.
    return (ActivitySelfdriveBookingDetailBinding)bind(component, view, R.layout.activity_selfdrive_booking_detail);
  }
}
