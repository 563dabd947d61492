/*
 * Abstract holder for the fragment_default_price_details layout, exposing two layouts and two text
 * views as final fields along with the DefaultPriceViewModel the layout reads. The overloads
 * without a component fill in the default binding component and call the deprecated overloads.
 * Those pass the layout id to the ViewDataBinding base class, which inflates or binds and returns
 * the binding for that layout. The setter that stores the model is left abstract for a subclass.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.p2p.fragments.DefaultPriceViewModel;

public abstract class FragmentDefaultPriceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView payableAmountLabelText;

  @NonNull
  public final TextView payableAmountText;

  @NonNull
  public final LinearLayout totalFareLayout;

  /**
   * Stored by the subclass setter and handed back unchanged by the getter, so it is null until a
   * model is set.
   */
  protected DefaultPriceViewModel mDefaultPriceViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the subclass will
   * watch.
   */
  protected FragmentDefaultPriceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainLayout, TextView payableAmountLabelText,
      TextView payableAmountText, LinearLayout totalFareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.payableAmountLabelText = payableAmountLabelText;
    this.payableAmountText = payableAmountText;
    this.totalFareLayout = totalFareLayout;
  }

  public abstract void setDefaultPriceViewModel(
      @Nullable DefaultPriceViewModel defaultPriceViewModel);

  @Nullable
  public DefaultPriceViewModel getDefaultPriceViewModel() {
    return mDefaultPriceViewModel;
  }

  @NonNull
  public static FragmentDefaultPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDefaultPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDefaultPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The base class performs both inflation and view lookup, forwarding parent and attachToParent
    // as given.
    return ViewDataBinding.<FragmentDefaultPriceDetailsBinding>inflateInternal(inflater, R.layout.fragment_default_price_details, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDefaultPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the one-argument overload arrives here once the default
    // component is supplied.
    return ViewDataBinding.<FragmentDefaultPriceDetailsBinding>inflateInternal(inflater, R.layout.fragment_default_price_details, null, false, component);
  }

  public static FragmentDefaultPriceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDefaultPriceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts because the base-class bind is typed for any binding.
    return (FragmentDefaultPriceDetailsBinding)bind(component, view, R.layout.fragment_default_price_details);
  }
}
