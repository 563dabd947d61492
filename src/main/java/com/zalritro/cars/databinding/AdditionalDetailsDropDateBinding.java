/*
 * Binds the additional_details_drop_date layout, which has a return-date EditText and a
 * TextInputLayout. inflate creates the layout without the inflater attaching it and passes its
 * root to bind. bind looks up returnDateEditText and then returnDateField, and builds the binding
 * only when both exist and the root is a LinearLayout.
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

public final class AdditionalDetailsDropDateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText returnDateEditText;

  /**
   * Found by its own id from the root; bind does not check that returnDateEditText sits inside it.
   */
  @NonNull
  public final TextInputLayout returnDateField;

  private AdditionalDetailsDropDateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText returnDateEditText, @NonNull TextInputLayout returnDateField) {
    this.rootView = rootView;
    this.returnDateEditText = returnDateEditText;
    this.returnDateField = returnDateField;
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
  public static AdditionalDetailsDropDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsDropDateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_details_drop_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsDropDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: with both views absent, the message names
      // returnDateEditText, as it is checked first.
      id = R.id.returnDateEditText;
      EditText returnDateEditText = (EditText) ViewBindings2.findView(rootView, id);
      if (returnDateEditText == null) {
        break missingId;
      }

      id = R.id.returnDateField;
      TextInputLayout returnDateField = (TextInputLayout) ViewBindings2.findView(rootView, id);
      if (returnDateField == null) {
        break missingId;
      }

      return new AdditionalDetailsDropDateBinding((LinearLayout) rootView, returnDateEditText,
          returnDateField);
    }
    // Only reached by a break; id holds whichever of the two ids was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
