/*
 * Abstract binding for a self-drive document row, where a TextInputLayout's hint names the
 * document and an EditText holds its value, both driven by an ItemSelfdriveDocViewModel.
 * mViewModel is protected so the concrete subclass's setViewModel can store it, and getViewModel
 * returns it. All bind and inflate overloads route to the ViewDataBinding helpers with
 * R.layout.item_selfdrive_doc. The shorter overloads fall back to DataBindingUtil's default
 * component.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.ItemSelfdriveDocViewModel;

public abstract class ItemSelfdriveDocBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout docTypeNameInput;

  @NonNull
  public final EditText docTypeValue;

  /**
   * Null until a model is set; the subclass then binds null values to the views.
   */
  protected ItemSelfdriveDocViewModel mViewModel;

  protected ItemSelfdriveDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout docTypeNameInput, EditText docTypeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docTypeNameInput = docTypeNameInput;
    this.docTypeValue = docTypeValue;
  }

  /**
   * The concrete subclass stores the model here and schedules a rebind.
   */
  public abstract void setViewModel(ItemSelfdriveDocViewModel viewModel);

  public ItemSelfdriveDocViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemSelfdriveDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelfdriveDocBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfdriveDocBinding bind(@NonNull View view, Object component) {
    // Wraps a view already inflated from item_selfdrive_doc instead of inflating a new one.
    return (ItemSelfdriveDocBinding)bind(component, view, R.layout.item_selfdrive_doc);
  }

  @Deprecated
  @NonNull
  public static ItemSelfdriveDocBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return (ItemSelfdriveDocBinding)inflateInternal(inflater, R.layout.item_selfdrive_doc, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSelfdriveDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelfdriveDocBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent and no attachment, the inflated root comes back detached for the caller
    // to place.
    return (ItemSelfdriveDocBinding)inflateInternal(inflater, R.layout.item_selfdrive_doc, null, false, component);
  }
}
