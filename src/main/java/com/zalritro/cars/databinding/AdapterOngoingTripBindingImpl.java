/*
 * Binds an ongoing-trip row to an OngoingTripListViewModel: three TextViews show its vehicle
 * product name, vehicle details and ETA, and a click on the root LinearLayout calls onItemClicked.
 * A new view model, or a change to one of its three observable fields, sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings takes and clears those bits under the lock, re-reads
 * only the affected fields and sets the matching text. The fields are watched under local ids 0 to
 * 2, the same ids onFieldChange switches on.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalritro.cars.BR;

public class AdapterOngoingTripBindingImpl extends AdapterOngoingTripBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: mapBindings fills all four slots of the bindings array from the
     * layout, with slot 0 the root and slots 1 to 3 the text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback61;

    public AdapterOngoingTripBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterOngoingTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, ids 0 to 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three field masks (0x19, 0x1a, 0x1c) and in the listener mask, so
                // a full pass reads every field and attaches the click listener.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than ongoingTripListViewModel returns false without changing state.
        if (BR.ongoingTripListViewModel == variableId) {
            setOngoingTripListViewModel((com.zalritro.cars.home.viewmodels.OngoingTripListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOngoingTripListViewModel(@androidx.annotation.Nullable com.zalritro.cars.home.viewmodels.OngoingTripListViewModel OngoingTripListViewModel) {
        this.mOngoingTripListViewModel = OngoingTripListViewModel;
        synchronized(this) {
            // 0x8 is in all three field masks, so a new model re-reads every field; the click
            // listener is not reattached, since that needs 0x10, and it reads the model at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ongoingTripListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids: 0 vehicleDetails, 1 vehicleProductName, 2 eta; each handler marks its bit only for
        // fieldId BR._all and otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOngoingTripListViewModelVehicleDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOngoingTripListViewModelVehicleProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOngoingTripListViewModelEta((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOngoingTripListViewModelVehicleDetails(androidx.databinding.ObservableField<java.lang.String> OngoingTripListViewModelVehicleDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOngoingTripListViewModelVehicleProductName(androidx.databinding.ObservableField<java.lang.String> OngoingTripListViewModelVehicleProductName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOngoingTripListViewModelEta(androidx.databinding.ObservableField<java.lang.String> OngoingTripListViewModelEta, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalritro.cars.home.viewmodels.OngoingTripListViewModel ongoingTripListViewModel = mOngoingTripListViewModel;
        java.lang.String ongoingTripListViewModelVehicleProductName = null;
        java.lang.String ongoingTripListViewModelVehicleDetails = null;
        java.lang.String ongoingTripListViewModelEta = null;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripListViewModelVehicleProductName1 = null;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripListViewModelVehicleDetails1 = null;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripListViewModelEta1 = null;

        // Example: an eta change sets 0x4, so only the 0x1c block runs and only mboundView3 is
        // rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (ongoingTripListViewModel != null) {
                        // read ongoingTripListViewModel.vehicleDetails
                        ongoingTripListViewModelVehicleDetails1 = ongoingTripListViewModel.getVehicleDetails();
                    }
                    // Registering on each pass keeps the current model's field under watch; with a
                    // null model, null is passed and the earlier registration is dropped.
                    updateRegistration(0, ongoingTripListViewModelVehicleDetails1);


                    if (ongoingTripListViewModelVehicleDetails1 != null) {
                        // read ongoingTripListViewModel.vehicleDetails.get()
                        ongoingTripListViewModelVehicleDetails = ongoingTripListViewModelVehicleDetails1.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ongoingTripListViewModel != null) {
                        // read ongoingTripListViewModel.vehicleProductName
                        ongoingTripListViewModelVehicleProductName1 = ongoingTripListViewModel.getVehicleProductName();
                    }
                    updateRegistration(1, ongoingTripListViewModelVehicleProductName1);


                    if (ongoingTripListViewModelVehicleProductName1 != null) {
                        // read ongoingTripListViewModel.vehicleProductName.get()
                        ongoingTripListViewModelVehicleProductName = ongoingTripListViewModelVehicleProductName1.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ongoingTripListViewModel != null) {
                        // read ongoingTripListViewModel.eta
                        ongoingTripListViewModelEta1 = ongoingTripListViewModel.getEta();
                    }
                    updateRegistration(2, ongoingTripListViewModelEta1);


                    if (ongoingTripListViewModelEta1 != null) {
                        // read ongoingTripListViewModel.eta.get()
                        ongoingTripListViewModelEta = ongoingTripListViewModelEta1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView1 shows the product name, mboundView2 the vehicle details and mboundView3
            // the ETA; each is set to null when the model or its field is null.
            TextViewBindingAdapter.setText(this.mboundView1, ongoingTripListViewModelVehicleProductName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ongoingTripListViewModelVehicleDetails);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, ongoingTripListViewModelEta);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ongoingTripListViewModel
        com.zalritro.cars.home.viewmodels.OngoingTripListViewModel ongoingTripListViewModel = mOngoingTripListViewModel;
        // ongoingTripListViewModel != null
        boolean ongoingTripListViewModelJavaLangObjectNull = false;



        ongoingTripListViewModelJavaLangObjectNull = (ongoingTripListViewModel) != (null);
        // Clicks while no view model is set are ignored.
        if (ongoingTripListViewModelJavaLangObjectNull) {



            ongoingTripListViewModel.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ongoingTripListViewModel.vehicleDetails
        flag 1 (0x2L): ongoingTripListViewModel.vehicleProductName
        flag 2 (0x4L): ongoingTripListViewModel.eta
        flag 3 (0x8L): ongoingTripListViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
