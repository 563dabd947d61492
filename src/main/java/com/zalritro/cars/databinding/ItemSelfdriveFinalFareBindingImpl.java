/*
 * Writes an ItemFinalFareViewModel's label and value into two text views; the divider is held but
 * never bound. It uses the same cycle as the other item bindings: setViewModel or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind, and executeBindings copies and clears the bits,
 * then updates both texts when bit 0x1 or 0x2 is set.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class ItemSelfdriveFinalFareBindingImpl extends ItemSelfdriveFinalFareBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider has an id but no binding expression, so it is mapped by id into slot 3 rather
     * than found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 3);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;

    public ItemSelfdriveFinalFareBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, label at 1, value at 2, and the divider at 3 through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelfdriveFinalFareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Only label and value carry binding tags to clear; the divider was found by id.
        this.label.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.value.setTag(null);
        setRootTag(root);
        // Forces a first pass so both texts start as null before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit 0x2.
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
        // Any variable id other than viewModel is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a changed model; executeBindings reads mViewModel again when it sees
            // this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch returns false for every field id because no observable fields are
        // tracked.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setViewModel call made during this pass queue a
            // fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel viewModel = mViewModel;
        java.lang.String viewModelValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, which clears both text views.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapters.setText(this.label, viewModelLabel);
            TextAdapters.setText(this.value, viewModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
