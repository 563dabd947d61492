/*
 * Binds one OngoingTripTileViewModel to eight tagged views. Five TextViews show the trip count,
 * the vehicle class details and, from the nested list view model, the product name, vehicle
 * details and ETA. Two LinearLayouts swap visibility on the single-trip flag, and the root
 * forwards clicks. A 64-bit dirty mask ties it together: field-change callbacks, the variable
 * setter and invalidateAll set bits under the instance lock. executeBindings then snapshots and
 * clears the mask, re-reads only the observables whose bits are set, re-registers listeners on
 * them and writes only the affected views.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.generated.callback.OnClickListener;

public class FragmentOngoingTripMultipleBindingImpl extends FragmentOngoingTripMultipleBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views reached only by id, so
     * every bound view is found through its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 eta, 0x2 trip count, 0x4 product name, 0x8 vehicle details, 0x10 vehicle class
     * details, 0x20 single-trip flag, 0x40 the view model variable, 0x80 full invalidation. It
     * starts with all bits set, the constructor replaces it with 0x80, and every access is guarded
     * by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Click handler for the root view; it carries source id 1 back into _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback77;

    public FragmentOngoingTripMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills an eight-slot array indexed by each view's binding
        // tag, with slot 0 being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOngoingTripMultipleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observable the bindings watch; their ids 0 to 5 are the ones
        // onFieldChange switches on and updateRegistration uses.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing each inner view's binding tag once captured keeps it from being matched again;
        // the root instead gets this binding's own tag via setRootTag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 1);
        // The listener is built before invalidateAll so that the first pass, driven by bit 0x80,
        // can attach it to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x80 alone is enough: every read mask includes
                // it, so the next pass re-reads all observables and reattaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again whenever any bit
            // has been set since the last pass.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the ongoingTripViewModel id is accepted, and any other id returns false so the
        // caller knows this layout has no such variable. The cast throws ClassCastException for a
        // value of another type.
        if (BR.ongoingTripViewModel == variableId) {
            setOngoingTripViewModel((com.zalritro.cars.home.viewmodels.OngoingTripTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOngoingTripViewModel(com.zalritro.cars.home.viewmodels.OngoingTripTileViewModel OngoingTripViewModel) {
        // Null is allowed; the next pass then reads no observables, drops their listeners and
        // passes null texts on.
        this.mOngoingTripViewModel = OngoingTripViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every read mask, so a new view model makes the next pass re-read
            // and re-register all six observables.
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged lets observers of this binding's own properties see the swap;
        // requestRebind then schedules executeBindings rather than binding at once.
        notifyPropertyChanged(BR.ongoingTripViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change, with the local field id picking
        // the observable. Returning true makes the base class request a rebind, and an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOngoingTripViewModelOngoingTripListViewModelEta((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOngoingTripViewModelTripCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOngoingTripViewModelOngoingTripListViewModelVehicleProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOngoingTripViewModelOngoingTripListViewModelVehicleDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOngoingTripViewModelVehicleClassDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeOngoingTripViewModelIsSingleTrip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOngoingTripViewModelOngoingTripListViewModelEta(androidx.databinding.ObservableField<java.lang.String> OngoingTripViewModelOngoingTripListViewModelEta, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField.set sends, counts
        // here; any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 falls only in 0xcd and 0xc1, so the next pass re-reads the list view
                    // model and its eta and refreshes the ETA text alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOngoingTripViewModelTripCount(androidx.databinding.ObservableField<java.lang.String> OngoingTripViewModelTripCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: setting tripCount to a new string sets 0x2. Of all the masks only
                    // 0xc2 (and the outer 0xff) contains it, so the next pass re-reads tripCount
                    // and rewrites the trip-count text alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOngoingTripViewModelOngoingTripListViewModelVehicleProductName(androidx.databinding.ObservableField<java.lang.String> OngoingTripViewModelOngoingTripListViewModelVehicleProductName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOngoingTripViewModelOngoingTripListViewModelVehicleDetails(androidx.databinding.ObservableField<java.lang.String> OngoingTripViewModelOngoingTripListViewModelVehicleDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOngoingTripViewModelVehicleClassDetails(androidx.databinding.ObservableField<java.lang.String> OngoingTripViewModelVehicleClassDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 matches only 0xd0 among the read masks, so only the vehicle class
                    // details text is refreshed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOngoingTripViewModelIsSingleTrip(androidx.databinding.ObservableField<java.lang.Boolean> OngoingTripViewModelIsSingleTrip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 is only in 0xe0, so both layout visibilities are recomputed from the
                    // flag.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes reported while views are being written
            // set fresh bits and trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ongoingTripViewModelOngoingTripListViewModelEtaGet = null;
        java.lang.String ongoingTripViewModelTripCountGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ongoingTripViewModelIsSingleTrip = null;
        // Every read in this pass goes through this one local copy of the field.
        com.zalritro.cars.home.viewmodels.OngoingTripTileViewModel ongoingTripViewModel = mOngoingTripViewModel;
        java.lang.String ongoingTripViewModelVehicleClassDetailsGet = null;
        java.lang.String ongoingTripViewModelOngoingTripListViewModelVehicleDetailsGet = null;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripViewModelVehicleClassDetails = null;
        java.lang.String ongoingTripViewModelOngoingTripListViewModelVehicleProductNameGet = null;
        com.zalritro.cars.home.viewmodels.OngoingTripListViewModel ongoingTripViewModelOngoingTripListViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripViewModelTripCount = null;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripViewModelOngoingTripListViewModelVehicleDetails = null;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripViewModelOngoingTripListViewModelEta = null;
        androidx.databinding.ObservableField<java.lang.String> ongoingTripViewModelOngoingTripListViewModelVehicleProductName = null;
        boolean ongoingTripViewModelIsSingleTripGet = false;
        int ongoingTripViewModelIsSingleTripViewVISIBLEViewGONE = 0;
        int ongoingTripViewModelIsSingleTripViewGONEViewVISIBLE = 0;

        // 0xff covers every bit the setters and callbacks can set; with no bit set, the
        // view-writing checks below all fail too.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc2 = 0x80 | 0x40 | 0x2: full invalidation, a new view model or a trip-count
            // change.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (ongoingTripViewModel != null) {
                    // read ongoingTripViewModel.tripCount
                    ongoingTripViewModelTripCount = ongoingTripViewModel.getTripCount();
                }
                // updateRegistration moves the listener on local field 1 to the current
                // observable. Passing null, as with a null view model, removes it, so the view
                // stops following a detached model.
                updateRegistration(1, ongoingTripViewModelTripCount);
                // A null observable or null value leaves the string null, and that null is what
                // reaches TextAdapters.setText.
                if (ongoingTripViewModelTripCount != null) {
                    // read ongoingTripViewModel.tripCount.get()
                    ongoingTripViewModelTripCountGet = ongoingTripViewModelTripCount.get();
                }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10, which adds the vehicle class details bit to the two
            // full-refresh bits.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (ongoingTripViewModel != null) {
                    // read ongoingTripViewModel.vehicleClassDetails
                    ongoingTripViewModelVehicleClassDetails = ongoingTripViewModel.getVehicleClassDetails();
                }
                updateRegistration(4, ongoingTripViewModelVehicleClassDetails);
                if (ongoingTripViewModelVehicleClassDetails != null) {
                    // read ongoingTripViewModel.vehicleClassDetails.get()
                    ongoingTripViewModelVehicleClassDetailsGet = ongoingTripViewModelVehicleClassDetails.get();
                }
            }
            // 0xe0 = 0x80 | 0x40 | 0x20, which adds the single-trip bit to the two full-refresh
            // bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (ongoingTripViewModel != null) {
                    // read ongoingTripViewModel.isSingleTrip
                    ongoingTripViewModelIsSingleTrip = ongoingTripViewModel.isSingleTrip();
                }
                updateRegistration(5, ongoingTripViewModelIsSingleTrip);
                // read ongoingTripViewModel.isSingleTrip.get()
                ongoingTripViewModelIsSingleTripGet = androidx.databinding.ViewDataBinding.safeUnbox(ongoingTripViewModelIsSingleTrip != null ? ongoingTripViewModelIsSingleTrip.get() : null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (ongoingTripViewModelIsSingleTripGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // single trip shows the first layout and hides the trip list
                ongoingTripViewModelIsSingleTripViewVISIBLEViewGONE = ongoingTripViewModelIsSingleTripGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // The two values are always opposite, so exactly one of the two layouts is shown;
                // a null flag counts as false, which shows mboundView5 and hides mboundView1.
                ongoingTripViewModelIsSingleTripViewGONEViewVISIBLE = ongoingTripViewModelIsSingleTripGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xcd = 0x80 | 0x40 | 0x8 | 0x4 | 0x1, the three fields reached through the nested
            // list view model. The nested model itself is not observed, so replacing it inside the
            // tile view model triggers no pass on its own.
            if ((dirtyFlags & 0xcdL) != 0) {
                if (ongoingTripViewModel != null) {
                    // read ongoingTripViewModel.ongoingTripListViewModel
                    ongoingTripViewModelOngoingTripListViewModel = ongoingTripViewModel.getOngoingTripListViewModel();
                }
                // Each nested field is re-read only for its own bit or a full refresh, e.g. 0xc1
                // for eta. A null nested model leaves all three strings null and unregisters their
                // listeners.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (ongoingTripViewModelOngoingTripListViewModel != null) {
                        // read ongoingTripViewModelOngoingTripListViewModel.eta
                        ongoingTripViewModelOngoingTripListViewModelEta = ongoingTripViewModelOngoingTripListViewModel.getEta();
                    }
                    updateRegistration(0, ongoingTripViewModelOngoingTripListViewModelEta);
                    if (ongoingTripViewModelOngoingTripListViewModelEta != null) {
                        // read ongoingTripViewModelOngoingTripListViewModel.eta.get()
                        ongoingTripViewModelOngoingTripListViewModelEtaGet = ongoingTripViewModelOngoingTripListViewModelEta.get();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (ongoingTripViewModelOngoingTripListViewModel != null) {
                        // read ongoingTripViewModelOngoingTripListViewModel.vehicleProductName
                        ongoingTripViewModelOngoingTripListViewModelVehicleProductName = ongoingTripViewModelOngoingTripListViewModel.getVehicleProductName();
                    }
                    updateRegistration(2, ongoingTripViewModelOngoingTripListViewModelVehicleProductName);
                    if (ongoingTripViewModelOngoingTripListViewModelVehicleProductName != null) {
                        // read ongoingTripViewModelOngoingTripListViewModel.vehicleProductName.get()
                        ongoingTripViewModelOngoingTripListViewModelVehicleProductNameGet = ongoingTripViewModelOngoingTripListViewModelVehicleProductName.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (ongoingTripViewModelOngoingTripListViewModel != null) {
                        // read ongoingTripViewModelOngoingTripListViewModel.vehicleDetails
                        ongoingTripViewModelOngoingTripListViewModelVehicleDetails = ongoingTripViewModelOngoingTripListViewModel.getVehicleDetails();
                    }
                    updateRegistration(3, ongoingTripViewModelOngoingTripListViewModelVehicleDetails);
                    if (ongoingTripViewModelOngoingTripListViewModelVehicleDetails != null) {
                        // read ongoingTripViewModelOngoingTripListViewModel.vehicleDetails.get()
                        ongoingTripViewModelOngoingTripListViewModelVehicleDetailsGet = ongoingTripViewModelOngoingTripListViewModelVehicleDetails.get();
                    }
                }
            }
        }

        // Only a full invalidation sets the listener, so it is attached after construction and
        // after any invalidateAll; a view model swap leaves it in place.
        if ((dirtyFlags & 0x80L) != 0) {
                this.mboundView0.setOnClickListener(mCallback77);
            }
        // Visibility and texts are written only for bits that were set, so untouched views keep
        // their current state.
        if ((dirtyFlags & 0xe0L) != 0) {
                this.mboundView1.setVisibility(ongoingTripViewModelIsSingleTripViewVISIBLEViewGONE);
                this.mboundView5.setVisibility(ongoingTripViewModelIsSingleTripViewGONEViewVISIBLE);
            }
        if ((dirtyFlags & 0xc4L) != 0) {
                TextAdapters.setText(this.mboundView2, ongoingTripViewModelOngoingTripListViewModelVehicleProductNameGet);
            }
        if ((dirtyFlags & 0xc8L) != 0) {
                TextAdapters.setText(this.mboundView3, ongoingTripViewModelOngoingTripListViewModelVehicleDetailsGet);
            }
        if ((dirtyFlags & 0xc1L) != 0) {
                TextAdapters.setText(this.mboundView4, ongoingTripViewModelOngoingTripListViewModelEtaGet);
            }
        if ((dirtyFlags & 0xc2L) != 0) {
                TextAdapters.setText(this.mboundView6, ongoingTripViewModelTripCountGet);
            }
        if ((dirtyFlags & 0xd0L) != 0) {
                TextAdapters.setText(this.mboundView7, ongoingTripViewModelVehicleClassDetailsGet);
            }
    }

    /**
     * Receives clicks from mCallback77; sourceId is not checked, as the only callback is
     * mCallback77. The view model is read at click time, so a click after a swap goes to the new
     * model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ongoingTripViewModel != null
        boolean ongoingTripViewModelJavaLangObjectNull = false;
        // ongoingTripViewModel
        com.zalritro.cars.home.viewmodels.OngoingTripTileViewModel ongoingTripViewModel = mOngoingTripViewModel;



        ongoingTripViewModelJavaLangObjectNull = (ongoingTripViewModel) != (null);
        // A click while no view model is set does nothing.
        if (ongoingTripViewModelJavaLangObjectNull) {


            ongoingTripViewModel.moduleClicked();
        }
    }
}
