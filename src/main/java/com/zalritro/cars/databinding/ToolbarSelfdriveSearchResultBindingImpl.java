/*
 * Keeps the self-drive search-result toolbar in step with a SelfDriveSearchResultViewModel. The
 * address, pickup-time and drop-time texts and the visibility of two filter icons follow
 * observable fields of the view model, and a tap on either icon calls its filter(). Shared state
 * is the mDirtyFlags bitmask, guarded by this object's lock. Field-change callbacks, setViewModel
 * and invalidateAll set bits and request a rebind. executeBindings later takes and clears the
 * mask, re-reads only the dirty fields and writes only the views they feed. Bits 0x1, 0x2, 0x4 and
 * 0x8 stand for end time, filter-selected, start time and address, 0x10 for the view model itself
 * and 0x20 for a full refresh.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.generated.callback.OnClickListener;

public class ToolbarSelfdriveSearchResultBindingImpl extends ToolbarSelfdriveSearchResultBinding  implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts need binding, so this stays null and mapBindings gets nothing to resolve
     * for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, mapped to their slot in the bindings
        // array: filter container 6, time container 7, trip-type indicator 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_container, 6);
        sViewsWithIds.put(R.id.time_container, 7);
        sViewsWithIds.put(R.id.tripTypeIndicator, 8);
    }
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Click listeners are created once in the constructor and attached only on a full refresh;
     * mCallback12 serves the filter icon and mCallback13 the selected-filter icon.
     */
    private final android.view.View.OnClickListener mCallback12;

    public ToolbarSelfdriveSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8; slots 0 to 5 hold the toolbar root
        // and the bound views, and 6 to 8 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolbarSelfdriveSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding can hold, one for each local field id 0
        // to 3 used by updateRegistration and onFieldChange; bindings[0] is the Toolbar root.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.ImageView) bindings[8]
            );
        // The tags used to locate the bound views during mapping are cleared once the views are in
        // hand.
        this.address.setTag(null);
        this.dropTime.setTag(null);
        this.filter.setTag(null);
        this.filterSelected.setTag(null);
        this.pickupTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 1);
        // The first pass must be a full refresh, because listeners are attached only when bit 0x20
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38) contains 0x20, so this one bit
                // refreshes every view and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 from construction, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, telling the caller this layout
        // declares no such variable; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every field mask, so a new or null view model makes the next pass
            // re-read and re-register all four fields, but it leaves the click listeners alone
            // since it does not touch 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding's own properties learn that the variable changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 end time, 1
        // filter-selected, 2 start time, 3 address; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFilterSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStartTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndTimeString(androidx.databinding.ObservableField<java.lang.String> ViewModelEndTimeString, int fieldId) {
        // Only a whole-value notification (BR._all), as sent when an ObservableField or
        // ObservableBoolean is set, marks the field dirty; returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFilterSelected(androidx.databinding.ObservableBoolean ViewModelIsFilterSelected, int fieldId) {
        // Same rule as the end-time handler, but sets bit 0x2, which drives both icon visibilities
        // at once.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimeString(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTimeString, int fieldId) {
        // Sets 0x4, which only the pickup-time text reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        // Sets 0x8, which only the address text reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change arriving while views are
            // being written sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndTimeStringGet = null;
        int viewModelIsFilterSelectedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartTimeString = null;
        java.lang.String viewModelStartTimeStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        int viewModelIsFilterSelectedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndTimeString = null;
        java.lang.String viewModelAddressGet = null;
        boolean viewModelIsFilterSelectedGet = false;
        // The view model is read once, so the whole pass works on one reference even if
        // setViewModel runs meanwhile.
        com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsFilterSelected = null;

        // At this point only bits 0x1 to 0x20 can be set, so this skips every view-model read when
        // nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is end time 0x1, view model 0x10 and full refresh 0x20; for example, a change
            // to endTimeString alone sets 0x1, and only this block and the drop-time write run.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endTimeString
                    viewModelEndTimeString = viewModel.getEndTimeString();
                }
                // Swaps the observer in slot 0 to the current field; with a null view model the
                // field is null and the slot is emptied, so a replaced view model's field stops
                // triggering rebinds.
                updateRegistration(0, viewModelEndTimeString);


                // A null field leaves the text null, which clears the drop-time view.
                if (viewModelEndTimeString != null) {
                    // read viewModel.endTimeString.get()
                    viewModelEndTimeStringGet = viewModelEndTimeString.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFilterSelected
                    viewModelIsFilterSelected = viewModel.isFilterSelected();
                }
                updateRegistration(1, viewModelIsFilterSelected);


                // A null view model or field leaves viewModelIsFilterSelectedGet false, which
                // shows the plain filter icon and hides the selected one.
                if (viewModelIsFilterSelected != null) {
                    // read viewModel.isFilterSelected.get()
                    viewModelIsFilterSelectedGet = viewModelIsFilterSelected.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsFilterSelectedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isFilterSelected.get() ? View.VISIBLE : View.GONE
                    viewModelIsFilterSelectedViewVISIBLEViewGONE = ((viewModelIsFilterSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isFilterSelected.get() ? View.GONE : View.VISIBLE
                    viewModelIsFilterSelectedViewGONEViewVISIBLE = ((viewModelIsFilterSelectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x34 covers start time, view model and full refresh.
            if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.startTimeString
                    viewModelStartTimeString = viewModel.getStartTimeString();
                }
                updateRegistration(2, viewModelStartTimeString);


                if (viewModelStartTimeString != null) {
                    // read viewModel.startTimeString.get()
                    viewModelStartTimeStringGet = viewModelStartTimeString.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                // Slot 3 observes the address field the same way slots 0 to 2 observe theirs.
                updateRegistration(3, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // changes only when its source was re-read.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropTime, viewModelEndTimeStringGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The two icons are mutually exclusive: filter-selected true gives filter GONE and
            // filterSelected VISIBLE, and false gives the reverse.
            this.filter.setVisibility(viewModelIsFilterSelectedViewGONEViewVISIBLE);
            this.filterSelected.setVisibility(viewModelIsFilterSelectedViewVISIBLEViewGONE);
        }
        // The listeners are final and never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.filter.setOnClickListener(mCallback12);
            this.filterSelected.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTime, viewModelStartTimeStringGet);
        }
    }
    // both the filter and the selected-filter icons trigger the filter action
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is 2 for mCallback13 on filterSelected and 1 for mCallback12 on filter.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before any view model is set, or after it is set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.filter();
                }
                break;
            }
            case 1: {
                // viewModel
                com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.filter();
                }
                break;
            }
        }
    }
}
