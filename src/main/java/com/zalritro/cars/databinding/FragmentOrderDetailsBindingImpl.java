/*
 * Concrete binding for fragment_order_details that wires the views into the parent's fields but
 * watches no observables and writes nothing to the views. The constructor maps the tree into a
 * ten-slot array and hands the pieces to the superclass. It finds the root and slot 1 by binding
 * tag and slots 2 to 9 through the id table.
 */
package com.zalritro.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalritro.cars.BR;
import com.zalritro.cars.R;

public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views reached by id rather than by binding tag, each mapped to its slot in the array; slots
    // 0 and 1 are found by tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bookingcustomerdetails, 2);
    sViewsWithIds.put(R.id.vendorSupportLayout, 3);
    sViewsWithIds.put(R.id.parentView, 4);
    sViewsWithIds.put(R.id.bookingConfirmationTextLayout, 5);
    sViewsWithIds.put(R.id.bookingConfirmationIcon, 6);
    sViewsWithIds.put(R.id.bookingConfirmationText, 7);
    sViewsWithIds.put(R.id.vendorBookingReferenceText, 8);
    sViewsWithIds.put(R.id.bookingDetailsLayout, 9);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, one tagged LinearLayout and the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so no observable can be registered. The included layouts at slots 2 and 3
    // are bound only when found, otherwise the child binding is null.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , bindings[2] != null ? com.zalritro.cars.databinding.BookingContactDetailsBinding.bind((View) bindings[2]) : null
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , bindings[3] != null ? com.zalritro.cars.databinding.VendorSupportLayoutBinding.bind((View) bindings[3]) : null
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    // Clears the tagged inner layout's binding tag once captured; the root gets this binding's tag
    // via setRootTag.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit used, and it just marks a pending pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.fragmentOrderConfirmedViewModel == variableId) {
      setFragmentOrderConfirmedViewModel((com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragmentOrderConfirmedViewModel(
      com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel FragmentOrderConfirmedViewModel) {
    // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
    // reads no variable, so the views do not change when it is set.
    this.mFragmentOrderConfirmedViewModel = FragmentOrderConfirmedViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the local field count is zero and nothing is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the pending bit makes hasPendingBindings false; no view is written.
      mDirtyFlags = 0;
    }
  }
}
