/*
 * Declares the seat-count binding contract: two view fields, a slot for a SeatCountViewModel, and
 * static factories for R.layout.fragment_seat_count. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one explicitly. Those overloads go through ViewDataBinding, which creates the concrete
 * binding for the layout. The subclass decides what happens when the view model is set.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.p2p.fragments.SeatCountViewModel;

public abstract class FragmentSeatCountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout seatCountLayout;

  @NonNull
  public final TextView seatCountText;

  /**
   * Holds the last view model passed to setSeatCountViewModel; null until one is set, and the
   * subclass reads it on each rebind and click.
   */
  protected SeatCountViewModel mSeatCountViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
   * for change callbacks.
   */
  protected FragmentSeatCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout seatCountLayout, TextView seatCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seatCountLayout = seatCountLayout;
    this.seatCountText = seatCountText;
  }

  /**
   * Left abstract so the subclass can mark bindings dirty and schedule a rebind when the model
   * changes.
   */
  public abstract void setSeatCountViewModel(SeatCountViewModel seatCountViewModel);

  public SeatCountViewModel getSeatCountViewModel() {
    return mSeatCountViewModel;
  }

  /**
   * Creates an unattached tree using the default binding component.
   */
  @NonNull
  public static FragmentSeatCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSeatCountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, both of which inflate the same layout id
   * through ViewDataBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentSeatCountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSeatCountBinding>inflateInternal(inflater, R.layout.fragment_seat_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSeatCountBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSeatCountBinding>inflateInternal(inflater, R.layout.fragment_seat_count, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static FragmentSeatCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeatCountBinding bind(@NonNull View view, Object component) {
    // The cast holds only if the view was inflated from R.layout.fragment_seat_count, since
    // ViewDataBinding picks the binding class from the layout id passed.
    return (FragmentSeatCountBinding)bind(component, view, R.layout.fragment_seat_count);
  }
}
