/*
 * Implements the custom yearly view binding, which has no variables and mainly relays work to its
 * included header binding. Static tables tell mapBindings which array slot each view fills: slot 0
 * is the root, slot 1 is the row_etw_header include, and slots 2 to 4 are the views with ids. The
 * private constructor casts those slots into the base class fields. One long, mDirtyFlags, is read
 * and written only under synchronized(this); bit 0 marks a header change and bit 1 marks a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the header binding, so the two stay in step.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.exploretheworld.BR2;
import com.zalritro.exploretheworld.R;

public class EtwYearlyCustomViewBindingImpl extends EtwYearlyCustomViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 is the total slot count and must match the 5 passed to mapBindings. setIncludes(0,
        // ...) places the include under slot 0, the root, and stores its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"row_etw_header"}
            , new int[] {1}
            , new int[] {R.layout.row_etw_header});
        // Each id maps to a slot index that the private constructor reads back, so changing an
        // index here means changing the matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_yearly_back, 2);
        sViewsWithIds.put(R.id.scrollViewYearly, 3);
        sViewsWithIds.put(R.id.layout_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public EtwYearlyCustomViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EtwYearlyCustomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the header binding, at local id 0,
        // which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalritro.exploretheworld.databinding.RowEtwHeaderBinding) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root, so its tag is cleared here and setRootTag then
        // marks the root with this binding.
        this.rootView.setTag(null);
        // Makes this binding the container of the header, so a rebind request raised by the header
        // is routed through this binding.
        setContainedBinding(this.rowEtwHeader);
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, so it replaces the all-ones start value
        // with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; that loses
                // nothing because executeBindings clears every bit anyway.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so it rebinds in the same pass as this binding.
        rowEtwHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding's own flags are 0 but the header still has work, the result is true, so
        // callers wait for both.
        if (rowEtwHeader.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so both bindings observe under one owner.
        rowEtwHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header runs, so a change that arrives during the
            // header's pass sets a fresh bit and is not wiped.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, inside this pass.
        executeBindingsOn(rowEtwHeader);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0 is registered; any other id falls through and returns false.
                return onChangeRowEtwHeader((com.zalritro.exploretheworld.databinding.RowEtwHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowEtwHeader(RowEtwHeaderBinding RowEtwHeader, int fieldId) {
        // Only the catch-all BR2._all id marks this binding dirty. For example, flags of 0x2 OR
        // 0x1 become 0x3, and executeBindings clears them back to 0.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowEtwHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
