/*
 * Shows the view model's title and display text in the create-order layout, toggles the cancel
 * icon with isCancelEnabled, and sends icon taps to cancelOrder. Each of the three
 * ObservableFields is watched under its own local id, and its change handler sets its own dirty
 * bit. Setting the model sets a fourth bit, and invalidateAll sets a fifth. executeBindings takes
 * the bits under the lock and re-applies only the views whose mask overlaps them, so a title
 * change updates only the title while a new model refreshes all three views.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Acts as the listener for its own click callback, so taps on the cancel icon come back into
 * _internalCallbackOnClick.
 */
public class FragmentCreateOrderBindingImpl extends FragmentCreateOrderBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by these ids; slots 1 to 3 come from layout tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.orderFulfillmentLayout, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public FragmentCreateOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCreateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields are watched: isCancelEnabled, display text and title text under
        // local ids 0, 1 and 2; slots 1, 2 and 3 map to title, searchingCabText and cancelIcon.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cancelIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.searchingCabText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10, so the first bind fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings and is the only bit that attaches the
                // click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable id is handled; other ids return false and change nothing.
        if (BR.createOrderViewModel == variableId) {
            setCreateOrderViewModel((com.zalritro.cars.p2p.fragments.CreateOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateOrderViewModel(@Nullable com.zalritro.cars.p2p.fragments.CreateOrderViewModel CreateOrderViewModel) {
        this.mCreateOrderViewModel = CreateOrderViewModel;
        synchronized(this) {
            // 0x8 appears in masks 0x19, 0x1a and 0x1c, so a new model, or null, refreshes the
            // visibility and both texts but leaves the listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.createOrderViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls in executeBindings: 0 for
        // isCancelEnabled, 1 for display text, 2 for title text.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateOrderViewModelIsCancelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCreateOrderViewModelDisplayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCreateOrderViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateOrderViewModelIsCancelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> CreateOrderViewModelIsCancelEnabled, int fieldId) {
        // Reacts only to whole-object notices, such as the one ObservableField sends when set;
        // returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateOrderViewModelDisplayText(androidx.databinding.ObservableField<java.lang.String> CreateOrderViewModelDisplayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateOrderViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> CreateOrderViewModelTitleText, int fieldId) {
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
            // Taking and zeroing the bits together under the lock means changes that arrive while
            // views are applied are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalritro.cars.p2p.fragments.CreateOrderViewModel createOrderViewModel = mCreateOrderViewModel;
        int createOrderViewModelIsCancelEnabledViewVISIBLEViewGONE = 0;
        java.lang.String createOrderViewModelDisplayText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> createOrderViewModelIsCancelEnabled = null;
        java.lang.String createOrderViewModelTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> createOrderViewModelDisplayText1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCreateOrderViewModelIsCancelEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> createOrderViewModelTitleText1 = null;

        // 0x1f covers all five state bits; each nested mask joins one field bit with the model bit
        // 0x8 and the invalidate bit 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the display text changed, dirtyFlags is 0x2, so only the 0x1a block
            // runs and the title and icon stay as they are.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (createOrderViewModel != null) {
                        // read createOrderViewModel.isCancelEnabled
                        createOrderViewModelIsCancelEnabled = createOrderViewModel.isCancelEnabled();
                    }
                    // Registering under id 0 even with null replaces the listener left on an
                    // earlier model's field.
                    updateRegistration(0, createOrderViewModelIsCancelEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(createOrderViewModelIsCancelEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxCreateOrderViewModelIsCancelEnabled = androidx.databinding.ViewDataBinding.safeUnbox(createOrderViewModelIsCancelEnabled != null ? createOrderViewModelIsCancelEnabled.get() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxCreateOrderViewModelIsCancelEnabled) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(createOrderViewModelIsCancelEnabled) ? View.VISIBLE : View.GONE
                createOrderViewModelIsCancelEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCreateOrderViewModelIsCancelEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (createOrderViewModel != null) {
                        // read createOrderViewModel.getDisplayText()
                        createOrderViewModelDisplayText1 = createOrderViewModel.getDisplayText();
                    }
                    updateRegistration(1, createOrderViewModelDisplayText1);
                // read createOrderViewModel.getDisplayText().get()
                if (createOrderViewModelDisplayText1 != null) {
                    createOrderViewModelDisplayText = createOrderViewModelDisplayText1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (createOrderViewModel != null) {
                        // read createOrderViewModel.getTitleText()
                        createOrderViewModelTitleText1 = createOrderViewModel.getTitleText();
                    }
                    updateRegistration(2, createOrderViewModelTitleText1);
                // read createOrderViewModel.getTitleText().get()
                if (createOrderViewModelTitleText1 != null) {
                    createOrderViewModelTitleText = createOrderViewModelTitleText1.get();
                }
            }
        }
        // The listener reads mCreateOrderViewModel at tap time, so swapping the model does not
        // need the listener reattached.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelIcon.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.cancelIcon.setVisibility(createOrderViewModelIsCancelEnabledViewVISIBLEViewGONE);
            // the icon's word, in the icon's frame, shows and hides with it
            ((android.view.View) this.cancelIcon.getParent()).setVisibility(createOrderViewModelIsCancelEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applied only when bit 0x2, 0x8 or 0x10 was set, so title changes do not rewrite this
            // text.
            TextViewBindingAdapter.setText(this.searchingCabText, createOrderViewModelDisplayText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.title, createOrderViewModelTitleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalritro.cars.p2p.fragments.CreateOrderViewModel createOrderViewModel = mCreateOrderViewModel;
        // createOrderViewModel != null
        boolean createOrderViewModelJavaLangObjectNull = false;



        // The model is read once into a local; a tap with no model set does nothing instead of
        // throwing.
        createOrderViewModelJavaLangObjectNull = (createOrderViewModel) != (null);
        if (createOrderViewModelJavaLangObjectNull) {




            createOrderViewModel.cancelOrder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createOrderViewModel.isCancelEnabled
        flag 1 (0x2L): createOrderViewModel.displayText
        flag 2 (0x4L): createOrderViewModel.titleText
        flag 3 (0x8L): createOrderViewModel
        flag 4 (0x10L): null (invalidate all)
        flags 5-6 (0x20L-0x40L): branches of safeUnbox(createOrderViewModel.isCancelEnabled.get())
    flag mapping end*/
}
