/*
 * Concrete binding for etw_pax_selection_fragment, which holds one included row_etw_header layout.
 * The constructor has mapBindings fill a 19-slot array: the root at 0, the include at 1, and the
 * id-registered views at 2 to 18. It passes those slots to the base class and registers the header
 * as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to the header, so the two refresh together.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalritro.exploretheworld.BR2;
import com.zalritro.exploretheworld.R;

public class EtwPaxSelectionFragmentBindingImpl extends EtwPaxSelectionFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // 19 is the size of the bindings array. setIncludes on slot 0 says the root holds one include
    // of row_etw_header, and that include's binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"row_etw_header"},
        new int[] {1}, new int[] {R.layout.row_etw_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_monthly_back, 2);
    sViewsWithIds.put(R.id.layout_data_and_day, 3);
    sViewsWithIds.put(R.id.txt_origin_date, 4);
    sViewsWithIds.put(R.id.txt_origin_day, 5);
    sViewsWithIds.put(R.id.layout_dest, 6);
    sViewsWithIds.put(R.id.txt_destination_date, 7);
    sViewsWithIds.put(R.id.txt_destination_day, 8);
    sViewsWithIds.put(R.id.txt_adult_count, 9);
    sViewsWithIds.put(R.id.iv_adult_dec, 10);
    sViewsWithIds.put(R.id.iv_adult_inc, 11);
    sViewsWithIds.put(R.id.txt_child_count, 12);
    sViewsWithIds.put(R.id.iv_child_dec, 13);
    sViewsWithIds.put(R.id.iv_child_inc, 14);
    sViewsWithIds.put(R.id.txt_infant_count, 15);
    sViewsWithIds.put(R.id.iv_infant_dec, 16);
    sViewsWithIds.put(R.id.iv_infant_inc, 17);
    sViewsWithIds.put(R.id.btn_find_flight, 18);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public EtwPaxSelectionFragmentBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private EtwPaxSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0, which onFieldChange routes to the header. Each
    // cast must match the slot registered above; for example, btn_find_flight was put at 18, so
    // bindings[18] is the Button.
    super(bindingComponent, root, 1
        , (Button) bindings[18]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[16]
        , (ImageView) bindings[17]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[6]
        , (RowEtwHeaderBinding) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[15]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // This must come after super, because rowEtwHeader is only assigned there. It marks this
    // binding as the header's container.
    setContainedBinding(this.rowEtwHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind and bit 0x1 marks a header change. After invalidateAll and
        // then a header change the flags are 3, and executeBindings resets them to 0.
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
    // Pending work in the header counts as pending here, because executeBindings drives the
    // header's bindings.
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
    // The header gets the same owner, so it is bound under the same lifecycle as this binding.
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
   * Returns true only for BR2.viewModel, which sets the header bit and signals that a rebind is
   * needed. Any other field id changes nothing and returns false.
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
        // The flags are cleared before the header runs. A change arriving during that run
        // therefore sets a bit again instead of being wiped out.
        mDirtyFlags = 0;
    }
    executeBindingsOn(rowEtwHeader);
  }
}
