/*
 * Declares the typed view references and the OrderTrackViewModel slot for the
 * activity_order_tracking layout; a concrete subclass implements setOrderTrackViewModel. The class
 * extends ViewDataBinding, so creation goes through the data binding library. The inflate
 * overloads call inflateInternal with this layout's id, and the bind overloads call
 * ViewDataBinding.bind; both paths produce the binding for that layout with these fields filled.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalritro.cars.commons.activity.OrderTrackViewModel;

public abstract class ActivityOrderTrackingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout driverDetailsLayout;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final LinearLayout driverRatingLayout;

  @NonNull
  public final TextView driverRatingText;

  @NonNull
  public final LinearLayout dropoffBaseLayout;

  @NonNull
  public final TextView dropoffLocationTitleText;

  @NonNull
  public final View locationDropMarker;

  @NonNull
  public final View locationPickupMarker;

  @NonNull
  public final LinearLayout locationsLayout;

  @NonNull
  public final LinearLayout orderDetailsView;

  @NonNull
  public final LinearLayout pickupBaseLayout;

  @NonNull
  public final TextView pickupLocationDetailText;

  @NonNull
  public final TextView pickupLocationTitleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding object of the included toolbar layout, rather than a plain view.
   */
  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  @NonNull
  public final RelativeLayout trackMapParentView;

  @NonNull
  public final RelativeLayout vehicleDetailsLayout;

  @NonNull
  public final TextView vehicleModelTextView;

  @NonNull
  public final TextView vehicleNumberTextView;

  @NonNull
  public final LinearLayout visiblePeekLayout;

  @NonNull
  public final ExtendedFloatingActionButton zoomLocationIcon;

  /**
   * Current view model, read back unchanged by getOrderTrackViewModel; it stays null until a
   * subclass assigns it.
   */
  protected OrderTrackViewModel mOrderTrackViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are assigned to the matching fields one for one.
   */
  protected ActivityOrderTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout driverDetailsLayout, ImageView driverImage,
      LinearLayout driverRatingLayout, TextView driverRatingText,
      LinearLayout dropoffBaseLayout, TextView dropoffLocationTitleText, View locationDropMarker,
      View locationPickupMarker, LinearLayout locationsLayout, LinearLayout orderDetailsView,
      LinearLayout pickupBaseLayout, TextView pickupLocationDetailText,
      TextView pickupLocationTitleText, ProgressBar progressBar, P2pToolbarBinding toolbarlayout,
      RelativeLayout trackMapParentView, RelativeLayout vehicleDetailsLayout,
      TextView vehicleModelTextView, TextView vehicleNumberTextView,
      LinearLayout visiblePeekLayout, ExtendedFloatingActionButton zoomLocationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverDetailsLayout = driverDetailsLayout;
    this.driverImage = driverImage;
    this.driverRatingLayout = driverRatingLayout;
    this.driverRatingText = driverRatingText;
    this.dropoffBaseLayout = dropoffBaseLayout;
    this.dropoffLocationTitleText = dropoffLocationTitleText;
    this.locationDropMarker = locationDropMarker;
    this.locationPickupMarker = locationPickupMarker;
    this.locationsLayout = locationsLayout;
    this.orderDetailsView = orderDetailsView;
    this.pickupBaseLayout = pickupBaseLayout;
    this.pickupLocationDetailText = pickupLocationDetailText;
    this.pickupLocationTitleText = pickupLocationTitleText;
    this.progressBar = progressBar;
    this.toolbarlayout = toolbarlayout;
    this.trackMapParentView = trackMapParentView;
    this.vehicleDetailsLayout = vehicleDetailsLayout;
    this.vehicleModelTextView = vehicleModelTextView;
    this.vehicleNumberTextView = vehicleNumberTextView;
    this.visiblePeekLayout = visiblePeekLayout;
    this.zoomLocationIcon = zoomLocationIcon;
  }

  /**
   * Abstract, so the concrete subclass decides how a newly set model is stored and bound.
   */
  public abstract void setOrderTrackViewModel(OrderTrackViewModel orderTrackViewModel);

  public OrderTrackViewModel getOrderTrackViewModel() {
    return mOrderTrackViewModel;
  }

  @NonNull
  public static ActivityOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout through the data binding library and returns the binding
    // for its root, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, com.zalritro.cars.R.layout.activity_order_tracking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.zalritro.cars.R.layout.activity_order_tracking, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one, using the default
   * component.
   */
  public static ActivityOrderTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderTrackingBinding bind(@NonNull View view, Object component) {
    // The cast relies on the library returning the binding registered for activity_order_tracking.
    return (ActivityOrderTrackingBinding)bind(component, view, com.zalritro.cars.R.layout.activity_order_tracking);
  }
}
