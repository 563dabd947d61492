/*
 * Keeps a dialog layout in step with an AddEditFavoriteViewModel. Nine of its observable fields
 * drive two address texts, an error text and its visibility, a tag input's text and visibility,
 * the background colours of three selectable rows, and a button label. Five clicks are routed back
 * to view-model methods, and typed tag text is written back into the model. Setters and
 * field-change callbacks only OR bits into the shared mDirtyFlags mask under a lock and request a
 * rebind. executeBindings later takes and clears that mask, reads and re-observes just the fields
 * whose bits are set, and then writes the matching views.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Implementing the click Listener interface lets all five click callbacks share one dispatcher,
 * _internalCallbackOnClick, which tells them apart by the integer source id each callback was
 * built with.
 */
public class AddEditFavLocationDialogBindingImpl extends AddEditFavLocationDialogBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. The two entries below let mapBindings find tagLayout and
     * locationLayout by view id and store them in slots 10 and 11, after the tagged views in slots
     * 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tagLayout, 10);
        sViewsWithIds.put(R.id.locationLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2, mboundView3 and mboundView4 are the three selectable rows: each gets a click
     * callback and a background colour from a selected flag. mboundView9 is the button whose label
     * comes from buttonText.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener favTagFieldTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Invoked through the TextWatcher installed on favTagField during the first full bind,
        // whenever the field's text changes. It pushes the current text into the view model's tag
        // field, so typing keeps the model in step.
        @Override
        public void onChange() {
            // Inverse of viewModel.tag.get()
            //         is viewModel.getTag().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(favTagField);
            // localize variables for thread safety
            // viewModel
            com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel viewModel = mAddEditFavoriteViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTag()
            androidx.databinding.ObservableField<java.lang.String> viewModelTag = null;
            // viewModel.getTag() != null
            boolean viewModelTagJavaLangObjectNull = false;

            // If no view model is set yet, or its tag field is null, the typed text is dropped and
            // the model is left unchanged.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTag = viewModel.getTag();

                viewModelTagJavaLangObjectNull = (viewModelTag) != (null);
                if (viewModelTagJavaLangObjectNull) {

                    // Setting the ObservableField can notify the slot-1 observer registered in
                    // executeBindings, which marks bit 0x2 and schedules a rebind of favTagField's
                    // text.
                    viewModelTag.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings are shown by the handlers below. 0x1 is buttonText, 0x2 is tag, 0x4 is
     * isLocationTagFieldVisible, 0x8 is addressLine2, 0x10 is errorText, 0x20 is isWorkSelected,
     * 0x40 is isOthersSelected, 0x80 is isHomeSelected and 0x100 is addressLine1. 0x200 marks a
     * new view model and 0x400 a full invalidation. The all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AddEditFavLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array. Indices 0 to 9 are views found by their binding tags,
        // and 10 and 11 come from sViewsWithIds; the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddEditFavLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of observable slots, matching the local field ids 0 to 8
        // used by updateRegistration and onFieldChange. The views that follow are handed to the
        // base class in its declared field order.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clearing each view's tag after mapping frees the tag that mapBindings used to locate it.
        // The root view is handled separately by setRootTag.
        this.addressLine1.setTag(null);
        this.addressLine2.setTag(null);
        this.clearSearchButton.setTag(null);
        this.errorText.setTag(null);
        this.favTagField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding object with the root view so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.zalritro.cars.generated.callback.OnClickListener(this, 4);
        // Source ids match the dispatcher's cases. mCallback24 (1) is the clear-search button,
        // mCallback25 (2) the home row, mCallback26 (3) the work row, mCallback27 (4) the others
        // row and mCallback28 (5) the save button.
        mCallback28 = new com.zalritro.cars.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.zalritro.cars.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; only that pass (bit 0x400) attaches the click listeners
        // and the tag text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops every earlier bit. This is enough, because every
                // mask tested in executeBindings includes 0x400, so every view is rewritten on the
                // next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted. Any other id returns false and changes nothing,
        // while a wrong object type for the accepted id fails at the cast.
        if (BR.addEditFavoriteViewModel == variableId) {
            setAddEditFavoriteViewModel((com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddEditFavoriteViewModel(@Nullable com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel AddEditFavoriteViewModel) {
        // Bit 0x200 is part of all nine field masks. A new or null view model therefore re-reads
        // every field and moves every observer registration to the new model's fields.
        this.mAddEditFavoriteViewModel = AddEditFavoriteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that the view-model property itself changed, then
        // asks for a rebind.
        notifyPropertyChanged(BR.addEditFavoriteViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. Unknown
        // slots return false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAddEditFavoriteViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddEditFavoriteViewModelTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddEditFavoriteViewModelIsLocationTagFieldVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAddEditFavoriteViewModelAddressLine2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddEditFavoriteViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAddEditFavoriteViewModelIsWorkSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAddEditFavoriteViewModelIsOthersSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAddEditFavoriteViewModelIsHomeSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeAddEditFavoriteViewModelAddressLine1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This and the eight handlers below react only to whole-object notifications (BR._all), which
     * is what an ObservableField sends when set. Any other field id returns false, so no bit is
     * set.
     */
    private boolean onChangeAddEditFavoriteViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> AddEditFavoriteViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEditFavoriteViewModelTag(androidx.databinding.ObservableField<java.lang.String> AddEditFavoriteViewModelTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEditFavoriteViewModelIsLocationTagFieldVisible(androidx.databinding.ObservableField<java.lang.Boolean> AddEditFavoriteViewModelIsLocationTagFieldVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEditFavoriteViewModelAddressLine2(androidx.databinding.ObservableField<java.lang.String> AddEditFavoriteViewModelAddressLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEditFavoriteViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> AddEditFavoriteViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEditFavoriteViewModelIsWorkSelected(androidx.databinding.ObservableField<java.lang.Boolean> AddEditFavoriteViewModelIsWorkSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEditFavoriteViewModelIsOthersSelected(androidx.databinding.ObservableField<java.lang.Boolean> AddEditFavoriteViewModelIsOthersSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEditFavoriteViewModelIsHomeSelected(androidx.databinding.ObservableField<java.lang.Boolean> AddEditFavoriteViewModelIsHomeSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddEditFavoriteViewModelAddressLine1(androidx.databinding.ObservableField<java.lang.String> AddEditFavoriteViewModelAddressLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared together under the lock. A change that arrives while
        // views are being written then sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextGet = null;
        java.lang.String viewModelTagGet = null;
        java.lang.Boolean viewModelIsLocationTagFieldVisibleGet = null;
        boolean safeUnboxViewModelIsLocationTagFieldVisible = false;
        int viewModelIsLocationTagFieldVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAddressLine2Get = null;
        java.lang.String viewModelErrorTextGet = null;
        boolean isErrorTextEmpty = false;
        int viewModelErrorTextViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsWorkSelectedGet = null;
        boolean safeUnboxViewModelIsWorkSelected = false;
        int mboundView3BackgroundColor = 0;
        java.lang.Boolean viewModelIsOthersSelectedGet = null;
        boolean safeUnboxViewModelIsOthersSelected = false;
        int mboundView4BackgroundColor = 0;
        java.lang.Boolean viewModelIsHomeSelectedGet = null;
        boolean safeUnboxViewModelIsHomeSelected = false;
        int mboundView2BackgroundColor = 0;
        java.lang.String viewModelAddressLine1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTag = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLocationTagFieldVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressLine2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWorkSelected = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOthersSelected = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHomeSelected = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressLine1 = null;
        // Reading the field once means a concurrent setter cannot swap the view model partway
        // through this pass.
        com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel viewModel = mAddEditFavoriteViewModel;

        // 0x7ff covers every bit that the setters and handlers can set, bits 0x1 through 0x400. If
        // none of them is set, all reads are skipped and the locals keep their null, false or 0
        // defaults.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: a change to buttonText alone sets 0x1, so this block and the button-label
            // write at the end run, while the other eight reads are skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    // Moves slot 0's observer onto the field just read, or clears it when the view
                    // model or field is null. Replacing the field object on the model is then
                    // noticed on the next full or view-model rebind.
                    updateRegistration(0, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tag
                        viewModelTag = viewModel.getTag();
                    }
                    updateRegistration(1, viewModelTag);


                    if (viewModelTag != null) {
                        // read viewModel.tag.get()
                        viewModelTagGet = viewModelTag.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLocationTagFieldVisible
                        viewModelIsLocationTagFieldVisible = viewModel.isLocationTagFieldVisible();
                    }
                    updateRegistration(2, viewModelIsLocationTagFieldVisible);


                    // A null field or null value unboxes to false, so the tag input is GONE until
                    // the model supplies true.
                    if (viewModelIsLocationTagFieldVisible != null) {
                        // read viewModel.isLocationTagFieldVisible.get()
                        viewModelIsLocationTagFieldVisibleGet = viewModelIsLocationTagFieldVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLocationTagFieldVisible.get())
                    safeUnboxViewModelIsLocationTagFieldVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLocationTagFieldVisibleGet);
                if((dirtyFlags & 0x604L) != 0) {
                    if(safeUnboxViewModelIsLocationTagFieldVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLocationTagFieldVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelIsLocationTagFieldVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelIsLocationTagFieldVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressLine2
                        viewModelAddressLine2 = viewModel.getAddressLine2();
                    }
                    updateRegistration(3, viewModelAddressLine2);


                    if (viewModelAddressLine2 != null) {
                        // read viewModel.addressLine2.get()
                        viewModelAddressLine2Get = viewModelAddressLine2.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.getErrorText();
                    }
                    updateRegistration(4, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.get()
                        viewModelErrorTextGet = viewModelErrorText.get();
                    }


                    // A null error string skips this check, leaving isErrorTextEmpty false, so the
                    // error view becomes VISIBLE with no text. Only an empty string hides it.
                    if (viewModelErrorTextGet != null) {
                        // read (viewModel.errorText.get()).equalsIgnoreCase("")
                        isErrorTextEmpty = viewModelErrorTextGet.equalsIgnoreCase("");
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(isErrorTextEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (viewModel.errorText.get()).equalsIgnoreCase("") ? View.GONE : View.VISIBLE
                    viewModelErrorTextViewGONEViewVISIBLE = ((isErrorTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The work row uses the app_accent_50 colour when isWorkSelected is true and white
            // otherwise, including when the value is null. The colour is resolved through
            // mboundView3's resources.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWorkSelected
                        viewModelIsWorkSelected = viewModel.isWorkSelected();
                    }
                    updateRegistration(5, viewModelIsWorkSelected);


                    if (viewModelIsWorkSelected != null) {
                        // read viewModel.isWorkSelected.get()
                        viewModelIsWorkSelectedGet = viewModelIsWorkSelected.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWorkSelected.get())
                    safeUnboxViewModelIsWorkSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWorkSelectedGet);
                if((dirtyFlags & 0x620L) != 0) {
                    if(safeUnboxViewModelIsWorkSelected) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWorkSelected.get()) ? @color/app_accent_50 : @color/white
                    mboundView3BackgroundColor = ((safeUnboxViewModelIsWorkSelected) ? (getColorFromResource(mboundView3, R.color.app_accent_50)) : (getColorFromResource(mboundView3, R.color.white)));
            }
            // Same pattern for the others row (slot 6, bit 0x40), coloured on mboundView4.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOthersSelected
                        viewModelIsOthersSelected = viewModel.isOthersSelected();
                    }
                    updateRegistration(6, viewModelIsOthersSelected);


                    if (viewModelIsOthersSelected != null) {
                        // read viewModel.isOthersSelected.get()
                        viewModelIsOthersSelectedGet = viewModelIsOthersSelected.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOthersSelected.get())
                    safeUnboxViewModelIsOthersSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOthersSelectedGet);
                if((dirtyFlags & 0x640L) != 0) {
                    if(safeUnboxViewModelIsOthersSelected) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOthersSelected.get()) ? @color/app_accent_50 : @color/white
                    mboundView4BackgroundColor = ((safeUnboxViewModelIsOthersSelected) ? (getColorFromResource(mboundView4, R.color.app_accent_50)) : (getColorFromResource(mboundView4, R.color.white)));
            }
            // Same pattern for the home row (slot 7, bit 0x80), coloured on mboundView2.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHomeSelected
                        viewModelIsHomeSelected = viewModel.isHomeSelected();
                    }
                    updateRegistration(7, viewModelIsHomeSelected);


                    if (viewModelIsHomeSelected != null) {
                        // read viewModel.isHomeSelected.get()
                        viewModelIsHomeSelectedGet = viewModelIsHomeSelected.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHomeSelected.get())
                    safeUnboxViewModelIsHomeSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHomeSelectedGet);
                if((dirtyFlags & 0x680L) != 0) {
                    if(safeUnboxViewModelIsHomeSelected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHomeSelected.get()) ? @color/app_accent_50 : @color/white
                    mboundView2BackgroundColor = ((safeUnboxViewModelIsHomeSelected) ? (getColorFromResource(mboundView2, R.color.app_accent_50)) : (getColorFromResource(mboundView2, R.color.white)));
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressLine1
                        viewModelAddressLine1 = viewModel.getAddressLine1();
                    }
                    updateRegistration(8, viewModelAddressLine1);


                    if (viewModelAddressLine1 != null) {
                        // read viewModel.addressLine1.get()
                        viewModelAddressLine1Get = viewModelAddressLine1.get();
                    }
            }
        }
        // From here views are written only for the bits in the snapshot, so a view whose field did
        // not change keeps its current state.
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.addressLine1, viewModelAddressLine1Get);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.addressLine2, viewModelAddressLine2Get);
        }
        // Listeners are attached only on a full invalidation, not when the view model changes.
        // This works because the click dispatcher and the text watcher read
        // mAddEditFavoriteViewModel at event time rather than capturing it.
        if ((dirtyFlags & 0x400L) != 0) {

            this.clearSearchButton.setOnClickListener(mCallback24);
            // Only the attribute-changed listener is supplied, so the installed watcher calls
            // favTagFieldTextAttrChanged after each text change. The before, on and after hooks
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.favTagField, null, null, null, favTagFieldTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback25);
            this.mboundView3.setOnClickListener(mCallback26);
            this.mboundView4.setOnClickListener(mCallback27);
            this.mboundView9.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewModelErrorTextGet);
            this.errorText.setVisibility(viewModelErrorTextViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Writing the model's tag into the field can itself fire the text watcher, which
            // writes the same text back into the tag field.
            TextViewBindingAdapter.setText(this.favTagField, viewModelTagGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.favTagField.setVisibility(viewModelIsLocationTagFieldVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The colour int is wrapped as a drawable before being set as the row background.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3BackgroundColor));
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4BackgroundColor));
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelButtonTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when each callback was built. An id outside 1 to 5 falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel viewModel = mAddEditFavoriteViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the close click is ignored; the same null guard applies
                // in every case below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel viewModel = mAddEditFavoriteViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Home row click; the model is expected to update its selected flags, which
                    // come back through slots 5 to 7 as background colours.
                    viewModel.homeSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel viewModel = mAddEditFavoriteViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.workSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel viewModel = mAddEditFavoriteViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.othersSelected();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel viewModel = mAddEditFavoriteViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Save button click; its label comes from buttonText and any failure message
                    // can come back through errorText.
                    viewModel.saveLocation();
                }
                break;
            }
        }
    }
}
