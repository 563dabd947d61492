/*
 * Concrete binding for the promo-code card. It routes clicks on the apply button to
 * ReviewBookingViewModel.applyPromo() through a generated callback. The constructor fills the view
 * slots, creates the callback and marks everything dirty. The first executeBindings pass then
 * attaches the listener. setViewModel only sets bit 0x1 and requests a rebind, because the
 * callback reads mViewModel at click time.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class SelfdriveReview3BindingImpl extends SelfdriveReview3Binding implements com.zalritro.cars.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns untagged views to slots: promo_label goes to 2 and promo_code to 3. Slot 0 is the
     * CardView root and slot 1 is the apply button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.promo_label, 2);
        sViewsWithIds.put(R.id.promo_code, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback42;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind. The starting value -1L
     * has every bit set.
     */
    private long mDirtyFlags = -1L;

    public SelfdriveReview3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots match the root, the apply button, the label and the code field, which are
        // unpacked in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelfdriveReview3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the lookup tag left on the button once its slot has been filled.
        this.applyPromo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        setRootTag(root);
        // listeners
        mCallback42 = new com.zalritro.cars.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to exactly 0x2, the bit that makes executeBindings install the
                // click listener.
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
            setViewModel((com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id other than viewModel, so the caller knows the
            // variable does not belong to this layout.
            return variableSet;
    }

    public void setViewModel(com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing to observe, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The swap happens under the lock, so updates arriving mid-pass set fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        // For example, after setViewModel alone the flags are 0x1, this test fails and the
        // existing listener is kept. After invalidateAll the flags are 0x2 and the listener is set
        // again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.applyPromo.setOnClickListener(mCallback42);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // If no model is bound yet, the tap on apply is silently ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.applyPromo();
        }
    }
}
