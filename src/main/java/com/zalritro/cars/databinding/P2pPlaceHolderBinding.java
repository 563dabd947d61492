/*
 * Declares the data-binding base for the pickup/drop-off placeholder layout. It holds typed
 * references to the layout's views plus the bound Order, while the generated subclass implements
 * setOrder and the rebinding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.p2p_place_holder. Both bind overloads go through ViewDataBinding.bind with the same
 * layout ID, so the data-binding framework picks the concrete class. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.Order;

public abstract class P2pPlaceHolderBinding extends ViewDataBinding {
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final LinearLayout dropoffBaseLayout;

  @NonNull
  public final TextView dropoffLocationDetailText;

  @NonNull
  public final TextView dropoffLocationTitleText;

  @NonNull
  public final View locationDropMarker;

  @NonNull
  public final View locationPickupMarker;

  @NonNull
  public final View locationRopeView;

  @NonNull
  public final RelativeLayout locationTileIconsLayout;

  @NonNull
  public final LinearLayout pickupBaseLayout;

  @NonNull
  public final TextView pickupLocationDetailText;

  @NonNull
  public final TextView pickupLocationTitleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Last Order handed to setOrder, returned by getOrder and read by the subclass when it rebinds;
   * null until an order is set.
   */
  protected Order mOrder;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the generated
   * subclass passes 1, for the Order.
   */
  protected P2pPlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card1, CardView card2, LinearLayout dropoffBaseLayout,
      TextView dropoffLocationDetailText, TextView dropoffLocationTitleText,
      View locationDropMarker, View locationPickupMarker, View locationRopeView,
      RelativeLayout locationTileIconsLayout, LinearLayout pickupBaseLayout,
      TextView pickupLocationDetailText, TextView pickupLocationTitleText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.dropoffBaseLayout = dropoffBaseLayout;
    this.dropoffLocationDetailText = dropoffLocationDetailText;
    this.dropoffLocationTitleText = dropoffLocationTitleText;
    this.locationDropMarker = locationDropMarker;
    this.locationPickupMarker = locationPickupMarker;
    this.locationRopeView = locationRopeView;
    this.locationTileIconsLayout = locationTileIconsLayout;
    this.pickupBaseLayout = pickupBaseLayout;
    this.pickupLocationDetailText = pickupLocationDetailText;
    this.pickupLocationTitleText = pickupLocationTitleText;
    this.progressBar = progressBar;
  }

  /**
   * The implementation stores the order, marks it dirty and schedules a rebind, so the detail
   * texts change on the next binding pass.
   */
  public abstract void setOrder(Order order);

  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static P2pPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument form: no root and no attaching, using the default
    // binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static P2pPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static P2pPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.p2p_place_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static P2pPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.p2p_place_holder, null, false, component);
  }

  public static P2pPlaceHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static P2pPlaceHolderBinding bind(@NonNull View view, Object component) {
    // Delegates to ViewDataBinding.bind with this layout ID and narrows the returned
    // ViewDataBinding to this type.
    return (P2pPlaceHolderBinding)bind(component, view, R.layout.p2p_place_holder);
  }
}
