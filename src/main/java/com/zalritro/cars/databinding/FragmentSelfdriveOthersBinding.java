/*
 * Declares the views of fragment_selfdrive_others as final fields that the constructor fills once,
 * plus an OthersTypeFragment variable whose setter a subclass must supply. The static inflate and
 * bind methods pass R.layout.fragment_selfdrive_others to ViewDataBinding, which builds the
 * concrete binding. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.fragment.OthersTypeFragment;

/**
 * Base binding for the fragment_selfdrive_others layout: the fuel, transmission and fuel-type
 * groups of the self-drive filter with their checkboxes. FragmentSelfdriveOthersBindingImpl
 * supplies setFragment and binds each checkbox to its flag on the fragment.
 */
public abstract class FragmentSelfdriveOthersBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup fuelContainer;

  @NonNull
  public final CheckBox fuelExcluded;

  @NonNull
  public final CheckBox fuelIncludedCheckbox;

  @NonNull
  public final TextView fuelLabel;

  @NonNull
  public final RadioGroup fuelTypeContainer;

  @NonNull
  public final CheckBox fuelTypeDiesel;

  @NonNull
  public final TextView fuelTypeLabel;

  @NonNull
  public final CheckBox fuelTypePetrol;

  @NonNull
  public final CheckBox transmissionAutomaticCheckbox;

  @NonNull
  public final RadioGroup transmissionContainer;

  @NonNull
  public final TextView transmissionLabel;

  @NonNull
  public final CheckBox transmissionManualCheckbox;

  /**
   * Stays null until something sets it; getFragment returns whatever is stored here.
   */
  protected OthersTypeFragment mFragment;

  protected FragmentSelfdriveOthersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup fuelContainer, CheckBox fuelExcluded,
      CheckBox fuelIncludedCheckbox, TextView fuelLabel, RadioGroup fuelTypeContainer,
      CheckBox fuelTypeDiesel, TextView fuelTypeLabel, CheckBox fuelTypePetrol,
      CheckBox transmissionAutomaticCheckbox, RadioGroup transmissionContainer,
      TextView transmissionLabel, CheckBox transmissionManualCheckbox) {
    // _localFieldCount is the number of observable slots in which the subclass will register
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument goes into the field of the same name. Arguments of one type (six CheckBox,
    // three RadioGroup, three TextView) can be swapped without a compile error, so callers must
    // keep this order.
    this.fuelContainer = fuelContainer;
    this.fuelExcluded = fuelExcluded;
    this.fuelIncludedCheckbox = fuelIncludedCheckbox;
    this.fuelLabel = fuelLabel;
    this.fuelTypeContainer = fuelTypeContainer;
    this.fuelTypeDiesel = fuelTypeDiesel;
    this.fuelTypeLabel = fuelTypeLabel;
    this.fuelTypePetrol = fuelTypePetrol;
    this.transmissionAutomaticCheckbox = transmissionAutomaticCheckbox;
    this.transmissionContainer = transmissionContainer;
    this.transmissionLabel = transmissionLabel;
    this.transmissionManualCheckbox = transmissionManualCheckbox;
  }

  /**
   * Implemented by the subclass. getFragment only reflects the new value if that implementation
   * stores it in mFragment.
   */
  public abstract void setFragment(@Nullable OthersTypeFragment fragment);

  @Nullable
  public OthersTypeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSelfdriveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfdriveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfdriveOthersBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_others, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfdriveOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters that the XML sets on the root are not
    // applied and the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfdriveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfdriveOthersBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_others, null, false, component);
  }

  public static FragmentSelfdriveOthersBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfdriveOthersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSelfdriveOthersBinding)bind(component, view, R.layout.fragment_selfdrive_others);
  }
}
