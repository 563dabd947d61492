/*
 * Binds a promo-code view model to a fragment's views. It shows or hides the apply text, the
 * applied layout and the cancel icon from two observable Boolean fields, fills the applied text
 * from an observable String, and sends two clicks back to the view model. Setting the view model,
 * or a change in an observed field, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. Registration slots 0, 1 and 2 route each observable field's changes to
 * onFieldChange, and the two OnClickListener instances call _internalCallbackOnClick with source
 * ids 1 and 2.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.generated.callback.OnClickListener;

public class FragmentPromoBindingImpl extends FragmentPromoBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions; each number is the view's index in the bindings
        // array filled by mapBindings, matching the bindings[5], [6] and [7] casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promoLayout, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.card_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback46;

    public FragmentPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: indices 0 to 4 hold the tagged views and 5 to 7
        // hold the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one registration slot for each observable field
        // (isPromoRevokable, isPromoApplied, promoText), matching the slot numbers 0, 1 and 2
        // passed to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Layout tags are only needed for mapBindings to find these views, so they are cleared
        // once the views are mapped.
        this.appliedPromoText.setTag(null);
        this.applyPromoText.setTag(null);
        this.cancelIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.promoAppliedLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        mCallback46 = new OnClickListener(this, 1);
        // Sets flag 0x10, which is the only path that makes executeBindings attach the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, yet every mask in executeBindings includes 0x10
                // (0x19, 0x1a, 0x1c and 0x10 itself), so this single bit forces every view to be
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags; the field starts as all ones, so
            // a new binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this layout has no such
        // variable.
        if (BR.promoViewModel == variableId) {
            setPromoViewModel((com.zalritro.cars.p2p.fragments.PromoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoViewModel(@Nullable com.zalritro.cars.p2p.fragments.PromoViewModel PromoViewModel) {
        this.mPromoViewModel = PromoViewModel;
        synchronized(this) {
            // Flag 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model makes the next
            // pass re-read and re-register all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.promoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration for that field.
        switch (localFieldId) {
            case 0 :
                return onChangePromoViewModelIsPromoRevokable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePromoViewModelIsPromoApplied((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePromoViewModelPromoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromoViewModelIsPromoRevokable(androidx.databinding.ObservableField<java.lang.Boolean> PromoViewModelIsPromoRevokable, int fieldId) {
        // Only BR._all marks the field dirty and returns true; any other field id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromoViewModelIsPromoApplied(androidx.databinding.ObservableField<java.lang.Boolean> PromoViewModelIsPromoApplied, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromoViewModelPromoText(androidx.databinding.ObservableField<java.lang.String> PromoViewModelPromoText, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean promoViewModelIsPromoRevokableGet = false;
        int cancelIconPromoViewModelIsPromoRevokableViewVISIBLEViewGONE = 0;
        boolean promoViewModelIsPromoAppliedGet = false;
        boolean promoViewModelIsPromoAppliedGet2 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> promoViewModelIsPromoRevokable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> promoViewModelIsPromoApplied = null;
        int promoAppliedLayoutPromoViewModelIsPromoAppliedViewVISIBLEViewGONE = 0;
        com.zalritro.cars.p2p.fragments.PromoViewModel promoViewModel = mPromoViewModel;
        androidx.databinding.ObservableField<java.lang.String> promoViewModelPromoText = null;
        int applyPromoTextPromoViewModelIsPromoAppliedViewGONEViewVISIBLE = 0;
        java.lang.String promoViewModelPromoTextGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: this branch runs on full invalidation, on a new view
            // model, or on a change to isPromoRevokable.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (promoViewModel != null) {
                        // read PromoViewModel.isPromoRevokable
                        promoViewModelIsPromoRevokable = promoViewModel.isPromoRevokable();
                }
                // Points slot 0 at the current field so that its changes reach onFieldChange; with
                // no view model the field stays null.
                updateRegistration(0, promoViewModelIsPromoRevokable);


                if (promoViewModelIsPromoRevokable != null) {
                    // read PromoViewModel.isPromoRevokable.get()
                    promoViewModelIsPromoRevokableGet = androidx.databinding.ViewDataBinding.safeUnbox(promoViewModelIsPromoRevokable.get());
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(promoViewModelIsPromoRevokableGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read PromoViewModel.isPromoRevokable.get() ? View.VISIBLE : View.GONE
                    cancelIconPromoViewModelIsPromoRevokableViewVISIBLEViewGONE = ((promoViewModelIsPromoRevokableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is 0x10 | 0x8 | 0x2: this branch runs on full invalidation, on a new view
            // model, or on a change to isPromoApplied.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (promoViewModel != null) {
                        // read PromoViewModel.isPromoApplied
                        promoViewModelIsPromoApplied = promoViewModel.isPromoApplied();
                }
                updateRegistration(1, promoViewModelIsPromoApplied);


                if (promoViewModelIsPromoApplied != null) {
                    // read PromoViewModel.isPromoApplied.get()
                    promoViewModelIsPromoAppliedGet = androidx.databinding.ViewDataBinding.safeUnbox(promoViewModelIsPromoApplied.get());
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(promoViewModelIsPromoAppliedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read !PromoViewModel.isPromoApplied.get()
                    promoViewModelIsPromoAppliedGet2 = !promoViewModelIsPromoAppliedGet;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(promoViewModelIsPromoAppliedGet2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read PromoViewModel.isPromoApplied.get() ? View.GONE : View.VISIBLE
                    applyPromoTextPromoViewModelIsPromoAppliedViewGONEViewVISIBLE = ((promoViewModelIsPromoAppliedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read PromoViewModel.isPromoApplied.get() ? View.VISIBLE : View.GONE
                    promoAppliedLayoutPromoViewModelIsPromoAppliedViewVISIBLEViewGONE = ((promoViewModelIsPromoAppliedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x10 | 0x8 | 0x4: this branch runs on full invalidation, on a new view
            // model, or on a change to promoText.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (promoViewModel != null) {
                    // read PromoViewModel.promoText
                    promoViewModelPromoText = promoViewModel.getPromoText();
                }
                updateRegistration(2, promoViewModelPromoText);
                // If there is no view model or no field, the text stays null and is passed on as
                // null.
                if (promoViewModelPromoText != null) {
                    // read PromoViewModel.promoText.get()
                    promoViewModelPromoTextGet = promoViewModelPromoText.get();
                }
            }
        }
        // The apply steps use the same masks as the compute steps above, so each view is set only
        // in a pass where its value was just computed.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text goes through the TextAdapters.setText binding adapter and not straight to
            // TextView.setText.
            adapters.TextAdapters.setText(this.appliedPromoText, promoViewModelPromoTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.applyPromoText.setVisibility(applyPromoTextPromoViewModelIsPromoAppliedViewGONEViewVISIBLE);
            this.promoAppliedLayout.setVisibility(promoAppliedLayoutPromoViewModelIsPromoAppliedViewVISIBLEViewGONE);
        }
        // This runs only after invalidateAll, because the listeners never change; setting a new
        // view model does not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.applyPromoText.setOnClickListener(mCallback46);
            this.cancelIcon.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.cancelIcon.setVisibility(cancelIconPromoViewModelIsPromoRevokableViewVISIBLEViewGONE);
            // the icon's word, in the icon's frame, shows and hides with it
            ((android.view.View) this.cancelIcon.getParent()).setVisibility(cancelIconPromoViewModelIsPromoRevokableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // promoViewModel
        com.zalritro.cars.p2p.fragments.PromoViewModel promoViewModel = mPromoViewModel;



        // The view model is read at click time, so a click after setPromoViewModel(null) does
        // nothing. sourceId 1 comes from applyPromoText and 2 from cancelIcon.
        switch(sourceId) {
            case 1: {
                // promoViewModel != null
                boolean promoViewModelJavaLangObjectNull = false;
                // promoViewModel != null
                promoViewModelJavaLangObjectNull = (promoViewModel) != (null);
                if (promoViewModelJavaLangObjectNull) {



                    promoViewModel.showPromoDialog();
                }
                break;
            }
            case 2: {
                // promoViewModel != null
                boolean promoViewModelJavaLangObjectNull3 = false;
                // promoViewModel != null
                promoViewModelJavaLangObjectNull3 = (promoViewModel) != (null);
                if (promoViewModelJavaLangObjectNull3) {



                    promoViewModel.revokePromo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promoViewModel.isPromoRevokable
        flag 1 (0x2L): promoViewModel.isPromoApplied
        flag 2 (0x4L): promoViewModel.promoText
        flag 3 (0x8L): promoViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): promoViewModel.isPromoApplied.get() is false
        flag 6 (0x40L): promoViewModel.isPromoApplied.get() is true
        flag 7 (0x80L): promoViewModel.isPromoApplied.get() is false
        flag 8 (0x100L): promoViewModel.isPromoApplied.get() is true
        flag 9 (0x200L): promoViewModel.isPromoRevokable.get() is false
        flag 10 (0x400L): promoViewModel.isPromoRevokable.get() is true
    flag mapping end*/
}
