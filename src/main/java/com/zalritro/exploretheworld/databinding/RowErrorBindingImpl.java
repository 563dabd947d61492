/*
 * Implements the error row binding, which has no includes and no variables. mapBindings fills 5
 * slots: the LinearLayout root at 0 and the image, the two texts and the button at 1 to 4. The
 * private constructor casts these slots into the base fields in the superclass parameter order. A
 * single synchronized dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings,
 * which does nothing else.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zalritro.exploretheworld.R;

public class RowErrorBindingImpl extends RowErrorBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null means the layout has no include tags for mapBindings to expand.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_error_img_id, 1);
        sViewsWithIds.put(R.id.change_destination_txt, 2);
        sViewsWithIds.put(R.id.message_txt, 3);
        sViewsWithIds.put(R.id.change_destination_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public RowErrorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 4, 2, 1, 3 to match the superclass parameter order; a count of 0
        // means no observed objects.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // After mapBindings has used the root, its tag is cleared and then set to this binding by
        // setRootTag.
        this.rootView.setTag(null);
        setRootTag(root);
        // Called after the field initializer, so flags become 0x1 and the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true until executeBindings has cleared the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
