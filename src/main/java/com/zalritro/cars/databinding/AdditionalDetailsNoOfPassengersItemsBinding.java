/*
 * Binds the additional_details_no_of_passengers_items layout, whose one required view is a
 * RadioButton under id radiobutton. inflate creates the layout, attaching only by hand, and bind
 * checks for that button and a LinearLayout root before building the binding.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class AdditionalDetailsNoOfPassengersItemsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fails bind if absent, or with ClassCastException if the view under that id is not a
   * RadioButton.
   */
  @NonNull
  public final RadioButton radiobutton;

  private AdditionalDetailsNoOfPassengersItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radiobutton) {
    this.rootView = rootView;
    this.radiobutton = radiobutton;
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
  public static AdditionalDetailsNoOfPassengersItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsNoOfPassengersItemsBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; it receives the root via addView after
    // inflation.
    View root = inflater.inflate(R.layout.additional_details_no_of_passengers_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsNoOfPassengersItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radiobutton;
      RadioButton radiobutton = (RadioButton) ViewBindings2.findView(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      return new AdditionalDetailsNoOfPassengersItemsBinding((LinearLayout) rootView, radiobutton);
    }
    // radiobutton is the only id checked, so id here always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
