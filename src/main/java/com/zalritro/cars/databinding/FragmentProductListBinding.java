/*
 * Abstract data-binding holder for the fragment_product_list layout. It exposes the pager, the
 * product layout and the tab layout as final fields, and holds one ProductListViewModel that a
 * concrete subclass stores and binds. The static factories inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through bind. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the component-taking ones.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.ProductListViewModel;
import com.zalritro.cars.widgets.viewpager.WrapNonSwipableViewPager;

public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final WrapNonSwipableViewPager pager;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Set by the subclass's setProductListViewModel and returned by the getter; it is null until
   * that setter runs.
   */
  protected ProductListViewModel mProductListViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * three view fields are assigned once here.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapNonSwipableViewPager pager, LinearLayout productLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.productLayout = productLayout;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations are expected to store the model in mProductListViewModel so the getter returns
   * it.
   */
  public abstract void setProductListViewModel(ProductListViewModel productListViewModel);

  public ProductListViewModel getProductListViewModel() {
    return mProductListViewModel;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with a null parent and no attachment, so the caller decides where the root goes.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, Object component) {
    // The cast relies on the layout id matching this binding type.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
