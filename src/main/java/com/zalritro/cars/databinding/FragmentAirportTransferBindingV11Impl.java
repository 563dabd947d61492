/*
 * Binds the airport-transfer screen to an AirportTransferHomeViewModel: six observable string
 * fields of the view model fill six TextViews, and five clickable views pass taps on to view-model
 * actions. All pending work is kept in one bit mask, mDirtyFlags. Three things set bits in it:
 * setting the view model, a change notice from one of its fields, and invalidateAll. requestRebind
 * then schedules executeBindings, which takes and clears the mask under the lock and refreshes
 * only the views whose bits are set. Until a view model is set, every text is passed as null and
 * clicks do nothing.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor can hand
 * its click back to _internalCallbackOnClick together with its own source id.
 */
public class FragmentAirportTransferBindingV11Impl extends FragmentAirportTransferBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts into the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places views that have ids but no bound expression into slots 12 to 17 of the 18-slot array
     * that mapBindings fills, which are the same indexes the private constructor reads as
     * bindings[12] to bindings[17].
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tripTypeRadioGroup, 12);
        sViewsWithIds.put(R.id.timeLayout, 13);
        sViewsWithIds.put(R.id.startTimeView, 14);
        sViewsWithIds.put(R.id.offers_main_linear_layout, 15);
        sViewsWithIds.put(R.id.offers_title_name, 16);
        sViewsWithIds.put(R.id.fragment_container_offers_widget, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array: 10, 4, 5, 6, 8 and 9 receive text in
     * executeBindings, and 11 receives the search click.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Callback fields carry source id equal to their suffix minus 29, for example mCallback30 has
     * id 1 and mCallback34 has id 5, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks root and returns an array of 18 views. Slots 12 to 17 come from
     * sViewsWithIds, and the rest come from views that the layout marks for binding.
     */
    public FragmentAirportTransferBindingV11Impl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable field slots this binding watches, ids 0 to
     * 5, which match the first arguments of updateRegistration and the cases of onFieldChange.
     */
    private FragmentAirportTransferBindingV11Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[12]
            );
        // Clears the tags that marked these views for mapBindings, so the views no longer carry
        // binding markers.
        this.dropLocationContainer.setTag(null);
        this.fromAirport.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pickupLocationContainer.setTag(null);
        this.toAirport.setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback33 = new com.zalritro.cars.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.zalritro.cars.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x80, so the first executeBindings attaches all five listeners and reads all
        // six fields, because every text mask includes 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 alone already triggers every update, so
                // clearing the other bits, including the all-ones start value, loses nothing.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set, such as 0x40 after a new view model, until
            // executeBindings takes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than airportTransferHomeViewModel, so callers can
     * tell that this layout has no such variable; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.airportTransferHomeViewModel == variableId) {
            setAirportTransferHomeViewModel((com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirportTransferHomeViewModel(com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel AirportTransferHomeViewModel) {
        this.mAirportTransferHomeViewModel = AirportTransferHomeViewModel;
        synchronized(this) {
            // Bit 0x40 appears in all six text masks (0xc1 to 0xe0), so a new view model makes the
            // next pass re-read and re-register every field. It is not in 0x80, so the listeners
            // are not re-attached; they look up the current view model at click time anyway.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the view-model property changed; requestRebind then
        // schedules the refresh.
        notifyPropertyChanged(BR.airportTransferHomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // dropLocationTitle, 1 pickUpCity, 2 pickupDetailedAddress, 3 dropDetailedAddress, 4
        // pickupLocationTitle, 5 dropCity. Returning true reports that a bit was set, so the
        // caller requests a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAirportTransferHomeViewModelDropLocationTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAirportTransferHomeViewModelPickUpCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAirportTransferHomeViewModelPickupDetailedAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAirportTransferHomeViewModelDropDetailedAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAirportTransferHomeViewModelPickupLocationTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAirportTransferHomeViewModelDropCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelDropLocationTitle(androidx.databinding.ObservableField<java.lang.String> AirportTransferHomeViewModelDropLocationTitle, int fieldId) {
        // ObservableField reports value changes with BR._all, so only that id marks the field
        // dirty. For example, when dropLocationTitle changes, bit 0x1 is set, the next pass
        // matches mask 0xc1, and only mboundView8 is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelPickUpCity(androidx.databinding.ObservableField<java.lang.String> AirportTransferHomeViewModelPickUpCity, int fieldId) {
        // Same pattern as the other field handlers, but this one sets bit 0x2 for pickUpCity,
        // which feeds mboundView5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelPickupDetailedAddress(androidx.databinding.ObservableField<java.lang.String> AirportTransferHomeViewModelPickupDetailedAddress, int fieldId) {
        // Sets bit 0x4 for pickupDetailedAddress, which feeds mboundView6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelDropDetailedAddress(androidx.databinding.ObservableField<java.lang.String> AirportTransferHomeViewModelDropDetailedAddress, int fieldId) {
        // Sets bit 0x8 for dropDetailedAddress, which feeds mboundView10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelPickupLocationTitle(androidx.databinding.ObservableField<java.lang.String> AirportTransferHomeViewModelPickupLocationTitle, int fieldId) {
        // Sets bit 0x10 for pickupLocationTitle, which feeds mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirportTransferHomeViewModelDropCity(androidx.databinding.ObservableField<java.lang.String> AirportTransferHomeViewModelDropCity, int fieldId) {
        // Sets bit 0x20 for dropCity, which feeds mboundView9.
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
        // Copies and clears the mask in one locked step. A field change that arrives during this
        // pass sets new bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelDropCityGet = null;
        java.lang.String airportTransferHomeViewModelDropLocationTitleGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickUpCityGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickupDetailedAddressGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelDropDetailedAddressGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickupLocationTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> airportTransferHomeViewModelDropCity = null;
        com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel airportTransferHomeViewModel = mAirportTransferHomeViewModel;
        androidx.databinding.ObservableField<java.lang.String> airportTransferHomeViewModelDropLocationTitle = null;
        androidx.databinding.ObservableField<java.lang.String> airportTransferHomeViewModelPickUpCity = null;
        androidx.databinding.ObservableField<java.lang.String> airportTransferHomeViewModelPickupDetailedAddress = null;
        androidx.databinding.ObservableField<java.lang.String> airportTransferHomeViewModelDropDetailedAddress = null;
        androidx.databinding.ObservableField<java.lang.String> airportTransferHomeViewModelPickupLocationTitle = null;

        // 0xff covers all eight flags: the six fields, the view model and invalidateAll.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0x1 (this field) plus 0x40 (view model replaced) plus 0x80
            // (invalidateAll), so the field is re-read when any of the three occurs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (airportTransferHomeViewModel != null) {
                        // read airportTransferHomeViewModel.dropLocationTitle
                        airportTransferHomeViewModelDropLocationTitle = airportTransferHomeViewModel.getDropLocationTitle();
                    }
                    // Moves the change listener in slot 0 onto the field object read just now,
                    // dropping the previous one; a null field, as when no view model is set,
                    // leaves the slot unwatched.
                    updateRegistration(0, airportTransferHomeViewModelDropLocationTitle);


                    // A null field leaves the text null, and that null is what gets passed to the
                    // TextView below.
                    if (airportTransferHomeViewModelDropLocationTitle != null) {
                        // read airportTransferHomeViewModel.dropLocationTitle.get()
                        airportTransferHomeViewModelDropLocationTitleGet = airportTransferHomeViewModelDropLocationTitle.get();
                    }
            }
            // 0xc2 adds bit 0x2 for pickUpCity to the view-model and invalidateAll bits.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (airportTransferHomeViewModel != null) {
                        // read airportTransferHomeViewModel.pickUpCity
                        airportTransferHomeViewModelPickUpCity = airportTransferHomeViewModel.getPickUpCity();
                    }
                    updateRegistration(1, airportTransferHomeViewModelPickUpCity);


                    if (airportTransferHomeViewModelPickUpCity != null) {
                        // read airportTransferHomeViewModel.pickUpCity.get()
                        androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickUpCityGet = airportTransferHomeViewModelPickUpCity.get();
                    }
            }
            // 0xc4 adds bit 0x4 for pickupDetailedAddress.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (airportTransferHomeViewModel != null) {
                        // read airportTransferHomeViewModel.pickupDetailedAddress
                        airportTransferHomeViewModelPickupDetailedAddress = airportTransferHomeViewModel.getPickupDetailedAddress();
                    }
                    updateRegistration(2, airportTransferHomeViewModelPickupDetailedAddress);


                    if (airportTransferHomeViewModelPickupDetailedAddress != null) {
                        // read airportTransferHomeViewModel.pickupDetailedAddress.get()
                        androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickupDetailedAddressGet = airportTransferHomeViewModelPickupDetailedAddress.get();
                    }
            }
            // 0xc8 adds bit 0x8 for dropDetailedAddress.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (airportTransferHomeViewModel != null) {
                        // read airportTransferHomeViewModel.dropDetailedAddress
                        airportTransferHomeViewModelDropDetailedAddress = airportTransferHomeViewModel.getDropDetailedAddress();
                    }
                    updateRegistration(3, airportTransferHomeViewModelDropDetailedAddress);


                    if (airportTransferHomeViewModelDropDetailedAddress != null) {
                        // read airportTransferHomeViewModel.dropDetailedAddress.get()
                        androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelDropDetailedAddressGet = airportTransferHomeViewModelDropDetailedAddress.get();
                    }
            }
            // 0xd0 adds bit 0x10 for pickupLocationTitle.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (airportTransferHomeViewModel != null) {
                        // read airportTransferHomeViewModel.pickupLocationTitle
                        airportTransferHomeViewModelPickupLocationTitle = airportTransferHomeViewModel.getPickupLocationTitle();
                    }
                    updateRegistration(4, airportTransferHomeViewModelPickupLocationTitle);


                    if (airportTransferHomeViewModelPickupLocationTitle != null) {
                        // read airportTransferHomeViewModel.pickupLocationTitle.get()
                        androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickupLocationTitleGet = airportTransferHomeViewModelPickupLocationTitle.get();
                    }
            }
            // 0xe0 adds bit 0x20 for dropCity.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (airportTransferHomeViewModel != null) {
                        // read airportTransferHomeViewModel.dropCity
                        airportTransferHomeViewModelDropCity = airportTransferHomeViewModel.getDropCity();
                    }
                    updateRegistration(5, airportTransferHomeViewModelDropCity);


                    if (airportTransferHomeViewModelDropCity != null) {
                        // read airportTransferHomeViewModel.dropCity.get()
                        androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelDropCityGet = airportTransferHomeViewModelDropCity.get();
                    }
            }
        }
        // Only invalidateAll sets 0x80, so listeners are attached on the first pass and again only
        // after a later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.dropLocationContainer.setOnClickListener(mCallback33);
            this.fromAirport.setOnClickListener(mCallback30);
            this.mboundView11.setOnClickListener(mCallback34);
            this.pickupLocationContainer.setOnClickListener(mCallback32);
            this.toAirport.setOnClickListener(mCallback31);
        }
        // Each view is written under the same mask used to read its value, so a view is only
        // touched when its string was read in this pass. For example, a pickupLocationTitle change
        // sets 0x10, which matches 0xd0 and rewrites only mboundView4.
        if ((dirtyFlags & 0xc8L) != 0) {

            adapters.TextAdapters.setText(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelDropDetailedAddressGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            adapters.TextAdapters.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickupLocationTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            adapters.TextAdapters.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickUpCityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            adapters.TextAdapters.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelPickupDetailedAddressGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            adapters.TextAdapters.setText(this.mboundView8, airportTransferHomeViewModelDropLocationTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            adapters.TextAdapters.setText(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxAirportTransferHomeViewModelDropCityGet);
        }
    }
    /**
     * Source ids map to views and actions: 1 fromAirport to fromAirport(), 2 toAirport to
     * toAirport(), 3 pickupLocationContainer to choosePickupLocation(), 4 dropLocationContainer to
     * chooseDropLocation(), 5 the button mboundView11 to searchCabs(). The view model is read at
     * click time, so a replaced one is used at once. A null view model or an unknown id does
     * nothing, and the clicked view is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // airportTransferHomeViewModel
                com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel airportTransferHomeViewModel = mAirportTransferHomeViewModel;
                // airportTransferHomeViewModel != null
                boolean airportTransferHomeViewModelJavaLangObjectNull = false;



                airportTransferHomeViewModelJavaLangObjectNull = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull) {




                    airportTransferHomeViewModel.fromAirport();
                }
                break;
            }
            case 2: {
                // airportTransferHomeViewModel
                com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel airportTransferHomeViewModel = mAirportTransferHomeViewModel;
                // airportTransferHomeViewModel != null
                boolean airportTransferHomeViewModelJavaLangObjectNull = false;



                airportTransferHomeViewModelJavaLangObjectNull = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull) {




                    airportTransferHomeViewModel.toAirport();
                }
                break;
            }
            case 3: {
                // airportTransferHomeViewModel
                com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel airportTransferHomeViewModel = mAirportTransferHomeViewModel;
                // airportTransferHomeViewModel != null
                boolean airportTransferHomeViewModelJavaLangObjectNull = false;



                airportTransferHomeViewModelJavaLangObjectNull = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull) {




                    airportTransferHomeViewModel.choosePickupLocation();
                }
                break;
            }
            case 4: {
                // airportTransferHomeViewModel
                com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel airportTransferHomeViewModel = mAirportTransferHomeViewModel;
                // airportTransferHomeViewModel != null
                boolean airportTransferHomeViewModelJavaLangObjectNull = false;



                airportTransferHomeViewModelJavaLangObjectNull = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull) {




                    airportTransferHomeViewModel.chooseDropLocation();
                }
                break;
            }
            case 5: {
                // airportTransferHomeViewModel
                com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel airportTransferHomeViewModel = mAirportTransferHomeViewModel;
                // airportTransferHomeViewModel != null
                boolean airportTransferHomeViewModelJavaLangObjectNull = false;



                airportTransferHomeViewModelJavaLangObjectNull = (airportTransferHomeViewModel) != (null);
                if (airportTransferHomeViewModelJavaLangObjectNull) {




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
