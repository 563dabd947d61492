/*
 * Binds one suggested-location row to a SuggestedLocationsViewModel. It copies the model's
 * address, tag, label icon, fav icon and fav word into the row's views, and sends two kinds of
 * click back to the model. Its state is the bit set mDirtyFlags, guarded by synchronized(this).
 * Setters and observable-change callbacks only set bits and ask for a rebind; executeBindings
 * later takes and clears the bits and refreshes only the views those bits cover. The four
 * observable fields are watched through local slots 0 to 3, registered again on each pass, and
 * reported back through onFieldChange.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.ImageDrawableAdapters;
import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Implements the callback Listener so that each of the two OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class AdapterSuggestedLocationBindingImpl extends AdapterSuggestedLocationBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // pick_up_layout_search carries no binding expression, so it is found by its id and placed
        // in slot 7 of the bindings array. The constructor passes that slot on to the base class
        // as its fourth view.
        sViewsWithIds.put(R.id.pick_up_layout_search, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;

    public AdapterSuggestedLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of view slots. It must cover every index read from bindings below, which
        // run from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterSuggestedLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching the ids 0 to 3 used by
        // updateRegistration and onFieldChange. The views go to the base class in its parameter
        // order, which is not index order (4, 5, 2, 7, 3).
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Each view that receives a binding expression has its tag reset to null. Slots 5 and 7
        // are handed on without this step.
        this.address.setTag(null);
        this.favIcon.setTag(null);
        this.locationIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tag.setTag(null);
        // setRootTag ties this binding to root so that the library can find the binding from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback16 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Construction ends with everything pending, so the first executeBindings pass also
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x20 alone already selects
                // every branch in executeBindings, because each mask tested there (0x31, 0x32,
                // 0x34, 0x38, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. The field starts as all ones, so a binding
            // reports pending work until its first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the suggestedLocationsViewModel id is accepted. For any other id nothing changes,
        // and false tells the caller the variable is not part of this layout. A value of another
        // type fails at the cast.
        if (BR.suggestedLocationsViewModel == variableId) {
            setSuggestedLocationsViewModel((com.zalritro.cars.commons.adapters.SuggestedLocationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestedLocationsViewModel(@Nullable com.zalritro.cars.commons.adapters.SuggestedLocationsViewModel SuggestedLocationsViewModel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new model. Bit 0x10 is in each of the four value masks but not in 0x20. A new model
        // therefore refreshes all text and icons and re-registers all four observables, while the
        // click listeners stay as they are. A null model sets every shown value to null.
        this.mSuggestedLocationsViewModel = SuggestedLocationsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.suggestedLocationsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration, so slot n maps
        // to bit 1<<n: 0 address, 1 labelIcon, 2 favIcon, 3 tag. Unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestedLocationsViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSuggestedLocationsViewModelLabelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeSuggestedLocationsViewModelFavIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeSuggestedLocationsViewModelTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestedLocationsViewModelAddress(androidx.databinding.ObservableField<java.lang.String> SuggestedLocationsViewModelAddress, int fieldId) {
        // Only a change reported as BR._all marks the address dirty (bit 0x1) and returns true.
        // Any other fieldId leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuggestedLocationsViewModelLabelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SuggestedLocationsViewModelLabelIcon, int fieldId) {
        // Same rule as the address handler, with bit 0x2 for the label icon.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuggestedLocationsViewModelFavIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SuggestedLocationsViewModelFavIcon, int fieldId) {
        // Same rule, with bit 0x4 for the fav icon, which also drives the fav word text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuggestedLocationsViewModelTag(androidx.databinding.ObservableField<java.lang.String> SuggestedLocationsViewModelTag, int fieldId) {
        // Same rule, with bit 0x8 for the tag text.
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
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being written sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> SuggestedLocationsViewModelAddress = null;
        android.graphics.drawable.Drawable SuggestedLocationsViewModelLabelIconA = null;
        android.graphics.drawable.Drawable SuggestedLocationsViewModelFavIconA = null;
        java.lang.String suggestedLocationsViewModelTagA = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SuggestedLocationsViewModelLabelIcon = null;
        com.zalritro.cars.commons.adapters.SuggestedLocationsViewModel suggestedLocationsViewModel = mSuggestedLocationsViewModel;
        java.lang.String suggestedLocationsViewModelAddressAText = null;
        androidx.databinding.ObservableField<java.lang.String> SuggestedLocationsViewModelTag = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> SuggestedLocationsViewModelFavIcon = null;

        // 0x3f is all six bits. Each nested mask is one field's bit plus 0x10 (new model) and 0x20
        // (full invalidate). For example, after the tag field changes dirtyFlags is 0x8, so only
        // the 0x38 branches run and only the tag text is reset.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (suggestedLocationsViewModel != null) {
                    // read SuggestedLocationsViewModel.address
                    SuggestedLocationsViewModelAddress = suggestedLocationsViewModel.getAddress();
                }
                // This runs even when the observable is null. Slot 0 then follows the current
                // address field, or is dropped, so later changes to that field reach onFieldChange
                // with slot 0.
                updateRegistration(0, SuggestedLocationsViewModelAddress);

                // get() is read only when the observable exists. Otherwise the text stays null,
                // and the address view is given null below.
                if (SuggestedLocationsViewModelAddress != null) {
                    // read SuggestedLocationsViewModel.address.get()
                    suggestedLocationsViewModelAddressAText = SuggestedLocationsViewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (suggestedLocationsViewModel != null) {
                    // read SuggestedLocationsViewModel.labelIcon
                    SuggestedLocationsViewModelLabelIcon = suggestedLocationsViewModel.getLabelIcon();
                }
                updateRegistration(1, SuggestedLocationsViewModelLabelIcon);

                if (SuggestedLocationsViewModelLabelIcon != null) {
                    // read SuggestedLocationsViewModel.labelIcon.get()
                    SuggestedLocationsViewModelLabelIconA = SuggestedLocationsViewModelLabelIcon.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (suggestedLocationsViewModel != null) {
                    // read SuggestedLocationsViewModel.favIcon
                    SuggestedLocationsViewModelFavIcon = suggestedLocationsViewModel.getFavIcon();
                }
                updateRegistration(2, SuggestedLocationsViewModelFavIcon);

                if (SuggestedLocationsViewModelFavIcon != null) {
                    // read SuggestedLocationsViewModel.favIcon.get()
                    SuggestedLocationsViewModelFavIconA = SuggestedLocationsViewModelFavIcon.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (suggestedLocationsViewModel != null) {
                    // read SuggestedLocationsViewModel.tag
                    SuggestedLocationsViewModelTag = suggestedLocationsViewModel.getTag();
                }
                updateRegistration(3, SuggestedLocationsViewModelTag);

                if (SuggestedLocationsViewModelTag != null) {
                    // read SuggestedLocationsViewModel.tag.get()
                    suggestedLocationsViewModelTagA = SuggestedLocationsViewModelTag.get();
                }
            }
        }
        // The view writes use the same masks as the reads above. A view is written only in a pass
        // where its value was just read, so stale or unread values are never applied.
        if ((dirtyFlags & 0x31L) != 0) {

            TextAdapters.setText(this.address, suggestedLocationsViewModelAddressAText);
        }
        // Only a full invalidate (0x20) attaches the listeners. They read
        // mSuggestedLocationsViewModel at click time, so swapping the model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.favIcon.setOnClickListener(mCallback16);
            this.mboundView1.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ImageDrawableAdapters.setImageDrawable(this.locationIcon, SuggestedLocationsViewModelLabelIconA);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The fav icon drawable and the fav word text share the 0x34 mask. The word is read
            // straight from the model on each such pass and has no registered observable slot of
            // its own.
            ImageDrawableAdapters.setImageDrawable(this.mboundView6, SuggestedLocationsViewModelFavIconA);
            // the button's word, set with its icon (both follow the row's type)
            TextAdapters.setText(this.mboundView8, suggestedLocationsViewModel != null ? suggestedLocationsViewModel.getFavWord().get() : null);
        }
        // Bit 0x8 alone, for example after the tag field changes, reaches only this write.
        if ((dirtyFlags & 0x38L) != 0) {

            TextAdapters.setText(this.tag, suggestedLocationsViewModelTagA);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // suggestedLocationsViewModel != null
        boolean suggestedLocationsViewModelJavaLangObjectNull = false;
        // suggestedLocationsViewModel
        com.zalritro.cars.commons.adapters.SuggestedLocationsViewModel suggestedLocationsViewModel = mSuggestedLocationsViewModel;

        // sourceId is the number each listener was built with: 1 calls onPlaceSelected, and 2
        // passes the clicked view to onIconClick. A null model or any other id does nothing.
        switch(sourceId) {
            case 1: {
                // suggestedLocationsViewModel != null
                suggestedLocationsViewModelJavaLangObjectNull = (suggestedLocationsViewModel) != (null);
                if (suggestedLocationsViewModelJavaLangObjectNull) {

                    suggestedLocationsViewModel.onPlaceSelected();
                }
                break;
            }
            case 2: {
                // suggestedLocationsViewModel != null
                suggestedLocationsViewModelJavaLangObjectNull = (suggestedLocationsViewModel) != (null);
                if (suggestedLocationsViewModelJavaLangObjectNull) {

                    suggestedLocationsViewModel.onIconClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestedLocationsViewModel.address
        flag 1 (0x2L): suggestedLocationsViewModel.labelIcon
        flag 2 (0x4L): suggestedLocationsViewModel.favIcon
        flag 3 (0x8L): suggestedLocationsViewModel.tag
        flag 4 (0x10L): suggestedLocationsViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
