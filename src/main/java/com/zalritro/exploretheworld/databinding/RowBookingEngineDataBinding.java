/*
 * Gives typed access to the views of the row_booking_engine_data layout. Final fields hold two
 * ImageViews, a RelativeLayout grid, a TextView for the city name and a plain View called
 * viewLayover, each set once by the protected constructor. The static inflate overloads create the
 * views from the layout id and the bind overloads attach to an existing view. Overloads without a
 * component argument use DataBindingUtil's default component and forward to the deprecated forms,
 * which call into ViewDataBinding.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class RowBookingEngineDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView citiesImageView;

  @NonNull
  public final RelativeLayout layoutGrid;

  @NonNull
  public final ImageView selectedImageView;

  @NonNull
  public final TextView txtCityName;

  /**
   * This field is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewLayover;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its observer slots; the subclass passes
   * 0.
   */
  protected RowBookingEngineDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView citiesImageView, RelativeLayout layoutGrid, ImageView selectedImageView,
      TextView txtCityName, View viewLayover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citiesImageView = citiesImageView;
    this.layoutGrid = layoutGrid;
    this.selectedImageView = selectedImageView;
    this.txtCityName = txtCityName;
    this.viewLayover = viewLayover;
  }

  @NonNull
  public static RowBookingEngineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBookingEngineDataBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the row is returned detached.
    return ViewDataBinding.<RowBookingEngineDataBinding>inflateInternal(inflater, R.layout.row_booking_engine_data, null, false, component);
  }

  @NonNull
  public static RowBookingEngineDataBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBookingEngineDataBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout params, and when attachToRoot is true it also receives the row.
    return ViewDataBinding.<RowBookingEngineDataBinding>inflateInternal(inflater, R.layout.row_booking_engine_data, root, attachToRoot, component);
  }

  public static RowBookingEngineDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBookingEngineDataBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was bound for the row_booking_engine_data layout id.
    return (RowBookingEngineDataBinding)bind(component, view, R.layout.row_booking_engine_data);
  }
}
