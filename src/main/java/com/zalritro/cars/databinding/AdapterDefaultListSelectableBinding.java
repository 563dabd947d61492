/*
 * Binds one row of the adapter_default_list_selectable layout: a LinearLayout root with a radio
 * button and a value text. inflate builds the row and hands it to bind. bind finds both children
 * by id and returns them together, or throws a NullPointerException naming whichever id was
 * missing first.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class AdapterDefaultListSelectableBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton selectRadioButton;

  @NonNull
  public final TextView valueText;

  private AdapterDefaultListSelectableBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton selectRadioButton, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.selectRadioButton = selectRadioButton;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDefaultListSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflation itself never attaches; addView
   * does.
   */
  @NonNull
  public static AdapterDefaultListSelectableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_default_list_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDefaultListSelectableBinding bind(@NonNull View rootView) {
    int id;
    // The radio button is looked up first, so if both views are absent only selectRadioButton is
    // reported.
    missingId: {
      id = R.id.selectRadioButton;
      RadioButton selectRadioButton = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (selectRadioButton == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type throws ClassCastException.
      return new AdapterDefaultListSelectableBinding((LinearLayout) rootView, selectRadioButton,
          valueText);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
