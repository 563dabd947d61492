/*
 * Implements the yearly fragment binding, which has no variables and relays work to its included
 * loadings binding. mapBindings fills 4 slots: 0 is the FrameLayout root, 1 is the row_loadings
 * include, 2 is yearly_view_container and 3 is error_view_container. A synchronized mDirtyFlags
 * holds bit 0 for a loadings change and bit 1 for invalidateAll. Invalidation, pending checks,
 * lifecycle owner and execution are each passed on to loadingsBinding, so the nested row updates
 * with this binding.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.exploretheworld.BR2;
import com.zalritro.exploretheworld.R;

public class EtwYearlyFragmentBindingImpl extends EtwYearlyFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 must equal the slot count given to mapBindings. The include sits under slot 0 and
        // its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"row_loadings"}
            , new int[] {1}
            , new int[] {R.layout.row_loadings});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are read back by index in the private constructor.
        sViewsWithIds.put(R.id.yearly_view_container, 2);
        sViewsWithIds.put(R.id.error_view_container, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public EtwYearlyFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EtwYearlyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3, then 1, then 2.
        // The 1 means one observed object, the loadings binding at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.zalritro.exploretheworld.databinding.RowLoadingsBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // After mapBindings has read the root, its tag is cleared and then replaced with this
        // binding by setRootTag.
        this.rootView.setTag(null);
        // Makes this binding the container of loadingsBinding, so rebind requests from the nested
        // row go through this binding.
        setContainedBinding(this.loadingsBinding);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x2 and a first
        // bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; executeBindings clears every bit in any case.
                mDirtyFlags = 0x2L;
        }
        loadingsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when only the nested row still has work, even if this binding's own flags are 0.
        if (loadingsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested row is given the same lifecycle owner.
        loadingsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change raised while the loadings row executes sets a new bit
            // instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingsBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed object; other ids return false.
                return onChangeLoadings((com.zalritro.exploretheworld.databinding.RowLoadingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadings(RowLoadingsBinding Loadings, int fieldId) {
        // Only BR2._all sets bit 0. For example, 0x2 OR 0x1 gives 0x3, and the next
        // executeBindings resets it to 0.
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
        flag 0 (0x1L): loadings
        flag 1 (0x2L): null
    flag mapping end*/
}
