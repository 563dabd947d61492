/*
 * Shows a user document row: the document name, its value, and two image views whose visibility
 * depends on whether the value is empty, so exactly one of them is VISIBLE. setViewModel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then copies and
 * clears the bits, reads docName and docValue once, computes two opposite visibilities from one
 * isEmpty check, and writes texts and visibilities together.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import adapters.TextAdapters;

import com.zalritro.cars.BR;

import org.apache.commons.lang3.StringUtils;

public class ItemSelfdriveUserDocBindingImpl extends ItemSelfdriveUserDocBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without id-only views or included layouts, every bound view is located through its binding
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemSelfdriveUserDocBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the RelativeLayout root at 0, label at 1, value at 2, and the two image
        // views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelfdriveUserDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Removes the binding tags used for lookup on every non-root bound view; the root's tag is
        // handled by setRootTag.
        this.drivingLisLabel.setTag(null);
        this.lisenceValue.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first pass runs with a null model, so docValue counts as empty: image 3 starts
        // VISIBLE and image 4 GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; it, like 0x1, satisfies the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.UserDocItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.UserDocItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model so the next pass reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits raised during this pass for a following pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDocValue = null;
        boolean viewModelDocValueIsEmpty = false;
        com.zalritro.cars.selfdrive.viewmodel.UserDocItemViewModel viewModel = mViewModel;
        int viewModelDocValueIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDocName = null;
        int viewModelDocValueIsEmptyViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves docName and docValue null, so the row shows empty texts and
                // the empty-value state.
                if (viewModel != null) {
                    // read viewModel.docValue
                    viewModelDocValue = viewModel.getDocValue();
                    // read viewModel.docName
                    viewModelDocName = viewModel.getDocName();
                }


                // read StringUtils.isEmpty(viewModel.docValue)
                viewModelDocValueIsEmpty = StringUtils.isEmpty(viewModelDocValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDocValueIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.isEmpty(viewModel.docValue) ? View.GONE : View.VISIBLE
                viewModelDocValueIsEmptyViewGONEViewVISIBLE = ((viewModelDocValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read StringUtils.isEmpty(viewModel.docValue) ? View.VISIBLE : View.GONE
                viewModelDocValueIsEmptyViewVISIBLEViewGONE = ((viewModelDocValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts and both visibilities are written in one block, so the two images never
            // disagree with the shown value.
            TextAdapters.setText(this.drivingLisLabel, viewModelDocName);
            TextAdapters.setText(this.lisenceValue, viewModelDocValue);
            this.mboundView3.setVisibility(viewModelDocValueIsEmptyViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelDocValueIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.docValue is not empty
        flag 3 (0x8L): viewModel.docValue is empty
        flag 4 (0x10L): viewModel.docValue is not empty
        flag 5 (0x20L): viewModel.docValue is empty
    flag mapping end*/
}
