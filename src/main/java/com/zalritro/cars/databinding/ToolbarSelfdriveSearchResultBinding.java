/*
 * Gives callers typed access to the nine views of the toolbar_selfdrive_search_result layout and
 * the ways to create or attach the binding. Each inflate and bind path ends in ViewDataBinding,
 * which builds the concrete subclass for this layout. The view model stored by that subclass's
 * setViewModel is returned by getViewModel. The public view fields let callers reach views such as
 * the toolbar, the time texts or the filter icons directly.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel;

/**
 * Base binding for the toolbar_selfdrive_search_result layout: the self-drive search result
 * toolbar with the address, the pickup and drop times and the two filter icons.
 * ToolbarSelfdriveSearchResultBindingImpl supplies setViewModel and the bindings.
 */
public abstract class ToolbarSelfdriveSearchResultBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so each refers to the same view for
   * the binding's life.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView dropTime;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterSelected;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Typed as the androidx Toolbar, so it can be passed where an appcompat toolbar is expected.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tripTypeIndicator;

  /**
   * Null until setViewModel is called.
   */
  protected SelfDriveSearchResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the nine views follow
   * it in the same order as the fields.
   */
  protected ToolbarSelfdriveSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView dropTime, ImageView filter,
      LinearLayout filterContainer, ImageView filterSelected, TextView pickupTime,
      LinearLayout timeContainer, Toolbar toolbar, ImageView tripTypeIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.dropTime = dropTime;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterSelected = filterSelected;
    this.pickupTime = pickupTime;
    this.timeContainer = timeContainer;
    this.toolbar = toolbar;
    this.tripTypeIndicator = tripTypeIndicator;
  }

  public abstract void setViewModel(@Nullable SelfDriveSearchResultViewModel viewModel);

  @Nullable
  public SelfDriveSearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarSelfdriveSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarSelfdriveSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the toolbar takes root's layout params but is not added to root;
    // passing true adds it at once.
    return ViewDataBinding.<ToolbarSelfdriveSearchResultBinding>inflateInternal(inflater, R.layout.toolbar_selfdrive_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSelfdriveSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarSelfdriveSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes get no container params, and the caller must
    // add the view to a parent itself.
    return ViewDataBinding.<ToolbarSelfdriveSearchResultBinding>inflateInternal(inflater, R.layout.toolbar_selfdrive_search_result, null, false, component);
  }

  /**
   * Uses the default binding component; the deprecated overload lets a caller pass its own.
   */
  public static ToolbarSelfdriveSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSelfdriveSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout, for example one included in
    // a screen, instead of inflating a new one.
    return (ToolbarSelfdriveSearchResultBinding)bind(component, view, R.layout.toolbar_selfdrive_search_result);
  }
}
