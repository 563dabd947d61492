/*
 * Concrete binding for etw_srp_data_custom_view, which holds one included row_etw_header layout
 * and a RecyclerView. mapBindings fills a three-slot array, the slots go to the base class, and
 * the header is registered as a contained binding. Two dirty bits record a full rebind and a
 * header change. Invalidation, pending checks, lifecycle owner and execution are each passed on to
 * the header, so both stay in step.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.exploretheworld.BR2;
import com.zalritro.exploretheworld.R;

public class EtwSrpDataCustomViewBindingImpl extends EtwSrpDataCustomViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The array has 3 slots: slot 0 is the root, slot 1 receives the header binding declared by
    // setIncludes, and slot 2 receives the RecyclerView registered by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"row_etw_header"},
        new int[] {1}, new int[] {R.layout.row_etw_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srp_recycler_view, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set so the binding reads as pending before the first bind. The
   * constructor's invalidateAll then sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public EtwSrpDataCustomViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EtwSrpDataCustomViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the header, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (RowEtwHeaderBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // This must follow super, which assigns rowEtwHeader, and it makes this binding the header's
    // container.
    setContainedBinding(this.rowEtwHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means a full rebind and 0x1 means a header change. For example, invalidateAll
        // followed by a BR2.viewModel change leaves 3.
        mDirtyFlags = 2L;
    }
    rowEtwHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A header with its own pending work makes this binding pending too.
    if (rowEtwHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    rowEtwHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeaderViewModelChanged((RowEtwHeaderBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR2.viewModel sets the header bit and returns true to request a rebind. Other field ids
   * return false.
   */
  private boolean onHeaderViewModelChanged(RowEtwHeaderBinding ViewModel, int fieldId) {
    switch (fieldId) {
      case BR2.viewModel: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The flags are cleared first, so changes raised while the header rebinds are recorded afresh.
    executeBindingsOn(rowEtwHeader);
  }
}
