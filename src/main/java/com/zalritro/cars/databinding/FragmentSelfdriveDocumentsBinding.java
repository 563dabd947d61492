/*
 * Declares the binding for the self-drive documents layout. Its fields cover the driving-licence
 * and ID-proof labels and subtitles, their two edit icons, and the PercentRelativeLayout that
 * contains them, plus a slot for a UserDocumentsViewModel. The inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads give R.layout.fragment_selfdrive_documents to ViewDataBinding, which builds and
 * returns the concrete binding. How a model set through setViewModel updates these views is left
 * to the subclass.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.UserDocumentsViewModel;

public abstract class FragmentSelfdriveDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dlLabel;

  @NonNull
  public final TextView dlLabelSubtitle;

  @NonNull
  public final PercentRelativeLayout docContainer;

  @NonNull
  public final ImageView editDl;

  @NonNull
  public final ImageView editId;

  @NonNull
  public final TextView idProofLabel;

  @NonNull
  public final TextView idProofLabelSubtitle;

  /**
   * Holds the view model passed to setViewModel; null until one is set, and returned as-is by
   * getViewModel.
   */
  protected UserDocumentsViewModel mViewModel;

  /**
   * The seven view arguments are stored in the order given, so a subclass must pass them in this
   * exact order to avoid swapping two views of the same type.
   */
  protected FragmentSelfdriveDocumentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dlLabel, TextView dlLabelSubtitle,
      PercentRelativeLayout docContainer, ImageView editDl, ImageView editId, TextView idProofLabel,
      TextView idProofLabelSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlLabel = dlLabel;
    this.dlLabelSubtitle = dlLabelSubtitle;
    this.docContainer = docContainer;
    this.editDl = editDl;
    this.editId = editId;
    this.idProofLabel = idProofLabel;
    this.idProofLabelSubtitle = idProofLabelSubtitle;
  }

  /**
   * Abstract so the subclass can decide which views to rebind when the model changes.
   */
  public abstract void setViewModel(UserDocumentsViewModel viewModel);

  public UserDocumentsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentSelfdriveDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelfdriveDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The final step for inflating with a parent: root and attachToRoot go unchanged to
   * ViewDataBinding's inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentSelfdriveDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSelfdriveDocumentsBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_documents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelfdriveDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSelfdriveDocumentsBinding>inflateInternal(inflater, R.layout.fragment_selfdrive_documents, null, false, component);
  }

  /**
   * Binds an existing view tree rather than inflating a new one.
   */
  public static FragmentSelfdriveDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfdriveDocumentsBinding bind(@NonNull View view,
      Object component) {
    // ViewDataBinding picks the concrete binding from this layout id, so the cast holds only for
    // views inflated from fragment_selfdrive_documents.
    return (FragmentSelfdriveDocumentsBinding)bind(component, view, R.layout.fragment_selfdrive_documents);
  }
}
