/*
 * Gives typed access to the etw_month_custom_view layout: an ImageView, a LinearLayout container,
 * a ScrollView, a TabLayout, and the included header exposed as a nested RowEtwHeaderBinding.
 * Static factories inflate the layout by id or bind an existing view. The ones without a component
 * use DataBindingUtil's default component and delegate to the deprecated explicit ones. The five
 * references are final and set once through the protected constructor.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.exploretheworld.R;

public abstract class EtwMonthCustomViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView monthlyBackIcon;

    @NonNull
    public final LinearLayout layoutContainer;

    /**
     * This is a binding, not a view, so the header's own views are reached through it.
     * EtwMonthCustomViewBindingImpl observes it and forwards invalidation, the lifecycle owner and
     * pending bindings to it.
     */
    @NonNull
    public final RowEtwHeaderBinding headerBinding;

    @NonNull
    public final ScrollView scrollViewMonthly;

    @NonNull
    public final TabLayout tabLayoutYearly;

    /**
     * Parameter order differs from slot order in the subclass, which passes slot 3 first. Matching
     * is by position, so both places must change together.
     */
    protected EtwMonthCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView monthlyBackIcon, LinearLayout layoutContainer, RowEtwHeaderBinding headerBinding,
                                        ScrollView scrollViewMonthly, TabLayout tabLayoutYearly) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthlyBackIcon = monthlyBackIcon;
        this.layoutContainer = layoutContainer;
        this.headerBinding = headerBinding;
        this.scrollViewMonthly = scrollViewMonthly;
        this.tabLayoutYearly = tabLayoutYearly;
    }

    @NonNull
    public static EtwMonthCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the result stands alone and the caller must attach it.
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EtwMonthCustomViewBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        return (EtwMonthCustomViewBinding)ViewDataBinding.<com.zalritro.exploretheworld.databinding.EtwMonthCustomViewBinding>inflateInternal(inflater, R.layout.etw_month_custom_view, null, false, component);
    }

    @NonNull
    public static EtwMonthCustomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EtwMonthCustomViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends layout params; attachToRoot true also adds the view to root during
        // inflation.
        return (EtwMonthCustomViewBinding)inflateInternal(inflater, R.layout.etw_month_custom_view, root, attachToRoot, component);
    }

    @Deprecated
    public static EtwMonthCustomViewBinding bindViewWithComponent(@NonNull View view,
                                                                  @Nullable Object component) {
        return (EtwMonthCustomViewBinding)bind(component, view, R.layout.etw_month_custom_view);
    }

    public static EtwMonthCustomViewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
