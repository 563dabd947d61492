/*
 * Declares the data-binding type for a product list row; a concrete subclass implements
 * setProductsAdapterItemViewModel. The row exposes an avi loading indicator, a main layout,
 * productClassName and two description TextViews, and a vehicleClassLogo ImageView, all handed in
 * through the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * row's layout ID, and bind goes through ViewDataBinding's bind. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;
import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.ProductsAdapterItemViewModel;

public abstract class AdapterProductListBinding extends ViewDataBinding {
  /**
   * Backing field for the row's view model. The subclass setter is expected to assign it and the
   * getter only reads it, so it is null until a model is set.
   */
  protected ProductsAdapterItemViewModel mProductsAdapterItemViewModel;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView primaryDescriptionText;

  @NonNull
  public final TextView productClassName;

  @NonNull
  public final TextView secondaryDescriptionText;

  @NonNull
  public final ImageView vehicleClassLogo;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. The base class uses the
   * count for the number of local fields it observes.
   */
  protected AdapterProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi, LinearLayout mainLayout, TextView primaryDescriptionText,
      TextView productClassName, TextView secondaryDescriptionText,
      ImageView vehicleClassLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.mainLayout = mainLayout;
    this.primaryDescriptionText = primaryDescriptionText;
    this.productClassName = productClassName;
    this.secondaryDescriptionText = secondaryDescriptionText;
    this.vehicleClassLogo = vehicleClassLogo;
  }

  public abstract void setProductsAdapterItemViewModel(
      @Nullable ProductsAdapterItemViewModel productsAdapterItemViewModel);

  @Nullable
  public ProductsAdapterItemViewModel getProductsAdapterItemViewModel() {
    return mProductsAdapterItemViewModel;
  }

  @NonNull
  public static AdapterProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Passing root with attachToRoot lets the row pick up
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterProductListBinding>inflateInternal(inflater, R.layout.adapter_product_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the row comes back detached.
    return ViewDataBinding.<AdapterProductListBinding>inflateInternal(inflater, R.layout.adapter_product_list, null, false, component);
  }

  public static AdapterProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base bind which binding class to create; the cast assumes view was
    // inflated from adapter_product_list.
    return (AdapterProductListBinding)bind(component, view, R.layout.adapter_product_list);
  }
}
