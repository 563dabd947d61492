/*
 * Implements the toolbar binding. It maps the inflated views into slots, keeps dirty bits under
 * the instance lock, and on each rebind copies the description, end and start strings from
 * ToolbarTravelDetails into three text views, showing or hiding two views by which strings are
 * null. Setting the variable marks bit 0x1 and requests a rebind, invalidateAll marks bit 0x2, and
 * executeBindings takes and clears the bits and does its work when either is set.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.ToolbarTravelDetails;

public class CabReviewToolbarBindingImpl extends CabReviewToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array; tripTypeIndicator lands in slot 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tripTypeIndicator, 6);
    }

    /**
     * The ImageView in slot 4, which has no public field; its visibility follows whether
     * description is null.
     */
    @NonNull
    private final ImageView mboundView4;

    private long mDirtyFlags = -1L;

    public CabReviewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the view tree, which the private constructor
        // splits by slot: 0 toolbar, 1 pickupTime, 2 destinationLayout, 3 dropCityText, 4
        // mboundView4, 5 dateText, 6 tripTypeIndicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CabReviewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.ImageView) bindings[6]
            );
        // Tags on the views that carry expressions are cleared once mapping has located them;
        // tripTypeIndicator, found by id, is left alone.
        this.dateText.setTag(null);
        this.destinationLayout.setTag(null);
        this.dropCityText.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.pickupTime.setTag(null);
        // Stores this binding as the root's tag so later bind calls on the same root can find it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.toolbarTravelDetails is accepted; any other id returns false and changes
        // nothing, and a value of another type fails the cast.
        if (BR.toolbarTravelDetails == variableId) {
            setToolbarTravelDetails((com.zalritro.cars.commons.models.ToolbarTravelDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarTravelDetails(@Nullable com.zalritro.cars.commons.models.ToolbarTravelDetails ToolbarTravelDetails) {
        // The field is written before the dirty bit is raised, and executeBindings reads the field
        // only after taking the bits, so a pass triggered by this bit sees the new value.
        this.mToolbarTravelDetails = ToolbarTravelDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarTravelDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The local field count is 0, so no observable field is registered and this path never
            // triggers a rebind.
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock, so a set made during this pass
        // raises its bit again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarTravelDetailsDescription = null;
        java.lang.String toolbarTravelDetailsEnd = null;
        int descriptionBooleanViewVISIBLEViewGONE = 0;
        int endEmptyViewGONEViewVISIBLE = 0;
        java.lang.String androidTextToolbarTravelDetailsStart = null;
        com.zalritro.cars.commons.models.ToolbarTravelDetails toolbarTravelDetails = mToolbarTravelDetails;
        boolean descriptionBoolean = false;
        boolean endEmpty = false;

        // Runs on a set or invalidate. Example: null details leave all three strings null, so
        // mboundView4 and destinationLayout both become GONE; details with a non-null end make
        // destinationLayout VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (toolbarTravelDetails != null) {
                    // read toolbarTravelDetails.description
                    toolbarTravelDetailsDescription = toolbarTravelDetails.getDescription();
                    // read toolbarTravelDetails.end
                    toolbarTravelDetailsEnd = toolbarTravelDetails.getEnd();
                    // read toolbarTravelDetails.start
                    androidTextToolbarTravelDetailsStart = toolbarTravelDetails.getStart();
                }

                // read toolbarTravelDetails.description != null
                descriptionBoolean = toolbarTravelDetailsDescription != null;
                // read toolbarTravelDetails.end == null
                endEmpty = toolbarTravelDetailsEnd == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(endEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read description.booleanViewVISIBLEViewGONE
                descriptionBooleanViewVISIBLEViewGONE = ((descriptionBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read end.emptyViewGONEViewVISIBLE
                endEmptyViewGONEViewVISIBLE = ((endEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // dateText shows description, dropCityText shows end and pickupTime shows start, each
            // through TextAdapters.setText even when the string is null.
            TextAdapters.setText(this.dateText, toolbarTravelDetailsDescription);
            this.destinationLayout.setVisibility(endEmptyViewGONEViewVISIBLE);
            TextAdapters.setText(this.dropCityText, toolbarTravelDetailsEnd);
            this.mboundView4.setVisibility(descriptionBooleanViewVISIBLEViewGONE);
            TextAdapters.setText(this.pickupTime, androidTextToolbarTravelDetailsStart);
        }
    }
}
