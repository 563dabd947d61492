/*
 * Binds a MoreCarsItemViewModel to a row made of a PercentRelativeLayout root and three TextViews:
 * cost, km and valuePlan. Setting the view model through setVariable or setViewModel sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the dirty bits under the lock. It then reads the model's cost and km strings and its value-plan
 * flag and pushes them to the views, showing valuePlan only when the flag is true. No observable
 * fields are registered, so later changes inside the model reach the views only after another
 * setViewModel or invalidateAll.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.selfdrive.viewmodel.MoreCarsItemViewModel;

public class ItemMorecarsSelfdriveBindingImpl extends ItemMorecarsSelfdriveBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemMorecarsSelfdriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four bound views into an array indexed 0 to 3, which the
        // private constructor unpacks; no views are located by id alone, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMorecarsSelfdriveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable fields, which is why
        // onFieldChange has no cases; slot 0 is the root, 1 is km, 2 is cost and 3 is valuePlan.
        super(bindingComponent, root, 0
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that identified these views during mapping are cleared once the views are
        // captured.
        this.cost.setTag(null);
        this.km.setTag(null);
        this.valuePlan.setTag(null);
        setRootTag(root);
        // Schedules the first bind even if setViewModel is never called; with a null model both
        // texts are null and valuePlan is INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so a full
                // invalidation refreshes every view just as a new model does.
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
        // Only the viewModel variable is accepted; any other id returns false to tell the caller
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((MoreCarsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MoreCarsItemViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so the rebind that follows reads the
        // new model.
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
            // Copying and zeroing under one lock means a setViewModel that arrives mid-bind sets a
            // fresh bit and is handled by the next pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKm_string = null;
        java.lang.String viewModelCost_string = null;
        int viewModelIs_value_planViewVISIBLEViewINVISIBLE = 0;
        com.zalritro.cars.selfdrive.viewmodel.MoreCarsItemViewModel viewModel = mViewModel;
        boolean viewModelIs_value_plan = false;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.km_string
                    viewModelKm_string = viewModel.getKm_string();
                    // read viewModel.cost_string
                    viewModelCost_string = viewModel.getCost_string();
                    // read viewModel.is_value_plan
                    viewModelIs_value_plan = viewModel.is_value_plan();
                }
            // Bits 0x4 and 0x8 record which branch of the visibility choice was taken, only in the
            // local copy; for example, a true flag with dirty 0x1 gives 0x9.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIs_value_plan) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // read viewModel.is_value_plan ? View.VISIBLE : View.INVISIBLE
                viewModelIs_value_planViewVISIBLEViewINVISIBLE = ((viewModelIs_value_plan) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapters.setText(this.cost, viewModelCost_string);
            TextAdapters.setText(this.km, viewModelKm_string);
            // INVISIBLE rather than GONE keeps valuePlan's space in the layout, so the other views
            // keep their positions when there is no value plan.
            this.valuePlan.setVisibility(viewModelIs_value_planViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
