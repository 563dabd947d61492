/*
 * Binds an estimated-fare view model to a fare-details layout and keeps the layout in step with
 * the model's six observable fields. The constructor maps twelve view slots from the root, marks
 * everything for binding with invalidateAll, and that requests a rebind. Setting the view model,
 * or a change reported by one of its observable fields, ORs a bit into mDirtyFlags while holding
 * the lock on this object and asks for a rebind. executeBindings then takes and clears those bits
 * in one step, rereads only the affected fields, renews the change listeners on them, and pushes
 * text and visibility to the views. A click on the main layout goes through a callback with source
 * id 1 and reaches the view model's dialog method only when a view model is set.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Implements the click-callback listener so that the callback object built in the constructor can
 * route clicks back into _internalCallbackOnClick on this binding.
 */
public class FragmentEstimatedPriceDetailsBindingImpl extends FragmentEstimatedPriceDetailsBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by a binding tag;
     * the slot numbers must stay within the count of 12 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 11 receive no bound values; they are only handed to the superclass
        // constructor as plain view references.
        sViewsWithIds.put(R.id.additionalDetailsLayout, 8);
        sViewsWithIds.put(R.id.totalFareLayout, 9);
        sViewsWithIds.put(R.id.discountLayout, 10);
        sViewsWithIds.put(R.id.infoIcon, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback64;

    public FragmentEstimatedPriceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 covers indices 0 to 11, which the private constructor reads; a
        // layout change that adds views must raise this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEstimatedPriceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can register, matching local field
        // ids 0 to 5 used in onFieldChange and updateRegistration. The view arguments that follow
        // must stay in the superclass constructor's parameter order, and each cast must match the
        // view type in the layout.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the views that take bound values are reset to null once those views are in hand.
        this.additionalDiscountLayout.setTag(null);
        this.discountLabelIcon.setTag(null);
        this.discountLabelText.setTag(null);
        this.discountValueText.setTag(null);
        this.mainLayout.setTag(null);
        // Slot 0 is the root LinearLayout, which is kept in this class rather than passed to the
        // superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.totalFareLabelText.setTag(null);
        this.totalFareValueText.setTag(null);
        // Attaches this binding to the root view so that the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback64 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Sets 0x80, which every mask in executeBindings contains, so the first pass reads every
        // field and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of ORing loses no work, because 0x80 alone makes
                // every mask test in executeBindings pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; this binding has no child bindings,
        // so its own flags are the whole answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The estimated-fare view model is the only variable this layout knows; any other id
        // returns false so the caller can tell that nothing was applied.
        if (BR.estimatedFareViewModel == variableId) {
            setEstimatedFareViewModel((com.zalritro.cars.p2p.fragments.EstimatedFareViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEstimatedFareViewModel(com.zalritro.cars.p2p.fragments.EstimatedFareViewModel EstimatedFareViewModel) {
        // The field is stored before bit 0x40 is raised, so the rebind that follows sees the new
        // model. Bit 0x40 is in every field mask, so a new model makes every observable be re-read
        // and re-registered.
        this.mEstimatedFareViewModel = EstimatedFareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its view-model property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.estimatedFareViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration for that
        // field, and each case raises the dirty bit of the same index (id 2 raises 0x4). An
        // unknown id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeEstimatedFareViewModelIsDiscountAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEstimatedFareViewModelTotalFareValueText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEstimatedFareViewModelDiscountLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEstimatedFareViewModelTotalFareLabelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEstimatedFareViewModelDiscountValueText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEstimatedFareViewModelIsShowDiscountIcon((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all, the id that ObservableField's set reports, marks the
     * field dirty; returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeEstimatedFareViewModelIsDiscountAvailable(androidx.databinding.ObservableField<java.lang.Boolean> EstimatedFareViewModelIsDiscountAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, raising bit 0x2 for the total fare value text.
     */
    private boolean onChangeEstimatedFareViewModelTotalFareValueText(androidx.databinding.ObservableField<java.lang.String> EstimatedFareViewModelTotalFareValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x4 for the discount label text on a BR._all change.
     */
    private boolean onChangeEstimatedFareViewModelDiscountLabelText(androidx.databinding.ObservableField<java.lang.String> EstimatedFareViewModelDiscountLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x8 for the total fare label text on a BR._all change.
     */
    private boolean onChangeEstimatedFareViewModelTotalFareLabelText(androidx.databinding.ObservableField<java.lang.String> EstimatedFareViewModelTotalFareLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x10 for the discount value text on a BR._all change.
     */
    private boolean onChangeEstimatedFareViewModelDiscountValueText(androidx.databinding.ObservableField<java.lang.String> EstimatedFareViewModelDiscountValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x20 for the discount-icon flag, which controls the visibility of two views.
     */
    private boolean onChangeEstimatedFareViewModelIsShowDiscountIcon(androidx.databinding.ObservableField<java.lang.Boolean> EstimatedFareViewModelIsShowDiscountIcon, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change arriving while this
        // pass runs raises a fresh bit and leads to another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String estimatedFareViewModelTotalFareValueTextGetValue = null;
        int estimatedFareViewModelIsDiscountAvailableViewVISIBLEViewGONE = 0;
        java.lang.String estimatedFareViewModelDiscountLabelTextGetValue = null;
        int estimatedFareViewModelIsShowDiscountIconViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> estimatedFareViewModelTotalFareValueText = null;
        androidx.databinding.ObservableField<java.lang.String> estimatedFareViewModelDiscountLabelText = null;
        int estimatedFareViewModelIsShowDiscountIconViewGONEViewVISIBLE = 0;
        java.lang.String estimatedFareViewModelDiscountValueTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> estimatedFareViewModelIsDiscountAvailable1 = null;
        androidx.databinding.ObservableField<java.lang.String> estimatedFareViewModelTotalFareLabelText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> estimatedFareViewModelIsShowDiscountIcon = null;
        java.lang.Boolean estimatedFareViewModelIsDiscountAvailableGetValue = null;
        java.lang.Boolean estimatedFareViewModelIsShowDiscountIconGetValue = null;
        boolean estimatedFareViewModelIsDiscountAvailableUnboxed = false;
        // The view model is read into a local once, so the whole pass works against one model even
        // if the setter runs at the same time.
        com.zalritro.cars.p2p.fragments.EstimatedFareViewModel estimatedFareViewModel = mEstimatedFareViewModel;
        boolean estimatedFareViewModelIsShowDiscountIconUnboxed = false;
        androidx.databinding.ObservableField<java.lang.String> estimatedFareViewModelDiscountValueText = null;
        java.lang.String estimatedFareViewModelTotalFareLabelTextGetValue = null;

        // 0xff covers bits 0 to 7, the only bits set from outside this method; if none is set,
        // nothing is read and no view is written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the field's own bit 0x1 plus the view-model bit 0x40 and the invalidate bit
            // 0x80. For example, after setEstimatedFareViewModel the flags are 0x40, and 0x40 &
            // 0xc1 is nonzero, so the field is read again.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (estimatedFareViewModel != null) {
                        // read EstimatedFareViewModel.isDiscountAvailable
                        estimatedFareViewModelIsDiscountAvailable1 = estimatedFareViewModel.isDiscountAvailable();
                    }
                    // Registering under local id 0 replaces any listener left on an earlier
                    // model's field, so changes from a replaced model stop reaching this binding.
                    updateRegistration(0, estimatedFareViewModelIsDiscountAvailable1);


                    // If the model or its field is null, the value stays null, and safeUnbox turns
                    // null into false, so the additional discount layout becomes GONE.
                    if (estimatedFareViewModelIsDiscountAvailable1 != null) {
                        // read EstimatedFareViewModel.isDiscountAvailable.get()
                        estimatedFareViewModelIsDiscountAvailableGetValue = estimatedFareViewModelIsDiscountAvailable1.get();
                    }

                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(estimatedFareViewModelIsDiscountAvailableGetValue)) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(EstimatedFareViewModel.isDiscountAvailable.get())
                    estimatedFareViewModelIsDiscountAvailableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(estimatedFareViewModelIsDiscountAvailableGetValue);
                    // read safeUnbox(EstimatedFareViewModel.isDiscountAvailable.get()) ? View.VISIBLE : View.GONE
                    estimatedFareViewModelIsDiscountAvailableViewVISIBLEViewGONE = ((estimatedFareViewModelIsDiscountAvailableUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 pairs bit 0x2 with the view-model and invalidate bits; the same mask later
            // decides whether the total fare value text is written.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (estimatedFareViewModel != null) {
                        // read EstimatedFareViewModel.totalFareValueText
                        estimatedFareViewModelTotalFareValueText = estimatedFareViewModel.getTotalFareValueText();
                    }
                    // Renews the listener under local id 1; with a null model, a null field is
                    // registered.
                    updateRegistration(1, estimatedFareViewModelTotalFareValueText);


                    if (estimatedFareViewModelTotalFareValueText != null) {
                        // read EstimatedFareViewModel.totalFareValueText.get()
                        estimatedFareViewModelTotalFareValueTextGetValue = estimatedFareViewModelTotalFareValueText.get();
                    }
            }
            // 0xc4 selects a reread of the discount label text when bit 0x4, 0x40 or 0x80 is set.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (estimatedFareViewModel != null) {
                        // read EstimatedFareViewModel.discountLabelText
                        estimatedFareViewModelDiscountLabelText = estimatedFareViewModel.getDiscountLabelText();
                    }
                    updateRegistration(2, estimatedFareViewModelDiscountLabelText);


                    if (estimatedFareViewModelDiscountLabelText != null) {
                        // read EstimatedFareViewModel.discountLabelText.get()
                        estimatedFareViewModelDiscountLabelTextGetValue = estimatedFareViewModelDiscountLabelText.get();
                    }
            }
            // 0xc8 selects a reread of the total fare label text when bit 0x8, 0x40 or 0x80 is
            // set.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (estimatedFareViewModel != null) {
                        // read EstimatedFareViewModel.totalFareLabelText
                        estimatedFareViewModelTotalFareLabelText = estimatedFareViewModel.getTotalFareLabelText();
                    }
                    updateRegistration(3, estimatedFareViewModelTotalFareLabelText);


                    if (estimatedFareViewModelTotalFareLabelText != null) {
                        // read EstimatedFareViewModel.totalFareLabelText.get()
                        estimatedFareViewModelTotalFareLabelTextGetValue = estimatedFareViewModelTotalFareLabelText.get();
                    }
            }
            // 0xd0 selects a reread of the discount value text when bit 0x10, 0x40 or 0x80 is set.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (estimatedFareViewModel != null) {
                        // read EstimatedFareViewModel.discountValueText
                        estimatedFareViewModelDiscountValueText = estimatedFareViewModel.getDiscountValueText();
                    }
                    updateRegistration(4, estimatedFareViewModelDiscountValueText);


                    if (estimatedFareViewModelDiscountValueText != null) {
                        // read EstimatedFareViewModel.discountValueText.get()
                        estimatedFareViewModelDiscountValueTextGetValue = estimatedFareViewModelDiscountValueText.get();
                    }
            }
            // One boolean drives two views in opposite ways: when it is true the icon is VISIBLE
            // and the label text is GONE, and when it is false or null the icon is GONE and the
            // label text is VISIBLE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (estimatedFareViewModel != null) {
                        // read EstimatedFareViewModel.isShowDiscountIcon
                        estimatedFareViewModelIsShowDiscountIcon = estimatedFareViewModel.isShowDiscountIcon();
                    }
                    updateRegistration(5, estimatedFareViewModelIsShowDiscountIcon);


                    if (estimatedFareViewModelIsShowDiscountIcon != null) {
                        // read EstimatedFareViewModel.isShowDiscountIcon.get()
                        estimatedFareViewModelIsShowDiscountIconGetValue = estimatedFareViewModelIsShowDiscountIcon.get();
                    }

                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(estimatedFareViewModelIsShowDiscountIconGetValue)) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(EstimatedFareViewModel.isShowDiscountIcon.get())
                    estimatedFareViewModelIsShowDiscountIconUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(estimatedFareViewModelIsShowDiscountIconGetValue);
                    // read safeUnbox(EstimatedFareViewModel.isShowDiscountIcon.get()) ? View.VISIBLE : View.GONE
                    estimatedFareViewModelIsShowDiscountIconViewVISIBLEViewGONE = ((estimatedFareViewModelIsShowDiscountIconUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(EstimatedFareViewModel.isShowDiscountIcon.get()) ? View.GONE : View.VISIBLE
                    estimatedFareViewModelIsShowDiscountIconViewGONEViewVISIBLE = ((estimatedFareViewModelIsShowDiscountIconUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when its own field, the model or everything was invalidated.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.additionalDiscountLayout.setVisibility(estimatedFareViewModelIsDiscountAvailableViewVISIBLEViewGONE);
        }
        // The label text's visibility follows the icon flag under 0xe0, while its text follows
        // 0xc4, so each can change without the other being rewritten.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.discountLabelIcon.setVisibility(estimatedFareViewModelIsShowDiscountIconViewVISIBLEViewGONE);
            this.discountLabelText.setVisibility(estimatedFareViewModelIsShowDiscountIconViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The text values may be null when the model or field is missing; they are handed to
            // TextAdapters.setText as they are.
            TextAdapters.setText(this.discountLabelText, estimatedFareViewModelDiscountLabelTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextAdapters.setText(this.discountValueText, estimatedFareViewModelDiscountValueTextGetValue);
        }
        // The listener is attached only on a full invalidation; replacing the model does not
        // re-attach it, because the click path reads mEstimatedFareViewModel at the time of the
        // click.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mainLayout.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextAdapters.setText(this.totalFareLabelText, estimatedFareViewModelTotalFareLabelTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextAdapters.setText(this.totalFareValueText, estimatedFareViewModelTotalFareValueTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // estimatedFareViewModel != null
        boolean estimatedFareViewModelJavaLangObjectNull = false;
        // estimatedFareViewModel
        com.zalritro.cars.p2p.fragments.EstimatedFareViewModel estimatedFareViewModel = mEstimatedFareViewModel;



        // The model is read at click time; a click before any model is set, or after a null is
        // set, does nothing. sourceId is not checked because the only callback has id 1.
        estimatedFareViewModelJavaLangObjectNull = (estimatedFareViewModel) != (null);
        if (estimatedFareViewModelJavaLangObjectNull) {


            estimatedFareViewModel.showECashDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): estimatedFareViewModel.isDiscountAvailable
        flag 1 (0x2L): estimatedFareViewModel.totalFareValueText
        flag 2 (0x4L): estimatedFareViewModel.discountLabelText
        flag 3 (0x8L): estimatedFareViewModel.totalFareLabelText
        flag 4 (0x10L): estimatedFareViewModel.discountValueText
        flag 5 (0x20L): estimatedFareViewModel.isShowDiscountIcon
        flag 6 (0x40L): estimatedFareViewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): estimatedFareViewModel.isDiscountAvailable.get() is false
        flag 9 (0x200L): estimatedFareViewModel.isDiscountAvailable.get() is true
        flag 10 (0x400L): estimatedFareViewModel.isShowDiscountIcon.get() is false
        flag 11 (0x800L): estimatedFareViewModel.isShowDiscountIcon.get() is true
        flag 12 (0x1000L): estimatedFareViewModel.isShowDiscountIcon.get() is false
        flag 13 (0x2000L): estimatedFareViewModel.isShowDiscountIcon.get() is true
    flag mapping end*/
}
