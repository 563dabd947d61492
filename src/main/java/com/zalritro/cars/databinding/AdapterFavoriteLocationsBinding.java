/*
 * Declares typed view fields and a FavoriteLocationsListViewModel slot for the
 * adapter_favorite_locations layout, on top of ViewDataBinding. Unlike plain view bindings, it
 * looks up no views itself. Every bind overload goes through ViewDataBinding.bind, and every
 * inflate overload goes through ViewDataBinding.inflateInternal. Both receive the layout id and a
 * binding component, which defaults to DataBindingUtil.getDefaultComponent(), and the result is
 * cast to this type. setViewModel is abstract, so the concrete subclass decides how a model is
 * stored and applied.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.adapters.FavoriteLocationsListViewModel;

public abstract class AdapterFavoriteLocationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout menuIconLayout;

  @NonNull
  public final LinearLayout pickUpLayoutSearch;

  @NonNull
  public final TextView tag;

  protected FavoriteLocationsListViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount pass straight to ViewDataBinding; only the view
   * references are kept here.
   */
  protected AdapterFavoriteLocationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView favIcon, ImageView locationIcon,
      RelativeLayout mainLayout, LinearLayout menuIconLayout, LinearLayout pickUpLayoutSearch,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.favIcon = favIcon;
    this.locationIcon = locationIcon;
    this.mainLayout = mainLayout;
    this.menuIconLayout = menuIconLayout;
    this.pickUpLayoutSearch = pickUpLayoutSearch;
    this.tag = tag;
  }

  /**
   * Abstract, so how mViewModel is assigned is up to the implementing subclass.
   */
  public abstract void setViewModel(FavoriteLocationsListViewModel viewModel);

  /**
   * Returns mViewModel as it stands; the field is null until something assigns it.
   */
  public FavoriteLocationsListViewModel getViewModel() {
    return mViewModel;
  }

  public static AdapterFavoriteLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFavoriteLocationsBinding bind(@NonNull View view,
      Object component) {
    // The cast depends on this layout id resolving to a binding of this type.
    return (AdapterFavoriteLocationsBinding)ViewDataBinding.bind(component, view, R.layout.adapter_favorite_locations);
  }

  @NonNull
  public static AdapterFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to inflate(inflater, null, false, defaultComponent), so the view has no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Parent handling and attaching are left to inflateInternal, so root may be null when
    // attachToRoot is false.
    return (AdapterFavoriteLocationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_favorite_locations, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterFavoriteLocationsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Fixes the parent to null and attach to false, then uses the given component.
    return inflate(inflater, null, false, component);
  }
}
