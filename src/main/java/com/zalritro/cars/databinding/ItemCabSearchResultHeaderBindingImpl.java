/*
 * Copies two strings from RentalSRPFragmentViewModel into two TextViews. Only setting the variable
 * or calling invalidateAll marks the binding dirty. executeBindings reads getOfferShortDescription
 * and getOfferDescription at that moment, and since no observable is registered, later changes
 * inside the view model are not shown until the variable is set again.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Binds the offer header of the rental results: the two texts show the short description and the
 * description of the promotion that RentalSRPFragmentViewModel read from the search response.
 * Slots: 0 root, 1 short description, 2 description, 3 vendorIcon.
 */
public class ItemCabSearchResultHeaderBindingImpl extends ItemCabSearchResultHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression, after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vendor_icon, 3);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    /**
     * The two text views are kept private here; the base class exposes only vendorIcon.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCabSearchResultHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root at 0, the two texts at 1 and 2, and vendorIcon at 3 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCabSearchResultHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange is never reached and nothing is passed to
        // updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because any bit within 0x3 rebinds both texts.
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
        // Any other id returns false. A value of another type for this id fails the cast.
        if (BR.rentalSRPFragmentViewModel == variableId) {
            setRentalSRPFragmentViewModel((com.zalritro.cars.rentals.fragment.RentalSRPFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRentalSRPFragmentViewModel(@Nullable com.zalritro.cars.rentals.fragment.RentalSRPFragmentViewModel RentalSRPFragmentViewModel) {
        // Passing the same object again still sets bit 0x1 and rebinds, which is how the texts
        // pick up changed view model values.
        this.mRentalSRPFragmentViewModel = RentalSRPFragmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rentalSRPFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so there are no cases to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter call during this pass leads to
            // another pass.
            mDirtyFlags = 0;
        }
        com.zalritro.cars.rentals.fragment.RentalSRPFragmentViewModel rentalSRPFragmentViewModel = mRentalSRPFragmentViewModel;
        java.lang.String rentalSRPFragmentViewModelOfferShortDescription = null;
        java.lang.String rentalSRPFragmentViewModelOfferDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model both strings stay null, and both texts are set to null.
            if (rentalSRPFragmentViewModel != null) {
                // read rentalSRPFragmentViewModel.offerShortDescription
                rentalSRPFragmentViewModelOfferShortDescription = rentalSRPFragmentViewModel.getOfferShortDescription();
                // read rentalSRPFragmentViewModel.offerDescription
                rentalSRPFragmentViewModelOfferDescription = rentalSRPFragmentViewModel.getOfferDescription();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set on every pass with a bit within 0x3, whether
            // setRentalSRPFragmentViewModel or invalidateAll caused it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rentalSRPFragmentViewModelOfferShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rentalSRPFragmentViewModelOfferDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rentalSRPFragmentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
