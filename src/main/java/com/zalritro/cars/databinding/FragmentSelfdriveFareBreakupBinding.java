/*
 * Holds the three views of fragment_selfdrive_fare_breakup and the shouldShowTerms variable, and
 * provides static factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and bind does the same for a view that already exists.
 * Subclasses pass the views in through the constructor and keep the variable in mShouldShowTerms.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.zalritro.cars.R;

/**
 * Base binding for the fragment_selfdrive_fare_breakup layout: the containers for the fare breakup
 * rows and the final fare rows, and the terms text, which shows while shouldShowTerms is true.
 * FragmentSelfdriveFareBreakupBindingImpl supplies the setter and the bindings.
 */
public abstract class FragmentSelfdriveFareBreakupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout breakupRoot;

  @NonNull
  public final LinearLayout finalFareRoot;

  @NonNull
  public final TextView termsConditions;

  /**
   * This stays null until setShouldShowTerms is called, so getShouldShowTerms can return null.
   */
  @Nullable
  protected ObservableBoolean mShouldShowTerms;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass may
   * register.
   */
  protected FragmentSelfdriveFareBreakupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout breakupRoot, LinearLayout finalFareRoot, TextView termsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakupRoot = breakupRoot;
    this.finalFareRoot = finalFareRoot;
    this.termsConditions = termsConditions;
  }

  public abstract void setShouldShowTerms(@Nullable ObservableBoolean shouldShowTerms);

  @Nullable
  public ObservableBoolean getShouldShowTerms() {
    return mShouldShowTerms;
  }

  @NonNull
  public static FragmentSelfdriveFareBreakupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfdriveFareBreakupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfdriveFareBreakupBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_fare_breakup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfdriveFareBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfdriveFareBreakupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfdriveFareBreakupBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_fare_breakup, null, false, component);
  }

  /**
   * view should be the root of a view inflated from fragment_selfdrive_fare_breakup, because the
   * binding is looked up by that layout id.
   */
  public static FragmentSelfdriveFareBreakupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfdriveFareBreakupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelfdriveFareBreakupBinding)bind(component, view, R.layout.fragment_selfdrive_fare_breakup);
  }
}
