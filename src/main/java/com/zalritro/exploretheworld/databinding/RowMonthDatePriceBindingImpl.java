/*
 * Builds the row_month_date_price binding. mapBindings fills a nine-slot array with the root
 * LinearLayout at 0 and the eight id'd views at the slots the static table lists, and the private
 * constructor casts them into the superclass fields. With no variables or observed fields, a bind
 * pass only clears the dirty flag set by invalidateAll.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public class RowMonthDatePriceBindingImpl extends RowMonthDatePriceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 8 fit the array of 9 requested below, and slot 0 stays free for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_row_main, 1);
        sViewsWithIds.put(R.id.layout_data_and_day, 2);
        sViewsWithIds.put(R.id.txt_origin_date, 3);
        sViewsWithIds.put(R.id.txt_origin_day, 4);
        sViewsWithIds.put(R.id.layout_dest, 5);
        sViewsWithIds.put(R.id.txt_destination_date, 6);
        sViewsWithIds.put(R.id.txt_destination_day, 7);
        sViewsWithIds.put(R.id.txt_display_price, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public RowMonthDatePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowMonthDatePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 8 is txt_display_price and becomes txtDisplayPrice. The order follows
        // the superclass parameters, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single bit 0x1L and schedules a rebind, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
