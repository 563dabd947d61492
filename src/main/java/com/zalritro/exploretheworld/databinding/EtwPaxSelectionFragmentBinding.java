/*
 * Binds the etw_pax_selection_fragment layout to 18 final references: one Button, seven
 * ImageViews, two LinearLayouts, seven TextViews and the nested binding of an included
 * row_etw_header layout. The static factories either bind an existing root view of that layout or
 * inflate it. Every route ends in bind or inflateInternal with
 * R.layout.etw_pax_selection_fragment, and the default component is used when none is passed.
 * Nothing in this class reads or writes the views; it only holds them for callers.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class EtwPaxSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFindFlight;

  @NonNull
  public final ImageView ivAdultDec;

  @NonNull
  public final ImageView ivAdultInc;

  @NonNull
  public final ImageView ivChildDec;

  @NonNull
  public final ImageView ivChildInc;

  @NonNull
  public final ImageView ivInfantDec;

  @NonNull
  public final ImageView ivInfantInc;

  @NonNull
  public final ImageView ivMonthlyBack;

  @NonNull
  public final LinearLayout layoutDataAndDay;

  @NonNull
  public final LinearLayout layoutDest;

  /**
   * This field is a binding object, not a view, and the header's own views are reached through it.
   * The subclass registers it as a contained binding, so its rebinds and lifecycle owner follow
   * this binding's.
   */
  @NonNull
  public final RowEtwHeaderBinding rowEtwHeader;

  /**
   * The adult, child and infant counts each pair one TextView here with two ImageViews above,
   * named with Dec and Inc. No text or click handling is set in this class.
   */
  @NonNull
  public final TextView txtAdultCount;

  @NonNull
  public final TextView txtChildCount;

  @NonNull
  public final TextView txtDestinationDate;

  @NonNull
  public final TextView txtDestinationDay;

  @NonNull
  public final TextView txtInfantCount;

  @NonNull
  public final TextView txtOriginDate;

  @NonNull
  public final TextView txtOriginDay;

  /**
   * The parameters come in alphabetical order of field name, not layout order. A subclass must
   * pass each view in its matching position. Two arguments of the same type swapped by mistake
   * would still compile and would bind the wrong view.
   */
  protected EtwPaxSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFindFlight, ImageView ivAdultDec, ImageView ivAdultInc,
      ImageView ivChildDec, ImageView ivChildInc, ImageView ivInfantDec, ImageView ivInfantInc,
      ImageView ivMonthlyBack, LinearLayout layoutDataAndDay, LinearLayout layoutDest,
      RowEtwHeaderBinding rowEtwHeader, TextView txtAdultCount, TextView txtChildCount,
      TextView txtDestinationDate, TextView txtDestinationDay, TextView txtInfantCount,
      TextView txtOriginDate, TextView txtOriginDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindFlight = btnFindFlight;
    this.ivAdultDec = ivAdultDec;
    this.ivAdultInc = ivAdultInc;
    this.ivChildDec = ivChildDec;
    this.ivChildInc = ivChildInc;
    this.ivInfantDec = ivInfantDec;
    this.ivInfantInc = ivInfantInc;
    this.ivMonthlyBack = ivMonthlyBack;
    this.layoutDataAndDay = layoutDataAndDay;
    this.layoutDest = layoutDest;
    this.rowEtwHeader = rowEtwHeader;
    this.txtAdultCount = txtAdultCount;
    this.txtChildCount = txtChildCount;
    this.txtDestinationDate = txtDestinationDate;
    this.txtDestinationDay = txtDestinationDay;
    this.txtInfantCount = txtInfantCount;
    this.txtOriginDate = txtOriginDate;
    this.txtOriginDay = txtOriginDay;
  }

  public static EtwPaxSelectionFragmentBinding fromView(@NonNull View view) {
    // This expects the root view of an etw_pax_selection_fragment layout, bound with the default
    // component.
    return fromViewAndComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EtwPaxSelectionFragmentBinding fromViewAndComponent(@NonNull View view,
      Object bindingComponent) {
    // The cast relies on bind returning the binding class registered for this layout id.
    return (EtwPaxSelectionFragmentBinding)bind(bindingComponent, view, R.layout.etw_pax_selection_fragment);
  }

  @NonNull
  public static EtwPaxSelectionFragmentBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterAndComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EtwPaxSelectionFragmentBinding fromInflaterAndParent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies its
    // layout params.
    return fromInflaterAndParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EtwPaxSelectionFragmentBinding fromInflaterAndParentAndComponent(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (EtwPaxSelectionFragmentBinding)inflateInternal(inflater, R.layout.etw_pax_selection_fragment, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EtwPaxSelectionFragmentBinding fromInflaterAndComponent(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attachToParent false leaves the layout params declared on the root
    // unresolved and the view unattached.
    return (EtwPaxSelectionFragmentBinding)inflateInternal(inflater, R.layout.etw_pax_selection_fragment, null, false, bindingComponent);
  }
}
