/*
 * Gives typed access to the eight id'd views of row_month_date_price: a RelativeLayout, two
 * LinearLayouts and five TextViews. The TextViews are named for origin and destination date and
 * day and a display price. Static factories inflate the layout or bind an existing view, passing
 * DataBindingUtil's default component when none is given. RowMonthDatePriceBindingImpl locates the
 * views and passes them, in parameter order, to the protected constructor, after which the final
 * references stay fixed.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class RowMonthDatePriceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutDataAndDay;

    @NonNull
    public final LinearLayout layoutDest;

    @NonNull
    public final RelativeLayout layoutRowMain;

    @NonNull
    public final TextView txtDestinationDate;

    @NonNull
    public final TextView txtDestinationDay;

    @NonNull
    public final TextView txtDisplayPrice;

    @NonNull
    public final TextView txtOriginDate;

    @NonNull
    public final TextView txtOriginDay;

    /**
     * Parameters are positional: RowMonthDatePriceBindingImpl passes slots 2, 5, 1, 6, 7, 8, 3 and
     * 4 in this order. Reordering them here without reordering them there would put views into the
     * wrong fields or fail a cast.
     */
    protected RowMonthDatePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout layoutDataAndDay, LinearLayout layoutDest,
                                       RelativeLayout layoutRowMain, TextView txtDestinationDate,
                                       TextView txtDestinationDay, TextView txtDisplayPrice, TextView txtOriginDate,
                                       TextView txtOriginDay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDataAndDay = layoutDataAndDay;
        this.layoutDest = layoutDest;
        this.layoutRowMain = layoutRowMain;
        this.txtDestinationDate = txtDestinationDate;
        this.txtDestinationDay = txtDestinationDay;
        this.txtDisplayPrice = txtDisplayPrice;
        this.txtOriginDate = txtOriginDate;
        this.txtOriginDay = txtOriginDay;
    }

    @NonNull
    public static RowMonthDatePriceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no container supplies layout params.
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMonthDatePriceBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return (RowMonthDatePriceBinding)ViewDataBinding.<com.zalritro.exploretheworld.databinding.RowMonthDatePriceBinding>inflateInternal(inflater, R.layout.row_month_date_price, null, false, component);
    }

    @NonNull
    public static RowMonthDatePriceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Root supplies layout params when non-null; attachToRoot false leaves attaching the view
        // to the caller.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMonthDatePriceBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated form lets the caller pass a component instead of the default one.
        return (RowMonthDatePriceBinding)inflateInternal(inflater, R.layout.row_month_date_price, root, attachToRoot, component);
    }

    @Deprecated
    public static RowMonthDatePriceBinding bindViewWithComponent(@NonNull View view,
                                                                 @Nullable Object component) {
        // The cast holds for a view inflated from row_month_date_price.
        return (RowMonthDatePriceBinding)bind(component, view, R.layout.row_month_date_price);
    }

    public static RowMonthDatePriceBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
