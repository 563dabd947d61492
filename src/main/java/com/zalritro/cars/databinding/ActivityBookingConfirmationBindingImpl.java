/*
 * Fills the fields of `ActivityBookingConfirmationBinding` from the inflated layout and tracks one
 * nested binding, the included toolbar. Static tables tell `mapBindings` which array slot each
 * view fills: slot 0 is the root `LinearLayout`, slot 1 the included `p2p_toolbar`, and slot 2 the
 * fragment `FrameLayout`. `mDirtyFlags` records pending work. `onChangeToolbarlayout` sets bit
 * `0x1` and `invalidateAll` sets `0x2`. `executeBindings` clears the flags and then runs the
 * toolbar's pending bindings.
 */
package com.zalritro.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class ActivityBookingConfirmationBindingImpl extends ActivityBookingConfirmationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The argument 3 matches the three binding slots. `setIncludes` at index 0 says the root view
    // holds one include, `p2p_toolbar`, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"p2p_toolbar"},
        new int[] {1},
        new int[] {com.zalritro.cars.R.layout.p2p_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views that have an id but are neither the root nor an include are listed here with their
    // slot, so the fragment container ends up in `bindings[2]`.
    sViewsWithIds.put(R.id.orderConfirmationFragment, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBookingConfirmationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // `mapBindings` walks the view tree once and returns a 3-element array filled according to
    // `sIncludes` and `sViewsWithIds`.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityBookingConfirmationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: the toolbar binding is the single observed field, and
    // `onFieldChange` sees it as `localFieldId` 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (com.zalritro.cars.databinding.P2pToolbarBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Registers the toolbar binding as a child of this binding.
    setContainedBinding(this.toolbarlayout);
    setRootTag(root);
    // Marks everything dirty and requests a rebind, so the first frame runs `executeBindings`
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, so any earlier `0x1` is dropped. The value stays non-zero, so
      // `hasPendingBindings` reports true.
      mDirtyFlags = 0x2L;
    }
    toolbarlayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work counts if either this binding's flags are set or the nested toolbar still has
    // bindings to run.
    if (toolbarlayout.hasPendingBindings()) {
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
    // Forwards the owner so the nested toolbar binding observes with the same lifecycle as this
    // one.
    toolbarlayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 0, the toolbar, is registered. Any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarlayout((com.zalritro.cars.databinding.P2pToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarlayout(P2pToolbarBinding Toolbarlayout, int fieldId) {
    // Only a whole-object change (`BR._all`) marks this binding dirty. A change to a single field
    // of the toolbar returns false here.
    if (fieldId == BR._all) {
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
      // Flags are cleared before the nested bindings run, so a change during `executeBindingsOn`
      // sets fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarlayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
