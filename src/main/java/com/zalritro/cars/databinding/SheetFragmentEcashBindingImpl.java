/*
 * Binds an e-cash details sheet to its view model: eleven observable fields on the model supply
 * the text and visibility of the sheet's views, and a checkbox and an OK text send events back to
 * the model. Each observable field owns one bit in a 64-bit dirty mask, bit 11 marks a replaced
 * view model and bit 12 marks a full refresh. Setters and field-change callbacks only set bits and
 * schedule a rebind. executeBindings later takes and clears the mask, re-reads and re-registers
 * the affected fields, and writes only the views whose bits were set.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.generated.callback.OnCheckedChangeListener;
import com.zalritro.cars.generated.callback.OnClickListener;

public class SheetFragmentEcashBindingImpl extends SheetFragmentEcashBinding implements com.zalritro.cars.generated.callback.OnCheckedChangeListener.Listener, com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views carry an id but no binding expression, so each is mapped to a fixed slot and
     * mapBindings can place it in the bindings array by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 17 come after the root in slot 0 and the fourteen expression-bound views in
        // slots 1 to 14; the slot count of 18 passed to mapBindings must stay above the highest
        // index here.
        sViewsWithIds.put(R.id.totalECashLayout, 15);
        sViewsWithIds.put(R.id.promotionDiscountLabelText, 16);
        sViewsWithIds.put(R.id.payableDetailsLayout, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback85;
    /**
     * Both listeners are built once in the constructor and pass their id, 1 for the checkbox and 2
     * for the click, back to the _internalCallback methods of this class.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback84;

    /**
     * mapBindings walks the inflated hierarchy and fills an 18-slot array, which the private
     * constructor then unpacks into typed view fields.
     */
    public SheetFragmentEcashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SheetFragmentEcashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable fields this binding can listen to, matching localFieldId
        // 0 to 10 in onFieldChange and in updateRegistration; the slots are handed over in the
        // order the parent constructor takes them, which is not index order.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the bound view, so
        // the view's tag no longer holds that marker.
        this.disclaimerText.setTag(null);
        this.eCashInfo.setTag(null);
        this.eCashTAndCText.setTag(null);
        // Slot 0 is the root layout; it has no bound attributes and is only kept as a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.okText.setTag(null);
        this.payableDetailsText.setTag(null);
        this.payableLabelText.setTag(null);
        this.promotionDiscountDetailText.setTag(null);
        this.promotionDiscountInfoText.setTag(null);
        this.promotionDiscountLayout.setTag(null);
        this.redeemableECashDetailText.setTag(null);
        this.redeemableECashLayout.setTag(null);
        this.redeemeCashCheck.setTag(null);
        this.totalECashDetailText.setTag(null);
        this.totalECashText.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback84 = new OnCheckedChangeListener(this, 1);
        mCallback85 = new OnClickListener(this, 2);
        // This only schedules the first full pass; the views keep their layout values until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed, with just the full-refresh bit; every test in
                // executeBindings includes 0x1000, so this one bit refreshes every view and
                // installs the listeners. During construction it also overwrites the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules the pass instead of running it, so several invalidations before
        // it runs lead to one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, whether it came from invalidateAll, a new view
        // model or a field change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the single variable id this layout declares; any other id changes
        // nothing and returns false. With the right id, an object of another type makes the cast
        // throw ClassCastException.
        boolean variableSet = true;
        if (BR.eCashDetailsDialogViewModel == variableId) {
            setECashDetailsDialogViewModel((com.zalritro.cars.p2p.dialogs.ECashDetailsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setECashDetailsDialogViewModel(@Nullable com.zalritro.cars.p2p.dialogs.ECashDetailsDialogViewModel ECashDetailsDialogViewModel) {
        this.mECashDetailsDialogViewModel = ECashDetailsDialogViewModel;
        synchronized(this) {
            // Bit 11 (0x800) is part of every field mask in executeBindings, so replacing or
            // clearing the model re-reads all eleven fields and moves every listener registration
            // onto the new model's fields.
            mDirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged informs observers of this binding that its variable changed;
        // requestRebind then schedules the pass that applies the change to the views.
        notifyPropertyChanged(BR.eCashDetailsDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case n
        // always receives the field registered under n. Returning true reports a set bit and leads
        // to a rebind; unknown slots fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeECashDetailsDialogViewModelPromotionValueText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeECashDetailsDialogViewModelTotalValueText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeECashDetailsDialogViewModelECashTAndCText((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onChangeECashDetailsDialogViewModelECashValueText((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 4 :
                return onChangeECashDetailsDialogViewModelIsECashApplied((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeECashDetailsDialogViewModelPayableValueText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeECashDetailsDialogViewModelTotalLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeECashDetailsDialogViewModelECashInfoText((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 8 :
                return onChangeECashDetailsDialogViewModelPromotionDiscountInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeECashDetailsDialogViewModelDisclaimerText((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 10 :
                return onChangeECashDetailsDialogViewModelPayableLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelPromotionValueText(androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelPromotionValueText, int fieldId) {
        // Only whole-object notifications (BR._all, the id ObservableField.set notifies with) set
        // bit 0, which gates promotionDiscountDetailText; any other field id is ignored and
        // reported as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelTotalValueText(androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelTotalValueText, int fieldId) {
        // Bit 1 (0x2) gates the refresh of totalECashDetailText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelECashTAndCText(androidx.databinding.ObservableField<CharSequence> ECashDetailsDialogViewModelECashTAndCText, int fieldId) {
        // Bit 2 (0x4) gates the refresh of eCashTAndCText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelECashValueText(androidx.databinding.ObservableField<CharSequence> ECashDetailsDialogViewModelECashValueText, int fieldId) {
        // Bit 3 (0x8) gates the refresh of redeemableECashDetailText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelIsECashApplied(androidx.databinding.ObservableField<java.lang.Boolean> ECashDetailsDialogViewModelIsECashApplied, int fieldId) {
        // Bit 4 (0x10) gates the two visibility writes, on promotionDiscountLayout and
        // redeemableECashLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelPayableValueText(androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelPayableValueText, int fieldId) {
        // Bit 5 (0x20) gates the refresh of payableDetailsText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelTotalLabelText(androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelTotalLabelText, int fieldId) {
        // Bit 6 (0x40) gates the refresh of totalECashText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelECashInfoText(androidx.databinding.ObservableField<CharSequence> ECashDetailsDialogViewModelECashInfoText, int fieldId) {
        // Bit 7 (0x80) gates the refresh of eCashInfo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelPromotionDiscountInfoText(androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelPromotionDiscountInfoText, int fieldId) {
        // Bit 8 (0x100) gates the refresh of promotionDiscountInfoText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelDisclaimerText(androidx.databinding.ObservableField<CharSequence> ECashDetailsDialogViewModelDisclaimerText, int fieldId) {
        // Bit 9 (0x200) gates the refresh of disclaimerText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeECashDetailsDialogViewModelPayableLabelText(androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelPayableLabelText, int fieldId) {
        // Bit 10 (0x400) gates the refresh of payableLabelText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, so a missing view model or field leads to null text
        // and to the false branch of the visibility choice.
        boolean androidxDatabindingViewDataBindingSafeUnboxECashDetailsDialogViewModelIsECashApplied = false;
        java.lang.String ECashDetailsDialogViewModelPromotionValueTextGet = null;
        java.lang.String ECashDetailsDialogViewModelPayableValueTextGet = null;
        java.lang.String ECashDetailsDialogViewModelTotalLabelTextGet = null;
        java.lang.String ECashDetailsDialogViewModelPromotionDiscountInfoTextGet = null;
        java.lang.Boolean ECashDetailsDialogViewModelIsECashAppliedGet = null;
        java.lang.String ECashDetailsDialogViewModelTotalValueTextGet = null;
        java.lang.String ECashDetailsDialogViewModelPayableLabelTextGet = null;
        // The model is read once into a local, so all blocks of this pass use the same model even
        // if the setter runs meanwhile.
        com.zalritro.cars.p2p.dialogs.ECashDetailsDialogViewModel eCashDetailsDialogViewModel = mECashDetailsDialogViewModel;
        int ECashDetailsDialogViewModelIsECashAppliedViewGONEViewVISIBLE = 0;
        int ECashDetailsDialogViewModelIsECashAppliedViewVISIBLEViewGONE = 0;
        java.lang.CharSequence ECashDetailsDialogViewModelDisclaimerTextGet = null;
        java.lang.CharSequence ECashDetailsDialogViewModelECashInfoTextGet = null;
        java.lang.CharSequence ECashDetailsDialogViewModelECashTAndCTextGet = null;
        java.lang.CharSequence ECashDetailsDialogViewModelECashValueTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelPromotionValueText = null;
        androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelTotalValueText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ECashDetailsDialogViewModelECashTAndCText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ECashDetailsDialogViewModelECashValueText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ECashDetailsDialogViewModelIsECashApplied = null;
        androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelPayableValueText = null;
        androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelTotalLabelText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ECashDetailsDialogViewModelECashInfoText = null;
        androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelPromotionDiscountInfoText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> ECashDetailsDialogViewModelDisclaimerText = null;
        androidx.databinding.ObservableField<java.lang.String> ECashDetailsDialogViewModelPayableLabelText = null;

        // 0x1fff covers bits 0 to 12, meaning any field bit, the model bit or the full-refresh
        // bit.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask is one field bit plus 0x800 and 0x1000. For example 0x1801 = 0x1000 |
            // 0x800 | 0x1, so promotionValueText is re-read when it changed, when the model was
            // replaced, or on a full refresh.
            if ((dirtyFlags & 0x1801L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.promotionValueText
                        ECashDetailsDialogViewModelPromotionValueText = eCashDetailsDialogViewModel.getPromotionValueText();
                    }
                    // updateRegistration moves the listener for slot 0 onto the field the model
                    // now holds, dropping the one on any earlier field; passing null only
                    // unregisters, so a null model leaves slot 0 unobserved.
                    updateRegistration(0, ECashDetailsDialogViewModelPromotionValueText);


                    // A null field leaves the text null instead of throwing.
                    if (ECashDetailsDialogViewModelPromotionValueText != null) {
                        // read ECashDetailsDialogViewModel.promotionValueText.get()
                        ECashDetailsDialogViewModelPromotionValueTextGet = ECashDetailsDialogViewModelPromotionValueText.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.totalValueText
                        ECashDetailsDialogViewModelTotalValueText = eCashDetailsDialogViewModel.getTotalValueText();
                    }
                    // Registration slot n pairs with bit 1 << n; here slot 1 and bit 0x2, so
                    // onFieldChange case 1 sets exactly the bit that gates this block.
                    updateRegistration(1, ECashDetailsDialogViewModelTotalValueText);


                    if (ECashDetailsDialogViewModelTotalValueText != null) {
                        // read ECashDetailsDialogViewModel.totalValueText.get()
                        ECashDetailsDialogViewModelTotalValueTextGet = ECashDetailsDialogViewModelTotalValueText.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.ECashTAndCText
                        ECashDetailsDialogViewModelECashTAndCText = eCashDetailsDialogViewModel.getECashTAndCText();
                    }
                    updateRegistration(2, ECashDetailsDialogViewModelECashTAndCText);


                    if (ECashDetailsDialogViewModelECashTAndCText != null) {
                        // read ECashDetailsDialogViewModel.ECashTAndCText.get()
                        ECashDetailsDialogViewModelECashTAndCTextGet = ECashDetailsDialogViewModelECashTAndCText.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.ECashValueText
                        ECashDetailsDialogViewModelECashValueText = eCashDetailsDialogViewModel.getECashValueText();
                    }
                    updateRegistration(3, ECashDetailsDialogViewModelECashValueText);


                    if (ECashDetailsDialogViewModelECashValueText != null) {
                        // read ECashDetailsDialogViewModel.ECashValueText.get()
                        ECashDetailsDialogViewModelECashValueTextGet = ECashDetailsDialogViewModelECashValueText.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.isECashApplied
                        ECashDetailsDialogViewModelIsECashApplied = eCashDetailsDialogViewModel.isECashApplied();
                    }
                    // With slot 4 registered, a later set() on isECashApplied sets only 0x10,
                    // which reruns this block and the two visibility writes but no text writes.
                    updateRegistration(4, ECashDetailsDialogViewModelIsECashApplied);


                    // safeUnbox then turns a null Boolean, from a null model, a null field or an
                    // unset value, into false.
                    if (ECashDetailsDialogViewModelIsECashApplied != null) {
                        // read ECashDetailsDialogViewModel.isECashApplied.get()
                        ECashDetailsDialogViewModelIsECashAppliedGet = ECashDetailsDialogViewModelIsECashApplied.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ECashDetailsDialogViewModel.isECashApplied.get())
                    androidxDatabindingViewDataBindingSafeUnboxECashDetailsDialogViewModelIsECashApplied = androidx.databinding.ViewDataBinding.safeUnbox(ECashDetailsDialogViewModelIsECashAppliedGet);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxECashDetailsDialogViewModelIsECashApplied) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ECashDetailsDialogViewModel.isECashApplied.get()) ? View.GONE : View.VISIBLE
                    ECashDetailsDialogViewModelIsECashAppliedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxECashDetailsDialogViewModelIsECashApplied) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ECashDetailsDialogViewModel.isECashApplied.get()) ? View.VISIBLE : View.GONE
                    ECashDetailsDialogViewModelIsECashAppliedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxECashDetailsDialogViewModelIsECashApplied) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1820L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.payableValueText
                        ECashDetailsDialogViewModelPayableValueText = eCashDetailsDialogViewModel.getPayableValueText();
                    }
                    updateRegistration(5, ECashDetailsDialogViewModelPayableValueText);


                    if (ECashDetailsDialogViewModelPayableValueText != null) {
                        // read ECashDetailsDialogViewModel.payableValueText.get()
                        ECashDetailsDialogViewModelPayableValueTextGet = ECashDetailsDialogViewModelPayableValueText.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.totalLabelText
                        ECashDetailsDialogViewModelTotalLabelText = eCashDetailsDialogViewModel.getTotalLabelText();
                    }
                    updateRegistration(6, ECashDetailsDialogViewModelTotalLabelText);


                    if (ECashDetailsDialogViewModelTotalLabelText != null) {
                        // read ECashDetailsDialogViewModel.totalLabelText.get()
                        ECashDetailsDialogViewModelTotalLabelTextGet = ECashDetailsDialogViewModelTotalLabelText.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.ECashInfoText
                        ECashDetailsDialogViewModelECashInfoText = eCashDetailsDialogViewModel.getECashInfoText();
                    }
                    updateRegistration(7, ECashDetailsDialogViewModelECashInfoText);


                    if (ECashDetailsDialogViewModelECashInfoText != null) {
                        // read ECashDetailsDialogViewModel.ECashInfoText.get()
                        ECashDetailsDialogViewModelECashInfoTextGet = ECashDetailsDialogViewModelECashInfoText.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.promotionDiscountInfoText
                        ECashDetailsDialogViewModelPromotionDiscountInfoText = eCashDetailsDialogViewModel.getPromotionDiscountInfoText();
                    }
                    updateRegistration(8, ECashDetailsDialogViewModelPromotionDiscountInfoText);


                    if (ECashDetailsDialogViewModelPromotionDiscountInfoText != null) {
                        // read ECashDetailsDialogViewModel.promotionDiscountInfoText.get()
                        ECashDetailsDialogViewModelPromotionDiscountInfoTextGet = ECashDetailsDialogViewModelPromotionDiscountInfoText.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.disclaimerText
                        ECashDetailsDialogViewModelDisclaimerText = eCashDetailsDialogViewModel.getDisclaimerText();
                    }
                    updateRegistration(9, ECashDetailsDialogViewModelDisclaimerText);


                    if (ECashDetailsDialogViewModelDisclaimerText != null) {
                        // read ECashDetailsDialogViewModel.disclaimerText.get()
                        ECashDetailsDialogViewModelDisclaimerTextGet = ECashDetailsDialogViewModelDisclaimerText.get();
                    }
            }
            // 0x1c00 = 0x1000 | 0x800 | 0x400, the mask for slot 10, the last registered field.
            if ((dirtyFlags & 0x1c00L) != 0) {


                    if (eCashDetailsDialogViewModel != null) {
                        // read ECashDetailsDialogViewModel.payableLabelText
                        ECashDetailsDialogViewModelPayableLabelText = eCashDetailsDialogViewModel.getPayableLabelText();
                    }
                    updateRegistration(10, ECashDetailsDialogViewModelPayableLabelText);


                    if (ECashDetailsDialogViewModelPayableLabelText != null) {
                        // read ECashDetailsDialogViewModel.payableLabelText.get()
                        ECashDetailsDialogViewModelPayableLabelTextGet = ECashDetailsDialogViewModelPayableLabelText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Views are written only after all reads, each under the same mask that guarded its
            // read, so every write uses a value read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerText, ECashDetailsDialogViewModelDisclaimerTextGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eCashInfo, ECashDetailsDialogViewModelECashInfoTextGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eCashTAndCText, ECashDetailsDialogViewModelECashTAndCTextGet);
        }
        // Only the full-refresh bit installs the listeners, so they are wired on the first pass
        // after construction; a new model needs no rewiring because the callbacks read
        // mECashDetailsDialogViewModel when they fire.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.okText.setOnClickListener(mCallback85);
            // A null InverseBindingListener means the checked state is not written back into any
            // field; the model learns of it only through onECashCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.redeemeCashCheck, mCallback84, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payableDetailsText, ECashDetailsDialogViewModelPayableValueTextGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payableLabelText, ECashDetailsDialogViewModelPayableLabelTextGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionDiscountDetailText, ECashDetailsDialogViewModelPromotionValueTextGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionDiscountInfoText, ECashDetailsDialogViewModelPromotionDiscountInfoTextGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The two layouts are exclusive: if isECashApplied is true, promotionDiscountLayout is
            // GONE and redeemableECashLayout VISIBLE; if it is false or null, the reverse.
            this.promotionDiscountLayout.setVisibility(ECashDetailsDialogViewModelIsECashAppliedViewGONEViewVISIBLE);
            this.redeemableECashLayout.setVisibility(ECashDetailsDialogViewModelIsECashAppliedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redeemableECashDetailText, ECashDetailsDialogViewModelECashValueTextGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalECashDetailText, ECashDetailsDialogViewModelTotalValueTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalECashText, ECashDetailsDialogViewModelTotalLabelTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // eCashDetailsDialogViewModel
        com.zalritro.cars.p2p.dialogs.ECashDetailsDialogViewModel eCashDetailsDialogViewModel = mECashDetailsDialogViewModel;
        // eCashDetailsDialogViewModel != null
        boolean eCashDetailsDialogViewModelJavaLangObjectNull = false;



        // sourceId is not checked because checked-change events come only from mCallback84;
        // callbackArg_1 is the new checked state and is passed on unchanged, and without a model
        // the event is dropped.
        eCashDetailsDialogViewModelJavaLangObjectNull = (eCashDetailsDialogViewModel) != (null);
        if (eCashDetailsDialogViewModelJavaLangObjectNull) {




            eCashDetailsDialogViewModel.onECashCheckedChanged(callbackArg_1);
        }
    }
    /**
     * Runs when okText is clicked through mCallback85; the clicked view is not used, and a click
     * with no model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eCashDetailsDialogViewModel
        com.zalritro.cars.p2p.dialogs.ECashDetailsDialogViewModel eCashDetailsDialogViewModel = mECashDetailsDialogViewModel;
        // eCashDetailsDialogViewModel != null
        boolean eCashDetailsDialogViewModelJavaLangObjectNull = false;



        eCashDetailsDialogViewModelJavaLangObjectNull = (eCashDetailsDialogViewModel) != (null);
        if (eCashDetailsDialogViewModelJavaLangObjectNull) {




            eCashDetailsDialogViewModel.onDialogClosed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ECashDetailsDialogViewModel.promotionValueText
        flag 1 (0x2L): ECashDetailsDialogViewModel.totalValueText
        flag 2 (0x4L): ECashDetailsDialogViewModel.ECashTAndCText
        flag 3 (0x8L): ECashDetailsDialogViewModel.ECashValueText
        flag 4 (0x10L): ECashDetailsDialogViewModel.isECashApplied
        flag 5 (0x20L): ECashDetailsDialogViewModel.payableValueText
        flag 6 (0x40L): ECashDetailsDialogViewModel.totalLabelText
        flag 7 (0x80L): ECashDetailsDialogViewModel.ECashInfoText
        flag 8 (0x100L): ECashDetailsDialogViewModel.promotionDiscountInfoText
        flag 9 (0x200L): ECashDetailsDialogViewModel.disclaimerText
        flag 10 (0x400L): ECashDetailsDialogViewModel.payableLabelText
        flag 11 (0x800L): eCashDetailsDialogViewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(ECashDetailsDialogViewModel.isECashApplied.get()) is false
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(ECashDetailsDialogViewModel.isECashApplied.get()) is true
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(ECashDetailsDialogViewModel.isECashApplied.get()) is false
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(ECashDetailsDialogViewModel.isECashApplied.get()) is true
    flag mapping end*/
}
