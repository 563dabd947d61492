/*
 * Gives typed access to the cab date layout: a date view and a time view of type CabHintValueView,
 * with a median view between them, all under a LinearLayout root. bind looks up each by id through
 * ViewBindings2.findView and throws a NullPointerException naming the first id that comes back
 * null. Both inflate overloads inflate without attaching and then call bind.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.views.CabHintValueView;

import util.ViewBindings2;

public final class LayoutCabDateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CabHintValueView dateView;

  @NonNull
  public final View medianView;

  @NonNull
  public final CabHintValueView timeView;

  private LayoutCabDateBinding(@NonNull LinearLayout rootView, @NonNull CabHintValueView dateView,
      @NonNull View medianView, @NonNull CabHintValueView timeView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.medianView = medianView;
    this.timeView = timeView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCabDateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's own view; it is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cab_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabDateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.dateView;
      CabHintValueView dateView = ViewBindings2.findView(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.medianView;
      View medianView = ViewBindings2.findView(rootView, id);
      if (medianView == null) {
        break missingId;
      }

      id = R.id.timeView;
      CabHintValueView timeView = ViewBindings2.findView(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children have been found.
      return new LayoutCabDateBinding((LinearLayout) rootView, dateView, medianView, timeView);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
