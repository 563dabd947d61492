/*
 * Binds the shuttle_layout_no_routes_time_view layout, a LinearLayout root holding an ImageView
 * and two TextViews exposed as final fields. inflate loads the layout unattached, optionally adds
 * it to parent, and calls bind. bind looks up dropdownIcon, timeTitle and timeValue in that order.
 * It returns the binding only when all three are found and otherwise throws naming the first
 * missing id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleLayoutNoRoutesTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeValue;

  private ShuttleLayoutNoRoutesTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropdownIcon, @NonNull TextView timeTitle, @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.dropdownIcon = dropdownIcon;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleLayoutNoRoutesTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleLayoutNoRoutesTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.shuttle_layout_no_routes_time_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleLayoutNoRoutesTimeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw with id set to that view. With dropdownIcon present
    // and timeTitle missing, timeTitle is reported and timeValue is never looked up.
    missingId: {
      id = R.id.dropdownIcon;
      ImageView dropdownIcon = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = (TextView) ViewBindings2.findChildView(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = (TextView) ViewBindings2.findChildView(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new ShuttleLayoutNoRoutesTimeViewBinding((LinearLayout) rootView, dropdownIcon,
          timeTitle, timeValue);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
