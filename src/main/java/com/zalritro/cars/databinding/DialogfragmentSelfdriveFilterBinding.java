/*
 * Gives typed access to the views of the dialogfragment_selfdrive_filter layout, plus one
 * FilterFragment variable, through the AndroidX data binding library. Every static inflate and
 * bind method passes to ViewDataBinding, which builds the concrete subclass for this layout and
 * fills the public view fields before it is returned. The subclass stores the variable in
 * mFragment through setFragment, and its click handlers read that field when a view is tapped.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.fragment.FilterFragment;

/**
 * Abstract because setFragment, the only variable setter, comes from the concrete subclass, which
 * also attaches the click listeners.
 */
public abstract class DialogfragmentSelfdriveFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView carType;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final TextView deliveryOptions;

  @NonNull
  public final LinearLayout filterCategoryContainer;

  @NonNull
  public final TextView others;

  @NonNull
  public final Button reset;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fragment that tap handlers call into; it stays null until setFragment runs, and each
   * handler checks for null before using it.
   */
  protected FilterFragment mFragment;

  protected DialogfragmentSelfdriveFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carType, FrameLayout containerFragment,
      TextView deliveryOptions, LinearLayout filterCategoryContainer, TextView others,
      Button reset, Toolbar toolbar) {
    // The component, root and field count go straight to ViewDataBinding, which keeps them for
    // later rebind passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.carType = carType;
    this.containerFragment = containerFragment;
    this.deliveryOptions = deliveryOptions;
    this.filterCategoryContainer = filterCategoryContainer;
    this.others = others;
    this.reset = reset;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(FilterFragment fragment);

  public FilterFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogfragmentSelfdriveFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this behaves like the four-argument overload
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogfragmentSelfdriveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogfragmentSelfdriveFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // typed through the explicit type argument.
    return ViewDataBinding.<DialogfragmentSelfdriveFilterBinding>inflateInternal(inflater, R.layout.dialogfragment_selfdrive_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogfragmentSelfdriveFilterBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogfragmentSelfdriveFilterBinding>inflateInternal(inflater, R.layout.dialogfragment_selfdrive_filter, null, false, component);
  }

  public static DialogfragmentSelfdriveFilterBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the layout id passed on tells the library
    // which binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentSelfdriveFilterBinding bind(@NonNull View view,
      Object component) {
    return (DialogfragmentSelfdriveFilterBinding)bind(component, view, R.layout.dialogfragment_selfdrive_filter);
  }
}
