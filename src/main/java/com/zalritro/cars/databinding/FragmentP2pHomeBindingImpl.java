/*
 * Binds the P2P home layout to a HomeViewModel. Nine observable fields of the view model drive the
 * pickup and drop-off tiles, their favourite icons and address texts, the location pin, the bottom
 * layout and the ongoing-trip row, while five click regions forward taps back to the view model.
 * Pending work is kept as bits in mDirtyFlags: setHomeViewModel, invalidateAll and the per-field
 * change handlers set bits under the object lock and request a rebind. executeBindings later takes
 * and clears the whole mask, re-reads only the affected fields, re-registers their observers and
 * writes the matching views. Clicks travel through listener objects that carry ids 1 to 5 into
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Implements the click Listener so that each OnClickListener created in the constructor can route
 * its tap, tagged with its source id, back into _internalCallbackOnClick on this instance.
 */
public class FragmentP2pHomeBindingImpl extends FragmentP2pHomeBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Left null by the static block, so mapBindings receives no include table; the included
     * ongoing-trip view at slot 14 is instead bound by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 15 to 25; mapBindings finds these views by their id,
        // while slots 0 to 14 are found through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationsLayout, 15);
        sViewsWithIds.put(R.id.card_1, 16);
        sViewsWithIds.put(R.id.locationDropMarker, 17);
        sViewsWithIds.put(R.id.pickupLocationTitleText, 18);
        sViewsWithIds.put(R.id.card_2, 19);
        sViewsWithIds.put(R.id.locationPickupMarker, 20);
        sViewsWithIds.put(R.id.dropoffBaseLayout, 21);
        sViewsWithIds.put(R.id.dropoffLocationTitleText, 22);
        sViewsWithIds.put(R.id.medianView, 23);
        sViewsWithIds.put(R.id.ongoingTripFragment, 24);
        sViewsWithIds.put(R.id.vehicleListFragment, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @Nullable
    private final com.zalritro.cars.databinding.FragmentOngoingTripBinding mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public FragmentP2pHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array and covers slots 0 to 25; every index read in the
        // private constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentP2pHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local field ids, matching cases 0 to 8 in onFieldChange
        // and the ids passed to updateRegistration; each slot is cast to its view type, so a
        // layout change that alters a slot's type fails here with ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[25]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            );
        // Clearing the tag after lookup removes the binding marker that mapBindings used to find
        // the view, leaving the view's tag free.
        this.bottomLayout.setTag(null);
        this.dropoffLocationDetailText.setTag(null);
        this.locationPin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        // Slot 14 may be absent from the layout, in which case no nested binding is created and
        // mboundView13 stays null.
        this.mboundView13 = bindings[14] != null ? com.zalritro.cars.databinding.FragmentOngoingTripBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.ongoingTripTile.setTag(null);
        this.pickupBaseLayout.setTag(null);
        this.pickupLocationDetailText.setTag(null);
        this.zoomLocationIcon.setTag(null);
        // Ties the root view to this binding so that the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback50 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.zalritro.cars.generated.callback.OnClickListener(this, 4);
        mCallback49 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback52 = new com.zalritro.cars.generated.callback.OnClickListener(this, 5);
        // Forces a first full pass; without it the views would keep their layout defaults until
        // some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, including the all-ones
                // initial value, with bit 10 alone; 1024 is 0x400, which lies inside every read
                // mask (0x6xx) and is the only mask that attaches the click listeners.
                mDirtyFlags = 1024L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked; any bit, including a lone bit 9 from
            // setHomeViewModel, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any other variable id, so a caller setting an unknown variable can
            // see that nothing was bound.
            if (BR.homeViewModel == variableId) {
                setHomeViewModel((com.zalritro.cars.home.viewmodels.HomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.zalritro.cars.home.viewmodels.HomeViewModel HomeViewModel) {
        // The reference is written outside the lock; executeBindings and click handling each copy
        // it once into a local before use.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 9 (0x200) is part of every per-field mask, for example 0x601 or 0x700, so a new
            // view model makes all nine fields be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x200L;
        }
        // Informs observers of the binding object itself that its homeViewModel property changed,
        // separate from the view rebind requested next.
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and case n sets
        // bit 1<<n; reordering either side without the other would mark the wrong views dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelDropFavIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelDisplayDefaultLocationPin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHomeViewModelIsOngoingTripsAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHomeViewModelIsStartPlaceAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHomeViewModelDisplayBottomFragment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeHomeViewModelIsEndPlaceAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeHomeViewModelPickupFavIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeHomeViewModelDropAddress((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeHomeViewModelPickupAddress((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // Unknown ids leave the flags untouched and report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeHomeViewModelDropFavIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> HomeViewModelDropFavIcon, int fieldId) {
        // Reacts only to BR._all, which ObservableField.set reports; any other field id returns
        // false, so no bit is set and no rebind is triggered.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelDisplayDefaultLocationPin(androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelDisplayDefaultLocationPin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 (0x2) is matched by mask 0x602, which re-reads displayDefaultLocationPin
                // and updates only locationPin.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsOngoingTripsAvailable(androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelIsOngoingTripsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 2 (0x4) is matched by mask 0x604, which drives the visibility of
                // mboundView12.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsStartPlaceAvailable(androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelIsStartPlaceAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 3 (0x8) is matched by mask 0x608, which drives the visibility of
                // mboundView3.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelDisplayBottomFragment(androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelDisplayBottomFragment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 4 (0x10) is matched by mask 0x610, which drives the visibility of
                // bottomLayout.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsEndPlaceAvailable(androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelIsEndPlaceAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 5 (0x20) is matched by mask 0x620, which drives the visibility of
                // mboundView7.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelPickupFavIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> HomeViewModelPickupFavIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 6 (0x40) is matched by mask 0x640, which sets the drawable of mboundView4.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelDropAddress(androidx.databinding.ObservableField<java.lang.CharSequence> HomeViewModelDropAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 7 (0x80) is matched by mask 0x680, which sets the text of
                // dropoffLocationDetailText.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelPickupAddress(androidx.databinding.ObservableField<java.lang.CharSequence> HomeViewModelPickupAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 8 is 0x100 here and is matched by mask 0x700, which sets the text of
                // pickupLocationDetailText.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the mask and zeroes the field in one locked step, so a change that arrives while
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable homeViewModelDropFavIconGet = null;
        int homeViewModelIsStartPlaceAvailableViewVISIBLEViewGONE = 0;
        java.lang.Boolean homeViewModelDisplayDefaultLocationPinGet = null;
        java.lang.Boolean homeViewModelIsStartPlaceAvailableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsStartPlaceAvailableGet = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> HomeViewModelPickupFavIcon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelIsStartPlaceAvailable = null;
        int homeViewModelDisplayBottomFragmentViewVISIBLEViewGONE = 0;
        java.lang.Boolean homeViewModelIsEndPlaceAvailableGet = null;
        java.lang.Boolean homeViewModelIsOngoingTripsAvailableGet = null;
        int homeViewModelIsOngoingTripsAvailableGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> HomeViewModelDropFavIcon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelDisplayDefaultLocationPin = null;
        // The view model is read once, so a setHomeViewModel call in the middle of the pass cannot
        // mix fields from two models.
        com.zalritro.cars.home.viewmodels.HomeViewModel homeViewModel = mHomeViewModel;
        java.lang.CharSequence homeViewModelDropAddressGet = null;
        java.lang.CharSequence homeViewModelPickupAddressGet = null;
        int homeViewModelIsEndPlaceAvailableViewVISIBLEViewGONE = 0;
        int homeViewModelIsDefaultLocationPinAvailableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelIsEndPlaceAvailable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsOngoingTripsAvailableGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> HomeViewModelDropAddress = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> HomeViewModelPickupAddress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelDisplayBottomFragment = null;
        java.lang.Boolean homeViewModelDisplayBottomFragmentGet = null;
        android.graphics.drawable.Drawable homeViewModelPickupFavIconGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelIsOngoingTripsAvailable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomeViewModelDisplayBottomFragmentGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsEndPlaceAvailableGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomeViewModelDisplayDefaultLocationPinGet = false;

        // Bits 0 to 10 are the only ones that lead to a read; with none of them set, every read
        // group is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 means invalidateAll, a new view model, or dropFavIcon itself; for example, a
            // dropFavIcon change sets 0x1 alone, so only this group and the mboundView8 write run.
            if ((dirtyFlags & 0x601L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.dropFavIcon
                    HomeViewModelDropFavIcon = homeViewModel.getDropFavIcon();
                }
                // Re-registering with the observable just read moves the listener from the
                // previous model's field to the current one; with a null model the observable is
                // null and the old observer is dropped.
                updateRegistration(0, HomeViewModelDropFavIcon);


                // A null model or a null field leaves the drawable null, which clears the image
                // further down.
                if (HomeViewModelDropFavIcon != null) {
                    // read homeViewModel.dropFavIcon.get()
                    homeViewModelDropFavIconGet = HomeViewModelDropFavIcon.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.displayDefaultLocationPin
                    HomeViewModelDisplayDefaultLocationPin = homeViewModel.getDisplayDefaultLocationPin();
                }
                updateRegistration(1, HomeViewModelDisplayDefaultLocationPin);


                if (HomeViewModelDisplayDefaultLocationPin != null) {
                    // read homeViewModel.displayDefaultLocationPin.get()
                    homeViewModelDisplayDefaultLocationPinGet = HomeViewModelDisplayDefaultLocationPin.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an empty field
                // gives View.GONE rather than an unboxing exception.
                androidxDatabindingViewDataBindingSafeUnboxHomeViewModelDisplayDefaultLocationPinGet = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelDisplayDefaultLocationPinGet);
            if((dirtyFlags & 0x602L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHomeViewModelDisplayDefaultLocationPinGet) {
                        // The chosen branch is recorded as a bit in the local copy only;
                        // mDirtyFlags is not changed by these lines.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.displayDefaultLocationPin.get()) ? View.VISIBLE : View.GONE
                homeViewModelIsDefaultLocationPinAvailableViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxHomeViewModelDisplayDefaultLocationPinGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.isOngoingTripsAvailable
                    HomeViewModelIsOngoingTripsAvailable = homeViewModel.isOngoingTripsAvailable();
                }
                // The registration id 2 must match case 2 in onFieldChange so that a later set()
                // on this field marks bit 0x4.
                updateRegistration(2, HomeViewModelIsOngoingTripsAvailable);


                if (HomeViewModelIsOngoingTripsAvailable != null) {
                    // read homeViewModel.isOngoingTripsAvailable.get()
                    homeViewModelIsOngoingTripsAvailableGet = HomeViewModelIsOngoingTripsAvailable.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsOngoingTripsAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelIsOngoingTripsAvailableGet);
            if((dirtyFlags & 0x604L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsOngoingTripsAvailableGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.isOngoingTripsAvailable.get()) ? View.VISIBLE : View.GONE
                homeViewModelIsOngoingTripsAvailableGetViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsOngoingTripsAvailableGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.isStartPlaceAvailable
                    HomeViewModelIsStartPlaceAvailable = homeViewModel.isStartPlaceAvailable();
                }
                // Ids 0 to 8 in these calls each pair one observable with one dirty bit; two
                // fields sharing an id would unregister each other.
                updateRegistration(3, HomeViewModelIsStartPlaceAvailable);


                if (HomeViewModelIsStartPlaceAvailable != null) {
                    // read homeViewModel.isStartPlaceAvailable.get()
                    homeViewModelIsStartPlaceAvailableGet = HomeViewModelIsStartPlaceAvailable.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.isStartPlaceAvailable.get())
                androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsStartPlaceAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelIsStartPlaceAvailableGet);
            if((dirtyFlags & 0x608L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsStartPlaceAvailableGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.isStartPlaceAvailable.get()) ? View.VISIBLE : View.GONE
                homeViewModelIsStartPlaceAvailableViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsStartPlaceAvailableGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.displayBottomFragment
                    HomeViewModelDisplayBottomFragment = homeViewModel.getDisplayBottomFragment();
                }
                updateRegistration(4, HomeViewModelDisplayBottomFragment);


                if (HomeViewModelDisplayBottomFragment != null) {
                    // read homeViewModel.displayBottomFragment.get()
                    homeViewModelDisplayBottomFragmentGet = HomeViewModelDisplayBottomFragment.get();
                }
                // Example: the field holds true, so safeUnbox gives true and bottomLayout becomes
                // VISIBLE; for null or false it becomes GONE.
                androidxDatabindingViewDataBindingSafeUnboxHomeViewModelDisplayBottomFragmentGet = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelDisplayBottomFragmentGet);
            if((dirtyFlags & 0x610L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHomeViewModelDisplayBottomFragmentGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.displayBottomFragment.get()) ? View.VISIBLE : View.GONE
                homeViewModelDisplayBottomFragmentViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxHomeViewModelDisplayBottomFragmentGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.isEndPlaceAvailable
                    HomeViewModelIsEndPlaceAvailable = homeViewModel.isEndPlaceAvailable();
                }
                updateRegistration(5, HomeViewModelIsEndPlaceAvailable);


                if (HomeViewModelIsEndPlaceAvailable != null) {
                    // read homeViewModel.isEndPlaceAvailable.get()
                    homeViewModelIsEndPlaceAvailableGet = HomeViewModelIsEndPlaceAvailable.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsEndPlaceAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelIsEndPlaceAvailableGet);
            if((dirtyFlags & 0x620L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsEndPlaceAvailableGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.isEndPlaceAvailable.get()) ? View.VISIBLE : View.GONE
                homeViewModelIsEndPlaceAvailableViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxHomeViewModelIsEndPlaceAvailableGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.pickupFavIcon
                    HomeViewModelPickupFavIcon = homeViewModel.getPickupFavIcon();
                }
                updateRegistration(6, HomeViewModelPickupFavIcon);


                if (HomeViewModelPickupFavIcon != null) {
                    // read homeViewModel.pickupFavIcon.get()
                    homeViewModelPickupFavIconGet = HomeViewModelPickupFavIcon.get();
                }
            }
            // Covers the drop-off address; a null result is passed straight to setText.
            if ((dirtyFlags & 0x680L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.dropAddress
                    HomeViewModelDropAddress = homeViewModel.getDropAddress();
                }
                updateRegistration(7, HomeViewModelDropAddress);


                if (HomeViewModelDropAddress != null) {
                    // read homeViewModel.dropAddress.get()
                    homeViewModelDropAddressGet = HomeViewModelDropAddress.get();
                }
            }
            // Covers the pickup address, the only group keyed to bit 0x100.
            if ((dirtyFlags & 0x700L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.pickupAddress
                    HomeViewModelPickupAddress = homeViewModel.getPickupAddress();
                }
                updateRegistration(8, HomeViewModelPickupAddress);


                if (HomeViewModelPickupAddress != null) {
                    // read homeViewModel.pickupAddress.get()
                    homeViewModelPickupAddressGet = HomeViewModelPickupAddress.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {

            // Each write uses the same mask as its read group, so the local defaults (0, which
            // equals View.VISIBLE, and null) never reach a view unless that group actually ran.
            this.bottomLayout.setVisibility(homeViewModelDisplayBottomFragmentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Passing the possibly null CharSequence through the adapter sets the text, leaving
            // the view empty when there is no address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropoffLocationDetailText, homeViewModelDropAddressGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // locationPin follows displayDefaultLocationPin, which is GONE when the model or the
            // field is missing.
            this.locationPin.setVisibility(homeViewModelIsDefaultLocationPinAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // mboundView12 is shown only while isOngoingTripsAvailable holds true.
            this.mboundView12.setVisibility(homeViewModelIsOngoingTripsAvailableGetViewVISIBLEViewGONE);
        }
        // Listeners do not depend on the view model, so they are attached only on a full
        // invalidation (bit 0x400); a new model needs no re-attach because each click reads
        // mHomeViewModel afresh.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView3.setOnClickListener(mCallback49);
            this.mboundView5.setOnClickListener(mCallback50);
            this.mboundView7.setOnClickListener(mCallback51);
            this.pickupBaseLayout.setOnClickListener(mCallback48);
            this.zoomLocationIcon.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // mboundView3, the pickup favourite click region, is hidden unless
            // isStartPlaceAvailable is true, so the favourite tap for pickup is only reachable
            // with a start place.
            this.mboundView3.setVisibility(homeViewModelIsStartPlaceAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // A null drawable clears the pickup favourite icon rather than keeping the previous
            // one.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, homeViewModelPickupFavIconGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // mboundView7, the drop-off favourite click region, follows isEndPlaceAvailable in the
            // same way that mboundView3 follows the start place.
            this.mboundView7.setVisibility(homeViewModelIsEndPlaceAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Sets the drop-off favourite icon on mboundView8, clearing it when the drawable is
            // null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, homeViewModelDropFavIconGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Last write of the pass; the pickup address text is updated only when bit 0x100,
            // 0x200 or 0x400 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupLocationDetailText, homeViewModelPickupAddressGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalritro.cars.home.viewmodels.HomeViewModel homeViewModel = mHomeViewModel;

            // Unknown ids match no case and do nothing; every case also does nothing while no view
            // model is set.
            switch(sourceId) {
                case 3: {
                    // null check
                    if (homeViewModel != null) {
                        homeViewModel.onDropTileClicked();
                    }
                    break;
                }
                case 4: {
                    // null check
                    if (homeViewModel != null) {
                        // Both favourite taps go to setAsFavorite and differ only in the
                        // PickDropType passed: id 4 uses DROPOFF and id 2 uses PICKUP.
                        com.zalritro.cars.commons.enums.PickDropType PickDropTypeDROPOFF = com.zalritro.cars.commons.enums.PickDropType.DROPOFF;
                        homeViewModel.setAsFavorite(PickDropTypeDROPOFF);
                    }
                    break;
                }
                case 2: {
                    // null check
                    if (homeViewModel != null) {
                        com.zalritro.cars.commons.enums.PickDropType PickDropTypePICKUP = com.zalritro.cars.commons.enums.PickDropType.PICKUP;
                        homeViewModel.setAsFavorite(PickDropTypePICKUP);
                    }
                    break;
                }
                case 5: {
                    // null check
                    if (homeViewModel != null) {
                        homeViewModel.onZoomClicked();
                    }
                    break;
                }
                case 1: {
                    // null check
                    if (homeViewModel != null) {
                        homeViewModel.onPickupTileClicked();
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.dropFavIcon
        flag 1 (0x2L): homeViewModel.displayDefaultLocationPin
        flag 2 (0x4L): homeViewModel.isOngoingTripsAvailable
        flag 3 (0x8L): homeViewModel.isStartPlaceAvailable
        flag 4 (0x10L): homeViewModel.displayBottomFragment
        flag 5 (0x20L): homeViewModel.isEndPlaceAvailable
        flag 6 (0x40L): homeViewModel.pickupFavIcon
        flag 7 (0x80L): homeViewModel.dropAddress
        flag 8 (0x90L): homeViewModel.pickupAddress
        flag 9 (0x200L): homeViewModel
        flag 10 (0x400L): all bindings (set by invalidateAll)
        flag 11 (0x800L): homeViewModel.displayBottomFragment.get() ? View.VISIBLE : View.GONE -> false
        flag 12 (0x1000L): homeViewModel.displayBottomFragment.get() ? View.VISIBLE : View.GONE -> true
        flag 13 (0x2000L): homeViewModel.isStartPlaceAvailable.get() ? View.VISIBLE : View.GONE -> false
        flag 14 (0x4000L): homeViewModel.isStartPlaceAvailable.get() ? View.VISIBLE : View.GONE -> true
        flag 15 (0x8000L): homeViewModel.displayDefaultLocationPin.get() ? View.VISIBLE : View.GONE -> false
        flag 16 (0x10000L): homeViewModel.displayDefaultLocationPin.get() ? View.VISIBLE : View.GONE -> true
        flag 17 (0x20000L): homeViewModel.isEndPlaceAvailable.get() ? View.VISIBLE : View.GONE -> false
        flag 18 (0x40000L): homeViewModel.isEndPlaceAvailable.get() ? View.VISIBLE : View.GONE -> true
        flag 19 (0x80000L): homeViewModel.isOngoingTripsAvailable.get() ? View.VISIBLE : View.GONE -> false
        flag 20 (0x100000L): homeViewModel.isOngoingTripsAvailable.get() ? View.VISIBLE : View.GONE -> true
    flag mapping end*/
}
