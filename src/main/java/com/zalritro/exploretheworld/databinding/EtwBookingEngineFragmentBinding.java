/*
 * Holds typed references to the views of the etw_booking_engine_fragment layout and offers static
 * factories to obtain them. The non-deprecated bind and inflate overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call ViewDataBinding.bind or
 * inflateInternal with R.layout.etw_booking_engine_fragment and cast the result to this type. Each
 * view field is final and is assigned once by the protected constructor, which a concrete subclass
 * calls.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wefika.horizontalpicker.HorizontalPicker;
import com.zalritro.exploretheworld.R;

public abstract class EtwBookingEngineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView oneWayTxt;

  @NonNull
  public final LinearLayout parentTripDurationLayout;

  @NonNull
  public final TextView roundTripTxt;

  @NonNull
  public final HorizontalPicker tripDurationNightsPicker;

  @NonNull
  public final TextView tripDurationPickerLabel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments arrive in the order
   * declared here, and each is stored as given without a null check.
   */
  protected EtwBookingEngineFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, RecyclerView citiesRecyclerView,
      LinearLayout rootLayout, TextView oneWayTxt, LinearLayout parentTripDurationLayout,
      TextView roundTripTxt, HorizontalPicker tripDurationNightsPicker,
      TextView tripDurationPickerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.citiesRecyclerView = citiesRecyclerView;
    this.rootLayout = rootLayout;
    this.oneWayTxt = oneWayTxt;
    this.parentTripDurationLayout = parentTripDurationLayout;
    this.roundTripTxt = roundTripTxt;
    this.tripDurationNightsPicker = tripDurationNightsPicker;
    this.tripDurationPickerLabel = tripDurationPickerLabel;
  }

  /**
   * The view must be the tagged root of this layout; a root whose tag names another layout is
   * rejected by getDataBinder with IllegalArgumentException.
   */
  public static EtwBookingEngineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EtwBookingEngineFragmentBinding bind(@NonNull View view,
      Object _bindingComponent) {
    return (EtwBookingEngineFragmentBinding)bind(_bindingComponent, view, R.layout.etw_booking_engine_fragment);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static EtwBookingEngineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static EtwBookingEngineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EtwBookingEngineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (EtwBookingEngineFragmentBinding)inflateInternal(inflater, R.layout.etw_booking_engine_fragment, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EtwBookingEngineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (EtwBookingEngineFragmentBinding)inflateInternal(inflater, R.layout.etw_booking_engine_fragment, null, false, _bindingComponent);
  }
}
