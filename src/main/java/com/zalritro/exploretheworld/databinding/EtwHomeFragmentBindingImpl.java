/*
 * Builds the etw_home_fragment binding from a four-slot array that holds the root FrameLayout at
 * 0, the included row_loadings binding at 1 and the two containers at 2 and 3. The included
 * binding is registered as contained and observed as local field 0. This class forwards
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings to it, so the row
 * rebinds together with its parent. Bit 0x2L marks a full invalidation and 0x1L a change reported
 * by the row; a bind pass clears both and then runs the row's pending bindings.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.exploretheworld.BR2;
import com.zalritro.exploretheworld.R;

public class EtwHomeFragmentBindingImpl extends EtwHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the slot of the view holding the include, which is the root; row_loadings
        // lands in slot 1 with layout id row_loadings.
        sIncludes.setIncludes(0, new String[] {"row_loadings"},
            new int[] {1}, new int[] {R.layout.row_loadings});
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.home_view_container, 2);
            sViewsWithIds.put(R.id.error_view_container, 3);
    }
    

    public EtwHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EtwHomeFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View _root,
            Object[] bindings) {
        // Passes 1 local field, which is rowLoadings, watched as id 0.
        super(bindingComponent, _root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zalritro.exploretheworld.databinding.RowLoadingsBinding) bindings[1]
            );
        this.rootFrameLayout.setTag(null);
        // Makes this binding the row's container, so the row's rebind requests are routed up
        // through this one.
        setContainedBinding(this.rowLoadings);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        rowLoadings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowLoadings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowLoadings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowLoadings((com.zalritro.exploretheworld.databinding.RowLoadingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowLoadings(RowLoadingsBinding RowLoadings, int fieldId) {
        // Only BR2._all marks the row as changed. For example, flags 0 become 0x1L and true is
        // returned, while any other id leaves the flags alone and returns false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared before the row is processed, so a change the row reports during
        // that pass sets 0x1L again rather than being wiped.
        executeBindingsOn(rowLoadings);
    }
    // dirty flag: 0x1L included loading row changed, 0x2L everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
