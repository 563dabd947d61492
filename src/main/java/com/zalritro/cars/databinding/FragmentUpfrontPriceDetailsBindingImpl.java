/*
 * Binds an UpfrontFareViewModel to the upfront price details views: four labels and four values
 * receive text, two groups of views take their visibility from two boolean fields, and a click on
 * mainLayout calls the model's showECashDialog. The model exposes eight ObservableFields, and each
 * one is registered in a numbered slot from 0 to 7, so a change in slot n sets bit n of
 * mDirtyFlags through onFieldChange. Setting the model sets bit 0x100 and invalidateAll sets
 * 0x200, and both request a rebind. executeBindings then takes and clears the flags, rereads only
 * the fields whose bits are set, and writes the results into the matching views.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.generated.callback.OnClickListener;
import com.zalritro.cars.p2p.fragments.UpfrontFareViewModel;

public class FragmentUpfrontPriceDetailsBindingImpl extends FragmentUpfrontPriceDetailsBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to binding slots 11, 12 and 13; these views are located by id rather
     * than by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalFareLayout, 11);
        sViewsWithIds.put(R.id.discountLayout, 12);
        sViewsWithIds.put(R.id.payableAmountLayout, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills a 14-slot array, indices 0 to 13; the private
     * constructor then picks each view by its slot, with slot 0 kept as mboundView0.
     */
    public FragmentUpfrontPriceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUpfrontPriceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the eight cases in onFieldChange and the
        // updateRegistration calls 0 to 7. Slot order differs from parameter order: for example,
        // mainLayout comes from slot 1, totalFareValueText from slot 3, and the three id-mapped
        // layouts from slots 11 to 13.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Views found through layout tags have their tags cleared; the three views from
        // sViewsWithIds were found by id and are left untouched.
        this.additionalDiscountLayout.setTag(null);
        this.discountLabelIcon.setTag(null);
        this.discountLabelText.setTag(null);
        this.discountValueText.setTag(null);
        this.infoIcon.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.payableAmountLabelText.setTag(null);
        this.payableAmountValueText.setTag(null);
        this.totalFareLabelText.setTag(null);
        this.totalFareValueText.setTag(null);
        // Associates this binding with the root view, so a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must run after every field is assigned, because it requests the first rebind; it also
        // replaces the all-ones initial value of mDirtyFlags with 0x200.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them, because 0x200 alone is enough: every read mask
     * (0x301, 0x302, 0x304 and so on up to 0x380) contains it. The next executeBindings therefore
     * rereads all eight fields and also re-attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x200 left by the constructor before the
        // first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.upfrontFareViewModel is recognised; any other id returns false and the value is
     * ignored. A non-null object of another type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.upfrontFareViewModel == variableId) {
            setUpfrontFareViewModel((UpfrontFareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpfrontFareViewModel(@Nullable UpfrontFareViewModel UpfrontFareViewModel) {
        this.mUpfrontFareViewModel = UpfrontFareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.upfrontFareViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpfrontFareViewModelIsDiscountAvailable((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeUpfrontFareViewModelTotalFareLabelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeUpfrontFareViewModelIsShowDiscountIcon((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeUpfrontFareViewModelDiscountValueText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeUpfrontFareViewModelPayableFareValueText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeUpfrontFareViewModelDiscountLabelText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeUpfrontFareViewModelTotalFareValueText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeUpfrontFareViewModelPayableFareLabelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the field dirty only for BR._all, which an ObservableField reports when its value is
     * set; any other fieldId returns false and is ignored, and returning true is what leads to a
     * rebind. Bit 0x1 reaches only the visibility of additionalDiscountLayout and infoIcon (mask
     * 0x301).
     */
    private boolean onChangeUpfrontFareViewModelIsDiscountAvailable(ObservableField<Boolean> UpfrontFareViewModelIsDiscountAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which reaches only the totalFareLabelText block and its setText (mask
     * 0x302).
     */
    private boolean onChangeUpfrontFareViewModelTotalFareLabelText(ObservableField<String> UpfrontFareViewModelTotalFareLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which recomputes both the discountLabelIcon and the discountLabelText
     * visibilities (mask 0x304).
     */
    private boolean onChangeUpfrontFareViewModelIsShowDiscountIcon(ObservableField<Boolean> UpfrontFareViewModelIsShowDiscountIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which updates only discountValueText (mask 0x308).
     */
    private boolean onChangeUpfrontFareViewModelDiscountValueText(ObservableField<String> UpfrontFareViewModelDiscountValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which updates only payableAmountValueText (mask 0x310).
     */
    private boolean onChangeUpfrontFareViewModelPayableFareValueText(ObservableField<String> UpfrontFareViewModelPayableFareValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which updates only the text of discountLabelText, not its visibility (mask
     * 0x320).
     */
    private boolean onChangeUpfrontFareViewModelDiscountLabelText(ObservableField<String> UpfrontFareViewModelDiscountLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which updates only totalFareValueText (mask 0x340).
     */
    private boolean onChangeUpfrontFareViewModelTotalFareValueText(ObservableField<String> UpfrontFareViewModelTotalFareValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which updates only payableAmountLabelText (mask 0x380).
     */
    private boolean onChangeUpfrontFareViewModelPayableFareLabelText(ObservableField<String> UpfrontFareViewModelPayableFareLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes mDirtyFlags under the lock, so bits set by changes that arrive during
        // this pass are kept for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as false, 0 or null, so a null model or a null field leaves its text null
        // and its boolean false.
        boolean upfrontFareViewModelIsDiscountAvailableGetValue = false;
        int upfrontFareViewModelIsDiscountAvailableVieGONE = 0;
        boolean upfrontFareViewModelIsShowDiscountIconGetValue = false;
        java.lang.String upfrontFareViewModelDiscountValueTextGetValue = null;
        java.lang.String upfrontFareViewModelTotalFareLabelTextGetValue = null;
        java.lang.String upfrontFareViewModelPayableFareValueTextGetValue = null;
        java.lang.String upfrontFareViewModelDiscountLabelTextGetValue = null;
        UpfrontFareViewModel upfrontFareViewModel = mUpfrontFareViewModel;
        ObservableField<Boolean> upfrontFareViewModelIsDiscountAvailable = null;
        java.lang.String upfrontFareViewModelTotalFareValueTextGetValue = null;
        int upfrontFareViewModelIsShowDiscountIconViewVISIBLE1 = 0;
        ObservableField<String> upfrontFareViewModelTotalFareLabelText = null;
        ObservableField<Boolean> upfrontFareViewModelIsShowDiscountIcon = null;
        ObservableField<String> upfrontFareViewModelDiscountValueText = null;
        ObservableField<String> upfrontFareViewModelPayableFareValueText = null;
        int upfrontFareViewModelIsShowDiscountIconVieGONE2 = 0;
        ObservableField<String> upfrontFareViewModelDiscountLabelText = null;
        ObservableField<String> upfrontFareViewModelTotalFareValueText = null;
        java.lang.String upfrontFareViewModelPayableFareLabelTextGetValue = null;
        ObservableField<String> upfrontFareViewModelPayableFareLabelText = null;

        // 0x3ff covers bits 0 to 9; if none of them is set, no field is read and only the
        // view-writing checks below run.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: after setUpfrontFareViewModel the flags hold 0x100, and 0x100 & 0x301 is
            // non-zero, so this block runs; after only a payable value change (0x10), 0x10 & 0x301
            // is 0 and the block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    // With a null model the field stays null, and slot 0 is then registered with
                    // null.
                    if (upfrontFareViewModel != null) {
                        // read UpfrontFareViewModel.isDiscountAvailable
                        upfrontFareViewModelIsDiscountAvailable = upfrontFareViewModel.isDiscountAvailable();
                    }
                    // Registers the current field in slot 0 so that later changes to it reach
                    // onFieldChange with localFieldId 0.
                    updateRegistration(0, upfrontFareViewModelIsDiscountAvailable);


                    // safeUnbox turns a null Boolean into false, so a missing value gives
                    // View.GONE for both additionalDiscountLayout and infoIcon.
                    if (upfrontFareViewModelIsDiscountAvailable != null) {
                        // read UpfrontFareViewModel.isDiscountAvailable.get()
                        upfrontFareViewModelIsDiscountAvailableGetValue = ViewDataBinding.safeUnbox(upfrontFareViewModelIsDiscountAvailable.get());
                    }


                    if((dirtyFlags & 0x301L) != 0) {
                        if(upfrontFareViewModelIsDiscountAvailableGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }



                        // read UpfrontFareViewModel.isDiscountAvailable.get() ? View.VISIBLE : View.GONE
                        upfrontFareViewModelIsDiscountAvailableVieGONE = ((upfrontFareViewModelIsDiscountAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (upfrontFareViewModel != null) {
                        // read UpfrontFareViewModel.totalFareLabelText
                        upfrontFareViewModelTotalFareLabelText = upfrontFareViewModel.getTotalFareLabelText();
                    }
                    // Registered before reading, in the same order as slot 0, so the label text is
                    // observed even when its current value is null.
                    updateRegistration(1, upfrontFareViewModelTotalFareLabelText);


                    if (upfrontFareViewModelTotalFareLabelText != null) {
                        // read UpfrontFareViewModel.totalFareLabelText.get()
                        upfrontFareViewModelTotalFareLabelTextGetValue = upfrontFareViewModelTotalFareLabelText.get();
                    }
            }
            // Two opposite visibilities come from one boolean: true shows discountLabelIcon and
            // hides discountLabelText, while false, including a null model or null value, does the
            // reverse.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (upfrontFareViewModel != null) {
                        // read UpfrontFareViewModel.isShowDiscountIcon
                        upfrontFareViewModelIsShowDiscountIcon = upfrontFareViewModel.isShowDiscountIcon();
                    }
                    updateRegistration(2, upfrontFareViewModelIsShowDiscountIcon);


                    if (upfrontFareViewModelIsShowDiscountIcon != null) {
                        // read UpfrontFareViewModel.isShowDiscountIcon.get()
                        upfrontFareViewModelIsShowDiscountIconGetValue = ViewDataBinding.safeUnbox(upfrontFareViewModelIsShowDiscountIcon.get());
                    }


                    if((dirtyFlags & 0x304L) != 0) {
                        if(upfrontFareViewModelIsShowDiscountIconGetValue) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }



                        // read UpfrontFareViewModel.isShowDiscountIcon.get() ? View.VISIBLE : View.GONE
                        upfrontFareViewModelIsShowDiscountIconViewVISIBLE1 = ((upfrontFareViewModelIsShowDiscountIconGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read UpfrontFareViewModel.isShowDiscountIcon.get() ? View.GONE : View.VISIBLE
                        upfrontFareViewModelIsShowDiscountIconVieGONE2 = ((upfrontFareViewModelIsShowDiscountIconGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The remaining blocks follow the same three steps: fetch the field from the model,
            // register it in its slot, then read its value if the field exists.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (upfrontFareViewModel != null) {
                        // read UpfrontFareViewModel.discountValueText
                        upfrontFareViewModelDiscountValueText = upfrontFareViewModel.getDiscountValueText();
                    }
                    updateRegistration(3, upfrontFareViewModelDiscountValueText);


                    if (upfrontFareViewModelDiscountValueText != null) {
                        // read UpfrontFareViewModel.discountValueText.get()
                        upfrontFareViewModelDiscountValueTextGetValue = upfrontFareViewModelDiscountValueText.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (upfrontFareViewModel != null) {
                        // read UpfrontFareViewModel.payableFareValueText
                        upfrontFareViewModelPayableFareValueText = upfrontFareViewModel.getPayableFareValueText();
                    }
                    updateRegistration(4, upfrontFareViewModelPayableFareValueText);


                    if (upfrontFareViewModelPayableFareValueText != null) {
                        // read UpfrontFareViewModel.payableFareValueText.get()
                        upfrontFareViewModelPayableFareValueTextGetValue = upfrontFareViewModelPayableFareValueText.get();
                    }
            }
            // This text goes to discountLabelText, the same view whose visibility slot 2 controls,
            // so it can be updated while the view is hidden.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (upfrontFareViewModel != null) {
                        // read UpfrontFareViewModel.discountLabelText
                        upfrontFareViewModelDiscountLabelText = upfrontFareViewModel.getDiscountLabelText();
                    }
                    updateRegistration(5, upfrontFareViewModelDiscountLabelText);


                    if (upfrontFareViewModelDiscountLabelText != null) {
                        // read UpfrontFareViewModel.discountLabelText.get()
                        upfrontFareViewModelDiscountLabelTextGetValue = upfrontFareViewModelDiscountLabelText.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (upfrontFareViewModel != null) {
                        // read UpfrontFareViewModel.totalFareValueText
                        upfrontFareViewModelTotalFareValueText = upfrontFareViewModel.getTotalFareValueText();
                    }
                    updateRegistration(6, upfrontFareViewModelTotalFareValueText);


                    if (upfrontFareViewModelTotalFareValueText != null) {
                        // read UpfrontFareViewModel.totalFareValueText.get()
                        upfrontFareViewModelTotalFareValueTextGetValue = upfrontFareViewModelTotalFareValueText.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (upfrontFareViewModel != null) {
                        // read UpfrontFareViewModel.payableFareLabelText
                        upfrontFareViewModelPayableFareLabelText = upfrontFareViewModel.getPayableFareLabelText();
                    }
                    updateRegistration(7, upfrontFareViewModelPayableFareLabelText);


                    if (upfrontFareViewModelPayableFareLabelText != null) {
                        // read UpfrontFareViewModel.payableFareLabelText.get()
                        upfrontFareViewModelPayableFareLabelTextGetValue = upfrontFareViewModelPayableFareLabelText.get();
                    }
            }
        }
        // Views are written only when their source bit, 0x100 or 0x200 is set; for example, a
        // change in slot 0 alone (0x1) writes these two visibilities and nothing else.
        if ((dirtyFlags & 0x301L) != 0) {

            this.additionalDiscountLayout.setVisibility(upfrontFareViewModelIsDiscountAvailableVieGONE);
            this.infoIcon.setVisibility(upfrontFareViewModelIsDiscountAvailableVieGONE);
        }
        // Both views are written together, because they share the single value read from
        // isShowDiscountIcon.
        if ((dirtyFlags & 0x304L) != 0) {

            this.discountLabelIcon.setVisibility(upfrontFareViewModelIsShowDiscountIconViewVISIBLE1);
            this.discountLabelText.setVisibility(upfrontFareViewModelIsShowDiscountIconVieGONE2);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextAdapters.setText(this.discountLabelText, upfrontFareViewModelDiscountLabelTextGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextAdapters.setText(this.discountValueText, upfrontFareViewModelDiscountValueTextGetValue);
        }
        // Only a full rebind from invalidateAll attaches the listener; a new model does not need
        // it, because the click handler reads mUpfrontFareViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mainLayout.setOnClickListener(mCallback1);
        }
        // Bit 0x80 comes only from slot 7; 0x100 or 0x200 also brings it here.
        if ((dirtyFlags & 0x380L) != 0) {

            TextAdapters.setText(this.payableAmountLabelText, upfrontFareViewModelPayableFareLabelTextGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextAdapters.setText(this.payableAmountValueText, upfrontFareViewModelPayableFareValueTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextAdapters.setText(this.totalFareLabelText, upfrontFareViewModelTotalFareLabelTextGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextAdapters.setText(this.totalFareValueText, upfrontFareViewModelTotalFareValueTextGetValue);
        }
    }
    /**
     * sourceId is not checked, and the model is read when the click happens, so a click before any
     * model is set, or after it is set to null, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // upfrontFareViewModel
        UpfrontFareViewModel upfrontFareViewModel = mUpfrontFareViewModel;
        // upfrontFareViewModel != null
        boolean upfrontFareViewModelJavaLangObjectNull = false;



        upfrontFareViewModelJavaLangObjectNull = (upfrontFareViewModel) != (null);
        if (upfrontFareViewModelJavaLangObjectNull) {




            upfrontFareViewModel.showECashDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upfrontFareViewModel.isDiscountAvailable
        flag 1 (0x2L): upfrontFareViewModel.totalFareLabelText
        flag 2 (0x4L): upfrontFareViewModel.isShowDiscountIcon
        flag 3 (0x8L): upfrontFareViewModel.discountValueText
        flag 4 (0x10L): upfrontFareViewModel.payableFareValueText
        flag 5 (0x20L): upfrontFareViewModel.discountLabelText
        flag 6 (0x40L): upfrontFareViewModel.totalFareValueText
        flag 7 (0x80L): upfrontFareViewModel.payableFareLabelText
        flag 8 (0x100L): upfrontFareViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): upfrontFareViewModel.isShowDiscountIcon.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): upfrontFareViewModel.isShowDiscountIcon.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): upfrontFareViewModel.isShowDiscountIcon.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): upfrontFareViewModel.isShowDiscountIcon.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): upfrontFareViewModel.isDiscountAvailable.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): upfrontFareViewModel.isDiscountAvailable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
