/*
 * Declares the abstract data binding for the rentals search results layout. It holds the
 * coordinator, filter drawer, filter container, pager, tab layout and included toolbar binding,
 * plus the RentalSRPViewModel variable. A concrete subclass supplies setRentalSRPViewModel. The
 * static inflate and bind overloads all resolve to the activity_rentals_srp layout, using the
 * default binding component when none is given.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.rentals.viewmodels.RentalSRPViewModel;
import com.zalritro.cars.widgets.NonSwipeableViewPager;

public abstract class ActivityRentalsSrpBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout filterDrawer;

  @NonNull
  public final FrameLayout filterFragment;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Binding object of the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final CabReviewToolbarBinding toolbarlayout;

  /**
   * Null until set; getRentalSRPViewModel returns it as stored.
   */
  protected RentalSRPViewModel mRentalSRPViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views are assigned
   * once here and are final.
   */
  protected ActivityRentalsSrpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, DrawerLayout filterDrawer, FrameLayout filterFragment,
      NonSwipeableViewPager pager, TabLayout tabLayout, CabReviewToolbarBinding toolbarlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.filterDrawer = filterDrawer;
    this.filterFragment = filterFragment;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbarlayout = toolbarlayout;
  }

  /**
   * Implemented by the concrete subclass, whose code decides how the value is stored and bound.
   */
  public abstract void setRentalSRPViewModel(RentalSRPViewModel rentalSRPViewModel);

  public RentalSRPViewModel getRentalSRPViewModel() {
    return mRentalSRPViewModel;
  }

  @NonNull
  public static ActivityRentalsSrpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalsSrpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot go to the inflation step; with attachToRoot true, the inflated layout
    // is added to root.
    return ViewDataBinding.<ActivityRentalsSrpBinding>inflateInternal(inflater, R.layout.activity_rentals_srp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentalsSrpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalsSrpBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so layout params that a parent would supply are
    // not applied to the root view.
    return ViewDataBinding.<ActivityRentalsSrpBinding>inflateInternal(inflater, R.layout.activity_rentals_srp, null, false, component);
  }

  public static ActivityRentalsSrpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentalsSrpBinding bind(@NonNull View view, Object component) {
    // Binds an already inflated view against activity_rentals_srp and casts the result to this
    // type.
    return (ActivityRentalsSrpBinding)bind(component, view, R.layout.activity_rentals_srp);
  }
}
