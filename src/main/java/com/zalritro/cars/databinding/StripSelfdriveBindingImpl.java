/*
 * Concrete data binding for the strip_selfdrive layout. The public constructor calls mapBindings,
 * which walks the inflated tree and fills a six-slot array: slot 0 holds the root, and slots 1 to
 * 5 hold the views listed in sViewsWithIds. The private constructor casts those slots into the
 * base-class fields, tags the root, and marks everything dirty. Because the class has no bound
 * expressions, executeBindings only clears the dirty flags and setVariable stores nothing.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.zalritro.cars.R;

public class StripSelfdriveBindingImpl extends StripSelfdriveBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; a slot number must stay below the count
     * of 6 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_label_container, 1);
        sViewsWithIds.put(R.id.new_label, 2);
        sViewsWithIds.put(R.id.intro_selfdrive_label, 3);
        sViewsWithIds.put(R.id.intro_selfdrive_value, 4);
        sViewsWithIds.put(R.id.book, 5);
    }

    public StripSelfdriveBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root in slot 0 plus the five IDs mapped above; sIncludes is null,
        // so no included layouts are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StripSelfdriveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match sViewsWithIds: for example, R.id.book is put at 5, so
        // bindings[5] becomes the Button, and bindings[0] is the root used as stripContainer.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (CardView) bindings[1]
            , (PercentRelativeLayout) bindings[0]
            );
        // Tags the root so later bind calls on the same view can find this binding instead of
        // mapping it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones initial value with a single dirty bit, so
                // hasPendingBindings reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs under the same lock as invalidateAll, so a rebind cannot interleave with a flag update;
     * clearing to 0 makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
