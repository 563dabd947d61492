/*
 * Keeps the hourly package radio button in step with its HourlyPackageItemViewModel through three
 * dirty bits: a new view model, a change of the watched isPackageSelected value, and a full
 * invalidation. The setter and the change callback only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes the values to the
 * button. The checked state is re-read on any bit, but the text only when the view model itself
 * changed or everything was invalidated.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;

/**
 * Binds one hourly package row: the radio button shows the package display text and is checked
 * while HourlyPackageItemViewModel.isPackageSelected is true, following later changes (the adapter
 * toggles the flag to clear the other rows). Slots: 0 root, 1 hourlyPackageRadioButton.
 */
public class ItemHourlyPackageBindingImpl extends ItemHourlyPackageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ItemHourlyPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped from the view tags: index 0 is the root group and index 1 the radio
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHourlyPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for isPackageSelected.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.hourlyPackageRadioButton.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone passes both the 0x7 and 0x6 masks, so the
                // next pass re-reads the checked state and the text.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so a caller that sets variables by BR id can tell this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.rentals.viewmodels.HourlyPackageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalritro.cars.rentals.viewmodels.HourlyPackageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the package text and re-register the
            // isPackageSelected observer on the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPackageSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPackageSelected(androidx.databinding.ObservableBoolean ViewModelIsPackageSelected, int fieldId) {
        // An ObservableBoolean reports set() with BR._all, so toggling it sets bit 0x1; returning
        // true makes the binding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalritro.cars.rentals.viewmodels.HourlyPackageItemViewModel viewModel = mViewModel;
        com.zalritro.cars.cabs.models.Package viewModelPack = null;
        java.lang.String viewModelPackDisplayText = null;
        androidx.databinding.ObservableBoolean viewModelIsPackageSelected = null;
        boolean viewModelIsPackageSelectedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Worked case: toggling the flag sets only 0x1, and 0x1 & 0x6 is 0, so the text is
            // neither re-read nor re-set.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pack
                    viewModelPack = viewModel.getPack();
                }
                if (viewModelPack != null) {
                    // read viewModel.pack.displayText
                    viewModelPackDisplayText = viewModelPack.getDisplayText();
                }
            }
            if (viewModel != null) {
                // read viewModel.isPackageSelected
                viewModelIsPackageSelected = viewModel.isPackageSelected();
            }
            // Moves the slot-0 listener to the current ObservableBoolean. With no view model it is
            // null and the old listener is dropped, so a replaced view model's flag no longer
            // drives this row.
            updateRegistration(0, viewModelIsPackageSelected);
            if (viewModelIsPackageSelected != null) {
                viewModelIsPackageSelectedGet = viewModelIsPackageSelected.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing view model or flag leaves the button unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hourlyPackageRadioButton, viewModelIsPackageSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same 0x6 test as the read, so a selection-only change never overwrites the
            // text with the null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourlyPackageRadioButton, viewModelPackDisplayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelIsPackageSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
