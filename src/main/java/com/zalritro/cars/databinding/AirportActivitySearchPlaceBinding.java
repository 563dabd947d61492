/*
 * Holds typed references to the views of the airport place-search screen layout, together with the
 * search view model that feeds them. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.airport_activity_search_place, and bind goes
 * through ViewDataBinding.bind with the same layout id. A concrete subclass must implement
 * setAirportGooglePlaceSearchViewModel. That setter is the only writer shown for the shared
 * view-model field that the getter returns.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.airporttransfer.viewmodel.AirportGooglePlaceSearchViewModel;

public abstract class AirportActivitySearchPlaceBinding extends ViewDataBinding {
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

  /**
   * This is the binding object of an included layout rather than a plain View, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  /**
   * Null until the subclass setter runs; getAirportGooglePlaceSearchViewModel returns whatever was
   * last stored here, including null.
   */
  protected AirportGooglePlaceSearchViewModel mAirportGooglePlaceSearchViewModel;

  protected AirportActivitySearchPlaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, ImageView clearSearchButton,
      RecyclerView favoritesListView, LinearLayout favoritesView, LinearLayout llSearch,
      EditText locationSearchField, FrameLayout mapFragment, LinearLayout noResultsLayout,
      ListView placesListView, RecyclerView recentsListView, LinearLayout recentsView,
      LinearLayout searchLayout, P2pToolbarBinding toolbarlayout) {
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

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setAirportGooglePlaceSearchViewModel(
      AirportGooglePlaceSearchViewModel airportGooglePlaceSearchViewModel);

  public AirportGooglePlaceSearchViewModel getAirportGooglePlaceSearchViewModel() {
    return mAirportGooglePlaceSearchViewModel;
  }

  @NonNull
  public static AirportActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent view group, so the returned root is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirportActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirportActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned in
    // both cases.
    return ViewDataBinding.<AirportActivitySearchPlaceBinding>inflateInternal(inflater, R.layout.airport_activity_search_place, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AirportActivitySearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false means no parent's layout parameters are applied at
    // inflation.
    return ViewDataBinding.<AirportActivitySearchPlaceBinding>inflateInternal(inflater, R.layout.airport_activity_search_place, null, false, component);
  }

  public static AirportActivitySearchPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirportActivitySearchPlaceBinding bind(@NonNull View view,
      Object component) {
    // Attaches a binding to a view tree inflated from this layout outside the inflate methods,
    // using the given component.
    return (AirportActivitySearchPlaceBinding)bind(component, view, R.layout.airport_activity_search_place);
  }
}
