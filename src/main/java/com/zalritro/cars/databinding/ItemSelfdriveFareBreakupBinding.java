/*
 * Abstract binding for a self-drive fare breakup row with three TextViews, desc, label and value,
 * tied to an ItemFareBreakupViewModel. The constructor fixes the views once, and mViewModel holds
 * the model returned by getViewModel. setViewModel is left to a subclass. Every bind and inflate
 * overload resolves to the ViewDataBinding helpers with R.layout.item_selfdrive_fare_breakup, and
 * the shorter overloads substitute DataBindingUtil's default component.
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
import com.zalritro.cars.selfdrive.viewmodel.ItemFareBreakupViewModel;

public abstract class ItemSelfdriveFareBreakupBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Protected so the subclass can store the model; it is null before any setViewModel.
   */
  protected ItemFareBreakupViewModel mViewModel;

  protected ItemSelfdriveFareBreakupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.label = label;
    this.value = value;
  }

  /**
   * Each concrete subclass supplies the storing and rebinding; this base only holds the field.
   */
  public abstract void setViewModel(ItemFareBreakupViewModel viewModel);

  public ItemFareBreakupViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemSelfdriveFareBreakupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelfdriveFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfdriveFareBreakupBinding bind(@NonNull View view, Object component) {
    // Wraps a view already inflated from item_selfdrive_fare_breakup instead of inflating a new
    // one.
    return (ItemSelfdriveFareBreakupBinding)bind(component, view, R.layout.item_selfdrive_fare_breakup);
  }

  @Deprecated
  @NonNull
  public static ItemSelfdriveFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemSelfdriveFareBreakupBinding)inflateInternal(inflater, R.layout.item_selfdrive_fare_breakup, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSelfdriveFareBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelfdriveFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and no attachment, the inflated root comes back detached for the caller
    // to place.
    return (ItemSelfdriveFareBreakupBinding)inflateInternal(inflater, R.layout.item_selfdrive_fare_breakup, null, false, component);
  }
}
