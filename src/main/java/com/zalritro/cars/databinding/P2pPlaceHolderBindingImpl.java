/*
 * Generated data binding that shows an Order's start and end addresses in the placeholder layout.
 * The constructor maps the view tree into a 14-slot array, hands the slots to the base class and
 * calls invalidateAll to schedule a first binding. setOrder and observable changes of the order
 * set bits in mDirtyFlags under a lock. executeBindings later takes and clears those bits; if any
 * are set, it writes the two addresses into the detail text views.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.commons.models.Order;

public class P2pPlaceHolderBindingImpl extends P2pPlaceHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array; slot 0 is the root, and slots 1 and 2 are the
     * two detail text views that carry binding expressions, so none of them is listed.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_1, 3);
        sViewsWithIds.put(R.id.pickupBaseLayout, 4);
        sViewsWithIds.put(R.id.pickupLocationTitleText, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.card_2, 7);
        sViewsWithIds.put(R.id.dropoffBaseLayout, 8);
        sViewsWithIds.put(R.id.dropoffLocationTitleText, 9);
        sViewsWithIds.put(R.id.locationTileIconsLayout, 10);
        sViewsWithIds.put(R.id.locationRopeView, 11);
        sViewsWithIds.put(R.id.locationDropMarker, 12);
        sViewsWithIds.put(R.id.locationPickupMarker, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public P2pPlaceHolderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot listed, 13, so every view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private P2pPlaceHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields; slot 0 holds the Order registered in setOrder.
        super(bindingComponent, root, 1
            , (CardView) bindings[3]
            , (CardView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (View) bindings[12]
            , (View) bindings[13]
            , (View) bindings[11]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[6]
            );
        // Clears the tags on the two expression views once they have been resolved into fields.
        this.dropoffLocationDetailText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.pickupLocationDetailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the invalidate-all bit, 0x2, which executeBindings handles like a
                // changed order because both bits fall inside its 0x3 mask.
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

    /**
     * Returns true only for BR.order; any other variable ID is ignored and reports false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.order == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(Order order) {
        // Registers the new order in observable slot 0 in place of any previous one, so its
        // changes reach onFieldChange.
        updateRegistration(0, order);
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((Order) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the order dirty; a single-property change returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeOrder(Order order, int fieldId) {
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
        // Reading and clearing the flags in one locked step means a setOrder that arrives during
        // this pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderEndPlaceAddress = null;
        GTLocation orderEndPlace = null;
        String orderStartPlaceAddress = null;
        Order order = mOrder;
        GTLocation orderStartPlace = null;

        // A null order, or a null start or end place, leaves that address null, and the null is
        // still passed on; e.g. an order with no end place sets the drop-off text from null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (order != null) {
                    // read order.getEndPlace()
                    orderEndPlace = order.getEndPlace();
                    // read order.getStartPlace()
                    orderStartPlace = order.getStartPlace();
                }

                // read order.getEndPlace().getAddress()
                orderEndPlaceAddress = ((orderEndPlace) != (null)) ? (orderEndPlace.getAddress()) : (null);
                // read order.getStartPlace().getAddress()
                orderStartPlaceAddress = ((orderStartPlace) != (null)) ? (orderStartPlace.getAddress()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextAdapters.setText(this.dropoffLocationDetailText, orderEndPlaceAddress);
            TextAdapters.setText(this.pickupLocationDetailText, orderStartPlaceAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
