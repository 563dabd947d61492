/*
 * Keeps the visibility of termsConditions in step with an ObservableBoolean. setShouldShowTerms,
 * or a change inside the observable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-registers the listener on the current
 * observable and applies the visibility. mDirtyFlags is the state these paths share, and the
 * methods read and write it under the instance lock.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Binds the self-drive fare breakup: termsConditions is VISIBLE while shouldShowTerms is true and
 * GONE otherwise (also GONE with no flag set), following later changes of the flag. Slots: 0 root,
 * 1 termsConditions, 2 breakupRoot, 3 finalFareRoot.
 */
public class FragmentSelfdriveFareBreakupBindingImpl extends FragmentSelfdriveFareBreakupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression, after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.breakup_root, 2);
        sViewsWithIds.put(R.id.final_fare_root, 3);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FragmentSelfdriveFareBreakupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array. The bound views land at
        // their own positions, and breakupRoot and finalFareRoot land at the positions that
        // sViewsWithIds gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelfdriveFareBreakupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots. Slot 0 holds the shouldShowTerms listener that
        // updateRegistration and onFieldChange use. The views must follow the base constructor's
        // parameter order: swapping the two LinearLayout arguments would still compile but would
        // put each view in the wrong field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the tag once the view has been mapped.
        this.mboundView0.setTag(null);
        this.termsConditions.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidateAll bit, so the first
        // executeBindings applies the visibility even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because executeBindings treats any bit
                // within 0x7 as a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setter until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller that sets variables by id can tell this layout
        // does not declare it. A value of another type for this id fails the cast.
        if (BR.shouldShowTerms == variableId) {
            setShouldShowTerms((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShouldShowTerms(@Nullable androidx.databinding.ObservableBoolean ShouldShowTerms) {
        // The new observable is only stored here. It is listened to from the next executeBindings,
        // where updateRegistration(0, …) moves the listener off the old object.
        this.mShouldShowTerms = ShouldShowTerms;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shouldShowTerms);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShouldShowTerms((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShouldShowTerms(androidx.databinding.ObservableBoolean ShouldShowTerms, int fieldId) {
        // ObservableBoolean reports its own set() with BR._all. Returning true makes the base
        // class request a rebind; any other field id is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits under the lock means a change that lands during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean shouldShowTerms = mShouldShowTerms;
        boolean shouldShowTermsGet = false;
        int shouldShowTermsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // This runs even when shouldShowTerms is null, which drops the listener left on a
            // previous observable.
            updateRegistration(0, shouldShowTerms);
            if (shouldShowTerms != null) {
                // read shouldShowTerms.get()
                shouldShowTermsGet = shouldShowTerms.get();
            }
            // read shouldShowTerms.get() ? View.VISIBLE : View.GONE
            shouldShowTermsViewVISIBLEViewGONE = ((shouldShowTermsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.termsConditions.setVisibility(shouldShowTermsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShouldShowTerms
        flag 1 (0x2L): shouldShowTerms
        flag 2 (0x4L): null
    flag mapping end*/
}
