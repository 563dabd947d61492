/*
 * Shows one fare-breakup row: a label, a value and a description that is hidden when the
 * description is empty. Setting the view model or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the lock, reads
 * label, desc and value once, and writes them to the views through TextAdapters. The casts passed
 * to the base constructor must follow the order of that constructor's parameters.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import adapters.TextAdapters;

import com.zalritro.cars.BR;

import org.apache.commons.lang3.StringUtils;

public class ItemSelfdriveFareBreakupBindingImpl extends ItemSelfdriveFareBreakupBinding  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings locates every
     * bound view through its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;

    public ItemSelfdriveFareBreakupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root layout at index 0 and the three text views at
        // indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelfdriveFareBreakupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tag is free
        // for other use.
        this.desc.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.value.setTag(null);
        setRootTag(root);
        // Schedules a first pass while the model is still null, so the texts start null and the
        // description starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; either it or 0x1 passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.ItemFareBreakupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.ItemFareBreakupViewModel ViewModel) {
        // The model is stored before the bit is set, so a rebind already running or queued reads
        // the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during this pass start another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelDesc = null;
        boolean viewModelDescIsEmpty = false;
        com.zalritro.cars.selfdrive.viewmodel.ItemFareBreakupViewModel viewModel = mViewModel;
        java.lang.String viewModelValue = null;

        int viewModelDescIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null, and a null desc counts as empty.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }


                // read StringUtils.isEmpty(viewModel.desc)
                viewModelDescIsEmpty = StringUtils.isEmpty(viewModelDesc);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDescIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isEmpty(viewModel.desc) ? View.GONE : View.VISIBLE
                viewModelDescIsEmptyViewGONEViewVISIBLE = ((viewModelDescIsEmpty) ? (View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text are both written in the same pass, so a hidden description still
            // holds the latest value.
            this.desc.setVisibility(viewModelDescIsEmptyViewGONEViewVISIBLE);
            TextAdapters.setText(this.desc, viewModelDesc);
            TextAdapters.setText(this.label, viewModelLabel);
            TextAdapters.setText(this.value, viewModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.desc is not empty
        flag 3 (0x8L): viewModel.desc is empty
    flag mapping end*/
}
