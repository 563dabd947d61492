/*
 * Builds the etw_home_data_custom_view binding by locating views in one pass. mapBindings walks
 * the root and fills an eight-slot array, putting the root LinearLayout at slot 0 and each id from
 * the static table at its listed slot. The private constructor then casts those slots into the
 * superclass fields. No variables or observed fields exist, so rebinding only resets the dirty
 * flag that invalidateAll sets.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public class EtwHomeDataCustomViewBindingImpl extends EtwHomeDataCustomViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots must stay between 1 and 7 to fit the array of 8 requested below, with 0 left for the
     * root; an id added to the layout needs a new entry here and a larger count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.international_header_txt, 2);
        sViewsWithIds.put(R.id.international_spinner, 3);
        sViewsWithIds.put(R.id.int_recycler_view, 4);
        sViewsWithIds.put(R.id.domestic_header_txt, 5);
        sViewsWithIds.put(R.id.domestic_spinner, 6);
        sViewsWithIds.put(R.id.dom_recycler_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public EtwHomeDataCustomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EtwHomeDataCustomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. Each cast follows the table; for example, slot 7 is
        // dom_recycler_view and goes to domRecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
