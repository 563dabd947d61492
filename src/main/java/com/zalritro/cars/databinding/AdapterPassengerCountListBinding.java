/*
 * Binds one passenger-count list row: a LinearLayout root with a countText TextView and a
 * selectRadioButton RadioButton. inflate builds the row from its layout and hands it to bind. bind
 * resolves both children by ID in order and throws a NullPointerException naming the first one
 * missing, so the private constructor only ever receives non-null views.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class AdapterPassengerCountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RadioButton selectRadioButton;

  private AdapterPassengerCountListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull RadioButton selectRadioButton) {
    this.rootView = rootView;
    this.countText = countText;
    this.selectRadioButton = selectRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPassengerCountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPassengerCountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the row take parent's layout params. Attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_passenger_count_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPassengerCountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countText;
      // If countText is absent, the block exits here: selectRadioButton is never looked up and the
      // error names countText.
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.selectRadioButton;
      RadioButton selectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRadioButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AdapterPassengerCountListBinding((LinearLayout) rootView, countText,
          selectRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
