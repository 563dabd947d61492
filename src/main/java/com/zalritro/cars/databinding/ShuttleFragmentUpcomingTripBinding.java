/*
 * Binds the shuttle_fragment_upcoming_trip layout, a CardView root with a LinearLayout, an
 * ImageView, a Button and two TextViews exposed as final fields. inflate loads the layout
 * unattached, adds it to parent only when asked, and passes the root to bind. bind looks up the
 * five children in a fixed order. The first null result abandons the rest and throws a
 * NullPointerException carrying that view's resource name; otherwise all five views go to the
 * private constructor.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleFragmentUpcomingTripBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView shuttleIcon;

  @NonNull
  public final Button trackButton;

  @NonNull
  public final TextView upcomingRideMessage;

  @NonNull
  public final TextView upcomingRideTitle;

  private ShuttleFragmentUpcomingTripBinding(@NonNull CardView rootView,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView shuttleIcon,
      @NonNull Button trackButton, @NonNull TextView upcomingRideMessage,
      @NonNull TextView upcomingRideTitle) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.shuttleIcon = shuttleIcon;
    this.trackButton = trackButton;
    this.upcomingRideMessage = upcomingRideMessage;
    this.upcomingRideTitle = upcomingRideTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShuttleFragmentUpcomingTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShuttleFragmentUpcomingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the CardView root itself, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.shuttle_fragment_upcoming_trip, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShuttleFragmentUpcomingTripBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which view is named. If shuttleIcon and upcomingRideTitle are
    // both absent, the shuttleIcon check breaks out first, so only shuttleIcon is named and the
    // last three lookups never run.
    missingId: {
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings2.findChildView(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.shuttleIcon;
      ImageView shuttleIcon = (ImageView) ViewBindings2.findChildView(rootView, id);
      if (shuttleIcon == null) {
        break missingId;
      }

      id = R.id.trackButton;
      Button trackButton = (Button) ViewBindings2.findChildView(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.upcomingRideMessage;
      TextView upcomingRideMessage = (TextView) ViewBindings2.findChildView(rootView, id);
      if (upcomingRideMessage == null) {
        break missingId;
      }

      id = R.id.upcomingRideTitle;
      TextView upcomingRideTitle = (TextView) ViewBindings2.findChildView(rootView, id);
      if (upcomingRideTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. A root that is not a CardView throws
      // ClassCastException here.
      return new ShuttleFragmentUpcomingTripBinding((CardView) rootView, detailsLayout, shuttleIcon,
          trackButton, upcomingRideMessage, upcomingRideTitle);
    }
    // The id left by the failing lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
