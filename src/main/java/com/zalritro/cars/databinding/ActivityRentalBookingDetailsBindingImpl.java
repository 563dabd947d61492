/*
 * Implements the rental booking details binding by matching the inflated views to the base class
 * fields, then keeping them in step with a RentalBookingDetailsViewModel. The view model setter,
 * the observable change callbacks and invalidateAll each record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits under the object lock
 * and re-reads only what they cover. From the view model it sets the app bar's visibility, sets
 * the header view model on the included header options binding, and runs that child binding in the
 * same pass. The same lock guards every access to the dirty flags.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalritro.appcommons.views.ToolbarHeaderView;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.viewmodels.OrderDetailsHeaderViewModel;
import com.zalritro.cars.rentals.activity.RentalBookingDetailsViewModel;

public class ActivityRentalBookingDetailsBindingImpl extends ActivityRentalBookingDetailsBinding {

    /**
     * sIncludes describes 11 view slots, and slot 2, the collapsing toolbar, contains the
     * card_component_header_options_layout include, whose binding lands in slot 3. sViewsWithIds
     * maps the remaining view ids to slots 4 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"card_component_header_options_layout"},
            new int[] {3},
            new int[] {R.layout.card_component_header_options_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mb_header_cover_view, 4);
        sViewsWithIds.put(R.id.toolbarlayout, 5);
        sViewsWithIds.put(R.id.toolbar_header_view, 6);
        sViewsWithIds.put(R.id.nested_scroll, 7);
        sViewsWithIds.put(R.id.scroll_container, 8);
        sViewsWithIds.put(R.id.orderConfirmationFragment, 9);
        sViewsWithIds.put(R.id.floating_header_view, 10);
    }

    public ActivityRentalBookingDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an Object array of 11 entries indexed by
        // those slots, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRentalBookingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observable slots: slot 0 for the header options binding and slot 1 for the
        // isOrderDetailsObtained field, matching the cases in onFieldChange. bindings[0] is the
        // root coordinator layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.zalritro.appcommons.views.ToolbarHeaderView) bindings[10]
            , (com.zalritro.cars.databinding.CardComponentHeaderOptionsLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalritro.appcommons.views.ToolbarHeaderView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Once the views have been captured, the tags on the app bar and collapsing toolbar are
        // set back to null.
        this.appBarLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Links the included binding to this one so that it is treated as part of this binding.
        setContainedBinding(this.headerOptionsView);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the visibility and the header view model
        // even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 lies inside both masks 0xe and 0xc used
                // in executeBindings and already forces every expression to be recomputed.
                mDirtyFlags = 0x8L;
        }
        // The included binding has dirty state of its own, so a full invalidation must reach it
        // too.
        headerOptionsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if any of its own bits is set or if the included
            // binding still has work outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerOptionsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the rentalBookingDetailsViewModel variable is accepted; any other id returns false
        // so the caller knows it was not consumed. An object of the wrong type fails at the cast.
        if (BR.rentalBookingDetailsViewModel == variableId) {
            setRentalBookingDetailsViewModel((RentalBookingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRentalBookingDetailsViewModel(RentalBookingDetailsViewModel RentalBookingDetailsViewModel) {
        // A null model is allowed; executeBindings then hides the app bar and passes a null header
        // view model.
        this.mRentalBookingDetailsViewModel = RentalBookingDetailsViewModel;
        synchronized(this) {
            // Bit 0x4 means the model was replaced, which causes both its header view model and
            // its isOrderDetailsObtained field to be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rentalBookingDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerOptionsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderOptionsView((com.zalritro.cars.databinding.CardComponentHeaderOptionsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRentalBookingDetailsViewModelIsOrderDetailsObtained((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderOptionsView(com.zalritro.cars.databinding.CardComponentHeaderOptionsLayoutBinding HeaderOptionsView, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. That bit lies outside masks 0xe and
        // 0xc, so it only makes the binding pending; the pass then just runs the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRentalBookingDetailsViewModelIsOrderDetailsObtained(androidx.databinding.ObservableField<java.lang.Boolean> RentalBookingDetailsViewModelIsOrderDetailsObtained, int fieldId) {
        // Bit 0x2 is set only for a whole-field change of the observed Boolean, and it leads to
        // the visibility being recomputed without reading the header view model again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentalBookingDetailsViewModel rentalBookingDetailsViewModel = mRentalBookingDetailsViewModel;
        OrderDetailsHeaderViewModel rentalBookingDetailsViewModelOrderDetailsHeaderViewModel = null;
        Boolean rentalBookingDetailsViewModelIsOrderDetailsObtainedGet = null;
        ObservableField<Boolean> rentalBookingDetailsViewModelIsOrderDetailsObtained = null;
        boolean javaLangBooleanRentalBookingDetailsViewModelIsOrderDetailsObtained = false;
        int rentalBookingDetailsViewModelIsOrderDetailsObtainedViewVISIBLEViewGONE = 0;

        // 0xe is 0x2, 0x4 or 0x8: the field changed, the model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xeL) != 0) {

                // 0xc leaves out 0x2, so a change of the Boolean field alone does not fetch the
                // header view model again.
                if ((dirtyFlags & 0xcL) != 0 && rentalBookingDetailsViewModel != null) {
                    // read rentalBookingDetailsViewModel.orderDetailsHeaderViewModel
                    rentalBookingDetailsViewModelOrderDetailsHeaderViewModel = rentalBookingDetailsViewModel.getOrderDetailsHeaderViewModel();
                }

                if (rentalBookingDetailsViewModel != null) {
                    // read rentalBookingDetailsViewModel.isOrderDetailsObtained
                    rentalBookingDetailsViewModelIsOrderDetailsObtained = rentalBookingDetailsViewModel.isOrderDetailsObtained();
                }
                // Moves the slot 1 listener onto the current model's field, so it follows the
                // model when it is replaced; a null field leaves nothing observed.
                updateRegistration(1, rentalBookingDetailsViewModelIsOrderDetailsObtained);


                // A null model, a null field or a field holding null all leave the value null, and
                // safeUnbox turns that into false.
                if (rentalBookingDetailsViewModelIsOrderDetailsObtained != null) {
                    // read rentalBookingDetailsViewModel.isOrderDetailsObtained.get()
                    rentalBookingDetailsViewModelIsOrderDetailsObtainedGet = rentalBookingDetailsViewModelIsOrderDetailsObtained.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(rentalBookingDetailsViewModel.isOrderDetailsObtained.get())
                javaLangBooleanRentalBookingDetailsViewModelIsOrderDetailsObtained = androidx.databinding.ViewDataBinding.safeUnbox(rentalBookingDetailsViewModelIsOrderDetailsObtainedGet);
            // The branch taken is recorded only in the local copy of the flags, as 0x20 for true
            // or 0x10 for false; mDirtyFlags itself is not changed.
            if((dirtyFlags & 0xeL) != 0) {
                if(javaLangBooleanRentalBookingDetailsViewModelIsOrderDetailsObtained) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(rentalBookingDetailsViewModel.isOrderDetailsObtained.get()) ? View.VISIBLE : View.GONE
                rentalBookingDetailsViewModelIsOrderDetailsObtainedViewVISIBLEViewGONE = ((javaLangBooleanRentalBookingDetailsViewModelIsOrderDetailsObtained) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with only 0x2 set, the app bar becomes VISIBLE when the field holds true and
        // GONE otherwise, and the header block below is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            this.appBarLayout.setVisibility(rentalBookingDetailsViewModelIsOrderDetailsObtainedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when no model is set, so the child binding sees its header model
            // cleared.
            this.headerOptionsView.setOrderDetailsHeaderViewModel(rentalBookingDetailsViewModelOrderDetailsHeaderViewModel);
        }
        // Runs the included binding's own pending work in this pass rather than leaving it for a
        // later frame.
        executeBindingsOn(headerOptionsView);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * 0x8 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
