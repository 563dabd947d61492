/*
 * Fills the booking-confirmation views from a FragmentBookingDetailsViewModel and keeps them in
 * step with it. Setting the view model, or calling invalidateAll, marks bits in mDirtyFlags and
 * requests a rebind. A change in any of the three registered ObservableFields (booking reference,
 * NPS-card flag, booking status) marks that field's own bit through onFieldChange. executeBindings
 * then takes and clears the bits, re-reads only the values behind them, and updates the text and
 * visibility of the matching views, hiding each optional line whose value is null. After
 * construction, every read and write of mDirtyFlags happens under synchronized(this).
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageDrawableAdapters;
import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel;

public class FragmentBookingConfirmationBindingImpl extends FragmentBookingConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the two views that have ids but no bound expression into fixed slots 18 and 19 of the
     * bindings array, after slots 0 to 17, which hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vendorIcon, 18);
        sViewsWithIds.put(R.id.fareBreakupView, 19);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Slot 0 of the bindings array. Its tag is replaced by setRootTag instead of being cleared
     * like the other views' tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentBookingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 20-element array. Slots 0 to 17 come from
        // the bound views in the layout, and slots 18 and 19 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBookingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding listens to, matching registration
        // slots 0 to 2 in executeBindings and onFieldChange. npsLayout is read from slot 4, among
        // the bound views, because executeBindings sets its visibility.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            );
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        // Each bound view's tag is cleared once the view has been taken from the array, removing
        // the marker that mapBindings matched on.
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.npsLayout.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it replaces the all-ones starting value. The
                // first executeBindings therefore sees only bit 4, which is in all four group
                // masks (0x18, 0x19, 0x1a, 0x1c), so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this returns true until executeBindings clears the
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
        // Only the view model's id is accepted. Any other id changes nothing and returns false. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.fragmentBookingDetailsViewModel == variableId) {
            setFragmentBookingDetailsViewModel((com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentBookingDetailsViewModel(com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel FragmentBookingDetailsViewModel) {
        this.mFragmentBookingDetailsViewModel = FragmentBookingDetailsViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in all four group masks. The next pass therefore re-reads every
            // view-model property and re-registers all three observable fields on the new
            // instance.
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding hear about the new variable before the rebind is requested.
        notifyPropertyChanged(BR.fragmentBookingDetailsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for bookingReference, 1 for
        // isDisplayNpsCard and 2 for bookingStatus. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentBookingDetailsViewModelBookingReference((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentBookingDetailsViewModelIsDisplayNpsCard((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFragmentBookingDetailsViewModelBookingStatus((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelBookingReference(ObservableField<java.lang.String> FragmentBookingDetailsViewModelBookingReference, int fieldId) {
        // ObservableField.set reports its change with BR._all, so only that id marks bit 0 (0x1).
        // Returning true makes the base class schedule a rebind, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelIsDisplayNpsCard(ObservableField<java.lang.Boolean> FragmentBookingDetailsViewModelIsDisplayNpsCard, int fieldId) {
        // Same rule for the NPS-card flag, which marks bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelBookingStatus(ObservableField<java.lang.String> FragmentBookingDetailsViewModelBookingStatus, int fieldId) {
        // Same rule for the booking status, which marks bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives while
            // views are being updated sets new bits, which the next pass handles instead of losing
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fragmentBookingDetailsViewModelBookingReferenceGet = null;
        android.graphics.drawable.Drawable fragmentBookingDetailsViewModelTripTypeIcon = null;
        java.lang.String fragmentBookingDetailsViewModelCustomerEmail = null;
        java.lang.String fragmentBookingDetailsViewModelDropTime = null;
        java.lang.String fragmentBookingDetailsViewModelVendorPhone = null;
        java.lang.String fragmentBookingDetailsViewModelPickupTime = null;
        boolean fragmentBookingDetailsViewModelIsOrderConfirmation = false;
        int fragmentBookingDetailsViewModelIsOrderConfirmationViewVISIBLEViewGONE = 0;
        int fragmentBookingDetailsViewModelBookingStatusViewGONE = 0;
        java.lang.String fragmentBookingDetailsViewModelPickupCity = null;
        java.lang.String fragmentBookingDetailsViewModelPickupLocation = null;
        java.lang.String fragmentBookingDetailsViewModelCustomerMobile = null;
        java.lang.Boolean fragmentBookingDetailsViewModelIsDisplayNpsCardGet = null;
        boolean fragmentBookingDetailsViewModelIsDisplayNpsCard = false;
        int fragmentBookingDetailsViewModelPaymentDisclaimerViewGONE = 0;
        java.lang.String fragmentBookingDetailsViewModelPaymentDisclaimer = null;
        java.lang.String fragmentBookingDetailsViewModelVendorEmail = null;
        java.lang.String fragmentBookingDetailsViewModelVehicleDetails = null;
        int fragmentBookingDetailsViewModelDropTimeViewGONE = 0;
        ObservableField<java.lang.String> fragmentBookingDetailsViewModelBookingReference = null;
        // The view model is read once into a local, so one pass uses a single instance even if the
        // setter runs meanwhile. When the local is null, every getter is skipped: strings stay
        // null and each optional view works out to View.GONE.
        com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel fragmentBookingDetailsViewModel = mFragmentBookingDetailsViewModel;
        java.lang.String fragmentBookingDetailsViewModelTripType = null;
        java.lang.String fragmentBookingDetailsViewModelBookingStatus = null;
        java.lang.String fragmentBookingDetailsViewModelDropCity = null;
        int fragmentBookingDetailsViewModelNpsLayoutViewGONE = 0;
        int fragmentBookingDetailsViewModelVendorPhoneViewGONE = 0;
        boolean fragmentBookingDetailsViewModelDropCityJavaLangObjectNull = false;
        java.lang.Boolean fragmentBookingDetailsViewModelIsOrderConfirmationJavaLangObjectNull = null;
        int fragmentBookingDetailsViewModelVendorEmailViewGONE = 0;
        ObservableField<java.lang.Boolean> fragmentBookingDetailsViewModelIsDisplayNpsCard1 = null;
        ObservableField<java.lang.String> fragmentBookingDetailsViewModelBookingStatus1 = null;
        boolean fragmentBookingDetailsViewModelVendorPhoneJavaLangObjectNull = false;
        boolean fragmentBookingDetailsViewModelVendorEmailJavaLangObjectNull = false;
        int fragmentBookingDetailsViewModelDropCityViewGONE = 0;

        // 0x1f covers all five flag bits. Each group below tests bit 3 (view model) and bit 4
        // (full refresh), plus at most one field bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            // These plain properties depend only on bits 3 and 4. They are read from getters
            // returning String or Drawable, with no listener. A change inside the view model
            // therefore shows only after the view model is set again or invalidateAll runs.
            if ((dirtyFlags & 0x18L) != 0) {

                    // Example: with dropTime null and vendorEmail set, the steps below give
                    // mboundView10 View.GONE and mboundView17 View.VISIBLE. Only null is tested,
                    // so an empty string still counts as present and keeps its view visible.
                    if (fragmentBookingDetailsViewModel != null) {
                        // read fragmentBookingDetailsViewModel.dropTime
                        fragmentBookingDetailsViewModelDropTime = fragmentBookingDetailsViewModel.getDropTime();
                        // read fragmentBookingDetailsViewModel.vendorEmail
                        fragmentBookingDetailsViewModelVendorEmail = fragmentBookingDetailsViewModel.getVendorEmail();
                        // read fragmentBookingDetailsViewModel.vehicleDetails
                        fragmentBookingDetailsViewModelVehicleDetails = fragmentBookingDetailsViewModel.getVehicleDetails();
                        // read fragmentBookingDetailsViewModel.dropCity
                        fragmentBookingDetailsViewModelDropCity = fragmentBookingDetailsViewModel.getDropCity();
                        // read fragmentBookingDetailsViewModel.isOrderConfirmation
                        fragmentBookingDetailsViewModelIsOrderConfirmationJavaLangObjectNull = fragmentBookingDetailsViewModel.isOrderConfirmation();
                        // read fragmentBookingDetailsViewModel.vendorPhone
                        fragmentBookingDetailsViewModelVendorPhone = fragmentBookingDetailsViewModel.getVendorPhone();
                        // read fragmentBookingDetailsViewModel.pickupLocation
                        fragmentBookingDetailsViewModelPickupLocation = fragmentBookingDetailsViewModel.getPickupLocation();
                        // read fragmentBookingDetailsViewModel.tripType
                        fragmentBookingDetailsViewModelTripType = fragmentBookingDetailsViewModel.getTripType();
                        // read fragmentBookingDetailsViewModel.pickupCity
                        fragmentBookingDetailsViewModelPickupCity = fragmentBookingDetailsViewModel.getPickupCity();
                        // read fragmentBookingDetailsViewModel.tripTypeIcon
                        fragmentBookingDetailsViewModelTripTypeIcon = fragmentBookingDetailsViewModel.getTripTypeIcon();
                        // read fragmentBookingDetailsViewModel.customerMobile
                        fragmentBookingDetailsViewModelCustomerMobile = fragmentBookingDetailsViewModel.getCustomerMobile();
                        // read fragmentBookingDetailsViewModel.paymentDisclaimer
                        fragmentBookingDetailsViewModelPaymentDisclaimer = fragmentBookingDetailsViewModel.getPaymentDisclaimer();
                        // read fragmentBookingDetailsViewModel.pickupTime
                        fragmentBookingDetailsViewModelPickupTime = fragmentBookingDetailsViewModel.getPickupTime();
                        // read fragmentBookingDetailsViewModel.customerEmail
                        fragmentBookingDetailsViewModelCustomerEmail = fragmentBookingDetailsViewModel.getCustomerEmail();
                    }


                    // read fragmentBookingDetailsViewModel.dropTime != null
                    boolean fragmentBookingDetailsViewModelDropTimeJavaLangObjectNull = (fragmentBookingDetailsViewModelDropTime) != (null);
                    // read fragmentBookingDetailsViewModel.dropTime != null ? View.VISIBLE : View.GONE
                    fragmentBookingDetailsViewModelDropTimeViewGONE = (fragmentBookingDetailsViewModelDropTimeJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read fragmentBookingDetailsViewModel.vendorEmail != null
                    fragmentBookingDetailsViewModelVendorEmailJavaLangObjectNull = (fragmentBookingDetailsViewModelVendorEmail) != (null);
                    // read fragmentBookingDetailsViewModel.vendorEmail != null ? View.VISIBLE : View.GONE
                    fragmentBookingDetailsViewModelVendorEmailViewGONE = ((fragmentBookingDetailsViewModelVendorEmailJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // read fragmentBookingDetailsViewModel.dropCity != null
                    fragmentBookingDetailsViewModelDropCityJavaLangObjectNull = (fragmentBookingDetailsViewModelDropCity) != (null);
                    // read fragmentBookingDetailsViewModel.dropCity != null ? View.VISIBLE : View.GONE
                    fragmentBookingDetailsViewModelDropCityViewGONE = ((fragmentBookingDetailsViewModelDropCityJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // read fragmentBookingDetailsViewModel.isOrderConfirmation
                    fragmentBookingDetailsViewModelIsOrderConfirmation = androidx.databinding.ViewDataBinding.safeUnbox(fragmentBookingDetailsViewModelIsOrderConfirmationJavaLangObjectNull);
                    // read fragmentBookingDetailsViewModel.isOrderConfirmation ? View.VISIBLE : View.GONE
                    fragmentBookingDetailsViewModelIsOrderConfirmationViewVISIBLEViewGONE = ((fragmentBookingDetailsViewModelIsOrderConfirmation) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // read fragmentBookingDetailsViewModel.vendorPhone != null
                    fragmentBookingDetailsViewModelVendorPhoneJavaLangObjectNull = (fragmentBookingDetailsViewModelVendorPhone) != (null);
                    // read fragmentBookingDetailsViewModel.vendorPhone != null ? View.VISIBLE : View.GONE
                    fragmentBookingDetailsViewModelVendorPhoneViewGONE = ((fragmentBookingDetailsViewModelVendorPhoneJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // read fragmentBookingDetailsViewModel.paymentDisclaimer != null
                    boolean fragmentBookingDetailsViewModelPaymentDisclaimerJavaLangObjectNull = (fragmentBookingDetailsViewModelPaymentDisclaimer) != (null);
                    // read fragmentBookingDetailsViewModel.paymentDisclaimer != null ? View.VISIBLE : View.GONE
                    fragmentBookingDetailsViewModelPaymentDisclaimerViewGONE = ((fragmentBookingDetailsViewModelPaymentDisclaimerJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE);
                if((dirtyFlags & 0x18L) != 0) {
                    if(fragmentBookingDetailsViewModelDropTimeJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(fragmentBookingDetailsViewModelVendorEmailJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(fragmentBookingDetailsViewModelDropCityJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(fragmentBookingDetailsViewModelIsOrderConfirmation) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(fragmentBookingDetailsViewModelVendorPhoneJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(fragmentBookingDetailsViewModelPaymentDisclaimerJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // 0x19: bit 0, 3 or 4 makes this block re-read the booking reference.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (fragmentBookingDetailsViewModel != null) {
                        // read fragmentBookingDetailsViewModel.bookingReference
                        fragmentBookingDetailsViewModelBookingReference = fragmentBookingDetailsViewModel.getBookingReference();
                    }
                    // updateRegistration moves the slot-0 listener onto the field returned now and
                    // drops the one on any earlier field. A null field leaves slot 0 with no
                    // listener.
                    updateRegistration(0, fragmentBookingDetailsViewModelBookingReference);


                    // The field is null when the view model is null or returns none. In that case
                    // the reference text below is set to null.
                    if (fragmentBookingDetailsViewModelBookingReference != null) {
                        // read fragmentBookingDetailsViewModel.bookingReference.get()
                        fragmentBookingDetailsViewModelBookingReferenceGet = fragmentBookingDetailsViewModelBookingReference.get();
                    }
            }
            // 0x1a: bit 1, 3 or 4 makes this block re-read the NPS-card flag.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (fragmentBookingDetailsViewModel != null) {
                        // read fragmentBookingDetailsViewModel.isDisplayNpsCard
                        fragmentBookingDetailsViewModelIsDisplayNpsCard1 = fragmentBookingDetailsViewModel.isDisplayNpsCard();
                    }
                    // Slot 1 follows the same re-registration rule as slot 0.
                    updateRegistration(1, fragmentBookingDetailsViewModelIsDisplayNpsCard1);


                    if (fragmentBookingDetailsViewModelIsDisplayNpsCard1 != null) {
                        // read fragmentBookingDetailsViewModel.isDisplayNpsCard.get()
                        fragmentBookingDetailsViewModelIsDisplayNpsCardGet = fragmentBookingDetailsViewModelIsDisplayNpsCard1.get();
                    }
                    // a missing value counts as false
                    fragmentBookingDetailsViewModelIsDisplayNpsCard = androidx.databinding.ViewDataBinding.safeUnbox(fragmentBookingDetailsViewModelIsDisplayNpsCardGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(fragmentBookingDetailsViewModelIsDisplayNpsCard) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read fragmentBookingDetailsViewModel.isDisplayNpsCard ? View.VISIBLE : View.GONE
                fragmentBookingDetailsViewModelNpsLayoutViewGONE = ((fragmentBookingDetailsViewModelIsDisplayNpsCard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c: bit 2, 3 or 4 makes this block re-read the booking status, which fills
            // mboundView3 and also decides whether mboundView3 is shown.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (fragmentBookingDetailsViewModel != null) {
                        // read fragmentBookingDetailsViewModel.bookingStatus
                        fragmentBookingDetailsViewModelBookingStatus1 = fragmentBookingDetailsViewModel.getBookingStatus();
                    }
                    // Slot 2 follows the same re-registration rule, so a later set on a new status
                    // field is noticed.
                    updateRegistration(2, fragmentBookingDetailsViewModelBookingStatus1);


                    if (fragmentBookingDetailsViewModelBookingStatus1 != null) {
                        // read fragmentBookingDetailsViewModel.bookingStatus.get()
                        fragmentBookingDetailsViewModelBookingStatus = fragmentBookingDetailsViewModelBookingStatus1.get();
                    }


                    // read fragmentBookingDetailsViewModel.bookingStatus != null
                    boolean fragmentBookingDetailsViewModelBookingStatusJavaLangObjectNull = (fragmentBookingDetailsViewModelBookingStatus) != (null);
                    // read fragmentBookingDetailsViewModel.bookingStatus != null ? View.VISIBLE : View.GONE
                    int fragmentBookingDetailsViewModelBookingStatusViewVISIBLEViewGONE = (fragmentBookingDetailsViewModelBookingStatusJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(fragmentBookingDetailsViewModelBookingStatusJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // The status visibility is copied to the outer local so the view update below,
                    // outside this block, can use it.
                    fragmentBookingDetailsViewModelBookingStatusViewGONE = fragmentBookingDetailsViewModelBookingStatusViewVISIBLEViewGONE;
            }
        }
        // Each update block uses the same mask as the block that computed its values, so a view is
        // touched only when its inputs were recomputed in this pass. For example, a bookingStatus
        // change alone (0x4) passes only the 0x1c test and refreshes only mboundView3.
        if ((dirtyFlags & 0x18L) != 0) {

            // The card mboundView1 is shown only when isOrderConfirmation is true. A null Boolean
            // unboxes to false and hides the card.
            this.mboundView1.setVisibility(fragmentBookingDetailsViewModelIsOrderConfirmationViewVISIBLEViewGONE);
            TextAdapters.setText(this.mboundView10, fragmentBookingDetailsViewModelDropTime);
            this.mboundView10.setVisibility(fragmentBookingDetailsViewModelDropTimeViewGONE);
            ImageDrawableAdapters.setImageDrawable(this.mboundView11, fragmentBookingDetailsViewModelTripTypeIcon);
            // The trip-type icon takes dropCity's visibility, so it is shown together with
            // mboundView9 only when dropCity is non-null.
            this.mboundView11.setVisibility(fragmentBookingDetailsViewModelDropCityViewGONE);
            // For mboundView12, 13, 14 and 5 to 8, this binding sets only the text, never the
            // visibility.
            TextAdapters.setText(this.mboundView12, fragmentBookingDetailsViewModelPickupLocation);
            TextAdapters.setText(this.mboundView13, fragmentBookingDetailsViewModelCustomerMobile);
            TextAdapters.setText(this.mboundView14, fragmentBookingDetailsViewModelCustomerEmail);
            TextAdapters.setText(this.mboundView15, fragmentBookingDetailsViewModelPaymentDisclaimer);
            this.mboundView15.setVisibility(fragmentBookingDetailsViewModelPaymentDisclaimerViewGONE);
            TextAdapters.setText(this.mboundView16, fragmentBookingDetailsViewModelVendorPhone);
            this.mboundView16.setVisibility(fragmentBookingDetailsViewModelVendorPhoneViewGONE);
            TextAdapters.setText(this.mboundView17, fragmentBookingDetailsViewModelVendorEmail);
            this.mboundView17.setVisibility(fragmentBookingDetailsViewModelVendorEmailViewGONE);
            TextAdapters.setText(this.mboundView5, fragmentBookingDetailsViewModelTripType);
            TextAdapters.setText(this.mboundView6, fragmentBookingDetailsViewModelVehicleDetails);
            TextAdapters.setText(this.mboundView7, fragmentBookingDetailsViewModelPickupCity);
            TextAdapters.setText(this.mboundView8, fragmentBookingDetailsViewModelPickupTime);
            TextAdapters.setText(this.mboundView9, fragmentBookingDetailsViewModelDropCity);
            this.mboundView9.setVisibility(fragmentBookingDetailsViewModelDropCityViewGONE);
        }
        // Bits 0, 3 or 4 refresh the reference text. Its visibility is never changed here.
        if ((dirtyFlags & 0x19L) != 0) {

            TextAdapters.setText(this.mboundView2, fragmentBookingDetailsViewModelBookingReferenceGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextAdapters.setText(this.mboundView3, fragmentBookingDetailsViewModelBookingStatus);
            this.mboundView3.setVisibility(fragmentBookingDetailsViewModelBookingStatusViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // npsLayout is shown only when isDisplayNpsCard holds true. A null field or a null
            // value hides it.
            this.npsLayout.setVisibility(fragmentBookingDetailsViewModelNpsLayoutViewGONE);
        }
    }
    // dirty flag: bits 0-2 the observable fields, bit 3 the view model, bit 4 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
