/*
 * Abstract data binding for the checkbox_category_selfdrive layout that exposes its CheckBox and
 * holds the CarTypeViewModel bound to it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The object these return is a
 * subclass that supplies setViewModel; getViewModel just returns mViewModel.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.CarTypeViewModel;

public abstract class CheckboxCategorySelfdriveBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox carTypeCheckbox;

  /**
   * Null until a view model is stored; read back by getViewModel.
   */
  protected CarTypeViewModel mViewModel;

  protected CheckboxCategorySelfdriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox carTypeCheckbox) {
    // _localFieldCount is the number of observable slots the subclass registers; the CheckBox
    // reference is fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.carTypeCheckbox = carTypeCheckbox;
  }

  public abstract void setViewModel(@Nullable CarTypeViewModel viewModel);

  @Nullable
  public CarTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckboxCategorySelfdriveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckboxCategorySelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckboxCategorySelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the plain overloads call them with the
    // default component.
    return ViewDataBinding.<CheckboxCategorySelfdriveBinding>inflateInternal(inflater, R.layout.checkbox_category_selfdrive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CheckboxCategorySelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckboxCategorySelfdriveBinding>inflateInternal(inflater, R.layout.checkbox_category_selfdrive, null, false, component);
  }

  public static CheckboxCategorySelfdriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckboxCategorySelfdriveBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the given layout id, and the cast expects the view to come
    // from checkbox_category_selfdrive.
    return (CheckboxCategorySelfdriveBinding)bind(component, view, R.layout.checkbox_category_selfdrive);
  }
}
