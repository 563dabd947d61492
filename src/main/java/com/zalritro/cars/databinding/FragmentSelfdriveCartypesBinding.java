/*
 * Declares the binding for the self-drive car-types layout, with fields for the types container
 * and its label and a slot for the owning CarTypesFragment. The component-free inflate and bind
 * overloads pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads hand R.layout.fragment_selfdrive_cartypes to ViewDataBinding, which returns the
 * matching concrete binding.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.fragment.CarTypesFragment;

public abstract class FragmentSelfdriveCartypesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carTypesContainer;

  @NonNull
  public final TextView carTypesLabel;

  /**
   * Null until setFragment is called; the subclass only stores it and updates no views from it.
   */
  protected CarTypesFragment mFragment;

  protected FragmentSelfdriveCartypesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout carTypesContainer, TextView carTypesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carTypesContainer = carTypesContainer;
    this.carTypesLabel = carTypesLabel;
  }

  /**
   * setVariable in the subclass also routes BR.fragment here, so the layout's variable and this
   * setter stay in step.
   */
  public abstract void setFragment(CarTypesFragment fragment);

  public CarTypesFragment getFragment() {
    return mFragment;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentSelfdriveCartypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelfdriveCartypesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shared end point of the inflate overloads: root and attachToRoot go unchanged to
   * ViewDataBinding's inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentSelfdriveCartypesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSelfdriveCartypesBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_cartypes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelfdriveCartypesBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSelfdriveCartypesBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_cartypes, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static FragmentSelfdriveCartypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfdriveCartypesBinding bind(@NonNull View view,
      Object component) {
    // The cast relies on the view coming from this layout, because the binding type is chosen by
    // the layout id passed here.
    return (FragmentSelfdriveCartypesBinding)bind(component, view, R.layout.fragment_selfdrive_cartypes);
  }
}
