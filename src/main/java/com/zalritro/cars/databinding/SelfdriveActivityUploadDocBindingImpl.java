/*
 * Concrete binding for the upload-document screen. It wires the upload button to
 * UploadDocViewModel.upload() through a generated click callback. Construction maps the tagged
 * views into slots, installs the callback and marks everything dirty. executeBindings then
 * attaches the listener on the first binding pass. Setting the view model only marks bit 0x1 and
 * schedules a rebind. The listener reads mViewModel when a click happens, so a later view model
 * takes effect without reattaching anything.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class SelfdriveActivityUploadDocBindingImpl extends SelfdriveActivityUploadDocBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are not carried in tags to slots in the bindings array: doc_container
     * goes to slot 2. Slot 0 is the root and slot 1 is the upload button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doc_container, 2);
    }
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback11;

    /**
     * Dirty bits: 0x1 means the view model changed and 0x2 means everything must be rebound. The
     * initial value -1L sets every bit.
     */
    private long mDirtyFlags = -1L;

    public SelfdriveActivityUploadDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests three slots, for the root, the button and the container, from mapBindings
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelfdriveActivityUploadDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Clears the tag the binding library used to locate the button, so the tag cannot be
        // mistaken for application data.
        this.uploadDoc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone, which is the only bit executeBindings
                // checks.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.UploadDocViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.UploadDocViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them inside the lock, so a change made during this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listener. A pass caused only by setViewModel
        // (flags 0x1) does nothing here, because the listener already reads the current model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.uploadDoc.setOnClickListener(mCallback11);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalritro.cars.selfdrive.viewmodel.UploadDocViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made before any view model is set is ignored instead of throwing.
        if (viewModelJavaLangObjectNull) {




            viewModel.upload();
        }
    }
}
