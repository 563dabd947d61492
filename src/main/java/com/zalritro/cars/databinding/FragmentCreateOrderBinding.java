/*
 * Abstract holder for the fragment_create_order layout, exposing five views as final fields and
 * keeping the CreateOrderViewModel the layout reads. The overloads without a component fetch the
 * default binding component and defer to the deprecated overloads. Those give the layout id to the
 * ViewDataBinding base class, which performs the inflate or bind and returns the binding for that
 * layout. A subclass supplies the setter that stores the model.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.p2p.fragments.CreateOrderViewModel;

public abstract class FragmentCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final LinearLayout orderFulfillmentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchingCabText;

  @NonNull
  public final TextView title;

  /**
   * Set only through the subclass setter; the getter returns it unchanged, so it reads null before
   * any model is set.
   */
  protected CreateOrderViewModel mCreateOrderViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields the subclass
   * listens to.
   */
  protected FragmentCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIcon, LinearLayout orderFulfillmentLayout, ProgressBar progressBar,
      TextView searchingCabText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.orderFulfillmentLayout = orderFulfillmentLayout;
    this.progressBar = progressBar;
    this.searchingCabText = searchingCabText;
    this.title = title;
  }

  public abstract void setCreateOrderViewModel(@Nullable CreateOrderViewModel createOrderViewModel);

  @Nullable
  public CreateOrderViewModel getCreateOrderViewModel() {
    return mCreateOrderViewModel;
  }

  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and view lookup both happen in the base class, with parent and attachToParent
    // forwarded unchanged.
    return ViewDataBinding.<FragmentCreateOrderBinding>inflateInternal(inflater, R.layout.fragment_create_order, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, which the one-argument overload reaches after
    // adding the default component.
    return ViewDataBinding.<FragmentCreateOrderBinding>inflateInternal(inflater, R.layout.fragment_create_order, null, false, component);
  }

  public static FragmentCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base-class bind returns the general binding type.
    return (FragmentCreateOrderBinding)bind(component, view, R.layout.fragment_create_order);
  }
}
