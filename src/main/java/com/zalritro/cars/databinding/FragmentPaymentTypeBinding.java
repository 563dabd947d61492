/*
 * Abstract data-binding holder for the fragment_payment_type layout. It exposes seven views as
 * final fields plus one slot for a PaymentTypesViewModel, and leaves storing that model and
 * updating the views to a concrete subclass. The static factories either inflate the layout
 * through ViewDataBinding.inflateInternal or attach to an existing view through
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.p2p.fragments.PaymentTypesViewModel;

public abstract class FragmentPaymentTypeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final RelativeLayout paymentTypeLayout;

  @NonNull
  public final TextView paymentTypeText;

  @NonNull
  public final RelativeLayout paymentTypesLayout;

  @NonNull
  public final ProgressBar paymentTypesProgressBar;

  /**
   * Holds the model passed to setPaymentTypesViewModel and returned by getPaymentTypesViewModel;
   * it stays null until the subclass setter runs.
   */
  protected PaymentTypesViewModel mPaymentTypesViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers
   * listeners for. The view fields are assigned once here and never change.
   */
  protected FragmentPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView downArrow, ImageView paymentIcon, RelativeLayout paymentTypeLayout,
      TextView paymentTypeText, RelativeLayout paymentTypesLayout,
      ProgressBar paymentTypesProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.downArrow = downArrow;
    this.paymentIcon = paymentIcon;
    this.paymentTypeLayout = paymentTypeLayout;
    this.paymentTypeText = paymentTypeText;
    this.paymentTypesLayout = paymentTypesLayout;
    this.paymentTypesProgressBar = paymentTypesProgressBar;
  }

  /**
   * Implementations must store the model in mPaymentTypesViewModel and request a rebind so the
   * views pick up its values.
   */
  public abstract void setPaymentTypesViewModel(PaymentTypesViewModel paymentTypesViewModel);

  public PaymentTypesViewModel getPaymentTypesViewModel() {
    return mPaymentTypesViewModel;
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not yet attached
    // to any view group.
    return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, root, attachToRoot, component);
  }

  public static FragmentPaymentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentTypeBinding bind(@NonNull View view, Object component) {
    // The cast relies on the layout id matching this binding type; bind returns whatever binding
    // the library creates for that view and layout.
    return (FragmentPaymentTypeBinding)bind(component, view, R.layout.fragment_payment_type);
  }
}
