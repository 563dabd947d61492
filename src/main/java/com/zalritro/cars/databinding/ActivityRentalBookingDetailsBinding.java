/*
 * Gives typed access to the views of the activity_rental_booking_details layout and to the
 * RentalBookingDetailsViewModel bound to it. The static inflate and bind factories create an
 * instance from the layout resource or from an already inflated view. Each hands the work to
 * ViewDataBinding with the layout id. A concrete subclass passes the matched views into the
 * protected constructor and supplies the view model setter, which also schedules the rebind.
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
import com.zalritro.appcommons.views.ToolbarHeaderView;
import com.zalritro.cars.R;
import com.zalritro.cars.rentals.activity.RentalBookingDetailsViewModel;

public abstract class ActivityRentalBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarHeaderView floatingHeaderView;

  /**
   * Unlike the other fields, this holds the child binding of an included layout rather than a
   * view, so its own views and variables are reached through it.
   */
  @NonNull
  public final CardComponentHeaderOptionsLayoutBinding headerOptionsView;

  @NonNull
  public final ImageView mbHeaderCoverView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout orderConfirmationFragment;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final ToolbarHeaderView toolbarHeaderView;

  @NonNull
  public final Toolbar toolbarlayout;

  /**
   * Null until the subclass setter stores a model; the getter returns whatever was last stored,
   * including null.
   */
  protected RentalBookingDetailsViewModel mRentalBookingDetailsViewModel;

  /**
   * _localFieldCount sizes the table of observable slots the subclass watches, for example 2 in
   * the implementation below; the view arguments are stored unchanged into the final fields.
   */
  protected ActivityRentalBookingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, ToolbarHeaderView floatingHeaderView,
      CardComponentHeaderOptionsLayoutBinding headerOptionsView, ImageView mbHeaderCoverView,
      NestedScrollView nestedScroll, FrameLayout orderConfirmationFragment,
      LinearLayout scrollContainer, ToolbarHeaderView toolbarHeaderView, Toolbar toolbarlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.floatingHeaderView = floatingHeaderView;
    this.headerOptionsView = headerOptionsView;
    this.mbHeaderCoverView = mbHeaderCoverView;
    this.nestedScroll = nestedScroll;
    this.orderConfirmationFragment = orderConfirmationFragment;
    this.scrollContainer = scrollContainer;
    this.toolbarHeaderView = toolbarHeaderView;
    this.toolbarlayout = toolbarlayout;
  }

  /**
   * Declared abstract so the concrete binding can both store the model and mark the dependent
   * expressions for re-evaluation.
   */
  public abstract void setRentalBookingDetailsViewModel(
      RentalBookingDetailsViewModel rentalBookingDetailsViewModel);

  public RentalBookingDetailsViewModel getRentalBookingDetailsViewModel() {
    return mRentalBookingDetailsViewModel;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil and forwards to the
   * four-argument overload.
   */
  @NonNull
  public static ActivityRentalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For inflating without a parent: forwards to the two-argument overload, which passes a null
   * root and attachToRoot false.
   */
  @NonNull
  public static ActivityRentalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.activity_rental_booking_details and returns the binding
    // created for that layout, typed by the explicit generic argument.
    return ViewDataBinding.<ActivityRentalBookingDetailsBinding>inflateInternal(inflater, R.layout.activity_rental_booking_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRentalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityRentalBookingDetailsBinding>inflateInternal(inflater, R.layout.activity_rental_booking_details, null, false, component);
  }

  /**
   * Binds to a view tree that has already been inflated from this layout, using the default
   * component.
   */
  public static ActivityRentalBookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentalBookingDetailsBinding bind(@NonNull View view,
      Object component) {
    // The inherited bind resolves the binding by layout id; the cast assumes the view really came
    // from activity_rental_booking_details.
    return (ActivityRentalBookingDetailsBinding)bind(component, view, R.layout.activity_rental_booking_details);
  }
}
