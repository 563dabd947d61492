/*
 * Binds the trip-type selection layout: a LinearLayout root with a title text and two radio
 * buttons for one-way and round trips. Instances come only from bind, which the inflate overloads
 * call after building the tree. bind looks up the title first, then the one-way button, then the
 * round-trip button, and stops at the first that is absent. A binding therefore exists only when
 * all three views were found.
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

public final class OutstationTripTypeSelectLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name is kept exactly as referenced by callers, matching the resource ID
   * Additional_title.
   */
  @NonNull
  public final TextView AdditionalTitle;

  @NonNull
  public final RadioButton oneWayTripRadioButton;

  @NonNull
  public final RadioButton roundTripRadioButton;

  private OutstationTripTypeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView AdditionalTitle, @NonNull RadioButton oneWayTripRadioButton,
      @NonNull RadioButton roundTripRadioButton) {
    this.rootView = rootView;
    this.AdditionalTitle = AdditionalTitle;
    this.oneWayTripRadioButton = oneWayTripRadioButton;
    this.roundTripRadioButton = roundTripRadioButton;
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
  public static OutstationTripTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstationTripTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; attaching, if asked for,
    // happens by hand below.
    View root = inflater.inflate(R.layout.outstation_trip_type_select_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstationTripTypeSelectLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.Additional_title;
      TextView AdditionalTitle = ViewBindings2.findChildViewById(rootView, id);
      if (AdditionalTitle == null) {
        break missingId;
      }

      id = R.id.oneWayTripRadioButton;
      RadioButton oneWayTripRadioButton = ViewBindings2.findChildViewById(rootView, id);
      if (oneWayTripRadioButton == null) {
        break missingId;
      }

      id = R.id.roundTripRadioButton;
      RadioButton roundTripRadioButton = ViewBindings2.findChildViewById(rootView, id);
      if (roundTripRadioButton == null) {
        break missingId;
      }

      // The root is cast only once every child is present, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new OutstationTripTypeSelectLayoutBinding((LinearLayout) rootView, AdditionalTitle,
          oneWayTripRadioButton, roundTripRadioButton);
    }
    // id names the lookup that failed, e.g. R.id.oneWayTripRadioButton when both radio buttons are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
