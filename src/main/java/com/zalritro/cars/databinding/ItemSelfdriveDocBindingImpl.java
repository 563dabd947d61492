/*
 * Two-way binds an ItemSelfdriveDocViewModel to the document row: the model's display name becomes
 * the TextInputLayout hint, and its docValue ObservableField drives the EditText text. The dirty
 * bits are 0x1 for a docValue change, 0x2 for a new model and 0x4 for invalidateAll, and
 * executeBindings clears them under the lock and updates only the views their bits cover. docValue
 * is registered as local field 0, so its changes arrive in onFieldChange. On the full pass a text
 * watcher is installed whose InverseBindingListener writes edited text back into docValue, so
 * typing updates the field, which marks 0x1 and rebinds the text.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import adapters.TextAdapters;

import com.zalritro.cars.BR;
import com.zalritro.cars.selfdrive.viewmodel.ItemSelfdriveDocViewModel;

public class ItemSelfdriveDocBindingImpl extends ItemSelfdriveDocBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;

    public ItemSelfdriveDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: slot 0 is the root, 1 the input layout and 2 the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelfdriveDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the registration slot that updateRegistration(0, ...)
        // uses for viewModel.docValue.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.docTypeNameInput.setTag(null);
        this.docTypeValue.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        setRootTag(root);
        // The initial pass runs with 0x4, so it both fills the views and attaches the text
        // watcher, which only that bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by all three masks that executeBindings tests (0x7, 0x6 and 0x4),
                // so it refreshes the hint and text and reinstalls the watcher.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemSelfdriveDocViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ItemSelfdriveDocViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7 and 0x6 but not 0x4, so a new model refreshes the hint and text
            // without reinstalling the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the docValue field registered in executeBindings; it is the only slot this
            // binding has.
            case 0 :
                return onChangeViewModelDocValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDocValue(androidx.databinding.ObservableField<java.lang.String> ViewModelDocValue, int fieldId) {
        // ObservableField reports a set with BR._all, so only that id marks the text dirty, and
        // returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDocValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDocValue = null;
        java.lang.String viewModelDocDisplayName = null;
        com.zalritro.cars.selfdrive.viewmodel.ItemSelfdriveDocViewModel viewModel = mViewModel;

        // Example: a docValue change sets only 0x1, so 0x7 passes but 0x6 fails; the text is
        // re-read and applied while the display name stays null and the hint is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.docValue
                    viewModelDocValue = viewModel.getDocValue();
                }
                // Registering on every pass moves the listener to the current docValue field, and
                // registering null drops it when there is no model or field.
                updateRegistration(0, viewModelDocValue);


                if (viewModelDocValue != null) {
                    // read viewModel.docValue.get()
                    viewModelDocValueGet = viewModelDocValue.get();
                }
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.docDisplayName
                            viewModelDocDisplayName = viewModel.getDocDisplayName();
                        }
                }
        }
        // The hint is written only when a new model or full invalidation occurred, never on a mere
        // text change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.docTypeNameInput.setHint(viewModelDocDisplayName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextAdapters.setText(this.docTypeValue, viewModelDocValueGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is installed only when 0x4 is set, that is, on the first pass and after
            // invalidateAll, not on text or model changes.
            TextAdapters.setTextWatcher(this.docTypeValue, null, null, null, docTypeValueandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener docTypeValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the edited text and writes it into viewModel.docValue, dropping the edit when the
        // model or field is null; the set fires the field's callback, which marks 0x1 and
        // schedules a rebind that writes the same text back.
        @Override
        public void onChange() {
            // Inverse of TextAdapters.getText(docTypeValue)
            //         is viewModel.docValue.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = TextAdapters.getText(docTypeValue);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.docValue
            androidx.databinding.ObservableField<java.lang.String> viewModelDocValue = null;
            // viewModel.docValue != null
            boolean viewModelDocValueJavaLangObjectNull = false;
            // viewModel
            com.zalritro.cars.selfdrive.viewmodel.ItemSelfdriveDocViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Checking the model and then the field for null lets an edit made before either
            // exists pass without a NullPointerException.
            if (viewModelJavaLangObjectNull) {


                // viewModel.docValue
                viewModelDocValue = viewModel.getDocValue();
                // viewModel.docValue != null
                viewModelDocValueJavaLangObjectNull = (viewModelDocValue) != (null);
                if (viewModelDocValueJavaLangObjectNull) {


                    viewModelDocValue.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
