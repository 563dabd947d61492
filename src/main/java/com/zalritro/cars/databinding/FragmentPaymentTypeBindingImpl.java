/*
 * Concrete binding for the payment type layout. It collects the layout's views into an 8-slot
 * array and tracks four observable fields of the view model under local ids 0 to 3. Pending work
 * is recorded as bits in mDirtyFlags. executeBindings takes and clears those bits under a lock,
 * re-reads only the fields whose bits are set, and then sets visibility, the icon and the text on
 * the matching views. Clicks on paymentTypesLayout come back through _internalCallbackOnClick and
 * are forwarded to the current model's displayPaymentModeList.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import adapters.ImageDrawableAdapters;
import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class FragmentPaymentTypeBindingImpl extends FragmentPaymentTypeBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used. sViewsWithIds maps views that have an id but no binding
     * expression to array slots 6 and 7, the slots the private constructor reads for
     * paymentTypeLayout and divider.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentTypeLayout, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener created with source id 1. It is attached only on a full rebind (bit 0x20) in
     * executeBindings.
     */
    private final android.view.View.OnClickListener mCallback96;
    /**
     * Bit layout: 0x1 availability flag, 0x2 icon, 0x4 multiple-options flag, 0x8 text, 0x10 new
     * view model, 0x20 full rebind. The -1L start value is replaced with 0x20 by the invalidateAll
     * call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 views, indexed as the
        // private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here must match the four local field ids (0 to 3) used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so the views carry no
        // leftover binding markers.
        this.downArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.paymentIcon.setTag(null);
        this.paymentTypeText.setTag(null);
        this.paymentTypesLayout.setTag(null);
        this.paymentTypesProgressBar.setTag(null);
        // Links the root view to this binding so later bind calls on the same view can find it.
        setRootTag(root);
        mCallback96 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Guarantees a first complete bind even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. That is harmless because
                // 0x20 lies inside every read mask (0x31, 0x32, 0x34, 0x38), so all values are
                // recomputed anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is recognised. Any other id returns false so the caller
        // knows this binding did not take it.
        if (BR.paymentTypesViewModel == variableId) {
            setPaymentTypesViewModel((com.zalritro.cars.p2p.fragments.PaymentTypesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentTypesViewModel(com.zalritro.cars.p2p.fragments.PaymentTypesViewModel PaymentTypesViewModel) {
        this.mPaymentTypesViewModel = PaymentTypesViewModel;
        synchronized(this) {
            // 0x10 appears in all four read masks, so a new model causes each of its four fields
            // to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.paymentTypesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument passed to updateRegistration in executeBindings, for
        // example 1 for the icon field.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentTypesViewModelIsPaymentTypesAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePaymentTypesViewModelPaymentTypeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangePaymentTypesViewModelIsMultiplePaymentOptionsAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePaymentTypesViewModelPaymentTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentTypesViewModelIsPaymentTypesAvailable(androidx.databinding.ObservableField<java.lang.Boolean> PaymentTypesViewModelIsPaymentTypesAvailable, int fieldId) {
        // Only a whole-object change marks the field dirty. Any other fieldId returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentTypesViewModelPaymentTypeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> PaymentTypesViewModelPaymentTypeIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentTypesViewModelIsMultiplePaymentOptionsAvailable(androidx.databinding.ObservableField<java.lang.Boolean> PaymentTypesViewModelIsMultiplePaymentOptionsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentTypesViewModelPaymentTypeText(androidx.databinding.ObservableField<java.lang.String> PaymentTypesViewModelPaymentTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // the binding pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPaymentTypesViewModelIsPaymentTypesAvailableGetValue = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> PaymentTypesViewModelPaymentTypeIcon = null;
        androidx.databinding.ObservableField<java.lang.String> PaymentTypesViewModelPaymentTypeText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> PaymentTypesViewModelIsPaymentTypesAvailable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> PaymentTypesViewModelIsMultiplePaymentOptionsAvailable = null;
        java.lang.String paymentTypesViewModelPaymentTypeTextGet = null;
        int downArrowVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable paymentTypesViewModelPaymentTypeIconGet = null;
        boolean paymentTypesViewModelIsMultiplePaymentOptionsAvailableGetValue = false;
        com.zalritro.cars.p2p.fragments.PaymentTypesViewModel paymentTypesViewModel = mPaymentTypesViewModel;
        int paymentTypesLayoutVISIBLEViewGONEPaymentTypesViewModelIsPaymentTypesAvailableViewVISIBLEViewGONE = 0;
        java.lang.Boolean paymentTypesViewModelIsPaymentTypesAvailableGet = null;
        java.lang.Boolean paymentTypesViewModelIsMultiplePaymentOptionsAvailableGet = null;
        int paymentTypesProgressBarVISIBLEPaymentTypesViewModelIsPaymentTypesAvailableViewGONEViewGONE = 0;

        // 0x3f covers all six input bits. The computed bits from 0x40 upward are only ever set on
        // the local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20, 0x10 and 0x1 combined: a full rebind, a new model, or a change to the
            // availability flag.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (paymentTypesViewModel != null) {
                        // read paymentTypesViewModel.isPaymentTypesAvailable
                        PaymentTypesViewModelIsPaymentTypesAvailable = paymentTypesViewModel.isPaymentTypesAvailable();
                    }
                    // Moves the slot-0 listener from the previous observable to the current one,
                    // or removes it when the model or its field is null.
                    updateRegistration(0, PaymentTypesViewModelIsPaymentTypesAvailable);


                    if (PaymentTypesViewModelIsPaymentTypesAvailable != null) {
                        // read paymentTypesViewModel.isPaymentTypesAvailable.get()
                        paymentTypesViewModelIsPaymentTypesAvailableGet = PaymentTypesViewModelIsPaymentTypesAvailable.get();
                    }


                    // read safeUnbox(paymentTypesViewModel.isPaymentTypesAvailable.get())
                    isPaymentTypesViewModelIsPaymentTypesAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(paymentTypesViewModelIsPaymentTypesAvailableGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(isPaymentTypesViewModelIsPaymentTypesAvailableGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safeUnbox(paymentTypesViewModel.isPaymentTypesAvailable.get()) ? View.VISIBLE : View.GONE
                    paymentTypesLayoutVISIBLEViewGONEPaymentTypesViewModelIsPaymentTypesAvailableViewVISIBLEViewGONE = ((isPaymentTypesViewModelIsPaymentTypesAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(paymentTypesViewModel.isPaymentTypesAvailable.get()) ? View.GONE : View.VISIBLE
                    paymentTypesProgressBarVISIBLEPaymentTypesViewModelIsPaymentTypesAvailableViewGONEViewGONE = ((isPaymentTypesViewModelIsPaymentTypesAvailableGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x32 covers a full rebind, a new model, or an icon change. A null model or field
            // leaves the drawable null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (paymentTypesViewModel != null) {
                        // read paymentTypesViewModel.paymentTypeIcon
                        PaymentTypesViewModelPaymentTypeIcon = paymentTypesViewModel.getPaymentTypeIcon();
                    }
                    updateRegistration(1, PaymentTypesViewModelPaymentTypeIcon);


                    if (PaymentTypesViewModelPaymentTypeIcon != null) {
                        // read paymentTypesViewModel.paymentTypeIcon.get()
                        paymentTypesViewModelPaymentTypeIconGet = PaymentTypesViewModelPaymentTypeIcon.get();
                    }
            }
            // 0x34 covers a full rebind, a new model, or a change to the multiple-options flag.
            // Null unboxes to false, so the down arrow is GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (paymentTypesViewModel != null) {
                        // read paymentTypesViewModel.isMultiplePaymentOptionsAvailable
                        PaymentTypesViewModelIsMultiplePaymentOptionsAvailable = paymentTypesViewModel.isMultiplePaymentOptionsAvailable();
                    }
                    updateRegistration(2, PaymentTypesViewModelIsMultiplePaymentOptionsAvailable);


                    if (PaymentTypesViewModelIsMultiplePaymentOptionsAvailable != null) {
                        // read paymentTypesViewModel.isMultiplePaymentOptionsAvailable.get()
                        paymentTypesViewModelIsMultiplePaymentOptionsAvailableGet = PaymentTypesViewModelIsMultiplePaymentOptionsAvailable.get();
                    }


                    // read safeUnbox(paymentTypesViewModel.isMultiplePaymentOptionsAvailable.get())
                    paymentTypesViewModelIsMultiplePaymentOptionsAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(paymentTypesViewModelIsMultiplePaymentOptionsAvailableGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(paymentTypesViewModelIsMultiplePaymentOptionsAvailableGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(paymentTypesViewModel.isMultiplePaymentOptionsAvailable.get()) ? View.VISIBLE : View.GONE
                    downArrowVISIBLEViewGONE = ((paymentTypesViewModelIsMultiplePaymentOptionsAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 covers a full rebind, a new model, or a text change. A null model or field
            // leaves the text null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (paymentTypesViewModel != null) {
                        // read paymentTypesViewModel.paymentTypeText
                        PaymentTypesViewModelPaymentTypeText = paymentTypesViewModel.getPaymentTypeText();
                    }
                    updateRegistration(3, PaymentTypesViewModelPaymentTypeText);


                    if (PaymentTypesViewModelPaymentTypeText != null) {
                        // read paymentTypesViewModel.paymentTypeText.get()
                        paymentTypesViewModelPaymentTypeTextGet = PaymentTypesViewModelPaymentTypeText.get();
                    }
            }
        }
        // The apply phase tests the same masks as the read phase, so each view is touched only
        // when its input changed. For example, a text-only change (0x8) updates paymentTypeText
        // alone.
        if ((dirtyFlags & 0x34L) != 0) {

            this.downArrow.setVisibility(downArrowVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ImageDrawableAdapters.setImageDrawable(this.paymentIcon, paymentTypesViewModelPaymentTypeIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextAdapters.setText(this.paymentTypeText, paymentTypesViewModelPaymentTypeTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.paymentTypesLayout.setVisibility(paymentTypesLayoutVISIBLEViewGONEPaymentTypesViewModelIsPaymentTypesAvailableViewVISIBLEViewGONE);
            this.paymentTypesProgressBar.setVisibility(paymentTypesProgressBarVISIBLEPaymentTypesViewModelIsPaymentTypesAvailableViewGONEViewGONE);
        }
        // Runs only on a full rebind, so setting a new model does not re-attach the listener. The
        // listener reads the model at click time instead.
        if ((dirtyFlags & 0x20L) != 0) {

            this.paymentTypesLayout.setOnClickListener(mCallback96);
        }
    }
    /**
     * sourceId is not checked because only one callback (id 1) exists. The model is read when the
     * click happens, so a null model makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalritro.cars.p2p.fragments.PaymentTypesViewModel paymentTypesViewModel = mPaymentTypesViewModel;
        // paymentTypesViewModel != null
        boolean paymentTypesViewModelJavaLangObjectNull = false;



        paymentTypesViewModelJavaLangObjectNull = (paymentTypesViewModel) != (null);
        if (paymentTypesViewModelJavaLangObjectNull) {




            paymentTypesViewModel.displayPaymentModeList();
        }
    }
}
