/*
 * Concrete binding for the booking-details layout, which has no variables or observable fields. It
 * maps the nine views into an array, passes them to the base constructor and keeps a dirty mask
 * that executeBindings only clears. setVariable reports success for any id without storing
 * anything, and onFieldChange always returns false.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;

public class ActivityShuttleMybookingDetailsBindingImpl extends ActivityShuttleMybookingDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression take slots 2 to 8. Slots 0 and 1 are the
        // coordinator root and the collapsing toolbar, which carry binding tags.
        sViewsWithIds.put(R.id.header_options_view, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.mb_header_cover_view, 4);
        sViewsWithIds.put(R.id.toolbarlayout, 5);
        sViewsWithIds.put(R.id.nested_scroll, 6);
        sViewsWithIds.put(R.id.scroll_container, 7);
        sViewsWithIds.put(R.id.container_fragment, 8);
    }

    public ActivityShuttleMybookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityShuttleMybookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the binding tag that inflation left on the collapsing toolbar.
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting any bit makes hasPendingBindings true until executeBindings runs and
                // resets the mask.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped under the lock so hasPendingBindings turns false; there are no values to
            // push into the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
