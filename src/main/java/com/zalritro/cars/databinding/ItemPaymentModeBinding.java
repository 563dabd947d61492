/*
 * Abstract binding for the payment-mode row layout that exposes its icon, info icon and label
 * views as final fields filled once by the constructor. The static bind and inflate overloads all
 * route to the ViewDataBinding helpers with R.layout.item_payment_mode, using DataBindingUtil's
 * default component when the caller passes none. The layout declares no variables, so there is no
 * view model setter or getter.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;

public abstract class ItemPaymentModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView paymentModeLabel;

  protected ItemPaymentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView infoIcon, TextView paymentModeLabel) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.infoIcon = infoIcon;
    this.paymentModeLabel = paymentModeLabel;
  }

  public static ItemPaymentModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentModeBinding bind(@NonNull View view, Object component) {
    // Wraps a view already inflated from item_payment_mode instead of inflating a new one.
    return (ItemPaymentModeBinding)bind(component, view, R.layout.item_payment_mode);
  }

  @Deprecated
  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return (ItemPaymentModeBinding)inflateInternal(inflater, R.layout.item_payment_mode, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent and no attachment, the inflated root is returned detached, and the caller
    // places it.
    return (ItemPaymentModeBinding)inflateInternal(inflater, R.layout.item_payment_mode, null, false, component);
  }
}
