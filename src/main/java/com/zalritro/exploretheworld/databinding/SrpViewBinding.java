/*
 * Binds the layout rooted at a LinearLayout with one id, srp_view_container, by extending
 * EtwSrpDataFragmentBinding. mapBindings fills 2 slots, the root at 0 and the container at 1, and
 * the container is passed to the superclass constructor. There are no includes, variables or
 * observed objects. One synchronized dirty bit, 0x1, is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zalritro.exploretheworld.R;

public class SrpViewBinding extends EtwSrpDataFragmentBinding  {

    /**
     * A null includes table means mapBindings expands no nested layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srp_view_container, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public SrpViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus srp_view_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SrpViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed objects, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // After mapBindings has read the root, its tag is cleared and then set to this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // The flags go from all ones to 0x1 and the first bind is scheduled.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every id gets true and nothing is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the entire pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
