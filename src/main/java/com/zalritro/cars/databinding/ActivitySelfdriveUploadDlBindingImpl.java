/*
 * Connects the upload-licence layout to an UploadDLViewModel through a bit mask of dirty flags.
 * setViewModel, invalidateAll and change events from the two observable text fields each set bits
 * under a lock and request a rebind. executeBindings then takes and clears the mask, re-reads from
 * the model only the values whose mask matches, re-registers the observables, and pushes text and
 * errors into the inputs through Converter. A click on the button reaches
 * _internalCallbackOnClick, which calls upload on the current model.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;
import com.zalritro.cars.binding.Converter;
import com.zalritro.cars.generated.callback.OnClickListener;

public class ActivitySelfdriveUploadDlBindingImpl extends ActivitySelfdriveUploadDlBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6 and 7 of the bindings
        // array; slots 0 to 5 come from the binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_proof_type_label, 6);
        sViewsWithIds.put(R.id.supported_docs, 7);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback65;

    public ActivitySelfdriveUploadDlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the six tagged views plus the two id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelfdriveUploadDlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked, slot 0 for idProofNo and slot 1 for dlNo, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[7]
            );
        // Clears the binding tags that inflation left on the views, now that the views have been
        // captured.
        this.dlNoEdit.setTag(null);
        this.dlNoTextinput.setTag(null);
        this.idNoEdit.setTag(null);
        this.idNoTextinput.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full refresh. Each of the masks 0xc, 0xd, 0xe and
                // 0x8 in executeBindings includes it, so every value is re-read and the click
                // listener is set again.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.UploadDLViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.UploadDLViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe but not in 0x8. A new model therefore re-reads
            // the text and error fields without setting the listener again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdProofNo((com.zalritro.cars.binding.BindableStringWithError) object, fieldId);
            case 1 :
                return onChangeViewModelDlNo((com.zalritro.cars.binding.BindableStringWithError) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIdProofNo(com.zalritro.cars.binding.BindableStringWithError ViewModelIdProofNo, int fieldId) {
        // Only a whole-object change notification marks the field dirty; any other property id is
        // ignored and the method returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDlNo(com.zalritro.cars.binding.BindableStringWithError ViewModelDlNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means changes that arrive while
            // bindings run set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalritro.cars.selfdrive.viewmodel.UploadDLViewModel viewModel = mViewModel;
        com.zalritro.cars.binding.BindableErrorField viewModelIdProodErrorField = null;
        com.zalritro.cars.binding.BindableErrorField viewModelDlErrorField = null;
        com.zalritro.cars.binding.BindableStringWithError viewModelIdProofNo = null;
        com.zalritro.cars.binding.BindableStringWithError viewModelDlNo = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The error fields are read only when the model itself changes or on a full refresh,
            // not when idProofNo or dlNo notify.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.idProodErrorField
                        viewModelIdProodErrorField = viewModel.getIdProodErrorField();
                        // read viewModel.dlErrorField
                        viewModelDlErrorField = viewModel.getDlErrorField();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idProofNo
                        viewModelIdProofNo = viewModel.getIdProofNo();
                    }
                    // Points the observation in slot 0 at the current observable. With a null
                    // model it registers null, so nothing is observed in that slot.
                    updateRegistration(0, viewModelIdProofNo);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dlNo
                        viewModelDlNo = viewModel.getDlNo();
                    }
                    updateRegistration(1, viewModelDlNo);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Converter.bindText receives null here when the model is null.
            Converter.bindText(this.dlNoEdit, viewModelDlNo);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            Converter.bindError(this.dlNoTextinput, viewModelDlErrorField);
            Converter.bindError(this.idNoTextinput, viewModelIdProodErrorField);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            Converter.bindText(this.idNoEdit, viewModelIdProofNo);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback65);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalritro.cars.selfdrive.viewmodel.UploadDLViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Clicks that arrive before a model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.upload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.idProofNo
        flag 1 (0x2L): viewModel.dlNo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
