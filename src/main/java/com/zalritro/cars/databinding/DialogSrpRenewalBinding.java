/*
 * Declares the typed handle for the dialog_srp_renewal layout, with one public text view and a
 * ShuttleSrpRenewalDialogViewModel slot. Every inflate and bind overload ends at the same layout
 * id, and the overloads without a component pass the default DataBindingComponent. The concrete
 * subclass supplies the setter that stores the view model in the protected field, and the getter
 * reads that field back.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.shuttle.ShuttleSrpRenewalDialogViewModel;

public abstract class DialogSrpRenewalBinding extends ViewDataBinding {

  /**
   * Stays null until the subclass setter assigns it; click handlers and text bindings check for
   * null before using it.
   */
  protected ShuttleSrpRenewalDialogViewModel mShuttleSrpRenewalDialogViewModel;

  @NonNull
  public final TextView oneTimeLinkText;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass in this
   * package passes 0.
   */
  protected DialogSrpRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView oneTimeLinkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneTimeLinkText = oneTimeLinkText;
  }

  @NonNull
  public static DialogSrpRenewalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing the default component means this overload and the four-argument one reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSrpRenewalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogSrpRenewalBinding>inflateInternal(inflater, R.layout.dialog_srp_renewal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSrpRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSrpRenewalBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null root with attach false returns the inflated layout unattached, so the caller adds
    // getRoot to a parent itself.
    return ViewDataBinding.<DialogSrpRenewalBinding>inflateInternal(inflater, R.layout.dialog_srp_renewal, null, false, component);
  }

  public static DialogSrpRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSrpRenewalBinding bind(@NonNull View view, Object component) {
    // The view must be the root of dialog_srp_renewal, because the layout id passed here decides
    // which binding class is created before the cast.
    return (DialogSrpRenewalBinding)bind(component, view, R.layout.dialog_srp_renewal);
  }

  public ShuttleSrpRenewalDialogViewModel getShuttleSrpRenewalDialogViewModel() {
    return mShuttleSrpRenewalDialogViewModel;
  }

  public abstract void setShuttleSrpRenewalDialogViewModel(
      ShuttleSrpRenewalDialogViewModel shuttleSrpRenewalDialogViewModel);
}
