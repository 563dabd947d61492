/*
 * Builds the etw_month_custom_view binding from a six-slot array: the root LinearLayout at 0, the
 * included row_etw_header binding at 1, and the tab layout, back icon, scroll view and container
 * at 2 to 5. The header binding is made contained and observed as local field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it, so both
 * rebind together. Bit 0x2L records a full invalidation and 0x1L a header change; a bind pass
 * clears them and then runs the header's pending bindings.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.exploretheworld.BR2;
import com.zalritro.exploretheworld.R;

public class EtwMonthCustomViewBindingImpl extends EtwMonthCustomViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 names the root as the view holding the include, and row_etw_header fills slot 1.
        sIncludes.setIncludes(0, new String[] {"row_etw_header"},
            new int[] {1}, new int[] {R.layout.row_etw_header});
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tab_layout_yearly, 2);
            sViewsWithIds.put(R.id.iv_monthly_back, 3);
            sViewsWithIds.put(R.id.scrollViewMonthly, 4);
            sViewsWithIds.put(R.id.layout_container, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public EtwMonthCustomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root, the include and four id'd views; a new id needs both a
        // table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EtwMonthCustomViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View _root,
            Object[] bindings) {
        // Passes 1 local field, for headerBinding. The icon field takes slot 3, which the table
        // gives to iv_monthly_back.
        super(bindingComponent, _root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zalritro.exploretheworld.databinding.RowEtwHeaderBinding) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so it also reports pending work and runs on the next
        // pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if the header still has some, even when this binding's own flags are
        // clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.zalritro.exploretheworld.databinding.RowEtwHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(RowEtwHeaderBinding Header, int fieldId) {
        // For example, flags 0x0 become 0x1L and true is returned; any other fieldId is ignored
        // and returns false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, so a header change reported during this pass sets 0x1L again
        // instead of being lost.
        executeBindingsOn(headerBinding);
    }
    // dirty flag: 0x1L included header changed, 0x2L everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
