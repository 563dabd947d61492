/*
 * Binds one row of the adapter_fare_breakup_list layout: a LinearLayout root with two texts, an
 * inner layout and two divider views. inflate creates the row and passes it to bind. bind looks up
 * the five children in a fixed order and either returns a complete instance or throws a
 * NullPointerException naming the first missing id. The dividers are typed as plain View, so their
 * lookups need no cast.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class AdapterFareBreakupListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView fareTitleText;

  @NonNull
  public final TextView fareValueText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout travelTypeLayout;

  /**
   * Private; bind calls it only after all five views are found.
   */
  private AdapterFareBreakupListBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView fareTitleText,
      @NonNull TextView fareValueText, @NonNull View topDivider,
      @NonNull LinearLayout travelTypeLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.fareTitleText = fareTitleText;
    this.fareValueText = fareValueText;
    this.topDivider = topDivider;
    this.travelTypeLayout = travelTypeLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFareBreakupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated unattached and added by hand when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static AdapterFareBreakupListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fare_breakup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFareBreakupListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips every later lookup; `id` keeps the id of the view that failed.
    missingId: {
      id = R.id.bottomDivider;
      // No cast is needed for a plain View, so any view class placed under this id is accepted.
      View bottomDivider = ViewBindings2.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.fareTitleText;
      TextView fareTitleText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fareTitleText == null) {
        break missingId;
      }

      id = R.id.fareValueText;
      TextView fareValueText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fareValueText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings2.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.travelTypeLayout;
      LinearLayout travelTypeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (travelTypeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterFareBreakupListBinding((LinearLayout) rootView, bottomDivider,
          fareTitleText, fareValueText, topDivider, travelTypeLayout);
    }
    // For example, if only topDivider is missing, the three earlier lookups succeed and the
    // message names R.id.topDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
