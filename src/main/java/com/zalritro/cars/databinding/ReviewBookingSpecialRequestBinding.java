/*
 * Binds the review_booking_special_request layout: a LinearLayout root holding two TextViews.
 * inflate builds the view tree and hands it to bind. bind resolves both children by ID in field
 * order and throws, naming the first one that is absent.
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

public final class ReviewBookingSpecialRequestBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView specialRequestEdit;

  @NonNull
  public final TextView specialrequestTitle;

  private ReviewBookingSpecialRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView specialRequestEdit, @NonNull TextView specialrequestTitle) {
    this.rootView = rootView;
    this.specialRequestEdit = specialRequestEdit;
    this.specialrequestTitle = specialrequestTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingSpecialRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingSpecialRequestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is set, so the
    // returned root is always the layout's own top view.
    View root = inflater.inflate(R.layout.review_booking_special_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookingSpecialRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it holds the ID that was not found.
    // getResourceName then turns that ID into the full resource name used in the exception.
    missingId: {
      id = R.id.special_request_edit;
      TextView specialRequestEdit = ViewBindings.findChildViewById(rootView, id);
      if (specialRequestEdit == null) {
        break missingId;
      }

      id = R.id.specialrequest_title;
      TextView specialrequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialrequestTitle == null) {
        break missingId;
      }

      return new ReviewBookingSpecialRequestBinding((LinearLayout) rootView, specialRequestEdit,
          specialrequestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
