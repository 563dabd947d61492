/*
 * Declares the typed handle for the dialog_vendor_auth_link layout. It exposes eight of its views
 * and a VendorOneTimeDialogViewModel slot. Every inflate and bind overload reaches the same layout
 * id, and the overloads without a component pass the default DataBindingComponent. The concrete
 * subclass supplies the setter that stores the view model and triggers rebinding, and the getter
 * returns the stored value.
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
import com.zalritro.cars.home.viewmodels.VendorOneTimeDialogViewModel;

public abstract class DialogVendorAuthLinkBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the views the subclass maps. The subclass never updates
   * termsText, termsLayout, offerDetailLayout or vendorConnectLayout, so these fields are the only
   * handles callers have on those views.
   */
  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout offerDetailLayout;

  @NonNull
  public final TextView oneTimeLinkText;

  @NonNull
  public final TextView signupText;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final LinearLayout vendorConnectLayout;

  /**
   * Null until setVendorOneTimeDialogViewModel runs in the subclass; the click handlers and
   * executeBindings check it for null before each read.
   */
  protected VendorOneTimeDialogViewModel mVendorOneTimeDialogViewModel;

  /**
   * The parameter order is fixed by the subclass, which passes each view from a specific slot of
   * its bindings array, plus a local field count of 1.
   */
  protected DialogVendorAuthLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelLayout, TextView messageText, LinearLayout offerDetailLayout,
      TextView oneTimeLinkText, TextView signupText, LinearLayout termsLayout, TextView termsText,
      LinearLayout vendorConnectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.messageText = messageText;
    this.offerDetailLayout = offerDetailLayout;
    this.oneTimeLinkText = oneTimeLinkText;
    this.signupText = signupText;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.vendorConnectLayout = vendorConnectLayout;
  }

  @NonNull
  public static DialogVendorAuthLinkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing the default component means this overload and the four-argument one reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVendorAuthLinkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogVendorAuthLinkBinding>inflateInternal(inflater, R.layout.dialog_vendor_auth_link, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVendorAuthLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVendorAuthLinkBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogVendorAuthLinkBinding>inflateInternal(inflater, R.layout.dialog_vendor_auth_link, null, false, component);
  }

  public static DialogVendorAuthLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVendorAuthLinkBinding bind(@NonNull View view, Object component) {
    // The view must be the root of dialog_vendor_auth_link, because the layout id passed here
    // decides which binding class is created before the cast.
    return (DialogVendorAuthLinkBinding)bind(component, view, R.layout.dialog_vendor_auth_link);
  }

  public VendorOneTimeDialogViewModel getVendorOneTimeDialogViewModel() {
    return mVendorOneTimeDialogViewModel;
  }

  public abstract void setVendorOneTimeDialogViewModel(
      VendorOneTimeDialogViewModel vendorOneTimeDialogViewModel);
}
