/*
 * Shows the payable fare string from a DefaultPriceViewModel in the payableAmountText view, and
 * tracks what changed in a bit set of dirty flags. Setting the view model, or a change notice from
 * its observable fare field, sets a bit and asks for a rebind. executeBindings later takes and
 * clears the bits under the object lock, points the single observed slot at the current fare
 * field, and writes the field's value through TextAdapters.setText. The static id table tells the
 * constructor which slot of the bindings array holds each view.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.p2p.fragments.DefaultPriceViewModel;

public class FragmentDefaultPriceDetailsBindingImpl extends FragmentDefaultPriceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 to 4 are listed here; the constructor reads slot 0 as the root LinearLayout
        // and slot 1 as the fare TextView.
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.totalFareLayout, 3);
        sViewsWithIds.put(R.id.payableAmountLabelText, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDefaultPriceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDefaultPriceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single observable that executeBindings registers under id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used while mapping views, so the tag is free again once binding is set
        // up.
        this.payableAmountText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is assigned rather than ORed, and it falls inside the 0x7 mask
                // checked in executeBindings.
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
        // Only the view model id is accepted; any other id returns false and leaves this binding
        // unchanged.
        if (BR.defaultPriceViewModel == variableId) {
            setDefaultPriceViewModel((DefaultPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultPriceViewModel(@Nullable DefaultPriceViewModel DefaultPriceViewModel) {
        this.mDefaultPriceViewModel = DefaultPriceViewModel;
        synchronized(this) {
            // Flag 1 records the new view model so the next pass re-reads its fare field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultPriceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultPriceViewModelPayableFareValueText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultPriceViewModelPayableFareValueText(androidx.databinding.ObservableField<String> DefaultPriceViewModelPayableFareValueText, int fieldId) {
        // Only a whole-object notice (BR._all, which ObservableField.set sends) marks flag 0;
        // other field ids are ignored and return false.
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
        // The bits are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String defaultPriceViewModelPayableFareValueTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> defaultPriceViewModelPayableFareValueText = null;
        com.zalritro.cars.p2p.fragments.DefaultPriceViewModel defaultPriceViewModel = mDefaultPriceViewModel;

        // The mask 0x7 covers all three flags, so any change rebinds; for example, a fare change
        // alone gives 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {


            if (defaultPriceViewModel != null) {
                // read defaultPriceViewModel.payableFareValueText
                defaultPriceViewModelPayableFareValueText = defaultPriceViewModel.getPayableFareValueText();
            }
            // Re-points slot 0 at the current field, or at null when the view model is missing, so
            // a replaced view model's old field stops being observed.
            updateRegistration(0, defaultPriceViewModelPayableFareValueText);


            if (defaultPriceViewModelPayableFareValueText != null) {
                defaultPriceViewModelPayableFareValueTextGet = defaultPriceViewModelPayableFareValueText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no field, null is passed as the text.
            TextAdapters.setText(this.payableAmountText, defaultPriceViewModelPayableFareValueTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultPriceViewModel.payableFareValueText
        flag 1 (0x2L): defaultPriceViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
