/*
 * Concrete binding for row_tab_view. mapBindings fills a three-slot array, the two TextViews are
 * handed to the base class, and a single dirty flag tracks rebinding. Nothing is observed, so
 * executeBindings only clears that flag.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public class RowTabViewBindingImpl extends RowTabViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so txt_date takes 1 and txt_display_price takes 2, and the array needs 3
   * entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txt_date, 1);
    sViewsWithIds.put(R.id.txt_display_price, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set so the binding reads as pending until the first bind. The
   * constructor's invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public RowTabViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RowTabViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed. Slots 1 and 2 line up with the date
    // and price parameters.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions depend on the flag, so clearing it is the whole rebind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
