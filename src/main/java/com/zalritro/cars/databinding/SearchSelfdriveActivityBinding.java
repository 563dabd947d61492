/*
 * Declares the data-binding holder for search_selfdrive_activity: ten typed child views plus a
 * SearchSelfDriveViewModel variable. Instances come from the static inflate and bind methods,
 * which pass this layout ID to the data-binding library. SearchSelfdriveActivityBindingImpl fills
 * in setViewModel and the view updates. The overloads without a component use DataBindingUtil's
 * default component; the overloads that take one are marked deprecated.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.SearchSelfDriveViewModel;

public abstract class SearchSelfdriveActivityBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final FrameLayout endTimeView;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView pickupAddressText;

  @NonNull
  public final LinearLayout pickupLocationLayout;

  @NonNull
  public final Button searchCabsButton;

  @NonNull
  public final FrameLayout startTimeView;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Holds the last view model given to setViewModel. It stays null until then, and getViewModel
   * returns it unchanged.
   */
  protected SearchSelfDriveViewModel mViewModel;

  protected SearchSelfdriveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, FrameLayout endTimeView, TextView locationLabel,
      TextView pickupAddressText, LinearLayout pickupLocationLayout, Button searchCabsButton,
      FrameLayout startTimeView, LinearLayout timeLayout) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // listeners; the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.endTimeView = endTimeView;
    this.locationLabel = locationLabel;
    this.pickupAddressText = pickupAddressText;
    this.pickupLocationLayout = pickupLocationLayout;
    this.searchCabsButton = searchCabsButton;
    this.startTimeView = startTimeView;
    this.timeLayout = timeLayout;
  }

  public abstract void setViewModel(SearchSelfDriveViewModel viewModel);

  public SearchSelfDriveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchSelfdriveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchSelfdriveActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null root with attach false leaves the inflated view unattached; the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<SearchSelfdriveActivityBinding>inflateInternal(inflater, R.layout.search_selfdrive_activity, null, false, component);
  }

  @NonNull
  public static SearchSelfdriveActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchSelfdriveActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchSelfdriveActivityBinding>inflateInternal(inflater, R.layout.search_selfdrive_activity, root, attachToRoot, component);
  }

  public static SearchSelfdriveActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSelfdriveActivityBinding bind(@NonNull View view, Object component) {
    // The cast relies on the library returning a binding for this layout ID. The bind called here
    // is ViewDataBinding's static bind, which takes the component first.
    return (SearchSelfdriveActivityBinding)bind(component, view, R.layout.search_selfdrive_activity);
  }
}
