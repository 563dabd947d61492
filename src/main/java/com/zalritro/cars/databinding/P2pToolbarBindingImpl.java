/*
 * Data-binding implementation for a toolbar layout with no variables. The constructors fill the
 * superclass fields with the root Toolbar and two text views. One dirty-flag word tracks whether a
 * rebind is outstanding: invalidateAll sets it and requests a rebind, executeBindings only clears
 * it, and hasPendingBindings reports it.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;

public class P2pToolbarBindingImpl extends P2pToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are positions in the array that mapBindings fills; slot 0 holds the root,
        // so 3 slots are requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitleText, 1);
        sViewsWithIds.put(R.id.toolbarSubTitleText, 2);
    }

    /**
     * Starts with all bits set, so a fresh binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    public P2pToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private P2pToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange ignoring every
        // change; slot 0 becomes the Toolbar, and slots 2 and 1 follow in the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
