/*
 * Gives typed access to the seven id'd views of the etw_home_data_custom_view layout, which hold
 * two sets of header text, spinner and RecyclerView under a main LinearLayout, and offers static
 * ways to get such an object. Inflation goes through ViewDataBinding.inflateInternal with this
 * layout id, and wrapping a view that already exists goes through bind. The entry points without a
 * component fetch DataBindingUtil's default component and pass it to the deprecated variants that
 * take it explicitly. A subclass supplies the located views through the protected constructor,
 * after which the references never change.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.exploretheworld.R;

/**
 * Abstract, so only a subclass that has located the views can build it; each view field is final
 * and marked non-null, so callers can use them without checks once an instance exists.
 */
public abstract class EtwHomeDataCustomViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView domRecyclerView;

    @NonNull
    public final TextView domesticHeaderTxt;

    @NonNull
    public final Spinner domesticSpinner;

    @NonNull
    public final RecyclerView intRecyclerView;

    @NonNull
    public final TextView internationalHeaderTxt;

    @NonNull
    public final Spinner internationalSpinner;

    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Stores the views exactly as passed. _localFieldCount goes to ViewDataBinding as the number
     * of observable fields it tracks, and EtwHomeDataCustomViewBindingImpl passes 0.
     */
    protected EtwHomeDataCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView domRecyclerView, TextView domesticHeaderTxt, Spinner domesticSpinner,
                                           RecyclerView intRecyclerView, TextView internationalHeaderTxt, Spinner internationalSpinner,
                                           LinearLayout layoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.domRecyclerView = domRecyclerView;
        this.domesticHeaderTxt = domesticHeaderTxt;
        this.domesticSpinner = domesticSpinner;
        this.intRecyclerView = intRecyclerView;
        this.internationalHeaderTxt = internationalHeaderTxt;
        this.internationalSpinner = internationalSpinner;
        this.layoutMain = layoutMain;
    }

    @NonNull
    public static EtwHomeDataCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container supplies layout params and the view is not attached
        // anywhere, so the caller must add it.
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EtwHomeDataCustomViewBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return (EtwHomeDataCustomViewBinding)ViewDataBinding.<com.zalritro.exploretheworld.databinding.EtwHomeDataCustomViewBinding>inflateInternal(inflater, R.layout.etw_home_data_custom_view, null, false, component);
    }

    @NonNull
    public static EtwHomeDataCustomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the view is added to root during inflation;
        // with false, root only supplies layout params.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EtwHomeDataCustomViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EtwHomeDataCustomViewBinding)inflateInternal(inflater, R.layout.etw_home_data_custom_view, root, attachToRoot, component);
    }

    @Deprecated
    public static EtwHomeDataCustomViewBinding bindViewWithComponent(@NonNull View view,
                                                                     @Nullable Object component) {
        // The cast holds only for a view built from etw_home_data_custom_view, which is the layout
        // id handed to bind.
        return (EtwHomeDataCustomViewBinding)bind(component, view, R.layout.etw_home_data_custom_view);
    }

    public static EtwHomeDataCustomViewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
