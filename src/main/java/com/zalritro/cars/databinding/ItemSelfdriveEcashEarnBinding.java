/*
 * Abstract binding for a self-drive ecash row showing an icon view, a label and a value, driven by
 * an ItemEcashViewModel. The three views are final fields filled once by the constructor.
 * mViewModel is kept for getViewModel, and the concrete subclass implements setViewModel to store
 * it and request a rebind. The static bind and inflate overloads all reach the ViewDataBinding
 * helpers with R.layout.item_selfdrive_ecash_earn, supplying DataBindingUtil's default component
 * when none is given.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.ItemEcashViewModel;

public abstract class ItemSelfdriveEcashEarnBinding extends ViewDataBinding {
  @NonNull
  public final View ecashIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Null until setViewModel is called.
   */
  protected ItemEcashViewModel mViewModel;

  protected ItemSelfdriveEcashEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ecashIcon, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecashIcon = ecashIcon;
    this.label = label;
    this.value = value;
  }

  public abstract void setViewModel(ItemEcashViewModel viewModel);

  public ItemEcashViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemSelfdriveEcashEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelfdriveEcashEarnBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true adds the row to parent at once, so pass false when the parent
    // attaches its children itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfdriveEcashEarnBinding bind(@NonNull View view, Object component) {
    return (ItemSelfdriveEcashEarnBinding)bind(component, view, R.layout.item_selfdrive_ecash_earn);
  }

  @Deprecated
  @NonNull
  public static ItemSelfdriveEcashEarnBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemSelfdriveEcashEarnBinding)inflateInternal(inflater, R.layout.item_selfdrive_ecash_earn, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSelfdriveEcashEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelfdriveEcashEarnBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and no attachment, the inflated root comes back detached for the caller
    // to place.
    return (ItemSelfdriveEcashEarnBinding)inflateInternal(inflater, R.layout.item_selfdrive_ecash_earn, null, false, component);
  }
}
