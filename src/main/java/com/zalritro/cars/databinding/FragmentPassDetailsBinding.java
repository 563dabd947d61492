/*
 * Holds typed references to the views of the pass-details layout. inflate parses
 * R.layout.fragment_pass_details and hands the root to bind, which looks up each required child by
 * id and builds an immutable holder. bind fails with a NullPointerException that names the first
 * id it cannot find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPassDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daysPassAvailablePerWeekText;

  @NonNull
  public final View locationRopeView;

  @NonNull
  public final TextView passTypeText;

  @NonNull
  public final TextView passValidityText;

  @NonNull
  public final TextView ridesPerDayText;

  /**
   * The constructor is private, so every instance comes from bind and holds only non-null views.
   */
  private FragmentPassDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daysPassAvailablePerWeekText, @NonNull View locationRopeView,
      @NonNull TextView passTypeText, @NonNull TextView passValidityText,
      @NonNull TextView ridesPerDayText) {
    this.rootView = rootView;
    this.daysPassAvailablePerWeekText = daysPassAvailablePerWeekText;
    this.locationRopeView = locationRopeView;
    this.passTypeText = passTypeText;
    this.passValidityText = passValidityText;
    this.ridesPerDayText = ridesPerDayText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the layout file are not applied until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; attachToParent true with a null
    // parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pass_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.daysPassAvailablePerWeekText;
      TextView daysPassAvailablePerWeekText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daysPassAvailablePerWeekText == null) {
        break missingId;
      }

      id = R.id.locationRopeView;
      View locationRopeView = ViewBindings.findChildViewById(rootView, id);
      if (locationRopeView == null) {
        break missingId;
      }

      id = R.id.passTypeText;
      TextView passTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passTypeText == null) {
        break missingId;
      }

      id = R.id.passValidityText;
      TextView passValidityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passValidityText == null) {
        break missingId;
      }

      id = R.id.ridesPerDayText;
      TextView ridesPerDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ridesPerDayText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when every child view is found.
      return new FragmentPassDetailsBinding((LinearLayout) rootView, daysPassAvailablePerWeekText,
          locationRopeView, passTypeText, passValidityText, ridesPerDayText);
    }
    // The resource name is looked up only on failure, so the success path makes no resource
    // lookups beyond the view searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
