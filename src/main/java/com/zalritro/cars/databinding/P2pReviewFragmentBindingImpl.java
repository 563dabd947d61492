/*
 * Keeps the p2p review views in step with a P2PReviewViewModel through dirty bits. A new view
 * model, a change in one of its seven observable fields, or invalidateAll sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits, re-reads only the
 * fields whose masks match, re-registers listeners on them, and pushes text and visibility to the
 * views. Two click listeners built in the constructor are attached on a full rebind and return
 * through _internalCallbackOnClick, which forwards to the view model by source id. The methods
 * here read and write mDirtyFlags inside synchronized(this).
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.P2PReviewViewModel;

public class P2pReviewFragmentBindingImpl extends P2pReviewFragmentBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag. Each value is the
        // view's slot in the bindings array: paymentTypeFragment goes to 9, promoFragment to 10,
        // priceDetailsFragment to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentTypeFragment, 9);
        sViewsWithIds.put(R.id.promoFragment, 10);
        sViewsWithIds.put(R.id.priceDetailsFragment, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only while no fare response has arrived. Its visibility is the opposite of
     * mainLayout's.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the surge text, takes its visibility from isDisplaySurgeAvailable, and carries the
     * click listener with source id 1.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Carries the click listener with source id 2, which requests the ride.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Shows the button title.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows the button subtitle and is hidden when the subtitle is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Each listener holds the source id that _internalCallbackOnClick switches on: mCallback53 has
     * 1 and mCallback54 has 2.
     */
    private final android.view.View.OnClickListener mCallback53;

    public P2pReviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11. Slots 9 to 11 come from
        // sViewsWithIds and the others from views tagged in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private P2pReviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of tracked observable fields, matching local field ids 0 to 6 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        // The layout tags were needed only to find these views in mapBindings, so they are cleared
        // once the views are captured.
        this.mainLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.promoMessageText.setTag(null);
        this.seatCountFragmentLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback54 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Requests the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, the full-rebind bit. Assigning instead of OR-ing drops other
                // pending bits, which loses nothing because every mask tested in executeBindings
                // includes 0x100, so every view is refreshed and the click listeners are attached.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits that arrived after the last
            // executeBindings took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.p2pReviewViewModel belongs to this binding. Any other id returns false and
        // changes nothing. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.p2pReviewViewModel == variableId) {
            setP2pReviewViewModel((P2PReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setP2pReviewViewModel(P2PReviewViewModel P2pReviewViewModel) {
        // Bit 0x80 is part of every per-field mask, so a new view model makes the next
        // executeBindings re-read and re-register all seven fields.
        this.mP2pReviewViewModel = P2pReviewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding about the change. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.p2pReviewViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that updateRegistration gave the observable that fired: 0 surge
        // display, 1 offer text, 2 button title, 3 product shared, 4 button subtitle, 5 fare
        // response, 6 surge text. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeP2pReviewViewModelIsDisplaySurgeAvailable((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeP2pReviewViewModelOfferText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeP2pReviewViewModelButtonTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeP2pReviewViewModelIsProductShared((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeP2pReviewViewModelButtonSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeP2pReviewViewModelFareResponseObtained((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeP2pReviewViewModelSurgeText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0x1 and returns true, which makes the
     * base class schedule a rebind. Other field ids return false and nothing is redrawn.
     */
    private boolean onChangeP2pReviewViewModelIsDisplaySurgeAvailable(androidx.databinding.ObservableField<java.lang.Integer> P2pReviewViewModelIsDisplaySurgeAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only the 0x182 block, which refreshes the text and visibility of
     * promoMessageText.
     */
    private boolean onChangeP2pReviewViewModelOfferText(androidx.databinding.ObservableField<java.lang.CharSequence> P2pReviewViewModelOfferText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only the 0x184 block, which resets the text of mboundView7.
     */
    private boolean onChangeP2pReviewViewModelButtonTitle(androidx.databinding.ObservableField<java.lang.String> P2pReviewViewModelButtonTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only the 0x188 block, which sets the visibility of seatCountFragmentLayout.
     */
    private boolean onChangeP2pReviewViewModelIsProductShared(androidx.databinding.ObservableField<java.lang.Boolean> P2pReviewViewModelIsProductShared, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches only the 0x190 block, which updates the text and visibility of mboundView8.
     */
    private boolean onChangeP2pReviewViewModelButtonSubTitle(androidx.databinding.ObservableField<java.lang.String> P2pReviewViewModelButtonSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches only the 0x1a0 block, which flips mainLayout and mboundView1 together.
     */
    private boolean onChangeP2pReviewViewModelFareResponseObtained(androidx.databinding.ObservableField<java.lang.Boolean> P2pReviewViewModelFareResponseObtained, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 matches only the 0x1c0 block, which resets the surge text on mboundView5.
     */
    private boolean onChangeP2pReviewViewModelSurgeText(androidx.databinding.ObservableField<java.lang.CharSequence> P2pReviewViewModelSurgeText, int fieldId) {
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
        // The pending bits are copied and cleared under the lock. A change that arrives while the
        // views are being updated therefore sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, false or 0, and that default is what the view receives when
        // the view model or its field is null.
        java.lang.String p2pReviewViewModelButtonTitleGet = null;
        java.lang.CharSequence p2pReviewViewModelOfferTextGet = null;
        java.lang.CharSequence p2pReviewViewModelSurgeTextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelIsProductSharedGet = false;
        java.lang.String p2pReviewViewModelButtonSubTitleGet = null;
        boolean p2pReviewViewModelButtonSubTitleUtilsIsEmpty = false;
        boolean p2pReviewViewModelOfferTextUtilsIsNotEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelIsDisplaySurgeAvailableGet = 0;
        int p2pReviewViewModelButtonSubTitleUtilsIsEmptyViewGONEViewVISIBLE = 0;
        int p2pReviewViewModelIsProductSharedViewVISIBLEViewGONE = 0;
        int p2pReviewViewModelOfferTextUtilsIsNotEmptyViewVISIBLEViewGONE = 0;
        java.lang.Integer p2pReviewViewModelIsDisplaySurgeAvailableGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> p2pReviewViewModelOfferText = null;
        androidx.databinding.ObservableField<java.lang.Integer> p2pReviewViewModelIsDisplaySurgeAvailable = null;
        int p2pReviewViewModelFareResponseObtainedViewVISIBLEViewINVISIBLE = 0;
        P2PReviewViewModel p2pReviewViewModel = mP2pReviewViewModel;
        int p2pReviewViewModelFareResponseObtainedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> p2pReviewViewModelButtonTitle = null;
        java.lang.Boolean p2pReviewViewModelFareResponseObtainedGet = null;
        androidx.databinding.ObservableField<java.lang.String> p2pReviewViewModelButtonSubTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelFareResponseObtainedGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> p2pReviewViewModelSurgeText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> p2pReviewViewModelFareResponseObtained = null;
        androidx.databinding.ObservableField<java.lang.Boolean> p2pReviewViewModelIsProductShared = null;
        java.lang.Boolean p2pReviewViewModelIsProductSharedGet = null;

        // The first phase reads values and the second writes views. For example, after only
        // offerText changes, dirtyFlags is 0x2, so only the blocks with 0x182 run and every other
        // view stays untouched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is field bit 0x1 plus the view-model bit 0x80 and the full-rebind bit 0x100.
            // Each block below uses the same pattern with its own field bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (p2pReviewViewModel != null) {
                        // read p2pReviewViewModel.isDisplaySurgeAvailable
                        p2pReviewViewModelIsDisplaySurgeAvailable = p2pReviewViewModel.isDisplaySurgeAvailable();
                    }
                    // Points the listener for local field 0 at the current observable, so that
                    // later changes reach onFieldChange as id 0.
                    updateRegistration(0, p2pReviewViewModelIsDisplaySurgeAvailable);


                    // safeUnbox below turns a null Integer into 0. With a null view model the
                    // result is 0, which equals View.VISIBLE, so mboundView5 stays shown.
                    if (p2pReviewViewModelIsDisplaySurgeAvailable != null) {
                        // read p2pReviewViewModel.isDisplaySurgeAvailable.get()
                        p2pReviewViewModelIsDisplaySurgeAvailableGet = p2pReviewViewModelIsDisplaySurgeAvailable.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModel.isDisplaySurgeAvailable.get())
                    androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelIsDisplaySurgeAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModelIsDisplaySurgeAvailableGet);
            }

            if ((dirtyFlags & 0x182L) != 0) {

                    if (p2pReviewViewModel != null) {
                        // read p2pReviewViewModel.offerText
                        p2pReviewViewModelOfferText = p2pReviewViewModel.getOfferText();
                    }
                    updateRegistration(1, p2pReviewViewModelOfferText);


                    // A null field leaves the text null. StringUtils.isNotEmpty below returns
                    // false for null and for the empty string alike, so in both cases
                    // promoMessageText becomes GONE.
                    if (p2pReviewViewModelOfferText != null) {
                        // read p2pReviewViewModel.offerText.get()
                        p2pReviewViewModelOfferTextGet = p2pReviewViewModelOfferText.get();
                    }
                    // read org.apache.commons.lang3.StringUtils.isNotEmpty(p2pReviewViewModel.offerText.get())
                    p2pReviewViewModelOfferTextUtilsIsNotEmpty = org.apache.commons.lang3.StringUtils.isNotEmpty(p2pReviewViewModelOfferTextGet);
                if((dirtyFlags & 0x182L) != 0) {
                    if(p2pReviewViewModelOfferTextUtilsIsNotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read org.apache.commons.lang3.StringUtils.isNotEmpty(p2pReviewViewModel.offerText.get()) ? View.VISIBLE : View.GONE
                p2pReviewViewModelOfferTextUtilsIsNotEmptyViewVISIBLEViewGONE = p2pReviewViewModelOfferTextUtilsIsNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    if (p2pReviewViewModel != null) {
                        // read p2pReviewViewModel.buttonTitle
                        p2pReviewViewModelButtonTitle = p2pReviewViewModel.getButtonTitle();
                    }
                    updateRegistration(2, p2pReviewViewModelButtonTitle);


                    if (p2pReviewViewModelButtonTitle != null) {
                        // read p2pReviewViewModel.buttonTitle.get()
                        p2pReviewViewModelButtonTitleGet = p2pReviewViewModelButtonTitle.get();
                    }
            }

            if ((dirtyFlags & 0x188L) != 0) {

                    if (p2pReviewViewModel != null) {
                        // read p2pReviewViewModel.isProductShared
                        p2pReviewViewModelIsProductShared = p2pReviewViewModel.isProductShared();
                    }
                    updateRegistration(3, p2pReviewViewModelIsProductShared);


                    // safeUnbox below turns a null Boolean into false, so seatCountFragmentLayout
                    // is GONE unless the field holds true.
                    if (p2pReviewViewModelIsProductShared != null) {
                        // read p2pReviewViewModel.isProductShared.get()
                        p2pReviewViewModelIsProductSharedGet = p2pReviewViewModelIsProductShared.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModel.isProductShared.get())
                    androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelIsProductSharedGet = androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModelIsProductSharedGet);
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelIsProductSharedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModel.isProductShared.get()) ? View.VISIBLE : View.GONE
                p2pReviewViewModelIsProductSharedViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelIsProductSharedGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (p2pReviewViewModel != null) {
                        // read p2pReviewViewModel.buttonSubTitle
                        p2pReviewViewModelButtonSubTitle = p2pReviewViewModel.getButtonSubTitle();
                    }
                    updateRegistration(4, p2pReviewViewModelButtonSubTitle);


                    // StringUtils.isEmpty below is true for null or the empty string, which hides
                    // mboundView8 with GONE. Text made only of spaces counts as not empty and
                    // stays VISIBLE.
                    if (p2pReviewViewModelButtonSubTitle != null) {
                        // read p2pReviewViewModel.buttonSubTitle.get()
                        p2pReviewViewModelButtonSubTitleGet = p2pReviewViewModelButtonSubTitle.get();
                    }
                    // read org.apache.commons.lang3.StringUtils.isEmpty(p2pReviewViewModel.buttonSubTitle.get())
                    p2pReviewViewModelButtonSubTitleUtilsIsEmpty = org.apache.commons.lang3.StringUtils.isEmpty(p2pReviewViewModelButtonSubTitleGet);
                if((dirtyFlags & 0x190L) != 0) {
                    if(p2pReviewViewModelButtonSubTitleUtilsIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read org.apache.commons.lang3.StringUtils.isEmpty(p2pReviewViewModel.buttonSubTitle.get()) ? View.GONE : View.VISIBLE
                p2pReviewViewModelButtonSubTitleUtilsIsEmptyViewGONEViewVISIBLE = p2pReviewViewModelButtonSubTitleUtilsIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (p2pReviewViewModel != null) {
                        // read p2pReviewViewModel.fareResponseObtained
                        p2pReviewViewModelFareResponseObtained = p2pReviewViewModel.getFareResponseObtained();
                    }
                    updateRegistration(5, p2pReviewViewModelFareResponseObtained);


                    // A null value unboxes to false, which selects INVISIBLE for mainLayout and
                    // VISIBLE for mboundView1.
                    if (p2pReviewViewModelFareResponseObtained != null) {
                        // read p2pReviewViewModel.fareResponseObtained.get()
                        p2pReviewViewModelFareResponseObtainedGet = p2pReviewViewModelFareResponseObtained.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModel.fareResponseObtained.get())
                    androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelFareResponseObtainedGet = androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModelFareResponseObtainedGet);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelFareResponseObtainedGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModel.fareResponseObtained.get()) ? View.VISIBLE : View.INVISIBLE
                p2pReviewViewModelFareResponseObtainedViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelFareResponseObtainedGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;


                // read androidx.databinding.ViewDataBinding.safeUnbox(p2pReviewViewModel.fareResponseObtained.get()) ? View.GONE : View.VISIBLE
                p2pReviewViewModelFareResponseObtainedViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelFareResponseObtainedGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (p2pReviewViewModel != null) {
                        // read p2pReviewViewModel.surgeText
                        p2pReviewViewModelSurgeText = p2pReviewViewModel.getSurgeText();
                    }
                    updateRegistration(6, p2pReviewViewModelSurgeText);


                    if (p2pReviewViewModelSurgeText != null) {
                        // read p2pReviewViewModel.surgeText.get()
                        p2pReviewViewModelSurgeTextGet = p2pReviewViewModelSurgeText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1ffL) != 0) {

            // One boolean drives two opposite visibilities. True shows mainLayout and makes
            // mboundView1 GONE. False makes mainLayout INVISIBLE, so it still takes up its space
            // in the layout, and shows mboundView1.
            if ((dirtyFlags & 0x1a0L) != 0) {

                this.mainLayout.setVisibility(p2pReviewViewModelFareResponseObtainedViewVISIBLEViewINVISIBLE);
                this.mboundView1.setVisibility(p2pReviewViewModelFareResponseObtainedViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                // The Integer from isDisplaySurgeAvailable goes straight to setVisibility, so it
                // is read as a visibility constant such as View.VISIBLE, INVISIBLE or GONE.
                this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxP2pReviewViewModelIsDisplaySurgeAvailableGet);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                TextAdapters.setText(this.mboundView5, p2pReviewViewModelSurgeTextGet);
            }
            // Only the full-rebind bit attaches the listeners, so field changes never reattach
            // them. The same two listener objects are reused across rebinds.
            if ((dirtyFlags & 0x100L) != 0) {

                this.mboundView5.setOnClickListener(mCallback53);
                this.mboundView6.setOnClickListener(mCallback54);
            }
            // A null title from a null field or view model is passed on as it is.
            if ((dirtyFlags & 0x184L) != 0) {

                TextAdapters.setText(this.mboundView7, p2pReviewViewModelButtonTitleGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                TextAdapters.setText(this.mboundView8, p2pReviewViewModelButtonSubTitleGet);
                this.mboundView8.setVisibility(p2pReviewViewModelButtonSubTitleUtilsIsEmptyViewGONEViewVISIBLE);
            }
            // Text and visibility come from the same read of offerText, so they cannot disagree.
            if ((dirtyFlags & 0x182L) != 0) {

                TextAdapters.setText(this.promoMessageText, p2pReviewViewModelOfferTextGet);
                this.promoMessageText.setVisibility(p2pReviewViewModelOfferTextUtilsIsNotEmptyViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                this.seatCountFragmentLayout.setVisibility(p2pReviewViewModelIsProductSharedViewVISIBLEViewGONE);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // p2pReviewViewModel != null
        boolean p2pReviewViewModelJavaLangObjectNull = false;
        // p2pReviewViewModel
        P2PReviewViewModel p2pReviewViewModel = mP2pReviewViewModel;


        // When the view model is null the click is dropped.
        p2pReviewViewModelJavaLangObjectNull = (p2pReviewViewModel) != (null);
        if (p2pReviewViewModelJavaLangObjectNull) {


            // sourceId is the id each listener received in the constructor: 1 for mboundView5 and
            // 2 for mboundView6. Any other id does nothing.
            switch(sourceId) {
                case 1: {
                    p2pReviewViewModel.onSurgeClick();
                    break;
                }
                case 2: {
                    p2pReviewViewModel.onRequestRideClicked();
                    break;
                }
            }
        }
    }
    // dirty flag; bits 0-6: observable fields of the view model, bit 7: the view model, bit 8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
