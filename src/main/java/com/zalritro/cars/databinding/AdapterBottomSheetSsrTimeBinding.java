/*
 * Binds one row of the adapter_bottom_sheet_ssr_time layout: a RelativeLayout root holding a radio
 * button and two texts. inflate creates the row and passes it to bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first id it cannot find;
 * otherwise it returns an instance with every field set.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class AdapterBottomSheetSsrTimeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableSeatsText;

  @NonNull
  public final RadioButton selectRadioButton;

  @NonNull
  public final TextView valueText;

  private AdapterBottomSheetSsrTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableSeatsText, @NonNull RadioButton selectRadioButton,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.availableSeatsText = availableSeatsText;
    this.selectRadioButton = selectRadioButton;
    this.valueText = valueText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBottomSheetSsrTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The row is always inflated unattached and added
   * afterwards.
   */
  @NonNull
  public static AdapterBottomSheetSsrTimeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_bottom_sheet_ssr_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBottomSheetSsrTimeBinding bind(@NonNull View rootView) {
    int id;
    // `id` is updated before every lookup, so a break leaves it pointing at the view that was
    // missing.
    missingId: {
      id = R.id.availableSeatsText;
      TextView availableSeatsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (availableSeatsText == null) {
        break missingId;
      }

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

      // The cast requires the row's root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new AdapterBottomSheetSsrTimeBinding((RelativeLayout) rootView, availableSeatsText,
          selectRadioButton, valueText);
    }
    // For example, if selectRadioButton is missing, the message names R.id.selectRadioButton, and
    // valueText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
