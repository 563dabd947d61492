/*
 * Implements the booking engine row binding, which has no includes, no variables and no observed
 * objects. mapBindings fills 6 slots, the root at 0 and five views with ids at 1 to 5, and the
 * private constructor casts them into the base fields. The binding keeps a single dirty bit, 0x1,
 * under synchronized(this). That bit is set by invalidateAll and cleared by executeBindings, which
 * has nothing else to evaluate.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.zalritro.exploretheworld.R;

public class RowBookingEngineDataBindingImpl extends RowBookingEngineDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null includes table tells mapBindings the layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_grid, 1);
        sViewsWithIds.put(R.id.cities_image_view, 2);
        sViewsWithIds.put(R.id.view_layover, 3);
        sViewsWithIds.put(R.id.selected_image_view, 4);
        sViewsWithIds.put(R.id.txt_city_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public RowBookingEngineDataBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root plus the five ids in sViewsWithIds; it must grow whenever an id is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowBookingEngineDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed, so onFieldChange never has a local id to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it, then setRootTag marks it with
        // this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after the initializer, so the flags go from all ones to 0x1 and a first bind is
        // scheduled.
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
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; there are no expressions to run.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change report returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
