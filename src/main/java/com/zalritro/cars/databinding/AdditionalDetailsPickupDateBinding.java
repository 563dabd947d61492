/*
 * Binds the additional_details_pickup_date layout, which holds two EditText and TextInputLayout
 * pairs, one for the pickup date and one for the pickup time. inflate creates the layout without
 * the inflater attaching it and passes its root to bind. bind finds all four views by id in a
 * fixed order and builds the binding only when every one exists and the root is a LinearLayout.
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

public final class AdditionalDetailsPickupDateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText pickupDateEditText;

  @NonNull
  public final TextInputLayout pickupDateField;

  /**
   * The time pair is looked up independently of the date pair; bind requires both, so a layout
   * with only a date field cannot be bound.
   */
  @NonNull
  public final EditText pickupTimeEditText;

  @NonNull
  public final TextInputLayout pickupTimeField;

  private AdditionalDetailsPickupDateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText pickupDateEditText, @NonNull TextInputLayout pickupDateField,
      @NonNull EditText pickupTimeEditText, @NonNull TextInputLayout pickupTimeField) {
    this.rootView = rootView;
    this.pickupDateEditText = pickupDateEditText;
    this.pickupDateField = pickupDateField;
    this.pickupTimeEditText = pickupTimeEditText;
    this.pickupTimeField = pickupTimeField;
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
  public static AdditionalDetailsPickupDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsPickupDateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_details_pickup_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsPickupDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checked order is date EditText, date field, time EditText, time field. Example: with
      // both time views missing, the break comes at pickupTimeEditText and the message names it,
      // not pickupTimeField.
      id = R.id.pickupDateEditText;
      EditText pickupDateEditText = (EditText) ViewBindings2.findView(rootView, id);
      if (pickupDateEditText == null) {
        break missingId;
      }

      id = R.id.pickupDateField;
      TextInputLayout pickupDateField = (TextInputLayout) ViewBindings2.findView(rootView, id);
      if (pickupDateField == null) {
        break missingId;
      }

      id = R.id.pickupTimeEditText;
      EditText pickupTimeEditText = (EditText) ViewBindings2.findView(rootView, id);
      if (pickupTimeEditText == null) {
        break missingId;
      }

      id = R.id.pickupTimeField;
      TextInputLayout pickupTimeField = (TextInputLayout) ViewBindings2.findView(rootView, id);
      if (pickupTimeField == null) {
        break missingId;
      }

      return new AdditionalDetailsPickupDateBinding((LinearLayout) rootView, pickupDateEditText,
          pickupDateField, pickupTimeEditText, pickupTimeField);
    }
    // id holds the first of the four ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
