/*
 * Binds an ItemEcashViewModel's label and value strings onto the two TextViews of the ecash row.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings
 * read both strings from the current model and apply them through TextAdapters.setText, using null
 * when no model is set. The icon is located by id and never bound, and with no observable fields
 * registered, model changes appear only after setViewModel or invalidateAll.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.ItemEcashViewModel;

public class ItemSelfdriveEcashEarnBindingImpl extends ItemSelfdriveEcashEarnBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has no binding tag, so its id maps it into slot 3, while label and value take
        // slots 1 and 2 through their tags.
        sViewsWithIds.put(R.id.ecashIcon, 3);
    }
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;

    public ItemSelfdriveEcashEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelfdriveEcashEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the icon, 1 the label and 2 the value; a field count of 0 leaves onFieldChange
        // without cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.label.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.value.setTag(null);
        setRootTag(root);
        // The first pass makes the TextViews reflect the current model, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-ItemEcashViewModel is passed under the
            // viewModel id.
            setViewModel((ItemEcashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ItemEcashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a setViewModel during binding leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelValue = null;
        com.zalritro.cars.selfdrive.viewmodel.ItemEcashViewModel viewModel = mViewModel;

        // Example: dirty 0x1 & 0x3 = 0x1 is non-zero, so a new model updates both label and value
        // in one pass; the two are always rebound together.
        if ((dirtyFlags & 0x3L) != 0) {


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
}
