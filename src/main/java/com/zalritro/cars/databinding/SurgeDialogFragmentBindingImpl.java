/*
 * Keeps the surge dialog's icon in step with SurgeDialogViewModel through three dirty bits: a new
 * view model, a change of the watched surgeDrawable field, and a full invalidation. The setter and
 * the change callback only set bits and request a rebind. executeBindings later takes and clears
 * the bits under the lock, re-reads the drawable and sets it on the icon. Every bit leads to the
 * same single view update, so the bits only decide whether a pass does anything.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;

/**
 * Binds the surge dialog: surgeIcon shows the surge drawable of SurgeDialogViewModel (price up or
 * down) and follows later changes of that field. Slots: 0 root, 1 surgeIcon.
 */
public class SurgeDialogFragmentBindingImpl extends SurgeDialogFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public SurgeDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped from the view tags: 0 is the root group and 1 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SurgeDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for the surgeDrawable field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.surgeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, which the 0x7 mask still treats as
                // dirty.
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
        if (BR.surgeDialogViewModel == variableId) {
            setSurgeDialogViewModel((com.zalritro.cars.home.viewmodels.SurgeDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurgeDialogViewModel(@Nullable com.zalritro.cars.home.viewmodels.SurgeDialogViewModel SurgeDialogViewModel) {
        this.mSurgeDialogViewModel = SurgeDialogViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass take the drawable field from the new view model and
            // re-register its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.surgeDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSurgeDialogViewModelSurgeDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurgeDialogViewModelSurgeDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SurgeDialogViewModelSurgeDrawable, int fieldId) {
        // ObservableField.set reports through BR._all, so a new drawable sets bit 0x1, and
        // returning true makes the binding request a rebind. Notices for any other id are ignored.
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
        // The bits are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> surgeDialogViewModelSurgeDrawable = null;
        android.graphics.drawable.Drawable surgeDialogViewModelSurgeDrawableGet = null;
        com.zalritro.cars.home.viewmodels.SurgeDialogViewModel surgeDialogViewModel = mSurgeDialogViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (surgeDialogViewModel != null) {
                // read surgeDialogViewModel.surgeDrawable
                surgeDialogViewModelSurgeDrawable = surgeDialogViewModel.getSurgeDrawable();
            }
            // Re-points slot 0 at the current field. A null view model passes null, which drops
            // the listener on a previous view model's field.
            updateRegistration(0, surgeDialogViewModelSurgeDrawable);
            if (surgeDialogViewModelSurgeDrawable != null) {
                // read surgeDialogViewModel.surgeDrawable.get()
                surgeDialogViewModelSurgeDrawableGet = surgeDialogViewModelSurgeDrawable.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or an empty field the drawable is null, and the icon shows no
            // image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.surgeIcon, surgeDialogViewModelSurgeDrawableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SurgeDialogViewModelSurgeDrawable
        flag 1 (0x2L): surgeDialogViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
