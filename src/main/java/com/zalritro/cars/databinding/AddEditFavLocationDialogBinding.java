/*
 * Declares the data-binding base type for the add_edit_fav_location_dialog layout. It keeps the
 * dialog's seven bound views and the AddEditFavoriteViewModel field, while a subclass supplies
 * setAddEditFavoriteViewModel and the binding logic. Each static inflate and bind overload either
 * supplies DataBindingUtil's default component or takes one directly. It then calls into
 * ViewDataBinding with this layout id and casts the result back to this type.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.dialogs.AddEditFavoriteViewModel;

public abstract class AddEditFavLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText favTagField;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Protected so that the subclass's setter can store the model here. It stays null until that
   * setter runs.
   */
  protected AddEditFavoriteViewModel mAddEditFavoriteViewModel;

  protected AddEditFavLocationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressLine1, TextView addressLine2, ImageView clearSearchButton,
      TextView errorText, EditText favTagField, LinearLayout locationLayout,
      LinearLayout tagLayout) {
    // _localFieldCount passes through to ViewDataBinding, which uses it to size its
    // observable-field slots. Each subclass gives the count its own expressions need.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.clearSearchButton = clearSearchButton;
    this.errorText = errorText;
    this.favTagField = favTagField;
    this.locationLayout = locationLayout;
    this.tagLayout = tagLayout;
  }

  /**
   * Abstract because storing the model and scheduling a rebind belong to the subclass. The getter
   * below only returns the stored field.
   */
  public abstract void setAddEditFavoriteViewModel(@Nullable AddEditFavoriteViewModel addEditFavoriteViewModel);

  @Nullable
  public AddEditFavoriteViewModel getAddEditFavoriteViewModel() {
    return mAddEditFavoriteViewModel;
  }

  @NonNull
  public static AddEditFavLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, then inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddEditFavLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached. The cast relies on the layout id producing a binding
    // of this type.
    return (AddEditFavLocationDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_edit_fav_location_dialog, null, false, component);
  }

  @NonNull
  public static AddEditFavLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, but with a parent for layout parameters and optional
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddEditFavLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null and attachToRoot is true there is nowhere to attach, so the result depends
    // on the library's handling of that case.
    return (AddEditFavLocationDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_edit_fav_location_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AddEditFavLocationDialogBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddEditFavLocationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with this layout id, so an existing view of this
    // layout is bound rather than a new one inflated.
    return (AddEditFavLocationDialogBinding)bind(component, view, R.layout.add_edit_fav_location_dialog);
  }
}
