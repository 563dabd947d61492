/*
 * Binds the additional_details_rental_package layout, made of a rental-package EditText and a
 * TextInputLayout. inflate creates the layout without the inflater attaching it and passes its
 * root to bind. bind looks up rentalPackageEditText, then rentalPackageField, and builds the
 * binding only when both exist and the root is a LinearLayout.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class AdditionalDetailsRentalPackageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText rentalPackageEditText;

  /**
   * Found from the root by its own id; bind does not check that it wraps rentalPackageEditText.
   */
  @NonNull
  public final TextInputLayout rentalPackageField;

  private AdditionalDetailsRentalPackageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText rentalPackageEditText, @NonNull TextInputLayout rentalPackageField) {
    this.rootView = rootView;
    this.rentalPackageEditText = rentalPackageEditText;
    this.rentalPackageField = rentalPackageField;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdditionalDetailsRentalPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsRentalPackageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned and bound view is always the layout root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.additional_details_rental_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsRentalPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rentalPackageEditText;
      // A view here that is not an EditText throws ClassCastException instead of the missing-view
      // error.
      EditText rentalPackageEditText = (EditText) ViewBindings2.findView(rootView, id);
      if (rentalPackageEditText == null) {
        break missingId;
      }

      id = R.id.rentalPackageField;
      TextInputLayout rentalPackageField = (TextInputLayout) ViewBindings2.findView(rootView, id);
      if (rentalPackageField == null) {
        break missingId;
      }

      return new AdditionalDetailsRentalPackageBinding((LinearLayout) rootView,
          rentalPackageEditText, rentalPackageField);
    }
    // Reached only after a break, with id naming the first of the two views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
