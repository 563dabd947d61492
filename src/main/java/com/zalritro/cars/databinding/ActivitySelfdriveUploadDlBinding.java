/*
 * Declares the data-binding class for the activity_selfdrive_upload_dl layout. It holds final
 * references to the licence and ID number inputs, their TextInputLayout wrappers, the ID-proof
 * label and the document spinner. Every static inflate and bind overload resolves the layout
 * through ViewDataBinding, and the overloads without a component pass DataBindingUtil's default
 * one. Storing an UploadDLViewModel and scheduling a rebind is left to the subclass's
 * setViewModel.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.UploadDLViewModel;

public abstract class ActivitySelfdriveUploadDlBinding extends ViewDataBinding {
  @NonNull
  public final EditText dlNoEdit;

  @NonNull
  public final TextInputLayout dlNoTextinput;

  @NonNull
  public final EditText idNoEdit;

  @NonNull
  public final TextInputLayout idNoTextinput;

  @NonNull
  public final TextView idProofTypeLabel;

  @NonNull
  public final Spinner supportedDocs;

  /**
   * Written by the subclass's setViewModel. It stays null until a model is set, and getViewModel
   * returns it unchanged.
   */
  protected UploadDLViewModel mViewModel;

  /**
   * Called by the subclass with views it has already found; _localFieldCount is how many
   * observables the subclass tracks.
   */
  protected ActivitySelfdriveUploadDlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText dlNoEdit, TextInputLayout dlNoTextinput, EditText idNoEdit,
      TextInputLayout idNoTextinput, TextView idProofTypeLabel, Spinner supportedDocs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlNoEdit = dlNoEdit;
    this.dlNoTextinput = dlNoTextinput;
    this.idNoEdit = idNoEdit;
    this.idNoTextinput = idNoTextinput;
    this.idProofTypeLabel = idProofTypeLabel;
    this.supportedDocs = supportedDocs;
  }

  public abstract void setViewModel(UploadDLViewModel viewModel);

  public UploadDLViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelfdriveUploadDlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfdriveUploadDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfdriveUploadDlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySelfdriveUploadDlBinding>inflateInternal(inflater, R.layout.activity_selfdrive_upload_dl, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelfdriveUploadDlBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the root comes back unattached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivitySelfdriveUploadDlBinding>inflateInternal(inflater, R.layout.activity_selfdrive_upload_dl, null, false, component);
  }

  public static ActivitySelfdriveUploadDlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfdriveUploadDlBinding bind(@NonNull View view,
      Object component) {
    // The result of the base bind is cast to this type, so the view must be the root of an
    // inflated activity_selfdrive_upload_dl layout.
    return (ActivitySelfdriveUploadDlBinding)bind(component, view, R.layout.activity_selfdrive_upload_dl);
  }
}
