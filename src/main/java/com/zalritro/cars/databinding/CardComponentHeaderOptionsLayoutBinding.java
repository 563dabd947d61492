/*
 * Creates and attaches this binding for the header-options card layout, giving typed access to its
 * image and text views and to the header view model bound to them. The static inflate and bind
 * methods create the binding from the layout resource or from an existing view. A concrete
 * subclass returned by the binding machinery implements the abstract setter, which stores the
 * model for the views.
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
import com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel;

public abstract class CardComponentHeaderOptionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerOptionImage;

  @NonNull
  public final TextView headerOptionText;

  /**
   * Nothing in this class assigns it, so the getter returns null until a subclass setter stores a
   * model.
   */
  protected OrderDetailsHeaderViewModel mOrderDetailsHeaderViewModel;

  protected CardComponentHeaderOptionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerOptionImage, TextView headerOptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerOptionImage = headerOptionImage;
    this.headerOptionText = headerOptionText;
  }

  public abstract void setOrderDetailsHeaderViewModel(
      OrderDetailsHeaderViewModel orderDetailsHeaderViewModel);

  public OrderDetailsHeaderViewModel getOrderDetailsHeaderViewModel() {
    return mOrderDetailsHeaderViewModel;
  }

  @NonNull
  public static CardComponentHeaderOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies the process-wide default binding component and delegates to the deprecated overload
    // that takes one explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardComponentHeaderOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated view has no parent, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<CardComponentHeaderOptionsLayoutBinding>inflateInternal(inflater, R.layout.card_component_header_options_layout, null, false, bindingComponent);
  }

  @NonNull
  public static CardComponentHeaderOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardComponentHeaderOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<CardComponentHeaderOptionsLayoutBinding>inflateInternal(inflater, R.layout.card_component_header_options_layout, root, attachToRoot, bindingComponent);
  }

  public static CardComponentHeaderOptionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardComponentHeaderOptionsLayoutBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Looks up the binding for a view inflated from this layout id, then casts the result to this
    // type.
    return (CardComponentHeaderOptionsLayoutBinding)bind(bindingComponent, view, R.layout.card_component_header_options_layout);
  }
}
