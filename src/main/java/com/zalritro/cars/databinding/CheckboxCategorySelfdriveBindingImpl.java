/*
 * Binds a CarTypeViewModel to a single CheckBox, which is also the layout root, by passing the
 * model's value to TextAdapters.setText. Setting the view model or invalidating sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * same lock, reads the value and writes the text.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;

public class CheckboxCategorySelfdriveBindingImpl extends CheckboxCategorySelfdriveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts as -1, with every bit set, so a pass is pending from construction. Bit 0x1 marks a
     * new view model and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public CheckboxCategorySelfdriveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 means one view is collected, and index 0 is the root CheckBox passed on
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CheckboxCategorySelfdriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]);
        setRootTag(root);
        // Scheduling a pass here means the first executeBindings writes the text (null) even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bit, but 0x2 alone still matches the
                // 0x3 mask in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.CarTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalritro.cars.selfdrive.viewmodel.CarTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the superclass was given 0 observed local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setViewModel during the pass sets a
            // fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValue = null;
        com.zalritro.cars.selfdrive.viewmodel.CarTypeViewModel viewModel = mViewModel;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // value is read again. With a null model, null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapters.setText(this.carTypeCheckbox, viewModelValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
