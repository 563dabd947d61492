/*
 * Declares the typed view fields of the places row layout for the data-binding library. Instances
 * come from ViewDataBinding.bind or inflateInternal, keyed by that layout id, and the result is
 * cast to this type. The non-deprecated overloads forward to the deprecated ones with
 * DataBindingUtil's default component, so every path ends in one of those two library calls.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;

public abstract class GooglePlacesRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout pickUpLayoutSearch;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvLocality;

  /**
   * _localFieldCount goes to ViewDataBinding. The view fields are final and set only here.
   */
  protected GooglePlacesRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomMargin, ImageView locationIcon,
      LinearLayout pickUpLayoutSearch, TextView tvAddressLine, TextView tvLocality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.locationIcon = locationIcon;
    this.pickUpLayoutSearch = pickUpLayoutSearch;
    this.tvAddressLine = tvAddressLine;
    this.tvLocality = tvLocality;
  }

  public static GooglePlacesRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GooglePlacesRecyclerViewBinding bind(@NonNull View view, Object component) {
    // The cast throws ClassCastException if the library returns a binding of another type for this
    // layout id.
    return (GooglePlacesRecyclerViewBinding)ViewDataBinding.bind(component, view, R.layout.google_places_recycler_view);
  }

  @NonNull
  public static GooglePlacesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, so it gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GooglePlacesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GooglePlacesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (GooglePlacesRecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.google_places_recycler_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GooglePlacesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the view-binding classes here, attaching is left to inflateInternal, which receives
    // root and attachToRoot unchanged.
    return (GooglePlacesRecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.google_places_recycler_view, root, attachToRoot, component);
  }
}
