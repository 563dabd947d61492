/*
 * Keeps the pickupTime and dropTime labels in step with the startTime and endTime observable
 * strings of BookingDetailViewModel. A long bit mask, mDirtyFlags, records what changed:
 * setViewModel, the two field-change callbacks and invalidateAll each set bits under the object's
 * lock and then request a rebind. executeBindings later takes a snapshot of the mask and clears
 * it, re-reads only the affected values, re-registers listeners on the current observables and
 * writes the text. Bit 0 stands for startTime, bit 1 for endTime, bit 2 for the model itself and
 * bit 3 for a full refresh.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class ActivitySelfdriveBookingDetailBindingImpl extends ActivitySelfdriveBookingDetailBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 through 15 of the bindings array; slots 0 to 3 hold the root
     * coordinator, the collapsing toolbar and the two time labels, which are found without an id
     * entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_options_view, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.mb_header_cover_view, 6);
        sViewsWithIds.put(R.id.toolbarlayout, 7);
        sViewsWithIds.put(R.id.time_container, 8);
        sViewsWithIds.put(R.id.tripTypeIndicator, 9);
        sViewsWithIds.put(R.id.toolbar_header_view, 10);
        sViewsWithIds.put(R.id.nested_scroll, 11);
        sViewsWithIds.put(R.id.fragment_container, 12);
        sViewsWithIds.put(R.id.trip_details, 13);
        sViewsWithIds.put(R.id.fare_details, 14);
        sViewsWithIds.put(R.id.floating_header_view, 15);
    }

    /**
     * mapBindings walks the hierarchy under root and fills a 16-slot array, one slot for each view
     * the constructor casts.
     */
    public ActivitySelfdriveBookingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The count 2 reserves observable slot 0 for startTime and slot 1 for endTime, matching the
     * updateRegistration indices and the onFieldChange cases.
     */
    private ActivitySelfdriveBookingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (com.zalritro.appcommons.views.ToolbarHeaderView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalritro.appcommons.views.ToolbarHeaderView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            );
        // These views were located through their layout tags during mapping; the tags are cleared
        // once the references are stored.
        this.collapsingToolbar.setTag(null);
        this.dropTime.setTag(null);
        this.pickupTime.setTag(null);
        // Marks the root with this binding so it can later be retrieved from the view.
        setRootTag(root);
        // Forces the first pass to fill both labels.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 3 rather than OR-ing; 0x8 lies inside both 0xd and 0xe, so the
     * next pass re-reads both times.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so a caller can tell that the variable
     * does not belong to this layout; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.BookingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is part of both the 0xd and 0xe masks, so replacing the model refreshes both labels;
     * notifyPropertyChanged then informs anyone observing this binding's viewModel property.
     */
    public void setViewModel(@Nullable com.zalritro.cars.selfdrive.viewmodel.BookingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration; returning true tells the base class
     * that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports BR._all, so that id marks startTime dirty and any other id is
     * ignored.
     */
    private boolean onChangeViewModelStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the start time, but sets bit 0x2 for endTime.
     */
    private boolean onChangeViewModelEndTime(androidx.databinding.ObservableField<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a change that arrives during binding sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartTimeGet = null;
        com.zalritro.cars.selfdrive.viewmodel.BookingDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelEndTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndTime = null;

        // 0xf covers all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3. An endTime change alone sets 0x2, and 0x2 & 0xd is 0, so
            // startTime is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                }
                // Re-registering is needed because a new model may hold a different
                // ObservableField; passing null drops the listener on the old one.
                updateRegistration(0, viewModelStartTime);


                // With no model or no field, the text stays null and the label is cleared.
                if (viewModelStartTime != null) {
                    // read viewModel.startTime.get()
                    viewModelStartTimeGet = viewModelStartTime.get();
                }
            }
            // 0xe is bits 1, 2 and 3, the end-time counterpart of the 0xd check.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                }
                updateRegistration(1, viewModelEndTime);


                if (viewModelEndTime != null) {
                    // read viewModel.endTime.get()
                    viewModelEndTimeGet = viewModelEndTime.get();
                }
            }
        }
        // Each label is written only when its own bit group is dirty, so an unrelated change
        // leaves it untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropTime, viewModelEndTimeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTime, viewModelStartTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startTime
        flag 1 (0x2L): viewModel.endTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
