/*
 * Keeps the two document text views in step with the view model's dl and idProof observable
 * strings, and wires both edit icons to one click handler. Each change becomes a bit in
 * mDirtyFlags and requests a rebind: bits 0 and 1 come from onFieldChange, bit 2 from setViewModel
 * and bit 3 from invalidateAll. executeBindings takes and clears the bits under the lock, re-reads
 * both strings and re-registers observers. It attaches the click listeners only when bit 3 was
 * set, and clicks return through _internalCallbackOnClick with each listener's id.
 */
package com.zalritro.cars.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalritro.cars.BR;
import com.zalritro.cars.R;

/**
 * Binds the self-drive documents screen: the driving licence and ID proof lines show
 * UserDocumentsViewModel.dl and idProof, and both edit icons open the document upload. Slots: 0
 * root, 1 dlLabelSubtitle, 2 idProofLabelSubtitle, 3 editDl, 4 editId, then the id-only views.
 */
public class FragmentSelfdriveDocumentsBindingImpl extends FragmentSelfdriveDocumentsBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression, after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 5 to 7 follow the root and the four bound views, which gives the 8 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.doc_container, 5);
        sViewsWithIds.put(R.id.dl_label, 6);
        sViewsWithIds.put(R.id.id_proof_label, 7);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSelfdriveDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the layout's tags and ids, and the private
        // constructor reads the views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelfdriveDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: dl at id 0 and idProof at id 1. The array index
        // picks each view, and the argument order must match the base constructor's parameters.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.dlLabelSubtitle.setTag(null);
        this.editDl.setTag(null);
        this.editId.setTag(null);
        this.idProofLabelSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalritro.cars.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 3 alone is enough: any bit in the 0xf mask
                // rebinds the texts, and bit 3 also attaches the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.UserDocumentsViewModel) variable);
        }
        else {
            // An unknown variable id is ignored and reported with false rather than thrown.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalritro.cars.selfdrive.viewmodel.UserDocumentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes the next pass read dl and idProof from the new model and move the
            // observers onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateRegistration in executeBindings, and any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdProof((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDl(androidx.databinding.ObservableField<java.lang.String> ViewModelDl, int fieldId) {
        // Only a change whose fieldId equals BR._all marks the text dirty; other ids return false
        // and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdProof(androidx.databinding.ObservableField<java.lang.String> ViewModelIdProof, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalritro.cars.selfdrive.viewmodel.UserDocumentsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDl = null;
        java.lang.String viewModelDlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdProof = null;
        java.lang.String viewModelIdProofGet = null;

        // Example: after dl changes, dirtyFlags is 0x1. 0x1 & 0xf is nonzero, so both strings are
        // read and set, while 0x1 & 0x8 is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.dl
                viewModelDl = viewModel.getDl();
            }
            // This is called even when viewModelDl is null, which drops the observer on any field
            // registered in an earlier pass.
            updateRegistration(0, viewModelDl);
            if (viewModelDl != null) {
                viewModelDlGet = viewModelDl.get();
            }
            if (viewModel != null) {
                // read viewModel.idProof
                viewModelIdProof = viewModel.getIdProof();
            }
            updateRegistration(1, viewModelIdProof);
            if (viewModelIdProof != null) {
                viewModelIdProofGet = viewModelIdProof.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dlLabelSubtitle, viewModelDlGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idProofLabelSubtitle, viewModelIdProofGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on the first pass and after invalidateAll, and the same listener
            // objects are reused each time.
            this.editDl.setOnClickListener(mCallback1);
            this.editId.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids run navigateToUploadDoc, and with no view model set a click does nothing.
        switch(sourceId) {
            case 1: {
                com.zalritro.cars.selfdrive.viewmodel.UserDocumentsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToUploadDoc();
                }
                break;
            }
            case 2: {
                com.zalritro.cars.selfdrive.viewmodel.UserDocumentsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToUploadDoc();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelDl
        flag 1 (0x2L): ViewModelIdProof
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
