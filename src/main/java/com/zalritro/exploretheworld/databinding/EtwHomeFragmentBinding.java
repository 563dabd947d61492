/*
 * Gives typed access to the etw_home_fragment layout: a FrameLayout root, two LinearLayout
 * containers named for home content and an error view, and a nested RowLoadingsBinding for the
 * loading row. Static factories inflate the layout by id or bind an existing view. The versions
 * without a component fill in DataBindingUtil's default one. The protected constructor is the only
 * place the four final references get set.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class EtwHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout errorViewContainer;

    @NonNull
    public final LinearLayout homeViewContainer;

    @NonNull
    public final FrameLayout rootFrameLayout;

    /**
     * This is a binding rather than a view, so the loading row's own views are reached through it.
     * EtwHomeFragmentBindingImpl forwards invalidation, pending checks and bind passes to it.
     */
    @NonNull
    public final RowLoadingsBinding rowLoadings;

    /**
     * EtwHomeFragmentBindingImpl passes 1 for _localFieldCount, the slot it uses to observe
     * rowLoadings.
     */
    protected EtwHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout errorViewContainer, LinearLayout homeViewContainer,
                                     FrameLayout rootFrameLayout, RowLoadingsBinding rowLoadings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorViewContainer = errorViewContainer;
        this.homeViewContainer = homeViewContainer;
        this.rootFrameLayout = rootFrameLayout;
        this.rowLoadings = rowLoadings;
    }

    @NonNull
    public static EtwHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EtwHomeFragmentBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Inflates with no parent and no attachment, then casts; the explicit type argument only
        // fixes the generic return before the cast.
        return (EtwHomeFragmentBinding)ViewDataBinding.<com.zalritro.exploretheworld.databinding.EtwHomeFragmentBinding>inflateInternal(inflater, R.layout.etw_home_fragment, null, false, component);
    }

    @NonNull
    public static EtwHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EtwHomeFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When given, root supplies layout params, and attachToRoot decides whether the inflated
        // view is added to it at once.
        return (EtwHomeFragmentBinding)inflateInternal(inflater, R.layout.etw_home_fragment, root, attachToRoot, component);
    }

    @Deprecated
    public static EtwHomeFragmentBinding bindViewWithComponent(@NonNull View view,
                                                               @Nullable Object component) {
        return (EtwHomeFragmentBinding)bind(component, view, R.layout.etw_home_fragment);
    }

    public static EtwHomeFragmentBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
