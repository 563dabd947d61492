/*
 * Keeps six checkboxes in the self-drive "others" screen in step with six ObservableBoolean values
 * read from the OthersTypeFragment variable. mDirtyFlags is the shared state: bits 0–5 mark one
 * observable each, bit 6 marks a new fragment and bit 7 marks a full refresh. setFragment,
 * invalidateAll and the onChange handlers only set bits and request a rebind. executeBindings
 * later reads and clears the bits, re-reads only the affected values, re-registers listeners on
 * them and pushes them into the checkboxes.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class FragmentSelfdriveOthersBindingImpl extends FragmentSelfdriveOthersBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7–12 of the bindings array, so the labels and radio groups carry no
     * binding tag yet are still captured by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fuel_label, 7);
        sViewsWithIds.put(R.id.fuel_container, 8);
        sViewsWithIds.put(R.id.transmission_label, 9);
        sViewsWithIds.put(R.id.transmission_container, 10);
        sViewsWithIds.put(R.id.fuel_type_label, 11);
        sViewsWithIds.put(R.id.fuel_type_container, 12);
    }
    /**
     * The root ScrollView, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSelfdriveOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 13-slot array: slot 0 is the root, slots 1–6 are
        // the tagged checkboxes and slots 7–12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSelfdriveOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per observable that updateRegistration and
        // onFieldChange address by ids 0–5.
        super(bindingComponent, root, 6
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[4]
            );
        // The six checkboxes were found through their binding tags; those tags are cleared once
        // the views are held in fields.
        this.fuelExcluded.setTag(null);
        this.fuelIncludedCheckbox.setTag(null);
        this.fuelTypeDiesel.setTag(null);
        this.fuelTypePetrol.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.transmissionAutomaticCheckbox.setTag(null);
        this.transmissionManualCheckbox.setTag(null);
        // Ties this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // Runs last so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing into them: bit 0x80 lies in every mask in
     * executeBindings, so that one bit forces all six values to be read again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Pending means any dirty bit is set, whichever bit it is.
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
     * Only BR.fragment belongs to this layout; any other id returns false so the caller knows the
     * variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zalritro.cars.selfdrive.fragment.OthersTypeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 lies in every mask, so a new fragment, or null, makes the next pass re-read and
     * re-register all six observables.
     */
    @Override
    public void setFragment(@Nullable com.zalritro.cars.selfdrive.fragment.OthersTypeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration (0 petrol, 1
     * diesel, 2 automatic, 3 fuel excluded, 4 fuel included, 5 manual); any other id returns false
     * and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentIsPetrol((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentIsDiesel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentIsAutomatic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFragmentIsFuelExcluded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFragmentIsFuelIncluded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFragmentIsManual((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all, the id ObservableBoolean sends on set) mark bit
     * 0x1, and returning true lets the base class schedule a rebind; each handler below follows
     * this rule for its own bit.
     */
    private boolean onChangeFragmentIsPetrol(androidx.databinding.ObservableBoolean FragmentIsPetrol, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsDiesel(androidx.databinding.ObservableBoolean FragmentIsDiesel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsAutomatic(androidx.databinding.ObservableBoolean FragmentIsAutomatic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsFuelExcluded(androidx.databinding.ObservableBoolean FragmentIsFuelExcluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsFuelIncluded(androidx.databinding.ObservableBoolean FragmentIsFuelIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsManual(androidx.databinding.ObservableBoolean FragmentIsManual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind and turns the dirty bits into setChecked calls on the affected checkboxes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean fragmentIsPetrol = null;
        boolean fragmentIsPetrolGet = false;
        androidx.databinding.ObservableBoolean fragmentIsDiesel = null;
        boolean fragmentIsDieselGet = false;
        boolean fragmentIsAutomaticGet = false;
        com.zalritro.cars.selfdrive.fragment.OthersTypeFragment fragment = mFragment;
        boolean fragmentIsFuelIncludedGet = false;
        androidx.databinding.ObservableBoolean fragmentIsAutomatic = null;
        boolean fragmentIsFuelExcludedGet = false;
        androidx.databinding.ObservableBoolean fragmentIsFuelExcluded = null;
        androidx.databinding.ObservableBoolean fragmentIsFuelIncluded = null;
        androidx.databinding.ObservableBoolean fragmentIsManual = null;
        boolean fragmentIsManualGet = false;

        // 0xff covers all eight flag bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x01: a full refresh, a new fragment or a petrol change; for
            // example, dirty 0x02 alone skips this block.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read fragment != null
                    boolean fragmentIsNotNull = fragment != null;
                    if (fragmentIsNotNull) {
                        // read fragment.isPetrol()
                        fragmentIsPetrol = fragment.isPetrol();
                    }
                    // Moves the listener in slot 0 onto the current observable; a null observable
                    // just drops the listener.
                    updateRegistration(0, fragmentIsPetrol);


                    if ((dirtyFlags & 0xc1L) != 0) {
                        // read fragment.isPetrol().get()
                        fragmentIsPetrolGet = fragmentIsPetrol != null ? fragmentIsPetrol.get() : false;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read fragment != null
                    boolean fragmentIsNotNull = fragment != null;
                    if (fragmentIsNotNull) {
                        // read fragment.isDiesel()
                        fragmentIsDiesel = fragment.isDiesel();
                    }
                    updateRegistration(1, fragmentIsDiesel);


                    if ((dirtyFlags & 0xc2L) != 0) {
                        // read fragment.isDiesel().get()
                        fragmentIsDieselGet = fragmentIsDiesel != null ? fragmentIsDiesel.get() : false;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read fragment != null
                    boolean fragmentIsNotNull = fragment != null;
                    if (fragmentIsNotNull) {
                        // read fragment.isAutomatic()
                        fragmentIsAutomatic = fragment.isAutomatic();
                    }
                    updateRegistration(2, fragmentIsAutomatic);


                    if ((dirtyFlags & 0xc4L) != 0) {
                        // read fragment.isAutomatic().get()
                        fragmentIsAutomaticGet = fragmentIsAutomatic != null ? fragmentIsAutomatic.get() : false;
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read fragment != null
                    boolean fragmentIsNotNull = fragment != null;
                    if (fragmentIsNotNull) {
                        // read fragment.isFuelExcluded()
                        fragmentIsFuelExcluded = fragment.isFuelExcluded();
                    }
                    updateRegistration(3, fragmentIsFuelExcluded);


                    if ((dirtyFlags & 0xc8L) != 0) {
                        // read fragment.isFuelExcluded().get()
                        fragmentIsFuelExcludedGet = fragmentIsFuelExcluded != null ? fragmentIsFuelExcluded.get() : false;
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read fragment != null
                    boolean fragmentIsNotNull = fragment != null;
                    if (fragmentIsNotNull) {
                        // read fragment.isFuelIncluded()
                        fragmentIsFuelIncluded = fragment.isFuelIncluded();
                    }
                    updateRegistration(4, fragmentIsFuelIncluded);


                    if ((dirtyFlags & 0xd0L) != 0) {
                        // read fragment.isFuelIncluded().get()
                        fragmentIsFuelIncludedGet = fragmentIsFuelIncluded != null ? fragmentIsFuelIncluded.get() : false;
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read fragment != null
                    boolean fragmentIsNotNull = fragment != null;
                    if (fragmentIsNotNull) {
                        // read fragment.isManual()
                        fragmentIsManual = fragment.isManual();
                    }
                    updateRegistration(5, fragmentIsManual);


                    if ((dirtyFlags & 0xe0L) != 0) {
                        // read fragment.isManual().get()
                        fragmentIsManualGet = fragmentIsManual != null ? fragmentIsManual.get() : false;
                    }
            }
        }
        // Each view is written only when its own mask matches, so dirty 0x08 updates just
        // fuelExcluded and leaves the other five checkboxes untouched.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fuelExcluded, fragmentIsFuelExcludedGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fuelIncludedCheckbox, fragmentIsFuelIncludedGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fuelTypeDiesel, fragmentIsDieselGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fuelTypePetrol, fragmentIsPetrolGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.transmissionAutomaticCheckbox, fragmentIsAutomaticGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.transmissionManualCheckbox, fragmentIsManualGet);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.isPetrol()
        flag 1 (0x2L): fragment.isDiesel()
        flag 2 (0x4L): fragment.isAutomatic()
        flag 3 (0x8L): fragment.isFuelExcluded()
        flag 4 (0x10L): fragment.isFuelIncluded()
        flag 5 (0x20L): fragment.isManual()
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
    flag mapping end*/
}
