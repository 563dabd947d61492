/*
 * Connects a rental booking review screen to a RentalReviewBookingViewModel through Android data
 * binding. The constructor pulls the layout's views from a 29-slot array built by mapBindings,
 * creates three click callbacks and forces a full first pass. Changes arrive as bits in
 * mDirtyFlags from three sources: setting the view model, invalidating everything, or a change
 * callback from one of five registered observables or the included toolbar binding.
 * executeBindings takes and clears those bits, re-reads only the values whose bits are set,
 * re-subscribes to the observables it read, and then writes text, drawables and visibility to the
 * matching views. Clicks route back through _internalCallbackOnClick to view model methods.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalritro.cars.BR;
import com.zalritro.cars.rentals.viewmodels.RentalReviewBookingViewModel;

/**
 * Implements the click Listener interface so each of the three OnClickListener instances created
 * in the constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityRentalReviewBookingBindingImpl extends ActivityRentalReviewBookingBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Slot table shared by every instance: one included layout and eight id-only views, all
     * resolved by mapBindings into the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 29 matches the array size passed to mapBindings, so valid slot indices run from
        // 0 to 28.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The p2p_toolbar layout is included under the root view in slot 0, and its binding object
        // lands in slot 20, which the constructor hands to the base class as toolbarlayout.
        sIncludes.setIncludes(0, 
            new String[] {"p2p_toolbar"},
            new int[] {20},
            new int[] {com.zalritro.cars.R.layout.p2p_toolbar});
        // Maps view resource ids to slots 21 to 28. These views have ids but no expressions in
        // this binding, and most of them are passed straight to the base class constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalritro.cars.R.id.vendorIcon, 21);
        sViewsWithIds.put(com.zalritro.cars.R.id.cabs_clean_pass_rl, 22);
        sViewsWithIds.put(com.zalritro.cars.R.id.promoFragment, 23);
        sViewsWithIds.put(com.zalritro.cars.R.id.termsText, 24);
        sViewsWithIds.put(com.zalritro.cars.R.id.payment_mode_label, 25);
        sViewsWithIds.put(com.zalritro.cars.R.id.paymentIcon, 26);
        sViewsWithIds.put(com.zalritro.cars.R.id.gst_wrapper, 27);
        sViewsWithIds.put(com.zalritro.cars.R.id.content_frame, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    private final com.zalritro.cars.databinding.FragmentFareBreakupBinding mboundView171;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    // dirty flag: bits 0x1..0x20 track the observed fields, 0x40 the view model, 0x80 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated root once, filling a 29-element array
     * with tagged views, id-only views and the included toolbar binding, and the private
     * constructor then unpacks that array.
     */
    public ActivityRentalReviewBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into typed fields. Slots are fixed by the layout, so slot 13 is the
     * refund text view and slot 18 the proceed button on every instance.
     */
    private ActivityRentalReviewBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching local field ids 0 to 5 handled
        // in onFieldChange. The views follow in the order the base class constructor declares
        // them.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[18]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.zalritro.cars.databinding.P2pToolbarBinding) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            );
        // Clearing the tag removes the marker the layout placed on a bound view so mapBindings
        // could find it; the root view is handled by setRootTag below instead.
        this.infoIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        // Slot 19 may be empty, so the fare breakup binding is created only when a view was found
        // there.
        this.mboundView171 = (bindings[19] != null) ? com.zalritro.cars.databinding.FragmentFareBreakupBinding.bind((android.view.View) bindings[19]) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.proceedButton.setTag(null);
        // Marks the toolbar binding as contained by this one. The two stay coupled through
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn below.
        setContainedBinding(this.toolbarlayout);
        this.tripTypeIcon.setTag(null);
        this.vehicleDescriptionText.setTag(null);
        this.vehicleNameText.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        // Source ids: 2 belongs to infoIcon, 3 to proceedButton and 1 to the refund text in slot
        // 13, as installed in executeBindings. _internalCallbackOnClick switches on these numbers,
        // so the two places must stay in step.
        mCallback60 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass sees every field assigned. Its 0x80 bit makes that
        // pass attach the three listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbarlayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or the included toolbar has work of its
     * own. The flag is read under the same lock that executeBindings uses to clear it.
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
     * Generic setter keyed by variable id. Only BR.rentalReviewBookingViewModel is accepted; any
     * other id returns false without touching state. An object of the wrong type for that id fails
     * at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.rentalReviewBookingViewModel == variableId) {
            setRentalReviewBookingViewModel((RentalReviewBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, sets bit 0x40 so the next pass re-reads every getter, then
     * notifies observers of this binding and schedules the pass. The observables inside the view
     * model are not subscribed here; executeBindings subscribes to them when it reads them.
     */
    public void setRentalReviewBookingViewModel(RentalReviewBookingViewModel RentalReviewBookingViewModel) {
        this.mRentalReviewBookingViewModel = RentalReviewBookingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.rentalReviewBookingViewModel);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner down to the included toolbar so both bindings follow it.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRentalReviewBookingViewModelRefundText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarlayout((com.zalritro.cars.databinding.P2pToolbarBinding) object, fieldId);
            case 2 :
                return onChangeRentalReviewBookingViewModelPaymentModeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRentalReviewBookingViewModelShouldShowPaymentMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRentalReviewBookingViewModelShouldShowRentalPlanType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRentalReviewBookingViewModelPaymentModeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with BR._all marks refundText dirty (0x1). Other field ids are ignored and
     * return false, so no rebind follows.
     */
    private boolean onChangeRentalReviewBookingViewModelRefundText(androidx.databinding.ObservableField<java.lang.String> RentalReviewBookingViewModelRefundText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A toolbar change sets 0x2, a bit left out of the 0xfd mask in executeBindings. A toolbar
     * change alone therefore skips all view model reads and is handled by executeBindingsOn at the
     * end.
     */
    private boolean onChangeToolbarlayout(com.zalritro.cars.databinding.P2pToolbarBinding Toolbarlayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the infoIcon visibility, through the null check on
     * paymentModeDescription.
     */
    private boolean onChangeRentalReviewBookingViewModelPaymentModeDescription(androidx.databinding.ObservableField<java.lang.String> RentalReviewBookingViewModelPaymentModeDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the visibility of the payment mode row in slot 14.
     */
    private boolean onChangeRentalReviewBookingViewModelShouldShowPaymentMode(androidx.databinding.ObservableBoolean RentalReviewBookingViewModelShouldShowPaymentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the visibility of the container in slot 1.
     */
    private boolean onChangeRentalReviewBookingViewModelShouldShowRentalPlanType(androidx.databinding.ObservableBoolean RentalReviewBookingViewModelShouldShowRentalPlanType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the text of the view in slot 15.
     */
    private boolean onChangeRentalReviewBookingViewModelPaymentModeText(androidx.databinding.ObservableField<java.lang.String> RentalReviewBookingViewModelPaymentModeText, int fieldId) {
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
        // Takes and clears the flags under the lock. A change that lands while binding runs sets
        // fresh bits in mDirtyFlags and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at a default. A default left in place by a skipped group does
        // no harm, because the matching apply block is skipped as well.
        int rentalReviewBookingViewModelRefundTextGetValueViewVISIBLEViewGONE = 0;
        int rentalReviewBookingViewModelPaymentModeDescriptionGetValueViewVISIBLEViewGONE = 0;
        boolean rentalReviewBookingViewModelPaymentModeDescriptionGetValueJavaLangObjectNull = false;
        boolean rentalReviewBookingViewModelShouldShowPaymentModeGet = false;
        boolean rentalReviewBookingViewModelShouldShowRentalPlanTypeGet = false;
        boolean rentalReviewBookingViewModelDropAddressJavaLangObjectNull = false;
        boolean rentalReviewBookingViewModelEndPlaceJavaLangObjectNull = false;
        boolean rentalReviewBookingViewModelPickupTimeJavaLangObjectNull = false;
        boolean rentalReviewBookingViewModelPickupCityJavaLangObjectNull = false;
        boolean rentalReviewBookingViewModelDropTimeJavaLangObjectNull = false;
        boolean rentalReviewBookingViewModelDropCityJavaLangObjectNull = false;
        boolean rentalReviewBookingViewModelPickupAddressJavaLangObjectNull = false;
        int rentalReviewBookingViewModelDropAddressJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int rentalReviewBookingViewModelEndPlaceJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int rentalReviewBookingViewModelShouldShowPaymentModeGetViewVISIBLEViewGONE = 0;
        java.lang.String rentalReviewBookingViewModelPaymentModeDescriptionGetValue = null;
        java.lang.String rentalReviewBookingViewModelRefundTextGetValue = null;
        androidx.databinding.ObservableBoolean rentalReviewBookingViewModelShouldShowPaymentMode = null;
        java.lang.String rentalReviewBookingViewModelTripTypeDescription = null;
        int rentalReviewBookingViewModelPickupAddressJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        java.lang.String rentalReviewBookingViewModelVehicleDetails = null;
        java.lang.String rentalReviewBookingViewModelPickupCity = null;
        androidx.databinding.ObservableField<java.lang.String> rentalReviewBookingViewModelRefundText = null;
        int rentalReviewBookingViewModelDropCityJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        java.lang.String rentalReviewBookingViewModelPickupTime = null;
        androidx.databinding.ObservableField<java.lang.String> rentalReviewBookingViewModelPaymentModeText = null;
        java.lang.String rentalReviewBookingViewModelVehicleClass = null;
        androidx.databinding.ObservableField<java.lang.String> rentalReviewBookingViewModelPaymentModeDescription = null;
        androidx.databinding.ObservableBoolean rentalReviewBookingViewModelShouldShowRentalPlanType = null;
        int rentalReviewBookingViewModelPickupCityJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int rentalReviewBookingViewModelShouldShowRentalPlanTypeGetViewVISIBLEViewGONE = 0;
        java.lang.String rentalReviewBookingViewModelDropAddress = null;
        java.lang.String rentalReviewBookingViewModelDropTime = null;
        java.lang.String rentalReviewBookingViewModelPickupAddress = null;
        int rentalReviewBookingViewModelPickupTimeJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String rentalReviewBookingViewModelPaymentModeText1 = null;
        com.zalritro.cars.commons.models.GTLocation rentalReviewBookingViewModelEndPlace = null;
        int rentalReviewBookingViewModelDropTimeJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        java.lang.String rentalReviewBookingViewModelDropCity = null;
        android.graphics.drawable.Drawable rentalReviewBookingViewModelTripTypeIcon = null;
        // The view model field is read once, so the whole pass uses one instance even if the
        // setter runs meanwhile.
        com.zalritro.cars.rentals.viewmodels.RentalReviewBookingViewModel rentalReviewBookingViewModel = mRentalReviewBookingViewModel;

        // 0xfd is every low bit except the toolbar's 0x2. For example, flags of exactly 0x2 give
        // 0x2 & 0xfd = 0, so nothing is read from the view model.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Plain getters are re-read only when the view model was replaced (0x40) or everything
            // was invalidated (0x80). A change in one of them alone is not seen until one of those
            // happens.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // With no view model every value stays null. The texts below are then cleared,
                    // the null-based visibilities fall to INVISIBLE or GONE, and the trip type
                    // drawable is set to null.
                    if (rentalReviewBookingViewModel != null) {
                        // read RentalReviewBookingViewModel.vehicleClass
                        rentalReviewBookingViewModelVehicleClass = rentalReviewBookingViewModel.getVehicleClass();
                        // read RentalReviewBookingViewModel.vehicleDetails
                        rentalReviewBookingViewModelVehicleDetails = rentalReviewBookingViewModel.getVehicleDetails();
                        // read RentalReviewBookingViewModel.tripTypeDescription
                        rentalReviewBookingViewModelTripTypeDescription = rentalReviewBookingViewModel.getTripTypeDescription();
                        // read RentalReviewBookingViewModel.dropAddress
                        rentalReviewBookingViewModelDropAddress = rentalReviewBookingViewModel.getDropAddress();
                        // read RentalReviewBookingViewModel.tripTypeIcon
                        rentalReviewBookingViewModelTripTypeIcon = rentalReviewBookingViewModel.getTripTypeIcon();
                        // read RentalReviewBookingViewModel.endPlace
                        rentalReviewBookingViewModelEndPlace = rentalReviewBookingViewModel.getEndPlace();
                        // read RentalReviewBookingViewModel.pickupTime
                        rentalReviewBookingViewModelPickupTime = rentalReviewBookingViewModel.getPickupTime();
                        // read RentalReviewBookingViewModel.pickupCity
                        rentalReviewBookingViewModelPickupCity = rentalReviewBookingViewModel.getPickupCity();
                        // read RentalReviewBookingViewModel.dropTime
                        rentalReviewBookingViewModelDropTime = rentalReviewBookingViewModel.getDropTime();
                        // read RentalReviewBookingViewModel.dropCity
                        rentalReviewBookingViewModelDropCity = rentalReviewBookingViewModel.getDropCity();
                        // read RentalReviewBookingViewModel.pickupAddress
                        rentalReviewBookingViewModelPickupAddress = rentalReviewBookingViewModel.getPickupAddress();
                    }


                    // read RentalReviewBookingViewModel.dropAddress != null
                    rentalReviewBookingViewModelDropAddressJavaLangObjectNull = (rentalReviewBookingViewModelDropAddress) != (null);
                    // read RentalReviewBookingViewModel.endPlace != null
                    rentalReviewBookingViewModelEndPlaceJavaLangObjectNull = (rentalReviewBookingViewModelEndPlace) != (null);
                    // read RentalReviewBookingViewModel.pickupTime != null
                    rentalReviewBookingViewModelPickupTimeJavaLangObjectNull = (rentalReviewBookingViewModelPickupTime) != (null);
                    // read RentalReviewBookingViewModel.pickupCity != null
                    rentalReviewBookingViewModelPickupCityJavaLangObjectNull = (rentalReviewBookingViewModelPickupCity) != (null);
                    // read RentalReviewBookingViewModel.dropTime != null
                    rentalReviewBookingViewModelDropTimeJavaLangObjectNull = (rentalReviewBookingViewModelDropTime) != (null);
                    // read RentalReviewBookingViewModel.dropCity != null
                    rentalReviewBookingViewModelDropCityJavaLangObjectNull = (rentalReviewBookingViewModelDropCity) != (null);
                    // read RentalReviewBookingViewModel.pickupAddress != null
                    rentalReviewBookingViewModelPickupAddressJavaLangObjectNull = (rentalReviewBookingViewModelPickupAddress) != (null);
                // Each of these branches records its outcome in a bit above 0x80 of the local copy
                // only. The apply blocks below test only the low eight bits.
                if((dirtyFlags & 0xc0L) != 0) {
                    if(rentalReviewBookingViewModelDropAddressJavaLangObjectNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(rentalReviewBookingViewModelEndPlaceJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(rentalReviewBookingViewModelPickupTimeJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(rentalReviewBookingViewModelPickupCityJavaLangObjectNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(rentalReviewBookingViewModelDropTimeJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(rentalReviewBookingViewModelDropCityJavaLangObjectNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(rentalReviewBookingViewModelPickupAddressJavaLangObjectNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read RentalReviewBookingViewModel.dropAddress != null ? View.VISIBLE : View.INVISIBLE
                    rentalReviewBookingViewModelDropAddressJavaLangObjectNullViewVISIBLEViewINVISIBLE = rentalReviewBookingViewModelDropAddressJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read RentalReviewBookingViewModel.endPlace != null ? View.VISIBLE : View.GONE
                    rentalReviewBookingViewModelEndPlaceJavaLangObjectNullViewVISIBLEViewGONE = rentalReviewBookingViewModelEndPlaceJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read RentalReviewBookingViewModel.pickupTime != null ? View.VISIBLE : View.GONE
                    rentalReviewBookingViewModelPickupTimeJavaLangObjectNullViewVISIBLEViewGONE = rentalReviewBookingViewModelPickupTimeJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read RentalReviewBookingViewModel.pickupCity != null ? View.VISIBLE : View.INVISIBLE
                    rentalReviewBookingViewModelPickupCityJavaLangObjectNullViewVISIBLEViewINVISIBLE = rentalReviewBookingViewModelPickupCityJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read RentalReviewBookingViewModel.dropTime != null ? View.VISIBLE : View.INVISIBLE
                    rentalReviewBookingViewModelDropTimeJavaLangObjectNullViewVISIBLEViewINVISIBLE = rentalReviewBookingViewModelDropTimeJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read RentalReviewBookingViewModel.dropCity != null ? View.VISIBLE : View.INVISIBLE
                    rentalReviewBookingViewModelDropCityJavaLangObjectNullViewVISIBLEViewINVISIBLE = rentalReviewBookingViewModelDropCityJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read RentalReviewBookingViewModel.pickupAddress != null ? View.VISIBLE : View.INVISIBLE
                    rentalReviewBookingViewModelPickupAddressJavaLangObjectNullViewVISIBLEViewINVISIBLE = rentalReviewBookingViewModelPickupAddressJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0xc1 rebinds the refund text when its observable fired (0x1) or on a view model
            // change or full refresh.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (rentalReviewBookingViewModel != null) {
                        // read RentalReviewBookingViewModel.refundText
                        rentalReviewBookingViewModelRefundText = rentalReviewBookingViewModel.getRefundText();
                    }

                    // Re-subscribes slot 0 to the refundText observable just read, which may be a
                    // different instance after the view model changed. With null, the slot has no
                    // observable to listen to.
                    updateRegistration(0, rentalReviewBookingViewModelRefundText);
                // A null observable and a null value both leave the text null, which below hides
                // the slot 13 view with GONE. Any non-null string, even an empty one, makes it
                // VISIBLE.
                if (rentalReviewBookingViewModelRefundText != null) {
                    // read RentalReviewBookingViewModel.refundText.get()
                    rentalReviewBookingViewModelRefundTextGetValue = rentalReviewBookingViewModelRefundText.get();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(rentalReviewBookingViewModelRefundTextGetValue != null) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read RentalReviewBookingViewModel.refundText.get() != null ? View.VISIBLE : View.GONE
                    rentalReviewBookingViewModelRefundTextGetValueViewVISIBLEViewGONE = (rentalReviewBookingViewModelRefundTextGetValue != null) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xc4 groups the paymentModeDescription observable (0x4) with a view model change or
            // full refresh. Only its null check is used, to show or hide infoIcon.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (rentalReviewBookingViewModel != null) {
                        // read RentalReviewBookingViewModel.paymentModeDescription
                        rentalReviewBookingViewModelPaymentModeDescription = rentalReviewBookingViewModel.getPaymentModeDescription();
                    }

                    // Subscribes slot 2 to the current paymentModeDescription instance, or to
                    // nothing when it is null.
                    updateRegistration(2, rentalReviewBookingViewModelPaymentModeDescription);
                if (rentalReviewBookingViewModelPaymentModeDescription != null) {
                    // read RentalReviewBookingViewModel.paymentModeDescription.get()
                    rentalReviewBookingViewModelPaymentModeDescriptionGetValue = rentalReviewBookingViewModelPaymentModeDescription.get();
                }


                // read RentalReviewBookingViewModel.paymentModeDescription.get() != null
                rentalReviewBookingViewModelPaymentModeDescriptionGetValueJavaLangObjectNull = (rentalReviewBookingViewModelPaymentModeDescriptionGetValue) != (null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(rentalReviewBookingViewModelPaymentModeDescriptionGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read RentalReviewBookingViewModel.paymentModeDescription.get() != null ? View.VISIBLE : View.GONE
                    rentalReviewBookingViewModelPaymentModeDescriptionGetValueViewVISIBLEViewGONE = (rentalReviewBookingViewModelPaymentModeDescriptionGetValueJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null shouldShowPaymentMode observable leaves the boolean false, so the payment
            // mode row becomes GONE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (rentalReviewBookingViewModel != null) {
                        // read RentalReviewBookingViewModel.shouldShowPaymentMode
                        rentalReviewBookingViewModelShouldShowPaymentMode = rentalReviewBookingViewModel.getShouldShowPaymentMode();
                    }

                    // Subscribes slot 3 to the current shouldShowPaymentMode instance.
                    updateRegistration(3, rentalReviewBookingViewModelShouldShowPaymentMode);
                if (rentalReviewBookingViewModelShouldShowPaymentMode != null) {
                    // read RentalReviewBookingViewModel.shouldShowPaymentMode.get()
                    rentalReviewBookingViewModelShouldShowPaymentModeGet = rentalReviewBookingViewModelShouldShowPaymentMode.get();
                }


                if((dirtyFlags & 0xc8L) != 0) {
                    if(rentalReviewBookingViewModelShouldShowPaymentModeGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read RentalReviewBookingViewModel.shouldShowPaymentMode.get() ? View.VISIBLE : View.GONE
                    rentalReviewBookingViewModelShouldShowPaymentModeGetViewVISIBLEViewGONE = (rentalReviewBookingViewModelShouldShowPaymentModeGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd0 covers shouldShowRentalPlanType (0x10). Its boolean toggles the slot 1
            // container between VISIBLE and GONE, and a null observable gives GONE.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (rentalReviewBookingViewModel != null) {
                        // read RentalReviewBookingViewModel.shouldShowRentalPlanType
                        rentalReviewBookingViewModelShouldShowRentalPlanType = rentalReviewBookingViewModel.getShouldShowRentalPlanType();
                    }

                    // Subscribes slot 4 to the current shouldShowRentalPlanType instance.
                    updateRegistration(4, rentalReviewBookingViewModelShouldShowRentalPlanType);
                if (rentalReviewBookingViewModelShouldShowRentalPlanType != null) {
                    // read RentalReviewBookingViewModel.shouldShowRentalPlanType.get()
                    rentalReviewBookingViewModelShouldShowRentalPlanTypeGet = rentalReviewBookingViewModelShouldShowRentalPlanType.get();
                }


                if((dirtyFlags & 0xd0L) != 0) {
                    if(rentalReviewBookingViewModelShouldShowRentalPlanTypeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read RentalReviewBookingViewModel.shouldShowRentalPlanType.get() ? View.VISIBLE : View.GONE
                    rentalReviewBookingViewModelShouldShowRentalPlanTypeGetViewVISIBLEViewGONE = (rentalReviewBookingViewModelShouldShowRentalPlanTypeGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe0 covers paymentModeText (0x20). Unlike the other observables it feeds only text,
            // with no visibility rule.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (rentalReviewBookingViewModel != null) {
                        // read RentalReviewBookingViewModel.paymentModeText
                        rentalReviewBookingViewModelPaymentModeText = rentalReviewBookingViewModel.getPaymentModeText();
                    }

                    // Subscribes slot 5 to the current paymentModeText instance.
                    updateRegistration(5, rentalReviewBookingViewModelPaymentModeText);
                if (rentalReviewBookingViewModelPaymentModeText != null) {
                    // read RentalReviewBookingViewModel.paymentModeText.get()
                    rentalReviewBookingViewModelPaymentModeText1 = rentalReviewBookingViewModelPaymentModeText.get();
                }
            }
        }
        // infoIcon is shown only when paymentModeDescription holds a non-null string; an empty
        // string still counts as present.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.infoIcon.setVisibility(rentalReviewBookingViewModelPaymentModeDescriptionGetValueViewVISIBLEViewGONE);
        }
        // Listeners are set only on a full rebind (0x80), not when the view model is replaced. The
        // callbacks read the current view model at click time, so they keep working after a swap.
        if ((dirtyFlags & 0x80L) != 0) {

            this.infoIcon.setOnClickListener(mCallback59);
            this.mboundView13.setOnClickListener(mCallback58);
            this.proceedButton.setOnClickListener(mCallback60);
        }
        // Shows or hides the slot 1 container from shouldShowRentalPlanType.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView1.setVisibility(rentalReviewBookingViewModelShouldShowRentalPlanTypeGetViewVISIBLEViewGONE);
        }
        // Text and visibility are written together, so a null refund text is both cleared and
        // hidden.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, rentalReviewBookingViewModelRefundTextGetValue);
            this.mboundView13.setVisibility(rentalReviewBookingViewModelRefundTextGetValueViewVISIBLEViewGONE);
        }
        // Shows or hides the payment mode row from shouldShowPaymentMode.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView14.setVisibility(rentalReviewBookingViewModelShouldShowPaymentModeGetViewVISIBLEViewGONE);
        }
        // Writes the payment mode text; a null value clears the view but leaves its visibility
        // unchanged.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, rentalReviewBookingViewModelPaymentModeText1);
        }
        // Applies all plain getter results together. Pickup time and end place use GONE when null,
        // collapsing their space. Pickup address, pickup city, drop time, drop address and drop
        // city use INVISIBLE, which keeps their space; for example, a null dropCity leaves an
        // empty gap where slot 9 sits.
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, rentalReviewBookingViewModelTripTypeDescription);
            TextViewBindingAdapter.setText(this.mboundView3, rentalReviewBookingViewModelPickupTime);
            this.mboundView3.setVisibility(rentalReviewBookingViewModelPickupTimeJavaLangObjectNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, rentalReviewBookingViewModelPickupAddress);
            this.mboundView4.setVisibility(rentalReviewBookingViewModelPickupAddressJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView5, rentalReviewBookingViewModelPickupCity);
            this.mboundView5.setVisibility(rentalReviewBookingViewModelPickupCityJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.mboundView6.setVisibility(rentalReviewBookingViewModelEndPlaceJavaLangObjectNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView7, rentalReviewBookingViewModelDropTime);
            this.mboundView7.setVisibility(rentalReviewBookingViewModelDropTimeJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView8, rentalReviewBookingViewModelDropAddress);
            this.mboundView8.setVisibility(rentalReviewBookingViewModelDropAddressJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView9, rentalReviewBookingViewModelDropCity);
            this.mboundView9.setVisibility(rentalReviewBookingViewModelDropCityJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.tripTypeIcon, rentalReviewBookingViewModelTripTypeIcon);
            // tripTypeIcon shares the endPlace visibility with the slot 6 row, so both disappear
            // together when endPlace is null.
            this.tripTypeIcon.setVisibility(rentalReviewBookingViewModelEndPlaceJavaLangObjectNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.vehicleDescriptionText, rentalReviewBookingViewModelVehicleDetails);
            TextViewBindingAdapter.setText(this.vehicleNameText, rentalReviewBookingViewModelVehicleClass);
        }
        // Runs on every pass whatever the flags, so toolbar work flagged by 0x2 is flushed here
        // even when no local view changed.
        executeBindingsOn(toolbarlayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalritro.cars.rentals.viewmodels.RentalReviewBookingViewModel rentalReviewBookingViewModel = mRentalReviewBookingViewModel;
        // rentalReviewBookingViewModel != null
        boolean rentalReviewBookingViewModelJavaLangObjectNull = false;



        // sourceId is the id each callback was given in the constructor; any other value does
        // nothing.
        switch(sourceId) {
            case 2: {
                // rentalReviewBookingViewModel != null
                rentalReviewBookingViewModelJavaLangObjectNull = (rentalReviewBookingViewModel) != (null);
                // A click before a view model is set, or after it is set to null, is ignored
                // rather than throwing.
                if (rentalReviewBookingViewModelJavaLangObjectNull) {




                    // Source 2, the info icon next to the payment mode description.
                    rentalReviewBookingViewModel.paymentDescriptionClicked();
                }
                break;
            }
            case 3: {
                // rentalReviewBookingViewModel != null
                rentalReviewBookingViewModelJavaLangObjectNull = (rentalReviewBookingViewModel) != (null);
                if (rentalReviewBookingViewModelJavaLangObjectNull) {




                    // Source 3, the proceed button.
                    rentalReviewBookingViewModel.bookClicked();
                }
                break;
            }
            case 1: {
                // rentalReviewBookingViewModel != null
                rentalReviewBookingViewModelJavaLangObjectNull = (rentalReviewBookingViewModel) != (null);
                if (rentalReviewBookingViewModelJavaLangObjectNull) {




                    // Source 1, the refund text view in slot 13.
                    rentalReviewBookingViewModel.displayCancellationPolicy();
                }
                break;
            }
        }
    }
}
