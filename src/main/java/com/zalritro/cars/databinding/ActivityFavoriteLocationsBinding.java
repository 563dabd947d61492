/*
 * Holds the views of the favorite locations screen for data binding: a card holding buttons, a
 * `RecyclerView` list and the nested toolbar binding, plus one bound variable of type
 * `FavoriteLocationsViewModel`. The static factories inflate
 * `R.layout.activity_favorite_locations` or bind an existing view. Overloads without a component
 * pass `DataBindingUtil`'s default component to the deprecated overloads. The setter for the view
 * model is abstract, so only a subclass writes `mFavoriteLocationsViewModel`. The getter reads
 * that field directly.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.activity.FavoriteLocationsViewModel;

public abstract class ActivityFavoriteLocationsBinding extends ViewDataBinding {
  @NonNull
  public final CardView buttonLayout;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  /**
   * `_localFieldCount` goes straight to `ViewDataBinding` and sets how many observed local fields
   * the binding tracks.
   */
  protected ActivityFavoriteLocationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonLayout, RecyclerView favoritesList,
      P2pToolbarBinding toolbarlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.favoritesList = favoritesList;
    this.toolbarlayout = toolbarlayout;
  }

  public static ActivityFavoriteLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteLocationsBinding bind(@NonNull View view,
      Object component) {
    // The cast relies on the binding mapped to this layout id being a subtype of this class.
    return (ActivityFavoriteLocationsBinding)bind(component, view, R.layout.activity_favorite_locations);
  }

  @Deprecated
  @NonNull
  public static ActivityFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // `root` and `attachToRoot` pass through unchanged, so the library performs the attach when
    // `attachToRoot` is true.
    return (ActivityFavoriteLocationsBinding)inflateInternal(inflater, R.layout.activity_favorite_locations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with false gives a detached view that the caller must add to a container.
    return (ActivityFavoriteLocationsBinding)inflateInternal(inflater, R.layout.activity_favorite_locations, null, false, component);
  }

  /**
   * Abstract: the concrete binding decides how storing the view model updates the views.
   */
  public abstract void setFavoriteLocationsViewModel(FavoriteLocationsViewModel vm);

  /**
   * Returns whatever the subclass last stored. It is null until `setFavoriteLocationsViewModel`
   * has been called.
   */
  public FavoriteLocationsViewModel getFavoriteLocationsViewModel() {
    return mFavoriteLocationsViewModel;
  }

  /**
   * Protected, so subclasses write it. Nothing in this class assigns it.
   */
  protected FavoriteLocationsViewModel mFavoriteLocationsViewModel;
}
