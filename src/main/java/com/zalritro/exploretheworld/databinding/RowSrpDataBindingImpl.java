/*
 * Builds the row_srp_data binding from a six-slot array: the CardView root at 0 and five id'd
 * views at 1 to 5, cast into the superclass fields in its parameter order. It has no variables or
 * observed fields, so its one dirty bit is set only by invalidateAll and cleared only by
 * executeBindings.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public class RowSrpDataBindingImpl extends RowSrpDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etw_srp_content_image, 1);
        sViewsWithIds.put(R.id.view_layover, 2);
        sViewsWithIds.put(R.id.country_name_txt, 3);
        sViewsWithIds.put(R.id.starting_from_txt, 4);
        sViewsWithIds.put(R.id.amount_txt, 5);
    }

    public RowSrpDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root plus the five ids from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowSrpDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 5, amount_txt, goes first as amountTxt, and slot 0 goes second as
        // card.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Because card is the root here, clearing its tag and then calling setRootTag ties the
        // root view to this binding.
        this.card.setTag(null);
        setRootTag(root);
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
