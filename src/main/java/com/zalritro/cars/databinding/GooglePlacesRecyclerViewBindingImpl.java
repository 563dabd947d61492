/*
 * Concrete binding for the places row. A static table maps each child view id to a slot in the
 * array that mapBindings fills, and the constructor hands those slots to the superclass fields.
 * The layout has no bound variables or observed fields, so rebinding only sets and then clears a
 * dirty flag.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;

public class GooglePlacesRecyclerViewBindingImpl extends GooglePlacesRecyclerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the five children take slots 1 to 5. For example,
        // R.id.tv_address_line maps to 4, and bindings[4] becomes tvAddressLine.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationIcon, 1);
        sViewsWithIds.put(R.id.pick_up_layout_search, 2);
        sViewsWithIds.put(R.id.tv_locality, 3);
        sViewsWithIds.put(R.id.tv_address_line, 4);
        sViewsWithIds.put(R.id.bottomMargin, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GooglePlacesRecyclerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: one for the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GooglePlacesRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange having no fields to observe.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is tagged with this binding, then invalidateAll marks it dirty so that a first
        // rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. Field initializers run before the constructor body, so
     * invalidateAll later narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
