/*
 * Wires the car-types layout's views into the binding without any data-driven updates. mapBindings
 * finds the label and container by id, and the root RelativeLayout fills slot 0. Because no view
 * depends on the fragment variable or on any observable, setFragment only stores its argument.
 * executeBindings only clears the single invalidation bit, 0x2, that invalidateAll sets.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.fragment.CarTypesFragment;

public class FragmentSelfdriveCartypesBindingImpl extends FragmentSelfdriveCartypesBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 receive these views; slot 0 holds the root, so the array size of 3 below
        // must cover all three.
        sViewsWithIds.put(R.id.car_types_label, 1);
        sViewsWithIds.put(R.id.car_types_container, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags;

    public FragmentSelfdriveCartypesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, label and container, as mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelfdriveCartypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since this layout observes nothing and onFieldChange is never given a
        // field to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // -1 marks everything dirty until invalidateAll replaces it with 0x2 and requests the
        // first, empty binding pass.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        if (BR.fragment == variableId) {
            setFragment((CarTypesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(CarTypesFragment Fragment) {
        // No dirty bit or rebind is requested here, because no view reads the fragment; changing
        // it has no visible effect.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as there are no registered fields whose changes could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings returns false after each pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
