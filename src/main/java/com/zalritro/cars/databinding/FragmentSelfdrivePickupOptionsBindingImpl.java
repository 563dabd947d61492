/*
 * Keeps the pickup and doorstep checkboxes checked or unchecked to match two ObservableBoolean
 * values from a PickupDeliveryFragment. mDirtyFlags holds four bits: pickup, delivery, new
 * fragment and full refresh. setFragment, invalidateAll and the change handlers set bits and
 * request a rebind. executeBindings then clears the bits, re-reads the flagged values,
 * re-registers listeners and calls setChecked.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class FragmentSelfdrivePickupOptionsBindingImpl extends FragmentSelfdrivePickupOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 hold the two labels, which are found by id; slots 1 and 2 are the tagged
        // checkboxes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pick_label, 3);
        sViewsWithIds.put(R.id.pickup_sites_label, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSelfdrivePickupOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two checkboxes and two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelfdrivePickupOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: observable slot 0 is pickup and slot 1 is delivery.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.doorstepCheckbox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.pickupCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is in both masks in executeBindings, so both checkboxes are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.fragment == variableId) {
            setFragment((com.zalritro.cars.selfdrive.fragment.PickupDeliveryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so a new fragment re-reads both observables.
     */
    @Override
    public void setFragment(@Nullable com.zalritro.cars.selfdrive.fragment.PickupDeliveryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Slot 0 leads to the pickup handler and slot 1 to the delivery handler; any other slot is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentIsPickupChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentIsDeliveryChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks a change, and true tells the base class a rebind is needed; the delivery
     * handler works the same way with bit 0x2.
     */
    private boolean onChangeFragmentIsPickupChecked(androidx.databinding.ObservableBoolean FragmentIsPickupChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsDeliveryChecked(androidx.databinding.ObservableBoolean FragmentIsDeliveryChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like the six-checkbox binding, but with two values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a concurrent change sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean fragmentIsPickupChecked = null;
        androidx.databinding.ObservableBoolean fragmentIsDeliveryChecked = null;
        boolean fragmentIsPickupCheckedGet = false;
        boolean fragmentIsDeliveryCheckedGet = false;
        com.zalritro.cars.selfdrive.fragment.PickupDeliveryFragment fragment = mFragment;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1; a dirty value of 0x2, a delivery change alone, skips this
            // block.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read fragment != null
                    boolean fragmentIsNotNull = fragment != null;
                    if (fragmentIsNotNull) {
                        // read fragment.isPickupChecked()
                        fragmentIsPickupChecked = fragment.isPickupChecked();
                    }
                    updateRegistration(0, fragmentIsPickupChecked);


                    if ((dirtyFlags & 0xdL) != 0) {
                        // read fragment.isPickupChecked().get()
                        fragmentIsPickupCheckedGet = fragmentIsPickupChecked != null ? fragmentIsPickupChecked.get() : false;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read fragment.isDeliveryChecked()
                    fragmentIsDeliveryChecked = fragment != null ? fragment.isDeliveryChecked() : null;
                    updateRegistration(1, fragmentIsDeliveryChecked);


                    if ((dirtyFlags & 0xeL) != 0) {
                        // read fragment.isDeliveryChecked().get()
                        fragmentIsDeliveryCheckedGet = fragmentIsDeliveryChecked != null ? fragmentIsDeliveryChecked.get() : false;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The doorstep checkbox shows isDeliveryChecked; a null source leaves it unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.doorstepCheckbox, fragmentIsDeliveryCheckedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pickupCheckbox, fragmentIsPickupCheckedGet);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.isPickupChecked()
        flag 1 (0x2L): fragment.isDeliveryChecked()
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
