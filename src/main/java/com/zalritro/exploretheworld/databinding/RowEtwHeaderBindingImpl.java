/*
 * Implements the header row binding, whose root is a CardView; it has no includes, no variables
 * and no observed objects. mapBindings fills 4 slots: the root and then txt_header, change_txt and
 * txt_sub_header at 1 to 3. A single synchronized dirty bit, 0x1, is set by invalidateAll, which
 * EtwYearlyCustomViewBindingImpl also calls on this binding. executeBindings only clears that bit.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zalritro.exploretheworld.R;

public class RowEtwHeaderBindingImpl extends RowEtwHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null includes table tells mapBindings there are no nested layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_header, 1);
        sViewsWithIds.put(R.id.change_txt, 2);
        sViewsWithIds.put(R.id.txt_sub_header, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    public RowEtwHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowEtwHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is slot 2, 1, 3 because the superclass takes changeTxt first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared once read, then setRootTag marks it with this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones start value with 0x1 and requests a first bind.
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
            // The containing binding also consults this check through its own hasPendingBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The containing binding's executeBindingsOn reaches this method, and clearing the bit
            // is all it does.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this always returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
