/*
 * Pushes five text values from TripDetailsViewModel into their TextViews and routes clicks on
 * pickDetails back to the view model. setViewModel, or a change in one of the five
 * ObservableFields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the bits, re-reads all five fields, re-registers a listener on each in slots 0 to 4
 * and sets all five texts. The click listener is attached only on a pass that follows
 * invalidateAll, and it looks up the current view model when a click arrives.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Binds the self-drive trip details: car name and properties, start and end times and the pickup
 * address from TripDetailsViewModel, each following its ObservableField; a tap on the pickup
 * address toggles it between collapsed and expanded. Slots: 0 root, 1 carName, 2 carProperties, 3
 * startDate, 4 endDate, 5 pickDetails, then the id-only views.
 */
public class FragmentSelfdriveTripDetailsBindingImpl extends FragmentSelfdriveTripDetailsBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression, after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.car_image, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.end_date_label, 9);
        sViewsWithIds.put(R.id.location_map, 10);
        sViewsWithIds.put(R.id.one_way_trip, 11);
        sViewsWithIds.put(R.id.pickup_details_label, 12);
        sViewsWithIds.put(R.id.provider_logo, 13);
        sViewsWithIds.put(R.id.rev_rep_disclaimer, 14);
        sViewsWithIds.put(R.id.start_date_label, 15);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSelfdriveTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots: the root and the five bound views at 0 to 5, and the ten id-only
        // views from sViewsWithIds at 6 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSelfdriveTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is one observable slot per ObservableField. The cast views must follow the base
        // constructor's parameter order. Many share a type (TextView, ImageView, View), so a
        // misplaced index still compiles but wires the wrong view.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.carName.setTag(null);
        this.carProperties.setTag(null);
        this.endDate.setTag(null);
        this.pickDetails.setTag(null);
        this.startDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the pass triggered by bit 0x40 has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set. Besides forcing the full 0x7f refresh, it is the one bit
                // that makes executeBindings attach the click listener.
                mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.TripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalritro.cars.selfdrive.viewmodel.TripDetailsViewModel ViewModel) {
        // Bit 0x20 forces a full re-read on the next pass. That pass also moves the five field
        // listeners from the old view model's fields to the new one's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 car_name,
        // 1 car_properties, 2 startTime, 3 endTime, 4 pickUpLocation. These cases must stay in
        // step with those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCar_name((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCar_properties((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPickUpLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The five handlers differ only in the bit they set (0x1, 0x2, 0x4, 0x8, 0x10). Each accepts
     * only BR._all, which is what ObservableField reports from set(), and returns true so the base
     * class requests a rebind.
     */
    private boolean onChangeViewModelCar_name(androidx.databinding.ObservableField<java.lang.String> ViewModelCar_name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCar_properties(androidx.databinding.ObservableField<java.lang.String> ViewModelCar_properties, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.databinding.ObservableField<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickUpLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelPickUpLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Copying and clearing under the lock means a change made during this pass sets new
            // bits and leads to another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.zalritro.cars.selfdrive.viewmodel.TripDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCar_name = null;
        java.lang.String viewModelCar_nameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCar_properties = null;
        java.lang.String viewModelCar_propertiesGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
        java.lang.String viewModelStartTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndTime = null;
        java.lang.String viewModelEndTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPickUpLocation = null;
        java.lang.String viewModelPickUpLocationGet = null;

        // Any bit within 0x7f re-reads all five fields. For example, a change to endTime alone
        // (0x8) still sets the other four texts from their current values.
        if ((dirtyFlags & 0x7fL) != 0) {
            if (viewModel != null) {
                // read viewModel.car_name
                viewModelCar_name = viewModel.getCar_name();
            }
            // With no view model the field is null. updateRegistration(0, null) then removes the
            // listener left on the previous view model's field.
            updateRegistration(0, viewModelCar_name);
            if (viewModelCar_name != null) {
                // The field is registered before get() is read, so a later set() on it reaches
                // onFieldChange.
                viewModelCar_nameGet = viewModelCar_name.get();
            }
            if (viewModel != null) {
                // read viewModel.car_properties
                viewModelCar_properties = viewModel.getCar_properties();
            }
            updateRegistration(1, viewModelCar_properties);
            if (viewModelCar_properties != null) {
                viewModelCar_propertiesGet = viewModelCar_properties.get();
            }
            if (viewModel != null) {
                // read viewModel.startTime
                viewModelStartTime = viewModel.getStartTime();
            }
            updateRegistration(2, viewModelStartTime);
            if (viewModelStartTime != null) {
                viewModelStartTimeGet = viewModelStartTime.get();
            }
            if (viewModel != null) {
                // read viewModel.endTime
                viewModelEndTime = viewModel.getEndTime();
            }
            updateRegistration(3, viewModelEndTime);
            if (viewModelEndTime != null) {
                viewModelEndTimeGet = viewModelEndTime.get();
            }
            if (viewModel != null) {
                // read viewModel.pickUpLocation
                viewModelPickUpLocation = viewModel.getPickUpLocation();
            }
            updateRegistration(4, viewModelPickUpLocation);
            if (viewModelPickUpLocation != null) {
                viewModelPickUpLocationGet = viewModelPickUpLocation.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {
            // A null value, from a missing view model or an empty field, is passed to the adapter
            // as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carName, viewModelCar_nameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carProperties, viewModelCar_propertiesGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, viewModelStartTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, viewModelEndTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickDetails, viewModelPickUpLocationGet);
        }
        // the listener reads mViewModel when clicked, so it is set once
        if ((dirtyFlags & 0x40L) != 0) {
            // Bit 0x40 comes only from invalidateAll, so setViewModel on its own never re-attaches
            // the listener.
            this.pickDetails.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any other source id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // mViewModel is read at click time. A click after setViewModel(null) therefore
                // does nothing, and a later view model receives clicks without any rewiring.
                com.zalritro.cars.selfdrive.viewmodel.TripDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleLocationExpand();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelCar_name
        flag 1 (0x2L): ViewModelCar_properties
        flag 2 (0x4L): ViewModelStartTime
        flag 3 (0x8L): ViewModelEndTime
        flag 4 (0x10L): ViewModelPickUpLocation
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
