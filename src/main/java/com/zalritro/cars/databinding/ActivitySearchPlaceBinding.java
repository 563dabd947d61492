/*
 * Base for the data-bound search-place screen: it holds the layout's views, including an included
 * toolbar binding, and a bindable GooglePlaceSearchViewModel whose setter a concrete subclass
 * supplies. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_search_place layout, and every bind overload ends in the three-argument bind. Both fall
 * back to DataBindingUtil's default component when none is given. The protected constructor only
 * stores views the subclass has already located and passes the remaining arguments to
 * ViewDataBinding.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.viewmodels.GooglePlaceSearchViewModel;

public abstract class ActivitySearchPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final RecyclerView favoritesListView;

  @NonNull
  public final LinearLayout favoritesView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final EditText locationSearchField;

  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final LinearLayout noResultsLayout;

  @NonNull
  public final ListView placesListView;

  @NonNull
  public final RecyclerView recentsListView;

  @NonNull
  public final LinearLayout recentsView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  /**
   * Written by the subclass setter and read back unchanged by getGooglePlaceSearchViewModel.
   */
  @Bindable
  protected GooglePlaceSearchViewModel mGooglePlaceSearchViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many local observable fields the subclass watches.
   */
  protected ActivitySearchPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView clearSearchButton, RecyclerView favoritesListView,
      LinearLayout favoritesView, LinearLayout llSearch, EditText locationSearchField,
      FrameLayout mapFragment, LinearLayout noResultsLayout, ListView placesListView,
      RecyclerView recentsListView, LinearLayout recentsView, LinearLayout searchLayout,
      P2pToolbarBinding toolbarlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clearSearchButton = clearSearchButton;
    this.favoritesListView = favoritesListView;
    this.favoritesView = favoritesView;
    this.llSearch = llSearch;
    this.locationSearchField = locationSearchField;
    this.mapFragment = mapFragment;
    this.noResultsLayout = noResultsLayout;
    this.placesListView = placesListView;
    this.recentsListView = recentsListView;
    this.recentsView = recentsView;
    this.searchLayout = searchLayout;
    this.toolbarlayout = toolbarlayout;
  }

  public abstract void setGooglePlaceSearchViewModel(GooglePlaceSearchViewModel viewModel);

  public GooglePlaceSearchViewModel getGooglePlaceSearchViewModel() {
    return mGooglePlaceSearchViewModel;
  }

  @NonNull
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app registered, or null
    // if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attachToRoot is passed straight to inflation here, and the
    // result is typed as this class.
    return ViewDataBinding.<ActivitySearchPlaceBinding>inflateInternal(inflater, R.layout.activity_search_place, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the returned binding's root stands alone.
    return ViewDataBinding.<ActivitySearchPlaceBinding>inflateInternal(inflater, R.layout.activity_search_place, null, false, component);
  }

  public static ActivitySearchPlaceBinding bind(@NonNull View view) {
    // Binds an existing view inflated from activity_search_place, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to this layout, and the returned binding is cast to this
    // abstract type.
    return (ActivitySearchPlaceBinding)bind(component, view, R.layout.activity_search_place);
  }
}
