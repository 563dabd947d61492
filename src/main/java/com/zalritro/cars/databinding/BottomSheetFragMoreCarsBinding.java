/*
 * Gives typed entry points for inflating the bottom_sheet_frag_more_cars layout, or for binding a
 * view already inflated from it, and returns this abstract type while the data binding library
 * picks the concrete class for the layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Every path therefore ends in inflateInternal or the
 * static bind with the same layout id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalritro.cars.R;

/**
 * Base binding for the bottom_sheet_frag_more_cars layout, which declares no variables and no
 * views with ids.
 */
public abstract class BottomSheetFragMoreCarsBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observables the binding can watch; the subclass passes 0 because
   * the layout binds no expressions.
   */
  protected BottomSheetFragMoreCarsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetFragMoreCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetFragMoreCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<BottomSheetFragMoreCarsBinding>inflateInternal(inflater, R.layout.bottom_sheet_frag_more_cars, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFragMoreCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetFragMoreCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root gets no layout parameters from a parent, and nothing is
    // attached.
    return ViewDataBinding.<BottomSheetFragMoreCarsBinding>inflateInternal(inflater, R.layout.bottom_sheet_frag_more_cars, null, false, component);
  }

  public static BottomSheetFragMoreCarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFragMoreCarsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetFragMoreCarsBinding)bind(component, view, R.layout.bottom_sheet_frag_more_cars);
  }
}
