/*
 * Data-binding implementation for the route card layout, built around a fixed table that maps ten
 * view ids to slots 1–10 of an 11-slot bindings array, with slot 0 as the root LinearLayout. The
 * public constructor has the framework map the inflated tree into that array using the table and
 * no included layouts. The private constructor then casts each slot to its widget type for the
 * superclass, tags the root and calls invalidateAll. setVariable sends only the shuttle detail
 * viewmodel id to its setter, which stores the viewmodel. executeBindings only clears mDirtyFlags,
 * so no view receives viewmodel data. Every read or write of the flags happens under
 * synchronized(this).
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class ShuttleAdapterRouteCardViewmodelBindingImpl extends ShuttleAdapterRouteCardViewmodelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the slot where mapBindings stores that view, and it must agree with the
        // casts in the private constructor. For example, durationText maps to 3, so bindings[3] is
        // cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startStopNameText, 1);
        sViewsWithIds.put(R.id.endStopNameText, 2);
        sViewsWithIds.put(R.id.durationText, 3);
        sViewsWithIds.put(R.id.durationToPickupView, 4);
        sViewsWithIds.put(R.id.pickupDurationIcon, 5);
        sViewsWithIds.put(R.id.durationToStartStopText, 6);
        sViewsWithIds.put(R.id.stopCountText, 7);
        sViewsWithIds.put(R.id.durationToDropView, 8);
        sViewsWithIds.put(R.id.durationToEndStopText, 9);
        sViewsWithIds.put(R.id.dropDurationIcon, 10);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShuttleAdapterRouteCardViewmodelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root slot 0 plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShuttleAdapterRouteCardViewmodelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the root, because the root is not in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings resets
                // the flags to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell that this binding did not
        // accept it.
        if (BR.shuttleDetailViewmodel == variableId) {
            setShuttleDetailViewmodel((com.zalritro.cars.shuttle.viewmodel.ShuttleDetailViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShuttleDetailViewmodel(@Nullable com.zalritro.cars.shuttle.viewmodel.ShuttleDetailViewmodel ShuttleDetailViewmodel) {

        // Neither sets a dirty bit nor calls requestRebind, so storing a new viewmodel schedules
        // no rebind.
        this.mShuttleDetailViewmodel = ShuttleDetailViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, which ends the pending state started by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
