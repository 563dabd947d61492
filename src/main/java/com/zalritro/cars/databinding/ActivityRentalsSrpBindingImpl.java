/*
 * Binds the rentals search-results screen to a RentalSRPViewModel, whose only bound value is its
 * toolbar travel details, handed to the included toolbar binding. The static tables tell
 * mapBindings where to put each view in a seven-slot array, and the constructor casts those slots
 * into fields. Setting the view model or invalidating sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the same lock and pushes the
 * value. The toolbar binding is a child: it is invalidated, given the lifecycle owner and executed
 * along with this one, and its whole-binding changes come back through onFieldChange as local
 * field 0.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.BR;

public class ActivityRentalsSrpBindingImpl extends ActivityRentalsSrpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the LinearLayout that holds the include, 2 is the
        // toolbar binding, and 3 to 6 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"cab_review_toolbar"},
            new int[] {2},
            new int[] {com.zalritro.cars.R.layout.cab_review_toolbar});
        // Views that have ids but no expressions get fixed slots here, and the constructor's casts
        // depend on these exact indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalritro.cars.R.id.filterDrawer, 3);
        sViewsWithIds.put(com.zalritro.cars.R.id.tabLayout, 4);
        sViewsWithIds.put(com.zalritro.cars.R.id.pager, 5);
        sViewsWithIds.put(com.zalritro.cars.R.id.filterFragment, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRentalsSrpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRentalsSrpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the toolbar binding alone, handled
        // as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.zalritro.cars.widgets.NonSwipeableViewPager) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.zalritro.cars.databinding.CabReviewToolbarBinding) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarlayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x4 lies outside the two mapped
                // flags, but through the 0x6 mask in executeBindings it forces the view model to
                // be read again even if it was never set.
                mDirtyFlags = 0x4L;
        }
        toolbarlayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarlayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rentalSRPViewModel == variableId) {
            setRentalSRPViewModel((com.zalritro.cars.rentals.viewmodels.RentalSRPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRentalSRPViewModel(@Nullable com.zalritro.cars.rentals.viewmodels.RentalSRPViewModel RentalSRPViewModel) {
        this.mRentalSRPViewModel = RentalSRPViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rentalSRPViewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarlayout((com.zalritro.cars.databinding.CabReviewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarlayout(com.zalritro.cars.databinding.CabReviewToolbarBinding Toolbarlayout, int fieldId) {
        // Only a whole-binding change marks bit 0x1; a change to a single property returns false
        // and is not tracked here.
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
        // Reading and clearing the bits together means a setter called during this pass sets fresh
        // bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalritro.cars.commons.models.ToolbarTravelDetails rentalSRPViewModelToolbarTravelDetails = null;
        com.zalritro.cars.rentals.viewmodels.RentalSRPViewModel rentalSRPViewModel = mRentalSRPViewModel;

        // Mask 0x6 covers a view model change (0x2) and a full invalidate (0x4), so a toolbar-only
        // change, flags 0x1, skips the read. With a null view model the details stay null, and
        // null is passed on.
        if ((dirtyFlags & 0x6L) != 0) {



                if (rentalSRPViewModel != null) {
                    // read rentalSRPViewModel.toolbarTravelDetails
                    rentalSRPViewModelToolbarTravelDetails = rentalSRPViewModel.getToolbarTravelDetails();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarlayout.setToolbarTravelDetails(rentalSRPViewModelToolbarTravelDetails);
        }
        // This runs even when only 0x1 was set, so the toolbar's own pending values are still
        // applied.
        executeBindingsOn(toolbarlayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarlayout
        flag 1 (0x2L): rentalSRPViewModel
    flag mapping end*/
}
