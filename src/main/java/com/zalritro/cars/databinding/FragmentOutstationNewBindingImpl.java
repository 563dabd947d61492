/*
 * Binds the outstation and rental booking screen's views to a RentalHomeViewModel and sends its
 * clicks back to that view model. The view model is set through setRentalHomeViewModel. Each of
 * its sixteen observable fields reports changes through onFieldChange, which sets one bit in
 * mDirtyFlags. executeBindings then copies and clears those bits, re-reads only the fields whose
 * bits are set, and pushes text, visibility and checked state into the views. Eight click
 * listeners send clicks to _internalCallbackOnClick, which calls view model methods. The included
 * view_progress binding shares the lifecycle owner, invalidation and binding passes with this one.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class FragmentOutstationNewBindingImpl extends FragmentOutstationNewBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Records one include on the root (slot 0): the view_progress layout, whose binding sits in
     * slot 23 of the 33-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 24 to 32, for views that are reached by id but that no
     * expression writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 33 matches the slot count passed to mapBindings in the public constructor; slot
        // indices above 32 would fall outside the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include sits inside slot 0, so the progress overlay is a child of the root
        // RelativeLayout; its visibility is later driven by shouldShowLoading.
        sIncludes.setIncludes(0, 
            new String[] {"view_progress"},
            new int[] {23},
            new int[] {R.layout.view_progress});
        // The mapBindings helper uses this table together with the layout's own tags to place each
        // view at its index in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 24 is passed into the base constructor as the last argument, the RadioGroup that
        // holds the local, one-way and round-trip buttons.
        sViewsWithIds.put(R.id.tripTypeRadioGroup, 24);
        sViewsWithIds.put(R.id.pickup_location_title, 25);
        // Slot 26 holds a TextView that has an id but no binding expression; the base class
        // receives it as a plain reference.
        sViewsWithIds.put(R.id.drop_location_title, 26);
        // Slot 27 is the RadioGroup that holds the rideNow and rideLater buttons.
        sViewsWithIds.put(R.id.ride_now_later_selector, 27);
        sViewsWithIds.put(R.id.timeLayout, 28);
        sViewsWithIds.put(R.id.rental_package_title, 29);
        sViewsWithIds.put(R.id.offers_main_linear_layout, 30);
        sViewsWithIds.put(R.id.offers_title_name, 31);
        // Slot 32 is a FrameLayout handed to the base class, which the fragment can use as a
        // container for an offers widget.
        sViewsWithIds.put(R.id.fragment_container_offers_widget, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views that expressions write to but that have no id, so the base class exposes no field for
     * them; they are reachable only here.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Button in slot 22 whose click runs searchCabs through callback id 8.
     */
    @NonNull
    private final android.widget.Button mboundView22;
    /**
     * LinearLayout in slot 5 whose click runs choosePickupLocation through callback id 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Binding of the included progress layout; it is treated as non-null throughout, since
     * invalidateAll and hasPendingBindings call it without a check.
     */
    @Nullable
    private final com.zalritro.cars.databinding.ViewProgressBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Each listener carries a callback id from 1 to 8 that tells _internalCallbackOnClick which
     * view model method to run; the numeric field suffixes do not match those ids.
     */
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback91;
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;

    /**
     * Inflation path: mapBindings walks the root and returns the 33 views and the include binding,
     * indexed as described by sIncludes and sViewsWithIds.
     */
    public FragmentOutstationNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so that the final fields can be assigned from the array in a single
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and casts each slot to its view type; a slot holding the
     * wrong type would fail here with a ClassCastException.
     */
    private FragmentOutstationNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the count of observable fields this binding can listen to, matching the local
        // field ids 0 to 15 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioGroup) bindings[24]
            );
        // Clearing the tags removes the markers the layout used to locate bound views, so the
        // views' tags are left free for other code.
        this.dropCity.setTag(null);
        this.dropDetailedAddress.setTag(null);
        this.dropLocationContainer.setTag(null);
        this.endTimeView.setTag(null);
        // The root RelativeLayout keeps its tag, because setRootTag below stores this binding on
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slot 23 holds a binding object rather than a View, because the include was declared in
        // sIncludes.
        this.mboundView01 = (com.zalritro.cars.databinding.ViewProgressBinding) bindings[23];
        // Registers the include as a child binding, so that it is bound along with this one when
        // executeBindingsOn runs.
        setContainedBinding(this.mboundView01);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView22 = (android.widget.Button) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.pickupCity.setTag(null);
        this.pickupContainer.setTag(null);
        this.pickupDetailedAddress.setTag(null);
        this.pickupDropoffContainer.setTag(null);
        this.radioButtonLocal.setTag(null);
        this.radioButtonOneWay.setTag(null);
        this.radioButtonRoundTrip.setTag(null);
        this.rentalPackageContainer.setTag(null);
        this.rideLater.setTag(null);
        this.rideNow.setTag(null);
        this.selectedRentalPackage.setTag(null);
        this.startTimeView.setTag(null);
        this.tripTypeIcon.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it again
        // from the view.
        setRootTag(root);
        // listeners
        mCallback94 = new com.zalritro.cars.generated.callback.OnClickListener(this, 7);
        // The listeners are built after the views are assigned but are only attached in
        // executeBindings, when bit 0x20000 is set.
        mCallback90 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        mCallback88 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.zalritro.cars.generated.callback.OnClickListener(this, 8);
        mCallback91 = new com.zalritro.cars.generated.callback.OnClickListener(this, 4);
        mCallback89 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback92 = new com.zalritro.cars.generated.callback.OnClickListener(this, 5);
        mCallback93 = new com.zalritro.cars.generated.callback.OnClickListener(this, 6);
        // Schedules the first full bind; without it no text, visibility or listener would be set
        // until some field changed.
        invalidateAll();
    }

    /**
     * Marks everything stale and asks for a rebind, for this binding and for the included progress
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 17 (0x20000) is set, but every per-field mask in executeBindings
                // includes it, so all sixteen fields are re-read. The listener block tests 0x20000
                // alone, so listeners are attached only on this path. The assignment replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20000L;
        }
        // The include is invalidated as well, so its views are fully rebound in the same pass
        // through executeBindingsOn.
        mboundView01.invalidateAll();
        // Defers the work: requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is left in this binding or in the included progress
     * binding.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one used by the writers of mDirtyFlags, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by layout inflation and by callers that hold only the BR id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only for an unknown id, so the caller can tell whether
        // this layout declares the variable.
        boolean variableSet = true;
        if (BR.rentalHomeViewModel == variableId) {
            // Any value that is not null and not a RentalHomeViewModel throws ClassCastException
            // at this cast.
            setRentalHomeViewModel((com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel) variable);
        }
        else {
            // Ids of other variables are ignored without error and the current view model is kept.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model; null is accepted, and then every bound value falls back to
     * its default on the next pass.
     */
    @Override
    public void setRentalHomeViewModel(@Nullable com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel RentalHomeViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new object.
        this.mRentalHomeViewModel = RentalHomeViewModel;
        synchronized(this) {
            // Bit 16 (0x10000) is in every per-field mask, so all sixteen observables are fetched
            // again from the new view model and re-registered. Listeners are not attached again,
            // since clicks read mRentalHomeViewModel at click time.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that the variable changed, for two-way or chained
        // bindings.
        notifyPropertyChanged(BR.rentalHomeViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the include so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Change callback from an observable registered through updateRegistration. localFieldId is
     * the id passed at registration; for example, id 9 was given to dropLocationVisibility. The
     * return value says whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast depends on registration id 0 being given only to
                // getSelectedRentalPackage's ObservableField in executeBindings.
                return onChangeRentalHomeViewModelSelectedRentalPackage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRentalHomeViewModelLocalText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeRentalHomeViewModelPickUpCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRentalHomeViewModelShouldShowRideNowRideLater((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRentalHomeViewModelDropCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRentalHomeViewModelShouldShowEndTimeView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeRentalHomeViewModelOneWayText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeRentalHomeViewModelRentalPackageVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeRentalHomeViewModelDropDetailedAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeRentalHomeViewModelDropLocationVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeRentalHomeViewModelPickupDetailedAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeRentalHomeViewModelShowOnlyPickUp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeRentalHomeViewModelShouldShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeRentalHomeViewModelRoundTripText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 14 :
                return onChangeRentalHomeViewModelCheckRideNow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeRentalHomeViewModelShouldShowStartTimeView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 15 are never registered here, so they request no rebind.
        return false;
    }
    /**
     * Sets bit 0x1 when the selected package field fires; executeBindings then re-reads it and
     * updates the selectedRentalPackage text.
     */
    private boolean onChangeRentalHomeViewModelSelectedRentalPackage(androidx.databinding.ObservableField<java.lang.String> RentalHomeViewModelSelectedRentalPackage, int fieldId) {
        // ObservableField and ObservableBoolean report a change to their own value as BR._all, so
        // any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2: re-reads localText for the radioButtonLocal label.
     */
    private boolean onChangeRentalHomeViewModelLocalText(androidx.databinding.ObservableField<java.lang.CharSequence> RentalHomeViewModelLocalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4: re-reads pickUpCity, which is written to both mboundView14 and
     * pickupDetailedAddress.
     */
    private boolean onChangeRentalHomeViewModelPickUpCity(androidx.databinding.ObservableField<java.lang.String> RentalHomeViewModelPickUpCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8: re-reads shouldShowRideNowRideLater, which decides whether mboundView15 is VISIBLE
     * or GONE.
     */
    private boolean onChangeRentalHomeViewModelShouldShowRideNowRideLater(androidx.databinding.ObservableBoolean RentalHomeViewModelShouldShowRideNowRideLater, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10: re-reads dropCity, which is written into the dropDetailedAddress view.
     */
    private boolean onChangeRentalHomeViewModelDropCity(androidx.databinding.ObservableField<java.lang.String> RentalHomeViewModelDropCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20: re-reads shouldShowEndTimeView for endTimeView visibility.
     */
    private boolean onChangeRentalHomeViewModelShouldShowEndTimeView(androidx.databinding.ObservableBoolean RentalHomeViewModelShouldShowEndTimeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40: re-reads oneWayText for the radioButtonOneWay label.
     */
    private boolean onChangeRentalHomeViewModelOneWayText(androidx.databinding.ObservableField<java.lang.CharSequence> RentalHomeViewModelOneWayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80: re-reads rentalPackageVisibility for rentalPackageContainer visibility.
     */
    private boolean onChangeRentalHomeViewModelRentalPackageVisibility(androidx.databinding.ObservableBoolean RentalHomeViewModelRentalPackageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100: re-reads dropDetailedAddress, which is written into the dropCity view.
     */
    private boolean onChangeRentalHomeViewModelDropDetailedAddress(androidx.databinding.ObservableField<java.lang.String> RentalHomeViewModelDropDetailedAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200: re-reads dropLocationVisibility, an Integer passed directly to setVisibility on
     * dropLocationContainer.
     */
    private boolean onChangeRentalHomeViewModelDropLocationVisibility(androidx.databinding.ObservableField<java.lang.Integer> RentalHomeViewModelDropLocationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400: re-reads pickupDetailedAddress, which is written to both mboundView13 and
     * pickupCity.
     */
    private boolean onChangeRentalHomeViewModelPickupDetailedAddress(androidx.databinding.ObservableField<java.lang.String> RentalHomeViewModelPickupDetailedAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800: re-reads showOnlyPickUp, which switches between pickupContainer and
     * pickupDropoffContainer.
     */
    private boolean onChangeRentalHomeViewModelShowOnlyPickUp(androidx.databinding.ObservableBoolean RentalHomeViewModelShowOnlyPickUp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000: re-reads shouldShowLoading, which shows or hides the included progress layout.
     */
    private boolean onChangeRentalHomeViewModelShouldShowLoading(androidx.databinding.ObservableBoolean RentalHomeViewModelShouldShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000: re-reads roundTripText for the radioButtonRoundTrip label.
     */
    private boolean onChangeRentalHomeViewModelRoundTripText(androidx.databinding.ObservableField<java.lang.CharSequence> RentalHomeViewModelRoundTripText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000: re-reads checkRideNow, the checked state of the rideNow button.
     */
    private boolean onChangeRentalHomeViewModelCheckRideNow(androidx.databinding.ObservableBoolean RentalHomeViewModelCheckRideNow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000: re-reads shouldShowStartTimeView for startTimeView visibility.
     */
    private boolean onChangeRentalHomeViewModelShouldShowStartTimeView(androidx.databinding.ObservableBoolean RentalHomeViewModelShouldShowStartTimeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads from the view model each value whose dirty bit is set
     * and registers its observable. The second writes only those values into views. Finally it
     * binds the include.
     */
    @Override
    protected void executeBindings() {
        // The local copy lets the lock be held only for the swap, not while views are updated.
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a change that arrives during this pass sets a
            // fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the view model or one of its fields is null:
        // null text, GONE visibility, false checked state, and 0 for the drop visibility.
        java.lang.CharSequence rentalHomeViewModelLocalText1 = null;
        int rentalHomeViewModelShouldShowRideNowRideLaterViewVISIBLEViewGONE = 0;
        java.lang.String rentalHomeViewModelDropDetailedAddress = null;
        int rentalHomeViewModelShouldShowEndTimeViewViewVISIBLEViewGONE = 0;
        int rentalHomeViewModelShowOnlyPickUpViewVISIBLEViewGONE = 0;
        int rentalHomeViewModelShowOnlyPickUpViewGONEViewVISIBLE = 0;
        boolean rentalHomeViewModelCheckRideNow = false;
        // Read once into a local so that one pass works on a single view model, even if the setter
        // runs on another thread meanwhile.
        com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;
        androidx.databinding.ObservableField<java.lang.String> rentalHomeViewModelSelectedRentalPackage1 = null;
        int rentalHomeViewModelDropLocationVisibilityInt = 0;
        java.lang.Integer rentalHomeViewModelDropLocationVisibility = null;
        androidx.databinding.ObservableBoolean rentalHomeViewModelShouldShowRideNowRideLater = null;
        boolean rentalHomeViewModelShouldShowRideNowRideLater1 = false;
        androidx.databinding.ObservableField<java.lang.Integer> rentalHomeViewModelDropLocationVisibility1 = null;
        androidx.databinding.ObservableBoolean rentalHomeViewModelShouldShowEndTimeView = null;
        boolean rentalHomeViewModelShouldShowEndTimeView1 = false;
        java.lang.CharSequence rentalHomeViewModelOneWayText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> rentalHomeViewModelOneWayText1 = null;
        androidx.databinding.ObservableBoolean rentalHomeViewModelRentalPackageVisibility = null;
        boolean rentalHomeViewModelRentalPackageVisibility1 = false;
        androidx.databinding.ObservableField<java.lang.String> rentalHomeViewModelDropDetailedAddress1 = null;
        boolean rentalHomeViewModelShowOnlyPickUp = false;
        androidx.databinding.ObservableBoolean rentalHomeViewModelShouldShowLoading = null;
        boolean rentalHomeViewModelShouldShowLoading1 = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> rentalHomeViewModelRoundTripText = null;
        androidx.databinding.ObservableBoolean rentalHomeViewModelCheckRideNow1 = null;
        java.lang.CharSequence rentalHomeViewModelRoundTripText1 = null;
        androidx.databinding.ObservableField<java.lang.String> rentalHomeViewModelPickUpCity1 = null;
        java.lang.String rentalHomeViewModelPickupDetailedAddress2 = null;
        androidx.databinding.ObservableField<java.lang.String> rentalHomeViewModelDropCity1 = null;
        int rentalHomeViewModelRentalPackageVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> rentalHomeViewModelLocalText2 = null;
        int rentalHomeViewModelShouldShowStartTimeViewViewVISIBLEViewGONE = 0;
        boolean rentalHomeViewModelShouldShowStartTimeView1 = false;
        java.lang.String rentalHomeViewModelSelectedRentalPackage2 = null;
        androidx.databinding.ObservableBoolean rentalHomeViewModelShouldShowStartTimeView = null;
        androidx.databinding.ObservableBoolean rentalHomeViewModelShowOnlyPickUp1 = null;
        java.lang.String rentalHomeViewModelPickUpCity2 = null;
        int rentalHomeViewModelShouldShowLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> rentalHomeViewModelPickupDetailedAddress3 = null;
        java.lang.String rentalHomeViewModelDropCity2 = null;

        // 0x3ffff covers bits 0 to 17, the sixteen field bits plus the view model and
        // full-invalidation bits; with none of them set, no value is read.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Mask 0x30001 is bit 0 plus bits 16 and 17. For example, after
            // setRentalHomeViewModel, mDirtyFlags is 0x10000, and 0x10000 & 0x30001 = 0x10000,
            // which is not zero, so this field is read again.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.selectedRentalPackage
                        rentalHomeViewModelSelectedRentalPackage1 = rentalHomeViewModel.getSelectedRentalPackage();
                    }
                    // Moves listener id 0 onto the current observable, or drops it when the
                    // observable is null, so changes on an old view model no longer reach this
                    // binding.
                    updateRegistration(0, rentalHomeViewModelSelectedRentalPackage1);


                    // A view model whose getter returns null leaves the value null, and the view
                    // text is then cleared.
                    if (rentalHomeViewModelSelectedRentalPackage1 != null) {
                        // read rentalHomeViewModel.selectedRentalPackage.get()
                        rentalHomeViewModelSelectedRentalPackage2 = rentalHomeViewModelSelectedRentalPackage1.get();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    // Same fetch, register and read steps for localText, using registration id 1.
                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.localText
                        rentalHomeViewModelLocalText2 = rentalHomeViewModel.getLocalText();
                    }
                    updateRegistration(1, rentalHomeViewModelLocalText2);


                    if (rentalHomeViewModelLocalText2 != null) {
                        // read rentalHomeViewModel.localText.get()
                        rentalHomeViewModelLocalText1 = rentalHomeViewModelLocalText2.get();
                    }
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.pickUpCity
                        rentalHomeViewModelPickUpCity1 = rentalHomeViewModel.getPickUpCity();
                    }
                    updateRegistration(2, rentalHomeViewModelPickUpCity1);


                    if (rentalHomeViewModelPickUpCity1 != null) {
                        // read rentalHomeViewModel.pickUpCity.get()
                        rentalHomeViewModelPickUpCity2 = rentalHomeViewModelPickUpCity1.get();
                    }
            }
            // A boolean field is also turned into a visibility constant here, so the write phase
            // only passes an int.
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.shouldShowRideNowRideLater
                        rentalHomeViewModelShouldShowRideNowRideLater = rentalHomeViewModel.getShouldShowRideNowRideLater();
                    }
                    updateRegistration(3, rentalHomeViewModelShouldShowRideNowRideLater);


                    if (rentalHomeViewModelShouldShowRideNowRideLater != null) {
                        // read rentalHomeViewModel.shouldShowRideNowRideLater.get()
                        rentalHomeViewModelShouldShowRideNowRideLater1 = rentalHomeViewModelShouldShowRideNowRideLater.get();
                    }
                if((dirtyFlags & 0x30008L) != 0) {
                    if(rentalHomeViewModelShouldShowRideNowRideLater1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read rentalHomeViewModel.shouldShowRideNowRideLater.get() ? View.VISIBLE : View.GONE
                    rentalHomeViewModelShouldShowRideNowRideLaterViewVISIBLEViewGONE = ((rentalHomeViewModelShouldShowRideNowRideLater1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.dropCity
                        rentalHomeViewModelDropCity1 = rentalHomeViewModel.getDropCity();
                    }
                    updateRegistration(4, rentalHomeViewModelDropCity1);


                    if (rentalHomeViewModelDropCity1 != null) {
                        // read rentalHomeViewModel.dropCity.get()
                        rentalHomeViewModelDropCity2 = rentalHomeViewModelDropCity1.get();
                    }
            }
            // Same steps for shouldShowEndTimeView, using id 5 and yielding VISIBLE or GONE for
            // endTimeView.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.shouldShowEndTimeView
                        rentalHomeViewModelShouldShowEndTimeView = rentalHomeViewModel.getShouldShowEndTimeView();
                    }
                    updateRegistration(5, rentalHomeViewModelShouldShowEndTimeView);


                    if (rentalHomeViewModelShouldShowEndTimeView != null) {
                        // read rentalHomeViewModel.shouldShowEndTimeView.get()
                        rentalHomeViewModelShouldShowEndTimeView1 = rentalHomeViewModelShouldShowEndTimeView.get();
                    }
                if((dirtyFlags & 0x30020L) != 0) {
                    if(rentalHomeViewModelShouldShowEndTimeView1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read rentalHomeViewModel.shouldShowEndTimeView.get() ? View.VISIBLE : View.GONE
                    rentalHomeViewModelShouldShowEndTimeViewViewVISIBLEViewGONE = ((rentalHomeViewModelShouldShowEndTimeView1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.oneWayText
                        rentalHomeViewModelOneWayText1 = rentalHomeViewModel.getOneWayText();
                    }
                    updateRegistration(6, rentalHomeViewModelOneWayText1);


                    if (rentalHomeViewModelOneWayText1 != null) {
                        // read rentalHomeViewModel.oneWayText.get()
                        rentalHomeViewModelOneWayText = rentalHomeViewModelOneWayText1.get();
                    }
            }
            // Same steps for rentalPackageVisibility, using id 7.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.rentalPackageVisibility
                        rentalHomeViewModelRentalPackageVisibility = rentalHomeViewModel.getRentalPackageVisibility();
                    }
                    updateRegistration(7, rentalHomeViewModelRentalPackageVisibility);


                    if (rentalHomeViewModelRentalPackageVisibility != null) {
                        // read rentalHomeViewModel.rentalPackageVisibility.get()
                        rentalHomeViewModelRentalPackageVisibility1 = rentalHomeViewModelRentalPackageVisibility.get();
                    }
                if((dirtyFlags & 0x30080L) != 0) {
                    if(rentalHomeViewModelRentalPackageVisibility1) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read rentalHomeViewModel.rentalPackageVisibility.get() ? View.VISIBLE : View.GONE
                    rentalHomeViewModelRentalPackageVisibilityViewVISIBLEViewGONE = ((rentalHomeViewModelRentalPackageVisibility1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.dropDetailedAddress
                        rentalHomeViewModelDropDetailedAddress1 = rentalHomeViewModel.getDropDetailedAddress();
                    }
                    updateRegistration(8, rentalHomeViewModelDropDetailedAddress1);


                    if (rentalHomeViewModelDropDetailedAddress1 != null) {
                        // read rentalHomeViewModel.dropDetailedAddress.get()
                        rentalHomeViewModelDropDetailedAddress = rentalHomeViewModelDropDetailedAddress1.get();
                    }
            }
            // Unlike the boolean fields, this one already holds a visibility value, so it is only
            // unboxed.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.dropLocationVisibility
                        rentalHomeViewModelDropLocationVisibility1 = rentalHomeViewModel.getDropLocationVisibility();
                    }
                    updateRegistration(9, rentalHomeViewModelDropLocationVisibility1);


                    if (rentalHomeViewModelDropLocationVisibility1 != null) {
                        // read rentalHomeViewModel.dropLocationVisibility.get()
                        rentalHomeViewModelDropLocationVisibility = rentalHomeViewModelDropLocationVisibility1.get();
                    }


                    // read safeUnbox(rentalHomeViewModel.dropLocationVisibility.get())
                    rentalHomeViewModelDropLocationVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(rentalHomeViewModelDropLocationVisibility);
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.pickupDetailedAddress
                        rentalHomeViewModelPickupDetailedAddress3 = rentalHomeViewModel.getPickupDetailedAddress();
                    }
                    updateRegistration(10, rentalHomeViewModelPickupDetailedAddress3);


                    if (rentalHomeViewModelPickupDetailedAddress3 != null) {
                        // read rentalHomeViewModel.pickupDetailedAddress.get()
                        rentalHomeViewModelPickupDetailedAddress2 = rentalHomeViewModelPickupDetailedAddress3.get();
                    }
            }
            // showOnlyPickUp yields two opposite visibilities, so exactly one of the two pickup
            // containers is shown.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.showOnlyPickUp
                        rentalHomeViewModelShowOnlyPickUp1 = rentalHomeViewModel.getShowOnlyPickUp();
                    }
                    updateRegistration(11, rentalHomeViewModelShowOnlyPickUp1);


                    if (rentalHomeViewModelShowOnlyPickUp1 != null) {
                        // read rentalHomeViewModel.showOnlyPickUp.get()
                        rentalHomeViewModelShowOnlyPickUp = rentalHomeViewModelShowOnlyPickUp1.get();
                    }
                if((dirtyFlags & 0x30800L) != 0) {
                    if(rentalHomeViewModelShowOnlyPickUp) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read rentalHomeViewModel.showOnlyPickUp.get() ? View.VISIBLE : View.GONE
                    rentalHomeViewModelShowOnlyPickUpViewVISIBLEViewGONE = ((rentalHomeViewModelShowOnlyPickUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read rentalHomeViewModel.showOnlyPickUp.get() ? View.GONE : View.VISIBLE
                    rentalHomeViewModelShowOnlyPickUpViewGONEViewVISIBLE = ((rentalHomeViewModelShowOnlyPickUp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same steps for shouldShowLoading, using id 12; the result drives the root of the
            // included progress binding.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.shouldShowLoading
                        rentalHomeViewModelShouldShowLoading = rentalHomeViewModel.getShouldShowLoading();
                    }
                    updateRegistration(12, rentalHomeViewModelShouldShowLoading);


                    if (rentalHomeViewModelShouldShowLoading != null) {
                        // read rentalHomeViewModel.shouldShowLoading.get()
                        rentalHomeViewModelShouldShowLoading1 = rentalHomeViewModelShouldShowLoading.get();
                    }
                if((dirtyFlags & 0x31000L) != 0) {
                    if(rentalHomeViewModelShouldShowLoading1) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read rentalHomeViewModel.shouldShowLoading.get() ? View.VISIBLE : View.GONE
                    rentalHomeViewModelShouldShowLoadingViewVISIBLEViewGONE = ((rentalHomeViewModelShouldShowLoading1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.roundTripText
                        rentalHomeViewModelRoundTripText = rentalHomeViewModel.getRoundTripText();
                    }
                    updateRegistration(13, rentalHomeViewModelRoundTripText);


                    if (rentalHomeViewModelRoundTripText != null) {
                        // read rentalHomeViewModel.roundTripText.get()
                        rentalHomeViewModelRoundTripText1 = rentalHomeViewModelRoundTripText.get();
                    }
            }
            // checkRideNow is kept as a boolean and is not turned into a visibility, since it sets
            // checked state.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.checkRideNow
                        rentalHomeViewModelCheckRideNow1 = rentalHomeViewModel.getCheckRideNow();
                    }
                    updateRegistration(14, rentalHomeViewModelCheckRideNow1);


                    if (rentalHomeViewModelCheckRideNow1 != null) {
                        // read rentalHomeViewModel.checkRideNow.get()
                        rentalHomeViewModelCheckRideNow = rentalHomeViewModelCheckRideNow1.get();
                    }
            }
            // Same steps for shouldShowStartTimeView, using id 15, the last field id.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (rentalHomeViewModel != null) {
                        // read rentalHomeViewModel.shouldShowStartTimeView
                        rentalHomeViewModelShouldShowStartTimeView = rentalHomeViewModel.getShouldShowStartTimeView();
                    }
                    updateRegistration(15, rentalHomeViewModelShouldShowStartTimeView);


                    if (rentalHomeViewModelShouldShowStartTimeView != null) {
                        // read rentalHomeViewModel.shouldShowStartTimeView.get()
                        rentalHomeViewModelShouldShowStartTimeView1 = rentalHomeViewModelShouldShowStartTimeView.get();
                    }
                if((dirtyFlags & 0x38000L) != 0) {
                    if(rentalHomeViewModelShouldShowStartTimeView1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read rentalHomeViewModel.shouldShowStartTimeView.get() ? View.VISIBLE : View.GONE
                    rentalHomeViewModelShouldShowStartTimeViewViewVISIBLEViewGONE = ((rentalHomeViewModelShouldShowStartTimeView1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Write phase: each block uses the same mask as its read block, so a view is touched only
        // when the value behind it was read this pass.
        if ((dirtyFlags & 0x30100L) != 0) {

            // The dropCity view receives the dropDetailedAddress value read under bit 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropCity, rentalHomeViewModelDropDetailedAddress);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // The dropDetailedAddress view receives the dropCity value read under bit 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropDetailedAddress, rentalHomeViewModelDropCity2);
        }
        // Only the full-invalidation bit attaches listeners, which happens once through the
        // constructor and again on any later invalidateAll.
        if ((dirtyFlags & 0x20000L) != 0) {

            // Each container is paired with the callback whose id selects its action in
            // _internalCallbackOnClick; for example, dropLocationContainer uses id 3,
            // chooseDropLocation.
            this.dropLocationContainer.setOnClickListener(mCallback90);
            this.mboundView22.setOnClickListener(mCallback95);
            this.mboundView5.setOnClickListener(mCallback88);
            this.pickupContainer.setOnClickListener(mCallback91);
            this.rentalPackageContainer.setOnClickListener(mCallback94);
            this.rideLater.setOnClickListener(mCallback93);
            this.rideNow.setOnClickListener(mCallback92);
            this.tripTypeIcon.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // Passes the unboxed Integer straight to setVisibility, so the view model must supply
            // one of the View visibility constants.
            this.dropLocationContainer.setVisibility(rentalHomeViewModelDropLocationVisibilityInt);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.endTimeView.setVisibility(rentalHomeViewModelShouldShowEndTimeViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // Shows or hides the whole included layout through its root, not any single view
            // inside it.
            this.mboundView01.getRoot().setVisibility(rentalHomeViewModelShouldShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Both views receive the same pickupDetailedAddress value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, rentalHomeViewModelPickupDetailedAddress2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupCity, rentalHomeViewModelPickupDetailedAddress2);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // Both views receive the same pickUpCity value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, rentalHomeViewModelPickUpCity2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupDetailedAddress, rentalHomeViewModelPickUpCity2);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            this.mboundView15.setVisibility(rentalHomeViewModelShouldShowRideNowRideLaterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // The two calls use the opposite values computed from showOnlyPickUp.
            this.pickupContainer.setVisibility(rentalHomeViewModelShowOnlyPickUpViewVISIBLEViewGONE);
            this.pickupDropoffContainer.setVisibility(rentalHomeViewModelShowOnlyPickUpViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonLocal, rentalHomeViewModelLocalText1);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonOneWay, rentalHomeViewModelOneWayText);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonRoundTrip, rentalHomeViewModelRoundTripText1);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.rentalPackageContainer.setVisibility(rentalHomeViewModelRentalPackageVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // setChecked through the adapter updates the rideNow button's state; rideLater is not
            // written here, so the RadioGroup in slot 27 handles unchecking it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rideNow, rentalHomeViewModelCheckRideNow);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedRentalPackage, rentalHomeViewModelSelectedRentalPackage2);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // Last write of the pass; the include's own pending changes are then flushed below.
            this.startTimeView.setVisibility(rentalHomeViewModelShouldShowStartTimeViewViewVISIBLEViewGONE);
        }
        // Runs the included progress binding's pending work in the same frame, after its root
        // visibility was set above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1, from mboundView5: starts pickup selection.
            case 1: {


                // Holds true when a view model is bound; when none is bound, the click does
                // nothing instead of throwing.
                boolean androidDatabindingViewModelNull = false;

                // Read into a local so the null check and the call use the same object.
                com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;

                androidDatabindingViewModelNull = (rentalHomeViewModel) != (null);
                if (androidDatabindingViewModelNull) {



                    rentalHomeViewModel.choosePickupLocation();
                }
                break;
            }
            // Id 2, from tripTypeIcon: asks the view model to swap pickup and drop.
            case 2: {


                boolean androidDatabindingViewModelNull = false;

                com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;

                androidDatabindingViewModelNull = (rentalHomeViewModel) != (null);
                if (androidDatabindingViewModelNull) {



                    rentalHomeViewModel.swapLocations();
                }
                break;
            }
            // Id 3, from dropLocationContainer: starts drop selection.
            case 3: {


                boolean androidDatabindingViewModelNull = false;

                com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;

                androidDatabindingViewModelNull = (rentalHomeViewModel) != (null);
                if (androidDatabindingViewModelNull) {



                    rentalHomeViewModel.chooseDropLocation();
                }
                break;
            }
            // Id 4, from pickupContainer: runs the same choosePickupLocation as id 1, so both
            // pickup views behave alike.
            case 4: {


                boolean androidDatabindingViewModelNull = false;

                com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;

                androidDatabindingViewModelNull = (rentalHomeViewModel) != (null);
                if (androidDatabindingViewModelNull) {



                    rentalHomeViewModel.choosePickupLocation();
                }
                break;
            }
            // Id 5, from the rideNow radio button.
            case 5: {


                boolean androidDatabindingViewModelNull = false;

                com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;

                androidDatabindingViewModelNull = (rentalHomeViewModel) != (null);
                if (androidDatabindingViewModelNull) {



                    rentalHomeViewModel.rideNow();
                }
                break;
            }
            // Id 6, from the rideLater radio button.
            case 6: {


                boolean androidDatabindingViewModelNull = false;

                com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;

                androidDatabindingViewModelNull = (rentalHomeViewModel) != (null);
                if (androidDatabindingViewModelNull) {



                    rentalHomeViewModel.rideLater();
                }
                break;
            }
            // Id 7, from rentalPackageContainer: asks for the rental package list.
            case 7: {


                boolean androidDatabindingViewModelNull = false;

                com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;

                androidDatabindingViewModelNull = (rentalHomeViewModel) != (null);
                if (androidDatabindingViewModelNull) {



                    rentalHomeViewModel.showRentalPackages();
                }
                break;
            }
            // Id 8, from the button in slot 22: starts the cab search.
            case 8: {


                boolean androidDatabindingViewModelNull = false;

                com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel rentalHomeViewModel = mRentalHomeViewModel;

                androidDatabindingViewModelNull = (rentalHomeViewModel) != (null);
                if (androidDatabindingViewModelNull) {



                    rentalHomeViewModel.searchCabs();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rentalHomeViewModel.selectedRentalPackage
        flag 1 (0x2L): rentalHomeViewModel.localText
        flag 2 (0x4L): rentalHomeViewModel.pickUpCity
        flag 3 (0x8L): rentalHomeViewModel.shouldShowRideNowRideLater
        flag 4 (0x10L): rentalHomeViewModel.dropCity
        flag 5 (0x20L): rentalHomeViewModel.shouldShowEndTimeView
        flag 6 (0x40L): rentalHomeViewModel.oneWayText
        flag 7 (0x80L): rentalHomeViewModel.rentalPackageVisibility
        flag 8 (0x100L): rentalHomeViewModel.dropDetailedAddress
        flag 9 (0x200L): rentalHomeViewModel.dropLocationVisibility
        flag 10 (0x400L): rentalHomeViewModel.pickupDetailedAddress
        flag 11 (0x800L): rentalHomeViewModel.showOnlyPickUp
        flag 12 (0x1000L): rentalHomeViewModel.shouldShowLoading
        flag 13 (0x2000L): rentalHomeViewModel.roundTripText
        flag 14 (0x4000L): rentalHomeViewModel.checkRideNow
        flag 15 (0x8000L): rentalHomeViewModel.shouldShowStartTimeView
        flag 16 (0x10000L): rentalHomeViewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): rentalHomeViewModel.shouldShowEndTimeView.get() is false
        flag 19 (0x80000L): rentalHomeViewModel.shouldShowEndTimeView.get() is true
        flag 20 (0x100000L): rentalHomeViewModel.showOnlyPickUp.get() is false
        flag 21 (0x200000L): rentalHomeViewModel.showOnlyPickUp.get() is true
        flag 22 (0x400000L): rentalHomeViewModel.shouldShowRideNowRideLater.get() is false
        flag 23 (0x800000L): rentalHomeViewModel.shouldShowRideNowRideLater.get() is true
        flag 24 (0x1000000L): rentalHomeViewModel.shouldShowStartTimeView.get() is false
        flag 25 (0x2000000L): rentalHomeViewModel.shouldShowStartTimeView.get() is true
        flag 26 (0x4000000L): rentalHomeViewModel.showOnlyPickUp.get() is false
        flag 27 (0x8000000L): rentalHomeViewModel.showOnlyPickUp.get() is true
        flag 28 (0x10000000L): rentalHomeViewModel.shouldShowLoading.get() is false
        flag 29 (0x20000000L): rentalHomeViewModel.shouldShowLoading.get() is true
        flag 30 (0x40000000L): rentalHomeViewModel.rentalPackageVisibility.get() is false
        flag 31 (0x80000000L): rentalHomeViewModel.rentalPackageVisibility.get() is true
    flag mapping end*/
}
