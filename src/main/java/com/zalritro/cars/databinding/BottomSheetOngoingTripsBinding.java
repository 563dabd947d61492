/*
 * Declares the typed surface of the ongoing trips sheet binding: the public ongoingTripsList view,
 * the OngoingTripListSheetViewModel last set, and the static inflate and bind factories for the
 * bottom_sheet_ongoing_trips layout. Callers set the view model through the abstract setter, and
 * the concrete binding uses it to mark the title for rebinding. The getter only returns the last
 * value set and reads nothing from the views.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.OngoingTripListSheetViewModel;

/**
 * Base binding for the bottom_sheet_ongoing_trips layout: the sheet title with the count of
 * ongoing trips and the list of trips. BottomSheetOngoingTripsBindingImpl supplies the setter and
 * the bindings.
 */
public abstract class BottomSheetOngoingTripsBinding extends ViewDataBinding {
  /**
   * The subclass constructor takes this view from bindings[2]; the binding itself sets nothing on
   * it, so the list's contents come from outside the binding.
   */
  @NonNull
  public final RecyclerView ongoingTripsList;

  /**
   * Null until the setter is first called; the concrete binding reads it at the start of every
   * bind pass.
   */
  @Nullable
  protected OngoingTripListSheetViewModel mOngoingTripListSheetViewModel;

  protected BottomSheetOngoingTripsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView ongoingTripsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ongoingTripsList = ongoingTripsList;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so setting the same
   * object again still causes a pass.
   */
  public abstract void setOngoingTripListSheetViewModel(@Nullable OngoingTripListSheetViewModel ongoingTripListSheetViewModel);

  @Nullable
  public OngoingTripListSheetViewModel getOngoingTripListSheetViewModel() {
    return mOngoingTripListSheetViewModel;
  }

  @NonNull
  public static BottomSheetOngoingTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOngoingTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOngoingTripsBinding>inflateInternal(inflater, R.layout.bottom_sheet_ongoing_trips, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetOngoingTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOngoingTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOngoingTripsBinding>inflateInternal(inflater, R.layout.bottom_sheet_ongoing_trips, null, false, component);
  }

  public static BottomSheetOngoingTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetOngoingTripsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetOngoingTripsBinding)bind(component, view, R.layout.bottom_sheet_ongoing_trips);
  }
}
