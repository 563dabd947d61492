/*
 * Holds typed references to the two TextViews of the fare_details_additional_charge layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks up each child by id and
 * throws if one is missing, so a returned instance always has non-null fields.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class FareDetailsAdditionalChargeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalChargeText;

  @NonNull
  public final TextView addtionalChargeTitle;

  private FareDetailsAdditionalChargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalChargeText, @NonNull TextView addtionalChargeTitle) {
    this.rootView = rootView;
    this.additionalChargeText = additionalChargeText;
    this.addtionalChargeTitle = addtionalChargeTitle;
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
  public static FareDetailsAdditionalChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsAdditionalChargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand, so the parent only supplies
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fare_details_additional_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareDetailsAdditionalChargeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup skip construction while id still holds the
    // missing view's id, which the error then reports.
    missingId: {
      id = R.id.additional_charge_text;
      TextView additionalChargeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalChargeText == null) {
        break missingId;
      }

      id = R.id.addtional_charge_title;
      TextView addtionalChargeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addtionalChargeTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FareDetailsAdditionalChargeBinding((LinearLayout) rootView, additionalChargeText,
          addtionalChargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource entry name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
