/*
 * Binds the additional_details_no_of_passengers layout, which holds a passenger-count EditText and
 * a TextInputLayout. Both inflate overloads create the layout without attaching it through the
 * inflater and pass its root to bind. bind requires both views, checked in that order, and a
 * LinearLayout root before calling the private constructor.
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

public final class AdditionalDetailsNoOfPassengersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passengerCountEditText;

  /**
   * Looked up from the root by its own id, independent of passengerCountEditText; bind does not
   * check how the two are nested.
   */
  @NonNull
  public final TextInputLayout passengerCountField;

  private AdditionalDetailsNoOfPassengersBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passengerCountEditText, @NonNull TextInputLayout passengerCountField) {
    this.rootView = rootView;
    this.passengerCountEditText = passengerCountEditText;
    this.passengerCountField = passengerCountField;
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
  public static AdditionalDetailsNoOfPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsNoOfPassengersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards, rather than through the inflater, keeps the layout root as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.additional_details_no_of_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsNoOfPassengersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If passengerCountEditText is absent the break comes here, before passengerCountField is
      // looked up, so only the first missing id is ever reported.
      id = R.id.passengerCountEditText;
      EditText passengerCountEditText = (EditText) ViewBindings2.findView(rootView, id);
      if (passengerCountEditText == null) {
        break missingId;
      }

      id = R.id.passengerCountField;
      TextInputLayout passengerCountField = (TextInputLayout) ViewBindings2.findView(rootView, id);
      if (passengerCountField == null) {
        break missingId;
      }

      return new AdditionalDetailsNoOfPassengersBinding((LinearLayout) rootView,
          passengerCountEditText, passengerCountField);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
