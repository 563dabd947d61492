/*
 * Gives typed access to the selfdrive_activity_upload_doc layout, which holds a document container
 * and an upload button, together with the UploadDocViewModel it is bound to. The static inflate
 * and bind methods all delegate to ViewDataBinding's generic helpers using this layout's id. They
 * return whichever concrete binding the data binding library registered for that layout. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.UploadDocViewModel;

public abstract class SelfdriveActivityUploadDocBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout docContainer;

  @NonNull
  public final Button uploadDoc;

  /**
   * The bound view model, written only through setViewModel; it may be null until a caller sets
   * it.
   */
  protected UploadDocViewModel mViewModel;

  protected SelfdriveActivityUploadDocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout docContainer, Button uploadDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docContainer = docContainer;
    this.uploadDoc = uploadDoc;
  }

  /**
   * Abstract so the concrete binding decides how a new view model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(UploadDocViewModel viewModel);

  public UploadDocViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelfdriveActivityUploadDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelfdriveActivityUploadDocBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelfdriveActivityUploadDocBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Delegates to ViewDataBinding, which inflates the layout and creates the concrete binding for
    // it. The cast type is fixed by the generic argument.
    return ViewDataBinding.<SelfdriveActivityUploadDocBinding>inflateInternal(inflater, R.layout.selfdrive_activity_upload_doc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelfdriveActivityUploadDocBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SelfdriveActivityUploadDocBinding>inflateInternal(inflater, R.layout.selfdrive_activity_upload_doc, null, false, component);
  }

  public static SelfdriveActivityUploadDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelfdriveActivityUploadDocBinding bind(@NonNull View view,
      Object component) {
    // Wraps an already inflated view of this layout. The result is cast because the generic bind
    // helper returns the base binding type.
    return (SelfdriveActivityUploadDocBinding)bind(component, view, R.layout.selfdrive_activity_upload_doc);
  }
}
