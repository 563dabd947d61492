/*
 * Binds a cancellation-reason dialog layout to a CancellationReasonsDialogViewModel. Six
 * observable fields of the model drive the visibility, text and text color of the dialog's views,
 * and two click listeners call the model's primaryAction and secondaryAction. Setters and
 * field-change handlers only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the lock, re-reads only the fields whose bit is set (or all
 * of them when bit 0x40 or 0x80 is set), re-registers listeners on them, and writes the results to
 * the views. Each observable has a fixed slot from 0 to 5, and updateRegistration and
 * onFieldChange use the same slot numbers.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Implements the click Listener so both click callbacks created in the constructor return to
 * _internalCallbackOnClick with their source id.
 */
public class DialogCancellationReasonBindingImpl extends DialogCancellationReasonBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two list views are found by resource id and placed in slots 8 and 9 of the bindings
        // array; sIncludes is null because no included layouts are bound here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.singleSelectionList, 8);
        sViewsWithIds.put(R.id.multiSelectionList, 9);
    };
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * mCallback66 (source id 1) goes on mboundView6 and mCallback67 (source id 2) goes on
     * mboundView7.
     */
    private final android.view.View.OnClickListener mCallback66;

    public DialogCancellationReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array, slots 0 to 9, with the views of root. The private
        // constructor then casts each slot to a fixed view type, so the layout must keep these
        // types at these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCancellationReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding can register, matching localFieldId 0
        // to 5 in onFieldChange. Slot 2 is the comment EditText, and slots 9 and 8 are the two
        // lists from sViewsWithIds.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            );
        // Each mapped view's tag is cleared once it has been looked up, and setRootTag associates
        // this binding with root.
        this.commentsFiled.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        // Replaces the field initializer's all-ones value with 0x80 alone, so the first
        // executeBindings refreshes every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough for a full refresh because every mask tested in
                // executeBindings includes it. Any bits set earlier are overwritten, not kept.
                mDirtyFlags = 0x80L;
        }
        // The views are updated later, when the scheduled rebind runs executeBindings, not during
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change is recorded but not yet applied; executeBindings
            // resets the flags to 0 when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cancellationReasonDialogViewModel variable is accepted; any other id returns
        // false and leaves the binding unchanged. The cast throws ClassCastException if the
        // variable has another type.
        if (BR.cancellationReasonDialogViewModel == variableId) {
            setCancellationReasonDialogViewModel((com.zalritro.cars.commons.viewmodels.CancellationReasonsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancellationReasonDialogViewModel(@Nullable com.zalritro.cars.commons.viewmodels.CancellationReasonsDialogViewModel CancellationReasonDialogViewModel) {
        // Null is allowed: every read in executeBindings then falls back to null, false or 0, and
        // clicks do nothing. Bit 0x40 makes all six fields be re-read and re-registered against
        // the new model.
        this.mCancellationReasonDialogViewModel = CancellationReasonDialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cancellationReasonDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot n maps
        // to dirty bit 1 << n: slot 0 gives 0x1 and slot 5 gives 0x20. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCancellationReasonDialogViewModelIsDisplayTextAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCancellationReasonDialogViewModelPrimaryActionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCancellationReasonDialogViewModelDisplayText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeCancellationReasonDialogViewModelIsActionTypeSelection((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCancellationReasonDialogViewModelCancellationButtonColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeCancellationReasonDialogViewModelSecondaryActionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCancellationReasonDialogViewModelIsDisplayTextAvailable(androidx.databinding.ObservableField<java.lang.Boolean> CancellationReasonDialogViewModelIsDisplayTextAvailable, int fieldId) {
        // Only a change reported as BR._all sets the bit; any other fieldId returns false and
        // marks nothing. The five handlers below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancellationReasonDialogViewModelPrimaryActionTitle(androidx.databinding.ObservableField<java.lang.String> CancellationReasonDialogViewModelPrimaryActionTitle, int fieldId) {
        // Bit 0x2 feeds both the text and the visibility of mboundView7 and, through the 0xe2
        // mask, the visibility of mboundView5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancellationReasonDialogViewModelDisplayText(androidx.databinding.ObservableField<java.lang.CharSequence> CancellationReasonDialogViewModelDisplayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 only updates the text of mboundView4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancellationReasonDialogViewModelIsActionTypeSelection(androidx.databinding.ObservableField<java.lang.Boolean> CancellationReasonDialogViewModelIsActionTypeSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 toggles commentsFiled and mboundView1 together, always to opposite
                    // visibilities.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancellationReasonDialogViewModelCancellationButtonColor(androidx.databinding.ObservableField<java.lang.Integer> CancellationReasonDialogViewModelCancellationButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 only affects the text color of mboundView7.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancellationReasonDialogViewModelSecondaryActionTitle(androidx.databinding.ObservableField<java.lang.String> CancellationReasonDialogViewModelSecondaryActionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 reaches mboundView6 through the 0xe0 mask and mboundView5 through
                    // the 0xe2 mask.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each local starts at a neutral default (null, false or 0) and keeps it when the model or
        // its field is null; those defaults are the values that reach the views in that case.
        long dirtyFlags = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> cancellationReasonDialogViewModelIsDisplayTextAvailable = null;
        boolean cancellationReasonDialogViewModelIsDisplayTextAvailableGet = false;
        int cancellationReasonDialogViewModelIsDisplayTextAvailableGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> CancellationReasonDialogViewModelPrimaryActionTitle = null;
        java.lang.String CancellationReasonDialogViewModelPrimaryActionTitleGet = null;
        boolean cancellationReasonDialogViewModelPrimaryActionTitleGetJavaLangObjectNull = false;
        int cancellationReasonDialogViewModelPrimaryActionTitleGetNullViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> CancellationReasonDialogViewModelDisplayText = null;
        java.lang.CharSequence CancellationReasonDialogViewModelDisplayTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> cancellationReasonDialogViewModelIsActionTypeSelection = null;
        boolean cancellationReasonDialogViewModelIsActionTypeSelectionGet = false;
        int cancellationReasonDialogViewModelIsActionTypeSelectionGetViewVISIBLEViewGONE = 0;
        int cancellationReasonDialogViewModelIsActionTypeSelectionGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> cancellationReasonDialogViewModelCancellationButtonColor = null;
        int cancellationReasonDialogViewModelCancellationButtonColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> cancellationReasonDialogViewModelSecondaryActionTitle = null;
        java.lang.String cancellationReasonDialogViewModelSecondaryActionTitleGet = null;
        boolean cancellationReasonDialogViewModelSecondaryActionTitleGetJavaLangObjectNull = false;
        int cancellationReasonDialogViewModelSecondaryActionTitleGetNullViewGONEViewVISIBLE = 0;
        boolean cancellationReasonDialogViewModelActionTitlesAvailable = false;
        int cancellationReasonDialogViewModelActionTitlesAvailableViewVISIBLEViewGONE = 0;

        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits in mDirtyFlags for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so that every section uses the same instance, even if the setter
        // runs in the meantime.
        com.zalritro.cars.commons.viewmodels.CancellationReasonsDialogViewModel CancellationReasonDialogViewModel = mCancellationReasonDialogViewModel;

        // 0xff covers the six field bits plus 0x40 and 0x80; if none of them is set, no field is
        // read.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each section's mask is its own field bit plus 0x40 and 0x80, so a section runs when
            // its field changed, the model was replaced, or everything was invalidated; for
            // example, 0xc1 is 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (CancellationReasonDialogViewModel != null) {
                    // read CancellationReasonDialogViewModel.isDisplayTextAvailable
                    cancellationReasonDialogViewModelIsDisplayTextAvailable = CancellationReasonDialogViewModel.isDisplayTextAvailable();
                }
                // Registering slot 0 even with a null field drops the listener on whatever field
                // held that slot before, so the fields of a replaced model stop marking this
                // binding dirty.
                updateRegistration(0, cancellationReasonDialogViewModelIsDisplayTextAvailable);

                // read CancellationReasonDialogViewModel.isDisplayTextAvailable.get()
                cancellationReasonDialogViewModelIsDisplayTextAvailableGet = ViewDataBinding.safeUnbox(cancellationReasonDialogViewModelIsDisplayTextAvailable != null ? cancellationReasonDialogViewModelIsDisplayTextAvailable.get() : null);
                // The higher bits set here and in the later branches record which way each
                // condition went; of these, only 0x8000 is read again in this method.
                if(cancellationReasonDialogViewModelIsDisplayTextAvailableGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read CancellationReasonDialogViewModel.isDisplayTextAvailable.get() ? View.VISIBLE : View.GONE
                cancellationReasonDialogViewModelIsDisplayTextAvailableGetViewVISIBLEViewGONE = ((cancellationReasonDialogViewModelIsDisplayTextAvailableGet) ? (View.VISIBLE) : (View.GONE));
            }

            // Example: a primary title of "Cancel" gives VISIBLE for mboundView7, while a null
            // title or a null model gives GONE.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (CancellationReasonDialogViewModel != null) {
                    // read CancellationReasonDialogViewModel.primaryActionTitle
                    CancellationReasonDialogViewModelPrimaryActionTitle = CancellationReasonDialogViewModel.getPrimaryActionTitle();
                }
                updateRegistration(1, CancellationReasonDialogViewModelPrimaryActionTitle);

                if (CancellationReasonDialogViewModelPrimaryActionTitle != null) {
                    // read CancellationReasonDialogViewModel.primaryActionTitle.get()
                    CancellationReasonDialogViewModelPrimaryActionTitleGet = CancellationReasonDialogViewModelPrimaryActionTitle.get();
                }

                // read CancellationReasonDialogViewModel.primaryActionTitle.get() != null
                cancellationReasonDialogViewModelPrimaryActionTitleGetJavaLangObjectNull = (CancellationReasonDialogViewModelPrimaryActionTitleGet) != (null);
                if(cancellationReasonDialogViewModelPrimaryActionTitleGetJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read CancellationReasonDialogViewModel.primaryActionTitle.get() == null ? View.GONE : View.VISIBLE
                cancellationReasonDialogViewModelPrimaryActionTitleGetNullViewGONEViewVISIBLE = ((cancellationReasonDialogViewModelPrimaryActionTitleGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }

            // The display text is passed on unchanged, including null, to TextAdapters.setText for
            // mboundView4.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (CancellationReasonDialogViewModel != null) {
                    // read CancellationReasonDialogViewModel.displayText
                    CancellationReasonDialogViewModelDisplayText = CancellationReasonDialogViewModel.getDisplayText();
                }
                updateRegistration(2, CancellationReasonDialogViewModelDisplayText);

                if (CancellationReasonDialogViewModelDisplayText != null) {
                    // read CancellationReasonDialogViewModel.displayText.get()
                    CancellationReasonDialogViewModelDisplayTextGet = CancellationReasonDialogViewModelDisplayText.get();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                if (CancellationReasonDialogViewModel != null) {
                    // read CancellationReasonDialogViewModel.isActionTypeSelection
                    cancellationReasonDialogViewModelIsActionTypeSelection = CancellationReasonDialogViewModel.isActionTypeSelection();
                }
                updateRegistration(3, cancellationReasonDialogViewModelIsActionTypeSelection);

                // read CancellationReasonDialogViewModel.isActionTypeSelection.get()
                cancellationReasonDialogViewModelIsActionTypeSelectionGet = ViewDataBinding.safeUnbox(cancellationReasonDialogViewModelIsActionTypeSelection != null ? cancellationReasonDialogViewModelIsActionTypeSelection.get() : null);
                // Example: true shows mboundView1 and hides commentsFiled, and false does the
                // reverse, so exactly one of the two is visible.
                if(cancellationReasonDialogViewModelIsActionTypeSelectionGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }

                // read CancellationReasonDialogViewModel.isActionTypeSelection.get() ? View.VISIBLE : View.GONE
                cancellationReasonDialogViewModelIsActionTypeSelectionGetViewVISIBLEViewGONE = ((cancellationReasonDialogViewModelIsActionTypeSelectionGet) ? (View.VISIBLE) : (View.GONE));
                // read CancellationReasonDialogViewModel.isActionTypeSelection.get() ? View.GONE : View.VISIBLE
                cancellationReasonDialogViewModelIsActionTypeSelectionGetViewGONEViewVISIBLE = ((cancellationReasonDialogViewModelIsActionTypeSelectionGet) ? (View.GONE) : (View.VISIBLE));
            }

            // safeUnbox turns a null Integer into 0, so a missing color reaches mboundView7 as
            // color int 0.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (CancellationReasonDialogViewModel != null) {
                    // read CancellationReasonDialogViewModel.cancellationButtonColor
                    cancellationReasonDialogViewModelCancellationButtonColor = CancellationReasonDialogViewModel.getCancellationButtonColor();
                }
                updateRegistration(4, cancellationReasonDialogViewModelCancellationButtonColor);

                // read CancellationReasonDialogViewModel.cancellationButtonColor.get()
                cancellationReasonDialogViewModelCancellationButtonColorGet = ViewDataBinding.safeUnbox(cancellationReasonDialogViewModelCancellationButtonColor != null ? cancellationReasonDialogViewModelCancellationButtonColor.get() : null);
            }

            // This mask also includes the primary-title bit 0x2 because mboundView5 depends on
            // both titles.
            if ((dirtyFlags & 0xe2L) != 0) {
                if (CancellationReasonDialogViewModel != null) {
                    // read CancellationReasonDialogViewModel.secondaryActionTitle
                    cancellationReasonDialogViewModelSecondaryActionTitle = CancellationReasonDialogViewModel.getSecondaryActionTitle();
                }
                updateRegistration(5, cancellationReasonDialogViewModelSecondaryActionTitle);

                if (cancellationReasonDialogViewModelSecondaryActionTitle != null) {
                    // read CancellationReasonDialogViewModel.secondaryActionTitle.get()
                    cancellationReasonDialogViewModelSecondaryActionTitleGet = cancellationReasonDialogViewModelSecondaryActionTitle.get();
                }

                // read CancellationReasonDialogViewModel.secondaryActionTitle.get() != null
                cancellationReasonDialogViewModelSecondaryActionTitleGetJavaLangObjectNull = (cancellationReasonDialogViewModelSecondaryActionTitleGet) != (null);
                if(cancellationReasonDialogViewModelSecondaryActionTitleGetJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // The inner 0xe0 check leaves out a change to the primary title alone. mboundView6
                // depends only on the secondary title, so its visibility is computed only when
                // 0x20, 0x40 or 0x80 is set.
                if ((dirtyFlags & 0xe0L) != 0) {
                    if(cancellationReasonDialogViewModelSecondaryActionTitleGetJavaLangObjectNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }

                    // read CancellationReasonDialogViewModel.secondaryActionTitle.get() == null ? View.GONE : View.VISIBLE
                    cancellationReasonDialogViewModelSecondaryActionTitleGetNullViewGONEViewVISIBLE = ((cancellationReasonDialogViewModelSecondaryActionTitleGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }

        // the primary title is only needed for mboundView5 when a secondary title exists
        if ((dirtyFlags & 0x8000L) != 0) {

                // When only the secondary title changed (0x20), the 0xc2 section was skipped, so
                // the primary title is read and registered here in order to decide mboundView5. If
                // the 0xc2 section did run, this reads the same value again.
                if (CancellationReasonDialogViewModel != null) {
                    // read CancellationReasonDialogViewModel.primaryActionTitle
                    CancellationReasonDialogViewModelPrimaryActionTitle = CancellationReasonDialogViewModel.getPrimaryActionTitle();
                }
                updateRegistration(1, CancellationReasonDialogViewModelPrimaryActionTitle);

                if (CancellationReasonDialogViewModelPrimaryActionTitle != null) {
                    // read CancellationReasonDialogViewModel.primaryActionTitle.get()
                    CancellationReasonDialogViewModelPrimaryActionTitleGet = CancellationReasonDialogViewModelPrimaryActionTitle.get();
                }

                // read CancellationReasonDialogViewModel.primaryActionTitle.get() != null
                cancellationReasonDialogViewModelPrimaryActionTitleGetJavaLangObjectNull = (CancellationReasonDialogViewModelPrimaryActionTitleGet) != (null);
            // The primary-title outcome bits are recorded only when a bit of the primary-title
            // mask is set.
            if((dirtyFlags & 0xc2L) != 0) {
                if(cancellationReasonDialogViewModelPrimaryActionTitleGetJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Example: a secondary title of "Back" and a primary title of "Cancel" give VISIBLE for
        // mboundView5; if either title is null, the container is GONE.
        if ((dirtyFlags & 0xe2L) != 0) {
                // read CancellationReasonDialogViewModel.secondaryActionTitle.get() != null ? CancellationReasonDialogViewModel.primaryActionTitle.get() != null : false
                cancellationReasonDialogViewModelActionTitlesAvailable = ((cancellationReasonDialogViewModelSecondaryActionTitleGetJavaLangObjectNull) ? (cancellationReasonDialogViewModelPrimaryActionTitleGetJavaLangObjectNull) : (false));
                if(cancellationReasonDialogViewModelActionTitlesAvailable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                cancellationReasonDialogViewModelActionTitlesAvailableViewVISIBLEViewGONE = ((cancellationReasonDialogViewModelActionTitlesAvailable) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only for sections whose mask matched, so views whose inputs did not
        // change are left alone.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.commentsFiled.setVisibility(cancellationReasonDialogViewModelIsActionTypeSelectionGetViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(cancellationReasonDialogViewModelIsActionTypeSelectionGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView3.setVisibility(cancellationReasonDialogViewModelIsDisplayTextAvailableGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextAdapters.setText(this.mboundView4, CancellationReasonDialogViewModelDisplayTextGet);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            this.mboundView5.setVisibility(cancellationReasonDialogViewModelActionTitlesAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextAdapters.setText(this.mboundView6, cancellationReasonDialogViewModelSecondaryActionTitleGet);
            this.mboundView6.setVisibility(cancellationReasonDialogViewModelSecondaryActionTitleGetNullViewGONEViewVISIBLE);
        }
        // Click listeners are attached only on a full invalidation (0x80), which the constructor
        // triggers. They are not set again when the model changes, because they read the model at
        // click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView6.setOnClickListener(mCallback66);
            this.mboundView7.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView7.setTextColor(cancellationReasonDialogViewModelCancellationButtonColorGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextAdapters.setText(this.mboundView7, CancellationReasonDialogViewModelPrimaryActionTitleGet);
            this.mboundView7.setVisibility(cancellationReasonDialogViewModelPrimaryActionTitleGetNullViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // CancellationReasonDialogViewModel != null
        boolean cancellationReasonDialogViewModelJavaLangObjectNull = false;
        // CancellationReasonDialogViewModel
        com.zalritro.cars.commons.viewmodels.CancellationReasonsDialogViewModel CancellationReasonDialogViewModel = mCancellationReasonDialogViewModel;

        // The model is copied to a local before the null check, so a concurrent setter cannot null
        // it between the check and the call; with no model, a click is ignored.
        switch(sourceId) {
            case 1: {
                //  CancellationReasonDialogViewModel != null
                cancellationReasonDialogViewModelJavaLangObjectNull = (CancellationReasonDialogViewModel) != (null);
                if (cancellationReasonDialogViewModelJavaLangObjectNull) {



                    // Source id 1 comes from mCallback66 on mboundView6, the view that shows the
                    // secondary title.
                    CancellationReasonDialogViewModel.secondaryAction();
                }
                break;
            }
            case 2: {
                //  CancellationReasonDialogViewModel != null
                cancellationReasonDialogViewModelJavaLangObjectNull = (CancellationReasonDialogViewModel) != (null);
                if (cancellationReasonDialogViewModelJavaLangObjectNull) {



                    // Source id 2 comes from mCallback67 on mboundView7, the view that shows the
                    // primary title.
                    CancellationReasonDialogViewModel.primaryAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: CancellationReasonDialogViewModel.isDisplayTextAvailable
        0x2L: CancellationReasonDialogViewModel.primaryActionTitle
        0x4L: CancellationReasonDialogViewModel.displayText
        0x8L: CancellationReasonDialogViewModel.isActionTypeSelection
        0x10L: CancellationReasonDialogViewModel.cancellationButtonColor
        0x20L: CancellationReasonDialogViewModel.secondaryActionTitle
        0x40L: cancellationReasonDialogViewModel
        0x80L: all bindings invalidated
        higher bits record the outcome of the conditions evaluated in executeBindings
    flag mapping end*/
}
