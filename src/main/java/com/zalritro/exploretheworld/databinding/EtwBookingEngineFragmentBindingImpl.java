/*
 * Concrete binding for etw_booking_engine_fragment. It finds the layout's views once, hands them
 * to the superclass constructor and tracks a dirty flag. No variables or observed fields are used
 * here, so binding work reduces to clearing that flag. invalidateAll and executeBindings change
 * the flag under a lock on this object, and hasPendingBindings reads it under the same lock.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public class EtwBookingEngineFragmentBindingImpl extends EtwBookingEngineFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, read below as
    // rootLayout, and has no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.one_way_txt, 1);
    sViewsWithIds.put(R.id.round_trip_txt, 2);
    sViewsWithIds.put(R.id.cities_recycler_view, 3);
    sViewsWithIds.put(R.id.parent_trip_duration_layout, 4);
    sViewsWithIds.put(R.id.trip_duration_picker_label, 5);
    sViewsWithIds.put(R.id.trip_duration_nights_picker, 6);
    sViewsWithIds.put(R.id.apply_button, 7);
  }

  public EtwBookingEngineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root at slot 0 plus the seven ids above at slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private EtwBookingEngineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.wefika.horizontalpicker.HorizontalPicker) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the layout tag that getDataBinder matched, and setRootTag then records this binding
    // on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so mDirtyFlags drops from all ones to 0x1 and a
    // rebind is requested; executeBindings later sets it to 0.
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
