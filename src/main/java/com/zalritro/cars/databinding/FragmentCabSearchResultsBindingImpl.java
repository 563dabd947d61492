/*
 * Keeps two views' visibility in step with the view model's isListNonEmpty flag in the cab search
 * results layout. Changes arrive two ways: setting the view model sets one dirty bit, and a change
 * to the watched ObservableField sets another through onFieldChange. Both lead to a rebind, where
 * executeBindings takes and clears the bits under the object lock and re-applies the views. When
 * the flag is true the recycler is shown and the second LinearLayout is hidden; otherwise the
 * reverse.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class FragmentCabSearchResultsBindingImpl extends FragmentCabSearchResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 of the bindings array are found by these ids; slots 0 to 2 are found
        // through layout tags, which is why only tagged views get setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_clean_pass_parent, 3);
        sViewsWithIds.put(R.id.cabs_clean_pass_rl, 4);
        sViewsWithIds.put(R.id.errorText, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentCabSearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the six-slot view array first, because the private constructor must pass those
        // views up to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCabSearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields watched: only isListNonEmpty, under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.cabsList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both visibilities even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning this single bit is enough, since every apply step below tests the mask
                // 0x7, which includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set; the field starts all ones and is zeroed only when
            // executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable id is handled; any other id returns false and stores
        // nothing.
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
        this.mRentalSRPFragmentViewModel = RentalSRPFragmentViewModel;
        synchronized(this) {
            // The lock keeps this update from racing with executeBindings reading and zeroing the
            // bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rentalSRPFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the id given to updateRegistration for isListNonEmpty; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRentalSRPFragmentViewModelIsListNonEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRentalSRPFragmentViewModelIsListNonEmpty(androidx.databinding.ObservableField<java.lang.Boolean> RentalSRPFragmentViewModelIsListNonEmpty, int fieldId) {
        // Only a whole-object change notice marks the field dirty, such as the one ObservableField
        // sends when its value is set; any other field id returns false.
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
            // Taking and zeroing the bits in one locked step means a change that arrives during
            // the apply below sets fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rentalSRPFragmentViewModelIsListNonEmptyViewVISIBLEViewGONE = 0;
        int rentalSRPFragmentViewModelIsListNonEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> rentalSRPFragmentViewModelIsListNonEmpty = null;
        java.lang.Boolean rentalSRPFragmentViewModelIsListNonEmptyGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxRentalSRPFragmentViewModelIsListNonEmpty = false;
        com.zalritro.cars.rentals.fragment.RentalSRPFragmentViewModel rentalSRPFragmentViewModel = mRentalSRPFragmentViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (rentalSRPFragmentViewModel != null) {
                    // read rentalSRPFragmentViewModel.isListNonEmpty
                    rentalSRPFragmentViewModelIsListNonEmpty = rentalSRPFragmentViewModel.isListNonEmpty();
                }
                // Called even with null, so that after a model change the listener on the old
                // model's field is replaced.
                updateRegistration(0, rentalSRPFragmentViewModelIsListNonEmpty);

                // read rentalSRPFragmentViewModel.isListNonEmpty.get()
                if (rentalSRPFragmentViewModelIsListNonEmpty != null) {
                    rentalSRPFragmentViewModelIsListNonEmptyGet = rentalSRPFragmentViewModelIsListNonEmpty.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(rentalSRPFragmentViewModel.isListNonEmpty.get())
                androidxDatabindingViewDataBindingSafeUnboxRentalSRPFragmentViewModelIsListNonEmpty = androidx.databinding.ViewDataBinding.safeUnbox(rentalSRPFragmentViewModelIsListNonEmptyGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxRentalSRPFragmentViewModelIsListNonEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


            // Example: TRUE gives cabsList VISIBLE and mboundView2 GONE, while FALSE or null gives
            // cabsList GONE and mboundView2 VISIBLE.
            rentalSRPFragmentViewModelIsListNonEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxRentalSRPFragmentViewModelIsListNonEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            rentalSRPFragmentViewModelIsListNonEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxRentalSRPFragmentViewModelIsListNonEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cabsList.setVisibility(rentalSRPFragmentViewModelIsListNonEmptyViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(rentalSRPFragmentViewModelIsListNonEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rentalSRPFragmentViewModel.isListNonEmpty
        flag 1 (0x2L): rentalSRPFragmentViewModel
        flag 2 (0x4L): null (invalidate all)
        flags 3-6 (0x8L-0x40L): branches of safeUnbox(rentalSRPFragmentViewModel.isListNonEmpty.get())
    flag mapping end*/
}
