/*
 * Concrete binding for the payment-mode row that locates the root LinearLayout plus the label,
 * icon and info icon by id and hands them to ItemPaymentModeBinding. There are no variables or
 * expressions, so setVariable, onFieldChange and executeBindings only keep the dirty-flag
 * bookkeeping. The single bit set by invalidateAll is simply cleared when bindings execute.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

public class ItemPaymentModeBindingImpl extends ItemPaymentModeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 stays the root, while slots
        // 1 to 3 are found by id because they carry no binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_mode_label, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.info_icon, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPaymentModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPaymentModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is held only so the mapped array is fully consumed; no binding writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and reports true without storing the value, since the layout has
        // nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole bind; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
