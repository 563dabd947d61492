/*
 * Binds an order-tracking screen layout to an OrderTrackViewModel. The constructor locates 32
 * views, passes the named ones to the superclass, keeps eleven unnamed ones as fields, builds
 * seven click listeners and requests a first full bind. Thirteen observable slots (twelve
 * view-model fields plus the included toolbar) report changes through onFieldChange, and each
 * change ORs one bit into mDirtyFlags; setOrderTrackViewModel and invalidateAll set two further
 * bits. executeBindings takes and clears those bits under the object's lock, re-reads only the
 * fields whose bit or a whole-model bit is set, moves its subscriptions to them, writes text,
 * colour and visibility into the matching views, and binds the toolbar last. Clicks return through
 * _internalCallbackOnClick with a source id from 1 to 7 and are forwarded to whichever view model
 * is set at click time.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class ActivityOrderTrackingBindingImpl extends ActivityOrderTrackingBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 0, the root LinearLayout, contains a p2p_toolbar
     * whose binding is placed at index 18 of the bindings array. That is why index 18 is cast to
     * P2pToolbarBinding in the private constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to bindings-array indexes 19 through 31. These views are found by id and
     * handed to the superclass, and executeBindings never writes a value into any of them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 32 matches the view count given to mapBindings, so slots 0 to 31 are the
        // valid indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"p2p_toolbar"},
            new int[] {18},
            new int[] {R.layout.p2p_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trackMapParentView, 19);
        sViewsWithIds.put(R.id.visiblePeekLayout, 20);
        sViewsWithIds.put(R.id.driverImage, 21);
        sViewsWithIds.put(R.id.driverDetailsLayout, 22);
        sViewsWithIds.put(R.id.vehicleDetailsLayout, 23);
        sViewsWithIds.put(R.id.locationsLayout, 24);
        sViewsWithIds.put(R.id.pickupBaseLayout, 25);
        sViewsWithIds.put(R.id.locationDropMarker, 26);
        sViewsWithIds.put(R.id.pickupLocationTitleText, 27);
        sViewsWithIds.put(R.id.progressBar, 28);
        sViewsWithIds.put(R.id.locationPickupMarker, 29);
        sViewsWithIds.put(R.id.dropoffBaseLayout, 30);
        sViewsWithIds.put(R.id.dropoffLocationTitleText, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Buttons at indexes 11, 12 and 13 get listeners with source ids 3, 4 and 5, which call
     * callDriver, shareTrip and cancelTrip on the view model.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    /**
     * Its visibility follows showDropTile, and a click on it is routed through source id 6.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Receives dropAddress as text and dropColor as text colour; each is rewritten only when its
     * own bit (0x8 or 0x100) or a whole-model bit is set.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Visible only while showUpdateButton is true; a click on it is routed through source id 7.
     */
    @NonNull
    private final android.widget.Button mboundView17;
    /**
     * Visible only while otpAvailable is true, and GONE otherwise, so it then takes no layout
     * space.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * The text views at indexes 4, 5 and 6 receive startOtpText, endOtpText and driverName
     * respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each listener carries a fixed source id that _internalCallbackOnClick switches on; the
     * number in the field name is always the source id plus 16, so mCallback17 has id 1 and
     * mCallback23 has id 7.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bits 0x1 through 0x1000 mark the twelve view-model fields and the toolbar in onFieldChange
     * order (slot n is bit 1 << n), 0x2000 marks a replaced view model and 0x4000 a full
     * invalidation. The starting value of -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and fills a 32-slot array using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its view type.
     */
    public ActivityOrderTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must agree with the view type at that index in the layout, or construction
     * fails with a ClassCastException.
     */
    private ActivityOrderTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching cases 0 to 12 in onFieldChange and the
        // slot numbers passed to updateRegistration.
        super(bindingComponent, root, 13
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ProgressBar) bindings[28]
            , (com.zalritro.cars.databinding.P2pToolbarBinding) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[1]
            );
        // Clearing the tag that located each bound view during mapping leaves that view's tag
        // free; views found through sViewsWithIds do not get this step.
        this.driverRatingLayout.setTag(null);
        this.driverRatingText.setTag(null);
        // The root keeps its tag here; setRootTag below attaches this binding to the root view
        // instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.orderDetailsView.setTag(null);
        this.pickupLocationDetailText.setTag(null);
        // Registers the toolbar binding as contained in this one, so it is bound as part of this
        // binding through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbarlayout);
        this.vehicleModelTextView.setTag(null);
        this.vehicleNumberTextView.setTag(null);
        this.zoomLocationIcon.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.zalritro.cars.generated.callback.OnClickListener(this, 7);
        mCallback19 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.zalritro.cars.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.zalritro.cars.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.zalritro.cars.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        // Replaces the -1 start value with the full-rebind bit and requests the first bind, which
        // both fills the views and attaches the listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them: 0x4000 is part of every mask tested in
     * executeBindings, so this one bit forces every view value and every listener to be reapplied.
     * The toolbar is invalidated alongside.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        toolbarlayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unapplied bits or the included toolbar reports its own pending
     * work; the lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarlayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.orderTrackViewModel is recognised. For any other id nothing changes and false is
     * returned, so a caller can tell the variable does not belong to this layout; a value of the
     * wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.orderTrackViewModel == variableId) {
            setOrderTrackViewModel((com.zalritro.cars.commons.activity.OrderTrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 is present in every field mask from 0x6001 to 0x7000, so the next pass re-reads
     * all twelve fields from the new model and moves each subscription to them. A null model
     * leaves every field null, giving null text, colour 0 and the false or null visibility branch
     * for each view.
     */
    @Override
    public void setOrderTrackViewModel(com.zalritro.cars.commons.activity.OrderTrackViewModel OrderTrackViewModel) {
        this.mOrderTrackViewModel = OrderTrackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.orderTrackViewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included toolbar, so both bindings observe on the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarlayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number that executeBindings passes to updateRegistration, with 4
     * used for the toolbar binding. Each handler ORs its bit and returns true, which requests a
     * rebind; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderTrackViewModelStartOtpText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeOrderTrackViewModelShowUpdateButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeOrderTrackViewModelPickupAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOrderTrackViewModelDropAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbarlayout((com.zalritro.cars.databinding.P2pToolbarBinding) object, fieldId);
            case 5 :
                return onChangeOrderTrackViewModelVehicleModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeOrderTrackViewModelOtpAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeOrderTrackViewModelShowDropTile((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeOrderTrackViewModelDropColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeOrderTrackViewModelEndOtpText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeOrderTrackViewModelDriverName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeOrderTrackViewModelVehicleNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeOrderTrackViewModelDriverRatingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField reports when its value is set as a whole;
     * any other property id is ignored and false is returned, so no rebind follows.
     */
    private boolean onChangeOrderTrackViewModelStartOtpText(androidx.databinding.ObservableField<java.lang.CharSequence> OrderTrackViewModelStartOtpText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 controls only mboundView17's visibility.
     */
    private boolean onChangeOrderTrackViewModelShowUpdateButton(androidx.databinding.ObservableField<java.lang.Boolean> OrderTrackViewModelShowUpdateButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTrackViewModelPickupAddress(androidx.databinding.ObservableField<java.lang.String> OrderTrackViewModelPickupAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTrackViewModelDropAddress(androidx.databinding.ObservableField<java.lang.String> OrderTrackViewModelDropAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is excluded from the 0x7fef gate in executeBindings, so a toolbar-only change skips
     * every view-model read and only reaches executeBindingsOn(toolbarlayout).
     */
    private boolean onChangeToolbarlayout(com.zalritro.cars.databinding.P2pToolbarBinding Toolbarlayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTrackViewModelVehicleModel(androidx.databinding.ObservableField<java.lang.String> OrderTrackViewModelVehicleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTrackViewModelOtpAvailable(androidx.databinding.ObservableField<java.lang.Boolean> OrderTrackViewModelOtpAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTrackViewModelShowDropTile(androidx.databinding.ObservableField<java.lang.Boolean> OrderTrackViewModelShowDropTile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only setTextColor on mboundView16, separately from the drop-address text
     * bit 0x8.
     */
    private boolean onChangeOrderTrackViewModelDropColor(androidx.databinding.ObservableField<java.lang.Integer> OrderTrackViewModelDropColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTrackViewModelEndOtpText(androidx.databinding.ObservableField<java.lang.CharSequence> OrderTrackViewModelEndOtpText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTrackViewModelDriverName(androidx.databinding.ObservableField<java.lang.String> OrderTrackViewModelDriverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTrackViewModelVehicleNumber(androidx.databinding.ObservableField<java.lang.String> OrderTrackViewModelVehicleNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * With bits 0x2000 and 0x4000 this forms mask 0x7000, which updates both the rating layout's
     * visibility and the rating text.
     */
    private boolean onChangeOrderTrackViewModelDriverRatingText(androidx.databinding.ObservableField<java.lang.String> OrderTrackViewModelDriverRatingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model only for the dirty groups and then applies values, so views whose bits
     * are clear keep what they already show. Field reads happen on the thread that runs this pass.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence orderTrackViewModelStartOtpTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> orderTrackViewModelStartOtpText = null;
        java.lang.String orderTrackViewModelPickupAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> orderTrackViewModelPickupAddress = null;
        // The model is read into a local once, so every group in this pass uses the same instance
        // even if the setter runs concurrently.
        com.zalritro.cars.commons.activity.OrderTrackViewModel orderTrackViewModel = mOrderTrackViewModel;
        java.lang.String orderTrackViewModelDropAddressGet = null;
        int orderTrackViewModelDropColorGet = 0;
        java.lang.String orderTrackViewModelVehicleModelGet = null;
        boolean orderTrackViewModelOtpAvailableGet = false;
        int orderTrackViewModelOtpAvailableGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> orderTrackViewModelOtpAvailable = null;
        java.lang.CharSequence orderTrackViewModelEndOtpTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> orderTrackViewModelEndOtpText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> orderTrackViewModelShowDropTile = null;
        boolean orderTrackViewModelShowDropTileGet = false;
        int orderTrackViewModelShowDropTileGetViewVISIBLEViewGONE = 0;
        java.lang.String orderTrackViewModelDriverNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> orderTrackViewModelDriverRatingText = null;
        androidx.databinding.ObservableField<java.lang.String> orderTrackViewModelVehicleNumber = null;
        boolean orderTrackViewModelShowUpdateButtonGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> orderTrackViewModelDropColor = null;
        androidx.databinding.ObservableField<java.lang.Boolean> orderTrackViewModelShowUpdateButton = null;
        java.lang.String orderTrackViewModelVehicleNumberGet = null;
        int orderTrackViewModelShowUpdateButtonGetViewVISIBLEViewGONE = 0;
        java.lang.String orderTrackViewModelDriverRatingTextGet = null;
        int orderTrackViewModelDriverRatingTextGetJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int orderTrackViewModelVehicleNumberGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean orderTrackViewModelVehicleNumberGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> orderTrackViewModelDropAddress = null;
        androidx.databinding.ObservableField<java.lang.String> orderTrackViewModelVehicleModel = null;
        androidx.databinding.ObservableField<java.lang.String> orderTrackViewModelDriverName = null;
        boolean orderTrackViewModelDriverRatingTextGetJavaLangObjectNull = false;

        // 0x7fef is every bit from 0x1 to 0x4000 except 0x10, so the read phase runs for any
        // view-model change or invalidation but not for a toolbar-only change.
        if ((dirtyFlags & 0x7fefL) != 0) {


            // Each mask is the field's own bit ORed with 0x2000 and 0x4000; here 0x6001. For
            // example, setting startOtpText makes the flags 0x1, so only this group re-reads and
            // only mboundView4 is rewritten.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.startOtpText
                        orderTrackViewModelStartOtpText = orderTrackViewModel.getStartOtpText();
                    }
                    // Registering slot 0 with the current field moves the listener to it; with a
                    // null model this registers null, which drops any earlier listener.
                    updateRegistration(0, orderTrackViewModelStartOtpText);


                    // A null field leaves the text null, so the view is cleared instead of keeping
                    // old text.
                    if (orderTrackViewModelStartOtpText != null) {
                        // read orderTrackViewModel.startOtpText.get()
                        orderTrackViewModelStartOtpTextGet = orderTrackViewModelStartOtpText.get();
                    }
            }
            // Mask 0x6002 covers showUpdateButton together with a new model or full rebind.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.showUpdateButton
                        orderTrackViewModelShowUpdateButton = orderTrackViewModel.getShowUpdateButton();
                    }
                    updateRegistration(1, orderTrackViewModelShowUpdateButton);


                    // safeUnbox turns a null Boolean into false, so a missing field or value hides
                    // the button.
                    if (orderTrackViewModelShowUpdateButton != null) {
                        // read orderTrackViewModel.showUpdateButton.get()
                        orderTrackViewModelShowUpdateButtonGet = safeUnbox(orderTrackViewModelShowUpdateButton.get());
                    }
                // Records the chosen branch in the local copy only, 0x10000 for true and 0x8000
                // for false; mDirtyFlags is not touched. The VISIBLE or GONE value is computed
                // right after.
                if((dirtyFlags & 0x6002L) != 0) {
                    if(orderTrackViewModelShowUpdateButtonGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read orderTrackViewModel.showUpdateButton.get() ? View.VISIBLE : View.GONE
                    orderTrackViewModelShowUpdateButtonGetViewVISIBLEViewGONE = ((orderTrackViewModelShowUpdateButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x6004 refreshes pickupLocationDetailText from pickupAddress.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.pickupAddress
                        orderTrackViewModelPickupAddress = orderTrackViewModel.getPickupAddress();
                    }
                    updateRegistration(2, orderTrackViewModelPickupAddress);


                    if (orderTrackViewModelPickupAddress != null) {
                        // read orderTrackViewModel.pickupAddress.get()
                        orderTrackViewModelPickupAddressGet = orderTrackViewModelPickupAddress.get();
                    }
            }
            // Mask 0x6008 refreshes mboundView16's text from dropAddress; its colour is handled by
            // the separate 0x6100 group.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.dropAddress
                        orderTrackViewModelDropAddress = orderTrackViewModel.getDropAddress();
                    }
                    updateRegistration(3, orderTrackViewModelDropAddress);


                    if (orderTrackViewModelDropAddress != null) {
                        // read orderTrackViewModel.dropAddress.get()
                        orderTrackViewModelDropAddressGet = orderTrackViewModelDropAddress.get();
                    }
            }
            // Mask 0x6020 refreshes vehicleModelTextView from vehicleModel.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.vehicleModel
                        orderTrackViewModelVehicleModel = orderTrackViewModel.getVehicleModel();
                    }
                    updateRegistration(5, orderTrackViewModelVehicleModel);


                    if (orderTrackViewModelVehicleModel != null) {
                        // read orderTrackViewModel.vehicleModel.get()
                        orderTrackViewModelVehicleModelGet = orderTrackViewModelVehicleModel.get();
                    }
            }
            // Mask 0x6040 decides mboundView3's visibility from otpAvailable.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.otpAvailable
                        orderTrackViewModelOtpAvailable = orderTrackViewModel.getOtpAvailable();
                    }
                    updateRegistration(6, orderTrackViewModelOtpAvailable);


                    if (orderTrackViewModelOtpAvailable != null) {
                        // read orderTrackViewModel.otpAvailable.get()
                        orderTrackViewModelOtpAvailableGet = safeUnbox(orderTrackViewModelOtpAvailable.get());
                    }
                // Local branch bits here are 0x400000 for true and 0x200000 for false; a null
                // field or value counts as false and gives GONE.
                if((dirtyFlags & 0x6040L) != 0) {
                    if(orderTrackViewModelOtpAvailableGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read orderTrackViewModel.otpAvailable.get() ? View.VISIBLE : View.GONE
                    orderTrackViewModelOtpAvailableGetViewVISIBLEViewGONE = ((orderTrackViewModelOtpAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x6080 decides mboundView15's visibility from showDropTile. For example, if
            // showDropTile is set to true, the flags become 0x80, only this group runs, and the
            // view becomes VISIBLE.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.showDropTile
                        orderTrackViewModelShowDropTile = orderTrackViewModel.getShowDropTile();
                    }
                    updateRegistration(7, orderTrackViewModelShowDropTile);


                    if (orderTrackViewModelShowDropTile != null) {
                        // read orderTrackViewModel.showDropTile.get()
                        orderTrackViewModelShowDropTileGet = safeUnbox(orderTrackViewModelShowDropTile.get());
                    }
                // Local branch bits here are 0x40000 for true and 0x20000 for false.
                if((dirtyFlags & 0x6080L) != 0) {
                    if(orderTrackViewModelShowDropTileGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read orderTrackViewModel.showDropTile.get() ? View.VISIBLE : View.GONE
                    orderTrackViewModelShowDropTileGetViewVISIBLEViewGONE = ((orderTrackViewModelShowDropTileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x6100 refreshes the text colour of mboundView16 from dropColor.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.dropColor
                        orderTrackViewModelDropColor = orderTrackViewModel.getDropColor();
                    }
                    updateRegistration(8, orderTrackViewModelDropColor);


                    // safeUnbox gives 0 for a null Integer, and 0 as an ARGB colour is fully
                    // transparent, so a missing colour makes the drop text invisible rather than
                    // restoring a default.
                    if (orderTrackViewModelDropColor != null) {
                        // read orderTrackViewModel.dropColor.get()
                        orderTrackViewModelDropColorGet = safeUnbox(orderTrackViewModelDropColor.get());
                    }
            }
            // Mask 0x6200 refreshes mboundView5 from endOtpText.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.endOtpText
                        orderTrackViewModelEndOtpText = orderTrackViewModel.getEndOtpText();
                    }
                    updateRegistration(9, orderTrackViewModelEndOtpText);


                    if (orderTrackViewModelEndOtpText != null) {
                        // read orderTrackViewModel.endOtpText.get()
                        orderTrackViewModelEndOtpTextGet = orderTrackViewModelEndOtpText.get();
                    }
            }
            // Mask 0x6400 refreshes mboundView6 from driverName.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.driverName
                        orderTrackViewModelDriverName = orderTrackViewModel.getDriverName();
                    }
                    updateRegistration(10, orderTrackViewModelDriverName);


                    if (orderTrackViewModelDriverName != null) {
                        // read orderTrackViewModel.driverName.get()
                        orderTrackViewModelDriverNameGet = orderTrackViewModelDriverName.get();
                    }
            }
            // Mask 0x6800 drives both the text and the visibility of vehicleNumberTextView from
            // one value.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.vehicleNumber
                        orderTrackViewModelVehicleNumber = orderTrackViewModel.getVehicleNumber();
                    }
                    updateRegistration(11, orderTrackViewModelVehicleNumber);


                    if (orderTrackViewModelVehicleNumber != null) {
                        // read orderTrackViewModel.vehicleNumber.get()
                        orderTrackViewModelVehicleNumberGet = orderTrackViewModelVehicleNumber.get();
                    }


                    // read orderTrackViewModel.vehicleNumber.get() != null
                    orderTrackViewModelVehicleNumberGetJavaLangObjectNull = (orderTrackViewModelVehicleNumberGet) != (null);
                // Visibility depends on null-ness, not emptiness: an empty string still shows the
                // view, while null hides it with GONE. Local branch bits are 0x100000 for non-null
                // and 0x80000 for null.
                if((dirtyFlags & 0x6800L) != 0) {
                    if(orderTrackViewModelVehicleNumberGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read orderTrackViewModel.vehicleNumber.get() != null ? View.VISIBLE : View.GONE
                    orderTrackViewModelVehicleNumberGetJavaLangObjectNullViewVISIBLEViewGONE = ((orderTrackViewModelVehicleNumberGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x7000 drives the rating layout's visibility and the rating text from one
            // value.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (orderTrackViewModel != null) {
                        // read orderTrackViewModel.driverRatingText
                        orderTrackViewModelDriverRatingText = orderTrackViewModel.getDriverRatingText();
                    }
                    updateRegistration(12, orderTrackViewModelDriverRatingText);


                    if (orderTrackViewModelDriverRatingText != null) {
                        // read orderTrackViewModel.driverRatingText.get()
                        orderTrackViewModelDriverRatingTextGet = orderTrackViewModelDriverRatingText.get();
                    }


                    // read orderTrackViewModel.driverRatingText.get() != null
                    orderTrackViewModelDriverRatingTextGetJavaLangObjectNull = (orderTrackViewModelDriverRatingTextGet) != (null);
                // A null rating gives INVISIBLE rather than GONE, so the rating layout keeps its
                // space; local branch bits are 0x1000000 for non-null and 0x800000 for null.
                if((dirtyFlags & 0x7000L) != 0) {
                    if(orderTrackViewModelDriverRatingTextGetJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read orderTrackViewModel.driverRatingText.get() != null ? View.VISIBLE : View.INVISIBLE
                    orderTrackViewModelDriverRatingTextGetJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((orderTrackViewModelDriverRatingTextGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

            // Each write below is gated by the same mask as the read that produced its value, so a
            // value left at its default is never written unless its group ran.
            if ((dirtyFlags & 0x6080L) != 0) {
                this.mboundView15.setVisibility(orderTrackViewModelShowDropTileGetViewVISIBLEViewGONE);
            }
        // Text goes through TextViewBindingAdapter.setText, which skips the write when the new
        // text equals what the view already shows.
        if ((dirtyFlags & 0x6008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, orderTrackViewModelDropAddressGet);
        }
        // Colour has its own gate, so a dropAddress change does not reapply the colour and the
        // reverse is also true.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.mboundView16.setTextColor(orderTrackViewModelDropColorGet);
        }
        // Listeners are attached only on a full rebind; they read mOrderTrackViewModel at click
        // time, so a model set later needs no rewiring.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView11.setOnClickListener(mCallback19);
            this.mboundView12.setOnClickListener(mCallback20);
            this.mboundView13.setOnClickListener(mCallback21);
            this.mboundView15.setOnClickListener(mCallback22);
            this.mboundView17.setOnClickListener(mCallback23);
            this.orderDetailsView.setOnClickListener(mCallback18);
            this.zoomLocationIcon.setOnClickListener(mCallback17);
        }
        // showUpdateButton toggles mboundView17 between VISIBLE and GONE.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.mboundView17.setVisibility(orderTrackViewModelShowUpdateButtonGetViewVISIBLEViewGONE);
        }
        // otpAvailable toggles mboundView3 between VISIBLE and GONE.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.mboundView3.setVisibility(orderTrackViewModelOtpAvailableGetViewVISIBLEViewGONE);
        }
        // startOtpText is a CharSequence, so styled text from the view model reaches mboundView4
        // as is.
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderTrackViewModelStartOtpTextGet);
        }
        // endOtpText, also a CharSequence, goes to mboundView5.
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderTrackViewModelEndOtpTextGet);
        }
        // driverName goes to mboundView6.
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderTrackViewModelDriverNameGet);
        }
        // pickupAddress goes to pickupLocationDetailText.
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupLocationDetailText, orderTrackViewModelPickupAddressGet);
        }
        // vehicleModel goes to vehicleModelTextView.
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleModelTextView, orderTrackViewModelVehicleModelGet);
        }
        // Visibility and text come from the same read, so a null rating both blanks the text and
        // hides the layout.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.driverRatingLayout.setVisibility(orderTrackViewModelDriverRatingTextGetJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverRatingText, orderTrackViewModelDriverRatingTextGet);
        }
        // Visibility is set before the text; with a null number the view is GONE and its text is
        // cleared.
        if ((dirtyFlags & 0x6800L) != 0) {
                this.vehicleNumberTextView.setVisibility(orderTrackViewModelVehicleNumberGetJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNumberTextView, orderTrackViewModelVehicleNumberGet);
        }
        // Binds the included toolbar after this layout's views, on every pass, whether or not any
        // local bit was set.
        executeBindingsOn(toolbarlayout);
    }

    // callback impls; cases 6 and 7 both open the drop tile
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mOrderTrackViewModel to a local once, so the null check and the call
        // use the same reference. With no model set, a click does nothing.
        switch(sourceId) {
            // Source id 1 comes from zoomLocationIcon.
            case 1: {
                // localize variables for thread safety
                com.zalritro.cars.commons.activity.OrderTrackViewModel orderTrackViewModel = mOrderTrackViewModel;
                if (orderTrackViewModel != null) {
                    orderTrackViewModel.zoomLocation();
                }
                break;
            }
            // Source id 2 comes from orderDetailsView.
            case 2: {
                com.zalritro.cars.commons.activity.OrderTrackViewModel orderTrackViewModel = mOrderTrackViewModel;
                if (orderTrackViewModel != null) {
                    orderTrackViewModel.onParentTileClicked();
                }
                break;
            }
            // Source id 3 comes from mboundView11.
            case 3: {
                com.zalritro.cars.commons.activity.OrderTrackViewModel orderTrackViewModel = mOrderTrackViewModel;
                if (orderTrackViewModel != null) {
                    orderTrackViewModel.callDriver();
                }
                break;
            }
            // Source id 4 comes from mboundView12.
            case 4: {
                com.zalritro.cars.commons.activity.OrderTrackViewModel orderTrackViewModel = mOrderTrackViewModel;
                if (orderTrackViewModel != null) {
                    orderTrackViewModel.shareTrip();
                }
                break;
            }
            // Source id 5 comes from mboundView13.
            case 5: {
                com.zalritro.cars.commons.activity.OrderTrackViewModel orderTrackViewModel = mOrderTrackViewModel;
                if (orderTrackViewModel != null) {
                    orderTrackViewModel.cancelTrip();
                }
                break;
            }
            // Source id 6 comes from mboundView15.
            case 6: {
                com.zalritro.cars.commons.activity.OrderTrackViewModel orderTrackViewModel = mOrderTrackViewModel;
                if (orderTrackViewModel != null) {
                    orderTrackViewModel.dropTileClicked();
                }
                break;
            }
            // Source id 7 comes from mboundView17.
            case 7: {
                com.zalritro.cars.commons.activity.OrderTrackViewModel orderTrackViewModel = mOrderTrackViewModel;
                if (orderTrackViewModel != null) {
                    orderTrackViewModel.dropTileClicked();
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
}
