/*
 * Concrete binding that copies a HintValueViewModel's title into the hint view and its value into
 * the value view. Setting the model or calling invalidateAll sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock and writes the
 * texts only when bit 1 or 2 was set. setVariable routes the generated BR id to the typed setter.
 * onFieldChange always returns false, so no observed field ever triggers a rebind.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.viewmodels.HintValueViewModel;

public class LayoutHintValueBindingImpl extends LayoutHintValueBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no expressions to their slot in the bound-views array;
     * mainLayout gets slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; executeBindings reacts to either
     * through the mask 3.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mainLayout, 3);
    }

    public LayoutHintValueBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a 4-slot array: root at 0, hint at 1, value at 2, mainLayout at 3,
        // which the private constructor unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        String titleText;
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during
        // binding sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HintValueViewModel hintValueViewModel = this.mHintValueViewModel;
        // Example: after setHintValueViewModel the flags are 1, and 1 & 3 = 1, so both texts are
        // written; with flags 0 nothing is touched.
        long changedFlags = dirtyFlags & 3;
        String valueText = null;
        // A dirty pass with a null model still passes null for both texts to TextAdapters.setText.
        if (changedFlags == 0 || hintValueViewModel == null) {
            titleText = null;
        } else {
            valueText = hintValueViewModel.getValue();
            titleText = hintValueViewModel.getTitle();
        }
        if (changedFlags != 0) {
            TextAdapters.setText(this.hint, titleText);
            TextAdapters.setText(this.value, valueText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2, which the mask 3 still treats as a change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setHintValueViewModel(HintValueViewModel hintValueViewModel) {
        // The field is assigned before the dirty bit is set, so the rebind reads the new model.
        this.mHintValueViewModel = hintValueViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are told about the BR id first, then the rebind is scheduled.
        notifyPropertyChanged(BR.hintValueViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids this layout does not declare return false so the caller knows the variable was not
        // taken; a value of the wrong type fails the cast below.
        if (BR.hintValueViewModel != i) {
            return false;
        }
        setHintValueViewModel((HintValueViewModel) obj);
        return true;
    }

    private LayoutHintValueBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0, (TextView) boundViews[1], (LinearLayout) boundViews[3], (TextView) boundViews[2]);
        // -1 sets every bit until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1;
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.hint.setTag(null);
        this.mboundView0 = (LinearLayout) boundViews[0];
        this.value.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so a field change never needs a rebind.
        return false;
    }
}
