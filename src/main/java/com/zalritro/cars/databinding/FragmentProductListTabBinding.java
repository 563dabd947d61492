/*
 * Declares the binding for the fragment_product_list_tab layout. It exposes the RecyclerView
 * productsLitView and holds the ProductsListViewModel variable that a subclass binds. The static
 * inflate and bind helpers pass the layout id to ViewDataBinding, which creates the concrete
 * binding. Overloads without a component use DataBindingUtil's default component.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.ProductsListViewModel;

public abstract class FragmentProductListTabBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView productsLitView;
    /**
     * Written by the subclass's setter; the getter returns it as is, which may be null before the
     * first set.
     */
    protected ProductsListViewModel mProductsListViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, passed straight to
     * ViewDataBinding.
     */
    protected FragmentProductListTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView productsLitView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productsLitView = productsLitView;
    }
    public abstract void setProductsListViewModel(ProductsListViewModel productsListViewModel);
    public ProductsListViewModel getProductsListViewModel() {
        return mProductsListViewModel;
    }

    @NonNull
    public static FragmentProductListTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductListTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductListTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductListTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentProductListTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_list_tab, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentProductListTabBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passing a null root and false means the layout gets no layout params from a parent.
        return (FragmentProductListTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_list_tab, null, false, component);
    }
    @Deprecated
    public static FragmentProductListTabBinding bind(@NonNull View view, Object component) {
        // Wraps an already inflated view, using the layout id to decide which binding class to
        // create.
        return (FragmentProductListTabBinding) ViewDataBinding.bind(component, view, R.layout.fragment_product_list_tab);
    }
}
