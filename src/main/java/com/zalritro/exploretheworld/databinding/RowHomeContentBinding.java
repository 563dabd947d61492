/*
 * Holds typed references to the seven identified views of the row_home_content layout: a card, a
 * frame layout, an image, a plain view and three text views. It also offers static bind and
 * inflate factories. The non-deprecated overloads add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which resolve the binding for R.layout.row_home_content and cast
 * it to this type. Fields are final and are set only by the protected constructor.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class RowHomeContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final CardView cardViewEtwHomeItem;

  @NonNull
  public final TextView countryNameTxt;

  @NonNull
  public final ImageView etwHomeContentImage;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final TextView startingFromTxt;

  @NonNull
  public final View viewLayover;

  /**
   * The root view is not among the arguments, so no public field refers to it; callers reach it
   * through the superclass, for example getRoot().
   */
  protected RowHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTxt, CardView cardViewEtwHomeItem, TextView countryNameTxt,
      ImageView etwHomeContentImage, FrameLayout layoutImage, TextView startingFromTxt,
      View viewLayover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTxt = amountTxt;
    this.cardViewEtwHomeItem = cardViewEtwHomeItem;
    this.countryNameTxt = countryNameTxt;
    this.etwHomeContentImage = etwHomeContentImage;
    this.layoutImage = layoutImage;
    this.startingFromTxt = startingFromTxt;
    this.viewLayover = viewLayover;
  }

  /**
   * The view has to be the tagged root of row_home_content; the mapper throws
   * IllegalArgumentException for a root that carries another layout's tag.
   */
  public static RowHomeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeContentBinding bind(@NonNull View view,
      Object _bindingComponent) {
    return (RowHomeContentBinding)bind(_bindingComponent, view, R.layout.row_home_content);
  }

  @NonNull
  public static RowHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false lets a list row take the parent's layout parameters
   * without being added to that parent.
   */
  @Deprecated
  @NonNull
  public static RowHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (RowHomeContentBinding)inflateInternal(inflater, R.layout.row_home_content, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RowHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (RowHomeContentBinding)inflateInternal(inflater, R.layout.row_home_content, null, false, _bindingComponent);
  }
}
