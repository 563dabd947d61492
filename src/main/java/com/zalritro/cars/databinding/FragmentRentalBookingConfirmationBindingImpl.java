/*
 * Binds a booking-confirmation screen's views to a FragmentBookingDetailsViewModel. Plain getters
 * fill the trip, vehicle, contact and payment texts. Seven observable properties are watched so
 * that a change refreshes only the views that depend on it: booking reference, rental-plan flag,
 * track flag, NPS-card flag, status icon, refund text and booking status. Setters, observable
 * callbacks and invalidateAll each set bits in the shared mDirtyFlags mask under a lock and
 * request a rebind. executeBindings later takes and clears that mask, recomputes only the groups
 * whose bits are set and pushes the results to the views. The two click listeners forward to the
 * view model through _internalCallbackOnClick.
 */
package com.zalritro.cars.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageDrawableAdapters;
import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.generated.callback.OnClickListener;

public class FragmentRentalBookingConfirmationBindingImpl extends FragmentRentalBookingConfirmationBinding implements OnClickListener.Listener {

    /**
     * No layouts are included by this one, so the view lookup has no include entries to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed after the expression-bound
        // ones, at slots 25 to 27 of the 28-slot array that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentMethodIcon, 25);
        sViewsWithIds.put(R.id.vendorIcon, 26);
        sViewsWithIds.put(R.id.fareBreakupView, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.Button mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;

    public FragmentRentalBookingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 28 views, indexed by the
        // numbers used in the private constructor and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentRentalBookingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable properties this binding can register on, matching local
        // field ids 0 to 6 in onFieldChange and updateRegistration. The remaining arguments are
        // the views exposed as named fields by the parent type, each taken from its fixed slot.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            );
        // Each expression-bound view below has the marker tag that mapBindings used to find it
        // reset to null. The root is instead tagged by setRootTag, so the binding can be found
        // from the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (android.widget.Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The parent's named views get the same tag reset, while the three id-only views looked up
        // through sViewsWithIds are left as they are.
        this.npsLayout.setTag(null);
        this.proceedButton.setTag(null);
        this.tripTypeIcon.setTag(null);
        this.vehicleDescriptionText.setTag(null);
        this.vehicleNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 1);
        mCallback63 = new OnClickListener(this, 2);
        // mDirtyFlags starts at -1, with every bit set, and this call replaces it with the
        // full-rebind bit before the first bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which observable callbacks, setters and executeBindings all
        // read or write. Assigning rather than OR-ing loses nothing, because 0x100 is part of
        // every group mask tested in executeBindings (0x180 and 0x181 through 0x1c0), so each view
        // group is refreshed anyway.
        synchronized(this) {
                // 0x100 marks a full rebind, which also attaches the click listeners
                mDirtyFlags = 0x100L;
        }
        // requestRebind defers the work; the views change only when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views are out of date, whether from a view-model swap (0x80), a
            // full rebind (0x100) or an observable change (0x1 to 0x40).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the one layout variable is accepted. For any other id the value is ignored and
        // false tells the caller it was not set here.
        if (BR.fragmentBookingDetailsViewModel == variableId) {
            setFragmentBookingDetailsViewModel((FragmentBookingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentBookingDetailsViewModel(FragmentBookingDetailsViewModel FragmentBookingDetailsViewModel) {
        // The reference is stored before the dirty bit is set, so the bind triggered by the rebind
        // request reads the new model.
        this.mFragmentBookingDetailsViewModel = FragmentBookingDetailsViewModel;
        synchronized(this) {
            // Bit 0x80 is in every group mask, so replacing the view model refreshes all views and
            // re-registers all seven observables on the new model's fields. Apart from 0x100, it
            // is the only bit that reruns the block reading plain getters such as getPickupTime.
            // Changes to those values therefore show only after the model is set again or
            // invalidateAll is called.
            mDirtyFlags |= 0x80L;
        }
        // Lets anything observing this binding learn that its variable changed.
        notifyPropertyChanged(BR.fragmentBookingDetailsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateRegistration in executeBindings.
        // Returning true tells the base class a rebind is needed; false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentBookingDetailsViewModelBookingReference((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentBookingDetailsViewModelShouldShowRentalPlanType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentBookingDetailsViewModelIsTrackEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFragmentBookingDetailsViewModelIsDisplayNpsCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFragmentBookingDetailsViewModelStatusIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeFragmentBookingDetailsViewModelRefundText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFragmentBookingDetailsViewModelBookingStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 6 are never registered by executeBindings, so they report no change.
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelBookingReference(androidx.databinding.ObservableField<java.lang.String> FragmentBookingDetailsViewModelBookingReference, int fieldId) {
        // Only a whole-object change marks the reference dirty: BR._all, which ObservableField.set
        // reports. Any other property id leaves the flags unchanged. Bit 0x1 lines up with local
        // field id 0, and the sibling handlers below use 0x2 through 0x40 for ids 1 to 6 under the
        // same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelShouldShowRentalPlanType(androidx.databinding.ObservableBoolean FragmentBookingDetailsViewModelShouldShowRentalPlanType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelIsTrackEnabled(androidx.databinding.ObservableField<java.lang.Boolean> FragmentBookingDetailsViewModelIsTrackEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelIsDisplayNpsCard(androidx.databinding.ObservableField<java.lang.Boolean> FragmentBookingDetailsViewModelIsDisplayNpsCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelStatusIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> FragmentBookingDetailsViewModelStatusIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelRefundText(androidx.databinding.ObservableField<java.lang.String> FragmentBookingDetailsViewModelRefundText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBookingDetailsViewModelBookingStatus(androidx.databinding.ObservableField<java.lang.String> FragmentBookingDetailsViewModelBookingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A change that arrives while views
            // are being updated therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every group below working on the same model, even if a
        // setter runs mid-bind.
        FragmentBookingDetailsViewModel fragmentBookingDetailsViewModel = mFragmentBookingDetailsViewModel;
        String vendorEmail = null;
        String vehicleDetails = null;
        String pickupCity = null;
        Drawable tripTypeIconDrawable = null;
        String vehicleClass = null;
        String dropAddress = null;
        String customerMobile = null;
        String pickupTime = null;
        String customerEmail = null;
        String dropTime = null;
        String dropCity = null;
        String vendorPhone = null;
        String tripType = null;
        String paymentDisclaimer = null;
        String pickupAddress = null;
        String paymentInfo = null;
        String bookingReferenceText = null;
        String bookingStatusText = null;
        String refundTextValue = null;
        Drawable statusIconDrawable = null;
        // Visibility ints start at 0, which is View.VISIBLE. Each one is applied only under the
        // same mask that computed it, so an untouched default never reaches a view.
        int tripTypeIconVisibility = 0;
        int dropAddressVisibility = 0;
        int dropTimeVisibility = 0;
        int dropCityVisibility = 0;
        int paymentDisclaimerVisibility = 0;
        int pickupAddressVisibility = 0;
        int rentalPlanTypeVisibility = 0;
        int trackVisibility = 0;
        int npsCardVisibility = 0;
        int refundTextVisibility = 0;
        int bookingStatusVisibility = 0;

        // 0x1ff covers bits 0x1 to 0x100, every source that can dirty this binding. Each block
        // inside tests 0x180 (model swap or full rebind) plus the bit of one observable.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Everything here comes from plain getters, so it runs only on a model swap or full
            // rebind. With a null model every value stays null, so texts are cleared and every
            // visibility below takes its not-present branch.
            if ((dirtyFlags & 0x180L) != 0) {
                GTLocation endPlace = null;
                if (fragmentBookingDetailsViewModel != null) {
                    endPlace = fragmentBookingDetailsViewModel.getEndPlace();
                    vendorEmail = fragmentBookingDetailsViewModel.getVendorEmail();
                    vehicleDetails = fragmentBookingDetailsViewModel.getVehicleDetails();
                    pickupCity = fragmentBookingDetailsViewModel.getPickupCity();
                    tripTypeIconDrawable = fragmentBookingDetailsViewModel.getTripTypeIcon();
                    vehicleClass = fragmentBookingDetailsViewModel.getVehicleClass();
                    dropAddress = fragmentBookingDetailsViewModel.getDropAddress();
                    customerMobile = fragmentBookingDetailsViewModel.getCustomerMobile();
                    pickupTime = fragmentBookingDetailsViewModel.getPickupTime();
                    customerEmail = fragmentBookingDetailsViewModel.getCustomerEmail();
                    dropTime = fragmentBookingDetailsViewModel.getDropTime();
                    dropCity = fragmentBookingDetailsViewModel.getDropCity();
                    vendorPhone = fragmentBookingDetailsViewModel.getVendorPhone();
                    tripType = fragmentBookingDetailsViewModel.getTripType();
                    paymentDisclaimer = fragmentBookingDetailsViewModel.getPaymentDisclaimer();
                    pickupAddress = fragmentBookingDetailsViewModel.getPickupAddress();
                    paymentInfo = fragmentBookingDetailsViewModel.getPaymentInfo();
                }
                // endPlace itself is never displayed; its presence only decides whether the
                // trip-type icon is visible.
                boolean hasEndPlace = endPlace != null;
                boolean hasDropAddress = dropAddress != null;
                boolean hasDropTime = dropTime != null;
                boolean hasDropCity = dropCity != null;
                boolean hasPaymentDisclaimer = paymentDisclaimer != null;
                boolean hasPickupAddress = pickupAddress != null;

                dirtyFlags |= hasEndPlace ? 0x40000000L : 0x20000000L;
                dirtyFlags |= hasDropAddress ? 0x400L : 0x200L;
                dirtyFlags |= hasDropTime ? 0x4000000L : 0x2000000L;
                dirtyFlags |= hasDropCity ? 0x400000L : 0x200000L;
                dirtyFlags |= hasPaymentDisclaimer ? 0x10000L : 0x8000L;
                dirtyFlags |= hasPickupAddress ? 0x4000L : 0x2000L;

                tripTypeIconVisibility = hasEndPlace ? android.view.View.VISIBLE : android.view.View.GONE;
                // Missing drop time, city and address and a missing pickup address use INVISIBLE,
                // which keeps their space in the layout. The trip-type icon and the payment
                // disclaimer container use GONE and collapse.
                dropAddressVisibility = hasDropAddress ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                dropTimeVisibility = hasDropTime ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                dropCityVisibility = hasDropCity ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                paymentDisclaimerVisibility = hasPaymentDisclaimer ? android.view.View.VISIBLE : android.view.View.GONE;
                pickupAddressVisibility = hasPickupAddress ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // For example, bookingReference.set(...) fires onFieldChange with id 0, which sets
            // 0x1. Since 0x1 & 0x181 is non-zero, this block runs. Since 0x1 & 0x180 is zero, the
            // getter block above is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> bookingReference = null;
                if (fragmentBookingDetailsViewModel != null) {
                    bookingReference = fragmentBookingDetailsViewModel.getBookingReference();
                }
                // updateRegistration ties local field id 0 to whichever ObservableField the
                // current model returns and drops the listener on a previous one. A null argument
                // leaves nothing registered for that id.
                updateRegistration(0, bookingReference);

                if (bookingReference != null) {
                    bookingReferenceText = bookingReference.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean shouldShowRentalPlanType = null;
                if (fragmentBookingDetailsViewModel != null) {
                    shouldShowRentalPlanType = fragmentBookingDetailsViewModel.getShouldShowRentalPlanType();
                }
                updateRegistration(1, shouldShowRentalPlanType);

                // A null ObservableBoolean leaves this false, so the rental-plan view mboundView8
                // is GONE.
                boolean showRentalPlanType = false;
                if (shouldShowRentalPlanType != null) {
                    showRentalPlanType = shouldShowRentalPlanType.get();
                }
                dirtyFlags |= showRentalPlanType ? 0x1000L : 0x800L;

                rentalPlanTypeVisibility = showRentalPlanType ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<Boolean> isTrackEnabled = null;
                if (fragmentBookingDetailsViewModel != null) {
                    isTrackEnabled = fragmentBookingDetailsViewModel.isTrackEnabled();
                }
                updateRegistration(2, isTrackEnabled);

                // safeUnbox turns a null Boolean, from either a null field or a field holding
                // null, into false. The proceed button is therefore hidden unless the model holds
                // true.
                boolean trackEnabled = ViewDataBinding.safeUnbox(isTrackEnabled != null ? isTrackEnabled.get() : null);
                dirtyFlags |= trackEnabled ? 0x100000L : 0x80000L;

                trackVisibility = trackEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Boolean> isDisplayNpsCard = null;
                if (fragmentBookingDetailsViewModel != null) {
                    isDisplayNpsCard = fragmentBookingDetailsViewModel.isDisplayNpsCard();
                }
                updateRegistration(3, isDisplayNpsCard);

                // The same null-to-false rule applies here: npsLayout shows only when the field
                // holds true.
                boolean displayNpsCard = ViewDataBinding.safeUnbox(isDisplayNpsCard != null ? isDisplayNpsCard.get() : null);
                dirtyFlags |= displayNpsCard ? 0x10000000L : 0x8000000L;

                npsCardVisibility = displayNpsCard ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<Drawable> statusIcon = null;
                if (fragmentBookingDetailsViewModel != null) {
                    statusIcon = fragmentBookingDetailsViewModel.getStatusIcon();
                }
                updateRegistration(4, statusIcon);

                if (statusIcon != null) {
                    statusIconDrawable = statusIcon.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> refundText = null;
                if (fragmentBookingDetailsViewModel != null) {
                    refundText = fragmentBookingDetailsViewModel.getRefundText();
                }
                updateRegistration(5, refundText);

                if (refundText != null) {
                    refundTextValue = refundText.get();
                }
                // Visibility follows null, not emptiness. An empty refund string still shows the
                // button, just with no text.
                boolean hasRefundText = refundTextValue != null;
                dirtyFlags |= hasRefundText ? 0x40000L : 0x20000L;

                refundTextVisibility = hasRefundText ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> bookingStatus = null;
                if (fragmentBookingDetailsViewModel != null) {
                    bookingStatus = fragmentBookingDetailsViewModel.getBookingStatus();
                }
                updateRegistration(6, bookingStatus);

                if (bookingStatus != null) {
                    bookingStatusText = bookingStatus.get();
                }
                // The status label follows the same rule: only a null status hides it.
                boolean hasBookingStatus = bookingStatusText != null;
                dirtyFlags |= hasBookingStatus ? 0x1000000L : 0x800000L;

                bookingStatusVisibility = hasBookingStatus ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {
            // The status icon uses group mask 0x190 (field id 4 plus 0x180), so an icon change
            // touches only this image view.
            ImageDrawableAdapters.setImageDrawable(this.mboundView1, statusIconDrawable);
        }
        // Applies the plain-getter values computed under the same 0x180 mask. mboundView5's
        // visibility follows whether the payment disclaimer is null, while mboundView6 and
        // mboundView7 receive the payment info and disclaimer texts.
        if ((dirtyFlags & 0x180L) != 0) {
            TextAdapters.setText(this.mboundView10, pickupTime);
            TextAdapters.setText(this.mboundView11, pickupCity);
            TextAdapters.setText(this.mboundView12, pickupAddress);
            this.mboundView12.setVisibility(pickupAddressVisibility);
            TextAdapters.setText(this.mboundView13, dropTime);
            this.mboundView13.setVisibility(dropTimeVisibility);
            TextAdapters.setText(this.mboundView14, dropCity);
            this.mboundView14.setVisibility(dropCityVisibility);
            TextAdapters.setText(this.mboundView15, dropAddress);
            this.mboundView15.setVisibility(dropAddressVisibility);
            TextAdapters.setText(this.mboundView20, customerMobile);
            TextAdapters.setText(this.mboundView21, customerEmail);
            TextAdapters.setText(this.mboundView22, vendorPhone);
            TextAdapters.setText(this.mboundView23, vendorEmail);
            this.mboundView5.setVisibility(paymentDisclaimerVisibility);
            TextAdapters.setText(this.mboundView6, paymentInfo);
            TextAdapters.setText(this.mboundView7, paymentDisclaimer);
            TextAdapters.setText(this.mboundView9, tripType);
            ImageDrawableAdapters.setImageDrawable(this.tripTypeIcon, tripTypeIconDrawable);
            this.tripTypeIcon.setVisibility(tripTypeIconVisibility);
            TextAdapters.setText(this.vehicleDescriptionText, vehicleDetails);
            TextAdapters.setText(this.vehicleNameText, vehicleClass);
        }
        // For example, refundText.set("x") sets 0x20. Since 0x20 & 0x1a0 is non-zero, only the
        // refund button's text and visibility change here; the other groups' masks miss 0x20.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextAdapters.setText(this.mboundView19, refundTextValue);
            this.mboundView19.setVisibility(refundTextVisibility);
        }
        // The listeners don't depend on the model, so they are attached only on a full rebind. A
        // model swap alone (0x80) does not reattach them, and each click reads whichever model is
        // current at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView19.setOnClickListener(mCallback62);
            this.proceedButton.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextAdapters.setText(this.mboundView2, bookingReferenceText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextAdapters.setText(this.mboundView3, bookingStatusText);
            this.mboundView3.setVisibility(bookingStatusVisibility);
        }
        // mboundView8's visibility follows the rental-plan flag computed under mask 0x182.
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView8.setVisibility(rentalPlanTypeVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.npsLayout.setVisibility(npsCardVisibility);
        }
        // proceedButton is hidden here by the track flag and is wired to trackClicked through
        // source id 2.
        if ((dirtyFlags & 0x184L) != 0) {
            this.proceedButton.setVisibility(trackVisibility);
        }
    }

    /**
     * Both OnClickListener instances call this with the source id given at construction. The model
     * is read into a local once, so a concurrent setter cannot null it between the check and the
     * call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FragmentBookingDetailsViewModel fragmentBookingDetailsViewModel = mFragmentBookingDetailsViewModel;
        boolean fragmentBookingDetailsViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Source 1 is the refund-text button; with no model bound, the click does nothing.
            case 1: {
                fragmentBookingDetailsViewModelJavaLangObjectNull = (fragmentBookingDetailsViewModel) != (null);
                if (fragmentBookingDetailsViewModelJavaLangObjectNull) {
                    fragmentBookingDetailsViewModel.displayCancellationPolicy();
                }
                break;
            }
            // Source 2 is proceedButton. It forwards to trackClicked, again only when a model is
            // bound.
            case 2: {
                fragmentBookingDetailsViewModelJavaLangObjectNull = (fragmentBookingDetailsViewModel) != (null);
                if (fragmentBookingDetailsViewModelJavaLangObjectNull) {
                    fragmentBookingDetailsViewModel.trackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
