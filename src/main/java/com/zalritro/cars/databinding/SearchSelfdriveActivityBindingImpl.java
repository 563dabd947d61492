/*
 * Implements the search_selfdrive_activity binding. It maps the layout's views into an array by
 * slot, passes them to the abstract parent and wires one click callback on the search button. A
 * 64-bit dirty mask records pending work: setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings reads and clears the mask under the object lock. Button clicks reach
 * the current view model's search method through _internalCallbackOnClick.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class SearchSelfdriveActivityBindingImpl extends SearchSelfdriveActivityBinding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array filled by mapBindings. Slot 0 is the root. Slot
        // 1, the search button, is not listed here; it is found through the tag that the
        // constructor clears with setTag(null).
        sViewsWithIds.put(R.id.pickupLocationLayout, 2);
        sViewsWithIds.put(R.id.location_label, 3);
        sViewsWithIds.put(R.id.pickupAddressText, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.timeLayout, 6);
        sViewsWithIds.put(R.id.startTimeView, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.endTimeView, 9);
        sViewsWithIds.put(R.id.divider3, 10);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback83;

    public SearchSelfdriveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index from 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchSelfdriveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.searchCabsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the listener-setup flag, so the next executeBindings attaches the click
                // listener; the viewModel bit 0x1 is left clear.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.SearchSelfDriveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.SearchSelfDriveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings checks only 0x2, so a new view model changes no
            // views. The click handler reads mViewModel at the moment of the click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDirtyFlags starts as all ones and the constructor's invalidateAll sets it to 0x2, so
        // this branch runs on the first pass. It runs again only after another invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.searchCabsButton.setOnClickListener(mCallback83);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalritro.cars.selfdrive.viewmodel.SearchSelfDriveViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before setViewModel, or after the view model is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.search();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
