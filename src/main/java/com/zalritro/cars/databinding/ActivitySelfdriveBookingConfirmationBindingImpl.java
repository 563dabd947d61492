/*
 * Connects the booking confirmation layout to a BookingConfirmationViewModel.
 * bookingConfirmationNo fills the bookingReference text, and showLoading switches the included
 * progress view between VISIBLE and GONE. Changes are recorded as bits in mDirtyFlags (0x1 for the
 * confirmation number, 0x2 for the loading flag, 0x4 for a new view model, 0x8 for a full
 * refresh). executeBindings takes and clears those bits before re-reading and re-registering only
 * the affected fields. The included progress binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;

public class ActivitySelfdriveBookingConfirmationBindingImpl extends ActivitySelfdriveBookingConfirmationBinding {

    /**
     * mapBindings uses these tables. The view_progress include inside container index 1 goes to
     * slot 3, and the four views with ids go to slots 4 to 7 of an 8-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_progress"},
            new int[] {3},
            new int[] {com.zalritro.cars.R.layout.view_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalritro.cars.R.id.booking_ref_container, 4);
        sViewsWithIds.put(com.zalritro.cars.R.id.booking_reference_label, 5);
        sViewsWithIds.put(com.zalritro.cars.R.id.trip_details, 6);
        sViewsWithIds.put(com.zalritro.cars.R.id.fare_details, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    private final com.zalritro.cars.databinding.ViewProgressBinding mboundView11;

    private long mDirtyFlags = -1L;
    public ActivitySelfdriveBookingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelfdriveBookingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields registered, with ids 0 and 1. bookingReference
        // comes from slot 2, and the views with ids come from the slots in the table above.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.bookingReference.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Binding for the included progress layout; showLoading controls the visibility of its
        // root view.
        this.mboundView11 = (com.zalritro.cars.databinding.ViewProgressBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Schedules the first full pass with bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask tested in executeBindings (0xf, 0xd, 0xe), so this one
                // bit refreshes both fields.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.BookingConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.BookingConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model makes the next pass re-read and
            // re-register both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 is bookingConfirmationNo and 1 is showLoading.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookingConfirmationNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookingConfirmationNo(androidx.databinding.ObservableField<java.lang.String> ViewModelBookingConfirmationNo, int fieldId) {
        // Only BR._all, the id that observable fields use for a value change, dirties the field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelBookingConfirmationNo = null;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBookingConfirmationNoGet = null;
        com.zalritro.cars.selfdrive.viewmodel.BookingConfirmationViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the number changed, the view model changed or a full refresh
            // was requested.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.bookingConfirmationNo
                        viewModelBookingConfirmationNo = viewModel.getBookingConfirmationNo();
                    }
                // Observes the field as registration 0. A null field ends any earlier observation,
                // and the text later becomes null.
                updateRegistration(0, viewModelBookingConfirmationNo);


                if (viewModelBookingConfirmationNo != null) {
                    // read viewModel.bookingConfirmationNo.get()
                    viewModelBookingConfirmationNoGet = viewModelBookingConfirmationNo.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8. A null view model or null field reads as false, so the
            // progress view is hidden with GONE.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                updateRegistration(1, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading = viewModelShowLoading.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.showLoading.get() ? View.VISIBLE : View.GONE
                viewModelShowLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextAdapters.setText(this.bookingReference, viewModelBookingConfirmationNoGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is applied to the included layout's root: showLoading true gives VISIBLE
            // and false gives GONE.
            this.mboundView11.getRoot().setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
        // Runs the progress binding's pending work in the same pass.
        executeBindingsOn(mboundView11);
    }
}
