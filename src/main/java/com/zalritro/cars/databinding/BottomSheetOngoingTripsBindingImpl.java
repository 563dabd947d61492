/*
 * Keeps the ongoing trips sheet's title in step with the view model's trip count string. Setting
 * the view model, or a change in the observed ObservableField, sets a dirty bit and asks for a
 * rebind. executeBindings then reads ongoingTripsCount again, moves its listener onto whatever
 * field the current model returns, and writes the string into the title.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Binds the ongoing trips sheet: its title shows OngoingTripListSheetViewModel.ongoingTripsCount
 * (e.g. "3 Ongoing trips") and follows later changes. Slots: 0 root, 1 title, 2 ongoingTripsList.
 */
public class BottomSheetOngoingTripsBindingImpl extends BottomSheetOngoingTripsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression, after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is placed after the bound slots 0 and 1, so mapBindings stores it at
        // bindings[2] for the superclass constructor.
        sViewsWithIds.put(R.id.ongoingTripsList, 2);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public BottomSheetOngoingTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetOngoingTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: id 0 is the ongoingTripsCount ObservableField.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the highest flag and lies inside the 0x7 mask of executeBindings, so the
                // first pass binds the title even before any view model is set.
                mDirtyFlags = 0x4L;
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
        // Only BR.ongoingTripListSheetViewModel is accepted; the cast throws ClassCastException if
        // an object of another type is passed under that id.
        if (BR.ongoingTripListSheetViewModel == variableId) {
            setOngoingTripListSheetViewModel((com.zalritro.cars.home.viewmodels.OngoingTripListSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOngoingTripListSheetViewModel(@Nullable com.zalritro.cars.home.viewmodels.OngoingTripListSheetViewModel OngoingTripListSheetViewModel) {
        this.mOngoingTripListSheetViewModel = OngoingTripListSheetViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new model, or null, makes the next pass
            // re-read the count.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on the binding itself that this variable changed.
        notifyPropertyChanged(BR.ongoingTripListSheetViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the id that executeBindings passes to updateRegistration for the
                // count field.
                return onChangeOngoingTripListSheetViewModelOngoingTripsCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOngoingTripListSheetViewModelOngoingTripsCount(androidx.databinding.ObservableField<java.lang.String> OngoingTripListSheetViewModelOngoingTripsCount, int fieldId) {
        // ObservableField.set reports its change with BR._all, so every set of the count lands
        // here; any other id returns false, and no rebind follows.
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
            mDirtyFlags = 0;
        }
        // The model is copied once, so a setter call during this pass cannot mix two models; that
        // call sets its own bit for the next pass.
        com.zalritro.cars.home.viewmodels.OngoingTripListSheetViewModel ongoingTripListSheetViewModel = mOngoingTripListSheetViewModel;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripListSheetViewModelOngoingTripsCount = null;
        java.lang.String ongoingTripListSheetViewModelOngoingTripsCountGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (ongoingTripListSheetViewModel != null) {
                // read ongoingTripListSheetViewModel.ongoingTripsCount
                ongoingTripListSheetViewModelOngoingTripsCount = ongoingTripListSheetViewModel.getOngoingTripsCount();
            }
            // Registering null drops the listener from the previous field, so a replaced or
            // cleared model stops driving the title.
            updateRegistration(0, ongoingTripListSheetViewModelOngoingTripsCount);
            // With no model or no field, the string stays null and the title is given null text,
            // which shows as empty.
            if (ongoingTripListSheetViewModelOngoingTripsCount != null) {
                ongoingTripListSheetViewModelOngoingTripsCountGet = ongoingTripListSheetViewModelOngoingTripsCount.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches what the view
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ongoingTripListSheetViewModelOngoingTripsCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OngoingTripListSheetViewModelOngoingTripsCount
        flag 1 (0x2L): ongoingTripListSheetViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
