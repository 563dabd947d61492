/*
 * Abstract data binding for a suggested-location row, holding final references to its five views
 * and a SuggestedLocationsViewModel; a subclass provides the setter and the view updates. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component. Each
 * path ends at ViewDataBinding.inflateInternal or bind with the adapter_suggested_location layout
 * id.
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
import com.zalritro.cars.commons.adapters.SuggestedLocationsViewModel;

public abstract class AdapterSuggestedLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout favIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout pickUpLayoutSearch;

  @NonNull
  public final TextView tag;

  /**
   * Holds the last model given to the subclass's setter; it is null until one is set, and the
   * getter returns it as stored.
   */
  protected SuggestedLocationsViewModel mSuggestedLocationsViewModel;

  protected AdapterSuggestedLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, LinearLayout favIcon, ImageView locationIcon,
      LinearLayout pickUpLayoutSearch, TextView tag) {
    // _localFieldCount is the number of observable fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.favIcon = favIcon;
    this.locationIcon = locationIcon;
    this.pickUpLayoutSearch = pickUpLayoutSearch;
    this.tag = tag;
  }

  public abstract void setSuggestedLocationsViewModel(
      SuggestedLocationsViewModel suggestedLocationsViewModel);

  public SuggestedLocationsViewModel getSuggestedLocationsViewModel() {
    return mSuggestedLocationsViewModel;
  }

  @NonNull
  public static AdapterSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated row is added to root; the binding returned is the
    // one for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_suggested_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_suggested_location, null, false, component);
  }

  public static AdapterSuggestedLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSuggestedLocationBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view came from adapter_suggested_location, because bind finds the
    // binding for that layout id.
    return (AdapterSuggestedLocationBinding)bind(component, view, R.layout.adapter_suggested_location);
  }
}
