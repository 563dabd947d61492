/*
 * Concrete binding for row_home_content. It locates the row's views, keeps its LinearLayout root
 * privately as mboundView0 and tracks a single dirty flag. No variables or observed fields are
 * used, so invalidateAll only marks the flag and requests a rebind, and executeBindings only
 * clears it. Every read and write of the flag locks on this object.
 */
package com.zalritro.exploretheworld.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public class RowHomeContentBindingImpl extends RowHomeContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 hold the identified views; slot 0 is the root, which has no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view_etw_home_item, 1);
    sViewsWithIds.put(R.id.layout_image, 2);
    sViewsWithIds.put(R.id.etw_home_content_image, 3);
    sViewsWithIds.put(R.id.view_layover, 4);
    sViewsWithIds.put(R.id.country_name_txt, 5);
    sViewsWithIds.put(R.id.starting_from_txt, 6);
    sViewsWithIds.put(R.id.amount_txt, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RowHomeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RowHomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slots above. For example, bindings[7] is amount_txt, and it is passed first
    // because the superclass constructor lists amountTxt first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[4]
        );
    // RowHomeContentBinding has no public field for the root, so this subclass holds it and clears
    // its layout tag once it has been matched.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already run, so the flag goes from all ones to 0x1 before the rebind
    // request.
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
