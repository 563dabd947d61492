/*
 * Binds six string observables of AirportTransferHomeViewModel to six text views and routes clicks
 * on five views to view model actions. Each change is recorded as a bit in mDirtyFlags: bits 0–5
 * for the observables, bit 6 (0x40) for a new view model and bit 7 (0x80) for a full refresh.
 * executeBindings takes and clears those bits under the object lock, re-reads and re-registers
 * only the observables whose own bit or bit 6 or 7 is set, and pushes their values through
 * TextAdapters.setText. Click listeners are attached only on a full refresh and call into
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel;
import com.zalritro.cars.generated.callback.OnClickListener;

public class FragmentAirportTransferBindingImpl extends FragmentAirportTransferBinding     implements OnClickListener.Listener    {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without text or click bindings are found by resource id and placed in slots 12–17;
        // slots 0–11 hold the root and the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tripTypeRadioGroup, 12);
        sViewsWithIds.put(R.id.timeLayout, 13);
        sViewsWithIds.put(R.id.startTimeView, 14);
        sViewsWithIds.put(R.id.offers_main_linear_layout, 15);
        sViewsWithIds.put(R.id.offers_title_name, 16);
        sViewsWithIds.put(R.id.fragment_container_offers_widget, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The unnamed text views at slots 4–6 and 8–10 show the pickup and drop fields, and
     * mboundView11 is the button wired to searchCabs.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each callback is built with a number that selects a case in _internalCallbackOnClick; the
     * field suffix is one higher than that number, e.g. mCallback4 uses 3, which calls
     * choosePickupLocation.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;

    public FragmentAirportTransferBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array with indices 0–17, matching slot 17, the highest one
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAirportTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables this binding can register, matching local field ids 0–5
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[17]
            , (RadioButton) bindings[1]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[12]
            );
        // Each view in slots 1–11 is untagged once captured, while the views in slots 12–17, found
        // by id, keep their tags; the root is tagged separately by setRootTag.
        this.dropLocationContainer.setTag(null);
        this.fromAirport.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pickupLocationContainer.setTag(null);
        this.toAirport.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 5);
        // The callbacks exist from construction on, but executeBindings attaches them to views
        // only when bit 0x80 is set.
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // Marks a full refresh, so the first executeBindings attaches the listeners and fills
        // every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x80 alone still
                // passes every mask used in executeBindings, e.g. 0xc1 & 0x80 is nonzero.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits added after the last rebind took the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false and changes nothing.
        if (BR.airportTransferHomeViewModel == variableId) {
            setAirportTransferHomeViewModel((com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAirportTransferHomeViewModel(com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel AirportTransferHomeViewModel) {
        this.mAirportTransferHomeViewModel = AirportTransferHomeViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every field mask from 0xc1 to 0xe0, so a new model causes all
            // six observables to be re-read and re-registered against the new model.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding are told first, and then executeBindings is scheduled rather
        // than run at once.
        notifyPropertyChanged(BR.airportTransferHomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, e.g. slot 3 is
        // dropDetailedAddress and sets bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeAirportTransferHomeViewModelDropLocationTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAirportTransferHomeViewModelPickUpCity((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAirportTransferHomeViewModelPickupDetailedAddress((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAirportTransferHomeViewModelDropDetailedAddress((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeAirportTransferHomeViewModelPickupLocationTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAirportTransferHomeViewModelDropCity((ObservableField<String>) object, fieldId);
        }
        // A slot outside 0–5 reports no change.
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelDropLocationTitle(ObservableField<String> AirportTransferHomeViewModelDropLocationTitle, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; any other fieldId returns
        // false and sets no bit, and the five handlers below follow the same rule with their own
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelPickUpCity(ObservableField<String> AirportTransferHomeViewModelPickUpCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelPickupDetailedAddress(ObservableField<String> AirportTransferHomeViewModelPickupDetailedAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelDropDetailedAddress(ObservableField<String> AirportTransferHomeViewModelDropDetailedAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelPickupLocationTitle(ObservableField<String> AirportTransferHomeViewModelPickupLocationTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelDropCity(ObservableField<String> AirportTransferHomeViewModelDropCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dropCityValue = null;
        java.lang.String dropDetailedAddressValue = null;
        // The model is read into a local once, so the whole pass works against one model even if
        // the setter runs meanwhile.
        com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel AirportTransferHomeViewModel = mAirportTransferHomeViewModel;
        java.lang.String dropLocationTitleValue = null;
        java.lang.String pickupLocationTitleValue = null;
        java.lang.String pickUpCityValue = null;
        java.lang.String pickupDetailedAddressValue = null;

        // 0xff covers all eight bits in use; if none is set, no observable is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full refresh (0x80) plus new model (0x40) plus dropLocationTitle (0x1); each
            // block below has the same form with its own field bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read AirportTransferHomeViewModel.dropLocationTitle
                    ObservableField<String> dropLocationTitle = null;
                if (AirportTransferHomeViewModel != null) {
                    // read AirportTransferHomeViewModel.getDropLocationTitle()
                    dropLocationTitle = AirportTransferHomeViewModel.getDropLocationTitle();
                }
                // Registering under slot 0 routes later changes of this observable to case 0 of
                // onFieldChange; with no model, null is registered, which stops observing the old
                // field.
                updateRegistration(0, dropLocationTitle);


                    // read AirportTransferHomeViewModel.dropLocationTitle.get()
                    dropLocationTitleValue = dropLocationTitle != null ? dropLocationTitle.get() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read AirportTransferHomeViewModel.pickUpCity
                    ObservableField<String> pickUpCity = null;
                if (AirportTransferHomeViewModel != null) {
                    // read AirportTransferHomeViewModel.getPickUpCity()
                    pickUpCity = AirportTransferHomeViewModel.getPickUpCity();
                }
                updateRegistration(1, pickUpCity);


                    // read AirportTransferHomeViewModel.pickUpCity.get()
                    pickUpCityValue = pickUpCity != null ? pickUpCity.get() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read AirportTransferHomeViewModel.pickupDetailedAddress
                    ObservableField<String> pickupDetailedAddress = null;
                if (AirportTransferHomeViewModel != null) {
                    // read AirportTransferHomeViewModel.getPickupDetailedAddress()
                    pickupDetailedAddress = AirportTransferHomeViewModel.getPickupDetailedAddress();
                }
                updateRegistration(2, pickupDetailedAddress);


                    // read AirportTransferHomeViewModel.pickupDetailedAddress.get()
                    pickupDetailedAddressValue = pickupDetailedAddress != null ? pickupDetailedAddress.get() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read AirportTransferHomeViewModel.dropDetailedAddress
                    ObservableField<String> dropDetailedAddress = null;
                if (AirportTransferHomeViewModel != null) {
                    // read AirportTransferHomeViewModel.getDropDetailedAddress()
                    dropDetailedAddress = AirportTransferHomeViewModel.getDropDetailedAddress();
                }
                updateRegistration(3, dropDetailedAddress);


                    // read AirportTransferHomeViewModel.dropDetailedAddress.get()
                    dropDetailedAddressValue = dropDetailedAddress != null ? dropDetailedAddress.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read AirportTransferHomeViewModel.pickupLocationTitle
                    ObservableField<String> pickupLocationTitle = null;
                if (AirportTransferHomeViewModel != null) {
                    // read AirportTransferHomeViewModel.getPickupLocationTitle()
                    pickupLocationTitle = AirportTransferHomeViewModel.getPickupLocationTitle();
                }
                updateRegistration(4, pickupLocationTitle);


                    // read AirportTransferHomeViewModel.pickupLocationTitle.get()
                    pickupLocationTitleValue = pickupLocationTitle != null ? pickupLocationTitle.get() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read AirportTransferHomeViewModel.dropCity
                    ObservableField<String> dropCity = null;
                if (AirportTransferHomeViewModel != null) {
                    // read AirportTransferHomeViewModel.getDropCity()
                    dropCity = AirportTransferHomeViewModel.getDropCity();
                }
                updateRegistration(5, dropCity);


                    // read AirportTransferHomeViewModel.dropCity.get()
                    dropCityValue = dropCity != null ? dropCity.get() : null;
            }
        }
        // Listeners are attached only on a full refresh; a new model (0x40) alone does not
        // reattach them, because the callbacks read the model at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.dropLocationContainer.setOnClickListener(mCallback5);
            this.fromAirport.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback6);
            this.pickupLocationContainer.setOnClickListener(mCallback4);
            this.toAirport.setOnClickListener(mCallback3);
        }
        // Each text view is written under the same mask that read its value above, so the value is
        // always fresh, and a null value is passed to TextAdapters.setText unchanged.
        if ((dirtyFlags & 0xc8L) != 0) {

            // Example: a change to dropDetailedAddress sets 0x8, and 0xc8 & 0x8 is nonzero, so
            // only this view and its read block above run.
            TextAdapters.setText(this.mboundView10, dropDetailedAddressValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextAdapters.setText(this.mboundView4, pickupLocationTitleValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextAdapters.setText(this.mboundView5, pickUpCityValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextAdapters.setText(this.mboundView6, pickupDetailedAddressValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextAdapters.setText(this.mboundView8, dropLocationTitleValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextAdapters.setText(this.mboundView9, dropCityValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // airportTransferHomeViewModel != null
        boolean airportTransferHomeViewModelJavaLangObjectNull = false;
        // airportTransferHomeViewModel != null
        boolean airportTransferHomeViewModelJavaLangObjectNull1 = false;
        // airportTransferHomeViewModel
        com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel airportTransferHomeViewModel = mAirportTransferHomeViewModel;
        // airportTransferHomeViewModel != null
        boolean airportTransferHomeViewModelJavaLangObjectNull2 = false;
        // airportTransferHomeViewModel != null
        boolean airportTransferHomeViewModelJavaLangObjectNull3 = false;
        // airportTransferHomeViewModel != null
        boolean airportTransferHomeViewModelJavaLangObjectNull4 = false;



        // sourceId 1 and 2 come from the fromAirport and toAirport radio buttons, 3 and 4 from the
        // pickup and drop containers, and 5 from the search button; any other value does nothing.
        switch(sourceId) {
            case 1: {
                // airportTransferHomeViewModel != null
                airportTransferHomeViewModelJavaLangObjectNull4 = (airportTransferHomeViewModel) != (null);
                // A click made while no view model is set is ignored, and the same check guards
                // every case.
                if (airportTransferHomeViewModelJavaLangObjectNull4) {



                    airportTransferHomeViewModel.fromAirport();
                }
                break;
            }
            case 2: {
                // airportTransferHomeViewModel != null
                airportTransferHomeViewModelJavaLangObjectNull3 = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull3) {



                    airportTransferHomeViewModel.toAirport();
                }
                break;
            }
            case 3: {
                // airportTransferHomeViewModel != null
                airportTransferHomeViewModelJavaLangObjectNull2 = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull2) {



                    airportTransferHomeViewModel.choosePickupLocation();
                }
                break;
            }
            case 4: {
                // airportTransferHomeViewModel != null
                airportTransferHomeViewModelJavaLangObjectNull1 = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull1) {



                    airportTransferHomeViewModel.chooseDropLocation();
                }
                break;
            }
            case 5: {
                // airportTransferHomeViewModel != null
                airportTransferHomeViewModelJavaLangObjectNull = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull) {



                    // Reached only from mboundView11, the one Button in this binding.
                    airportTransferHomeViewModel.searchCabs();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): airportTransferHomeViewModel.dropLocationTitle
        flag 1 (0x2L): airportTransferHomeViewModel.pickUpCity
        flag 2 (0x4L): airportTransferHomeViewModel.pickupDetailedAddress
        flag 3 (0x8L): airportTransferHomeViewModel.dropDetailedAddress
        flag 4 (0x10L): airportTransferHomeViewModel.pickupLocationTitle
        flag 5 (0x20L): airportTransferHomeViewModel.dropCity
        flag 6 (0x40L): airportTransferHomeViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
